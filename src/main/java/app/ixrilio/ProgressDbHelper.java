/*
 * Opens the on-device SQLite database that holds the entry table NodeProgressDao reads and writes.
 * onCreate makes the table the first time the database is opened at version 1.
 */
package app.ixrilio;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class ProgressDbHelper extends SQLiteOpenHelper {

    public ProgressDbHelper(Context context) {
        super(context, "MissionProgress.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        String createQuery = "CREATE TABLE entry (" +
                "_id INTEGER NOT NULL PRIMARY KEY," +
                "tree_id INTEGER NOT NULL ," +
                "node_id INTEGER NOT NULL ," +
                "node_cnt INTEGER NOT NULL  " +
                ")";

        db.execSQL(createQuery);
    }

    /**
     * The upgrade and downgrade hooks are empty, so the schema stays as onCreate made it.
     */
    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
