/*
 * Creates the SQLite database that holds one entry row per pro player daily task, at schema
 * version 1.
 */
package app.bonus;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The pro player's daily tasks: one row per task with its progress and rolled reward.
 */
public class BonusDatabaseHelper extends SQLiteOpenHelper {

    public BonusDatabaseHelper(Context context) {
        super(context, "ProPlayerTasks.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // part_idx and p_type_idx are the only nullable columns; they match a task reward that
        // rolled no item.
        db.execSQL("CREATE TABLE entry (" +
                "_id INTEGER NOT NULL PRIMARY KEY," +
                "idx INTEGER NOT NULL," +
                "total INTEGER NOT NULL," +
                "cnt INTEGER NOT NULL," +
                "obj_code TEXT NOT NULL," +
                "guid TEXT NOT NULL," +
                "xp INTEGER NOT NULL," +
                "points INTEGER NOT NULL," +
                "part_idx INTEGER," +
                "p_type_idx INTEGER" +
                ")");
    }

    /**
     * The version passed to the constructor is fixed at 1, so this runs only if that number is
     * raised; it executes no statements.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
