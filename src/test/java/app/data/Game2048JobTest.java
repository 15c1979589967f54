/*
 * Robolectric tests that open the 2048 mini-game from the Games page and drive it with synthetic
 * swipes and button clicks. A swipe is a down and an up MotionEvent sent to the board view.
 * BoardStorage reads back the board the fragment saved, which is how the tests tell whether a move
 * happened and what undo, finish and the rewards flow did. The swipe helper tries four directions
 * in turn until the stored board changes, since a given board may not move in every direction.
 */
package app.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.smoqgames.belvelin24.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import app.game.GameRun;
import app.game.MainActivity;
import app.game2048.GameState;
import app.menu.MainMenuFragment;

@RunWith(RobolectricTestRunner.class)
public class Game2048JobTest {

    /** Opens 2048 from the mini-games tile of the Games page. */
    private static Game2048Fragment open2048(MainActivity activity) throws Exception {
        // The 2048 entry sits behind the menu_worldcup tile on page 3, and enter_2048 then
        // replaces the current fragment with the game.
        GameRun.clickIn(GameRun.showPage(activity, 3, MainMenuFragment.class), R.id.menu_worldcup);
        GameRun.clickIn(activity.getCurrentFragment(), R.id.enter_2048);
        return (Game2048Fragment) activity.getCurrentFragment();
    }

    /**
     * J15: from the mini-games tile, a swipe moves the new board and saves it; Undo puts back the
     * board of two tiles; Finish and Yes keep the score as the best score and turn every tile into
     * a card added to the club; Leaderboard asks a signed-out player to sign in; Rewards lists the
     * card each tile gives.
     */
    @Test
    public void boardIsPlayedWithItsButtons() throws Exception {
        MainActivity activity = GameRun.startMain();
        Game2048Fragment fragment = open2048(activity);
        BoardStorage storage = new BoardStorage(activity);

        swipe(fragment, storage);
        // The board put back by undo has levels adding up to 2, so a sum above 2 shows that the
        // stored board changed after the swipe.
        assertTrue(levels(storage.loadBoard()) > 2);
        GameRun.clickIn(fragment, R.id.undoButton);
        assertEquals(2, levels(storage.loadBoard()));

        GameState saved = swipe(fragment, storage);
        // Counts the non-empty cells, because finishing should turn each of them into one card.
        int tiles = 0;
        for (int[] row : saved.getCells()) {
            for (int value : row) {
                tiles += value != 0 ? 1 : 0;
            }
        }
        // Entries are counted before finishing so the increase can be compared with the tile
        // count.
        int owned = activity.getAppComponent().getGameEngine().getEntryList().size();
        GameRun.clickIn(fragment, R.id.finishGameButton);
        GameRun.clickIn(fragment, R.id.yesButton);
        GameRun.idle();
        assertEquals(saved.getScore(), activity.getProgress().getTwoThousandFortyEight());
        assertEquals(owned + tiles, activity.getAppComponent().getGameEngine().getEntryList().size());
        // Finishing also deletes the stored board.
        assertNull(storage.loadBoard());

        GameRun.clickIn(fragment, R.id.leaderboardButton);
        // The test player is signed out, so the leaderboard button has to show a dialog instead.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();

        GameRun.clickIn(fragment, R.id.rewardsButton);
        LinearLayout rows = activity.getCurrentFragment().requireView().findViewById(R.id.list);
        // The rewards screen shows one row per RewardsPresenter slot.
        assertEquals(RewardsPresenter.SLOTS.size(), rows.getChildCount());
    }

    /**
     * Undo pressed while a swipe still slides shows the two tiles of the board it puts back, not
     * the moved tiles and the new one.
     */
    @Test
    public void undoDuringTheSlideShowsTheRestoredBoard() throws Exception {
        MainActivity activity = GameRun.startMain();
        Game2048Fragment fragment = open2048(activity);
        BoardStorage storage = new BoardStorage(activity);
        ViewGroup board = fragment.requireView().findViewById(R.id.mainView);
        // Each row is {downX, downY, upX, upY}: down, up, right, then left.
        float[][] swipes = {{10, 10, 10, 1500}, {10, 1500, 10, 10}, {10, 10, 1500, 10}, {1500, 10, 10, 10}};
        for (float[] swipe : swipes) {
            // Events are sent without idling, so the slide animation is still running when undo is
            // pressed. Swiping stops as soon as a board has been saved.
            if (storage.loadBoard() == null) {
                board.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, swipe[0], swipe[1], 0));
                board.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, swipe[2], swipe[3], 0));
            }
        }
        assertNotNull("no swipe moved the board", storage.loadBoard());

        GameRun.clickIn(fragment, R.id.undoButton);
        int shown = 0;
        // The first sixteen children are the board's base tiles; a tile shows a card on its inner frame.
        for (int i = 0; i < 16; i++) {
            shown += ((ViewGroup) board.getChildAt(i)).getChildAt(0).getBackground() != null ? 1 : 0;
        }
        // Two backgrounds means the view shows the restored two-tile board, not the moved tiles
        // plus the new one.
        assertEquals(2, shown);
    }

    /** Swipes the board down, up, right and left until one swipe moves it; returns the saved board. */
    private static GameState swipe(Game2048Fragment fragment, BoardStorage storage) throws InterruptedException {
        GameState before = storage.loadBoard();
        View board = fragment.requireView().findViewById(R.id.mainView);
        float[][] swipes = {{10, 10, 10, 1500}, {10, 1500, 10, 10}, {10, 10, 1500, 10}, {1500, 10, 10, 10}};
        for (float[] swipe : swipes) {
            GameState now = storage.loadBoard();
            // Swipes while nothing is stored yet or while the stored cells still equal the board
            // from before. Once one direction has moved the tiles, the remaining directions are
            // skipped.
            if (now == null || before != null && Arrays.deepEquals(now.getCells(), before.getCells())) {
                board.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, swipe[0], swipe[1], 0));
                board.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, swipe[2], swipe[3], 0));
                // Idling lets the move finish and be saved before the next check reads storage.
                GameRun.idle();
            }
        }
        GameState saved = storage.loadBoard();
        assertNotNull("no swipe moved the board", saved);
        return saved;
    }

    /** The sum of the tile levels on the board. */
    private static int levels(GameState state) {
        // Cells hold levels, with 0 for an empty cell, so a board's sum grows with every tile and
        // merge level.
        int sum = 0;
        for (int[] row : state.getCells()) {
            for (int value : row) {
                sum += value;
            }
        }
        return sum;
    }
}
