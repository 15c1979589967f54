/*
 * Opens WCTrophies.db at version 1 and creates the wc_trophies table when the file is first made.
 * onUpgrade and onDowngrade leave the database unchanged. Overriding onDowngrade also replaces
 * SQLiteOpenHelper's default, which throws on a downgrade.
 */
package worldcup;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class TrophyDbHelper extends SQLiteOpenHelper {

    public static final int DATABASE_VERSION = 1;

    public static final String DATABASE_NAME = "WCTrophies.db";

    public TrophyDbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATE_TABLE);
    }

    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    /**
     * _id as INTEGER PRIMARY KEY is the rowid, which addTrophy returns.
     */
    private static final String CREATE_TABLE =
            "CREATE TABLE wc_trophies (" +
                    "_id INTEGER NOT NULL PRIMARY KEY," +
                    "cup_code TEXT NOT NULL ," +
                    "nation_id INTEGER NOT NULL ," +
                    "pos INTEGER NOT NULL " + " )";
}
