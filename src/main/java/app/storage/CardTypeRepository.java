/*
 * Reads and adds card type strings in the table that CardTypesDbHelper creates, opening the
 * database for each call and closing it before returning.
 */
package app.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.HashSet;
import java.util.Set;

public class CardTypeRepository {
    private CardTypesDbHelper dbHelper;

    public CardTypeRepository(Context context) {
        this.dbHelper = new CardTypesDbHelper(context);
    }

    public Set<String> getCardTypes() {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        String[] projection = new String[]{"card_type"};
        Cursor cursor = db.query(
                "card_types_table",
                projection,
                null,
                null,
                null,
                null,
                null
        );

        // A HashSet keeps no order; on an empty table moveToFirst is false and the empty set is
        // returned.
        Set<String> cardTypes = new HashSet<>();

        if (cursor.moveToFirst()) {
            do {
                String cardType = cursor
                        .getString(cursor.getColumnIndex("card_type"));
                cardTypes.add(cardType);
            } while (cursor.moveToNext());
        }

        cursor.close();
        db.close();
        return cardTypes;
    }

    public int insertCardType(String cardType) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("card_type", cardType);
        // Throws an SQLException for a card_type that already exists (UNIQUE) or for null (NOT
        // NULL); the long row id is then narrowed to int.
        long id = db.insertOrThrow("card_types_table", null, values);
        db.close();
        return (int) id;
    }


}
