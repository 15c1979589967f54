/*
 * Packs a badge's placed parts into three longs and unpacks them: one long for part indexes and
 * pattern placement, and one each for pattern and shape colors. Each color is stored as one byte
 * holding a palette index from ColorPickerAdapter, and LongBytes converts between the byte arrays
 * and the longs. badgeInfosToLong and badgeColorsToLong encode the instance map, while the static
 * getBadgePartsOnMyBadge uses longToBadgeColors to rebuild a map and resolves parts by position
 * through CustomBadgeDao.
 */
package com.solvenix.smoqgames24.badgecreator;

import android.util.Log;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.kit.ColorPickerAdapter;

import app.util.LongBytes;

@Keep
public class CustomBadge {

    /**
     * Marks an absent part or color slot; read as an unsigned palette index it would be 255, so
     * that index is skipped when colors are decoded.
     */
    public static final byte EMPTY_VALUE = -1;
    public int id;
    public Map<BadgePartType, BadgePartOnMyBadge> badgePartsOnMyBadge;

    public CustomBadge(int id, Map<BadgePartType, BadgePartOnMyBadge> badgePartsOnMyBadge) {
        this.id = id;
        this.badgePartsOnMyBadge = badgePartsOnMyBadge;
    }

    /**
     * Deep-copies each placed part into a LinkedHashMap that keeps the source's iteration order.
     */
    public CustomBadge(CustomBadge customBadge) {
        id = customBadge.id;
        Map<BadgePartType, BadgePartOnMyBadge> map = new LinkedHashMap<>();
        for (BadgePartType bpt : customBadge.badgePartsOnMyBadge.keySet()) {
            map.put(bpt, new BadgePartOnMyBadge(customBadge.badgePartsOnMyBadge.get(bpt)));
        }
        badgePartsOnMyBadge = map;
    }

    private static int clamp(int value, int min, int max) {
        if (value < min) {
            return min;
        }
        if (value > max) {
            return max;
        }
        return value;
    }

    /**
     * Info bytes: 0 is the pattern index, 1 and 2 are x and y plus 50, 3 is the scale, 4 is the
     * flip flag and 5 is the shape index. Each part takes the first getColorsNum() colors from its
     * decoded list, and remove(0) throws if fewer remain.
     */
    public static Map<BadgePartType, BadgePartOnMyBadge> getBadgePartsOnMyBadge(long infos, long patternColors, long shapeColors) {
        byte[] infoBytes = LongBytes.longToBytes(infos);
        byte[] patternColorBytes = LongBytes.longToBytes(patternColors);
        byte[] shapeColorBytes = LongBytes.longToBytes(shapeColors);

        Map<BadgePartType, BadgePartOnMyBadge> result = new HashMap<>();
        List<Integer> patternColorsList = longToBadgeColors(patternColorBytes);
        List<Integer> shapeColorsList = longToBadgeColors(shapeColorBytes);

        for (BadgePartType badgePartType : BadgePartType.values()) {
            if (badgePartType == BadgePartType.PATTERN) {
                List<Integer> colors = new ArrayList<>();
                for (int i = 0; i < badgePartType.getColorsNum(); i++) {
                    colors.add(patternColorsList.remove(0));
                }
                BadgePartOnMyBadge badgePartOnMyBadge = new BadgePartOnMyBadge(CustomBadgeDao.getBadgePartFromPosition(infoBytes[0], BadgePartType.PATTERN).name, colors);
                // Offsets are stored shifted by 50, so byte 70 gives x 20; byte -56 gives -106,
                // which clamps to -50.
                badgePartOnMyBadge.x = clamp(infoBytes[1] - 50, -50, 50);
                badgePartOnMyBadge.y = clamp(infoBytes[2] - 50, -50, 50);
                badgePartOnMyBadge.scale = clamp((int) infoBytes[3], 1, 100);
                badgePartOnMyBadge.flipped = infoBytes[4] == 1;
                result.put(badgePartType, badgePartOnMyBadge);
                Log.i("smok2", "pattern " + CustomBadgeDao.getBadgePartFromPosition(infoBytes[0], BadgePartType.PATTERN).name);
            } else {
                List<Integer> colors = new ArrayList<>();
                for (int i = 0; i < badgePartType.getColorsNum(); i++) {
                    colors.add(shapeColorsList.remove(0));
                }
                // The shape keeps only its name and colors; its position, scale and flip take the
                // two-argument constructor's defaults.
                result.put(badgePartType, new BadgePartOnMyBadge(CustomBadgeDao.getBadgePartFromPosition(infoBytes[5], BadgePartType.SHAPE).name, colors));
                Log.i("smok2", "shape " + CustomBadgeDao.getBadgePartFromPosition(infoBytes[5], BadgePartType.SHAPE).name);
            }
        }

        return result;
    }

    public static List<Integer> longToBadgeColors(byte[] value) {
        List<Integer> result = new ArrayList<Integer>();

        for (byte b : value) {
            // Zero bytes are not skipped, so the three zero padding bytes after five stored colors
            // decode as extra palette-0 colors that are never taken.
            if (b != EMPTY_VALUE) {
                // bytes hold unsigned palette indexes
                int index = b;
                // Maps the signed byte back to 0..255; for example, -2 becomes 254.
                if (index < 0) {
                    index += 256;
                }
                result.add(ColorPickerAdapter.getPaletteColor(index));
            }
        }

        return result;
    }


    /**
     * Writes one palette index byte per color of the part, or getColorsNum() EMPTY_VALUE bytes if
     * the part is absent, then zero-fills up to eight bytes. A present part with null colors gives
     * all zeros, and more than eight colors would overrun the array.
     */
    public long badgeColorsToLong(BadgePartType badgePartType) {
        byte[] result = new byte[8];
        int i = 0;
        BadgePartOnMyBadge badgePartOnMyBadge = badgePartsOnMyBadge.get(badgePartType);
        if (badgePartOnMyBadge != null) {
            if (badgePartOnMyBadge.colors != null) {
                for (int color : badgePartOnMyBadge.colors) {
                    result[i++] = ColorPickerAdapter.indexOfPaletteColor(color);
                }
            }
        } else {
            for (int j = 0; j < badgePartType.getColorsNum(); j++) {
                result[i++] = EMPTY_VALUE;
            }
        }

        while (i < 8) {
            result[i++] = 0;
        }

        return LongBytes.bytesToLong(result);
    }

    /**
     * In BadgePartType order, each present part writes its BadgePart index, and PATTERN also
     * writes x+50, y+50, scale and flip; an absent part writes one EMPTY_VALUE byte. With both
     * parts present, bytes 0 to 5 are filled and bytes 6 and 7 stay zero.
     */
    public long badgeInfosToLong() {
        int i = 0;
        byte[] result = new byte[8];
        for (BadgePartType badgePartType : BadgePartType.values()) {
            BadgePartOnMyBadge baddgePartOnMyBadge = badgePartsOnMyBadge.get(badgePartType);
            if (baddgePartOnMyBadge != null) {
                result[i++] = (byte) (baddgePartOnMyBadge.getBadgePart().index);

                // the pattern also stores its position, scale and flip state
                if (badgePartType == BadgePartType.PATTERN) {
                    Log.i("smok2", "badgeInfosToLong " + "x  " + baddgePartOnMyBadge.x + " y " + baddgePartOnMyBadge.y + " scale " + baddgePartOnMyBadge.scale);
                    result[i++] = (byte) (baddgePartOnMyBadge.x + 50);
                    result[i++] = (byte) (baddgePartOnMyBadge.y + 50);
                    result[i++] = (byte) baddgePartOnMyBadge.scale;
                    result[i++] = (byte) (baddgePartOnMyBadge.flipped ? 1 : 0);
                }
            } else {
                result[i++] = EMPTY_VALUE;
            }
        }
        return LongBytes.bytesToLong(result);
    }
}
