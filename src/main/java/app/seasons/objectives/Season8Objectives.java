/*
 * Builds the season 8 objective groups and reward ladder behind the SeasonObjectiveSource
 * contract, resolving every displayed text through the StringResolver passed to the constructor.
 * getObjectives assembles a new list on each call. It holds a daily group seeded from the live
 * season number, single-objective groups from the three public builder helpers, two two-objective
 * unit groups and a five-step offline ladder. getRewardTiers returns a new list of point
 * thresholds paired with pack, coin or SBC-set rewards. The instance keeps no state beyond the
 * resolver, so its methods can be called repeatedly and in any order.
 */
package app.seasons.objectives;

import app.sbc.StringResolver;

import app.objectives.EventRules;
import app.objectives.MatchIntCheckRule;
import app.objectives.MatchIntRule;
import app.objectives.RuleScorer;
import app.objectives.tracker.DraftObjective;
import app.objectives.tracker.FriendlyMatchRules;
import app.objectives.tracker.MidfielderTracker;
import app.objectives.tracker.OnlineTracker;
import app.objectives.tracker.QuizTracker;
import app.game.RewardType;
import app.pack.PackType2;

import com.solvenix.smoqgames24.seasonsobjectives.ObjectiveLevel;
import com.solvenix.smoqgames24.seasonsobjectives.SeasonsManager;
import com.solvenix.smoqgames24.seasonsobjectives.events.MatchType;
import com.solvenix.smoqgames24.seasonsobjectives.model.DailyObjectivesDao;
import com.smoqgames.belvelin24.R;

import app.reward.CoinReward;
import app.reward.PackReward;
import app.reward.SbcSetId;

import seasons.ObjectiveGroup;
import seasons.SeasonObjective;

import java.util.ArrayList;
import java.util.List;

public class Season8Objectives implements SeasonObjectiveSource {

    /**
     * Every builder and both list methods read titles, descriptions and nation names from this
     * resolver, so a null one fails at the first getString call.
     */
    private StringResolver strings;

    public Season8Objectives(StringResolver strings) {
        this.strings = strings;
    }

    @Override
    public int getMenuTitleRes() {
        return R.string.menu_seasons_8;
    }

    @Override
    public int getSeasonNumber() {
        return 8;
    }

    @Override
    public int getGroupId() {
        // Equals the SbcSetId handed out at the 44600 tier in getRewardTiers.
        return 617444;
    }

    @Override
    public List<ObjectiveGroup> getObjectives() {
        List<ObjectiveGroup> objectives = new ArrayList<>();

        // The seed comes from the live season number, not from getSeasonNumber. For example, a
        // current season of 8 gives 20008. That value goes to the daily generator and is also
        // appended to the group id, giving DAILY_GROUP_VIII20008, so each season number yields a
        // distinct daily group id.
        int seasonSeed = 20000 + SeasonsManager.currentSeasonNumber();
        List<SeasonObjective> dailyObjectives = new DailyObjectivesDao(strings).createDailyObjectives(seasonSeed);
        // This is the only group in this class built with 1200 rather than 1000, and completing it
        // pays a PLUS_86 pack.
        objectives.add(new ObjectiveGroup(dailyObjectives, "DAILY_GROUP_VIII" + seasonSeed, strings.getString(R.string.seasons_daily), 1200, strings.getString(R.string.seasons_daily_desc), new PackReward(PackType2.PLUS_86)));

        // This one pack type is the per-objective reward for the nation, defender and unit groups
        // and the completion reward of the offline ladder, so changing it here changes all of them
        // at once.
        PackType2 packReward = PackType2.PLUS_90;

        // Nation entries go through one of two builders. buildFriendlyNationGroup shows its last
        // argument as typed, here a league name. buildLocalizedNationGroup treats it as a key
        // resolved by getNationName, here a country key. The first int after the display name
        // becomes the SbcSetId completion reward, and the second goes to the match rule.
        objectives.add(buildFriendlyNationGroup("bakayokotots", 5, packReward, "TOTS PLUS Bakayoko", 621453, 10, "Eredivisie"));
        objectives.add(buildLocalizedNationGroup("soyertots", 5, packReward, "END OF ERA Soyer", 621449, 18, "france"));
        objectives.add(buildLocalizedNationGroup("zirizketots", 5, packReward, "TOTS Zirkzee", 621240, 34, "the_netherlands"));
        objectives.add(buildLocalizedNationGroup("vanakentots", 5, packReward, "TOTS PLUS Vanaken", 621147, 7, "belgium"));
        objectives.add(buildFriendlyNationGroup("willtots", 5, packReward, "TOTS MOMENTS Williams", 620040, 2, "La Liga"));
        objectives.add(buildFriendlyNationGroup("pedrogtots", 5, packReward, "TOTS PLUS Goncalves", 620044, 7, "Liga Portugal"));
        objectives.add(buildFriendlyNationGroup("savictots", 5, packReward, "TOTS PLUS Milinković-Savić", 619146, 29, "Saudi Pro"));
        objectives.add(buildLocalizedNationGroup("bestetots", 5, packReward, "TOTS Beste", 619352, 21, "germany"));
        objectives.add(buildFriendlyNationGroup("benymihytots", 5, packReward, "TOTS Benyahia", 619843, 2218, "D1 Arkema"));
        objectives.add(buildFriendlyNationGroup("miniamotots", 5, packReward, "TOTS Minamino", 619842, 5, "Ligue 1"));

        // This group needs 2 goals. Its objective id becomes mooretots_defender, and completion
        // grants SBC set 596200.
        objectives.add(buildDefenderGroup("mooretots", 2, packReward, "Winter Icon Moore", 596200));

        // Both unit objectives pay the shared pack, while finishing the group grants SBC set
        // 619024 instead of a pack.
        List<SeasonObjective> unitObjectives = new ArrayList<>();
        // The rule is passed as a bare method reference here, whereas the nation and offline
        // objectives wrap theirs in RuleScorer, so the constructor accepts both forms. Target 2 is
        // also fed into the description format.
        unitObjectives.add(new SeasonObjective("luiztots1", 1000, strings.getString(R.string.season_draft_master), new PackReward(packReward), 2, strings.getString(R.string.season_draft_master_desc, 2), EventRules::isValueThree,new MidfielderTracker()));
        // The target count is 1 while the description is formatted with 10; these are separate
        // literals.
        unitObjectives.add(new SeasonObjective("luiztots2", 1000, strings.getString(R.string.season_quiz), new PackReward(packReward), 1, strings.getString(R.string.season_quiz_desc, 10), EventRules::isAmountAtLeastTen,new QuizTracker()));

        objectives.add(new ObjectiveGroup(unitObjectives, "luiztots", "TOTS Luiz", 1000, strings.getString(R.string.season_complete_objectives), new SbcSetId(619024)));

        List<SeasonObjective> unitObjectives2 = new ArrayList<>();
        // Each of these two objectives reuses one string resource for both title and description:
        // season_win_tournament here and season_win_draft_onlin below.
        unitObjectives2.add(new SeasonObjective("kanefuture1", 1000, strings.getString(R.string.season_win_tournament), new PackReward(packReward), 1, strings.getString(R.string.season_win_tournament), EventRules::isLevelFour, new OnlineTracker()));
        unitObjectives2.add(new SeasonObjective("kanefuture2", 1000, strings.getString(R.string.season_win_draft_onlin), new PackReward(packReward), 1, strings.getString(R.string.season_win_draft_onlin), EventRules::isUnflagged,new DraftObjective()));

        objectives.add(new ObjectiveGroup(unitObjectives2, "kanefuture", "Future Icon Kane", 1000, strings.getString(R.string.season_complete_objectives), new SbcSetId(593450)));

        List<SeasonObjective> playOfflineObjectives = new ArrayList<>();
        // Each offline step pays PLUS_88, while the ladder as a whole pays the shared packReward
        // on completion.
        PackType2 offlinePack = PackType2.PLUS_88;
        // There are five steps with targets 10, 20, 30, 40 and 50. Each number feeds the title
        // format, the description format and the target count. Every step gets its own RuleScorer
        // and DraftObjective instance, and ids run from play_offline558_1 to play_offline558_5.
        playOfflineObjectives.add(new SeasonObjective("play_offline558_1", 1000, strings.getString(R.string.season_play_offline_2, 10), new PackReward(offlinePack), 10, strings.getString(R.string.season_play_offline_2_desc, 10), new RuleScorer(EventRules::isDraftWithWins),new DraftObjective()));
        playOfflineObjectives.add(new SeasonObjective("play_offline558_2", 1000, strings.getString(R.string.season_play_offline_2, 20), new PackReward(offlinePack), 20, strings.getString(R.string.season_play_offline_2_desc, 20), new RuleScorer(EventRules::isDraftWithWins),new DraftObjective()));
        playOfflineObjectives.add(new SeasonObjective("play_offline558_3", 1000, strings.getString(R.string.season_play_offline_2, 30), new PackReward(offlinePack), 30, strings.getString(R.string.season_play_offline_2_desc, 30), new RuleScorer(EventRules::isDraftWithWins),new DraftObjective()));
        playOfflineObjectives.add(new SeasonObjective("play_offline558_4", 1000, strings.getString(R.string.season_play_offline_2, 40), new PackReward(offlinePack), 40, strings.getString(R.string.season_play_offline_2_desc, 40), new RuleScorer(EventRules::isDraftWithWins),new DraftObjective()));
        playOfflineObjectives.add(new SeasonObjective("play_offline558_5", 1000, strings.getString(R.string.season_play_offline_2, 50), new PackReward(offlinePack), 50, strings.getString(R.string.season_play_offline_2_desc, 50), new RuleScorer(EventRules::isDraftWithWins),new DraftObjective()));
        objectives.add(new ObjectiveGroup(playOfflineObjectives, "SEASON2_PLAY_OFFLINE_VIII", strings.getString(R.string.season_play_offline_ii), 1000, strings.getString(R.string.season_play_offline_ii_desc), new PackReward(packReward)));

        return objectives;
    }

    @Override
    public List<ObjectiveLevel> getRewardTiers() {
        // There are 40 tiers in non-decreasing order from 1100 to 100000, and the first two share
        // 1100. Coin rewards are tagged RewardType.SEASONS; the others are packs or SBC sets.
        List<ObjectiveLevel> objectiveLevels = new ArrayList<>();
        objectiveLevels.add(new ObjectiveLevel(1100, new PackReward(PackType2.PLUS_85)));
        objectiveLevels.add(new ObjectiveLevel(1100, new PackReward(PackType2.ALL_82)));
        objectiveLevels.add(new ObjectiveLevel(2100, new PackReward(PackType2.GOLAZO)));
        objectiveLevels.add(new ObjectiveLevel(3100, new PackReward(PackType2.TOTS)));
        objectiveLevels.add(new ObjectiveLevel(4000, new PackReward(PackType2.FANTASY_PICK)));
        // Coin tiers sit at 5100, 30600, 56500, 72000 and 79600, paying 175000, 250000, 250000,
        // 350000 and 450000 coins.
        objectiveLevels.add(new ObjectiveLevel(5100, new CoinReward(175000, RewardType.SEASONS)));
        objectiveLevels.add(new ObjectiveLevel(6100, new PackReward(PackType2.PLUS_86)));
        objectiveLevels.add(new ObjectiveLevel(7600, new PackReward(PackType2.BIRTHDAY_PICK)));
        objectiveLevels.add(new ObjectiveLevel(9600, new PackReward(PackType2.RTTF)));
        objectiveLevels.add(new ObjectiveLevel(12600, new SbcSetId(617442)));
        objectiveLevels.add(new ObjectiveLevel(15600, new PackReward(PackType2.RTTK)));
        objectiveLevels.add(new ObjectiveLevel(18600, new PackReward(PackType2.DYNASTIES)));
        objectiveLevels.add(new ObjectiveLevel(21600, new PackReward(PackType2.WILDCARD)));
        objectiveLevels.add(new ObjectiveLevel(24600, new PackReward(PackType2.TOTS_CHAMP)));
        objectiveLevels.add(new ObjectiveLevel(27600, new SbcSetId(617443)));
        objectiveLevels.add(new ObjectiveLevel(30600, new CoinReward(250000, RewardType.SEASONS)));
        objectiveLevels.add(new ObjectiveLevel(32600, new PackReward(PackType2.RADIOACTIVE_PICK)));
        objectiveLevels.add(new ObjectiveLevel(36600, new PackReward(PackType2.RTTK_PICK)));
        objectiveLevels.add(new ObjectiveLevel(40600, new PackReward(PackType2.THRIPLE_THREAT_PICK)));
        // This SBC set id matches getGroupId.
        objectiveLevels.add(new ObjectiveLevel(44600, new SbcSetId(617444)));
        objectiveLevels.add(new ObjectiveLevel(47000, new PackReward(PackType2.PICK_TOTS)));
        objectiveLevels.add(new ObjectiveLevel(49600, new PackReward(PackType2.PLUS_87)));
        objectiveLevels.add(new ObjectiveLevel(52500, new PackReward(PackType2.TOTS_CHAMP_2)));
        objectiveLevels.add(new ObjectiveLevel(54600, new PackReward(PackType2.ALL_83)));
        objectiveLevels.add(new ObjectiveLevel(56500, new CoinReward(250000, RewardType.SEASONS)));
        objectiveLevels.add(new ObjectiveLevel(59600, new PackReward(PackType2.ICON_PACK)));
        objectiveLevels.add(new ObjectiveLevel(62000, new PackReward(PackType2.PLUS_90)));
        objectiveLevels.add(new ObjectiveLevel(64600, new PackReward(PackType2.TOTS_CHAMP3)));
        objectiveLevels.add(new ObjectiveLevel(66500, new PackReward(PackType2.PLUS_91)));
        objectiveLevels.add(new ObjectiveLevel(69600, new PackReward(PackType2.TOTY)));
        objectiveLevels.add(new ObjectiveLevel(72000, new CoinReward(350000, RewardType.SEASONS)));
        objectiveLevels.add(new ObjectiveLevel(74600, new PackReward(PackType2.PLAYERS_100_81_PLUS)));
        objectiveLevels.add(new ObjectiveLevel(77000, new PackReward(PackType2.TOTS_CHAMP_PICK_90_PLUS)));
        objectiveLevels.add(new ObjectiveLevel(79600, new CoinReward(450000, RewardType.SEASONS)));
        objectiveLevels.add(new ObjectiveLevel(83000, new SbcSetId(613831)));
        objectiveLevels.add(new ObjectiveLevel(85600, new PackReward(PackType2.TOTY_AND_TOTY_HM_PICK)));
        objectiveLevels.add(new ObjectiveLevel(88000, new PackReward(PackType2.MISSIN_CARD_PACK)));
        objectiveLevels.add(new ObjectiveLevel(91600, new PackReward(PackType2.SBC_PACK)));
        objectiveLevels.add(new ObjectiveLevel(96000, new PackReward(PackType2.PLAYERS_100_84_PLUS)));
        objectiveLevels.add(new ObjectiveLevel(100000, new PackReward(PackType2.TOTS_CHAMP_ALL)));
        return objectiveLevels;
    }


    /**
     * Builds a one-objective group whose id is the prefix. The objective id appends _defender,
     * requiredGoals sets both the target and the description number, and scoring uses
     * EventRules::countGoalsInZoneA with null as the tracker argument. Completion grants
     * SbcSetId(groupId).
     */
    public ObjectiveGroup buildDefenderGroup(String prefix, int requiredGoals, PackType2 rewardPack, String groupName, int groupId) {

        List<SeasonObjective> unitObjectives2 = new ArrayList<>();
        unitObjectives2.add(new SeasonObjective(prefix + "_defender", 1000, strings.getString(R.string.season_defender_goals), new PackReward(rewardPack), requiredGoals, strings.getString(R.string.season_defender_goals_desc, requiredGoals), EventRules::countGoalsInZoneA, null));
        return new ObjectiveGroup(unitObjectives2, prefix, groupName, 1000, strings.getString(R.string.season_complete_objectives), new SbcSetId(groupId));
    }

    /**
     * Resolves nationKey once through getNationName and uses the result both as the objective
     * title and inside the season_win_friendly description. Scoring wraps a MatchIntCheckRule
     * built from MatchType.FRIENDLY and sbcCount. The group id is the prefix, and completion
     * grants SbcSetId(groupId).
     */
    public ObjectiveGroup buildLocalizedNationGroup(String prefix, int requiredWins, PackType2 rewardPack, String groupName, int groupId, int sbcCount, String nationKey) {
        List<SeasonObjective> unitObjectives = new ArrayList<>();
        String nation = strings.getNationName(nationKey);
        unitObjectives.add(new SeasonObjective(prefix + "_nation", 1000, nation, new PackReward(rewardPack), requiredWins, strings.getString(R.string.season_win_friendly, nation), new RuleScorer(new MatchIntCheckRule(MatchType.FRIENDLY, sbcCount)), new FriendlyMatchRules()));

        return new ObjectiveGroup(unitObjectives, prefix, groupName, 1000, strings.getString(R.string.season_complete_objectives), new SbcSetId(groupId));
    }

    /**
     * Works the same way as buildLocalizedNationGroup, except that nation is shown verbatim
     * without going through getNationName, and scoring wraps MatchIntRule instead of
     * MatchIntCheckRule.
     */
    public ObjectiveGroup buildFriendlyNationGroup(String prefix, int requiredWins, PackType2 rewardPack, String groupName, int groupId, int sbcCount, String nation) {
        List<SeasonObjective> unitObjectives = new ArrayList<>();

        unitObjectives.add(new SeasonObjective(prefix + "_nation", 1000, nation, new PackReward(rewardPack), requiredWins, strings.getString(R.string.season_win_friendly, nation), new RuleScorer(new MatchIntRule(MatchType.FRIENDLY, sbcCount)), new FriendlyMatchRules()));

        return new ObjectiveGroup(unitObjectives, prefix, groupName, 1000, strings.getString(R.string.season_complete_objectives), new SbcSetId(groupId));
    }

}
