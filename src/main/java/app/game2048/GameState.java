package app.game2048;

import com.solvenix.smoqgames24.game2048.logic.SwipeType;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * The 2048 board: 4x4 tile levels (0 empty, 1 is the "2" tile, 11 the "2048" tile), the score and
 * the seed from which new tiles are placed, so a saved board continues the same way.
 */
public class GameState implements Cloneable {
    private static final int SIZE = 4;

    private int[][] cells = new int[SIZE][SIZE];
    private int score;
    private int seed;

    public GameState() {
        // A fresh board gets a random seed; setState and clone overwrite it.
        this.seed = new Random().nextInt();
    }

    /**
     * Copies row by row, so later changes to the caller's array don't reach the board; cells must
     * be at least 4x4.
     */
    public void setState(int[][] cells, int score, int seed) {
        for (int i = 0; i < SIZE; i++) {
            System.arraycopy(cells[i], 0, this.cells[i], 0, SIZE);
        }
        this.score = score;
        this.seed = seed;
    }

    public int[][] getCells() {
        // Returns the live array, so writing into it changes the board.
        return cells;
    }

    public int getScore() {
        return score;
    }

    public int getSeed() {
        return seed;
    }

    public int valueAt(int row, int col) {
        return cells[row][col];
    }

    public int getHighestTile() {
        int highest = 0;
        for (int[] row : cells) {
            for (int value : row) {
                highest = Math.max(highest, value);
            }
        }
        return highest;
    }

    /**
     * Places a new tile (level 2 when secondLevel, else level 1) on a random empty cell and returns
     * that cell, or null when the board is full.
     */
    public Cell randomEmptyCell(boolean secondLevel) {
        // The row-major scan order is part of the repeatable placement: with the same board and
        // seed, the same cell is picked.
        List<Cell> empty = new ArrayList<>();
        for (int i = 0; i < SIZE; i++) {
            for (int j = 0; j < SIZE; j++) {
                if (cells[i][j] == 0) {
                    empty.add(new Cell(i, j));
                }
            }
        }
        if (empty.isEmpty()) {
            return null;
        }
        Random random = new Random(seed);
        Cell cell = empty.get(random.nextInt(empty.size()));
        // Advancing the seed makes the next tile follow from the saved seed without repeating this
        // pick.
        seed = random.nextInt();
        cells[cell.row][cell.col] = secondLevel ? 2 : 1;
        return cell;
    }

    public boolean canMove(SwipeType swipeType) {
        // computeMove changes cells and score, so it runs on a copy.
        GameState copy = clone();
        return !copy.computeMove(swipeType).moves.isEmpty();
    }

    /**
     * Slides every tile toward the swipe's edge; two equal neighbours merge once into the next
     * level, which adds that tile's number (2 to the new level) to the score.
     */
    public MoveResult computeMove(SwipeType swipeType) {
        MoveResult result = new MoveResult();
        for (int line = 0; line < SIZE; line++) {
            int[][] positions = new int[SIZE][];
            for (int k = 0; k < SIZE; k++) {
                positions[k] = position(swipeType, line, k);
            }
            int[] values = new int[SIZE];
            // mergeable stops a tile made by a merge from merging again in the same move:
            // [1,1,2,0] swiped left gives [2,2,0,0] and adds 4 to the score.
            boolean[] mergeable = new boolean[SIZE];
            int target = 0;
            for (int k = 0; k < SIZE; k++) {
                int value = cells[positions[k][0]][positions[k][1]];
                if (value == 0) {
                    continue;
                }
                if (target > 0 && mergeable[target - 1] && values[target - 1] == value) {
                    int[] to = positions[target - 1];
                    values[target - 1] = value + 1;
                    mergeable[target - 1] = false;
                    // Adds the new tile's number: two level-1 tiles make level 2, worth 4.
                    score += 1 << (value + 1);
                    result.moves.add(new TileMove(to[0], to[1], positions[k][0], positions[k][1], value));
                    result.mergedCells.add(new Cell(to[0], to[1]));
                } else {
                    values[target] = value;
                    mergeable[target] = true;
                    // A tile that is already in place records no move.
                    if (target != k) {
                        int[] to = positions[target];
                        result.moves.add(new TileMove(to[0], to[1], positions[k][0], positions[k][1], value));
                    }
                    target++;
                }
            }
            for (int k = 0; k < SIZE; k++) {
                cells[positions[k][0]][positions[k][1]] = values[k];
            }
        }
        return result;
    }

    // The k-th cell of a line counted from the edge the tiles slide to.
    private static int[] position(SwipeType swipeType, int line, int k) {
        switch (swipeType) {
            case SWIPE_LEFT:
                return new int[]{line, k};
            case SWIPE_RIGHT:
                return new int[]{line, SIZE - 1 - k};
            case SWIPE_UP:
                return new int[]{k, line};
            default:
                // Any other swipe type slides the tiles down.
                return new int[]{SIZE - 1 - k, line};
        }
    }

    @Override
    public GameState clone() {
        GameState copy = new GameState();
        copy.setState(cells, score, seed);
        return copy;
    }
}
