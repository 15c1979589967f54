package app.duel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;


import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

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

    /** From its tile, 3 right and 3 wrong answers: the screen, the stored best and the prize all count the 3. */
    @Test
    public void threeMissesEndTheRunAndTheBestScoreIsKept() throws Exception {
        MainActivity activity = GameRun.startMain();
        DuelFragment screen = play(activity, 3);
        assertEquals("3", ((TextView) screen.requireView().findViewById(R.id.score)).getText().toString());
        assertEquals(3, activity.getProgress().getBestScore());
        assertEquals(View.INVISIBLE, screen.requireView().findViewById(R.id.pack).getVisibility()); // Gold needs 5
    }

    /** From its tile, a run of five right answers ends with its prize pack shown, which opens. */
    @Test
    public void aRunOfFiveRightAnswersShowsItsPrizePack() throws Exception {
        MainActivity activity = GameRun.startMain();
        DuelFragment screen = play(activity, 5);
        ImageView pack = screen.requireView().findViewById(R.id.pack);
        assertEquals(View.VISIBLE, pack.getVisibility());
        assertNotNull(pack.getDrawable());
        GameRun.clickIn(screen, R.id.open_pack); // the pack opens in place of the duel
        assertFalse(activity.getCurrentFragment() instanceof DuelFragment);
    }

    /** Opens the duel from its tile and taps the given number of right answers, then wrong ones until the three misses end the run. */
    private static DuelFragment play(MainActivity activity, int rightAnswers) throws Exception {
        // Tab 3's menu_worldcup tile leads to a screen whose enter_pp button opens the duel
        // itself.
        GameRun.clickIn(GameRun.showPage(activity, 3, MainMenuFragment.class), R.id.menu_worldcup);
        GameRun.clickIn(activity.getCurrentFragment(), R.id.enter_pp);
        DuelFragment screen = GameRun.findFragment(activity, DuelFragment.class);
        // The controller is a private field, read by reflection so each question's correct card is
        // known. Renaming the field breaks this lookup.
        Field field = DuelFragment.class.getDeclaredField("controller");
        field.setAccessible(true);
        DuelController controller = (DuelController) field.get(screen);
        int[] cards = {R.id.card1, R.id.card2, R.id.card3, R.id.card4};
        // The run ends when hasMoreBalls turns false. The cap of 20 rounds stops the loop if it
        // never does.
        for (int round = 0; round < 20 && controller.hasMoreBalls(); round++) {
            DuelQuestion question = controller.currentQuestion();
            // (correctIndex + 1) % 4 always picks one of the other three cards. For example, a
            // correct index of 3 taps card1.
            GameRun.clickIn(screen, cards[round < rightAnswers ? question.correctIndex : (question.correctIndex + 1) % 4]);
        }
        return screen;
    }
}
