/*
 * Pairs a card with how many copies the player owns.
 */
package app.collection2;

import app.cards.Card;

public class CardEntry {
    public Card card;
    public int count;
}
