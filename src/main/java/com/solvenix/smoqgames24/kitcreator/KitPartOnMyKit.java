/*
 * One part placed on a kit, kept by its registry key with its colour list; getKitPart looks the
 * option up by that key on every call, and the copy constructor gives the copy its own ArrayList
 * of colours.
 */
package com.solvenix.smoqgames24.kitcreator;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.List;

import app.kit.KitPartOption;
import app.kit.KitPartRegistry;

@Keep
public class KitPartOnMyKit {
    public String kitPartName;
    public List<Integer> colors;

    public KitPartOnMyKit(String kitPartName, List<Integer> colors) {
        this.kitPartName = kitPartName;
        this.colors = colors;
    }

    public KitPartOnMyKit(KitPartOnMyKit kitPartOnMyKit) {
        this(kitPartOnMyKit.kitPartName, new ArrayList<>(kitPartOnMyKit.colors));
    }

    public KitPartOption getKitPart() {
        return KitPartRegistry.getPartByKey(kitPartName);
    }
}
