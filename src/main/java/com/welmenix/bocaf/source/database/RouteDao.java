/*
 * Writes, deletes and lists route rows through the database opened by DBHelper, so the route table
 * must exist in that database. Insert and delete each open a writable database and close it
 * afterwards. queryAll maps each row to a RouteBean, reading the id as text.
 */
package com.welmenix.bocaf.source.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.welmenix.bocaf.source.bean.RouteBean;

import java.util.ArrayList;

/**
 * 轨迹
 */
public class RouteDao {
	DBHelper helper;

	public RouteDao(Context context) {
		helper = new DBHelper(context);
	}

	public void insertRoute(RouteBean bean) {
		SQLiteDatabase db = helper.getWritableDatabase();
		// Values are bound as arguments, and id is left for SQLite to assign.
		db.execSQL("insert into route(location,obj) values(?,?)",
				new Object[] { bean.getLocation(),
						bean.getObj() });
		db.close();
	}

	public void deleteRoute(String id) {
		SQLiteDatabase db = helper.getWritableDatabase();
		db.execSQL("delete from route where id=?", new Object[] { id });
		db.close();
	}

	/**
	 * Returns an empty list, not null, when the table has no rows.
	 */
	public ArrayList<RouteBean> queryAll() {
		SQLiteDatabase db = helper.getWritableDatabase();
		ArrayList<RouteBean> list = new ArrayList<RouteBean>();
		Cursor cursor = db.rawQuery("select * from route", null);
		while (cursor.moveToNext()) {
			String id = cursor.getString(cursor.getColumnIndex("id"));
			String location = cursor.getString(cursor
					.getColumnIndex("location"));
			String obj = cursor.getString(cursor.getColumnIndex("obj"));
			list.add(new RouteBean(id,location, obj));
		}
		return list;
	}

}
