package app.selbetra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.game.GameRun;
import app.cards.ClubTier;
import app.game.MainActivity;

/**
 * Job: My Club (Packs and cards menu tile): the club shows the player's chosen badge, one of the
 * badges the player owns.
 */
@RunWith(RobolectricTestRunner.class)
public class MyClubJobTest {

    @Test
    public void theClubShowsTheChosenBadge() throws Exception {
        MainActivity activity = GameRun.startMain();
        ClubTier badge = activity.getAppComponent().getClubs().getItems().get(1);
        activity.getAppComponent().getGameEngine().createPackEntry(badge);
        activity.getProgress().setBadge(badge.id);

        ClubDataProvider club = new ClubDataProvider(activity);
        activity.navigateTo(club);
        GameRun.idle();

        assertNotNull(GameRun.findFragment(activity, MyClubFragment.class));
        assertEquals(badge.id, club.getBadge().id);
    }
}
