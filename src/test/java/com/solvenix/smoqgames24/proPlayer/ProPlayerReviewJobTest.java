package com.solvenix.smoqgames24.proPlayer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.smoqgames.belvelin24.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.dialog.Dialog2;
import app.game.GameRun;
import app.game.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class ProPlayerReviewJobTest {

    /** J23e: a task picked from the Pro player tile's tasks (the last of the four) moves onto the main task's place. */
    @Test
    public void aPickedTaskMovesOntoTheMainTask() throws Exception {
        MainActivity activity = GameRun.startMain();
        activity.signIn2();
        GameRun.showTab(activity, 2);
        GameRun.click(activity, R.id.menu_seasons_objectives2);
        GameRun.clickIn(activity.getCurrentFragment(), R.id.finish_button);
        activity.getCurrentFragment().requireView().findViewById(R.id.navigator).findViewById(R.id.button1).performClick();
        GameRun.idle();
        GameRun.clickIn(activity.getCurrentFragment(), R.id.task4);

        View root = activity.getCurrentFragment().requireView();
        int[] task = new int[2];
        int[] main = new int[2];
        root.findViewById(R.id.task4).getLocationInWindow(task);
        root.findViewById(R.id.main_task).getLocationInWindow(main);
        assertArrayEquals(main, task);
    }

    /** J23d: the shop's buy dialog, opened from the Pro player tile by a player of level 30, shows its Cancel, which closes it without buying. */
    @Test
    public void aBuyIsCancelled() throws Exception {
        gameserver.ProPlayer.startExp = 43_500;
        gameserver.ProPlayer.startPoints = 1_000;
        try {
            MainActivity activity = GameRun.startMain();
            activity.signIn2();
            GameRun.showTab(activity, 2);
            GameRun.click(activity, R.id.menu_seasons_objectives2);
            GameRun.clickIn(activity.getCurrentFragment(), R.id.finish_button);
            activity.getCurrentFragment().requireView().findViewById(R.id.navigator).findViewById(R.id.button3).performClick();
            GameRun.idle();
            activity.getCurrentFragment().requireView().findViewById(R.id.item1).findViewById(R.id.top_container).performClick();
            GameRun.idle();

            Dialog2 dialog = GameRun.findLastFragment(activity, Dialog2.class);
            View cancel = dialog.requireView().findViewById(R.id.cancel_button);
            assertTrue("Cancel has no size", cancel.getWidth() > 0 && cancel.getHeight() > 0);
            cancel.performClick();
            GameRun.idle();
            assertFalse(dialog.isAdded());
            assertEquals(0, activity.getAppComponent().getAchievements().getProStore().getPartInventory().size());
        } finally {
            gameserver.ProPlayer.startExp = 0;
            gameserver.ProPlayer.startPoints = 0;
        }
    }
}
