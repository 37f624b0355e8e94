/*
 * Keeps a single shared Toast in a static field, so repeated calls change the text of the same
 * toast instead of queuing new ones. Each showToast overload creates the toast on first use with
 * that call's context and duration, then sets the text and shows it. Later calls keep the first
 * context and duration.
 */
package com.welmenix.bocaf.source.view;

import android.content.Context;
import android.widget.Toast;

/**
 * @ClassName: ToastAlone
 * @Description: Toast显示 设置Toast 实现在不同 情况下Toast都可以单例展示
 * 
 */
public class ToastAlone extends Toast {

	private static Toast mToast = null;
	Context context;

	public ToastAlone(Context context) {
		super(context);
		this.context = context;
	}

	/**
	 * 显示字符串到Toast
	 */
	public static Toast showToast(Context context, int resId, int duration) {

		if (mToast == null)
			mToast = Toast.makeText(context, resId, duration);
		mToast.setText(resId);
		mToast.show();

		return mToast;
	}

	public static Toast showToast(Context context, String resId, int duration) {

		if (mToast == null)
			mToast = Toast.makeText(context, resId, duration);
		mToast.setText(resId);
		mToast.show();

		return mToast;
	}

}
