/*
 * Presenter for one quiz level. Navigation builds LogosFragment through createFragment, and the
 * fragment calls back here for the level data, the saved grid state and taps. A tapped team pushes
 * a GuesserDataSource for this level and that team's position, and the shared navigation questions
 * are answered by PresenterDefaults.
 */
package app.guesser;

import android.os.Parcelable;

import androidx.fragment.app.Fragment;

import com.solvenix.smoqgames24.logoquiz.LogoBonus;

import app.game.MainActivity;
import app.navigation.NavigationPresenter;
import app.navigation.PresenterDefaults;

/**
 * One level of the "which team" quiz: the grid of its teams; a team opens its guess screen.
 */
public class LevelPlayAction implements NavigationPresenter, LogosFragment.LogosCallbacks {
    private final MainActivity host;
    private final int level;
    /**
     * Kept on the presenter rather than the fragment, so the grid's scroll state survives the
     * fragment being rebuilt while this presenter lives. It is null until the fragment first saves
     * it.
     */
    private Parcelable gridState;

    public LevelPlayAction(MainActivity host, int level) {
        this.host = host;
        this.level = level;
    }

    @Override
    public LogoBonus getLevel() {
        // Loads the level list from the host on each call and picks the entry at index level.
        return LevelLoader.loadLevels(host).get(level);
    }

    @Override
    public int getSeasonIndex() {
        return level;
    }

    @Override
    public Parcelable getGridState() {
        return gridState;
    }

    @Override
    public void setGridState(Parcelable savedState) {
        this.gridState = savedState;
    }

    @Override
    public void onLogoSelected(int position) {
        host.navigateTo(new GuesserDataSource(host, level, position));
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
        return LogosFragment.newInstance(this);
    }

    @Override
    public boolean isSameKind(NavigationPresenter other) {
        return PresenterDefaults.isSameKind(this, other);
    }
}
