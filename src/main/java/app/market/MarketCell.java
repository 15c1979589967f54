/*
 * Plain holder for a market entry's card, pack overrides, label, selection and price.
 */
package app.market;

import app.cards.Card;
import app.pack.PackOverrides;

public class MarketCell {

    public Card player;
    public PackOverrides marketInfo;
    public String label;
    public boolean isSelected;
    public int price;
}
