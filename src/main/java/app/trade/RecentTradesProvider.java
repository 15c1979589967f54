/*
 * Backs the recent-trade-partners screen in the navigation flow. createFragment builds an
 * InviteFragment with this object as its host, and that fragment gets its player list, badge
 * drawables and empty-list text from here. When a player is picked, they are saved to
 * PlayedPlayerStore and the app navigates to a TradeSession with them, unless they match the
 * user's own display name or invitation code. Fragment state from the navigation layer is kept in
 * savedState, and the other behaviour flags come from PresenterDefaults.
 */
package app.trade;

import android.graphics.drawable.Drawable;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;

import com.smoqgames.belvelin24.R;

import app.game.MainActivity;
import app.invite.InviteFragment;
import app.invite.PlayedPlayer;
import app.invite.PlayedPlayerStore;
import app.navigation.NavigationPresenter;
import app.navigation.PresenterDefaults;
import app.util.ResourceHelper;
import app.dialog.Toaster;

import java.util.List;

public class RecentTradesProvider implements NavigationPresenter, InviteFragment.InviteHost {
    private MainActivity activity;
    /**
     * Holds whatever the navigation layer passed to saveState and is returned unchanged by
     * getState; it stays null until the first save.
     */
    private Parcelable savedState;

    public RecentTradesProvider(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public Fragment createFragment() {
        return InviteFragment.newInstance(this);
    }

    @Override
    public Drawable getBadgeDrawable(int badgeId) {
        return new ResourceHelper(activity).getHerbDrawable(badgeId);
    }

    @Override
    public String getEmptyMessage() {
        return activity.getString(R.string.no_recent_trades);
    }

    @Override
    public void invitePlayer(PlayedPlayer player) {
        // A player without a uid is ignored, with no message to the user.
        if (player.uid != null) {
            // Both checks compare the uid against the user's own identities; the invitation code
            // is built with the activity's random, passed through as-is.
            if (player.uid.equals(activity.getProgress().getUserDisplayName())
                    || player.uid.equals(activity.getProgress().getInvitationCode(activity.random))) {
                Toaster.fromResource(activity, R.string.cant_invite_yourself, 0).show();
            } else {
                // The player is stored before navigating, so the store records them before the
                // trade screen takes over.
                new PlayedPlayerStore(activity).save(player);
                activity.navigateTo(new TradeSession(activity, player));
            }
        }
    }

    @Override
    public List<PlayedPlayer> getRecentPlayers() {
        return new PlayedPlayerStore(activity).getAll();
    }


    @Override
    public void saveState(Parcelable state) {
        savedState = state;
    }

    @Override
    public Parcelable getState() {
        return savedState;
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
    public boolean isSameKind(NavigationPresenter other) {
        return PresenterDefaults.isSameKind(this, other);
    }
}
