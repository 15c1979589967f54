/*
 * Reads and changes the wishlist table of card ids, opening the database and closing it within
 * each method so that no connection is held between calls.
 */
package app.market;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class WishlistDao {

    private WishlistDbHelper dbHelper;

    public WishlistDao(Context context) {
        this.dbHelper = new WishlistDbHelper(context);
    }

    /**
     * An id not in the table deletes nothing.
     */
    public void remove(int id) {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        db.delete("wishlist", "card_id = ? ", new String[] { String.valueOf(id)});
        db.close();
    }

    /**
     * Rows come newest first by _ID; an empty table gives an empty list.
     */
    public List<Integer> getCardIds() {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor = db.query("wishlist", new String[] { "card_id"},
                null, null, null, null, "_ID DESC");
        List<Integer> ids = new ArrayList<>();
        if (cursor.moveToFirst()) {
            while (!cursor.isAfterLast()) {
                int id = cursor.getInt(cursor.getColumnIndex("card_id"));
                ids.add(id);
                cursor.moveToNext();
            }
        }
        cursor.close();
        db.close();
        return ids;
    }

    /**
     * card_id is unique, so adding an id already stored makes insertOrThrow throw; the returned
     * row id is cast to int.
     */
    public int add(int cardId) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("card_id", cardId);
        long id = db.insertOrThrow("wishlist", null, values);
        db.close();
        return (int)id;
    }
}
