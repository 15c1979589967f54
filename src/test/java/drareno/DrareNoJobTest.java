package drareno;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.AnimationDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.smoqgames.belvelin24.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import app.dialog.Dialog2;
import app.draft.DraftFragment;
import app.game.GameRun;
import app.game.MainActivity;

/**
 * Job J7: draft master from its tile (signed in): the queue pairs the player with the server's bot,
 * the player drafts the shared deck against the clock, the server's result moves the Elo rating
 * and the division points, and a reached division's reward is claimed.
 */
@RunWith(RobolectricTestRunner.class)
public class DrareNoJobTest {

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 40 && !condition.getAsBoolean(); i++) {
            GameRun.idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Opens the screen's menu and clicks its play/claim button (the menu's second entry). */
    private static void clickMenuButton(MainActivity activity) throws InterruptedException {
        DrareNoFragment menu = GameRun.findFragment(activity, DrareNoFragment.class);
        waitFor(() -> menu.requireView().findViewById(R.id.draft_master_layout).getVisibility() == View.VISIBLE);
        GameRun.clickIn(menu, R.id.additional_filters_button);
        menu.requireView().findViewById(R.id.additional_filters).findViewById(R.id.button1).performClick();
        GameRun.idle();
    }

    /** Picks the first offered option without letting the draft clock run. */
    private static void pickFirst(DraftFragment draft) {
        ViewGroup options = (ViewGroup) draft.getPlayerContainer().getChildAt(draft.getPlayerContainer().getChildCount() - 1);
        options.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aDraftMatchAgainstTheQueueBotEndsInPointsAndAReward() throws Exception {
        MainActivity activity = GameRun.startMain();
        activity.signIn2();
        GameRun.idle();
        assertTrue(activity.isSignedIn());
        // earlier matches left the player one point short of the first division (15 points)
        activity.getAppComponent().getAchievements().getDmStore().setPrimary(14);

        activity.navigateTo(new DrareNoController(activity));
        GameRun.idle();
        clickMenuButton(activity);

        waitFor(() -> GameRun.findFragment(activity, DraftFragment.class) != null);
        DraftFragment draft = GameRun.findFragment(activity, DraftFragment.class);
        GameRun.idle();
        GameRun.idle(); // the five-second intro
        pickFirst(draft); // captain
        int[] slots = {R.id.card_1, R.id.card_2, R.id.card_3, R.id.card_4, R.id.card_5, R.id.card_6, R.id.card_7,
                R.id.card_8, R.id.card_9, R.id.card_10, R.id.card_11, R.id.card_12, R.id.card_13, R.id.card_14,
                R.id.card_15, R.id.card_16, R.id.card_17, R.id.card_18, R.id.card_19, R.id.card_20, R.id.card_21,
                R.id.card_22, R.id.card_23};
        for (int i = 0; i < slots.length; i++) {
            if (!draft.getDraft().hasPlayerAt(i)) {
                draft.requireView().findViewById(slots[i]).performClick();
                pickFirst(draft);
            }
        }

        waitFor(() -> GameRun.findLastFragment(activity, Dialog2.class) != null);
        // the bot fields the same squad and takes 30 s or more: the faster player wins 3 points and 16 Elo
        assertEquals(17, activity.sessionManager.getScore());
        assertEquals(1016, activity.sessionManager.getElo());
        GameRun.findLastFragment(activity, Dialog2.class).requireDialog().findViewById(R.id.ok_button).performClick();
        GameRun.idle();

        long coins = activity.getCoins();
        clickMenuButton(activity); // now the division's reward, revealed on the reward screen
        assertNotNull(GameRun.findFragment(activity, com.solvenix.smoqgames24.seasonsobjectives.RewardFragment.class));
        assertEquals(9, activity.sessionManager.getAttempts());
        assertEquals(coins + 30_000, activity.getCoins());
    }

    /** While the screen waits for the server, its spinner runs. */
    @Test
    public void theSpinnerRunsWhileTheScreenWaits() throws Exception {
        MainActivity activity = GameRun.startMain();
        activity.signIn2();
        GameRun.idle();
        activity.navigateTo(new DrareNoController(activity));
        shadowOf(Looper.getMainLooper()).idle();
        ImageView progress = GameRun.findFragment(activity, DrareNoFragment.class).requireView().findViewById(R.id.progress);
        assertTrue(((AnimationDrawable) progress.getDrawable()).isRunning());
        GameRun.idle(); // the server's answer lands in this test, not in the next one's start
    }

    /** The Firebase app of the matches' Firestore carries the app's own Firebase app id and API key. */
    @Test
    public void theMatchesFirebaseAppCarriesTheAppIdAndApiKey() throws Exception {
        MainActivity activity = GameRun.startMain();
        activity.signIn2();
        GameRun.idle();
        GameRun.clickIn(GameRun.showPage(activity, 2, app.menu.OnlineMenuFragment.class), R.id.menu_drareno);
        assertNotNull(GameRun.findFragment(activity, DrareNoFragment.class));
        com.google.firebase.FirebaseOptions options = SecondaryFirebase.getSecondaryFirestore(activity).getApp().getOptions();
        assertEquals(activity.getString(R.string.google_app_id), options.getApplicationId());
        assertEquals(activity.getString(R.string.google_api_key), options.getApiKey());
    }
}
