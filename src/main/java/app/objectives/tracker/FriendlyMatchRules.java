package app.objectives.tracker;

import app.game.MainActivity;
import app.navigation.NavigationPresenter;
import app.invite.FriendlyMatchMenuItem;

import com.smoqgames.belvelin24.R;

/**
 * Friendly-match objectives: opens the friendly match hub (a random match or a friend's).
 */
public class FriendlyMatchRules implements MatchRules {
    @Override
    public int getLabelId() {
        return R.string.play;
    }

    /**
     * This opens the hub rather than a match, so the user still chooses between a random match and
     * a friend.
     */
    @Override
    public NavigationPresenter createNavigation(MainActivity activity) {
        return new FriendlyMatchMenuItem(activity);
    }
}
