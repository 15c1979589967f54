/*
 * Opens or creates evo.db at schema version 1, holding the single entry table that EvolutionDao
 * reads and writes.
 */
package app.evolution;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class EvolutionDbHelper extends SQLiteOpenHelper {

    public EvolutionDbHelper(Context context) {
        super(context, "evo.db", null, 1);


    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {

        // _id is an INTEGER PRIMARY KEY, so SQLite fills it in when an insert omits it. id has no
        // unique constraint, so several rows may share the same id.
        final String SQL_CREATE_ENTRIES =
        "CREATE TABLE entry (" +
                "_id INTEGER NOT NULL PRIMARY KEY," +
                "id INTEGER NOT NULL ," +
                "card_id INTEGER NOT NULL ," +
                "lvl INTEGER NOT NULL ," +
                "task1_progress INTEGER NOT NULL ," +
                "task2_progress INTEGER NOT NULL ," +
                "task3_progress" +")";

        sqLiteDatabase.execSQL(SQL_CREATE_ENTRIES);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {

    }

    /**
     * Overriding replaces the SQLiteOpenHelper default, which throws on a lower version; here such
     * an open goes ahead with the existing schema.
     */
    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
