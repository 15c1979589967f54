/*
 * Opens the SQLite file that holds stored cases and creates its single table on first use. The
 * column-name constants are public so that CaseStore can build its queries, inserts and deletes
 * against the same names the schema uses.
 */
package app.cases;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class CaseDbHelper extends SQLiteOpenHelper {

	private static final String DATABASE_NAME = "MyCases.db";

	public static final String TABLE_NAME = "mycases";
	public static final String _ID = "_id";
	public static final String GUID = "guid";
	public static final String CASE_CODE = "case_code";
	public static final String SC = "sc";

	private static final int DATABASE_VERSION = 1;

	/**
	 * All four columns are NOT NULL, so every insert must supply case_code, guid and sc. Because
	 * _id is an INTEGER PRIMARY KEY, SQLite assigns it when an insert leaves it out.
	 */
	private static final String DATABASE_CREATE = "CREATE TABLE " + TABLE_NAME + " (" +
			_ID + " INTEGER NOT NULL PRIMARY KEY," +
			CASE_CODE + " TEXT NOT NULL ," +
			GUID + " TEXT NOT NULL ," +
			SC + " INTEGER NOT NULL " +
			" )";

	public CaseDbHelper(Context context) {

		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase database) {
		database.execSQL(DATABASE_CREATE);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}

	@Override
	public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}
}
