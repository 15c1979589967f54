/*
 * Keeps the set of transfer-quiz levels whose reward was taken, in table levels of the
 * TransferQuiz.db file that ChallengeStore also uses. Both methods delegate to LevelTable, whose
 * static helpers ProgressWriter uses against TeamQuiz.db.
 */
package app.progress;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.HashSet;
import java.util.Set;

/**
 * The levels of the transfer-history quiz whose reward was taken, in TransferQuiz.db.
 */
public class ProgressStore {
    private final QuizDatabase database;

    public ProgressStore(Context context) {
        database = new QuizDatabase(context, ChallengeStore.DATABASE);
    }

    public Set<Integer> getUnlocked() {
        return LevelTable.getLevels(database);
    }

    public void markUnlocked(int level) {
        LevelTable.addLevel(database, level);
    }

    /**
     * Reads and writes table levels of a quiz database.
     */
    static class LevelTable {
        /**
         * Returns every stored level as an unordered set; an empty table gives an empty set. The
         * connection is opened and closed on each call.
         */
        static Set<Integer> getLevels(QuizDatabase database) {
            SQLiteDatabase db = database.getReadableDatabase();
            Cursor cursor = db.query("levels", new String[]{"level"}, null, null, null, null, null);
            Set<Integer> levels = new HashSet<>();
            while (cursor.moveToNext()) {
                levels.add(cursor.getInt(0));
            }
            cursor.close();
            db.close();
            return levels;
        }

        static void addLevel(QuizDatabase database, int level) {
            SQLiteDatabase db = database.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("level", level);
            // Because the level column is unique, CONFLICT_IGNORE makes marking a level twice a
            // no-op, so the level is stored only once.
            db.insertWithOnConflict("levels", null, values, SQLiteDatabase.CONFLICT_IGNORE);
            db.close();
        }
    }
}
