package com.solvenix.smoqgames24.lighting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.game.GameRun;
import app.game.MainActivity;


@RunWith(RobolectricTestRunner.class)
public class LightingRoundJobTest {

    /** J30: a signed-in player opens the lighting round and is told when none is running. */
    @Test
    public void theLightingRoundTellsThatNoneIsRunning() throws Exception {
        MainActivity activity = GameRun.startMain();
        activity.signIn2();
        GameRun.idle();
        activity.navigateTo(new LightingRoundPresenter(activity));
        GameRun.idle();
        assertTrue(activity.getCurrentFragment() instanceof LightingRoundFragment);
        android.widget.TextView text = activity.findViewById(com.smoqgames.belvelin24.R.id.no_lighting_round_text);
        assertEquals(activity.getString(com.smoqgames.belvelin24.R.string.no_lighting_round), text.getText().toString());
    }

    /** A player not signed in to Play Games is taken straight back from the lighting round. */
    @Test
    public void aSignedOutPlayerIsTakenBack() throws Exception {
        MainActivity activity = GameRun.startMain();
        activity.navigateTo(new LightingRoundPresenter(activity));
        GameRun.idle();
        assertFalse(activity.getCurrentFragment() instanceof LightingRoundFragment);
    }
}
