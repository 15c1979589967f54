/*
 * Menu screen with four buttons, each given a press effect and a click handler that forwards to
 * the MenuActions set at creation. The boolean results of the three trade actions are not used
 * here.
 */
package app.trade;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.smoqgames.belvelin24.R;

import app.game.BaseFragment;
import app.navigation.TouchFeedback;

public class ExchangesMenuFragment extends BaseFragment {
    private MenuActions adapter;

    @Override
    public ViewGroup createRootView(LayoutInflater inflater, ViewGroup container) {
        return (ViewGroup) inflater.inflate(R.layout.menu_exchanges, container, false);
    }

    @Override
    public void setupViews() {
        // Each id looked up here must exist in the menu_exchanges layout inflated by
        // createRootView.
        TouchFeedback.addPressEffect(rootView.findViewById(R.id.wishlist)).setOnClickListener(this::onWishlistClick);
        TouchFeedback.addPressEffect(rootView.findViewById(R.id.button_quick_game)).setOnClickListener(this::onQuickGameClick);
        TouchFeedback.addPressEffect(rootView.findViewById(R.id.button_invite_players)).setOnClickListener(this::onInvitePlayersClick);
        TouchFeedback.addPressEffect(rootView.findViewById(R.id.button_see_invitations)).setOnClickListener(this::onSeeInvitationsClick);
    }

    private void onWishlistClick(View view) {
        adapter.openWishlist();
    }

    private void onQuickGameClick(View view) {
        adapter.canStartQuickGame();
    }

    private void onInvitePlayersClick(View view) {
        adapter.canInvitePlayers();
    }

    private void onSeeInvitationsClick(View view) {
        adapter.canSeeInvitations();
    }


    /**
     * newInstance is the only place adapter is set, so the fragment must be created through it for
     * the buttons to work.
     */
    public static ExchangesMenuFragment newInstance(MenuActions adapter) {
        ExchangesMenuFragment fragment = new ExchangesMenuFragment();
        fragment.adapter = adapter;
        return fragment;
    }

    public interface MenuActions {
        boolean canStartQuickGame();

        boolean canInvitePlayers();

        boolean canSeeInvitations();

        void openWishlist();
    }
}
