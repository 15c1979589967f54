package app.cards;

import com.solvenix.smoqgames24.gamemodel.CardType;

import java.util.Map;

/**
 * Chemistry is the base bonus for a rating, scaled by a percentage for the card type.
 */
public class ChemistryCalculator {

    private final Map<Integer, Integer> bonusByCard;

    public ChemistryCalculator(Map<Integer, Integer> bonusetMap) {
        this.bonusByCard = bonusetMap;
    }

    /**
     * Checks run in priority order: legend before club heroes before rare.
     */
    public static int getChemistryMultiplier(CardType cardType) {
        if (cardType.isLegendChemistry()) {
            return 130;
        }
        if (cardType.clubHeroesChemistry()) {
            return 120;
        }
        if (cardType.isRare()) {
            return 110;
        }
        return 100;
    }

    public int calculateChemistry(CardType cardType, int rating) {
        // A missing rating throws on unboxing. For example, a bonus of 44 on a rare card gives
        // 44 * 110 / 100 = 48, using integer division.
        return bonusByCard.get(rating) * getChemistryMultiplier(cardType) / 100;
    }

    public int getChemistryFor(Card card) {
       return calculateChemistry(card.cardType, card.rating);
    }
}
