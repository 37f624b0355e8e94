/*
 * Sends an SMS code to the customer identified by lmtamt, then validates the six-digit code typed
 * into a SipBox secure input. setData starts SendCodeAsyncTask; on success it shows the masked
 * phone number and starts a one-second Timer countdown. The confirm button checks the input length
 * and requests a random value through OAuthService. SendchitAsyncTask then submits enCode,
 * rcEncypt and rs, which must be filled before Sendchit runs. A validated code either calls back
 * into the screen named by tag, or runs a credit or debit card task chosen by account-number
 * length, which leads to GsSuccessActivity.
 */
package com.welmenix.bocaf.source.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import cfca.mobile.sip.CFCASipDelegator;
import cfca.mobile.sip.SipBox;

import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.app.BaseActivity;
import com.welmenix.bocaf.source.app.IApplication;
import com.welmenix.bocaf.source.bean.AppFindUserInfoResultBean;
import com.welmenix.bocaf.source.bean.CardCusInfo;
import com.welmenix.bocaf.source.bean.CreditbalregainResultBean;
import com.welmenix.bocaf.source.bean.DebitbalregainResultBean;
import com.welmenix.bocaf.source.bean.RandomResponse;
import com.welmenix.bocaf.source.bean.SendCodeResultBean;
import com.welmenix.bocaf.source.bean.ValidateCodeReq;
import com.welmenix.bocaf.source.bean.ValidateCodeResultBean;
import com.welmenix.bocaf.source.bean.req.RandomCriteria;
import com.welmenix.bocaf.source.bean.req.SendchitReqBean;
import com.welmenix.bocaf.source.net.BOCAsyncTask;
import com.welmenix.bocaf.source.net.login.DranezaHttpResponseHandler;
import com.welmenix.bocaf.source.net.login.OAuthService;
import com.welmenix.bocaf.source.utils.BocCommonMethod;
import com.welmenix.bocaf.source.utils.StringUtil;
import com.welmenix.bocaf.source.view.ToastAlone;

import java.util.Timer;

/**
 * 验证码确认页
 * 
 */
public class FraudVerCodeActivity extends BaseActivity implements
		View.OnClickListener,CFCASipDelegator {
	/**
	 * Seconds left on the countdown; onDestroy puts it back to 60, but only when a timer exists.
	 */
	int scheduleTime = 60;// 倒计时时间
	private final static int TIMER_START = 1;// 开始计时
	private final static int TIMER_STOP = 2;// 暂停计时
	/**
	 * Sent both to sendCodeQuery and in the ValidateCodeReq, so both requests refer to the same
	 * customer record.
	 */
	private String lmtamt; // 客户赎楼编号
	private String mobileNo;// 客户手机号
	/**
	 * Taken from the debit result's endDate and passed on to the success screen only when
	 * non-empty.
	 */
	private String enddate;
	SipBox editText_vercode;//输入框
	Button button_get_ver_code;// 获取验证码
	private TextView textView_ver_code_explain;// 短信构造说明
	private SendchitAsyncTask sendchitAsyncTask;
	private SendCodeAsyncTask reSendchitAsyncTask;
	private DebitCardGSAsyncTask debitCardGSAsyncTask;// 借记卡
	private CreditCardGSBKAsyncTask creditCardGSBKAsyncTask;// 信用卡
	private String verCode;
	private CardCusInfo cardCusInfo; // 赎楼银行卡卡信息
	/**
	 * Tells the validation task which calling screen to notify: 1023, 1025 or 2003 per the
	 * comments there, with 0 when the extra is absent.
	 */
	private int tag;
	/**
	 * Static reference set in init so other screens can reach the live instance.
	 */
	public static Activity activity;
	private String title;
	private SendchitReqBean sendchitReqBean;
	/**
	 * Defaults to -1 when the extra is missing; it is sent as text to debitbalregain, so a missing
	 * extra is sent as "-1".
	 */
	private int lrTag;
	private AppFindUserInfoResultBean userBean;
	/**
	 * enCode, rcEncypt and rs are read by SendchitAsyncTask as they stand, so they must be set
	 * before Sendchit is called.
	 */
	String enCode; // 短信验证码密文
	String rcEncypt; // 随机因子密文
	String rs; // 随机数接口返回的rs值
	
	@Override
	public void loadXml() {
		setContentView(R.layout.activity_gs_ver_codes);
	}
	@Override
	public void getIntentData(Bundle bundle) {
		// Reads from getIntent() rather than the bundle argument.
		lmtamt = this.getIntent().getStringExtra("lmtamt");
		mobileNo = this.getIntent().getStringExtra("mobileNo");
		cardCusInfo = (CardCusInfo) this.getIntent().getSerializableExtra(
				"cardCusInfo");
		tag = this.getIntent().getIntExtra("tag", 0);
		userBean = (AppFindUserInfoResultBean) this.getIntent().getSerializableExtra(
				"curBean");
		sendchitReqBean = (SendchitReqBean) this.getIntent()
				.getSerializableExtra("sendchitReqBean");
		lrTag = this.getIntent().getIntExtra("lrTag", -1);
		
	}

	@Override
	public void init() {
		activity = this;
		editText_vercode = (SipBox) findViewById(R.id.editText_vercode);
		
		button_get_ver_code = (Button) findViewById(R.id.button_get_ver_code);
		button_get_ver_code.setText(R.string.string_ver_code_click_get);

		textView_ver_code_explain = (TextView) findViewById(R.id.textView_ver_code_explain);
		title = getResources().getText(R.string.string_ver_code_explains)
				.toString();
		
		initSipBox(editText_vercode);
	}
	
	/**
	 * 初始化输入框
	 * 
	 * @param mSipBoxLoginPwd
	 */
	private void initSipBox(SipBox mSipBoxLoginPwd) {
		// Minimum and maximum length are both 6, so the box accepts exactly six characters,
		// matching the length check in onClick.
		mSipBoxLoginPwd.setKeyBoardType(1);
		mSipBoxLoginPwd.setSipDelegator(this);
		mSipBoxLoginPwd.setTextColor(getResources().getColor(android.R.color.black));
		mSipBoxLoginPwd.setPasswordMinLength(6);
		mSipBoxLoginPwd.setPasswordMaxLength(6);
		// Uses the key shared through IApplication, so the output matches what the server side
		// expects for this session.
		mSipBoxLoginPwd.setRandomKey_S(IApplication.randomKey_S);
		mSipBoxLoginPwd.setOutputValueType(2);
		mSipBoxLoginPwd.setPasswordRegularExpression(IApplication.passwordRegularExpression);
		mSipBoxLoginPwd.hideSecurityKeyBoard();
	}

	@Override
	public void setListener() {
		button_get_ver_code.setOnClickListener(this);
		findViewById(R.id.button_confirm).setOnClickListener(this);
	}

	@Override
	public void setData() {
		// Adds this screen to the shared IApplication list before the first SMS request goes out.
		IApplication.activities.add(this);
		// 获取验证码
		getMsg();

	}

	/**
	 * 获取验证码
	 */
	private void getMsg() {
		// Cancels any earlier send so repeated taps never leave two send requests competing to
		// update the screen.
		if (reSendchitAsyncTask != null) {
			reSendchitAsyncTask.cancel(true);
		}
		reSendchitAsyncTask = new SendCodeAsyncTask(mActivity);
		reSendchitAsyncTask.execute();
	}
	Timer timer;

	/**
	 * 定时器方法
	 */
	private void countDownSchedule() {
		// 设置间隔为一秒的循环作业
		timer = new Timer();
		// No initial delay and a 1000 ms period, so the first tick runs at once and then once per
		// second.
		timer.schedule(new CountDownTask(this), 0, 1000);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// 计时器不为空时停止定时器并把设置时间还原为原始值
		if (timer != null) {
			// Cancels the timer so its task stops touching the screen after it is destroyed.
			timer.cancel();
			timer = null;
			scheduleTime = 60;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// 获取验证码
		case R.id.button_get_ver_code:
			getMsg();
			break;
		// 验证短信口令
		case R.id.button_confirm:
			// Hides the secure keyboard before reading the value.
			editText_vercode.hideSecurityKeyBoard();
			verCode = editText_vercode.getText().toString().trim();
			// Empty input and wrong length get different messages; for example "12345" has length
			// 5 and gets the second toast.
			if (StringUtil.isNullOrEmpty(verCode)) {
				ToastAlone.showToast(mActivity, getResources().getString(
						R.string.string_guashi_very_code_alert), Toast.LENGTH_SHORT);
			} else if(verCode.length()!=6){
				ToastAlone.showToast(mActivity, getResources().getString(
						R.string.string_gouhuihuankuan_vercode), Toast.LENGTH_SHORT);
			}else {
				// 请求随机数
				getRandom();
			}
			break;

		}
	}

	/**
	 * 获取随机数
	 */
	private void getRandom() {
		RandomCriteria mRandomCriteria = new RandomCriteria();
		// The result arrives asynchronously in getRandomResponseHandler, not as a return value.
		new OAuthService().getRandomResult(mActivity, mRandomCriteria, getRandomResponseHandler);
	}
	
	/**
	 * Created at field initialisation with a reference to this activity.
	 */
	private DranezaHttpResponseHandler<RandomResponse> getRandomResponseHandler = new RandomResponseHandler(
			this, RandomResponse.class);

	final void Sendchit() {
		// Cancels a still-running validation so only the latest one reports its result.
		if (sendchitAsyncTask != null) {
			sendchitAsyncTask.cancel(true);
		}
		sendchitAsyncTask = new SendchitAsyncTask(mActivity);
		sendchitAsyncTask.execute();
	}

	// 办理成功后，前往查看办理成功的页面

	private void startSuccActivity() {
		Intent intent = new Intent(mActivity, GsSuccessActivity.class);
		intent.putExtra("curBean" , userBean);
		intent.putExtra("postAddr" , this.getIntent().getStringExtra("postAddr"));
		intent.putExtra("lrTag" , lrTag);
		if(!StringUtil.isNullOrEmpty(enddate)){
			intent.putExtra("enddate" , enddate);
		}
		this.startActivity(intent);
		mActivity.overridePendingTransition(R.anim.zoom_out_enter, R.anim.zoom_out_exit);
		// Called after startActivity so the success screen is already launched.
		IApplication.destoryActivity();
	}
	/********************************************************网络层****************************************************************************************/
	/******************************************************************************************************************************************************/

	/**
	 * 校验短信验证码，成功后根据卡号长度执行借记卡或信用卡的操作
	 */
	public class SendchitAsyncTask extends
			BOCAsyncTask<String, String, ValidateCodeResultBean> {
		public SendchitAsyncTask(Activity activity) {
			super(activity);
		}

		@Override
		protected ValidateCodeResultBean doInBackground(String... params) {
			// Stays null when the request throws.
			ValidateCodeResultBean result = null;
			try {
				ValidateCodeReq res = new ValidateCodeReq();
				res.setLmtamt(lmtamt);
				res.setValidCode(enCode);  
				res.setRcEncypt(rcEncypt);
				res.setRs(rs);
				result = netLib.validateCodetQuery(res);
				// Any non-empty rtnmsg counts as an error, and onPostExecute checks exception
				// before looking at result.
				if (!StringUtil.isNullOrEmpty(result.getRtnmsg())) {
					exception = result.getRtnmsg();
				}
			} catch (Exception e) {
				exception = getResources().getString(R.string.net_exception);
				e.printStackTrace();
			}
			return result;
		}

		@Override
		protected void onPostExecute(ValidateCodeResultBean result) {
			super.onPostExecute(result);
			// An error message takes precedence over the result code.
			if (!StringUtil.isNullOrEmpty(exception)) {
				showLongText(exception);
			} else if ("0".equals(result.result)) {
				// Each tag calls back into the launching screen through its static reference, then
				// closes this one. For 2003 the callback runs only when the current activity is an
				// ExchangRepayActivity.
				if(tag == 1023){//购汇调用的
					GouHuiActivity.gouHui.SellLimitBill(true);
					finish();
				}else if(tag == 1025){//结汇调用的
					JieHuiActivity.jieHui.getSettleLimitBillData();
					finish();
				}else if(tag == 2003){//还款调用的
					if(IApplication.currentActivity!=null && IApplication.currentActivity instanceof ExchangRepayActivity){
						((ExchangRepayActivity)IApplication.currentActivity).requestBuyrepayData(FraudVerCodeActivity.this);}
					finish();
				}
				// Runs independently of the tag branch. A 15- or 16-character accno starts the
				// credit task, a 19-character one starts the debit task, and any other length does
				// nothing; for example, a 19-digit account goes to DebitCardGSAsyncTask.
				if(userBean!=null){
					switch (userBean.accno.length()) {
					case 15:
					case 16:
						if (creditCardGSBKAsyncTask != null) {
							creditCardGSBKAsyncTask.cancel(true);
						}
						creditCardGSBKAsyncTask = new CreditCardGSBKAsyncTask(
								mActivity);
						creditCardGSBKAsyncTask.execute();
						break;
					case 19:
						if (debitCardGSAsyncTask != null) {
							debitCardGSAsyncTask.cancel(true);
						}
						debitCardGSAsyncTask = new DebitCardGSAsyncTask(
								mActivity);
						debitCardGSAsyncTask.execute();
						break;
					default:
						break;
					}
				}

			} else {
				showLongText(result.getRtnmsg());
				if (isShow()) {
					super.onPostExecute(result);
				}
			}
		}
	}

	/**
	 * 执行借记卡赎楼
	 */
	public class DebitCardGSAsyncTask extends
			BOCAsyncTask<String, String, DebitbalregainResultBean> {
		public DebitCardGSAsyncTask(Activity activity) {
			super(activity, true, false);
		}

		@Override
		protected DebitbalregainResultBean doInBackground(
				String... params) {
			DebitbalregainResultBean result = null;
			try {
				// lmtamt comes from userBean here, not from the intent field used for the SMS
				// requests.
				result = netLib.debitbalregain(userBean.lmtamt, String.valueOf(lrTag));

				if (!StringUtil.isNullOrEmpty(result.getRtnmsg())) {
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
			// The error is shown, but the success check below still runs on its own.
			if (!StringUtil.isNullOrEmpty(exception)) {
				showLongText(exception);
			}

			// Only djsucFlg "Y" counts as success; the end date is stored first so
			// startSuccActivity can forward it.
			if (result != null && "Y".equals(result.djsucFlg)) {
				enddate = result.endDate;
				startSuccActivity();
			}

		}
	}

	/**
	 * 执行信用卡赎楼
	 */
	public class CreditCardGSBKAsyncTask extends
			BOCAsyncTask<String, String, CreditbalregainResultBean> {
		public CreditCardGSBKAsyncTask(Activity activity) {
			super(activity, true, false);
		}

		@Override
		protected CreditbalregainResultBean doInBackground(
				String... params) {
			CreditbalregainResultBean result = null;
			try {
				// With no userBean no request is made and the result stays null.
				if (userBean != null) {
					result = netLib.creditbalregain(userBean.lmtamt,
							userBean.accno);
				}

				if (result!=null && !StringUtil.isNullOrEmpty(result.getRtnmsg())) {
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
			// setShow(true) is called before the base onPostExecute.
			setShow(true);
			super.onPostExecute(result);
			if (!StringUtil.isNullOrEmpty(exception)) {
				showLongText(exception);
			} else if ("0".equals(result.result)) {
				startSuccActivity();
			} else {
				ToastAlone.makeText(
						mActivity,
						getResources().getString(R.string.string_gs_succ_error),
						Toast.LENGTH_LONG).show();
			}
		}
	}

	/**
	 * 获取短信验证码
	 */
	private class SendCodeAsyncTask extends
			BOCAsyncTask<String, String, SendCodeResultBean> {
		
		public SendCodeAsyncTask(Activity activity) {
			super(activity);
		}

		@Override
		protected SendCodeResultBean doInBackground(String... params) {

			SendCodeResultBean result = null;
			try {
				// The request is made only when lmtamt is present.
				if (!StringUtil.isNullOrEmpty(lmtamt)) {
					result = netLib.sendCodeQuery(lmtamt);
				}
				if (!StringUtil.isNullOrEmpty(result.getRtnmsg())) {
					exception = result.getRtnmsg();
				}
			} catch (Exception e) {
				exception = getResources().getString(R.string.net_exception);
				e.printStackTrace();
			}
			return result;
		}

		@Override
		protected void onPostExecute(SendCodeResultBean result) {
			super.onPostExecute(result);
			if (!StringUtil.isNullOrEmpty(exception)) {
				showLongText(exception);
			} else if (!StringUtil.isNullOrEmpty(result.phoneNo)) {
				textView_ver_code_explain.setText(getResources().getString(
						R.string.string_ver_code_explain, BocCommonMethod.getFormatMobileNo(result.phoneNo)));
				ToastAlone.showToast(mActivity,  getResources().getString(R.string.string_sendmsg_success) +  BocCommonMethod.getFormatMobileNo(result.phoneNo)
						, Toast.LENGTH_LONG);
				// 获取短信成功后出启定时倒计时
				countDownSchedule();
			} else {
				// With no error and no phone number, the server's return message is shown.
				showLongText(result.getRtnmsg());
			}
		}
	}

	
	@Override
	public void afterClickDown(SipBox arg0) {
		// Hides the keyboard once a key is pressed.
		arg0.hideSecurityKeyBoard();
	}
	@Override
	public void beforeKeyboardShow(SipBox edit, int arg1) {
		int loc[] = new int[2];

		// 获取输入框在屏幕中的位置
		edit.getLocationOnScreen(loc);
		// Vertical screen position of the box's top edge.
		int y = loc[1];

		// 获取输入框距离键盘的位置
		int spaceHeight = getWindowHeight() - y - edit.getHeight();
	}
	@Override
	public void afterKeyboardHidden(SipBox arg0, int arg1) {
		
	}

	/**
	 * @功能描述获取窗口高度
	 * @return
	 */
	private int getWindowHeight() {
		DisplayMetrics outMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
		// Returns the default display's height in pixels.
		return this.getWindowManager().getDefaultDisplay().getHeight();
	}
	
	
	// 定时器的操作
	@SuppressLint("HandlerLeak")
	Handler handler = new ActivityHandler(this);
}
