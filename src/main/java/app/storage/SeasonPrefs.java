/*
 * Records claimed level numbers for each season as a string set stored under the key "season_"
 * followed by the season number in the "season_levels" preferences file. For example, claiming
 * level 5 of season 3 adds "5" to the set under "season_3".
 */
package app.storage;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

/**
 * Season level rewards already claimed, per season number.
 */
public class SeasonPrefs {
    private final SharedPreferences prefs;

    public SeasonPrefs(Context context) {
        this.prefs = context.getSharedPreferences("season_levels", Context.MODE_PRIVATE);
    }

    public void markLevelClaimed(int seasonNum, int levelNumber) {
        // Copies the stored set before adding, because a set returned by getStringSet must not be
        // changed in place; a level that is already claimed leaves the set as it was.
        Set<String> levels = new HashSet<>(prefs.getStringSet("season_" + seasonNum, new HashSet<String>()));
        levels.add(String.valueOf(levelNumber));
        prefs.edit().putStringSet("season_" + seasonNum, levels).apply();
    }

    /**
     * Parses each stored string back to an int; a season with nothing stored gives an empty set.
     */
    public Set<Integer> getClaimedLevels(int seasonNum) {
        Set<Integer> levels = new HashSet<>();
        for (String level : prefs.getStringSet("season_" + seasonNum, new HashSet<String>())) {
            levels.add(Integer.parseInt(level));
        }
        return levels;
    }

    /**
     * Rebuilds the whole parsed set on each call before checking one level.
     */
    public boolean hasEntry(int seasonNum, int levelNumber) {
        return getClaimedLevels(seasonNum).contains(levelNumber);
    }
}
