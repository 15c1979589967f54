/*
 * Passes when every filled first-eleven slot has lineup chemistry of at least minChemistry. The
 * helper counts the qualifying slots and, as a side effect, stores the number of filled slots in
 * playerCount.
 */
package app.sbc;

import app.selbetra.FilterCriteria;
import app.draft.Lineup;
import app.game.MainActivity;

import com.smoqgames.belvelin24.R;

public class MinChemistryPerPlayerRequirement implements Requirement {

    private int minChemistry;
    /**
     * Rewritten on every countPlayersWithChemistry call.
     */
    private int playerCount;

    public MinChemistryPerPlayerRequirement(int minPointsPerPlayer) {
        this.minChemistry = minPointsPerPlayer;
    }

    private int countPlayersWithChemistry(Lineup squad) {
        playerCount = 0;
        int count = 0;
        for (int i = 0; i < 11; i++) {
            if (squad.getPlayerAt(i) != null) {
                playerCount++;
                if (squad.getChemistryForSlot(i) >= minChemistry) {
                    count++;
                }
            }
        }
        return count;
    }

    @Override
    public void apply(FilterCriteria criteriaOf, MainActivity mainActivity) {
        RequirementActions.applyRequirement(this, criteriaOf, mainActivity);
    }

    @Override
    public boolean isSatisfied(Lineup squad, MainActivity mainActivity) {
        // The left operand is evaluated first, so playerCount is refreshed before it is read. With
        // 9 filled slots, 9 qualifying passes and 8 fails; an empty lineup passes as 0 >= 0.
        return countPlayersWithChemistry(squad) >= playerCount;
    }

    @Override
    public String describe(Lineup squad, MainActivity mainActivity) {
        String text = mainActivity.getString(R.string.req_min_chemistry_points_per_player, minChemistry);
        if (squad != null) {
            text += " (" + countPlayersWithChemistry(squad) + ")";
        }
        return text;
    }
}
