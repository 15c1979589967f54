/*
 * Creates and opens the SQLite file LanleRa.db, which holds one table of per-logo, per-level fail
 * counts and pass flags; LogoLevelDao reads and writes it.
 */
package app.store;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class LanleRaDbHelper extends SQLiteOpenHelper {

    public LanleRaDbHelper(Context context) {
        // Version 1 together with empty upgrade and downgrade hooks means a schema change here
        // never reaches an existing LanleRa.db file.
        super(context, "LanleRa.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        // The UNIQUE pair allows one row per logo and level, so a second insert for the same pair
        // fails; LogoLevelDao.setPassed checks for an existing row and updates it instead.
        String sqlCreate = "CREATE TABLE entry" +
                " (" +
                "_id INTEGER NOT NULL PRIMARY KEY," +
                "level INTEGER NOT NULL ," +
                "logo INTEGER NOT NULL ," +
                "fails INTEGER NOT NULL ," +
                "pass INTEGER NOT NULL ," +
                " UNIQUE ( " +
                        "logo" +
                "," +
                        "level" +
                ") " +
                " )";

        db.execSQL(sqlCreate);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

}
