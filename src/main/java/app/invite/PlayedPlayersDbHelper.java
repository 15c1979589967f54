/*
 * Creates and opens the local SQLite database PlayedPlayers.db at schema version 1, with one table
 * of played players whose uid column is unique. The column name constants are shared with
 * PlayedPlayerStore.
 */
package app.invite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class PlayedPlayersDbHelper extends SQLiteOpenHelper {

    public static final String TABLE_NAME = "played_players";

    public static final String UID = "uid";
    public static final String NAME = "name";
    public static final String LAST_PLAYED = "last_played";
    public static final String BADGE_ID = "badge_id";

    public PlayedPlayersDbHelper(Context context) {
        super(context, "PlayedPlayers.db", null, 1);
    }

    /**
     * Runs only when the database file is first created. Every column is NOT NULL, so an insert
     * with a null uid or name is refused.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        String sql = "CREATE TABLE " + TABLE_NAME + " (_id INTEGER NOT NULL PRIMARY KEY," +
                UID + " TEXT NOT NULL ," +
                BADGE_ID + " INTEGER NOT NULL ," +
                NAME + " TEXT NOT NULL ," +
                LAST_PLAYED + " INTEGER NOT NULL , UNIQUE ( " + UID + ") " +
                " )";
        db.execSQL(sql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    /**
     * The empty body replaces SQLiteOpenHelper's default, which throws on a downgrade, so opening
     * with a lower version goes ahead.
     */
    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
