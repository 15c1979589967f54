package app.trade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.smoqgames.belvelin24.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.game.GameRun;
import app.game.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class ExchangesJobsTest {

    /** J9/J13: the exchanges menu and its trade wishlist tile. */
    @Test
    public void theExchangesMenuOpensTheTradeWishlist() throws Exception {
        MainActivity activity = GameRun.startMain();
        activity.navigateTo(new ExchangesMenuController(activity));
        GameRun.idle();
        assertTrue(activity.getCurrentFragment() instanceof ExchangesMenuFragment);
        GameRun.clickIn(activity.getCurrentFragment(), R.id.wishlist);
        assertTrue(activity.getCurrentFragment() instanceof WishListFragment);
    }

    /** J10: the quick trade finds a random partner and shows the exchange screen. */
    @Test
    public void theQuickTradeFindsAPartner() throws Exception {
        MainActivity activity = GameRun.startMain();
        activity.signIn2();
        GameRun.idle();
        activity.navigateTo(new ExchangesMenuController(activity));
        GameRun.idle();
        GameRun.clickIn(activity.getCurrentFragment(), R.id.button_quick_game);
        GameRun.idle();

        assertTrue(activity.getCurrentFragment() instanceof TradeFragment);
        assertEquals(View.VISIBLE, activity.getCurrentFragment().requireView().findViewById(R.id.screen_trade).getVisibility());
    }

    /** J11/J12: the invite and invitations tiles open for a signed-in player. */
    @Test
    public void theInviteAndInvitationsTilesOpen() throws Exception {
        MainActivity activity = GameRun.startMain();
        activity.signIn2();
        GameRun.idle();
        activity.navigateTo(new ExchangesMenuController(activity));
        GameRun.idle();
        GameRun.clickIn(activity.getCurrentFragment(), R.id.button_invite_players);
        assertTrue(activity.getCurrentFragment() instanceof app.invite.InviteFragment);
        activity.popFragment();
        GameRun.idle();
        GameRun.clickIn(activity.getCurrentFragment(), R.id.button_see_invitations);
        assertTrue(activity.getCurrentFragment() instanceof app.invite.InvitationsFragment);
    }
}
