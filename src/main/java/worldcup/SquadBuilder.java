/*
 * Builds a team's squad from the card catalog. It collects the male cards that belong to the team,
 * either by nation or by version depending on byCountry. It then hands their ids to
 * app.draft.SquadBuilder to form a Lineup. The lineup's player ids are returned, and the method
 * also prints the lineup, its position counts and the best card left out of it.
 */
package worldcup;

import app.game.PlayerSortComparator;
import app.cards.Card;
import app.cards.CardCatalog;
import app.cards.Formation;
import app.cards.PlayerInfo;
import app.draft.Lineup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import app.util.Multiset;

public class SquadBuilder implements TeamResults {
    private CardCatalog source;
    private Map<String, Formation> playersById;
    private boolean byCountry;

    public SquadBuilder(CardCatalog source, Map<String, Formation> playersById, boolean byCountry) {
        this.source = source;
        this.playersById = playersById;
        this.byCountry = byCountry;
    }

    /**
     * Only male cards can match; the team id is compared with the nation (imageId) when grouping by country,
     * otherwise with version.
     */
    private boolean matchesTeam(int teamId, Card card) {
        boolean result = false;
        if (card.isMale) {
            if (byCountry) {
                if (card.imageId == teamId) {
                    result = true;
                }
            } else {
                if (card.version == teamId) {
                    result = true;
                }
            }
        }
        return result;
    }

    /**
     * Delegates to the draft builder and keeps the first lineup it returns. get(0) throws if that
     * list is empty.
     */
    @Override
    public Lineup computeResult(List<Integer> idList) {
        return app.draft.SquadBuilder.buildFromIds(source, idList, playersById).get(0);
    }

    @Override
    public List<Integer> getScores(int teamId) {
        // The exclusion list is empty, so no matching card is skipped by the check below.
        List<Integer> excludePlayers = Arrays.asList();

        List<Card> squadPlayers = new ArrayList<>();
        List<Integer> squadIds = new ArrayList<>();
        for (Card card : source.getGroupedCards()) {
            if (matchesTeam(teamId, card)) {
                if (excludePlayers.contains(card.id)) {
                    continue;
                }
                squadPlayers.add(card);
                squadIds.add(card.id);
            }
        }

        // Only squadPlayers is sorted, and that order is used just for the "best card out of
        // squad" printout. squadIds keeps catalog order.
        Collections.sort(squadPlayers, new PlayerSortComparator());

        // A team with fewer than 11 matching cards cannot fill a lineup, so the method throws
        // instead of returning a short list.
        if (squadIds.size() < 11) {
            throw new RuntimeException("Cant create squad: " + teamId + " " + squadIds.size());
        }

        Lineup squad = computeResult(squadIds);
        // Below 30 chemistry the lineup is still returned; only the debug printout is skipped.
        if (squad.getTotalChemistry() < 30) {
            System.out.println("Kadra teamId: " + teamId + " cant create team ");
        } else {
            // The printout reads slots 0 through 10. Any slot whose player's own position differs
            // from the slot name is shown as "own=>slot".
            for (int p = 0;p < 11; p++) {
                PlayerInfo player = squad.getPlayerAt(p);
                System.out.println("Kadra team: " + player.getLastName() + "["+player.getGroupId()+"] " +player.getId()  + " " + (player.getPosition().equals(squad.getSlotPositionName(p)) ? "" : player.getPosition() + "=>" + squad.getSlotPositionName(p)) + player.getAltPositions());
            }
        }

        // The returned ids follow the lineup's player order, not the catalog order.
        List<Integer> squadIdsList = new ArrayList<>();
        for (PlayerInfo p : squad.getPlayers()) {
            squadIdsList.add(p.getId());
        }

        // Counts how many lineup cards there are for each catalog position. The result is used
        // only for the log line below.
        Multiset positions = new Multiset<>();
        for (int id : squadIdsList) {
            positions.add(source.getCard(id).position);
        }

        System.out.println("Kadra teamId: " + teamId + " " + positions);

        // Walks cards from best to worst according to PlayerSortComparator and prints the first
        // one missing from the lineup, then stops.
        for (Card player : squadPlayers) {
            if (!squad.getPlayerIdList().contains(player.id)) {
                System.out.println("Best card out of squad: " + player.name + " " + player.rating);
                break;
            }
        }
        return squadIdsList;
    }

}
