/*
 * Saves one 4x4 board, its score and its seed to a private preferences file and reads them back.
 * saveBoard writes each cell under a "board" + row + column key, the score under "board", the seed
 * under "seed" and a CRC32 of all three under "player". loadBoard rebuilds the array, recomputes
 * the CRC and returns null when the score key is absent or the stored value does not match.
 * clearBoard removes only the "board" key, and that alone is enough to make the next loadBoard
 * return null.
 */
package app.data;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.zip.CRC32;

import app.game2048.GameState;

public class BoardStorage {

    /**
     * Needed for every preferences lookup, so it must stay valid for the life of this object.
     */
    private Context context;

    public BoardStorage(Context context)
    {
        this.context = context;
    }

    /**
     * Mode 0 is Context.MODE_PRIVATE, so the "board_file" store is readable only by this app.
     */
    private SharedPreferences getPrefs()
    {
        return context.getSharedPreferences("board_file", 0);
    }

    public void clearBoard()
    {
        SharedPreferences.Editor editor = getPrefs().edit();
        // The cell, seed and checksum keys are left in place; loadBoard tests for "board" first
        // and returns null before reading them.
        editor.remove("board");
        // commit writes synchronously, so a loadBoard called right after this sees the removal.
        editor.commit();
    }

    /**
     * Cell keys join the two indices, so row 0, column 3 is "board03". This never clashes with the
     * "board" score key. The board must be at least 4x4.
     */
    private void writeBoard(int board[][], SharedPreferences.Editor editor)
    {
        for(int i = 0; i < 4; i++)
        {
            for(int j = 0; j < 4; j++)
            {
                editor.putInt("board" + i + j, board[i][j]);
            }
        }
    }


    /**
     * The text hashed is the 16 cells in row order, then the score and the seed, each followed by
     * a comma except the last, which ends in "&". For an all-zero board with score 0 and seed 7 it
     * is sixteen "0," then "0,7&". getBytes uses the platform default charset, but digits, commas
     * and "&" encode the same way in common charsets.
     */
    public static long computeChecksum(int board[][], int boardV, int seed)
    {
        StringBuilder str = new StringBuilder();
        for(int i = 0; i < 4; i++)
        {
            for(int j = 0; j < 4; j++)
            {
                str.append(board[i][j]);
                str.append(",");
            }
        }
        str.append(boardV);
        str.append(",");
        str.append(seed);
        str.append("&");
        CRC32 crc32 = new CRC32();
        crc32.update(str.toString().getBytes());
        return crc32.getValue();
    }

    public GameState loadBoard()
    {
        GameState board = new GameState();
        SharedPreferences prefs = getPrefs();
        // A missing score key means nothing was saved or the board was cleared, so null tells the
        // caller there is no saved game.
        if(!prefs.contains("board")) return null;
        int boardArray[][] = new int[4][4];
        for(int i = 0; i < 4; i++)
        {
            for(int j = 0; j < 4; j++)
            {
                // A cell key that is missing reads as 0 and is then caught only if the checksum no
                // longer matches.
                boardArray[i][j] = prefs.getInt("board" + i + j, 0);
            }
        }
        int boardV = prefs.getInt("board", 0);
        int seed = prefs.getInt("seed", 0);
        long p = prefs.getLong("player", 0);
        // Any change to a cell, the score or the seed after saving makes the recomputed CRC
        // differ, and the saved state is ignored.
        if(p != computeChecksum(boardArray, boardV, seed))
            return null;
        board.setState(boardArray, boardV, seed);
        return board;
    }

    public void saveBoard(GameState board)
    {
        SharedPreferences.Editor editor = getPrefs().edit();
        writeBoard(board.getCells(), editor);
        editor.putInt("board", board.getScore());
        editor.putInt("seed", board.getSeed());
        // The checksum is computed from the same getters as the values written above, so a later
        // loadBoard recomputes the same number.
        editor.putLong("player", computeChecksum(board.getCells(), board.getScore(), board.getSeed()));
        editor.commit();
    }

}
