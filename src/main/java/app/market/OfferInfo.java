package app.market;

import app.cards.ClubTier;

/**
 * Plain holder for a club tier offer: count, optional price, flag and label.
 */
public class OfferInfo {
    public ClubTier card;
    public int count;
    public Integer price;
    public boolean flagged;
    public String label;
}
