/*
 * Opens addcards9.db and creates the entry table for upgrade packs: a version, optional JSON text
 * in data, and an sc checksum. UNIQUE(version) allows at most one row per version, so
 * UpgradePackStore's replaceOrThrow overwrites a pack that is saved again under the same version.
 */
package app.cache;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class UpgradePackDbHelper extends SQLiteOpenHelper {


    public static final String ENTRY = "entry";
    private static final String ID = "_id";
    public static final String VERSION = "version";
    public static final String DATA = "data";
    /**
     * Holds the checksum that UpgradePackStore computes from the data and the version when saving.
     */
    public static final String SC = "sc";
    public static final String DATABASE_NAME = "addcards9.db";


    public static final int DATABASE_VERSION = 1;

    public UpgradePackDbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * An empty body replaces SQLiteOpenHelper's default onDowngrade, which throws on a downgrade.
     */
    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + ENTRY + " (" +
                ID + " INTEGER NOT NULL PRIMARY KEY," +
                VERSION + " INTEGER NOT NULL ," +
                DATA + " TEXT NULL ," +
                SC + " INTEGER NOT NULL , " +
                "UNIQUE(" + VERSION +   ") " +
                ")");
    }
}
