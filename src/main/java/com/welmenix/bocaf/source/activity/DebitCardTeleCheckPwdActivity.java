/*
 * Runs the debit card loss report after a telephone banking password check.
 * DebitCardTeleCheckpwdAsyncTask sends three strings to mobileBankCheckpwd. A result of "0" with
 * no message starts DebitCardGSAsyncTask, which submits the loss for userBean and lrTag. When that
 * reply has djsucFlg "Y", its endDate is saved in enddate and startSuccActivity opens
 * GsSuccessActivity.
 */
package com.welmenix.bocaf.source.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.app.BaseActivity;
import com.welmenix.bocaf.source.app.IApplication;
import com.welmenix.bocaf.source.bean.AppFindUserInfoResultBean;
import com.welmenix.bocaf.source.bean.DebitbalregainResultBean;
import com.welmenix.bocaf.source.bean.ResultOnlyResponse;
import com.welmenix.bocaf.source.net.BOCAsyncTask;
import com.welmenix.bocaf.source.utils.StringUtil;

/***
 * 借记卡网银智能挂失 校验密码界面
 * 
 */
public class DebitCardTeleCheckPwdActivity extends BaseActivity {

	EditText editText_tele_secret;

	String passwd;

	DebitCardTeleCheckpwdAsyncTask checkPwdAsyncTask;

	// 用户信息
	AppFindUserInfoResultBean userBean;

	/**
	 * Read from the intent as -1 when absent; sent to the loss request as text and forwarded to
	 * the success screen.
	 */
	private int lrTag;
	// 挂失日期
	private String enddate;

	/**
	 * Only one loss task is kept: starting a new one cancels the previous one first.
	 */
	private DebitCardGSAsyncTask debitCardGSAsyncTask;

	@Override
	public void loadXml() {
		setContentView(R.layout.activity_tele_check_secret);
	}

	/** 获取intent数据 **/
	@Override
	public void getIntentData(Bundle savedInstanceState) {
		userBean = (AppFindUserInfoResultBean) getIntent().getSerializableExtra(
				"curBean");
		lrTag = getIntent().getIntExtra("lrTag", -1);
	}

	@Override
	public void init() {
		editText_tele_secret = (EditText) findViewById(R.id.editText_tele_secret);
	}

	@Override
	public void setListener() {
		findViewById(R.id.button_guashi_confirm).setOnClickListener(
				new DebitCardTeleCheckPwdClickListener(this));

	}

	@Override
	public void setData() {
		// Adds this screen to the shared IApplication.activities list; startSuccActivity calls
		// IApplication.destoryActivity once the success screen is launched.
		IApplication.activities.add(this);
	}

	private void startSuccActivity() {
		Intent intent = new Intent(mActivity, GsSuccessActivity.class);
		intent.putExtra("curBean", userBean);
		// postAddr is passed through from the incoming intent without being read here.
		intent.putExtra("postAddr", getIntent().getStringExtra("postAddr"));
		intent.putExtra("lrTag", lrTag);
		// The enddate extra is added only when the loss reply carried a non-empty date.
		if (!StringUtil.isNullOrEmpty(enddate)) {
			// 挂失日期
			intent.putExtra("enddate", enddate);
		}
		startActivity(intent);
		mActivity.overridePendingTransition(R.anim.zoom_out_enter,
				R.anim.zoom_out_exit);
		IApplication.destoryActivity();
	}

	/**
	 * 密码校验 Task
	 */
	public class DebitCardTeleCheckpwdAsyncTask extends
			BOCAsyncTask<String, String, ResultOnlyResponse> {

		public DebitCardTeleCheckpwdAsyncTask(Activity activity) {
			super(activity);
		}

		@Override
		protected ResultOnlyResponse doInBackground(String... params) {
			ResultOnlyResponse response = null;
			try {
				// The caller must execute the task with at least three strings; they go to the
				// network call in the same order.
				response = netLib.mobileBankCheckpwd(params[0], params[1],
						params[2]);
				// A non-empty rtnmsg counts as an error even if a result code is present, and it
				// is shown instead of the result.
				if (!StringUtil.isNullOrEmpty(response.getRtnmsg())) {
					exception = response.getRtnmsg();
				}
			} catch (Exception e) {
				exception = getResources().getString(R.string.net_exception);
				e.printStackTrace();
			}
			return response;
		}

		@Override
		protected void onPostExecute(ResultOnlyResponse response) {
			// An error message takes priority; result "0" means the password passed; any other
			// non-null result without a message shows a generic failure; a null response shows
			// nothing.
			if (exception != null) {
				showLongText(exception);
			} else if (response != null && "0".equals(response.getResult())) {
				if (debitCardGSAsyncTask != null) {
					debitCardGSAsyncTask.cancel(true);
				}
				debitCardGSAsyncTask = new DebitCardGSAsyncTask(mActivity);
				debitCardGSAsyncTask.execute();
			} else if (response != null) {
				showLongText("电话银行验密失败！");
			}
			// Unlike the loss task, the base post-processing here runs only when isShow() returns
			// true.
			if (isShow()) {
				super.onPostExecute(response);
			}
		}
	}

	/**
	 * 挂失 Task
	 */
	public class DebitCardGSAsyncTask extends
			BOCAsyncTask<String, String, DebitbalregainResultBean> {

		public DebitCardGSAsyncTask(Activity activity) {
			super(activity, true, false);
		}

		@Override
		protected DebitbalregainResultBean doInBackground(String... params) {
			DebitbalregainResultBean response = null;
			try {
				// Without userBean no request is made, response stays null and no navigation
				// happens.
				if (userBean != null) {
					// lrTag is sent as its decimal text, e.g. 2 becomes "2" and a missing tag
					// becomes "-1".
					response = netLib.debitbalregain(userBean.lmtamt,
							String.valueOf(lrTag));
				}
				if (response != null
						&& !StringUtil.isNullOrEmpty(response.getRtnmsg())) {
					exception = response.getRtnmsg();
				}
			} catch (Exception e) {
				exception = getResources().getString(R.string.net_exception);
				e.printStackTrace();
			}
			return response;
		}

		@Override
		protected void onPostExecute(DebitbalregainResultBean response) {
			super.onPostExecute(response);
			if (exception != null) {
				showLongText(exception);
			}
			// Only "Y" counts as success. A reply with both a message and "Y" shows the message
			// and still opens the success screen.
			if (response != null && "Y".equals(response.djsucFlg)) {
				enddate = response.endDate;
				startSuccActivity();
			}
		}
	}
}
