package app.career;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The cards and injuries ({@link EntryRecord}) that squad entries carry between champions matches,
 * one int a key.
 */
public class EntryStore {
    private final SharedPreferences prefs;

    public EntryStore(Context context) {
        prefs = context.getSharedPreferences("career_entries", Context.MODE_PRIVATE);
    }

    /** Sets every stored injury, red and yellow count to value. */
    public void resetPenalties(int value) {
        SharedPreferences.Editor editor = prefs.edit();
        // Every key in the file is overwritten, whatever it holds; an empty file leaves nothing to
        // change.
        for (String key : prefs.getAll().keySet()) {
            editor.putInt(key, value);
        }
        // apply writes to disk in the background; reads through prefs see the new values at once.
        editor.apply();
    }
}
