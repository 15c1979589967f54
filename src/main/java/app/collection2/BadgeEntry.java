/*
 * Pairs a badge with how many copies the player owns.
 */
package app.collection2;

import app.cards.ClubTier;

public class BadgeEntry {
    public ClubTier card;
    public int count;
}
