/*
 * apply limits card search to women through the gender filter. isSatisfied looks only at
 * isInform() and passes when no occupied slot among the eleven holds a player for whom it returns
 * true.
 */
package app.sbc;

import app.selbetra.FilterCriteria;
import app.cards.PlayerInfo;
import app.draft.Lineup;
import app.game.MainActivity;

import com.solvenix.smoqgames24.cards.GenderOption;
import com.smoqgames.belvelin24.R;

public class WomenOnlyRequirement implements Requirement {

    @Override
    public void apply(FilterCriteria c, MainActivity activity) {
        c.setGenderOption(GenderOption.ONLY_WOMEN);
    }

    @Override
    public boolean isSatisfied(Lineup lineup, MainActivity activity) {
        // Empty slots are skipped, so an empty lineup passes; the first matching player ends the
        // loop with false.
        for (int i = 0; i < 11; i++) {
            PlayerInfo p = lineup.getPlayerAt(i);
            if (p == null) continue;
            if (p.isInform()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public String describe(Lineup lineup, MainActivity activity) {
        return activity.getString(R.string.req_exactly_women);
    }
}
