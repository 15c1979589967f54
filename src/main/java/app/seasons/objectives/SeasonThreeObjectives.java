/*
 * Defines the third season's content as data: the objective groups a player works through and the
 * point tiers that carry rewards. getObjectives builds the groups in a fixed order. It starts with
 * a daily group whose id depends on the season number read at call time. Then come one-objective
 * player groups made by the three create helpers, and finally two groups with several objectives.
 * Every piece of text comes from the StringResolver held in context, and each call builds new
 * lists rather than returning stored ones.
 */
package app.seasons.objectives;

import app.sbc.StringResolver;

import com.solvenix.smoqgames24.seasonsobjectives.events.MatchType;
import com.solvenix.smoqgames24.seasonsobjectives.model.DailyObjectivesDao;
import com.smoqgames.belvelin24.R;

import seasons.ObjectiveGroup;
import seasons.SeasonObjective;

import app.objectives.EventRules;
import app.objectives.MatchIntCheckRule;
import app.objectives.MatchIntRule;
import app.objectives.RuleScorer;

import app.objectives.tracker.DraftObjective;
import app.objectives.tracker.FriendlyMatchRules;
import app.objectives.tracker.OnlineTracker;

import app.reward.CoinReward;
import app.reward.PackReward;
import app.reward.SbcSetId;

import app.game.RewardType;

import com.solvenix.smoqgames24.seasonsobjectives.ObjectiveLevel;
import com.solvenix.smoqgames24.seasonsobjectives.SeasonsManager;

import java.util.ArrayList;
import java.util.List;

import app.pack.PackType2;

public class SeasonThreeObjectives implements SeasonObjectiveSource {
    /**
     * Resolver for localized strings and nation display names. It is the only shared state, set
     * once in the constructor and read by getObjectives and by every create helper.
     */
    private StringResolver context;

    public SeasonThreeObjectives(StringResolver context) {
        this.context = context;
    }

    @Override
    public List<ObjectiveGroup> getObjectives() {
        // The returned list keeps insertion order, so the sequence of add calls below is the order
        // callers receive.
        List<ObjectiveGroup> ret = new ArrayList<>();

        // Read from SeasonsManager rather than from getSeasonNumber, so the daily ids follow
        // whatever season number the manager reports when this runs.
        int seasonObjectiveId = SeasonsManager.currentSeasonNumber();
        // With a season number of 3 the argument is 4003. The same sum is appended to the group id
        // on the next line, giving DAILY_GROUP_III4003.
        List<SeasonObjective> dailySeasonObjectives = new DailyObjectivesDao(context).createDailyObjectives(4000 + seasonObjectiveId);
        // The daily group is worth 1200 points, unlike the 1000 or 1500 used by the other groups
        // here, and its group reward is a PLUS_84 pack.
        ret.add(new ObjectiveGroup(dailySeasonObjectives, "DAILY_GROUP_III" + (4000 + seasonObjectiveId), context.getString(R.string.seasons_daily), 1200, context.getString(R.string.seasons_daily_desc), new PackReward(PackType2.PLUS_84)));

        // Each local names the SBC set attached to one player group below. The numbers are only
        // passed through SbcSetId as ids.
        int bunTouchSbc = 593440;
        int dayeSbc = 593100;
        int haalandAprilSbc = 593014;
        int legendsBoxSbc = 592041;
        int totmBailly = 590231;

        // cardReward is reassigned further down, so the first three groups get PLUS_88 per
        // objective and the two after the reassignment get PLUS_87.
        PackType2 cardReward = PackType2.PLUS_88;
        // A nation group uses its last argument verbatim, here "Serie A", as the objective text
        // and inside the friendly-win description. The objective id becomes albertoobj_nation with
        // a target of 5, and 3 goes to MatchIntRule.
        ret.add(createNationGroup("albertoobj", 5, cardReward, "TOTGS UCL Alberto", bunTouchSbc, 3, "Serie A"));
        // The helper first turns the key "spain" into a display name through
        // context.getNationName. It then builds degeaobj_nation with a target of 30, with 45 as
        // the match integer for MatchIntCheckRule.
        ret.add(createMidfielderGroupFor("degeaobj", 30, cardReward, "FUTURE ICON De Gea", dayeSbc, 45, "spain"));
        ret.add(createNationGroup("haalandobj", 15, cardReward, "SPECIAL EDITION Haaland", haalandAprilSbc, 1, "Premier League"));

        cardReward = PackType2.PLUS_87;
        ret.add(createMidfielderGroupFor("maldiniob", 5, cardReward, "ULTIMATE DYNASTIES Maldini", legendsBoxSbc, 27, "italy"));
        ret.add(createMidfielderGroupFor("biallyobj", 5, cardReward, "POTM EREDIVISIE Bailly", totmBailly, 108, "ivory_coast"));

        // Passes PLUS_88 directly instead of cardReward, which holds PLUS_87 at this point.
        ret.add(createMidfielderOnly("loftuscheekobj", 10, PackType2.PLUS_88, "THUNDERSTRUCK Loftus-Cheek", 589105));

        // Two objectives with a target of 1 each. One is scored by EventRules::isLevelFour with an
        // OnlineTracker, the other by EventRules::isUnflagged with a DraftObjective, and both
        // method references are passed without a RuleScorer wrapper.
        List<SeasonObjective> ronaldoGoalsList = new ArrayList<>();
        ronaldoGoalsList.add(new SeasonObjective("ronaldo91", 1000, context.getString(R.string.season_win_tournament), new PackReward(PackType2.PLUS_88), 1,  context.getString(R.string.season_win_tournament), EventRules::isLevelFour, new OnlineTracker()));
        ronaldoGoalsList.add(new SeasonObjective("ronaldo92", 1000, context.getString(R.string.season_win_draft_onlin), new PackReward(PackType2.PLUS_88), 1,  context.getString(R.string.season_win_draft_onlin), EventRules::isUnflagged, new DraftObjective()));
        // SBC set 300001 is also the value returned by getGroupId.
        ret.add(new ObjectiveGroup(ronaldoGoalsList ,"ronaldo9", "ICON Ronaldo",1000, context.getString(R.string.season_complete_objectives), new SbcSetId(300001)));

        // Five tiered objectives share the same rule and tracker type and differ only in target,
        // 10 to 50 in steps of 10, each worth 1500 points. The target is also the format argument
        // of both strings, so the displayed number always equals the target.
        List<SeasonObjective> playOnlineList = new ArrayList<>();
        playOnlineList.add(new SeasonObjective("play_online_5_1", 1500, context.getString(R.string.season_play_online_5, 10), new PackReward(PackType2.PLUS_86), 10, context.getString(R.string.season_play_online_5_desc, 10), new RuleScorer(EventRules::isTournament), new OnlineTracker()));
        playOnlineList.add(new SeasonObjective("play_online5_2", 1500, context.getString(R.string.season_play_online_5, 20), new PackReward(PackType2.PLUS_86), 20, context.getString(R.string.season_play_online_5_desc, 20), new RuleScorer(EventRules::isTournament), new OnlineTracker()));
        playOnlineList.add(new SeasonObjective("play_online5_3", 1500, context.getString(R.string.season_play_online_5, 30), new PackReward(PackType2.PLUS_86), 30, context.getString(R.string.season_play_online_5_desc, 30), new RuleScorer(EventRules::isTournament), new OnlineTracker()));
        playOnlineList.add(new SeasonObjective("play_online5_4", 1500, context.getString(R.string.season_play_online_5, 40), new PackReward(PackType2.PLUS_86), 40, context.getString(R.string.season_play_online_5_desc, 40), new RuleScorer(EventRules::isTournament), new OnlineTracker()));
        playOnlineList.add(new SeasonObjective("play_online5_5", 1500, context.getString(R.string.season_play_online_5, 50), new PackReward(PackType2.PLUS_86), 50, context.getString(R.string.season_play_online_5_desc, 50), new RuleScorer(EventRules::isTournament), new OnlineTracker()));
        // The group title and the group description come from the same season_play_online_v
        // resource.
        ret.add(new ObjectiveGroup(playOnlineList ,"SEASON3_PLAY_ONLINE_V", context.getString(R.string.season_play_online_v),1500, context.getString(R.string.season_play_online_v), new PackReward(PackType2.PLUS_87)));

        return ret;
    }

    @Override
    public int getMenuTitleRes() {
        // Returns the raw resource id rather than text, so no resolver call happens here.
        return R.string.menu_seasons_3;
    }

     @Override
    public List<ObjectiveLevel> getRewardTiers() {
        // Thresholds are listed in ascending order from 500 to 64600 points. Blank lines split
        // them into bands that each open with a coin reward, except the last band, which holds
        // only packs.
        List<ObjectiveLevel> rewards = new ArrayList<>();

        // Coin amounts step up by 30000 per band: 30000, 60000, 90000 and 120000, all tagged
        // RewardType.SEASONS.
        rewards.add(new ObjectiveLevel(500, new CoinReward(30000, RewardType.SEASONS)));
        rewards.add(new ObjectiveLevel(1000, new PackReward(PackType2.PRO_LIVE)));
        rewards.add(new ObjectiveLevel(2000, new PackReward(PackType2.THRIPLE_THREAT)));
        rewards.add(new ObjectiveLevel(3000, new PackReward(PackType2.PLUS_83)));
        rewards.add(new ObjectiveLevel(4500, new PackReward(PackType2.PLUS_84)));
        rewards.add(new ObjectiveLevel(6000, new PackReward(PackType2.CENTURIONS)));

        rewards.add(new ObjectiveLevel(8500, new CoinReward(60000, RewardType.SEASONS)));
        rewards.add(new ObjectiveLevel(11000, new PackReward(PackType2.PLUS_85)));
        rewards.add(new ObjectiveLevel(14000, new PackReward(PackType2.ALL_82)));
        rewards.add(new ObjectiveLevel(19000, new PackReward(PackType2.BLACK_FRIDAY)));
        rewards.add(new ObjectiveLevel(22000, new PackReward(PackType2.CYBER_MONDAY )));
        rewards.add(new ObjectiveLevel(25000, new PackReward(PackType2.PICK_3)));

        rewards.add(new ObjectiveLevel(28000, new CoinReward(90000, RewardType.SEASONS)));
        rewards.add(new ObjectiveLevel(31000, new PackReward(PackType2.PRO_LIVE_PICK)));
        rewards.add(new ObjectiveLevel(34000, new PackReward(PackType2.CENTURIONS_PICK)));
        rewards.add(new ObjectiveLevel(37000, new PackReward(PackType2.THRIPLE_THREAT_PICK)));
        rewards.add(new ObjectiveLevel(41000, new PackReward(PackType2.PLUS_86)));

        rewards.add(new ObjectiveLevel(44000, new CoinReward(120000, RewardType.SEASONS)));
        rewards.add(new ObjectiveLevel(47000, new PackReward(PackType2.PLUS_87)));
        rewards.add(new ObjectiveLevel(50000, new PackReward(PackType2.PICK_HEROES)));
        rewards.add(new ObjectiveLevel(52500, new PackReward(PackType2.PLUS_88)));
        rewards.add(new ObjectiveLevel(54600, new PackReward(PackType2.PICK_4)));

        rewards.add(new ObjectiveLevel(56500, new PackReward(PackType2.ALL_83)));
        rewards.add(new ObjectiveLevel(59600, new PackReward(PackType2.PLUS_89)));
        rewards.add(new ObjectiveLevel(62000, new PackReward(PackType2.ICON_PICK)));
        rewards.add(new ObjectiveLevel(64600, new PackReward(PackType2.PLUS_90)));

        return rewards;
     }

    // SBC set featured for this season
    @Override
    public int getGroupId() {
        // Hard-coded, and the Ronaldo group in getObjectives passes the same literal to SbcSetId,
        // so the two have to be changed together to stay matched.
        return 300001;
    }

    @Override
    public int getSeasonNumber() {
        // Fixed at 3, independent of the SeasonsManager.currentSeasonNumber value used in
        // getObjectives.
        return 3;
    }

    /**
     * Builds a one-objective group whose objective id is namePart plus _midfielder. It passes
     * EventRules::countGoalsInZoneC without a RuleScorer and null as the tracker, and cnt is both
     * the target and the number shown in the description.
     */
    public ObjectiveGroup createMidfielderOnly(String namePart, int cnt, PackType2 cardReward, String title, int sbcReward) {
        List<SeasonObjective> objectives = new ArrayList<>();
        objectives.add(new SeasonObjective(namePart+"_midfielder", 1000, context.getString(R.string.season_midfielder_goals), new PackReward(cardReward), cnt, context.getString(R.string.season_midfielder_goals_desc, cnt), EventRules::countGoalsInZoneC, null));
        return new ObjectiveGroup(objectives,namePart, title,1000, context.getString(R.string.season_complete_objectives), new SbcSetId(sbcReward));
    }

    // The team key is resolved to its display name before use
    public ObjectiveGroup createMidfielderGroupFor(String namePart, int cnt, PackType2 cardReward, String title, int sbcReward, int matchCount, String team) {
        // Works like createNationGroup, except the team argument is a key and scoring uses
        // MatchIntCheckRule instead of MatchIntRule. Both helpers give the objective the id
        // namePart plus _nation, so reusing a namePart across them would repeat an id.
        List<SeasonObjective> midfieldGoals = new ArrayList<>();
        final String team2 = context.getNationName(team);
        midfieldGoals.add(new SeasonObjective(namePart+"_nation", 1000, team2, new PackReward(cardReward), cnt,  context.getString(R.string.season_win_friendly, team2), new RuleScorer(new MatchIntCheckRule(MatchType.FRIENDLY, matchCount)), new FriendlyMatchRules()));
        return new ObjectiveGroup(midfieldGoals,namePart, title, 1000, context.getString(R.string.season_complete_objectives), new SbcSetId(sbcReward));
    }


    /**
     * Takes team2 as display text already, with no getNationName call, which fits league names
     * such as "Premier League". The match integer goes to MatchIntRule for MatchType.FRIENDLY.
     */
    public ObjectiveGroup createNationGroup(String namePart, int cnt, PackType2 cardReward, String title, int sbcReward, int matchCount, String team2) {
        List<SeasonObjective> objectives = new ArrayList<>();
        objectives.add(new SeasonObjective(namePart+"_nation", 1000, team2, new PackReward(cardReward), cnt,  context.getString(R.string.season_win_friendly, team2), new RuleScorer(new MatchIntRule(MatchType.FRIENDLY, matchCount)), new FriendlyMatchRules()));
        return new ObjectiveGroup(objectives,namePart, title, 1000, context.getString(R.string.season_complete_objectives), new SbcSetId(sbcReward));
    }

}
