/*
 * Picks a squad for one team id. It keeps the best card per name from the catalog that passes the
 * eligibility test, builds a lineup from those ids with SquadBuilder, prints diagnostics to
 * standard output and returns the ids of the lineup's players.
 */
package tournament;

import app.cards.Card;
import app.cards.CardCatalog;
import app.cards.Formation;
import app.cards.PlayerInfo;
import app.draft.Lineup;
import app.draft.SquadBuilder;
import app.game.PlayerSortComparator;
import app.util.Multiset;
import worldcup.TeamResults;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class SquadPicker implements TeamResults {

    private CardCatalog catalog;
    private Map<String, Formation> playersByName;
    private boolean primaryMode;

    public SquadPicker(CardCatalog catalog, Map<String, Formation> playersByName, boolean primaryMode) {
        this.catalog = catalog;
        this.playersByName = playersByName;
        this.primaryMode = primaryMode;
    }

    /**
     * Only cards with isMale set qualify; in primary mode the card's imageId must equal the team
     * id, otherwise its version must.
     */
    private boolean isEligible(int teamId, Card card) {
        if (card.isMale) {
            return primaryMode ? card.imageId == teamId : card.version == teamId;
        }
        return false;
    }

    @Override
    public Lineup computeResult(List<Integer> squadIds) {
        // Of the lineups SquadBuilder returns, only the first is used.
        return SquadBuilder.buildFromIds(catalog, squadIds, playersByName).get(0);
    }

    @Override
    public List<Integer> getScores(int teamId) {
        // The exclusion list is empty, so the contains check below rejects no card.
        List<Integer> excludedIds = Arrays.asList();

        List<Card> eligible = new ArrayList<>();
        List<Integer> eligibleIds = new ArrayList<>();

        for (Card card : TeamSetup.bestCardsByName(catalog)) {
            if (isEligible(teamId, card) && !excludedIds.contains(card.id)) {
                eligible.add(card);
                eligibleIds.add(card.id);
            }
        }

        // Sorting affects only the out-of-squad log below; the lineup is built from eligibleIds in
        // catalog order.
        Collections.sort(eligible, new PlayerSortComparator());
        Lineup team = computeResult(eligibleIds);

        // Below 30 club chemistry only a message is printed; the ids are still collected and
        // returned.
        if (team.getClubChemistryTotal() < 30) {
            System.out.println("Kadra teamId: " + teamId + " cant create team ");
        } else {
            for (int i = 0; i < 11; i++) {
                PlayerInfo playerInfo = team.getPlayerAt(i);
                // A slot whose position differs from the player's shows as player position => slot
                // position; a matching one adds nothing.
                String title = playerInfo.getPosition().equals(team.getSlotPositionName(i)) ? "" : playerInfo.getPosition() + "=>" + team.getSlotPositionName(i);
                String s = "Kadra team: " + playerInfo.getLastName() + "[" + playerInfo.getGroupId() + "] "
                        + playerInfo.getId() + " " + title + playerInfo.getAltPositions();
                System.out.println(s);
            }
        }

        List<Integer> result = new ArrayList<>();

        for (PlayerInfo playerInfo : team.getPlayers()) {
            result.add(playerInfo.getId());
        }

        Multiset counts = new Multiset();
        for (int id : result) {
            Card cm = catalog.getCard(id);
            counts.add(cm.position);
        }

        System.out.println("Kadra teamId: " + teamId + " " + counts);

        // Prints only the first sorted eligible card left out of the lineup, then stops.
        for (Card card : eligible) {
            if (!team.getPlayerIdList().contains(card.id)) {
                System.out.println("Best card out of squad: " + card.name + " " + card.rating);
                break;
            }
        }
        return result;
    }
}
