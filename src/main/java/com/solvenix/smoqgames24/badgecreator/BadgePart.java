/*
 * Holds one selectable badge piece as public fields: its index, its name, its part type and a list
 * of integer image entries, keeping the passed list itself rather than a copy.
 */
package com.solvenix.smoqgames24.badgecreator;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.List;

@Keep
public class BadgePart {
    public List<Integer> images;
    public BadgePartType badgePartType;
    /**
     * CustomBadge.badgeInfosToLong stores this value, cast to a byte, as the part's slot in the
     * info long.
     */
    public int index;
    public String name;

    public BadgePart(int index, String name, BadgePartType badgePartType, ArrayList<Integer> integers) {
        this.index = index;
        this.name = name;
        this.images = integers;
        this.badgePartType = badgePartType;
    }

    public BadgePartType getBadgePartType() {
        return badgePartType;
    }
}
