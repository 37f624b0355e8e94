/*
 * Drives a two-factor confirmation screen: it requests an SMS code, checks a 6-character SMS code
 * and a 6-character dynamic password, then runs either an international remittance or an insurance
 * purchase. Opening the screen calls getMsg, and a successful send starts a once-per-second Timer.
 * Pressing confirm validates both inputs locally and requests a random value through OAuthService.
 * After that, the chained tasks run SMS validation, then the e-token check, then either the
 * remittance posting followed by the ApplyForBook save, or the insurance add. The tasks share
 * activity fields such as reqBean, ttCode, hkamt and exceptions, so each step depends on the
 * earlier step having filled them.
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
import android.widget.EditText;
import android.widget.TextView;

import cfca.mobile.sip.CFCASipDelegator;
import cfca.mobile.sip.SipBox;

import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.activity.insure.CBInsureSuccessActivity;
import com.welmenix.bocaf.source.app.BaseActivity;
import com.welmenix.bocaf.source.app.IApplication;
import com.welmenix.bocaf.source.bean.ApplyBean;
import com.welmenix.bocaf.source.bean.ApplyReturnBean;
import com.welmenix.bocaf.source.bean.CBInquiryAddBean;
import com.welmenix.bocaf.source.bean.HchkConfirmHKBundleBean;
import com.welmenix.bocaf.source.bean.InternationalNetPostMoneyResultBean;
import com.welmenix.bocaf.source.bean.RandomResponse;
import com.welmenix.bocaf.source.bean.ResultOnlyResponse;
import com.welmenix.bocaf.source.bean.SendCodeResultBean;
import com.welmenix.bocaf.source.bean.ValidateCodeReq;
import com.welmenix.bocaf.source.bean.ValidateCodeResultBean;
import com.welmenix.bocaf.source.bean.req.CBinsuranceAddBean;
import com.welmenix.bocaf.source.bean.req.InternationalNetPostMoneyReqBean;
import com.welmenix.bocaf.source.bean.req.RandomCriteria;
import com.welmenix.bocaf.source.bean.req.RemittanceReqBean;
import com.welmenix.bocaf.source.net.BOCAsyncTask;
import com.welmenix.bocaf.source.net.basichttpclient.HttpRequestException;
import com.welmenix.bocaf.source.net.login.DranezaHttpResponseHandler;
import com.welmenix.bocaf.source.net.login.OAuthService;
import com.welmenix.bocaf.source.utils.BocCommonMethod;
import com.welmenix.bocaf.source.utils.StringUtil;
import com.welmenix.bocaf.source.view.LoadingDialog;
import com.welmenix.bocaf.source.view.ToastAlone;
import com.welmenix.bocaf.source.view.listview_a_z.CountryModel;

import java.util.Timer;

/**
 * Lifecycle hooks from BaseActivity (loadXml, getIntentData, init, setListener, setData) build the
 * screen; CFCASipDelegator callbacks let this activity react to the secure keyboard of the SipBox
 * code field.
 */
@SuppressLint("HandlerLeak")
public class HCHKVerCodeActivity extends BaseActivity implements View.OnClickListener, CFCASipDelegator {

	/** 等待时间 */
	int scheduleTime = 60;
	/**
	 * Message codes for the countdown handler; neither constant is read in this class.
	 */
	private static final int TIMER_START = 1;
	private static final int TIMER_STOP = 2;
	private TextView textView_ver_code_explain;

	/**
	 * enCode, rcEncypt and rs are package-visible and are sent as the encrypted code, random value
	 * and signature in MessvalidateAsyncTask; this class itself never assigns them.
	 */
	String enCode; // 验证码
	String rcEncypt;
	String rs;
	Timer timer;
	private EditText editText_input_dynamic_pwd;
	private String mobileNo;
	private String lmtamt;
	private String chkcode;
	private String etokenval;
	private String hkamt;
	Button button_get_ver_code;
	SipBox editText_vercode;
	private MessvalidateAsyncTask messvalidateAsyncTask;
	private EtokenValidateAsyncTask etokenvalidateAsyncTask;
	private PaySendChitAsyncTask paysendchitAsyncTask;
	private RemittanceReqBean remittanceReqBean;
	private InternationalnetpostmoneyAsyncTask postMoneyAsyncTask;
	private InternationalNetPostMoneyReqBean reqBean;
	private HchkConfirmHKBundleBean hkInfobundleBean;
	private InsuranceAddAsyncTask insuranceAddAsyncTask; // 保险
	public CBinsuranceAddBean insuranceAddBean;
	/** 保险子产品的名称 */
	public String tb_productname;
	/**
	 * Error text shared by the remittance posting and ApplyForBook steps; an empty string means
	 * the last posting produced no error.
	 */
	private String exceptions ="";// 接口异常信息
	/**
	 * Transaction number taken from the posting result (srvno) and passed on to ApplyBean and the
	 * success screen.
	 */
	private String ttCode = "";// 交易号

	/**
	 * Handler backed by HCHKVerCodeHandler, which keeps a reference to this activity.
	 */
	@SuppressLint("HandlerLeak")
	Handler handler = new HCHKVerCodeHandler(HCHKVerCodeActivity.this);

	@Override
	public void loadXml() {
		setContentView(R.layout.activity_ver_code);
	}

	@Override
	public void getIntentData(Bundle savedInstanceState) {
		// Any failed cast of a serializable extra is caught and printed, so every field read after
		// that point stays null.
		try {
			lmtamt = getIntent().getStringExtra("lmtamt");
			mobileNo = getIntent().getStringExtra("mobileNo");
			// hkInfobundleBean decides the flow later: when it is non-null, a passed e-token check
			// leads to the remittance; when it is null, it leads to the insurance add.
			hkInfobundleBean = (HchkConfirmHKBundleBean) getIntent().getSerializableExtra("hkInfobundleBean");
			remittanceReqBean = (RemittanceReqBean) getIntent().getSerializableExtra("reqBean");
			tb_productname = getIntent().getStringExtra("tb_productname");
			insuranceAddBean = (CBinsuranceAddBean) getIntent().getSerializableExtra("insuranceAddBean");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void init() {
		textView_ver_code_explain = (TextView) findViewById(R.id.textView_ver_code_explain);
		editText_vercode = (SipBox) findViewById(R.id.editText_vercode);
		button_get_ver_code = (Button) findViewById(R.id.button_get_ver_code);
		editText_input_dynamic_pwd = (EditText) findViewById(R.id.editText_input_dynamic_pwd);
		// The SipBox is set up here, after findViewById, because initSipBox needs the bound view.
		initSipBox(editText_vercode);
	}

	private void initSipBox(SipBox editText) {
		// Keyboard type 1 and output type 2 are library settings used as given.
		editText.setKeyBoardType(1);
		editText.setSipDelegator(this);
		editText.setTextColor(getResources().getColor(android.R.color.black));

		// Equal minimum and maximum lengths of 6 mean the field accepts exactly six characters,
		// which matches the length check in onClick.
		editText.setPasswordMinLength(6);
		editText.setPasswordMaxLength(6);
		// The random key and regular expression come from global IApplication state, so they must
		// be set before this screen opens.
		editText.setRandomKey_S(IApplication.randomKey_S);
		editText.setOutputValueType(2);
		editText.setPasswordRegularExpression(IApplication.passwordRegularExpression);
		editText.hideSecurityKeyBoard();
	}

	@Override
	public void setListener() {
		findViewById(R.id.button_confirm).setOnClickListener(this);
		button_get_ver_code.setOnClickListener(this);
	}

	@Override
	public void setData() {
		// Registers the activity in the global activities list, which lets other code close the
		// whole flow together.
		IApplication.activities.add(HCHKVerCodeActivity.this);
		// The toast and explanation text appear only when a phone number was passed in; either
		// way, a code request is sent at once.
		if (!StringUtil.isNullOrEmpty(mobileNo)) {
			ToastAlone.showToast(mActivity, getResources().getString(R.string.string_sendmsg_success) + BocCommonMethod.getFormatMobileNo(mobileNo), 1);
			textView_ver_code_explain.setText(String.format(getResources().getString(R.string.string_ver_code_explain), BocCommonMethod.getFormatMobileNo(mobileNo)));
		}
		getMsg();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.button_get_ver_code:
			getMsg(); // 获取短信验证码
			break;
		case R.id.button_confirm:
			// Both inputs are trimmed before checking, so " 123456 " counts as six characters.
			chkcode = editText_vercode.getText().toString().trim();
			etokenval = editText_input_dynamic_pwd.getText().toString().trim();
			// reqBean is built from remittanceReqBean before validation runs, so it exists even
			// when one of the checks below fails.
			if(remittanceReqBean != null){
				initInternation();
			}

			// Checks run in a fixed order and stop at the first failure: an empty SMS code, an SMS
			// code whose length is not 6, an empty e-token, then an e-token whose length is not 6.
			// For example, "12345" gives the second message.
			if (StringUtil.isNullOrEmpty(chkcode)) {
				showLongText(getResources().getString(R.string.string_guashi_very_code_alert));
			} else if (6 != chkcode.length()) {
				showLongText(getResources().getString(R.string.string_gouhuihuankuan_vercode));
			} else if (StringUtil.isNullOrEmpty(etokenval)) {
				showLongText(getResources().getString(R.string.etoken_code_alert1));
			} else if (etokenval.length() != 6) {
				showLongText(getResources().getString(R.string.etoken_code_alert2));
			} else {
				// Both inputs passed, so validation starts by requesting a server random value;
				// the response goes to getRandomResponseHandler.
				getMsgRandom();
			}
			break;
		}

	}

	/** 异步验证短信验证码 */
	final void Sendchit() {
		// Cancels any earlier validation task first, so two validations for the same input do not
		// run side by side.
		if (messvalidateAsyncTask != null) {
			messvalidateAsyncTask.cancel(true);
		}
		messvalidateAsyncTask = new MessvalidateAsyncTask(mActivity);
		messvalidateAsyncTask.execute();
	}

	/** 获取验证码 */
	private void getMsg() {
		// The same cancel-then-restart pattern applies to sending the code: pressing "get code"
		// again replaces the pending request.
		if (paysendchitAsyncTask != null) {
			paysendchitAsyncTask.cancel(true);
		}
		paysendchitAsyncTask = new PaySendChitAsyncTask(mActivity);
		paysendchitAsyncTask.execute();
	}

	/** 密码控件随机数加密 */
	private void getMsgRandom() {
		// The request sends an empty RandomCriteria; the reply is handled by
		// HCHKRandomResponseHandler, built with RandomResponse.class.
		RandomCriteria random = new RandomCriteria();
		OAuthService service = new OAuthService();
		service.getRandomResult(mActivity, random, getRandomResponseHandler);
	}

	/** 动态口令验证 */
	private void getEtokenvalidate() {
		if (etokenvalidateAsyncTask != null) {
			etokenvalidateAsyncTask.cancel(true);
		}
		etokenvalidateAsyncTask = new EtokenValidateAsyncTask(mActivity);
		etokenvalidateAsyncTask.execute();
	}

	/**
	 * Created when the field is initialized and reused for every confirm press.
	 */
	private DranezaHttpResponseHandler<RandomResponse> getRandomResponseHandler = new HCHKRandomResponseHandler(HCHKVerCodeActivity.this, RandomResponse.class);

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops the countdown and sets scheduleTime back to 60, so a later countdown would start
		// from the full minute.
		if (timer != null) {
			timer.cancel();
			timer = null;
			scheduleTime = 60;
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	/** 获取验证码倒计时 */
	private void countDownSchedule() {
		// No initial delay and a 1000 ms period, so HCHKVerCodeTimerTask runs at once and then
		// about every second until the timer is cancelled.
		timer = new Timer();
		timer.schedule(new HCHKVerCodeTimerTask(this), 0L, 1000L);
	}

	// 保险线程
	private void getInsuranceAddData() {
		// The loading dialog is shown here by hand, and showInsuranceResult dismisses it.
		LoadingDialog.progressShow(mActivity);
		if (insuranceAddAsyncTask != null) {
			insuranceAddAsyncTask.cancel(true);
		}
		insuranceAddAsyncTask = new InsuranceAddAsyncTask(mActivity, true, false);
		insuranceAddAsyncTask.execute();
	}

	// 国付汇接口
	private void Internationalnetpostmoney() {
		if(postMoneyAsyncTask!=null){
			postMoneyAsyncTask.cancel(true);
		}
		// The posting task builds reqBean again itself, so it does not need onClick to have built
		// it first.
		postMoneyAsyncTask = new InternationalnetpostmoneyAsyncTask(mActivity);
		postMoneyAsyncTask.execute();
	}

	private void startHchkSuccessActivity() {
		// Forwards the remittance details to the success screen; reqBean must be non-null here
		// because remitZipCode is read from it.
		Intent intent = new Intent(mActivity, HCHKSuccessActivity.class);
		intent.putExtra("hkInfobundleBean", hkInfobundleBean);
		// hkamt and ttCode were set from the posting result just before ApplyAsyncTask was
		// started.
		intent.putExtra("hkamt", hkamt);// 访问接口得到的汇款金额
		intent.putExtra("templateAddBean", getIntent().getSerializableExtra("templateAddBean"));
		intent.putExtra("modno", getIntent().getStringExtra("modno"));
		intent.putExtra("ttCode", ttCode);
		intent.putExtra("remitZipCode", reqBean.remitZipCode);
		intent.putExtra("originalTemplateBean", getIntent().getSerializableExtra("originalTemplateBean"));
		startActivity(intent);
		// Finishes this screen so that going back does not return to a used code.
		mActivity.finish();
		overridePendingTransition(R.anim.zoom_out_enter, R.anim.zoom_out_exit);
	}

	/** 清空验证码和动态口令 */
	private void cleanCodeAndPWD() {
		// Clears both inputs after any failure, so the user must enter a fresh code and a fresh
		// dynamic password.
		editText_vercode.clearText(); // 验证码
		editText_input_dynamic_pwd.setText(""); // 动态口令
	}

	/** 初始化预约申请参数 */
	private ApplyBean initData() {
		// Builds the ApplyForBook request mostly from reqBean, so initInternation must have run
		// first; user identity fields fall back to "" when IApplication.userInfoBean is null.
		ApplyBean applyBean = new ApplyBean();
		applyBean.idNo = IApplication.userInfoBean == null ? "" : IApplication.userInfoBean.idno;
		applyBean.userid = IApplication.userid;
		applyBean.userId = IApplication.userid;
		applyBean.idType = IApplication.userInfoBean == null ? "" : IApplication.userInfoBean.idtype;
		applyBean.idNumberType = applyBean.idType;
		applyBean.idNumber = applyBean.idNo;
		applyBean.cusCallNo = mobileNo;
		applyBean.cashType = reqBean.cashType;
		applyBean.accrem = reqBean.lmtamt;
		applyBean.hkCurrency = reqBean.remitCur;
		applyBean.hkAmt = reqBean.remitAmount;
		applyBean.cusType = "01";
		applyBean.xhAmt = reqBean.remitAmount;
		applyBean.country = reqBean.payeeRegion;
		applyBean.hkType = "S";
		applyBean.hkName = reqBean.remitNameEn;
		// Joins the address and postcode with no space after the label; for example, address "1
		// High St" and zip "SW1" give "1 High St POSTCODESW1".
		applyBean.hkAdd = reqBean.remitAddr + " " + "POSTCODE" + reqBean.remitZipCode;
		// Marks the user as Chinese ("1") when idType is one of 01, 02, 04, 05 or 06; for example,
		// "02" gives "1" and "03" gives "0".
		applyBean.ofChina = "01".equals(applyBean.idType) || "02".equals(applyBean.idType) || "04".equals(applyBean.idType) || "05".equals(applyBean.idType)
				|| "06".equals(applyBean.idType) ? "1" : "0"; // 是否为中国公民
		applyBean.skBankdlAcc = "AUS".equals(applyBean.country) ? reqBean.dueBankName : null;
		applyBean.skBankbic = reqBean.swiftCode;
		applyBean.skBankName = reqBean.dueBankName;
		applyBean.skNation = CountryModel.getCountryNameByCode3(reqBean.payeeNation);
		applyBean.skNationName = CountryModel.getCode4CountryName(applyBean.skNation);
		applyBean.skBankAdd = reqBean.dueBankAddr;
		applyBean.skAccNo = reqBean.payeeAccount;
		applyBean.skName = reqBean.payeeNameEn;
		applyBean.skAdd = reqBean.payeeAddr;
		applyBean.hkfy = reqBean.payeeMsg;
		applyBean.cusName = IApplication.userInfoBean == null ? "" : IApplication.userInfoBean.cusname;
		applyBean.organNo = "00000";
		applyBean.function = "1";
		applyBean.skBankqsCode = reqBean.dueBankLine;
		applyBean.skBankdlAcc = reqBean.dueBankLine;
		// Account type "B" for payee region EUR or GBR, otherwise "A"; for example, "USA" gives
		// "A".
		applyBean.skAccType = "EUR".equals(reqBean.payeeRegion) || "GBR".equals(reqBean.payeeRegion) ? "B" : "A";
		applyBean.tranCode1 = reqBean.remitUseType;
		applyBean.tranfy1 = reqBean.remitUse;
		applyBean.ifSaveMude = "0";
		applyBean.ifCoverMude = "0";
		// Uses the ttCode stored from the posting result, so this method must run after
		// InternationalnetpostmoneyAsyncTask has finished.
		applyBean.ttCode = ttCode;
		applyBean.ftanTrace = "125855888888";
		applyBean.channel = "11";
		applyBean.ifzdOrang = "0";
		applyBean.reqStatus = "02";
		applyBean.feeType = "SHA";
		applyBean.skNation = reqBean.payeeNation;
		applyBean.payType = "4";
		applyBean.hxIdNo = "";
		applyBean.hxIdType = "";
		return applyBean;
	}

	/** 异步-国付汇-ApplyForBook模板保存 */
	private class ApplyAsyncTask extends BOCAsyncTask {

		public ApplyAsyncTask(Activity activity) {
			super(activity, true, true);

		}

		@Override
		protected Object doInBackground(Object... params) {
			// initData runs on the background thread and reads fields that the earlier
			// onPostExecute set on the UI thread.
			ApplyBean applyBean = initData();
			ApplyReturnBean resultData = null;
			try {
				// A non-empty return message from applyForBook is stored in the task's exception
				// field.
				resultData = netLib.applyForBook(applyBean);
				if (resultData != null && !StringUtil.isNullOrEmpty(resultData.getRtnmsg())) {
					exception = resultData.getRtnmsg();
				}
			} catch (HttpRequestException e) {
				e.printStackTrace();
			}
			return resultData;
		}

		@Override
		protected void onPostExecute(Object result) {
			super.onPostExecute(result);
			// Opens the success screen only when the shared exceptions text is empty, which the
			// posting task reset at its start.
			if(!StringUtil.isEmpty(exceptions)){
				showLongText(exceptions);
			}else{
				startHchkSuccessActivity();
			}
		}

	}

	/** 异步-保险投保 */
	private class InsuranceAddAsyncTask extends BOCAsyncTask {

		public InsuranceAddAsyncTask(Activity activity, boolean isShowWaitDialog, boolean isShowDismiss) {
			// The third argument to super is fixed to false, whatever isShowDismiss is.
			super(activity, isShowWaitDialog, false);
		}

		@Override
		protected Object doInBackground(Object... params) {
			return requestInsuranceAdd(params);
		}

		@Override
		protected void onPostExecute(Object result) {
			CBInquiryAddBean bean = (CBInquiryAddBean) result;
			showInsuranceResult(bean);
		}

		// 请求
		protected CBInquiryAddBean requestInsuranceAdd(Object... params) {
			CBInquiryAddBean insuranceAddResult = null;
			try {
				// A null insuranceAddResult makes getRtnmsg throw; the catch then stores the
				// generic network message instead.
				insuranceAddResult = netLib.insuranceAdd(insuranceAddBean);
				if (!StringUtil.isNullOrEmpty(insuranceAddResult.getRtnmsg())) {
					super.exception = insuranceAddResult.getRtnmsg();
				}
			} catch (Exception e) {
				super.exception = getResources().getString(R.string.net_exception);
				e.printStackTrace();
			}
			return insuranceAddResult;

		}

		// 结果处理
		protected void showInsuranceResult(CBInquiryAddBean insuranceAddResult) {
			LoadingDialog.progressDismiss();
			// Any non-null exception, including an empty return message, takes the error path
			// instead of the success path.
			if (super.exception != null) {
				showShortText(exception);
			} else {
				Intent intent = new Intent(mActivity, CBInsureSuccessActivity.class);
				intent.putExtra("product", tb_productname);
				// Transaction details come from the server result, while premium and dates come
				// from the request bean; the premium is formatted to 2 decimals.
				intent.putExtra("tradeDate", insuranceAddResult.getTranDate());
				intent.putExtra("traceNo", insuranceAddResult.getFrontTraceNo());
				intent.putExtra("policyNo", insuranceAddResult.getPolicyNo());
				intent.putExtra("riskPrem", BocCommonMethod.showFormatMoney(insuranceAddBean.riskPrem,2));
				intent.putExtra("startDate", insuranceAddBean.startDate);
				intent.putExtra("endDate", insuranceAddBean.endDate);
				// Request code 10134 is used, but finish() follows at once, so this activity is
				// not there to receive the result.
				startActivityForResult(intent, 10134);
				mActivity.finish();

			}
		}
	}

	/** 获取验证码 */
	private class PaySendChitAsyncTask extends BOCAsyncTask {

		public PaySendChitAsyncTask(Activity activity) {
			super(activity, true, true);

		}

		@Override
		protected Object doInBackground(Object... params) {
			return querySendCode(params);
		}

		@Override
		protected void onPostExecute(Object result) {
			SendCodeResultBean bean = (SendCodeResultBean) result;
			handleSendCodeResult(bean);
		}

		protected SendCodeResultBean querySendCode(Object... params) {
			SendCodeResultBean resultData = null;
			try {
				// No request is sent when lmtamt is empty; the null result then shows the "send
				// failed" toast.
				if(!StringUtil.isNullOrEmpty(lmtamt)){
					resultData = netLib.sendCodeQuery(lmtamt);
				}
			} catch (Exception e) {
				super.exception = getResources().getString(R.string.net_exception);
				e.printStackTrace();
			}
			return resultData;
		}

		protected void handleSendCodeResult(SendCodeResultBean resultData) {
			// Calls the base onPostExecute itself, since the override above does not call super.
			super.onPostExecute(resultData);
			if (!StringUtil.isNullOrEmpty(exception)) {
				showLongText(exception);
			} else {
				// Counts as a success only when the result is non-null and both msgcde and rtnmsg
				// are empty; otherwise a short failure toast appears and no countdown starts.
				if (resultData == null || !StringUtil.isNullOrEmpty(resultData.getMsgcde()) || !StringUtil.isNullOrEmpty(resultData.getRtnmsg())) {
					showShortText(R.string.string_gs_ver_code_fail);
				} else {
					ToastAlone.showToast(mActivity, getResources().getString(R.string.string_sendmsg_success) + BocCommonMethod.getFormatMobileNo(mobileNo), 1);
					countDownSchedule();
				}
			}
		}
	}

	/** 异步验证短信 */
	public class MessvalidateAsyncTask extends BOCAsyncTask<String, String, ValidateCodeResultBean> {

		public MessvalidateAsyncTask(Activity activity1) {
			super(activity1, true, true);

		}

		@Override
		protected ValidateCodeResultBean doInBackground(String... params) {

			ValidateCodeResultBean resultData = null;
				try {
					ValidateCodeReq req = new ValidateCodeReq();
					req.setLmtamt(lmtamt);
					req.setValidCode(enCode);
					req.setRcEncypt(rcEncypt);
					req.setRs(rs);
					resultData = netLib.validateCodetQuery(req);
					// A null result from validateCodetQuery throws here, and the catch records the
					// generic network message.
					if (!StringUtil.isNullOrEmpty(resultData.getRtnmsg())) {
						super.exception = resultData.getRtnmsg();
					}
				} catch (Exception e) {
					super.exception = getResources().getString(R.string.net_exception);
					e.printStackTrace();
				}
			return resultData;
		}

		@Override
		protected void onPostExecute(ValidateCodeResultBean resultData) {
			if (!StringUtil.isNullOrEmpty(exception)) {
				showLongText(exception);
				dismissDialog();
				cleanCodeAndPWD();
			} else {
				// Result "0" means the SMS code passed and starts the e-token check; dismissDialog
				// is called only on the failure paths.
				if ("0".equals(resultData.result)) {
					getEtokenvalidate();
				} else {
					showLongText(resultData.getRtnmsg());
					dismissDialog();
					cleanCodeAndPWD();
				}
			}
		}

	}

	/** 国付汇出账 */
	public class InternationalnetpostmoneyAsyncTask extends BOCAsyncTask<String, String, InternationalNetPostMoneyResultBean> {

		public InternationalnetpostmoneyAsyncTask(Activity activity1) {
			super(activity1, true, false);

		}

		@Override
		protected InternationalNetPostMoneyResultBean doInBackground(String... params) {

			InternationalNetPostMoneyResultBean resultData = null;
			// Resetting exceptions at the start keeps an old message from blocking this attempt or
			// the ApplyAsyncTask that follows.
			exceptions = "";
			try {
				// Without remittanceReqBean no request is made, and the null result takes the last
				// branch in onPostExecute.
				if (remittanceReqBean != null) {
					initInternation();
					resultData = netLib.internationalNetpostMoney(reqBean);
				} else {
					resultData = null;
				}
				if (resultData != null && !StringUtil.isNullOrEmpty(resultData.getRtnmsg())) {
					exceptions = resultData.getRtnmsg();
				}
			} catch (Exception e) {
				exceptions = getResources().getString(R.string.net_exception);
				e.printStackTrace();
			}
			return resultData;
		}

		@Override
		protected void onPostExecute(InternationalNetPostMoneyResultBean result) {
			super.onPostExecute(result);
			if (!StringUtil.isNullOrEmpty(exceptions)) {
				showLongText(exceptions);
				cleanCodeAndPWD();
			} else if (result != null) {
				// Stores amount and transaction number before ApplyAsyncTask starts, because
				// initData and startHchkSuccessActivity read them.
				hkamt = result.hkamt;
				ttCode = result.srvno;
				new ApplyAsyncTask(mActivity).execute();

			} else {
				showLongText(exceptions);
				cleanCodeAndPWD();
			}
		}
	}

	/** 国付汇参数设置 */
	private void initInternation() {
		// Starts from a new bean on each call, so values from an earlier attempt never carry over;
		// remittanceReqBean must be non-null.
		reqBean = new InternationalNetPostMoneyReqBean();
		reqBean.userid = remittanceReqBean.userid;
		reqBean.lmtamt = remittanceReqBean.accrem;
		reqBean.remitNameEn = remittanceReqBean.hkname;
		reqBean.remitAddr = remittanceReqBean.hkadd;
		// Without hkInfobundleBean, the contact, bank-line, purpose, payee and discount fields
		// stay unset.
		if (hkInfobundleBean != null) {
			reqBean.remitContact = hkInfobundleBean.remitContact;
			reqBean.remitZipCode = hkInfobundleBean.remitZipCode;
			reqBean.dueBankLine = hkInfobundleBean.dueBankLine;
			reqBean.dueBankAddr = hkInfobundleBean.dueBankAddr;
			reqBean.remitUse = hkInfobundleBean.remitUse;
			reqBean.remitUseType = hkInfobundleBean.remitUseType;
			reqBean.payeeNation = hkInfobundleBean.payeeNation;
			reqBean.payeeContact = hkInfobundleBean.payeeContact;
			reqBean.payeeMsg = hkInfobundleBean.payeeMsg;
			reqBean.discountRate = hkInfobundleBean.rateName;
			String ratecode = hkInfobundleBean.rateCode;
			// Discount code rule: rateName "100%" sends an empty code, "0%" sends the fixed code
			// "K0000000", and any other name sends hkInfobundleBean.rateCode as given.
			if ("100%".equals(hkInfobundleBean.rateName)) {
				ratecode = "";
			} else if ("0%".equals(hkInfobundleBean.rateName)) {
				ratecode = "K0000000";
			}
			reqBean.discountCode = ratecode;
		}
		reqBean.remitCur = remittanceReqBean.hkpurp;
		reqBean.remitAmount = remittanceReqBean.hkamt;
		reqBean.payeeRegion = remittanceReqBean.nation;
		reqBean.cashType = remittanceReqBean.chflg;
		reqBean.swiftCode = remittanceReqBean.bic;
		reqBean.dueBankName = remittanceReqBean.bankname;
		reqBean.payeeAccount = remittanceReqBean.sknumber;
		reqBean.payeeNameEn = remittanceReqBean.skname;
		reqBean.payeeAddr = remittanceReqBean.skadd;
		reqBean.expenseCur = remittanceReqBean.fkpur;
		reqBean.subtype = remittanceReqBean.subtype;
		// Transaction and account numbers are sent as empty strings.
		reqBean.stranno = "";
		reqBean.accNo = "";
	}

	/** 动态口令验证 */
	private class EtokenValidateAsyncTask extends BOCAsyncTask {

		public EtokenValidateAsyncTask(Activity activity) {
			super(activity, true, false);

		}

		@Override
		protected Object doInBackground(Object... params) {
			return requestEtokenValidate(params);
		}

		@Override
		protected void onPostExecute(Object result) {
			ResultOnlyResponse bean = (ResultOnlyResponse) result;
			handleEtokenResult(bean);
		}

		protected ResultOnlyResponse requestEtokenValidate(Object... params) {
			ResultOnlyResponse result2 = null;
			try {
				// Sends the trimmed dynamic password from onClick to netLib.paysendchit.
				result2 = netLib.paysendchit(etokenval);
				if (!StringUtil.isNullOrEmpty(result2.getRtnmsg())) {
					super.exception = result2.getRtnmsg();
				}
			} catch (Exception e) {
				super.exception = getResources().getString(R.string.net_exception);
				e.printStackTrace();
			}
			return result2;
		}

		protected void handleEtokenResult(ResultOnlyResponse result2) {
			if (!StringUtil.isNullOrEmpty(exception)) {
				showLongText(exception);
				dismissDialog();
				cleanCodeAndPWD();
			} else {
				// A passed check branches on hkInfobundleBean: remittance when it is present,
				// insurance otherwise; the rejection branch shows the shared exceptions text.
				if ("0".equals(result2.getResult())) {
					if (hkInfobundleBean != null) {
						Internationalnetpostmoney();
					} else {
						getInsuranceAddData();
					}
				} else {
					showLongText(exceptions);
					cleanCodeAndPWD();
				}
			}
		}
	}

	@Override
	public void afterClickDown(SipBox sipBox) {
		// Hides the secure keyboard after each key press.
		sipBox.hideSecurityKeyBoard();
	}

	@Override
	public void beforeKeyboardShow(SipBox sipBox, int keyboardHeight) {
		int[] locInScreen = new int[2];
		sipBox.getLocationOnScreen(locInScreen);
		int contentY = locInScreen[1];
		// Space below the field: window height minus the field's screen top minus its height; for
		// example, 1920 − 1500 − 100 = 320 pixels.
		int distance = getWindowHeight() - contentY - sipBox.getHeight();
	}

	@Override
	public void afterKeyboardHidden(SipBox sipBox, int keyboardHeight) {
	}

	/**
	 * Returns the default display height in pixels from Display.getHeight.
	 */
	private int getWindowHeight() {
		DisplayMetrics displaymetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		return getWindowManager().getDefaultDisplay().getHeight();
	}
}
