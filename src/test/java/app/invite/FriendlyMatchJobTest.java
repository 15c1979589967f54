package app.invite;

import static org.junit.Assert.assertNotNull;

import com.smoqgames.belvelin24.R;
import com.solvenix.smoqgames24.simulationmatch.SearchOpponentFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.game.GameRun;
import app.game.MainActivity;

/**
 * Job J5: the friendly match hub opens the search for a random opponent, and its invitations page
 * lists the invitations of the friendly mode.
 */
@RunWith(RobolectricTestRunner.class)
public class FriendlyMatchJobTest {

    @Test
    public void theHubOpensTheRandomOpponentSearchAndTheInvitations() throws Exception {
        MainActivity activity = GameRun.startMain();
        activity.navigateTo(new FriendlyMatchMenuItem(activity));
        GameRun.idle();
        FriendlyMatchMenuFragment menu = GameRun.findFragment(activity, FriendlyMatchMenuFragment.class);
        assertNotNull(menu);

        menu.getView().findViewById(R.id.random_match).performClick();
        GameRun.idle();
        assertNotNull(GameRun.findFragment(activity, SearchOpponentFragment.class));

        activity.navigateTo(new FriendlyInvitationsPage(activity));
        GameRun.idle();
        assertNotNull(GameRun.findFragment(activity, InvitationsFragment.class));
    }
}
