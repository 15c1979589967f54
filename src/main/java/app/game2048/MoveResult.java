package app.game2048;

import java.util.ArrayList;
import java.util.List;

/**
 * What a move did: the tiles that slid and the cells where two tiles merged.
 */
public class MoveResult {
    /**
     * A merge adds to both lists, so an empty moves list means nothing changed.
     */
    public final List<TileMove> moves = new ArrayList<>();
    public final List<Cell> mergedCells = new ArrayList<>();
}
