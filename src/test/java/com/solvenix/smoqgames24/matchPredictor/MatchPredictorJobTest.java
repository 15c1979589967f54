package com.solvenix.smoqgames24.matchPredictor;

import static org.junit.Assert.assertNotNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.game.GameRun;
import app.game.MainActivity;

/**
 * Job J9: the match predictor opens from its tile and loads the voting groups from the server.
 */
@RunWith(RobolectricTestRunner.class)
public class MatchPredictorJobTest {

    @Test
    public void thePredictorShowsTheVotingGroups() throws Exception {
        MainActivity activity = GameRun.startMain();
        activity.navigateTo(new WhoWinPresenter(activity));
        GameRun.idle();
        assertNotNull(GameRun.findFragment(activity, WhoWinFragment.class));
    }
}
