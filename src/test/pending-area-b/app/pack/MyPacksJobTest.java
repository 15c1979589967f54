package app.pack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.BMain;
import app.collection.PackEntry;
import app.game.MainActivity;
import app.reward.PackReward;
import app.store.ui.PackTabsPresenter;

/**
 * Job: My Packs (the second tab of the Packs tile): a pack won as a reward waits there and opens
 * without charge; opening it removes it from the list.
 */
@RunWith(RobolectricTestRunner.class)
public class MyPacksJobTest {

    @Test
    public void aRewardPackIsListedAndOpensOnce() throws Exception {
        MainActivity activity = BMain.start();
        new PackReward(PackType2.GOLD).grant(activity);
        long coins = activity.getCoins();
        SquadManager squad = activity.getAppComponent().getGameEngine();
        int owned = squad.size() + squad.getClubList().size();

        activity.navigateTo(new PackTabsPresenter(activity, 1));
        BMain.idle();
        assertNotNull(BMain.find(activity, PackListFragment.class));

        PackPresenter myPacks = new PackPresenter(activity);
        List<PackEntry> slots = myPacks.loadSlots();
        assertEquals(1, slots.size());
        assertEquals("gold", slots.get(0).card.code);

        myPacks.openPack(slots.get(0).card, slots.get(0).slot);
        BMain.idle();

        assertNotNull(BMain.find(activity, WalkoutFragment.class));
        assertTrue(myPacks.loadSlots().isEmpty());
        assertEquals(coins, activity.getCoins());
        assertEquals(owned + 9, squad.size() + squad.getClubList().size());
    }
}
