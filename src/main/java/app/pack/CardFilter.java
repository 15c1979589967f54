/*
 * Functional interface that tests a ClubTier against its ClubTierIndex; its five shared constants
 * forward to static methods of CardFilters.
 */
package app.pack;

import app.cards.ClubTier;
import app.cards.ClubTierIndex;

public interface CardFilter {

    CardFilter FIRST = CardFilters::first;

    CardFilter SECOND = CardFilters::second;

    CardFilter THIRD = CardFilters::third;

    CardFilter FOURTH = CardFilters::fourth;

    CardFilter FIFTH = CardFilters::fifth;

    boolean test(ClubTierIndex clubTierIndex, ClubTier clubTier);
}
