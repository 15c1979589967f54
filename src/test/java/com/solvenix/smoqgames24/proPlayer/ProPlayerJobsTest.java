/*
 * Drives the pro player screens through the real activity under Robolectric, tapping views and
 * then checking the stored pro player data. Most tests first go through createProPlayer, which
 * signs in and finishes the creator, and then reach the shop, tasks or skill tree through the
 * navigator bar. The static ProPlayer.startExp and ProPlayer.startPoints are read when the pro
 * player is created, so a test sets them before createProPlayer and resetServer sets them back to
 * zero after every test. Every tap is followed by an idle so that fragment changes and dialogs
 * have settled before the next lookup.
 */
package com.solvenix.smoqgames24.proPlayer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.smoqgames.belvelin24.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.bonus.PartDefinition;
import app.bonus.PartInventory;
import app.bonus.PlayerPartRegistry;
import app.bonus.ProPlayerData;
import app.bonus.ScoreConverter;
import app.dialog.Dialog2;
import app.game.GameRun;
import app.game.MainActivity;
import app.ixrilio.SkillTreeFragment;
import gameserver.ProPlayer;

@RunWith(RobolectricTestRunner.class)
public class ProPlayerJobsTest {

    /**
     * J23a/J23b: a signed-in player without a pro player is sent to the creator; finishing it
     * saves the pro player and shows the pro player screen.
     */
    private static MainActivity createProPlayer() throws Exception {
        MainActivity activity = GameRun.startMain();
        activity.signIn2();
        // The sign-in has to settle first, otherwise showProPlayer could run before the player
        // counts as signed in and never reach the creator.
        GameRun.idle();
        activity.showProPlayer();
        GameRun.idle();
        // With no stored pro player the creator must come first; a saved one from an earlier step
        // would skip it and fail here.
        assertTrue(activity.getCurrentFragment() instanceof ProPlayerCreatorFragment);
        GameRun.clickIn(activity.getCurrentFragment(), R.id.finish_button);
        assertTrue(activity.getCurrentFragment() instanceof ProPlayerFragment);
        return activity;
    }

    private static void openFromNavigator(MainActivity activity, int button) throws Exception {
        // The navigator is looked up inside the current fragment's view, so the caller must be on
        // a screen that contains R.id.navigator, such as the pro player screen.
        View navigator = activity.getCurrentFragment().requireView().findViewById(R.id.navigator);
        navigator.findViewById(button).performClick();
        // Without the idle the fragment opened by the button would not yet be current when the
        // caller checks it.
        GameRun.idle();
    }

    @Test
    public void aNewProPlayerIsCreated() throws Exception {
        // The checks inside createProPlayer are the whole test.
        createProPlayer();
    }

    /** J23a: a pro player switched to a woman in the creator is saved with her own eye colour. */
    @Test
    public void aWomanProPlayerIsCreated() throws Exception {
        MainActivity activity = GameRun.startMain();
        activity.signIn2();
        GameRun.idle();
        activity.showProPlayer();
        GameRun.idle();
        // The gender container is tapped once before finishing, so the saved profile is built from
        // the switched gender.
        GameRun.clickIn(activity.getCurrentFragment(), R.id.gender_container);
        GameRun.clickIn(activity.getCurrentFragment(), R.id.finish_button);
        assertTrue(activity.getCurrentFragment() instanceof ProPlayerFragment);
        // The expected eye colours are those of the default card built with false; the test fails
        // if the saved profile kept the other default's eyes.
        assertEquals(ProPlayerCard.createDefault(false).parts.get(ProPlayerPartType.EYES).colors,
                activity.getAppComponent().getGameEngine().getProPlayerProfile().parts.get(ProPlayerPartType.EYES).colors);
    }

    /** J23a: a hair colour picked in the creator opened from the Pro player tile is drawn on the pro player's hair. */
    @Test
    public void aPickedHairColourIsOnTheProPlayer() throws Exception {
        MainActivity activity = GameRun.startMain();
        activity.signIn2();
        // Tab 2 holds the tile that opens the creator, so no showProPlayer call is needed here.
        GameRun.showTab(activity, 2);
        GameRun.click(activity, R.id.menu_seasons_objectives2);
        GameRun.clickIn(activity.getCurrentFragment(), R.id.hair_color_container);
        GridView colours = GameRun.findLastFragment(activity, Dialog2.class).requireView().findViewById(R.id.gridview);
        // performItemClick works even on a view with no size, so the height check proves the
        // colour cells were actually laid out and shown.
        assertTrue("no colour shown", colours.getChildAt(4).getHeight() > 0);
        // Position 4 is picked; the same index is read back from the adapter below, so the test
        // does not depend on which colour sits there.
        colours.performItemClick(colours.getChildAt(4), 4, 0);
        GameRun.idle();
        GameRun.clickIn(activity.getCurrentFragment(), R.id.finish_button);

        ImageView hair = activity.getCurrentFragment().requireView().findViewById(R.id.pro_hair1);
        // The expected filter uses the adapter's item at position 4 as an Integer colour with
        // SRC_ATOP, so the hair must be tinted with exactly that colour and mode.
        assertEquals(new PorterDuffColorFilter((Integer) colours.getItemAtPosition(4), PorterDuff.Mode.SRC_ATOP), hair.getColorFilter());
    }

    /**
     * J23d: a pro player of level 30 buys an item of the shop with points, after cancelling once:
     * the server takes its price and the item moves to the inventory.
     */
    @Test
    public void anItemOfTheShopIsBought() throws Exception {
        // Both values must be set before createProPlayer, because the pro player takes them when
        // it is created.
        ProPlayer.startExp = 43_500;
        ProPlayer.startPoints = 1_000;
        MainActivity activity = createProPlayer();
        // The store is fetched once, and the later asserts read it again after each tap, so they
        // see the changes the purchase makes.
        ProPlayerData data = activity.getAppComponent().getAchievements().getProStore();
        openFromNavigator(activity, R.id.button3);
        assertTrue(activity.getCurrentFragment() instanceof ProPlayerShopFragment);

        // the buy dialog's Cancel shows and closes it without buying
        activity.getCurrentFragment().requireView().findViewById(R.id.item1).findViewById(R.id.top_container).performClick();
        GameRun.idle();
        Dialog2 dialog = GameRun.findLastFragment(activity, Dialog2.class);
        View cancel = dialog.requireView().findViewById(R.id.cancel_button);
        // A click also works on a view of zero size, so this checks that the dialog really gave
        // the Cancel button room on screen.
        assertTrue("Cancel has no size", cancel.getWidth() > 0 && cancel.getHeight() > 0);
        cancel.performClick();
        GameRun.idle();
        assertFalse(dialog.isAdded());
        // An empty inventory after Cancel shows that no points were taken and no item was added.
        assertEquals(0, data.getPartInventory().size());

        activity.getCurrentFragment().requireView().findViewById(R.id.item1).findViewById(R.id.top_container).performClick();
        GameRun.idle();
        // The second opening of the same item is confirmed with OK, which does the purchase.
        GameRun.findLastFragment(activity, Dialog2.class).requireView().findViewById(R.id.ok_button).performClick();
        GameRun.idle();

        assertEquals(1, data.getPartInventory().size());
        PartDefinition item = data.getPartInventory().getItems()[0];
        // The item is read from the inventory so its own cost is used; an item costing 250 would
        // leave 1_000 - 250 = 750 points.
        assertEquals(1_000 - item.getCost(), data.getPoints());
    }

    /** J23c: two items of the inventory, tapped one after the other, swap their places. */
    @Test
    public void twoInventoryItemsSwapPlaces() throws Exception {
        MainActivity activity = createProPlayer();
        ProPlayerData data = activity.getAppComponent().getAchievements().getProStore();
        PartDefinition first = PlayerPartRegistry.findByKey("SHOES3");
        PartDefinition second = PlayerPartRegistry.findByKey("SHOES4");
        PartInventory inventory = new PartInventory();
        inventory.add(first);
        inventory.add(second);
        // The inventory is replaced before any screen reads it, so the two shoes sit in the first
        // two places.
        data.setPartInventory(inventory);
        openFromNavigator(activity, R.id.button3);
        // Opening the shop and popping it brings the pro player screen back on top, where the
        // inventory slots can be tapped.
        activity.popFragment();
        GameRun.idle();

        GameRun.clickIn(activity.getCurrentFragment(), R.id.inventory_item1);
        GameRun.clickIn(activity.getCurrentFragment(), R.id.inventory_item2);
        // The inventory has six places; after the swap only the first two are filled, in the
        // opposite order.
        assertArrayEquals(new PartDefinition[]{second, first, null, null, null, null}, data.getPartInventory().getItems());
    }

    /**
     * J23e: a daily task is picked, done, and its reward claimed: the server adds the task's
     * points and XP.
     */
    @Test
    public void aDailyTaskIsClaimed() throws Exception {
        MainActivity activity = createProPlayer();
        ProPlayerData data = activity.getAppComponent().getAchievements().getProStore();
        openFromNavigator(activity, R.id.button1);
        assertTrue(activity.getCurrentFragment() instanceof ProPlayerTasksFragment);
        GameRun.clickIn(activity.getCurrentFragment(), R.id.task1);
        // Leaving the screen after the pick means the task's progress is changed below while the
        // tasks screen is closed.
        activity.popFragment();
        GameRun.idle();

        // the picked task is done (matches and packs count it while the screen is closed)
        TaskEntryDao tasks = new TaskEntryDao(activity);
        TaskEntry task = tasks.loadEntries().get(0);
        tasks.updateCount(0, task.total);
        openFromNavigator(activity, R.id.button1);
        // Tapping the main task claims the reward of the task that was done.
        GameRun.clickIn(activity.getCurrentFragment(), R.id.main_task);

        // Exact equality assumes the player started with no points and XP, which is how
        // resetServer leaves the static start values.
        assertEquals(task.points, data.getPoints());
        assertEquals(task.xp, data.getExp());
        // A task may also give an item: one inventory entry is expected when createReward returns
        // an item, none when it returns null.
        assertEquals(task.createReward() == null ? 0 : 1, data.getPartInventory().size());
    }

    /** J23e: a task picked from the tasks (the last of the four) moves onto the main task's place. */
    @Test
    public void aPickedTaskMovesOntoTheMainTask() throws Exception {
        MainActivity activity = createProPlayer();
        openFromNavigator(activity, R.id.button1);
        GameRun.clickIn(activity.getCurrentFragment(), R.id.task4);

        View root = activity.getCurrentFragment().requireView();
        // getLocationInWindow fills an {x, y} pair, so equal arrays mean the picked task is drawn
        // exactly where the main task is.
        int[] task = new int[2];
        int[] main = new int[2];
        root.findViewById(R.id.task4).getLocationInWindow(task);
        root.findViewById(R.id.main_task).getLocationInWindow(main);
        assertArrayEquals(main, task);
    }

    /** J23f: a pro player of level 3 buys a node of the skill tree with one of his two skill points. */
    @Test
    public void aSkillNodeIsBought() throws Exception {
        // Per the test's description 300 XP is level 3 with two skill points; start points are
        // left at zero.
        ProPlayer.startExp = 300;
        MainActivity activity = createProPlayer();
        openFromNavigator(activity, R.id.button4);
        assertTrue(activity.getCurrentFragment() instanceof app.ixrilio.SkillTreeTabsFragment);

        ViewGroup nodes = GameRun.findFragment(activity, SkillTreeFragment.class).requireView().findViewById(R.id.tree_container);
        // Nodes are tried in order while two points remain. A buyable node shows OK and is bought,
        // which drops the count to 1 and ends the loop. A node that cannot be bought is cancelled.
        // If no node can be bought the loop runs out and the assert below fails with 2.
        for (int i = 0; i < nodes.getChildCount() && ScoreConverter.getSkillPoints(activity) == 2; i++) {
            nodes.getChildAt(i).performClick();
            GameRun.idle();
            View dialog = GameRun.findLastFragment(activity, Dialog2.class).requireView();
            if (dialog.findViewById(R.id.ok_button).getVisibility() == View.VISIBLE) {
                dialog.findViewById(R.id.ok_button).performClick();
            } else {
                dialog.findViewById(R.id.cancel_button).performClick();
            }
            GameRun.idle();
        }

        // The stored count and the label on screen must both drop from 2 to 1.
        assertEquals(1, ScoreConverter.getSkillPoints(activity));
        TextView points = activity.getCurrentFragment().requireView().findViewById(R.id.skill_points);
        assertEquals("1", points.getText().toString());
    }

    @After
    public void resetServer() {
        // The static start values would otherwise carry over into the next test's pro player.
        ProPlayer.startExp = 0;
        ProPlayer.startPoints = 0;
    }
}
