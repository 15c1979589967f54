/*
 * Lists the two badge part kinds, each with the view ids that show its choices, a title string
 * resource, and the number of colors it takes, which is five for both.
 */
package com.solvenix.smoqgames24.badgecreator;

import androidx.annotation.Keep;

import com.smoqgames.belvelin24.R;

import java.util.Arrays;
import java.util.List;

@Keep
public enum BadgePartType {
    /**
     * Declaration order fixes the info byte layout: badgeInfosToLong walks values() and writes
     * PATTERN's five bytes first, so the SHAPE index lands at byte 5, where it is read back.
     */
    PATTERN(Arrays.asList(R.id.icon1_1, R.id.icon1_2, R.id.icon1_3, R.id.icon1_4), 5, R.string.image),
    SHAPE(Arrays.asList(R.id.shape1, R.id.shape2, R.id.shape3, R.id.shape4, R.id.shape5), 5, R.string.background);

    private int colorsNum;
    private int titleId;
    private List<Integer> viewsIds;

    BadgePartType(List<Integer> viewsIds, int colorNum, int titleId) {
        this.colorsNum = colorNum;
        this.viewsIds = viewsIds;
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
