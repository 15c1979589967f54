/*
 * Gives the daily SBC objective an Open button that leads to the SBC categories.
 */
package app.objectives.tracker;

import app.game.MainActivity;
import app.navigation.NavigationPresenter;
import app.sbc.SbcTypesController;

import com.smoqgames.belvelin24.R;

/**
 * Daily "make an SBC" objective: opens the SBC categories.
 */
public class SbcObjective implements MatchRules {
    @Override
    public int getLabelId() {
        return R.string.open;
    }

    /**
     * A new SbcTypesController is built on each call; nothing is cached.
     */
    @Override
    public NavigationPresenter createNavigation(MainActivity activity) {
        return new SbcTypesController(activity);
    }
}
