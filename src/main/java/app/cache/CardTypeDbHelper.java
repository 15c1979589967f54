/*
 * Opens addcardtypes2.db and creates its single entry table: one row per card type, holding a
 * version, a code and a name, six color strings, a dynamic flag and two image blobs. The upgrade
 * and downgrade hooks do nothing, so the schema stays as onCreate made it.
 */
package app.cache;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class CardTypeDbHelper extends SQLiteOpenHelper {

    /**
     * Table name that CardTypeStore uses for every query, delete and insert.
     */
    public static final String ENTRY = "entry";
    private static final String ID = "_id";
    public static final String VERSION = "version";

    public static final String CODE = "code";
    public static final String NAME = "name";
    public static final String BIG_CARD_RES = "big_card";
    public static final String SMALL_CARD_RES = "mini_card";
    public static final String NAME_COLOR = "name_color";
    public static final String OVR_COLOR = "ovr_color";
    public static final String POS_COLOR = "pos_position";
    public static final String PROP_COLOR = "prop_color";
    public static final String BANNER_COLOR = "bannerColor";
    public static final String TEXT_BANNER_COLOR = "textColorBanner";
    /**
     * CardTypeStore writes this column as 1 or 0.
     */
    public static final String DYN_CARD = "dynamic";
    public static final String DATABASE_NAME = "addcardtypes2.db";

    /**
     * Raising this makes SQLiteOpenHelper call onUpgrade, which leaves the table as it is.
     */
    public static final int DATABASE_VERSION = 1;

    public CardTypeDbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * An empty body replaces SQLiteOpenHelper's default onDowngrade, which throws when the stored
     * version is higher than DATABASE_VERSION.
     */
    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Every column except _id is NOT NULL, so inserting a card type with any null field fails.
        // Version has no UNIQUE constraint, so several rows can share one version.
        db.execSQL("CREATE TABLE " + ENTRY + " (" +
                ID + " INTEGER NOT NULL PRIMARY KEY," +
                VERSION + " INTEGER NOT NULL ," +
                CODE + " TEXT NOT NULL ," +
                NAME + " TEXT NOT NULL ," +
                NAME_COLOR + " TEXT NOT NULL ," +
                OVR_COLOR + " TEXT NOT NULL ," +
                PROP_COLOR + " TEXT NOT NULL ," +
                POS_COLOR + " TEXT NOT NULL ," +
                BANNER_COLOR + " TEXT NOT NULL ," +
                TEXT_BANNER_COLOR + " TEXT NOT NULL ," +
                DYN_CARD + " INTEGER NOT NULL ," +
                SMALL_CARD_RES + " BLOB NOT NULL ," +
                BIG_CARD_RES + " BLOB NOT NULL " +
                ")");
    }
}
