/*
 * A singleton that, once init runs, becomes the process-wide handler for uncaught exceptions. It
 * logs each exception with the package and thread name, then passes it to the handler that was
 * installed before.
 */
package com.welmenix.bocaf.source.exception;

import android.content.Context;
import android.util.Log;

/**
 * 全局异常捕获: 记录未捕获的异常, 再交给系统默认的处理.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
	private static final String TAG = "CrashHandler";
	private static CrashHandler instance;
	private Thread.UncaughtExceptionHandler defaultHandler;
	private Context mContext;

	private CrashHandler() {
	}

	public static synchronized CrashHandler getInstance() {
		if (instance == null) {
			instance = new CrashHandler();
		}
		return instance;
	}

	public void init(Context context) {
		mContext = context;
		defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
		// init runs on each application start: keep the system handler, not ourselves
		if (defaultHandler != this) {
			Thread.setDefaultUncaughtExceptionHandler(this);
		}
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		// mContext is set only in init, so init must run before any crash reaches this line.
		Log.e(TAG, "未捕获异常 " + mContext.getPackageName() + " in " + thread.getName(), ex);
		// The this check stops the handler from calling itself in a loop.
		if (defaultHandler != null && defaultHandler != this) {
			defaultHandler.uncaughtException(thread, ex);
		}
	}
}
