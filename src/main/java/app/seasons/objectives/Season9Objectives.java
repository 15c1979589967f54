/*
 * Supplies season 9's objective groups and reward ladder through SeasonObjectiveSource, with all
 * text resolved by the constructor's StringResolver. getObjectives builds a new list on each call.
 * It holds a daily group seeded from the live season number, one localized nation group, a
 * two-objective unit group and a five-step online ladder. getRewardTiers returns a new list of 35
 * point thresholds. Apart from the resolver the class holds no state, so its methods need no
 * particular call order.
 */
package app.seasons.objectives;

import app.sbc.StringResolver;

import app.objectives.EventRules;
import app.objectives.MatchIntCheckRule;
import app.objectives.RuleScorer;
import app.objectives.tracker.DraftObjective;
import app.objectives.tracker.FriendlyMatchRules;
import app.objectives.tracker.OnlineTracker;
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

public class Season9Objectives implements SeasonObjectiveSource {

    private StringResolver strings;

    public Season9Objectives(StringResolver strings) {
        this.strings = strings;
    }

    @Override
    public int getMenuTitleRes() {
        return R.string.menu_seasons_9;
    }

    @Override
    public int getSeasonNumber() {
        return 9;
    }

    @Override
    public int getGroupId() {
        // Equals the SbcSetId granted by the last tier, at 83000, in getRewardTiers.
        return 621475;
    }

    @Override
    public List<ObjectiveGroup> getObjectives() {
        List<ObjectiveGroup> objectives = new ArrayList<>();

        // The offset 25001 differs from season 8's 20000. For a current season number of 9, the
        // seed is 25010 and the daily group id becomes DAILY_GROUP_IX25010.
        int seasonSeed = 25001 + SeasonsManager.currentSeasonNumber();
        List<SeasonObjective> dailyObjectives = new DailyObjectivesDao(strings).createDailyObjectives(seasonSeed);
        // As in season 8, the daily group is built with 1200 and pays PLUS_86 on completion.
        objectives.add(new ObjectiveGroup(dailyObjectives, "DAILY_GROUP_IX" + seasonSeed, strings.getString(R.string.seasons_daily), 1200, strings.getString(R.string.seasons_daily_desc), new PackReward(PackType2.PLUS_86)));

        // PLUS_90 pays the nation objective and each step of the online ladder.
        PackType2 packToReward = PackType2.PLUS_90;
        // The key denmark is resolved through getNationName. The group needs five friendly wins,
        // passes 13 to the match rule and grants SBC set 622052 on completion.
        objectives.add(buildLocalizedNationGroup("christensenptg", 5, packToReward, "PTG Christensen", 622052, 13, "denmark"));

        List<SeasonObjective> unitObjectives2 = new ArrayList<>();
        // Both objectives of this unit group pay PLUS_91, a different pack from the rest of this
        // season's objectives, and finishing both grants SBC set 620005.
        PackType2 winRewardPack = PackType2.PLUS_91;

        unitObjectives2 = new ArrayList<>();
        unitObjectives2.add(new SeasonObjective("bellinghamobjobj1", 1000, strings.getString(R.string.season_win_tournament), new PackReward(winRewardPack), 1, strings.getString(R.string.season_win_tournament), EventRules::isLevelFour, new OnlineTracker()));
        unitObjectives2.add(new SeasonObjective("bellinghamobjobj2", 1000, strings.getString(R.string.season_win_draft_onlin), new PackReward(winRewardPack), 1, strings.getString(R.string.season_win_draft_onlin), EventRules::isUnflagged,new DraftObjective()));

        objectives.add(new ObjectiveGroup(unitObjectives2, "bellinghamobjobj", "TOTS Bellingham", 1000, strings.getString(R.string.season_complete_objectives), new SbcSetId(620005)));


        List<SeasonObjective> playOnlineObjectives = new ArrayList<>();
        // Each online step is built with 1500 instead of 1000, and its target of 10 to 50 feeds
        // the title, the description and the target count. Every step scores through its own
        // RuleScorer over EventRules::isTournament with its own OnlineTracker.
        playOnlineObjectives.add(new SeasonObjective("play_online_97_1", 1500, strings.getString(R.string.season_play_online_5, 10), new PackReward(packToReward), 10, strings.getString(R.string.season_play_online_5_desc, 10), new RuleScorer(EventRules::isTournament),new OnlineTracker()));
        playOnlineObjectives.add(new SeasonObjective("play_online_97_2", 1500, strings.getString(R.string.season_play_online_5, 20), new PackReward(packToReward), 20, strings.getString(R.string.season_play_online_5_desc, 20), new RuleScorer(EventRules::isTournament),new OnlineTracker()));
        playOnlineObjectives.add(new SeasonObjective("play_online_97_3", 1500, strings.getString(R.string.season_play_online_5, 30), new PackReward(packToReward), 30, strings.getString(R.string.season_play_online_5_desc, 30), new RuleScorer(EventRules::isTournament),new OnlineTracker()));
        playOnlineObjectives.add(new SeasonObjective("play_online_97_4", 1500, strings.getString(R.string.season_play_online_5, 40), new PackReward(packToReward), 40, strings.getString(R.string.season_play_online_5_desc, 40), new RuleScorer(EventRules::isTournament),new OnlineTracker()));
        playOnlineObjectives.add(new SeasonObjective("play_online_97_5", 1500, strings.getString(R.string.season_play_online_5, 50), new PackReward(packToReward), 50, strings.getString(R.string.season_play_online_5_desc, 50), new RuleScorer(EventRules::isTournament),new OnlineTracker()));
        // Finishing the whole ladder pays PLUS_92 rather than the PLUS_90 each step pays, and
        // season_play_online_v serves as both group title and description.
        objectives.add(new ObjectiveGroup(playOnlineObjectives, "SEASON9_PLAY_ONLINE_IX", strings.getString(R.string.season_play_online_v), 1500, strings.getString(R.string.season_play_online_v), new PackReward(PackType2.PLUS_92)));

        return objectives;

    }

    @Override
    public List<ObjectiveLevel> getRewardTiers() {
        // There are 35 tiers in non-decreasing order from 1100 to 83000, and the first two share
        // 1100. SBC sets appear more often than in season 8. Coins come only at 30600 (300000) and
        // 56500 (500000).
        List<ObjectiveLevel> objectiveLevels = new ArrayList<>();
        objectiveLevels.add(new ObjectiveLevel(1100, new SbcSetId(621459)));
        objectiveLevels.add(new ObjectiveLevel(1100, new PackReward(PackType2.PLUS_86)));
        objectiveLevels.add(new ObjectiveLevel(2100, new PackReward(PackType2.COPA_PTG)));
        objectiveLevels.add(new ObjectiveLevel(3100, new PackReward(PackType2.BADGES_100)));
        objectiveLevels.add(new ObjectiveLevel(4000, new PackReward(PackType2.PLUS_87)));
        objectiveLevels.add(new ObjectiveLevel(5100, new SbcSetId(621460)));
        objectiveLevels.add(new ObjectiveLevel(6100, new PackReward(PackType2.GOLAZO_PICK)));
        objectiveLevels.add(new ObjectiveLevel(7600, new PackReward(PackType2.EURO_PTG)));
        objectiveLevels.add(new ObjectiveLevel(9600, new PackReward(PackType2.PLUS_88)));
        objectiveLevels.add(new ObjectiveLevel(12600, new PackReward(PackType2.ALL_83)));
        objectiveLevels.add(new ObjectiveLevel(15600, new PackReward(PackType2.PICK_4)));
        objectiveLevels.add(new ObjectiveLevel(18600, new PackReward(PackType2.TOTS)));
        objectiveLevels.add(new ObjectiveLevel(21600, new SbcSetId(621463)));
        objectiveLevels.add(new ObjectiveLevel(24600, new PackReward(PackType2.COPA_PTG_PICK)));
        objectiveLevels.add(new ObjectiveLevel(27600, new PackReward(PackType2.GOTG)));
        objectiveLevels.add(new ObjectiveLevel(30600, new CoinReward(300000, RewardType.SEASONS)));
        objectiveLevels.add(new ObjectiveLevel(32600, new PackReward(PackType2.PICK_5)));
        objectiveLevels.add(new ObjectiveLevel(36600, new PackReward(PackType2.PICK_TOTS)));
        objectiveLevels.add(new ObjectiveLevel(40600, new PackReward(PackType2.PLUS_90)));
        objectiveLevels.add(new ObjectiveLevel(44600, new PackReward(PackType2.MISSIN_CARD_PACK)));
        objectiveLevels.add(new ObjectiveLevel(47000, new SbcSetId(621465)));
        objectiveLevels.add(new ObjectiveLevel(49600, new SbcSetId(621469)));
        objectiveLevels.add(new ObjectiveLevel(52500, new PackReward(PackType2.PLUS_91)));
        objectiveLevels.add(new ObjectiveLevel(54600, new SbcSetId(621468)));
        objectiveLevels.add(new ObjectiveLevel(56500, new CoinReward(500000, RewardType.SEASONS)));
        objectiveLevels.add(new ObjectiveLevel(59600, new SbcSetId(621471)));
        objectiveLevels.add(new ObjectiveLevel(62000, new PackReward(PackType2.EURO_PTG_PICK)));
        objectiveLevels.add(new ObjectiveLevel(64600, new PackReward(PackType2.SBC_PACK)));
        objectiveLevels.add(new ObjectiveLevel(66500, new PackReward(PackType2.TOTY)));
        objectiveLevels.add(new ObjectiveLevel(69600, new PackReward(PackType2.PLAYERS_100_84_PLUS)));
        objectiveLevels.add(new ObjectiveLevel(72000, new SbcSetId(621472)));
        objectiveLevels.add(new ObjectiveLevel(74600, new PackReward(PackType2.GOTG_PICK)));
        objectiveLevels.add(new ObjectiveLevel(77000, new PackReward(PackType2.PLUS_92)));
        objectiveLevels.add(new ObjectiveLevel(79600, new PackReward(PackType2.TOTS_CHAMP_PICK_90_PLUS)));
        objectiveLevels.add(new ObjectiveLevel(83000, new SbcSetId(621475)));
        return objectiveLevels;
    }


    /**
     * Resolves nationKey through getNationName and uses the result as the title and inside the
     * season_win_friendly description. Scoring wraps a MatchIntCheckRule built from
     * MatchType.FRIENDLY and sbcCount. The group id is the prefix, the objective id is the prefix
     * plus _nation, and completion grants SbcSetId(groupId).
     */
    public ObjectiveGroup buildLocalizedNationGroup(String prefix, int requiredWins, PackType2 rewardPack, String groupName, int groupId, int sbcCount, String nationKey) {
        List<SeasonObjective> unitObjectives = new ArrayList<>();
        String nation = strings.getNationName(nationKey);
        unitObjectives.add(new SeasonObjective(prefix + "_nation", 1000, nation, new PackReward(rewardPack), requiredWins, strings.getString(R.string.season_win_friendly, nation), new RuleScorer(new MatchIntCheckRule(MatchType.FRIENDLY, sbcCount)), new FriendlyMatchRules()));

        return new ObjectiveGroup(unitObjectives, prefix, groupName, 1000, strings.getString(R.string.season_complete_objectives), new SbcSetId(groupId));
    }

}
