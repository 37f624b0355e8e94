/*
 * Opens a prebuilt SQLite database, cbi.db. On first use it copies the file from the raw resource
 * into the app's data directory. Callers first call openDatabase, then getDatabase to use the
 * handle, and closeDatabase when done. getDatabase returns null before openDatabase has run or
 * after a failed open.
 */
package com.welmenix.bocaf.source.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;

import com.welmenix.bocaf.source.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class CBIDBHelper {

	public final static String PACKAGE_NAME = "com.welmenix.bocaf.source";
	/**
	 * With a data directory of /data this builds /data/data/com.welmenix.bocaf.source, to which
	 * DB_NAME is appended with a slash.
	 */
	public final static String DB_PATH = "/data"
			+ Environment.getDataDirectory().getAbsolutePath() + "/"
			+ PACKAGE_NAME;
	public final static String DB_NAME = "cbi.db";

	private Context context;
	private SQLiteDatabase database;
	private File file;
	private final int BUFFER_SIZE = 1024;

	public CBIDBHelper(Context context) {
		this.context = context;
	}

	public void openDatabase() {
		this.database = openDatabase(DB_PATH + '/' + DB_NAME);
	}

	public SQLiteDatabase getDatabase() {
		return this.database;
	}

	private SQLiteDatabase openDatabase(String dbfile) {
		try {
			file = new File(dbfile);
			if (!file.exists()) { // 判断数据库文件是否存在，若不存在则执行导入，否则直接打开数据库
				InputStream is = context.getResources().openRawResource(
						R.raw.cbi); // 欲导入的数据库
				FileOutputStream fos = new FileOutputStream(dbfile);
				byte[] buffer = new byte[BUFFER_SIZE];
				int count = 0;
				// InputStream.read returns -1 at end of stream, which ends the loop; each chunk is
				// at most BUFFER_SIZE bytes.
				while ((count = is.read(buffer)) > 0) {
					fos.write(buffer, 0, count);
					fos.flush();
				}
				fos.close();
				is.close();
			}
			// An existing file is opened as it is, so a changed raw resource is not copied again
			// while the old file remains.
			database = SQLiteDatabase.openOrCreateDatabase(dbfile, null);
			return database;
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Any failure while copying or opening is printed and yields null, which the public
		// openDatabase then stores as the current database.
		return null;
	}

	public void closeDatabase() {
		if (this.database != null) {
			this.database.close();
		}
	}
}
