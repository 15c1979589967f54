/*
 * Opens the SQLite file cla.db at version 1 and creates an entry table of text codes with integer
 * statuses; the version-change hooks do nothing.
 */
package achievement.store;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class ClaimStatusDbHelper extends SQLiteOpenHelper {

    public ClaimStatusDbHelper(Context context) {
        super(context, "cla.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // code has no UNIQUE constraint here; ClaimStatusStore keeps one row per code by checking
        // before it inserts.
        db.execSQL("CREATE TABLE entry (_id INTEGER NOT NULL PRIMARY KEY,status INTEGER NOT NULL ,code TEXT NOT NULL )");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
