/*
 * Creates and opens the kits.db SQLite file with a single table, entry, in which each row holds a
 * text value under an integer primary key.
 */
package app.kit;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class KitDatabaseHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "kits.db";
    public static final String TABLE_NAME = "entry";
    public static final String KEY_DATA = "data";
    public static final String KEY_ROWID = "_id";
    private static final int DATABASE_VERSION = 1;

    /**
     * Constructor - takes the context to allow the database to be
     * opened/created
     *
     * @param context
     *            the Context within which to work
     */
    public KitDatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // An INTEGER PRIMARY KEY column is an alias for SQLite's rowid, so inserts that leave _id
        // out get a new id automatically.
        final String CREATE_TABLE = "CREATE TABLE " + TABLE_NAME + " (" +
                KEY_ROWID + " INTEGER NOT NULL PRIMARY KEY," +
                KEY_DATA + " TEXT NULL " +
                ")";
        db.execSQL(CREATE_TABLE);
    }

    /**
     * Schema version 1 has no migrations, so upgrades leave the table as it is.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Overridden because SQLiteOpenHelper's default onDowngrade throws, and this one keeps the
     * existing data.
     */
    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
