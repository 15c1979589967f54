/*
 * Requirement that at least minCount lineup cards are rare, where rare means any card type other
 * than the three NONRARE types.
 */
package app.sbc;

import com.solvenix.smoqgames24.gamemodel.CardType;
import com.smoqgames.belvelin24.R;

import app.selbetra.FilterCriteria;
import app.cards.PlayerInfo;
import app.draft.Lineup;
import app.game.MainActivity;

public class MinRareRequirement implements Requirement {
    private int minCount;


    public MinRareRequirement(int minCount) {
        this.minCount = minCount;
    }

    /**
     * Counts by exclusion: RARE_GOLD counts, as does any card type that is not NONRARE_SILVER,
     * NONRARE_BRONZE or NONRARE_GOLD. Empty slots add nothing.
     */
    private int countRareCards(Lineup lineup) {
        int c = 0;
        // a lineup has 11 slots
        for (int i = 0; i < 11; i++) {
            PlayerInfo playerInfo = lineup.getPlayerAt(i);
            if (playerInfo != null) {
                CardType cardType = playerInfo.getCardType();
                if (cardType != CardType.NONRARE_SILVER && cardType != CardType.NONRARE_BRONZE && cardType != CardType.NONRARE_GOLD) {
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
        return countRareCards(lineup) >= minCount;
    }

    @Override
    public String describe(Lineup lineup, MainActivity context) {
        // With a lineup the live count follows the target text; three rare cards append " (3)".
        String ret = context.getString(R.string.req_min_rare, minCount);
        if (lineup != null) {
            ret += " ("+countRareCards(lineup)+")";
        }
        return ret;
    }

}
