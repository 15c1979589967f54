/*
 * A requirement that passes only for a full lineup of eleven cards, none of which reports
 * isAncient; filtering is delegated to RequirementActions.
 */
package app.sbc;

import com.smoqgames.belvelin24.R;

import app.selbetra.FilterCriteria;
import app.cards.PlayerInfo;
import app.draft.Lineup;
import app.game.MainActivity;

public class NoIconProRequirement implements Requirement {

    @Override
    public void apply(FilterCriteria criteria, MainActivity a) {
        RequirementActions.applyRequirement(this, criteria, a);
    }

    @Override
    public boolean isSatisfied(Lineup lineup, MainActivity a) {
        for (int i = 0; i < 11; i++) {
            PlayerInfo c = lineup.getPlayerAt(i);
            // Unlike the count-based requirements, an empty slot fails the check at once, so this
            // also demands a full squad.
            if (c == null) {
                return false;
            }
            if (c.isAncient()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public String describe(Lineup lineup, MainActivity a) {
        return a.getString(R.string.req_exactly_no_icon_pro);
    }
}
