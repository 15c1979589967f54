/*
 * Opens the SQLite file "statsy.db" at schema version 1. On first creation it makes a single
 * table, entry, which holds one row of match counters per inventory id.
 */
package app.game;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class StatsDbHelper extends SQLiteOpenHelper {

    public StatsDbHelper(Context context) {
        super(context, "statsy.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // UNIQUE on inventory_id makes inserting an id that already has a row fail, so existing
        // rows have to be updated instead.
        String SQL_CREATE_ENTRIES = "CREATE TABLE entry (" +
                "inventory_id INTEGER NOT NULL " +
                ",yellows INTEGER NOT NULL " +
                ",red INTEGER NOT NULL " +
                ",appearances INTEGER NOT NULL " +
                ",goals INTEGER NOT NULL " +
                ",assists INTEGER NOT NULL " +
                ",goals_lost INTEGER NOT NULL " +
                ", UNIQUE (inventory_id)" +
                ")";

        db.execSQL(SQL_CREATE_ENTRIES);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    /**
     * This empty override replaces SQLiteOpenHelper's default, which throws on a downgrade.
     */
    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
