/*
 * Holds a string resource id, in the field named limit, and shows that text as the requirement;
 * the lineup is never inspected.
 */
package app.sbc;

import app.selbetra.FilterCriteria;
import app.draft.Lineup;
import app.game.MainActivity;

import app.util.ResourceHelper;

/**
 * Wymaganie tekstowe - nie weryfikuje automatycznie.
 */
public class TextOnlyRequirement implements Requirement {
    private int limit;

    public TextOnlyRequirement(int textResId) {
        this.limit = textResId;
    }





    @Override
    public void apply(FilterCriteria criteriaOf, MainActivity mainActivity) {
        RequirementActions.applyRequirement(this, criteriaOf, mainActivity);
    }
    @Override
    public boolean isSatisfied(Lineup squad, MainActivity mainActivity) {
        // Returns true for any lineup, null included, because squad is never read.
        return true;
    }

    @Override
    public String describe(Lineup squad, MainActivity mainActivity) {
        ResourceHelper resourceHelper = new ResourceHelper(mainActivity);
        return mainActivity.getString(limit);
    }

}
