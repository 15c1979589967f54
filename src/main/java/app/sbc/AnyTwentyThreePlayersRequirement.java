/*
 * Runs the same check as the eleven-player variant, but over slots 0 to 22, so the slots after the
 * first eleven must be filled too; describe returns only fixed text.
 */
package app.sbc;

import app.selbetra.FilterCriteria;
import app.draft.Lineup;
import app.game.MainActivity;

import com.smoqgames.belvelin24.R;

public class AnyTwentyThreePlayersRequirement implements Requirement {
    @Override
    public void apply(FilterCriteria criteriaOf, MainActivity mainActivity) {
        RequirementActions.applyRequirement(this, criteriaOf, mainActivity);
    }

    @Override
    public boolean isSatisfied(Lineup squad, MainActivity mainActivity) {
        int count = 0;
        // All 23 slots must be filled: with 22 players the count is 22 and the result is false.
        for (int i = 0; i < 23; i++) {
            if (squad.getPlayerAt(i) != null) {
                count++;
            }
        }

        return count == 23;
    }


    @Override
    public String describe(Lineup squad, MainActivity mainActivity) {
        return mainActivity.getString(R.string.req_fut_any_players);
    }
}
