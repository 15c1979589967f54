/*
 * Builds a fixed catalogue of pro player tasks once, in a static singleton keyed by name in
 * insertion order, and advances the stored progress of the current task. Progress updates load
 * entries through TaskEntryDao and act only when exactly one entry is stored. They look up that
 * entry's task by objCode, ask its calculator for a progress delta, and write the clamped count
 * back. Match-driven updates skip tasks whose calculator is an AnyMatchCondition; those advance
 * only through updateProgressFor with a matching code.
 */
package com.solvenix.smoqgames24.proPlayer;

import app.objective.AnyMatchCondition;
import app.objective.MatchTypeCondition;
import app.objective.MatchTypeWeight;
import app.objective.WinMatchCondition;
import com.solvenix.smoqgames24.seasonsobjectives.events.MatchType;
import com.smoqgames.belvelin24.R;

import app.game.MainActivity;
import app.objectives.MatchEvent;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ProPlayerTasks {
    /**
     * Returns the progress to add to the current task; negative values are allowed and clamped
     * later, and updateProgressFor passes a null event.
     */
    public interface TaskProgressCalculator {
        public int calculateProgress(MainActivity activity, MatchEvent matchEvent);
    }

    /**
     * LinkedHashMap keeps registration order, so getTasks lists tasks in the order the constructor
     * adds them.
     */
    private Map<String, ProPlayerTask> tasks = new LinkedHashMap<>();

    public static ProPlayerTasks instance = new ProPlayerTasks();

    private ProPlayerTasks() {
        List<ProPlayerTask> newTasks = new ArrayList<>();

        newTasks.add(new ProPlayerTask("TASK1", 2, 3, R.drawable.mini_pro, R.string.task_win_friendly, new WinMatchCondition(MatchType.FRIENDLY)));
        newTasks.add(new ProPlayerTask("TASK3", 2, 8, R.drawable.mini_pro, R.string.task_goals_friendly, new MatchTypeWeight(MatchType.FRIENDLY)));
        newTasks.add(new ProPlayerTask("TASK5", 2, 4, R.drawable.mini_pro, R.string.task_play_friendly, new MatchTypeCondition(MatchType.FRIENDLY)));

        newTasks.add(new ProPlayerTask("TASK6", 1, 4, R.drawable.stamina_icon, R.string.task_win_tournament_match, new WinMatchCondition(MatchType.TOURNAMENT)));
        newTasks.add(new ProPlayerTask("TASK8", 2, 6, R.drawable.mini_pro, R.string.task_goals_tournament_match, new MatchTypeWeight(MatchType.TOURNAMENT)));
        newTasks.add(new ProPlayerTask("TASK10", 2, 4, R.drawable.mini_pro, R.string.task_play_tournament_match, new MatchTypeCondition(MatchType.TOURNAMENT)));

        newTasks.add(new ProPlayerTask("TASK11", 20, 70, R.drawable.menu_icon_1_filled, R.string.task_open_packs, new AnyMatchCondition()));
        newTasks.add(new ProPlayerTask("TASK12", 1, 3, R.drawable.menu_icon_2_filled, R.string.task_win_pack_and_play, new AnyMatchCondition()));
        newTasks.add(new ProPlayerTask("TASK13", 2, 5, R.drawable.sbc_circle, R.string.task_finish_sbc, new AnyMatchCondition()));
        newTasks.add(new ProPlayerTask("TASK14", 1, 1, R.drawable.mini_pro, R.string.task_win_draft, new AnyMatchCondition()));
        newTasks.add(new ProPlayerTask("TASK15", 1, 3, R.drawable.mini_pro, R.string.task_win_draft_master, new AnyMatchCondition()));

        // Each name must be unique; a repeat makes register throw, and the singleton then fails to
        // initialize.
        for (ProPlayerTask task : newTasks) {
            register(task.name, task);
        }
    }

    private void register(String name, ProPlayerTask task) {
        if (tasks.containsKey(name)) {
            throw new RuntimeException("powielony klucz:" + name);
        }
        tasks.put(name, task);
    }


    // Adds progress to an unfinished entry, keeping the count within 0..total
    private void addProgress(TaskEntryDao taskEntryDao, TaskEntry taskEntry, int matchProgres) {
        // An entry whose count has already reached total is left unchanged. Example: count 3,
        // total 5, progress 4 gives 7, which is clamped to 5; count 1, progress -3 gives 0.
        if (taskEntry.count < taskEntry.total) {
            int newCount = taskEntry.count + matchProgres;
            if (newCount < 0) {
                newCount = 0;
            }
            if (newCount > taskEntry.total) {
                newCount = taskEntry.total;
            }
            // Writes to the row with idx 0, which is the index of the single entry when
            // saveEntries stored a one-element list.
            taskEntryDao.updateCount(0, newCount);
        }
    }

    public void updateProgress(MainActivity activity, MatchEvent matchEvent) {
        TaskEntryDao taskEntryDao = new TaskEntryDao(activity);
        List<TaskEntry> taskEntries = taskEntryDao.loadEntries();

        // With zero or several stored entries, nothing is updated.
        if (taskEntries.size() == 1) {
            TaskEntry taskEntry = taskEntries.get(0);
            // getTask returns null for an objCode that is not in the catalogue, and reading the
            // field would then throw.
            TaskProgressCalculator progressCalculator = getTask(taskEntry.objCode).progressCalculator;
            if (progressCalculator instanceof AnyMatchCondition) {
                return;
            }
            int matchProgres = progressCalculator.calculateProgress(activity, matchEvent);
            addProgress(taskEntryDao, taskEntry, matchProgres);
        }
    }

    public void updateProgressFor(MainActivity activity, String objCode) {
        TaskEntryDao taskEntryDao = new TaskEntryDao(activity);
        List<TaskEntry> taskEntries = taskEntryDao.loadEntries();

        if (taskEntries.size() == 1) {
            TaskEntry taskEntry = taskEntries.get(0);
            if (taskEntry.objCode.equals(objCode)) {
                TaskProgressCalculator progressCalculator = getTask(taskEntry.objCode).progressCalculator;
                // No match is involved here, so the calculator receives a null event.
                int matchProgres = progressCalculator.calculateProgress(activity, null);
                addProgress(taskEntryDao, taskEntry, matchProgres);
            }
        }
    }

    public ProPlayerTask getTask(String name) {
        return tasks.get(name);
    }

    public List<ProPlayerTask> getTasks() {
        // Returns a copy, so callers cannot change the catalogue through this list.
        return new ArrayList<>(tasks.values());
    }
}
