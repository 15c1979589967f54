/*
 * A squad requirement met only when all eleven lineup slots hold a card of type LIB. apply hands
 * filtering to RequirementActions, and describe returns a fixed string resource.
 */
package app.sbc;

import com.solvenix.smoqgames24.gamemodel.CardType;
import com.smoqgames.belvelin24.R;

import app.selbetra.FilterCriteria;
import app.cards.PlayerInfo;
import app.draft.Lineup;
import app.game.MainActivity;

public class LibertadoresRequirement implements Requirement {

    @Override
    public void apply(FilterCriteria criteria, MainActivity a) {
        RequirementActions.applyRequirement(this, criteria, a);
    }

    @Override
    public boolean isSatisfied(Lineup lineup, MainActivity a) {
        int libCount = 0;
        for (int i = 0; i < 11; i++) {
            PlayerInfo p = lineup.getPlayerAt(i);
            if (p != null && p.getCardType() == CardType.LIB) {
                libCount++;
            }
        }
        // Empty slots are skipped rather than failing at once, but they leave the count below 11,
        // so any empty slot makes the check false.
        return libCount == 11;
    }

    @Override
    public String describe(Lineup lineup, MainActivity a) {
        return a.getString(R.string.req_exactly_libertadores);
    }
}
