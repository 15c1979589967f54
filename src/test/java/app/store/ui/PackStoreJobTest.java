package app.store.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.smoqgames.belvelin24.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.game.GameRun;
import app.game.MainActivity;
import app.game.RewardType;
import app.pack.SquadManager;
import app.pack.WalkoutFragment;

/**
 * Job: the pack store, from the Packs tile (PackTabsPresenter) to buying and opening a pack.
 */
@RunWith(RobolectricTestRunner.class)
public class PackStoreJobTest {

    @Test
    public void buyingAGoldPackChargesItsPriceAndAddsItsNineItems() throws Exception {
        MainActivity activity = GameRun.startMain();
        activity.addCoinsWithReward(20_000, RewardType.SMOQ_GAMES_REWARD);
        long coins = activity.getCoins();
        SquadManager squad = activity.getAppComponent().getGameEngine();
        int owned = squad.size() + squad.getClubList().size();

        activity.navigateTo(new PackTabsPresenter(activity));
        GameRun.idle();
        assertNotNull(GameRun.findFragment(activity, PackMenuFragment.class));

        PackPresenter classics = new PackPresenter(activity, PackType.CLASSIC_PACK, R.string.menu_classics_packs);
        activity.navigateTo(classics);
        GameRun.idle();
        assertTrue(classics.buyPack("gold", null));
        GameRun.idle();

        assertNotNull(GameRun.findFragment(activity, WalkoutFragment.class));
        assertEquals(coins - 5_000, activity.getCoins());
        assertEquals(owned + 9, squad.size() + squad.getClubList().size());
    }
}
