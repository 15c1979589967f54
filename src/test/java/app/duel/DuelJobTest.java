package app.duel;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.game.GameRun;
import app.game.MainActivity;

/**
 * Job J10: the duel quiz asks questions on card stats; a run ends after three misses and its score
 * is kept as the best score.
 */
@RunWith(RobolectricTestRunner.class)
public class DuelJobTest {

    @Test
    public void threeMissesEndTheRunAndTheBestScoreIsKept() throws Exception {
        MainActivity activity = GameRun.startMain();
        DuelController controller = new DuelController(activity);
        activity.navigateTo(controller);
        GameRun.idle();
        assertNotNull(GameRun.findFragment(activity, DuelFragment.class));

        int correctAnswers = 0;
        for (int round = 0; round < 50 && controller.hasMoreBalls(); round++) {
            DuelQuestion question = controller.currentQuestion();
            // Two right answers first, then wrong ones until the three misses are used up.
            int answer = correctAnswers < 2 ? question.correctIndex : (question.correctIndex + 1) % question.answers.size();
            if (controller.revealBall(answer)) {
                correctAnswers++;
            }
        }

        assertFalse(controller.hasMoreBalls());
        assertTrue(controller.currentScore() >= 2);
        assertTrue(activity.getProgress().getBestScore() >= controller.currentScore());
    }
}
