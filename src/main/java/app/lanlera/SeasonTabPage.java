/*
 * Navigation presenter for the paged view of one level's challenges and the TabsHost of a
 * TabsFragment. Each of its 20 tabs is built by a TransferGuessController for this season and tab
 * index, with this presenter passed along. setCallbacks can register a Card callback for the
 * selected tab, and getPageCallbacks hands it only to the page at that index, so pages built for
 * other tabs get null.
 */
package app.lanlera;

import androidx.fragment.app.Fragment;

import app.cards.Card;
import app.game.MainActivity;
import app.navigation.NavigationPresenter;
import app.navigation.PresenterDefaults;

public class SeasonTabPage implements NavigationPresenter, TabsFragment.TabsHost {

    private MainActivity navigator;
    private Card pageCallbacks;
    private int season;
    private int selectedTab;

    /**
     * splitIndex becomes the season, i.e. the level index, and selectedTab is the tab shown first.
     */
    public SeasonTabPage(MainActivity activity, int splitIndex, int selectedTab) {
        this.navigator = activity;
        this.season = splitIndex;
        this.selectedTab = selectedTab;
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
        return TabsFragment.newInstance(this);
    }

    @Override
    public boolean isSameKind(NavigationPresenter other) {
        return PresenterDefaults.isSameKind(this, other);
    }

    @Override
    public int getTabCount() {
        // Fixed at 20, the same number of challenges per level that the list screen counts
        // progress against.
        return 20;
    }

    @Override
    public int getInitialTab() {
        return selectedTab;
    }

    @Override
    public Fragment createPage(int tabIndex, Card callback) {
        TransferGuessController controller = new TransferGuessController(navigator,
                season, tabIndex, this, callback);

        return controller.createFragment();
    }

    @Override
    public Card getPageCallbacks(int index) {
        // Any other index gets null, so only the page at selectedTab receives the stored
        // callbacks.
        if (index == selectedTab) {
            return pageCallbacks;
        } else {
            return null;
        }
    }

    public void clearCallbacks() {
        pageCallbacks = null;
    }

    /**
     * Also moves selectedTab, which changes both which page receives the callbacks and the tab
     * getInitialTab reports.
     */
    public void setCallbacks(int selectedTab, Card callbacks) {
        this.selectedTab = selectedTab;
        this.pageCallbacks = callbacks;
    }
}
