package app.invite;

import static org.junit.Assert.assertNotNull;

import com.smoqgames.belvelin24.R;
import com.solvenix.smoqgames24.simulationmatch.SearchOpponentFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.DMain;
import app.game.MainActivity;

/**
 * Job J5: the friendly match hub opens the search for a random opponent, and its invitations page
 * lists the invitations of the friendly mode.
 */
@RunWith(RobolectricTestRunner.class)
public class FriendlyMatchJobTest {

    @Test
    public void theHubOpensTheRandomOpponentSearchAndTheInvitations() throws Exception {
        MainActivity activity = DMain.start();
        activity.navigateTo(new FriendlyMatchMenuItem(activity));
        DMain.idle();
        FriendlyMatchMenuFragment menu = DMain.find(activity, FriendlyMatchMenuFragment.class);
        assertNotNull(menu);

        menu.getView().findViewById(R.id.random_match).performClick();
        DMain.idle();
        assertNotNull(DMain.find(activity, SearchOpponentFragment.class));

        activity.navigateTo(new FriendlyInvitationsPage(activity));
        DMain.idle();
        assertNotNull(DMain.find(activity, InvitationsFragment.class));
    }
}
