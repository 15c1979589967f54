/*
 * Holds match statistics as typed preferences: wins, losses, score, difficulty, formation, a
 * boosted flag, the last round difference and a clear-on-exit flag, each with its own key and
 * default. load reads all of them from one SharedPreferences. Getters return the preference
 * values, and setters pass new values to the preference objects. isClearOnExit also depends on the
 * static cloudDisabled switch.
 */
package app.game;

import android.content.Context;
import android.content.SharedPreferences;

import app.navigation.PreferencesBase;

public class MatchStats extends PreferencesBase {
   /**
    * Static and true by default; while it is true, isClearOnExit returns false whatever value is
    * stored.
    */
   public static boolean cloudDisabled = true;
   private BooleanPreference boosted = new BooleanPreference("bo", false);
   /**
    * Defaults to true, but it only takes effect when cloudDisabled is false.
    */
   private BooleanPreference clearOnExit = new BooleanPreference("cl", true);
   private IntPreference difficulty = new IntPreference("dif", 0);
   private IntPreference formation = new IntPreference("form", 0);
   private IntPreference lastRoundDiff = new IntPreference("lrd2", 0);
   private IntPreference losses = new IntPreference("l", 0);
   private IntPreference score = new IntPreference("scr", 0);
   private IntPreference wins = new IntPreference("w", 0);

   public MatchStats(Context context) {
      super(context);
   }

   public int getDifficulty() {
      return this.difficulty.getValue();
   }

   public int getFormation() {
      return this.formation.getValue();
   }

   public int getLastRoundDiff() {
      return this.lastRoundDiff.getValue();
   }

   public int getLosses() {
      return this.losses.getValue();
   }

   public int getScore() {
      return this.score.getValue();
   }

   public int getWins() {
      return this.wins.getValue();
   }

   public boolean isBoosted() {
      return this.boosted.getValue();
   }

   public boolean isClearOnExit() {
      // Example: with cloudDisabled true and a stored true, the result is false; the stored value
      // matters only when cloudDisabled is false.
      return cloudDisabled ? false : this.clearOnExit.getValue();
   }

   @Override
   public void load() {
      SharedPreferences preferences = this.getPreferences();
      this.wins.load(preferences);
      this.losses.load(preferences);
      this.score.load(preferences);
      this.difficulty.load(preferences);
      this.formation.load(preferences);
      this.boosted.load(preferences);
      this.lastRoundDiff.load(preferences);
      this.clearOnExit.load(preferences);
   }

   public void setBoosted(boolean value) {
      this.boosted.setValue(value);
   }

   public void setClearOnExit(boolean value) {
      this.clearOnExit.setValue(value);
   }

   public void setDifficulty(int value) {
      this.difficulty.setValue(value);
   }

   public void setFormation(int value) {
      this.formation.setValue(value);
   }

   public void setLastRoundDiff(int value) {
      this.lastRoundDiff.setValue(value);
   }

   public void setLosses(int value) {
      this.losses.setValue(value);
   }

   public void setScore(int value) {
      this.score.setValue(value);
   }

   public void setWins(int value) {
      this.wins.setValue(value);
   }
}
