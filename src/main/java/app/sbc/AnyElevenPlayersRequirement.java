/*
 * Checks that all of the first eleven lineup slots hold a player. apply passes the work to
 * RequirementActions, and describe returns a fixed localized string that shows no live count.
 */
package app.sbc;

import app.selbetra.FilterCriteria;
import app.draft.Lineup;
import app.game.MainActivity;

import com.smoqgames.belvelin24.R;

/**
 * Wymaganie: 11 dowolnych zawodników w składzie.
 */
public class AnyElevenPlayersRequirement implements Requirement {

    @Override
    public void apply(FilterCriteria criteriaOf, MainActivity mainActivity) {
        RequirementActions.applyRequirement(this, criteriaOf, mainActivity);
    }

    @Override
    public boolean isSatisfied(Lineup squad, MainActivity mainActivity) {
        int count = 0;
        // Only slots 0 to 10 are read, so any empty slot among them keeps count below 11 and the
        // check fails.
        for (int i = 0; i < 11; i++) {
            if (squad.getPlayerAt(i) != null) {
                count++;
            }
        }
        return count == 11;
    }

    @Override
    public String describe(Lineup squad, MainActivity mainActivity) {
        return mainActivity.getString(R.string.req_any_players);
    }
}
