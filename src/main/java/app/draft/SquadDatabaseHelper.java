/*
 * Creates the SQLite schema for saved squads: a single table with an id, a group key, a name, a
 * score, a formation text and 23 positional card-id columns. The schema exists only at version 1.
 * The upgrade and downgrade hooks leave the data as it is, and overriding onDowngrade also stops
 * SQLiteOpenHelper's default behaviour of throwing on a version downgrade.
 */
package app.draft;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class SquadDatabaseHelper extends SQLiteOpenHelper {
    public static final String SCORE = "score";
    public static final String NAME = "name";
    /**
     * The highest card column suffix, and also the number of card columns, since they run card_id1
     * to card_id23.
     */
    public static final int CARD_END_POS = 23;
    public static final String CARD_PREFIX = "card_id";
    public static final String TABLE_NAME = "entry";
    public static final String SQUAD_PREFIX = "squad_prefix";
    public static final String FORMATION = "formation";
    private static final String DATABASE_NAME = "squadsm.db";

    public SquadDatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, 1);
    }

    @Override // android.database.sqlite.SQLiteOpenHelper
    public void onCreate(SQLiteDatabase db) {
        // The first 11 cards are required, the remaining slots may be empty.
        StringBuilder sb = new StringBuilder();
        // Columns card_id1 to card_id11 must hold a value, so every insert needs at least eleven
        // card ids.
        for (int i = 1; i <= 11; i++) {
            sb.append(CARD_PREFIX).append(i).append(" INTEGER NOT NULL ,");
        }
        // Columns card_id12 to card_id22 may be NULL; each one is followed by a comma.
        for (int i = 12; i < CARD_END_POS; i++) {
            sb.append(CARD_PREFIX).append(i).append(" INTEGER NULL ,");
        }
        // The last card column gets no trailing comma, so the column list closes validly before
        // the final parenthesis.
        sb.append(CARD_PREFIX).append(CARD_END_POS).append(" INTEGER NULL ");
        db.execSQL("CREATE TABLE " + TABLE_NAME + " (_id INTEGER NOT NULL PRIMARY KEY,"+SQUAD_PREFIX + " TEXT NOT NULL ," +NAME + " TEXT NOT NULL ," + SCORE + " INTEGER NOT NULL ," + FORMATION + " TEXT NOT NULL ," + sb.toString() + " )");
    }

    @Override // android.database.sqlite.SQLiteOpenHelper
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    @Override // android.database.sqlite.SQLiteOpenHelper
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
