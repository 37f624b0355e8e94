/*
 * Reads and writes the ad table in DBHelper's database. Each row holds an image URL, a link URL, a
 * name, an id, a full-screen marker and the image bytes in the img BLOB. insertAD and insert add
 * rows, and update rewrites the rows marked full-screen "1". The two getBmp overloads read the
 * first row back, either as a decoded Bitmap or as an ADVBean filtered by isfullscreen.
 */
package com.welmenix.bocaf.source.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.welmenix.bocaf.source.bean.ADVBean;

public class ADDao {
	DBHelper helper;

	public ADDao(Context context) {
		this.helper = new DBHelper(context);
	}

	public void insertAD(ADVBean data) {
		ContentValues values = new ContentValues();
		values.put("img", data.getIns());
		SQLiteDatabase db = helper.getWritableDatabase();
		// The placeholders bind in order to imageUrl, linkedUrl, name, id and img; isfullscreen is
		// not listed, so rows added here leave it null.
		db.execSQL(
				"insert into ad (imageUrl,linkedUrl,name,id,img) values(?,?,?,?,?)",
				new Object[] { data.getImageUrl(),data.getLinkedUrl(),data.getName(),data.getId() ,data.getIns()});
		db.close();
	}

	public void deleteRoute(String id) {
		SQLiteDatabase db = helper.getWritableDatabase();
		// Acts on the route table, not ad, and removes every route row whose id equals the
		// argument.
		db.execSQL("delete from route where id=?", new Object[] { id });
		db.close();
	}




	/**
	 * 插入(新增)一条广告信息
	 * 
	 * @param data
	 */
	public long insert(ADVBean data) {
		SQLiteDatabase db = helper.getWritableDatabase();
		ContentValues cv = new ContentValues();
		cv.put("img", data.getIns());
		cv.put("imageUrl", data.getImageUrl());
		cv.put("linkedUrl", data.getLinkedUrl());
		cv.put("name", data.getName());
		cv.put("id", data.getId());
		cv.put("isfullscreen", data.getIsfullscreen());
		 // SQLiteDatabase.insert returns the new row id, or -1 if the row could not be inserted.
		 long row =db.insert("ad", null, cv);
		return row;
	}

	/**
	 * 更新一条广告信息
	 * 
	 * @param data
	 */
	public void update(ADVBean data) {
		SQLiteDatabase db = helper.getWritableDatabase();
		ContentValues cv = new ContentValues();
		cv.put("img", data.getIns());
		cv.put("imageUrl", data.getImageUrl());
		cv.put("linkedUrl", data.getLinkedUrl());
		cv.put("name", data.getName());
		cv.put("id", data.getId());
		cv.put("isfullscreen", data.getIsfullscreen());
		
		// Every row whose isfullscreen is "1" is overwritten, isfullscreen included. A bean
		// carrying, say, "0" therefore moves those rows out of this match, and with no matching
		// row nothing is written.
		String whereClause = "isfullscreen=?";// 更新的条件
		String[] whereArgs = { "1" };// 更新的条件的实参
		db.update("ad", cv, whereClause, whereArgs);

	}

	/**
	 * 查询广告图片
	 * 
	 * @return
	 */
	public Bitmap getBmp() {

		SQLiteDatabase db = helper.getReadableDatabase();
		// No filter or ordering is given, so the first row is whichever one SQLite returns first.
		Cursor c = db.query("ad", null, null, null, null, null, null);

		if (!c.moveToFirst()) {// 移到第一条记录
			return null;
		}
		int sum = c.getCount();// 总共的记录条数
		Bitmap bmp = null;
		// With an empty table, or no image stored in the first row, null is returned.
		byte[] ins = c.getBlob(c.getColumnIndex("img"));
		if (ins == null) {
			return null;
		}
		// decodeByteArray returns null when the bytes are not a decodable image, so null is also
		// possible here.
		bmp = BitmapFactory.decodeByteArray(ins, 0, ins.length);
		return bmp;

	}

	/**
	 * Returns a bean even when no row matches, left unfilled in that case; only the first match is
	 * read, and its isfullscreen value is not copied into the bean.
	 */
	public ADVBean getBmp(String fullscreen) {
		SQLiteDatabase db = helper.getReadableDatabase();
		ADVBean bean = new ADVBean();
		Cursor c = db.query("ad", null, "isfullscreen = ? ",
				new String[] { fullscreen }, null, null, null);

		if (c.getCount() > 0) {
			c.moveToFirst();// 移到第一条记录
			byte[] ins = c.getBlob(c.getColumnIndex("img"));
			bean.setIns(ins);
			bean.setImageUrl(c.getString(c.getColumnIndex("imageUrl")));
			bean.setLinkedUrl(c.getString(c.getColumnIndex("linkedUrl")));
			bean.setName(c.getString(c.getColumnIndex("name")));
			bean.setId(c.getString(c.getColumnIndex("id")));
			
		}

		return bean;

	}

}
