/*
 * Routes TournamentService results to the load listener reached through the token callback's login
 * callback. A failure becomes a network_error message, maintenance becomes onServerDown, and a
 * wrong version becomes onRetryRequested. A loaded list and its remaining seconds pass through
 * unchanged.
 */
package app.tournament;

import com.smoqgames.belvelin24.R;

import java.util.List;

class TournamentListCallback implements TournamentService.TournamentsCallback {
    final TournamentTokenCallback tokenCallback;

    TournamentListCallback(TournamentTokenCallback tokenCallback) {
        this.tokenCallback = tokenCallback;
    }

    @Override
    public void onError() {
        tokenCallback.loginCallback.listener.onError(
                tokenCallback.loginCallback.presenter.activity.getString(R.string.network_error));
    }

    @Override
    public void onMaintenance() {
        tokenCallback.loginCallback.listener.onServerDown();
    }

    @Override
    public void onWrongVersion() {
        tokenCallback.loginCallback.listener.onRetryRequested();
    }

    @Override
    public void onLoaded(List<TournamentItem> tournaments, int timeLeft) {
        tokenCallback.loginCallback.listener.onTournamentsLoaded(tournaments, timeLeft);
    }
}
