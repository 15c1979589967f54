/*
 * Presents the list of seasons. It creates the SeasonsFragment, answers its queries from the
 * seasons manager, and navigates to a SeasonsTab when a season is tapped. It also keeps the
 * fragment's saved list state in memory between fragment instances: the fragment hands the state
 * over in onPause and reads it back when setting up its adapter.
 */
package seasons;

import android.os.Parcelable;

import androidx.fragment.app.Fragment;

import app.game.MainActivity;
import app.game.PlayerPrefs;
import app.navigation.NavigationPresenter;
import app.navigation.PresenterDefaults;
import app.seasons.objectives.SeasonObjectiveSource;

import com.solvenix.smoqgames24.seasonsobjectives.SeasonsManager;

import java.util.List;

public class SeasonsTabPresenter implements NavigationPresenter, SeasonsFragment.SeasonsPresenter {

    private MainActivity activity;
    private PlayerPrefs playerPrefs;
    private SeasonsManager seasonsManager;
    /**
     * Held only in this object and never persisted. It is null until the fragment first saves.
     */
    private Parcelable savedState;

    public SeasonsTabPresenter(MainActivity activity) {
        this.activity = activity;
        playerPrefs = activity.getProgress();
        seasonsManager = activity.getAppComponent().getSeasonsObjectives();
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
    public Fragment createFragment() {
        return SeasonsFragment.newInstance(this);
    }

    @Override
    public boolean isSameKind(NavigationPresenter other) {
        return PresenterDefaults.isSameKind(this, other);
    }

    @Override
    public void saveState(Parcelable savedState) {
        this.savedState = savedState;
    }

    @Override
    public String getSeasonName(int i) {
        // Season numbers above 9 report "0/0". Otherwise the text is claimed levels over total
        // levels, so 3 claimed of 12 gives "3/12".
        if (i > 9) {
            return "0/0";
        }
        int levelsCount = seasonsManager.getLevelItems(i).size();
        int claimed = activity.getAppComponent().getSeasonsObjectives().claimedLevels(i).size();
        return claimed + "/" + levelsCount;
    }

    @Override
    public int getSeasonProgress(int i) {
        if (i > 9) {
            return 0;
        }
        int levelsCount = seasonsManager.getLevelItems(i).size();
        int claimed = seasonsManager.claimedLevels(i).size();
        // Integer division rounds down, so 3 of 12 gives 25 and 5 of 12 gives 41. A season with no
        // levels counts as complete at 100.
        return levelsCount == 0 ? 100 : (claimed * 100 / levelsCount);
    }


    @Override
    public Parcelable restoreState() {
        return savedState;
    }

    @Override
    public void onSeasonSelected(int i) {
        // Each selection pushes a new SeasonsTab, whose constructor rejects numbers outside 1 to
        // 9.
        activity.navigateTo(new SeasonsTab(activity, i));
    }

    @Override
    public List<SeasonObjectiveSource> getSeasons() {
        // The list comes back in the manager's reversed season order, and the fragment looks up
        // click positions in this same list.
        return activity.getAppComponent().getSeasonsObjectives().getSeasonsReversed();
    }

    @Override
    public int getSelectedSeason() {
        return seasonsManager.currentSeason(activity);
    }
}
