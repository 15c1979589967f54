/*
 * Presenter for the list of friendly invitations the user has received. It builds
 * InvitationsFragment and answers the fragment's questions about ids, share text and badge images.
 * Rejecting passes the invitation to the activity's simulationMatchSecond. Accepting first records
 * the inviter as a played opponent, then opens a friendly match between the user's saved lineup
 * and that invitation.
 */
package app.invite;

import android.graphics.drawable.Drawable;

import androidx.fragment.app.Fragment;

import com.google.firebase.firestore.DocumentReference;
import com.solvenix.smoqgames24.simulationmatch.FriendlyInvitation;
import com.solvenix.smoqgames24.simulationmatch.FriendlyMatchPresenter;
import com.smoqgames.belvelin24.R;

import app.draft.LineupBuilder;
import app.game.MainActivity;
import app.navigation.NavigationPresenter;
import app.navigation.PresenterDefaults;
import app.util.ResourceHelper;

/**
 * The friendly match invitations sent to the user; accepting one starts the match against the
 * inviter.
 */
public class FriendlyInvitationsPage implements NavigationPresenter, InvitationsFragment.InvitationsHost {
    private final MainActivity activity;

    public FriendlyInvitationsPage(MainActivity activity) {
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
    public boolean isSameKind(NavigationPresenter other) {
        return PresenterDefaults.isSameKind(this, other);
    }

    @Override
    public String getLoginId() {
        // The invitations of this mode are kept under the mode's name.
        return new FriendlyMatchMode().getName();
    }

    @Override
    public String getShareCode() {
        return activity.getString(R.string.share_code_invitations_friendly);
    }

    @Override
    public Drawable getBadgeDrawable(int badgeId) {
        return new ResourceHelper(activity).getHerbDrawable(badgeId);
    }

    @Override
    public String getUserId() {
        // The activity's shared Random is passed along to getInvitationCode on the player's
        // progress.
        return activity.getProgress().getInvitationCode(activity.random);
    }

    @Override
    public void goBack() {
        activity.popFragment();
    }

    @Override
    public void rejectInvitation(FriendlyInvitation invitation, DocumentReference reference) {
        // The handler takes the reference first and the invitation second, the reverse of this
        // method's parameters.
        activity.simulationMatchSecond.rejectInvitation(reference, invitation);
    }

    @Override
    public void acceptInvitation(FriendlyInvitation invitation, DocumentReference reference) {
        // The badge, name and uid are copied from the invitation and saved, so the opponent is
        // stored before the match screen opens.
        PlayedPlayer playedPlayer = new PlayedPlayer();
        playedPlayer.badgeId = invitation.badgeId;
        playedPlayer.name = invitation.name;
        playedPlayer.uid = invitation.uid;
        new PlayedPlayerStore(activity).save(playedPlayer);
        // The user's lineup is rebuilt from save data at the moment of accepting, and the
        // invitation and its document reference go to the match presenter.
        activity.navigateTo(new FriendlyMatchPresenter(activity, LineupBuilder.fromSaveData(activity), invitation, reference));
    }
}
