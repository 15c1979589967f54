/*
 * Caches an additional message, a link and an image blob, in the database that MessageDbHelper
 * opens. Each method opens the database, does one operation and closes it, so no handle stays open
 * between calls. clear removes every row, save adds one, and load returns the last row the cursor
 * reaches, or null when the table is empty.
 */
package app.cache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.solvenix.smoqgames24.updatechecker.AdditionalMessage;

public class AdditionalMessageStore {

    private MessageDbHelper dbHelper;

    public AdditionalMessageStore(Context context) {
        dbHelper = new MessageDbHelper(context);
    }

    public void clear() {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        db.delete(MessageDbHelper.ENTRY, null, null);
        db.close();
    }

    public AdditionalMessage load() {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor = db.query(MessageDbHelper.ENTRY, new String[]{
                        MessageDbHelper.IMAGE,
                        MessageDbHelper.LINK},
                        null, null, null, null, null);

        AdditionalMessage additionalMessage = null;
        // Each row overwrites additionalMessage, so when several rows exist only the last one read
        // is returned.
        if (cursor.moveToFirst()) {
            while (!cursor.isAfterLast()) {
                additionalMessage = new AdditionalMessage();
                additionalMessage.messageLink = cursor.getString(cursor.getColumnIndex(MessageDbHelper.LINK));
                additionalMessage.messageImg = cursor.getBlob(cursor.getColumnIndex(MessageDbHelper.IMAGE));
                cursor.moveToNext();
            }
        }

        cursor.close();
        db.close();
        return additionalMessage;
    }

    public void save(AdditionalMessage additionalType) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        try {
            ContentValues values = new ContentValues();
            values.put(MessageDbHelper.IMAGE, additionalType.messageImg);
            values.put(MessageDbHelper.LINK, additionalType.messageLink);

            // No _id is supplied, so SQLite assigns a new one and the row is added rather than
            // replacing an earlier one. A null link or image breaks a NOT NULL column and
            // replaceOrThrow throws; the finally block still closes the database.
            db.replaceOrThrow(MessageDbHelper.ENTRY, null, values);
        } finally {
            db.close();
        }
    }
}
