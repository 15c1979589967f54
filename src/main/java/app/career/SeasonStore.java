/*
 * Holds the current champions season in its own private preferences file; clearSeason empties
 * every key in it, writing to disk through apply.
 */
package app.career;

import android.content.Context;
import android.content.SharedPreferences;

/** The state of the current champions season. */
public class SeasonStore {
    private final SharedPreferences prefs;

    public SeasonStore(Context context) {
        prefs = context.getSharedPreferences("career_season", Context.MODE_PRIVATE);
    }

    public void clearSeason() {
        prefs.edit().clear().apply();
    }
}
