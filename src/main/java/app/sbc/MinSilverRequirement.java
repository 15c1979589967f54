/*
 * Requirement that at least minSilver lineup cards are silver, rare or not, with describe adding
 * the current count when a lineup is supplied.
 */
package app.sbc;

import com.solvenix.smoqgames24.gamemodel.CardType;
import com.smoqgames.belvelin24.R;

import app.selbetra.FilterCriteria;
import app.cards.PlayerInfo;
import app.draft.Lineup;
import app.game.MainActivity;

public class MinSilverRequirement implements Requirement {
    private int minSilver;


    public MinSilverRequirement(int minSilver) {
        this.minSilver = minSilver;
    }

    /**
     * Only NONRARE_SILVER and RARE_SILVER count; empty slots and every other type add nothing, so
     * four silver cards plus seven gold give 4.
     */
    private int countSilverCards(Lineup lineup) {
        int c = 0;
        for (int i = 0; i < 11; i++) {
            PlayerInfo playerInfo = lineup.getPlayerAt(i);
            if (playerInfo != null) {
                CardType cardType = playerInfo.getCardType();
                if (cardType == CardType.NONRARE_SILVER || cardType == CardType.RARE_SILVER) {
                    c++;
                }
            }
        }
        return c;
    }


    @Override
    public void apply(FilterCriteria filterCriteria, MainActivity context) {
        RequirementActions.applyRequirement(this, filterCriteria, context);
    }

    @Override
    public boolean isSatisfied(Lineup lineup, MainActivity context) {
        // Inclusive threshold: exactly minSilver silver cards is enough.
        return countSilverCards(lineup) >= minSilver;
    }

    @Override
    public String describe(Lineup lineup, MainActivity context) {
        String ret = context.getString(R.string.req_min_silver, minSilver);
        if (lineup != null) {
            ret += " (" + countSilverCards(lineup) + ")";
        }
        return ret;    }
}
