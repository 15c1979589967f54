/*
 * Opens ZalreVo.db at schema version 1 and creates its single entry table, which holds level,
 * logo, a data text and a finished integer for each row. Upgrade and downgrade do nothing.
 */
package app.zalrevo;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class StatesDatabase extends SQLiteOpenHelper {

    public StatesDatabase(Context context) {
        super(context, "ZalreVo.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // UNIQUE(logo, level) allows one row per pair. This is why saveState deletes before
        // inserting, and why getState can find at most one row.
        db.execSQL("CREATE TABLE entry (_id INTEGER NOT NULL PRIMARY KEY"
                + ",level INTEGER NOT NULL ,logo INTEGER NOT NULL ,data "
                + "TEXT NOT NULL ,finished INTEGER NOT NULL ," +
                " UNIQUE ( logo,level)  )");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
