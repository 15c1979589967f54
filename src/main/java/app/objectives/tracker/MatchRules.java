package app.objectives.tracker;

import app.game.MainActivity;
import app.navigation.NavigationPresenter;

/**
 * The "go" action of an objective or evolution task: the button label and the screen that advances it.
 */
public interface MatchRules {
    int getLabelId();

    /**
     * Returns the screen that advances the objective. Each implementation builds a new one.
     */
    NavigationPresenter createNavigation(MainActivity activity);
}
