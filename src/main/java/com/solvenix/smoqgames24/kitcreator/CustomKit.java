/*
 * Holds one kit as a map from part type to the chosen part and its colours, and converts between
 * that map and two packed longs. getKitPartsOnMyKit decodes a parts long and a colors long into a
 * LinkedHashMap in enum order. kitPartsToLong and kitColorsToLong write the map back in the same
 * byte layout, which is fixed by the declaration order of KitPartType. The copy constructor builds
 * a new map with a new KitPartOnMyKit per entry, so editing the copy's parts or colour lists
 * leaves the original's untouched.
 */
package com.solvenix.smoqgames24.kitcreator;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.kit.ColorPickerAdapter;
import app.kit.KitPartOption;
import app.kit.KitPartRegistry;
import app.util.LongBytes;

@Keep
public class CustomKit {

    /**
     * Marks a part type that the kit does not have, in both packed longs.
     */
    public static final byte EMPTY_VALUE = -1;
    public int id;
    public Map<KitPartType, KitPartOnMyKit> kitPartsOnMyKit;

    public CustomKit(int id, Map<KitPartType, KitPartOnMyKit> kitPartsOnMyKit) {
        this.id = id;
        this.kitPartsOnMyKit = kitPartsOnMyKit;
    }

    public CustomKit(CustomKit customKit) {
        id = customKit.id;
        Map<KitPartType, KitPartOnMyKit> map = new LinkedHashMap<>();
        // Iterating the source's keys into a LinkedHashMap keeps the source map's iteration order
        // in the copy.
        for (KitPartType kpt : customKit.kitPartsOnMyKit.keySet()) {
            map.put(kpt, new KitPartOnMyKit(customKit.kitPartsOnMyKit.get(kpt)));
        }
        kitPartsOnMyKit = map;
    }

    /**
     * Parts long: one byte per part type in enum order, the part's index within its type or
     * EMPTY_VALUE. Colors long: getColorsNum palette indexes per part type in the same order.
     */
    public static Map<KitPartType, KitPartOnMyKit> getKitPartsOnMyKit(long parts, long colors) {
        // Both longs are split into eight bytes each; the part byte is read at the type's ordinal,
        // and the colour bytes are consumed in sequence.
        byte[] partBytes = LongBytes.longToBytes(parts);
        byte[] colorBytes = LongBytes.longToBytes(colors);

        Map<KitPartType, KitPartOnMyKit> result = new LinkedHashMap<>();
        int c = 0;
        for (KitPartType kitPartType : KitPartType.values()) {
            // With six types only bytes 0..5 of the parts long are read; bytes 6 and 7 are
            // ignored.
            byte index = partBytes[kitPartType.ordinal()];
            List<Integer> partColors = new ArrayList<>();
            // The colour cursor c advances for every type, even one whose part is EMPTY_VALUE, so
            // colour bytes stay aligned with kitColorsToLong; over all types that is 1+1+1+2+1+1 =
            // 7 of the 8 bytes.
            for (int i = 0; i < kitPartType.getColorsNum(); i++) {
                int paletteIndex = colorBytes[c++];
                // Bytes are signed, so adding 256 maps negative values back into 0..255: byte -1
                // becomes palette index 255, which is also how an EMPTY_VALUE colour byte is read.
                if (paletteIndex < 0) {
                    paletteIndex += 256;
                }
                partColors.add(ColorPickerAdapter.getPaletteColor(paletteIndex));
            }
            // A type whose byte is EMPTY_VALUE gets no entry at all, so callers see it as absent
            // rather than as a part with no colours.
            if (index != EMPTY_VALUE) {
                KitPartOption option = KitPartRegistry.getPartAtIndex(index, kitPartType);
                result.put(kitPartType, new KitPartOnMyKit(option.label, partColors));
            }
        }
        return result;
    }

    public long kitPartsToLong() {
        byte[] result = new byte[8];
        for (KitPartType kitPartType : KitPartType.values()) {
            KitPartOnMyKit part = kitPartsOnMyKit.get(kitPartType);
            // Types not in the map are written as EMPTY_VALUE; unused bytes 6 and 7 stay 0.
            result[kitPartType.ordinal()] = part != null ? (byte) part.getKitPart().id : EMPTY_VALUE;
        }
        return LongBytes.bytesToLong(result);
    }

    public long kitColorsToLong() {
        byte[] result = new byte[8];
        int c = 0;
        for (KitPartType kitPartType : KitPartType.values()) {
            KitPartOnMyKit part = kitPartsOnMyKit.get(kitPartType);
            for (int i = 0; i < kitPartType.getColorsNum(); i++) {
                // A colour slot gets EMPTY_VALUE when the type has no part, the part has no colour
                // list, or the list is shorter than getColorsNum; extra colours beyond
                // getColorsNum are not written.
                result[c++] = part != null && part.colors != null && i < part.colors.size()
                        ? ColorPickerAdapter.indexOfPaletteColor(part.colors.get(i)) : EMPTY_VALUE;
            }
        }
        return LongBytes.bytesToLong(result);
    }
}
