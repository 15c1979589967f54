/*
 * Gives FUT Champions objectives a Play button that opens the Champions screen.
 */
package app.objectives.tracker;

import app.game.MainActivity;
import app.navigation.NavigationPresenter;
import app.champions2.ChampionsController;

import com.smoqgames.belvelin24.R;

/**
 * FUT Champions objectives: opens FUT Champions.
 */
public class ChampionsMatchRules implements MatchRules {
    @Override
    public int getLabelId() {
        return R.string.play;
    }

    /**
     * A new ChampionsController is built on each call; nothing is cached.
     */
    @Override
    public NavigationPresenter createNavigation(MainActivity activity) {
        return new ChampionsController(activity);
    }
}
