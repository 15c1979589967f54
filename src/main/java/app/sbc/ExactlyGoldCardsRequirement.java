/*
 * Requirement that all 11 lineup slots hold a card of type RARE_GOLD or NONRARE_GOLD; describe
 * returns a fixed string with no live count.
 */
package app.sbc;

import com.solvenix.smoqgames24.gamemodel.CardType;
import com.smoqgames.belvelin24.R;

import app.selbetra.FilterCriteria;
import app.cards.PlayerInfo;
import app.draft.Lineup;
import app.game.MainActivity;

public class ExactlyGoldCardsRequirement implements Requirement {
    @Override
    public void apply(FilterCriteria filterCriteria, MainActivity context) {
        RequirementActions.applyRequirement(this, filterCriteria, context);
    }

    @Override
    public boolean isSatisfied(Lineup lineup, MainActivity context) {
        int c = 0;
        for (int i = 0; i < 11; i++) {
            PlayerInfo playerInfo = lineup.getPlayerAt(i);
            if (playerInfo != null && (playerInfo.getCardType() == CardType.RARE_GOLD || playerInfo.getCardType() == CardType.NONRARE_GOLD)) {
                c++;
            }
        }
        // Only 11 of 11 passes, so one empty slot or any card of another type fails the lineup.
        return c == 11;
    }

    @Override
    public String describe(Lineup lineup, MainActivity context) {
        return context.getString(R.string.req_exactly_gold_players);
    }

}
