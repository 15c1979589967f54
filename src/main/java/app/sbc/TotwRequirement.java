/*
 * Requirement met when the lineup's eleven slots hold exactly requiredCount TOTW players, counting
 * bronze, silver and gold alike. apply hands the filtering to RequirementActions, and describe
 * puts the required count into the message.
 */
package app.sbc;

import app.selbetra.FilterCriteria;
import app.cards.PlayerInfo;
import app.draft.Lineup;
import app.game.MainActivity;

import com.solvenix.smoqgames24.gamemodel.CardType;
import com.smoqgames.belvelin24.R;

public class TotwRequirement implements Requirement {

    private int requiredCount;

    public TotwRequirement(int count) {
        this.requiredCount = count;
    }

    @Override
    public void apply(FilterCriteria c, MainActivity activity) {
        RequirementActions.applyRequirement(this, c, activity);
    }

    @Override
    public boolean isSatisfied(Lineup lineup, MainActivity activity) {
        int count = 0;
        for (int i = 0; i < 11; i++) {
            PlayerInfo p = lineup.getPlayerAt(i);
            if (p == null) continue;

            CardType type = p.getCardType();
            if (type == CardType.TOTW_BRONZE || type == CardType.TOTW_SILVER || type == CardType.TOTW_GOLD) {
                count++;
            }
        }
        // The count must match exactly and is not a minimum: with requiredCount 3, a lineup with
        // four TOTW players fails, and so does one with two. Empty slots add nothing.
        return count == requiredCount;
    }

    @Override
    public String describe(Lineup lineup, MainActivity activity) {
        return activity.getString(R.string.req_exactly_totw, requiredCount);
    }
}
