package app.store;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.HashSet;
import java.util.Set;

/**
 * Levels
 */
public class LevelDao {
    private LevelsDbHelper dbHelper;

    public LevelDao(Context context) {
        dbHelper = new LevelsDbHelper(context);
    }

    /**
     * Returns every stored level with no filter; the UNIQUE constraint on level already keeps
     * values distinct, and the set holds them in no order.
     */
    public Set<Integer> getLevels() {
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        // Define a projection that specifies which columns from the database
        // you will actually use after this query.
        String[] projection = {
                "level"
        };

        String selection = null;
        String[] selectionArgs = null;

        // How you want the results sorted in the resulting Cursor
        String sortOrder = null;

        Cursor cursor = db.query(
                "levels",   // The table to query
                projection,             // The array of columns to return (pass null to get all)
                selection,              // The columns for the WHERE clause
                selectionArgs,          // The values for the WHERE clause
                null,           // don't group the rows
                null,            // don't filter by row groups
                sortOrder               // The sort order
        );

        Set<Integer> itemIds = new HashSet<>();
        // An empty table yields an empty set; the cursor and database are closed on every path
        // that returns normally.
        if (cursor.moveToFirst()) {
            while (!cursor.isAfterLast()) {
                int level = cursor.getInt(
                        cursor.getColumnIndex("level"));
                itemIds.add(level);

                cursor.moveToNext();
            }
        }
        cursor.close();
        db.close();
        return itemIds;
    }
}
