/*
 * Saves and reads recent players in the local SQLite table defined by PlayedPlayersDbHelper. Each
 * method opens the database through the helper and closes it before returning, so no connection is
 * held between calls. save removes any row with the same uid before inserting, so the table keeps
 * one row per uid.
 */
package app.invite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class PlayedPlayerStore {

    private SQLiteOpenHelper dbHelper;

    public PlayedPlayerStore(Context context) {
        this.dbHelper = new PlayedPlayersDbHelper(context);
    }

    /**
     * Removes at most one row, since uid is unique, and an unknown uid deletes nothing.
     */
    public void deleteByUid(String uid) {
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        String selection = PlayedPlayersDbHelper.UID + " = ? ";
        String[] selectionArgs = {uid};
        db.delete(PlayedPlayersDbHelper.TABLE_NAME, selection, selectionArgs);

        db.close();
    }

    /**
     * Returns every row ordered by last_played, newest first, or an empty list when the table has
     * no rows.
     */
    public List<PlayedPlayer> getAll() {
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        String[] projection = {
                PlayedPlayersDbHelper.UID,
                PlayedPlayersDbHelper.NAME,
                PlayedPlayersDbHelper.BADGE_ID,
                PlayedPlayersDbHelper.LAST_PLAYED,
        };
        String sortOrder =
                PlayedPlayersDbHelper.LAST_PLAYED + " DESC";

        Cursor c = db.query(
                PlayedPlayersDbHelper.TABLE_NAME,
                projection,
                null,
                null,
                null,
                null,
                sortOrder
        );

        List<PlayedPlayer> itemIds = new ArrayList<>();
        // moveToFirst returns false for an empty result, so the loop is skipped.
        if (c.moveToFirst()) {
            while (!c.isAfterLast()) {
                PlayedPlayer playedPlayer = new PlayedPlayer();
                playedPlayer.badgeId = c.getInt(c.getColumnIndex(PlayedPlayersDbHelper.BADGE_ID));
                playedPlayer.uid = c.getString(c.getColumnIndex(PlayedPlayersDbHelper.UID));
                playedPlayer.name = c.getString(c.getColumnIndex(PlayedPlayersDbHelper.NAME));
                playedPlayer.lastPlayed = c.getLong(c.getColumnIndex(PlayedPlayersDbHelper.LAST_PLAYED));

                itemIds.add(playedPlayer);
                c.moveToNext();
            }
        }
        c.close();

        db.close();

        return itemIds;
    }

    /**
     * Deleting first keeps the UNIQUE constraint on uid from failing for a returning player. The
     * stored time is the moment of saving, not player.lastPlayed. insertOrThrow throws on a failed
     * insert instead of returning -1, and the row id is narrowed to int.
     */
    public int save(PlayedPlayer player) {
        deleteByUid(player.uid);

        SQLiteDatabase db = dbHelper.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(PlayedPlayersDbHelper.UID, player.uid);
        values.put(PlayedPlayersDbHelper.NAME, player.name);
        values.put(PlayedPlayersDbHelper.BADGE_ID, player.badgeId);
        values.put(PlayedPlayersDbHelper.LAST_PLAYED, System.currentTimeMillis());

        long newRowId = db.insertOrThrow(PlayedPlayersDbHelper.TABLE_NAME, null, values);

        db.close();

        return (int) newRowId;
    }

}
