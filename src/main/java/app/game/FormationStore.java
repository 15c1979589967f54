/*
 * Persists one formation value under "form" with default 0. load reads it from the preferences,
 * and setFormation passes new values to the IntPreference.
 */
package app.game;

import android.content.Context;
import android.content.SharedPreferences;

import app.navigation.PreferencesBase;

public class FormationStore extends PreferencesBase {
   private IntPreference formation = new IntPreference("form", 0);

   public FormationStore(Context context) {
      super(context);
   }

   public int getFormation() {
      return this.formation.getValue();
   }

   @Override
   public void load() {
      SharedPreferences preferences = this.getPreferences();
      this.formation.load(preferences);
   }

   public void setFormation(int value) {
      this.formation.setValue(value);
   }
}
