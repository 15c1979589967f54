/*
 * Gives draft objectives a Play button that opens the draft mode screen.
 */
package app.objectives.tracker;

import app.game.MainActivity;
import app.navigation.NavigationPresenter;
import app.draft.DraftPresenter;

import com.smoqgames.belvelin24.R;

/**
 * Draft objectives: opens the draft mode.
 */
public class DraftObjective implements MatchRules {
    @Override
    public int getLabelId() {
        return R.string.play;
    }

    /**
     * A new DraftPresenter is built on each call; nothing is cached.
     */
    @Override
    public NavigationPresenter createNavigation(MainActivity activity) {
        return new DraftPresenter(activity);
    }
}
