/*
 * Opens the version 1 database file and, when the file is first created, builds card_types_table
 * with a unique, non-null card_type column.
 */
package app.storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class CardTypesDbHelper extends SQLiteOpenHelper {

    public CardTypesDbHelper(Context context) {
        super(context, "CollectioRewards.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        String sql = "CREATE TABLE card_types_table (" +
                "_id INTEGER NOT NULL PRIMARY KEY" + "," +
                "card_type TEXT NOT NULL " + ", UNIQUE ( " +
                "card_type) " +
                " )";
        db.execSQL(sql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    /**
     * This empty override replaces the base class default, which throws on a lower version, so a
     * downgrade opens the existing schema unchanged.
     */
    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }


}
