/*
 * Stores nine numbered long counters, kept as EncryptedLong values in shared preferences, plus an
 * integer for the active season. load must run before any slot is read or changed, since the slot
 * array holds nulls until then. Slot numbers run from 1 to 9 and map to array index slotNum − 1
 * and to a key made of a fixed prefix plus the slot number.
 */
package app.game;

import android.content.Context;
import android.content.SharedPreferences;

import app.navigation.PreferencesBase;
import app.util.EncryptedLong;

public class ProgressPrefs extends PreferencesBase {
    private EncryptedLong[] slots = new EncryptedLong[9];
    private IntPreference activeSeasonPref = new IntPreference("activeSeason", 9);

    public ProgressPrefs(Context context) {
        super(context);
    }

    private String slotKey(int i) {
        return "pxpx" + i;
    }

    @Override
    public void load() {
        SharedPreferences prefs = getPreferences();
        for (int i = 0; i < 9; i++) {
            // A slot with no stored key starts at 0.
            this.slots[i] = loadSlot(prefs, slotKey(i + 1), 0);
        }
        this.activeSeasonPref.load(prefs);
    }

    /**
     * An amount above 5000 is dropped without a change; otherwise it is added to the decoded value
     * and the new encoded string is saved at once. With slot 3 at 100, adding 50 stores 150 under
     * key number 3.
     */
    public void addToSlot(int slotNum, long value) {
        if (value > 5000) {
            return;
        }
        EncryptedLong enc = this.slots[slotNum - 1];
        enc.setValue(getSlotValue(slotNum) + value);
        saveString(slotKey(slotNum), this.slots[slotNum - 1].getEncryptedBase64());
    }

    public int getActiveSeason() {
        return this.activeSeasonPref.getValue();
    }

    /**
     * Negative decoded values are reported as 0, so callers and addToSlot never build on a
     * negative total.
     */
    public long getSlotValue(int slotNum) {
        long val = this.slots[slotNum - 1].decrypt();
        return val < 0 ? 0L : val;
    }

    public EncryptedLong loadSlot(SharedPreferences prefs, String key, long defaultValue) {
        EncryptedLong enc = new EncryptedLong("nometter");
        if (prefs.contains(key)) {
            enc.setEncryptedBase64(prefs.getString(key, ""));
        } else {
            enc.setValue(defaultValue);
        }
        return enc;
    }

    public void setActiveSeason(int season) {
        this.activeSeasonPref.setValue(season);
    }
}
