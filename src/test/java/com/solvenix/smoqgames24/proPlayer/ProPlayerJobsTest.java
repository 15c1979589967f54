package com.solvenix.smoqgames24.proPlayer;

import static org.junit.Assert.assertTrue;

import android.view.View;

import com.smoqgames.belvelin24.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.game.GameRun;
import app.game.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class ProPlayerJobsTest {

    /**
     * J23a/J23b: a signed-in player without a pro player is sent to the creator; finishing it
     * saves the pro player and shows the pro player screen.
     */
    private static MainActivity createProPlayer() throws Exception {
        MainActivity activity = GameRun.startMain();
        activity.signIn2();
        GameRun.idle();
        activity.showProPlayer();
        GameRun.idle();
        assertTrue(activity.getCurrentFragment() instanceof ProPlayerCreatorFragment);
        GameRun.clickIn(activity.getCurrentFragment(), R.id.finish_button);
        assertTrue(activity.getCurrentFragment() instanceof ProPlayerFragment);
        return activity;
    }

    private static void openFromNavigator(MainActivity activity, int button) throws Exception {
        View navigator = activity.getCurrentFragment().requireView().findViewById(R.id.navigator);
        navigator.findViewById(button).performClick();
        GameRun.idle();
    }

    @Test
    public void aNewProPlayerIsCreated() throws Exception {
        createProPlayer();
    }

    /** J23d: the pro player's shop. */
    @Test
    public void theShopOpens() throws Exception {
        MainActivity activity = createProPlayer();
        openFromNavigator(activity, R.id.button3);
        assertTrue(activity.getCurrentFragment() instanceof ProPlayerShopFragment);
    }

    /** J23e: the daily tasks. */
    @Test
    public void theDailyTasksOpen() throws Exception {
        MainActivity activity = createProPlayer();
        openFromNavigator(activity, R.id.button1);
        assertTrue(activity.getCurrentFragment() instanceof ProPlayerTasksFragment);
    }

    /** J23f: the skill tree. */
    @Test
    public void theSkillTreeOpens() throws Exception {
        MainActivity activity = createProPlayer();
        openFromNavigator(activity, R.id.button4);
        assertTrue(activity.getCurrentFragment() instanceof app.ixrilio.SkillTreeTabsFragment);
    }
}
