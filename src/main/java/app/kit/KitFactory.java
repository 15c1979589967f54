/*
 * Builds CustomKit objects in three ways: from a pair of packed longs, from stored JSON by kit id,
 * or as a default kit. It also packs a kit back into a KitValues pair of longs. A default kit has
 * id 0, a white BACKGROUND and a collar option labeled COLLAR1 with two white colors.
 */
package app.kit;

import android.graphics.Color;

import com.solvenix.smoqgames24.kitcreator.CustomKit;
import com.solvenix.smoqgames24.kitcreator.KitPartOnMyKit;
import com.solvenix.smoqgames24.kitcreator.KitPartType;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.game.MainActivity;
import com.google.gson.Gson;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class KitFactory {
    public static CustomKit kitFromLongs(long kitLong, long colorsLong) {
        CustomKit kit;
        // Any failure while unpacking the longs is reported to Firebase Crashlytics and replaced
        // by the default kit, so callers still get a kit.
        try {
            kit = new CustomKit(0, CustomKit.getKitPartsOnMyKit(kitLong, colorsLong));
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);

            kit = defaultKit();
        }
        return kit;
    }

    public static CustomKit loadKit(MainActivity activity, int kit_id) {
        LabeledValue kitRecord = new KitDao(activity).find(kit_id);
        if (kitRecord != null) {
            // The record's label holds the kit as Gson JSON; an id with no record gives the
            // default kit.
            return new Gson().fromJson(kitRecord.getLabel(), CustomKit.class);
        } else {
            return defaultKit();
        }
    }

    public static CustomKit defaultKit() {
        Map<KitPartType, KitPartOnMyKit> kitPartsOnMyKit = new HashMap<>();
        kitPartsOnMyKit.put(KitPartType.BACKGROUND, new KitPartOnMyKit("BACKGROUND", Arrays.asList(Color.WHITE)));
        kitPartsOnMyKit.put(KitPartType.COLLAR, new KitPartOnMyKit("COLLAR1", Arrays.asList(Color.WHITE, Color.WHITE)));

        return new CustomKit(0, kitPartsOnMyKit);
    }

    public static KitValues kitToLongsForUser(MainActivity hostActivity) {
        int kitId = hostActivity.getProgress().getKit();
        CustomKit kit = loadKit(hostActivity, kitId);

        return kitToLongs(kit);
    }

    public static KitValues kitToLongs(CustomKit kit) {
        return new KitValues(kit.kitPartsToLong(), kit.kitColorsToLong());
    }
}
