/*
 * Requirement met only when all eleven lineup slots, indexes 0 to 10, hold a player whose card
 * type is one of five TOTS variants. apply hands the filtering to RequirementActions, and describe
 * returns a fixed message.
 */
package app.sbc;

import app.selbetra.FilterCriteria;
import app.cards.PlayerInfo;
import app.draft.Lineup;
import app.game.MainActivity;

import com.solvenix.smoqgames24.gamemodel.CardType;
import com.smoqgames.belvelin24.R;

public class TotsPlusRequirement implements Requirement {

    @Override
    public void apply(FilterCriteria c, MainActivity activity) {
        RequirementActions.applyRequirement(this, c, activity);
    }

    @Override
    public boolean isSatisfied(Lineup lineup, MainActivity activity) {
        // Empty slots are skipped but still leave the count short, so ten TOTS players plus one
        // empty slot give 10 and fail.
        int count = 0;
        for (int i = 0; i < 11; i++) {
            PlayerInfo p = lineup.getPlayerAt(i);
            if (p == null) continue;

            CardType type = p.getCardType();
            if (type == CardType.TOTS_PLUS || type == CardType.TOTS_LIVE || type == CardType.TOTS_MOMENTS
                    || type == CardType.TOTS_MOMENTS_EVO || type == CardType.TOTS_GOLD) {
                count++;
            }
        }

        return count == 11;
    }

    @Override
    public String describe(Lineup lineup, MainActivity activity) {
        // The description is a fixed string that does not depend on the lineup.
        return activity.getString(R.string.req_exactly_tots_players);
    }
}
