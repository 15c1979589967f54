/*
 * Counts the first-eleven cards whose CardType equals the configured type and passes only when
 * that count is exactly N, not at least N. describe adds the live count when a lineup is given.
 * The counting loop appears twice, in isSatisfied and in countCardType, so both copies must change
 * together.
 */
package app.sbc;

import app.selbetra.FilterCriteria;
import app.cards.PlayerInfo;
import app.draft.Lineup;
import app.game.MainActivity;

import com.solvenix.smoqgames24.gamemodel.CardType;
import com.smoqgames.belvelin24.R;

/**
 * Wymaganie: dokładnie N zawodników z kartą danego CardType.
 */
public class CardTypeCountRequirement implements Requirement {

    private CardType cardType;
    private int count;

    public CardTypeCountRequirement(CardType cardType, int count) {
        this.count = count;
        this.cardType = cardType;
    }

    @Override
    public void apply(FilterCriteria criteriaOf, MainActivity mainActivity) {
        RequirementActions.applyRequirement(this, criteriaOf, mainActivity);
    }

    @Override
    public boolean isSatisfied(Lineup squad, MainActivity mainActivity) {
        int eligibleCount = 0;
        for (int i = 0; i < 11; i++) {
            PlayerInfo card = squad.getPlayerAt(i);
            if (card != null && card.getCardType() == cardType) {
                eligibleCount++;
            }
        }
        // This is an exact match: with count 2 and three matching cards, 3 == 2 is false, so extra
        // cards fail as well.
        return eligibleCount == count;
    }

    @Override
    public String describe(Lineup squad, MainActivity mainActivity) {
        String text = mainActivity.getString(R.string.req_exactly_card_type, cardType.getName(), count);
        // A null lineup gives the bare text; otherwise the live count is appended, e.g. " (1)".
        if (squad != null) {
            text += " (" + countCardType(squad) + ")";
        }
        return text;
    }

    public int countCardType(Lineup squad) {
        int count = 0;
        for (int i = 0; i < 11; i++) {
            PlayerInfo card = squad.getPlayerAt(i);
            if (card != null && card.getCardType() == cardType) {
                count++;
            }
        }
        return count;
    }
}
