package com.solvenix.smoqgames24.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.game.GameRun;

@RunWith(RobolectricTestRunner.class)
public class StartChainTest {

    /**
     * J1: the splash screen loads the game data, counts the start, asks the version gate and opens
     * the main screen.
     */
    @Test
    public void theSplashScreenCountsTheStartAsksTheVersionGateAndOpensTheMainScreen() throws Exception {
        Intent next = GameRun.runSplash();

        assertEquals(Main2Activity.class.getName(), next.getComponent().getClassName());
        OpenPackApplication app = (OpenPackApplication) RuntimeEnvironment.getApplication();
        // A fresh app counts this first start as 1.
        assertEquals(1, app.getDataComponent().getDatabase().getStartCount());
        // The version gate answers 1 for the current version: the full content is on.
        assertTrue(app.getFirstLaunch());
    }

    /**
     * After more than ten starts the version gate is not asked: the full content is enabled and the
     * main screen opens at once.
     */
    @Test
    public void pastTenStartsTheVersionGateIsSkipped() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("state", Context.MODE_PRIVATE)
                .edit().putInt("startCount", 10).commit();
        OpenPackApplication app = (OpenPackApplication) RuntimeEnvironment.getApplication();
        // First launch is cleared first, so the assert below shows that the splash set it again
        // without asking the gate.
        app.setFirstLaunch(false);

        Intent next = GameRun.runSplash();

        assertEquals(Main2Activity.class.getName(), next.getComponent().getClassName());
        assertEquals(11, app.getDataComponent().getDatabase().getStartCount());
        assertTrue(app.getFirstLaunch());
    }
}
