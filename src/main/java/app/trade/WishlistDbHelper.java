/*
 * Opens the WishlistTrade.db SQLite database at schema version 1 and creates the wishlist table,
 * which holds each card_id at most once.
 */
package app.trade;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class WishlistDbHelper extends SQLiteOpenHelper {
  public static final String DATABASE_NAME = "WishlistTrade.db";
  public static final int DATABASE_VERSION = 1;

  public WishlistDbHelper(Context context) {
    super(context, DATABASE_NAME, null, DATABASE_VERSION);
  }

  public void onCreate(SQLiteDatabase db) {
    db.execSQL("CREATE TABLE wishlist (_id INTEGER NOT NULL PRIMARY KEY,card_id INTEGER NOT NULL , UNIQUE ( card_id)  )");
  }

  /**
   * No migration is done; the empty onDowngrade replaces SQLiteOpenHelper's default, which throws
   * when the stored version is newer.
   */
  public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

  }

  public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {

  }
}
