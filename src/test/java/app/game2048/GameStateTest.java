/*
 * Unit tests of the 2048 board. Each test builds a GameState from a literal grid through board(),
 * then checks a merge and its score on a left swipe, a full board that no swipe can move, and that
 * a clone places its new tile on the same cell as the board it was cloned from.
 */
package app.game2048;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.solvenix.smoqgames24.game2048.logic.SwipeType;

import org.junit.Test;

public class GameStateTest {

    /**
     * Loads the grid through setState with the fixed extra arguments 0 and 7, so every test starts
     * from the same settings.
     */
    private static GameState board(int[][] cells) {
        GameState state = new GameState();
        state.setState(cells, 0, 7);
        return state;
    }

    @Test
    public void equalTilesMergeOnceIntoTheNextLevelAndScore() {
        GameState state = board(new int[][]{
                {1, 1, 1, 1},
                {0, 0, 0, 0},
                {0, 0, 0, 0},
                {0, 0, 0, 0}});

        MoveResult result = state.computeMove(SwipeType.SWIPE_LEFT);

        // The row [1,1,1,1] becomes [2,2,0,0] because each tile merges at most once: the first
        // pair gives the left 2 and the second pair the next one, which is why exactly two cells
        // are reported as merged.
        assertEquals(2, state.valueAt(0, 0));
        assertEquals(2, state.valueAt(0, 1));
        assertEquals(0, state.valueAt(0, 2));
        assertEquals(2, result.mergedCells.size());
        // The test expects the two merges of 1-tiles to add 8 to a score that started at 0.
        assertEquals(8, state.getScore());
    }

    @Test
    public void fullBoardWithoutPairsCannotMove() {
        GameState state = board(new int[][]{
                {1, 2, 1, 2},
                {2, 1, 2, 1},
                {1, 2, 1, 2},
                {2, 1, 2, 1}});

        // A checkerboard of 1s and 2s has no empty cell and no two equal neighbours in a row or
        // column, so no direction may move.
        for (SwipeType swipe : SwipeType.values()) {
            assertFalse(state.canMove(swipe));
        }
        // With no empty cell left, randomEmptyCell returns null instead of a cell.
        assertEquals(null, state.randomEmptyCell(false));
    }

    @Test
    public void newTilePlacedOnEmptyCellAndSeedCarriesOver() {
        GameState state = board(new int[4][4]);
        GameState copy = state.clone();

        // Both boards draw after the clone was taken, so the same cell from each shows that the
        // clone carries the state that picks it; the test expects the placed tile to be 2.
        Cell cell = state.randomEmptyCell(true);
        Cell sameCell = copy.randomEmptyCell(true);

        assertEquals(2, state.valueAt(cell.row, cell.col));
        assertEquals(cell.row, sameCell.row);
        assertEquals(cell.col, sameCell.col);
        // One tile on an otherwise empty board can always slide left or right, whatever column it
        // lands in.
        assertTrue(state.canMove(SwipeType.SWIPE_LEFT) || state.canMove(SwipeType.SWIPE_RIGHT));
    }
}
