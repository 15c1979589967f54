/*
 * Presenter for the exchanges menu: it builds the menu fragment with itself as the action handler
 * and turns button actions into navigation on the host. The three trade actions each need sign-in.
 * When signed out they show the sign-in dialog and return false; otherwise they navigate to their
 * screen and return true. Opening the wishlist needs no sign-in, and the remaining presenter
 * queries use PresenterDefaults.
 */
package app.trade;

import androidx.fragment.app.Fragment;

import app.game.MainActivity;
import app.navigation.NavigationPresenter;
import app.navigation.PresenterDefaults;

public class ExchangesMenuController implements NavigationPresenter, ExchangesMenuFragment.MenuActions {
    private MainActivity host;

    public ExchangesMenuController(MainActivity host) {
        this.host = host;
    }

    @Override
    public boolean canStartQuickGame() {
        // The sign-in check runs on every tap, so signing in later enables the action without
        // rebuilding the menu.
        if (!host.isSignedIn()) {
            host.showSignInDialog();
            return false;
        } else {
            host.navigateTo(new TradeSession(host));
            return true;
        }
    }

    @Override
    public boolean canInvitePlayers() {
        if (!host.isSignedIn()) {
            host.showSignInDialog();
            return false;
        } else {
            host.navigateTo(new RecentTradesProvider(host));

            return true;
        }
    }

    @Override
    public boolean canSeeInvitations() {
        if (!host.isSignedIn()) {
            host.showSignInDialog();
            return false;
        } else {
            host.navigateTo(new TradesTab(host));
            return true;
        }
    }

    @Override
    public void openWishlist() {
        host.navigateTo(new TradeWishListHost(host));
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
        // Passing this routes the fragment's button clicks back to the methods above.
        return ExchangesMenuFragment.newInstance(this);
    }

    @Override
    public boolean isSameKind(NavigationPresenter other) {
        return PresenterDefaults.isSameKind(this, other);
    }
}
