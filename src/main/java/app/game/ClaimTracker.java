/*
 * Persists reward claims in preferences: a running total under "clng" that starts from 150000, a
 * per-reward sum under each RewardType's code, and a generated user id under "usi". recordClaim
 * serializes writes. load must run before getTotalClaimed returns the stored total.
 */
package app.game;

import android.content.Context;
import android.content.SharedPreferences;

import app.navigation.PreferencesBase;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class ClaimTracker extends PreferencesBase {
   private long totalClaimed;
   private String userId;

   public ClaimTracker(Context context) {
      super(context);
   }

   /**
    * Example: a rewardable type with amount 500 and a claim of 800 stores 500, which is added to
    * both the type's sum and the total.
    */
   private void addClaim(long amount, RewardType rewardType) {
      // Non-rewardable types only record negative amounts
      if (!rewardType.isRewardable() && amount >= 0L) {
         return;
      }

      // Rewardable claims are capped at the reward's amount
      if (rewardType.isRewardable() && amount > rewardType.getAmount()) {
         amount = rewardType.getAmount();
      }

      SharedPreferences preferences = this.getPreferences();
      long previous = preferences.getLong(rewardType.getCode(), 0L);
      // The new total is computed from the stored value, not from the field, and both values are
      // written in one commit.
      this.totalClaimed = preferences.getLong("clng", 150000L) + amount;
      SharedPreferences.Editor editor = preferences.edit();
      editor.putLong("clng", this.totalClaimed);
      editor.putLong(rewardType.getCode(), previous + amount);
      editor.commit();
   }

   public long getTotalClaimed() {
      return this.totalClaimed;
   }

   @Override
   public void load() {
      SharedPreferences preferences = this.getPreferences();
      this.totalClaimed = preferences.getLong("clng", 150000L);
      this.userId = preferences.getString("usi", (String)null);
      String id = this.userId;
      // On the first load a random UUID is created and saved, so later loads return the same id.
      if (id == null) {
         id = UUID.randomUUID().toString();
         this.userId = id;
         this.saveString("usi", id);
      }

   }

   public void recordClaim(long amount, RewardType rewardType) {
      synchronized(this) {
         this.addClaim(amount, rewardType);
      }
   }

   /**
    * Every RewardType gets an entry, which is 0 if it has never been claimed.
    */
   public Map<RewardType, Long> getClaimsByReward() {
      SharedPreferences preferences = this.getPreferences();
      HashMap result = new HashMap();
      RewardType[] types;
      int count = (types = RewardType.values()).length;

      for(int index = 0; index < count; ++index) {
         RewardType type = types[index];
         result.put(type, preferences.getLong(type.getCode(), 0L));
      }

      return result;
   }
}
