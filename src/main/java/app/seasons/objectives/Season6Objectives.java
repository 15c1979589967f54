/*
 * Supplies season 6 content through SeasonObjectiveSource: getObjectives assembles a new list of
 * ObjectiveGroup values, and getRewardTiers assembles a new list of ObjectiveLevel thresholds,
 * each paired with a pack, coin or SBC reward. The only state is the StringResolver given to the
 * constructor. Every builder uses it for localized titles, descriptions and nation names, so
 * strings are resolved again on each call. Most groups hold one friendly-match objective made by
 * buildNationGroup or buildCountryGroup. The daily group comes from DailyObjectivesDao, and the
 * two remaining groups are built inline. No call order is needed beyond construction.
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

import app.objectives.tracker.ChampionsMatchRules;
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
 * Apart from the resolver, the class holds only fixed data, and each call to getObjectives or
 * getRewardTiers creates fresh lists and reward objects.
 */
public class Season6Objectives implements SeasonObjectiveSource {
    /**
     * Set once in the constructor and read by getObjectives and both builders; getRewardTiers,
     * getGroupId and getSeasonNumber never touch it.
     */
    private StringResolver resources;

    /**
     * The resolver is stored without checks, so a null one only fails later, when getObjectives or
     * a builder first calls getString or getNationName on it.
     */
    public Season6Objectives(StringResolver resolver) {
        this.resources = resolver;
    }

    // Single friendly-match objective group; the label is shown exactly as given
    public ObjectiveGroup buildNationGroup(String key, int target, PackType2 reward, String title, int sbc, int mCount, String label) {
        List<SeasonObjective> objectives = new ArrayList<>();
        // The objective id is the group key plus "_nation", so keys must stay unique across
        // groups. target is the count to reach (5 at every call site), and mCount is passed to
        // MatchIntRule together with the friendly match type.
        objectives.add(new SeasonObjective(key + "_nation", 1000, label, new PackReward(reward), target, resources.getString(R.string.season_win_friendly, label), new RuleScorer(new MatchIntRule(MatchType.FRIENDLY, mCount)), new FriendlyMatchRules()));
        // The group uses the bare key while its single objective uses key plus "_nation". The
        // objective carries the pack reward, and the group's own reward is an SbcSetId built from
        // sbc.
        return new ObjectiveGroup(objectives, key, title, 1000, resources.getString(R.string.season_complete_objectives), new SbcSetId(sbc));
    }

    @Override
    public int getGroupId() {
        // This is the same id as the SbcSetId granted by the last tier in getRewardTiers.
        return 589104;
    }

    @Override
    public List<ObjectiveGroup> getObjectives() {
        List<ObjectiveGroup> groups = new ArrayList<>();
        // Offsetting the current season number gives the daily generator a season-dependent seed.
        // For example, season number 3 gives seed 12003 and group key "DAILY_GROUP_VI12003", so
        // the key changes whenever the season number does.
        int seed = SeasonsManager.currentSeasonNumber() + 12000;
        // The daily objectives are generated from the seed rather than listed here. The group
        // reward is a PLUS_85 pack, and this group passes 1200 where the other groups pass 1000.
        groups.add(new ObjectiveGroup(new DailyObjectivesDao(resources).createDailyObjectives(seed), "DAILY_GROUP_VI" + seed, resources.getString(R.string.seasons_daily), 1200, resources.getString(R.string.seasons_daily_desc), new PackReward(PackType2.PLUS_85)));
        groups.add(buildNationGroup("muaniobjbir", 5, PackType2.PLUS_89, "BIRTHDAY Muani", 614846, 5, "Ligue 1"));
        groups.add(buildNationGroup("bellerinobj2", 5, PackType2.PLUS_89, "BIRTHDAY Bellerin", 614844, 2, "La Liga"));
        // buildCountryGroup resolves "colombia" through getNationName before it is shown. The int
        // 56 goes to MatchIntCheckRule rather than MatchIntRule.
        groups.add(buildCountryGroup("falcao", 5, PackType2.PLUS_89, "BIRTHDAY Falcao", 613711, 56, "colombia"));
        groups.add(buildNationGroup("mckennnobj", 5, PackType2.PLUS_89, "BIRTHDAY McKennie", 614845, 3, "Serie A"));
        groups.add(buildCountryGroup("pickett", 5, PackType2.PLUS_89, "LEAGUE PLAYER Pickett", 613523, 95, "usa"));
        groups.add(buildCountryGroup("fleming", 5, PackType2.PLUS_89, "LEAGUE PLAYER Fleming", 613524, 70, "canada"));
        // NWSL is a plain label, so it goes through buildNationGroup and MatchIntRule with 2221,
        // while the neighbouring country groups resolve their names via getNationName.
        groups.add(buildNationGroup("labotna", 5, PackType2.PLUS_89, "LEAGUE PLAYER LaBonta", 613525, 2221, "NWSL"));
        groups.add(buildCountryGroup("eizagire", 5, PackType2.PLUS_88, "FANTASY Eizagirre", 612831, 45, "spain"));
        groups.add(buildNationGroup("aldiobj2", 5, PackType2.PLUS_89, "FANTASY Adli", 613330, 4, "Bundesliga"));
        // These two objectives take their event predicates directly, not wrapped in
        // RuleScorer. Each needs only one qualifying event (target 1).
        List<SeasonObjective> messiObjectives = new ArrayList<>();
        // The title and the description both use season_win_tournament. Events reach
        // EventRules.isLevelFour through an OnlineTracker, while the second objective uses a
        // DraftObjective tracker.
        messiObjectives.add(new SeasonObjective("messifuture1", 1000, resources.getString(R.string.season_win_tournament), new PackReward(PackType2.PLUS_90), 1, resources.getString(R.string.season_win_tournament), EventRules::isLevelFour, new OnlineTracker()));
        messiObjectives.add(new SeasonObjective("messifuture2", 1000, resources.getString(R.string.season_win_draft_onlin), new PackReward(PackType2.PLUS_90), 1, resources.getString(R.string.season_win_draft_onlin), EventRules::isUnflagged, new DraftObjective()));
        // The group reward is SBC set 593200, and both objective ids extend the group key
        // "messifuture" with a digit.
        groups.add(new ObjectiveGroup(messiObjectives, "messifuture", "Future Icon Messi", 1000, resources.getString(R.string.season_complete_objectives), new SbcSetId(593200)));
        List<SeasonObjective> champObjectives = new ArrayList<>();
        // Each target (10, 20, 40 and 60 across the four tiers) is also the format argument of
        // both strings, so the shown count matches the target. Every tier scores
        // isFutChampionsWithWins events through its own RuleScorer instance.
        champObjectives.add(new SeasonObjective("fut_champ_16", 1000, resources.getString(R.string.season_fut_champ_1, 10), new PackReward(PackType2.PLUS_88), 10, resources.getString(R.string.season_fut_champ_1_desc, 10), new RuleScorer(EventRules::isFutChampionsWithWins), new ChampionsMatchRules()));
        champObjectives.add(new SeasonObjective("fut_champ_26", 1000, resources.getString(R.string.season_fut_champ_1, 20), new PackReward(PackType2.PLUS_88), 20, resources.getString(R.string.season_fut_champ_1_desc, 20), new RuleScorer(EventRules::isFutChampionsWithWins), new ChampionsMatchRules()));
        champObjectives.add(new SeasonObjective("fut_champ_36", 1000, resources.getString(R.string.season_fut_champ_1, 40), new PackReward(PackType2.PLUS_88), 40, resources.getString(R.string.season_fut_champ_1_desc, 40), new RuleScorer(EventRules::isFutChampionsWithWins), new ChampionsMatchRules()));
        champObjectives.add(new SeasonObjective("fut_champ_46", 1000, resources.getString(R.string.season_fut_champ_1, 60), new PackReward(PackType2.PLUS_88), 60, resources.getString(R.string.season_fut_champ_1_desc, 60), new RuleScorer(EventRules::isFutChampionsWithWins), new ChampionsMatchRules()));
        // Title and description come from the season_fut_champ_i strings. The group reward is a
        // PLUS_89 pack, one step above the PLUS_88 that each tier pays.
        groups.add(new ObjectiveGroup(champObjectives, "SEASON6_FUT_CHAMP_VI", resources.getString(R.string.season_fut_champ_i), 1000, resources.getString(R.string.season_fut_champ_i_desc), new PackReward(PackType2.PLUS_89)));
        return groups;
    }

    @Override
    public int getMenuTitleRes() {
        return R.string.menu_seasons_6;
    }

    @Override
    public List<ObjectiveLevel> getRewardTiers() {
        // Thresholds rise strictly from 300 to 56500, so the list is in ascending order. Three
        // tiers pay coins (150000, 200000 and 400000), and three grant SBC sets.
        List<ObjectiveLevel> tiers = new ArrayList<>();
        tiers.add(new ObjectiveLevel(300, new PackReward(PackType2.PLUS_83)));
        tiers.add(new ObjectiveLevel(1100, new PackReward(PackType2.RTTF)));
        tiers.add(new ObjectiveLevel(2100, new PackReward(PackType2.PLUS_85)));
        tiers.add(new ObjectiveLevel(3100, new PackReward(PackType2.JUMBO_GOLD)));
        tiers.add(new ObjectiveLevel(4000, new SbcSetId(612441)));
        tiers.add(new ObjectiveLevel(5100, new CoinReward(150000, RewardType.SEASONS)));
        tiers.add(new ObjectiveLevel(6100, new PackReward(PackType2.FUTURE_STARS)));
        tiers.add(new ObjectiveLevel(7600, new PackReward(PackType2.PLUS_86)));
        tiers.add(new ObjectiveLevel(9600, new PackReward(PackType2.PLUS_87)));
        tiers.add(new ObjectiveLevel(12600, new SbcSetId(612442)));
        tiers.add(new ObjectiveLevel(15600, new PackReward(PackType2.ALL_83)));
        tiers.add(new ObjectiveLevel(18600, new PackReward(PackType2.PICK_85)));
        tiers.add(new ObjectiveLevel(21600, new CoinReward(200000, RewardType.SEASONS)));
        tiers.add(new ObjectiveLevel(24600, new PackReward(PackType2.ALL_84)));
        tiers.add(new ObjectiveLevel(27600, new PackReward(PackType2.PLUS_88)));
        tiers.add(new ObjectiveLevel(30600, new PackReward(PackType2.RTTF_PICK)));
        tiers.add(new ObjectiveLevel(32600, new PackReward(PackType2.PLUS_89)));
        tiers.add(new ObjectiveLevel(36600, new PackReward(PackType2.FUTURE_STARS_PICK)));
        tiers.add(new ObjectiveLevel(40600, new PackReward(PackType2.PLUS_90)));
        tiers.add(new ObjectiveLevel(44600, new PackReward(PackType2.TOTY_AND_TOTY_HM_PICK)));
        tiers.add(new ObjectiveLevel(47000, new PackReward(PackType2.PLAYERS_100_81_PLUS)));
        tiers.add(new ObjectiveLevel(49600, new CoinReward(400000, RewardType.SEASONS)));
        tiers.add(new ObjectiveLevel(52500, new PackReward(PackType2.PLUS_91)));
        tiers.add(new ObjectiveLevel(54600, new PackReward(PackType2.PLAYERS_100_84_PLUS)));
        // The top tier grants the SBC set whose id getGroupId also returns.
        tiers.add(new ObjectiveLevel(56500, new SbcSetId(589104)));
        return tiers;
    }

    @Override
    public int getSeasonNumber() {
        // Fixed value, independent of SeasonsManager.currentSeasonNumber, which only feeds the
        // daily seed.
        return 6;
    }

    // Like buildNationGroup, but the label is first resolved to a nation name
    public ObjectiveGroup buildCountryGroup(String key, int target, PackType2 reward, String title, int sbc, int mCount, String nationKey) {
        List<SeasonObjective> objectives = new ArrayList<>();
        // The displayed name depends on getNationName for this key, so the key must be one that
        // StringResolver recognises.
        String nationName = resources.getNationName(nationKey);
        // nationName is resolved once and reused as both the display text and the description
        // argument. mCount goes to MatchIntCheckRule with the friendly match type.
        objectives.add(new SeasonObjective(key + "_nation", 1000, nationName, new PackReward(reward), target, resources.getString(R.string.season_win_friendly, nationName), new RuleScorer(new MatchIntCheckRule(MatchType.FRIENDLY, mCount)), new FriendlyMatchRules()));
        // The returned group has the same shape as in buildNationGroup: the bare key, the shared
        // completion description, and the SbcSetId reward.
        return new ObjectiveGroup(objectives, key, title, 1000, resources.getString(R.string.season_complete_objectives), new SbcSetId(sbc));
    }

}
