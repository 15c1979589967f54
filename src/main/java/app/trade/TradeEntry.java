/*
 * Pairs a Card with its PackOverrides in one plain holder.
 */
package app.trade;

import app.cards.Card;
import app.pack.PackOverrides;

public class TradeEntry {
    public Card card;
    public PackOverrides packOverride;
}
