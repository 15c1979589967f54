/*
 * Stores two values per objective code in the "season_rewards" preferences file: an int under
 * "progress_" plus the code and a boolean under "claimed_" plus the code. getEntries rebuilds one
 * RewardEntry per code from those keys.
 */
package app.storage;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Progress points and claim flags of season objectives, keyed by objective id.
 */
public class RewardStorage {
    private static final String PROGRESS = "progress_";
    private static final String CLAIMED = "claimed_";
    private final SharedPreferences prefs;

    public RewardStorage(Context context) {
        this.prefs = context.getSharedPreferences("season_rewards", Context.MODE_PRIVATE);
    }

    /**
     * Reads the current total, defaulting to 0, and writes it back with points added. For example,
     * 5 stored plus 3 gives 8. A negative points value lowers the total, and the sum wraps on int
     * overflow.
     */
    public void addProgress(String code, int points) {
        int current = prefs.getInt(PROGRESS + code, 0);
        prefs.edit().putInt(PROGRESS + code, current + points).apply();
    }

    public void markClaimed(String code) {
        prefs.edit().putBoolean(CLAIMED + code, true).apply();
    }

    /**
     * Gathers codes from both key kinds, so a code that has only a claim flag or only progress
     * still gets an entry. For example, keys "progress_a" and "claimed_a" give one entry for "a".
     * The missing value falls back to 0 or false, and the list order follows the HashSet, not any
     * stored order.
     */
    public List<RewardEntry> getEntries() {
        Set<String> codes = new HashSet<>();
        for (Map.Entry<String, ?> e : prefs.getAll().entrySet()) {
            if (e.getKey().startsWith(PROGRESS)) {
                codes.add(e.getKey().substring(PROGRESS.length()));
            } else if (e.getKey().startsWith(CLAIMED)) {
                codes.add(e.getKey().substring(CLAIMED.length()));
            }
        }
        List<RewardEntry> entries = new ArrayList<>();
        for (String code : codes) {
            RewardEntry entry = new RewardEntry();
            entry.code = code;
            entry.progress = prefs.getInt(PROGRESS + code, 0);
            entry.claimed = prefs.getBoolean(CLAIMED + code, false);
            entries.add(entry);
        }
        return entries;
    }
}
