/*
 * Second step of the sign-in chain. A null player reports drareno_cant_login. Otherwise the
 * activity's lifecycleHelper, the same object that holds the tournament cache, is used as the
 * TournamentService: it is released, then asked for the list by the player's display name. A
 * TournamentListCallback that reaches the listener through this object receives the result.
 */
package app.tournament;

import android.util.Log;

import com.google.android.gms.games.Player;
import app.signin.GamesSignInActivity;

import com.smoqgames.belvelin24.R;

class TournamentTokenCallback implements GamesSignInActivity.PlayerCallback {
    final TournamentLoginCallback loginCallback;

    TournamentTokenCallback(TournamentLoginCallback loginCallback) {
        this.loginCallback = loginCallback;
    }

    @Override
    public void onPlayerResult(Player player) {
        if (player == null) {
            loginCallback.listener.onError(
                    loginCallback.presenter.activity.getString(R.string.drareno_cant_login));
        } else {
            TournamentService service = loginCallback.presenter.activity.lifecycleHelper;
            service.release();
            Log.i("smok - firebase", "Retrieve tournament list");
            service.fetchTournaments(player.getDisplayName(), new TournamentListCallback(this));
        }
    }
}
