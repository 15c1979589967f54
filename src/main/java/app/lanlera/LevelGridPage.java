/*
 * Navigation presenter for one level's challenge grid and the GridHost of the LogoGridFragment it
 * creates. It loads the levels with current progress once at construction and keeps the chosen
 * entry, so the fragment reads and changes that same object across view rebuilds. It also keeps
 * the grid's scroll state between fragment instances and opens a SeasonTabPage when a challenge is
 * picked.
 */
package app.lanlera;

import android.os.Parcelable;

import androidx.fragment.app.Fragment;

import com.solvenix.smoqgames24.logoquiz.LogoBonus;

import app.game.MainActivity;
import app.navigation.NavigationPresenter;
import app.navigation.PresenterDefaults;

import java.util.List;

public class LevelGridPage implements NavigationPresenter, LogoGridFragment.GridHost {

    private MainActivity navigator;
    private Parcelable savedState;
    private int levelIndex;

    private LogoBonus level;

    public LevelGridPage(MainActivity activity, int levelIndex) {
        this.navigator = activity;
        // Loads the whole progress-adjusted list to pick one entry; levelIndex must be below the
        // catalog's 17 entries or get throws.
        List<LogoBonus> levels = LevelLoader.loadLevels(activity);
        this.level = levels.get(levelIndex);
        this.levelIndex = levelIndex;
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
        return LogoGridFragment.newInstance(this);
    }

    @Override
    public boolean isSameKind(NavigationPresenter other) {
        return PresenterDefaults.isSameKind(this, other);
    }

    @Override
    public LogoBonus getLevel() {
        return level;
    }

    @Override
    public int getLevelIndex() {
        return levelIndex;
    }

    @Override
    public void saveState(Parcelable fraViewState) {
        // Held only in memory; LogoGridFragment writes it in onPause and reads it back at the end
        // of setupViews.
        this.savedState = fraViewState;
    }

    @Override
    public Parcelable getSavedState() {
        return savedState;
    }

    @Override
    public void openChallenge(int challengeIndex) {
        // The tab pager opens on the tapped challenge, and levelIndex selects the level whose
        // pages it shows.
        navigator.navigateTo(new SeasonTabPage(navigator, levelIndex, challengeIndex));
    }
}
