/*
 * Checks a drawn unlock gesture against the stored one. The grid in gridLists is reset and marked
 * from the comma-separated cell indices in result, and the adapter refreshed. On a match the
 * stored error count goes to 0, push may start, and the user is sent to the push target, back,
 * MainActivity or the class named by activityName. On a mismatch the count is saved and either an
 * alert with code 10007 or the number of tries left is shown.
 */
package com.welmenix.bocaf.source.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;

import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.app.BaseActivity;
import com.welmenix.bocaf.source.app.IApplication;
import com.welmenix.bocaf.source.fragment.MineFragment;
import com.welmenix.bocaf.source.utils.LocusPassWordUtil;
import com.welmenix.bocaf.source.utils.Logger;
import com.welmenix.bocaf.source.utils.StringUtil;
import com.welmenix.bocaf.source.view.LocusPassWordView;

class GesturePwdCompareListener implements LocusPassWordView.OnCompareListener {
	final MineGesturePwdActivity activity;
	GesturePwdCompareListener(MineGesturePwdActivity activity){
		this.activity =activity;
	}
	@Override
	public void onCompare(String result) {
		// errroNumber is the stored count plus one, the count this attempt makes if it fails.
		activity.errroNumber = LocusPassWordUtil
				.getErrorTime(activity.mActivity);
		activity.errroNumber++;
		// Every cell goes back to "0" first, so the grid shows only this attempt.
		for (int i = 0; i < activity.gridLists.length; i++) {
			activity.gridLists[i] = "0";
		}
		if (!TextUtils.isEmpty(result)
				&& !activity.getResources().getString(
						R.string.passwordistooshortinputagain)
						.equals(result)) {
			// Each piece must parse to an index inside gridLists; for example "0,4,8" sets
			// gridLists[0], [4] and [8] to "1".
			String[] str = result.split(",");
			for (String string : str) {
				activity.gridLists[Integer.valueOf(string)] = "1";
			}
		} else if (activity.getResources()
				.getString(R.string.passwordistooshortinputagain)
				.equals(result)) {
			// A too-short gesture saves the incremented count here already, so it also uses up a
			// try.
			LocusPassWordUtil.setErrorTime(activity.mActivity,
					activity.errroNumber);
		}
		activity.adapter.notifyDataSetChanged();
		if (activity.lpwv.verifyPassword(result)) {
			activity.noSetPassword.setText("解锁成功");
			activity.noSetPassword.setTextColor(Color.WHITE);
			activity.defaultPassword = result;
			LocusPassWordUtil.setBackTime(activity.mActivity);
			LocusPassWordUtil.setErrorTime(activity.mActivity, 0);
			IApplication.isLocked = true;
			activity.overridePendingTransition(R.anim.next_in,
					R.anim.next_out);
			// Push starts only when the hand-password setting is on and a user id is present.
			if (MineGesturePwdActivity.spUtile.getHandPassword()
					&& !StringUtil.isNullOrEmpty(IApplication.userid)) {
				IApplication.startGoPush(MineGesturePwdActivity.spUtile.getUserName());
				IApplication.isPushOpen = true;
			}
			if (!StringUtil.isNullOrEmpty(activity.from)) {
				activity.sendToPushAct(activity.from);
			} else {
				if (activity.isReComeIn) {
					activity.finish();
				} else {
					try {
						// An empty activityName loads user data and opens MainActivity; otherwise
						// the name goes through Class.forName, and an unknown name only prints the
						// ClassNotFoundException, leaving this screen open.
						if (TextUtils.isEmpty(activity.activityName)) {
							LocusPassWordUtil
									.getUserData(activity.mActivity);
							Intent intent = new Intent(activity.mActivity,
									MainActivity.class);
							activity.startActivity(intent);
							activity.finish();
						} else {
							Class<?> cls;
							cls = Class.forName(activity.activityName);
							Intent intent = new Intent(activity.mActivity,
									cls);
							if (cls.equals(MainActivity.class)) {
								intent.putExtra("key_mine", "我的");
								activity.overridePendingTransition(
										R.anim.next_in, R.anim.next_out);
								// When MainActivity's last fragment is a MineFragment, its
								// initData is called instead of starting MainActivity.
								if (MainActivity.lastFragment instanceof MineFragment) {
									MineFragment fragment = (MineFragment) MainActivity.lastFragment;
									if (fragment == null) {
										intent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
										activity.startActivity(intent);
									} else {
										fragment.initData();
									}
								} else {
									activity.startActivity(intent);
									activity.overridePendingTransition(
											R.anim.next_in, R.anim.next_out);
								}
							} else {
								intent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
								activity.startActivity(intent);
							}
							activity.finish();
						}
					} catch (ClassNotFoundException e) {
						e.printStackTrace();
					}
				}
			}
		} else {
			Logger.d("错误密码输入次数为=" + activity.errroNumber);
			LocusPassWordUtil.setErrorTime(activity.mActivity,
					activity.errroNumber);
			// Example: stored count 3 gives errroNumber 4, so the text says 1 try left; stored 4
			// gives 5, and 5 - 5 = 0 brings up the alert.
			if (5 - LocusPassWordUtil.getErrorTime(activity.mActivity) <= 0) {
				BaseActivity.alertDialog(activity.mActivity, false,
						"您输入手势密码错误已达5次，系统已将手势密码删除，请重新登录",
						10007);
			} else {
				activity.noSetPassword.setTextColor(Color.WHITE);
				Spanned spanned = Html
						.fromHtml("<font color=\"#fc7101\">"
								+ "密码错误，" + "</font>" + "您还可以输入"
								+ String.valueOf(5 - Integer
										.valueOf(activity.errroNumber))
								+ "次");
				activity.noSetPassword.setText(spanned);
				LocusPassWordUtil.setErrorTime(activity.mActivity,
						activity.errroNumber);
				activity.lpwv.clearPassword();
			}
		}
	}

}
