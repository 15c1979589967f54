/*
 * Records a claim status per achievement key in cla.db: isPending tests for status 0, isClaimed
 * for 1, and a key without a row reads as -1. markPending and markClaimed go through setStatus,
 * which reads the current status and then inserts a row when it is -1 or updates the existing row
 * otherwise. isClaimed, isPending and isSettled read back through getStatusCount, while
 * getAllStatuses and countClaimed scan the whole table.
 */
package achievement.store;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.HashMap;
import java.util.Map;

public class ClaimStatusStore {
    private ClaimStatusDbHelper dbHelper;

    public ClaimStatusStore(Context context) {
        dbHelper = new ClaimStatusDbHelper(context);
    }

    /**
     * Returns the status of the first matching row, or -1 when the code has none; setStatus uses
     * -1 to choose insert over update.
     */
    private int getStatusCount(String code) {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        int status = -1;
        Cursor cursor = db.query("entry",
                new String[] {"status"},
                "code = ? ",
                new String[] {code},
                null,
                null,
                null
        );
        try {
            if (cursor.moveToFirst() && !cursor.isAfterLast()) {
                int v = cursor.getInt(cursor.getColumnIndex("status"));

                status = v;
            }
        } finally {
            cursor.close();
            db.close();
        }
        return status;
    }

    private void setStatus(String code, int status) {
        // Reading first keeps one row per code as long as every write comes through here, since
        // the table does not enforce uniqueness.
        int curStatus = getStatusCount(code);
        if (curStatus == -1) {
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            try {
                ContentValues values = new ContentValues();
                values.put("code", code);
                values.put("status", status);
                db.insertOrThrow("entry", null, values);
            } finally {
                db.close();
            }
        } else {
            SQLiteDatabase db = dbHelper.getReadableDatabase();
            ContentValues values = new ContentValues();
            values.put("status", status);

            db.update("entry", values, "code = ? ", new String[] {code});
        }
    }

    /**
     * Maps each stored code to its status; if a code had two rows, the one read last would
     * overwrite the earlier one in the map.
     */
    public Map<String, Integer> getAllStatuses() {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor = db.query("entry",
                new String[] {"code", "status"},
                null,
                null,
                null,
                null,
                null
        );
        Map<String, Integer> results = new HashMap<>();
        if (cursor.moveToFirst()) {
            while (!cursor.isAfterLast()) {
                String resultCode = cursor.getString(cursor.getColumnIndex("code"));
                int resultStatus = cursor.getInt(cursor.getColumnIndex("status"));
                results.put(resultCode, resultStatus);
                cursor.moveToNext();
            }
        }
        cursor.close();
        db.close();
        return results;
    }

    public boolean isClaimed(String code) {
        return getStatusCount(code) == 1;
    }

    public long countClaimed() {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        // Counts the rows with status 1, which are the codes marked claimed.
        long status = db.compileStatement("select count(*) from  entry where status =  1").simpleQueryForLong();
        db.close();
        return status;
    }

    public boolean isPending(String code) {
        return getStatusCount(code) == 0;
    }

    /**
     * True when count has not passed limit, or when the key is pending. Because
     * AchievementProgress clamps limit to count, count <= limit holds exactly when the original
     * limit was at least count. Example: limit 10 and count 7 store limit 7, so it is settled;
     * limit 10 and count 12 store limit 10, so it is settled only if pending.
     */
    public boolean isSettled(AchievementProgress progress) {
        return progress.count <= progress.limit || isPending(progress.achievement.key);
    }

    public void markClaimed(String code) {
        setStatus(code, 1);
    }

    public void markPending(String achievementKey) {
        setStatus(achievementKey, 0);
    }
}
