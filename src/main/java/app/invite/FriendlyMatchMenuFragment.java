/*
 * Inflates the friendly hub layout and wires its three buttons straight to the MenuHost given at
 * creation; the fragment keeps no other state.
 */
package app.invite;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.smoqgames.belvelin24.R;

import app.game.BaseFragment;

/**
 * Buttons of the friendly match hub.
 */
public class FriendlyMatchMenuFragment extends BaseFragment {
    /**
     * Set only through newInstance. The click handlers read it at tap time, so a fragment made any
     * other way would have a null host.
     */
    private MenuHost host;

    public static FriendlyMatchMenuFragment newInstance(MenuHost host) {
        FriendlyMatchMenuFragment fragment = new FriendlyMatchMenuFragment();
        fragment.host = host;
        return fragment;
    }

    @Override
    public ViewGroup createRootView(LayoutInflater inflater, ViewGroup container) {
        return (ViewGroup) inflater.inflate(R.layout.fragment_friendly_match_menu, container, false);
    }

    @Override
    protected void setupViews() {
        rootView.findViewById(R.id.random_match).setOnClickListener(v -> host.openRandomMatch());
        rootView.findViewById(R.id.invite_friend).setOnClickListener(v -> host.openInvite());
        rootView.findViewById(R.id.invitations).setOnClickListener(v -> host.openInvitations());
    }

    /**
     * Implemented by the hub presenter, which decides what each button opens.
     */
    public interface MenuHost {
        void openRandomMatch();

        void openInvite();

        void openInvitations();
    }
}
