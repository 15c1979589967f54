/*
 * Pairs a grid sort type with its direction; both fields are public and mutable.
 */
package app.selbetra;

import com.solvenix.smoqgames24.mycards.GridSortType;

public class SortSetting {
    public GridSortType sortType;
    public boolean ascending;

    public SortSetting(GridSortType sortType, boolean ascending) {
        this.sortType = sortType;
        this.ascending = ascending;
    }
}
