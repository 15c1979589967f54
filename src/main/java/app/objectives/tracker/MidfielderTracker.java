/*
 * Gives Draft Master objectives a Play button that opens the DrareNoController screen.
 */
package app.objectives.tracker;

import app.game.MainActivity;
import app.navigation.NavigationPresenter;
import drareno.DrareNoController;

import com.smoqgames.belvelin24.R;

/**
 * Draft Master objectives: opens Draft Master.
 */
public class MidfielderTracker implements MatchRules {
    @Override
    public int getLabelId() {
        return R.string.play;
    }

    /**
     * A new controller is built on each call; nothing is cached.
     */
    @Override
    public NavigationPresenter createNavigation(MainActivity activity) {
        return new DrareNoController(activity);
    }
}
