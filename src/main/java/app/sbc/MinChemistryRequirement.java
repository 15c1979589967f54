/*
 * Requirement that the lineup's getClubChemistryTotal() reaches at least minChemistry; describe
 * adds the current total in parentheses when a lineup is supplied.
 */
package app.sbc;

import com.smoqgames.belvelin24.R;

import app.selbetra.FilterCriteria;
import app.draft.Lineup;
import app.game.MainActivity;

public class MinChemistryRequirement implements Requirement {
    private int minChemistry;

    public MinChemistryRequirement(int minChemistry) {
        // Values above 33 throw here, so such a requirement is never built; no lower bound is
        // checked.
        if (minChemistry > 33) {
            throw new RuntimeException("MinChemistry > 33: "+minChemistry);
        }
        this.minChemistry = minChemistry;
    }

    @Override
    public void apply(FilterCriteria filterCriteria, MainActivity context) {
        RequirementActions.applyRequirement(this, filterCriteria, context);
    }

    @Override
    public boolean isSatisfied(Lineup lineup, MainActivity context) {
        return lineup.getClubChemistryTotal() >= minChemistry;
    }

    @Override
    public String describe(Lineup lineup, MainActivity context) {
        String ret = context.getString(R.string.req_min_chemistry, minChemistry);
        if (lineup != null) {
            ret += " ("+lineup.getClubChemistryTotal()+")";
        }
        return ret;
    }
}
