/*
 * Runnable posted to the UI thread by BaseActivity.reLogin. When the error flag is a logout code
 * it shows the message, opens the login screen with the class to return to, and finishes the
 * current screen.
 */
package com.welmenix.bocaf.source.app;

import android.app.Activity;
import android.content.Intent;

import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.activity.LoginOrRegisterActivity;
import com.welmenix.bocaf.source.activity.transactionquery.TransactionDetailActivity;
import com.welmenix.bocaf.source.activity.transactionquery.TransactionQueryActivity;
import com.welmenix.bocaf.source.activity.transactionquery.TransactionRecordActivity;

/**
 * 授权失败时跳转到登录界面重新登录
 */
class LoginRedirectTask implements Runnable {
	/**
	 * 外部类对象
	 */
	final BaseActivity out;
	/**
	 * 错误代码
	 */
	final String flag;
	/**
	 * 信息内容
	 */
	final String msg;
	/**
	 * 调用的activity
	 */
	final Activity act;

	LoginRedirectTask(BaseActivity out, String flag, String msg,
			Activity act) {
		this.out = out;
		this.flag = flag;
		this.msg = msg;
		this.act = act;
	}

	@Override
	public void run() {
		// 鉴定报错信息返回
		if (IApplication.isLoginOut(flag)) {
			out.showLongText(msg);
			Intent i = new Intent(act, LoginOrRegisterActivity.class);

			/*------------------------发送记录与交易详情特殊处理----------------------------*/
			if (out.mActivity instanceof TransactionRecordActivity
					|| out.mActivity instanceof TransactionDetailActivity) {
				i.putExtra("activityName",
						TransactionQueryActivity.class.getName());
			}
			// 其余界面的处理
			else {
				i.putExtra("activityName",
						out.mActivity.getPackageName() + "."
								+ out.mActivity.getLocalClassName());
			}
			// The login screen is started before the current screen finishes, and the slide
			// animations replace the default transition.
			out.startActivity(i);
			out.mActivity.finish();
			out.overridePendingTransition(R.anim.next_in, R.anim.next_out);
		}
	}
}
