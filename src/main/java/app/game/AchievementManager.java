/*
 * Turns game events into achievement unlocks. Most handlers filter the event, for example by win,
 * tile, rating or chemistry, and call addProgress, which bumps the stored counter for an
 * AchievementType; checkAchievements then compares that counter against the targets of every
 * achievement of the type. Unlocking shows a popup through the activity and marks the key pending
 * in a ClaimStatusStore, and a key that already has a stored status is never unlocked again.
 * onCardsCollection uses no counter and checks fixed card-count thresholds against the count it is
 * given.
 */
package app.game;

import com.solvenix.smoqgames24.achievements.AchievementType;

import achievement.store.Achievement;
import achievement.store.AchievementCounterStore;
import achievement.store.AchievementRegistry;
import achievement.store.ClaimStatusStore;

import app.game2048.GameState;
import app.cards.Card;
import app.draft.Lineup;
import app.pack.CardCollection;
import app.tournament.MatchScore;

import java.util.List;
import java.util.Map;

public class AchievementManager {
   private MainActivity activity;
   private AchievementCounterStore progress;

   public AchievementManager(MainActivity activity) {
      this.activity = activity;
      this.progress = new AchievementCounterStore(activity);
   }

   /**
    * Unlocks the achievement registered under key once value reaches threshold, unless the key
    * already has a status. statuses is the snapshot the caller read, so it is not refreshed
    * between calls.
    */
   private void unlockIfThreshold(
      int value, AchievementRegistry registry, ClaimStatusStore statusStore, Map<String, Integer> statuses, int threshold, String key
   ) {
      if (value >= threshold && !statuses.containsKey(key)) {
         Achievement achievement = registry.findByKey(key);
         this.unlockAchievement(statusStore, achievement);
      }

   }

   /**
    * Shows the achievement's text and image through the activity's toast listener, then marks the
    * key pending so later checks skip it.
    */
   private void unlockAchievement(ClaimStatusStore statusStore, Achievement achievement) {
      MainActivity mainActivity = this.activity;
      mainActivity.setToastListener(new AchievementPopup.AchievementItem(mainActivity.getString(achievement.textRes), achievement.imageRes, true));
      statusStore.markPending(achievement.key);
   }

   /**
    * Adds to the counter instead of setting it; recordProgress overwrites it instead. Each call
    * reads the registry and the statuses again.
    */
   public void addProgress(AchievementType type, int amount) {
      this.progress.increment(type, amount);
      this.checkAchievements(type);
   }

   /**
    * The current value comes from the first achievement's requirement and is shared by all
    * achievements of the type, each compared with its own target. Example: current 7 with targets
    * 5 and 10 unlocks only the first. A null or empty list does nothing. Statuses are read once,
    * before the loop.
    */
   public void checkAchievements(AchievementType type) {
      List<Achievement> achievements = AchievementRegistry.getInstance().getByType(type);
      ClaimStatusStore statusStore = new ClaimStatusStore(this.activity);
      Map<String, Integer> statuses = statusStore.getAllStatuses();
      if (achievements != null && !achievements.isEmpty()) {
         long current = achievements.get(0).requirement.current(this.activity);

         for(Achievement achievement : achievements) {
            if (current >= achievement.requirement.target(this.activity) && !statuses.containsKey(achievement.key)) {
               this.unlockAchievement(statusStore, achievement);
            }
         }

      }
   }

   public void checkAndUnlock(AchievementType type) {
      this.checkAchievements(type);
   }

   /**
    * Example: count 60 unlocks the 25 and 50 keys if they have no status yet; 100 or more also
    * unlocks the full collection key.
    */
   public void onCardsCollection(int count) {
      AchievementRegistry registry = AchievementRegistry.getInstance();
      ClaimStatusStore statusStore = new ClaimStatusStore(this.activity);
      Map<String, Integer> statuses = statusStore.getAllStatuses();
      this.unlockIfThreshold(count, registry, statusStore, statuses, 25, "25_cards_collection");
      this.unlockIfThreshold(count, registry, statusStore, statuses, 50, "50_cards_collection");
      this.unlockIfThreshold(count, registry, statusStore, statuses, 75, "75_cards_collection");
      this.unlockIfThreshold(count, registry, statusStore, statuses, 100, "full_cards_collection");
   }

   public void onCodesClaimed() {
      this.addProgress(AchievementType.CODES_CLAIMED, 1);
   }

   public void onDailyRewards5() {
      this.addProgress(AchievementType.DAILY_REWARDS_5, 1);
   }

   public void onDailyRewardsClaimed() {
      this.addProgress(AchievementType.DAILY_REWARDS_CLAIMED, 1);
   }

   public void onDrareNo() {
      this.addProgress(AchievementType.DRAFT_MASTER, 1);
   }

   /**
    * Only a win for the first side (score1 > score2) counts; draws and losses add nothing.
    */
   public void onFriendlyResult(MatchScore score) {
      if (score.score1 > score.score2) {
         this.addProgress(AchievementType.FRIENDLIES_WON, 1);
      }

   }

   public void onFutChampionsTop100() {
      this.addProgress(AchievementType.FUT_CHAMPIONS_TOP_100, 1);
   }

   /**
    * Adds progress on every call where the highest tile is at least 11, so repeated state changes
    * keep adding to the counter.
    */
   public void onGameStateChanged(GameState state) {
      if (state.getHighestTile() >= 11) {
         this.addProgress(AchievementType.TILE_2048, 1);
      }

   }

   public void onLightningRound() {
      this.addProgress(AchievementType.LIGHTNING_ROUND_PACKS, 1);
   }

   public void onMarketBuy() {
      this.addProgress(AchievementType.MARKET_BUY, 1);
   }

   public void onMarketSell() {
      this.addProgress(AchievementType.MARKET_SELL, 1);
   }

   /**
    * Counts a round finished in 11 moves or fewer.
    */
   public void onMemoryRound(int moves) {
      if (moves <= 11) {
         this.addProgress(AchievementType.MEMORY_11, 1);
      }

   }

   public void onPackAndPlayWon() {
      this.addProgress(AchievementType.PACK_AND_PLAY_WON, 1);
   }

   /**
    * Every opened pack counts. The card's rating adds to nested tiers: rating 96 adds to
    * PACK_OPEN, OVERALL_90 and OVERALL_95, each followed by its own check.
    */
   public void onPackOpened(CardCollection collection, Card card) {
      this.addProgress(AchievementType.PACK_OPEN, 1);
      int rating = card.rating;
      if (rating >= 90) {
         this.addProgress(AchievementType.OVERALL_90, 1);
         if (rating >= 95) {
            this.addProgress(AchievementType.OVERALL_95, 1);
         }
      }

   }

   public void onSbcFinished() {
      this.addProgress(AchievementType.FINISH_SBC, 1);
   }

   public void onSeasonFinished() {
      this.addProgress(AchievementType.SEASON_FINISHED, 1);
   }

   /**
    * The chemistry tiers nest: a total of 120 reaches 113 and 118, so only SQUAD_180 and SQUAD_185
    * get progress.
    */
   public void onSquadRating(Lineup lineup) {
      if (lineup.getTotalChemistry() >= 113) {
         this.addProgress(AchievementType.SQUAD_180, 1);
         if (lineup.getTotalChemistry() >= 118) {
            this.addProgress(AchievementType.SQUAD_185, 1);
            if (lineup.getTotalChemistry() >= 123) {
               this.addProgress(AchievementType.SQUAD_190, 1);
               if (lineup.getTotalChemistry() >= 128) {
                  this.addProgress(AchievementType.SQUAD_195, 1);
               }
            }
         }
      }

   }

   public void onWcWinWeakTeam() {
      this.addProgress(AchievementType.WC_WIN_WEAK_TEAM, 1);
   }

   public void onWinDraft(boolean won) {
      this.addProgress(AchievementType.WIN_DRAFT, 1);
   }

   public void onWinTournament() {
      this.addProgress(AchievementType.WIN_TOURNAMENT, 1);
   }

   public void onWinWorldCup() {
      this.addProgress(AchievementType.WIN_WORLD_CUP, 1);
   }

   public void onWorldCupTopScorer() {
      this.addProgress(AchievementType.WORLD_CUP_TOP_SCORER, 1);
   }

   /**
    * Overwrites the counter with count and then checks. Keys that already have a status are not
    * touched, even if the new count is lower.
    */
   public void recordProgress(AchievementType type, int count) {
      this.progress.setCount(type, count);
      this.checkAchievements(type);
   }
}
