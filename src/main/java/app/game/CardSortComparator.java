/*
 * Orders PackOverrides entries for card lists: pro-player cards come first, then the chosen sort
 * value, then a chain of tie-breakers. The sort value reads the overrides' limit getters.
 * PlayerDataParser.toRatedCard shows those same getters as the rating and six stats, so the order
 * follows the numbers on screen.
 */
package app.game;

import com.solvenix.smoqgames24.mycards.GridSortType;

import java.util.Comparator;

import app.selbetra.SortSetting;
import app.cards.ChemistryCalculator;
import app.pack.PackOverrides;
import app.util.ListUtils;

public class CardSortComparator implements Comparator<PackOverrides> {

    private final SortSetting sortOrder;
    private final PlayerSortComparator playerSorter;

    /**
     * Sorts by OVR by default.
     */
    public CardSortComparator() {
        this(new SortSetting(GridSortType.OVR, false));
    }

    public CardSortComparator(SortSetting sortSetting) {
        this.sortOrder = sortSetting;
        this.playerSorter = new PlayerSortComparator(sortSetting);
    }

    private int compareBySort(PackOverrides c1, PackOverrides c2) {
        // The sign of the comparison is flipped unless the setting is ascending.
        return (sortOrder.ascending ? 1 : -1) * ListUtils.compareInts(sortValue(c1), sortValue(c2));
    }

    private int sortValue(PackOverrides c) {
        switch (sortOrder.sortType) {
            case OVR:
                return c.getBronzeLimit();
            case PAC:
                // Goalkeepers score 0 on every stat sort, so they gather at one end of the list;
                // only OVR ranks them by their own value.
                return c.pack.isGoalkeeper() ? 0 : c.getSilverLimit();
            case SHO:
                return c.pack.isGoalkeeper() ? 0 : c.getGoldLimit();
            case PAS:
                return c.pack.isGoalkeeper() ? 0 : c.getClubLimit();
            case DRI:
                return c.pack.isGoalkeeper() ? 0 : c.getPackLimit();
            case DEF:
                return c.pack.isGoalkeeper() ? 0 : c.getCardLimit();
            case PHY:
                return c.pack.isGoalkeeper() ? 0 : c.getSizeLimit();
            default:
                // Reached only for a sort type that has no case above.
                throw new RuntimeException("Unknown sort: " + sortOrder);
        }
    }

    @Override
    public int compare(PackOverrides c1, PackOverrides c2) {
        // Pro-player cards come first. When both are pro, the remaining keys decide the
        // order.
        if (c1.pack.proPlayer != null && c2.pack.proPlayer == null) {
            return -1;
        }

        if (c2.pack.proPlayer != null && c1.pack.proPlayer == null) {
            return 1;
        }

        int result;

        result = compareBySort(c1, c2);
        if (result != 0) {
            return result;
        }

        // These tie-breakers run in this order: chemistry multiplier, then card type ordinal, then
        // getBronzeLimit, then pack id. Each is negated, so they run opposite to the count key
        // below.
        result = -ListUtils.compareInts(ChemistryCalculator.getChemistryMultiplier(c1.getCardType()), ChemistryCalculator.getChemistryMultiplier(c2.getCardType()));
        if (result != 0) {
            return result;
        }

        result = -ListUtils.compareInts(c1.getCardType().ordinal(), c2.getCardType().ordinal());
        if (result != 0) {
            return result;
        }

        result = -ListUtils.compareInts(c1.getBronzeLimit(), c2.getBronzeLimit());
        if (result != 0) {
            return result;
        }

        result = -ListUtils.compareInts(c1.pack.id, c2.pack.id);
        if (result != 0) {
            return result;
        }

        // Count is the only key that is not negated; when it ties as well, the method returns 0.
        result = ListUtils.compareInts(c1.count, c2.count);
        if (result != 0) {
            return result;
        }

        return result;
    }

}
