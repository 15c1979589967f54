/*
 * Records, per level and logo position, whether a team of the which-team quiz was found, in table
 * entry of TeamQuiz.db. Reads go through query, which opens the database, maps rows ordered by
 * level then position, and closes it. writeClubFound opens and closes its own writable connection.
 * The unique (level, position) pair makes each write replace any earlier row for that team.
 */
package app.progress;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The teams of the "which team" quiz that were answered, in TeamQuiz.db.
 */
public class ProgressReader {
    /**
     * ProgressWriter opens this same file for its levels table.
     */
    static final String DATABASE = "TeamQuiz.db";

    private final QuizDatabase database;

    public ProgressReader(Context context) {
        database = new QuizDatabase(context, DATABASE);
    }

    public List<ProgressRecord> getRecords() {
        return query(null, null);
    }

    /**
     * Null when the team was never answered.
     */
    public ProgressRecord read(int levelIndex, int logoIndex) {
        // Given the unique pair, at most one row can match.
        List<ProgressRecord> records = query("level = ? AND position = ?",
                new String[]{String.valueOf(levelIndex), String.valueOf(logoIndex)});
        return records.isEmpty() ? null : records.get(0);
    }

    public Set<Integer> getSolvedLogos(int levelIndex) {
        Set<Integer> solved = new HashSet<>();
        // Only found teams are added; a team saved as not found stays out of the set.
        for (ProgressRecord record : query("level = ?", new String[]{String.valueOf(levelIndex)})) {
            if (record.found) {
                solved.add(record.logoIndex);
            }
        }
        return solved;
    }

    /**
     * The logo index comes before the level index here, the reverse of read.
     */
    public void writeClubFound(int logoIndex, int levelIndex, boolean found) {
        SQLiteDatabase db = database.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("level", levelIndex);
        values.put("position", logoIndex);
        values.put("done", found ? 1 : 0);
        // Replacing on conflict lets a later result overwrite an earlier one for the same team.
        db.insertWithOnConflict("entry", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        db.close();
    }

    private List<ProgressRecord> query(String selection, String[] args) {
        SQLiteDatabase db = database.getReadableDatabase();
        Cursor cursor = db.query("entry", new String[]{"level", "position", "done"}, selection, args,
                null, null, "level, position");
        List<ProgressRecord> records = new ArrayList<>();
        while (cursor.moveToNext()) {
            ProgressRecord record = new ProgressRecord();
            record.levelIndex = cursor.getInt(0);
            record.logoIndex = cursor.getInt(1);
            // Any done value other than 1 reads as not found.
            record.found = cursor.getInt(2) == 1;
            records.add(record);
        }
        cursor.close();
        db.close();
        return records;
    }
}
