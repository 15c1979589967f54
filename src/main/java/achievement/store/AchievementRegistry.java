/*
 * Builds the fixed catalogue of achievements once and indexes it three ways: by registration
 * order, by unique key and by AchievementType. The private constructor passes every entry to add,
 * which throws a RuntimeException on a repeated key and then appends the achievement to its type's
 * list and to the full list. getInstance creates the instance on first use, so trophy targets
 * derived from TournamentRegistry.INSTANCE.size() are fixed at that moment. Each Achievement gets
 * a key, a drawable, name and description strings, a type, a reward, and either a plain int target
 * or a goal object.
 */
package achievement.store;

import com.solvenix.smoqgames24.achievements.AchievementType;
import com.smoqgames.belvelin24.R;

import app.reward.CoinReward;
import app.reward.PackReward;

import app.game.RewardType;
import app.pack.PackType2;
import app.tournament.TournamentRegistry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AchievementRegistry {

    /**
     * Every achievement in the order add was called; getAll hands out this same list.
     */
    private List<Achievement> achievements = new ArrayList<>();

    /**
     * Key to achievement; add rejects a key that is already present, so keys stay unique.
     */
    private Map<String, Achievement> byKey = new HashMap<>();

    /**
     * Type to its achievements in add order; a type with no entries has no key here, so getByType
     * returns null for it.
     */
    private Map<AchievementType, List<Achievement>> byType = new HashMap<>();
    /**
     * Held statically once getInstance has built it.
     */
    private static AchievementRegistry instance;

    /**
     * Registration order sets the order of getAll and of each getByType list, and a repeated key
     * anywhere throws before the instance is stored.
     */
    private AchievementRegistry() {
        // Pack-opening ladder with ascending targets 1, 50, 200, 500, 1000, 2000 and 5000, so
        // getByType(PACK_OPEN) lists them from smallest to largest target; the rewards mix
        // PackReward and CoinReward.
        add(new Achievement("open_pack_1", R.drawable.achv_pack_bronze, R.string.achievement1_name, R.string.achievement1_desc, AchievementType.PACK_OPEN, 1, new PackReward(PackType2.GOLD)));
        add(new Achievement("open_pack_50", R.drawable.achv_packs_bronze_silver, R.string.achievement2_name, R.string.achievement2_desc, AchievementType.PACK_OPEN, 50, new PackReward(PackType2.GOLD)));
        add(new Achievement("open_pack_200", R.drawable.achv_pack_silver, R.string.achievement3_name, R.string.achievement3_desc, AchievementType.PACK_OPEN, 200, new CoinReward(15000, RewardType.ACHIEVEMENT)));
        add(new Achievement("open_pack_500", R.drawable.achv_packs_silver_gold, R.string.achievement4_name, R.string.achievement4_desc, AchievementType.PACK_OPEN, 500, new CoinReward(30000, RewardType.ACHIEVEMENT)));
        add(new Achievement("open_pack_1000", R.drawable.achv_pack_gold, R.string.achievement5_name, R.string.achievement5_desc, AchievementType.PACK_OPEN, 1000, new PackReward(PackType2.PLUS_84)));
        add(new Achievement("open_pack_2000", R.drawable.achv_packs_gold_pro, R.string.achievement6_name, R.string.achievement6_desc, AchievementType.PACK_OPEN, 2000, new CoinReward(60000, RewardType.ACHIEVEMENT)));
        add(new Achievement("open_pack_5000", R.drawable.achv_pack_pro, R.string.achievement7_name, R.string.achievement7_desc, AchievementType.PACK_OPEN, 5000, new PackReward(PackType2.PLUS_87)));
        // Both squad entries use target 1 but different types, SQUAD_185 and SQUAD_180, so each
        // one gets its own single-entry list in byType.
        add(new Achievement("squad_185", R.drawable.achv_team_silver, R.string.achievement_name_squad_silver, R.string.achievement_desc_squad_silver, AchievementType.SQUAD_185, 1, new CoinReward(10000, RewardType.ACHIEVEMENT)));
        add(new Achievement("squad_180", R.drawable.achv_team_bronze, R.string.achievement_name_squad_bronze, R.string.achievement_desc_squad_bronze, AchievementType.SQUAD_180, 1, new CoinReward(5000, RewardType.ACHIEVEMENT)));
        // These use the other constructor form: the reward comes before the type, and the target
        // is wrapped in a CounterGoal (50000, 100000, 500000, 1000000) instead of a bare int.
        add(new Achievement("credits_2", R.drawable.achv_coins_bronze_silver, R.string.achievement10_name, R.string.achievement10_desc, new PackReward(PackType2.PLUS_82), AchievementType.COINS, new CounterGoal(50000)));
        add(new Achievement("credits_3", R.drawable.achv_coins_silver, R.string.achievement11_name, R.string.achievement11_desc, new PackReward(PackType2.PLUS_83), AchievementType.COINS, new CounterGoal(100000)));
        add(new Achievement("credits_4", R.drawable.achv_coins_silver_gold, R.string.achievement12_name, R.string.achievement12_desc, new PackReward(PackType2.PLUS_84), AchievementType.COINS, new CounterGoal(500000)));
        add(new Achievement("credits_5", R.drawable.achv_coins_gold, R.string.achievement_name_coins_5, R.string.achievement_desc_coins_5, new PackReward(PackType2.PLUS_85), AchievementType.COINS, new CounterGoal(1000000)));
        // Collection goals are registered from 100 down to 25, so the COLLECTION_PERCENT list is
        // in descending order, unlike the pack ladder.
        add(new Achievement("full_cards_collection", R.drawable.achv_card_pro, R.string.achievement13_name, R.string.achievement13_desc, new CoinReward(100000, RewardType.ACHIEVEMENT), AchievementType.COLLECTION_PERCENT, new PercentCollectionGoal(100)));
        add(new Achievement("75_cards_collection", R.drawable.achv_card_gold, R.string.achievement14_name, R.string.achievement14_desc, new CoinReward(50000, RewardType.ACHIEVEMENT), AchievementType.COLLECTION_PERCENT, new PercentCollectionGoal(75)));
        add(new Achievement("50_cards_collection", R.drawable.achv_card_silver, R.string.achievement15_name, R.string.achievement15_desc, new CoinReward(20000, RewardType.ACHIEVEMENT), AchievementType.COLLECTION_PERCENT, new PercentCollectionGoal(50)));
        add(new Achievement("25_cards_collection", R.drawable.achv_card_bronze, R.string.achievement16_name, R.string.achievement16_desc, new CoinReward(10000, RewardType.ACHIEVEMENT), AchievementType.COLLECTION_PERCENT, new PercentCollectionGoal(25)));
        // The tournament count is read once here, so later changes to TournamentRegistry do not
        // move the trophy targets below.
        int trophyCount = TournamentRegistry.INSTANCE.size();
        // The top trophy step targets the full tournament count.
        add(new Achievement("100_trophies", R.drawable.achv_trophy_pro, R.string.achievement_name_trophy_100, R.string.achievement_desc_trophy_100, AchievementType.TROPHIES, trophyCount, new PackReward(PackType2.PLUS_86)));
        // Fractional targets round up. With 10 tournaments, ceil(0.75*10) = ceil(7.5) = 8,
        // ceil(0.5*10) = 5 and ceil(0.25*10) = ceil(2.5) = 3. With zero tournaments, every trophy
        // target, including the full one, is 0.
        add(new Achievement("75_trophies", R.drawable.achv_trophy_gold, R.string.achievement14_name, R.string.achievement_desc_trophy_75, AchievementType.TROPHIES, (int) Math.ceil(0.75F * (float) trophyCount), new CoinReward(50000, RewardType.ACHIEVEMENT)));
        add(new Achievement("50_trophies", R.drawable.achv_trophy_silver, R.string.achievement15_name, R.string.achievement_desc_trophy_50, AchievementType.TROPHIES, (int) Math.ceil(0.50F * (float) trophyCount), new PackReward(PackType2.PLUS_83)));
        add(new Achievement("25_trophies", R.drawable.achv_trophy_bronze, R.string.achievement16_name, R.string.achievement_desc_trophy_25, AchievementType.TROPHIES, (int) Math.ceil(0.25F * (float) trophyCount), new CoinReward(20000, RewardType.ACHIEVEMENT)));
        // A one-off achievement: target 1 under its own type.
        add(new Achievement("win_1_tournament", R.drawable.achv_trophy_bronze, R.string.achievement_name_win_1_tournament, R.string.achievement_desc_win_1_tournament, AchievementType.WIN_TOURNAMENT, 1, new PackReward(PackType2.PLUS_81)));
        // Code-claim ladder: targets 1 and 10 share the CODES_CLAIMED type.
        add(new Achievement("codes_claimed_1", R.drawable.achv_star_bronze, R.string.achievement_name_codes_claimed_1, R.string.achievement_desc_codes_claimed_1, AchievementType.CODES_CLAIMED, 1, new CoinReward(5000, RewardType.ACHIEVEMENT)));
        add(new Achievement("codes_claimed_10", R.drawable.achv_star_silver, R.string.achievement_name_codes_claimed_10, R.string.achievement_desc_codes_claimed_10, AchievementType.CODES_CLAIMED, 10, new CoinReward(10000, RewardType.ACHIEVEMENT)));
        // DAILY_REWARDS_5 is a different type from DAILY_REWARDS_CLAIMED, so this entry and the 25
        // and 50 ladder sit in separate byType lists.
        add(new Achievement("daily_rewards_day_5", R.drawable.achv_reward_bronze, R.string.achievement_name_rewards_day5, R.string.achievement_desc_rewards_day5, AchievementType.DAILY_REWARDS_5, 1, new CoinReward(5000, RewardType.ACHIEVEMENT)));
        add(new Achievement("daily_rewards_25", R.drawable.achv_reward_silver, R.string.achievement_name_rewards_25, R.string.achievement_desc_rewards_25, AchievementType.DAILY_REWARDS_CLAIMED, 25, new CoinReward(5000, RewardType.ACHIEVEMENT)));
        add(new Achievement("daily_rewards_50", R.drawable.achv_reward_gold, R.string.achievement_name_rewards_50, R.string.achievement_desc_rewards_50, AchievementType.DAILY_REWARDS_CLAIMED, 50, new CoinReward(20000, RewardType.ACHIEVEMENT)));
        // MEMORY_11, TILE_2048 and OVERALL_90 each map to a single-entry list with target 1.
        add(new Achievement("memory_11", R.drawable.achv_memory_pro, R.string.achievement_name_memory_11, R.string.achievement_desc_memory_11, AchievementType.MEMORY_11, 1, new PackReward(PackType2.PLUS_81)));
        add(new Achievement("tile_2048", R.drawable.achv_2048_gold, R.string.achievement_name_2048_tile, R.string.achievement_desc_2048_tile, AchievementType.TILE_2048, 1, new PackReward(PackType2.PLUS_86)));
        add(new Achievement("overall_90_card", R.drawable.achv_card_90, R.string.achievement_name_card_90_overall, R.string.achievement_desc_card_90_overall, AchievementType.OVERALL_90, 1, new CoinReward(20000, RewardType.ACHIEVEMENT)));
        // Draft-win ladder 1, 10, 25 with PLUS_80, PLUS_82 and PLUS_84 pack rewards.
        add(new Achievement("draft_win_1", R.drawable.ach_draft_bronze, R.string.achievement_name_draft_win_1, R.string.achievement_desc_draft_win_1, AchievementType.WIN_DRAFT, 1, new PackReward(PackType2.PLUS_80)));
        add(new Achievement("draft_win_10", R.drawable.ach_draft_silver, R.string.achievement_name_draft_win_10, R.string.achievement_desc_draft_win_10, AchievementType.WIN_DRAFT, 10, new PackReward(PackType2.PLUS_82)));
        add(new Achievement("draft_win_25", R.drawable.ach_draft_gold, R.string.achievement_name_draft_win_25, R.string.achievement_desc_draft_win_25, AchievementType.WIN_DRAFT, 25, new PackReward(PackType2.PLUS_84)));
        // FINISH_SBC ladder 1, 10, 25 with coin rewards of 5000, 20000 and 40000.
        add(new Achievement("sbc_1", R.drawable.ach_sbc_bronze, R.string.achievement_name_sbc_1, R.string.achievement_desc_sbc_1, AchievementType.FINISH_SBC, 1, new CoinReward(5000, RewardType.ACHIEVEMENT)));
        add(new Achievement("sbc_10", R.drawable.ach_sbc_silver, R.string.achievement_name_sbc_10, R.string.achievement_desc_sbc_10, AchievementType.FINISH_SBC, 10, new CoinReward(20000, RewardType.ACHIEVEMENT)));
        add(new Achievement("sbc_25", R.drawable.ach_sbc_gold, R.string.achievement_name_sbc_25, R.string.achievement_desc_sbc_25, AchievementType.FINISH_SBC, 25, new CoinReward(40000, RewardType.ACHIEVEMENT)));
        // Both of these one-off entries target 1 and carry a PLUS_86 pack reward.
        add(new Achievement("fut_champions_top_100", R.drawable.achv_top_100, R.string.achievement_name_fut_champions_top_100, R.string.achievement_desc_fut_champions_top_100, AchievementType.FUT_CHAMPIONS_TOP_100, 1, new PackReward(PackType2.PLUS_86)));
        add(new Achievement("season_finished", R.drawable.ach_season_bronze, R.string.achievement_name_season_finished, R.string.achievement_desc_season_finished, AchievementType.SEASON_FINISHED, 1, new PackReward(PackType2.PLUS_86)));
        // Friendly-win ladder 1, 25, 50, 100, with coins rising 5000, 10000, 15000, 20000.
        add(new Achievement("friendlies_won_1", R.drawable.achv_pitch_bronze, R.string.achievement_name_friendlies_1, R.string.achievement_desc_friendlies_1, AchievementType.FRIENDLIES_WON, 1, new CoinReward(5000, RewardType.ACHIEVEMENT)));
        add(new Achievement("friendlies_won_25", R.drawable.achv_pitch_silver, R.string.achievement_name_friendlies_25, R.string.achievement_desc_friendlies_25, AchievementType.FRIENDLIES_WON, 25, new CoinReward(10000, RewardType.ACHIEVEMENT)));
        add(new Achievement("friendlies_won_50", R.drawable.achv_pitch_gold, R.string.achievement_name_friendlies_50, R.string.achievement_desc_friendlies_50, AchievementType.FRIENDLIES_WON, 50, new CoinReward(15000, RewardType.ACHIEVEMENT)));
        add(new Achievement("friendlies_won_100", R.drawable.achv_pitch_pro, R.string.achievement_name_friendlies_100, R.string.achievement_desc_friendlies_100, AchievementType.FRIENDLIES_WON, 100, new CoinReward(20000, RewardType.ACHIEVEMENT)));
        // Quiz steps use the goal-object constructor, with BalanceGoal(10), BalanceGoal(25) and
        // BalanceGoal(50) in place of an int target.
        add(new Achievement("fut_quiz_10", R.drawable.achv_quiz_bronze, R.string.achievement_name_fut_quiz_10, R.string.achievement_desc_fut_quiz_10, new PackReward(PackType2.PLUS_81), AchievementType.FUT_QUIZ, new BalanceGoal(10)));
        add(new Achievement("fut_quiz_25", R.drawable.achv_quiz_silver, R.string.achievement_name_fut_quiz_25, R.string.achievement_desc_fut_quiz_25, new PackReward(PackType2.PLUS_83), AchievementType.FUT_QUIZ, new BalanceGoal(25)));
        add(new Achievement("fut_quiz_50", R.drawable.achv_quiz_gold, R.string.achievement_name_fut_quiz_50, R.string.achievement_desc_fut_quiz_50, new PackReward(PackType2.PLUS_86), AchievementType.FUT_QUIZ, new BalanceGoal(50)));
        // Ascending ladder 1, 10, 25, 50 with coin rewards from 10000 up to 90000.
        add(new Achievement("pack_and_play_1", R.drawable.achv_play_bronze, R.string.achievement_name_pack_and_play_1, R.string.achievement_desc_pack_and_play_1, AchievementType.PACK_AND_PLAY_WON, 1, new CoinReward(10000, RewardType.ACHIEVEMENT)));
        add(new Achievement("pack_and_play_10", R.drawable.achv_play_silver, R.string.achievement_name_pack_and_play_10, R.string.achievement_desc_pack_and_play_10, AchievementType.PACK_AND_PLAY_WON, 10, new CoinReward(30000, RewardType.ACHIEVEMENT)));
        add(new Achievement("pack_and_play_25", R.drawable.achv_play_gold, R.string.achievement_name_pack_and_play_25, R.string.achievement_desc_pack_and_play_25, AchievementType.PACK_AND_PLAY_WON, 25, new CoinReward(60000, RewardType.ACHIEVEMENT)));
        add(new Achievement("pack_and_play_50", R.drawable.achv_play_pro, R.string.achievement_name_pack_and_play_50, R.string.achievement_desc_pack_and_play_50, AchievementType.PACK_AND_PLAY_WON, 50, new CoinReward(90000, RewardType.ACHIEVEMENT)));
        // A one-off type with target 1; its position here affects only the getAll order.
        add(new Achievement("draft_master", R.drawable.achv_crown_pro, R.string.achievement_name_draft_master, R.string.achievement_desc_draft_master, AchievementType.DRAFT_MASTER, 1, new CoinReward(50000, RewardType.ACHIEVEMENT)));
        // MARKET_SELL and MARKET_BUY are separate types, each with targets 1, 10, 25, 50 and a mix
        // of pack and coin rewards.
        add(new Achievement("market_sell_1", R.drawable.achv_market_coins_bronze, R.string.achievement_name_market_sell_1, R.string.achievement_desc_market_sell_1, AchievementType.MARKET_SELL, 1, new PackReward(PackType2.GOLD)));
        add(new Achievement("market_sell_10", R.drawable.achv_market_coins_silver, R.string.achievement_name_market_sell_10, R.string.achievement_desc_market_sell_10, AchievementType.MARKET_SELL, 10, new CoinReward(15000, RewardType.ACHIEVEMENT)));
        add(new Achievement("market_sell_25", R.drawable.achv_market_coins_gold, R.string.achievement_name_market_sell_25, R.string.achievement_desc_market_sell_25, AchievementType.MARKET_SELL, 25, new PackReward(PackType2.PLUS_82)));
        add(new Achievement("market_sell_50", R.drawable.achv_market_coins_pro, R.string.achievement_name_market_sell_50, R.string.achievement_desc_market_sell_50, AchievementType.MARKET_SELL, 50, new CoinReward(30000, RewardType.ACHIEVEMENT)));
        add(new Achievement("market_buy_1", R.drawable.achv_market_cards_bronze, R.string.achievement_name_market_buy_1, R.string.achievement_desc_market_buy_1, AchievementType.MARKET_BUY, 1, new CoinReward(5000, RewardType.ACHIEVEMENT)));
        add(new Achievement("market_buy_10", R.drawable.achv_market_cards_silver, R.string.achievement_name_market_buy_10, R.string.achievement_desc_market_buy_10, AchievementType.MARKET_BUY, 10, new PackReward(PackType2.PLUS_84)));
        add(new Achievement("market_buy_25", R.drawable.achv_market_cards_gold, R.string.achievement_name_market_buy_25, R.string.achievement_desc_market_buy_25, AchievementType.MARKET_BUY, 25, new CoinReward(5000, RewardType.ACHIEVEMENT)));
        add(new Achievement("market_buy_50", R.drawable.achv_market_cards_pro, R.string.achievement_name_market_buy_50, R.string.achievement_desc_market_buy_50, AchievementType.MARKET_BUY, 50, new PackReward(PackType2.PLUS_84)));
        // Lightning-round ladder 1, 100, 250, 500; the last step pays a PLUS_86 pack instead of
        // coins.
        add(new Achievement("lightning_round_1", R.drawable.achv_lightning_bronze, R.string.achievement_name_lightning_packs_1, R.string.achievement_desc_lightning_packs_1, AchievementType.LIGHTNING_ROUND_PACKS, 1, new CoinReward(5000, RewardType.ACHIEVEMENT)));
        add(new Achievement("lightning_round_100", R.drawable.achv_lightning_silver, R.string.achievement_name_lightning_packs_100, R.string.achievement_desc_lightning_packs_100, AchievementType.LIGHTNING_ROUND_PACKS, 100, new CoinReward(20000, RewardType.ACHIEVEMENT)));
        add(new Achievement("lightning_round_250", R.drawable.achv_lightning_gold, R.string.achievement_name_lightning_packs_250, R.string.achievement_desc_lightning_packs_250, AchievementType.LIGHTNING_ROUND_PACKS, 250, new CoinReward(50000, RewardType.ACHIEVEMENT)));
        add(new Achievement("lightning_round_500", R.drawable.achv_lightning_pro, R.string.achievement_name_lightning_packs_500, R.string.achievement_desc_lightning_packs_500, AchievementType.LIGHTNING_ROUND_PACKS, 500, new PackReward(PackType2.PLUS_86)));
        // Logo-quiz steps wrap the targets 1, 100 and 200 in ItemCountGoal through the goal-object
        // constructor.
        add(new Achievement("logo_1", R.drawable.achv_logoquiz_bronze, R.string.achievement_name_logo_1, R.string.achievement_desc_logo_1, new PackReward(PackType2.PLUS_81), AchievementType.LOGO_QUIZ, new ItemCountGoal(1)));
        add(new Achievement("logo_100", R.drawable.achv_logoquiz_silver, R.string.achievement_name_logo_100, R.string.achievement_desc_logo_100, new PackReward(PackType2.PLUS_83), AchievementType.LOGO_QUIZ, new ItemCountGoal(100)));
        add(new Achievement("logo_200", R.drawable.achv_logoquiz_gold, R.string.achievement_name_logo_200, R.string.achievement_desc_logo_200, new PackReward(PackType2.PLUS_85), AchievementType.LOGO_QUIZ, new ItemCountGoal(200)));
    }

    /**
     * The duplicate check runs before any map or list is touched, so a rejected key leaves all
     * three indexes unchanged.
     */
    private void add(Achievement achievement) {
        String key = achievement.key;
        if (byKey.containsKey(key)) {
            throw new RuntimeException("powielony klucz:" + key);
        }
        byKey.put(key, achievement);

        // Creates the per-type list the first time a type is seen; later entries of that type are
        // appended in call order.
        List<Achievement> l = byType.get(achievement.type);
        if (l == null) {
            l = new ArrayList<>();
            byType.put(achievement.type, l);
        }
        l.add(achievement);
        achievements.add(achievement);
    }

    /**
     * Builds the catalogue on the first call and returns the same object after that; if the
     * constructor throws, instance stays null and the next call tries again.
     */
    public static AchievementRegistry getInstance() {
        if (instance == null) {
            instance = new AchievementRegistry();
        }
        return instance;
    }

    /**
     * A plain HashMap lookup, so an unknown key gives null.
     */
    public Achievement findByKey(String achievementKey) {
        return byKey.get(achievementKey);
    }

    /**
     * Returns the internal list for the type, or null when no achievement has that type, so
     * callers must handle null.
     */
    public List<Achievement> getByType(AchievementType type) {
        return byType.get(type);
    }

    /**
     * Returns the backing list itself, so any change a caller makes shows up in every later getAll
     * and in iteration order.
     */
    public List<Achievement> getAll() {
        return achievements;
    }
}
