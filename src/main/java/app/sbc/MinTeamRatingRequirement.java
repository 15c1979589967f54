/*
 * Requirement that the lineup's getTeamRating() reaches at least minRating, with describe adding
 * the current rating when a lineup is given.
 */
package app.sbc;

import com.smoqgames.belvelin24.R;

import app.selbetra.FilterCriteria;
import app.draft.Lineup;
import app.game.MainActivity;

public class MinTeamRatingRequirement implements Requirement {
    private int minRating;

    public MinTeamRatingRequirement(int minRating) {
        // The target must lie in 50 to 98 inclusive: 49 or 99 throws at construction, while 50 and
        // 98 are accepted.
        if (minRating < 50) {
            throw new RuntimeException("minRating < 50");
        }
        if (minRating > 98) {
            throw new RuntimeException("minRating > 98");
        }
        this.minRating = minRating;
    }

    @Override
    public void apply(FilterCriteria filterCriteria, MainActivity context) {
        RequirementActions.applyRequirement(this, filterCriteria, context);
    }

    @Override
    public boolean isSatisfied(Lineup lineup, MainActivity context) {
        // Inclusive comparison, so a lineup rated exactly minRating passes.
        return lineup.getTeamRating() >= minRating;
    }

    @Override
    public String describe(Lineup lineup, MainActivity context) {
        String ret = context.getString(R.string.req_min_team_rating, minRating);
        if (lineup != null) {
            ret += " ("+lineup.getTeamRating()+")";
        }
        return ret;
    }
}
