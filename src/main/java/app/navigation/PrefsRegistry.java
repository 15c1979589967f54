/*
 * Holds each named preference group and assigns its file name on registration, so reloadAll can
 * refresh every group at once.
 */
package app.navigation;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class PrefsRegistry {

    private Map<String, PreferencesBase> prefsByName = new HashMap<>();
    private final Context context;

    protected PrefsRegistry(Context context) {
        this.context = context;
    }

    public void reloadAll() {
        for (PreferencesBase preferencesBase : prefsByName.values()) {
            preferencesBase.load();
        }
    }

    /**
     * Names must be unique. A second registration under a name already held throws
     * RuntimeException before anything is changed.
     */
    protected void register(String prefName, PreferencesBase preferencesBase) {
        if (prefsByName.containsKey(prefName)) {
            throw new RuntimeException("Powielona nazwa prefName: " + prefName);
        }
        preferencesBase.setPrefsName(prefName);
        prefsByName.put(prefName, preferencesBase);
    }

}
