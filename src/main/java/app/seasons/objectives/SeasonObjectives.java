/*
 * Builds one season's content for the objectives system: a list of objective groups and a ladder
 * of reward tiers, both created again on each call. getObjectives assembles the groups in a fixed
 * order: a daily group first, then one group per player reward made by the create*Group factories,
 * then an offline draft group last. Each factory wraps a single SeasonObjective, with the id
 * prefix plus a role suffix, inside an ObjectiveGroup keyed by the bare prefix whose own reward is
 * an SbcSetId. All display text goes through the shared StringResolver while the objects are
 * built.
 */
package app.seasons.objectives;

import app.sbc.StringResolver;

import com.solvenix.smoqgames24.seasonsobjectives.ObjectiveLevel;
import com.solvenix.smoqgames24.seasonsobjectives.SeasonsManager;
import com.solvenix.smoqgames24.seasonsobjectives.events.MatchType;
import com.solvenix.smoqgames24.seasonsobjectives.model.DailyObjectivesDao;
import com.smoqgames.belvelin24.R;

import app.game.RewardType;

import app.objectives.EventRules;
import app.objectives.MatchIntCheckRule;
import app.objectives.MatchIntRule;
import app.objectives.RuleScorer;

import app.pack.PackType2;

import app.objectives.tracker.FriendlyMatchRules;
import app.objectives.tracker.DraftObjective;

import app.reward.CoinReward;
import app.reward.PackReward;
import app.reward.SbcSetId;

import seasons.ObjectiveGroup;
import seasons.SeasonObjective;

import java.util.ArrayList;
import java.util.List;

/**
 * Returns hard-coded data and holds no state besides the resolver, so repeated calls to
 * getObjectives or getRewardTiers give equal but separate lists.
 */
public class SeasonObjectives implements SeasonObjectiveSource {

    /**
     * Every title and description in the groups and objectives is resolved through this object,
     * including nation display names in createTranslatedNationGroup.
     */
    private StringResolver resources;

    /**
     * getObjectives and every factory call the resolver as soon as they run, so a null resolver
     * makes them throw NullPointerException.
     */
    public SeasonObjectives(StringResolver resources) {
        this.resources = resources;
    }

    /**
     * The objective id is prefix + "_defender", so
     * the prefix must be unique among defender groups for the ids to stay distinct. goalsNeeded is
     * both the target count and the number shown in the description, so the text always matches
     * the target.
     */
    public ObjectiveGroup createDefenderGroup(String prefix, int goalsNeeded, PackType2 packType, String title, int sbcId) {
        List<SeasonObjective> defOnjectives = new ArrayList<>();
        // The scorer is the EventRules::countGoalsInZoneA method reference passed directly, not
        // wrapped in a RuleScorer, and the tracker argument is null; the forward, midfielder and
        // winger factories use this same shape with another scorer and id suffix.
        defOnjectives.add(new SeasonObjective(prefix + "_defender",
                1000,
                resources.getString(R.string.season_defender_goals), new PackReward(packType), goalsNeeded,
                resources.getString(R.string.season_defender_goals_desc, goalsNeeded), EventRules::countGoalsInZoneA, null));

        // The group key is the bare prefix while its objective uses prefix + "_defender", so the
        // two ids differ; the group grants the SBC set sbcId, separate from the pack granted by
        // the objective.
        return new ObjectiveGroup(defOnjectives,
                prefix,
                title,
                1000,
                resources.getString(R.string.season_complete_objectives),
                new SbcSetId(sbcId));
    }

    @Override
    public int getGroupId() {
        // The same number 581000 also appears as an SbcSetId among the reward tiers.
        return 581000;
    }

    @Override
    public List<ObjectiveGroup> getObjectives() {
        List<ObjectiveGroup> groups = new ArrayList<>();

        // Read from SeasonsManager at call time and used only for the daily group; it does not
        // depend on the constant returned by getSeasonNumber.
        int seasonNumber = SeasonsManager.currentSeasonNumber();
        // A new DAO on each call, so the daily objectives are rebuilt every time getObjectives
        // runs.
        DailyObjectivesDao daylyObjectivesDao = new DailyObjectivesDao(resources);
        List<SeasonObjective> dailyObjectives = daylyObjectivesDao.createDailyObjectives(seasonNumber);
        // The key embeds the season number, e.g. season 3 gives "DAILY_GROUP_I3", so each season's
        // daily group gets its own key; it passes 1200 where every other group passes 1000, and
        // rewards a PLUS_82 pack.
        ObjectiveGroup dailyObjectiveGroup = new ObjectiveGroup(dailyObjectives,
                "DAILY_GROUP_I" + seasonNumber,
                resources.getString(R.string.seasons_daily),
                1200,
                resources.getString(R.string.seasons_daily_desc),
                new PackReward(PackType2.PLUS_82));
        groups.add(dailyObjectiveGroup);

        List<SeasonObjective> specialObjectives = new ArrayList<>();

        // Groups are returned in the order they are added here; this midfielder group needs 30
        // where the other player groups need 2 to 5, and gives PLUS_87.
        groups.add(createMidfielderGroup("zidaneobj",30, PackType2.PLUS_87, "ICON Zidane", 300015));

        // commonRwdPack is reassigned between blocks, so each call takes the pack it holds at that
        // point: PLUS_86 up to palaciosobj, PLUS_85 through bellerinobj, then PLUS_84 for the rest
        // unless a call names its own pack. Moving a call across a reassignment changes its
        // reward.
        PackType2 commonRwdPack = PackType2.PLUS_86;

        // createNationGroup shows the given text as written, here a league name; the number 11
        // reaches only the match rule, so editing the text does not change which friendlies count.
        groups.add(createNationGroup("byrneobj", 4, commonRwdPack, "LEAGUE PLAYER Byrne", 585912, 11, "Major League Soccer"));
        // createTranslatedNationGroup takes a nation key such as "usa" instead of display text;
        // the same key always pairs with the same id in this list, e.g. 14 with "england" and 45
        // with "spain".
        groups.add(createTranslatedNationGroup("nagbeobj", 4, commonRwdPack, "LEAGUE PLAYER Nagbe", 585913, 95, "usa"));
        // Each prefix becomes a group key, so prefixes must stay distinct across all calls in this
        // method; the current ones all differ.
        groups.add(createDefenderGroup("morrisobj",2, commonRwdPack, "LEAGUE PLAYER Morris", 585916));
        groups.add(createNationGroup("pereiraobj", 5, commonRwdPack, "CENTURIONS Pereira", 585720, 5, "Ligue 1"));
        groups.add(createTranslatedNationGroup("zalazarobj", 5, commonRwdPack, "LEAGUE PLAYER Zalazar", 585500, 60, "uruguay"));
        groups.add(createTranslatedNationGroup("esgaioobj", 5, commonRwdPack, "LEAGUE PLAYER Esgaio", 585502, 38, "portugal"));
        groups.add(createTranslatedNationGroup("loaderobj", 5, commonRwdPack, "LEAGUE PLAYER Loader", 585503, 14, "england"));
        groups.add(createTranslatedNationGroup("palaciosobj", 5, commonRwdPack, "TRAILBLAZERS Palacios", 585121, 52, "argentina"));

        commonRwdPack = PackType2.PLUS_85;

        groups.add(createTranslatedNationGroup("hurtigwm", 2, commonRwdPack, "LEAGUE PLAYER Hurtig", 584600, 46, "sweden"));
        groups.add(createTranslatedNationGroup("carterwm", 2, commonRwdPack, "LEAGUE PLAYER Carter", 584601, 14, "england"));
        groups.add(createTranslatedNationGroup("losadawm", 2, commonRwdPack, "LEAGUE PLAYER Losada", 584602, 45, "spain"));

        groups.add(createTranslatedNationGroup("wilsonobj", 5, commonRwdPack, "TRAILBLAZERS Wilson", 584528, 14, "england"));
        groups.add(createNationGroup("bellerinobj", 5, commonRwdPack, "EUROPE RTTK Bellerín", 584532, 2, "La Liga"));

        commonRwdPack = PackType2.PLUS_84;

        groups.add(createForwardGroup("sheeinhen",2, commonRwdPack, "LEAGUE PLAYER Sheehan", 583031));
        groups.add(createMidfielderGroup("kuikkia",2, commonRwdPack, "LEAGUE PLAYER Kuikka", 583032));
        groups.add(createWingerGroup("kizer", 2, commonRwdPack, "LEAGUE PLAYER Kizer", 583033));
        // Names PLUS_85 directly, so this group does not take the PLUS_84 held by commonRwdPack at
        // this point.
        groups.add(createNationGroup("darmianobj", 5, PackType2.PLUS_85, "RTTK Darmian", 583021, 3, "Serie A"));

        groups.add(createTranslatedNationGroup("orsic", 5, commonRwdPack, "LEAGUE PLAYER Oršic", 581401, 10, "croatia"));
        groups.add(createTranslatedNationGroup("cachecerri", 5, commonRwdPack, "LEAGUE PLAYER Ceccherini", 581400, 27, "italy"));
        groups.add(createTranslatedNationGroup("samosinz", 5, commonRwdPack, "LEAGUE PLAYER Sáiz", 581402, 45, "spain"));

        groups.add(createTranslatedNationGroup("giovanireyna", 5, commonRwdPack, "RTTK Reyna", 581301, 95, "usa"));
        groups.add(createNationGroup("driouech", 5, commonRwdPack, "LEAGUE PLAYER Driouech", 581126, 10, "Eredivisie"));
        groups.add(createTranslatedNationGroup("prieto", 5, commonRwdPack, "LEAGUE PLAYER Martín-Prieto", 581127, 45, "spain"));
        groups.add(createTranslatedNationGroup("babajide", 5, commonRwdPack, "LEAGUE PLAYER Babajide", 581128, 14, "england"));
        groups.add(createTranslatedNationGroup("cillessen", 5, commonRwdPack, "LEAGUE PLAYER Cillessen", 581129, 34, "the_netherlands"));

        groups.add(createTranslatedNationGroup("ojeda", 5, commonRwdPack, "LEAGUE PLAYER Ojeda", 581130, 45, "spain"));
        groups.add(createTranslatedNationGroup("smal", 5, commonRwdPack, "LEAGUE PLAYER Smal", 581131, 34, "the_netherlands"));

        // Five draft objectives with targets 10, 20, 30, 40 and 50. Each shares the PLUS_83 reward
        // and the RuleScorer over EventRules::isDraftWithWins, and gets its own new DraftObjective
        // tracker.
        List<SeasonObjective> playOffline = new ArrayList<>();

        // Each count appears three times, in the title, the target and the description, and all
        // three must change together; ids run play_offline6_1 to play_offline6_5.
        playOffline.add(new SeasonObjective("play_offline6_1", 1000,
                resources.getString(R.string.season_play_offline_2, (10)),
                new PackReward(PackType2.PLUS_83),
                10, resources.getString(R.string.season_play_offline_2_desc, (10)), new RuleScorer(EventRules::isDraftWithWins), new DraftObjective()));
        playOffline.add(new SeasonObjective("play_offline6_2",  1000,
                resources.getString(R.string.season_play_offline_2, (20)),
            new PackReward(PackType2.PLUS_83), 20, resources.getString(R.string.season_play_offline_2_desc, (20)), new RuleScorer(EventRules::isDraftWithWins), new DraftObjective()));
        playOffline.add(new SeasonObjective("play_offline6_3",  1000,
                resources.getString(R.string.season_play_offline_2, 30),
                new PackReward(PackType2.PLUS_83), 30, resources.getString(R.string.season_play_offline_2_desc, (30)), new RuleScorer(EventRules::isDraftWithWins), new DraftObjective()));
        playOffline.add(new SeasonObjective("play_offline6_4",  1000,
                resources.getString(R.string.season_play_offline_2, 40),
                new PackReward(PackType2.PLUS_83), 40, resources.getString(R.string.season_play_offline_2_desc, (40)), new RuleScorer(EventRules::isDraftWithWins), new DraftObjective()));
        playOffline.add(new SeasonObjective("play_offline6_5",  1000,
                resources.getString(R.string.season_play_offline_2, 50),
                new PackReward(PackType2.PLUS_83), 50, resources.getString(R.string.season_play_offline_2_desc, (50)), new RuleScorer(EventRules::isDraftWithWins), new DraftObjective()));

        // The key is the literal string as written and, unlike the daily group's key, does not
        // include the season number; the group's own reward is a PLUS_84 pack.
        ObjectiveGroup playOfflineGroup = new ObjectiveGroup(playOffline,
                "SEASON2_PLAY_OFFLINE_I|",
                resources.getString(R.string.season_play_offline_ii),
                1000,
                resources.getString(R.string.season_play_offline_ii_desc),
                new PackReward(PackType2.PLUS_84));

        // Added last, so the offline group always ends the returned list.
        groups.add(playOfflineGroup);

        return groups;
    }

    @Override
    public int getMenuTitleRes() {
        // Returns a string resource id, not text; the caller resolves it.
        return R.string.menu_seasons_1;
    }

    @Override
    public List<ObjectiveLevel> getRewardTiers() {
        // Forty tiers with strictly ascending thresholds from 300 to 100000, each paired with
        // coins of RewardType.SEASONS, a pack or an SBC set; a new tier must be inserted at its
        // threshold's place to keep the list sorted.
        List<ObjectiveLevel> objectiveLevelList = new ArrayList<>();

        // Coin rewards grow along the ladder: 5000, 10000, 15000, 20000, 30000, 40000 and finally
        // 50000 at 79600.
        objectiveLevelList.add(new ObjectiveLevel(300, new CoinReward(5000, RewardType.SEASONS)));
        objectiveLevelList.add(new ObjectiveLevel(1100, new PackReward(PackType2.GOLD)));
        objectiveLevelList.add(new ObjectiveLevel(2100, new PackReward(PackType2.PLUS_80)));
        objectiveLevelList.add(new ObjectiveLevel(3100, new PackReward(PackType2.PLUS_80)));
        objectiveLevelList.add(new ObjectiveLevel(4000, new CoinReward(10000, RewardType.SEASONS)));
        objectiveLevelList.add(new ObjectiveLevel(5100, new PackReward(PackType2.PICK_2)));
        objectiveLevelList.add(new ObjectiveLevel(6100, new PackReward(PackType2.PLUS_81)));
        objectiveLevelList.add(new ObjectiveLevel(7600, new PackReward(PackType2.PICK_2)));
        objectiveLevelList.add(new ObjectiveLevel(9600, new PackReward(PackType2.PLUS_81)));
        // The SBC set ids 581000 to 581012 each appear once, in no numeric order, e.g. 581011 at
        // 12600 and 581001 last at 100000.
        objectiveLevelList.add(new ObjectiveLevel(12600, new SbcSetId(581011)));
        objectiveLevelList.add(new ObjectiveLevel(15600, new CoinReward(15000, RewardType.SEASONS)));
        objectiveLevelList.add(new ObjectiveLevel(18600, new SbcSetId(581010)));
        objectiveLevelList.add(new ObjectiveLevel(21600, new PackReward(PackType2.PLUS_82)));
        objectiveLevelList.add(new ObjectiveLevel(24600, new PackReward(PackType2.PLUS_82)));
        objectiveLevelList.add(new ObjectiveLevel(27600, new SbcSetId(581008)));
        objectiveLevelList.add(new ObjectiveLevel(30600, new PackReward(PackType2.PLUS_82)));
        objectiveLevelList.add(new ObjectiveLevel(32600, new CoinReward(20000, RewardType.SEASONS)));
        objectiveLevelList.add(new ObjectiveLevel(36600, new SbcSetId(581012)));
        objectiveLevelList.add(new ObjectiveLevel(40600, new PackReward(PackType2.PLUS_82)));
        objectiveLevelList.add(new ObjectiveLevel(44600, new SbcSetId(581009)));
        objectiveLevelList.add(new ObjectiveLevel(47000, new PackReward(PackType2.PLUS_83)));
        objectiveLevelList.add(new ObjectiveLevel(49600, new CoinReward(30000, RewardType.SEASONS)));
        objectiveLevelList.add(new ObjectiveLevel(52500, new SbcSetId(581006)));
        objectiveLevelList.add(new ObjectiveLevel(54600, new PackReward(PackType2.PLUS_83)));
        objectiveLevelList.add(new ObjectiveLevel(56500, new SbcSetId(581003)));
        objectiveLevelList.add(new ObjectiveLevel(59600, new PackReward(PackType2.PLUS_84)));
        objectiveLevelList.add(new ObjectiveLevel(62000, new SbcSetId(581005)));
        objectiveLevelList.add(new ObjectiveLevel(64600, new CoinReward(40000, RewardType.SEASONS)));
        objectiveLevelList.add(new ObjectiveLevel(66500, new PackReward(PackType2.PLUS_84)));
        objectiveLevelList.add(new ObjectiveLevel(69600, new SbcSetId(581004)));
        objectiveLevelList.add(new ObjectiveLevel(72000, new PackReward(PackType2.PLUS_86)));
        objectiveLevelList.add(new ObjectiveLevel(74600, new SbcSetId(581002)));
        objectiveLevelList.add(new ObjectiveLevel(77000, new PackReward(PackType2.PLUS_85)));
        objectiveLevelList.add(new ObjectiveLevel(79600, new CoinReward(50000, RewardType.SEASONS)));
        objectiveLevelList.add(new ObjectiveLevel(83000, new SbcSetId(581007)));
        objectiveLevelList.add(new ObjectiveLevel(85600, new PackReward(PackType2.PLUS_86)));
        objectiveLevelList.add(new ObjectiveLevel(88000, new PackReward(PackType2.PICK_3)));
        objectiveLevelList.add(new ObjectiveLevel(91600, new SbcSetId(581000)));
        // An ICON_PACK at 96000 is the only pack of that type in the ladder.
        objectiveLevelList.add(new ObjectiveLevel(96000, new PackReward(PackType2.ICON_PACK)));
        objectiveLevelList.add(new ObjectiveLevel(100000, new SbcSetId(581001)));

        return objectiveLevelList;
    }

    @Override
    public int getSeasonNumber() {
        // A constant, unlike the season number that getObjectives reads from SeasonsManager.
        return 1;
    }

    public ObjectiveGroup createForwardGroup(String prefix, int goalsNeeded, PackType2 packType, String title, int sbcId) {
        List<SeasonObjective> defOnjectives = new ArrayList<>();
        // Uses suffix "_forward" and EventRules::countGoalsInZoneB; as in the defender factory,
        // goalsNeeded sets both the target and the number in the description.
        defOnjectives.add(new SeasonObjective(prefix + "_forward", 1000,
                resources.getString(R.string.season_forward_goals), new PackReward(packType), goalsNeeded,
                resources.getString(R.string.season_forward_goals_desc, goalsNeeded), EventRules::countGoalsInZoneB, null));

        return new ObjectiveGroup(defOnjectives,
                prefix,
                title,
                1000,
                resources.getString(R.string.season_complete_objectives),
                new SbcSetId(sbcId));
    }

    public ObjectiveGroup createNationGroup(String prefix, int goalsNeeded, PackType2 packType, String title, int sbcId, int nationId, String nationName) {
        List<SeasonObjective> nationObjectives = new ArrayList<>();
        // nationName is both the objective's title and the argument of season_win_friendly;
        // goalsNeeded sets the target but is not in the text. Matching uses MatchIntRule with
        // MatchType.FRIENDLY and nationId, tracked by a new FriendlyMatchRules.
        nationObjectives.add(new SeasonObjective(prefix + "_nation",
            1000,
                nationName,
                new PackReward(packType),
                goalsNeeded,
                resources.getString(R.string.season_win_friendly, nationName),
                new RuleScorer(new MatchIntRule(MatchType.FRIENDLY, nationId)),
                new FriendlyMatchRules()));
        // Same group shape as the other factories: prefix as key, the given title, 1000, the
        // shared completion text and the SbcSetId reward.
        return new ObjectiveGroup(nationObjectives,
                prefix,
                title,
                1000,
                resources.getString(R.string.season_complete_objectives),
                new SbcSetId(sbcId));
    }

    public ObjectiveGroup createMidfielderGroup(String prefix, int goalsNeeded, PackType2 packType,
                                                String title, int sbcId) {
        List<SeasonObjective> midfielderObjectives = new ArrayList<>();
        // Suffix "_midfielder" and EventRules::countGoalsInZoneC as the scorer, passed directly
        // with a null tracker.
        midfielderObjectives.add(new SeasonObjective(prefix + "_midfielder", 1000,
                resources.getString(R.string.season_midfielder_goals), new PackReward(packType), goalsNeeded,
                resources.getString(R.string.season_midfielder_goals_desc, goalsNeeded), EventRules::countGoalsInZoneC, null));

        return new ObjectiveGroup(midfielderObjectives,
                prefix,
                title,
                1000,
                resources.getString(R.string.season_complete_objectives),
                new SbcSetId(sbcId));
    }

    /**
     * Differs from createNationGroup in two ways: the shown name comes from the key nand, and the
     * rule is MatchIntCheckRule rather than MatchIntRule; both use FRIENDLY matches and a new
     * FriendlyMatchRules tracker.
     */
    public ObjectiveGroup createTranslatedNationGroup(String prefix, int goalsNeeded, PackType2 packType, String title, int sbcId, int nationId, String nand) {
        List<SeasonObjective> nationObjectives = new ArrayList<>();
        // the nation key is resolved to its localized display name
        String nationName = resources.getNationName(nand);
        // Title and description both use the resolved name, so the text follows the resolver's
        // output while matching still depends only on nationId.
        nationObjectives.add(new SeasonObjective(prefix + "_nation", 1000,
                nationName,
                new PackReward(packType), goalsNeeded, resources.getString(R.string.season_win_friendly, nationName), new RuleScorer(new MatchIntCheckRule(MatchType.FRIENDLY, nationId)),
                new FriendlyMatchRules()));
        return new ObjectiveGroup(nationObjectives,
                prefix,
                title,
                1000,
                resources.getString(R.string.season_complete_objectives),
                new SbcSetId(sbcId));
    }

    public ObjectiveGroup createWingerGroup(String prefix, int goalsNeeded, PackType2 packType, String title, int sbcId) {
        List<SeasonObjective> defOnjectives = new ArrayList<>();
        // Suffix "_winger" and EventRules::hasWingGoal as the scorer; goalsNeeded again feeds both
        // the target and the description.
        defOnjectives.add(new SeasonObjective(prefix + "_winger", 1000,
                resources.getString(R.string.season_winger_goals), new PackReward(packType), goalsNeeded,
                resources.getString(R.string.season_winger_goals_desc, goalsNeeded), EventRules::hasWingGoal, null));

        // Completing the group grants the SBC set sbcId, on top of the pack from its single
        // objective.
        return new ObjectiveGroup(defOnjectives,
                prefix,
                title,
                1000,
                resources.getString(R.string.season_complete_objectives),
                new SbcSetId(sbcId));
    }

}
