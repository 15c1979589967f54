/*
 * Opens the SQLite file AchPrg.db at schema version 1 and creates its single entry table of
 * integer counts keyed by text code; both version-change hooks do nothing.
 */
package achievement.store;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class AchievementCounterDbHelper extends SQLiteOpenHelper {

    public AchievementCounterDbHelper(Context context) {
        super(context, "AchPrg.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // UNIQUE(code) makes a second insert for an existing code fail.
        db.execSQL("CREATE TABLE entry (_id INTEGER NOT NULL PRIMARY KEY,code TEXT NOT NULL ,cnt INTEGER NOT NULL , UNIQUE(code) )");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
