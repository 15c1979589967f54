/*
 * Base activity that owns one banner, one interstitial and one rewarded ad from the Google Mobile
 * Ads SDK. loadBanner puts the banner in the top or bottom container chosen by AppPrefs, and it
 * also starts the rewarded and interstitial loads. Each full-screen ad is held in a field that is
 * cleared once used, and its callbacks start the next load. A failed load only sets a flag, so the
 * next show or try call retries. Interstitials are rate-limited through lastAdTime. Banner clicks
 * and impressions go to analytics under the current screen's name.
 */
package app.game;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import app.util.ResourceHelper;

import com.solvenix.smoqgames24.app.OpenPackApplication;
import com.smoqgames.belvelin24.R;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public abstract class BaseAdActivity extends AppCompatActivity {
    private AdView bannerAd;
    private InterstitialAd interstitialAd;
    private RewardedAd rewardedAd;

    /**
     * Starts at construction time, so showInterstitialIfDue declines for the first 330 seconds of
     * the activity. It is reset when an interstitial is shown and again when one is dismissed.
     */
    private long lastAdTime = System.currentTimeMillis();
    /**
     * Set by a failed interstitial load. showInterstitial clears it and retries once, so failures
     * are retried on demand rather than in a loop.
     */
    private boolean interstitialFailed = false;
    private boolean rewardFailed = false;
    protected ResourceHelper analytics;
    protected OpenPackApplication app;

    private void loadInterstitial(AdRequest adRequest) {

        // Shared by the ad this load produces. Dismissal and failure to show both trigger a fresh
        // load, which keeps an ad coming for the next showInterstitial.
        final FullScreenContentCallback fullScreenContentCallback =
                new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Called when fullscreen content is dismissed.
                        lastAdTime = System.currentTimeMillis();
                        Log.d("smokAd", "The ad was dismissed.");
                        AdRequest ag = new AdRequest.Builder().build();
                        loadInterstitial(ag);
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // Called when fullscreen content failed to show.
                        Log.d("smokAd", "The ad failed to show.");
                        interstitialAd = null;
                        loadInterstitial(new AdRequest.Builder().build());
                    }

                    @Override
                    public void onAdImpression() {
                        // Called when an impression is recorded for an ad.
                        Log.d("smokAd", "Ad recorded an impression.");
                    }

                    // Clearing the field here makes showInterstitial return false until the load
                    // started on dismissal completes, so one ad is never shown twice.
                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Called when ad is shown.
                        interstitialAd = null;
                        Log.d("smokAd", "The ad was shown.");
                    }
                };

        InterstitialAd.load(this,getString(R.string.interstitial_ads_id), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitial) {
                        interstitialAd = interstitial;
                        Log.i("smokAd", "onAdLoaded");
                        interstitialAd.setFullScreenContentCallback(fullScreenContentCallback);
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.i("smokAd", "Ads failed to load" + loadAdError.getMessage());
                        // No retry happens here; the flag makes the next showInterstitial start a
                        // new load.
                        interstitialFailed = true;
                        interstitialAd = null;
                    }
                });
    }

    /**
     * Converts the window width from pixels to density-independent units for the adaptive banner.
     * For example, 1080 px at density 2.75 gives 392, because the int cast truncates 392.7.
     */
    private AdSize adSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Builds the screen part of analytics event names. With no current fragment, a banner click is
     * logged as aaa_Mainbanner.
     */
    private static String currentScreenName(MainActivity mainActivity) {
        Fragment currentFragment = mainActivity.getCurrentFragment();
        String screenName;
        if (currentFragment != null) {
            screenName = currentFragment.getClass().getSimpleName();
        } else {
            screenName = "Main";
        }
        return screenName;
    }

    /**
     * Reports whether a rewarded ad is loaded right now, without showing it. After a failed load
     * it also starts a new load, whose result only a later call can see.
     */
    public boolean tryShowReward() {
        if (rewardFailed) {
            Log.i("smokAd", "Reward failed - trying load");
            rewardFailed = false;
            loadRewarded();
        }
        return rewardedAd != null;
    }


    /**
     * Must run after the content view is set, since it looks up both containers. The unused
     * container is hidden, and the chosen one is sized to the adaptive banner height before the ad
     * arrives.
     */
    protected void loadBanner() {
        final AdRequest adRequest = new AdRequest.Builder().build();

        final FrameLayout adContainerView;
        FrameLayout adContainerViewDown;
        // A stored true direction puts the banner in the upper container; false, or never set,
        // puts it in the lower one.
        if (AppPrefs.isDirectionSet(this)) {
            adContainerView = (FrameLayout) findViewById(R.id.ad_view_container_up);
            adContainerViewDown = (FrameLayout) findViewById(R.id.ad_view_container_down);
        } else {
            adContainerView = (FrameLayout) findViewById(R.id.ad_view_container_down);
            adContainerViewDown = (FrameLayout) findViewById(R.id.ad_view_container_up);
        }

        adContainerViewDown.setVisibility(View.GONE);

        AdSize adSize = adSize();
        adContainerView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, adSize.getHeightInPixels(this)));

        // Initiate a generic request to load it with an ad.
        bannerAd = new AdView(this);
        bannerAd.setAdUnitId(getString(R.string.main_ad_unit_id));
        adContainerView.addView(bannerAd);
        bannerAd.setAdSize(adSize);
        bannerAd.loadAd(adRequest);

        bannerAd.setAdListener(new AdListener() {
            @Override
            public void onAdClicked() {
                // Code to be executed when the user clicks on an ad.
                super.onAdClicked();
                // The cast assumes this activity is a MainActivity. Any exception here, including
                // a failed cast, is reported to Crashlytics instead of escaping the listener.
                try {
                    MainActivity mainActivity = ((MainActivity)BaseAdActivity.this);
                    String screenName = currentScreenName(mainActivity);
                    Bundle params = new Bundle();
                    mainActivity.analytics2.logEvent("aaa_" + screenName + "banner", params);
                } catch (Exception e) {
                    com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(e);
                }
            }


            @Override
            public void onAdImpression() {
                // Code to be executed when an impression is recorded
                // for an ad.
                super.onAdImpression();
                try {
                    MainActivity mainActivity = ((MainActivity)BaseAdActivity.this);
                    String screenName = currentScreenName(mainActivity);
                    Bundle params = new Bundle();
                    mainActivity.analytics2.logEvent("aaa_" + screenName + "bannerImpr", params);
                } catch (Exception e) {
                    com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(e);
                }
            }

        });

        // Within this class these are the first full-screen loads. Later loads come only from the
        // ad callbacks and the failure retries.
        loadRewarded();
        loadInterstitial(adRequest);
    }

    /**
     * Returns true as soon as show is called, not when the ad closes. When nothing is loaded it
     * retries only if the last load failed; otherwise the pending load is left to finish.
     */
    public boolean showInterstitial() {
        if (interstitialAd != null) {
            lastAdTime = System.currentTimeMillis();
            interstitialAd.show(this);
            return true;
        } else {
            if (interstitialFailed) {
                interstitialFailed = false;
                AdRequest adRequest = new AdRequest.Builder().build();
                loadInterstitial(adRequest);
            }
            Log.i("smokAd", "Ad not ready");
            return false;
        }
    }

    public boolean showInterstitialIfDue() {
        long seconds = (System.currentTimeMillis() - lastAdTime)/1000;
        Log.i("smokAd", "Seconds elapsed: " + seconds);

        // Skips while 0 to 330 whole seconds have passed since the last ad: 200 skips and 331
        // tries to show. A negative gap, from the clock moving back, also tries to show.
        if (seconds >= 0 && seconds <= 330) {
            Log.i("smokAd", "Skipping ads (to often)");
            return false;
        } else {
            return showInterstitial();
        }
    }


    /**
     * onRewarded runs only from the earned-reward listener, so closing the ad early does not run
     * it. With no ad loaded, the user gets a toast and nothing is called back.
     */
    public void showRewardAd(Runnable onRewarded) {
        if (rewardedAd != null) {
            rewardedAd.show(this, new OnUserEarnedRewardListener() {
                @Override
                public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                    if (onRewarded != null) {
                        onRewarded.run();
                    }
                }
            });
        } else {
            if (rewardFailed) {
                Log.i("smokAd", "Reward failed - trying load");
                rewardFailed = false;
                loadRewarded();
            } else {
                Log.i("smokAd", "Reward not ready (loading?)");
            }
            Toast.makeText(getApplicationContext(), R.string.ads_not_ready, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        analytics = new ResourceHelper(this);
        // The cast requires the application object to be an OpenPackApplication.
        app = (OpenPackApplication) getApplicationContext();
    }

    /**
     * Called when leaving the activity
     */
    @Override
    public void onPause() {
        // bannerAd stays null until loadBanner runs, so these lifecycle calls do nothing before
        // then.
        if (bannerAd != null) {
            bannerAd.pause();
        }
        super.onPause();
    }

    /**
     * Called before the activity is destroyed
     */
    @Override
    protected void onDestroy() {
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (bannerAd != null) {
            bannerAd.resume();
        }
    }

    public void loadRewarded() {
        // Unlike the interstitial field, the rewarded field stays set while the ad is on screen.
        // It is cleared only on dismissal or failure to show, and each of those starts a new load.
        FullScreenContentCallback callback = new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                rewardedAd = null;
                loadRewarded();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                rewardedAd = null;
                loadRewarded();
            }

            @Override
            public void onAdShowedFullScreenContent() {
            }

        };

        RewardedAd.load(this, getString(R.string.reward_video_ad_unit_id),
                new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull RewardedAd reward) {
                        rewardedAd = reward;
                        rewardedAd.setFullScreenContentCallback(callback);
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        Log.i("smokAd", "Reward Ads failed to load" + loadAdError.getMessage());
                        // As with the interstitial, a failed load is retried only when
                        // tryShowReward or showRewardAd next sees the flag.
                        rewardFailed = true;
                        rewardedAd = null;
                    }

                });
    }
    protected AdView getBannerAd() {
        return bannerAd;
    }

}
