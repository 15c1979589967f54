/*
 * Creates, converts and draws custom badges, each a map from BadgePartType to one
 * BadgePartOnMyBadge. Badges come in from three packed longs (fromLongs, which falls back to a
 * random preset on failure), from a JSON string in the player's progress (fromProfile), or from
 * the list of 31 built-in presets (randomBadge). They go back out as JSON (toJson) or as three
 * longs (toStorageLongs). Drawing runs renderBadge, then renderBadgeParts, which sends each part
 * type to renderPartAt (directly for PATTERN, through renderPart for the rest) or to
 * clearPartViews when the badge lacks that type. All methods are static and share no state beyond
 * the views passed in, which must already hold every view id a part type lists.
 */
package app.badge;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.solvenix.smoqgames24.badgecreator.BadgePart;
import com.solvenix.smoqgames24.badgecreator.BadgePartOnMyBadge;
import com.solvenix.smoqgames24.badgecreator.BadgePartType;
import com.solvenix.smoqgames24.badgecreator.CustomBadge;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.smoqgames.belvelin24.R;

import app.game.MainActivity;
import app.json.JsonMapper;
import app.kit.ColorPickerAdapter;
import app.util.ListUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Has only static methods and no fields, so callers never need an instance and calls from any
 * screen see the same behaviour.
 */
public class BadgeFactory {

    /**
     * Uses a new JsonMapper for each call; fromProfile reads the same format back with a fresh
     * mapper as well.
     */
    public static String toJson(CustomBadge badge) {
        return new JsonMapper().toJson(badge);
    }

    /**
     * Rebuilds a badge from the three longs in the order toStorageLongs produces them: part info
     * first, then PATTERN colors, then SHAPE colors. Passing the two color longs the other way
     * round would still decode, but with the colors swapped between pattern and shape.
     */
    public static CustomBadge fromLongs(long badgeInfosToLong, long patternColors, long shapeColors) {
        CustomBadge customBadge;
        try {
            // The decoded badge always gets id 0, whatever id the badge had when it was packed.
            customBadge = new CustomBadge(0, CustomBadge.getBadgePartsOnMyBadge(badgeInfosToLong, patternColors, shapeColors));
        } catch (Exception e) {
            // The catch covers every Exception thrown while decoding. It is logged as a non-fatal
            // crash and replaced by a random preset, so a caller never sees a decoding error. The
            // fallback keeps that preset's own id, 0 to 30, not the 0 used on success.
            FirebaseCrashlytics.getInstance().recordException(e);
            customBadge = randomBadge();
        }
        return customBadge;
    }

    /**
     * Loads the badge stored as JSON in the player's progress and parses it into a CustomBadge.
     */
    public static CustomBadge fromProfile(MainActivity mainActivity) {
        String badgeJson = mainActivity.getProgress().getClanBadgeCreator();
        // Only null triggers the random fallback. A non-null string goes straight to fromJson with
        // no catch, so anything the parser throws reaches the caller, unlike in fromLongs.
        if (badgeJson != null) {
            JsonMapper jsonMapper = new JsonMapper();
            return jsonMapper.fromJson(badgeJson, CustomBadge.class);
        } else {
            // The random preset is only returned; this method does not write it into the progress,
            // so the next call with null stored may give a different badge.
            return randomBadge();
        }
    }

    /**
     * Rebuilds the full preset list on every call and passes it, with a new Random, to
     * ListUtils.randomItem to pick one entry.
     */
    public static CustomBadge randomBadge() {
        return ListUtils.randomItem(presetBadges(), new Random());
    }

    /**
     * Builds 31 hard-coded badges in a fixed order. Each has exactly one SHAPE and one PATTERN
     * entry with five palette colors apiece, and ids run from 0 to 30 by list position. Every call
     * allocates all 31 badges and their maps again, so the returned list and its badges are not
     * shared between callers.
     */
    private static List<CustomBadge> presetBadges() {
        List<CustomBadge> result = new ArrayList<>();

        // Counter for badge ids. The post-increment at each add gives the first preset 0 and the
        // last 30, matching list indices.
        int idx = 0;
        // Reassigned to a new HashMap before each preset, so no two badges are handed the same map
        // instance and filling one preset cannot change an earlier one.
        Map<BadgePartType, BadgePartOnMyBadge> parts;

        // A map holds one value per key, so a second put with the same BadgePartType would replace
        // the first instead of adding a part.
        parts = new HashMap<>();
        // Shape colors are palette entries looked up by index. At render time color i tints the
        // part's view i, and only for i below the number of images the part has.
        parts.put(BadgePartType.SHAPE, new BadgePartOnMyBadge("SHAPE5", Arrays.asList( ColorPickerAdapter.getPaletteColor(0),ColorPickerAdapter.getPaletteColor(94), ColorPickerAdapter.getPaletteColor(9),ColorPickerAdapter.getPaletteColor(6),ColorPickerAdapter.getPaletteColor(0))));
        // Every PATTERN entry in this list passes 0, 0, a number from 20 to 50 and false after its
        // colors. The same four-argument form is used throughout, and SHAPE entries never use it.
        parts.put(BadgePartType.PATTERN, new BadgePartOnMyBadge("PATTERN1", Arrays.asList( ColorPickerAdapter.getPaletteColor(0),ColorPickerAdapter.getPaletteColor(66), ColorPickerAdapter.getPaletteColor(66),ColorPickerAdapter.getPaletteColor(6),ColorPickerAdapter.getPaletteColor(0)), 0,0,30,false));
        // CustomBadge gets the current idx, then idx moves on, so inserting a preset in the middle
        // shifts the ids of all presets after it.
        result.add(new CustomBadge(idx++, parts));
        parts = new HashMap<>();
        parts.put(BadgePartType.SHAPE, new BadgePartOnMyBadge("SHAPE6", Arrays.asList( ColorPickerAdapter.getPaletteColor(0),ColorPickerAdapter.getPaletteColor(37), ColorPickerAdapter.getPaletteColor(6),ColorPickerAdapter.getPaletteColor(0),ColorPickerAdapter.getPaletteColor(0))));
        parts.put(BadgePartType.PATTERN, new BadgePartOnMyBadge("PATTERN7", Arrays.asList( ColorPickerAdapter.getPaletteColor(6),ColorPickerAdapter.getPaletteColor(66), ColorPickerAdapter.getPaletteColor(66),ColorPickerAdapter.getPaletteColor(6),ColorPickerAdapter.getPaletteColor(0)), 0,0,40,false));
        result.add(new CustomBadge(idx++, parts));
        parts = new HashMap<>();
        parts.put(BadgePartType.SHAPE, new BadgePartOnMyBadge("SHAPE9", Arrays.asList( ColorPickerAdapter.getPaletteColor(0),ColorPickerAdapter.getPaletteColor(37), ColorPickerAdapter.getPaletteColor(6),ColorPickerAdapter.getPaletteColor(0),ColorPickerAdapter.getPaletteColor(0))));
        parts.put(BadgePartType.PATTERN, new BadgePartOnMyBadge("PATTERN15", Arrays.asList( ColorPickerAdapter.getPaletteColor(6),ColorPickerAdapter.getPaletteColor(37), ColorPickerAdapter.getPaletteColor(0),ColorPickerAdapter.getPaletteColor(0),ColorPickerAdapter.getPaletteColor(0)), 0,0,35,false));
        result.add(new CustomBadge(idx++, parts));
        parts = new HashMap<>();
        parts.put(BadgePartType.SHAPE, new BadgePartOnMyBadge("SHAPE7", Arrays.asList( ColorPickerAdapter.getPaletteColor(0),ColorPickerAdapter.getPaletteColor(26), ColorPickerAdapter.getPaletteColor(6),ColorPickerAdapter.getPaletteColor(0),ColorPickerAdapter.getPaletteColor(0))));
        parts.put(BadgePartType.PATTERN, new BadgePartOnMyBadge("PATTERN16", Arrays.asList( ColorPickerAdapter.getPaletteColor(6),ColorPickerAdapter.getPaletteColor(37), ColorPickerAdapter.getPaletteColor(6),ColorPickerAdapter.getPaletteColor(0),ColorPickerAdapter.getPaletteColor(0)), 0,0,35,false));
        result.add(new CustomBadge(idx++, parts));

        // From here on, each shape color list starts or ends with a different mix of palette
        // entries. The structure is the same: one SHAPE, one PATTERN, then add.
        parts = new HashMap<>();
        parts.put(BadgePartType.SHAPE, new BadgePartOnMyBadge("SHAPE12", Arrays.asList( ColorPickerAdapter.getPaletteColor(6),ColorPickerAdapter.getPaletteColor(53),ColorPickerAdapter.getPaletteColor(0),ColorPickerAdapter.getPaletteColor(37), ColorPickerAdapter.getPaletteColor(0))));
        parts.put(BadgePartType.PATTERN, new BadgePartOnMyBadge("PATTERN6", Arrays.asList( ColorPickerAdapter.getPaletteColor(0),ColorPickerAdapter.getPaletteColor(6), ColorPickerAdapter.getPaletteColor(37),ColorPickerAdapter.getPaletteColor(0),ColorPickerAdapter.getPaletteColor(0)), 0,0,35,false));
        result.add(new CustomBadge(idx++, parts));
        parts = new HashMap<>();
        // Same shape name as the previous preset; only the colors and the pattern differ, so part
        // names may repeat across presets.
        parts.put(BadgePartType.SHAPE, new BadgePartOnMyBadge("SHAPE12", Arrays.asList( ColorPickerAdapter.getPaletteColor(6),ColorPickerAdapter.getPaletteColor(107),ColorPickerAdapter.getPaletteColor(0),ColorPickerAdapter.getPaletteColor(37), ColorPickerAdapter.getPaletteColor(0))));
        parts.put(BadgePartType.PATTERN, new BadgePartOnMyBadge("PATTERN7", Arrays.asList( ColorPickerAdapter.getPaletteColor(0),ColorPickerAdapter.getPaletteColor(6), ColorPickerAdapter.getPaletteColor(37),ColorPickerAdapter.getPaletteColor(0),ColorPickerAdapter.getPaletteColor(6)), 0,0,35,false));
        result.add(new CustomBadge(idx++, parts));
        parts = new HashMap<>();
        parts.put(BadgePartType.SHAPE, new BadgePartOnMyBadge("SHAPE10", Arrays.asList( ColorPickerAdapter.getPaletteColor(4),ColorPickerAdapter.getPaletteColor(80),ColorPickerAdapter.getPaletteColor(6),ColorPickerAdapter.getPaletteColor(6), ColorPickerAdapter.getPaletteColor(0))));
        parts.put(BadgePartType.PATTERN, new BadgePartOnMyBadge("PATTERN19", Arrays.asList( ColorPickerAdapter.getPaletteColor(0),ColorPickerAdapter.getPaletteColor(6), ColorPickerAdapter.getPaletteColor(37),ColorPickerAdapter.getPaletteColor(0),ColorPickerAdapter.getPaletteColor(6)), 0,0,40,false));
        result.add(new CustomBadge(idx++, parts));
        parts = new HashMap<>();
        parts.put(BadgePartType.SHAPE, new BadgePartOnMyBadge("SHAPE3", Arrays.asList( ColorPickerAdapter.getPaletteColor(0),ColorPickerAdapter.getPaletteColor(38),ColorPickerAdapter.getPaletteColor(38),ColorPickerAdapter.getPaletteColor(67), ColorPickerAdapter.getPaletteColor(0))));
        parts.put(BadgePartType.PATTERN, new BadgePartOnMyBadge("PATTERN24", Arrays.asList( ColorPickerAdapter.getPaletteColor(6),ColorPickerAdapter.getPaletteColor(0), ColorPickerAdapter.getPaletteColor(37),ColorPickerAdapter.getPaletteColor(0),ColorPickerAdapter.getPaletteColor(6)), 0,0,40,false));
        result.add(new CustomBadge(idx++, parts));
        parts = new HashMap<>();
        parts.put(BadgePartType.SHAPE, new BadgePartOnMyBadge("SHAPE2", Arrays.asList( ColorPickerAdapter.getPaletteColor(0),ColorPickerAdapter.getPaletteColor(38),ColorPickerAdapter.getPaletteColor(38),ColorPickerAdapter.getPaletteColor(67), ColorPickerAdapter.getPaletteColor(0))));
        parts.put(BadgePartType.PATTERN, new BadgePartOnMyBadge("PATTERN21", Arrays.asList( ColorPickerAdapter.getPaletteColor(6),ColorPickerAdapter.getPaletteColor(0), ColorPickerAdapter.getPaletteColor(37),ColorPickerAdapter.getPaletteColor(0),ColorPickerAdapter.getPaletteColor(6)), 0,0,35,false));
        result.add(new CustomBadge(idx++, parts));
        parts = new HashMap<>();
        parts.put(BadgePartType.SHAPE, new BadgePartOnMyBadge("SHAPE13", Arrays.asList( ColorPickerAdapter.getPaletteColor(0),ColorPickerAdapter.getPaletteColor(90),ColorPickerAdapter.getPaletteColor(38),ColorPickerAdapter.getPaletteColor(67), ColorPickerAdapter.getPaletteColor(0))));
        parts.put(BadgePartType.PATTERN, new BadgePartOnMyBadge("PATTERN22", Arrays.asList( ColorPickerAdapter.getPaletteColor(6),ColorPickerAdapter.getPaletteColor(0), ColorPickerAdapter.getPaletteColor(37),ColorPickerAdapter.getPaletteColor(0),ColorPickerAdapter.getPaletteColor(6)), 0,0,40,false));
        result.add(new CustomBadge(idx++, parts));
        parts = new HashMap<>();
        parts.put(BadgePartType.SHAPE, new BadgePartOnMyBadge("SHAPE8", Arrays.asList( ColorPickerAdapter.getPaletteColor(6),ColorPickerAdapter.getPaletteColor(0),ColorPickerAdapter.getPaletteColor(108),ColorPickerAdapter.getPaletteColor(37), ColorPickerAdapter.getPaletteColor(0))));
        // The pattern's number argument here is 20, the lowest in the list; 50 is the highest.
        parts.put(BadgePartType.PATTERN, new BadgePartOnMyBadge("PATTERN11", Arrays.asList( ColorPickerAdapter.getPaletteColor(6),ColorPickerAdapter.getPaletteColor(66), ColorPickerAdapter.getPaletteColor(37),ColorPickerAdapter.getPaletteColor(0),ColorPickerAdapter.getPaletteColor(6)), 0,0,20,false));
        result.add(new CustomBadge(idx++, parts));
        parts = new HashMap<>();
        parts.put(BadgePartType.SHAPE, new BadgePartOnMyBadge("SHAPE1", Arrays.asList( ColorPickerAdapter.getPaletteColor(6),ColorPickerAdapter.getPaletteColor(0),ColorPickerAdapter.getPaletteColor(108),ColorPickerAdapter.getPaletteColor(37), ColorPickerAdapter.getPaletteColor(0))));
        parts.put(BadgePartType.PATTERN, new BadgePartOnMyBadge("PATTERN4", Arrays.asList( ColorPickerAdapter.getPaletteColor(6),ColorPickerAdapter.getPaletteColor(66), ColorPickerAdapter.getPaletteColor(37),ColorPickerAdapter.getPaletteColor(0),ColorPickerAdapter.getPaletteColor(6)), 0,0,35,false));
        result.add(new CustomBadge(idx++, parts));
        parts = new HashMap<>();
        parts.put(BadgePartType.SHAPE, new BadgePartOnMyBadge("SHAPE13", Arrays.asList( ColorPickerAdapter.getPaletteColor(0),ColorPickerAdapter.getPaletteColor(6),ColorPickerAdapter.getPaletteColor(108),ColorPickerAdapter.getPaletteColor(37), ColorPickerAdapter.getPaletteColor(0))));
        parts.put(BadgePartType.PATTERN, new BadgePartOnMyBadge("PATTERN33", Arrays.asList( ColorPickerAdapter.getPaletteColor(6),ColorPickerAdapter.getPaletteColor(66), ColorPickerAdapter.getPaletteColor(37),ColorPickerAdapter.getPaletteColor(0),ColorPickerAdapter.getPaletteColor(6)), 0,0,50,false));
        result.add(new CustomBadge(idx++, parts));
        parts = new HashMap<>();
        parts.put(BadgePartType.SHAPE, new BadgePartOnMyBadge("SHAPE1", Arrays.asList( ColorPickerAdapter.getPaletteColor(0), ColorPickerAdapter.getPaletteColor(6),ColorPickerAdapter.getPaletteColor(108),ColorPickerAdapter.getPaletteColor(37),ColorPickerAdapter.getPaletteColor(0))));
        parts.put(BadgePartType.PATTERN, new BadgePartOnMyBadge("PATTERN5", Arrays.asList( ColorPickerAdapter.getPaletteColor(6), ColorPickerAdapter.getPaletteColor(66), ColorPickerAdapter.getPaletteColor(37), ColorPickerAdapter.getPaletteColor(0), ColorPickerAdapter.getPaletteColor(6)), 0,0,30,false));
        result.add(new CustomBadge(idx++, parts));
        parts = new HashMap<>();
        parts.put(BadgePartType.SHAPE, new BadgePartOnMyBadge("SHAPE3", Arrays.asList( ColorPickerAdapter.getPaletteColor(0),ColorPickerAdapter.getPaletteColor(108),ColorPickerAdapter.getPaletteColor(6),ColorPickerAdapter.getPaletteColor(108), ColorPickerAdapter.getPaletteColor(0))));
        parts.put(BadgePartType.PATTERN, new BadgePartOnMyBadge("PATTERN23", Arrays.asList( ColorPickerAdapter.getPaletteColor(0),ColorPickerAdapter.getPaletteColor(66), ColorPickerAdapter.getPaletteColor(37),ColorPickerAdapter.getPaletteColor(6),ColorPickerAdapter.getPaletteColor(6)), 0,0,35,false));
        result.add(new CustomBadge(idx++, parts));
        parts = new HashMap<>();
        parts.put(BadgePartType.SHAPE, new BadgePartOnMyBadge("SHAPE15", Arrays.asList( ColorPickerAdapter.getPaletteColor(6),ColorPickerAdapter.getPaletteColor(3),ColorPickerAdapter.getPaletteColor(6),ColorPickerAdapter.getPaletteColor(108), ColorPickerAdapter.getPaletteColor(0))));
        parts.put(BadgePartType.PATTERN, new BadgePartOnMyBadge("PATTERN29", Arrays.asList( ColorPickerAdapter.getPaletteColor(0),ColorPickerAdapter.getPaletteColor(66), ColorPickerAdapter.getPaletteColor(37),ColorPickerAdapter.getPaletteColor(6),ColorPickerAdapter.getPaletteColor(6)), 0,0,30,false));
        result.add(new CustomBadge(idx++, parts));
        parts = new HashMap<>();
        parts.put(BadgePartType.SHAPE, new BadgePartOnMyBadge("SHAPE6", Arrays.asList( ColorPickerAdapter.getPaletteColor(6),ColorPickerAdapter.getPaletteColor(0),ColorPickerAdapter.getPaletteColor(74),ColorPickerAdapter.getPaletteColor(108), ColorPickerAdapter.getPaletteColor(0))));
        parts.put(BadgePartType.PATTERN, new BadgePartOnMyBadge("PATTERN28", Arrays.asList( ColorPickerAdapter.getPaletteColor(6),ColorPickerAdapter.getPaletteColor(66), ColorPickerAdapter.getPaletteColor(37),ColorPickerAdapter.getPaletteColor(6),ColorPickerAdapter.getPaletteColor(6)), 0,0,30,false));
        result.add(new CustomBadge(idx++, parts));
        parts = new HashMap<>();
        parts.put(BadgePartType.SHAPE, new BadgePartOnMyBadge("SHAPE5", Arrays.asList( ColorPickerAdapter.getPaletteColor(6),ColorPickerAdapter.getPaletteColor(0),ColorPickerAdapter.getPaletteColor(74),ColorPickerAdapter.getPaletteColor(108), ColorPickerAdapter.getPaletteColor(0))));
        parts.put(BadgePartType.PATTERN, new BadgePartOnMyBadge("PATTERN10", Arrays.asList( ColorPickerAdapter.getPaletteColor(6),ColorPickerAdapter.getPaletteColor(66), ColorPickerAdapter.getPaletteColor(37),ColorPickerAdapter.getPaletteColor(6),ColorPickerAdapter.getPaletteColor(6)), 0,0,30,false));
        result.add(new CustomBadge(idx++, parts));
        parts = new HashMap<>();
        parts.put(BadgePartType.SHAPE, new BadgePartOnMyBadge("SHAPE2", Arrays.asList( ColorPickerAdapter.getPaletteColor(6),ColorPickerAdapter.getPaletteColor(0),ColorPickerAdapter.getPaletteColor(74),ColorPickerAdapter.getPaletteColor(108), ColorPickerAdapter.getPaletteColor(0))));
        parts.put(BadgePartType.PATTERN, new BadgePartOnMyBadge("PATTERN13", Arrays.asList( ColorPickerAdapter.getPaletteColor(4),ColorPickerAdapter.getPaletteColor(66), ColorPickerAdapter.getPaletteColor(37),ColorPickerAdapter.getPaletteColor(6),ColorPickerAdapter.getPaletteColor(6)), 0,0,50,false));
        result.add(new CustomBadge(idx++, parts));
        parts = new HashMap<>();
        // This preset and the next use the same shape, pattern and color lists and differ only in
        // the pattern's number argument, 20 versus 30.
        parts.put(BadgePartType.SHAPE, new BadgePartOnMyBadge("SHAPE7", Arrays.asList( ColorPickerAdapter.getPaletteColor(11),ColorPickerAdapter.getPaletteColor(0),ColorPickerAdapter.getPaletteColor(53),ColorPickerAdapter.getPaletteColor(108), ColorPickerAdapter.getPaletteColor(0))));
        parts.put(BadgePartType.PATTERN, new BadgePartOnMyBadge("PATTERN20", Arrays.asList( ColorPickerAdapter.getPaletteColor(6),ColorPickerAdapter.getPaletteColor(66), ColorPickerAdapter.getPaletteColor(37),ColorPickerAdapter.getPaletteColor(6),ColorPickerAdapter.getPaletteColor(6)), 0,0,20,false));
        result.add(new CustomBadge(idx++, parts));
        parts = new HashMap<>();
        parts.put(BadgePartType.SHAPE, new BadgePartOnMyBadge("SHAPE7", Arrays.asList( ColorPickerAdapter.getPaletteColor(11),ColorPickerAdapter.getPaletteColor(0),ColorPickerAdapter.getPaletteColor(53),ColorPickerAdapter.getPaletteColor(108), ColorPickerAdapter.getPaletteColor(0))));
        parts.put(BadgePartType.PATTERN, new BadgePartOnMyBadge("PATTERN20", Arrays.asList( ColorPickerAdapter.getPaletteColor(6),ColorPickerAdapter.getPaletteColor(66), ColorPickerAdapter.getPaletteColor(37),ColorPickerAdapter.getPaletteColor(6),ColorPickerAdapter.getPaletteColor(6)), 0,0,30,false));
        result.add(new CustomBadge(idx++, parts));
        parts = new HashMap<>();
        parts.put(BadgePartType.SHAPE, new BadgePartOnMyBadge("SHAPE3", Arrays.asList( ColorPickerAdapter.getPaletteColor(6),ColorPickerAdapter.getPaletteColor(0),ColorPickerAdapter.getPaletteColor(53),ColorPickerAdapter.getPaletteColor(108), ColorPickerAdapter.getPaletteColor(0))));
        parts.put(BadgePartType.PATTERN, new BadgePartOnMyBadge("PATTERN9", Arrays.asList( ColorPickerAdapter.getPaletteColor(6),ColorPickerAdapter.getPaletteColor(66), ColorPickerAdapter.getPaletteColor(37),ColorPickerAdapter.getPaletteColor(6),ColorPickerAdapter.getPaletteColor(6)), 0,0,50,false));
        result.add(new CustomBadge(idx++, parts));
        parts = new HashMap<>();
        parts.put(BadgePartType.SHAPE, new BadgePartOnMyBadge("SHAPE12", Arrays.asList( ColorPickerAdapter.getPaletteColor(10),ColorPickerAdapter.getPaletteColor(0),ColorPickerAdapter.getPaletteColor(53),ColorPickerAdapter.getPaletteColor(108), ColorPickerAdapter.getPaletteColor(0))));
        parts.put(BadgePartType.PATTERN, new BadgePartOnMyBadge("PATTERN25", Arrays.asList( ColorPickerAdapter.getPaletteColor(6),ColorPickerAdapter.getPaletteColor(0), ColorPickerAdapter.getPaletteColor(37),ColorPickerAdapter.getPaletteColor(6),ColorPickerAdapter.getPaletteColor(6)), 0,0,30,false));
        result.add(new CustomBadge(idx++, parts));
        parts = new HashMap<>();
        parts.put(BadgePartType.SHAPE, new BadgePartOnMyBadge("SHAPE5", Arrays.asList( ColorPickerAdapter.getPaletteColor(6),ColorPickerAdapter.getPaletteColor(0),ColorPickerAdapter.getPaletteColor(53),ColorPickerAdapter.getPaletteColor(108), ColorPickerAdapter.getPaletteColor(0))));
        parts.put(BadgePartType.PATTERN, new BadgePartOnMyBadge("PATTERN3", Arrays.asList( ColorPickerAdapter.getPaletteColor(0),ColorPickerAdapter.getPaletteColor(20), ColorPickerAdapter.getPaletteColor(37),ColorPickerAdapter.getPaletteColor(6),ColorPickerAdapter.getPaletteColor(6)), 0,0,35,false));
        result.add(new CustomBadge(idx++, parts));
        parts = new HashMap<>();
        // Palette entries 6 and 0 recur in most lists. The ids stay in list order no matter which
        // colors a preset uses.
        parts.put(BadgePartType.SHAPE, new BadgePartOnMyBadge("SHAPE11", Arrays.asList( ColorPickerAdapter.getPaletteColor(6),ColorPickerAdapter.getPaletteColor(0),ColorPickerAdapter.getPaletteColor(6),ColorPickerAdapter.getPaletteColor(20), ColorPickerAdapter.getPaletteColor(0))));
        parts.put(BadgePartType.PATTERN, new BadgePartOnMyBadge("PATTERN12", Arrays.asList( ColorPickerAdapter.getPaletteColor(6),ColorPickerAdapter.getPaletteColor(37), ColorPickerAdapter.getPaletteColor(4),ColorPickerAdapter.getPaletteColor(6),ColorPickerAdapter.getPaletteColor(6)), 0,0,45,false));
        result.add(new CustomBadge(idx++, parts));
        parts = new HashMap<>();
        parts.put(BadgePartType.SHAPE, new BadgePartOnMyBadge("SHAPE9", Arrays.asList( ColorPickerAdapter.getPaletteColor(26),ColorPickerAdapter.getPaletteColor(37),ColorPickerAdapter.getPaletteColor(6),ColorPickerAdapter.getPaletteColor(20), ColorPickerAdapter.getPaletteColor(0))));
        parts.put(BadgePartType.PATTERN, new BadgePartOnMyBadge("PATTERN26", Arrays.asList( ColorPickerAdapter.getPaletteColor(6),ColorPickerAdapter.getPaletteColor(37), ColorPickerAdapter.getPaletteColor(4),ColorPickerAdapter.getPaletteColor(6),ColorPickerAdapter.getPaletteColor(6)), 0,0,40,false));
        result.add(new CustomBadge(idx++, parts));
        parts = new HashMap<>();
        parts.put(BadgePartType.SHAPE, new BadgePartOnMyBadge("SHAPE5", Arrays.asList( ColorPickerAdapter.getPaletteColor(0),ColorPickerAdapter.getPaletteColor(11),ColorPickerAdapter.getPaletteColor(6),ColorPickerAdapter.getPaletteColor(20), ColorPickerAdapter.getPaletteColor(0))));
        parts.put(BadgePartType.PATTERN, new BadgePartOnMyBadge("PATTERN44", Arrays.asList( ColorPickerAdapter.getPaletteColor(6),ColorPickerAdapter.getPaletteColor(0), ColorPickerAdapter.getPaletteColor(4),ColorPickerAdapter.getPaletteColor(6),ColorPickerAdapter.getPaletteColor(6)), 0,0,30,false));
        result.add(new CustomBadge(idx++, parts));
        parts = new HashMap<>();
        parts.put(BadgePartType.SHAPE, new BadgePartOnMyBadge("SHAPE12", Arrays.asList( ColorPickerAdapter.getPaletteColor(0),ColorPickerAdapter.getPaletteColor(24),ColorPickerAdapter.getPaletteColor(6),ColorPickerAdapter.getPaletteColor(20), ColorPickerAdapter.getPaletteColor(0))));
        parts.put(BadgePartType.PATTERN, new BadgePartOnMyBadge("PATTERN47", Arrays.asList( ColorPickerAdapter.getPaletteColor(6),ColorPickerAdapter.getPaletteColor(0), ColorPickerAdapter.getPaletteColor(4),ColorPickerAdapter.getPaletteColor(6),ColorPickerAdapter.getPaletteColor(6)), 0,0,34,false));
        result.add(new CustomBadge(idx++, parts));
        parts = new HashMap<>();
        parts.put(BadgePartType.SHAPE, new BadgePartOnMyBadge("SHAPE10", Arrays.asList( ColorPickerAdapter.getPaletteColor(0),ColorPickerAdapter.getPaletteColor(24),ColorPickerAdapter.getPaletteColor(6),ColorPickerAdapter.getPaletteColor(20), ColorPickerAdapter.getPaletteColor(0))));
        parts.put(BadgePartType.PATTERN, new BadgePartOnMyBadge("PATTERN45", Arrays.asList( ColorPickerAdapter.getPaletteColor(6),ColorPickerAdapter.getPaletteColor(0), ColorPickerAdapter.getPaletteColor(4),ColorPickerAdapter.getPaletteColor(6),ColorPickerAdapter.getPaletteColor(6)), 0,0,35,false));
        result.add(new CustomBadge(idx++, parts));
        parts = new HashMap<>();
        parts.put(BadgePartType.SHAPE, new BadgePartOnMyBadge("SHAPE15", Arrays.asList( ColorPickerAdapter.getPaletteColor(6),ColorPickerAdapter.getPaletteColor(9),ColorPickerAdapter.getPaletteColor(6),ColorPickerAdapter.getPaletteColor(20), ColorPickerAdapter.getPaletteColor(0))));
        // The color order here starts with palette entry 66, while earlier patterns mostly start
        // with 6 or 0. Each list position maps to a different pattern view.
        parts.put(BadgePartType.PATTERN, new BadgePartOnMyBadge("PATTERN46", Arrays.asList( ColorPickerAdapter.getPaletteColor(66),ColorPickerAdapter.getPaletteColor(6), ColorPickerAdapter.getPaletteColor(0),ColorPickerAdapter.getPaletteColor(6),ColorPickerAdapter.getPaletteColor(6)), 0,0,27,false));
        result.add(new CustomBadge(idx++, parts));
        parts = new HashMap<>();
        parts.put(BadgePartType.SHAPE, new BadgePartOnMyBadge("SHAPE6", Arrays.asList( ColorPickerAdapter.getPaletteColor(6),ColorPickerAdapter.getPaletteColor(9),ColorPickerAdapter.getPaletteColor(6),ColorPickerAdapter.getPaletteColor(20), ColorPickerAdapter.getPaletteColor(0))));
        parts.put(BadgePartType.PATTERN, new BadgePartOnMyBadge("PATTERN38", Arrays.asList( ColorPickerAdapter.getPaletteColor(66),ColorPickerAdapter.getPaletteColor(6), ColorPickerAdapter.getPaletteColor(0),ColorPickerAdapter.getPaletteColor(6),ColorPickerAdapter.getPaletteColor(6)), 0,0,36,false));
        result.add(new CustomBadge(idx++, parts));


        // Holds 31 badges, so a list index and a badge id are equal for every preset.
        return result;
    }

    /**
     * Blanks every ImageView that the part type lists by setting its image resource to 0.
     * Visibility, color filter and any transform stay as they were.
     */
    public static void clearPartViews(BadgePartType badgePartType, ViewGroup resultView) {
        List<Integer> viewsIds = badgePartType.getViewsIds();

        for (int i = 0; i < viewsIds.size(); i++) {
            // findViewById must find each listed id inside resultView; a missing id gives null and
            // the next line fails.
            ImageView imageView = resultView.findViewById(viewsIds.get(i));
            imageView.setImageResource(0);
        }
    }

    /**
     * Uses the view's current pixel height for pattern placement. Before layout Android reports a
     * height of 0, which turns every pattern offset into 0 px; call this after layout or use
     * renderBadgeParts with a known height.
     */
    public static void renderBadge(CustomBadge customBadge, ViewGroup resultView) {
        renderBadgeParts(customBadge, resultView, resultView.getHeight());
    }

    /**
     * Visits every BadgePartType in enum declaration order. This updates the views of types the
     * badge lacks too, so they do not keep images left over from a badge drawn earlier into the
     * same views.
     */
    public static void renderBadgeParts(CustomBadge customBadge, ViewGroup resultView, int height) {
        for (BadgePartType badgePartType : BadgePartType.values()) {
            if (customBadge.badgePartsOnMyBadge.containsKey(badgePartType)) {
                BadgePartOnMyBadge partOnBadge = customBadge.badgePartsOnMyBadge.get(badgePartType);
                // Only the PATTERN entry has its stored position, scale and flip applied. Other
                // types go through renderPart, which passes fixed defaults.
                if (badgePartType == BadgePartType.PATTERN) {
                    BadgeFactory.renderPartAt(partOnBadge.getBadgePart(), partOnBadge.colors, resultView, partOnBadge.x, partOnBadge.y, partOnBadge.scale, partOnBadge.flipped, height);
                } else {
                    // The map is read again here instead of reusing partOnBadge, but it is the
                    // same entry, since nothing changes the map between the two lookups.
                    BadgeFactory.renderPart(customBadge.badgePartsOnMyBadge.get(badgePartType).getBadgePart(), customBadge.badgePartsOnMyBadge.get(badgePartType).colors, resultView);
                }
            } else {
                // Clearing only resets image resources. If a badge without a PATTERN follows one
                // with a PATTERN, the pattern container keeps its last translation and scale.
                BadgeFactory.clearPartViews(badgePartType, resultView);
            }
        }
    }

    /**
     * Draws a part with offset 0,0, scale 50 and no flip. In renderPartAt a scale of 50 gives a
     * factor of 1.0, but renderPartAt applies these values only when the part itself is a PATTERN.
     */
    public static void renderPart(BadgePart badgePart, List<Integer> colors, ViewGroup resultView) {
        // Reads the height from the view at call time, so the layout precondition from renderBadge
        // applies here as well.
        renderPartAt(badgePart, colors, resultView, 0,0,50,false, resultView.getHeight());
    }

    /**
     * Applies a part's images and tints to the views its type lists, and for PATTERN parts also
     * moves, scales and optionally mirrors the shared container view. x and y are in hundredths of
     * height, and scale is a percentage that is doubled.
     */
    public static void renderPartAt(BadgePart badgePart, List<Integer> colors, ViewGroup resultView, int x, int y, int scale, boolean flipped, int height) {
        // Offsets scale with the badge size. For example, with height 400 one unit is 4 px, so x =
        // 10 moves the container 40 px right and y = -5 moves it 20 px up.
        float heightOnePercent = height / 100f;
        // The transform targets this one container. Every PATTERN part moves the same container
        // and ignores the individual ImageViews.
        View icon1ContainerView = resultView.findViewById(R.id.icon1_container);

        // The check uses the BadgePart's own type, not the map key used in renderBadgeParts. A
        // non-PATTERN part never touches the container, even though renderPart passes x, y and
        // scale.
        if (badgePart.badgePartType == BadgePartType.PATTERN) {
            Log.i("smok3", "x " + x);
            Log.i("smok3", "y " + y);
            Log.i("smok3", "onePercentHeight " + heightOnePercent);
            icon1ContainerView.setTranslationX(x * heightOnePercent);
            icon1ContainerView.setTranslationY(y * heightOnePercent);
            // Doubles the percentage, so 50 gives 1.0 (natural size), 30 gives 0.6, 20 gives 0.4
            // and 0 gives 0, which makes the container invisible by scale.
            float scaleF = (scale*2) / 100f;
            // A negative X scale mirrors the container horizontally around its pivot. Y is never
            // negated, so the part can be flipped left-to-right but not upside down.
            icon1ContainerView.setScaleX(scaleF * (flipped ? -1 : 1));
            icon1ContainerView.setScaleY(scaleF);
        }

        // Walks every view slot of the type, not just the part's images, so slots beyond the
        // part's image count are handled too.
        for (int i = 0; i < badgePart.badgePartType.getViewsIds().size(); i++) {
            ImageView imageView = resultView.findViewById(badgePart.badgePartType.getViewsIds().get(i));
            // A view with a matching image is shown and filled; a view past the end of images is
            // hidden with GONE. For example, a part with three images on a type with five views
            // shows views 0 to 2 and hides views 3 and 4.
            if (i < badgePart.images.size()) {
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageResource(badgePart.images.get(i));
                // Tints only when a color exists for this index. A shown view without one keeps
                // whatever color filter it had before, and colors beyond the image count are
                // ignored.
                if (i < colors.size()) {
                    imageView.setColorFilter(colors.get(i));
                }
            } else {
                // GONE is reset to VISIBLE on a later call only if that later part has an image at
                // this index; clearPartViews does not restore visibility.
                imageView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Packs the badge into three longs. The PATTERN colors come second and the SHAPE colors third,
     * the same order fromLongs takes its parameters, so the two must be kept in step if either
     * changes.
     */
    public static BadgeLongs toStorageLongs(CustomBadge customBadge) {
        return new BadgeLongs(customBadge.badgeInfosToLong(), customBadge.badgeColorsToLong(BadgePartType.PATTERN),
                customBadge.badgeColorsToLong(BadgePartType.SHAPE));
    }
}
