/*
 * Holds a fixed, ordered catalog of kit part options, built once when the class loads and keyed by
 * each option's label. The static block collects the background, collar, pattern and sponsor
 * options into a list, then registers them in that order. Because of that, lookups by type return
 * options in the order they were added. getPartsOfType filters the catalog by type, getPartAtIndex
 * picks a position within that filtered list, and getPartByKey looks up a single option by label.
 */
package app.kit;

import com.solvenix.smoqgames24.kitcreator.KitPartType;
import com.smoqgames.belvelin24.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class KitPartRegistry {

    /**
     * Insertion order is kept, and that order gives each option its position within its type; an
     * unordered map could reorder getPartsOfType results and change what getPartAtIndex returns.
     */
    private static Map<String, KitPartOption> kitParts = new LinkedHashMap<>();

    static {
        // Collects 60 options in total: one background, three collars, seventeen patterns for each
        // of the three pattern layers, and five sponsors.
        List<KitPartOption> tempList = new ArrayList<>();

        tempList.add(new KitPartOption(0, "BACKGROUND", KitPartType.BACKGROUND, new ArrayList<Integer>( Arrays.asList(R.drawable.kit_background))));


        tempList.add(new KitPartOption(0, "COLLAR1", KitPartType.COLLAR, new ArrayList<Integer>(Arrays.asList(R.drawable.collar1_inside,R.drawable.collar1_outside, R.drawable.collar1_obw))));
        tempList.add(new KitPartOption(1, "COLLAR2", KitPartType.COLLAR, new ArrayList<Integer>(Arrays.asList(R.drawable.collar2_inside,R.drawable.collar2_outside, R.drawable.collar2_obw))));
        tempList.add(new KitPartOption(2, "COLLAR3", KitPartType.COLLAR, new ArrayList<Integer>(Arrays.asList(R.drawable.collar3_inside,R.drawable.collar3_outside, R.drawable.collar3_obw))));

        // one set of patterns per pattern layer, keys suffixed _1 to _3
        for(int j = 0; j<3;) {
            KitPartType kitPartType = j == 0 ? KitPartType.PATTERN : j == 1 ? KitPartType.PATTERN2 : KitPartType.PATTERN3;
            // j is incremented after the type is chosen and before the strings are built, so j ==
            // 0 gives PATTERN with suffix _1, j == 1 gives PATTERN2 with _2, and j == 2 gives
            // PATTERN3 with _3. The loop header has no update step, so this line is what ends the
            // loop.
            j++;

            // The same drawables are reused on all three layers; only the type and the suffix of
            // the name string change between passes.
            tempList.add(new KitPartOption(0, "PATTERN1_" + j, kitPartType, new ArrayList<Integer>( Arrays.asList(R.drawable.new_pattern1))));
            tempList.add(new KitPartOption(1, "PATTERN2_" + j, kitPartType, new ArrayList<Integer>( Arrays.asList(R.drawable.new_pattern2))));
            tempList.add(new KitPartOption(2, "PATTERN3_" + j, kitPartType, new ArrayList<Integer>( Arrays.asList(R.drawable.new_pattern3))));
            tempList.add(new KitPartOption(3, "PATTERN4_" + j, kitPartType, new ArrayList<Integer>( Arrays.asList(R.drawable.new_pattern4))));
            tempList.add(new KitPartOption(4, "PATTERN5_" + j, kitPartType, new ArrayList<Integer>( Arrays.asList(R.drawable.new_pattern5))));
            tempList.add(new KitPartOption(5, "PATTERN6_" + j, kitPartType, new ArrayList<Integer>( Arrays.asList(R.drawable.new_pattern6))));

            tempList.add(new KitPartOption(6, "PATTERN7_" + j, kitPartType, new ArrayList<Integer>( Arrays.asList(R.drawable.pattern1))));
            tempList.add(new KitPartOption(7, "PATTERN8_" + j, kitPartType, new ArrayList<Integer>( Arrays.asList(R.drawable.pattern2))));
            tempList.add(new KitPartOption(8, "PATTERN9_" + j, kitPartType, new ArrayList<Integer>( Arrays.asList(R.drawable.juve_middle))));
            tempList.add(new KitPartOption(9, "PATTERN10_" + j, kitPartType, new ArrayList<Integer>( Arrays.asList(R.drawable.sides))));
            tempList.add(new KitPartOption(10, "PATTERN11_" + j, kitPartType, new ArrayList<Integer>( Arrays.asList(R.drawable.side_bars))));

            tempList.add(new KitPartOption(11, "PATTERN12_" + j, kitPartType, new ArrayList<Integer>( Arrays.asList(R.drawable.croatian_pattern))));
            tempList.add(new KitPartOption(12, "PATTERN13_" + j, kitPartType, new ArrayList<Integer>( Arrays.asList(R.drawable.croatian_pattern2))));

            tempList.add(new KitPartOption(13, "PATTERN14_" + j, kitPartType, new ArrayList<Integer>( Arrays.asList(R.drawable.kit_part_gradient))));
            tempList.add(new KitPartOption(14, "PATTERN15_" + j, kitPartType, new ArrayList<Integer>( Arrays.asList(R.drawable.middle_stripe))));
            tempList.add(new KitPartOption(15, "PATTERN16_" + j, kitPartType, new ArrayList<Integer>( Arrays.asList(R.drawable.stripes2))));
            tempList.add(new KitPartOption(16, "PATTERN17_" + j, kitPartType, new ArrayList<Integer>( Arrays.asList(R.drawable.rekawki))));
        }

        tempList.add(new KitPartOption(0, "SPONSOR1", KitPartType.SPONSOR, new ArrayList<Integer>(Arrays.asList(R.drawable.about_menu))));
        tempList.add(new KitPartOption(1, "SPONSOR2", KitPartType.SPONSOR, new ArrayList<Integer>(Arrays.asList(R.drawable.fut_champions_menu))));
        tempList.add(new KitPartOption(2, "SPONSOR3", KitPartType.SPONSOR, new ArrayList<Integer>(Arrays.asList(R.drawable.splash))));
        tempList.add(new KitPartOption(3, "SPONSOR4", KitPartType.SPONSOR, new ArrayList<Integer>(Arrays.asList(R.drawable.insta_icon))));
        tempList.add(new KitPartOption(4, "SPONSOR5", KitPartType.SPONSOR, new ArrayList<Integer>(Arrays.asList(R.drawable.doge_sponsor))));

        // Registration follows list order: background, collars, each pattern layer in turn, then
        // sponsors.
        for(KitPartOption kitPartOption : tempList) {
            register(kitPartOption.label, kitPartOption);
        }
    }

    private static void register(String key, KitPartOption part) {
        // A repeated label throws during class initialization, so a duplicate fails on first use
        // of the class instead of silently replacing an earlier option.
        if(kitParts.containsKey(key)) {
            throw new RuntimeException("powielony klucz:"+key);
        }
        kitParts.put(key, part);
    }

    public static List<KitPartOption> getPartsOfType(KitPartType type) {
        // Builds a new list on every call by scanning all options, so callers may change the
        // result without affecting the registry. Within a type the order is registration order:
        // COLLAR gives the options built as COLLAR1, COLLAR2, then COLLAR3.
        List<KitPartOption> partOptions = new ArrayList<>();
        for(KitPartOption o : kitParts.values()) {
            if(o.getPartType() == type) {
                partOptions.add(o);
            }
        }
        return partOptions;
    }

    public static KitPartOption getPartByKey(String key) {
        // Returns null for a key that was never registered.
        return kitParts.get(key);
    }

    public static KitPartOption getPartAtIndex(int index, KitPartType type) {
        // Rebuilds the filtered list on each call, so looping over indexes with this method
        // rescans the whole catalog every time.
        List<KitPartOption> parts = getPartsOfType(type);
        // An index at or past the end returns null, for example index 3 for COLLAR, which has
        // three options. A negative index is not checked and makes get throw.
        if(parts.size()>index) {
            return parts.get(index);
        } else {
            return null;
        }
    }
}
