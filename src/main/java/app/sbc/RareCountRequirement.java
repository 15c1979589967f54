/*
 * A requirement that the lineup holds an exact number of rare cards, where any card type other
 * than the three NONRARE ones counts as rare.
 */
package app.sbc;

import com.solvenix.smoqgames24.gamemodel.CardType;
import com.smoqgames.belvelin24.R;

import app.selbetra.FilterCriteria;
import app.cards.PlayerInfo;
import app.draft.Lineup;
import app.game.MainActivity;

public class RareCountRequirement implements Requirement {
    private int rareCount;

    public RareCountRequirement(int rareCount) {
        this.rareCount = rareCount;
    }

    private int countRareCards(Lineup lineup) {
        int count = 0;
        for (int i = 0; i < 11; i++) {
            PlayerInfo pi = lineup.getPlayerAt(i);
            if (pi != null) {
                CardType ct = pi.getCardType();
                // Every type outside the three NONRARE values counts, so e.g. LIB or RARE_SILVER
                // cards add to the count.
                if (ct != CardType.NONRARE_BRONZE && ct != CardType.NONRARE_GOLD && ct != CardType.NONRARE_SILVER) {
                    count++;
                }
            }
        }
        return count;
    }

    @Override
    public void apply(FilterCriteria criteria, MainActivity a) {
        RequirementActions.applyRequirement(this, criteria, a);
    }

    @Override
    public boolean isSatisfied(Lineup lineup, MainActivity a) {
        // Equality, not a minimum: with rareCount 3, a lineup with four rare cards fails.
        return countRareCards(lineup) == rareCount;
    }

    @Override
    public String describe(Lineup lineup, MainActivity a) {
        String s = a.getString(R.string.req_exactly_rare, rareCount);
        // Appends the live rare count in brackets when a lineup is given.
        return lineup != null ? s + " (" + countRareCards(lineup) + ")" : s;
    }
}
