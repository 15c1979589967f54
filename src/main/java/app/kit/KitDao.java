/*
 * Stores kits as rows of text in the table that KitDatabaseHelper defines, with one method for
 * each read or write. Each method opens its own database connection and closes it before
 * returning. Every row comes back as a LabeledValue built from the row id and the stored text.
 */
package app.kit;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class KitDao {
    private KitDatabaseHelper kitDatabaseHelper;

    public KitDao(Context context) {
        kitDatabaseHelper = new KitDatabaseHelper(context);
    }

    /**
     * Returns the row with that id, or null when no such row exists.
     */
    public LabeledValue find(Integer entryID) {
        List<LabeledValue> entries = query(entryID);
        if (entries.isEmpty()) {
            return null;
        }
        return entries.get(0);
    }

    public List<LabeledValue> findAll() {
        return query(null);
    }

    /**
     * A null id leaves the where clause off and returns every row, sorted by ascending _id. An
     * empty result leaves moveToFirst false, so the list stays empty.
     */
    public List<LabeledValue> query(Integer entryID) {
        SQLiteDatabase database = kitDatabaseHelper.getReadableDatabase();

        String[] columns = new String[]{KitDatabaseHelper.KEY_ROWID, KitDatabaseHelper.KEY_DATA};
        String where = (entryID != null) ? KitDatabaseHelper.KEY_ROWID + " = ? " : null;
        String[] whereArgs = (entryID != null) ? new String[]{String.valueOf(entryID)} : null;
        Cursor cursor = database.query(KitDatabaseHelper.TABLE_NAME, columns, where, whereArgs, null, null, KitDatabaseHelper.KEY_ROWID);

        List<LabeledValue> entries = new ArrayList<LabeledValue>();

        boolean first = cursor.moveToFirst();
        if (first) {
            while (!cursor.isAfterLast()) {
                int id = cursor.getInt(cursor.getColumnIndex(KitDatabaseHelper.KEY_ROWID));
                String data = cursor.getString(cursor.getColumnIndex(KitDatabaseHelper.KEY_DATA));

                entries.add(new LabeledValue(id, data));

                cursor.moveToNext();
            }
        }

        cursor.close();

        database.close();
        return entries;
    }

    /**
     * With no _id given, SQLite assigns the next rowid, and that id is returned cast to int. A
     * failed insert throws SQLException, and the finally block still closes the connection.
     */
    public int insert(String data) {
        SQLiteDatabase db = kitDatabaseHelper.getWritableDatabase();
        try {
            ContentValues values = new ContentValues();
            values.put(KitDatabaseHelper.KEY_DATA, data);

            // Insert it into the database.
            return (int) db.replaceOrThrow(KitDatabaseHelper.TABLE_NAME, null, values);
        } finally {
            db.close();
        }
    }

    /**
     * An id with no row deletes nothing and raises no error.
     */
    public void delete(int id) {
        SQLiteDatabase database = kitDatabaseHelper.getReadableDatabase();
        database.delete(KitDatabaseHelper.TABLE_NAME, KitDatabaseHelper.KEY_ROWID + " = ? ", new String[]{String.valueOf(id)});
        database.close();
    }

    /**
     * Replaces only the text of the row with this id; the row id stays the same.
     */
    public void update(int id, String data) {
        SQLiteDatabase database = kitDatabaseHelper.getReadableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(KitDatabaseHelper.KEY_DATA, data);
        database.update(KitDatabaseHelper.TABLE_NAME, contentValues, KitDatabaseHelper.KEY_ROWID + " = ? ", new String[]{String.valueOf(id)});
        database.close();
    }
}
