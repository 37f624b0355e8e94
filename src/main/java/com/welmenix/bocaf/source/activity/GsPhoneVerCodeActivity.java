/*
 * Drives the SMS verification step for reporting a card lost or getting it reissued. On start it
 * launches a countdown timer that ticks once a second. The confirm button checks the typed code
 * with the server and, only if that returns result "0", submits the credit or debit request chosen
 * by the card number's length. The resend button asks for a new code to mobileNo and restarts the
 * countdown. The background tasks share the verCode, userBean, lrTag and enddate fields, and
 * success in either card task hands them on to GsSuccessActivity.
 */
package com.welmenix.bocaf.source.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.app.BaseActivity;
import com.welmenix.bocaf.source.app.IApplication;
import com.welmenix.bocaf.source.bean.AppFindUserInfoResultBean;
import com.welmenix.bocaf.source.bean.CreditbalregainResultBean;
import com.welmenix.bocaf.source.bean.DebitbalregainResultBean;
import com.welmenix.bocaf.source.bean.ResultOnlyResponse;
import com.welmenix.bocaf.source.bean.req.SendchitReqBean;
import com.welmenix.bocaf.source.net.BOCAsyncTask;
import com.welmenix.bocaf.source.utils.BocCommonMethod;
import com.welmenix.bocaf.source.utils.StringUtil;
import com.welmenix.bocaf.source.view.ToastAlone;

import java.util.Timer;

/**
 * 补卡，挂失-信用卡-借记卡-输入验证码页面
 */
public class GsPhoneVerCodeActivity extends BaseActivity implements View.OnClickListener{
	Button button_get_ver_code;
	/**
	 * Set by countDownSchedule; onDestroy cancels the timer it holds and clears the field.
	 */
	Timer timer;
	/** 短信点击的倒计时状态 */
	private static final int TIMER_START = 1;
	private static final int TIMER_STOP = 2;
	private String enddate; // 借记卡挂失结束时间
	/**
	 * Read from the intent with -1 when absent. It is sent as text with the debit request and
	 * forwarded to the success page.
	 */
	private int lrTag; // 1为长期，2为临时
	private EditText editText_vercode;
	private TextView textView_ver_code_explain;
	private String mobileNo; // 借记卡手机号 ，信用卡为null
	private AppFindUserInfoResultBean userBean; // 当前用户卡的信息
	private SendchitReqBean sendchitReqBean;
	/**
	 * One reference per request type, so a repeated click can cancel the earlier task of the same
	 * type before starting another.
	 */
	private CreditCardGSBKAsyncTask creditCardGSBKAsyncTask;
	private DebitCardGSAsyncTask debitCardGSAsyncTask;
	private ResendSmsAsyncTask reSendchitAsyncTask;
	private SendchitAsyncTask sendchitAsyncTask;
	/**
	 * Put back to 60 when the activity is destroyed.
	 */
	int scheduleTime = 60; // 倒计时剩余秒数

	@Override
	public void loadXml() {
		setContentView(R.layout.activity_gs_ver_code);
	}

	@Override
	public void getIntentData(Bundle savedInstanceState) {
		userBean = (AppFindUserInfoResultBean) getIntent().getSerializableExtra("curBean");
		mobileNo = getIntent().getStringExtra("mobileNo");
		sendchitReqBean = (SendchitReqBean) getIntent().getSerializableExtra("sendchitReqBean"); // 补卡传递的信息
		lrTag = getIntent().getIntExtra("lrTag", -1);
	}

	@Override
	public void init() {
		editText_vercode = (EditText) findViewById(R.id.editText_vercode);// 验证码
		button_get_ver_code = (Button) findViewById(R.id.button_get_ver_code);
		textView_ver_code_explain = (TextView) findViewById(R.id.textView_ver_code_explain);
	}

	/**
	 * Uses the views looked up in init, so init must run first.
	 */
	@Override
	public void setListener() {
		button_get_ver_code.setOnClickListener(this);
		findViewById(R.id.button_confirm).setOnClickListener(this);
	}

	@Override
	public void setData() {
		// Adds this screen to the shared IApplication.activities list; startSuccActivity later
		// calls IApplication.destoryActivity.
		IApplication.activities.add(this);
		countDownSchedule();
		// The sent-code toast and the explanation text need both the card info and a non-empty
		// mobileNo. A credit entry without mobileNo shows neither.
		if (userBean != null && !TextUtils.isEmpty(mobileNo)) {
			ToastAlone.showToast(mActivity, getResources().getString(R.string.string_sendmsg_success)
					+ BocCommonMethod.getFormatMobileNo(mobileNo), Toast.LENGTH_LONG);
			textView_ver_code_explain.setText(String.format(getResources().getString(R.string.string_ver_code_explain),
					BocCommonMethod.getFormatMobileNo(mobileNo)));
		}
	}

	/** 开始计时倒数 */
	private void countDownSchedule() {
		timer = new Timer();
		// Zero delay and a 1000 ms period: the first tick runs at once, then one each second until
		// the timer is cancelled.
		timer.schedule(new GsPhoneVerCodeTimerTask(this), 0, 1000);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops the ticks once the screen is gone and restores the 60-second starting value.
		if (timer != null) {
			timer.cancel();
			timer = null;
			scheduleTime = 60;
		}
	}

	@SuppressLint("HandlerLeak")
	Handler handler = new GsPhoneVerCodeHandler(this);

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.button_get_ver_code:// 获取验证码
			// A resend still pending is cancelled before a new one starts.
			if (reSendchitAsyncTask != null) {
				reSendchitAsyncTask.cancel(true);
			}
			reSendchitAsyncTask = new ResendSmsAsyncTask(mActivity);
			reSendchitAsyncTask.execute();
			break;
		case R.id.button_confirm:// 确认
			// Trimmed so a code made only of spaces counts as empty and gets the alert toast
			// instead of a server call. The field is read later by SendchitAsyncTask on its
			// background thread.
			verCode = editText_vercode.getText().toString().trim();
			if (TextUtils.isEmpty(verCode)) {
				ToastAlone.showToast(mActivity,
						getResources().getString(R.string.string_guashi_very_code_alert),
						Toast.LENGTH_SHORT);
			} else {
				if (sendchitAsyncTask != null) {
					sendchitAsyncTask.cancel(true);
				}
				sendchitAsyncTask = new SendchitAsyncTask(mActivity);
				sendchitAsyncTask.execute();
			}
			break;
		}
	}

	private String verCode;

	/** 校验短信验证码 */
	public class SendchitAsyncTask extends BOCAsyncTask<String, String, ResultOnlyResponse> {
		public SendchitAsyncTask(Activity act) {
			super(act);
		}

		@Override
		protected ResultOnlyResponse doInBackground(String... params) {
			ResultOnlyResponse result = null;
			try {
				// Sends the stored verCode. Any non-empty rtnmsg from the server is kept as
				// exception, which onPostExecute shows instead of going on.
				result = netLib.messvalidate(verCode);
				if (!TextUtils.isEmpty(result.getRtnmsg())) {
					exception = result.getRtnmsg();
				}
			} catch (Exception e) {
				exception = getResources().getString(R.string.net_exception);
				e.printStackTrace();
			}
			return result;
		}

		@Override
		protected void onPostExecute(ResultOnlyResponse result) {
			if (!StringUtil.isNullOrEmpty(exception)) {
				showLongText(exception);
			} else if ("0".equals(result.getResult()) && userBean != null) {
				switch (userBean.accno.length()) {
				case 15:
				case 16:// 调用信用卡挂失接口
					if (creditCardGSBKAsyncTask != null) {
						creditCardGSBKAsyncTask.cancel(true);
					}
					creditCardGSBKAsyncTask = new CreditCardGSBKAsyncTask(mActivity);
					creditCardGSBKAsyncTask.execute();
					break;
				case 19:// 调用借记卡挂失接口
					if (debitCardGSAsyncTask != null) {
						debitCardGSAsyncTask.cancel(true);
					}
					debitCardGSAsyncTask = new DebitCardGSAsyncTask(mActivity);
					debitCardGSAsyncTask.execute();
					break;
				}
			}
			if(isShow()) super.onPostExecute(result);
		}
	}

	/** 信用卡挂失接口 */
	public class CreditCardGSBKAsyncTask extends BOCAsyncTask<String, String, CreditbalregainResultBean> {
		public CreditCardGSBKAsyncTask(Activity act) {
			super(act, true, false);
		}

		@Override
		protected CreditbalregainResultBean doInBackground(String... params) {
			CreditbalregainResultBean result = null;
			try {
				// With a null userBean no request is sent and result stays null.
				if (userBean != null) {
					result = netLib.creditbalregain(userBean.lmtamt, userBean.accno);
				} else {
					result = null;
				}
				if (result != null && !TextUtils.isEmpty(result.getRtnmsg())) {
					exception = result.getRtnmsg();
				}
			} catch (Exception e) {
				exception = getResources().getString(R.string.net_exception);
				e.printStackTrace();
			}
			return result;
		}

		@Override
		protected void onPostExecute(CreditbalregainResultBean result) {
			setShow(true);
			super.onPostExecute(result);
			// A server message or network error is shown first. Otherwise result "0" opens the
			// success page and any other value shows the failure toast.
			if (!StringUtil.isNullOrEmpty(exception)) {
				showLongText(exception);
			} else if ("0".equals(result.result)) {
				startSuccActivity();
			} else {
				ToastAlone.makeText(mActivity, getResources().getString(R.string.string_gs_succ_error), Toast.LENGTH_LONG).show();
			}
		}
	}

	/** 借记卡挂失接口 */
	public class DebitCardGSAsyncTask extends BOCAsyncTask<String, String, DebitbalregainResultBean> {
		public DebitCardGSAsyncTask(Activity act) {
			super(act, true, false);
		}

		@Override
		protected DebitbalregainResultBean doInBackground(String... params) {
			DebitbalregainResultBean result = null;
			try {
				// Sends the limit amount and lrTag as a string, so lrTag 2 goes out as "2". Unlike
				// the credit request, no card number is passed.
				result = netLib.debitbalregain(userBean.lmtamt, String.valueOf(lrTag));
				if (!TextUtils.isEmpty(result.getRtnmsg())) {
					exception = result.getRtnmsg();
				}
			} catch (Exception e) {
				exception = getResources().getString(R.string.net_exception);
				e.printStackTrace();
			}
			return result;
		}

		@Override
		protected void onPostExecute(DebitbalregainResultBean result) {
			super.onPostExecute(result);
			// The error text is shown if there is any, and the flag is still checked afterwards. A
			// result with djsucFlg "Y" stores endDate in the activity field and opens the success
			// page, which receives it as the enddate extra.
			if (!StringUtil.isNullOrEmpty(exception)) {
				showLongText(exception);
			}
			if (result != null && "Y".equals(result.djsucFlg)) {
				enddate = result.endDate;
				startSuccActivity();
			}
		}
	}

	/** 补卡, 挂失成功 */
	private void startSuccActivity() {
		// Passes on the card, the postAddr extra this screen received, lrTag and, when the debit
		// task set it, enddate. The enddate extra is left out when empty, so the next page reads
		// null.
		Intent intent = new Intent(mActivity, GsSuccessActivity.class);
		intent.putExtra("curBean", userBean);
		intent.putExtra("postAddr", getIntent().getStringExtra("postAddr"));
		intent.putExtra("lrTag", lrTag);
		if (!TextUtils.isEmpty(enddate)) {
			intent.putExtra("enddate", enddate);
		}
		startActivity(intent);
		mActivity.overridePendingTransition(R.anim.zoom_out_enter, R.anim.zoom_out_exit);
		IApplication.destoryActivity();
	}
	
	/** 重新发送短信验证码 */
	private class ResendSmsAsyncTask extends BOCAsyncTask<String, String, ResultOnlyResponse> {

		public ResendSmsAsyncTask(Activity act) {
			super(act);
		}

		@Override
		protected ResultOnlyResponse doInBackground(String... params) {
			ResultOnlyResponse result = null;
			try {
				if (!StringUtil.isNullOrEmpty(mobileNo)) {
					// Requests a new code for mobileNo, with an empty string as the second
					// argument.
					result = netLib.paysendchit(mobileNo, "");
				} else {
					result = null;
				}
				if (!TextUtils.isEmpty(result.getRtnmsg())) {
					exception = result.getRtnmsg();
				}
			} catch (Exception e) {
				exception = getResources().getString(R.string.net_exception);
				e.printStackTrace();
			}
			return result;
		}

		@Override
		protected void onPostExecute(ResultOnlyResponse result) {
			super.onPostExecute(result);
			if (!StringUtil.isNullOrEmpty(exception)) {
				showLongText(exception);
			} else if ("0".equals(result.getResult())) {
				if (!TextUtils.isEmpty(mobileNo)) {
					ToastAlone.showToast(mActivity, getResources().getString(R.string.string_sendmsg_success)
							+ BocCommonMethod.getFormatMobileNo(mobileNo), Toast.LENGTH_LONG);
				}
				countDownSchedule();
			}
		}
	}
	
}
