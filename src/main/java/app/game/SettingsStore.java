/*
 * Persists two int settings: "ppp" with default 0 and "ddd" with default 10. load reads both from
 * the preferences, and the setters pass new values to the preference objects.
 */
package app.game;

import android.content.Context;
import android.content.SharedPreferences;

import app.navigation.PreferencesBase;

public class SettingsStore extends PreferencesBase {
   private IntPreference primary = new IntPreference("ppp", 0);
   private IntPreference secondary = new IntPreference("ddd", 10);

   public SettingsStore(Context context) {
      super(context);
   }

   public int getPrimary() {
      return this.primary.getValue();
   }

   public int getSecondary() {
      return this.secondary.getValue();
   }

   @Override
   public void load() {
      SharedPreferences preferences = this.getPreferences();
      this.primary.load(preferences);
      this.secondary.load(preferences);
   }

   public void setPrimary(int value) {
      this.primary.setValue(value);
   }

   public void setSecondary(int value) {
      this.secondary.setValue(value);
   }
}
