/*
 * Passes only when all of the first eleven slots hold NONRARE_BRONZE or RARE_BRONZE cards, in any
 * mix. describe returns fixed text with no live count, and apply only delegates.
 */
package app.sbc;

import app.selbetra.FilterCriteria;
import app.cards.PlayerInfo;
import app.draft.Lineup;
import app.game.MainActivity;

import com.solvenix.smoqgames24.gamemodel.CardType;
import com.smoqgames.belvelin24.R;

/**
 * Wymaganie: 11 zawodników Bronze.
 */
public class ExactlyBronzePlayersRequirement implements Requirement {

    @Override
    public void apply(FilterCriteria criteriaOf, MainActivity mainActivity) {
        RequirementActions.applyRequirement(this, criteriaOf, mainActivity);
    }

    @Override
    public boolean isSatisfied(Lineup squad, MainActivity mainActivity) {
        int count = 0;
        for (int i = 0; i < 11; i++) {
            PlayerInfo card = squad.getPlayerAt(i);
            // Null slots are skipped rather than failing early, but the total must still reach 11,
            // so any empty slot fails the check.
            if (card != null && (card.getCardType() == CardType.NONRARE_BRONZE || card.getCardType() == CardType.RARE_BRONZE)) {
                count++;
            }
        }
        return count == 11;
    }

    @Override
    public String describe(Lineup squad, MainActivity mainActivity) {
        return mainActivity.getString(R.string.req_exactly_bronze_players);
    }
}
