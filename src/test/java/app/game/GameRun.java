package app.game;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.solvenix.smoqgames24.app.Main2Activity;
import com.solvenix.smoqgames24.app.SplashActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * Starts the program the way the tests of the start chain and the menu need it: from the launcher
 * (SplashActivity) or straight from the main screen (Main2Activity).
 */
public final class GameRun {

    private GameRun() {
    }

    /**
     * Lets MediaPlayer play the app's raw sounds instead of failing to prepare them; a clip longer
     * than any test keeps a looping sound (the match crowd) from restarting at every step of the clock.
     */
    public static void allowSounds() {
        // Firebase is started here, so every entry point has it before any activity is built.
        startFirebase();
        // The clip length is 3_600_000 ms, one hour. The second argument is the preparation delay:
        // 0, so a prepare completes at once.
        ShadowMediaPlayer.setMediaInfoProvider((DataSource dataSource) -> new ShadowMediaPlayer.MediaInfo(3_600_000, 0));
    }

    /**
     * Android hands the music service's binder to the activity that binds it; Robolectric does so
     * once the service is registered.
     */
    public static void registerMusicService() {
        // setupService creates the service, so its onBind returns a live binder.
        com.solvenix.smoqgames24.music.BackgroundSoundService music =
                Robolectric.setupService(com.solvenix.smoqgames24.music.BackgroundSoundService.class);
        android.content.Context app = RuntimeEnvironment.getApplication();
        // Binding to this component name then hands that binder to the activity.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new android.content.ComponentName(app, com.solvenix.smoqgames24.music.BackgroundSoundService.class),
                music.onBind(new Intent(app, com.solvenix.smoqgames24.music.BackgroundSoundService.class)));
    }

    /**
     * Android starts the manifest's content providers with the process; Robolectric does not, so
     * the one that initializes the default FirebaseApp is started here (once).
     */
    public static void startFirebase() {
        // Robolectric keeps static state between tests: an app left by an earlier test (with its
        // stand-in stores and server) is dropped, so every test starts on a fresh one.
        java.util.List<com.google.firebase.FirebaseApp> apps = com.google.firebase.FirebaseApp.getApps(RuntimeEnvironment.getApplication());
        // Robolectric gives each test a new Application. An app tied to an older one is dropped;
        // comparing by reference finds it.
        if (!apps.isEmpty() && apps.get(0).getApplicationContext() != RuntimeEnvironment.getApplication()) {
            com.google.firebase.FirebaseApp.clearInstancesForTest();
        }
        // The Packs tile's, a season's and the match screen's remembered tabs are statics, at their first tab (0) in a new process.
        app.store.ui.PackTabsPresenter.selectedTab = 0;
        seasons.SeasonsTab.selectedTab = 0;
        com.solvenix.smoqgames24.match.MatchPresenter.difficulty = 0;
        // Initializing the default FirebaseApp twice throws IllegalStateException, so the provider
        // only runs when no app exists.
        if (com.google.firebase.FirebaseApp.getApps(RuntimeEnvironment.getApplication()).isEmpty()) {
            Robolectric.setupContentProvider(com.google.firebase.provider.FirebaseInitProvider.class,
                    "com.smoqgames.belvelin24.firebaseinitprovider");
        }
    }

    /**
     * The host serves the game server's HTTP endpoints (championsApi, draftMasterApi): their
     * stand-in is started on this machine (once) and the clients are pointed at it.
     */
    public static void startServer() {
        // The IOException is rethrown unchecked so that callers need no throws clause.
        try {
            gameserver.HttpApis.start();
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    /**
     * Runs the splash screen until it starts the next activity and returns that start.
     */
    public static Intent runSplash() throws InterruptedException {
        startServer();
        allowSounds();
        // setup runs the splash screen through create, start and resume.
        Robolectric.buildActivity(SplashActivity.class).setup();
        ShadowApplication application = shadowOf(RuntimeEnvironment.getApplication());
        Intent next = null;
        // There are 120 s of real time at most. Each pass runs the main looper, polls for a
        // started activity and sleeps 20 ms so background work can post.
        long deadline = System.currentTimeMillis() + 120_000;
        while (next == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            next = application.getNextStartedActivity();
            if (next == null) {
                Thread.sleep(20);
            }
        }
        assertNotNull("the splash screen started no activity", next);
        return next;
    }

    /**
     * Opens the main screen (the five-tab bottom menu) without the full content, and lets its
     * first frames run.
     */
    public static MainActivity startMain() throws InterruptedException {
        return startMain(false);
    }

    /**
     * Opens the main screen with the full-content flag (the version gate's answer) as given. With
     * it on, a player who opened no pack yet is first shown the starter pack offer.
     */
    public static MainActivity startMain(boolean fullContent) throws InterruptedException {
        ((com.solvenix.smoqgames24.app.OpenPackApplication) RuntimeEnvironment.getApplication()).setFirstLaunch(fullContent);
        // The server and sounds are set up before the activity is built, because its start uses
        // them. The music binder must be registered before setup binds the service.
        startServer();
        allowSounds();
        registerMusicService();
        MainActivity activity = Robolectric.buildActivity(Main2Activity.class).setup().get();
        idle();
        return activity;
    }

    /**
     * Runs what is queued on the main looper, including short delays (sheet animations, toasts).
     */
    public static void idle() throws InterruptedException {
        // Short real sleeps let background tasks (the stand-in server's answers) post their results;
        // a task still running (a client's first call is slower) is waited for, up to 2 s.
        java.util.concurrent.ThreadPoolExecutor tasks = (java.util.concurrent.ThreadPoolExecutor) android.os.AsyncTask.THREAD_POOL_EXECUTOR;
        // Ten rounds each run due tasks, advance the looper clock 400 ms and sleep 20 ms. Then
        // they wait up to 100 × 20 ms = 2 s for pool threads. The worst case is about 20 s of real
        // time.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400));
            Thread.sleep(20);
            for (int wait = 0; wait < 100 && tasks.getActiveCount() > 0; wait++) {
                Thread.sleep(20);
            }
        }
    }

    /**
     * The dialog fragment of the given class shown anywhere in the activity (dialogs are shown on
     * the fragment manager of the fragment that opened them), or null.
     */
    public static <T extends androidx.fragment.app.Fragment> T findFragment(androidx.fragment.app.FragmentActivity activity, Class<T> type) {
        // The search is depth-first, so a fragment is matched before its children.
        return find(activity.getSupportFragmentManager(), type);
    }

    /**
     * The last shown fragment of the given class (the dialog on top when dialogs are stacked).
     */
    public static <T extends androidx.fragment.app.Fragment> T findLastFragment(androidx.fragment.app.FragmentActivity activity, Class<T> type) {
        java.util.List<T> found = new java.util.ArrayList<>();
        collect(activity.getSupportFragmentManager(), type, found);
        // This returns the last match in the same depth-first order, or null when there is none.
        return found.isEmpty() ? null : found.get(found.size() - 1);
    }

    private static <T extends androidx.fragment.app.Fragment> void collect(androidx.fragment.app.FragmentManager manager, Class<T> type, java.util.List<T> found) {
        for (androidx.fragment.app.Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) {
                found.add(type.cast(fragment));
            }
            // A fragment not yet attached has no usable child manager, because
            // getChildFragmentManager throws IllegalStateException. Unadded fragments are not
            // descended into.
            if (fragment.isAdded()) {
                collect(fragment.getChildFragmentManager(), type, found);
            }
        }
    }

    private static <T extends androidx.fragment.app.Fragment> T find(androidx.fragment.app.FragmentManager manager, Class<T> type) {
        for (androidx.fragment.app.Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
            if (fragment.isAdded()) {
                T inner = find(fragment.getChildFragmentManager(), type);
                if (inner != null) {
                    return inner;
                }
            }
        }
        return null;
    }

    public static void click(Activity activity, int id) throws InterruptedException {
        View view = activity.findViewById(id);
        // The assertion names the missing id's resource entry, where a NullPointerException would
        // not.
        assertNotNull("no view " + activity.getResources().getResourceEntryName(id), view);
        view.performClick();
        idle();
    }

    /**
     * Shows the menu tab at the given position and returns its page.
     */
    public static <T extends androidx.fragment.app.Fragment> T showPage(MainActivity activity, int position, Class<T> page) throws InterruptedException {
        // The page is looked up over the whole activity after the tab is shown.
        showTab(activity, position);
        T fragment = findFragment(activity, page);
        assertNotNull("page not shown: " + page.getSimpleName(), fragment);
        return fragment;
    }

    /**
     * Clicks the view with the given id inside a page or screen.
     */
    public static void clickIn(androidx.fragment.app.Fragment fragment, int id) throws InterruptedException {
        View view = fragment.requireView().findViewById(id);
        assertNotNull("no view " + fragment.getResources().getResourceEntryName(id), view);
        view.performClick();
        idle();
    }

    /** Checks that the current screen's view with the given id is shown, with a size, within the window. */
    public static void assertOnScreen(MainActivity activity, int id) {
        View view = activity.getCurrentFragment().requireView().findViewById(id);
        String name = activity.getResources().getResourceEntryName(id);
        assertNotNull("no view " + name, view);
        android.graphics.Rect shown = new android.graphics.Rect();
        // The view's bottom must lie within the decor view's height, so a view cut off below the
        // window fails.
        org.junit.Assert.assertTrue(name + " is not on screen", view.isShown() && view.getGlobalVisibleRect(shown)
                && shown.width() > 0 && shown.height() > 0 && shown.bottom <= activity.getWindow().getDecorView().getHeight());
    }

    /**
     * Shows the menu tab at the given position.
     */
    public static void showTab(MainActivity activity, int position) throws InterruptedException {
        // Positions 0..4 map to button1..button5. Any other position throws
        // ArrayIndexOutOfBoundsException.
        int[] buttons = {com.smoqgames.belvelin24.R.id.button1, com.smoqgames.belvelin24.R.id.button2,
                com.smoqgames.belvelin24.R.id.button3, com.smoqgames.belvelin24.R.id.button4, com.smoqgames.belvelin24.R.id.button5};
        click(activity, buttons[position]);
    }

    /** Eleven owned cards saved as the player's club squad (what the squad screen saves). */
    public static void ownClubSquad(MainActivity activity) {
        GameSession data = activity.getAppComponent();
        app.draft.Lineup lineup = app.draft.SquadBuilder.pickRandomSquad(data.getGameEngine(), data.getPlayerCollection().getAllCards(),
                data.getSbs().getMap(), false, activity.random);
        java.util.List<Integer> entries = new java.util.ArrayList<>();
        // Each addCard makes a new club entry. It is the returned entry ids that are saved as the
        // squad, not the card ids.
        for (int slot = 0; slot < 11; slot++) {
            entries.add(data.getGameEngine().addCard(lineup.getPlayerAt(slot).getId(), false));
        }
        activity.getProgress().setFormation("", lineup.getSquad().name);
        activity.getProgress().saveSquad("", entries);
    }

    /** The slot views of the eleven starters on a squad screen. */
    public static final int[] STARTER_SLOTS = {com.smoqgames.belvelin24.R.id.card_1, com.smoqgames.belvelin24.R.id.card_2,
            com.smoqgames.belvelin24.R.id.card_3, com.smoqgames.belvelin24.R.id.card_4, com.smoqgames.belvelin24.R.id.card_5,
            com.smoqgames.belvelin24.R.id.card_6, com.smoqgames.belvelin24.R.id.card_7, com.smoqgames.belvelin24.R.id.card_8,
            com.smoqgames.belvelin24.R.id.card_9, com.smoqgames.belvelin24.R.id.card_10, com.smoqgames.belvelin24.R.id.card_11};

    /**
     * Gives the player, for every given slot position, the given number of cards rated 86 or more
     * whose first position is the slot's, each of another player.
     */
    public static void ownCardsFor(MainActivity activity, java.util.List<String> positions, int copies) {
        // A group enters the set only once across all copies and positions, so every card added is
        // of a different player. A position with no unused group gets nothing, and there is no
        // failure.
        java.util.Set<Integer> players = new java.util.HashSet<>();
        for (int copy = 0; copy < copies; copy++) {
            for (String position : positions) {
                for (app.cards.Card card : activity.getAppComponent().getPlayerCollection().getAllCards()) {
                    if (card.rating >= 86 && card.position.equals(position) && players.add(card.groupId)) {
                        activity.getAppComponent().getGameEngine().addCard(card.id, false);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Taps an empty starter slot of a squad screen and the first card its picker lists; returns the
     * squad screen shown again.
     */
    public static app.draft.SbcSquadFragment pickIntoSlot(MainActivity activity, app.draft.SbcSquadFragment screen, int slot) throws InterruptedException {
        // slot indexes STARTER_SLOTS, so it runs 0..10.
        screen.requireView().findViewById(STARTER_SLOTS[slot]).performClick();
        idle();
        android.widget.GridView cards = activity.getCurrentFragment().requireView().findViewById(com.smoqgames.belvelin24.R.id.gridview);
        assertNotNull("no card to pick for slot " + slot, cards.getChildAt(0));
        cards.performItemClick(cards.getChildAt(0), 0, cards.getItemIdAtPosition(0));
        idle();
        // The cast fails if the picker did not return to a squad screen.
        return (app.draft.SbcSquadFragment) activity.getCurrentFragment();
    }

    /**
     * Plays random friendlies from the friendlies hub (the one on screen, else opened) until one is
     * won: the server seeds the match from the client's draw, so searches are made with new draws.
     * Waits for the won match's full time.
     */
    public static void winRandomFriendly(MainActivity activity) throws Exception {
        com.solvenix.smoqgames24.match.MatchInfo match = null;
        for (int draw = 0; draw < 20 && match == null; draw++) {
            // Seeding with the draw number makes tries 0..19 the same in every run.
            activity.random = new java.util.Random(draw);
            androidx.fragment.app.Fragment hub = activity.getCurrentFragment();
            // The hub is reopened when the current screen has no random_match button.
            if (hub == null || hub.requireView().findViewById(com.smoqgames.belvelin24.R.id.random_match) == null) {
                activity.resetAndNavigateTo(new app.invite.FriendlyMatchMenuItem(activity));
                idle();
            }
            clickIn(activity.getCurrentFragment(), com.smoqgames.belvelin24.R.id.random_match);
            // This allows up to 100 × 500 ms = 50 s of looper time for the match screen to appear.
            for (int i = 0; i < 100 && findFragment(activity, com.solvenix.smoqgames24.match.MatchPagerFragment.class) == null; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
            }
            com.solvenix.smoqgames24.match.MatchPagerFragment pager = findFragment(activity, com.solvenix.smoqgames24.match.MatchPagerFragment.class);
            assertNotNull("the match screen was never shown", pager);
            // matchState is declared on MatchPresenter and read from the pager's provider.
            java.lang.reflect.Field state = com.solvenix.smoqgames24.match.MatchPresenter.class.getDeclaredField("matchState");
            state.setAccessible(true);
            com.solvenix.smoqgames24.match.MatchInfo candidate = (com.solvenix.smoqgames24.match.MatchInfo) state.get(pager.provider);
            // The goals are compared as soon as the match screen shows, before its clock is run. A
            // draw counts as not won.
            if (candidate.minuteMaker.getTactic().homeGoals > candidate.minuteMaker.getTactic().awayGoals) {
                match = candidate;
            }
        }
        assertNotNull("no won match in 20 searches", match);
        // Full time must come within 2000 × 500 ms = 1000 s of looper time.
        for (int i = 0; i < 2000 && !match.finished; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        }
        org.junit.Assert.assertTrue("the match never reached full time", match.finished);
    }
}
