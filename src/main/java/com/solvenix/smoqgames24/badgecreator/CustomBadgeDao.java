/*
 * Holds a fixed, process-wide catalogue of badge parts. Each part is a named entry with a type
 * (shape or pattern), an index and a list of drawable resource IDs. The static initializer builds
 * every entry once, in a set order, and registers it under its name in an insertion-ordered map,
 * so no setup call is needed before the lookup methods. Callers then fetch a part by name, by its
 * position among parts of one type, or as whole lists, and every list method walks the map in that
 * same registration order. The map is written only during class initialization and is only read
 * afterwards.
 */
package com.solvenix.smoqgames24.badgecreator;

import androidx.annotation.Keep;

import com.smoqgames.belvelin24.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The AndroidX Keep annotation tells code shrinking to retain this class instead of stripping or
 * renaming it. Every member is static, so there is no instance state and everything is reached
 * through the class itself.
 */
@Keep
public class CustomBadgeDao {

    /**
     * Name-to-part registry. A LinkedHashMap keeps entries in the order they were put, which keeps
     * positions from getFilteredBadgeParts stable: all 18 shapes come first, then the 54 patterns,
     * each group in the order of the initializer below.
     */
    private static Map<String, BadgePart> badgeParts;

    /**
     * Each name constant holds a string equal to its own identifier, and those strings are the map
     * keys, so getBadgePart(SHAPE3) and getBadgePart("SHAPE3") find the same entry.
     */
    public static final String SHAPE1 = "SHAPE1";
    public static final String SHAPE2 = "SHAPE2";
    public static final String SHAPE3 = "SHAPE3";
    public static final String SHAPE4 = "SHAPE4";
    public static final String SHAPE5 = "SHAPE5";
    public static final String SHAPE6 = "SHAPE6";
    public static final String SHAPE7 = "SHAPE7";
    public static final String SHAPE8 = "SHAPE8";
    public static final String SHAPE9 = "SHAPE9";
    public static final String SHAPE10 = "SHAPE10";
    public static final String SHAPE11 = "SHAPE11";
    public static final String SHAPE12 = "SHAPE12";
    public static final String SHAPE13 = "SHAPE13";
    public static final String SHAPE14 = "SHAPE14";
    public static final String SHAPE15 = "SHAPE15";

    /**
     * Pattern keys follow the same rule as the shape keys, and a key only reaches the map if some
     * entry in the initializer uses it.
     */
    public static final String PATTERN1 = "PATTERN1";
    public static final String PATTERN2 = "PATTERN2";
    public static final String PATTERN3 = "PATTERN3";
    public static final String PATTERN4 = "PATTERN4";
    public static final String PATTERN5 = "PATTERN5";
    public static final String PATTERN6 = "PATTERN6";
    public static final String PATTERN7 = "PATTERN7";
    public static final String PATTERN8 = "PATTERN8";
    public static final String PATTERN9 = "PATTERN9";
    public static final String PATTERN10 = "PATTERN10";
    public static final String PATTERN11 = "PATTERN11";
    public static final String PATTERN12 = "PATTERN12";
    public static final String PATTERN13 = "PATTERN13";
    public static final String PATTERN14 = "PATTERN14";
    public static final String PATTERN15 = "PATTERN15";
    public static final String PATTERN16 = "PATTERN16";
    public static final String PATTERN17 = "PATTERN17";
    public static final String PATTERN18 = "PATTERN18";
    public static final String PATTERN19 = "PATTERN19";
    public static final String PATTERN20 = "PATTERN20";
    public static final String PATTERN21 = "PATTERN21";
    public static final String PATTERN22 = "PATTERN22";
    public static final String PATTERN23 = "PATTERN23";
    public static final String PATTERN24 = "PATTERN24";
    public static final String PATTERN25 = "PATTERN25";
    public static final String PATTERN26 = "PATTERN26";
    public static final String PATTERN27 = "PATTERN27";
    public static final String PATTERN28 = "PATTERN28";
    public static final String PATTERN29= "PATTERN29";
    public static final String PATTERN30 = "PATTERN30";
    public static final String PATTERN31 = "PATTERN31";
    public static final String PATTERN32 = "PATTERN32";
    public static final String PATTERN33 = "PATTERN33";
    public static final String PATTERN34 = "PATTERN34";
    public static final String PATTERN35 = "PATTERN35";
    public static final String PATTERN36 = "PATTERN36";
    public static final String PATTERN37 = "PATTERN37";
    public static final String PATTERN38 = "PATTERN38";
    public static final String PATTERN39 = "PATTERN39";
    public static final String PATTERN40 = "PATTERN40";
    public static final String PATTERN41 = "PATTERN41";
    public static final String PATTERN42 = "PATTERN42";
    public static final String PATTERN43 = "PATTERN43";
    public static final String PATTERN44 = "PATTERN44";
    public static final String PATTERN45 = "PATTERN45";
    public static final String PATTERN46 = "PATTERN46";
    public static final String PATTERN47 = "PATTERN47";
    public static final String PATTERN48 = "PATTERN48";
    public static final String PATTERN49 = "PATTERN49";
    public static final String PATTERN50 = "PATTERN50";

    static {
        // Created before any part is added, since addBadgePart reads and writes this map directly.
        badgeParts = new LinkedHashMap<>();

        // Parts are gathered in a local list first and registered in one loop afterwards, so the
        // order of the add calls here becomes the map's iteration order.
        List<BadgePart> list = new ArrayList<>();

        // The first constructor argument counts up from 0 within each type, in list order, so it
        // equals the position at which getBadgePartFromPosition returns that part. Inserting or
        // reordering an entry means renumbering the ones after it of the same type. Each drawable
        // list is copied into a new ArrayList, so it is resizable, unlike the fixed-size view that
        // Arrays.asList returns.
        list.add(new BadgePart(0, SHAPE1, BadgePartType.SHAPE, new ArrayList<>(Arrays.asList(
                R.drawable.badge_part1_1,
                R.drawable.badge_part1_2,
                R.drawable.badge_part1_3))));

        list.add(new BadgePart(1, SHAPE2, BadgePartType.SHAPE, new ArrayList<>(Arrays.asList(
                R.drawable.badge_part2_1,
                R.drawable.badge_part2_2,
                R.drawable.badge_part2_3,
                R.drawable.badge_part2_4,
                R.drawable.badge_part2_5))));

        list.add(new BadgePart(2, SHAPE3, BadgePartType.SHAPE, new ArrayList<>(Arrays.asList(
                R.drawable.badge_part4_1,
                R.drawable.badge_part4_2,
                R.drawable.badge_part4_3,
                R.drawable.badge_part4_4))));

        list.add(new BadgePart(3, SHAPE4, BadgePartType.SHAPE, new ArrayList<>(Arrays.asList(
                R.drawable.badge_part5_1,
                R.drawable.badge_part5_2,
                R.drawable.badge_part5_3,
                R.drawable.badge_part5_4))));

        // Resource IDs keep the order written, so in this part's list the drawable numbered 2 sits
        // at index 0 and the one numbered 1 at index 1.
        list.add(new BadgePart(4, SHAPE5, BadgePartType.SHAPE, new ArrayList<>(Arrays.asList(
                R.drawable.badge_part6_2,
                R.drawable.badge_part6_1))));

        list.add(new BadgePart(5, SHAPE6, BadgePartType.SHAPE, new ArrayList<>(Arrays.asList(
                R.drawable.badge_part7_1,
                R.drawable.badge_part7_2,
                R.drawable.badge_part7_3))));

        list.add(new BadgePart(6, SHAPE7, BadgePartType.SHAPE, new ArrayList<>(Arrays.asList(
                R.drawable.badge_part8_1,
                R.drawable.badge_part8_2,
                R.drawable.badge_part8_3))));

        list.add(new BadgePart(7, SHAPE8, BadgePartType.SHAPE, new ArrayList<>(Arrays.asList(
                R.drawable.badge_part9_1,
                R.drawable.badge_part9_2,
                R.drawable.badge_part9_3,
                R.drawable.badge_part9_4))));

        list.add(new BadgePart(8, SHAPE9, BadgePartType.SHAPE, new ArrayList<>(Arrays.asList(
                R.drawable.badge_part10_1,
                R.drawable.badge_part10_2,
                R.drawable.badge_part10_3))));

        list.add(new BadgePart(9, SHAPE10, BadgePartType.SHAPE, new ArrayList<>(Arrays.asList(
                R.drawable.badge_part11_1,
                R.drawable.badge_part11_2,
                R.drawable.badge_part11_3))));

        list.add(new BadgePart(10, SHAPE11, BadgePartType.SHAPE, new ArrayList<>(Arrays.asList(
                R.drawable.badge_part13_1,
                R.drawable.badge_part13_2,
                R.drawable.badge_part13_3,
                R.drawable.badge_part13_4,
                R.drawable.badge_part13_5))));

        list.add(new BadgePart(11, SHAPE12, BadgePartType.SHAPE, new ArrayList<>(Arrays.asList(
                R.drawable.badge_part_14_1,
                R.drawable.badge_part_14_2))));

        list.add(new BadgePart(12, SHAPE13, BadgePartType.SHAPE, new ArrayList<>(Arrays.asList(
                R.drawable.badge_part15_1,
                R.drawable.badge_part15_2))));

        list.add(new BadgePart(13, SHAPE14, BadgePartType.SHAPE, new ArrayList<>(Arrays.asList(
                R.drawable.badge_part16_1,
                R.drawable.badge_part16_2,
                R.drawable.badge_part16_3,
                R.drawable.badge_part16_4,
                R.drawable.badge_part16_5))));

        list.add(new BadgePart(14, SHAPE15, BadgePartType.SHAPE, new ArrayList<>(Arrays.asList(
                R.drawable.badge_part17_2,
                R.drawable.badge_part17_1))));

        // From here on, shape names are literal strings with no matching constant. They still
        // become keys the same way, so lookups must spell them exactly, for example "SHAPE16".
        list.add(new BadgePart(15, "SHAPE16", BadgePartType.SHAPE, new ArrayList<>(Arrays.asList(
                R.drawable.badge_part18_1,
                R.drawable.badge_part18_2,
                R.drawable.badge_part18_3,
                R.drawable.badge_part18_4,
                R.drawable.badge_part18_5))));

        list.add(new BadgePart(16, "SHAPE17", BadgePartType.SHAPE, new ArrayList<>(Arrays.asList(
                R.drawable.badge_part19_1,
                R.drawable.badge_part19_2,
                R.drawable.badge_part19_3,
                R.drawable.badge_part19_4))));

        list.add(new BadgePart(17, "SHAPE18", BadgePartType.SHAPE, new ArrayList<>(Arrays.asList(
                R.drawable.badge_part20_1,
                R.drawable.badge_part20_2,
                R.drawable.badge_part20_3))));

        // Pattern indices restart at 0 because getBadgePartFromPosition counts positions within
        // one type only. PATTERN1 is position 0 of the pattern list even though it is the
        // nineteenth entry in the map.
        list.add(new BadgePart(0, PATTERN1, BadgePartType.PATTERN, new ArrayList<>(Arrays.asList(
                R.drawable.badge_icon1_1,
                R.drawable.badge_icon1_2,
                R.drawable.badge_icon1_3,
                R.drawable.badge_icon1_4))));

        list.add(new BadgePart(1, PATTERN2, BadgePartType.PATTERN,
                new ArrayList<>(Arrays.asList(R.drawable.badge_icon2_1, R.drawable.badge_icon2_2))));

        list.add(new BadgePart(2, PATTERN3, BadgePartType.PATTERN, new ArrayList<>(Arrays.asList(
                R.drawable.badge_icon5_1,
                R.drawable.badge_icon5_2))));

        list.add(new BadgePart(3, PATTERN4, BadgePartType.PATTERN,
                new ArrayList<>(Arrays.asList(R.drawable.badge_icon6_1, R.drawable.badge_icon6_2))));

        list.add(new BadgePart(4, PATTERN5, BadgePartType.PATTERN,
                new ArrayList<>(Arrays.asList(R.drawable.badge_icon7_1, R.drawable.badge_icon7_2))));

        list.add(new BadgePart(5, PATTERN6, BadgePartType.PATTERN,
                new ArrayList<>(Arrays.asList(R.drawable.badge_icon10_1, R.drawable.badge_icon10_2))));

        list.add(new BadgePart(6, PATTERN7, BadgePartType.PATTERN,
                new ArrayList<>(Arrays.asList(R.drawable.badge_icon11_1, R.drawable.badge_icon11_2))));

        list.add(new BadgePart(7, PATTERN8, BadgePartType.PATTERN, new ArrayList<>(Arrays.asList(
                R.drawable.badge_icon12_1,
                R.drawable.badge_icon12_2,
                R.drawable.badge_icon12_3))));

        list.add(new BadgePart(8, PATTERN9, BadgePartType.PATTERN, new ArrayList<>(Arrays.asList(
                R.drawable.badge_icon13_1,
                R.drawable.badge_icon13_2,
                R.drawable.badge_icon13_3))));

        // A part may carry a single drawable, and list sizes in this catalogue range from one to
        // five.
        list.add(new BadgePart(9, PATTERN10, BadgePartType.PATTERN,
                new ArrayList<>(Arrays.asList(R.drawable.badge_icon_14))));

        list.add(new BadgePart(10, PATTERN11, BadgePartType.PATTERN,
                new ArrayList<>(Arrays.asList(R.drawable.badge_icon15_1, R.drawable.badge_icon15_2))));

        list.add(new BadgePart(11, PATTERN12, BadgePartType.PATTERN, new ArrayList<>(Arrays.asList(
                R.drawable.badge_icon16_1,
                R.drawable.badge_icon16_2,
                R.drawable.badge_icon16_3))));

        list.add(new BadgePart(12, PATTERN13, BadgePartType.PATTERN,
                new ArrayList<>(Arrays.asList(R.drawable.badge_icon17_1))));

        list.add(new BadgePart(13, PATTERN14, BadgePartType.PATTERN,
                new ArrayList<>(Arrays.asList(R.drawable.badge_icon18_1))));

        list.add(new BadgePart(14, PATTERN15, BadgePartType.PATTERN,
                new ArrayList<>(Arrays.asList(R.drawable.badge_icon19))));

        list.add(new BadgePart(15, PATTERN16, BadgePartType.PATTERN,
                new ArrayList<>(Arrays.asList(R.drawable.badge_icon20))));

        list.add(new BadgePart(16, PATTERN17, BadgePartType.PATTERN,
                new ArrayList<>(Arrays.asList(R.drawable.badge_icon21))));

        list.add(new BadgePart(17, PATTERN18, BadgePartType.PATTERN,
                new ArrayList<>(Arrays.asList(R.drawable.badge_icon22))));

        list.add(new BadgePart(18, PATTERN19, BadgePartType.PATTERN,
                new ArrayList<>(Arrays.asList(R.drawable.badge_icon23_1, R.drawable.badge_icon23_2))));

        list.add(new BadgePart(19, PATTERN20, BadgePartType.PATTERN,
                new ArrayList<>(Arrays.asList(R.drawable.badge_icon24))));

        list.add(new BadgePart(20, PATTERN21, BadgePartType.PATTERN,
                new ArrayList<>(Arrays.asList(R.drawable.badge_icon25))));

        list.add(new BadgePart(21, PATTERN22, BadgePartType.PATTERN, new ArrayList<>(Arrays.asList(
                R.drawable.badge_icon26_1,
                R.drawable.badge_icon26_2))));

        list.add(new BadgePart(22, PATTERN23, BadgePartType.PATTERN,
                new ArrayList<>(Arrays.asList(R.drawable.badge_icon27))));

        list.add(new BadgePart(23, PATTERN24, BadgePartType.PATTERN,
                new ArrayList<>(Arrays.asList(R.drawable.badge_icon28))));

        list.add(new BadgePart(24, PATTERN25, BadgePartType.PATTERN,
                new ArrayList<>(Arrays.asList(R.drawable.badge_icon29))));

        list.add(new BadgePart(25, PATTERN26, BadgePartType.PATTERN,
                new ArrayList<>(Arrays.asList(R.drawable.badge_icon30))));

        list.add(new BadgePart(26, PATTERN27, BadgePartType.PATTERN, new ArrayList<>(Arrays.asList(
                R.drawable.badge_icon31_1,
                R.drawable.badge_icon31_2))));

        list.add(new BadgePart(27, PATTERN28, BadgePartType.PATTERN,
                new ArrayList<>(Arrays.asList(R.drawable.badge_icon32))));

        list.add(new BadgePart(28, PATTERN29, BadgePartType.PATTERN,
                new ArrayList<>(Arrays.asList(R.drawable.badge_icon33))));

        list.add(new BadgePart(29, PATTERN31, BadgePartType.PATTERN,
                new ArrayList<>(Arrays.asList(R.drawable.badge_icon34))));

        list.add(new BadgePart(30, PATTERN32, BadgePartType.PATTERN,
                new ArrayList<>(Arrays.asList(R.drawable.badge_icon35))));

        list.add(new BadgePart(31, PATTERN33, BadgePartType.PATTERN, new ArrayList<>(Arrays.asList(
                R.drawable.badge_icon36_1,
                R.drawable.badge_icon36_2,
                R.drawable.badge_icon36_3))));

        list.add(new BadgePart(32, PATTERN34, BadgePartType.PATTERN,
                new ArrayList<>(Arrays.asList(R.drawable.badge_icon37))));

        list.add(new BadgePart(33, PATTERN35, BadgePartType.PATTERN, new ArrayList<>(Arrays.asList(
                R.drawable.badge_icon38_1,
                R.drawable.badge_icon38_2))));

        list.add(new BadgePart(34, PATTERN36, BadgePartType.PATTERN, new ArrayList<>(Arrays.asList(
                R.drawable.badge_icon39_1,
                R.drawable.badge_icon39_2))));

        list.add(new BadgePart(35, PATTERN37, BadgePartType.PATTERN,
                new ArrayList<>(Arrays.asList(R.drawable.badge_icon40))));

        list.add(new BadgePart(36, PATTERN38, BadgePartType.PATTERN,
                new ArrayList<>(Arrays.asList(R.drawable.badge_icon41))));

        list.add(new BadgePart(37, PATTERN39, BadgePartType.PATTERN, new ArrayList<>(Arrays.asList(
                R.drawable.badge_icon41_1,
                R.drawable.badge_icon41_2,
                R.drawable.badge_icon41_3))));

        list.add(new BadgePart(38, PATTERN40, BadgePartType.PATTERN, new ArrayList<>(Arrays.asList(
                R.drawable.badge_icon42_1,
                R.drawable.badge_icon42_2,
                R.drawable.badge_icon42_3))));

        list.add(new BadgePart(39, PATTERN41, BadgePartType.PATTERN, new ArrayList<>(Arrays.asList(
                R.drawable.badge_icon43_1,
                R.drawable.badge_icon43_2))));

        list.add(new BadgePart(40, PATTERN42, BadgePartType.PATTERN,
                new ArrayList<>(Arrays.asList(R.drawable.badge_icon44))));

        list.add(new BadgePart(41, PATTERN43, BadgePartType.PATTERN,
                new ArrayList<>(Arrays.asList(R.drawable.badge_icon45))));

        list.add(new BadgePart(42, PATTERN44, BadgePartType.PATTERN, new ArrayList<>(Arrays.asList(
                R.drawable.badge_icon46_1,
                R.drawable.badge_icon46_2))));

        list.add(new BadgePart(43, PATTERN45, BadgePartType.PATTERN, new ArrayList<>(Arrays.asList(
                R.drawable.badge_icon47_1,
                R.drawable.badge_icon47_2))));

        list.add(new BadgePart(44, PATTERN46, BadgePartType.PATTERN, new ArrayList<>(Arrays.asList(
                R.drawable.badge_icon48_1,
                R.drawable.badge_icon48_2,
                R.drawable.badge_icon48_3))));

        list.add(new BadgePart(45, PATTERN47, BadgePartType.PATTERN,
                new ArrayList<>(Arrays.asList(R.drawable.badge_icon49))));

        list.add(new BadgePart(46, PATTERN48, BadgePartType.PATTERN,
                new ArrayList<>(Arrays.asList(R.drawable.badge_icon50))));

        list.add(new BadgePart(47, PATTERN49, BadgePartType.PATTERN, new ArrayList<>(Arrays.asList(
                R.drawable.badge_icon51_1,
                R.drawable.badge_icon51_2,
                R.drawable.badge_icon51_3))));

        list.add(new BadgePart(48, PATTERN50, BadgePartType.PATTERN, new ArrayList<>(Arrays.asList(
                R.drawable.badge_icon52_1,
                R.drawable.badge_icon52_2,
                R.drawable.badge_icon52_3))));

        // Like the last shapes, patterns after PATTERN50 use literal names. They continue the
        // index sequence up to 53, the last pattern position.
        list.add(new BadgePart(49, "PATTERN51", BadgePartType.PATTERN, new ArrayList<>(Arrays.asList(
                R.drawable.badge_icon53_1,
                R.drawable.badge_icon53_2))));

        list.add(new BadgePart(50, "PATTERN52", BadgePartType.PATTERN,
                new ArrayList<>(Arrays.asList(R.drawable.badge_icon54))));

        list.add(new BadgePart(51, "PATTERN53", BadgePartType.PATTERN,
                new ArrayList<>(Arrays.asList(R.drawable.badge_icon55))));

        list.add(new BadgePart(52, "PATTERN54", BadgePartType.PATTERN,
                new ArrayList<>(Arrays.asList(R.drawable.badge_icon56))));

        list.add(new BadgePart(53, "PATTERN55", BadgePartType.PATTERN, new ArrayList<>(Arrays.asList(
                R.drawable.badge_icon57_1,
                R.drawable.badge_icon57_2,
                R.drawable.badge_icon57_3))));



        // Registration goes through addBadgePart, so a repeated name stops initialization instead
        // of overwriting an earlier part.
        for (BadgePart part : list) {
            // The key is whatever the part's name field holds at registration, so the map key
            // matches the part's own name at that moment.
            addBadgePart(part.name, part);
        }
    }

    /**
     * Rejects a second part under a key already present. Because this runs inside the static
     * initializer, the thrown RuntimeException surfaces as an ExceptionInInitializerError on first
     * use of the class, and later uses fail with NoClassDefFoundError. A duplicate name in the
     * list therefore makes the whole catalogue unusable rather than silently dropping an entry.
     */
    private static void addBadgePart(String key, BadgePart part) {
        if (badgeParts.containsKey(key)) {
            // The message ends with the offending key, which identifies the duplicated entry in
            // the list.
            throw new RuntimeException("powielony klucz:"+key);
        }
        badgeParts.put(key, part);
    }

    /**
     * Direct key lookup in the map. It returns null for a name that was never registered,
     * including a name that differs only in case, since String keys compare exactly.
     */
    public static BadgePart getBadgePart(String name) {
        return badgeParts.get(name);
    }

    /**
     * Returns the part at the given zero-based position among parts of one type, or null when the
     * position is past the end. For example, with 18 shapes, position 17 with SHAPE yields the
     * SHAPE18 entry and position 18 yields null. The position must not be negative, because -1
     * passes the size check and List.get then throws IndexOutOfBoundsException.
     */
    public static BadgePart getBadgePartFromPosition(int position, BadgePartType badgePartType) {
        // The filtered list is rebuilt on every call, so each lookup scans all 72 registered
        // entries.
        List<BadgePart> filteredBadgeParts = getFilteredBadgeParts(badgePartType);
        // Only the upper end is checked. A position equal to or beyond the count of parts of that
        // type gives null rather than an exception.
        if (filteredBadgeParts.size() > position) {
            return filteredBadgeParts.get(position);
        } else {
            return null;
        }
    }

    /**
     * Returns every registered part, shapes first and patterns after, in registration order. The
     * list is a fresh ArrayList, so adding to it or removing from it leaves the registry
     * untouched. The BadgePart objects in it are the same instances the map holds.
     */
    public static List<BadgePart> getBadgeParts() {
        return new ArrayList<>(badgeParts.values());
    }

    /**
     * Collects the parts whose type matches the argument and keeps registration order, so a part's
     * index in the result is its position for getBadgePartFromPosition. Types are compared by
     * reference with ==.
     */
    public static List<BadgePart> getFilteredBadgeParts(BadgePartType badgePartType) {
        List<BadgePart> filteredParts = new ArrayList<>();
        // Iterating values() of the LinkedHashMap yields parts in insertion order, which fixes
        // each part's position.
        for (BadgePart part : badgeParts.values()) {
            if (part.getBadgePartType() == badgePartType) {
                filteredParts.add(part);
            }
        }
        // A new list is returned on each call. When no part has the given type, it is empty, never
        // null.
        return filteredParts;
    }

}
