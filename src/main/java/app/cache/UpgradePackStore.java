/*
 * Stores upgrade packs as JSON text keyed by version, with a checksum beside each row. savePack
 * computes the checksum from the data and the version. loadNewerPacks recomputes it on read, keeps
 * only rows that still match, and parses them with Gson into UpgradePack objects in ascending
 * version order. getLatestVersion reports the highest stored version, and clearOlderThan removes
 * older rows.
 */
package app.cache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.solvenix.smoqgames24.updatechecker.UpgradePack;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.Gson;
import app.util.StringUtils;

public class UpgradePackStore {
    private UpgradePackDbHelper dbHelper;
    private Gson jsonConverter = new Gson();

    /**
     * Hashes the data and the version joined by a space. Example: version 7 with data "{}" hashes
     * "{} 7"; null data becomes "null 7" through string concatenation.
     */
    private int checksum(int version, String data) {
        return StringUtils.javaHash(data + " " + version);
    }

    public UpgradePackStore(Context context) {
        dbHelper = new UpgradePackDbHelper(context);
    }

    /**
     * Removes rows strictly below cardVer; a row equal to cardVer stays.
     */
    public void clearOlderThan(int cardVer) {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        db.delete(UpgradePackDbHelper.ENTRY, "version < ? ", new String[]{String.valueOf(cardVer)});
        db.close();
    }

    public List<UpgradePack> loadNewerPacks(int cardVer) {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        // Selects rows above cardVer and orders them by version ascending, so the list runs from
        // oldest to newest.
        Cursor cursor = db.query(UpgradePackDbHelper.ENTRY, new String[]{UpgradePackDbHelper.VERSION,
                        UpgradePackDbHelper.DATA, UpgradePackDbHelper.SC},
                UpgradePackDbHelper.VERSION + " > ? ", new String[]{String.valueOf(cardVer)}, null, null, UpgradePackDbHelper.VERSION);
        List<UpgradePack> result = new ArrayList<>();

        if (cursor.moveToFirst()) {
            while (!cursor.isAfterLast()) {
                int version = cursor.getInt(cursor.getColumnIndex(UpgradePackDbHelper.VERSION));
                String data = cursor.getString(cursor.getColumnIndex(UpgradePackDbHelper.DATA));
                int sc = cursor.getInt(cursor.getColumnIndex(UpgradePackDbHelper.SC));

                // Rows whose stored sc differs from the recomputed checksum are logged and
                // skipped, so the list can be shorter than the number of matching rows.
                if(sc == checksum(version, data)) {
                    UpgradePack s = new Gson().fromJson(data, UpgradePack.class);
                    result.add(s);
                } else {
                    Log.e("onthefly", "Wrong cs");
                }

                cursor.moveToNext();
            }

        }

        cursor.close();
        db.close();
        return result;
    }

    public int getLatestVersion() {
        int version = 0;

        SQLiteDatabase db = dbHelper.getReadableDatabase();
        // MAX over an empty table still returns one row, holding NULL, so moveToFirst succeeds
        // even when nothing is stored.
        Cursor cursor = db.rawQuery("SELECT MAX(" + UpgradePackDbHelper.VERSION + ") as res FROM " + UpgradePackDbHelper.ENTRY, null);

        if (cursor.moveToFirst()) {
            version = cursor.getInt(cursor.getColumnIndex("res"));
        }

        cursor.close();
        db.close();

        return version;
    }

    public void savePack(int version, String data) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        try {
            ContentValues values = new ContentValues();
            values.put(UpgradePackDbHelper.VERSION, version);
            values.put(UpgradePackDbHelper.DATA, data);
            values.put(UpgradePackDbHelper.SC, checksum(version, data));
            // UNIQUE(version) makes this replace any row with the same version, so saving a
            // version twice keeps only the newest data and its matching checksum.
            db.replaceOrThrow(UpgradePackDbHelper.ENTRY, null, values);
        } finally {
            db.close();
        }
    }
}
