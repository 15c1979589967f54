/*
 * Static predicates that group a ClubTier by its tier number; the club argument is read by none of
 * them. first takes tiers 0–1, second 2–3, third every tier up to 3, fourth 4 and up, and fifth
 * accepts all.
 */
package app.pack;

import app.cards.ClubTier;
import app.cards.ClubTierIndex;

public final class CardFilters {

    public static boolean first(ClubTierIndex club, ClubTier clubTier) {
        return clubTier.tier == 0 || clubTier.tier == 1;
    }

    public static boolean second(ClubTierIndex club, ClubTier clubTier) {
        return clubTier.tier == 2 || clubTier.tier == 3;
    }

    public static boolean third(ClubTierIndex club, ClubTier clubTier) {
        // Covers first and second together, plus any negative tier.
        return clubTier.tier <= 3;
    }

    public static boolean fourth(ClubTierIndex club, ClubTier clubTier) {
        return clubTier.tier >= 4;
    }

    public static boolean fifth(ClubTierIndex club, ClubTier clubTier) {
        return true;
    }
}
