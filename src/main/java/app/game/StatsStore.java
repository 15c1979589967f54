/*
 * Reads and accumulates per-player match counters in the entry table of StatsDbHelper's database.
 * loadStats fetches the rows for a list of inventory ids into PlayerStats objects. saveStats calls
 * loadStats first to learn which ids already have rows, then inserts or adds to rows inside one
 * transaction. PlayerStats fields stand for columns: defending is inventory_id, pace is yellows,
 * passing is red, dribbling is appearances, physical is goals, overall is assists and shooting is
 * goals_lost. Each call opens and closes its own database handle.
 */
package app.game;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StatsStore {

    private StatsDbHelper helper;

    public StatsStore(Context context) {
        helper = new StatsDbHelper(context);
    }

    public Map<Integer, PlayerStats> loadStats(List<Integer> inventoryIds) {
        SQLiteDatabase db = helper.getReadableDatabase();
        Cursor c = null;

        String[] projection = {
                "inventory_id",
                "yellows",
                "appearances",
                "red",
                "goals",
                "assists",
                "goals_lost"
        };

        StringBuilder sb = new StringBuilder();
        // Builds one ? placeholder per id and binds the ids as strings. For ids 4 and 9 the
        // selection is "inventory_id IN ( ?,?)" with params "4" and "9".
        String[] params = new String[inventoryIds.size()];
        int z = 0;
        for (int r : inventoryIds) {
            if (sb.length() != 0) {
                sb.append(",");
            }
            sb.append("?");
            params[z] = String.valueOf(r);
            ++z;
        }

        String selection = "inventory_id IN ( " + sb + ")";
        c = db.query(
                "entry",    // The table to query
                projection,                               // The array of columns to return (pass null to get all)
                selection,                                // The columns for the WHERE clause
                params,                            // The values for the WHERE clause
                null,                                     // don't group the rows
                null,                                     // don't filter by row groups
                null                                 // The sort order
        );
        // Ids without a row are absent from the map, and a repeated id yields a single entry.
        Map<Integer, PlayerStats> result = new HashMap<>();

        if (c.moveToFirst()) {
            while (!c.isAfterLast()) {
                int inventoryId = c.getInt(c.getColumnIndex("inventory_id"));
                int yellows = c.getInt(c.getColumnIndex("yellows"));
                int red = c.getInt(c.getColumnIndex("red"));
                int goals = c.getInt(c.getColumnIndex("goals"));
                int appearances = c.getInt(c.getColumnIndex("appearances"));
                int assists = c.getInt(c.getColumnIndex("assists"));
                int goalsLost = c.getInt(c.getColumnIndex("goals_lost"));

                PlayerStats stats = new PlayerStats();
                stats.defending = inventoryId;
                stats.pace = yellows;
                stats.passing = red;
                stats.dribbling = appearances;
                stats.physical = goals;
                stats.overall = assists;
                stats.shooting = goalsLost;
                result.put(inventoryId, stats);
                c.moveToNext();
            }
        }
        // Closes both the cursor and the database before returning, so each call stands alone.
        c.close();
        db.close();
        return result;
    }

    public void saveStats(List<PlayerStats> stats) {
        Map<Integer, PlayerStats> currentStats;
        List<Integer> inventoryIds = new ArrayList<>();
        for (PlayerStats s : stats) {
            inventoryIds.add(s.defending);
        }
        // Existing rows are read first, outside the transaction, to decide between an insert and
        // an update for each entry.
        currentStats = loadStats(inventoryIds);

        SQLiteDatabase db = helper.getWritableDatabase();
        try {
            // Every insert and update below commits together. If one throws, endTransaction runs
            // without setTransactionSuccessful and all of them are rolled back.
            db.beginTransaction();
            for (PlayerStats s : stats) {
                ContentValues values = new ContentValues();
                // A new row counts one appearance, whatever the incoming dribbling value. If the
                // same new id appears twice in one list, the second insertOrThrow hits the UNIQUE
                // constraint and the whole batch rolls back.
                if (!currentStats.containsKey(s.defending)) {
                    values.put("inventory_id", s.defending);
                    values.put("appearances", 1);
                    values.put("red", s.passing);
                    values.put("yellows", s.pace);
                    values.put("goals", s.physical);
                    values.put("assists", s.overall);
                    values.put("goals_lost", s.shooting);
                    db.insertOrThrow("entry", null, values);
                } else {
                    // An existing row gets the deltas added to its stored counts, plus one
                    // appearance. For example, stored goals 3 and appearances 5 with physical 2
                    // become goals 5 and appearances 6.
                    PlayerStats cStats = currentStats.get(s.defending);
                    values.put("appearances", cStats.dribbling + 1);
                    values.put("red", cStats.passing + s.passing);
                    values.put("yellows", cStats.pace + s.pace);
                    values.put("goals", cStats.physical + s.physical);
                    values.put("assists", cStats.overall + s.overall);
                    values.put("goals_lost", cStats.shooting + s.shooting);
                    db.update("entry", values, "inventory_id = ? ",
                            new String[]{String.valueOf(s.defending)});
                }
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            db.close();
        }
    }
}
