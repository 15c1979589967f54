package app.tournament;

import android.os.Parcelable;

import androidx.fragment.app.Fragment;

import app.game.MainActivity;
import app.game.PlayerPrefs;
import app.market.MarketActions;
import app.navigation.NavigationPresenter;
import app.navigation.PresenterDefaults;

import com.smoqgames.belvelin24.R;

import java.util.List;

/**
 * Navigation entry for the tournament list. It creates the list fragment and serves as its host.
 * fetchTournaments answers from the lifecycleHelper cache while time remains. Otherwise it checks
 * the network and sign-in, then starts the Login, Token and List callback chain that reaches the
 * listener.
 */
public class TournamentPresenter implements NavigationPresenter, TournamentListFragment.TournamentListHost {

    /**
     * Static, so every TournamentPresenter shares one scroll-state slot and a new presenter can
     * restore what an earlier fragment saved.
     */
    private static Parcelable savedState;
    MainActivity activity;
    private PlayerPrefs session;

    public TournamentPresenter(MainActivity activity) {
        this.activity = activity;
        this.session = activity.getAppComponent().getDatabase();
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
        return TournamentListFragment.newInstance(this);
    }

    @Override
    public boolean isSameKind(NavigationPresenter other) {
        return PresenterDefaults.isSameKind(this, other);
    }

    @Override
    public void saveState(Parcelable state) {
        savedState = state;
    }

    @Override
    public Parcelable loadState() {
        return savedState;
    }

    @Override
    public void openCups() {
        activity.navigateTo(new TrophiesPresenter(activity));
    }

    @Override
    public void fetchTournaments(final TournamentLoadListener listener) {
        // Check cache first
        if (activity.lifecycleHelper.hasTournaments()) {
            int secondsLeft = activity.lifecycleHelper.getSecondsLeft();
            if (secondsLeft > 0) {
                listener.onTournamentsLoaded(
                        activity.lifecycleHelper.getTournaments(),
                        secondsLeft
                );
                return;
            }
        }

        if (!MarketActions.isNetworkAvailable(activity)) {
            listener.onError(activity.getString(R.string.network_error));
            return;
        }

        if (!activity.isSignedIn()) {
            // The error is reported before the sign-in dialog is shown, and no fetch starts on
            // this call.
            listener.onError(activity.getString(R.string.not_logged));
            activity.showSignInDialog();
            return;
        }

        activity.getPlayerWithDefaultAuth(new TournamentLoginCallback(this, listener));
    }

    @Override
    public void goBack() {
        activity.popFragment();
    }

    public interface TournamentLoadListener {
        void onError(String errorMessage);

        void onServerDown();

        void onRetryRequested();

        void onTournamentsLoaded(List<TournamentItem> tournaments, int timeLeft);
    }
}
