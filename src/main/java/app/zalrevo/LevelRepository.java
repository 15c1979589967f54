/*
 * Stores a set of level numbers in the levels table of QuizLevels.db through LevelsDatabase. Each
 * call opens the database, does one read or one insert, and closes it before returning.
 */
package app.zalrevo;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.HashSet;
import java.util.Set;

public class LevelRepository {

    private LevelsDatabase database;

    public LevelRepository(Context context) {
        database = new LevelsDatabase(context);
    }

    /**
     * Reads every row into a set; an empty table gives an empty set. The cursor is closed before
     * the database.
     */
    public Set<Integer> getLevels() {
        SQLiteDatabase db = database.getReadableDatabase();

        Cursor cursor = db.query("levels", new String[]{"level"}, null, null, null, null,
                null);
        Set<Integer> levels = new HashSet<Integer>();

        if (cursor.moveToFirst()) {
            while (!cursor.isAfterLast()) {
                int level = cursor.getInt(cursor.getColumnIndex("level"));
                levels.add(level);
                cursor.moveToNext();
            }
        }
        cursor.close();
        db.close();
        return levels;
    }

    public int addLevel(int level) {
        SQLiteDatabase db = database.getWritableDatabase();
        ContentValues initialValues = new ContentValues();
        initialValues.put("level", level);

        // Adding a level that is already stored violates UNIQUE(level), so insertOrThrow throws
        // instead of returning. On success, the new row id is returned narrowed to int.
        long row = db.insertOrThrow("levels", null, initialValues);
        db.close();
        return (int) row;

    }
}
