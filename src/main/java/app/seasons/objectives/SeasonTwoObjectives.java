/*
 * Defines the second season's objective groups and point reward tiers, in the same shape as
 * SeasonThreeObjectives. getObjectives builds a daily group offset by 2000, then a run of
 * one-objective player groups from four create helpers, then a two-objective group and a four-step
 * champions group. getRewardTiers mixes pack rewards with SBC set ids. All text is resolved
 * through the StringResolver passed to the constructor, and each call returns newly built lists.
 */
package app.seasons.objectives;

import app.sbc.StringResolver;

import com.solvenix.smoqgames24.seasonsobjectives.events.MatchType;
import com.solvenix.smoqgames24.seasonsobjectives.model.DailyObjectivesDao;
import com.smoqgames.belvelin24.R;

import app.objectives.EventRules;
import app.objectives.MatchIntCheckRule;
import app.objectives.MatchIntRule;
import app.objectives.RuleScorer;

import app.objectives.tracker.ChampionsMatchRules;
import app.objectives.tracker.FriendlyMatchRules;
import app.objectives.tracker.MidfielderTracker;
import app.objectives.tracker.QuizTracker;

import app.reward.PackReward;
import app.reward.SbcSetId;

import seasons.ObjectiveGroup;
import seasons.SeasonObjective;

import com.solvenix.smoqgames24.seasonsobjectives.ObjectiveLevel;
import com.solvenix.smoqgames24.seasonsobjectives.SeasonsManager;

import java.util.ArrayList;
import java.util.List;

import app.pack.PackType2;

public class SeasonTwoObjectives implements SeasonObjectiveSource {

    /**
     * The only shared state, used by getObjectives and all four helpers for getString and
     * getNationName.
     */
    private StringResolver context;

    public SeasonTwoObjectives(StringResolver context) {
        this.context = context;
    }

    @Override
    public List<ObjectiveGroup> getObjectives() {

        List<ObjectiveGroup> ret = new ArrayList<>();
        // Taken from SeasonsManager, not getSeasonNumber, so it follows the manager's current
        // season at call time.
        int seasonObjectiveId = SeasonsManager.currentSeasonNumber();

        // With a season number of 2 this passes 2002, and the group id on the next line becomes
        // DAILY_GROUP_II2002. The daily group is worth 1200 points, while the other groups here
        // use 1000.
        List<SeasonObjective> dailySeasonObjectives = new DailyObjectivesDao(context).createDailyObjectives(2000 + seasonObjectiveId);
        ret.add(new ObjectiveGroup(dailySeasonObjectives, "DAILY_GROUP_II" + (2000 + seasonObjectiveId), context.getString(R.string.seasons_daily), 1200, context.getString(R.string.seasons_daily_desc), new PackReward(PackType2.PLUS_84)));

        // Every player group below shares this PLUS_87 pack as its per-objective reward, and no
        // later line reassigns it.
        PackType2 cardReward = PackType2.PLUS_87;
        // The nation key "brazil" is resolved to a display name. Then girottoobj_nation needs a
        // count of 5 friendly matches accepted by MatchIntCheckRule, with 54 as its match integer.
        ret.add(createMidfielderGroupFor("girottoobj",5, cardReward, "LEAGUE PLAYER Girotto",587023, 54, "brazil"));
        ret.add(createMidfielderGroupFor("olayanobj",3, cardReward, "LEAGUE PLAYER Olayan",587024, 183, "saudi_arabia"));
        ret.add(createMidfielderGroupFor("rodrigiuesobj",5, cardReward, "LEAGUE PLAYER Rodrigues", 587025, 38, "portugal"));
        ret.add(createMidfielderGroupFor("koneobj",5, cardReward, "LEAGUE PLAYER Koné",586840, 70, "canada"));
        ret.add(createMidfielderGroupFor("mavididi",5, cardReward, "LEAGUE PLAYER Mavididi", 586841, 14, "england"));
        // Here "Championship" is used verbatim as the objective text, and 31 goes to MatchIntRule
        // rather than MatchIntCheckRule.
        ret.add(createNationGroup("rutter", 5, cardReward, "LEAGUE PLAYER Rutter", 586842, 31, "Championship"));
        ret.add(createMidfielderGroupFor("jotaobj",5, cardReward, "CUSTOM Jota",587020, 38, "portugal"));
        ret.add(createMidfielderGroupFor("maddison",5, cardReward, "CUSTOM Maddison",586700, 14, "england"));
        ret.add(createMidfielderGroupFor("lagarec",5, cardReward, "LEAGUE PLAYER Garrec",586722, 18, "france"));
        // Midfielder-only groups take no nation or match integer. robert needs 10, while minge
        // below needs 5.
        ret.add(createMidfielderOnly("robert", 10, cardReward, "LEAGUE PLAYER Robert", 586721));
        ret.add(createMidfielderGroupFor("ravelli",5, cardReward, "LEAGUE PLAYER Revelli",586720, 18, "france"));
        ret.add(createMidfielderGroupFor("luhrse",5, cardReward, "LEAGUE PLAYER Luhrsen",586302, 21, "germany"));
        ret.add(createMidfielderOnly("minge", 5, cardReward, "LEAGUE PLAYER Minge", 586303));
        // The objective id becomes jensesnn_winger, with a target of 5 scored by
        // EventRules::hasWingGoal.
        ret.add(createWingerGroup("jensesnn", 5, cardReward, "LEAGUE PLAYER Janssens", 586300));

        // Two objectives share one SBC reward: bowen1 has a target of 2 with a MidfielderTracker,
        // and bowen2 has a target of 1 with a QuizTracker. Both pass their EventRules reference
        // directly, without a RuleScorer.
        List<SeasonObjective> objectives = new ArrayList<>();
        objectives.add(new SeasonObjective("bowen1", 1000, context.getString(R.string.season_draft_master), new PackReward(PackType2.PLUS_86), 2, context.getString(R.string.season_draft_master_desc, 2), EventRules::isValueThree, new MidfielderTracker()));
        objectives.add(new SeasonObjective("bowen2", 1000, context.getString(R.string.season_quiz), new PackReward(PackType2.PLUS_86), 1, context.getString(R.string.season_quiz_desc,10), EventRules::isAmountAtLeastTen, new QuizTracker()));
        // The group reward is SBC set 586201, and like the player groups the group is worth 1000
        // points.
        ret.add(new ObjectiveGroup(objectives,"bowen", "Centurions Bowen", 1000, context.getString(R.string.season_complete_objectives), new SbcSetId(586201)));

        // Targets rise 10, 20, 40 and 60 with the same rule, reward and tracker type. Each value
        // is used both as the target and as the format argument of the title and the description.
        List<SeasonObjective> futChampions = new ArrayList<>();
        futChampions.add(new SeasonObjective("fut_champ_1", 1000, context.getString(R.string.season_fut_champ_1, 10), new PackReward(PackType2.PLUS_85), 10, context.getString(R.string.season_fut_champ_1_desc, 10), new RuleScorer(EventRules::isFutChampionsWithWins), new ChampionsMatchRules()));
        futChampions.add(new SeasonObjective("fut_champ_2", 1000, context.getString(R.string.season_fut_champ_1, 20), new PackReward(PackType2.PLUS_85), 20, context.getString(R.string.season_fut_champ_1_desc, 20), new RuleScorer(EventRules::isFutChampionsWithWins), new ChampionsMatchRules()));
        futChampions.add(new SeasonObjective("fut_champ_3", 1000, context.getString(R.string.season_fut_champ_1, 40), new PackReward(PackType2.PLUS_85), 40, context.getString(R.string.season_fut_champ_1_desc, 40), new RuleScorer(EventRules::isFutChampionsWithWins), new ChampionsMatchRules()));
        futChampions.add(new SeasonObjective("fut_champ_4", 1000, context.getString(R.string.season_fut_champ_1, 60), new PackReward(PackType2.PLUS_85), 60, context.getString(R.string.season_fut_champ_1_desc, 60), new RuleScorer(EventRules::isFutChampionsWithWins), new ChampionsMatchRules()));
        // The group reward is a PLUS_87 pack, and the description uses its own resource rather
        // than season_complete_objectives.
        ret.add(new ObjectiveGroup(futChampions, "SEASON2_FUT_CHAMP_I", context.getString(R.string.season_fut_champ_i), 1000, context.getString(R.string.season_fut_champ_i_desc), new PackReward(PackType2.PLUS_87)));

        return ret;
    }

    // SBC set featured for this season
    @Override
    public int getGroupId() {
        // This id also appears as a level reward at 44000 points in getRewardTiers.
        return 586048;
    }


    @Override
    public int getMenuTitleRes() {
        // Returns the raw resource id for the season's menu entry, with no resolver call.
        return R.string.menu_seasons_2;
    }

    @Override
    public List<ObjectiveLevel> getRewardTiers() {
        // Twenty tiers in ascending point order from 500 to 50000. SBC set rewards come in runs of
        // three (2000 to 4500, 19000 to 25000, 41000 to 47000) between pack rewards.
        List<ObjectiveLevel> rewards = new ArrayList<>();

        rewards.add(new ObjectiveLevel(500, new PackReward(PackType2.RTTK)));
        rewards.add(new ObjectiveLevel(1000, new PackReward(PackType2.TRAILBLAZERS)));
        rewards.add(new ObjectiveLevel(2000, new SbcSetId(586040)));
        rewards.add(new ObjectiveLevel(3000, new SbcSetId( 586041)));
        rewards.add(new ObjectiveLevel(4500, new SbcSetId(586042)));
        rewards.add(new ObjectiveLevel(6000, new PackReward(PackType2.PICK_4)));

        rewards.add(new ObjectiveLevel(8500, new PackReward(PackType2.CENTURIONS_PICK)));
        rewards.add(new ObjectiveLevel(11000, new PackReward(PackType2.PLUS_86)));
        rewards.add(new ObjectiveLevel(14000, new PackReward(PackType2.ALL_82)));
        rewards.add(new ObjectiveLevel(19000, new SbcSetId(586044)));
        rewards.add(new ObjectiveLevel(22000, new SbcSetId(586043)));
        rewards.add(new ObjectiveLevel(25000, new SbcSetId(586045)));
        rewards.add(new ObjectiveLevel(28000, new PackReward(PackType2.ICON_PACK)));
        rewards.add(new ObjectiveLevel(31000, new PackReward(PackType2.PLUS_87)));
        rewards.add(new ObjectiveLevel(34000, new PackReward(PackType2.PLUS_88)));
        rewards.add(new ObjectiveLevel(37000, new PackReward(PackType2.PICK_5)));
        rewards.add(new ObjectiveLevel(41000, new SbcSetId(586046)));
        rewards.add(new ObjectiveLevel(44000, new SbcSetId(586048)));
        rewards.add(new ObjectiveLevel(47000, new SbcSetId(586047)));
        rewards.add(new ObjectiveLevel(50000, new PackReward(PackType2.PLUS_89)));

        return rewards;
    }

    @Override
    public int getSeasonNumber() {
        // Fixed at 2, independent of the SeasonsManager.currentSeasonNumber value used in
        // getObjectives.
        return 2;
    }


    /**
     * Builds a one-objective group whose id is namePart plus _winger. EventRules::hasWingGoal is
     * passed directly with a null tracker, and cnt sets both the target and the number in the
     * description.
     */
    public ObjectiveGroup createWingerGroup(String namePart, int cnt, PackType2 cardReward, String title, int sbcReward) {
        List<SeasonObjective> objectives = new ArrayList<>();
        objectives.add(new SeasonObjective(namePart+"_winger", 1000, context.getString(R.string.season_winger_goals), new PackReward(cardReward), cnt, context.getString(R.string.season_winger_goals_desc, cnt), EventRules::hasWingGoal, null));
        return new ObjectiveGroup(objectives,namePart, title, 1000, context.getString(R.string.season_complete_objectives), new SbcSetId(sbcReward));
    }

    /**
     * Same body as createMidfielderOnly in SeasonThreeObjectives: the objective id is namePart
     * plus _midfielder, scored by EventRules::countGoalsInZoneC with a null tracker.
     */
    public ObjectiveGroup createMidfielderOnly(String namePart, int cnt, PackType2 cardReward, String title, int sbcReward) {
        List<SeasonObjective> objectives = new ArrayList<>();
        objectives.add(new SeasonObjective(namePart+"_midfielder", 1000, context.getString(R.string.season_midfielder_goals), new PackReward(cardReward), cnt, context.getString(R.string.season_midfielder_goals_desc, cnt), EventRules::countGoalsInZoneC, null));
        return new ObjectiveGroup(objectives,namePart, title, 1000, context.getString(R.string.season_complete_objectives), new SbcSetId(sbcReward));
    }

    // The team key is resolved to its display name before use
    public ObjectiveGroup createMidfielderGroupFor(String namePart, int cnt, PackType2 cardReward, String title, int sbcReward, int matchCount, String team) {
        // Resolves the nation key before building the objective, so the display name, not the key,
        // ends up in the objective text and in the friendly-win description. Scoring uses
        // MatchIntCheckRule.
        List<SeasonObjective> objectives = new ArrayList<>();
        final String team2 = context.getNationName(team);
        objectives.add(new SeasonObjective(namePart+"_nation", 1000, team2, new PackReward(cardReward), cnt,  context.getString(R.string.season_win_friendly, team2), new RuleScorer(new MatchIntCheckRule(MatchType.FRIENDLY, matchCount)), new FriendlyMatchRules()));
        return new ObjectiveGroup(objectives,namePart, title, 1000, context.getString(R.string.season_complete_objectives), new SbcSetId(sbcReward));
    }

    /**
     * Differs from the helper above only in taking the display text as given and scoring with
     * MatchIntRule. Both produce the id namePart plus _nation, so reusing a namePart across the
     * two would repeat an id.
     */
    public ObjectiveGroup createNationGroup(String namePart, int cnt, PackType2 cardReward, String title, int sbcReward, int matchCount, String team2) {
        List<SeasonObjective> objectives = new ArrayList<>();
        objectives.add(new SeasonObjective(namePart+"_nation", 1000, team2, new PackReward(cardReward), cnt,  context.getString(R.string.season_win_friendly, team2), new RuleScorer(new MatchIntRule(MatchType.FRIENDLY, matchCount)), new FriendlyMatchRules()));
        return new ObjectiveGroup(objectives,namePart, title, 1000, context.getString(R.string.season_complete_objectives), new SbcSetId(sbcReward));
    }

}
