/*
 * Completes a login after the OAuth call returns. onComplete picks the user key, records the
 * real-name flag and clears stored preferences when a different user logs in. It then saves the
 * token, auth state and user data. Next it routes to gesture-password setup when none is set or no
 * target is named, and otherwise to the class named by activityName, with special handling for
 * MainActivity and AirTicketServiceActivity. The exception, error and cancel callbacks only close
 * the loading dialog.
 */
package com.welmenix.bocaf.source.activity;

import android.content.Intent;

import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.app.IApplication;
import com.welmenix.bocaf.source.bean.OAuthResponseInfo;
import com.welmenix.bocaf.source.fragment.MineFragment;
import com.welmenix.bocaf.source.fragment.TransactFragment;
import com.welmenix.bocaf.source.net.login.OauthResponseListener;
import com.welmenix.bocaf.source.utils.LocusPassWordUtil;
import com.welmenix.bocaf.source.utils.Logger;
import com.welmenix.bocaf.source.utils.StringUtil;
import com.welmenix.bocaf.source.view.LoadingDialog;

class LoginOrRegisterOauthListener implements OauthResponseListener {

	final LoginOrRegisterActivity activity;
	/**
	 * Holds the Intent built by onComplete; null until a route has been chosen.
	 */
	Intent intent;

	LoginOrRegisterOauthListener(
			LoginOrRegisterActivity loginOrRegisterActivity) {
		activity = loginOrRegisterActivity;
		intent = null;
	}

	@Override
	public void onComplete(OAuthResponseInfo auth) {
		LoadingDialog.progressDismiss();

		Logger.d("登陆成功返回的数据:" + auth.toString());
		Logger.d("历史记录用户名为=" + LoginOrRegisterActivity.spUtile.getUserName());
		String key = "";

		if (auth != null) {
			// user_id wins when non-empty and usersid is the fallback, e.g. an empty user_id with
			// usersid "u1" gives key "u1".
			if (!StringUtil.isNullOrEmpty(auth.getUser_id())) {
				key = auth.getUser_id();
			} else {
				key = auth.getUsersid();
			}
		}

		// "1" stores true and "0" stores false; any other value leaves the stored flag unchanged.
		if (auth.getRealname().equals("1")) {

			// 是实名用户
			LoginOrRegisterActivity.spUtile.setRealName(true);
		} else if (auth.getRealname().equals("0")) {

			// 不是实名用户
			LoginOrRegisterActivity.spUtile.setRealName(false);
		}

		// A key different from the stored user name means another account, so every stored item is
		// cleared before the new name is saved.
		if (!key.equals(LoginOrRegisterActivity.spUtile.getUserName())) {
			Logger.d("开始清空SharedPreference数据");
			LoginOrRegisterActivity.spUtile.clearItem();
			LoginOrRegisterActivity.spUtile.setUserName(key);

		}

		IApplication.userid = key;
		IApplication.mark = activity.loginpassword + "ok";
		// 将token保存到本地
		LoginOrRegisterActivity.spUtile.setAccessToken(auth.getAccess_token());
		// 将验证登陆状态改为已验证
		LocusPassWordUtil.setAuthState(activity.mActivity, "1");
		// 将userData信息保存到本地
		LocusPassWordUtil.setUserData(activity.mActivity);
		try {
			if (!LoginOrRegisterActivity.spUtile.getHandPassword()
					|| StringUtil.isNullOrEmpty(activity.activityName)) {
				// 手势密码未设置或没有目标页面时，跳转到“手势密码”页面
				intent = new Intent(activity.mActivity, MineSetGesturePwdActivity.class);
				intent.putExtra("activityName", activity.activityName);
				activity.startActivity(intent);
				activity.finish();
			} else {
				// activityName must be a fully qualified class name; an unknown name falls to the
				// catch below and nothing is started or finished.
				Class<?> cls = Class.forName(activity.activityName);
				IApplication.startGoPush(LoginOrRegisterActivity.spUtile.getUserName());
				IApplication.isPushOpen = true;
				intent = new Intent(activity.mActivity, cls);
				// 跳转到MainActivity时，已有页面则刷新数据
				if (cls.equals(MainActivity.class)) {
					intent.putExtra("key_mine", "我的");
					activity.overridePendingTransition(R.anim.next_in,
							R.anim.next_out);

					// lastFragment is cast to MineFragment. When it is null a MainActivity launch
					// is started; otherwise the existing fragment reloads its data and no activity
					// is started. Both branches finish this screen.
					MineFragment fragment = (MineFragment) MainActivity.lastFragment;
					if (fragment == null) {
						intent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
						activity.startActivity(intent);
					} else {
						IApplication.username = "";
						fragment.initData();
					}
					activity.finish();
				} else if (cls.equals(AirTicketServiceActivity.class)) {
					intent.putExtra("key_mine", "办理");
					activity.overridePendingTransition(R.anim.next_in,
							R.anim.next_out);

					// No activity is started here: when lastFragment is null the intent goes back
					// as result code 1910, and the screen closes either way.
					TransactFragment fragment = (TransactFragment) MainActivity.lastFragment;
					if (fragment == null) {
						intent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
						activity.setResult(1910, intent);
					}
					activity.finish();
				} else {
					// 其他页面正常跳转
					IApplication.username = "";

					activity.startActivity(intent);
					activity.overridePendingTransition(R.anim.next_in,
							R.anim.next_out);
					// Within this listener isLogin is set only on this branch.
					IApplication.isLogin = true;
					activity.finish();
				}
			}
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onException(Exception e) {
		LoadingDialog.progressDismiss();
	}

	@Override
	public void onError(Error e) {
		LoadingDialog.progressDismiss();
	}

	@Override
	public void onCancel() {
		LoadingDialog.progressDismiss();
	}
}
