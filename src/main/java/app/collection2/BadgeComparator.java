/*
 * Orders badge entries by delegating to BadgeSorter on their badges; owned counts play no part.
 */
package app.collection2;

import app.game.BadgeSorter;

import java.util.Comparator;

public class BadgeComparator implements Comparator<BadgeEntry> {
    private BadgeSorter comparator = new BadgeSorter();
    @Override
    public int compare(BadgeEntry badgeEntry, BadgeEntry t1) {
        return comparator.compare(badgeEntry.card, t1.card);
    }
}
