/*
 * Owns the season definitions and the persistence of season objectives and levels. The constructor
 * registers nine numbered seasons plus a bonus season and indexes them by season number, refusing
 * duplicates. Game events flow through collectRewards into RewardStorage progress for the active
 * season's objectives and the bonus objectives. getObjectiveStates later merges that progress with
 * CodeStorage claims to build display items. Claims write to SeasonPrefs, RewardStorage or
 * CodeStorage, grant the reward, and may add points to the season's XP slot in the achievements
 * season store, which also holds the active season.
 */
package com.solvenix.smoqgames24.seasonsobjectives;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import app.game.MainActivity;
import app.objectives.Event;
import app.sbc.StringResolver;
import app.seasons.objectives.BonusSeasonObjectives;
import app.seasons.objectives.Season4Objectives;
import app.seasons.objectives.Season5Objectives;
import app.seasons.objectives.Season6Objectives;
import app.seasons.objectives.Season7Objectives;
import app.seasons.objectives.Season8Objectives;
import app.seasons.objectives.Season9Objectives;
import app.seasons.objectives.SeasonObjectiveSource;
import app.seasons.objectives.SeasonObjectives;
import app.seasons.objectives.SeasonThreeObjectives;
import app.seasons.objectives.SeasonTwoObjectives;
import app.storage.CodeStorage;
import app.storage.RewardEntry;
import app.storage.RewardStorage;
import app.storage.SeasonPrefs;
import app.reward.Reward;
import app.reward.SbcSetId;
import seasons.ObjectiveGroup;
import seasons.ObjectiveProgress;
import seasons.SeasonItem;
import seasons.SeasonObjective;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public class SeasonsManager {

    private Context context;
    private CodeStorage codeStorage;
    private RewardStorage rewardStorage;
    private SeasonPrefs seasonPrefs;
    /**
     * Objective groups added at runtime per season number, placed in front of the built-in groups
     * by objectivesFor.
     */
    private Map<Integer, List<ObjectiveGroup>> extraObjectives = new HashMap<>();
    private BonusSeasonObjectives bonusSeason;
    /**
     * The nine numbered seasons in order; allSeasons adds the bonus season, and seasonsByNum
     * indexes both by number.
     */
    private List<SeasonObjectiveSource> seasons;
    private Map<Integer, SeasonObjectiveSource> seasonsByNum;
    private List<SeasonObjectiveSource> allSeasons;

    public SeasonsManager(Context context, StringResolver sbcContext) {
        this.context = context;
        seasonPrefs = new SeasonPrefs(context);
        codeStorage = new CodeStorage(context);
        rewardStorage = new RewardStorage(context);

        seasons = new ArrayList<SeasonObjectiveSource>();
        seasons.add(new SeasonObjectives(sbcContext));
        seasons.add(new SeasonTwoObjectives(sbcContext));
        seasons.add(new SeasonThreeObjectives(sbcContext));
        seasons.add(new Season4Objectives(sbcContext));
        seasons.add(new Season5Objectives(sbcContext));
        seasons.add(new Season6Objectives(sbcContext));
        seasons.add(new Season7Objectives(sbcContext));
        seasons.add(new Season8Objectives(sbcContext));
        seasons.add(new Season9Objectives(sbcContext));

        // The bonus season goes into allSeasons and seasonsByNum but not into seasons, so
        // getSeasonsReversed leaves it out.
        allSeasons = new ArrayList<>(seasons);

        bonusSeason = new BonusSeasonObjectives(sbcContext);
        allSeasons.add(bonusSeason);

        // Keeps the numbered list at exactly nine entries.
        if (seasons.size() != 9) {
            throw new RuntimeException("seasons.size() != SEASONS_COUNT");
        }

        seasonsByNum = new HashMap<>();
        // Two sources reporting the same season number throw here, during construction.
        for (SeasonObjectiveSource source : allSeasons) {
            if (seasonsByNum.containsKey(source.getSeasonNumber())) {
                throw new RuntimeException("same seasonNum: " + source.getSeasonNumber());
            }
            seasonsByNum.put(source.getSeasonNumber(), source);
        }
    }

    /**
     * Casts to MainActivity and forwards to the app component's manager; any other Activity makes
     * the cast throw ClassCastException.
     */
    public static void collectSeasonRewards(Activity activity, Event event) {
        MainActivity mainActivity = (MainActivity) activity;
        mainActivity.getAppComponent().getSeasonsObjectives().collectRewards(mainActivity, event);
    }

    private void checkUniqueCard(Set<Integer> cards, Reward card) {
        // Only SbcSetId rewards are checked; a card id already in the set throws, and other
        // rewards are ignored.
        if (card instanceof SbcSetId) {
            int cardId = ((SbcSetId) card).getCardId();
            if (!cards.add(cardId)) {
                throw new RuntimeException("Powielona nagroda w sezonach, cardId: " + cardId);
            }
        }
    }

    public static int currentSeasonNumber() {
        Date c = new Date();
        SimpleDateFormat df = new SimpleDateFormat("dd MM yyyy");
        int currentSeason = 0;
        try {
            Date d = df.parse("01 01 2021");
            long diff = c.getTime() - d.getTime();
            currentSeason = (int) TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS);
        } catch (ParseException e) {
            Log.i("warn", "parse error");
        }
        if (currentSeason < 1) {
            currentSeason = 1;
        }
        return currentSeason;
    }

    /**
     * Returns null for an unregistered number, so callers that dereference the result throw
     * NullPointerException.
     */
    private SeasonObjectiveSource seasonByNum(int i) {
        return seasonsByNum.get(i);
    }

    public static void markSeasonActive(MainActivity activity, int seasonNum) {
        activity.getAppComponent().getAchievements().getSeasonStore().setActiveSeason(seasonNum);
    }

    public void addExtraObjectives(int seasonNum, Collection<ObjectiveGroup> details) {
        List<ObjectiveGroup> objectives = extraObjectives.get(seasonNum);
        if (objectives == null) {
            objectives = new ArrayList<>();
            extraObjectives.put(seasonNum, objectives);
        }
        // Each new batch is inserted at index 0, so adding A and then B gives B's groups first,
        // then A's.
        objectives.addAll(0, details);
    }

    public void saveClaimedLevel(MainActivity activity, int points, int seasonNum) {
        activity.getAppComponent().getAchievements().getSeasonStore().addToSlot(seasonNum, points);
    }

    public void collectRewards(MainActivity activity, Event event) {
        // Only the active season's objectives, extras included, receive progress here, along with
        // the bonus season's objectives on every event.
        int seasonNum = currentSeason(activity);

        List<ObjectiveGroup> tasks = objectivesFor(seasonNum);
        for (ObjectiveGroup item : tasks) {
            for (SeasonObjective task : item.getObjectives()) {
                int points = task.getProgress(event);
                // Objectives that report zero or negative progress for this event leave storage
                // untouched.
                if (points > 0) {
                    rewardStorage.addProgress(task.getId(), points);
                }
            }
        }

        tasks = bonusSeason.getObjectives();
        for (ObjectiveGroup item : tasks) {
            for (SeasonObjective task : item.getObjectives()) {
                int points = task.getProgress(event);
                if (points > 0) {
                    rewardStorage.addProgress(task.getId(), points);
                }
            }
        }
    }

    public void claimLevel(MainActivity activity, ObjectiveLevel level, int seasonNum, int levelNumber) {
        // The claim is recorded before the reward is granted.
        seasonPrefs.markLevelClaimed(seasonNum, levelNumber);
        level.reward.grant(activity);
    }

    public void claimObjective(int seasonNum, MainActivity activity, ObjectiveProgress progress) {
        // Marks the objective done in memory and in storage, grants its icon reward, then adds its
        // points to the season's XP slot; zero points add nothing.
        progress.setCompleted(true);
        rewardStorage.markClaimed(progress.getTitle());
        progress.getIcon().grant(activity);
        if (progress.getPoints() > 0) {
            saveClaimedLevel(activity, progress.getPoints(), seasonNum);
        }
    }

    public void claimMainReward(int seasonNum, MainActivity activity, SeasonItem rewardItem) {
        rewardItem.setSelected(true);
        codeStorage.markCollected(rewardItem.getSubtitle());
        rewardItem.getIcon().grant(activity);
        // Season 0 never receives XP, and neither do rewards without points.
        if (seasonNum != 0 && rewardItem.getPoints() > 0) {
            saveClaimedLevel(activity, rewardItem.getPoints(), seasonNum);
        }
    }

    public int currentSeason(MainActivity activity) {
        return activity.getAppComponent().getAchievements().getSeasonStore().getActiveSeason();
    }

    public Set<Integer> claimedLevels(int seasonNum) {
        return seasonPrefs.getClaimedLevels(seasonNum);
    }

    public List<ObjectiveGroup> objectivesFor(int seasonNum) {
        // Without extras the source's own list is returned; with extras a new list holds the
        // extras first, then the built-in groups.
        if (!extraObjectives.containsKey(seasonNum)) {
            return seasonByNum(seasonNum).getObjectives();
        } else {
            List<ObjectiveGroup> tasks = new ArrayList<>(extraObjectives.get(seasonNum));
            tasks.addAll(seasonByNum(seasonNum).getObjectives());
            return tasks;
        }
    }

    public List<SeasonItem> getObjectiveStates(int seasonNum) {
        Set<String> alreadyClaimedCodes = codeStorage.getCollectedCodes();
        List<SeasonItem> itemList = new ArrayList<>();
        Map<String, RewardEntry> rewardEntriesMap = new HashMap<>();
        for (RewardEntry entry : rewardStorage.getEntries()) {
            rewardEntriesMap.put(entry.code, entry);
        }

        List<ObjectiveGroup> tasks = objectivesFor(seasonNum);
        for (ObjectiveGroup item : tasks) {
            SeasonItem objectiveGroup = new SeasonItem(item);
            List<ObjectiveProgress> group = new ArrayList<>();
            for (SeasonObjective task : item.getObjectives()) {
                RewardEntry rewardEntry = rewardEntriesMap.get(task.getId());
                ObjectiveProgress progress = new ObjectiveProgress(task);
                if (rewardEntry != null) {
                    // Stored progress is capped at the goal, so 12 against a goal of 10 shows 10;
                    // objectives with no stored entry keep the ObjectiveProgress defaults.
                    int cappedProgress = Math.min(rewardEntry.progress, task.getGoal());
                    progress.setProgress(cappedProgress);
                    progress.setCompleted(rewardEntry.claimed);
                }
                group.add(progress);
            }
            objectiveGroup.setObjectives(group);
            // A group counts as collected when its key is among the collected codes.
            if (alreadyClaimedCodes.contains(item.getKey())) {
                objectiveGroup.setSelected(true);
            }
            itemList.add(objectiveGroup);
        }

        return itemList;
    }

    public int getMenuTitleRes(int seasonNum) {
        return seasonByNum(seasonNum).getMenuTitleRes();
    }

    public List<ObjectiveLevel> getLevelItems(int seasonNum) {
        return seasonByNum(seasonNum).getRewardTiers();
    }

    public long getXp(MainActivity activity, int seasonNum) {
        // The season's XP is its slot value in the season store, which saveClaimedLevel increases.
        return activity.getAppComponent().getAchievements().getSeasonStore().getSlotValue(seasonNum);
    }

    public List<SeasonObjectiveSource> getSeasonsReversed() {
        ArrayList<SeasonObjectiveSource> r = new ArrayList<>(seasons);
        Collections.reverse(r);
        return r;
    }

    public Set<Integer> collectRewardCodes() {
        // Walks every season, bonus included, and throws on a repeated reward card id, group key
        // or objective id; card ids from level tiers, group icons and objective icons share one
        // set, which is returned.
        Set<Integer> rewardCardIds = new HashSet<>();
        Set<String> codes = new HashSet<>();
        Set<String> objectiveIds = new HashSet<>();
        for (SeasonObjectiveSource so : allSeasons) {
            for (ObjectiveLevel sl : so.getRewardTiers()) {
                checkUniqueCard(rewardCardIds, sl.reward);
            }

            int seasonNum = so.getSeasonNumber();
            // Goes through objectivesFor, so groups already added with addExtraObjectives are
            // checked too.
            for (ObjectiveGroup group : objectivesFor(seasonNum)) {
                checkUniqueCard(rewardCardIds, group.getIcon());
                if (!codes.add(group.getKey())) {
                    throw new RuntimeException("Kod nie jest unikalny w groupach objectives: " + group.getKey());
                }
                for (SeasonObjective o : group.getObjectives()) {
                    checkUniqueCard(rewardCardIds, o.getIcon());
                    if (!objectiveIds.add(o.getId())) {
                        throw new RuntimeException("Kod nie jest unikalny w objectivesach: " + o.getId());
                    }
                }
            }
        }
        return rewardCardIds;
    }

    /**
     * Checks the seasons again once downloaded groups were added, as at startup: repeated reward
     * cards, group keys or objective ids throw.
     */
    public void refresh() {
        collectRewardCodes();
    }

    public boolean isCodeCollected(SeasonItem item) {
        return codeStorage.isCollected(item.getSubtitle());
    }

    public boolean hasSeasonEntry(int seasonNum, int levelNumber) {
        // Reads through a new SeasonPrefs built from the context rather than through the
        // seasonPrefs field.
        return new SeasonPrefs(context).hasEntry(seasonNum, levelNumber);
    }
}
