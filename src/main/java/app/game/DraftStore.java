/*
 * Persists a draft in progress as individual preference keys: up to four pick pairs in list1 and
 * list2 under indexed keys, a 23-slot squad, the state, formation, seed, manager id, bot flag and
 * a ticket. Setters write the field and its key together. load rebuilds the fields from
 * preferences, and reset returns them to defaults. addPick appends a pair and moves the state to 3
 * when that pair ends the picking.
 */
package app.game;

import android.content.Context;
import android.content.SharedPreferences;

import app.navigation.PreferencesBase;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class DraftStore extends PreferencesBase {
   private boolean botEnabled;
   private String formation;
   private int managerId;
   private int seed;
   /**
    * Holds one value per slot: 23 entries after clearSquad, setSquad or a load that finds stored
    * slots, and 11 zeros after a load that finds none.
    */
   public List<Integer> squad = new ArrayList();
   private int state;
   private String ticket;
   /**
    * Paired by index with list2; addPick and load add to both.
    */
   public List<Integer> list1 = new ArrayList();
   public List<Integer> list2 = new ArrayList();

   public DraftStore(Context context) {
      super(context);
   }

   /**
    * Keys are the prefix plus the index; for example, draftList1_2 holds the third pick.
    */
   private String draftList1Key(int index) {
      StringBuilder builder = new StringBuilder();
      builder.append("draftList1_");
      builder.append(index);
      return builder.toString();
   }

   private String draftList2Key(int index) {
      StringBuilder builder = new StringBuilder();
      builder.append("draftList2_");
      builder.append(index);
      return builder.toString();
   }

   private String draftSquadKey(int index) {
      StringBuilder builder = new StringBuilder();
      builder.append("draftSquad_");
      builder.append(index);
      return builder.toString();
   }

   /**
    * Both values are written under the next free index. Example: with two picks stored, size is 2,
    * so the keys draftList1_2 and draftList2_2 are used.
    */
   public void addPick(int first, int second) {
      SharedPreferences.Editor editor = this.getPreferences().edit();
      int size = this.list1.size();
      editor.putInt(this.draftList1Key(size), first);
      editor.putInt(this.draftList2Key(size), second);
      this.list1.add(first);
      this.list2.add(second);
      // The state becomes 3 when second exceeds first or when the fourth pair is added. For
      // example, first 4 and second 6 on the first pick ends the picking at once.
      if (second > first || size + 1 >= 4) {
         this.state = 3;
         editor.putInt("draftState", 3);
      }

      editor.commit();
   }

   public void clearSquad() {
      SharedPreferences.Editor editor = this.getPreferences().edit();
      this.squad = new ArrayList();

      for(int index = 0; index < 23; ++index) {
         this.squad.add(0);
         editor.putInt(this.draftSquadKey(index), 0);
      }

      editor.commit();
   }

   /**
    * newSquad must hold at least 23 entries. It is copied, so later changes to newSquad do not
    * reach squad.
    */
   public void setSquad(List<Integer> newSquad) {
      SharedPreferences.Editor editor = this.getPreferences().edit();
      this.squad = new ArrayList(newSquad);

      for(int index = 0; index < 23; ++index) {
         editor.putInt(this.draftSquadKey(index), newSquad.get(index));
      }

      editor.commit();
   }

   /**
    * Returns the pick count, plus one when the last pair's first value is larger. Example: list1
    * [3,5] and list2 [1,2] give count 2, and since 5 > 2 it returns 2; with list2 [1,7] it returns
    * 1. With no picks it returns 0.
    */
   public int getCurrentPickIndex() {
      int count = this.getPickCount();
      if (count != 0) {
         List picks = this.getList1();
         --count;
         return (Integer)picks.get(count) > this.getList2().get(count) ? count + 1 : count;
      } else {
         return 0;
      }
   }

   public List<Integer> getList1() {
      return this.list1;
   }

   public List<Integer> getList2() {
      return this.list2;
   }

   public int getManagerId() {
      return this.managerId;
   }

   public int getPickCount() {
      return this.getList1().size();
   }

   public void setState(int state) {
      this.state = state;
      this.saveInt("draftState", state);
   }

   public void setTicket(String ticket) {
      this.ticket = ticket;
      this.saveString("ticket", ticket);
   }

   public void setFormation(String formation) {
      this.formation = formation;
      this.saveString("draftFormation", formation);
   }

   public void setSeed(int seed) {
      this.seed = seed;
      this.saveInt("draftSeed", seed);
   }

   public void setManagerId(int managerId) {
      this.managerId = managerId;
      this.saveInt("draftManager", managerId);
   }

   public void setBotEnabled(boolean botEnabled) {
      this.botEnabled = botEnabled;
      this.saveBoolean("draft_bot", botEnabled);
   }

   public boolean isBotEnabled() {
      return this.botEnabled;
   }

   @Override
   public void load() {
      SharedPreferences preferences = this.getPreferences();
      this.botEnabled = preferences.getBoolean("draft_bot", false);
      this.state = preferences.getInt("draftState", 0);
      // When no ticket is stored, a new random id is generated on each load and is not saved.
      this.ticket = preferences.getString("ticket", UUID.randomUUID().toString());
      this.list1 = new ArrayList();

      // Reads pairs in order and stops at the first index where either key is missing, so at most
      // four pairs load.
      for(int index = 0; index < 4; ++index) {
         String key1 = this.draftList1Key(index);
         String key2 = this.draftList2Key(index);
         int first = preferences.getInt(key1, -1);
         int second = preferences.getInt(key2, -1);
         if (first == -1 || second == -1) {
            break;
         }

         this.list1.add(first);
         this.list2.add(second);
      }

      this.squad = new ArrayList();
      int index;
      // Whether slot 0 exists decides if all 23 slots are read.
      if (preferences.contains(this.draftSquadKey(0))) {
         for(index = 0; index < 23; ++index) {
            this.squad.add(preferences.getInt(this.draftSquadKey(index), 0));
         }
      } else {
         for(index = 0; index < 11; ++index) {
            this.squad.add(0);
         }
      }

      this.formation = preferences.getString("draftFormation", (String)null);
      // -1 means no seed, the same value reset stores.
      this.seed = preferences.getInt("draftSeed", -1);
      this.managerId = preferences.getInt("draftManager", 0);
   }

   /**
    * Sets state 0, removes all four pick pairs, and sets formation to null, manager to 0, the
    * squad to 23 zeros and the seed to -1. The bot flag and the ticket are kept.
    */
   public void reset() {
      this.setState(0);
      this.remove(this.draftList1Key(0));
      this.remove(this.draftList1Key(1));
      this.remove(this.draftList1Key(2));
      this.remove(this.draftList1Key(3));
      this.list1.clear();
      this.remove(this.draftList2Key(0));
      this.remove(this.draftList2Key(2));
      this.remove(this.draftList2Key(1));
      this.remove(this.draftList2Key(3));
      this.list2.clear();
      this.setFormation((String)null);
      this.setManagerId(0);
      this.clearSquad();
      this.setSeed(-1);
   }

   public int getSeed() {
      return this.seed;
   }

   public List<Integer> getSquad() {
      return this.squad;
   }

   public String getFormation() {
      return this.formation;
   }

   public int getState() {
      return this.state;
   }
}
