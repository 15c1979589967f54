/*
 * Builds and checks the catalogue of evolution items, and offers static factories for the
 * match-based tasks those items use. One shared instance is created when the class loads. Its
 * constructor has EvolutionsManager2.getEvolution2 fill a list, then validateEvolutions checks
 * that list and throws a RuntimeException at the first problem: a duplicate id, a repeated
 * max-attribute requirement, a level without one to three requirements, or a repeated bonus type
 * within a level. getItems then exposes the resulting map keyed by id. Each of the five factories
 * maps a MatchType to match rules, a title and description string pair, and a counter; TOURNAMENT
 * and FUT_CHAMPIONS_ONLINE get their own, and every other type falls back to the friendly ones.
 */
package com.solvenix.smoqgames24.evolutions;

import androidx.annotation.Keep;
import com.solvenix.smoqgames24.seasonsobjectives.events.MatchType;
import com.smoqgames.belvelin24.R;

import app.evolution.EvolutionBonus;
import app.evolution.EvolutionItem;
import app.evolution.EvolutionRequirement;
import app.evolution.EvolutionStep;
import app.evolution.EvolutionTask;
import app.evolution.MaxAttributeRatingRequirement;

import app.objectives.tracker.ChampionsMatchRules;
import app.objectives.tracker.FriendlyMatchRules;
import app.objectives.tracker.MatchRules;
import app.objectives.tracker.OnlineTracker;
import app.util.Multiset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Keep tells the Android shrinker not to remove or rename this class.
 */
@Keep
public class EvolutionsManager {
    /**
     * Built during class initialization, so a validation exception from the constructor surfaces
     * as a class initialization failure on first access to the class.
     */
    public static final EvolutionsManager sharedInstance = new EvolutionsManager();

    /**
     * Maps evolutionId to its item; the empty map here is replaced by the validated map in the
     * constructor.
     */
    private Map<Integer, EvolutionItem> items = new HashMap<Integer, EvolutionItem>();

    /**
     * The constructor is private, so sharedInstance is the only instance.
     */
    private EvolutionsManager() {
        List<EvolutionItem> list = new ArrayList<>();
        // The list is passed in to be filled, and whatever it holds after the call is validated.
        EvolutionsManager2.getEvolution2(list);
        items = validateEvolutions(list);
    }

    /**
     * For example, (FUT_CHAMPIONS_ONLINE, 3) yields ChampionsMatchRules, the champions strings, a
     * WinByTwoCounter for that type and a target of 3. A null matchType makes the enum switch
     * throw NullPointerException.
     */
    public static EvolutionTask createWinBy2GoalsObj(MatchType matchType, int count) {
        int titleStringId;
        int descStringId;
        MatchRules rules;

        switch (matchType) {
            case TOURNAMENT:
                // Tournament tasks are governed by OnlineTracker rules rather than a
                // tournament-specific rules class.
                rules = new OnlineTracker();
                titleStringId = R.string.evo_task_name_winby2_tournament;
                descStringId = R.string.evo_task_desc_winby2_tournament;
                break;
            case FUT_CHAMPIONS_ONLINE:
                rules = new ChampionsMatchRules();
                titleStringId = R.string.evo_task_name_winby2_champions;
                descStringId = R.string.evo_task_desc_winby2_champions;
                break;
            default:
                rules = new FriendlyMatchRules();
                titleStringId = R.string.evo_task_name_winby2_friendly;
                descStringId = R.string.evo_task_desc_winby2_friendly;
                break;
        }

        // The constructor takes the count between the two string ids: title, count, description,
        // counter, rules.
        return new EvolutionTask(titleStringId, count, descStringId, new EvolutionBonusCalculator.WinByTwoCounter(matchType), rules);
    }

    /**
     * Same dispatch as the win-by-two factory, but the task uses a GoalCounter, so count is a goal
     * target.
     */
    public static EvolutionTask createScoreGoalObj(MatchType matchType, int count) {
        int titleStringId;
        int descStringId;
        MatchRules rules;

        switch (matchType) {
            case TOURNAMENT:
                rules = new OnlineTracker();
                titleStringId = R.string.evo_task_name_score_tournament;
                descStringId = R.string.evo_task_desc_score_tournament;
                break;
            case FUT_CHAMPIONS_ONLINE:
                rules = new ChampionsMatchRules();
                titleStringId = R.string.evo_task_name_score_champions;
                descStringId = R.string.evo_task_desc_score_champions;
                break;
            default:
                rules = new FriendlyMatchRules();
                titleStringId = R.string.evo_task_name_score_friendly;
                descStringId = R.string.evo_task_desc_score_friendly;
                break;
        }

        return new EvolutionTask(titleStringId, count, descStringId, new EvolutionBonusCalculator.GoalCounter(matchType), rules);
    }

    /**
     * Clean-sheet variant: only the strings and the CleanSheetCounter differ from the other
     * factories.
     */
    public static EvolutionTask createCleanSheetObj(MatchType matchType, int count) {
        int titleStringId;
        int descStringId;
        MatchRules rules;

        switch (matchType) {
            case TOURNAMENT:
                rules = new OnlineTracker();
                titleStringId = R.string.evo_task_name_clean_sheet_tournament;
                descStringId = R.string.evo_task_desc_clean_sheet_tournament;
                break;
            case FUT_CHAMPIONS_ONLINE:
                rules = new ChampionsMatchRules();
                titleStringId = R.string.evo_task_name_clean_sheet_champions;
                descStringId = R.string.evo_task_desc_clean_sheet_champions;
                break;
            default:
                rules = new FriendlyMatchRules();
                titleStringId = R.string.evo_task_name_clean_sheet_friendly;
                descStringId = R.string.evo_task_desc_clean_sheet_friendly;
                break;
        }

        return new EvolutionTask(titleStringId, count, descStringId, new EvolutionBonusCalculator.CleanSheetCounter(matchType), rules);
    }

    /**
     * Play-match variant, counted with a MatchTypeCounter for the given type.
     */
    public static EvolutionTask createPlayMatchObj(MatchType matchType, int count) {
        int titleStringId;
        int descStringId;
        MatchRules rules;

        switch (matchType) {
            case TOURNAMENT:
                rules = new OnlineTracker();
                titleStringId = R.string.evo_task_name_play_tournament;
                descStringId = R.string.evo_task_desc_play_tournament;
                break;
            case FUT_CHAMPIONS_ONLINE:
                rules = new ChampionsMatchRules();
                titleStringId = R.string.evo_task_name_play_champions;
                descStringId = R.string.evo_task_desc_play_champions;
                break;
            default:
                rules = new FriendlyMatchRules();
                titleStringId = R.string.evo_task_name_play_friendly;
                descStringId = R.string.evo_task_desc_play_friendly;
                break;
        }

        return new EvolutionTask(titleStringId, count, descStringId, new EvolutionBonusCalculator.MatchTypeCounter(matchType), rules);
    }

    /**
     * Win variant, counted with a WinCounter for the given type.
     */
    public static EvolutionTask createWinMatchObj(MatchType matchType, int count) {
        int titleStringId;
        int descStringId;
        MatchRules rules;

        switch (matchType) {
            case TOURNAMENT:
                rules = new OnlineTracker();
                titleStringId = R.string.evo_task_name_win_tournament;
                descStringId = R.string.evo_task_desc_win_tournament;
                break;
            case FUT_CHAMPIONS_ONLINE:
                rules = new ChampionsMatchRules();
                titleStringId = R.string.evo_task_name_win_champions;
                descStringId = R.string.evo_task_desc_win_champions;
                break;
            default:
                rules = new FriendlyMatchRules();
                titleStringId = R.string.evo_task_name_win_friendly;
                descStringId = R.string.evo_task_desc_win_friendly;
                break;
        }

        return new EvolutionTask(titleStringId, count, descStringId, new EvolutionBonusCalculator.WinCounter(matchType), rules);
    }

    /**
     * Builds a new map and returns it only if every item passes. The first violation throws, so no
     * partly filled map is ever returned.
     */
    private Map<Integer, EvolutionItem> validateEvolutions(List<EvolutionItem> evolutions) {
        Map<Integer, EvolutionItem> items = new HashMap<>();

        for (EvolutionItem evolution : evolutions) {
            // Ids must be unique across the whole list; a second item with the same id fails
            // before its contents are checked.
            if (items.containsKey(evolution.evolutionId)) {
                throw new RuntimeException("Duplicate EvolutionGroup id in EvolutionsManager");
            }
            // This stays 0 while item-level requirements are checked, so their error message
            // reports level 0. Levels checked later are numbered from 1.
            int currentEvolutionLevel = 0;
            if (evolution.requirements.size() < 1) {
            }
            // Counts bonus types per item; a count above zero means the type was already seen.
            Multiset<EvolutionBonusType> bonusTypes = new Multiset<>();
            for (EvolutionRequirement requirement : evolution.requirements) {
                // Only max-attribute requirements are checked for uniqueness; other requirement
                // kinds may repeat.
                if (requirement instanceof MaxAttributeRatingRequirement) {
                    EvolutionBonusType key = ((MaxAttributeRatingRequirement) requirement).getBonusType();
                    if (bonusTypes.getCount(key) > 0) {
                        throw new RuntimeException("Duplicate EvolutionMaxAttributeRequirement " + key + " in evolutionGroup id " + evolution.evolutionId + " evolutionLevel " + currentEvolutionLevel);
                    }
                    bonusTypes.add(key);
                }
            }

            for (EvolutionStep evolutionLvl : evolution.levels) {
                currentEvolutionLevel++;
                // Each level must have one to three requirements inclusive; for example, a level
                // with 0 or 4 requirements throws.
                if (evolutionLvl.requirements.size() < 1 || evolutionLvl.requirements.size() > 3) {
                    throw new RuntimeException("Too many or too few evolutionObjectives in evolutionGroup id " + evolution.evolutionId);
                }

                // A fresh set for each level lets the same bonus type appear again in a later
                // level, but not twice within one.
                Set<EvolutionBonusType> bonusTypes2 = new HashSet<>();

                for (EvolutionBonus bonus : evolutionLvl.bonuses) {
                    // fails early on a bonus without a type
                    bonus.bonusType.getNum();
                    // Set membership uses the bonus type's equality, so two bonuses of the same
                    // type in one level are rejected.
                    if (bonusTypes2.contains(bonus.bonusType)) {
                        throw new RuntimeException("Duplicate EvolutionBonusType in evolutionGroup id " + evolution.evolutionId + "evolutionLevel " + currentEvolutionLevel);
                    } else {
                        bonusTypes2.add(bonus.bonusType);
                    }
                }
            }
            // Stored only after all of its levels pass.
            items.put(evolution.evolutionId, evolution);
        }

        return items;
    }

    /**
     * Returns the internal map itself, so callers share it with every other user of
     * sharedInstance.
     */
    public Map<Integer, EvolutionItem> getItems() {
        return items;
    }
}
