/*
 * Kit part types for the kit editor, each with the view ids it colours, how many colours it takes
 * and its title string. The colour counts add up to 7 over the six constants, which fits the eight
 * colour bytes CustomKit packs. Adding a constant, reordering them or changing a colour count
 * moves the bytes of every later type, so kits stored in the old layout would decode into
 * different parts and colours.
 */
package com.solvenix.smoqgames24.kitcreator;

import androidx.annotation.Keep;

import com.smoqgames.belvelin24.R;

import java.util.Arrays;
import java.util.List;

@Keep
public enum KitPartType {
    /**
     * The first five are the editor tabs in order; the order of all constants sets the byte layout
     * of the packed kit longs.
     */
    PATTERN(Arrays.asList(R.id.kit_pattern1), 1, R.string.pattern_1),
    PATTERN2(Arrays.asList(R.id.kit_pattern2), 1, R.string.pattern_2),
    PATTERN3(Arrays.asList(R.id.kit_pattern3), 1, R.string.pattern_3),
    COLLAR(Arrays.asList(R.id.kit_collar_inside, R.id.kit_collar_outside, R.id.kit_collar_outline), 2, R.string.collar),
    SPONSOR(Arrays.asList(R.id.kit_sponsor), 1, R.string.sponsor),
    BACKGROUND(Arrays.asList(R.id.kit_background), 1, R.string.background);

    private int colorsNum;
    private int titleId;
    private List<Integer> viewsIds;

    KitPartType(List<Integer> viewsIds, int colorsNum, int titleId) {
        this.viewsIds = viewsIds;
        this.colorsNum = colorsNum;
        this.titleId = titleId;
    }

    public int getColorsNum() {
        return colorsNum;
    }

    public int getTitleId() {
        return titleId;
    }

    public List<Integer> getViewsIds() {
        return viewsIds;
    }
}
