/*
 * Opens the SQLite file that stores cup trophies and creates its one table, copa_trophies, with a
 * row per finish holding the cup code, the nation id and the position.
 */
package tournament;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class TrophyDbHelper extends SQLiteOpenHelper {

	private static final String DATABASE_NAME = "CopaTrophies.db";
	private static final int DATABASE_VERSION = 1;

	public TrophyDbHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE copa_trophies (_id INTEGER NOT NULL PRIMARY KEY,"
				+ "cup_code TEXT NOT NULL ," + "nation_id INTEGER NOT NULL ,"
				+ "pos INTEGER NOT NULL  )");
	}

	/**
	 * Empty, so opening a file with a higher version than DATABASE_VERSION does not throw, and its
	 * data is left unchanged.
	 */
	@Override
	public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}

	/**
	 * Empty, so raising DATABASE_VERSION keeps the existing table as it is.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}
}
