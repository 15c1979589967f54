/*
 * Requirement met only when all eleven lineup slots hold a player with card type TOTY, TOTY_ICON
 * or TOTY_HM. apply hands the filtering to RequirementActions, and describe returns a fixed
 * message.
 */
package app.sbc;

import app.selbetra.FilterCriteria;
import app.cards.PlayerInfo;
import app.draft.Lineup;
import app.game.MainActivity;

import com.solvenix.smoqgames24.gamemodel.CardType;
import com.smoqgames.belvelin24.R;

public class TotyRequirement implements Requirement {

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
            if (type == CardType.TOTY || type == CardType.TOTY_ICON || type == CardType.TOTY_HM) {
                count++;
            }
        }
        // Empty slots add nothing, so any gap in slots 0 to 10 leaves the count below 11 and the
        // check fails.
        return count == 11;
    }

    @Override
    public String describe(Lineup lineup, MainActivity activity) {
        return activity.getString(R.string.req_exactly_toty_players);
    }
}
