/*
 * Splash screen that prepares the app before opening Main2Activity. onCreate sets up ads and
 * refreshes the sign-in token. After the first layout pass it starts StartupTask on a background
 * thread. The task selects the pro player card, counts this start and applies the saved language.
 * It then either opens the main screen at once or waits for VersionChecker. A failed check shows a
 * retry dialog that reuses the same callback, and a successful one sets the first-launch flag from
 * its result before opening the main screen.
 */
package com.solvenix.smoqgames24.app;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;

import app.bonus.ProPlayerData;
import app.cards.Card;
import app.game.GameSession;
import app.market.VersionChecker;
import app.signin.GamesSignInActivity;
import app.util.ResourceHelper;

import com.solvenix.smoqgames24.proPlayer.ProPlayerCard;
import com.solvenix.smoqgames24.proPlayer.ProPlayerSetup;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.smoqgames.belvelin24.R;

import java.util.Arrays;

public class SplashActivity extends Activity {

    private ViewGroup rootView;
    private GameSession appComponent;
    /**
     * Kept in a field so the retry button can pass the same callback to
     * VersionChecker.checkVersion again.
     */
    private VersionChecker.VersionCallback helloCallback;

    /**
     * finish takes the splash off the back stack, so Back from the main screen does not return
     * here.
     */
    private void openMainActivity() {
        Intent intent = new Intent(this, Main2Activity.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView adds content.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_splash);

        // Devices listed here receive test ads from the Mobile Ads SDK; the configuration is set
        // before initialize is called.
        RequestConfiguration configuration =
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(Arrays.asList("6C786DC40F996F3BB6A44CC728597D25", "1E3FF4792C571732FF24A74679FAEDB1",
                                "C3E056D958BA6C9D0D1045E31B47A4FB", "60C080103A5B2D9C68C2C61A771E3EB5", "003668F8DA01C016480DA4BCB3473BCF", "2601ADF2D872D76767453B11CE6ED311", "2D0A9DF4354D67C2E4DE4E5CF8B6C367", "EAAFC9C90B098FE2570C027616E4060D"))
                        .build();
        MobileAds.setRequestConfiguration(configuration);
        // The completion listener is empty, so startup does not wait for ads to finish
        // initializing.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });

        Log.i("smok", "refreshIdTokenForFirestoreIfLogged splash start");
        GamesSignInActivity.refreshIdTokenIfLogged(FirebaseApp.getInstance());
        Log.i("smok", "refreshIdTokenForFirestoreIfLogged splash end");

        rootView = findViewById(R.id.main);
        // StartupTask starts after rootView's first layout pass; the listener removes itself first
        // so later layouts do not start the task again.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                ResourceHelper.removeGlobalLayoutListener(rootView, this);
                new StartupTask().execute();
            }
        });
    }

    private class StartupTask extends AsyncTask<Void, Void, Boolean> {

        @Override
        protected Boolean doInBackground(Void... params) {
            // Runs on a background thread; appComponent is stored in the field so the version
            // callback can read the database later.
            final OpenPackApplication app = (OpenPackApplication) getApplicationContext();
            appComponent = app.getDataComponent();

            ProPlayerData achievements = appComponent.getAchievements().getProStore();
            // The pro player card is built and selected only when its country number resolves to a
            // nation; any exception here is recorded to Crashlytics and startup goes on.
            if (achievements.hasProPlayer()) {
                try {
                    ProPlayerCard playerCard = achievements.getPlayerCard();
                    if (appComponent.getNations().getByNumber(playerCard.countryId) != null) {
                        ProPlayerSetup.renderPortrait(SplashActivity.this, rootView, playerCard);
                        Card proPlayerCard = playerCard.createCard(SplashActivity.this, appComponent.getClubs(), appComponent.getLeagues());
                        appComponent.getGameEngine().setSelectedCard(proPlayerCard);
                    }
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }

            // The count is incremented before it is read below, so this start is included in both
            // comparisons.
            appComponent.getDatabase().incrementStartCount();

            String savedLang = appComponent.getDatabase().getLanguage();
            if (savedLang != null) {
                ResourceHelper.setLocale(SplashActivity.this, savedLang);
            }

            // After more than 10 starts the version check is skipped and the first-launch flag is
            // set to true.
            if (appComponent.getDatabase().getStartCount() > 10) {
                app.setFirstLaunch(true);
                openMainActivity();
            } else {
                Log.i("smok", "Checking hello");
                helloCallback = new VersionChecker.VersionCallback() {
                    @Override
                    public void onResult(Boolean result) {
                        String message;
                        // A null result means the check got no answer. A non-cancelable dialog is
                        // posted to the UI thread, and Try again repeats the check with the same
                        // callback, so the splash stays until a non-null result arrives.
                        if (result == null) {
                            message = "brak sieci";
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Skips the dialog if the activity is already finishing.
                                    if (!isFinishing()) {
                                        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(SplashActivity.this);
                                        alertBuilder.setIcon(R.drawable.ic_error);
                                        alertBuilder.setTitle(R.string.error).setMessage("Check internet connection and try again").setCancelable(false)
                                                .setPositiveButton("Try again", new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        VersionChecker.checkVersion(SplashActivity.this, helloCallback);
                                                    }
                                                });
                                        AlertDialog dialog = alertBuilder.create();
                                        dialog.show();
                                    }
                                }
                            });
                        } else {
                            if (appComponent.getDatabase().getStartCount() > 15) {
                                app.setFirstLaunch(true);
                            } else {
                                // Otherwise the first-launch flag takes the check's result and the
                                // main screen opens.
                                app.setFirstLaunch(result);
                            }
                            message = "Result pic:" + result;
                            openMainActivity();
                        }
                        Log.i("smok", message);
                    }
                };
                // Starts the check; the main screen is opened from the callback, not from this
                // task.
                VersionChecker.checkVersion(SplashActivity.this, helloCallback);
            }
            return true;
        }

        /**
         * Nothing is done after the task; navigation happens in doInBackground or in the version
         * callback.
         */
        @Override
        protected void onPostExecute(Boolean result) {
        }
    }
}
