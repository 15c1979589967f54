/*
 * Gives tournament objectives a Play button that opens the online tournament screen.
 */
package app.objectives.tracker;

import app.game.MainActivity;
import app.navigation.NavigationPresenter;
import app.tournament.TournamentPresenter;

import com.smoqgames.belvelin24.R;

/**
 * Tournament objectives: opens the online tournament.
 */
public class OnlineTracker implements MatchRules {
    @Override
    public int getLabelId() {
        return R.string.play;
    }

    /**
     * A new TournamentPresenter is built on each call; nothing is cached.
     */
    @Override
    public NavigationPresenter createNavigation(MainActivity activity) {
        return new TournamentPresenter(activity);
    }
}
