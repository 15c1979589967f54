/*
 * Adapts a Firebase sign-in outcome back into the player callback, carrying the player fetched
 * before sign-in.
 */
package app.signin;

import com.google.android.gms.games.Player;

class SignInResultForwarder implements GamesSignInActivity.SignInCallback {
    final GamesSignInActivity outer;
    final GamesSignInActivity.PlayerCallback callback;
    final Player player;

    SignInResultForwarder(GamesSignInActivity outer, GamesSignInActivity.PlayerCallback outerCallback, Player player) {
        this.outer = outer;
        this.callback = outerCallback;
        this.player = player;
    }

    @Override
    public void onSignInResult(boolean signedIn) {
        // Success yields the stored player; failure yields null.
        callback.onPlayerResult(signedIn ? player : null);
    }

}
