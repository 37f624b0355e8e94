/*
 * Validates the telephone-banking password typed into the activity and starts a task to check it.
 * The task starts only when the trimmed password is exactly six characters long; otherwise the
 * user gets a toast and no request is made.
 */
package com.welmenix.bocaf.source.activity;

import android.view.View;
import android.widget.Toast;

import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.app.IApplication;
import com.welmenix.bocaf.source.utils.StringUtil;
import com.welmenix.bocaf.source.view.ToastAlone;

class DebitCardTeleCheckPwdClickListener implements View.OnClickListener {
	final DebitCardTeleCheckPwdActivity activity;

	DebitCardTeleCheckPwdClickListener(DebitCardTeleCheckPwdActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The text is trimmed before it is stored, so "123456 " still counts as six characters.
		activity.passwd = activity.editText_tele_secret.getText().toString().trim();

		if (StringUtil.isNullOrEmpty(activity.passwd)) {
			ToastAlone.showToast(
					activity.mActivity,
					activity.getResources().getString(
							R.string.string_tele_check_secret_null_alert),
					Toast.LENGTH_LONG);
		} else if (activity.passwd.length() != 6) {
			// Only the length is checked here, so "12345" and "1234567" both end up on this toast.
			ToastAlone.showToast(activity.mActivity, "请输入正确的电话银行密码",
			Toast.LENGTH_LONG);
		} else {
			// Cancel any earlier check before starting a new one, because a repeated tap replaces
			// the shared task field.
			if (activity.checkPwdAsyncTask != null) {
				activity.checkPwdAsyncTask.cancel(true);
			}
			activity.checkPwdAsyncTask = activity.new DebitCardTeleCheckpwdAsyncTask(
					activity.mActivity);
			activity.checkPwdAsyncTask.execute(
					IApplication.userid,// 身份证
					activity.userBean.lmtamt,// 额度
					activity.passwd// 密码
					);
		}
	}

}
