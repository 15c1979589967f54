/*
 * Describes one part as placed on a badge: the part's name, its colors, its x and y offset, its
 * scale and its flip state. The matching BadgePart is looked up by name through CustomBadgeDao
 * each time it is asked for.
 */
package com.solvenix.smoqgames24.badgecreator;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.List;

@Keep
public class BadgePartOnMyBadge {
    public int scale;
    public boolean flipped;
    public String badgePartName;
    public List<Integer> colors;

    public int x;
    public int y;

    /**
     * Builds a new colors list so that editing the copy's colors leaves the source unchanged; the
     * source's colors must not be null, or the ArrayList constructor throws.
     */
    public BadgePartOnMyBadge(BadgePartOnMyBadge badgePartOnMyBadge) {
        badgePartName = badgePartOnMyBadge.badgePartName;
        colors = new ArrayList<>(badgePartOnMyBadge.colors);
        scale = badgePartOnMyBadge.scale;
        flipped = badgePartOnMyBadge.flipped;
        x = badgePartOnMyBadge.x;
        y = badgePartOnMyBadge.y;

    }

    public BadgePartOnMyBadge(String badgePartName, List<Integer> colors) {
        // Defaults put the part at offset 0,0 with scale 50, unflipped.
        this(badgePartName, colors,0, 0, 50, false);
    }

    public BadgePartOnMyBadge(String badgePartName, List<Integer> colors, int x, int y, int scale, boolean flipped) {
        this.badgePartName = badgePartName;
        this.colors = colors;
        this.scale = scale;
        this.flipped = flipped;
        this.x = x;
        this.y = y;
    }

    public BadgePart getBadgePart() {
        return CustomBadgeDao.getBadgePart(badgePartName);
    }
}
