package app.tournament;

import android.content.Context;
import android.content.SharedPreferences;

import app.navigation.PreferencesBase;

/**
 * Whether the user's online tournament run is still active; a won tournament ends it.
 */
public class TournamentProgress extends PreferencesBase {
    /**
     * Stored under key "a"; false until set, so a new install has no active run.
     */
    private BooleanPreference active = new BooleanPreference("a", false);

    public TournamentProgress(Context context) {
        super(context);
    }

    @Override
    public void load() {
        SharedPreferences preferences = this.getPreferences();
        this.active.load(preferences);
    }

    public void setActive(boolean value) {
        this.active.setValue(value);
    }
}
