/*
 * Robolectric tests of what the main activity does at start and from its screen. They cover the
 * music service, the one-time starter packs and starter offer, the update prompt, and promo
 * messages stored locally or delivered through a content update. They also cover multi-sell
 * counts, sharing a screenshot, the achievement popup and the coins label. GameRun.startMain
 * starts the activity, and the shadow application records the services and activities it launches,
 * which the tests read back. When a test needs a particular start-up, stored state such as the
 * promo store or preferences is set before start, and the static content update list is cleared
 * after each test.
 */
package app.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import com.smoqgames.belvelin24.R;
import com.solvenix.smoqgames24.music.BackgroundSoundService;
import com.solvenix.smoqgames24.updatechecker.AdditionalMessage;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;

import app.cache.AdditionalMessageStore;
import app.dialog.Dialog2;
import app.menu.OfflineMenuFragment;
import gameserver.ContentUpdates;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    private static ShadowApplication app() {
        // The shadow of the test application queues the services and activities started through
        // it, so tests can inspect them.
        return shadowOf(RuntimeEnvironment.getApplication());
    }

    /**
     * J3: the main screen starts the background music service.
     */
    @Test
    public void theMainScreenStartsTheMusic() throws Exception {
        GameRun.startMain();

        Intent service = app().getNextStartedService();
        // The first service started is expected to be the music service.
        assertEquals(BackgroundSoundService.class.getName(), service.getComponent().getClassName());
    }

    private static int packCount(MainActivity activity) {
        int count = 0;
        // Adds up the count of every stored case row, giving the number of packs held.
        for (app.cases.CaseRow row : activity.getAppComponent().getStore().loadCases()) {
            count += row.count;
        }
        return count;
    }

    /**
     * J8: the first start gives thirteen packs; the next start gives none.
     */
    @Test
    public void theFirstStartGivesThirteenPacksOnce() throws Exception {
        MainActivity first = GameRun.startMain();
        assertEquals(13, packCount(first));

        MainActivity second = GameRun.startMain();
        // A second start in the same test sees the stored state of the first, so an unchanged 13
        // means the start gift was not given again.
        assertEquals(13, packCount(second));
    }

    /**
     * J9: with the full content on and no pack opened yet, the starter pack offer opens.
     */
    @Test
    public void theStarterPackIsOfferedWhileNoPackWasOpened() throws Exception {
        MainActivity activity = GameRun.startMain(true);

        assertEquals("StarterPackFragment", activity.getCurrentFragment().getClass().getSimpleName());
    }

    /**
     * Without the full content the starter offer stays closed.
     */
    @Test
    public void noStarterPackWithoutTheFullContent() throws Exception {
        MainActivity activity = GameRun.startMain(false);

        // Nothing is placed in the fragment container, so there is no current fragment at all.
        assertNull(activity.getCurrentFragment());
    }

    /**
     * J5/J17: the update prompt's confirm button opens the game's store page.
     */
    @Test
    public void theUpdatePromptOpensTheStorePage() throws Exception {
        MainActivity activity = GameRun.startMain();
        activity.showUpdatePrompt(null, false);
        GameRun.idle();

        View dialog = GameRun.findLastFragment(activity, Dialog2.class).requireView();
        assertEquals(activity.getString(R.string.please_update_the_app), ((TextView) dialog.findViewById(R.id.decision_text)).getText().toString());
        dialog.findViewById(R.id.ok_button).performClick();
        GameRun.idle();

        Intent intent = app().getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // Only the ending id=<package name> is checked, so the store page's host and path are not
        // fixed here.
        assertTrue(intent.getData().toString().endsWith("id=" + activity.getPackageName()));
    }

    /**
     * J7: a stored promo message is shown at start, its image opens the link, and it is shown no
     * more once closed.
     */
    @Test
    public void thePromoMessageOpensItsLinkAndIsThenForgotten() throws Exception {
        AdditionalMessage message = new AdditionalMessage();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A real 4x4 PNG is used so the stored image can be decoded when the dialog shows it.
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        message.messageImg = png.toByteArray();
        message.messageLink = "https://example.com/promo";
        // The message is saved before start so the start-up code finds it.
        new AdditionalMessageStore(RuntimeEnvironment.getApplication()).save(message);

        GameRun.startMain();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.photo_image).performClick();
        GameRun.idle();

        assertEquals("https://example.com/promo", app().getNextStartedActivity().getDataString());
        // Tapping the image opens the link and also closes the dialog; the message is then removed
        // from the store so it is not shown again.
        assertFalse(dialog.isShowing());
        assertNull(new AdditionalMessageStore(RuntimeEnvironment.getApplication()).load());
    }

    @After
    public void noContentUpdates() {
        // ContentUpdates.packs is static and outlives a single test, so it is emptied after each
        // one to keep an update from reaching other tests.
        ContentUpdates.packs.clear();
    }

    /**
     * J6/J7: a content update the server hands out adds its cards at start, and its promo message
     * shows at the next start.
     */
    @Test
    public void aContentUpdateAddsItsCardsAndItsPromoMessage() throws Exception {
        // Queues one update for the server to hand out; players holds a comma-separated record for
        // card id 99990.
        ContentUpdates.packs.add(java.util.Map.of("version", 428, "players", "99990,weN ecaF,ST,86,88,85,78,84,40,80,IF,220834,14,9",
                "messageImg", "players/0.png", "messageLink", "https://example.com/new"));

        MainActivity first = GameRun.startMain();
        // The update is applied asynchronously, so the main looper is idled up to 20 times until
        // the card appears.
        for (int i = 0; i < 20 && first.getAppComponent().getPlayerCollection().getCard(99990) == null; i++) {
            GameRun.idle();
        }
        assertEquals("Face New", first.getAppComponent().getPlayerCollection().getCard(99990).name);

        // The promo message arrived with the update and is shown at the following start.
        GameRun.startMain();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.photo_image));
    }

    /**
     * J18: the multi-sell screen lists the bronze cards the player could sell.
     */
    @Test
    public void multiSellListsTheSellableCards() throws Exception {
        MainActivity activity = GameRun.startMain();
        GameRun.clickIn(GameRun.showPage(activity, 1, OfflineMenuFragment.class), R.id.menu_multisell);

        MultiSellFragment screen = (MultiSellFragment) activity.getCurrentFragment();
        // The expected number comes from the same service that summarizes sellable bronze cards.
        int bronze = new com.solvenix.smoqgames24.cards.MultiSellService(activity.getAppComponent().getGameEngine())
                .summarize(com.solvenix.smoqgames24.cards.MultiSellService.MultisellType.BRONZE).count;
        TextView cards = screen.requireView().findViewById(R.id.cell1).findViewById(R.id.button1).findViewById(R.id.cards_text);
        assertEquals(String.valueOf(bronze), cards.getText().toString());
    }

    /**
     * J25: sharing the squad captures the screen and offers it to other apps.
     */
    @Test
    public void sharingOffersTheScreenshot() throws Exception {
        MainActivity activity = GameRun.startMain();
        // The test device's media store: the first picture inserted is written to memory.
        ByteArrayOutputStream picture = new ByteArrayOutputStream();
        // Registers an in-memory stream for the first media-store item, so the saved screenshot's
        // bytes can be checked.
        shadowOf(activity.getContentResolver()).registerOutputStream(
                android.net.Uri.parse("content://media/external/images/media/1"), picture);

        // On Android 10 and later the media store needs no storage permission, so the first share
        // asks for none.
        activity.showAdBanner();
        GameRun.idle();
        assertNull(shadowOf(activity).getLastRequestedPermission());

        Intent chooser = app().getNextStartedActivity();
        assertNotNull(chooser);
        // The share goes through a chooser that wraps the ACTION_SEND intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // Bytes in the stream show that the screenshot was actually written.
        assertTrue(picture.size() > 0);
    }

    /**
     * J22: an unlocked achievement slides in at the top with its text.
     */
    @Test
    public void anAchievementPopsUpWithItsText() throws Exception {
        MainActivity activity = GameRun.startMain();

        // Setting the listener with an item shows the popup for that item.
        activity.setToastListener(new AchievementPopup.AchievementItem("Collector", R.drawable.such_coins, false));
        GameRun.idle();

        assertEquals("Collector", ((TextView) activity.findViewById(R.id.desc_text)).getText().toString());
    }

    /**
     * J23: coins added to the wallet show in the coins label.
     */
    @Test
    public void addedCoinsShowInTheLabel() throws Exception {
        MainActivity activity = GameRun.startMain();
        long before = activity.getCoins();

        activity.addCoinsWithReward(1000, RewardType.SOCIAL_REWARD);

        assertEquals(before + 1000, activity.getCoins());
        // The expected text goes through the same formatter the label uses, so the test does not
        // depend on the exact number format.
        assertEquals(app.util.ResourceHelper.formatCountLong(before + 1000),
                ((TextView) activity.findViewById(R.id.suchCoinsCount)).getText().toString());
    }

    /**
     * A balance too large for the label is shown as "...".
     */
    @Test
    public void aHugeBalanceShowsDots() throws Exception {
        // Writes the value under this preference file and key before start so the activity reads
        // it as the balance; commit writes it at once.
        RuntimeEnvironment.getApplication().getSharedPreferences("ksh", android.content.Context.MODE_PRIVATE)
                .edit().putLong("clng", 800_000_000_000L).commit();

        MainActivity activity = GameRun.startMain();

        assertEquals("...", ((TextView) activity.findViewById(R.id.suchCoinsCount)).getText().toString());
    }
}
