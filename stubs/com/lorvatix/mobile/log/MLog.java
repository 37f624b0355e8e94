// Stand-in for the trace logger of CFCA's secure keyboard SDK (com.lorvatix.mobile.log.MLog),
// which ships inside its closed library: writes the keyboard's traces to the Android log.
package com.lorvatix.mobile.log;

import android.util.Log;

public final class MLog {

	private static final String TAG = "SipKeyboard";

	private MLog() {
	}

	public static void traceInfo(String msg) {
		Log.i(TAG, msg);
	}

	public static void traceError(String msg) {
		Log.e(TAG, msg);
	}
}
