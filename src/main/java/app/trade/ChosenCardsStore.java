/*
 * Persists the chosen inventory ids in the chosen_cards table of the TradeDbHelper database. Each
 * method opens the database, runs one statement and closes it again, so no connection is held
 * between calls.
 */
package app.trade;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class ChosenCardsStore {
    private TradeDbHelper dbHelper;


    public ChosenCardsStore(Context context) {
        dbHelper = new TradeDbHelper(context);
    }

    /**
     * Deletes the row matching the id; an id that is not stored deletes nothing.
     */
    public void removeCard(int inventory_id) {
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        String selection = "inventory_id = ? ";
        db.delete("chosen_cards",
                selection,
                new String[]{ String.valueOf(inventory_id) });

        db.close();
    }

    public List<Integer> getAllInventoryIds() {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        // No ORDER BY, so ids come back in whatever order SQLite returns; an empty table gives an
        // empty list.
        Cursor cursor = db.query("chosen_cards", new String[]{ "inventory_id" }, null, null, null, null, null);
        List<Integer> idsList = new ArrayList<>();
        if (cursor.moveToFirst()) {
            while (!cursor.isAfterLast()) {
                int inventoryId = cursor.getInt(cursor.getColumnIndex("inventory_id"));
                idsList.add(inventoryId);
                cursor.moveToNext();
            }
        }

        cursor.close();
        db.close();

        return idsList;
    }

    public int addCard(int inventory_id) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("inventory_id", inventory_id);
        // inventory_id is UNIQUE, so adding an id already stored throws an SQLException instead of
        // returning -1; on success the new _id is returned narrowed to int.
        long id = db.insertOrThrow("chosen_cards", null, cv);
        db.close();
        return (int) id;
    }

}
