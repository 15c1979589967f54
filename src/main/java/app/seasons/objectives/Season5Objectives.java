/*
 * Supplies the season-5 content through the same SeasonObjectiveSource methods and the same
 * assembly pattern as the season-4 source, with different data. getObjectives appends a daily
 * group from DailyObjectivesDao, seven single-objective nation groups, a two-objective group
 * paying SBC set 590100, and a five-step draft ladder. getRewardTiers returns 20 ascending tiers.
 * All text goes through the StringResolver held since construction, and every call builds fresh
 * lists and rewards.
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

public class Season5Objectives implements SeasonObjectiveSource {

    /**
     * The only state; it supplies strings and nation names and is assigned once, in the
     * constructor.
     */
    private StringResolver resources;

    public Season5Objectives(StringResolver resources) {
        this.resources = resources;
    }

    @Override
    public int getSeasonNumber() {
        return 5;
    }

    @Override
    public int getMenuTitleRes() {
        return R.string.menu_seasons_5;
    }

    @Override
    public List<ObjectiveGroup> getObjectives() {

        List<ObjectiveGroup> groups = new ArrayList<>();

        // The offset is 9000 plus the live season number from SeasonsManager, so a current season
        // of 5 gives 9005 and the group key DAILY_GROUP_V9005. The value from getSeasonNumber()
        // plays no part.
        int  dailySeasId = 9000 + SeasonsManager.currentSeasonNumber();

        // The daily group pays a PLUS_85 pack and passes 1200 where the other groups pass 1000.
        groups.add(new ObjectiveGroup(new DailyObjectivesDao(resources).createDailyObjectives(dailySeasId), "DAILY_GROUP_V"+dailySeasId, resources.getString(R.string.seasons_daily)
                , 1200, resources.getString(R.string.seasons_daily_desc), new PackReward(PackType2.PLUS_85)));

        // pack is read inside the anonymous list initializer below, so it must stay effectively
        // final; reassigning it anywhere in this method would stop that code compiling.
        PackType2 pack = PackType2.PLUS_88;

        // Six groups use the localized helper. magassaobj and boscagliobj both pass france and 18
        // but stay separate because their ids differ. Galeno goes through createNationGroup, so
        // Liga Portugal is displayed verbatim and scored with MatchIntRule.
        groups.add(createLocalizedNationGroup("magassaobj", 5, pack, "Future Stars Magassa", 612040, 18, "france"));
        groups.add(createLocalizedNationGroup("jotaobjobj", 5, pack, "FC PRO Jota", 610423, 38, "portugal"));
        groups.add(createLocalizedNationGroup("mccabeobjobj", 5, pack, "TOTY HM McCabe", 610420, 25, "republic_of_ireland"));
        groups.add(createLocalizedNationGroup("boscagliobj", 5, pack, "RTTF UCL Boscagli", 611141, 18, "france"));
        groups.add(createLocalizedNationGroup("diksobj", 5, pack, "RTTF UCL Diks", 611142, 34, "the_netherlands"));
        groups.add(createLocalizedNationGroup("neresobj", 5, pack, "RTTF EUROPA Neres", 611143, 54, "brazil"));
        groups.add(createNationGroup("galeno", 5, pack, "RTTF UCL Galeno", 611140, 7, "Liga Portugal"));

        // The Future Icon Ronaldo group holds a tournament win via EventRules::isLevelFour and
        // OnlineTracker, and a draft win via EventRules::isUnflagged and DraftObjective. Each has
        // target 1 and a PLUS_90 reward, and the group pays SBC set 590100.
        List<SeasonObjective> bambaOgr = new ArrayList<>();
        bambaOgr.add(new SeasonObjective("ronaldofuture1", 1000, resources.getString(R.string.season_win_tournament), new PackReward(PackType2.PLUS_90),1, resources.getString(R.string.season_win_tournament), EventRules::isLevelFour, new OnlineTracker()));
        bambaOgr.add(new SeasonObjective("ronaldofuture2", 1000, resources.getString(R.string.season_win_draft_onlin), new PackReward(PackType2.PLUS_90),1, resources.getString(R.string.season_win_draft_onlin), EventRules::isUnflagged, new DraftObjective()));
        groups.add(new ObjectiveGroup(bambaOgr, "ronaldofuture", "Future Icon Ronaldo", 1000, resources.getString(R.string.season_complete_objectives), new SbcSetId(590100)));


        // Five draft targets step by ten from 10 to 50, each scored by EventRules::isDraftWithWins
        // and rewarded with the shared pack. Each target is the constructor count and the format
        // argument of both strings, so all three must change together. Completing the group pays
        // PLUS_89.
        groups.add(new ObjectiveGroup(new ArrayList<SeasonObjective>() {{
            add(new SeasonObjective("play_offline55_1", 1000, resources.getString(R.string.season_play_offline_2, 10),new PackReward(pack),10,resources.getString(R.string.season_play_offline_2_desc, 10), new RuleScorer(EventRules::isDraftWithWins),new DraftObjective()));
            add(new SeasonObjective("play_offline55_2", 1000, resources.getString(R.string.season_play_offline_2, 20),new PackReward(pack),20,resources.getString(R.string.season_play_offline_2_desc, 20), new RuleScorer(EventRules::isDraftWithWins),new DraftObjective()));
            add(new SeasonObjective("play_offline55_3", 1000, resources.getString(R.string.season_play_offline_2, 30),new PackReward(pack),30,resources.getString(R.string.season_play_offline_2_desc, 30), new RuleScorer(EventRules::isDraftWithWins),new DraftObjective()));
            add(new SeasonObjective("play_offline55_4", 1000, resources.getString(R.string.season_play_offline_2, 40),new PackReward(pack),40,resources.getString(R.string.season_play_offline_2_desc, 40), new RuleScorer(EventRules::isDraftWithWins),new DraftObjective()));
            add(new SeasonObjective("play_offline55_5", 1000, resources.getString(R.string.season_play_offline_2, 50),new PackReward(pack),50,resources.getString(R.string.season_play_offline_2_desc, 50), new RuleScorer(EventRules::isDraftWithWins),new DraftObjective()));
        }}, "SEASON2_PLAY_OFFLINE_V", resources.getString(R.string.season_play_offline_ii), 1000
                , resources.getString(R.string.season_play_offline_ii_desc), new PackReward(PackType2.PLUS_89)));

        return groups;
    }

    /**
     * Raw-string variant: the nation argument, which its only caller sets to Liga Portugal, is
     * shown as given, and matches are scored by MatchIntRule(FRIENDLY, dayId). The objective id is
     * id plus _nation, and noDraw is its target.
     */
    public ObjectiveGroup createNationGroup(String id, int noDraw, PackType2 pack, String title, int sbc, int dayId, String nation) {
        List<SeasonObjective> sos = new ArrayList<>();
        sos.add(new SeasonObjective(id + "_nation", 1000, nation, new PackReward(pack), noDraw, resources.getString(R.string.season_win_friendly, nation)
                , new RuleScorer(new MatchIntRule(MatchType.FRIENDLY, dayId)), new FriendlyMatchRules()));
        return new ObjectiveGroup(sos, id, title
                , 1000, resources.getString(R.string.season_complete_objectives), new SbcSetId(sbc));
    }

    /**
     * Localized variant: getNationName turns a key such as republic_of_ireland into the displayed
     * name used in both the title and the friendly-win description. Scoring goes through
     * MatchIntCheckRule.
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
        // There are 20 tiers in ascending threshold order from 300 to 44600. JUMBO_GOLD appears at
        // both 300 and 2100, and the coin tiers at 1100 and 15600 carry RewardType.SEASONS.
        List<ObjectiveLevel> reward = new ArrayList<>();
        reward.add(new ObjectiveLevel(300, new PackReward(PackType2.JUMBO_GOLD)));
        reward.add(new ObjectiveLevel(1100, new CoinReward(100000, RewardType.SEASONS)));
        reward.add(new ObjectiveLevel(2100, new PackReward(PackType2.JUMBO_GOLD)));
        reward.add(new ObjectiveLevel(3100, new PackReward(PackType2.BADGES_100)));
        reward.add(new ObjectiveLevel(4000, new SbcSetId(200038)));
        reward.add(new ObjectiveLevel(5100, new PackReward(PackType2.VERSUS)));
        reward.add(new ObjectiveLevel(6100, new PackReward(PackType2.WILDCARD)));
        reward.add(new ObjectiveLevel(7600, new PackReward(PackType2.PLUS_85)));
        reward.add(new ObjectiveLevel(9600, new PackReward(PackType2.TOTGS)));
        reward.add(new ObjectiveLevel(12600, new SbcSetId(200044)));
        reward.add(new ObjectiveLevel(15600, new CoinReward(200000, RewardType.SEASONS)));
        reward.add(new ObjectiveLevel(18600, new SbcSetId(200043)));
        reward.add(new ObjectiveLevel(21600, new PackReward(PackType2.WILDCARD_PICK)));
        reward.add(new ObjectiveLevel(24600, new PackReward(PackType2.TOTGS_PICK)));
        reward.add(new ObjectiveLevel(27600, new PackReward(PackType2.VERSUS_PICK)));
        reward.add(new ObjectiveLevel(30600, new PackReward(PackType2.PLUS_88)));
        reward.add(new ObjectiveLevel(32600, new PackReward(PackType2.PLUS_90)));
        reward.add(new ObjectiveLevel(36600, new PackReward(PackType2.TOTY_AND_TOTY_HM_PICK)));
        reward.add(new ObjectiveLevel(40600, new PackReward(PackType2.PLAYERS_100_84_PLUS)));
        // This top tier pays the SBC set whose id getGroupId also returns.
        reward.add(new ObjectiveLevel(44600, new SbcSetId(610425)));

        return reward;
    }

    /**
     * The returned 610425 matches the SbcSetId of the 44600 tier.
     */
    @Override
    public int getGroupId() {
        return 610425;
    }
}
