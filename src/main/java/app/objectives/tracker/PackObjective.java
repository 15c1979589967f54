/*
 * Gives the daily pack objective an Open button that leads to the pack store tabs.
 */
package app.objectives.tracker;

import app.game.MainActivity;
import app.navigation.NavigationPresenter;
import app.store.ui.PackTabsPresenter;

import com.smoqgames.belvelin24.R;

/**
 * Daily "open packs" objective: opens the pack store.
 */
public class PackObjective implements MatchRules {
    @Override
    public int getLabelId() {
        return R.string.open;
    }

    /**
     * A new PackTabsPresenter is built on each call; nothing is cached.
     */
    @Override
    public NavigationPresenter createNavigation(MainActivity activity) {
        return new PackTabsPresenter(activity);
    }
}
