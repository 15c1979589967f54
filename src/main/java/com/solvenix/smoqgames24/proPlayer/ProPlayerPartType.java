/*
 * Pro player part types, each with an id, male and female view ids, a colour count, the palette it
 * picks from and an icon. Only SKIN through EYES take a colour, one each, so six colour values are
 * packed and the other seven types have none. getPartTypeFromId scans the constants to map a cloud
 * id back to a type, and getViewsIdsByGender picks the view list for a player.
 */
package com.solvenix.smoqgames24.proPlayer;

import androidx.annotation.Keep;

import com.smoqgames.belvelin24.R;

import java.util.Arrays;
import java.util.List;

import app.kit.ColorPickerAdapter;

/**
 * The pro player's part types. The order is the byte layout of the packed longs: values 0..5 go
 * into parts1 and 6..12 into parts2, and the colours of every type follow each other in colors.
 * The id is the type's number in the cloud calls (partTypeId).
 */
@Keep
public enum ProPlayerPartType {
    /**
     * SKIN and HAND pick from basicPalette, HAIR through EYES from extendedPalette; the types with
     * zero colours list palette, though no colour is ever taken from it for them.
     */
    SKIN(0, Arrays.asList(R.id.pro_skin1, R.id.pro_skin2), Arrays.asList(R.id.pro_female_skin1, R.id.pro_female_skin2), 1, ColorPickerAdapter.basicPalette, R.drawable.pro_icon_skin),
    HAND(1, Arrays.asList(R.id.pro_hand1, R.id.pro_hand2), Arrays.asList(R.id.pro_female_hand1, R.id.pro_female_hand2), 1, ColorPickerAdapter.basicPalette, R.drawable.pro_icon_hand),
    HAIR(2, Arrays.asList(R.id.pro_hair1, R.id.pro_hair2), Arrays.asList(R.id.pro_female_hair1, R.id.pro_female_hair2), 1, ColorPickerAdapter.extendedPalette, R.drawable.pro_icon_hair),
    BEARD(3, Arrays.asList(R.id.pro_beard1, R.id.pro_beard2), Arrays.asList(R.id.pro_female_beard1, R.id.pro_female_beard2), 1, ColorPickerAdapter.extendedPalette, R.drawable.pro_icon_beard),
    EYEBROWS(4, Arrays.asList(R.id.pro_eyebrows1, R.id.pro_eyebrows2), Arrays.asList(R.id.pro_female_eyebrows1, R.id.pro_female_eyebrows2), 1, ColorPickerAdapter.extendedPalette, R.drawable.pro_icon_eyebrows),
    EYES(5, Arrays.asList(R.id.pro_eyes1, R.id.pro_eyes2), Arrays.asList(R.id.pro_female_eyes1, R.id.pro_female_eyes2), 1, ColorPickerAdapter.extendedPalette, R.drawable.pro_icon_eyes),
    NOSE(6, Arrays.asList(R.id.pro_nose1), Arrays.asList(R.id.pro_female_nose1), 0, ColorPickerAdapter.palette, R.drawable.pro_icon_nose),
    JERSEY(7, Arrays.asList(R.id.pro_jersey1), Arrays.asList(R.id.pro_female_jersey1), 0, ColorPickerAdapter.palette, R.drawable.pro_icon_jersey),
    SHORTS(8, Arrays.asList(R.id.pro_shorts1), Arrays.asList(R.id.pro_female_shorts1), 0, ColorPickerAdapter.palette, R.drawable.pro_icon_shorts),
    SOCKS(9, Arrays.asList(R.id.pro_socks1), Arrays.asList(R.id.pro_female_socks1), 0, ColorPickerAdapter.palette, R.drawable.pro_icon_socks),
    SHOES(10, Arrays.asList(R.id.pro_shoes1, R.id.pro_shoes2), Arrays.asList(R.id.pro_female_shoes1, R.id.pro_female_shoes2), 0, ColorPickerAdapter.palette, R.drawable.pro_icon_shoes),
    /**
     * GLOVES uses the same view ids in both lists, so getViewsIdsByGender returns the same ids
     * whichever gender is asked.
     */
    GLOVES(11, Arrays.asList(R.id.gloves, R.id.gloves2), Arrays.asList(R.id.gloves, R.id.gloves2), 0, ColorPickerAdapter.palette, R.drawable.pro_icon_gloves),
    BALL(12, Arrays.asList(R.id.pro_ball1), Arrays.asList(R.id.pro_female_ball1), 0, ColorPickerAdapter.palette, R.drawable.pro_icon_ball);

    /**
     * The id equals the ordinal for every constant as declared, but getPartTypeFromId compares id,
     * so moving a constant changes its byte position without changing the id the cloud calls use.
     */
    private final int id;
    private final List<Integer> viewsIds;
    private final List<Integer> femaleViewsIds;
    private final int colorsNum;
    private final List<Integer> colorsList;
    private final int icon;

    /**
     * The lists are stored as given and the getters return them directly; Arrays.asList lists
     * allow set but not add or remove.
     */
    ProPlayerPartType(int id, List<Integer> viewsIds, List<Integer> femaleViewsIds, int colorsNum, List<Integer> colorsList, int icon) {
        this.id = id;
        this.viewsIds = viewsIds;
        this.femaleViewsIds = femaleViewsIds;
        this.colorsNum = colorsNum;
        this.colorsList = colorsList;
        this.icon = icon;
    }

    /**
     * Null for an unknown id.
     */
    public static ProPlayerPartType getPartTypeFromId(int id) {
        // A linear scan over the 13 constants; an id outside 0..12 returns null rather than
        // throwing, so callers must check.
        for (ProPlayerPartType type : values()) {
            if (type.id == id) {
                return type;
            }
        }
        return null;
    }

    public int getId() {
        return id;
    }

    public int getColorsNum() {
        return colorsNum;
    }

    /**
     * Returns the palette list object itself, shared by every type that uses that palette.
     */
    public List<Integer> getColorsList() {
        return colorsList;
    }

    public int getIcon() {
        return icon;
    }

    public List<Integer> getViewsIds() {
        return viewsIds;
    }

    public List<Integer> getFemaleViewsIds() {
        return femaleViewsIds;
    }

    /**
     * The male views for a player with a beard, the female views otherwise.
     */
    public List<Integer> getViewsIdsByGender(boolean male) {
        return male ? viewsIds : femaleViewsIds;
    }
}
