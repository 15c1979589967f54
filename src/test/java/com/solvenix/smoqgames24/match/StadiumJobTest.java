package com.solvenix.smoqgames24.match;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.game.GameRun;
import app.game.MainActivity;

/**
 * Job J2: the stadium screen; a chosen colour is stored in the match preferences and comes back in
 * the stadium style the match pitch is drawn with.
 */
@RunWith(RobolectricTestRunner.class)
public class StadiumJobTest {

    @Test
    public void aChosenColourIsKeptForTheMatchPitch() throws Exception {
        MainActivity activity = GameRun.startMain();
        StadiumController controller = new StadiumController(activity);
        activity.navigateTo(controller);
        GameRun.idle();
        assertNotNull(GameRun.findFragment(activity, MyStadiumFragment.class));

        controller.setSecondaryColor(0xff00ff00);
        GameRun.idle();

        MatchPreferences preferences = activity.getAppComponent().getAchievements().getMsStore();
        assertEquals(0xff00ff00, preferences.getGrassColor());
        assertNotNull(preferences.buildSettings());
    }
}
