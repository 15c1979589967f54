/*
 * Saves and reads cup trophies in the copa_trophies table through TrophyDbHelper, opening and
 * closing the database in each call. addTrophy writes one row per finish. getTrophies turns one
 * cup's rows into a list with repeated labels merged and ordered by place.
 */
package tournament;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import worldcup.RankLookup;
import worldcup.TournamentTrophy;

import app.util.ListUtils;

public class TrophyStore implements RankLookup {

	private TrophyDbHelper dbHelper;

	public TrophyStore(Context context) {
		dbHelper = new TrophyDbHelper(context);
	}

	@Override
	public int addTrophy(String cupCode, TournamentTrophy tournamentTrophy) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("cup_code", cupCode);
		values.put("nation_id", tournamentTrophy.teamIndex);
		values.put("pos", tournamentTrophy.place);
		// insertOrThrow throws when the insert fails instead of returning -1; the new row id is
		// cast down to an int.
		long result = db.insertOrThrow("copa_trophies", null, values);
		db.close();
		return (int) result;
	}

	public List<TournamentTrophy> getTrophies(String cupCode) {
		List<TournamentTrophy> trophies = new ArrayList<>();
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		// Newest rows come first, so when labels repeat, the merged entry is the most recent row.
		Cursor cursor = db.query("copa_trophies", new String[]{"_id",
				"cup_code", "nation_id", "pos"}, "cup_code = ? ",
				new String[]{cupCode}, null, null, "_id DESC");
		if (cursor.moveToFirst()) {
			while (!cursor.isAfterLast()) {
				int rank = cursor.getInt(cursor.getColumnIndex("nation_id"));
				int title = cursor.getInt(cursor.getColumnIndex("pos"));
				cursor.moveToNext();
				// The constructor receives the position column first and the nation id second.
				trophies.add(new TournamentTrophy(title, rank));
			}
		}
		cursor.close();
		db.close();

		// Trophies with the same label are merged into one entry with a count
		Map<String, TournamentTrophy> map = new HashMap<>();
		// For example, three rows with the same label leave one entry whose count was raised
		// twice; a cup with no rows gives an empty list.
		for (TournamentTrophy trophy : trophies) {
			TournamentTrophy trophy2 = map.get(trophy.getLabel());
			if (trophy2 != null) {
				trophy2.count++;
			} else {
				map.put(trophy.getLabel(), trophy);
			}
		}

		List<TournamentTrophy> result = new ArrayList<>(map.values());
		// Sorted by place in ascending order; entries with the same place follow the map's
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
