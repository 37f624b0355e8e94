/*
 * Stores push messages in the info_push_msg table, tagging each row with the user name held in
 * preferences. The constructor opens one writable database into db, and every method shares it
 * until close() nulls it, so the object must not be used after close. Unread rows have status '0'.
 * queryAllByUser trims each user's history to the newest limitSize rows by id before returning
 * them, and the single and batch inserts replace an unread row that has the same msgid.
 */
package com.welmenix.bocaf.source.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.welmenix.bocaf.source.utils.SharedPreferencesUtil;
import com.welmenix.bocaf.source.utils.StringUtil;
import com.draneza.gopushlibrary.bean.PushMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * 推送消息Dao
 */
public class MsgDao {

	private DBHelper helper;
	private SQLiteDatabase db;
	private Context mContext;

	// 数据库中每个用户最多保留的消息数
	private int limitSize = 50;

	private SharedPreferencesUtil spUtile;

	public MsgDao(Context mContext) {
		this.mContext = mContext;
		helper = new DBHelper(mContext);
		// Opened once here and reused by all methods, not reopened per call.
		db = helper.getWritableDatabase();
		if (spUtile == null) {
			spUtile = SharedPreferencesUtil.getInstance(mContext);
		}
	}

	/**
	 * Returns the new row id, or -1 if the insert fails, as SQLiteDatabase.insert does;
	 * publishtime is wall-clock milliseconds.
	 */
	public long insert(PushMessage message, String msgId, String type) {
		ContentValues contentValues = new ContentValues();
		contentValues.put("msgid", msgId);
		contentValues.put("userid", spUtile.getUserName());
		contentValues.put("content", message.msg);
		contentValues.put("title", "push_msg");
		contentValues.put("status", message.isRead);
		contentValues.put("type", type);
		contentValues.put("publishtime", System.currentTimeMillis());
		long re = db.insert("info_push_msg", "msgid", contentValues);
		Log.i("pwd", "id" + re + "-- msgId:" + msgId);
		return re;
	}

	public void insert(ArrayList<PushMessage> list, String[] msgIds, String type) {
		insert(list, db, msgIds, type);
	}

	/**
	 * msgIds is read in step with list, so it needs at least list.size() entries. One
	 * ContentValues is reused, and every key is rewritten on each pass.
	 */
	public void insert(ArrayList<PushMessage> list, SQLiteDatabase db, String[] msgIds, String type) {
		int i = 0;
		ContentValues contentValues = new ContentValues();
		for (PushMessage item : list) {
			contentValues.put("msgid", msgIds[i]);
			contentValues.put("userid", spUtile.getUserName());
			contentValues.put("content", item.msg);
			contentValues.put("title", "push_msg");
			contentValues.put("status", item.isRead);
			contentValues.put("type", type);
			contentValues.put("publishtime", System.currentTimeMillis());
			Log.i("showmsg", "inserts -> publishtime:" + System.currentTimeMillis() + "-- msgId:" + msgIds + "-- item.msg" + item.msg);
			// Only an unread row with this msgid is removed first; the lookup goes through the
			// field db rather than the db parameter, and a row already marked read is left in
			// place beside the new insert.
			if (queryByMsgIdForSingle(msgIds[i]) != null) {// 删除未读离线
				db.delete("info_push_msg", "msgid=?", new String[] { msgIds[i] });
			}
			db.insert("info_push_msg", "msgid", contentValues);
			i++;
		}
	}

	public int update(PushMessage message) {
		return update(message, db);
	}

	/**
	 * Matches on mid and rewrites userid to the current user; type and publishtime stay unchanged.
	 * Returns the number of rows changed.
	 */
	public int update(PushMessage message, SQLiteDatabase d) {
		ContentValues contentValues = new ContentValues();
		contentValues.put("userid", spUtile.getUserName());
		contentValues.put("content", message.msg);
		contentValues.put("msgid", String.valueOf(message.mid));
		contentValues.put("title", "push_msg");
		contentValues.put("status", message.isRead);
		return d.update("info_push_msg", contentValues, "msgid = ?", new String[] { String.valueOf(message.mid) });
	}

	/**
	 * Rows come newest first by id. With 53 rows, position 50 is the 51st, so the three oldest ids
	 * are deleted one by one and the cursor is re-queried. msgid and type must parse as numbers,
	 * and gid carries publishtime as text.
	 */
	public ArrayList<PushMessage> queryAllByUser(String userId) {
		Cursor cursor = db.query("info_push_msg", null, "userid=?", new String[] { userId }, null, null, "id desc");
		boolean deleted = false;

		if (cursor.getCount() > limitSize) {
			deleted = true;
			ArrayList<String> idList = new ArrayList<String>();
			cursor.moveToPosition(limitSize);
			do {
				idList.add(cursor.getString(cursor.getColumnIndex("id")));
			} while (cursor.moveToNext());
			deleteIds("info_push_msg", "id=?", idList.toArray(new String[idList.size()]));
		}

		if (deleted) {
			cursor = db.query("info_push_msg", null, "userid=?", new String[] { userId }, null, null, "id desc");
		}

		ArrayList<PushMessage> list = new ArrayList<PushMessage>();
		if (cursor.moveToFirst())
			do {
				PushMessage item = new PushMessage();
				item.msg = cursor.getString(cursor.getColumnIndex("content"));
				item.mid = Long.parseLong(cursor.getString(cursor.getColumnIndex("msgid")));
				item.mtype = Integer.parseInt(cursor.getString(cursor.getColumnIndex("type")));
				item.isRead = cursor.getString(cursor.getColumnIndex("status"));
				item.gid = String.valueOf(cursor.getLong(cursor.getColumnIndex("publishtime")));
				list.add(item);
			} while (cursor.moveToNext());
		cursor.close();
		return list;
	}

	/**
	 * Runs one delete per value; key must be a where clause holding exactly one placeholder.
	 */
	public void deleteIds(String tableName, String key, String[] values) {
		for (String id : values) {
			db.delete(tableName, key, new String[] { id });
		}
	}

	/**
	 * Returns whether any unread row exists for the user, not a count.
	 */
	public boolean queryNoReadCount(String userId) {
		Cursor cursor = db.query("info_push_msg", null, "status='0' and userid=?", new String[] { userId }, null, null, "id desc");
		boolean noReadCount = cursor.moveToFirst();
		cursor.close();
		return noReadCount;
	}

	public int delete(long msg_id) {
		return db.delete("info_push_msg", "msgid=?", new String[] { String.valueOf(msg_id) });
	}

	public int deleteByUser(String name) {
		return db.delete("info_push_msg", "userid=?", new String[] { name });
	}

	public int deleteAll() {
		return db.delete("info_push_msg", null, null);
	}

	public void remit(int min, int max, int type) {
		try {
			db.beginTransaction();
			db.setTransactionSuccessful();
		} finally {
			db.endTransaction();
		}
	}

	/**
	 * The message's mid is passed to insert as its msgId; the stored user is always taken from
	 * preferences.
	 */
	public void saveOrUpdateAddApps(PushMessage item, String userId, String type) {
		// The existence check ignores status and user, so any stored row with this mid leads to an
		// update.
		if (queryByMsgId(item.mid).size() > 0) {
			update(item);
		} else {
			insert(item, String.valueOf(item.mid), type);
		}
	}

	/**
	 * Returns every row for the id across all users; gid is not filled here.
	 */
	public ArrayList<PushMessage> queryByMsgId(long msgId) {
		Cursor cursor = db.query("info_push_msg", null, "msgid=?", new String[] { String.valueOf(msgId) }, null, null, null);
		ArrayList<PushMessage> list = new ArrayList<PushMessage>();
		while (cursor.moveToNext()) {
			PushMessage item = new PushMessage();
			item.msg = cursor.getString(cursor.getColumnIndex("content"));
			item.mid = Long.parseLong(cursor.getString(cursor.getColumnIndex("msgid")));
			item.mtype = Integer.parseInt(cursor.getString(cursor.getColumnIndex("type")));
			item.isRead = cursor.getString(cursor.getColumnIndex("status"));
			list.add(item);
		}
		cursor.close();
		return list;
	}

	/**
	 * A null or empty id returns the newest unread row of any msgid and any user. Here gid holds
	 * the row id, while queryAllByUser puts publishtime there.
	 */
	public PushMessage queryByMsgIdForSingle(String msgId) {
		PushMessage item = null;
		Cursor cursor = null;
		if (StringUtil.isNullOrEmpty(msgId)) {
			cursor = db.query("info_push_msg", null, "status = '0' ", null, null, null, "id desc");// 限制为一个
		} else {
			cursor = db.query("info_push_msg", null, "msgid=? and status = '0' ", new String[] { msgId }, null, null, "id desc");// 限制为一个
		}

		if (cursor.moveToFirst()) {
			item = new PushMessage();
			item.msg = cursor.getString(cursor.getColumnIndex("content"));
			item.mid = Long.parseLong(cursor.getString(cursor.getColumnIndex("msgid")));
			item.mtype = Integer.parseInt(cursor.getString(cursor.getColumnIndex("type")));
			item.isRead = cursor.getString(cursor.getColumnIndex("status"));
			item.gid = cursor.getString(cursor.getColumnIndex("id"));
		}
		cursor.close();
		return item;
	}

	public void saveAppList(List<PushMessage> list, String userId, String type) {
		// While db stays open, SQLiteOpenHelper hands back the same cached database, so the
		// inserts on db run inside this transaction.
		SQLiteDatabase dbReal = helper.getWritableDatabase();
		dbReal.beginTransaction();
		try {
			for (PushMessage item : list) {
				insert(item, String.valueOf(item.mid), type);
			}
			dbReal.setTransactionSuccessful();
		} finally {
			dbReal.endTransaction();
		}
	}

	/**
	 * Nulls both references so a second close does nothing.
	 */
	public void close() {
		if (db != null && db.isOpen()) {
			db.close();
			db = null;
		}
		if (helper != null) {
			helper.close();
			helper = null;
		}
	}
}
