package app.progress;

import android.content.Context;

import java.util.Set;

/**
 * The levels of the "which team" quiz whose reward was taken, in TeamQuiz.db.
 */
public class ProgressWriter {
    private final QuizDatabase database;

    public ProgressWriter(Context context) {
        // Shares TeamQuiz.db with ProgressReader and reuses ProgressStore's levels table code.
        database = new QuizDatabase(context, ProgressReader.DATABASE);
    }

    public Set<Integer> getClaimedLevels() {
        return ProgressStore.LevelTable.getLevels(database);
    }

    public void markClaimed(int level) {
        ProgressStore.LevelTable.addLevel(database, level);
    }
}
