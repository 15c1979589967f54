/*
 * Supplies season 7 content through SeasonObjectiveSource: getObjectives builds a new list of
 * ObjectiveGroup values, and getRewardTiers builds a new list of ObjectiveLevel thresholds with
 * pack, coin or SBC rewards. The constructor's StringResolver is the only state, and it is used
 * for every localized string and nation name. Most groups contain one objective from
 * buildNationGroup, buildCountryGroup or buildSilverGroup. The daily, Neymar and online groups are
 * built inline. The builders differ only in the scoring rule and in how the display label is
 * obtained.
 */
package app.seasons.objectives;

import app.sbc.StringResolver;

import com.solvenix.smoqgames24.seasonsobjectives.ObjectiveLevel;
import com.solvenix.smoqgames24.seasonsobjectives.SeasonsManager;
import com.solvenix.smoqgames24.seasonsobjectives.events.MatchType;
import com.solvenix.smoqgames24.seasonsobjectives.model.DailyObjectivesDao;
import com.smoqgames.belvelin24.R;

import seasons.ObjectiveGroup;
import seasons.SeasonObjective;

import app.objectives.MatchIntCheckRule;
import app.objectives.EventRules;
import app.objectives.RuleScorer;
import app.objectives.MatchIntRule;

import app.objectives.tracker.DraftObjective;
import app.objectives.tracker.FriendlyMatchRules;
import app.objectives.tracker.OnlineTracker;

import app.reward.CoinReward;
import app.reward.PackReward;
import app.reward.SbcSetId;

import app.game.RewardType;

import java.util.ArrayList;
import java.util.List;

import app.pack.PackType2;

/**
 * Each call creates new lists and reward objects and keeps nothing between calls.
 */
public class Season7Objectives implements SeasonObjectiveSource {
    /**
     * Set only in the constructor and shared by getObjectives and all three builders; the reward
     * tiers do not use it.
     */
    private StringResolver resources;

    /**
     * The resolver is stored unchecked, and nothing is resolved until a builder or getObjectives
     * runs.
     */
    public Season7Objectives(StringResolver context) {
        this.resources = context;
    }

    // Single friendly-match objective group; the label is shown exactly as given
    public ObjectiveGroup buildNationGroup(String Key, int Seven, PackType2 reward, String title, int sbc, int mCount, String label) {
        List<SeasonObjective> objectives = new ArrayList<>();
        // Seven is the target count. mCount is paired with MatchType.FRIENDLY in MatchIntRule, the
        // label is shown unchanged, and the objective id is Key plus "_nation", so keys must
        // differ between groups.
        objectives.add(new SeasonObjective(Key + "_nation", 1000, label, new PackReward(reward), Seven, resources.getString(R.string.season_win_friendly, label), new RuleScorer(new MatchIntRule(MatchType.FRIENDLY, mCount)), new FriendlyMatchRules()));
        // The group keeps the bare Key, and its reward is the SBC set built from sbc, separate
        // from the objective's pack.
        return new ObjectiveGroup(objectives, Key, title, 1000, resources.getString(R.string.season_complete_objectives), new SbcSetId(sbc));
    }

    @Override
    public int getGroupId() {
        // Same id as the SbcSetId granted by the 69600 reward tier.
        return 615865;
    }

    @Override
    public List<ObjectiveGroup> getObjectives() {
        List<ObjectiveGroup> groups = new ArrayList<>();
        // The offset of 15000 differs from the 12000 used by Season6Objectives, so the two seasons
        // seed the daily generator differently for the same season number. Season number 3 gives
        // seed 15003 and key "DAILY_GROUP_VII15003".
        int seed = SeasonsManager.currentSeasonNumber() + 15000;
        // The daily objectives come from DailyObjectivesDao using the seed. The group passes 1200
        // instead of 1000 and rewards a PLUS_85 pack.
        groups.add(new ObjectiveGroup(new DailyObjectivesDao(resources).createDailyObjectives(seed), "DAILY_GROUP_VII" + seed, resources.getString(R.string.seasons_daily), 1200, resources.getString(R.string.seasons_daily_desc), new PackReward(PackType2.PLUS_85)));

        // Saudi Pro is used as written, so this group goes through buildNationGroup and
        // MatchIntRule with 29.
        groups.add(buildNationGroup("veigaobj", 5, PackType2.PLUS_90, "TOTS LIVE Veiga", 617440, 29, "Saudi Pro"));
        // The target of 30 is scored by EventRules::countSilverCards rather than by a
        // friendly-match rule; see buildSilverGroup.
        groups.add(buildSilverGroup("bonmatiobj", 30, PackType2.PLUS_91, "TOTY Bonmati", 610103));
        groups.add(buildCountryGroup("mcginn", 5, PackType2.PLUS_90, "TOTS McGinn", 617431, 42, "scotland"));
        // This country group needs 30 instead of 5 and rewards PLUS_91, like the Bonmati group.
        groups.add(buildCountryGroup("hansenobj", 30, PackType2.PLUS_91, "TOTY Hansen", 610008, 36, "norway"));
        groups.add(buildCountryGroup("alonso", 5, PackType2.PLUS_90, "FUTURE ICON Alonso", 617221, 45, "spain"));
        // The key "the_netherlands" is handed to getNationName as is, so it has to match a key the
        // resolver knows.
        groups.add(buildCountryGroup("persieobj", 5, PackType2.PLUS_90, "FUTURE ICON Van Persie", 617021, 34, "the_netherlands"));

        groups.add(buildNationGroup("savanierobj", 5, PackType2.PLUS_89, "BIRTHDAY Savanier", 616029, 5, "Ligue 1"));
        List<SeasonObjective> neymarObjectives = new ArrayList<>();
        // Each objective needs a single event, checked directly by the EventRules predicate with
        // no RuleScorer wrapper.
        neymarObjectives.add(new SeasonObjective("neymarfuture1", 1000, resources.getString(R.string.season_win_tournament), new PackReward(PackType2.PLUS_90), 1, resources.getString(R.string.season_win_tournament), EventRules::isLevelFour, new OnlineTracker()));
        neymarObjectives.add(new SeasonObjective("neymarfuture2", 1000, resources.getString(R.string.season_win_draft_onlin), new PackReward(PackType2.PLUS_90), 1, resources.getString(R.string.season_win_draft_onlin), EventRules::isUnflagged, new DraftObjective()));
        // The group reward is SBC set 595100, and the ids neymarfuture1 and neymarfuture2 extend
        // the group key.
        groups.add(new ObjectiveGroup(neymarObjectives, "neymarfuture", "Future Icon Neymar", 1000, resources.getString(R.string.season_complete_objectives), new SbcSetId(595100)));

        List<SeasonObjective> onlineObjectives = new ArrayList<>();
        // The five targets run from 10 to 50 in steps of 10. Each one is also the format argument
        // of its title and description. Every step counts EventRules::isTournament events through
        // its own RuleScorer and passes 1500 where most objectives pass 1000.
        onlineObjectives.add(new SeasonObjective("play_online_77_1", 1500, resources.getString(R.string.season_play_online_5, 10), new PackReward(PackType2.PLUS_89), 10, resources.getString(R.string.season_play_online_5_desc, 10), new RuleScorer(EventRules::isTournament), new OnlineTracker()));
        onlineObjectives.add(new SeasonObjective("play_online77_2", 1500, resources.getString(R.string.season_play_online_5, 20), new PackReward(PackType2.PLUS_89), 20, resources.getString(R.string.season_play_online_5_desc, 20), new RuleScorer(EventRules::isTournament), new OnlineTracker()));
        onlineObjectives.add(new SeasonObjective("play_online77_3", 1500, resources.getString(R.string.season_play_online_5, 30), new PackReward(PackType2.PLUS_89), 30, resources.getString(R.string.season_play_online_5_desc, 30), new RuleScorer(EventRules::isTournament), new OnlineTracker()));
        onlineObjectives.add(new SeasonObjective("play_online77_4", 1500, resources.getString(R.string.season_play_online_5, 40), new PackReward(PackType2.PLUS_89), 40, resources.getString(R.string.season_play_online_5_desc, 40), new RuleScorer(EventRules::isTournament), new OnlineTracker()));
        onlineObjectives.add(new SeasonObjective("play_online77_5", 1500, resources.getString(R.string.season_play_online_5, 50), new PackReward(PackType2.PLUS_89), 50, resources.getString(R.string.season_play_online_5_desc, 50), new RuleScorer(EventRules::isTournament), new OnlineTracker()));
        // The same season_play_online_v string serves as both the title and the description. The
        // group passes 1500 and rewards a PLUS_90 pack.
        groups.add(new ObjectiveGroup(onlineObjectives, "SEASON7_PLAY_ONLINE_VII", resources.getString(R.string.season_play_online_v), 1500, resources.getString(R.string.season_play_online_v), new PackReward(PackType2.PLUS_90)));
        return groups;
    }

    @Override
    public int getMenuTitleRes() {
        return R.string.menu_seasons_7;
    }

    @Override
    public List<ObjectiveLevel> getRewardTiers() {
        // Thresholds never decrease, running from 1100 to 100000, and the first two tiers share
        // 1100. Five tiers pay coins, rising from 150000 to 400000, and only the 69600 tier grants
        // an SBC set.
        List<ObjectiveLevel> tiers = new ArrayList<>();
        tiers.add(new ObjectiveLevel(1100, new PackReward(PackType2.PLUS_84)));
        tiers.add(new ObjectiveLevel(1100, new PackReward(PackType2.FANTASY)));
        tiers.add(new ObjectiveLevel(2100, new PackReward(PackType2.BIRTHDAY)));
        tiers.add(new ObjectiveLevel(3100, new PackReward(PackType2.ALL_82)));
        tiers.add(new ObjectiveLevel(4000, new CoinReward(150000, RewardType.SEASONS)));
        tiers.add(new ObjectiveLevel(5100, new PackReward(PackType2.PLUS_86)));
        tiers.add(new ObjectiveLevel(6100, new PackReward(PackType2.PLUS_87)));
        tiers.add(new ObjectiveLevel(7600, new PackReward(PackType2.BIRTHDAY)));
        tiers.add(new ObjectiveLevel(9600, new PackReward(PackType2.VERSUS_PICK)));
        tiers.add(new ObjectiveLevel(12600, new PackReward(PackType2.FANTASY)));
        tiers.add(new ObjectiveLevel(15600, new CoinReward(200000, RewardType.SEASONS)));
        tiers.add(new ObjectiveLevel(18600, new PackReward(PackType2.RTTF_PICK)));
        tiers.add(new ObjectiveLevel(21600, new PackReward(PackType2.DYNASTIES_PICK)));
        tiers.add(new ObjectiveLevel(24600, new PackReward(PackType2.THUNDERSTRUCK_PICK)));
        tiers.add(new ObjectiveLevel(27600, new PackReward(PackType2.BADGES_100)));
        tiers.add(new ObjectiveLevel(30600, new PackReward(PackType2.PLAYERS_100)));
        tiers.add(new ObjectiveLevel(32600, new PackReward(PackType2.WILDCARD_PICK)));
        tiers.add(new ObjectiveLevel(36600, new PackReward(PackType2.RADIOACTIVE)));
        tiers.add(new ObjectiveLevel(40600, new PackReward(PackType2.FUTURE_STARS_PICK)));
        tiers.add(new ObjectiveLevel(44600, new PackReward(PackType2.PLUS_88)));
        tiers.add(new ObjectiveLevel(47000, new PackReward(PackType2.FANTASY_PICK)));
        tiers.add(new ObjectiveLevel(49600, new CoinReward(250000, RewardType.SEASONS)));
        tiers.add(new ObjectiveLevel(52500, new PackReward(PackType2.PICK_HEROES)));
        tiers.add(new ObjectiveLevel(54600, new PackReward(PackType2.PLUS_89)));
        tiers.add(new ObjectiveLevel(56500, new PackReward(PackType2.BIRTHDAY_PICK)));
        tiers.add(new ObjectiveLevel(59600, new PackReward(PackType2.ALL_83)));
        tiers.add(new ObjectiveLevel(62000, new PackReward(PackType2.PLUS_90)));
        tiers.add(new ObjectiveLevel(64600, new CoinReward(350000, RewardType.SEASONS)));
        tiers.add(new ObjectiveLevel(66500, new PackReward(PackType2.TOTY)));
        tiers.add(new ObjectiveLevel(69600, new SbcSetId(615865)));
        tiers.add(new ObjectiveLevel(72000, new PackReward(PackType2.PLUS_91)));
        tiers.add(new ObjectiveLevel(74600, new PackReward(PackType2.PLAYERS_100_81_PLUS)));
        tiers.add(new ObjectiveLevel(77000, new PackReward(PackType2.TOTY_AND_TOTY_HM_PICK)));
        tiers.add(new ObjectiveLevel(79600, new CoinReward(400000, RewardType.SEASONS)));
        tiers.add(new ObjectiveLevel(83000, new PackReward(PackType2.ICON_PICK)));
        tiers.add(new ObjectiveLevel(85600, new PackReward(PackType2.PICK_5)));
        tiers.add(new ObjectiveLevel(88000, new PackReward(PackType2.TOTY)));
        tiers.add(new ObjectiveLevel(91600, new PackReward(PackType2.PLAYERS_100_84_PLUS)));
        tiers.add(new ObjectiveLevel(96000, new PackReward(PackType2.MISSIN_CARD_PACK)));
        // The final tier repeats the PLAYERS_100_84_PLUS pack already given at 91600.
        tiers.add(new ObjectiveLevel(100000, new PackReward(PackType2.PLAYERS_100_84_PLUS)));
        return tiers;
    }

    @Override
    public int getSeasonNumber() {
        // Fixed value, separate from the season number that feeds the daily seed.
        return 7;
    }

    // Like buildNationGroup, but the label is first resolved to a nation name
    public ObjectiveGroup buildCountryGroup(String Key, int Six, PackType2 reward, String title, int sbc, int mCount, String nationKey) {
        List<SeasonObjective> objectives = new ArrayList<>();
        // Resolved once, so the display text and the formatted description always show the same
        // name.
        String nationName = resources.getNationName(nationKey);
        // Six is the target count, and mCount goes to MatchIntCheckRule rather than MatchIntRule,
        // which is what separates this builder from buildNationGroup apart from the name lookup.
        objectives.add(new SeasonObjective(Key + "_nation", 1000, nationName, new PackReward(reward), Six, resources.getString(R.string.season_win_friendly, nationName), new RuleScorer(new MatchIntCheckRule(MatchType.FRIENDLY, mCount)), new FriendlyMatchRules()));
        return new ObjectiveGroup(objectives, Key, title, 1000, resources.getString(R.string.season_complete_objectives), new SbcSetId(sbc));
    }

    /**
     * Builds a one-objective group keyed Key plus "_silver", scored by
     * EventRules::countSilverCards through RuleScorer but still tracked by FriendlyMatchRules. Six
     * is both the target and the description's format argument, so a target of 30 is shown as 30.
     */
    public ObjectiveGroup buildSilverGroup(String Key, int Six, PackType2 reward, String title, int sbc) {
        List<SeasonObjective> objectives = new ArrayList<>();
        objectives.add(new SeasonObjective(Key + "_silver", 1000, resources.getString(R.string.season_silver_selection), new PackReward(reward), Six, resources.getString(R.string.season_silver_selection_desc, Six), new RuleScorer(EventRules::countSilverCards), new FriendlyMatchRules()));
        // Same group shape as the other builders: bare Key, the shared completion text, and the
        // SBC set reward from sbc.
        return new ObjectiveGroup(objectives, Key, title, 1000, resources.getString(R.string.season_complete_objectives), new SbcSetId(sbc));
    }
}
