package app.lighting;

import android.content.Context;
import android.content.SharedPreferences;

import com.solvenix.smoqgames24.lighting.LightingRoundPack;

import java.util.ArrayList;
import java.util.List;

/**
 * Counts, per lightning round, how many of each pack the player has bought.
 */
public class LightingRoundStore {

    private final SharedPreferences prefs;

    public LightingRoundStore(Context context) {
        prefs = context.getSharedPreferences("lighting_round", Context.MODE_PRIVATE);
    }

    /**
     * Example: round "r1" and pack "gold" give the key "r1_gold".
     */
    private static String key(String roundId, String packCode) {
        return roundId + "_" + packCode;
    }

    public void increment(String roundId, String packCode) {
        // apply() writes to disk later, but the new count can be read from prefs at once.
        prefs.edit().putInt(key(roundId, packCode), getCount(roundId, packCode) + 1).apply();
    }

    public int getCount(String roundId, String packCode) {
        // A pack that was never bought counts 0.
        return prefs.getInt(key(roundId, packCode), 0);
    }

    /**
     * One count per pack of the round, in the same order.
     */
    public List<Integer> getCounts(String roundId, List<LightingRoundPack> packs) {
        List<Integer> counts = new ArrayList<>();
        for (LightingRoundPack pack : packs) {
            counts.add(getCount(roundId, pack.pack));
        }
        return counts;
    }
}
