/*
 * Supplies the team-guessing screen with its target team, its saved progress and a best-fit eleven
 * built from the card catalog. The fragment reads currentSelection and isRevealed, which look up
 * the progress record for teamId and slotIndex. getSquadData and getSquadPlayers filter catalog
 * cards down to the target team and pass their ids to bestEleven, which tries every formation
 * through buildTeam. A correct guess comes back through setClubFound, which writes progress
 * through the reader made in the constructor.
 */
package app.guesser;

import androidx.fragment.app.Fragment;

import app.cards.Card;
import app.cards.CardCatalog;
import app.cards.Formation;
import app.cards.PlayerInfo;
import app.draft.Lineup;
import app.game.MainActivity;
import app.game.PlayerDataParser;
import app.navigation.NavigationPresenter;
import app.navigation.PresenterDefaults;

import app.progress.ProgressReader;
import app.progress.ProgressRecord;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class GuesserDataSource implements NavigationPresenter, TeamGuesserFragment.GuesserHost {
    private MainActivity activity;
    private int teamId;
    private int slotIndex;
    /**
     * Made once and used only for writes from setClubFound; the read methods build a fresh reader
     * on each call.
     */
    private ProgressReader builder;

    public GuesserDataSource(MainActivity activity, int teamId, int slotIndex) {
        this.activity = activity;
        this.teamId = teamId;
        this.slotIndex = slotIndex;
        this.builder = new ProgressReader(activity);
    }


    /**
     * Returns null when the formation map is empty or no formation's lineup has starting players.
     * The lineup with the highest chemistry wins. A chemistry tie goes to the lineup with the
     * strictly higher summed group id, so with equal sums the formation met first in the map's
     * iteration order is kept.
     */
    public static Lineup bestEleven(CardCatalog cardCatalog, List<Integer> ids, Map<String, Formation> formations) {
        Lineup result = null;
        int best = 0;
        for (Formation formation : formations.values()) {
            Lineup team = buildTeam(cardCatalog, formation, ids, false);
           if (team.hasStartingPlayers()) {
               int current = team.getTotalChemistry();
               // Since best starts at 0, a lineup with zero chemistry is only chosen through the
               // tie branch, which also takes it when there is no earlier result.
               if (current > best) {
                   best = current;
                   result = team;
               } else if ((current == best) && ((result == null) || (teamRating(team) > teamRating(result)))) {
                   result = team;
               }
           }
        }

        return result;
    }

    /**
     * Fills the formation's first eleven positions greedily, strongest first. Ids with no card are
     * dropped, and formation.positions needs at least eleven entries.
     */
    public static Lineup buildTeam(CardCatalog cardCatalog, Formation formation, List<Integer> ids1, boolean useBenchRating) {
        List<PlayerInfo> players = new ArrayList<>();
        for (Integer id: ids1) {
            Card card = cardCatalog.getCard(id);
            if (card != null) {
                players.add(PlayerDataParser.toCard(card, card.id, true));
            }
        }

        // Descending group id, so both passes below take the highest group id that fits: with
        // group ids 90, 85 and 80 all fitting a slot, the 90 is placed.
        Collections.sort(players, new Comparator<PlayerInfo>() {
            @Override
            public int compare(PlayerInfo o1, PlayerInfo o2) {
                return -Integer.compare(o1.getGroupId(), o2.getGroupId());
            }
        });

        // Players count as used by their getStamina() value, so two players sharing that value
        // cannot both be placed.
        List<Integer> used = new ArrayList<Integer>();
        Lineup myCards = new Lineup(formation, true);
        myCards.setUseBenchRating(useBenchRating);
        for (int i = 0; i < 11; i++) {
            String pos = formation.positions.get(i);
            PlayerInfo selected = null;
            for (PlayerInfo player : players) {
                Card pcard = cardCatalog.getCard(player.getId());
                List<String> altPos = pcard.altPositions;
                if (((player.getPosition().equals(pos)) || (altPos.contains(pos))) &&
                        (!used.contains(player.getStamina()))) {
                    // The same object goes into the lineup, so the player keeps the slot's
                    // position there.
                    player.setPosition(pos);
                    used.add(player.getStamina());
                    selected = player;
                    break;
                }
            }

            // The fallback ignores position fit but skips anyone labelled GK. A slot that no
            // unused outfield player can take stays null.
            if (selected == null) {
                for (PlayerInfo player : players) {
                    if ("GK".equals(player.getPosition())) {
                        continue;
                    }
                    if (!used.contains(player.getStamina())) {
                        used.add(player.getStamina());
                        selected = player;
                        break;
                    }
                }
            }

            myCards.setPlayer(i, selected);

        }
        return myCards;
    }

    /**
     * Sums group ids over all eleven slots for bestEleven's tie-break, so every slot of a compared
     * lineup must hold a player.
     */
    private static int teamRating(Lineup team) {
        int result = 0;
        for (int i = 0; i < 11; i++) {
            result += team.getPlayerAt(i).getGroupId();
        }

        return result;
    }

    @Override
    public boolean consumesBack() {
        return PresenterDefaults.consumesBack(this);
    }

    @Override
    public boolean hidesMainTopBar() {
        return true;
    }

    @Override
    public boolean hidesChevronTopBar() {
        return PresenterDefaults.hidesChevronTopBar(this);
    }

    @Override
    public boolean isRestorable() {
        return PresenterDefaults.isRestorable(this);
    }

    @Override
    public Fragment createFragment() {
        return TeamGuesserFragment.newInstance(this);
    }

    @Override
    public boolean isSameKind(NavigationPresenter other) {
        return PresenterDefaults.isSameKind(this, other);
    }

    @Override
    public TeamSelection currentSelection() {
       TeamSelection teamSelection = NumberFormatter.getTeams(teamId).get(slotIndex);
        ProgressReader progressReader = new ProgressReader(activity);
        ProgressRecord progressRecord = progressReader.read(teamId, slotIndex);

       // A missing progress record counts as not ready.
       teamSelection.isReady = (progressRecord != null) && (progressRecord.found);
       return teamSelection;
    }

    @Override
    public void setClubFound(boolean b) {
        // Only true is written, so this call never turns a found team back to not found.
        if (b) {
            builder.writeClubFound(slotIndex, teamId, b);
        }
    }

    @Override
    public boolean isRevealed() {
        ProgressReader progressReader = new ProgressReader(activity);
        ProgressRecord progressRecord = progressReader.read(teamId, slotIndex);
        if (progressRecord == null) {
            return false;
        }

        return progressRecord.found;
    }

    @Override
    public List<Card> getSquadPlayers() {
        CardCatalog cardCatalog = activity.getAppComponent().getPlayerCollection();
        Lineup lineup = getSquadData();
        List<Card> result = new ArrayList<>();
        // An empty list when no formation fits; otherwise the lineup's cards in its id order.
        if (lineup == null) {
            return result;
        }
        for (Integer id : lineup.getPlayerIdList()) {
            result.add(cardCatalog.getCard(id));
        }

        return result;
    }

    @Override
    public Lineup getSquadData() {
        CardCatalog cardCatalog = activity.getAppComponent().getPlayerCollection();
        TeamSelection teamSelection = currentSelection();

        List<Card> cards = new ArrayList<>(cardCatalog.getGroupedCards());
        List<Integer> ids = new ArrayList<>();
        for (Card player : cards) {
            // Only cards with isMale set qualify. A club selection matches on imageId and any
            // other on version, each compared with the selection's teamId.
            if (player.isMale && ((teamSelection.isClub) ? player.imageId == teamSelection.teamId : player.version == teamSelection.teamId)) {
                ids.add(player.id);
            }
        }

        Lineup lineup = bestEleven(cardCatalog, ids, activity.getAppComponent().getSbs().getMap());

        return lineup;
    }
}
