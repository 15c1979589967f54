/*
 * Minimal callback contract: an affordability check, a single action and access to a card.
 */
package app.pack;

import app.cards.Card;

public interface PackActions {
    boolean canAfford(int coins);

    void onAction();

    Card getCard();
}
