/*
 * Orders ClubTier values by their tier, compared with ListUtils.compareInts, and breaks ties by
 * comparing their titles as strings.
 */
package app.game;

import java.util.Comparator;

import app.cards.ClubTier;
import app.util.ListUtils;

public class BadgeSorter implements Comparator<ClubTier> {

    @Override
    public int compare(ClubTier o1, ClubTier o2) {
        int r = ListUtils.compareInts(o1.tier, o2.tier);
        if (r == 0) {
            return o1.title.compareTo(o2.title);
        } else {
            return r;
        }
    }
}
