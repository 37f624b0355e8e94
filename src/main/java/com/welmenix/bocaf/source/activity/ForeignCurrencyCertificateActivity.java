/*
 * Collects a foreign-currency carrying certificate application and submits it to the server. On
 * start, setData builds a one-month lookup request and runs UserLastMonthAsyncTask. If the server
 * answers "1", a ConfigDialog asks whether to view past records; otherwise UserInfoAsyncTask
 * prefills the name, phone and passport number. Destination country and currency are picked in
 * other screens and come back through onActivityResult, which sets national, billCode and
 * curclickPos. The next button runs verification, which fills reqbean, and then shows a confirm
 * popup; its confirm button starts SetpermitgoOutAsyncTask, which opens the success page when an
 * apply number comes back.
 */
package com.welmenix.bocaf.source.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.app.BaseActivity;
import com.welmenix.bocaf.source.app.IApplication;
import com.welmenix.bocaf.source.bean.CountryBean;
import com.welmenix.bocaf.source.bean.ResultOnlyResponse;
import com.welmenix.bocaf.source.bean.SetPermitgOutResultBean;
import com.welmenix.bocaf.source.bean.UserAdditionalInfoBean;
import com.welmenix.bocaf.source.bean.req.ForeignLastMonthBean;
import com.welmenix.bocaf.source.bean.req.SetPermitgOutBean;
import com.welmenix.bocaf.source.net.BOCAsyncTask;
import com.welmenix.bocaf.source.utils.BocCommonMethod;
import com.welmenix.bocaf.source.utils.ConvertLetterTextWatcher;
import com.welmenix.bocaf.source.utils.Logger;
import com.welmenix.bocaf.source.utils.MoneyKindTextWatcher;
import com.welmenix.bocaf.source.utils.StringUtil;
import com.welmenix.bocaf.source.view.ConfigDialog;
import com.welmenix.bocaf.source.view.ViewOnClickUtils;
import com.welmenix.bocaf.source.view.listview_a_z.CountryModel;

import java.lang.Character.UnicodeBlock;

/**
 * 外币携带证
 *
 */


@SuppressLint("ResourceAsColor")
public class ForeignCurrencyCertificateActivity extends BaseActivity implements View.OnClickListener {

	private RelativeLayout ray_country, ray_bill;// 目的国家和外币携带种类
	private EditText edt_cname, edt_uname, edt_protection, edt_money;// 持卡人姓名,英文名字,护照号码和携带金额
	private TextView text_country, text_bill, bill_until;// 目的国家和携带种类
	private MoneyKindTextWatcher moneyKindTextWatcher;// 引用选择钞汇(小数点后3位)
	private ConvertLetterTextWatcher convertLetterTextWatcher;// 字母转大写
	private TextView text_data;// 当前时间
	private EditText edt_userphone;
	/**
	 * Sent as carryCur, and stays "USD" until onActivityResult receives a currency from
	 * ForeignDraftBillCheckActivity.
	 */
	private String billCode = "USD"; // 外汇代码
	private CountryBean countryBean = new CountryBean();// 初始化大洲和国家模型
	private CountryModel sortModel = new CountryModel(); // 初始化国家模型
	private Button btn_bill;// 跳到携带币种按钮
	private Button btn_next;
	/**
	 * Expiry date for reqbean. It is set once in setData from getSystemTime(30) and read only when
	 * verification builds the request.
	 */
	private String datetran;
	/**
	 * Holds the popup from the latest valid next click; the confirm and cancel cases in onClick
	 * dismiss this instance.
	 */
	private PopupWindow popupWindow;
	private View cur_view;
	private SetpermitgoOutAsyncTask setpermitgooutAsyncTask;
	/**
	 * Built afresh by each passing verification and read on a background thread by
	 * SetpermitgoOutAsyncTask, so it must be set before setpermitgooutData runs.
	 */
	private SetPermitgOutBean reqbean;
	/**
	 * country2Code of the chosen CountryModel, sent as toAddress; it stays null until a country
	 * comes back from CountryActivity.
	 */
	private String national;
	/**
	 * Sent to the currency picker as "POS" and replaced by the "POS" it returns, so the position
	 * round-trips between screens.
	 */
	private int curclickPos = 0;// 记录外汇携带选择游标
	/**
	 * Request codes 1085 and 1086 link each picker's result to its branch in onActivityResult;
	 * FCC_INFO_CODE 1079 is only compared there.
	 */
	private int BILLREQUESTCODE = 1000 + 85;// 跳转携带外汇
	private int COUNTRYCODE = 1000 + 86;// 跳转选择国家
	private int FCC_INFO_CODE = 1079;
	/**
	 * 展示友情提醒
	 */
	private ImageView friendlyAlertImageView;

	@Override
	public void loadXml() {
		// Keeps the inflated root in cur_view because the confirm popup is shown with
		// showAtLocation anchored to it.
		cur_view = this.getLayoutInflater().inflate(
				R.layout.activity_foreign_certificate, null);
		setContentView(cur_view);
	}

	@Override
	public void getIntentData(Bundle data) {
	}

	@Override
	public void init() {
		ray_country = (RelativeLayout) findViewById(R.id.ray_fcca_country);// 目的国家
		ray_bill = (RelativeLayout) findViewById(R.id.ray_fcca_bill);// 外汇携带种类

		edt_cname = (EditText) findViewById(R.id.edt_fcca_cname);// 持卡人
		edt_uname = (EditText) findViewById(R.id.edt_fcca_uname);// 英文名字
		convertLetterTextWatcher = new ConvertLetterTextWatcher(edt_uname);
		edt_uname.requestFocus();
		edt_uname.addTextChangedListener(convertLetterTextWatcher);
		edt_protection = (EditText) findViewById(R.id.edt_fcca_protection);// 护照
		// The field is reassigned, so after init it refers only to the passport watcher; the name
		// watcher stays attached to edt_uname through its listener.
		convertLetterTextWatcher = new ConvertLetterTextWatcher(edt_protection);
		edt_protection.addTextChangedListener(convertLetterTextWatcher);
		edt_money = (EditText) findViewById(R.id.edt_fcca_money);// 携带金额
		edt_money.setLongClickable(false);// 禁止长按操作
		moneyKindTextWatcher = new MoneyKindTextWatcher(mActivity, 5, edt_money);
		// The watcher is kept in a field so onActivityResult can give it the chosen currency name
		// through setMoneyKindName.
		edt_money.addTextChangedListener(moneyKindTextWatcher);// 携带小数点后三位
		
		text_country = (TextView) findViewById(R.id.tv_fcca_country);// 目的国家
		text_bill = (TextView) findViewById(R.id.tv_fcca_bill);// 携带货币种类
		bill_until = (TextView) findViewById(R.id.tv_fcca_money_until);// 携带货币种类
		text_bill.setTextColor(getResources().getColor(R.color.black));
		text_data = (TextView) findViewById(R.id.text_fcca_data);
		edt_userphone = (EditText) findViewById(R.id.text_fcca_userphone);// 手机号码
		btn_bill = (Button) findViewById(R.id.btn_fcca_bill);// 携带币种按钮
		btn_next = (Button) findViewById(R.id.button_fcca_next);// 下一步按钮
		
		friendlyAlertImageView=(ImageView)findViewById(R.id.foreign_certificate_friendly_alert_imageview);//友情提醒Imageview
			
	}

	@Override
	public void setListener() {
		ray_country.setOnClickListener(this);
		ray_bill.setOnClickListener(this);
		btn_bill.setOnClickListener(this);
		btn_next.setOnClickListener(this);
		friendlyAlertImageView.setOnClickListener(this);
	}

	@Override
	public void setData() {
		// The lookup window runs from getSystemTime(-30) to getSystemTime(0) for the current user.
		// The bean must be filled before getUserLastMonthInfo, because the task reads
		// foreignLastMonthBean in the background.
		userid = IApplication.userid;
		foreignLastMonthBean=new ForeignLastMonthBean();
		text_data.setText(BocCommonMethod.getSystemTime());// 当前时间
		foreignLastMonthBean.setUserid(userid);
		datetran = BocCommonMethod.getSystemTime(30);
		foreignLastMonthBean.setStartTimestamp(BocCommonMethod.getSystemTime(-30));
		foreignLastMonthBean.setEndTimestamp(BocCommonMethod.getSystemTime(0));
		getUserLastMonthInfo();
	}

	@Override
	protected void onResume() {
		super.onResume();
		BocCommonMethod.setAlertButtonAnimation(friendlyAlertImageView);
	}
	@Override
	public void onClick(View v) {
		Intent intent;
		// Handles views of the activity and of the confirm popup alike, because makeConfirmWindow
		// registers this activity as the listener for the popup buttons.
		switch (v.getId()) {
		case R.id.foreign_certificate_friendly_alert_imageview:
			/**
			 * 导航到友情提醒页面
			 */
			startFriendlyAlertActivity();

			break;
		case R.id.ray_fcca_country:// 目的地国家
			intent = new Intent(mActivity, CountryActivity.class);
			// The result is handled only when it comes back with COUNTRYCODE and
			// CountryActivity.COUNTRY_RESULT_CODE.
			startActivityForResult(intent, COUNTRYCODE);
			overridePendingTransition(R.anim.home_loc_enter, 0);
			break;
		case R.id.ray_fcca_bill:// 钞汇
		case R.id.btn_fcca_bill:
			intent = new Intent(mActivity, ForeignDraftBillCheckActivity.class);
			intent.putExtra("POS", curclickPos);
			startActivityForResult(intent, BILLREQUESTCODE);
			break;
		case R.id.button_fcca_next:// 下一步
			// The double-click guard stops two confirm popups from stacking after quick taps.
			if (!ViewOnClickUtils.isFastDoubleClick()) {
				if (verification()) {// 申请确认函
					popupWindow = makeConfirmWindow();
					popupWindow.showAtLocation(cur_view, Gravity.CENTER, 0, 0);
				}
			}
			break;
		case R.id.tv_forgin_confirm:// 弹框中按钮就为确认申请
			// Dismissing first also fires ForeignCurrencyCertificateDismissListener before the
			// submit task starts.
			popupWindow.dismiss();
			setpermitgooutData();// 申请服务
			break;
		case R.id.tv_forgin_reset:// 取消按钮
			popupWindow.dismiss();
			break;
		default:
			break;
		}
	}

	/**
	 * 导航到友情提醒页面
	 */
	private void startFriendlyAlertActivity() {
		Intent intent = new Intent(ForeignCurrencyCertificateActivity.this, FriendlyAlertActivity.class);
		intent.putExtra("tag", 18);
		startActivity(intent);
		ForeignCurrencyCertificateActivity.this.overridePendingTransition(R.anim.zoom_out_enter, R.anim.zoom_out_exit);

	}

	// 填写数据的验证
	@SuppressLint("ShowToast")
	private boolean verification() {
		// Checks run in a fixed order, and the first failure sets msg and ends the chain. For
		// example, an empty country yields string_fcca_country and no later field is checked. Only
		// when msg stays null is reqbean built and true returned. Any exception is printed and
		// leaves the result false without a message.
		boolean flag = false;
		String msg = null;
		try {
			String text_country1 = text_country.getText().toString().trim();// 目的国家
			String edt_cname1 = edt_cname.getText().toString().trim();// 中文名字(持卡人姓名)
			String edt_uname1 = edt_uname.getText().toString().trim();// 英文名字
			String edt_protection1 = edt_protection.getText().toString().trim();// 护照号码
			String edt_money1 = edt_money.getText().toString().trim();// 携带金额
			String text_bill1 = text_bill.getText().toString().trim();// 携带货币种类
			String edt_userphone1 = edt_userphone.getText().toString().trim();// 手机号码

			if (TextUtils.isEmpty(text_country1)) {
				msg = getResources().getString(R.string.string_fcca_country);
			} else if (TextUtils.isEmpty(edt_cname1)) {
				msg = getResources().getString(R.string.string_hint_china_name);
			}else if(!BocCommonMethod.regexAddress(edt_cname1, 80)){
				msg = getResources().getString(R.string.string_hint_china_name);
			}else if (TextUtils.isEmpty(edt_uname1)) {
				msg = getResources().getString(R.string.string_hint_usa_name);
			}
			else if (!usernameRegex(edt_uname1)) {
				msg = getResources().getString(R.string.string_hint_usa_name);
				
			}else
				
				if (TextUtils.isEmpty(edt_protection1)) {
				msg = "请输入护照号码";
			} else if (!BocCommonMethod.protectionRegex(edt_protection1)) {
				msg = "请输入正确的护照号码(字母和数字)";
			} else if (TextUtils.isEmpty(text_bill1)) {
				msg = "请选择携带币种";
			} else if (TextUtils.isEmpty(edt_money1)) {// 金额为空
				msg = getResources().getString(R.string.string_hint_fcca_noney);
			} else if (!TextUtils.isEmpty(edt_money1)&&Double.valueOf(edt_money1
							.replace(",", "")) <= 0) {// 金额为0
				msg = "携带金额不能为0";
			}

			else if (TextUtils.isEmpty(edt_userphone1)) {
				msg = getResources().getString(R.string.string_hint_fcca_phone);
			}else if(!BocCommonMethod.isMobilePhone(edt_userphone1)){
				msg = "请输入正确的手机号码";
			}
               // A set msg means a check failed: it is shown as a long toast and flag stays false.
               if(!TextUtils.isEmpty(msg)&&msg!=null){
            	   showLongText(msg);
               }else{
            	   reqbean = new SetPermitgOutBean();
       			// "03" is the same id type that UserInfoAsyncTask treats as a passport when
       			// prefilling.
       			reqbean.idType = "03";// 证件类型
       			reqbean.userName = edt_cname1;// 中文姓名
       			reqbean.phoneNo = edt_userphone1;// 手机号码
       			reqbean.userNameEn = edt_uname1;// 英文姓名
       			reqbean.toAddress = national;// 前往地区国家代码
       			reqbean.passportNo = edt_protection1;// 护照号码
       			reqbean.nationCode = "CN";// 国籍代码 中国
       			reqbean.carryCur = billCode;// 外汇携带币种
       			reqbean.carryAmount = BocCommonMethod.formatMoeny(edt_money1,true,3);// 携带金额
       			reqbean.expiryDate = datetran;// 结束日期
       			flag = true;
               }
			

		} catch (Exception e) {
			e.printStackTrace();
		}
		return flag;
	}

	// 申请确认的pop提示框
	private PopupWindow makeConfirmWindow() {
		// Builds a new window on every call from the current field text. It is full-screen and
		// focusable, and setOutsideTouchable(false) keeps outside touches from closing it, so its
		// two buttons are the way out.
		View view = getLayoutInflater().inflate(
				R.layout.activity_foreign_config, null);
		PopupWindow pw = new PopupWindow(view, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, true);
		
		TextView button_confirm = (TextView) view
				.findViewById(R.id.tv_forgin_confirm);// 确认按钮
		TextView button_cance = (TextView) view
				.findViewById(R.id.tv_forgin_reset);// 取消按钮
		TextView username = (TextView) view// 中文名字
				.findViewById(R.id.tv_forgin_config_username);
		TextView uname = (TextView) view// 英文名字
				.findViewById(R.id.tv_forgin_config_uname);
		TextView national = (TextView) view// 国籍
				.findViewById(R.id.tv_forgin_config_national);
		TextView protection = (TextView) view// 护照号码
				.findViewById(R.id.tv_config_protection_number);
		TextView country = (TextView) view// 目的国家
				.findViewById(R.id.tv_forgin_config_country);
		TextView bill = (TextView) view// 携带种类
				.findViewById(R.id.tv_forgin_config_bill);
		TextView money = (TextView) view// 携带金额
				.findViewById(R.id.tv_forgin_config_money);
		TextView data = (TextView) view// 日期
				.findViewById(R.id.tv_forgin_config_data);
		// 将确认框中的信息进行展示
		username.setText(edt_cname.getText().toString());
		uname.setText(edt_uname.getText().toString());
		// Nationality is fixed to China, matching nationCode "CN" in reqbean.
		national.setText("中国");
		protection.setText(edt_protection.getText().toString());
		country.setText(text_country.getText().toString());
		bill.setText(text_bill.getText().toString());
		money.setText(edt_money.getText().toString());
		data.setText(text_data.getText().toString());
		
		pw.setContentView(view);
		pw.setWidth(LayoutParams.MATCH_PARENT);
		pw.setHeight(LayoutParams.MATCH_PARENT);
		pw.setTouchable(true);
		pw.setOutsideTouchable(false);
		button_confirm.setOnClickListener(this);
		button_cance.setOnClickListener(this);
		pw.setOnDismissListener(new ForeignCurrencyCertificateDismissListener(this));

		return pw;
	}
	/************获取用户最近一个月内是否有预约同样的业务**************/
	private UserLastMonthAsyncTask uerLastMonthAsyncTask;
	ForeignLastMonthBean foreignLastMonthBean;
	
	private void getUserLastMonthInfo(){
		// Cancels any earlier lookup so only the newest task can deliver a result.
		if(uerLastMonthAsyncTask!=null){
			uerLastMonthAsyncTask.cancel(true);
		}
		uerLastMonthAsyncTask=new UserLastMonthAsyncTask(mActivity,true,true);
		uerLastMonthAsyncTask.execute();
	}
	
	
	/************获取用户基本信息**************/
	private UserInfoAsyncTask userInfoAsyncTask;

	/**
	 * isVisible is passed to BOCAsyncTask as its dialogCancel argument; enableDialog is always
	 * true here.
	 */
	final void getUserInfo(boolean isVisible) {

		if (userInfoAsyncTask != null) {
			userInfoAsyncTask.cancel(true);
		}
		userInfoAsyncTask = new UserInfoAsyncTask(mActivity, true, isVisible);
		userInfoAsyncTask.execute();
	}

	public class UserInfoAsyncTask extends
			BOCAsyncTask<String, String, UserAdditionalInfoBean> {

		public UserInfoAsyncTask(Activity activity, boolean enableDialog,
				boolean dialogCancel) {
			super(activity, enableDialog, dialogCancel);
		}

		@Override
		protected UserAdditionalInfoBean doInBackground(String... params) {
			// A null response or a non-empty rtnmsg sets exception; rtnmsg also goes to reLogin
			// with msgcde. onPostExecute fills fields only when exception is empty.
			UserAdditionalInfoBean responseMessage = null;
			try {
				responseMessage = netLib.useradditionalinfo();
				if (responseMessage == null) {
					exception = getResources().getString(R.string.net_exception);
				} else if (!TextUtils.isEmpty(responseMessage.getRtnmsg())) {					
					exception = responseMessage.getRtnmsg();
					reLogin(responseMessage.getMsgcde(), exception,mActivity);
				}
				
			} catch (Exception e) {
				exception = getResources().getString(R.string.net_exception);
				e.printStackTrace();
			}
			return responseMessage;
		}

		@Override
		protected void onPostExecute(UserAdditionalInfoBean result) {
			super.onPostExecute(result);
			if (StringUtil.isNullOrEmpty(exception)) {
				if (result != null) {
					try {
						// 中文名字
						if (!TextUtils.isEmpty(result.getCusname())) {
							edt_cname.setText(result.getCusname());
							edt_cname.setSelected(false);
							edt_cname.setFocusable(false);
							edt_cname.setFocusableInTouchMode(false);
						} else {
							edt_cname.requestFocus();
							edt_cname.setSelected(true);
							edt_cname.setFocusable(true);
							edt_cname.setFocusableInTouchMode(true);
						}
						// 手机号码
						edt_userphone.setText(result.getMobileno());
						// 证件信息
						if (!TextUtils.isEmpty(result.getIdtype())) {
							// The id number fills the passport field only when the id type is
							// "03".
							if ("03".equals(result.getIdtype())) {
								// 护照
								edt_protection.setText(result.getIdno());
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}

		}

	}
	/**获取用户一个月内是否有交易记录**/
	public class UserLastMonthAsyncTask extends BOCAsyncTask<String, String, ResultOnlyResponse>{
		/**
		 * Outer activity reference kept on the task, which is handed to the dialog listener.
		 */
		final ForeignCurrencyCertificateActivity activity = ForeignCurrencyCertificateActivity.this;

		public UserLastMonthAsyncTask(Activity activity, boolean enableDialog,
				boolean dialogCancel) {
			super(activity, enableDialog, dialogCancel);
		}

		@Override
		protected ResultOnlyResponse doInBackground(String... params) {
			ResultOnlyResponse responseMessage = null;
			try {
				responseMessage = netLib.getLastMoneth(foreignLastMonthBean);
				if (responseMessage == null) {
					exception = getResources().getString(R.string.net_exception);
				} else if (!TextUtils.isEmpty(responseMessage.getRtnmsg())) {
					exception = responseMessage.getRtnmsg();
				}
				
			} catch (Exception e) {
				exception = getResources().getString(R.string.net_exception);
				e.printStackTrace();
			}
			return responseMessage;
		}

		@Override
		protected void onPostExecute(ResultOnlyResponse result) {
			super.onPostExecute(result);
			// An error text is shown and the user info is not loaded. Only a non-null result of
			// "1" opens the dialog; any other result goes on to getUserInfo(false).
			if (!TextUtils.isEmpty(exception)) {
				showShortText(exception);
			} else {						
				Logger.d("外币携带证查询最近一个月返回的结果为="+result.getResult());
					if (result != null&&"1".equals(result.getResult())) {
						Logger.d("代表本月中有交易记录="+result.getResult());
						configDialog = new ConfigDialog(mActivity, "您在最近一个月内已成功预约过该业务,是否查询交易记录？", "查询");
						configDialog.show();
						configDialog.setOnDialogClickListener(new ForeignCurrencyCertificateLastMonthDialogListener(this));
					}else{
						getUserInfo(false);
					}
			}
		}
		
	}
	
	ConfigDialog configDialog;
	
	private String userid;
 
	
	/** 提交用户的数据 **/
	private void setpermitgooutData() {
		// Cancels any submit still running before starting a new one with the current reqbean.
		if (setpermitgooutAsyncTask != null) {
			setpermitgooutAsyncTask.cancel(true);
		}
		setpermitgooutAsyncTask = new SetpermitgoOutAsyncTask(mActivity);
		setpermitgooutAsyncTask.execute();
	}

	public class SetpermitgoOutAsyncTask extends
			BOCAsyncTask<String, String, SetPermitgOutResultBean> {

		public SetpermitgoOutAsyncTask(Activity activity) {
			super(activity);
		}

		@Override
		protected SetPermitgOutResultBean doInBackground(String... params) {
			SetPermitgOutResultBean responseMessage = null;
			try {
				// Reads reqbean as verification left it; a later verification would replace it.
				responseMessage = netLib.setPpermitgoOut(reqbean);
				if (responseMessage == null) {
					exception = getResources().getString(R.string.net_exception);
				} else if (!TextUtils.isEmpty(responseMessage.getRtnmsg())) {
					exception = responseMessage.getRtnmsg();
					reLogin(responseMessage.getMsgcde(), exception,mActivity);
				}

			} catch (Exception e) {
				exception = getResources().getString(R.string.net_exception);
				e.printStackTrace();

			}
			return responseMessage;
		}

		@Override
		protected void onPostExecute(SetPermitgOutResultBean result) {
			super.onPostExecute(result);
			if (!StringUtil.isNullOrEmpty(exception)) {
				showShortText(exception);
			} else {
				// Success needs a non-empty apply number. The success page gets the shown currency
				// and amount text, and finish removes this form from the back stack.
				if (result != null&&!TextUtils.isEmpty(result.getApplyNumber())) {
					/** 跳到相应的成功页面 **/
					Intent intent = new Intent(mActivity, ForeignDraftSuccessActivity.class);
					intent.putExtra("type", "fcca");
					intent.putExtra("bill", text_bill.getText().toString());
					intent.putExtra("money", edt_money.getText().toString());
					intent.putExtra("applyNumber", result.getApplyNumber());
					startActivity(intent);
					mActivity.finish();
				}
			}
		}
	}
	private boolean unameRegex(String ename) {// 验证英文名字
		return false;
	}
	private static boolean validChinese(char c) { // 验证中文
		UnicodeBlock ub = UnicodeBlock.of(c);
		if (ub == UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS
				|| ub == UnicodeBlock.CJK_COMPATIBILITY_FORMS
				|| ub == UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A) {
			return true;
		}
		return false;
	}
	private boolean usernameRegex(String username){// 名字验证
		// Letters and spaces only, up to 80 characters: "ZHANG SAN" matches, "Zhang-San" does not.
		// An empty name also matches, but verification rejects it earlier.
		final String reg="[A-Za-z ]{0,80}";
		return username.matches(reg);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Currency picker result code 10102. The amount is cleared after the watcher gets the new
		// currency, so an amount typed for the old currency is not kept. Any exception, such as
		// missing extras, is printed and the old choice stays.
		if (requestCode == BILLREQUESTCODE && resultCode == 10102) {// 钞汇种类返回
			try {
				curclickPos = data.getIntExtra("POS", 0);
				countryBean = (CountryBean) data.getSerializableExtra("countryBean");
				text_bill.setText(countryBean.getBillCn());
				bill_until.setText(countryBean.getBillCn());
				billCode = countryBean.getBillEn();
				moneyKindTextWatcher.setMoneyKindName(countryBean.getBillCn());
				edt_money.setText("");
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (requestCode == COUNTRYCODE && resultCode == CountryActivity.COUNTRY_RESULT_CODE) {// 目的地国家
			try {
				// Stores the display name for the confirm popup and country2Code for
				// reqbean.toAddress.
				sortModel = (CountryModel) data.getSerializableExtra("sortModel");
				text_country.setText(sortModel.countryName);
				national = sortModel.country2Code;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}else if(resultCode == 10001){//关联账户
			Intent intent = new Intent(mActivity, AddCardActivity.class);
			startActivity(intent);
		}else if(requestCode==FCC_INFO_CODE && resultCode == 10001){
			getUserInfo(true);
		}else if(requestCode==BACKFROMQUERY){
			getUserInfo(true);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Finishes on the first back press, ignoring auto-repeats, and then still passes the key
		// to super.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			mActivity.finish();
		}

		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Request code compared in onActivityResult to reload user info.
	 */
	int BACKFROMQUERY=12;
	
	
}
