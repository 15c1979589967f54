package worldcup;

import java.util.List;
import java.util.Map;

import app.selbetra.FilterCriteria;
import app.draft.Lineup;
import app.game.MainActivity;
import app.sbc.Requirement;
import app.sbc.RequirementActions;

import com.solvenix.smoqgames24.ucl.CupController;

import com.smoqgames.belvelin24.R;

/**
 * "Must not include any player under suspension".
 * A player counts as suspended with exactly two yellow cards or one red card.
 * Reads the current team's individual standings from the controller.
 */
public class SuspensionRequirement implements Requirement {

    private CupController state;

    public SuspensionRequirement(CupController cup) {
        state = cup;
    }

    @Override
    public void apply(FilterCriteria filter, MainActivity act) {
        RequirementActions.applyRequirement(this, filter, act);
    }

    @Override
    public boolean isSatisfied(Lineup t, MainActivity act) {
        // Reads the current team's player statuses, keyed by an integer.
        Map<Integer, PlayerDiscipline> stats =
                state.getStandings(state.getCurrentTeamId());

        List<Integer> numbers = t.getPlayerIdList();
        for (PlayerDiscipline st : stats.values()) {
            // Only exactly two yellows or exactly one red block a player; three yellows or two
            // reds pass this check.
            if (numbers.contains(st.playerId)
                    && (st.yellowCards == 2 || st.redCards == 1))
                return false;
        }
        return true;
    }

    @Override
    public String describe(Lineup t, MainActivity act) {
        return act.getString(R.string.req_no_suspension);
    }
}
