/*
 * Creates the route table in bocaf.db at schema version 1, with an autoincrement id and text
 * columns location and obj. The table is created in onCreate, and updateColumn renames a route
 * column, printing and swallowing any SQL error so a failed rename leaves the schema as it was.
 */
package com.welmenix.bocaf.source.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.welmenix.bocaf.source.utils.Logger;

/**
 * 轨迹
 */
public class RouteDBHelper extends SQLiteOpenHelper {
	public final static String DB_NAME = "bocaf.db";
	private final String route = " create table if not exists route (" 
	    + "id integer primary key autoincrement,"
		+ "location varchar,"
		+ "obj varchar" + ")";
	
	/**
	 * Lets a caller open a differently named database file with the same schema.
	 */
	public RouteDBHelper(Context context, String name) {
		super(context, name, null, 1);
	}

	public RouteDBHelper(Context context) {
		super(context, DB_NAME, null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		Logger.d("SQLiteOpenHelper", "create table route");
		db.execSQL(route);

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		db.execSQL("DROP TABLE IF EXISTS " + DB_NAME);
		onCreate(db);
	}

	public void updateColumn(SQLiteDatabase db, String oldColumn,
			String newColumn, String typeColumn) {
		try {
			db.execSQL("ALTER TABLE route RENAME COLUMN " + oldColumn + " TO "
					+ newColumn);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
