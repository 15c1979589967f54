/*
 * Every method opens StatesDatabase, runs one query or write, and closes the database before
 * returning. queryStates is the shared reader: it maps rows to LogoState, reading finished as true
 * only when stored as 1. getFinishedLogos and getFinishedStates filter its output in memory.
 * saveState replaces a row by deleting any match and inserting anew.
 */
package app.zalrevo;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Reads and writes per-logo states in ZalreVo.db, keyed by level and logo.
 */
public class LogoStateRepository {

    private StatesDatabase database;

    public LogoStateRepository(Context context) {
        database = new StatesDatabase(context);
    }

    /**
     * Returns the logo numbers marked finished in one level. A level with no rows gives an empty
     * set.
     */
    public Set<Integer> getFinishedLogos(int level) {
        Set<Integer> result = new HashSet<Integer>();

        List<LogoState> zalreVo = queryStates(level);
        for (LogoState logoState : zalreVo) {
            if (logoState.finished) {
                result.add(logoState.logo);
            }
        }

        return result;
    }

    /**
     * Passing null to queryStates reads every level, so the result spans all levels.
     */
    public List<LogoState> getFinishedStates() {
        List<LogoState> result = new ArrayList<LogoState>();

        List<LogoState> zalreVo = queryStates(null);
        for (LogoState logoState : zalreVo) {
            if (logoState.finished) {
                result.add(logoState);
            }
        }

        return result;
    }

    /**
     * Returns null when no row matches. UNIQUE(logo, level) leaves at most one row per pair.
     */
    public LogoState getState(int level, int logo) {
        SQLiteDatabase db = database.getReadableDatabase();
        Cursor cursor = db.query("entry", new String[]{"level", "logo", "data"
                        , "finished"}, "level = ? AND logo"
                        + " = ? ",
                new String[]{String.valueOf(level), String.valueOf(logo)}
                , null, null, null);

        LogoState state = null;
        if (cursor.moveToFirst()) {
            if (!cursor.isAfterLast()) {
                int level_ = cursor.getInt(cursor.getColumnIndex("level"));
                int logo_ = cursor.getInt(cursor.getColumnIndex("logo"));
                String data_ = cursor.getString(cursor.getColumnIndex("data"));
                int finished_ = cursor.getInt(cursor.getColumnIndex("finished"));

                state = new LogoState();
                state.logo = logo_;
                state.level = level_;
                state.data = data_;
                state.finished = finished_ == 1;

                cursor.moveToNext();
            }
        }
        cursor.close();
        db.close();
        return state;
    }

    /**
     * A null level leaves the selection empty, so every row is returned. Otherwise the level is
     * bound as a string argument.
     */
    public List<LogoState> queryStates(Integer level) {
        SQLiteDatabase db = database.getReadableDatabase();
        String selection = null;
        String[] selectionArgs = null;

        if (level != null) {
            selection = "level = ? ";
            selectionArgs = new String[]{String.valueOf(level)};
        }

        Cursor cursor = db.query("entry", new String[]{"level", "logo", "data"
                , "finished"}, selection, selectionArgs, null, null, null);
        List<LogoState> states = new ArrayList<LogoState>();

        if (cursor.moveToFirst()) {
            while (!cursor.isAfterLast()) {
                int level_ = cursor.getInt(cursor.getColumnIndex("level"));
                int logo = cursor.getInt(cursor.getColumnIndex("logo"));
                String data = cursor.getString(cursor.getColumnIndex("data"));
                int finished = cursor.getInt(cursor.getColumnIndex("finished"));

                LogoState state = new LogoState();
                state.logo = logo;
                state.level = level_;
                state.data = data;
                // finished is stored as an integer. Only 1 reads as true; 0 or any other value
                // reads as false.
                state.finished = finished == 1;

                states.add(state);
                cursor.moveToNext();
            }
        }
        cursor.close();
        db.close();
        return states;
    }

    /**
     * The parameter order is logo then level, the reverse of getState. Deleting first keeps the
     * single row per pair, since a plain insert of an existing pair would violate UNIQUE(logo,
     * level) and throw.
     */
    public void saveState(int logo, int level, String data, boolean finished) {
        SQLiteDatabase db = database.getWritableDatabase();

        db.delete(
                "entry", "level = ? AND logo"
                        + " = ? ",
                new String[]{String.valueOf(level), String.valueOf(logo)});

        ContentValues initialValues = new ContentValues();
        initialValues.put("logo", logo);
        initialValues.put("level", level);
        initialValues.put("data", data);
        // data is NOT NULL in the schema, so a null data makes insertOrThrow throw.
        initialValues.put("finished", finished ? 1 : 0);

        db.insertOrThrow(
                "entry", null, initialValues);
        db.close();
    }
}
