/*
 * Opens addmessages.db and creates one entry table of _id, a required link and a required image
 * blob. The upgrade and downgrade hooks do nothing, and the empty onDowngrade replaces
 * SQLiteOpenHelper's default, which throws when the stored version is higher.
 */
package app.cache;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class MessageDbHelper extends SQLiteOpenHelper {

    public static final String ENTRY = "entry";
    private static final String ID = "_id";
    public static final String IMAGE = "image_blob";
    public static final String LINK = "image_link";

    public static final String DATABASE_NAME = "addmessages.db";

    public static final int DATABASE_VERSION = 1;

    public MessageDbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The table name entry is also used by the card-type helper, but each helper opens its own
        // database file, so the two tables don't clash.
        db.execSQL("CREATE TABLE " + ENTRY + " (" +
                ID + " INTEGER NOT NULL PRIMARY KEY," +
                LINK + " TEXT NOT NULL ," +
                IMAGE + " BLOB NOT NULL " +
                ")");
    }
}
