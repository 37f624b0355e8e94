/*
 * Base for the app's plain activities: onCreate runs the subclass hooks in a fixed order, and
 * shared helpers show toasts, alert screens and a date picker, and set window brightness.
 * Lifecycle and focus callbacks record a back time through LocusPassWordUtil. isLocked compares
 * that back time with IApplication.LOCKED_TIME and opens the gesture-password screen when the same
 * activity comes back after the timeout. The static activitys list, lastClass and spUtile are
 * shared by every subclass instance. Server errors go through dealMsg or reLogin, which clear the
 * session or redirect to login for logout codes.
 */
package com.welmenix.bocaf.source.app;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.activity.AlertActivity;
import com.welmenix.bocaf.source.activity.CustomAlertActivity;
import com.welmenix.bocaf.source.activity.MainActivity;
import com.welmenix.bocaf.source.activity.MineGesturePwdActivity;
import com.welmenix.bocaf.source.net.BOCNetLib;
import com.welmenix.bocaf.source.utils.BocCommonMethod;
import com.welmenix.bocaf.source.utils.LocusPassWordUtil;
import com.welmenix.bocaf.source.utils.Logger;
import com.welmenix.bocaf.source.utils.SharedPreferencesUtil;
import com.welmenix.bocaf.source.utils.StringUtil;

import java.util.ArrayList;
import java.util.Date;

import org.apache.http.Header;

public abstract class BaseActivity extends Activity {
	/**
	 * Static and shared by all instances; the first onCreate creates it and later ones reuse it.
	 * initScreenBrightness and isLocked read it, so they need some onCreate to have run first.
	 */
	public static SharedPreferencesUtil spUtile;
	public int width, height;
	public Activity mActivity;
	protected BOCNetLib netLib;

	/**
	 * Full class names added by isLocked without duplicates, skipping the gesture screen;
	 * onDestroy pops the last entry whichever activity is being destroyed.
	 */
	public static ArrayList<String> activitys = new ArrayList<String>();
	/**
	 * Name recorded by the previous isLocked call in any instance; the lock only fires when the
	 * current activity matches it, i.e. the same screen is resumed or refocused.
	 */
	private static String lastClass;
	public static boolean isForeground = false;

	public static String ACTION_ONLINE_MSG = "main.action_online";
	public static String ACTION_OFFLINE_MSG = "main.action_offline";

	protected String currentClass;
	protected Activity lastAct = null;

	/**
	 * 延时加载界面XML资源文件
	 */
	public abstract void loadXml();

	/**
	 * 控件初始化
	 */
	public abstract void init();

	/**
	 * 功能设置
	 */
	public abstract void setListener();

	/**
	 * 设置数据
	 */
	public abstract void setData();

	/**
	 * 获取进入传过来的数据
	 */
	public abstract void getIntentData(Bundle savedInstanceState);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The hooks run in this order: loadXml before init so views exist, getIntentData before
		// init so extras are available, and setData last once views and listeners are ready.
		super.onCreate(savedInstanceState);
		netLib = BOCNetLib.getInstance(this);
		mActivity = this;
		if (spUtile == null) {
			spUtile = SharedPreferencesUtil.getInstance(this);
		}
		loadXml();

		getIntentData(savedInstanceState);
		init();
		setListener();
		setData();
	}

	/**
	 * 重新登陆
	 * 
	 * @param flag
	 *            错误代码字符串 如：ASR-000003
	 * @param msg
	 */
	public void reLogin(String flag, String msg, Activity act) {
		// Posting to the UI thread lets network callbacks on other threads call this; the task
		// does nothing unless the flag is a logout code.
		runOnUiThread(new LoginRedirectTask(this, flag, msg, act));
	}

	/**
	 * 设置默认屏幕亮度
	 */
	public void initScreenBrightness() {
		// 默认亮度
		float screenBrightness = spUtile.getScreenBrightness();
		// A stored value of zero or below leaves the window at the system brightness.
		if (screenBrightness <= 0) {
			return;
		}
		Window localWindow = mActivity.getWindow();
		WindowManager.LayoutParams localLayoutParams = localWindow
				.getAttributes();
		localLayoutParams.screenBrightness = screenBrightness;
		localWindow.setAttributes(localLayoutParams);
	}

	/**
	 * 显示使用时间稍长的Toast信息
	 * 
	 * @param str
	 */
	public void showLongText(String str) {
		// The literals 1 and 0 used by these helpers are the values of Toast.LENGTH_LONG and
		// Toast.LENGTH_SHORT.
		Toast.makeText(this, str, 1).show();
	}

	/**
	 * 显示使用时间稍短的Toast信息
	 * 
	 * @param str
	 */
	public void showShortText(String str) {
		Toast.makeText(this, str, 0).show();
	}

	/**
	 * 显示使用时间稍短的Toast信息
	 * 
	 * @param rid
	 */
	public void showShortText(int rid) {
		// An unknown resource id is only printed, and no toast is shown.
		try {
			Toast.makeText(this, mActivity.getResources().getString(rid), 0)
					.show();
		} catch (Resources.NotFoundException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 显示使用时间稍长的Toast信息
	 * 
	 * @param rid
	 */
	public void showLongText(int rid) {
		try {
			Toast.makeText(this, mActivity.getResources().getString(rid), 1)
					.show();
		} catch (Resources.NotFoundException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 开启新界面，无动画
	 */
	public void showNoAnimation() throws Exception {
		// Passing 0 for both animations disables the transition; it must be called right after
		// startActivity or finish to apply to that change.
		this.overridePendingTransition(0, 0);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Classes whose name contains "Confirm" reset the back time just before isLocked reads it,
		// so the elapsed time is about zero and these screens never trigger the lock on resume.
		if (this.getClass().getName().contains("Confirm")) {
			LocusPassWordUtil.setBackTime(mActivity);
		}
		isLocked();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// MainActivity.activity ends up holding the most recently paused activity other than the
		// gesture screen.
		if (!(this instanceof MineGesturePwdActivity)) {
			MainActivity.activity = this;
		}
		// The pause time is where the time away starts for the next isLocked check.
		LocusPassWordUtil.setBackTime(mActivity);
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Because && binds tighter than ||, this reads as (list non-empty and last entry non-null
		// and not the gesture screen) or class name contains "Confirm".
		if (activitys.size() > 0 && activitys.get(activitys.size() - 1) != null
				&& !(mActivity instanceof MineGesturePwdActivity)
				|| this.getClass().getName().contains("Confirm")) {
			LocusPassWordUtil.setBackTime(mActivity);
		}
		lastAct = this;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// An empty list is skipped; otherwise the last name is removed even if it belongs to
		// another activity.
		if (activitys.size() > 0) {
			activitys.remove(activitys.size() - 1);
		}
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// Regaining focus, for example after a dialog closes, reruns the lock check; losing focus
		// records the back time under the same conditions as the first branch in onStop.
		if (hasFocus) {
			isLocked();
		} else if (activitys.size() > 0
				&& activitys.get(activitys.size() - 1) != null
				&& !(mActivity instanceof MineGesturePwdActivity)) {
			LocusPassWordUtil.setBackTime(mActivity);
		}
	}

	/**
	 * 检测应用程序是否锁定
	 */
	private void isLocked() {
		// The package plus the local class name gives a full name, e.g. local name
		// "activity.MainActivity" becomes "com.welmenix.bocaf.source.activity.MainActivity".
		currentClass = mActivity.getPackageName() + "."
				+ mActivity.getLocalClassName();
		long backtime = LocusPassWordUtil.getBackTime(mActivity);
		long curTime = (new Date()).getTime();
		// All conditions must hold: the gesture password is on, the list is non-empty, the screen
		// matches lastClass, more than LOCKED_TIME has passed, this is neither the alert nor the
		// gesture screen, and a user id is set. Example: 301000 ms away is more than 300000, so
		// the screen locks.
		if (spUtile.getHandPassword()
				&& activitys.size() > 0
				&& activitys.get(activitys.size() - 1) != null
				&& currentClass.equals(lastClass)

				&& curTime - backtime > IApplication.LOCKED_TIME
				&& !(this instanceof AlertActivity)
				&& !(this instanceof MineGesturePwdActivity)
				&& !TextUtils.isEmpty(IApplication.userid)) {
			// 重新启动程序
			IApplication.isHome = false;
			// The extras tell the gesture screen which class to return to and that the user is
			// coming back.
			Intent intent = new Intent(this, MineGesturePwdActivity.class);
			intent.putExtra("activityName", currentClass);
			intent.putExtra("isReComeIn", true);
			startActivity(intent);
		} else {
			// When no lock is shown, the global flag is true on ordinary screens and false on the
			// gesture screen itself.
			if (!(mActivity instanceof MineGesturePwdActivity)) {
				IApplication.isLocked = true;
			} else {
				IApplication.isLocked = false;
			}
		}
		// Each check resets lastClass and the back time to now, so the time away is counted from
		// the latest check, pause, stop or focus loss.
		lastClass = currentClass;
		LocusPassWordUtil.setBackTime(mActivity);
		// The gesture screen is never added to either list, so it can never equal an entry there.
		if (!(mActivity instanceof MineGesturePwdActivity)) {
			if (!activitys.contains(currentClass)) {
				activitys.add(currentClass);
			}
			if (!IApplication.acts.contains(currentClass)) {
				IApplication.acts.add(currentClass);
			}
		}
	}

	/**
	 * 获取状态栏高度。
	 * 
	 * @return 状态栏高度
	 */
	public int getStatusBarHeight() {
		Rect localRect = new Rect();
		getWindow().getDecorView().getWindowVisibleDisplayFrame(localRect);
		return localRect.top;
	}

	public void dealMsg(String flag, String msg) {
		// Any non-empty message is shown as an alert with code 1, which starts it for a result.
		// Logout codes also clear the cookie and user id and finish this screen, so isLocked will
		// not lock again until a new user id is set.
		if (!StringUtil.isNullOrEmpty(msg)) {
			alertDialog(this, false, msg, 1);
		}
		if (!StringUtil.isNullOrEmpty(msg)
				&& IApplication.isLoginOut(flag)) {
			IApplication.cookie = "";
			IApplication.userid = "";
			finish();
		}
	}

	/**
	 * 保存cookie
	 * 
	 * @param headers
	 */
	public static void saveCookies(Header[] headers) {
		// A null array is ignored, and the header name is matched case-sensitively against
		// "Set-Cookie".
		if (headers != null) {
			for (int i = 0; i < headers.length; i++) {
				String name = headers[i].getName();
				if (name != null && name.equals("Set-Cookie")) {
					String cookie = "";
					String cookieVal = headers[i].getValue();
					// Keeps only the name=value pair before the first ';', or the whole value
					// when there is none. With several Set-Cookie headers the last one wins.
					String Values[] = cookieVal.split(";");
					if (Values.length > 0) {
						cookie = Values[0].trim();
					}
					Logger.d("cookie value ---->" + cookie);
					// The shared static cookie is overwritten, so every request that reads it uses
					// the new session.
					IApplication.cookie = cookie;
				}
			}
		}
	}

	/**
	 * The overloads fill in defaults: code -1 means no result is awaited, no cancel button, and
	 * the alert can be dismissed with the screen or back key.
	 */
	public static void alertDialog(Activity activity, String msg) {
		alertDialog(activity, false, msg, -1, false);
	}

	public static void alertDialog(Activity activity, boolean boo, String msg,
			int code) {
		alertDialog(activity, boo, msg, code, false);
	}

	public static void alertDialog(Activity activity, boolean boo, String msg,
			int code, boolean isCancel) {
		alertDialog(activity, boo, msg, code, isCancel, true);
	}

	/***
	 * 
	 * @param activity
	 *            :传入的Activity
	 * @param boo
	 *            ：是否可以被点击
	 * @param msg
	 * @param code
	 *            :点击点确认按钮返回的resultCode
	 * @param isCancel
	 *            ：是否可以可以点击取消按钮（W）
	 * @param isCanBack
	 *            ：是否可点击屏幕和返回键去除，false为不可以，true为可以，默认为true
	 */
	public static void alertDialog(Activity activity, boolean boo, String msg,
			int code, boolean isCancel, boolean isCanBack) {
		Intent i = new Intent(activity, AlertActivity.class);
		i.putExtra("flag", boo);
		i.putExtra("msg", msg);
		i.putExtra("code", code);
		i.putExtra("isCancel", isCancel);
		i.putExtra("isCanBack", isCanBack);
		// Code -1 starts the alert plainly; any other code starts it for a result, so the caller's
		// onActivityResult sees request code 101.
		if (code == -1) {
			activity.startActivity(i);
		} else {
			activity.startActivityForResult(i, REQUEST_CODE_ALERT_ACTIVITY);
		}
		// Called after the start so the zoom animations replace the default transition for the
		// alert.
		activity.overridePendingTransition(R.anim.zoom_out_enter,
				R.anim.zoom_out_exit);
	}

	/**
	 * 自定义图标弹窗
	 * 
	 * @param activity
	 * @param msg
	 *            文本的内容
	 * @param drawableID
	 *            图片的资源ID
	 * @param stopAll
	 *            是否可点击屏幕和返回键去除
	 */
	public static void customAlertDialog(Activity activity, String msg,
			int drawableID, int code, boolean cancel, boolean stopAll) {
		// Same flow as alertDialog, but opens CustomAlertActivity and passes an image resource id.
		Intent i = new Intent(activity, CustomAlertActivity.class);
		i.putExtra("drawableID", drawableID);
		i.putExtra("msg", msg);
		i.putExtra("code", code);
		i.putExtra("isCancel", cancel);
		i.putExtra("isCanBack", stopAll);
		if (code == -1) {
			activity.startActivity(i);
		} else {
			activity.startActivityForResult(i, REQUEST_CODE_ALERT_ACTIVITY);
		}
		activity.overridePendingTransition(R.anim.zoom_out_enter,
				R.anim.zoom_out_exit);
	}

	// 接受alertDialog传回的存储编码
	protected static final int REQUEST_CODE_ALERT_ACTIVITY = 101;

	protected String selectDate;

	protected void selectDataWithTextView(final TextView tv_date) {
		/**select date**/
		String today = BocCommonMethod.getSystemTime(0);
		// The first three '-'-separated fields are read as year, month and day; DatePickerDialog
		// months are zero-based, so a month field "03" gives 3 - 1 = 2.
		int year = Integer.valueOf(today.split("-")[0]);
		int month = Integer.valueOf(today.split("-")[1]);
		int day = Integer.valueOf(today.split("-")[2]);
		DatePickerDialog pickerDialog = new DatePickerDialog(BaseActivity.this,
				new SelectDateListener(BaseActivity.this, tv_date), year,
				month - 1, day);
		pickerDialog.setOnDismissListener(new BackTimeDismissListener(
				BaseActivity.this));
		pickerDialog.show();
	}

}
