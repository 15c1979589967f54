/*
 * Keeps tournament trophies in the euro_trophies SQLite table through EuroTrophiesDbHelper.
 * addTrophy inserts one row per placement under a cup code. loadTrophies reads a cup's rows newest
 * first, merges rows that share a label into one entry with a count, and sorts by place. Each call
 * opens and closes its own database.
 */
package app.worldcup;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.util.ListUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import worldcup.TournamentTrophy;
import worldcup.RankLookup;

public class TrophyStore implements RankLookup {
    private EuroTrophiesDbHelper dbHelper;
    public TrophyStore(Context context) {
        dbHelper = new EuroTrophiesDbHelper(context);
    }


    @Override
    public int addTrophy(String tag, TournamentTrophy bean) {
        SQLiteDatabase sqLiteDatabase = dbHelper.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("cup_code", tag);
        contentValues.put("nation_id", bean.teamIndex);
        contentValues.put("pos", bean.place);
        // insertOrThrow throws on failure instead of returning -1; the new row id is narrowed to
        // int.
        long res = sqLiteDatabase.insertOrThrow("euro_trophies", null, contentValues);
        sqLiteDatabase.close();
        return (int) res;
    }

    public List<TournamentTrophy> loadTrophies(String tag) {
        List<TournamentTrophy> trophies = new ArrayList<>();
        SQLiteDatabase sqLiteDatabase = dbHelper.getReadableDatabase();
        Cursor cursor = sqLiteDatabase.query("euro_trophies", new String[]{"_id", "cup_code", "nation_id", "pos"},
                "cup_code = ? ", new String[]{tag}, null, null, "_id DESC");
        if (cursor.moveToFirst()) {
            while (!cursor.isAfterLast()) {
                int nationId = cursor.getInt(cursor.getColumnIndex("nation_id"));
                int pos = cursor.getInt(cursor.getColumnIndex("pos"));
                // Both columns are read before the cursor advances, so moving first does not skip
                // or shift a row.
                cursor.moveToNext();
                trophies.add(new TournamentTrophy(pos, nationId));
            }
        }
        cursor.close();
        sqLiteDatabase.close();

        // Rows are merged by getLabel. The first row seen for a label, which is the newest, is
        // kept and its count is raised by one for each later duplicate. For example, three rows
        // with one label become one entry whose count was incremented twice.
        Map<String, TournamentTrophy> tournamentMap = new HashMap<>();

        for (TournamentTrophy trophy : trophies) {
            TournamentTrophy existingTrophy = tournamentMap.get(trophy.getLabel());
            if (existingTrophy != null) {
                existingTrophy.count++;
            } else {
                tournamentMap.put(trophy.getLabel(), trophy);
            }
        }

        List<TournamentTrophy> result = new ArrayList<>(tournamentMap.values());

        // Ascending by place, so winners come first. Entries with equal place keep the HashMap's
        // iteration order.
        Collections.sort(result, new Comparator<TournamentTrophy>() {
            @Override
            public int compare(TournamentTrophy o1, TournamentTrophy o2) {
                return ListUtils.compareInts(o1.place, o2.place);
            }
        });

        return result;
    }
}
