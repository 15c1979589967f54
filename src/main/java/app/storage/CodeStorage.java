/*
 * Keeps a set of collected codes under one key in the "season_codes" preferences file; every read
 * returns a fresh copy of that set and every write stores a whole new set.
 */
package app.storage;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

/**
 * Codes of the season objective groups whose main reward was collected.
 */
public class CodeStorage {
    private static final String KEY_CODES = "codes";
    private final SharedPreferences prefs;

    public CodeStorage(Context context) {
        this.prefs = context.getSharedPreferences("season_codes", Context.MODE_PRIVATE);
    }

    /**
     * Works on the copy from getCollectedCodes because a set returned by getStringSet must not be
     * changed in place; adding a code that is already present writes the same set again.
     */
    public void markCollected(String code) {
        Set<String> codes = getCollectedCodes();
        codes.add(code);
        prefs.edit().putStringSet(KEY_CODES, codes).apply();
    }

    public Set<String> getCollectedCodes() {
        // Gives an empty set when nothing has been stored yet.
        return new HashSet<>(prefs.getStringSet(KEY_CODES, new HashSet<String>()));
    }

    public boolean isCollected(String code) {
        return getCollectedCodes().contains(code);
    }
}
