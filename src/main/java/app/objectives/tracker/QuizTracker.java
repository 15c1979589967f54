/*
 * Gives quiz objectives a Play button that opens the DuelController screen.
 */
package app.objectives.tracker;

import app.game.MainActivity;
import app.navigation.NavigationPresenter;
import app.duel.DuelController;

import com.smoqgames.belvelin24.R;

/**
 * Quiz objectives: opens the FUT quiz.
 */
public class QuizTracker implements MatchRules {
    @Override
    public int getLabelId() {
        return R.string.play;
    }

    /**
     * A new DuelController is built on each call; nothing is cached.
     */
    @Override
    public NavigationPresenter createNavigation(MainActivity activity) {
        return new DuelController(activity);
    }
}
