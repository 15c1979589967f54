/*
 * Opens QuizLevels.db at schema version 1 and creates its single levels table. Upgrade and
 * downgrade do nothing, so the schema stays as first created.
 */
package app.zalrevo;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class LevelsDatabase extends SQLiteOpenHelper {

    public LevelsDatabase(Context context) {
        super(context, "QuizLevels.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // _id is the row id. UNIQUE(level) allows each level number to be stored only once.
        db.execSQL("CREATE TABLE levels (_id INTEGER NOT NULL PRIMARY KEY"
                + ",level INTEGER NOT NULL ,"
                + " UNIQUE ( level)  )");

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
