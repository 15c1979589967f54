/*
 * Presenter for the season level list and data source for LevelsFragment. getLevels starts from
 * the fixed level list, marks unlocks from the level store and numbers the levels from 1. It then
 * counts passed challenges per level from the stored completed entries. Finally it lowers each
 * level's requiredChallenges by the challenges passed on earlier levels. Choosing a level opens a
 * LevelDraftPage for its zero-based index.
 */
package app.challenge;

import android.os.Parcelable;

import androidx.fragment.app.Fragment;

import app.game.MainActivity;

import app.navigation.NavigationPresenter;
import app.navigation.PresenterDefaults;

import app.store.LevelDao;
import app.store.LogoLevelDao;
import app.store.LogoLevelEntry;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class LevelsPage implements NavigationPresenter, LevelsFragment.LevelsDataSource {

    private MainActivity host;
    private Parcelable savedState;

    public LevelsPage(MainActivity host) {
        this.host = host;
    }

    @Override
    public boolean consumesBack() {
        return PresenterDefaults.consumesBack(this);
    }

    @Override
    public boolean hidesMainTopBar() {
        return PresenterDefaults.hidesMainTopBar(this);
    }

    @Override
    public boolean hidesChevronTopBar() {
        return PresenterDefaults.hidesChevronTopBar(this);
    }

    @Override
    public boolean isRestorable() {
        return PresenterDefaults.isRestorable(this);
    }

    @Override
    public boolean isSameKind(NavigationPresenter otherPresenter) {
        return PresenterDefaults.isSameKind(this, otherPresenter);
    }

    @Override
    public Fragment createFragment() {
        return LevelsFragment.create(this);
    }

    @Override
    public void saveState(Parcelable state) {
        this.savedState = state;
    }

    @Override
    public Parcelable restoreState() {
        return this.savedState;
    }

    @Override
    public List<SeasonLevel> getLevels() {

        List<SeasonLevel> levels = SeasonLevels.createLevels();

        Set<Integer> unlockedLevels = new LevelDao(host).getLevels();

        // Starts at 1 so the first level keeps the unlocked value that SeasonLevels gave it.
        for(int i = 1; i<levels.size(); i++) {
            SeasonLevel level = levels.get(i);

            level.unlocked = unlockedLevels.contains(i);
        }

        for(int i = 0; i<levels.size(); i++) {
            SeasonLevel level = levels.get(i);
            level.level = i + 1;
        }

        // Each stored entry is one passed challenge, so counting entries per entry.level gives
        // progress, e.g. three entries with level 0 give the first level a progress of 3.
        List<LogoLevelEntry> passedEntries =  new LogoLevelDao(host).getCompletedEntries();
        Map<Integer, Integer> progressMap = new HashMap<>();

        for (int i = 0; i<passedEntries.size(); i++) {
            LogoLevelEntry entry = passedEntries.get(i);

            Integer progress = progressMap.get(entry.level);
            if(progress == null) {
                progress = 1;
            } else {
                progress += 1;
            }

            progressMap.put(entry.level, progress);
        }

        for(int i = 0; i<levels.size(); i++) {
            SeasonLevel level = levels.get(i);

            // Map keys are zero-based level indices, the same index LevelDraftPage stores and
            // reads passes under.
            Integer progress = progressMap.get(i);

            level.progress = progress == null ? 0 : progress;
        }


        // challenges completed on earlier levels count towards each level's requirement
        int beforeLevelSum = 0;
        for(int i = 0; i<levels.size(); i++) {
            SeasonLevel level = levels.get(i);


            // With the default requirements 0, 5 and 14, and 3 passed on the first level and 4 on
            // the second: the second level needs 5 - 3 = 2 and the third needs 14 - 7 = 7. A
            // requirement at or below the running sum drops to 0, which makes the level open.
            if(level.requiredChallenges <= beforeLevelSum) {
                level.requiredChallenges = 0;
            } else {
                level.requiredChallenges -= beforeLevelSum;
            }

            beforeLevelSum += level.progress;
        }

        return levels;
    }

    @Override
    public void onLevelSelected(int i, SeasonLevel level) {

        // i is the zero-based index, and LevelDraftPage uses it as the key for stored passes.
        host.navigateTo(new LevelDraftPage(host, i, level));
    }
}
