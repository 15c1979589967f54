/*
 * Stores card types by version in the table that CardTypeDbHelper creates, mapping each
 * AdditionalCardType field to a column one to one. saveType writes a type under a version.
 * loadNewerTypes reads back every type above a given version, and clearOlderThan drops those below
 * one, so a caller can keep only the types newer than what it already has. Each call opens and
 * closes its own database handle.
 */
package app.cache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.solvenix.smoqgames24.updatechecker.AdditionalCardType;

import java.util.HashMap;
import java.util.Map;

public class CardTypeStore {

    private CardTypeDbHelper dbHelper;

    public CardTypeStore(Context context) {
        dbHelper = new CardTypeDbHelper(context);
    }

    /**
     * Deletes rows whose version is strictly below cardVer; a row equal to cardVer stays. Example:
     * rows at versions 2, 4 and 5 with cardVer 4 leave 4 and 5.
     */
    public void clearOlderThan(int cardVer) {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        // The bound string is compared as a number because the version column has INTEGER
        // affinity.
        db.delete(CardTypeDbHelper.ENTRY, "version < ? ", new String[]{String.valueOf(cardVer)});
        db.close();
    }

    /**
     * Returns the types keyed by version for rows strictly above cardVer. Example: rows 2, 4 and 5
     * with cardVer 4 give a map holding only key 5. The map is empty when no row matches.
     */
    public Map<Integer, AdditionalCardType> loadNewerTypes(int cardVer) {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor = db.query(CardTypeDbHelper.ENTRY, new String[]{CardTypeDbHelper.VERSION,
                        CardTypeDbHelper.CODE,
                        CardTypeDbHelper.NAME,
                        CardTypeDbHelper.NAME_COLOR,
                        CardTypeDbHelper.OVR_COLOR,
                        CardTypeDbHelper.PROP_COLOR,
                        CardTypeDbHelper.POS_COLOR,
                        CardTypeDbHelper.BANNER_COLOR,
                        CardTypeDbHelper.TEXT_BANNER_COLOR,
                        CardTypeDbHelper.DYN_CARD,
                        CardTypeDbHelper.BIG_CARD_RES, CardTypeDbHelper.SMALL_CARD_RES},
                CardTypeDbHelper.VERSION  + " > ? ", new String[]{String.valueOf(cardVer)}, null, null, null);

        // HashMap keeps no version order. Since the table allows repeated versions, a later row
        // with the same version replaces the earlier entry.
        Map<Integer, AdditionalCardType> result = new HashMap<>();
        if (cursor.moveToFirst()) {
            while (!cursor.isAfterLast()) {
                // Each name passed to getColumnIndex must be in the projection above; a column
                // left out returns index -1.
                int version = cursor.getInt(cursor.getColumnIndex(CardTypeDbHelper.VERSION));

                AdditionalCardType additionalCardType = new AdditionalCardType();
                additionalCardType.code = cursor.getString(cursor.getColumnIndex(CardTypeDbHelper.CODE));
                additionalCardType.name = cursor.getString(cursor.getColumnIndex(CardTypeDbHelper.NAME));
                additionalCardType.nameColor = cursor.getString(cursor.getColumnIndex(CardTypeDbHelper.NAME_COLOR));
                additionalCardType.overallAndPositionColor = cursor.getString(cursor.getColumnIndex(CardTypeDbHelper.OVR_COLOR));
                additionalCardType.sbPositionColor = cursor.getString(cursor.getColumnIndex(CardTypeDbHelper.POS_COLOR));
                additionalCardType.propertiesColor = cursor.getString(cursor.getColumnIndex(CardTypeDbHelper.PROP_COLOR));

                additionalCardType.miniCard = cursor.getBlob(cursor.getColumnIndex(CardTypeDbHelper.SMALL_CARD_RES));
                additionalCardType.bigCard = cursor.getBlob(cursor.getColumnIndex(CardTypeDbHelper.BIG_CARD_RES));

                additionalCardType.bannerColor = cursor.getString(cursor.getColumnIndex(CardTypeDbHelper.BANNER_COLOR));
                additionalCardType.textColorBanner =  cursor.getString(cursor.getColumnIndex(CardTypeDbHelper.TEXT_BANNER_COLOR));
                // saveType stores 1 or 0, so any non-zero value reads as true.
                additionalCardType.dynamic = cursor.getInt(cursor.getColumnIndex(CardTypeDbHelper.DYN_CARD)) != 0;
                result.put(version, additionalCardType);
                cursor.moveToNext();
            }
        }

        // The cursor is closed before the database it reads from.
        cursor.close();
        db.close();
        return result;
    }

    public void saveType(int version, AdditionalCardType additionalCardType) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        try {
            ContentValues values = new ContentValues();
            values.put(CardTypeDbHelper.VERSION, version);
            values.put(CardTypeDbHelper.CODE, additionalCardType.code);
            values.put(CardTypeDbHelper.NAME, additionalCardType.name);
            values.put(CardTypeDbHelper.NAME_COLOR, additionalCardType.nameColor);
            values.put(CardTypeDbHelper.OVR_COLOR, additionalCardType.overallAndPositionColor);
            values.put(CardTypeDbHelper.PROP_COLOR, additionalCardType.propertiesColor);
            values.put(CardTypeDbHelper.POS_COLOR, additionalCardType.sbPositionColor);

            values.put(CardTypeDbHelper.BIG_CARD_RES, additionalCardType.bigCard);
            values.put(CardTypeDbHelper.SMALL_CARD_RES, additionalCardType.miniCard);

            values.put(CardTypeDbHelper.BANNER_COLOR, additionalCardType.bannerColor);
            values.put(CardTypeDbHelper.TEXT_BANNER_COLOR, additionalCardType.textColorBanner);

            values.put( CardTypeDbHelper.DYN_CARD, additionalCardType.dynamic ? 1 : 0);

            // There is no _id and no UNIQUE on version, so each call inserts a new row, even for a
            // version already stored. A null field breaks NOT NULL and makes replaceOrThrow throw,
            // and the finally block still closes the database.
            db.replaceOrThrow(CardTypeDbHelper.ENTRY, null, values);
        } finally {
            db.close();
        }
    }
}
