/*
 * Counts the first-eleven cards whose getGroupId() is at least 75. The value given to the
 * constructor, stored as minRating, is the number of such cards required, and describe shows it
 * along with the live count.
 */
package app.sbc;

import app.selbetra.FilterCriteria;
import app.cards.PlayerInfo;
import app.draft.Lineup;
import app.game.MainActivity;

import com.smoqgames.belvelin24.R;

/**
 * Wymaganie: minimalnie N zawodników Gold (rating >= 75).
 */
public class MinGoldPlayersRequirement implements Requirement {

    private int minRating;

    public MinGoldPlayersRequirement(int minRating) {
        this.minRating = minRating;
    }


    private int countGoldPlayers(Lineup squad) {

        int count = 0;
        for (int i = 0; i < 11; i++) {
            PlayerInfo card = squad.getPlayerAt(i);
            // The 75 cut-off is fixed here: a card at exactly 75 counts, one at 74 does not.
            if (card != null && card.getGroupId() >= 75) {
                count++;
            }
        }
        return count;
    }



    @Override
    public void apply(FilterCriteria criteriaOf, MainActivity mainActivity) {
        RequirementActions.applyRequirement(this, criteriaOf, mainActivity);
    }

    @Override
    public boolean isSatisfied(Lineup squad, MainActivity mainActivity) {
        // With minRating 5, six qualifying cards pass and four fail.
        return countGoldPlayers(squad) >= minRating;
    }

    @Override
    public String describe(Lineup squad, MainActivity mainActivity) {
        String text = mainActivity.getString(R.string.req_min_gold_players, minRating);
        if (squad != null) {
            text += " (" + countGoldPlayers(squad) + ")";
        }
        return text;
    }
}
