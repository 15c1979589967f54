/*
 * Opens a local SQLite database at schema version 1 with a single table, entry, holding a numeric
 * id, a code and a generated code per row.
 */
package app.game;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class FutureCodesDbHelper extends SQLiteOpenHelper {
    public FutureCodesDbHelper(Context context) {
        super(context, "FutureCodes.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE entry (_id INTEGER NOT NULL PRIMARY KEY,code TEXT NOT NULL ,generated_code TEXT NOT NULL  )");
    }

    /**
     * Upgrades change nothing, so any schema change needs a new version number and code here.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Overriding onDowngrade stops SQLiteOpenHelper's default behavior, which throws when the
     * stored version is newer; such a database is opened unchanged.
     */
    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
