/*
 * Presenter for the friendly match hub. createFragment passes this presenter to the menu as its
 * host, and each button pushes a new presenter onto the activity's navigation. A random match
 * starts a FriendlyMatchPresenter with no invitation, while the other two buttons open the invite
 * screen and the list of received invitations.
 */
package app.invite;

import androidx.fragment.app.Fragment;

import com.solvenix.smoqgames24.simulationmatch.FriendlyMatchPresenter;

import app.draft.LineupBuilder;
import app.game.MainActivity;
import app.navigation.NavigationPresenter;
import app.navigation.PresenterDefaults;

/**
 * The friendly match hub: a random opponent, inviting a friend, or the invitations received.
 */
public class FriendlyMatchMenuItem implements NavigationPresenter, FriendlyMatchMenuFragment.MenuHost {
    private final MainActivity activity;

    public FriendlyMatchMenuItem(MainActivity activity) {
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
        return FriendlyMatchMenuFragment.newInstance(this);
    }

    @Override
    public boolean isSameKind(NavigationPresenter other) {
        return PresenterDefaults.isSameKind(this, other);
    }

    @Override
    public void openRandomMatch() {
        // The lineup is loaded from save data on each tap, so the latest saved squad is used.
        activity.navigateTo(new FriendlyMatchPresenter(activity, LineupBuilder.fromSaveData(activity)));
    }

    @Override
    public void openInvite() {
        activity.navigateTo(new InviteHostImpl(activity));
    }

    @Override
    public void openInvitations() {
        // Each tap builds a new FriendlyInvitationsPage bound to the same activity.
        activity.navigateTo(new FriendlyInvitationsPage(activity));
    }
}
