/*
 * Backs InviteFragment as a navigation presenter for MainActivity, taking its navigation flags
 * from PresenterDefaults. It keeps the list's scroll state between fragment instances and reads
 * recent players from PlayedPlayerStore. An invite becomes a saved player record plus navigation
 * to a friendly match.
 */
package app.invite;

import android.graphics.drawable.Drawable;
import android.os.Parcelable;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.solvenix.smoqgames24.simulationmatch.FriendlyMatchPresenter;
import com.smoqgames.belvelin24.R;

import app.draft.Lineup;
import app.draft.LineupBuilder;
import app.game.MainActivity;
import app.navigation.NavigationPresenter;
import app.navigation.PresenterDefaults;
import app.dialog.Toaster;
import app.util.ResourceHelper;

import java.util.List;

public class InviteHostImpl implements NavigationPresenter, InviteFragment.InviteHost {
    /**
     * Outlives each fragment, because createFragment builds a new InviteFragment around this same
     * host.
     */
    private Parcelable savedState;

    private MainActivity owner;

    public InviteHostImpl(MainActivity owner) {
        this.owner = owner;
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
        return InviteFragment.newInstance(this);
    }

    @Override
    public boolean isSameKind(NavigationPresenter presenter) {
        return PresenterDefaults.isSameKind(this, presenter);
    }

    @Override
    public void saveState(Parcelable state) {
        this.savedState = state;
    }

    @Override
    public Parcelable getState() {
        return savedState;
    }

    @Override
    public Drawable getBadgeDrawable(int badgeNumber) {
        return new ResourceHelper(owner).getHerbDrawable(badgeNumber);
    }

    /**
     * A null uid is ignored silently. A uid equal to the user's own display name or invitation
     * code shows a toast and stops. Otherwise the player is saved, replacing any earlier record
     * with that uid so it moves to the top of the recent list. The app then navigates to a
     * friendly match with the lineup loaded from saved data.
     */
    @Override
    public void invitePlayer(PlayedPlayer player) {
        boolean canInvite = player.uid != null;
        if (canInvite) {
            // the player's own ids can't be invited
            if (player.uid.equals(owner.getProgress().getUserDisplayName())
                    || player.uid.equals(owner.getProgress().getInvitationCode(owner.random))) {
                canInvite = false;
                Toaster.fromResource(owner, R.string.cant_invite_yourself, Toast.LENGTH_SHORT).show();
            }
        }

        if (canInvite) {
            Lineup lineup = LineupBuilder.fromSaveData(owner);

            PlayedPlayerStore store = new PlayedPlayerStore(owner);

            store.save(player);

            owner.navigateTo(new FriendlyMatchPresenter(owner, lineup, player));

        }
    }

    /**
     * Opens a new store on each call and returns the rows newest first.
     */
    @Override
    public List<PlayedPlayer> getRecentPlayers() {
        PlayedPlayerStore store = new PlayedPlayerStore(owner);

        return store.getAll();
    }

    @Override
    public String getEmptyMessage() {
        return owner.getString(R.string.no_recent_games);
    }
}
