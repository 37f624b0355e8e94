/*
 * Creates and versions bocaf.db through SQLiteOpenHelper. On first open, onCreate builds the
 * collectionInfo, route, info_detail, ad and info_push_msg tables. When the stored version is
 * lower than DB_VERSION, onUpgrade runs. The DAOs in this package use the one-argument
 * constructor; the second one opens a differently named file under the same version.
 */
package com.welmenix.bocaf.source.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.welmenix.bocaf.source.utils.Logger;

public class DBHelper extends SQLiteOpenHelper {

	public static final String DB_NAME = "bocaf.db";
	/**
	 * Raising this number makes SQLiteOpenHelper call onUpgrade on existing databases the next
	 * time one is opened.
	 */
	private static final int DB_VERSION = 6;

	public static final String INFO_DETAIL = "info_detail";
	public static final String INFO_CACHE = "info_cache";
	public static final String AD = "ad";
	public static final String INFO_PUSH_MSG = "info_push_msg";

	/**
	 * Every statement uses if not exists, so onCreate can run again over tables that already exist
	 * without failing, and those tables keep their current columns.
	 */
	private final String collectionInfo = " create table if not exists collectionInfo (id integer primary key autoincrement,pageId varchar,title varchar,outline varchar,time char(10),category varchar,linkedUrl varchar)";
	private final String infodetail = "create table if not exists info_detail(id integer primary key autoincrement,newsid varchar,title varchar,time datetime,content varchar,imageurl varchar,area varchar,classid varchar,category varchar,status integer)";
	private final String route = " create table if not exists route (id integer primary key autoincrement,location varchar,obj varchar)";
	/**
	 * ad has no primary key, so inserting the same id twice stores two separate rows.
	 */
	private final String adSQL = " create table if not exists ad (imageUrl varchar,linkedUrl varchar,name varchar,id varchar,isfullscreen varchar,img BLOB )";
	private final String infoPushMsg = "create table if not exists info_push_msg (id integer primary key autoincrement,msgid varchar,userid varchar,title varchar,content varchar,publishtime number,type varchar,status integer)";

	public DBHelper(Context context) {
		super(context, DB_NAME, null, DB_VERSION);
	}

	public DBHelper(Context context, String name) {
		super(context, name, null, DB_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		Logger.d("SQLiteOpenHelper", "create table collectionInfo");
		db.execSQL(collectionInfo);
		db.execSQL(route);
		db.execSQL(infodetail);
		db.execSQL(adSQL);
		db.execSQL(infoPushMsg);
		Logger.d("SQLiteOpenHelper", "insert empty data");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		db.execSQL("DROP TABLE IF EXISTS " + DB_NAME);
		// Because onCreate's statements use if not exists, tables still present at this point are
		// kept unchanged and only absent ones are created.
		onCreate(db);
	}

	/**
	 * 修改表列名
	 * 
	 * @param db
	 * @param oldColumnName
	 *            旧列名
	 * @param newColumnName
	 *            新列名
	 * @param typeColumn
	 *            列的类型及长度
	 */
	public void updateColumn(SQLiteDatabase db, String oldColumnName,
			String newColumnName, String typeColumn) {
		try {
			// For arguments a, b and varchar(20) this builds ALTER TABLE bocaf.db CHANGE a b
			// varchar(20).
			String updateSql = "ALTER TABLE " + DB_NAME + " CHANGE "
					+ oldColumnName + " " + newColumnName + " " + typeColumn;
			db.execSQL(updateSql);
		} catch (Exception e) {
			// Any failure is printed and swallowed, so callers receive no signal whether the
			// column changed.
			e.printStackTrace();
		}
	}

}
