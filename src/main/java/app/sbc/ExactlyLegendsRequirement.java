/*
 * Requirement that all 11 slots hold players for which isAncient() returns true; describe returns
 * a fixed string with no live count.
 */
package app.sbc;

import com.smoqgames.belvelin24.R;

import app.selbetra.FilterCriteria;
import app.cards.PlayerInfo;
import app.draft.Lineup;
import app.game.MainActivity;

public class ExactlyLegendsRequirement implements Requirement {
    @Override
    public void apply(FilterCriteria filterCriteria, MainActivity context) {
        RequirementActions.applyRequirement(this, filterCriteria, context);
    }

    @Override
    public boolean isSatisfied(Lineup lineup, MainActivity context) {
        int c = 0;
        for (int i = 0; i < 11; i++) {
            PlayerInfo playerInfo = lineup.getPlayerAt(i);
            if (playerInfo != null && playerInfo.isAncient()) {
                c++;
            }
        }
        // An empty slot adds nothing to c, so any gap keeps c below 11 and fails the check.
        return c == 11;
    }

    @Override
    public String describe(Lineup lineup, MainActivity context) {
        return context.getString(R.string.req_exactly_legend_players);
    }

}
