/*
 * Opens the Trade.db SQLite database at schema version 1 and, on first creation, builds the
 * chosen_cards and wanted_cards tables, each with an _id key and a UNIQUE id column.
 */
package app.trade;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class TradeDbHelper extends SQLiteOpenHelper {
  public static final String DATABASE_NAME = "Trade.db";
  public static final int DATABASE_VERSION = 1;

  public TradeDbHelper(Context context) {
    super(context, DATABASE_NAME, null, DATABASE_VERSION);
  }

  public void onCreate(SQLiteDatabase db) {
    db.execSQL("CREATE TABLE chosen_cards (_id INTEGER NOT NULL PRIMARY KEY,inventory_id INTEGER NOT NULL , UNIQUE ( inventory_id)  )");
    db.execSQL("CREATE TABLE wanted_cards (_id INTEGER NOT NULL PRIMARY KEY,card_id INTEGER NOT NULL , UNIQUE ( card_id)  )");
  }

  /**
   * No migration is done; the empty onDowngrade below also replaces SQLiteOpenHelper's default,
   * which throws when the stored version is newer.
   */
  public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

  }

  public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {

  }
}
