package app.belvelin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.game.GameRun;
import app.game.MainActivity;
import app.pack.SquadManager;

/**
 * Job: Pack and Play (minigames tile): ten packs are opened twice, one set for the player and one
 * for the bot, and none of their cards enters the player's collection.
 */
@RunWith(RobolectricTestRunner.class)
public class PackAndPlayJobTest {

    @Test
    public void tenPacksAreOpenedForEachSideWithoutTouchingTheCollection() throws Exception {
        MainActivity activity = GameRun.startMain();
        SquadManager squad = activity.getAppComponent().getGameEngine();
        // Collection size before the packs are opened. An equal size at the end shows that no pack
        // card was added.
        int owned = squad.size();

        PackAndPlayPresenter presenter = new PackAndPlayPresenter(activity);
        activity.navigateTo(presenter);
        GameRun.idle();

        assertNotNull(GameRun.findFragment(activity, PackAndPlayFragment.class));
        // Each of the two pack lists holds ten packs.
        assertEquals(10, activity.shopManager.getPackLists()[0].size());
        assertEquals(10, activity.shopManager.getPackLists()[1].size());
        // The last pack of the second list has nine cards.
        assertEquals(9, presenter.getPack(1, 9).cards.size());
        assertEquals(owned, squad.size());
    }
}
