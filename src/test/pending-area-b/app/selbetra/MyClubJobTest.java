package app.selbetra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.BMain;
import app.cards.ClubTier;
import app.game.MainActivity;

/**
 * Job: My Club (Packs and cards menu tile): the club shows the player's chosen badge.
 */
@RunWith(RobolectricTestRunner.class)
public class MyClubJobTest {

    @Test
    public void theClubShowsTheChosenBadge() throws Exception {
        MainActivity activity = BMain.start();
        ClubTier badge = activity.getAppComponent().getClubs().getItems().get(1);
        activity.getProgress().setBadge(badge.id);

        ClubDataProvider club = new ClubDataProvider(activity);
        activity.navigateTo(club);
        BMain.idle();

        assertNotNull(BMain.find(activity, MyClubFragment.class));
        assertEquals(badge.id, club.getBadge().id);
    }
}
