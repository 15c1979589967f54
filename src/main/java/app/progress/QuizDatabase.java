package app.progress;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * A quiz progress database: table entry (one row per answered question of a level) and table
 * levels (the levels whose reward was taken).
 */
class QuizDatabase extends SQLiteOpenHelper {

    QuizDatabase(Context context, String name) {
        // Schema version 1 with no cursor factory; raising the version calls onUpgrade, which
        // changes nothing.
        super(context, name, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // UNIQUE (level, position) is what lets the stores replace an answer in place.
        db.execSQL("CREATE TABLE entry (" +
                "_id INTEGER NOT NULL PRIMARY KEY," +
                "level INTEGER NOT NULL," +
                "position INTEGER NOT NULL," +
                "done INTEGER NOT NULL," +
                "UNIQUE (level, position))");
        db.execSQL("CREATE TABLE levels (level INTEGER NOT NULL UNIQUE)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
