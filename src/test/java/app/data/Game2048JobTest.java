package app.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.game.GameRun;
import app.game.MainActivity;
import app.game2048.GameState;

@RunWith(RobolectricTestRunner.class)
public class Game2048JobTest {

    /**
     * J15: a swipe moves the new board and saves it; finishing the board keeps its score as the
     * best score and turns every tile into a card added to the club.
     */
    @Test
    public void swipedBoardIsSavedAndFinishedIntoCards() throws Exception {
        MainActivity activity = GameRun.startMain();
        activity.navigateTo(new Game2048Bridge(activity));
        GameRun.idle();
        Game2048Fragment fragment = (Game2048Fragment) activity.getCurrentFragment();
        BoardStorage storage = new BoardStorage(activity);

        float[][] swipes = {{10, 10, 10, 1500}, {10, 1500, 10, 10}, {10, 10, 1500, 10}, {1500, 10, 10, 10}};
        for (float[] swipe : swipes) {
            if (storage.loadBoard() == null) {
                fragment.handleTouch(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, swipe[0], swipe[1], 0));
                fragment.handleTouch(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, swipe[2], swipe[3], 0));
                GameRun.idle();
            }
        }
        GameState saved = storage.loadBoard();
        assertNotNull("no swipe moved the board", saved);
        int tiles = 0;
        for (int[] row : saved.getCells()) {
            for (int value : row) {
                tiles += value != 0 ? 1 : 0;
            }
        }
        int owned = activity.getAppComponent().getGameEngine().getEntryList().size();

        fragment.animateNewBoard();
        GameRun.idle();
        GameRun.idle();

        assertEquals(saved.getScore(), activity.getProgress().getTwoThousandFortyEight());
        assertEquals(owned + tiles, activity.getAppComponent().getGameEngine().getEntryList().size());
        assertNull(storage.loadBoard());
    }
}
