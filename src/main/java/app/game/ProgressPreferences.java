/*
 * Keeps three integer settings in shared preferences: division, defaulting to 10, year, defaulting
 * to 1, and xp, defaulting to 0.
 */
package app.game;

import android.content.Context;
import android.content.SharedPreferences;

import app.navigation.PreferencesBase;

public class ProgressPreferences extends PreferencesBase {

    private PreferencesBase.IntPreference divisionPref = new PreferencesBase.IntPreference("division", 10);
    private PreferencesBase.IntPreference yearPref = new PreferencesBase.IntPreference("year", 1);
    private PreferencesBase.IntPreference xpPref = new PreferencesBase.IntPreference("xp", 0);

    public ProgressPreferences(Context context) {
        super(context);
    }

    @Override
    public void load() {
        // Each IntPreference reads its own key from the one SharedPreferences object the base
        // class provides.
        SharedPreferences p = this.getPreferences();
        this.divisionPref.load(p);
        this.yearPref.load(p);
        this.xpPref.load(p);
    }
}
