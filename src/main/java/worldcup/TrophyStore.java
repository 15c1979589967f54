/*
 * Stores cup trophies in the wc_trophies table and reads them back for one cup code. Each method
 * opens its own database and closes it before returning. loadTrophies turns rows into
 * TournamentTrophy objects, newest first. It merges rows with the same label into one entry by
 * raising its count, and then sorts the merged entries by place.
 */
package worldcup;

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

public class TrophyStore implements RankLookup {

    private TrophyDbHelper mDbHelper;

    public TrophyStore(Context context) {
        this.mDbHelper = new TrophyDbHelper(context);
    }

    /**
     * Inserts a trophy row and returns the new row id; insertOrThrow throws if the insert fails.
     */
    @Override
    public int addTrophy(String uniq, TournamentTrophy trophy) {
        SQLiteDatabase dbWriter = mDbHelper.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("cup_code", uniq);
        values.put("nation_id", trophy.teamIndex);
        values.put("pos", trophy.place);

        // The long row id is narrowed to int for the RankLookup return type.
        long newRowId = dbWriter.insertOrThrow("wc_trophies", null, values);
        dbWriter.close();
        return (int) newRowId;
    }

    public List<TournamentTrophy> loadTrophies(String seasonCode) {
        List<TournamentTrophy> awards = new ArrayList<>();
        SQLiteDatabase db = mDbHelper.getReadableDatabase();

        // The cup code is passed as a bound argument. Ordering by _id descending puts the newest
        // rows first.
        Cursor c = db.query("wc_trophies",
                new String[]{"_id", "cup_code",
                        "nation_id", "pos"},
                "cup_code = ? ",
                new String[]{seasonCode}, null, null,
                "_id DESC");

        if (c.moveToFirst()) {
            while (!c.isAfterLast()) {
                // Both columns are read before moveToNext, because after the move the cursor may
                // be past the last row.
                int nationId = c.getInt(c.getColumnIndex("nation_id"));
                int pos = c.getInt(c.getColumnIndex("pos"));
                c.moveToNext();
                awards.add(new TournamentTrophy(pos, nationId));
            }
        }
        c.close();
        db.close();

        // group trophies by label, counting repeats
        Map<String, TournamentTrophy> trophies = new HashMap<>();
        // The first row seen for a label is kept as the entry and later ones only raise its count.
        // Because rows arrive newest first, the newest trophy of each label is the one kept.
        for (TournamentTrophy key : awards) {
            TournamentTrophy t = trophies.get(key.getLabel());
            if (t != null) {
                t.count++;
            } else {
                trophies.put(key.getLabel(), key);
            }
        }

        // sort by place
        ArrayList<TournamentTrophy> sortedTrophies = new ArrayList<>(trophies.values());
        // Entries with equal place keep whatever order the HashMap gave them, which is not fixed.
        Collections.sort(sortedTrophies, new Comparator<TournamentTrophy>() {
            @Override
            public int compare(TournamentTrophy rhs, TournamentTrophy lhs) {
                return ListUtils.compareInts(rhs.place, lhs.place);
            }
        });

        return sortedTrophies;
    }
}
