/*
 * Keeps notices and city-scoped messages in one SQLite table, info_detail, told apart by the
 * category column: "notice" is passed in by callers and MESSAGE is set here. Each public method
 * opens a database from helper into the shared database field before doing anything else, because
 * the private helpers isExistNotice and isExistNews query through that field. List inserts upsert
 * rows as unread (status 0). The update methods set status 1, and the detail lookups return only
 * rows with status 1, so a detail is read back from the table only after it was saved through an
 * update method. Message rows are keyed by newsid plus the city held in preferences.
 */
package com.welmenix.bocaf.source.database;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.welmenix.bocaf.source.app.IApplication;
import com.welmenix.bocaf.source.bean.AboradNewsDetailBean;
import com.welmenix.bocaf.source.bean.AboradNewsListItemBean;
import com.welmenix.bocaf.source.bean.NoticeDetailResultBean;
import com.welmenix.bocaf.source.bean.NoticeOneResultBean;
import com.welmenix.bocaf.source.utils.SharedPreferencesUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class InfoDao {
	Context context;
	private DBHelper helper;
	/**
	 * Shared by every method and reassigned on each call; private helpers must only run after a
	 * public method has set it.
	 */
	private SQLiteDatabase database;
	private SharedPreferencesUtil sp;
	/**
	 * Category value that separates message rows from notice rows in the shared table.
	 */
	private final String MESSAGE = "message";

	/**
	 * A null context falls back to the application context for helper and sp, but the context
	 * field keeps the null passed in, because it is assigned before the fallback.
	 */
	public InfoDao(Context context) {
		this.context = context;
		if(context == null) {
			context = IApplication.getContext();
		}
		helper = new DBHelper(context);
		sp = SharedPreferencesUtil.getInstance(context);
	}

	/**
	 * Upserts one detail through insertNoticeData, which reads the database field set on the line
	 * below.
	 */
	public void insertNotice(NoticeDetailResultBean result, String category) {
		database = helper.getWritableDatabase();
		if(result != null) {
			insertNoticeData(result, category);
			database.close();
		}
	}

	/**
	 * Returns true only if at least one id was not stored yet. For example, with A already stored
	 * and B new, A is updated, B is inserted with status 0, and the result is true. The update
	 * path omits status and content, so a notice already read stays read.
	 */
	public boolean insertNotices(ArrayList<NoticeOneResultBean> list, String category) {// 是否有新增公告
		boolean isChange = false;
		database = helper.getWritableDatabase();
		if(list != null) {
			for(NoticeOneResultBean item:list) {
				ContentValues cValues = new ContentValues();
				cValues.put("newsid", item.getId());
				cValues.put("title", item.getName());
				cValues.put("imageurl", item.getImageUrl());
				cValues.put("category", category);

				if(isExistNotice("info_detail", item.getId())) {// 数据存在，更新数据
					database.update("info_detail", cValues, "newsid = ?", new String[] {item.getId()});
				} else {
					cValues.put("status", 0);
					database.insert("info_detail", null, cValues);
					isChange = true;
				}
			}
			database.close();
		}
		return isChange;
	}

	/**
	 * The existing-row branch also writes status 0 from getContentValues, so re-saving a known
	 * notice marks it unread again.
	 */
	private void insertNoticeData(NoticeDetailResultBean result, String category) {
		ContentValues contentValues = getContentValues(result, category);
		if(isExistNotice("info_detail", result.getId())) {// 数据存在，更新数据
			database.update("info_detail", contentValues, "newsid = ?",
					new String[] {result.getId()});
		} else {
			// 插入数据
			database.insert("info_detail", null, contentValues);
		}
	}

	/**
	 * Stamps time with the current moment from getDate; status is always 0 here and updateNotice
	 * overrides it to 1.
	 */
	private ContentValues getContentValues(NoticeDetailResultBean result, String category) {
		ContentValues contentValues = new ContentValues();
		contentValues.put("newsid", result.getId());
		contentValues.put("title", result.getName());
		contentValues.put("time", getDate());
		contentValues.put("content", result.getContent());
		contentValues.put("imageurl", result.getImageUrl());
		contentValues.put("category", category);
		contentValues.put("status", 0);
		return contentValues;
    }

	/**
	 * Any number of rows matching newsid counts as existing; the query runs on the database field,
	 * which the caller must have opened.
	 */
	private boolean isExistNotice(String tableName, String newsId) {
		boolean re = false;
		Cursor cursor = database.query(tableName, null, "newsid = ?", new String[] {
				newsId}, null, null, null);
		if(cursor != null && cursor.getCount() > 0) {
			re = true;
		}
		cursor.close();
		return re;
	}
	
	/**
	 * Returns null rather than an empty list when no notice rows exist; both unread and read rows
	 * are listed, with status copied onto each item.
	 */
	public ArrayList<NoticeOneResultBean> queryNotices() {
		ArrayList<NoticeOneResultBean> list = null;
		database = helper.getReadableDatabase();
		Cursor cursor = database.query("info_detail", new String[] {"newsid", "title", "imageurl", "status" }, "category = ?", new String[] {"notice"}, null, null, null);
		if (cursor != null && cursor.getCount() > 0) {
			list = new ArrayList<NoticeOneResultBean>();
			while(cursor.moveToNext()) {
				String id = cursor.getString(cursor.getColumnIndex("newsid"));
				String name = cursor.getString(cursor.getColumnIndex("title"));
				String imageurl = cursor.getString(cursor.getColumnIndex("imageurl"));
				int status = cursor.getInt(cursor.getColumnIndex("status"));
				NoticeOneResultBean item = new NoticeOneResultBean(id, name, imageurl);
				item.status = status;
				list.add(item);
			}
			cursor.close();
			database.close();
		}
		return list;
	}

	/**
	 * Only rows with status 1 match, so a notice saved only through the insert methods yields null
	 * here.
	 */
	public NoticeDetailResultBean queryNotice(String newsId) {
		NoticeDetailResultBean item = null;
		database = helper.getReadableDatabase();
		Cursor cursor = database.query("info_detail", null, "newsid = ? and status = 1", new String[] {newsId }, null, null, null);
		if (cursor != null && cursor.getCount() > 0) {
			cursor.moveToFirst();
			item = new NoticeDetailResultBean();
			item.setId(cursor.getString(cursor.getColumnIndex("newsid")));
			item.setName(cursor.getString(cursor.getColumnIndex("title")));
			item.setImageUrl(cursor.getString(cursor.getColumnIndex("imageurl")));
			item.setContent(cursor.getString(cursor.getColumnIndex("content")));
			cursor.close();
			database.close();
		}
		return item;
	}
	
	/**
	 * True when at least one notice row still has status 0.
	 */
	public boolean hasUnReadNotice() {
		database = helper.getReadableDatabase();
		Cursor cursor = database.query("info_detail", null, "status = 0 and category = ?", new String[]{"notice"}, null, null, null);
		boolean re = false;
		if (cursor != null && cursor.getCount() > 0) {
			re = true;
			cursor.close();
			database.close();
		}else{
			cursor.close();
		}
		return re;
	}

	/**
	 * Overwrites every column from the bean, including a fresh time, and sets status 1; it matches
	 * by newsid alone, in any category, and creates nothing if no row matches.
	 */
	public void updateNotice(NoticeDetailResultBean result, String category) {
		database = helper.getWritableDatabase();
		ContentValues contentValues = getContentValues(result, category);
		contentValues.put("status", 1);
		database.update("info_detail", contentValues, "newsid = ?", new String[]{result.getId()});
		database.close();
	}
	
	/**
	 * Only getContentValues writes time, so rows written only by insertMessages, insertNotices or
	 * updateMessage carry no time and this delete does not touch them.
	 */
	public void clearCache() {
		database = helper.getWritableDatabase();
		// Removes rows whose time, shifted forward one day, is before now; rows with a null time
		// compare as null and are kept.
		database.delete("info_detail", "datetime(time,'+1 day') < datetime('now')", null);
		database.close();
	}
	
	/**
	 * One ContentValues is reused across items; imageurl is written only for inserted items.
	 */
	public void insertMessages(List<AboradNewsListItemBean> list, String currentCity, String class_id) {
		// A null list opens nothing; an empty list opens and closes the database without writing.
		if(list != null) {
			database = helper.getWritableDatabase();
			ContentValues cValues = new ContentValues();
			// area, classid and category are fixed for the whole batch; newsid and title are
			// overwritten for each item.
			cValues.put("area", currentCity);
			cValues.put("classid", class_id);
			cValues.put("category", MESSAGE);
			for(AboradNewsListItemBean item:list) {
				cValues.put("newsid", item.id);
				cValues.put("title", item.name);
				// Existence is keyed on newsid and area together, so the same newsid stored for
				// another city becomes a separate row.
				if(!this.isExistNews("info_detail", item.id, currentCity)) {//数据不存在，新增
					cValues.put("imageurl", item.imageUrl);
					database.insert("info_detail", null, cValues);
				} else {//更新
					// Removing the key stops the previous item's imageurl from leaking into this
					// update, so the stored image is kept.
					cValues.remove("imageurl");
					database.update("info_detail", cValues, "newsid = ? and area = ?", new String[] {item.id, currentCity});
				}
			}
			database.close();
		}
	}
	
	private boolean isExistNews(String tableName, String newsid, String city) {
		boolean re = false;
		Cursor cursor = database.query(tableName, null, "newsid = ? and area = ?", new String[] {newsid, city}, null, null, null);
		if(cursor != null && cursor.getCount() > 0) {
			re = true;
		}
		cursor.close();
		return re;
	}
	
	/**
	 * The city comes from preferences, not from a parameter, so the lookup matches rows stored
	 * under whatever city is current. The getString indexes 0 to 3 follow the projection order.
	 */
	public AboradNewsDetailBean getMessage(String newsid) {
		AboradNewsDetailBean item = null;
		String city = sp.getCurrentCity();
		database = helper.getReadableDatabase();
		Cursor cursor = database.query("info_detail", new String[] {"newsid", "title", "imageurl", "content"}, "newsid = ? and area = ? and status = 1", new String[] {newsid, city}, null, null, null);
		if (cursor != null && cursor.getCount() > 0) {
			item = new AboradNewsDetailBean();
			cursor.moveToFirst();
			item.id = cursor.getString(0);
			item.name = cursor.getString(1);
			item.imageUrl = cursor.getString(2);
			item.content = cursor.getString(3);
			cursor.close();
			database.close();
		}
		return item;
	}
	
	/**
	 * Returns null when nothing matches; read and unread rows are both listed, since status is not
	 * filtered.
	 */
	public ArrayList<AboradNewsListItemBean> getMessageList(String currentCity, String classid) {
		ArrayList<AboradNewsListItemBean> list = null;
		database = helper.getReadableDatabase();
		Cursor cursor = database.query("info_detail", new String[]{ "newsid", "title", "imageurl"}
		    , "area = ? and classid = ? and category = ?", new String[]{currentCity, classid, MESSAGE}, null, null, null);
		if (cursor != null && cursor.getCount() > 0) {
			list = new ArrayList<AboradNewsListItemBean>();
			while(cursor.moveToNext()) {
				AboradNewsListItemBean item = new AboradNewsListItemBean();
				item.id = cursor.getString(0);
				item.name = cursor.getString(1);
				item.imageUrl = cursor.getString(2);
				list.add(item);
			}
			cursor.close();
			database.close();
		}
		return list;
	}

	/**
	 * 获取某条新闻的图片
	 */
	public String getImageUrl(String newsid) {
		String imageurl = null;
		database = helper.getReadableDatabase();
		Cursor cursor = database.query("info_detail", new String[]{"imageurl"}, "newsid = ?", new String[]{newsid}, null, null, null);
		if (cursor != null && cursor.getCount() > 0) {
			cursor.moveToFirst();
			imageurl = cursor.getString(0);
			cursor.close();
			database.close();
		}
		return imageurl;
	}
	
	/**
	 * Sets status 1 and stores content, which is what lets getMessage return this row later;
	 * nothing is created if no row matches the id and the current city.
	 */
	public void updateMessage(AboradNewsDetailBean item) {
		if(item != null) {
			String city = sp.getCurrentCity();
			database = helper.getWritableDatabase();
			ContentValues cValues = new ContentValues();
			cValues.put("title", item.name);
			cValues.put("imageurl", item.imageUrl);
			cValues.put("content", item.content);
			cValues.put("status", 1);
			database.update("info_detail", cValues, "newsid = ? and area = ?", new String[] {item.id, city});
			database.close();
		}
	}
	
	/**
	 * Refreshes only title and imageurl; status and content stay as they were.
	 */
	public void updateMessage(AboradNewsListItemBean item) {
		database = helper.getWritableDatabase();
		if(item != null) {
			String city = sp.getCurrentCity();
			ContentValues cValues = new ContentValues();
			cValues.put("title", item.name);
			cValues.put("imageurl", item.imageUrl);
			database.update("info_detail", cValues, "newsid = ? and area = ?", new String[] {item.id, city});
			database.close();
		}
	}

	@SuppressLint("SimpleDateFormat")
	private String getDate() {
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
		Date curDate = new Date(System.currentTimeMillis());
		String nowDate = formatter.format(curDate);
		return nowDate;
	}
}
