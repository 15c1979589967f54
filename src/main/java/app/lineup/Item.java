package app.lineup;

import java.util.List;

import app.cards.Card;
import app.pack.CardItem;

/**
 * The cards of an opened pack or of a saved lineup, best first, with their total value.
 */
public class Item {

    public List<CardItem> cards;
    public int value;
    /**
     * Set when these cards are kept as the best pack.
     */
    public boolean saved;

    /**
     * The first card, which is the best one since the cards are sorted; null when the items hold
     * no card.
     */
    public Card getCard() {
        // Items that hold no card are skipped, so the first card-bearing item wins.
        for (CardItem item : cards) {
            if (item.hasCard()) {
                return item.card;
            }
        }
        return null;
    }

    /**
     * True when a card or badge of these items was already owned, i.e. is not flagged as new.
     */
    public boolean hasDuplicates() {
        for (CardItem item : cards) {
            // One item that is not flagged is enough. An empty list gives false.
            if (!item.flagged) {
                return true;
            }
        }
        return false;
    }
}
