/*
 * Creates and opens Levels.db with a single levels table, from which LevelDao reads the stored
 * level numbers into a set.
 */
package app.store;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class LevelsDbHelper extends SQLiteOpenHelper {

    public LevelsDbHelper(Context context) {
        // Levels.db is a separate file from LanleRa.db, so no query can join levels with
        // entries.
        super(context, "Levels.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        // UNIQUE on level keeps each level number at most once, whatever _id it gets.
        String sqlCreate = "CREATE TABLE levels" +
                " (" +
                "_id INTEGER NOT NULL PRIMARY KEY," +
                "level INTEGER NOT NULL ," +
                " UNIQUE ( " +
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
