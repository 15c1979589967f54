/*
 * Gives the daily buy-cards objective an Open button that leads to the transfer market.
 */
package app.objectives.tracker;

import app.game.MainActivity;
import app.navigation.NavigationPresenter;
import app.market.TransferMenuEntry;

import com.smoqgames.belvelin24.R;

/**
 * Daily "buy cards" objective: opens the transfer market.
 */
public class WinObjective implements MatchRules {
    @Override
    public int getLabelId() {
        return R.string.open;
    }

    /**
     * A new TransferMenuEntry is built on each call; nothing is cached.
     */
    @Override
    public NavigationPresenter createNavigation(MainActivity activity) {
        return new TransferMenuEntry(activity);
    }
}
