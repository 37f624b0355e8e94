/*
 * Stores the user's collection entries in the collectionInfo table of DBHelper's database, keyed
 * by pageId. Inserts skip a pageId that is already present, so a page is added at most once
 * through insertCollection. Updates and deletes match on pageId, and queries turn rows back into
 * MyCollectionBean objects. Each method takes a handle from DBHelper on every call instead of
 * keeping one open.
 */
package com.welmenix.bocaf.source.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.welmenix.bocaf.source.bean.MyCollectionBean;
import com.welmenix.bocaf.source.utils.Logger;

import java.util.ArrayList;
import java.util.List;

public class CollectionDao {

	DBHelper helper;

	/**
	 * 构造方法,
	 * 
	 * @param context
	 */
	public CollectionDao(Context context) {
		this.helper = new DBHelper(context);
	}

	/**
	 * 插入(新增)一条信息
	 * 
	 * @param collection
	 */
	public void insertCollection(MyCollectionBean collection) {
		SQLiteDatabase db = helper.getWritableDatabase();
		// A null pageId makes the call do nothing, since both the duplicate check and the stored
		// key depend on it.
		if (collection.getPage_id() != null) {
			String pageId = collection.getPage_id();
			Cursor cursor = db.rawQuery(
					"select * from collectionInfo where pageId=? ",
					new String[] { pageId });
			// The insert happens only when no row with this pageId exists; an existing entry is
			// left as it is, not refreshed with the new values.
			if (!cursor.moveToNext()) {

				db.execSQL(
						"insert into collectionInfo(pageId,title,outline,time,category,linkedUrl) values(?,?,?,?,?,?)",
						new Object[] { collection.getPage_id(),
								collection.getTitle(),
								collection.getOutline(),
								collection.getCollect_time(),
								collection.getCategory(),
								collection.getLinkedUrl() });
			}
			cursor.close();
			db.close();
		}
	}

	/**
	 * 插入(新增)一条信息
	 * 
	 * @param collection_time
	 *            收藏时间
	 */
	public void insertCollection(String pageid, String title,
			String collection_time, String category, String linkedUrl) {
		// Delegates to the bean-based insert with an empty outline, so the same duplicate rule
		// applies.
		MyCollectionBean collection = new MyCollectionBean(pageid, title, "",
				collection_time, category, linkedUrl);
		insertCollection(collection);
	}

	/**
	 * 插入(新增)一条信息
	 */
	public void insertCollection(String pageid, String title, String outline,
			String collection_time, String category, String linkedUrl) {
		MyCollectionBean collection = new MyCollectionBean(pageid, title,
				outline, collection_time, category, linkedUrl);
		insertCollection(collection);
	}

	/**
	 * 删除一条收藏信息
	 * 
	 * @param serialnum
	 */
	public void deleteCollection(String serialnum) {
		SQLiteDatabase db = helper.getWritableDatabase();
		// Removes every row with this pageId; an unknown pageId deletes nothing.
		db.execSQL("delete from collectionInfo where pageId=?",
				new Object[] { serialnum });
		db.close();
	}

	/**
	 * 更新一条收藏信息
	 * 
	 * @param collection
	 */
	public void updateCollection(MyCollectionBean collection) {
		SQLiteDatabase db = helper.getWritableDatabase();
		// Only time, title and category change; outline and linkedUrl keep their stored values.
		db.execSQL(
				"update collectionInfo set time=?, title=?, category=? where pageId=?",
				new Object[] { collection.getCollect_time(),
						collection.getTitle(), collection.getCategory(),
						collection.getPage_id() });
		db.close();
	}

	/**
	 * 查询收藏信息
	 * 
	 * @return MyCollectionBean
	 */
	public MyCollectionBean queryCollection(String pageId) {
		MyCollectionBean collectionBean = null;
		if (pageId != null) {
			SQLiteDatabase db = helper.getReadableDatabase();
			Cursor cursor = db.rawQuery(
					"select * from collectionInfo where pageId=? ",
					new String[] { pageId });
			// Only the first matching row is read; with no match the result stays null, as it does
			// for a null pageId.
			if (cursor.moveToNext()) {
				String time = cursor.getString(cursor.getColumnIndex("time"));
				String title = cursor.getString(cursor.getColumnIndex("title"));
				String outline = cursor.getString(cursor
						.getColumnIndex("outline"));
				String category = cursor.getString(cursor
						.getColumnIndex("category"));
				String linkedurl = cursor.getString(cursor
						.getColumnIndex("linkedUrl"));
				collectionBean = new MyCollectionBean(pageId, title, outline,
						time, category, linkedurl);
				Logger.d("Time------------------------------" + time);
			}
			cursor.close();
			db.close();
		}
		return collectionBean;
	}

	/**
	 * 查询所有收藏信息
	 * 
	 * @return List<MyCollectionBean>
	 */
	public List<MyCollectionBean> queryAllCollections() {
		SQLiteDatabase db = helper.getReadableDatabase();
		Cursor cursor = db.rawQuery("select * from collectionInfo", null);
		List<MyCollectionBean> beans = new ArrayList<MyCollectionBean>();
		while (cursor.moveToNext()) {
			// Indexes follow the table schema: 0 is the autoincrement id and is skipped, then 1
			// pageId, 2 title, 3 outline, 4 time, 5 category, 6 linkedUrl. These go in the same
			// constructor order used by queryCollection.
			beans.add(new MyCollectionBean(cursor.getString(1), cursor
					.getString(2), cursor.getString(3), cursor.getString(4),
					cursor.getString(5), cursor.getString(6)));
		}
		cursor.close();
		db.close();
		return beans;
	}

	/**
	 * 查询查询某一类别的所有收藏信息
	 * 
	 * @param category
	 * @return List<MyCollectionBean>
	 */
	public List<MyCollectionBean> queryCategorys(String category) {
		SQLiteDatabase db = helper.getReadableDatabase();
		Cursor cursor = db.rawQuery(
				"select * from collectionInfo where category=? ",
				new String[] { category });
		List<MyCollectionBean> beans = new ArrayList<MyCollectionBean>();
		while (cursor.moveToNext()) {
			// Uses the same column mapping as queryAllCollections; an unknown category returns an
			// empty list.
			beans.add(new MyCollectionBean(cursor.getString(1), cursor
					.getString(2), cursor.getString(3), cursor.getString(4),
					cursor.getString(5), cursor.getString(6)));
		}
		cursor.close();
		db.close();
		return beans;
	}

	/**
	 * 查询所有收藏信息 (统计总记录数)
	 * 
	 * @return
	 */
	public int queryGeneraCount() {
		SQLiteDatabase db = helper.getReadableDatabase();
		String sql = "select count(*) from collectionInfo";
		Cursor cursor = db.rawQuery(sql, null);
		// count(*) always produces exactly one row, so this move succeeds, and an empty table
		// gives 0.
		cursor.moveToNext();
		int sum = cursor.getInt(0);
		cursor.close();
		db.close();
		return sum;
	}
}
