package app.game2048;

/**
 * A position on the 4x4 board.
 */
public class Cell {
    /**
     * There is no equals override, so compare row and col, not Cell objects.
     */
    public final int row;
    public final int col;

    public Cell(int row, int col) {
        this.row = row;
        this.col = col;
    }
}
