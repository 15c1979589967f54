/*
 * Orders Cards for lists: pro players come first, then the chosen stat or rating, then chemistry
 * multiplier, card type ordinal, rating and id. It mirrors CardSortComparator but reads the Card's
 * own rating and stats instead of pack overrides. ListEntryComparator uses the default instance
 * for items that have no overrides.
 */
package app.game;

import com.solvenix.smoqgames24.mycards.GridSortType;

import java.util.Comparator;

import app.selbetra.SortSetting;
import app.cards.Card;
import app.cards.ChemistryCalculator;
import app.util.ListUtils;

public class PlayerSortComparator implements Comparator<Card> {
    private final SortSetting sortOrder;

    public PlayerSortComparator() {
        // Sorts by OVR by default.
        this(new SortSetting(GridSortType.OVR, false));
    }

    public PlayerSortComparator(SortSetting sortOrder) {
        this.sortOrder = sortOrder;
    }

    private int compareBySort(Card c1, Card c2) {
        // The sign is flipped unless the setting is ascending.
        return (sortOrder.ascending ? 1 : -1) * ListUtils.compareInts(sortValue(c1), sortValue(c2));
    }

    private int sortValue(Card c) {
        switch (sortOrder.sortType) {
            case OVR:
                return c.rating;
            case PAC:
                // Goalkeepers get 0 on all six stat sorts, so only OVR ranks them by their own
                // number.
                return c.isGoalkeeper() ? 0 : c.getPace();
            case SHO:
                return c.isGoalkeeper() ? 0 : c.getShooting();
            case PAS:
                return c.isGoalkeeper() ? 0 : c.getPassing();
            case DRI:
                return c.isGoalkeeper() ? 0 : c.getDribbling();
            case DEF:
                return c.isGoalkeeper() ? 0 : c.getDefending();
            case PHY:
                return c.isGoalkeeper() ? 0 : c.getPhysical();
            default:
                throw new RuntimeException("Unknown sort: " + sortOrder);
        }
    }

    @Override
    public int compare(Card c1, Card c2) {

        // Pro players go first, and two pros are ordered by the usual criteria.
        if (c1.proPlayer != null && c2.proPlayer == null) {
            return -1;
        }

        if (c2.proPlayer != null && c1.proPlayer == null) {
            return 1;
        }

        int result;

        result = compareBySort(c1, c2);
        if (result != 0) {
            return result;
        }

        // The remaining keys are each negated; the rating key repeats OVR but still breaks ties
        // under stat sorts.
        result = -ListUtils.compareInts(ChemistryCalculator.getChemistryMultiplier(c1.cardType), ChemistryCalculator.getChemistryMultiplier(c2.cardType));
        if (result != 0) {
            return result;
        }

        result = -ListUtils.compareInts(c1.cardType.ordinal(), c2.cardType.ordinal());
        if (result != 0) {
            return result;
        }

        result = -ListUtils.compareInts(c1.rating, c2.rating);
        if (result != 0) {
            return result;
        }

        // Id is the last key; two entries with the same id and equal other keys compare as 0.
        result = -ListUtils.compareInts(c1.id, c2.id);
        if (result != 0) {
            return result;
        }

        return result;
    }
}
