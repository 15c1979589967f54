package app.trade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.firestore.FirebaseFirestore;

import com.smoqgames.belvelin24.R;
import com.solvenix.smoqgames24.simulationmatch.FriendlyInvitation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import app.cards.Card;
import app.dialog.Dialog2;
import app.game.GameRun;
import app.game.MainActivity;
import app.invite.FirebaseHelper;
import app.invite.PlayedPlayer;
import app.invite.PlayedPlayerStore;
import app.menu.OfflineMenuFragment;
import app.pack.SquadManager;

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

    /** J13: two cards picked from the wishlist's add button are on the wishlist when it is opened again. */
    @Test
    public void twoPickedCardsStayOnTheTradeWishlist() throws Exception {
        MainActivity activity = GameRun.startMain();
        activity.navigateTo(new ExchangesMenuController(activity));
        GameRun.idle();
        GameRun.clickIn(activity.getCurrentFragment(), R.id.wishlist);
        GameRun.clickIn(activity.getCurrentFragment(), R.id.add_card);
        GridView picker = activity.getCurrentFragment().requireView().findViewById(R.id.gridview);
        picker.performItemClick(picker.getChildAt(0), 0, 0);
        picker.performItemClick(picker.getChildAt(1), 1, 0);
        activity.onBackPressed();
        GameRun.idle();
        activity.onBackPressed();
        GameRun.idle();

        GameRun.clickIn(activity.getCurrentFragment(), R.id.wishlist);
        assertEquals(2, ((GridView) activity.getCurrentFragment().requireView().findViewById(R.id.gridview)).getAdapter().getCount());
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

    /**
     * J10: the player offers a card, the partner offers a card the player wishes for, both accept,
     * and the cards change hands.
     */
    @Test
    public void theQuickTradeExchangesCards() throws Exception {
        MainActivity activity = GameRun.startMain();
        activity.signIn2();
        GameRun.idle();
        int[] mineAndWished = ownAndWish(activity);
        activity.navigateTo(new ExchangesMenuController(activity));
        GameRun.idle();
        GameRun.clickIn(activity.getCurrentFragment(), R.id.button_quick_game);

        exchange(activity, mineAndWished);
    }

    /** J11: a recent partner is invited, the invitation is answered, and the exchange ends with the cards changing hands. */
    @Test
    public void anInvitationToTradeExchangesCards() throws Exception {
        MainActivity activity = GameRun.startMain();
        activity.signIn2();
        GameRun.idle();
        int[] mineAndWished = ownAndWish(activity);
        // What an earlier trade with this partner left in the recent list.
        PlayedPlayer partner = new PlayedPlayer();
        partner.uid = "friend-uid";
        partner.name = "Friend";
        partner.badgeId = 3;
        new PlayedPlayerStore(activity).save(partner);
        activity.navigateTo(new ExchangesMenuController(activity));
        GameRun.idle();
        GameRun.clickIn(activity.getCurrentFragment(), R.id.button_invite_players);
        RecyclerView list = activity.getCurrentFragment().requireView().findViewById(R.id.list);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        GameRun.idle();
        GameRun.clickIn(GameRun.findLastFragment(activity, Dialog2.class), R.id.ok_button);

        exchange(activity, mineAndWished);
    }

    /** J11: the player's own code typed in the code dialog is not invited, and the invite screen stays. */
    @Test
    public void theOwnCodeIsNotInvited() throws Exception {
        MainActivity activity = GameRun.startMain();
        activity.signIn2();
        GameRun.idle();
        GameRun.clickIn(GameRun.showPage(activity, 1, OfflineMenuFragment.class), R.id.menu_concept_squad);
        GameRun.clickIn(activity.getCurrentFragment(), R.id.button_invite_players);
        GameRun.clickIn(activity.getCurrentFragment(), R.id.cancel_button);
        Dialog2 dialog = GameRun.findLastFragment(activity, Dialog2.class);
        ((EditText) dialog.requireView().findViewById(R.id.edit_text_field))
                .setText(activity.getProgress().getInvitationCode(activity.random));
        GameRun.clickIn(dialog, R.id.ok_button);

        assertTrue(activity.getCurrentFragment() instanceof app.invite.InviteFragment);
    }

    /** J12: a received trade invitation is listed and accepted, and the exchange ends with the cards changing hands. */
    @Test
    public void anInvitationToTradeIsAcceptedAndExchangesCards() throws Exception {
        MainActivity activity = GameRun.startMain();
        activity.signIn2();
        GameRun.idle();
        int[] mineAndWished = ownAndWish(activity);
        // What the server writes in this player's lobby when a friend invites the player's code.
        FirebaseFirestore db = FirebaseHelper.getFirestore(activity);
        FriendlyInvitation invitation = new FriendlyInvitation();
        invitation.uid = "friend-uid";
        invitation.name = "Friend";
        invitation.badgeId = 3;
        invitation.version = 21;
        invitation.responseKey = db.collection("TResp3").document().getId();
        db.collection("Invitations").document(activity.getProgress().getInvitationCode(activity.random))
                .collection("Trades").document("friend-uid").set(invitation);
        activity.navigateTo(new ExchangesMenuController(activity));
        GameRun.idle();
        GameRun.clickIn(activity.getCurrentFragment(), R.id.button_see_invitations);
        RecyclerView list = activity.getCurrentFragment().requireView().findViewById(R.id.list);
        assertEquals(1, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.accept_button).performClick();
        GameRun.idle();

        exchange(activity, mineAndWished);
    }

    /** J10: on a 411dp wide phone, the exchange screen (from its tile) shows the offered card whole in its slot. */
    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    public void anOfferedCardFitsItsSlot() throws Exception {
        MainActivity activity = GameRun.startMain();
        activity.signIn2();
        GameRun.idle();
        ownAndWish(activity);
        GameRun.clickIn(GameRun.showPage(activity, 1, app.menu.OfflineMenuFragment.class), R.id.menu_concept_squad);
        GameRun.clickIn(activity.getCurrentFragment(), R.id.button_quick_game);
        TradeFragment trade = (TradeFragment) activity.getCurrentFragment();
        proposeFirstCard(activity, trade);

        View slot = ((ListView) trade.requireView().findViewById(R.id.list)).getChildAt(0);
        ViewGroup place = slot.findViewById(R.id.card_container);
        View card = place.getChildAt(0);
        assertTrue(card.getHeight() > 0 && place.getTop() >= 0 && place.getTop() + card.getBottom() <= slot.getHeight());
    }

    /** J10: accepting a deal that gives more than three times what it gets warns with both amounts. */
    @Test
    public void anUnfairDealWarnsWithBothAmounts() throws Exception {
        MainActivity activity = GameRun.startMain();
        activity.signIn2();
        GameRun.idle();
        Card mine = activity.getAppComponent().getGameEngine().findEntryById(ownAndWish(activity)[0]).pack;
        new WishlistStore(activity).clearAll(); // the partner offers nothing
        activity.navigateTo(new ExchangesMenuController(activity));
        GameRun.idle();
        GameRun.clickIn(activity.getCurrentFragment(), R.id.button_quick_game);
        TradeFragment trade = (TradeFragment) activity.getCurrentFragment();
        proposeFirstCard(activity, trade);
        GameRun.clickIn(trade, R.id.accept_trade);

        TextView warning = GameRun.findLastFragment(activity, Dialog2.class).requireView().findViewById(R.id.decision_text);
        String give = app.util.ResourceHelper.formatCount(activity.getAppComponent().getPrices().getChemistryFor(mine));
        assertEquals("Deal not fair: you get 0 and give " + give, warning.getText().toString());
    }

    /** Gives the player a tradable card and puts another on the trade wishlist; returns {the card's entry, the wished card's id}. */
    private static int[] ownAndWish(MainActivity activity) {
        List<Card> tradable = new ArrayList<>();
        for (Card card : activity.getAppComponent().getPlayerCollection().getAllCards()) {
            if (card.rating <= TradePresenter.getMaxLevel(activity)) {
                tradable.add(card);
            }
        }
        int mine = activity.getAppComponent().getGameEngine().addCard(tradable.get(0).id, false);
        new WishlistStore(activity).addCard(tradable.get(1).id);
        return new int[]{mine, tradable.get(1).id};
    }

    /** On the exchange screen: the player offers the first card of the selection and no coins, and sends the proposal. */
    private static void proposeFirstCard(MainActivity activity, TradeFragment trade) throws Exception {
        GameRun.clickIn(trade, R.id.add_cards);
        GridView grid = GameRun.findFragment(activity, ItemSelectionFragment.class).requireView().findViewById(R.id.gridview);
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        GameRun.clickIn(GameRun.findFragment(activity, ItemSelectionFragment.class), R.id.add_skins);
        ((EditText) trade.requireView().findViewById(R.id.coinsButtonLeft).findViewById(R.id.editText)).setText("0");
        GameRun.clickIn(trade, R.id.send_proposal);
    }

    /**
     * On the exchange screen: the player offers a card, the partner offers the card the player wishes for, both
     * accept, and the cards change hands.
     */
    private static void exchange(MainActivity activity, int[] mineAndWished) throws Exception {
        SquadManager inventory = activity.getAppComponent().getGameEngine();
        TradeFragment trade = (TradeFragment) activity.getCurrentFragment();

        proposeFirstCard(activity, trade);
        assertEquals(View.VISIBLE, trade.requireView().findViewById(R.id.accept_trade).getVisibility());
        GameRun.clickIn(trade, R.id.accept_trade);
        GameRun.idle();

        assertEquals(activity.getString(R.string.trade_completed), ((TextView) trade.requireView().findViewById(R.id.my_info_text)).getText().toString());
        assertTrue(inventory.findIdByCard(mineAndWished[1]) != null);
        assertTrue(!inventory.containsId(mineAndWished[0]));
        assertEquals(1, inventory.getEntryList().size());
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
