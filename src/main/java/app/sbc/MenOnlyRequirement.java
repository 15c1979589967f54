/*
 * A requirement that narrows card filtering to GenderOption.ONLY_MEN, and accepts a lineup only
 * when every filled slot among the first eleven holds a card whose isInform returns true.
 */
package app.sbc;

import com.solvenix.smoqgames24.cards.GenderOption;
import com.smoqgames.belvelin24.R;

import app.selbetra.FilterCriteria;
import app.cards.PlayerInfo;
import app.draft.Lineup;
import app.game.MainActivity;

public class MenOnlyRequirement implements Requirement {
    @Override
    public void apply(FilterCriteria criteria, MainActivity a) {
        criteria.setGenderOption(GenderOption.ONLY_MEN);
    }

    @Override
    public boolean isSatisfied(Lineup lineup, MainActivity a) {
        // Empty slots are skipped, so a lineup with no cards passes.
        for (int i = 0; i < 11; i++) {
            PlayerInfo card = lineup.getPlayerAt(i);
            if (card != null && !card.isInform()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public String describe(Lineup lineup, MainActivity a) {
        return a.getString(R.string.req_exactly_men);
    }
}
