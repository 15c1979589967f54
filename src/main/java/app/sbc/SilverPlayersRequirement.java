/*
 * A requirement met only when all eleven slots hold a silver card, rare or non-rare; filtering is
 * delegated to RequirementActions.
 */
package app.sbc;

import com.solvenix.smoqgames24.gamemodel.CardType;
import com.smoqgames.belvelin24.R;

import app.selbetra.FilterCriteria;
import app.cards.PlayerInfo;
import app.draft.Lineup;
import app.game.MainActivity;

public class SilverPlayersRequirement implements Requirement {

    @Override
    public void apply(FilterCriteria criteria, MainActivity a) {
        RequirementActions.applyRequirement(this, criteria, a);
    }

    @Override
    public boolean isSatisfied(Lineup lineup, MainActivity a) {
        int silverCount = 0;
        for (int i = 0; i < 11; i++) {
            PlayerInfo p = lineup.getPlayerAt(i);
            if (p != null) {
                CardType ct = p.getCardType();
                // Both silver types count. An empty slot or any other type keeps the count below
                // 11, so the check fails, e.g. for ten silvers and one gold.
                if (ct == CardType.NONRARE_SILVER || ct == CardType.RARE_SILVER) {
                    silverCount++;
                }
            }
        }
        return silverCount == 11;
    }

    @Override
    public String describe(Lineup lineup, MainActivity a) {
        return a.getString(R.string.req_exactly_silver_players);
    }
}
