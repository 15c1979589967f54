/*
 * Supplies the season-4 content through the SeasonObjectiveSource methods: a season number, a menu
 * title resource, a list of objective groups and an ascending list of reward tiers. getObjectives
 * appends groups in a fixed order. First comes a daily group whose objectives come from
 * DailyObjectivesDao. Then come five single-objective nation groups built by the two helper
 * methods, a two-objective group paying an SBC set, and a four-step play-online ladder. The only
 * state is the StringResolver given at construction, which every title and description passes
 * through, and each call rebuilds all lists and reward objects from scratch.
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

import app.pack.PackType2;

import java.util.ArrayList;
import java.util.List;

/**
 * Season 4 source of objective groups and reward tiers; built from StringResolver so titles and
 * descriptions come out already localized.
 */
public class Season4Objectives implements SeasonObjectiveSource {

    /**
     * Source of every localized string and nation name, read by getObjectives and both helpers; it
     * is private and assigned only in the constructor.
     */
    private StringResolver resources;

    /**
     * The resolver is not checked here, so a null one only surfaces as a NullPointerException when
     * getObjectives or a helper first calls it.
     */
    public Season4Objectives(StringResolver resources) {
        this.resources = resources;
    }

    @Override
    public int getSeasonNumber() {
        return 4;
    }

    @Override
    public int getMenuTitleRes() {
        return R.string.menu_seasons_4;
    }

    @Override
    public List<ObjectiveGroup> getObjectives() {

        List<ObjectiveGroup> groups = new ArrayList<>();

        // The daily id is offset from the live season number in SeasonsManager, not from
        // getSeasonNumber(). For example, a current season of 4 gives 6004 and the group key
        // DAILY_GROUP_IV6004, so the key changes whenever SeasonsManager reports another season
        // even though this class always reports 4.
        int  dailySeasId = 6000 + SeasonsManager.currentSeasonNumber();

        // A fresh DailyObjectivesDao generates the daily objectives on every call from the same
        // id. The group as a whole pays a PLUS_84 pack and passes 1200 in the slot where every
        // other group passes 1000.
        groups.add(new ObjectiveGroup(new DailyObjectivesDao(resources).createDailyObjectives(dailySeasId), "DAILY_GROUP_IV"+dailySeasId, resources.getString(R.string.seasons_daily)
                , 1200, resources.getString(R.string.seasons_daily_desc), new PackReward(PackType2.PLUS_84)));

        // Shared reward for the five nation objectives below; the play-online ladder names its
        // packs directly instead.
        PackType2 pack = PackType2.PLUS_88;

        // Localized groups translate the nation key through getNationName and score with
        // MatchIntCheckRule. Boga goes through createNationGroup, so its string Ligue 1 is shown
        // unchanged and scored with MatchIntRule instead.
        groups.add(createLocalizedNationGroup("danteobj", 5, pack, "TOTY HM Dante", 610024, 54, "brazil"));
        groups.add(createLocalizedNationGroup("xhakaobj", 5, pack, "TOTY HM Xhaka", 610021, 47, "switzerland"));
        groups.add(createNationGroup("bogaobj", 5, pack, "SEASON REWARD Boga", 598032, 5, "Ligue 1"));
        groups.add(createLocalizedNationGroup("stuanini", 5, pack, "SEASON REWARD Stuani", 597502, 60, "uruguay"));
        groups.add(createLocalizedNationGroup("minawinter", 3, pack, "WINTER WILDCARD Mina", 597131, 56, "colombia"));

        // Two objectives share one group, each with a target of 1 and a PLUS_89 reward. The
        // tournament win is scored by EventRules::isLevelFour with an OnlineTracker, and the draft
        // win by EventRules::isUnflagged with a DraftObjective. The group reward is SBC set 595431
        // rather than a pack.
        List<SeasonObjective> bambaOgr = new ArrayList<>();
        bambaOgr.add(new SeasonObjective("bambasuper1", 1000, resources.getString(R.string.season_win_tournament), new PackReward(PackType2.PLUS_89),1, resources.getString(R.string.season_win_tournament), EventRules::isLevelFour, new OnlineTracker()));
        bambaOgr.add(new SeasonObjective("bambasuper2", 1000, resources.getString(R.string.season_win_draft_onlin), new PackReward(PackType2.PLUS_89),1, resources.getString(R.string.season_win_draft_onlin), EventRules::isUnflagged, new DraftObjective()));
        groups.add(new ObjectiveGroup(bambaOgr, "bambasuper3", "WINTER WILDCARDS Bamba", 1000, resources.getString(R.string.season_complete_objectives), new SbcSetId(595431)));

        // Double-brace initialisation creates an anonymous ArrayList subclass whose instance
        // initializer runs the four add calls. As an inner class it holds a reference to this
        // Season4Objectives, which is how it reaches resources.
        groups.add(new ObjectiveGroup(new ArrayList<SeasonObjective>() {{
            // Targets step through 10, 20, 40 and 60, all scored by EventRules::isFriendlyWithWins
            // through a RuleScorer. Each number is both the fifth constructor argument and the
            // format argument of the title and description, so changing a target means changing
            // all three.
            add(new SeasonObjective("play_online4_1", 1000, resources.getString(R.string.season_play_online_1, 10),new PackReward(PackType2.PLUS_87),10,resources.getString(R.string.season_play_online_1_desc, 10), new RuleScorer(EventRules::isFriendlyWithWins),new FriendlyMatchRules()));
            add(new SeasonObjective("play_online4_2", 1000, resources.getString(R.string.season_play_online_1, 20),new PackReward(PackType2.PLUS_87),20,resources.getString(R.string.season_play_online_1_desc, 20), new RuleScorer(EventRules::isFriendlyWithWins),new FriendlyMatchRules()));
            add(new SeasonObjective("play_online4_3", 1000, resources.getString(R.string.season_play_online_1, 40),new PackReward(PackType2.PLUS_87),40,resources.getString(R.string.season_play_online_1_desc, 40), new RuleScorer(EventRules::isFriendlyWithWins),new FriendlyMatchRules()));
            add(new SeasonObjective("play_online4_4", 1000, resources.getString(R.string.season_play_online_1, 60),new PackReward(PackType2.PLUS_87),60,resources.getString(R.string.season_play_online_1_desc, 60), new RuleScorer(EventRules::isFriendlyWithWins),new FriendlyMatchRules()));
        }}, "SEASON4_PLAY_ONLINE_I", resources.getString(R.string.season_play_online_i), 1000
                , resources.getString(R.string.season_play_online_i_desc), new PackReward(PackType2.PLUS_88)));

        return groups;
    }

    /**
     * Builds a one-objective group whose title and friendly-win description use the nation string
     * exactly as passed, scored by MatchIntRule(FRIENDLY, dayId). noDraw becomes the objective's
     * target count, pack its reward, and sbc the group's SbcSetId reward. The objective id is id
     * plus _nation, so distinct group ids give distinct objective ids.
     */
    public ObjectiveGroup createNationGroup(String id, int noDraw, PackType2 pack, String title, int sbc, int dayId, String nation) {
        List<SeasonObjective> sos = new ArrayList<>();
        sos.add(new SeasonObjective(id + "_nation", 1000, nation, new PackReward(pack), noDraw, resources.getString(R.string.season_win_friendly, nation)
                , new RuleScorer(new MatchIntRule(MatchType.FRIENDLY, dayId)), new FriendlyMatchRules()));
        return new ObjectiveGroup(sos, id, title
                , 1000, resources.getString(R.string.season_complete_objectives), new SbcSetId(sbc));
    }

    /**
     * Same shape as createNationGroup, except that the nation key is first translated by
     * getNationName. That translated name feeds both the objective title and the description, and
     * scoring goes through MatchIntCheckRule instead of MatchIntRule.
     */
    public ObjectiveGroup createLocalizedNationGroup(String id, int noDraw, PackType2 pack, String title, int sbc, int dayId, String nation) {
        List<SeasonObjective> sos = new ArrayList<>();
        String localizedNation = resources.getNationName(nation);
        sos.add(new SeasonObjective(id + "_nation", 1000, localizedNation, new PackReward(pack), noDraw, resources.getString(R.string.season_win_friendly, localizedNation)
                , new RuleScorer(new MatchIntCheckRule(MatchType.FRIENDLY, dayId)), new FriendlyMatchRules()));
        return new ObjectiveGroup(sos, id, title
                , 1000, resources.getString(R.string.season_complete_objectives), new SbcSetId(sbc));
    }

    @Override
    public List<ObjectiveLevel> getRewardTiers() {
        // There are 35 tiers appended in strictly increasing threshold order, from 300 to 83000,
        // mixing pack, SbcSetId and CoinReward payouts. Inserting a new tier by its threshold
        // keeps that order.
        List<ObjectiveLevel> reward = new ArrayList<>();
        reward.add(new ObjectiveLevel(300, new PackReward(PackType2.TOTGS)));
        reward.add(new ObjectiveLevel(1100, new PackReward(PackType2.DYNASTIES)));
        reward.add(new ObjectiveLevel(2100, new PackReward(PackType2.RADIOACTIVE)));
        reward.add(new ObjectiveLevel(3100, new PackReward(PackType2.TRAILBLAZERS)));
        reward.add(new ObjectiveLevel(4000, new PackReward(PackType2.RTTK)));
        reward.add(new ObjectiveLevel(5100, new PackReward(PackType2.THRIPLE_THREAT)));
        reward.add(new ObjectiveLevel(6100, new PackReward(PackType2.CENTURIONS)));
        reward.add(new ObjectiveLevel(7600, new SbcSetId(595200)));
        reward.add(new ObjectiveLevel(9600, new PackReward(PackType2.PLUS_84)));
        reward.add(new ObjectiveLevel(12600, new SbcSetId(582032)));
        // Coin tiers are the only ones carrying RewardType.SEASONS: 100000 coins here, then 150000
        // at 49600 and 200000 at 64600.
        reward.add(new ObjectiveLevel(15600, new CoinReward(100000, RewardType.SEASONS)));
        reward.add(new ObjectiveLevel(18600, new PackReward(PackType2.PLUS_85)));
        reward.add(new ObjectiveLevel(21600, new PackReward(PackType2.DYNASTIES_PICK)));
        reward.add(new ObjectiveLevel(24600, new PackReward(PackType2.THRIPLE_THREAT_PICK)));
        reward.add(new ObjectiveLevel(27600, new SbcSetId(585707)));
        reward.add(new ObjectiveLevel(30600, new PackReward(PackType2.RADIOACTIVE_PICK)));
        reward.add(new ObjectiveLevel(32600, new PackReward(PackType2.CENTURIONS_PICK)));
        reward.add(new ObjectiveLevel(36600, new SbcSetId(595201)));
        reward.add(new ObjectiveLevel(40600, new PackReward(PackType2.TOTGS_PICK)));
        reward.add(new ObjectiveLevel(44600, new PackReward(PackType2.PICK_84)));
        reward.add(new ObjectiveLevel(47000, new PackReward(PackType2.PICK_85)));
        reward.add(new ObjectiveLevel(49600, new CoinReward(150000, RewardType.SEASONS)));
        reward.add(new ObjectiveLevel(52500, new PackReward(PackType2.PLUS_86)));
        reward.add(new ObjectiveLevel(54600, new PackReward(PackType2.PLUS_87)));
        reward.add(new ObjectiveLevel(56500, new PackReward(PackType2.PLUS_88)));
        reward.add(new ObjectiveLevel(59600, new PackReward(PackType2.ALL_83)));
        reward.add(new ObjectiveLevel(62000, new PackReward(PackType2.PLUS_89)));
        reward.add(new ObjectiveLevel(64600, new CoinReward(200000, RewardType.SEASONS)));
        reward.add(new ObjectiveLevel(66500, new PackReward(PackType2.ALL_84)));
        reward.add(new ObjectiveLevel(69600, new SbcSetId(585701)));
        reward.add(new ObjectiveLevel(72000, new PackReward(PackType2.ICON_PACK)));
        reward.add(new ObjectiveLevel(74600, new PackReward(PackType2.PLUS_90)));
        reward.add(new ObjectiveLevel(77000, new PackReward(PackType2.PICK_5)));
        reward.add(new ObjectiveLevel(79600, new PackReward(PackType2.ICON_PICK)));
        reward.add(new ObjectiveLevel(83000, new PackReward(PackType2.PLUS_91)));

        return reward;
    }

    /**
     * The returned 595201 is the same id as the SbcSetId paid at the 36600 tier.
     */
    @Override
    public int getGroupId() {
        return 595201;
    }
}
