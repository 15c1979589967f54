/*
 * Reads, inserts and deletes saved squads in the local SQLite table that SquadDatabaseHelper
 * defines, filtered by a group key string stored in the squad_prefix column. Each method opens the
 * database, performs one operation and closes it again, so no connection is held between calls.
 * Card ids are stored in positional columns card_id1 to card_id23 and are read back as a list of
 * 23 entries.
 */
package app.draft;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.cards.CardCatalog;

import java.util.ArrayList;
import java.util.List;

/**
 * Stores squads in the onboard device..
 */
public class SquadStore {
    private CardCatalog callback;
    private SquadDatabaseHelper dbHelper;

    public SquadStore(Context context, CardCatalog callback) {
        this.dbHelper = new SquadDatabaseHelper(context);
        this.callback = callback;
    }

    public List<SavedDraft> loadSquads(String allTheSame) {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        // The array has 28 entries: 5 fixed columns plus 23 card columns.
        String[] tableColumns = new String[SquadDatabaseHelper.CARD_END_POS + 5];
        tableColumns[0] = "_id";
        tableColumns[1] = SquadDatabaseHelper.SQUAD_PREFIX;
        tableColumns[2] = SquadDatabaseHelper.NAME;
        tableColumns[3] = SquadDatabaseHelper.SCORE;
        tableColumns[4] = SquadDatabaseHelper.FORMATION;
        for (int i = 0; i < SquadDatabaseHelper.CARD_END_POS; i++) {
            // Fills indexes 5 to 27 with card_id1 to card_id23, so for example i = 0 gives
            // tableColumns[5] = "card_id1".
            tableColumns[5 + i] = SquadDatabaseHelper.CARD_PREFIX + (i + 1);
        }
        Cursor cs = db.query(SquadDatabaseHelper.TABLE_NAME, tableColumns,
                SquadDatabaseHelper.SQUAD_PREFIX + " = ? ", new String[]{allTheSame}, null, null, "_id DESC");
        List<SavedDraft> squads = new ArrayList<>();
        if (cs.moveToFirst()) {
            while (!cs.isAfterLast()) {
                int id = cs.getInt(cs.getColumnIndex("_id"));
                final String name = cs.getString(cs.getColumnIndex(SquadDatabaseHelper.NAME));
                final String formation = cs.getString(cs.getColumnIndex(SquadDatabaseHelper.FORMATION));
                final int score = cs.getInt(cs.getColumnIndex(SquadDatabaseHelper.SCORE));
                SavedDraft savedSquad = new SavedDraft();
                savedSquad.playerIds = new ArrayList<>();
                // Reads all 23 slots even when only some are filled; with Android's SQLite cursor
                // an empty NULL slot comes back as 0, so the list keeps its positional layout.
                for (int i = 1; i <= SquadDatabaseHelper.CARD_END_POS; i++) {
                    int cardId = cs.getInt(cs.getColumnIndex(SquadDatabaseHelper.CARD_PREFIX + i));
                    savedSquad.playerIds.add(cardId);
                }
                savedSquad.name = name;
                savedSquad.rating = score;
                savedSquad.id = id;
                // The formation column is copied into club, matching saveSquad, which writes club
                // into that column.
                savedSquad.club = formation;
                squads.add(savedSquad);
                cs.moveToNext();
            }
        }
        cs.close();
        db.close();

        return squads;
    }

    /**
     * Returns true only when exactly one row was removed; an unknown id removes nothing and gives
     * false.
     */
    public boolean deleteSquad(int id) {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        int results = db.delete(SquadDatabaseHelper.TABLE_NAME, "_id = ? ", new String[]{String.valueOf(id)});
        db.close();
        return results == 1;
    }

    /**
     * playerIds needs at least 11 ids to satisfy the NOT NULL card columns and at most 23 to match
     * existing columns. Entry i goes to card_id(i+1), and any slots left unset stay NULL.
     */
    public int saveSquad(String allTheSame, String name, int score, List<Integer> playerIds, String  club) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(SquadDatabaseHelper.SQUAD_PREFIX, allTheSame);
        contentValues.put(SquadDatabaseHelper.NAME, name);
        contentValues.put(SquadDatabaseHelper.SCORE, score);
        contentValues.put(SquadDatabaseHelper.FORMATION, club);
        for (int i = 0; i < playerIds.size(); i++) {
            contentValues.put("card_id" + (i + 1), playerIds.get(i));
        }
        // insertOrThrow raises an SQLException on a constraint failure instead of returning -1.
        // The returned row id is the new _id, because an INTEGER PRIMARY KEY column aliases the
        // rowid.
        long val = db.insertOrThrow(SquadDatabaseHelper.TABLE_NAME, null, contentValues);
        db.close();
        return (int) val;
    }
}
