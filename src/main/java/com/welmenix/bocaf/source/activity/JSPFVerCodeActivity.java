/*
 * Runs the screen where a user confirms a passport fee payment with an SMS code. The order details
 * arrive in the intent extras and fill the labels, and setData also requests the first SMS code. A
 * six-character code then triggers a random-number request through OAuthService and
 * getRandomResponseHandler. Sendchit sends the validation request, and a result of "0" builds a
 * TradeFeeReqBean and submits it. On success, JSPassportFeeSuccessActivity opens and this screen
 * finishes. Each async task is kept in a field and cancelled before it is replaced, so only the
 * newest task of each kind is kept.
 */
package com.welmenix.bocaf.source.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cfca.mobile.sip.CFCASipDelegator;
import cfca.mobile.sip.SipBox;

import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.app.BaseActivity;
import com.welmenix.bocaf.source.app.IApplication;
import com.welmenix.bocaf.source.bean.RandomResponse;
import com.welmenix.bocaf.source.bean.SendCodeResultBean;
import com.welmenix.bocaf.source.bean.TradeFeeResultBean;
import com.welmenix.bocaf.source.bean.TradeMsgInfoResultBean;
import com.welmenix.bocaf.source.bean.ValidateCodeReq;
import com.welmenix.bocaf.source.bean.ValidateCodeResultBean;
import com.welmenix.bocaf.source.bean.req.RandomCriteria;
import com.welmenix.bocaf.source.bean.req.TradeFeeReqBean;
import com.welmenix.bocaf.source.net.BOCAsyncTask;
import com.welmenix.bocaf.source.net.login.DranezaHttpResponseHandler;
import com.welmenix.bocaf.source.net.login.OAuthService;
import com.welmenix.bocaf.source.utils.Logger;
import com.welmenix.bocaf.source.utils.StringUtil;
import com.welmenix.bocaf.source.view.ToastAlone;
import com.welmenix.bocaf.source.view.ViewOnClickUtils;

import java.util.Timer;

/**
 * 描述-手机动态短信验证码界面
 */
public class JSPFVerCodeActivity extends BaseActivity implements View.OnClickListener, CFCASipDelegator {

	/**
	 * 获取验证码按钮
	 */
	Button btnGet;
	/**
	 * Verify button. Its click checks the input and then starts the random-number request.
	 */
	private Button btnVer;
	/**
	 * 定时任务控制类
	 */
	Timer timer;

	/**
	 * 短信验证码输入框
	 */
	SipBox etCode;

	/**
	 * 倒计时总时间,单位:秒
	 */
	int scheduleTime = 60;
	Handler handler = new JSPFVerCodeHandler(this);
	private static final int TIMER_START = 1;
	private static final int TIMER_STOP = 2;

	private TextView tvNotiNo;
	private TextView tvTransNo;
	private TextView tvName;
	private TextView tvCertiNo;
	private TextView tvFeeItem;
	private TextView tvFee;

	/** 市名称 */
	private static String city;
	private SendCodeAsyncTask sendCodeAsyncTask;
	private TradeMsgInfoResultBean msgObj;
	private TradeFeeAsyncTask tradeFeeTask;
	private ValidateCodeAsyncTask validateCodeAsyncTask;
	/**
	 * The trimmed SipBox text from the last verify click. It only goes on to getRandom when it is
	 * exactly 6 characters long.
	 */
	private String validCode;
	/**
	 * Limit amount from the extras. It is passed unchanged into the send, validate and trade fee
	 * requests.
	 */
	private String lmtamt;

	private final int LENGTH = 12;

	@Override
	public void loadXml() {
		setContentView(R.layout.activity_jspfver_code);

	}

	@Override
	public void getIntentData(Bundle savedInstanceState) {
		Intent intent = getIntent();
		// city is static, so it keeps the last value set by any instance. If the bundle is null,
		// msgObj stays null and setData throws on its first line, so callers must supply "msgObj".
		Bundle bundle = intent.getExtras();
		if (bundle != null) {
			city = bundle.getString("city");
			msgObj = (TradeMsgInfoResultBean) bundle.getSerializable("msgObj");
			lmtamt = bundle.getString("lmtamt");
		}
	}

	@Override
	public void init() {
		tvNotiNo = (TextView) findViewById(R.id.tv_noti_no);
		tvTransNo = (TextView) findViewById(R.id.tv_trans_no);
		tvName = (TextView) findViewById(R.id.tv_name);
		tvCertiNo = (TextView) findViewById(R.id.tv_certi_no);

		tvFeeItem = (TextView) findViewById(R.id.tv_fee_item);
		tvFee = (TextView) findViewById(R.id.tv_amount);

		btnGet = (Button) findViewById(R.id.btn_get);
		etCode = (SipBox) findViewById(R.id.et_trans_code);
		btnVer = (Button) findViewById(R.id.btn_ver);
		// The SipBox needs its settings before it is used; see initSipBox.
		initSipBox(etCode);
	}

	/**
	 * Configures the secure keyboard box. Minimum and maximum length are both 6, which matches the
	 * length check in onClick.
	 */
	private void initSipBox(SipBox cfetCustmerNo) {
		// 设置安全键盘类型
		cfetCustmerNo.setKeyBoardType(1);
		// 动态秘钥
		cfetCustmerNo.setRandomKey_S(IApplication.randomKey_S);
		// 设置文本颜色
		cfetCustmerNo.setTextColor(this.getResources().getColor(android.R.color.black));
		// 设置结果的生成方式
		cfetCustmerNo.setOutputValueType(2);
		// 设置代理对象
		cfetCustmerNo.setSipDelegator(this);
		// 设置正则表达式
		cfetCustmerNo.setPasswordRegularExpression(IApplication.passwordRegularExpression);
		// 设置密码最小长度
		cfetCustmerNo.setPasswordMinLength(6);
		// 设置密码最大长度
		cfetCustmerNo.setPasswordMaxLength(6);
		// 隐藏键盘
		cfetCustmerNo.hideSecurityKeyBoard();
	}

	/**
	 * [注册按钮事件]<br/>
	 */
	@Override
	public void setListener() {
		btnGet.setOnClickListener(this);
		btnVer.setOnClickListener(this);
	}

	@Override
	public void setData() {
		// msgObj must not be null here.
		tvNotiNo.setText(msgObj.userCode);
		tvTransNo.setText(msgObj.addrsPdat);

		tvName.setText(StringUtil.getRealName(msgObj.userName));
		tvCertiNo.setText(StringUtil.getCerNo(msgObj.certNo));

		String remark = msgObj.remark;
		if (!StringUtil.isNullOrEmpty(remark)) {
			tvFeeItem.setText(remark.trim());
		}

		tvFee.setText(msgObj.amount);

		// The first code is requested as soon as the data is shown, without a button press.
		getMsg();
		IApplication.addActs(this);

	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		// 获取短信验证码按钮的监听
			case R.id.btn_get:
				getMsg();
				break;
			// 验证按钮的监听
			case R.id.btn_ver:
				// isFastDoubleClick filters repeated taps, so one burst of taps starts one
				// request.
				if (!ViewOnClickUtils.isFastDoubleClick()) {
					validCode = etCode.getText().toString().trim();
					if (TextUtils.isEmpty(validCode)) {
						ToastAlone.showToast(mActivity, getResources().getString(R.string.string_guashi_very_code_alert), 0);
					} else if (validCode.length() != 6) {
						// A wrong-length entry is cleared before the hint is shown, so the next
						// attempt starts empty.
						etCode.setText("");
						ToastAlone.showToast(mActivity, getResources().getString(R.string.string_gouhuihuankuan_vercode), 0);
					} else {
						// The typed code itself is not sent here. The flow goes on through the
						// random-number response handler.
						getRandom();
					}
				}
				break;
			default:
				break;
		}
	}

	private void getRandom() {
		RandomCriteria cri = new RandomCriteria();
		OAuthService bs = new OAuthService();
		// getRandomResponseHandler receives the response for this empty criteria object.
		bs.getRandomResult(mActivity, cri, getRandomResponseHandler);
	}

	/**
	 * 描述:获取随机数
	 */
	private DranezaHttpResponseHandler<RandomResponse> getRandomResponseHandler = new JSPFRandomResponseHandler(this,
			RandomResponse.class);

	/**
	 * 短信验证码提交参数
	 */
	String enCode;
	/**
	 * enCode, rcEncypt and rs are copied as they stand into ValidateCodeReq, so they must hold
	 * values before Sendchit runs.
	 */
	String rcEncypt;
	String rs;

	/**
	 * [短信验证码获取网络请求]<br/>
	 */
	private void getMsg() {
		// Cancelling the earlier send task lets a resend replace a request that is still running.
		if (sendCodeAsyncTask != null) {
			sendCodeAsyncTask.cancel(true);
		}
		sendCodeAsyncTask = new SendCodeAsyncTask(mActivity);
		sendCodeAsyncTask.execute();
	}

	/**
	 * [短信验证码验证网络请求]<br/>
	 */
	final void Sendchit() {
		if (validateCodeAsyncTask != null) {
			validateCodeAsyncTask.cancel(true);
		}
		validateCodeAsyncTask = new ValidateCodeAsyncTask(mActivity);
		validateCodeAsyncTask.execute();
	}

	/**
	 * 开启倒计时定时器
	 */
	private void countDownSchedule() {
		// Fires the tick task at once and then every 1000 ms. With scheduleTime at 60, that is
		// about 60 ticks per countdown.
		timer = new Timer();
		timer.schedule(new JSPFVerCodeTimerTask(this), 0, 1000);
	}

	private void checkTradeFee() {
		TradeFeeReqBean qOnlineAcctBeanObj = new TradeFeeReqBean();

		qOnlineAcctBeanObj.setChnWay("1");
		qOnlineAcctBeanObj.setUserId(IApplication.userid);
		// The amount is passed through StringUtil.isNotNullAndParseSpecial with LENGTH (12) before
		// it is sent.
		qOnlineAcctBeanObj.setFeeAmount(StringUtil.isNotNullAndParseSpecial(msgObj.amount, LENGTH));

		qOnlineAcctBeanObj.setLmtamt(lmtamt);
		// The area code is looked up from the static city name.
		qOnlineAcctBeanObj.setPsvrCode(StringUtil.getAreaCodeByCityName(this, city, 1));

		qOnlineAcctBeanObj.setPassportUserCode(msgObj.userCode);
		qOnlineAcctBeanObj.setPassportTranNo(msgObj.addrsPdat);
		qOnlineAcctBeanObj.setPassportUserName(msgObj.userName);
		qOnlineAcctBeanObj.setPassportIdNo(msgObj.certNo);
		qOnlineAcctBeanObj.setRemark(msgObj.remark);

		// Submitting goes through tradeFeeAsyncTask, which cancels any earlier fee task first.
		tradeFeeAsyncTask(qOnlineAcctBeanObj);
	}

	/**
	 * 提交查询
	 * 
	 * 【功能描述】点击确认后提交数据的查询
	 */
	public class TradeFeeAsyncTask extends BOCAsyncTask<String, String, TradeFeeResultBean> {
		private TradeFeeReqBean requestBean;

		public TradeFeeAsyncTask(Activity activity, TradeFeeReqBean requestBean) {
			super(activity, false, false);
			this.requestBean = requestBean;
		}

		@Override
		protected TradeFeeResultBean doInBackground(String... params) {
			TradeFeeResultBean result = null;
			try {
				result = netLib.getMainTradeFee(requestBean);
				// If getMainTradeFee returns null, this line throws a NullPointerException, and
				// the catch turns it into the net_exception message.
				if (!TextUtils.isEmpty(result.getMsgcde()) && !TextUtils.isEmpty(result.getRtnmsg())) {
					// A server error counts only when both msgcde and rtnmsg are non-empty. A bare
					// msgcde still leads to the success screen.
					this.exception = result.getRtnmsg();
				}
			} catch (Exception e) {
				this.exception = mActivity.getResources().getString(R.string.net_exception);
				e.printStackTrace();
			}
			return result;
		}

		@Override
		protected void onPostExecute(TradeFeeResultBean result) {
			super.onPostExecute(result);
			// Any non-empty exception text blocks the move to the success screen.
			if (!StringUtil.isNullOrEmpty(this.exception)) {
				JSPFVerCodeActivity.this.showLongText(this.exception);
			} else {

				Intent intent = new Intent(JSPFVerCodeActivity.this, JSPassportFeeSuccessActivity.class);
				Bundle b = new Bundle();
				b.putString("city", city);
				b.putSerializable("msgObj", msgObj);
				intent.putExtras(b);
				startActivity(intent);
				// Finishing here takes this screen off the back stack after a successful payment.
				finish();
			}
		}
	}

	private void tradeFeeAsyncTask(TradeFeeReqBean requestBean) {
		if (tradeFeeTask != null) {
			tradeFeeTask.cancel(true);
		}
		tradeFeeTask = new TradeFeeAsyncTask(JSPFVerCodeActivity.this, requestBean);
		tradeFeeTask.execute();
	}

	/**
	 * 获取短信验证码
	 * 
	 * 【功能描述】点击获取短信验证码后提交数据的查询
	 */
	public class SendCodeAsyncTask extends BOCAsyncTask<String, String, SendCodeResultBean> {

		public SendCodeAsyncTask(Activity activity) {
			super(activity, false, true);
		}

		@Override
		protected SendCodeResultBean doInBackground(String... params) {
			SendCodeResultBean result = null;
			try {
				result = netLib.sendCodeQuery(lmtamt);
			} catch (Exception e) {
				this.exception = getResources().getString(R.string.net_exception);
				e.printStackTrace();
			}
			return result;
		}

		@Override
		protected void onPostExecute(SendCodeResultBean result) {
			super.onPostExecute(result);
			// The exception is set only in the catch, so a null result with no exception falls to
			// the else branch and shows nothing.
			if (this.exception != null) {
				// 异常不为空提示异常
				JSPFVerCodeActivity.this.showLongText(this.exception);
			} else {
				// 异常为空处理返回结果
				if (result != null) {
					// A non-empty phoneNo is the only sign that sending worked. Only then does the
					// countdown start, showing the masked number.
					if (!StringUtil.isNullOrEmpty(result.phoneNo)) {
						JSPFVerCodeActivity.this.showLongText("短信验证码已发送至" + StringUtil.getTelephone(result.phoneNo) + "！");

						countDownSchedule();
					} else {
						Logger.d("result.msgcde :" + result.getMsgcde() + "\nresult.rtnmsg:" + result.getRtnmsg());
						JSPFVerCodeActivity.this.showLongText("短信验证码获取失败，请重新获取！");
					}
				}

			}

		}
	}

	/**
	 * 短信验证码验证
	 * 
	 * 【功能描述】短信验证码验证
	 */
	public class ValidateCodeAsyncTask extends BOCAsyncTask<String, String, ValidateCodeResultBean> {

		public ValidateCodeAsyncTask(Activity activity) {
			super(activity, false, true);
		}

		@Override
		protected ValidateCodeResultBean doInBackground(String... params) {
			ValidateCodeResultBean result = null;
			try {
				ValidateCodeReq req = new ValidateCodeReq();
				req.setLmtamt(lmtamt);
				req.setValidCode(enCode);
				req.setRcEncypt(rcEncypt);
				req.setRs(rs);
				result = netLib.validateCodetQuery(req);
			} catch (Exception e) {
				this.exception = getResources().getString(R.string.net_exception);
				e.printStackTrace();
			}
			return result;
		}

		@Override
		protected void onPostExecute(ValidateCodeResultBean result) {
			// The input is cleared in every outcome. This override does not call
			// super.onPostExecute. dismissDialog runs only on the error and wrong-code paths.
			etCode.setText("");
			if (this.exception != null) {
				// 异常不为空提示异常
				dismissDialog();

				JSPFVerCodeActivity.this.showLongText(this.exception);
			} else {
				// 异常为空处理返回结果
				if (result != null) {
					// "0" is the accepted result, and it moves straight on to the fee submission.
					if ("0".equals(result.result)) {
						// 短信验证码无误
						checkTradeFee();
					} else {
						JSPFVerCodeActivity.this.showLongText("请输入正确的短信验证码！");
						dismissDialog();
					}
				}

			}

		}
	}

	@Override
	public void afterClickDown(SipBox arg0) {
		// Hides the secure keyboard right after the box reports a click down.
		arg0.hideSecurityKeyBoard();

	}

	@Override
	public void afterKeyboardHidden(SipBox arg0, int arg1) {
	}

	@Override
	public void beforeKeyboardShow(SipBox arg0, int arg1) {

		int[] location = new int[2];
		arg0.getLocationOnScreen(location);
		int etY = location[1];
		// dis is the gap from the box's bottom edge to the display bottom. For example, height
		// 1920, etY 1500 and a box height of 100 give 1920 - 1500 - 100 = 320.
		int dis = getWindowHeight() - etY - arg0.getHeight();

	}

	private int getWindowHeight() {
		DisplayMetrics outMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(outMetrics);

		// The value returned is the default display's height from getHeight. outMetrics is filled
		// but not read.
		return getWindowManager().getDefaultDisplay().getHeight();
	}
}
