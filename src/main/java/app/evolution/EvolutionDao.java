/*
 * Stores per-evolution progress in the entry table of the helper's database, where each row ties
 * an id to a card, a level and three task counters. Each data method opens the database, runs one
 * query or write and, on a normal return, closes it again, so no connection is kept between calls.
 * insert creates a row at level 0, addTaskProgress and levelUp change it, and getAll reads every
 * row into an ordered map that the grouping code in EvolutionUtils walks.
 */
package app.evolution;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.LinkedHashMap;
import java.util.Map;

public class EvolutionDao {

    private EvolutionDbHelper dbHelper;


    public EvolutionDao(Context context) {
        dbHelper = new EvolutionDbHelper(context);
    }

    /**
     * Overwrites one counter: taskIndex 0 picks task1_progress, 1 picks task2_progress, and any
     * other value, such as 2 or 5, picks task3_progress. Every row whose id matches is updated.
     */
    private void updateTaskProgress(int evolutionId, int value, int taskIndex) {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        ContentValues values = new ContentValues();
        String field = taskIndex==0? "task1_progress": taskIndex==1? "task2_progress": "task3_progress";
        values.put(field, value);
        db.update("entry", values, "id = ? ",   new String[]{String.valueOf(evolutionId)});
        db.close();
    }

    public int getLevel(int evolutionId) {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        // simpleQueryForLong throws SQLiteDoneException when no row has this id, so callers must
        // pass an id that was inserted.
        int level = (int) db.compileStatement("select lvl from  entry where id =  "+ evolutionId).simpleQueryForLong();
        db.close();
        return level;
    }

    /**
     * Rows come back in _id order because SQLite matches _ID to the _id column regardless of case,
     * and the LinkedHashMap keeps that order for callers that walk it. If two rows share an id,
     * the later row's values replace the earlier ones under that key.
     */
    public Map<Integer, EvolutionProgress> getAll() {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor c = db.query(
                "entry", // The table to query
                new String[]{"id", "card_id", "lvl", "task1_progress", "task2_progress", "task3_progress" },  // The array of columns to return (pass null to get all)
                null, // The columns for the WHERE clause
                null, // The values for the WHERE clause
                null, // don't group the rows
                null, // don't filter by row groups
                "_ID ASC"                                // The sort order
        );
        Map<Integer, EvolutionProgress> result = new LinkedHashMap<>();
        if (c.moveToFirst()) {
            while (!c.isAfterLast()) {
                int id = c.getInt(c.getColumnIndex("id"));
                int cardId = c.getInt(c.getColumnIndex("card_id"));
                int level = c.getInt(c.getColumnIndex("lvl"));
                int progress1= c.getInt(c.getColumnIndex("task1_progress"));
                int progress2= c.getInt(c.getColumnIndex("task2_progress"));
                int progress3= c.getInt(c.getColumnIndex("task3_progress"));
                result.put(id, new EvolutionProgress(cardId, level, progress1,
                        progress2, progress3));
                c.moveToNext();
            }
        }
        c.close();
        db.close();
        return result;
    }



    /**
     * Read, add, then write, using two separate opens. The current counter is read and the
     * database closed, then updateTaskProgress stores the sum. For example, a stored 3 plus a
     * value of 2 writes 5, and a negative value lowers the counter.
     */
    public void addTaskProgress(int evolutionId, int value, int taskIndex) {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        String field = taskIndex==0? "task1_progress": taskIndex==1? "task2_progress": "task3_progress";
        int currentValue = (int) db.compileStatement("select "+ field+" from  entry where id =  "+ evolutionId).simpleQueryForLong();
        value+=currentValue;
        db.close();
        updateTaskProgress(evolutionId, value, taskIndex);
    }

    /**
     * packId becomes the id column, and _id is left out so that SQLite assigns it. insertOrThrow
     * raises SQLException on failure, and the finally block still closes the database.
     */
    public void insert(int packId, int cardId) {

        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // Gets the data repository in write mode
        try {
            ContentValues values = new ContentValues();
            values.put("id", packId);
            values.put("card_id", cardId);
            values.put("lvl", 0);
            values.put("task1_progress", 0);
            values.put("task2_progress", 0);
            values.put("task3_progress", 0);

            db.insertOrThrow("entry", null, values);
        } finally {
            db.close();
        }
    }

    public boolean deleteByCard(int cardId) {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        int rowsDeleted = 0;
        rowsDeleted = db.delete("entry", "card_id = ? ", new String[] {  String.valueOf(cardId) });
        db.close();
        // True only when exactly one row was removed. Zero rows, or several rows for the same
        // card, both give false, although every matching row is still deleted.
        return rowsDeleted==1;
    }

   /**
    * Moves to the next level and clears all three counters in one update, so lvl 2 with progress
    * 4/1/0 becomes lvl 3 with 0/0/0.
    */
   public void levelUp(int evolutionId ) {

        SQLiteDatabase db = dbHelper.getReadableDatabase();

       int level = (int) db.compileStatement("select lvl from  entry where id =  "+ evolutionId).simpleQueryForLong();

        ContentValues values = new ContentValues();
        values.put("lvl", level+1);
        values.put("task1_progress", 0);
        values.put("task2_progress", 0);
        values.put("task3_progress", 0);

        db.update("entry", values,"id = ? ",   new String[]{ String.valueOf(evolutionId) });
        db.close();

    }

}
