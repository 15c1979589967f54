/*
 * Opens the trophy database at schema version 1, creating one table whose rows pair a cup code
 * with a nation id and a position.
 */
package app.worldcup;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class EuroTrophiesDbHelper extends SQLiteOpenHelper {
    public EuroTrophiesDbHelper(Context context) {
        super(context, "EuroTrophies.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(
                "CREATE TABLE " + "euro_trophies" + " (_id INTEGER NOT NULL PRIMARY KEY," +
                        "cup_code TEXT NOT NULL ," +
                        "nation_id INTEGER NOT NULL ," +
                        "pos INTEGER NOT NULL  )");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Overriding with an empty body stops SQLiteOpenHelper from throwing when the installed
     * database is newer than version 1; the file opens unchanged.
     */
    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
