/*
 * Base for a group of values kept in one SharedPreferences file, with typed save helpers and
 * in-memory preference holders. The file name must be set through setPrefsName, which
 * PrefsRegistry.register does, before any read or write. Subclasses read their values in load.
 * Each holder caches its value once loaded and writes through to the file on setValue.
 */
package app.navigation;

import android.content.Context;
import android.content.SharedPreferences;

public abstract class PreferencesBase {

    /**
     * Null until setPrefsName is called; getPreferences passes it straight to
     * getSharedPreferences.
     */
    private String prefsName;
    private Context context;

    public PreferencesBase(Context context) {
        this.context = context;
    }


    protected SharedPreferences getPreferences() {
        return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    }

    public abstract void load();

    /**
     * Every save helper calls commit, which writes synchronously, so the value is on disk when the
     * helper returns but the calling thread is blocked until then.
     */
    protected void remove(String key) {
        SharedPreferences prefs = getPreferences();
        SharedPreferences.Editor editor = prefs.edit();
        editor.remove(key);
        editor.commit();
    }

    protected void saveBoolean(String key, boolean value) {
        SharedPreferences prefs = getPreferences();
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    protected void saveInt(String key, int value) {
        SharedPreferences prefs = getPreferences();
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(key, value);
        editor.commit();
    }

    protected void saveLong(String key, long value) {
        SharedPreferences prefs = getPreferences();
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(key, value);
        editor.commit();
    }

    protected void saveString(String key, String value) {
        SharedPreferences prefs = getPreferences();
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        editor.commit();
    }


    public void setPrefsName(String prefsName) {
        this.prefsName = prefsName;
    }

    /**
     * Caches one boolean under its key. Before load runs, getValue returns false rather than the
     * default.
     */
    public class BooleanPreference {
        private String key;
        private boolean value;
        private boolean defaultValue;

        public BooleanPreference(String key, boolean defaultValue) {
            this.key = key;
            this.defaultValue = defaultValue;
        }

        public boolean getValue() {
            return value;
        }

        public void load(SharedPreferences prefs) {
            value = prefs.getBoolean(key, defaultValue);
        }

        /**
         * Updates the cache and writes the value through to the enclosing file under the same key.
         */
        public void setValue(boolean value) {
            this.value = value;
            saveBoolean(key, value);
        }
    }


    /**
     * Same pattern for an int; the cache reads 0 until load runs.
     */
    public class IntPreference {
        private String key;
        private int value;
        private int defaultValue;

        public IntPreference(String key, int defaultValue) {
            this.key = key;
            this.defaultValue = defaultValue;
        }

        public int getValue() {
            return value;
        }

        public void load(SharedPreferences prefs) {
            value = prefs.getInt(key, defaultValue);
        }

        public void setValue(int value) {
            this.value = value;
            saveInt(key, value);
        }
    }

    /**
     * Same pattern for a long; the cache reads 0 until load runs.
     */
    public class LongPreference {
        private String key;
        private long value;
        private long defaultValue;

        public LongPreference(String key, long defaultValue) {
            this.key = key;
            this.defaultValue = defaultValue;
        }

        public long getValue() {
            return value;
        }

        public void load(SharedPreferences prefs) {
            value = prefs.getLong(key, defaultValue);
        }

        public void setValue(long value) {
            this.value = value;
            saveLong(key, value);
        }
    }
}
