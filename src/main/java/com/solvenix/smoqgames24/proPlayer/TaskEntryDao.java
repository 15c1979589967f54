/*
 * Persists task entries in the "entry" table of the bonus database. saveEntries replaces the whole
 * table in one transaction and numbers the rows by list position. loadEntries reads them back in
 * that order, updateCount changes the count of the row with a given number, and clearEntries
 * empties the table.
 */
package com.solvenix.smoqgames24.proPlayer;

import app.bonus.BonusDatabaseHelper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class TaskEntryDao {

    private BonusDatabaseHelper database;

    public TaskEntryDao(Context context) {
        database = new BonusDatabaseHelper(context);
    }

    public void saveEntries(List<TaskEntry> entries) {
        // Deleting and inserting in one transaction means a failed insert rolls back to the
        // previous rows instead of leaving a partial list.
        SQLiteDatabase db = database.getWritableDatabase();
        db.beginTransaction();
        try {
            db.delete("entry", null, null);
            for (int i = 0; i < entries.size(); i++) {
                ContentValues contentValues = new ContentValues();
                TaskEntry entry = entries.get(i);
                contentValues.put("guid", entry.guid);
                contentValues.put("total", entry.total);
                contentValues.put("cnt", entry.count);
                contentValues.put("obj_code", entry.objCode);
                // Rewrites each entry's index to its list position, so idx runs 0, 1, 2 and so on,
                // matching what loadEntries sorts by and updateCount matches.
                entry.index = i;
                contentValues.put("idx", i);
                contentValues.put("xp", entry.xp);
                contentValues.put("points", entry.points);
                // Null part indexes are stored as SQL NULL and read back as null by loadEntries.
                contentValues.put("part_idx", entry.partIndex);
                contentValues.put("p_type_idx", entry.pTypeIndex);
                db.insertOrThrow("entry", null, contentValues);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            db.close();
        }
    }

    public List<TaskEntry> loadEntries() {

        SQLiteDatabase db = database.getReadableDatabase();
        // Sorting by idx returns the entries in the order they were saved.
        Cursor cursor = db.query("entry", new String[]{"idx", "total", "cnt", "obj_code",
                "guid", "xp", "points", "part_idx", "p_type_idx"
        }, null, null, null, null, "idx");

        List<TaskEntry> entries = new ArrayList<>();

        // An empty table yields an empty list.
        if (cursor.moveToFirst()) {
            while (!cursor.isAfterLast()) {
                int index = cursor.getInt(cursor.getColumnIndex("idx"));
                int total = cursor.getInt(cursor.getColumnIndex("total"));
                int count = cursor.getInt(cursor.getColumnIndex("cnt"));
                String objCode = cursor.getString(cursor.getColumnIndex("obj_code"));
                String guid = cursor.getString(cursor.getColumnIndex("guid"));
                int xp = cursor.getInt(cursor.getColumnIndex("xp"));
                int points = cursor.getInt(cursor.getColumnIndex("points"));
                // isNull is checked first because getInt cannot return null for a NULL column.
                Integer partIndex = cursor.isNull(cursor.getColumnIndex("part_idx")) ? null : cursor.getInt(cursor.getColumnIndex("part_idx"));
                Integer pTypeIndex = cursor.isNull(cursor.getColumnIndex("p_type_idx")) ? null : cursor.getInt(cursor.getColumnIndex("p_type_idx"));

                TaskEntry seasonEntry = new TaskEntry();
                seasonEntry.index = index;
                seasonEntry.total = total;
                seasonEntry.count = count;
                seasonEntry.objCode = objCode;
                seasonEntry.guid = guid;
                seasonEntry.xp = xp;
                seasonEntry.points = points;
                seasonEntry.partIndex = partIndex;
                seasonEntry.pTypeIndex = pTypeIndex;
                entries.add(seasonEntry);
                cursor.moveToNext();
            }
        }
        cursor.close();
        db.close();

        return entries;
    }

    public void clearEntries() {
        // Deletes all rows directly, with no transaction.
        SQLiteDatabase db = database.getReadableDatabase();
        db.delete("entry", null, null);
    }

    public void updateCount(int index, int count) {
        SQLiteDatabase db = database.getReadableDatabase();

        ContentValues contentValues = new ContentValues();
        contentValues.put("cnt", count);

        // Matches rows by idx; if no row has that index, nothing changes.
        db.update("entry", contentValues, "idx = ? ", new String[]{String.valueOf(index)});
    }
}
