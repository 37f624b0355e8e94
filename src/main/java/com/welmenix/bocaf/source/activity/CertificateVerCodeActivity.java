/*
 * Runs the two-step check that comes before a certificate fee payment. On start it requests an SMS
 * code for the mobile number from the intent, and a successful send starts a 60-tick countdown
 * timer. Pressing confirm chains three background tasks, each started only from the previous one's
 * success: the SMS code check, then the dynamic password check, then the payment request built
 * from the confirm bean and user bean. A "0000" retcode opens CertificateSuccessActivity and
 * closes this screen, while recorded errors are shown as toasts.
 */
package com.welmenix.bocaf.source.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.app.BaseActivity;
import com.welmenix.bocaf.source.app.IApplication;
import com.welmenix.bocaf.source.bean.AppFindUserInfoResultBean;
import com.welmenix.bocaf.source.bean.CertificateConfirmBean;
import com.welmenix.bocaf.source.bean.CertificateFeeBean;
import com.welmenix.bocaf.source.bean.CertificateResultBean;
import com.welmenix.bocaf.source.bean.ResultOnlyResponse;
import com.welmenix.bocaf.source.net.BOCAsyncTask;
import com.welmenix.bocaf.source.net.BOCNetLib;
import com.welmenix.bocaf.source.utils.BocCommonMethod;
import com.welmenix.bocaf.source.utils.Logger;
import com.welmenix.bocaf.source.utils.StringUtil;
import com.welmenix.bocaf.source.view.LoadingDialog;
import com.welmenix.bocaf.source.view.ToastAlone;

import java.util.Timer;

@SuppressLint("DefaultLocale")
public class CertificateVerCodeActivity extends BaseActivity implements View.OnClickListener {
	private static final int TIMER_START = 1;
	private static final int TIMER_STOP = 2;// 计时器状态
	/**
	 * Number of countdown ticks; with the one-second period used in countDownSchedule this gives
	 * 60 seconds. The field is static and not final, so any change is shared by every instance.
	 */
	private static int SCHEDULE_TIME = 60;
	private EditText editText_vercode, editText_input_dynamic_pwd;
	private String mobileNo, chkcode, etokenval;
	private TextView textView_ver_code_explain;
	Button button_get_ver_code;
	private SendCodeTask paysendchitAsyncTask;
	private MessvalidateAsyncTask messvalidateAsyncTask;
	private EtokenValidateTask etokenvalidateAsyncTask;
	private ReplaceVisacostTask rateAsyncTask;
	private CertificateFeeBean cfBean;
	private CertificateConfirmBean certificateconfirmbean;
	Timer timer;
	/**
	 * Remaining countdown ticks, reset to SCHEDULE_TIME whenever countDownSchedule runs.
	 */
	int updateTime = 0;
	private AppFindUserInfoResultBean userBean = null;

	@SuppressLint("HandlerLeak")
	Handler handler = new CertificateVerCodeHandler(this);

	@Override
	public void loadXml() {
		setContentView(R.layout.activity__certificate_ver_code);
	}

	@Override
	public void getIntentData(Bundle bundle) {
		mobileNo = this.getIntent().getStringExtra("mobileNo");
		// The bean is read with get() and cast. If the key is missing it stays null, which makes
		// the payment task's try block fail with the network-error message.
		certificateconfirmbean = (CertificateConfirmBean) getIntent().getExtras().get("certificateconfirmbean");
		userBean = (AppFindUserInfoResultBean) (getIntent().getExtras().get("userBean"));
	}

	@Override
	public void init() {
		textView_ver_code_explain = (TextView) findViewById(R.id.textView_ver_code_explain);
		editText_vercode = (EditText) findViewById(R.id.editText_vercode);
		button_get_ver_code = (Button) findViewById(R.id.button_get_ver_code);
		button_get_ver_code.setText("点击重新获取");
		editText_input_dynamic_pwd = (EditText) findViewById(R.id.editText_input_dynamic_pwd);
	}

	@Override
	public void setListener() {
		findViewById(R.id.button_confirm).setOnClickListener(this);
		button_get_ver_code.setOnClickListener(this);
	}

	@Override
	public void setData() {
		IApplication.activities.add(this);
		// With no mobile number, the explanation keeps its layout text and no code is requested
		// automatically. The button still calls getIdentifyCode; its task then returns null, and a
		// failed send is reported.
		if (!StringUtil.isNullOrEmpty(mobileNo)) {
			textView_ver_code_explain.setText(String.format(getResources().getString(R.string.string_ver_code_explain),
					BocCommonMethod.getFormatMobileNo(mobileNo)));
			getIdentifyCode();
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.button_get_ver_code:// 点击获取验证码
			getIdentifyCode();
			break;
		case R.id.button_confirm:// 确定按钮
			// Both inputs are trimmed and kept in fields because the background tasks read chkcode
			// and etokenval directly instead of taking them from params.
			chkcode = editText_vercode.getText().toString().trim();
			etokenval = editText_input_dynamic_pwd.getText().toString().trim();
			// The SMS code is checked before the dynamic password, so only the first empty field
			// is reported.
			if (StringUtil.isNullOrEmpty(chkcode)) {
				ToastAlone.showToast(mActivity, getResources().getString(R.string.string_guashi_very_code_alert), 0);
				return;
			}
			if (StringUtil.isNullOrEmpty(etokenval)) {
				ToastAlone.showToast(mActivity, "请输入正确的动态验证码", 0);
				return;
			}
			// Starts the chain: SMS check, then dynamic password check, then payment.
			validateIdentifyCode();
			break;
		default:
			break;
		}
	}

	/**
	 * Sends the entered dynamic password and starts the payment task when the result is "0".
	 * Errors are written to the inherited exception field in the background and read back in the
	 * post-execute handler.
	 */
	private class EtokenValidateTask extends BOCAsyncTask {
		@SuppressLint("DefaultLocale")
		protected ResultOnlyResponse requestEtokenValidate(String... params) {
			ResultOnlyResponse response = null;
			try {
				response = netLib.paysendchit(etokenval);
				if (response == null) {// 网络异常
					exception = getResources().getString(R.string.net_exception);
				} else if (!StringUtil.isNullOrEmpty(response.getRtnmsg())) {
					// Any non-empty rtnmsg counts as an error. Msgcde ETM485, compared after
					// upper-casing, is replaced with a fixed dynamic-password message; any other
					// code shows the server's rtnmsg.
					if ("ETM485".equals(response.getMsgcde().toUpperCase())) {
						exception = "动态口令错误";
					} else {// 返回异常
						exception = response.getRtnmsg();
					}
				}
			} catch (Exception e) {
				exception = getResources().getString(R.string.net_exception);
				e.printStackTrace();
			}
			return response;
		}

		protected void handleEtokenValidateResult(ResultOnlyResponse response) {
			// Calls the base onPostExecute directly, because this class's own onPostExecute routes
			// here.
			super.onPostExecute(response);
			LoadingDialog.progressDismiss();
			if (exception != null) {
				showLongText(exception);
			} else {
				// With no recorded exception the response is non-null, because a null response
				// sets the network-error message. So getResult is only reached on a real response.
				if ("0".equals(response.getResult())) {// 动态口令验证通过
					replaceVisacostAsyncTaskData();
				}
			}
		}

		public EtokenValidateTask(Activity activity) {
			super(activity, true, false);
		}

		@Override
		@SuppressLint("DefaultLocale")
		protected Object doInBackground(Object[] params) {
			// The cast holds because each caller here passes new String[0].
			return requestEtokenValidate((String[]) params);
		}

		@Override
		protected void onPostExecute(Object result) {
			handleEtokenValidateResult((ResultOnlyResponse) result);
		}
	}

	private class SendCodeTask extends BOCAsyncTask {
		protected ResultOnlyResponse requestSendCode(String... params) {
			ResultOnlyResponse response = null;
			try {
				// Without a mobile number no request is sent and response stays null.
				// handleSendCodeResult then reports this as a failed send.
				if (!StringUtil.isNullOrEmpty(mobileNo)) {
					response = netLib.paysendchit(mobileNo, "");// 获取短信验证码
				} else {
					response = null;
				}
				if (response != null) {
					if (!StringUtil.isNullOrEmpty(response.getRtnmsg())) {
						exception = response.getRtnmsg();
					}
				}
			} catch (Exception e) {
				exception = getResources().getString(R.string.net_exception);
				e.printStackTrace();
			}
			return response;
		}

		protected void handleSendCodeResult(ResultOnlyResponse response) {
			super.onPostExecute(response);
			LoadingDialog.progressDismiss();
			if (exception != null) {
				showLongText(exception);
			} else {
				// Success needs a response whose msgcde and rtnmsg are both empty. Only then does
				// the success toast appear and the countdown start.
				if (response != null && StringUtil.isNullOrEmpty(response.getMsgcde()) && StringUtil.isNullOrEmpty(response.getRtnmsg())) {// 短信验证码成功
					ToastAlone.showToast(mActivity,
							getResources().getString(R.string.string_sendmsg_success)
									+ BocCommonMethod.getFormatMobileNo(mobileNo), 1);
					countDownSchedule();
				} else {
					showShortText(R.string.string_gs_ver_code_fail);
				}
			}
		}

		public SendCodeTask(Activity activity) {
			super(activity, true, false);
		}

		@Override
		protected Object doInBackground(Object[] params) {
			return requestSendCode((String[]) params);
		}

		@Override
		protected void onPostExecute(Object result) {
			handleSendCodeResult((ResultOnlyResponse) result);
		}
	}

	/**
	 * Verifies the SMS code held in chkcode; a result of "0" moves on to validateEtoken.
	 */
	public class MessvalidateAsyncTask extends BOCAsyncTask<String, String, ResultOnlyResponse> {

		public MessvalidateAsyncTask(Activity activity) {
			super(activity, true, false);
		}

		@Override
		@SuppressLint("DefaultLocale")
		protected ResultOnlyResponse doInBackground(String... params) {
			ResultOnlyResponse response = null;
			try {
				response = netLib.messvalidate(chkcode);
				if (response == null) {// 网络异常
					exception = getResources().getString(R.string.net_exception);
				} else if (!StringUtil.isNullOrEmpty(response.getRtnmsg())) {
					// After upper-casing msgcde, ETM485 and ETM403 are replaced with the fixed
					// wrong-code and expired-code texts; any other code shows rtnmsg.
					if ("ETM485".equals(response.getMsgcde().toUpperCase())) {
						exception = "短信验证码错误";
					} else if ("ETM403".equals(response.getMsgcde().toUpperCase())) {
						exception = "短信验证码已过期，请重新获取";
					} else {// 返回异常
						exception = response.getRtnmsg();
					}
				}
			} catch (Exception e) {
				exception = getResources().getString(R.string.net_exception);
				e.printStackTrace();
			}
			return response;
		}

		@Override
		protected void onPostExecute(ResultOnlyResponse response) {
			// The base onPostExecute runs only while isShow() is true, but the dialog is dismissed
			// and the result is handled in either case.
			if (isShow()) {
				super.onPostExecute(response);
			}

			LoadingDialog.progressDismiss();
			if (exception != null) {
				showLongText(exception);
			} else {
				// A result other than "0" with no rtnmsg ends the chain without a message.
				if (response != null) {
					if ("0".equals(response.getResult())) {
						validateEtoken();
					}
				}
			}
		}
	}

	// 获取手机验证码
	private void getIdentifyCode() {
		LoadingDialog.progressShow(mActivity);
		// A repeated tap cancels the earlier send task first. An AsyncTask runs only once, so each
		// call needs a fresh instance; the same pattern is used by the three methods below.
		if (paysendchitAsyncTask != null) {
			paysendchitAsyncTask.cancel(true);
		}
		paysendchitAsyncTask = new SendCodeTask(mActivity);
		paysendchitAsyncTask.execute(new String[0]);
	}

	// 验证手机验证码是否正确
	private void validateIdentifyCode() {
		LoadingDialog.progressShow(mActivity);
		if (messvalidateAsyncTask != null) {
			messvalidateAsyncTask.cancel(true);
		}
		messvalidateAsyncTask = new MessvalidateAsyncTask(mActivity);
		messvalidateAsyncTask.execute();
	}

	// 验证动态口令是否正确
	private void validateEtoken() {
		LoadingDialog.progressShow(mActivity);
		if (etokenvalidateAsyncTask != null) {
			etokenvalidateAsyncTask.cancel(true);
		}
		etokenvalidateAsyncTask = new EtokenValidateTask(mActivity);
		etokenvalidateAsyncTask.execute(new String[0]);
	}
	
	/**
	 * Reached from EtokenValidateTask after the dynamic password passes.
	 */
	public void replaceVisacostAsyncTaskData() {
		LoadingDialog.progressShow(mActivity);
		if (rateAsyncTask != null) {
			rateAsyncTask.cancel(true);
		}
		rateAsyncTask = new ReplaceVisacostTask(this);
		rateAsyncTask.execute(new String[0]);
	}

	
	/**
	 * Builds a CertificateFeeBean from the user id, the user's limit and the confirm bean, then
	 * submits it. On retcode "0000" it opens the success screen with the same confirm bean.
	 */
	class ReplaceVisacostTask extends BOCAsyncTask {
		private Activity activity;
		/**
		 * Filled from BOCNetLib.getInstance in the constructor; this field hides any netLib the
		 * base class provides.
		 */
		protected BOCNetLib netLib;
		
		@Override
		protected Object doInBackground(Object[] params) {
			return requestReplaceVisacost((String[]) params);
		}

		@Override
		protected void onPostExecute(Object result) {
			handleReplaceVisacostResult((CertificateResultBean) result);
		}

		public ReplaceVisacostTask(Activity activity) {
			super(activity, true, false);
			this.activity = activity;
			netLib = BOCNetLib.getInstance(activity);
		}

		protected CertificateResultBean requestReplaceVisacost(String... params) {
			CertificateResultBean bean = null;
			try {
				// Currency and account type are fixed to CNY and CNY0. The amount is getQzf as
				// given, without the plus-sign removal the success screen applies.
				cfBean = new CertificateFeeBean();
				cfBean.setUserid(IApplication.userid);// 用户标示
				cfBean.setAccrem(userBean.getLmtamt());// 账户额度
				cfBean.setExmount(certificateconfirmbean.getQzf());// 交易金额
				cfBean.setRecaccount(certificateconfirmbean.getSgskzh());// 收款方账户
				cfBean.setAccname(certificateconfirmbean.getSgmc());// 户名
				cfBean.setExcurrency("CNY");// 币种
				cfBean.setSubacctype("CNY0");// 账户类型
				cfBean.setPostscript(certificateconfirmbean.getJyfy());// 附言
				cfBean.setVisaName(certificateconfirmbean.getName());// 姓名
				cfBean.setVisaPassportNum(certificateconfirmbean.getHznum());// 护照号码
				cfBean.setHanCharge(certificateconfirmbean.getSxf());//手续费
				cfBean.setEmbassybkSubbank(certificateconfirmbean.getEmbassybkSubbank());
				cfBean.setVisaRank(certificateconfirmbean.getVisaRank());
				bean = netLib.replacevisacost(cfBean);
				if (bean == null) {
					exception = getResources().getString(R.string.net_exception);
				} else if (!StringUtil.isNullOrEmpty(bean.getRtnmsg())) {
					exception = bean.getRtnmsg();
				}
			} catch (Exception e) {
				exception = activity.getResources().getString(R.string.net_exception);
				e.printStackTrace();
			}
			return bean;
		}

		protected void handleReplaceVisacostResult(CertificateResultBean bean) {
			super.onPostExecute(bean);
			LoadingDialog.progressDismiss();
			Logger.d("ReplaceVisacostTask---result-->" + bean);
			if (bean != null) {
				// A bean with a recorded exception (a non-empty rtnmsg) is passed on to dealMsg
				// with its msgcde and message text.
				if (!StringUtil.isEmpty(exception)) {
					dealMsg(bean.getMsgcde(), exception);
				} else if ("0000".equals(bean.getRetcode())) {
					Intent intent = new Intent(mActivity, CertificateSuccessActivity.class);
					intent.putExtra("submitBean", certificateconfirmbean);
					startActivity(intent);
					finish();
				} else {
					// Any other retcode is shown raw; a null bean shows the recorded error.
					showLongText(bean.getRetcode());
				}
			} else if (exception != null) {
				showLongText(exception);
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancelling stops further scheduled ticks once the screen is destroyed.
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * 短信验证倒计时
	 */
	private void countDownSchedule() {
		// Resets the count to SCHEDULE_TIME, then schedules the task to run at once and every 1000
		// ms after.
		updateTime = SCHEDULE_TIME;// 倒计时次数
		timer = new Timer();
		timer.schedule(new CertificateVerCodeCountdownTask(this), 0, 1000);
	}

	// 停止倒计时
	private void stopCountDown() {
		// Message.obtain takes a pooled message; TIMER_STOP is handed to the handler instead of
		// being acted on here.
		Message msg = Message.obtain();
		msg.what = TIMER_STOP;
		handler.sendMessage(msg);
	}
}
