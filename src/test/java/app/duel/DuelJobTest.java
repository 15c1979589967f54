package app.duel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;


import android.view.View;
import android.widget.ImageView;

import com.smoqgames.belvelin24.R;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.game.GameRun;
import app.game.MainActivity;
import app.menu.MainMenuFragment;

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

    /** From its tile, a run of five right answers ends with its prize pack shown, which opens. */
    @Test
    public void aRunOfFiveRightAnswersShowsItsPrizePack() throws Exception {
        MainActivity activity = GameRun.startMain();
        GameRun.clickIn(GameRun.showPage(activity, 3, MainMenuFragment.class), R.id.menu_worldcup);
        GameRun.clickIn(activity.getCurrentFragment(), R.id.enter_pp);
        DuelFragment screen = GameRun.findFragment(activity, DuelFragment.class);
        Field field = DuelFragment.class.getDeclaredField("controller");
        field.setAccessible(true);
        DuelController controller = (DuelController) field.get(screen);
        int[] cards = {R.id.card1, R.id.card2, R.id.card3, R.id.card4};
        for (int round = 0; round < 20 && controller.hasMoreBalls(); round++) {
            DuelQuestion question = controller.currentQuestion();
            // five right answers, then wrong ones until the three misses are used up
            int answer = controller.currentScore() < 5 ? question.correctIndex : (question.correctIndex + 1) % 4;
            GameRun.clickIn(screen, cards[answer]);
        }
        assertTrue(controller.currentScore() >= 5);

        ImageView pack = screen.requireView().findViewById(R.id.pack);
        assertEquals(View.VISIBLE, pack.getVisibility());
        assertNotNull(pack.getDrawable());
        GameRun.clickIn(screen, R.id.open_pack); // the pack opens in place of the duel
        assertFalse(activity.getCurrentFragment() instanceof DuelFragment);
    }
}
