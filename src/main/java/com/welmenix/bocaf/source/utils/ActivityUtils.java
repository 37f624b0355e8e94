package com.welmenix.bocaf.source.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * 页面跳转
 */
public class ActivityUtils {

	/** mode: start and wait for a result with the request code */
	public static final int MODE_FOR_RESULT = 2;

	public static void startNextActivity(Activity activity, Class<?> next, boolean finishCurrent) {
		startNextActivity(activity, next, null, finishCurrent);
	}

	public static void startNextActivity(Activity activity, Class<?> next, Bundle bundle, boolean finishCurrent) {
		// Mode 1 is not MODE_FOR_RESULT, so the page starts without a result and requestCode 0 is
		// not used.
		startNextActivity(activity, next, bundle, finishCurrent, 1, 0);
	}

	/**
	 * Starts next with the bundle as extras; mode MODE_FOR_RESULT starts it for requestCode, any
	 * other mode just starts it. finishCurrent closes the current page.
	 */
	public static void startNextActivity(Activity activity, Class<?> next, Bundle bundle, boolean finishCurrent,
			int mode, int requestCode) {
		Intent intent = new Intent(activity, next);
		if (bundle != null) {
			intent.putExtras(bundle);
		}
		if (mode == MODE_FOR_RESULT) {
			activity.startActivityForResult(intent, requestCode);
		} else {
			activity.startActivity(intent);
		}
		// The current page is finished only after the next one has been started from it.
		if (finishCurrent) {
			activity.finish();
		}
	}
}
