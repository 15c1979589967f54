/*
 * Keeps one persistent integer counter per AchievementType, stored under the enum constant's
 * name() in AchievementCounterDbHelper's entry table. The public methods turn the type into its
 * name and call private helpers. increment and setCount first read the current row through
 * getAchievementCount2, then insert when no row exists or update it otherwise. Each helper opens
 * the database, does one query or write, and closes it, so a read-then-write uses two separate
 * opens.
 */
package achievement.store;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.solvenix.smoqgames24.achievements.AchievementType;

public class AchievementCounterStore {
    private AchievementCounterDbHelper dbHelper;

    public AchievementCounterStore(Context context) {
        dbHelper = new AchievementCounterDbHelper(context);
    }

    /**
     * A missing row reads as 0, so callers can't tell an unset counter from one stored as zero.
     */
    private int getAchievementCount(String achievementType) {
        Integer result = getAchievementCount2(achievementType);
        if (result == null) {
            return 0;
        }

        return result;
    }

    /**
     * Returns null rather than 0 when no row has this code, which lets increment and setCount
     * choose between insert and update.
     */
    private Integer getAchievementCount2(String achievementType) {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Integer result = null;
        Cursor cursor = db.query("entry",
                new String[] {"cnt"},
                "code = ? ",
                new String[] {achievementType},
                null,
                null,
                null
        );
        try {
            // Because code is UNIQUE, at most one row can match, so the first row holds the value.
            if (cursor.moveToFirst() && !cursor.isAfterLast()) {
                result = cursor.getInt(cursor.getColumnIndex("cnt"));
            }
        } finally {
            cursor.close();
            db.close();
        }
        return result;
    }

    private void incrementAchievementCount(String achievementType, int count) {
        Integer result = getAchievementCount2(achievementType);
        if (result == null) {
            addAchievementCount(achievementType, count);
        } else {
            // Example: stored 4 and count 3 give 7, which is written back by update; a negative
            // count lowers the stored value.
            result += count;
            updateAchievementCount(achievementType, result);
        }
    }

    private void addAchievementCount(String achievementType, int count) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        try {
            ContentValues values = new ContentValues();
            values.put("cnt", count);
            values.put("code", achievementType);
            // insertOrThrow raises an SQLException if the code already has a row, because of the
            // UNIQUE constraint.
            db.insertOrThrow("entry", null, values);
        } finally {
            db.close();
        }
    }
    /**
     * Overwrites cnt on the row for this code; if no row exists, update changes nothing.
     */
    private void updateAchievementCount(String  achievementType, int count) {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        ContentValues values = new ContentValues();
        values.put("cnt", count);

        db.update("entry", values, "code = ? ", new String[] {achievementType});
        db.close();
    }

    public int getCount(AchievementType achievementType) {
        return getAchievementCount(achievementType.name());
    }

    public void increment(AchievementType achievementType, int count) {
        incrementAchievementCount(achievementType.name(), count);
    }

    /**
     * Replaces the stored value with count instead of adding to it.
     */
    public void setCount(AchievementType achievementType, int count) {
        String type = achievementType.name();
        Integer curStatus = getAchievementCount2(type);
        if (curStatus == null) {
            addAchievementCount(type, count);
        } else {
            updateAchievementCount(type, count);
        }
    }
}
