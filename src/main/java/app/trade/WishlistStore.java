/*
 * Stores wishlisted card ids in the SQLite table "wishlist" through WishlistDbHelper. Every method
 * opens the database, does one operation and closes it, so nothing stays open between calls.
 */
package app.trade;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class WishlistStore {

    private WishlistDbHelper dbHelper;

    public WishlistStore(Context context) {
        dbHelper = new WishlistDbHelper(context);
    }


    /**
     * Deletes every row with this card id, so a duplicated id is removed completely.
     */
    public void removeCard(int skinId) {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        db.delete("wishlist",
                "card_id = ? ",
                new String[]{String.valueOf(skinId)});
        db.close();
    }

    public List<Integer> getAllCardIds() {
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        // Sorting by _ID DESC returns the most recently added ids first.
        Cursor cursor = db.query(
                "wishlist",
                new String[]{"card_id"},
                null,
                null,
                null,
                null,
                "_ID DESC"
        );

        List<Integer> skins = new ArrayList<>();

        // An empty table skips the loop and returns an empty list.
        if (cursor.moveToFirst()) {
            while (!cursor.isAfterLast()) {
                skins.add(cursor.getInt(cursor.getColumnIndex("card_id")));
                cursor.moveToNext();
            }
        }
        cursor.close();
        db.close();
        return skins;
    }

    public int addCard(int skinId) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("card_id", skinId);
        // insertOrThrow throws an SQLException when the insert fails, for example on a constraint
        // violation, instead of returning -1.
        long row = db.insertOrThrow("wishlist", null, values);
        db.close();
        // The new row id is narrowed to int.
        return (int) row;
    }

    public void clearAll() {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // A null where clause deletes every row in the table.
        db.delete("wishlist",null, null);
        db.close();
    }
}
