/*
 * Opens the badge creator on a random badge inside a Robolectric-started main activity, taps a
 * part tab and then ok, and checks that the callback given to the controller received a badge.
 */
package com.solvenix.smoqgames24.badgecreator;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.smoqgames.belvelin24.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.game.GameRun;
import app.game.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class BadgeCreatorJobTest {

    /**
     * J25: the badge creator shows the badge with its part tabs, and its ok button hands the
     * badge to the caller.
     */
    @Test
    public void theBadgeCreatorSavesTheBadge() throws Exception {
        MainActivity activity = GameRun.startMain();
        CustomBadge badge = app.badge.BadgeFactory.randomBadge();
        // The one-element array lets the lambda record the badge handed to the callback, because a
        // lambda may only capture effectively final locals; the assert at the end reads slot 0.
        CustomBadge[] saved = new CustomBadge[1];
        activity.navigateTo(new BadgeCreatorController(activity, badge, b -> saved[0] = b));
        GameRun.idle();
        assertTrue(activity.getCurrentFragment() instanceof BadgeCreatorFragment);
        GameRun.clickIn(activity.getCurrentFragment(), R.id.button2);

        GameRun.clickIn(activity.getCurrentFragment(), R.id.ok_button);
        assertNotNull(saved[0]);
    }
}
