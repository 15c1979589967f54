package worldcup;

import com.smoqgames.belvelin24.R;

import app.selbetra.FilterCriteria;
import app.draft.Lineup;
import app.game.MainActivity;
import app.sbc.Requirement;
import app.sbc.RequirementActions;

import com.solvenix.smoqgames24.ucl.CupController;

import java.util.List;
import java.util.Map;

/**
 * "Must not include any player who is currently injured".
 * Checks the current team's standings map for any injured players in the lineup.
 */
public class HealthyRequirement implements Requirement {

    private CupController state;

    public HealthyRequirement(CupController cup) {
        state = cup;
    }

    @Override
    public void apply(FilterCriteria queue, MainActivity host) {
        RequirementActions.applyRequirement(this, queue, host);
    }

    @Override
    public boolean isSatisfied(Lineup team, MainActivity host) {
        // Statuses are those of the current team only, keyed by an integer and looked up per
        // entry.
        Map<Integer, PlayerDiscipline> results =
                state.getStandings(state.getCurrentTeamId());

        List<Integer> ids = team.getPlayerIdList();
        // Any status whose player is in the lineup and has injuryTime above zero fails the
        // check; an empty map passes.
        for (PlayerDiscipline r : results.values()) {
            if (ids.contains(r.playerId) && r.injuryTime > 0)
                return false;
        }
        return true;
    }

    @Override
    public String describe(Lineup team, MainActivity host) {
        return host.getString(R.string.req_healthy);
    }
}
