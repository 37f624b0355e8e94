/*
 * Handles the end of a gesture-pattern entry in MineSetGesturePwdActivity. When the confirming
 * pattern matches the earlier one, it stores the pattern, turns gesture protection on, moves to
 * the screen named by activity.activityName, starts push and closes the gesture screen. Otherwise
 * it shows an error and resets the pattern view's stage flags. It reads and writes the activity's
 * package-visible fields and static IApplication flags directly, so those fields must be set
 * before the view fires onComplete.
 */
package com.welmenix.bocaf.source.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;

import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.app.IApplication;
import com.welmenix.bocaf.source.fragment.MineFragment;
import com.welmenix.bocaf.source.utils.LocusPassWordUtil;
import com.welmenix.bocaf.source.utils.Logger;
import com.welmenix.bocaf.source.view.LocusPassWordView;

class GesturePwdCompleteListener implements LocusPassWordView.OnCompleteListener {

	final MineSetGesturePwdActivity activity;

	GesturePwdCompleteListener(MineSetGesturePwdActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onComplete(String lastPwd, String mPassword) {

		Logger.e("complete", "gesture pattern completed");

		// lastPwd must not be null, because equals is called on it; mPassword may be null and then
		// counts as a mismatch.
		if (lastPwd.equals(mPassword)) {

			activity.showTextView.setText(R.string.setPasswordSuccess);
			activity.showTextView.setTextColor(Color.WHITE);
			activity.resultPassword = mPassword;

			// Saves the pattern through LocusPassWordUtil and sets both the in-memory IApplication
			// flag and the stored preference, so later checks see gesture protection as enabled.
			LocusPassWordUtil.resetPassWord(activity.mActivity, mPassword,
					false);
			IApplication.isSavePassword = true;
			activity.spUtile.setHandPassword(true);

			try {
				Intent intent = null;
				// activityName must be a fully qualified class name. A null, empty or unknown name
				// throws and goes to the catch block below, which picks the fallback navigation.
				Class<?> next = Class.forName(activity.activityName);
				intent = new Intent(activity.mActivity, next);

				// 跳转到首页时需带参数进入“我的”页面，故单独区分
				if (next.equals(MainActivity.class)) {
					intent.putExtra("key_mine", "我的");
					activity.overridePendingTransition(R.anim.next_in,
							R.anim.next_out);

					// When the last shown fragment is the mine page, no activity is started: the
					// fragment's data is reloaded in place unless isUpdate is set, and the finish
					// below closes this screen.
					if (MainActivity.lastFragment instanceof MineFragment) {
						MineFragment mine = (MineFragment) MainActivity.lastFragment;
						if (mine == null) {
							intent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
							activity.startActivity(intent);
						} else {
							// 重置全局变量中的username，使进入时重新获取数据
							IApplication.username = "";
							// 判断该页面是否是修改手势密码的页面跳过该方法
							if (!activity.isUpdate) {
								mine.initData();
							}
						}
					} else {
						intent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
						activity.startActivity(intent);
					}
				} else {
					activity.startActivity(intent);
					activity.overridePendingTransition(R.anim.next_in,
							R.anim.next_out);
				}

				// 推送信息
				IApplication.startGoPush(activity.spUtile.getUserName());

				IApplication.isPushOpen = true;

				// Runs on every path above that did not throw, including the in-place reload.
				activity.mActivity.finish();

			} catch (Exception e) {
				e.printStackTrace();
				// Fallback after a failure. With no target name and no recorded fragment, it opens
				// MainActivity. With a recorded fragment, it shows a toast and closes. In any
				// other case the screen stays open.
				if (TextUtils.isEmpty(activity.activityName)
						&& MainActivity.lastFragment == null) {
					Intent i = new Intent(
							activity.mActivity,
							MainActivity.class);
					activity.startActivity(i);
					activity.mActivity.finish();
				} else if (MainActivity.lastFragment != null) {
					activity.showLongText("手势密码修改成功");
					activity.mActivity.finish();
				}
			}

		}
		else {
			activity.showTextView
					.setText(R.string.newPasswordInputError);
			activity.showTextView.setTextColor(activity.getResources().getColor(
					R.color.hand_less_error));
			// Sets the stage flags to first=false, second=true, third=false, the same first/second
			// pair that GesturePwdSwitchListener sets when no default pattern exists.
			activity.lpwv.setFirst(false);
			activity.lpwv.setSecond(true);
			activity.lpwv.setThird(false);

		}

	}

}
