/*
 * Hosts the game's single main screen: it wires the layout, two bottom sheets and an achievement
 * popup, binds a background music service, builds the feature managers and a NavigationStack that
 * every screen change goes through, and keeps the coin label in step with the coin store. onCreate
 * must run first, since it sets appComponent, progress, the sheets and the navigator that most
 * other methods use without null checks. Screens are pushed, replaced or popped through the
 * navigator. Coins are recorded as claims in the achievements store and read back as their total.
 * Update checks run at creation and again on resume once two hours have passed.
 */
package app.game;

import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.solvenix.smoqgames24.achievements.AchievementType;
import com.solvenix.smoqgames24.app.OpenPackApplication;
import com.solvenix.smoqgames24.music.BackgroundSoundService;
import com.solvenix.smoqgames24.proPlayer.ProPlayerEditorPresenter;
import com.solvenix.smoqgames24.proPlayer.SearchOpponentPresenter;
import com.solvenix.smoqgames24.simulationmatch.FriendlyInvitationService;
import com.solvenix.smoqgames24.updatechecker.AdditionalMessage;
import com.solvenix.smoqgames24.updatechecker.UpdateCheckerService;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.smoqgames.belvelin24.R;

import app.cache.AdditionalMessageStore;
import app.selbetra.FilterCriteria;
import app.selbetra.MyCardsFragment;
import app.cases.CaseStore;
import app.champions.ChampionsMatchController;
import app.champions.FirebaseSetup;
import app.draft.TournamentStartFragment;
import app.invite.DraftMatchMode;
import app.invite.FirebaseHelper;
import app.invite.FriendlyMatchMode;
import app.menu.BottomMenuFragment;
import app.menu.OfflineMenuFragment;
import app.menu.OnlineMenuFragment;
import app.menu.PacksAndCardsMenuFragment;
import app.navigation.NavigationPresenter;
import app.navigation.NavigationStack;
import app.pack.PackType2;
import app.pack.SquadManager;
import app.belvelin.PackSession;
import app.screenshot.ScreenshotSharer;
import app.signin.GamesSignInActivity;
import app.tournament.TournamentFragment;
import app.tournament.TournamentListFragment;
import app.tournament.TournamentService;
import app.tournament.TrophiesFragment;
import app.trade.TradeFragment;
import app.trade.TradeManager;
import app.util.ResourceHelper;
import app.dialog.Dialog2;
import app.dialog.DialogViews;
import drareno.DraftManager;
import drareno.DraftMatchController;
import drareno.OpponentSearchFragment;
import drareno.SecondaryFirebase;
import app.reward.CoinReward;
import app.reward.Reward;
import starter.StarterPackOpener;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.List;
import java.util.Random;

public class MainActivity extends GamesSignInActivity {

    /**
     * Created at field initialisation with this activity. onStop uses it to clear tournaments each
     * time the screen stops.
     */
    public TournamentService lifecycleHelper = new TournamentService(this);
    /**
     * A SecureRandom stored behind the Random type and shared through a public field.
     */
    public Random random = new SecureRandom();
    public DraftManager sessionManager;
    public ChampionsMatchController purchaseManager;
    /**
     * Both invitation services are built in onCreate from this activity. This one is given a
     * DraftMatchMode and simulationMatchSecond a FriendlyMatchMode.
     */
    public FriendlyInvitationService simulationMatchFirst;
    public FriendlyInvitationService simulationMatchSecond;
    public TradeManager profileManager;
    public PackSession shopManager;
    public FirebaseAnalytics analytics2;
    public BottomMenuFragment menuFragment;
    /**
     * Set from appComponent.getDatabase() in onCreate; stays null until then, which is why
     * updateCoinsLabel and onResume check it.
     */
    private PlayerPrefs progress;
    private GameSession appComponent;
    private TextView toastText;
    private TextView coinsText;
    private ViewGroup mainView;
    private ViewGroup updateNotification;
    private ViewGroup dialogContainer;
    private ConstraintLayout toastBottomSheet;
    private BottomSheetBehavior toastSheetBehavior;
    private ConstraintLayout customBottomSheet;
    private BottomSheetBehavior customSheetBehavior;
    /**
     * Holds the handler returned by the most recent showToast, so onBackPressed can cancel its
     * pending callbacks; null until the first toast.
     */
    private Handler handler;

    /**
     * Eight FilterCriteria objects live as long as the activity and are handed out by the getters
     * below, so a filter set on one screen is still there when a screen asks for it again.
     */
    private FilterCriteria queueA = new FilterCriteria();
    private FilterCriteria queueB = new FilterCriteria();
    private FilterCriteria queueN = new FilterCriteria();
    private FilterCriteria queueO = new FilterCriteria();
    private FilterCriteria queueP = new FilterCriteria();
    private FilterCriteria queueQ = new FilterCriteria();
    private FilterCriteria queueR = new FilterCriteria();
    private FilterCriteria queueS = new FilterCriteria();
    private BackgroundSoundService soundService;
    private NavigationStack navigator;
    /**
     * soundService is filled in asynchronously when the bind made in startSoundService completes,
     * and cleared on disconnect, so every caller must check it for null.
     */
    private ServiceConnection soundConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName cn, IBinder binder) {
            soundService = ((BackgroundSoundService.LocalBinder) binder).getService();
        }

        @Override
        public void onServiceDisconnected(ComponentName cn) {
            soundService = null;
        }
    };
    /**
     * Registered during field initialisation, before the activity starts, as
     * registerForActivityResult requires; the grant result is passed to ignoreResult.
     */
    private final ActivityResultLauncher<String> permissionLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestPermission(), granted -> ignoreResult(granted));

    private AchievementPopup toastManager;

    /**
     * Returns the first signing certificate of the "com.smoqgames.belvelin24" package, hashed with
     * the named MessageDigest algorithm, as colon-separated lowercase hex pairs. It returns null
     * when the package is missing, the algorithm is unknown, any other exception is thrown, or no
     * signature is listed.
     */
    public static String computeSignatureDigest(Context context, String signatureDigestAlgorithm) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo("com.smoqgames.belvelin24", PackageManager.GET_SIGNATURES);
            Signature[] signatures = packageInfo.signatures;

            if (signatures.length > 0) {
                Signature signature = signatures[0];
                MessageDigest messageDigest = MessageDigest.getInstance(signatureDigestAlgorithm);
                byte[] signatureBytes = signature.toByteArray();
                messageDigest.update(signatureBytes);
                final byte[] digestBytes = messageDigest.digest();

                StringBuilder toRet = new StringBuilder();
                for (int i = 0; i < digestBytes.length; ++i) {
                    if (i != 0) toRet.append(":");
                    // Masking turns the signed byte into 0..255, e.g. byte -1 becomes 255 and
                    // prints as "ff" rather than a negative hex string.
                    int b = digestBytes[i] & 0xff;
                    String hex = Integer.toHexString(b);
                    // Pads one-digit values so every byte takes two characters, e.g. 10 gives "a"
                    // and is written as "0a".
                    if (hex.length() == 1) toRet.append("0");
                    toRet.append(hex);
                }
                return toRet.toString();
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("name not found", e.toString());
        } catch (NoSuchAlgorithmException e) {
            Log.e("no such an algorithm", e.toString());
        } catch (Exception e) {
            // A null signatures array would throw at signatures.length and end up here, so the
            // method returns null for that case too.
            Log.e("exception", e.toString());
        }
        return null;
    }

    /**
     * Uses the same steps as computeSignatureDigest: package lookup, first signature, digest,
     * colon-joined lowercase hex, and null on any failure or an empty signature list.
     * isTrustedSignature calls this one.
     */
    public static String computeSignatureDigestAlt(Context context, String signatureDigestAlgorithm) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo("com.smoqgames.belvelin24", PackageManager.GET_SIGNATURES);
            Signature[] signatures = packageInfo.signatures;

            if (signatures.length > 0) {
                Signature signature = signatures[0];
                MessageDigest messageDigest = MessageDigest.getInstance(signatureDigestAlgorithm);
                byte[] signatureBytes = signature.toByteArray();
                messageDigest.update(signatureBytes);
                final byte[] digestBytes = messageDigest.digest();

                StringBuilder toRet = new StringBuilder();
                for (int i = 0; i < digestBytes.length; ++i) {
                    if (i != 0) toRet.append(":");
                    int b = digestBytes[i] & 0xff;
                    String hex = Integer.toHexString(b);
                    if (hex.length() == 1) toRet.append("0");
                    toRet.append(hex);
                }
                return toRet.toString();
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("name not found", e.toString());
        } catch (NoSuchAlgorithmException e) {
            Log.e("no such an algorithm", e.toString());
        } catch (Exception e) {
            Log.e("exception", e.toString());
        }
        return null;
    }

    /**
     * Hashes the first signing certificate with SHA1 and checks it against four fixed
     * fingerprints; a null digest gives false. Together with isSplashActivity it decides in
     * onCreate whether loadBanner runs.
     */
    private boolean isTrustedSignature() {
        String signature = computeSignatureDigestAlt(this, "SHA1");
        if (signature == null) {
            return false;
        }

        // equalsIgnoreCase is needed because the digest is built in lowercase while two of the
        // listed fingerprints are written in uppercase.
        boolean trustedSignature = signature.equalsIgnoreCase("5F:DF:21:E9:87:6B:39:49:B7:25:1F:F9:A8:FA:9B:68:90:E2:C3:73")
                || signature.equalsIgnoreCase("FE:6A:E6:53:36:B4:9F:87:30:47:69:05:87:A7:53:39:45:A2:4C:42")
                || signature.equalsIgnoreCase("72:9a:42:43:ee:ad:92:cc:54:da:e0:af:aa:22:73:46:f0:ae:c0:7d")
                || signature.equalsIgnoreCase("d7:8a:7a:ec:e5:6b:6e:f6:34:21:49:f5:94:18:80:32:d3:38:2d:26");

        return trustedSignature;
    }

    private boolean isSplashActivity() {
        // True only when the package's launcher activity has exactly this class name; constant
        // first, so the comparison also copes with a null name.
        return "com.solvenix.smoqgames24.app.SplashActivity".equals(getLauncherActivityName());
    }

    private static void ignoreResult(Boolean granted) {
    }

    /**
     * Used as the dismiss listener of the startup photo toast: once the message is dismissed, the
     * store that supplied it is cleared.
     */
    private static void dismissMessage(AdditionalMessageStore messageStore, DialogInterface dialog) {
        messageStore.clear();
    }

    /**
     * Opens the store page for this app's own package name; used as the confirm action of the
     * update prompt.
     */
    private void rateApp() {
        AppNavigator.openStorePage(this.getPackageName(), this);
    }

    private static void noOp() {
    }

    /**
     * Pops one screen; showUpdatePrompt passes it as the third action when startUpdate is true.
     */
    private void refreshNavigatorOnce() {
        this.popFragment();
    }

    /**
     * Also pops one screen; this one is the after-close action of the Dialog2 branch of
     * showUpdatePrompt.
     */
    private void refreshMainMenu() {
        this.popFragment();
    }

    /**
     * Runs as the navigator's after-fade callback. Each sub-menu can be null when that part of the
     * bottom menu has not been created, so each is refreshed only when present.
     */
    private void refreshMenuFragments() {
        OfflineMenuFragment offlineMenu = this.menuFragment.getOfflineMenu();
        if (offlineMenu != null) {
            offlineMenu.showSeasonPlayers();
            offlineMenu.refreshOnSeasonChange();
        }
        PacksAndCardsMenuFragment packsMenu = this.menuFragment.getPacksAndCardsMenu();
        if (packsMenu != null) {
            packsMenu.refreshHeader();
        }
        OnlineMenuFragment onlineMenu = this.menuFragment.getOnlineMenu();
        if (onlineMenu != null) {
            onlineMenu.refresh();
        }
    }

    /**
     * Swaps whatever the custom bottom sheet showed for the new content, then passes the sheet
     * behaviour, a 2000 ms delay and onSheetHidden (possibly null) to
     * BottomSheetUtils.scheduleCollapseThen.
     */
    private void showDialogView(View content, Runnable onSheetHidden) {
        this.dialogContainer.removeAllViews();
        this.dialogContainer.addView(content);
        BottomSheetUtils.scheduleCollapseThen(this.customSheetBehavior, 2000, onSheetHidden);
    }

    /**
     * Does nothing until the service connection has delivered the service.
     */
    public void playMusic() {
        if (this.soundService != null) {
            this.soundService.resumeWithFade();
        }
    }

    /**
     * Reads the balance through getCoins and formats it. For example 725134567315 is above the
     * limit and shows "...", while 1500 is passed to ResourceHelper.formatCountLong.
     */
    public void updateCoinsLabel() {
        if (this.progress != null) {
            long coins = this.getCoins();
            // very large balances do not fit the label
            if (coins > 725134567314L) {
                this.coinsText.setText("...");
            } else {
                this.coinsText.setText(ResourceHelper.formatCountLong(coins));
            }
        }
    }

    public void stopMusic() {
        if (this.soundService != null) {
            this.soundService.pauseWithFade();
        }
    }

    public GameSession getAppComponent() {
        return this.appComponent;
    }

    public FilterCriteria getQueueQ() {
        return this.queueQ;
    }

    public FilterCriteria getQueueR() {
        return this.queueR;
    }

    public FilterCriteria getQueueP() {
        return this.queueP;
    }

    public FilterCriteria getQueueO() {
        return this.queueO;
    }

    /**
     * true selects queueB and false selects queueA.
     */
    public FilterCriteria getQueueByFlag(boolean imported) {
        return imported ? this.queueB : this.queueA;
    }

    public FilterCriteria getQueueN() {
        return this.queueN;
    }

    public FilterCriteria getQueueS() {
        return this.queueS;
    }

    /**
     * The balance is the total of all claims in the achievements Ksh store; addCoinsToWallet adds
     * to that same total.
     */
    public long getCoins() {
        return this.appComponent.getAchievements().getKshStore().getTotalClaimed();
    }

    public Fragment getCurrentFragment() {
        return this.navigator.getCurrentFragment();
    }

    public ViewGroup getDialogContent() {
        return this.findViewById(R.id.dialog_content);
    }

    public String getLauncherActivityName() {
        PackageManager pm = this.getPackageManager();
        Intent launcherIntent = pm.getLaunchIntentForPackage(this.getPackageName());
        List<ResolveInfo> resolveInfos = pm.queryIntentActivities(launcherIntent, 0);
        // Resolves the launch intent of this package and returns the first matching activity's
        // class name, or "" when the query gives a null list.
        return resolveInfos != null ? resolveInfos.get(0).activityInfo.name : "";
    }

    public ViewGroup getMainView() {
        return this.mainView;
    }

    public boolean shouldShowDraftPrompt() {
        return app.getFirstLaunch();
    }

    public PlayerPrefs getProgress() {
        return this.progress;
    }

    public void popFragment() {
        this.navigator.onBackPressed();
    }

    public void navigateTo(NavigationPresenter target) {
        this.navigator.pushPresenter(target);
    }

    /**
     * Opens the editor for the engine's pro player profile only when
     * SearchOpponentPresenter.cloudLoaded is set and the engine reports isCaptainless; in every
     * other case it opens the opponent search screen.
     */
    public void showProPlayer() {
        NavigationPresenter presenter;
        if (SearchOpponentPresenter.cloudLoaded && this.getAppComponent().getGameEngine().isCaptainless()) {
            presenter = new ProPlayerEditorPresenter(this, this.getAppComponent().getGameEngine().getProPlayerProfile());
        } else {
            presenter = new SearchOpponentPresenter(this);
        }
        this.navigateTo(presenter);
    }

    public boolean isTestUpdate() {
        // Test-update mode is on when the code "TESTUPD" is marked used in the Ccc store; the
        // result is handed to each UpdateCheckerService.
        return this.getAppComponent().getAchievements().getCccStore().isUsed("TESTUPD");
    }

    public void startSoundService() {
        // Starts the service so it can outlive the binding, then binds with flag 1
        // (Context.BIND_AUTO_CREATE). Any exception is swallowed and the activity runs without
        // music.
        try {
            Intent intent = new Intent(this, BackgroundSoundService.class);
            this.startService(intent);
            this.bindService(intent, this.soundConnection, 1);
        } catch (Exception e) {
        }
    }

    public void refreshOfflineMenu() {
        OfflineMenuFragment menu = this.menuFragment.getOfflineMenu();
        if (menu != null) {
            menu.setupPager();
        }
    }

    public void replaceScreen(NavigationPresenter target) {
        this.navigator.replaceTopPresenter(target);
    }

    /**
     * Credits 50000 coins with the SOCIAL_REWARD source, then shows a reward sheet for the same
     * amount with no callback when it hides.
     */
    public void awardSocialReward() {
        this.addCoinsWithReward(50000, RewardType.SOCIAL_REWARD);
        Reward reward = new CoinReward(50000, RewardType.SOCIAL_REWARD);
        this.showRewardDialog(reward, null);
    }

    public void setMusicVolume(float volume) {
        if (this.soundService != null) {
            this.soundService.setVolume(volume);
        }
    }

    /**
     * This leaderboard and the four below it follow one pattern: show the board when signed in,
     * otherwise ask the player to sign in.
     */
    public void showLeaderboard2048() {
        if (this.isSignedIn()) {
            this.showLeaderboard(R.string.leaderboard_best_2048_score);
        } else {
            this.showSignInDialog();
        }
    }

    public void showLeaderboardDraft() {
        if (this.isSignedIn()) {
            this.showLeaderboard(R.string.leaderboard_best_draft);
        } else {
            this.showSignInDialog();
        }
    }

    public void showLeaderboardPack() {
        if (this.isSignedIn()) {
            this.showLeaderboard(R.string.leaderboard_best_pack);
        } else {
            this.showSignInDialog();
        }
    }

    public void showLeaderboardSquad() {
        if (this.isSignedIn()) {
            this.showLeaderboard(R.string.leaderboard_best_squad);
        } else {
            this.showSignInDialog();
        }
    }

    @Override
    public void onBackPressed() {
        // Read before popping, so it tells whether a screen was actually on top when the navigator
        // consumed the back press.
        Fragment currentTopFragment = this.navigator.getCurrentFragment();
        if (!this.navigator.onBackPressed()) {
            // The navigator did not handle the press, so the default back behaviour runs.
            super.onBackPressed();
        } else if (currentTopFragment != null) {
            Handler handler = this.handler;
            if (handler != null) {
                // Cancels any pending toast callbacks so the hidden toast does not reappear over
                // the screen now shown.
                handler.removeCallbacksAndMessages(null);
            }
            // State 5 is BottomSheetBehavior.STATE_HIDDEN.
            this.toastSheetBehavior.setState(5);
            this.updateCoinsLabel();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.analytics2 = FirebaseAnalytics.getInstance(this);
        // The layout must be set before any findViewById below, or each lookup returns null.
        this.setContentView(R.layout.activity_main);
        this.mainView = this.findViewById(R.id.activity_main_view);
        this.coinsText = this.findViewById(R.id.suchCoinsCount);
        this.updateNotification = this.findViewById(R.id.update_notification);
        this.startSoundService();
        // loadBanner runs only when both the SHA1 fingerprint matches a listed one and the
        // launcher activity is the expected class.
        if (this.isTrustedSignature() && this.isSplashActivity()) {
            this.loadBanner();
        } else {
            // Otherwise the top ad area is removed and the bottom one is kept visible but sized to
            // full width (-1, MATCH_PARENT) and a height of 0 dp.
            this.findViewById(R.id.ad_view_container_up).setVisibility(View.GONE);
            this.findViewById(R.id.ad_view_container_down).setVisibility(View.VISIBLE);
            this.findViewById(R.id.ad_view_container_down)
                    .setLayoutParams(new LinearLayout.LayoutParams(-1, new ResourceHelper(this).dpToPx(0)));
        }
        // appComponent has to be set before progress and before anything below that reaches the
        // stores through it.
        this.appComponent = ((OpenPackApplication) this.getApplicationContext()).getDataComponent();
        this.progress = this.appComponent.getDatabase();

        this.toastBottomSheet = this.findViewById(R.id.toast_bottom_sheet);
        this.toastSheetBehavior = BottomSheetBehavior.from(this.toastBottomSheet);
        this.toastSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        this.toastText = this.toastBottomSheet.findViewById(R.id.toast_text);
        // Both sheets start hidden and cannot be dragged, so they open and close only from code
        // such as showToast and showDialogView.
        this.toastSheetBehavior.setDraggable(false);
        this.customBottomSheet = this.findViewById(R.id.custom_bottom_sheet);
        this.customSheetBehavior = BottomSheetBehavior.from(this.customBottomSheet);
        this.customSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        this.dialogContainer = this.customBottomSheet.findViewById(R.id.dialog_content);
        this.customSheetBehavior.setDraggable(false);
        ViewGroup topBar = this.findViewById(R.id.activity_chevron_top_bar);
        View chevronContainer = topBar.findViewById(R.id.chevron_container);
        // The top bar starts fully transparent; its chevron still calls onBackPressed.
        topBar.setAlpha(0.0f);
        chevronContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MainActivity.this.onBackPressed();
            }
        });

        ViewGroup toastTopSheet = this.findViewById(R.id.toast_top_sheet);
        this.toastManager = new AchievementPopup(toastTopSheet, this);
        // On the very first start the flag is cleared first, then 13 packs are added: 3 GOLD, 3
        // PLUS_80, 2 PLUS_81, 2 PLUS_82, and one each of PLUS_83, PLUS_84 and PLUS_85.
        if (this.progress.isFirstStart()) {
            this.progress.markNotFirstStart();
            CaseStore cases = this.appComponent.getStore();
            cases.insertFromModel(PackType2.GOLD);
            cases.insertFromModel(PackType2.GOLD);
            cases.insertFromModel(PackType2.GOLD);
            cases.insertFromModel(PackType2.PLUS_80);
            cases.insertFromModel(PackType2.PLUS_80);
            cases.insertFromModel(PackType2.PLUS_80);
            cases.insertFromModel(PackType2.PLUS_81);
            cases.insertFromModel(PackType2.PLUS_81);
            cases.insertFromModel(PackType2.PLUS_82);
            cases.insertFromModel(PackType2.PLUS_82);
            cases.insertFromModel(PackType2.PLUS_83);
            cases.insertFromModel(PackType2.PLUS_84);
            cases.insertFromModel(PackType2.PLUS_85);
        }

        this.updateCoinsLabel();
        // These managers all take the activity and are created after appComponent and progress are
        // ready.
        this.sessionManager = new DraftManager(this);
        this.purchaseManager = new ChampionsMatchController(this);
        this.simulationMatchFirst = new FriendlyInvitationService(this, new DraftMatchMode());
        this.simulationMatchSecond = new FriendlyInvitationService(this, new FriendlyMatchMode());
        this.profileManager = new TradeManager(this);
        this.shopManager = new PackSession(this);
        FragmentTransaction ft = this.getSupportFragmentManager().beginTransaction();
        this.menuFragment = new BottomMenuFragment();
        // The bottom menu goes into its own container. The navigator is then built over
        // fragment_container and given the same menu as its overlay, so pushed screens sit above
        // it.
        ft.replace(R.id.main_menu_content_fragment, this.menuFragment);
        ft.commit();
        this.navigator = new NavigationStack(this, R.id.fragment_container, R.id.main_menu_content_fragment);
        this.navigator.replaceWithOverlay(this.menuFragment);
        this.navigator.setAfterFadeCallback(() -> MainActivity.this.refreshMenuFragments());

        // Startup update check, run without the two-hour gap that onResume uses.
        boolean testUpdate = this.isTestUpdate();
        UpdateCheckerService updateChecker = new UpdateCheckerService(this, false, testUpdate);

        updateChecker.checkForUpdate();

        AdditionalMessageStore messageStore = new AdditionalMessageStore(this);
        // A stored message is shown once as a photo toast; dismissing it clears the store through
        // dismissMessage.
        AdditionalMessage message = messageStore.load();
        if (message != null) {
            PhotoToastDialog.showPhotoToast(this, message).setOnDismissListener(dialog -> MainActivity.dismissMessage(messageStore, dialog));
        }

        // Refreshes the ID token for each of the three Firestore instances' apps.
        refreshIdTokenIfLogged(SecondaryFirebase.getSecondaryFirestore(this).getApp());
        refreshIdTokenIfLogged(FirebaseSetup.getFirestoreFor(this).getApp());
        refreshIdTokenIfLogged(FirebaseHelper.getFirestore(this).getApp());

        // Sign-in is started after the tokens are refreshed.
        startSignIn();

        // The starter pack screen opens only when app.getFirstLaunch() is true and the player has
        // opened no packs yet.
        if (this.shouldShowDraftPrompt() && this.progress.getOpenedPackCount() <= 0) {
            this.navigateTo(new StarterPackOpener(this));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Called again whenever the options menu is built, so the coin label is refreshed there as
        // well.
        this.getMenuInflater().inflate(R.menu.menu_main, menu);
        this.updateCoinsLabel();
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unbindService throws when the service was never bound, e.g. if startSoundService failed,
        // so both calls sit in a try whose exception is ignored.
        try {
            this.unbindService(this.soundConnection);
            this.stopSoundService();
        } catch (Exception ignoredException) {
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paused and resumed with resume() in onResume; these calls differ from pauseWithFade and
        // resumeWithFade used by stopMusic and playMusic.
        if (this.soundService != null) {
            this.soundService.pause();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Logs only when the first result is a grant; denials and empty results do nothing.
        if (grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

            Log.v("smok", "Permission: " + permissions[0] + "was " + grantResults[0]);
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // On returning to the app, one screen is popped if the top fragment is one of the seven
        // listed types, or if the top presenter is a DraftMatchController; deeper screens stay.
        Fragment fragment = this.navigator.getCurrentFragment();
        if (fragment != null) {
            if (fragment instanceof MyCardsFragment || fragment instanceof OpponentSearchFragment || fragment instanceof TournamentFragment
                    || fragment instanceof TrophiesFragment || fragment instanceof TournamentListFragment || fragment instanceof TournamentStartFragment
                    || fragment instanceof TradeFragment) {
                this.onBackPressed();
            } else {
                NavigationPresenter presenter = this.navigator.getCurrentPresenter();
                if (presenter != null && presenter instanceof DraftMatchController) {
                    this.onBackPressed();
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.soundService != null) {
            this.soundService.resume();
        }
        // progress is null only if onCreate has not set it yet.
        if (this.progress != null) {
            if (analytics.isNetworkConnected()) {
                long lastUpdated = this.progress.getLastUpdateTime();

                Log.i("smok", "Test for update. Last update: " + lastUpdated);

                // For example lastUpdated 5000000 and now 10000000 gives a gap of 5000000 ms,
                // below 7200000, so no check runs; a now earlier than lastUpdated always triggers
                // one.
                long now = System.currentTimeMillis();
                // check again when the clock went back or two hours have passed
                if (now < lastUpdated || now - lastUpdated > 7200000) {
                    Log.i("smok", "Test for update. Update, diff: " + (now - lastUpdated));

                    boolean testUpdate = this.isTestUpdate();
                    UpdateCheckerService updateChecker = new UpdateCheckerService(this, false, testUpdate);
                    updateChecker.checkForUpdate();
                }
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        // Logs an "onStop" event with an empty bundle and clears tournaments before the superclass
        // stops the activity.
        this.analytics2.logEvent("onStop", new Bundle());
        this.lifecycleHelper.clearTournaments();
        super.onStop();
    }

    /**
     * The view is inflated from the reward, then shown in the custom bottom sheet with the given
     * callback.
     */
    public void showRewardDialog(Reward reward, Runnable onSheetHidden) {
        View view = this.inflateRewardView(reward);
        showDialogView(view, onSheetHidden);
    }

    public void showToast(String msg) {
        // BottomSheetUtils gets the toast sheet, the message, its text view and 2000 ms; the
        // returned handler is kept for onBackPressed.
        this.handler = BottomSheetUtils.scheduleCollapseWithText(this.toastSheetBehavior, msg, this.toastText, 2000);
    }

    public void showLeaderboardTop9() {
        if (this.isSignedIn()) {
            this.showLeaderboard(R.string.leaderboard_best_top_9_players);
        } else {
            this.showSignInDialog();
        }
    }

    public void setToastListener(AchievementPopup.AchievementItem listener) {
        // Passes the item to the achievement popup built in onCreate; its enqueue decides when the
        // popup shows it.
        this.toastManager.enqueue(listener);
    }

    /**
     * Records the coins, refreshes the label so it shows the new balance, and then runs the COINS
     * achievement check.
     */
    public void addCoinsWithReward(int amount, RewardType source) {
        this.addCoinsToWallet(amount, source);
        this.updateCoinsLabel();
        new AchievementManager(this).checkAndUnlock(AchievementType.COINS);
    }

    /**
     * A null requester falls back to the bottom menu. For a BaseFragment the prompt appears only
     * when canShowDialog allows it; any other fragment gets a Dialog2. In both branches confirm
     * opens the store page, cancel does nothing, and when startUpdate is true closing pops one
     * screen.
     */
    public void showUpdatePrompt(Fragment requester, boolean startUpdate) {
        if (requester == null) {
            requester = this.menuFragment;
        }
        if (requester instanceof BaseFragment) {
            BaseFragment baseFragment = (BaseFragment) requester;
            if (baseFragment.canShowDialog()) {
                String message = this.getString(R.string.please_update_the_app);
                String confirmText = this.getString(R.string.drareno_update);
                String cancelText = this.getString(R.string.cancel);
                baseFragment.showConfirmWithListener(message, confirmText, cancelText, () -> this.rateApp(), () -> MainActivity.noOp(),
                        startUpdate ? () -> this.refreshNavigatorOnce() : null);
            }
        } else {
            Dialog2 dialog = Dialog2.show(requester, new Dialog2.DialogContentFactory() {
                private void openStore() {
                    AppNavigator.openStorePage(MainActivity.this.getPackageName(), MainActivity.this);
                }

                private static void doNothing() {
                }

                @Override
                public View createContent(ViewGroup container, Dialog2 dialog2) {
                    return DialogViews.createConfirmView(MainActivity.this, dialog2, container,
                            MainActivity.this.getString(R.string.please_update_the_app),
                            MainActivity.this.getString(R.string.drareno_update),
                            MainActivity.this.getString(R.string.cancel), false, () -> openStore(),
                            () -> doNothing());
                }
            });
            // Dialog2.show may return null, and in that case nothing is shown.
            if (dialog != null) {
                Runnable afterClose = null;
                if (startUpdate) {
                    afterClose = () -> this.refreshMainMenu();
                }
                // afterClose stays null when startUpdate is false, so closing the dialog does not
                // pop a screen.
                dialog.setSecondDismissAction(afterClose);
            }
        }
    }

    public void addCoinsToWallet(int amount, RewardType source) {
        // Each credit is stored as a claim tagged with its RewardType, so getCoins reflects it
        // immediately.
        this.appComponent.getAchievements().getKshStore().recordClaim(amount, source);
    }

    public void checkForUpdates(UpdateCheckerService.UpgradeResult upgradeResult) {
        // Shows the update result in the update_notification view found in onCreate.
        NewCardsNotifier notifier = new NewCardsNotifier(this, this.updateNotification);
        notifier.showRewards(upgradeResult);
    }

    public void awardMarketSell() {
        // The toast shows 30000 formatted by ResourceHelper.formatCount; the same amount is then
        // credited as MARKET_SELL.
        this.showToast(this.getString(R.string.you_have_received, ResourceHelper.formatCount(30000L)));
        this.addCoinsWithReward(30000, RewardType.MARKET_SELL);
    }

    public void stopSoundService() {
        Intent intent = new Intent(this, BackgroundSoundService.class);
        this.stopService(intent);
    }

    public void resetAndNavigateTo(NavigationPresenter target) {
        // Clearing first leaves target as the only presenter on the stack.
        this.navigator.clearStack();
        this.navigator.pushPresenter(target);
    }

    public void submitScore2048(int score) {
        this.submitScore2(this.getString(R.string.leaderboard_best_2048_score), score);
    }

    public void clearFragmentStack() {
        this.navigator.clearStack();
    }

    public void submitTop9Score() {
        SquadManager squadManager = app.getDataComponent().getGameEngine();
        // Submits the value of the lineup built by buildTopLineup to the top-9 leaderboard.
        this.submitScore2(this.getString(R.string.leaderboard_best_top_9_players), squadManager.buildTopLineup().value);
    }

    public View inflateRewardView(Reward reward) {
        // The dialog content view is passed as parent only so the layout params resolve;
        // attachToRoot is false, and showDialogView adds the view later.
        View view = this.getLayoutInflater().inflate(R.layout.dialog_reward, this.getDialogContent(), false);
        ViewGroup container = view.findViewById(R.id.reward_container);
        reward.bindView(this, container, true);
        return view;
    }

    public void showAdBanner() {
        // Passes the main view, the banner ad and the AppPrefs direction flag to
        // ScreenshotSharer.share.
        ScreenshotSharer.share(this, this.mainView, this.getBannerAd(), AppPrefs.isDirectionSet(this));
    }
}
