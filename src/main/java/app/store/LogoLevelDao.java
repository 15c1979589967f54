package app.store;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Logo level results
 */
public class LogoLevelDao {
    private LanleRaDbHelper dbHelper;

    public LogoLevelDao(Context context) {
        dbHelper = new LanleRaDbHelper(context);
    }

    /**
     * Returns rows from the entry table; with complete set, only rows whose pass column is 1 are
     * kept.
     */
    private List<LogoLevelEntry> queryEntries(Integer logoId, Integer levelId, boolean complete) {
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        // Define a projection that specifies which columns from the database
        // you will actually use after this query.
        String[] projection = {
            "logo",
            "level",
            "fails",
            "pass"
        };

        String selection = null;
        String[] selectionArgs = null;

        // The filter is applied only when logoId is non-null; levelId is then used as given, so a
        // null levelId becomes the text "null" in the arguments.
        if (logoId != null) {
            // Argument order must match the placeholders: level first, then logo.
            selection = "level = ? AND logo = ? ";
            selectionArgs = new String[]{String.valueOf(levelId), String.valueOf(logoId)};
        }

        // How you want the results sorted in the resulting Cursor
        String sortOrder = "LEVEL asc";

        Cursor cursor = db.query(
                "entry",   // The table to query
                projection,             // The array of columns to return (pass null to get all)
                selection,              // The columns for the WHERE clause
                selectionArgs,          // The values for the WHERE clause
                null,           // don't group the rows
                null,            // don't filter by row groups
                sortOrder               // The sort order
        );

        List<LogoLevelEntry> itemIds = new ArrayList<>();
        // An empty result skips the loop and yields an empty list; cursor and database are still
        // closed below.
        if (cursor.moveToFirst()) {
            while (!cursor.isAfterLast()) {
                int logo = cursor.getInt(
                        cursor.getColumnIndex("logo"));
                int level = cursor.getInt(
                        cursor.getColumnIndex("level"));
                int fails = cursor.getInt(
                        cursor.getColumnIndex("fails"));
                int pass = cursor.getInt(
                        cursor.getColumnIndex("pass"));

                LogoLevelEntry logoLevelEntry = new LogoLevelEntry();
                logoLevelEntry.level = level;
                logoLevelEntry.logo = logo;
                logoLevelEntry.fails = fails;
                // Any pass value other than 1 counts as not passed.
                logoLevelEntry.passed = pass == 1;
                if (!complete || logoLevelEntry.passed) {
                    itemIds.add(logoLevelEntry);
                }
                cursor.moveToNext();
            }
        }
        cursor.close();
        // Each call opens and closes the database, so callers must not hold a db handle from this
        // helper across calls.
        db.close();
        return itemIds;
    }

    private boolean hasEntry(int logoId, int levelId) {
        return queryEntries(logoId, levelId, false).size() > 0;
    }

    /**
     * Returns the new row id cut to int. A second insert for the same logo and level throws,
     * because the table has UNIQUE(logo, level).
     */
    private int insertEntry(int logoId, int levelId, boolean failed) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("logo", logoId);
        values.put("level", levelId);
        // Exactly one of fails and pass is 1: an entry starts either as a single failure or as
        // passed.
        values.put("fails", failed ? 1 : 0);
        values.put("pass", failed ? 0 : 1);

        long insertId = db.insertOrThrow(
                "entry",
                null,
                values); // nie kasuje poprzedniego
        db.close();
        return (int) insertId;
    }

    /**
     * Only pass is set; fails keeps its stored value.
     */
    private void markPassed(int logoId, int levelId) {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        ContentValues values = new ContentValues();
        values.put("pass", 1);

        db.update("entry", values,
                "level = ? AND logo = ? ", new String[]{String.valueOf(levelId), String.valueOf(logoId)});
        db.close();
    }

    /**
     * Get complete levels
     */
    public List<LogoLevelEntry> getCompletedEntries() {
        return queryEntries(null, null, true);
    }

    /**
     * Returns the logos with pass equal to 1 for one level; a HashSet gives no order and no
     * duplicates.
     */
    public Set<Integer> getPassedLogos(int levelId) {
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        // Define a projection that specifies which columns from the database
        // you will actually use after this query.
        String[] projection = {
                "logo",
                "pass"

        };

        String selection = "level = ? ";
        String[] selectionArgs = new String[]{String.valueOf(levelId)};

        // How you want the results sorted in the resulting Cursor
        String sortOrder = null;

        Cursor cursor = db.query(
                "entry",   // The table to query
                projection,             // The array of columns to return (pass null to get all)
                selection,              // The columns for the WHERE clause
                selectionArgs,          // The values for the WHERE clause
                null,           // don't group the rows
                null,            // don't filter by row groups
                sortOrder               // The sort order
        );

        Set<Integer> itemIds = new HashSet<>();
        if (cursor.moveToFirst()) {
            while (!cursor.isAfterLast()) {
                int logo = cursor.getInt(
                        cursor.getColumnIndex("logo"));
                int pass = cursor.getInt(
                        cursor.getColumnIndex("pass"));
                if (pass == 1) {
                    itemIds.add(logo);
                }

                cursor.moveToNext();
            }
        }
        cursor.close();
        db.close();
        return itemIds;
    }

    /**
     * Checks first and then either updates or inserts, so the insert never hits the UNIQUE(logo,
     * level) constraint.
     */
    public void setPassed(int logoId, int levelId) {
        if (hasEntry(logoId, levelId)) {
            markPassed(logoId, levelId);
        } else {
            insertEntry(logoId, levelId, false);
        }
    }
}
