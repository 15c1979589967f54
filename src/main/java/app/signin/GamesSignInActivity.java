/*
 * Adds Google Play Games sign-in, Firebase sign-in, leaderboards and screen-wake control to an
 * ad-showing activity. The getPlayerWith*Auth methods pick a FirebaseAuth instance and funnel into
 * getPlayerWithAuth. That method fetches the current Games player and stores it. When that
 * Firebase instance has no user, it requests a server auth code and exchanges it for a Play Games
 * credential, and SignInResultForwarder turns the Firebase outcome back into a player or null.
 * signIn2 and startSignIn are interactive and silent routes that only record the player, and the
 * currentPlayer field is the shared state that isSignedIn and the leaderboard calls read.
 */
package app.signin;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GetTokenResult;
import com.google.firebase.auth.PlayGamesAuthProvider;
import com.smoqgames.belvelin24.R;

import app.champions.FirebaseSetup;
import drareno.SecondaryFirebase;
import com.google.firebase.FirebaseApp;
import app.game.BaseAdActivity;
import com.google.android.gms.games.GamesSignInClient;
import com.google.android.gms.games.AuthenticationResult;
import app.games.Games;
import com.google.android.gms.games.Player;
import com.google.android.gms.games.PlayersClient;
import app.invite.FirebaseHelper;
import app.market.MarketActions;
import app.dialog.Toaster;

public abstract class GamesSignInActivity extends BaseAdActivity {
    /**
     * Set only by setCurrentPlayer. It stays null until a Games player has been fetched
     * successfully in this activity instance, and isSignedIn reads nothing else.
     */
    private Player currentPlayer = null;

    /**
     * Builds but does not show a message dialog whose single OK button just closes it; callers
     * call show() themselves, as showConnectError does.
     */
    public static Dialog createErrorDialog(Activity activity, String message) {
        return new AlertDialog.Builder(activity)
                .setMessage(message)
                .setNeutralButton(android.R.string.ok, null)
                .create();
    }

    /**
     * A null app does nothing. Passing true forces a fresh ID token even when the cached one
     * is still valid. The result is only logged.
     */
    public static void refreshIdTokenIfLogged(FirebaseApp firebaseApp) {
        if(firebaseApp==null)
            return;
        FirebaseAuth auth = FirebaseAuth.getInstance(firebaseApp);
        if(auth.getCurrentUser()!=null) {
            Log.i("smok","signIn: refreshIdTokenForFirestoreIfLogged");
            auth.getCurrentUser().getIdToken(true).addOnCompleteListener(new OnCompleteListener<GetTokenResult>() {
                @Override
                public void onComplete(Task<GetTokenResult> task) {
                    Log.i("smok","signIn: refreshIdTokenForFirestoreIfLogged ok");

                }
            });
        }
    }

    /**
     * Returns a listener that turns a failed Task into an error dialog prefixed with message;
     * showStatusError decides whether any dialog appears at all.
     */
    public OnFailureListener createFailureListener(String message) {
        return new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                showStatusError(e, message);
            }
        };
    }

    public interface PlayerCallback {
        void onPlayerResult(Player player);
    }

    public interface SignInCallback {
        void onSignInResult(boolean signedIn);
    }

    /**
     * Uses the FirebaseAuth of the app behind FirebaseSetup's Firestore, so sign-in state is
     * tracked per Firebase app. The Secondary, Default and External variants differ only in which
     * FirebaseApp they pass.
     */
    public void getPlayerWithLocalAuth(PlayerCallback callback) {
        FirebaseAuth auth = FirebaseAuth.getInstance(FirebaseSetup.getFirestoreFor(this).getApp());
        getPlayerWithAuth(callback,auth);
    }

    public void getPlayerWithSecondaryAuth(PlayerCallback callback) {
        FirebaseAuth auth = FirebaseAuth.getInstance(SecondaryFirebase.getSecondaryFirestore(this).getApp());
        getPlayerWithAuth(callback,auth);
    }

    public void getPlayerWithDefaultAuth(PlayerCallback callback) {
        FirebaseAuth auth = FirebaseAuth.getInstance();
        getPlayerWithAuth(callback,auth);
    }

    /**
     * Resolves the callback once on each path. It gets the cached player when this auth already
     * has a user and null when there is no network; otherwise it is answered asynchronously after
     * the Games player lookup in onCurrentPlayerResult.
     */
    public void getPlayerWithAuth(PlayerCallback callback, FirebaseAuth auth) {
        Log.i("smok", "signIn: getFirebaseMainPlayer");
        if(auth.getCurrentUser()!=null) {
            Log.i("smok", "signIn: auth.getCurrentUser() != null ");
            // No Games lookup happens here, so if no player was stored earlier in this activity
            // the callback receives null even though Firebase has a user.
            callback.onPlayerResult(currentPlayer);
            return;
        }
        if(MarketActions.isNetworkAvailable(this)){
            GamesSignInClient authClient = Games.getAuthClient(this);
            Games.getPlayerClient(this).getCurrentPlayer().addOnCompleteListener(task -> onCurrentPlayerResult(auth,callback,authClient, task));
            return;
        }
        Log.i("smok", "signIn: no network");
        callback.onPlayerResult(null);
    }

    public void getPlayerWithExternalAuth(PlayerCallback callback) {
        FirebaseAuth auth = FirebaseAuth.getInstance(FirebaseHelper.getFirestore(this).getApp());
        getPlayerWithAuth(callback,auth);
    }


    /**
     * Convenience accessor; the sign-in paths in this class call Games.getPlayerClient directly
     * instead.
     */
    public PlayersClient getGamesClient() {
        return Games.getPlayerClient(this);
    }
    /**
     * Runs when the player lookup completes. The Firebase user is read again at completion time,
     * and if one exists by then the player is returned directly. Otherwise a server auth code is
     * requested, and the forwarder reports the player on Firebase success or null on failure.
     */
    private void onCurrentPlayerResult(FirebaseAuth firebaseAuth, PlayerCallback outerCallback, GamesSignInClient authClient, Task<Player> task) {
        if (task.isSuccessful()) {
            Log.i("smok","signIn: getCurrentPlayer task ok");
            Player player = task.getResult();
            // The player is stored before the Firebase step, so isSignedIn turns true even if the
            // later Firebase sign-in fails and the callback gets null.
            setCurrentPlayer(player);
            FirebaseUser user = firebaseAuth.getCurrentUser();
            if(user == null) {
                Log.i("smok", "signIn: authenticateToFirestoreDatabases");
                authenticateWithServer(authClient,firebaseAuth,
                        new SignInResultForwarder(this, outerCallback, player));

            }
            else {
                outerCallback.onPlayerResult(player);
            }
        } else {
            Log.i("smok","signIn: getCurrentPlayer task failed");
            outerCallback.onPlayerResult(null);
        }
    }

    /**
     * Precondition: player is non-null, since its ID is logged right away. Besides the field, the
     * player is handed to the app's data component database as the user.
     */
    private void setCurrentPlayer(Player player) {
        currentPlayer = player;
        Log.i("smok", "PlayerId: " + currentPlayer.getPlayerId());
        app.getDataComponent().getDatabase().setUser(currentPlayer);
    }

    /**
     * Asks Play Games for a one-time server auth code tied to the given server client ID;
     * completion goes to onServerAuthResult.
     */
    private void authenticateWithServer(GamesSignInClient authClient,FirebaseAuth firebaseAuth, SignInCallback outerCallback) {
        Task<String> startOauthTask = authClient.requestServerSideAccess("YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com", false);
        startOauthTask.addOnCompleteListener(task -> onServerAuthResult(firebaseAuth,outerCallback, task));
    }

    /**
     * Success passes the auth code on to the Firebase credential exchange. Failure ends the chain
     * with false, which the forwarder turns into a null player.
     */
    private void onServerAuthResult(FirebaseAuth firebaseAuth, SignInCallback outerCallback, Task<String> task) {
        if (task.isSuccessful()) {
            String ser = task.getResult();
            Log.i("smok","signIn: oauth ok");
            signInWithCredential(ser, firebaseAuth, outerCallback);
        } else {
            Log.i("smok","signIn: oauth failed");
            outerCallback.onSignInResult(false);
        }
    }

    /**
     * Completion of the silent route started by startSignIn; a failed lookup leaves currentPlayer
     * unchanged and reports nothing.
     */
    private void onPlayerReceived(Task<Player> task) {
        if(task.isSuccessful()){
            Log.i("smok","player received");
            Player player = task.getResult();
            setCurrentPlayer(player);
            return;
        }
    }

    /**
     * Reflects only whether a Games player is stored, not whether any FirebaseAuth has a user.
     */
    public boolean isSignedIn() {
        return currentPlayer!=null;
    }


    /**
     * Interactive Games sign-in, used by the sign-in dialog's Connect button. Only a successful,
     * authenticated result goes on to fetch and store the player, and anything else shows the
     * connect-error dialog. No callback is offered, so callers learn the outcome only through
     * isSignedIn.
     */
    public void signIn2() {
        final GamesSignInClient authClient = Games.getAuthClient(this);
        authClient.signIn().addOnCompleteListener(new OnCompleteListener<AuthenticationResult>() {
            @Override
            public void onComplete(Task<AuthenticationResult> task) {
                if(task.isSuccessful() && task.getResult().isAuthenticated()) {
                    Games.getPlayerClient(GamesSignInActivity.this).getCurrentPlayer().addOnCompleteListener(task2->this.forwardPlayer(task2));
                }
                else {
                    showConnectError();
                }
            }
            // A failed player lookup after successful authentication shows no dialog and leaves
            // currentPlayer at its old value.
            private void forwardPlayer(Task<Player> task2) {
                Log.i("smok","signIn: signInToGoogleGames Authenticed");
                if(task2.isSuccessful()){
                    Log.i("smok","signInToGoogleGames ok");
                    setCurrentPlayer(task2.getResult());
                }
            }
        });
    }

    /**
     * Pairs with allowScreenOff, which onStop calls, so the flag is cleared whenever the activity
     * stops.
     */
    public void keepScreenOn() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
    public void allowScreenOff() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
    /**
     * Does nothing when no player is stored. It takes the raw leaderboard ID string, unlike
     * showLeaderboard, which takes a string resource ID.
     */
    public void submitScore2(String leaderboard_id, long score) {
        if(isSignedIn()) {
            try {
                    Games.getLeaderboardClient(this).submitScore(leaderboard_id,score);
            }catch (Exception e) {
            }
        }
    }

    /**
     * When signed in, resolves the resource ID to a leaderboard ID, fetches the leaderboard intent
     * and launches it. A throw while starting the lookup or while launching shows the same toast.
     * When not signed in, it offers the sign-in dialog instead.
     */
    public void showLeaderboard(int leaderboardID) {
        if(isSignedIn()) {
            try {
                String leaderboardId = getString(leaderboardID);
                // Registering with this activity scopes the listener to it, so a result arriving
                // after the activity stops is dropped.
                Games.getLeaderboardClient(this).getLeaderboardIntent(leaderboardId).addOnSuccessListener(this, new OnSuccessListener<Intent>() {
                    @Override
                    public void onSuccess(Intent intent) {
                        try {
                            startActivityForResult(intent, 9004);
                        } catch (Exception e){
                            Toaster.fromText(GamesSignInActivity.this, "Can't show leaderboard. Problem with Google Games. Try later.", 0).show();
                        }
                    }
                });
            }catch (Exception e) {
                Toaster.fromText(this, "Can't show leaderboard. Problem with Google Games. Try later.", 0).show();

            }
        }
        else {
            showSignInDialog();
        }

    }

    /**
     * Shows a dialog only for an ApiException with a nonzero status code; any other exception
     * returns silently. Code 26506 and INTERNAL_ERROR have their own strings, and every other code
     * shows its CommonStatusCodes name. For example, an ApiException with INTERNAL_ERROR yields
     * the internal_error text beneath the status_exception_error line built from message, the code
     * and the exception.
     */
    private void showStatusError(Exception e, String message) {
        int googleApiCode = 0;
        if(e instanceof ApiException)
            googleApiCode = ((ApiException)e).getStatusCode();
        String googleApiMessage = null;
        if(googleApiCode!=0) {
            switch (googleApiCode) {
                case 26506: {
                    googleApiMessage = getString(R.string.network_error_operation_failed);
                    break;
                }
                case CommonStatusCodes.INTERNAL_ERROR: {
                    googleApiMessage = getString(R.string.internal_error);
                    break;
                }
                default: {
                    // Unknown codes show the status name from CommonStatusCodes.
                    googleApiMessage = getString(R.string.unexpected_status, CommonStatusCodes.getStatusCodeString(googleApiCode));
                }
            }
        }

        if (googleApiMessage == null) {
            return;
        }

        String errorString = getString(R.string.status_exception_error, message, googleApiCode, e);

        // Skipping the dialog while finishing avoids attaching a window to an activity that is
        // going away.
        if (!isFinishing()) {
            new AlertDialog.Builder(this)
            .setTitle("Error")
            .setMessage(errorString + "\n" + googleApiMessage)
            .setNeutralButton(android.R.string.ok, null)
            .show();
        }
    }


    public void showConnectError() {
        if(!isFinishing())
             createErrorDialog(this,"Can't connect to Google Play Games (our game uses this app for Leaderboards and Multiplayer features).\n" +
                     "Try again later. If problem persists check if your 'Google Play Games' app is up to date or clear the cache of the 'Google Play Games' app.").show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStop() {
        allowScreenOff();
        super.onStop();
    }
    /**
     * Shows the sign-in prompt with the default sign_in message.
     */
    public AlertDialog showSignInDialog() {
        return createSignInDialog(R.string.sign_in);
    }
    /**
     * Shows the dialog before returning it. Connect starts the interactive signIn2 route, and
     * Cancel only closes the dialog.
     */
    public AlertDialog createSignInDialog(int messageResID) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.sign_in_title)
                .setMessage(messageResID)
                .setPositiveButton(R.string.connect, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface di, int i) {
                        signIn2();
                    }
                })
                .setNegativeButton(R.string.cancel, null);
        AlertDialog dialog = builder.create();
        dialog.show();
        return dialog; // call dialog.dismiss() to remove dialog
    }

    /**
     * Silent-route check: an authenticated result fetches and stores the player through
     * onPlayerReceived. A failure is only logged, with no dialog, unlike signIn2.
     */
    private void onGoogleGamesAuthenticated(Task<AuthenticationResult> task) {
        boolean authenticated = task.isSuccessful() && task.getResult().isAuthenticated();
        if(authenticated){
            Log.i("smok","signIn: signInToGoogleGames Authenticed");
            final PlayersClient player = Games.getPlayerClient(this);
            Task<Player> task2 = player.getCurrentPlayer();
            task2.addOnCompleteListener(task1 -> onPlayerReceived(task1));
        } else {
            Log.e("smok", "signIn: signInToGoogleGames signin Error: " + task.getException());
        }
    }

    /**
     * Starts the silent route by asking whether Play Games already considers the user
     * authenticated, without showing sign-in UI.
     */
    public void startSignIn() {
        GamesSignInClient authClient = Games.getAuthClient(this);
        Log.i("smok","signIn: signInToGoogleGames ");

        Task<AuthenticationResult> task = authClient.isAuthenticated();
        task.addOnCompleteListener(task1 -> onGoogleGamesAuthenticated(task1));
    }

    /**
     * Exchanges the server auth code for a Play Games credential on the given FirebaseAuth and
     * reports true or false. The listener is bound to this activity, so if the activity stops
     * first the listener is removed and the callback is not called.
     */
    private void signInWithCredential(String serverAuthCode, FirebaseAuth firebaseAuth, SignInCallback callback) {
        firebaseAuth.signInWithCredential(PlayGamesAuthProvider.getCredential(serverAuthCode))
                .addOnCompleteListener(this, new OnCompleteListener<AuthResult>() {
                    @Override
                    public void onComplete(Task<AuthResult> task) {
                        boolean signInOk = true;
                        if (task.isSuccessful()) {
                            Log.i("smok", "signin: signInWithCredential success");
                        } else {
                            signInOk = false;
                            Log.w("smok", "signin: signInWithCredential failure", task.getException());
                        }
                        callback.onSignInResult(signInOk);
                    }
                });
    }
}
