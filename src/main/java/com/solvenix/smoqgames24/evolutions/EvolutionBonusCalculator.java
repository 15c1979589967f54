/*
 * Credits evolution tasks from a match event. applyBonuses walks every stored evolution progress,
 * resolves the card to its squad entry, and adds to each task of the current level the score that
 * task reports for the event. The nested RankFunction classes are scoring rules bound to one match
 * type. Each scores 0 for events that are not MatchEvents, for other match types, or when the
 * lineup lacks the given ids. Otherwise each scores a goal count or 1, reading the result from the
 * home side against the away side.
 */
package com.solvenix.smoqgames24.evolutions;

import com.solvenix.smoqgames24.seasonsobjectives.events.MatchType;

import app.evolution.EvolutionDao;
import app.evolution.EvolutionItem;
import app.evolution.EvolutionProgress;
import app.evolution.EvolutionStep;
import app.evolution.EvolutionTask;
import app.evolution.RankFunction;

import app.objectives.Event;
import app.objectives.MatchEvent;

import app.game.MainActivity;

import app.pack.PackOverrides;
import app.pack.SquadManager;

import java.util.Map;

public class EvolutionBonusCalculator {
    /**
     * The one shared instance; the private constructor below stops other code from creating more.
     */
    public static EvolutionBonusCalculator INSTANCE = new EvolutionBonusCalculator();

    private EvolutionBonusCalculator() {

    }

    // Credits every task of each evolution's current level that the match event fulfils
    public void applyBonuses(MainActivity cb, MatchEvent event) {
        // The squad manager is used only to resolve each progress entry's cardId to a
        // PackOverrides entry.
        SquadManager squadManager = cb.getAppComponent().getGameEngine();
        EvolutionsManager em = EvolutionsManager.sharedInstance;
        // A new DAO per call both reads all progress, keyed by evolution id, and writes the task
        // increments.
        EvolutionDao evolutionDao = new EvolutionDao(cb);
        Map<Integer, EvolutionProgress> evolutionProgressMap = evolutionDao.getAll();
        for(Integer evolutionId : evolutionProgressMap.keySet()) {
            EvolutionProgress e = evolutionProgressMap.get(evolutionId);
            EvolutionItem item = em.getItems().get(evolutionId);

            if (item != null && e != null) {
                // level indexes item.levels. A level at or past the size has no step left, and
                // skipping it keeps levels.get in range.
                if (e.level < item.levels.size()) {
                    PackOverrides entry = squadManager.findEntryById(e.cardId);

                    // Progress whose card no longer resolves to a squad entry is skipped.
                    if (entry != null) {
                        EvolutionStep step = item.levels.get(e.level);
                        // n is the task's position in requirements and is advanced for every task,
                        // zero scores included. If only the second of three tasks scores 2, the
                        // call is addTaskProgress(evolutionId, 2, 1).
                        int n = 0;
                        for (EvolutionTask task : step.requirements) {
                            int score = task.getReward(event, e.cardId, entry.pack.id);
                            // Zero or negative scores write nothing.
                            if (score > 0) {
                                evolutionDao.addTaskProgress(evolutionId, score, n);
                            }
                            n++;
                        }
                    }
                }
            }
        }
    }

    /**
     * Scores the home goal count when the player took part: a 3-1 win and a 3-4 loss both score 3,
     * and a goalless home side scores 0.
     */
    public static class GoalCounter implements RankFunction {
        private MatchType matchType;

        public GoalCounter(MatchType matchType) {
            this.matchType = matchType;
        }

        @Override
        public int scoreFor(Event event, int entryId, int cardId) {
            if (event instanceof MatchEvent) {
                MatchEvent me = (MatchEvent) event;

                if (me.matchType == matchType) {
                    if (me.result.homeGoals > 0 && me.lineup.hasPlayerWithIds(entryId, cardId)) {
                        return me.result.homeGoals;
                    }
                }
            }

            return 0;
        }
    }

    /**
     * Scores 1 only for a strict home win; draws and losses score 0.
     */
    public static class WinCounter implements RankFunction {
        private MatchType matchType;

        public WinCounter(MatchType matchType) {
            this.matchType = matchType;
        }

        @Override
        public int scoreFor(Event event, int entryId, int cardId) {
            if (event instanceof MatchEvent) {
                MatchEvent me = (MatchEvent) event;

                if (me.matchType == matchType) {
                    if (me.result.homeGoals > me.result.awayGoals && me.lineup.hasPlayerWithIds(entryId, cardId)) {
                        return 1;
                    }
                }
            }

            return 0;
        }
    }

    /**
     * Scores 1 for each match of the type the player took part in, whatever the result.
     */
    public static class MatchTypeCounter implements RankFunction {
        private MatchType matchType;

        public MatchTypeCounter(MatchType matchType) {
            this.matchType = matchType;
        }

        @Override
        public int scoreFor(Event event, int entryId, int cardId) {
            if (event instanceof MatchEvent) {
                MatchEvent me = (MatchEvent) event;

                if (me.matchType == matchType && me.lineup.hasPlayerWithIds(entryId, cardId)) {
                    return 1;
                }
            }

            return 0;
        }
    }

    /**
     * A clean sheet is awayGoals == 0, so a 0-0 draw also scores 1.
     */
    public static class CleanSheetCounter implements RankFunction {
        private MatchType matchType;

        public CleanSheetCounter(MatchType matchType) {
            this.matchType = matchType;
        }

        @Override
        public int scoreFor(Event event, int entryId, int cardId) {
            if (event instanceof MatchEvent) {
                MatchEvent me = (MatchEvent) event;

                if (me.matchType == matchType && me.result.awayGoals == 0 && me.lineup.hasPlayerWithIds(entryId, cardId)) {
                    return 1;
                }
            }

            return 0;
        }
    }

    /**
     * Needs a margin of at least two: 3-1 scores 1, while 2-1 scores 0.
     */
    public static class WinByTwoCounter implements RankFunction {
        private MatchType matchType;

        public WinByTwoCounter(MatchType matchType) {
            this.matchType = matchType;
        }

        @Override
        public int scoreFor(Event event, int entryId, int cardId) {
            if (event instanceof MatchEvent) {
                MatchEvent me = (MatchEvent) event;

                if (me.matchType == matchType) {
                    if (me.result.homeGoals > me.result.awayGoals + 1 && me.lineup.hasPlayerWithIds(entryId, cardId)) {
                        return 1;
                    }
                }
            }

            return 0;
        }
    }

}
