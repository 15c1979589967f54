package app.cards;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Finds cards by id among a given list of cards.
 */
public class CardSquad implements CardLookup {

    private final Map<Integer, Card> byId = new HashMap<>();

    public CardSquad(List<Card> cards) {
        for (Card card : cards) {
            // A later card with the same id replaces the earlier one; an unknown id gives null.
            byId.put(card.id, card);
        }
    }

    @Override
    public Card getCard(int cd) {
        return byId.get(cd);
    }
}
