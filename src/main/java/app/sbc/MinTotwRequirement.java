/*
 * Requirement that at least minTotw lineup cards have a card type whose isTotw() is true; describe
 * adds the current count when a lineup is given.
 */
package app.sbc;

import com.smoqgames.belvelin24.R;

import app.selbetra.FilterCriteria;
import app.cards.PlayerInfo;
import app.draft.Lineup;
import app.game.MainActivity;

public class MinTotwRequirement implements Requirement {
    private int minTotw;


    public MinTotwRequirement(int minTotw) {
        this.minTotw = minTotw;
    }

    /**
     * Empty slots are skipped, and each filled slot adds one when its card type reports isTotw(),
     * so two such cards among eleven give 2.
     */
    private int countTotwCards(Lineup lineup) {
        int c = 0;
        for (int i = 0; i < 11; i++) {
            PlayerInfo playerInfo = lineup.getPlayerAt(i);
            if (playerInfo != null && playerInfo.getCardType().isTotw()) {
                c++;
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
        // Inclusive threshold: exactly minTotw such cards passes.
        return countTotwCards(lineup) >= minTotw;
    }

    @Override
    public String describe(Lineup lineup, MainActivity context) {
        String ret = context.getString(R.string.req_min_totw, minTotw);
        if (lineup != null) {
            ret += " ("+countTotwCards(lineup)+")";
        }
        return ret;
    }
}
