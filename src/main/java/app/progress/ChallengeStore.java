/*
 * Records, per level and position, whether a transfer-history quiz round was guessed, in table
 * entry of TransferQuiz.db. Every read goes through query, which opens the database, maps rows in
 * level-then-position order and closes it again. saveResult opens and closes its own writable
 * connection the same way. Because the (level, position) pair is unique, saving a round again
 * replaces its earlier row.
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
 * The rounds of the transfer-history quiz that were answered, in TransferQuiz.db.
 */
public class ChallengeStore {
    /**
     * ProgressStore opens this same file, so both classes share one database.
     */
    static final String DATABASE = "TransferQuiz.db";

    private final QuizDatabase database;

    public ChallengeStore(Context context) {
        database = new QuizDatabase(context, DATABASE);
    }

    public List<ChallengeRecord> getAll() {
        return query(null, null);
    }

    /**
     * Null when the round was never answered.
     */
    public ChallengeRecord getRecord(int group, int position) {
        // The unique (level, position) pair means at most one row can match.
        List<ChallengeRecord> records = query("level = ? AND position = ?",
                new String[]{String.valueOf(group), String.valueOf(position)});
        return records.isEmpty() ? null : records.get(0);
    }

    /**
     * The positions of the level's rounds that were guessed.
     */
    public Set<Integer> getSolved(int group) {
        Set<Integer> solved = new HashSet<>();
        // Rounds saved with completed false are read but left out, so the set holds only guessed
        // positions.
        for (ChallengeRecord record : query("level = ?", new String[]{String.valueOf(group)})) {
            if (record.completed) {
                solved.add(record.position);
            }
        }
        return solved;
    }

    /**
     * The position argument comes before the group here, the reverse of getRecord.
     */
    public void saveResult(int position, int group, boolean completed) {
        SQLiteDatabase db = database.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("level", group);
        values.put("position", position);
        values.put("done", completed ? 1 : 0);
        // CONFLICT_REPLACE overwrites an earlier answer to the same round. For example, a round
        // first saved as missed and later as guessed ends with done 1.
        db.insertWithOnConflict("entry", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        db.close();
    }

    private List<ChallengeRecord> query(String selection, String[] args) {
        SQLiteDatabase db = database.getReadableDatabase();
        Cursor cursor = db.query("entry", new String[]{"level", "position", "done"}, selection, args,
                null, null, "level, position");
        List<ChallengeRecord> records = new ArrayList<>();
        while (cursor.moveToNext()) {
            ChallengeRecord record = new ChallengeRecord();
            record.group = cursor.getInt(0);
            record.position = cursor.getInt(1);
            // Done is stored as 1 or 0; any other value reads as not completed.
            record.completed = cursor.getInt(2) == 1;
            records.add(record);
        }
        cursor.close();
        db.close();
        return records;
    }
}
