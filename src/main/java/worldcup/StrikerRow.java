/*
 * Carries one scorer row for StrikerAdapter: the card, its goal count, and whether the name is
 * drawn in black.
 */
package worldcup;

import app.cards.Card;

public class StrikerRow {
    public Card card;
    public int goals;
    public boolean highlighted;
}
