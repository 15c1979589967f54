/*
 * First step of the sign-in chain. A player from default auth leads to a request with external
 * auth, passing a TournamentTokenCallback that keeps this object. A null player reports
 * drareno_cant_login to the listener. Both fields are read by the later callbacks in the chain.
 */
package app.tournament;

import app.signin.GamesSignInActivity;
import com.google.android.gms.games.Player;

import com.smoqgames.belvelin24.R;

class TournamentLoginCallback implements GamesSignInActivity.PlayerCallback {
    final TournamentPresenter presenter;
    final TournamentPresenter.TournamentLoadListener listener;

    TournamentLoginCallback(TournamentPresenter presenter,
                            TournamentPresenter.TournamentLoadListener listener) {
        this.presenter = presenter;
        this.listener = listener;
    }

    @Override
    public void onPlayerResult(Player player) {
        if (player == null) {
            listener.onError(presenter.activity.getString(R.string.drareno_cant_login));
        } else {
            presenter.activity.getPlayerWithExternalAuth(new TournamentTokenCallback(this));
        }
    }
}
