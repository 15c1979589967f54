/*
 * Navigation presenter for the levels screen. It creates LevelsFragment with itself as the
 * callbacks, then answers the fragment by loading levels from saved progress and navigating on
 * taps. Presenter flags come from PresenterDefaults. The grid's scroll state is held here across
 * fragment instances through setSavedState and getSavedState.
 */
package app.guesser;

import android.os.Parcelable;

import androidx.fragment.app.Fragment;

import com.solvenix.smoqgames24.logoquiz.LogoRewardsSource;
import com.smoqgames.belvelin24.R;

import app.game.MainActivity;
import app.navigation.NavigationPresenter;
import app.navigation.PresenterDefaults;

import java.util.List;

import com.solvenix.smoqgames24.logoquiz.LogoBonus;

public class LevelsController implements NavigationPresenter, LevelsFragment.LevelsCallbacks {

    private Parcelable savedState;
    private MainActivity host;

    public LevelsController(MainActivity host) {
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
    public Fragment createFragment() {
        return LevelsFragment.newInstance(this);
    }

    @Override
    public boolean isSameKind(NavigationPresenter other) {
        return PresenterDefaults.isSameKind(this, other);
    }

    @Override
    public void setSavedState(Parcelable savedState) {
        this.savedState = savedState;
    }

    @Override
    public Parcelable getSavedState() {
        return savedState;
    }

    @Override
    public List<LogoBonus> getLevels() {
        // Reloads from storage on every call, so progress made since the last visit shows when the
        // adapter is rebuilt.
        return LevelLoader.loadLevels(host);
    }

    @Override
    public void onRewardsClick() {
        // Passes an unadjusted list fresh from LevelList rather than the progress-adjusted one.
        host.navigateTo(new LogoRewardsSource(LevelList.createLevels(), R.drawable.maziaje2));
    }

    @Override
    public void onLevelSelected(int i) {
        // The index is zero-based and matches the list position in LevelsFragment.
        host.navigateTo(new LevelPlayAction(host, i));
    }
}
