/*
 * Navigation presenter for the level list and the LevelsHost of the LevelsFragment it creates. It
 * supplies a newly loaded level list on each request and keeps the list's scroll state across
 * fragment instances. It turns the two user actions into navigation: the rewards screen, or a
 * LevelGridPage for the tapped level. The other NavigationPresenter answers come from
 * PresenterDefaults.
 */
package app.lanlera;

import android.os.Parcelable;

import androidx.fragment.app.Fragment;

import com.solvenix.smoqgames24.logoquiz.LogoBonus;
import com.solvenix.smoqgames24.logoquiz.LogoRewardsSource;
import com.smoqgames.belvelin24.R;

import app.game.MainActivity;
import app.navigation.NavigationPresenter;
import app.navigation.PresenterDefaults;

import java.util.List;

public class LevelsHostImpl implements NavigationPresenter, LevelsFragment.LevelsHost {

    private MainActivity navigator;

    public LevelsHostImpl(MainActivity activity) {
        this.navigator = activity;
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
        return LevelsFragment.newInstance(this);
    }

    @Override
    public boolean isSameKind(NavigationPresenter other) {
        return PresenterDefaults.isSameKind(this, other);
    }

    @Override
    public void saveState(Parcelable fraViewState) {
        this.savedState = fraViewState;
    }

    /**
     * Held only in memory, so the scroll position survives fragment rebuilds while this presenter
     * lives.
     */
    private Parcelable savedState;

    @Override
    public Parcelable getSavedState() {
        return savedState;
    }

    @Override
    public List<LogoBonus> getLevels() {
        // Reloads from the stores on every call, so returning to the list shows progress made in
        // the meantime.
        return LevelLoader.loadLevels(navigator);
    }

    @Override
    public void onRewardsClicked() {
        // Passes the plain catalog, without stored progress applied.
        navigator.navigateTo(new LogoRewardsSource(LevelCatalog.createLevels(), R.drawable.background_logoquiz));
    }

    @Override
    public void onLevelSelected(int seriesIndex) {
        // seriesIndex is the 0-based list position, which LevelGridPage uses as the index into the
        // loaded levels.
        navigator.navigateTo(new LevelGridPage(navigator, seriesIndex));
    }
}
