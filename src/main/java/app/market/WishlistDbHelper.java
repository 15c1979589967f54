/*
 * Opens the "Wishlist.db" SQLite file at schema version 1 and creates the wishlist table on first
 * use.
 */
package app.market;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class WishlistDbHelper extends SQLiteOpenHelper {

    public WishlistDbHelper(Context context) {
        super(context, "Wishlist.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // _id, as INTEGER PRIMARY KEY, is assigned by SQLite on insert and gives the newest-first
        // order, and UNIQUE keeps each card_id to one row.
        db.execSQL("CREATE TABLE wishlist ("
                + "_id INTEGER NOT NULL PRIMARY KEY,"
                + "card_id INTEGER NOT NULL"
                + " , UNIQUE ( card_id) "
                + " )");
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

}
