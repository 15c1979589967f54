/*
 * Generates a set of three season objectives from an int i, drawing every random choice from one
 * SeededRandom built from i. createDailyObjectives first picks three distinct objective kinds,
 * then calls one factory per kind; each factory draws a target value, formats localized text
 * through the StringResolver, and pairs an event filter with a rules object. The win and score
 * factories also use MatchObjectiveBuilder to pick which match modes count. Because one Random is
 * consumed in sequence, the order of draws decides every result.
 */
package com.solvenix.smoqgames24.seasonsobjectives.model;

import androidx.annotation.Keep;

import app.objectives.EventRules;
import app.objectives.MatchTypeCounter;
import app.objectives.MatchTypeScorer;
import app.objectives.tracker.ChampionsMatchRules;
import app.objectives.tracker.DraftObjective;
import app.objectives.tracker.FriendlyMatchRules;
import app.objectives.tracker.MatchRules;
import app.objectives.tracker.OnlineTracker;
import app.objectives.tracker.PackObjective;
import app.objectives.tracker.SbcObjective;
import app.objectives.tracker.WinObjective;
import app.pack.PackType2;
import app.sbc.StringResolver;
import app.util.ListUtils;
import app.util.SeededRandom;

import com.solvenix.smoqgames24.seasonsobjectives.events.MatchType;
import com.smoqgames.belvelin24.R;

import app.reward.PackReward;

import seasons.SeasonObjective;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

public class DailyObjectivesDao {

    @Keep
    public enum DailyObjectiveType {
        DAILY_WIN_MATCHES,
        DAILY_SCORE_GOALS,
        DAILY_MADE_SBC,
        DAILY_OPEN_PACKS,
        DAILY_BUY_CARDS
    }

    private StringResolver stringProvider;

    public DailyObjectivesDao(StringResolver stringProvider) {
        this.stringProvider = stringProvider;
    }

    /**
     * One PackReward instance is shared by every objective this class creates.
     */
    private static final PackReward packReward = new PackReward(PackType2.PLUS_84);

    private SeasonObjective createBuyCardsObjective(int week, Random random) {
        // Target is 2 to 6: nextInt(5) gives 0..4, plus 2.
        int val = random.nextInt(5) + 2;
        return new SeasonObjective("day_buy" + week, 500,
                stringProvider.getString(R.string.season_daily_buy_name), packReward, val,
                stringProvider.getString(R.string.season_daily_buy_desc, val), EventRules::isObjectEvent, new WinObjective());
    }

    private SeasonObjective createSbcObjective(int week, Random random) {
        // Target is 2 or 3.
        int val = random.nextInt(2) + 2;
        return new SeasonObjective("day_sbc" + week, 500,
                stringProvider.getString(R.string.season_daily_sbc_name), packReward, val,
                stringProvider.getString(R.string.season_daily_sbc_desc, val), EventRules::isPairEvent, new SbcObjective());
    }

    private SeasonObjective createPackObjective(int week, Random random) {
        // Target is a multiple of 5 from 5 to 50; for example a draw of 3 gives 3 * 5 + 5 = 20.
        int val = random.nextInt(10) * 5 + 5;
        return new SeasonObjective("day_pack" + week, 500,
                stringProvider.getString(R.string.season_daily_pack_name), packReward, val,
                stringProvider.getString(R.string.season_daily_pack_desc, val), EventRules::isItemEvent, new PackObjective());
    }

    /**
     * Holds the match modes, display label and rules for one randomly chosen match category; the
     * getters return null until pickRandomObjective has run.
     */
    private class MatchObjectiveBuilder {
        private Random random;
        private List<MatchType> matchTypes;
        private String description;
        private MatchRules goalType;

        public MatchObjectiveBuilder(Random random) {
            this.random = random;
        }

        public List<MatchType> getMatchTypes() {
            return matchTypes;
        }

        public String getDescription() {
            return description;
        }

        public MatchRules getGoalType() {
            return goalType;
        }

        /**
         * Consumes exactly one value from the shared Random and overwrites all three fields, so
         * calling it again replaces the previous pick. Draws 0 to 2 pick draft, champions or
         * friendly, and the default branch covers 3, the tournament case. Draft and champions
         * count both their offline and online modes.
         */
        public MatchObjectiveBuilder pickRandomObjective() {
            matchTypes = new ArrayList<MatchType>();
            description = "";
            switch (random.nextInt(4)) {
                case 0:
                    matchTypes.add(MatchType.DRAFT_OFFLINE);
                    matchTypes.add(MatchType.DRAFT_ONLINE);
                    description = "Draft";
                    goalType = new DraftObjective();
                    break;
                case 1:
                    matchTypes.add(MatchType.FUT_CHAMPIONS_OFFLINE);
                    matchTypes.add(MatchType.FUT_CHAMPIONS_ONLINE);
                    description = stringProvider.getString(R.string.fut_champions);
                    goalType = new ChampionsMatchRules();
                    break;
                case 2:
                    matchTypes.add(MatchType.FRIENDLY);
                    description = stringProvider.getString(R.string.friendly_match);
                    goalType = new FriendlyMatchRules();
                    break;
                default:
                    matchTypes.add(MatchType.TOURNAMENT);
                    description = stringProvider.getString(R.string.tournaments);
                    goalType = new OnlineTracker();
                    break;
            }
            return this;
        }
    }

    private SeasonObjective createWinMatchesObjective(int week, Random random) {
        MatchObjectiveBuilder matchObjectiveBuilder = new MatchObjectiveBuilder(random).pickRandomObjective();
        List<MatchType> matchTypes = matchObjectiveBuilder.getMatchTypes();
        MatchRules goalType = matchObjectiveBuilder.getGoalType();
        String desc = matchObjectiveBuilder.getDescription();

        // The builder has already taken one draw, so this is the second; the target is 6 to 13.
        int val = random.nextInt(8) + 6;
        return new SeasonObjective("day_win" + week, 500,
                stringProvider.getString(R.string.season_daily_play_name), packReward, val,
                stringProvider.getString(R.string.season_daily_play_desc, val, desc),
                new MatchTypeCounter(matchTypes), goalType);
    }

    private SeasonObjective createScoreGoalsObjective(int week, Random random) {
        MatchObjectiveBuilder matchObjectiveBuilder = new MatchObjectiveBuilder(random).pickRandomObjective();
        List<MatchType> matchTypes = matchObjectiveBuilder.getMatchTypes();
        String desc = matchObjectiveBuilder.getDescription();
        MatchRules goalType = matchObjectiveBuilder.getGoalType();

        // Target is a multiple of 10 from 10 to 50; for example a draw of 4 gives 4 * 10 + 10 =
        // 50.
        int val = random.nextInt(5) * 10 + 10;
        return new SeasonObjective("day_score" + week, 500,
                stringProvider.getString(R.string.season_daily_score_name), packReward, val,
                stringProvider.getString(R.string.season_daily_score_desc, val, desc), new MatchTypeScorer(matchTypes), goalType);
    }

    public List<SeasonObjective> createDailyObjectives(int i) {
        // Every later random choice, including the type picks, comes from this one generator in
        // call order.
        Random random = new SeededRandom(i);
        List<SeasonObjective> seasonObjectives = new ArrayList<>();

        // Pick three distinct objective types
        List<DailyObjectiveType> typesList = new ArrayList<>();
        List<DailyObjectiveType> typesToAdd = new ArrayList<>(Arrays.asList(DailyObjectiveType.values()));
        // typesToAdd never shrinks, so a repeated pick is dropped and drawn again; each rejected
        // pick still consumes a random value, which shifts the values later factories receive. The
        // loop ends once three of the five types are held, and their order of first appearance
        // sets the order of the returned list.
        do {
            DailyObjectiveType objective = ListUtils.randomItem(typesToAdd, random);
            if (!typesList.contains(objective)) {
                typesList.add(objective);
            }
        } while (typesList.size() < 3);


        for (DailyObjectiveType type : typesList) {
            SeasonObjective seasonObjective;
            // i is passed as week and becomes the suffix of each objective id, for example
            // "day_win" + 7 gives "day_win7".
            switch (type) {
                case DAILY_WIN_MATCHES:
                    seasonObjective = createWinMatchesObjective(i, random);
                    break;
                case DAILY_SCORE_GOALS:
                    seasonObjective = createScoreGoalsObjective(i, random);
                    break;
                case DAILY_MADE_SBC:
                    seasonObjective = createSbcObjective(i, random);
                    break;
                case DAILY_BUY_CARDS:
                    seasonObjective = createBuyCardsObjective(i, random);
                    break;
                case DAILY_OPEN_PACKS:
                    seasonObjective = createPackObjective(i, random);
                    break;
                // Reached only if a constant is added to DailyObjectiveType without a matching
                // case here.
                default:
                    throw new RuntimeException("Unkown DailyObjectiveType: " + type.name());
            }
            seasonObjectives.add(seasonObjective);
        }
        return seasonObjectives;
    }
}
