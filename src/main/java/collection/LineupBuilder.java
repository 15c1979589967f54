/*
 * Fills the 11 slots of one formation greedily from a list of players, slot by slot in index
 * order. For each slot, fillSlot tries every player of the slot's position on the working Lineup,
 * keeps the one giving the highest club chemistry plus team rating, and places it. If no player
 * wins that way, it takes the first remaining player the Lineup accepts. solve resets the Lineup
 * and the remaining list, so it can be called again.
 */
package collection;

import app.cards.Formation;
import app.cards.PlayerInfo;
import app.draft.Lineup;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class LineupBuilder {
    private ArrayList<PlayerInfo> lineup;
    private List<PlayerInfo> cards;
    private Formation pool;
    private Lineup solver;

    public LineupBuilder(Formation formation, List<PlayerInfo> playerInfoList) {
        cards = playerInfoList;
        pool = formation;
        solver = new Lineup(formation, false);
        Set<Integer> staminas = new HashSet<>();
        for(PlayerInfo playerInfo : playerInfoList) {
            staminas.add(playerInfo.getStamina());
        }
    }

    private void fillSlot(int index) {
        PlayerInfo player = null;
        int chem = 0;
        int rating = 0;
        for(PlayerInfo checkNext : cards) {
            int score;
            if(checkNext.getPosition().equals(pool.slots.get(index).position)
                    && solver.setPlayer(index, checkNext)) {
                lineup.remove(checkNext);
                score = solver.getClubChemistryTotal() + solver.getTeamRating();
                // A candidate must beat the best score so far, or tie it with a higher group id;
                // since the best starts at 0, a score of 0 with group id 0 never wins here.
                if(chem < score || (chem == score && rating < checkNext.getGroupId())) {
                    chem = score;
                    player = checkNext;
                    rating = checkNext.getGroupId();
                    lineup.add(checkNext);
                    solver.removePlayer(index);
                } else {
                    lineup.add(checkNext);
                    solver.removePlayer(index);
                }
            }
        }
        if(player == null) {
            for(PlayerInfo checkNext : lineup) {
                if(solver.setPlayer(index, checkNext)) {
                    player = checkNext;
                    break;
                }
            }
        }
        else solver.setPlayer(index, player);
        lineup.remove(player);
    }

    public Lineup solve() {
        solver = new Lineup(pool, false);
        lineup = new ArrayList<>(cards);

        fillSlot(0); fillSlot(1); fillSlot(2); fillSlot(3); fillSlot(4);
        fillSlot(5); fillSlot(6); fillSlot(7); fillSlot(8); fillSlot(9);
        fillSlot(10);


        return solver;
    }
}
