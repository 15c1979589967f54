/*
 * Shows a three-button online menu (quick game, see invitations, invite players) whose images,
 * texts and click behaviour all come from a MenuActions implementation. newInstance injects that
 * implementation and createRootView inflates the layout. setupViews wires the buttons and fills
 * the views from it, and activity results are forwarded to it as well.
 */
package app.signin;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.smoqgames.belvelin24.R;

import app.game.BaseFragment;

public class OnlineMenuFragment extends BaseFragment {
    /**
     * Set only through newInstance; every view setup, click and activity result dereferences it.
     */
    protected MenuActions actions;
    public interface MenuActions {
        public boolean onQuickGame();
        public boolean onInvitePlayers();
        public boolean onSeeInvitations();
        public void onActivityResult(int requestCode, int resultCode, Intent data);
        public String getUpperName();
        public String getQuickGameText();
        public int getInviteImage();
        public int getInvitationsImage();
        public int getPlayImage();
    }


    /**
     * The boolean returned by each action is ignored by these click handlers.
     */
    private void onQuickGameClicked(View view) {
        actions.onQuickGame();

    }

    private void onSeeInvitationsClicked(View view) {
        actions.onSeeInvitations();
    }

    private void onInvitePlayersClicked(View view) {
        actions.onInvitePlayers();
    }

    public static OnlineMenuFragment newInstance(MenuActions actions) {
        OnlineMenuFragment menuFragment = new OnlineMenuFragment();
        menuFragment.actions = actions;
        return menuFragment;
    }

    @Override
    public ViewGroup createRootView(LayoutInflater inflater, ViewGroup container) {
        return (ViewGroup) inflater.inflate(R.layout.std_online_menu_layout3, container, false);
    }

    @Override
    protected void setupViews() {
        rootView.findViewById(R.id.button_quick_game).setOnClickListener(this::onQuickGameClicked);
        rootView.findViewById(R.id.button_see_invitations).setOnClickListener(this::onSeeInvitationsClicked);
        rootView.findViewById(R.id.button_invite_players).setOnClickListener(this::onInvitePlayersClicked);
        ((ImageView) rootView.findViewById(R.id.play_image)).setImageResource(actions.getPlayImage());
        ((ImageView) rootView.findViewById(R.id.invitations_image)).setImageResource(actions.getInvitationsImage());
        ((ImageView) rootView.findViewById(R.id.invite_image)).setImageResource(actions.getInviteImage());
        // A null text or name leaves the layout's own text in place.
        String quickGameText = actions.getQuickGameText();
        if(quickGameText!=null)
            ((TextView) rootView.findViewById(R.id.quick_game_text)).setText(quickGameText);
        String upperName = actions.getUpperName();
        if(upperName!=null)
            ((TextView) rootView.findViewById(R.id.upper_name)).setText(upperName);

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Passes results straight through, so the MenuActions implementation decides which request
        // codes it handles.
        actions.onActivityResult(requestCode,resultCode,data);
    }
}
