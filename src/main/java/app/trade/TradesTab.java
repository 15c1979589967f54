/*
 * Navigation presenter for the trade invitations screen: it builds InvitationsFragment with itself
 * as host and supplies the login id, the share code text, badge drawables and this player's
 * invitation code. Rejecting hands the invitation and its document to the profile manager;
 * accepting records the opponent and opens a TradeSession.
 */
package app.trade;

import android.graphics.drawable.Drawable;

import androidx.fragment.app.Fragment;

import app.game.MainActivity;
import app.invite.InvitationsFragment;
import app.invite.PlayedPlayer;
import app.invite.PlayedPlayerStore;
import app.navigation.NavigationPresenter;
import app.navigation.PresenterDefaults;
import app.util.ResourceHelper;

import com.solvenix.smoqgames24.simulationmatch.FriendlyInvitation;
import com.google.firebase.firestore.DocumentReference;
import com.smoqgames.belvelin24.R;

public class TradesTab implements NavigationPresenter, InvitationsFragment.InvitationsHost {

    private MainActivity activity;

    public TradesTab(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean consumesBack() {
        return PresenterDefaults.consumesBack(this);
    }

    @Override
    public boolean hidesMainTopBar() {
        return PresenterDefaults.hidesMainTopBar(this);
    }

    @Override
    public boolean hidesChevronTopBar() {
        return PresenterDefaults.hidesChevronTopBar(this);
    }

    @Override
    public boolean isRestorable() {
        return PresenterDefaults.isRestorable(this);
    }

    @Override
    public Fragment createFragment() {
        return InvitationsFragment.newInstance(this);
    }

    @Override
    public boolean isSameKind(NavigationPresenter o) {
        return PresenterDefaults.isSameKind(this, o);
    }

    @Override
    public String getLoginId() {
        // A fixed login id for this screen rather than a per-player value.
        return "Trades";
    }

    @Override
    public String getShareCode() {
        return activity.getString(R.string.share_code_invitations_trade);
    }

    @Override
    public Drawable getBadgeDrawable(int badgeId) {
        // The badge id is mapped to a drawable through ResourceHelper.getHerbDrawable.
        return new ResourceHelper(activity).getHerbDrawable(badgeId);
    }

    @Override
    public String getUserId() {
        // The invitation code is generated once from the activity's random source.
        return activity.getProgress().getInvitationCode(activity.random);
    }

    @Override
    public void goBack() {
        // Going back pops the current fragment off the activity's stack.
        activity.popFragment();
    }

    @Override
    public void rejectInvitation(FriendlyInvitation invitation, DocumentReference db) {
        activity.profileManager.rejectInvitation(db, invitation);
    }

    @Override
    public void acceptInvitation(FriendlyInvitation invitation, DocumentReference db) {
        // The opponent's badge, name and uid are saved to PlayedPlayerStore before the session
        // screen opens.
        PlayedPlayer playedPlayer = new PlayedPlayer();
        playedPlayer.badgeId = invitation.badgeId;
        playedPlayer.name = invitation.name;
        playedPlayer.uid = invitation.uid;
        new PlayedPlayerStore(activity).save(playedPlayer);
        // The session receives the invitation together with its Firestore document.
        activity.navigateTo(new TradeSession(activity, invitation, db));

    }
}
