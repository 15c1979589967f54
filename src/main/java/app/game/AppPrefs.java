/*
 * Keeps two values in the default shared preferences: a banner direction flag, read as false until
 * setDirection stores it, and a per-install number. getSeed draws that number once from the
 * activity's random generator and returns the stored value on every later call.
 */
package app.game;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class AppPrefs {

    public static boolean isDirectionSet(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        return prefs.getBoolean("direction", false);
    }

    public static int getSeed(MainActivity activity) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        if (!prefs.contains("seed_ad")) {
            SharedPreferences.Editor editor = prefs.edit();
            // nextInt(100) gives 0 to 99 inclusive. apply writes in the background, so the new
            // value is returned directly rather than read back.
            int seed = activity.random.nextInt(100);
            editor.putInt("seed_ad", seed);
            editor.apply();
            return seed;
        }

        return prefs.getInt("seed_ad", 0);
    }

    public static void setDirection(Context context, boolean upDirection) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();

        editor.putBoolean("direction", upDirection);
        editor.apply();
    }

}
