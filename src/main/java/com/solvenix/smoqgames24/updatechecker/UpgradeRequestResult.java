/*
 * Top-level reply of the update check, holding an upgrade flag, the server's direction value and
 * the packs to import.
 */
package com.solvenix.smoqgames24.updatechecker;

import androidx.annotation.Keep;

import java.util.Map;

import com.google.gson.Gson;

@Keep
public class UpgradeRequestResult {
    public boolean upgrade;
    public boolean directionUp;
    public UpgradeRequestPack[] data;

    public UpgradeRequestResult() {
    }

    /**
     * Converts the function's map by writing it to JSON and parsing that into this class, so
     * nested maps become typed packs. Keys with no matching field are ignored, and missing
     * booleans stay false.
     */
    public static UpgradeRequestResult fromMap(Map<String, Object> map) {
        Gson instance = new Gson();
        return instance.fromJson(instance.toJson(map), UpgradeRequestResult.class);
    }
}
