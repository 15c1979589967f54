package app.game2048;

/**
 * One tile slid by a move, as the board screen animates it: the overlay appears on the cell the
 * tile leaves (toRow, toCol) and slides to the cell it lands on (fromRow, fromCol), which then
 * shows value, the tile's level before any merge.
 */
public class TileMove {
    public final int fromRow;
    public final int fromCol;
    public final int toRow;
    public final int toCol;
    public final int value;

    /**
     * computeMove passes the landing cell first and the cell being left second, matching how these
     * fields are used above.
     */
    public TileMove(int fromRow, int fromCol, int toRow, int toCol, int value) {
        this.fromRow = fromRow;
        this.fromCol = fromCol;
        this.toRow = toRow;
        this.toCol = toCol;
        this.value = value;
    }
}
