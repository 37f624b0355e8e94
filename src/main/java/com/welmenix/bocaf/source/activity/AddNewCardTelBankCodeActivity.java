/*
 * Adds a new card only after a three-step server check driven by the six-character phone-banking
 * password the user types. Tapping finish validates the input and builds a sendchit request from
 * the card number, alias and CardCusInfo passed in by the caller. If that same-customer check
 * returns result "0", CheckDebitMobileBankTask checks the card number with the password; if that
 * also returns "0", AddUserInfoTask submits the card. One loading dialog spans the whole chain and
 * is dismissed at whichever step ends it. The success dialog id 10139 is later matched in
 * onActivityResult to return ADDCARD_BANKCODE_SUCCESS to the caller.
 */
package com.welmenix.bocaf.source.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.app.BaseActivity;
import com.welmenix.bocaf.source.app.IApplication;
import com.welmenix.bocaf.source.bean.CardCusInfo;
import com.welmenix.bocaf.source.bean.ResultOnlyResponse;
import com.welmenix.bocaf.source.bean.RtnmsgOnlyResponse;
import com.welmenix.bocaf.source.bean.req.AddNewCardCriteria;
import com.welmenix.bocaf.source.bean.req.SendchitReqBean;
import com.welmenix.bocaf.source.net.BOCAsyncTask;
import com.welmenix.bocaf.source.utils.StringUtil;
import com.welmenix.bocaf.source.view.LoadingDialog;
import com.welmenix.bocaf.source.view.ViewOnClickUtils;

/**
 * Description:新增卡时输入电话银行密码验证
 * 
 */
@SuppressLint("HandlerLeak")
public class AddNewCardTelBankCodeActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * Kept so that a repeat submit cancels the pending same-customer check before a new one
	 * starts.
	 */
	private CheckIsOneUserTask checkIsOneUserAsyncTask;
	private EditText vercode_edt;
	private Button finish_btn;

	private String cardNum;
	private String cardOtherName;
	private CardCusInfo cardCusInfo;
	private String userid;
	/**
	 * Set from the trimmed input in checkTelCode and read again in the same-customer result
	 * handler, so the password outlives the first asynchronous step.
	 */
	private String telbankcode;
	/**
	 * Result code set in onActivityResult when the success dialog id 10139 comes back.
	 */
	public static int ADDCARD_BANKCODE_SUCCESS = 255;// 新增卡成功

	@Override
	public void loadXml() {
		setContentView(R.layout.activity_addcard_telbankcode);
	}

	@Override
	public void getIntentData(Bundle savedInstanceState) {
		// The intent extras "cardNumber", "cardOtherName" and "cardCusInfo" feed both the sendchit
		// request and the add-card criteria, and cardCusInfo is read without a null check.
		cardNum = getIntent().getStringExtra("cardNumber");
		cardOtherName = getIntent().getStringExtra("cardOtherName");
		cardCusInfo = (CardCusInfo) getIntent().getSerializableExtra("cardCusInfo");
	}

	@Override
	public void init() {// 初始化所有view控件
		finish_btn = (Button) findViewById(R.id.btn_finish);
		vercode_edt = (EditText) findViewById(R.id.edt_vercode);
		vercode_edt.setTextColor(getResources().getColor(android.R.color.black));
	}

	@Override
	public void setListener() {// view的各种监听，包括点击事件等
		finish_btn.setOnClickListener(this);
	}

	@Override
	public void setData() {// 给各种view填充数据，发起网络请求等
		// Copied from IApplication.userid here and used in both the sendchit request and the
		// add-card criteria.
		userid = IApplication.userid;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_finish:// 确定
			// The chain starts only when ViewOnClickUtils does not report a fast double click.
			if (!ViewOnClickUtils.isFastDoubleClick()) {
				checkTelCode();
			}

			break;
		default:
			break;
		}
	}

	/**
	 * 电话银行密码验证
	 * */
	private void checkTelCode() {
		telbankcode = vercode_edt.getText().toString().trim();
		// Only trimmed length is checked: " 123456 " trims to six characters and passes, while
		// "12345" gets the six-digit message.
		if (StringUtil.isNullOrEmpty(telbankcode)) {
			showLongText("电话银行密码不能为空");
		} else if (!StringUtil.isNullOrEmpty(telbankcode)
				&& telbankcode.length() != 6) {
			showLongText("电话银行密码为六位数字，请重新输入");
		} else {
			// Shown here and left up across all three tasks, since each task is built with
			// showLoading false.
			LoadingDialog.progressShow(mActivity);
			SendchitReqBean reqThis=new SendchitReqBean();
			reqThis.userid=userid;
			reqThis.cusname= cardCusInfo.getFirstname();
			reqThis.cardno=cardNum;
			reqThis.idtype=cardCusInfo.getPasstype();
			reqThis.idno=cardCusInfo.getPassno();
			reqThis.carothname=cardOtherName;
			reqThis.cardpurp="02";
			reqThis.checkmsg="N";
			reqThis.msgflag="PD0001";
			reqThis.cusid=cardCusInfo.getCusid();
			// The fixed values above are sent unchanged with every request.
			checkIsOneUser(reqThis);
		}
	}

	/**
	 * 调用同一客户验证接口
	 */

	private void checkIsOneUser(SendchitReqBean request) {
		// cancel(true) on the old task keeps at most one check tracked by this field.
		if (checkIsOneUserAsyncTask != null) {
			checkIsOneUserAsyncTask.cancel(true);
		}
		checkIsOneUserAsyncTask = new CheckIsOneUserTask(mActivity, false, false, request);
		checkIsOneUserAsyncTask.execute();
	}

	/**
	 * 调用手机号是否查询为本行电话银行功能的后端接口
	 */

	private CheckDebitMobileBankTask checkdebitmobilebankAsyncTask;

	private void checkdebitmobilebank(String cardNumber, String telBankCode) {
		if (checkdebitmobilebankAsyncTask != null) {
			checkdebitmobilebankAsyncTask.cancel(true);
		}
		checkdebitmobilebankAsyncTask = new CheckDebitMobileBankTask(mActivity,
				false, false, cardNumber, telBankCode);
		// doInBackground reads the card number and password from these execute arguments as
		// params[0] and params[1]; the constructor does not keep them.
		checkdebitmobilebankAsyncTask.execute(cardNumber, telBankCode);
	}

	/**
	 * 调用新增卡接口
	 */

	private AddUserInfoTask addUserInfoAsyncTask;

	private void addUserInfo(AddNewCardCriteria criteria) {
		if (addUserInfoAsyncTask != null) {
			addUserInfoAsyncTask.cancel(true);
		}
		addUserInfoAsyncTask = new AddUserInfoTask(mActivity, false, false, criteria);
		addUserInfoAsyncTask.execute();
	}

	/**
	 * 同一客户验证的异步任务
	 */

	private class CheckIsOneUserTask extends BOCAsyncTask<String, String, Object> {
		private SendchitReqBean sendchitRequest;

		public CheckIsOneUserTask(Activity activity, boolean showLoading,
								  boolean cancelable, SendchitReqBean request) {
			super(activity, showLoading, cancelable);
			sendchitRequest = request;
		}

		@Override
		protected ResultOnlyResponse doInBackground(String... params) {
			ResultOnlyResponse sendNewCardResponse = null;
			try {
				// Both a null response and any thrown exception leave the network-error text in
				// exception.
				sendNewCardResponse = netLib.sendchit(sendchitRequest);
				if (sendNewCardResponse == null) {
					exception = getResources().getString(
							R.string.net_exception); // 没有返回则为网络异常
				} else {
					// A non-empty rtnmsg counts as failure even when a response arrived, so the
					// handler shows that message and stops.
					if (!StringUtil.isNullOrEmpty(sendNewCardResponse.getRtnmsg())) {
						exception = sendNewCardResponse.getRtnmsg(); // 有返回消息则为异常
					}
				}
			} catch (Exception e) {
				exception = getResources().getString(R.string.net_exception);
				e.printStackTrace();
			}
			return sendNewCardResponse;
		}

		@Override
		protected void onPostExecute(Object result) {
			onCheckIsOneUserResult((ResultOnlyResponse) result);
		}

		protected void onCheckIsOneUserResult(ResultOnlyResponse sendNewCardResponse) {
			// The base onPostExecute runs before the result is checked.
			super.onPostExecute(sendNewCardResponse);
			if (exception != null) {
				LoadingDialog.progressDismiss();
				showLongText(exception);
			} else {
				// "0" continues the chain and keeps the loading dialog up; any other result ends
				// it with a failure toast.
				if ("0".equals(sendNewCardResponse.getResult())) {// 等于0说明验证通过
					// 同一客户验证通过后，才调用电话银行查询接口
					checkdebitmobilebank(cardNum, telbankcode);
				} else {
					LoadingDialog.progressDismiss();
					showLongText("同一客户验证失败！");
				}
			}
		}
	}

	/**
	 * 卡是否可用为电话银行的异步任务
	 */

	private class CheckDebitMobileBankTask extends BOCAsyncTask<String, String, Object> {

		public CheckDebitMobileBankTask(Activity activity, boolean showLoading,
				boolean cancelable,String cardNumber, String telBankCode) {
			super(activity, showLoading, cancelable);
		}

		@Override
		protected ResultOnlyResponse doInBackground(String... params) {
			ResultOnlyResponse sendNewCardResponse = null;
			try {
				sendNewCardResponse = netLib.checkdebitmobilebank(params[0], params[1]);
				if (sendNewCardResponse == null) {
					exception = getResources().getString(
							R.string.net_exception); // 没有返回则为网络异常
				} else {
					if (!StringUtil.isNullOrEmpty(sendNewCardResponse.getRtnmsg())) {
						exception = sendNewCardResponse.getRtnmsg(); // 有返回消息则为异常
					}
				}
			} catch (Exception e) {
				exception = getResources().getString(R.string.net_exception);
				e.printStackTrace();
			}
			return sendNewCardResponse;
		}

		@Override
		protected void onPostExecute(Object result) {
			onCheckDebitMobileBankResult((ResultOnlyResponse) result);
		}

		protected void onCheckDebitMobileBankResult(ResultOnlyResponse sendNewCardResponse) {
			super.onPostExecute(sendNewCardResponse);
			if (exception != null) {
				LoadingDialog.progressDismiss();
				// 卡是否可用为电话银行失败的弹框
				alertDialog(mActivity, false, exception, 1021);
			} else {
				// Only "0" builds the add-card criteria; the transaction type "02" and the empty
				// limit and billing-day strings are sent as set below.
				if ("0".equals(sendNewCardResponse.getResult())) {// 等于0说明是可用的电话银行账号

					// 调用新增卡接口，参数从上一个界面获取和本地获取
					AddNewCardCriteria addNewCardCriteria = new AddNewCardCriteria();
					addNewCardCriteria.setUserid(userid);
					addNewCardCriteria.setAccno(cardNum);
					addNewCardCriteria.setAcctyp(cardCusInfo.getCardtype());
					addNewCardCriteria.setAlias(cardOtherName);
					addNewCardCriteria.setTrntyp("02");
					addNewCardCriteria.setLmtamt("");// 额度可不传
					addNewCardCriteria.setEtkval("");// 帐单日可不传
					addUserInfo(addNewCardCriteria);
				} else {
					LoadingDialog.progressDismiss();
					showLongText("电话银行验密失败！");
				}

			}
		}
	}

	/**
	 * 用户新增自定义卡的异步任务
	 */
	private class AddUserInfoTask extends BOCAsyncTask<String, String, Object> {
		private AddNewCardCriteria criteria;

		public AddUserInfoTask(Activity activity, boolean showLoading,
				boolean cancelable, AddNewCardCriteria criteria) {
			super(activity, showLoading, cancelable);
			this.criteria = criteria;
		}

		@Override
		protected RtnmsgOnlyResponse doInBackground(String... params) {
			RtnmsgOnlyResponse addNewCardResponse = null;
			try {
				// Here the server's success text also arrives through rtnmsg, so exception holds
				// "交易成功" when the card is added.
				addNewCardResponse = netLib.addUserInfo(criteria);
				if (addNewCardResponse == null) {
					exception = getResources().getString(
							R.string.net_exception); // 没有返回则为网络异常
				} else {
					if (!StringUtil.isNullOrEmpty(addNewCardResponse.getRtnmsg())) {
						exception = addNewCardResponse.getRtnmsg(); // 有返回消息则为异常
					}
				}
			} catch (Exception e) {
				exception = getResources().getString(R.string.net_exception);
				e.printStackTrace();
			}
			return addNewCardResponse;
		}

		@Override
		protected void onPostExecute(Object result) {
			onAddUserInfoResult((RtnmsgOnlyResponse) result);
		}

		protected void onAddUserInfoResult(RtnmsgOnlyResponse addNewCardResponse) {
			super.onPostExecute(addNewCardResponse);
			// This is the last step, so the loading dialog is dismissed before any branch.
			LoadingDialog.progressDismiss();
			// If exception is null or empty, no dialog is shown and the screen stays open.
			if (!StringUtil.isNullOrEmpty(exception)) {
				// The exact text "交易成功" shows "新卡签约成功" with id 10139; any other message is shown
				// as is with id 1025.
				if ("交易成功".equals(exception)) {
					alertDialog(mActivity, false,"新卡签约成功", 10139);
				} else {
					alertDialog(mActivity, false, exception, 1025);
				}
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Matches 10139, the id the success dialog was opened with; only then the caller gets
		// ADDCARD_BANKCODE_SUCCESS and this screen closes.
		if (resultCode == 10139) {
			Intent result0=new Intent();
			setResult(ADDCARD_BANKCODE_SUCCESS,result0);
			mActivity.finish();
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back with repeat count 0 finishes the activity, and the key is still passed on to the
		// superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}
}
