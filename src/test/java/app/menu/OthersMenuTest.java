package app.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.smoqgames.belvelin24.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.dialog.Dialog2;
import app.game.GameRun;
import app.game.MainActivity;
import app.game.StatTip;
import audio.VolumeSettings;
import gameserver.Codes;

@RunWith(RobolectricTestRunner.class)
public class OthersMenuTest {

    /**
     * Returns the view of the most recent Dialog2 and fails with a message when no dialog is
     * shown.
     */
    private static View dialogView(MainActivity activity) {
        Dialog2 dialog = GameRun.findLastFragment(activity, Dialog2.class);
        assertNotNull("no dialog shown", dialog);
        return dialog.requireView();
    }

    /**
     * J3: the sound dialog's music slider stores the music volume.
     */
    @Test
    public void theSoundDialogStoresTheMusicVolume() throws Exception {
        MainActivity activity = GameRun.startMain();
        GameRun.clickIn(GameRun.showPage(activity, 4, OthersMenuFragment.class), R.id.menu_sound);

        SeekBar soundBar = dialogView(activity).findViewById(R.id.sound_bar);
        // setProgress alone stores nothing; storing happens on onStopTrackingTouch, which is
        // called here in place of the finger's release.
        soundBar.setProgress(30);
        shadowOf(soundBar).getOnSeekBarChangeListener().onStopTrackingTouch(soundBar);

        // The music slider's value is read back through getSoundVolume.
        assertEquals(30, VolumeSettings.getSoundVolume(activity));
    }

    /**
     * J14: a system code entered in the redeem dialog is answered in the dialog.
     */
    @Test
    public void theVersionCodeShowsTheVersion() throws Exception {
        MainActivity activity = GameRun.startMain();
        GameRun.clickIn(GameRun.showPage(activity, 4, OthersMenuFragment.class), R.id.menu_codes);
        View dialog = dialogView(activity);

        ((EditText) dialog.findViewById(R.id.edit_text_field)).setText("version");
        dialog.findViewById(R.id.ok_button).performClick();
        GameRun.idle();

        // The expected text comes from the same string resource, so only the version argument is
        // compared.
        assertEquals(activity.getString(R.string.version, "427 4.27"), ((TextView) dialog.findViewById(R.id.toast_text)).getText().toString());
    }

    /**
     * A code the server does not know is reported as wrong.
     */
    @Test
    public void anUnknownCodeIsWrong() throws Exception {
        MainActivity activity = GameRun.startMain();
        GameRun.clickIn(GameRun.showPage(activity, 4, OthersMenuFragment.class), R.id.menu_codes);
        View dialog = dialogView(activity);

        ((EditText) dialog.findViewById(R.id.edit_text_field)).setText("NOSUCHCODE");
        dialog.findViewById(R.id.ok_button).performClick();
        GameRun.idle();

        assertEquals(activity.getString(R.string.wrong_code), ((TextView) dialog.findViewById(R.id.toast_text)).getText().toString());
    }

    /**
     * Codes.table is static, so codes put in by one test would otherwise still be there in the
     * next one.
     */
    @After
    public void noServerCodes() {
        Codes.table.clear();
    }

    private static int packCount(MainActivity activity) {
        // Adds up the count of every case row, so a pack added to a row that already exists is
        // counted too.
        return activity.getAppComponent().getStore().loadCases().stream().mapToInt(row -> row.count).sum();
    }

    /** Enters a code in the redeem dialog opened from the Others tab and returns the dialog. */
    private static View redeem(MainActivity activity, String code) throws Exception {
        GameRun.clickIn(GameRun.showPage(activity, 4, OthersMenuFragment.class), R.id.menu_codes);
        View dialog = dialogView(activity);
        ((EditText) dialog.findViewById(R.id.edit_text_field)).setText(code);
        dialog.findViewById(R.id.ok_button).performClick();
        GameRun.idle();
        return dialog;
    }

    /**
     * J14: a code for all players that the server knows gives its coins.
     */
    @Test
    public void aServerCodeGivesItsCoins() throws Exception {
        // The key is stored in upper case while the player types lower case; the coins are
        // expected anyway, so the entry must match regardless of case.
        Codes.table.put("WELCOME24", new Codes.Code(true, null, 5000, null));
        MainActivity activity = GameRun.startMain();
        long coins = activity.getCoins();

        redeem(activity, "welcome24");

        assertEquals(coins + 5000, activity.getCoins());
    }

    /**
     * A code tied to one install gives its pack when entered with this install's suffix, and is
     * wrong when entered bare (the bare form is checked as a code for all players).
     */
    @Test
    public void anInstallCodeNeedsThisInstallsSuffix() throws Exception {
        Codes.table.put("GIFT", new Codes.Code(false, "gold", null, null));
        MainActivity activity = GameRun.startMain();
        int packs = packCount(activity);

        // The bare code is checked as a code for all players, and this entry is not one, so it is
        // wrong.
        View dialog = redeem(activity, "GIFT");
        assertEquals(activity.getString(R.string.wrong_code), ((TextView) dialog.findViewById(R.id.toast_text)).getText().toString());

        String shortId = activity.getAppComponent().getAchievements().getCccStore().getShortId();
        ((EditText) dialog.findViewById(R.id.edit_text_field)).setText(com.solvenix.smoqgames24.app.CodesUtils.buildCode("GIFT", shortId));
        dialog.findViewById(R.id.ok_button).performClick();
        GameRun.idle();
        // The entry's pack code "gold" gives exactly one more pack.
        assertEquals(packs + 1, packCount(activity));
    }

    /**
     * J5: the About dialog's update check reports that the game is up to date.
     */
    @Test
    public void theUpdateCheckReportsUpToDate() throws Exception {
        MainActivity activity = GameRun.startMain();
        GameRun.clickIn(GameRun.showPage(activity, 4, OthersMenuFragment.class), R.id.menu_help);

        dialogView(activity).findViewById(R.id.about4).performClick();
        GameRun.idle();

        // The up-to-date message is looked up in the activity, not in the dialog.
        assertEquals(activity.getString(R.string.up_to_date), ((TextView) activity.findViewById(R.id.toast_text)).getText().toString());
    }

    /**
     * A code used once is refused the second time.
     */
    @Test
    public void aUsedCodeIsRefused() throws Exception {
        MainActivity activity = GameRun.startMain();
        GameRun.clickIn(GameRun.showPage(activity, 4, OthersMenuFragment.class), R.id.menu_codes);
        View dialog = dialogView(activity);
        EditText field = dialog.findViewById(R.id.edit_text_field);

        // The first entry switches the test update on and leaves the dialog open for a second try.
        field.setText("TESTUPD");
        dialog.findViewById(R.id.ok_button).performClick();
        GameRun.idle();
        assertTrue(activity.isTestUpdate());

        // The same code entered again in the same dialog must be refused as already used.
        field.setText("TESTUPD");
        dialog.findViewById(R.id.ok_button).performClick();
        GameRun.idle();
        assertEquals(activity.getString(R.string.code_used_already), ((TextView) dialog.findViewById(R.id.toast_text)).getText().toString());
    }

    /**
     * An empty code is refused before anything is checked.
     */
    @Test
    public void anEmptyCodeIsRefused() throws Exception {
        MainActivity activity = GameRun.startMain();
        GameRun.clickIn(GameRun.showPage(activity, 4, OthersMenuFragment.class), R.id.menu_codes);
        View dialog = dialogView(activity);

        // Nothing is typed, so the field is empty when OK is pressed.
        dialog.findViewById(R.id.ok_button).performClick();
        GameRun.idle();

        assertEquals(activity.getString(R.string.enter_code), ((TextView) dialog.findViewById(R.id.toast_text)).getText().toString());
    }

    /**
     * J16: the About dialog's statistics show eight figures (coins, cards, unique cards, coins in
     * cards, opened packs, best pack, badges, unique badges).
     */
    @Test
    public void theStatisticsShowEightFigures() throws Exception {
        MainActivity activity = GameRun.startMain();
        OthersMenuFragment others = GameRun.showPage(activity, 4, OthersMenuFragment.class);

        // The list is built directly, without opening the About dialog.
        List<StatTip> stats = others.buildStatsItems();

        assertEquals(8, stats.size());
    }

    /**
     * J16: the About dialog's help row shows the help text.
     */
    @Test
    public void helpShowsTheHelpText() throws Exception {
        MainActivity activity = GameRun.startMain();
        GameRun.clickIn(GameRun.showPage(activity, 4, OthersMenuFragment.class), R.id.menu_help);

        dialogView(activity).findViewById(R.id.about2).performClick();
        GameRun.idle();

        TextView help = dialogView(activity).findViewById(R.id.info_text);
        // The help text is set as rendered HTML, so the expected value goes through the same
        // compact rendering, and both sides are compared as plain text.
        assertEquals(android.text.Html.fromHtml(activity.getString(R.string.about_app), android.text.Html.FROM_HTML_MODE_COMPACT).toString(),
                help.getText().toString());
    }

    /**
     * J16: the About dialog's best pack and top 9 rows open the records screen.
     */
    @Test
    public void bestPackAndTop9OpenTheRecords() throws Exception {
        MainActivity activity = GameRun.startMain();
        OthersMenuFragment others = GameRun.showPage(activity, 4, OthersMenuFragment.class);

        GameRun.clickIn(others, R.id.menu_help);
        // about6 is the best pack row; about7 below is the top 9 row.
        dialogView(activity).findViewById(R.id.about6).performClick();
        GameRun.idle();
        assertEquals("RecordsFragment", activity.getCurrentFragment().getClass().getSimpleName());

        // Back closes the records screen before the About dialog is opened again.
        activity.onBackPressed();
        GameRun.idle();
        GameRun.clickIn(others, R.id.menu_help);
        dialogView(activity).findViewById(R.id.about7).performClick();
        GameRun.idle();
        assertEquals("RecordsFragment", activity.getCurrentFragment().getClass().getSimpleName());
    }

    /**
     * J28: choosing a language in the About dialog stores it.
     */
    @Test
    public void choosingALanguageStoresIt() throws Exception {
        MainActivity activity = GameRun.startMain();
        GameRun.clickIn(GameRun.showPage(activity, 4, OthersMenuFragment.class), R.id.menu_help);
        dialogView(activity).findViewById(R.id.about8).performClick();
        GameRun.idle();

        GridView grid = dialogView(activity).findViewById(R.id.grid_view);
        // Grid position 1 is expected to be German.
        grid.performItemClick(null, 1, 1);

        assertEquals("de", activity.getProgress().getLanguage());
    }

    /**
     * J17: rating the app opens the game's store page.
     */
    @Test
    public void rateOpensTheStorePage() throws Exception {
        MainActivity activity = GameRun.startMain();
        GameRun.clickIn(GameRun.showPage(activity, 4, OthersMenuFragment.class), R.id.menu_rate_this_app);

        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The store page address has to end with this app's package id.
        assertTrue(intent.getData().toString().endsWith("id=" + activity.getPackageName()));
    }
}
