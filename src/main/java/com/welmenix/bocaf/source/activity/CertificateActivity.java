/*
 * Collects a visa fee payment from one of the user's debit cards. setData starts a chain of
 * background tasks, each started from the previous task's onPostExecute: the e-token check, then
 * the bound-card query, then the card holder info, then the balance. These tasks write shared
 * fields such as userBean, mobileno, debitCardsList and the balance text, and the confirm button
 * reads them. On confirm the form is checked, and a filled CertificateConfirmBean plus the chosen
 * card are passed to CerfificateConfirmActivity. NRLY() and JN() swap the embassy name, receiving
 * account and fee options, and onActivityResult routes the results from the card screens and
 * alerts.
 */
package com.welmenix.bocaf.source.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.adapter.CertificateFeeAdapter;
import com.welmenix.bocaf.source.app.BaseActivity;
import com.welmenix.bocaf.source.app.IApplication;
import com.welmenix.bocaf.source.bean.AppFindUserInfoResultBean;
import com.welmenix.bocaf.source.bean.AppFindUserListBean;
import com.welmenix.bocaf.source.bean.CardCusInfo;
import com.welmenix.bocaf.source.bean.CertificateConfirmBean;
import com.welmenix.bocaf.source.bean.CertificateFeeSpinnerBean;
import com.welmenix.bocaf.source.bean.DebitMutilCurrencyItemBean;
import com.welmenix.bocaf.source.bean.DebitMutilCurrencyResultBean;
import com.welmenix.bocaf.source.bean.EtokenSearchResultBean;
import com.welmenix.bocaf.source.net.BOCAsyncTask;
import com.welmenix.bocaf.source.utils.ActivityUtils;
import com.welmenix.bocaf.source.utils.BocCommonMethod;
import com.welmenix.bocaf.source.utils.ConvertLetterTextWatcher;
import com.welmenix.bocaf.source.utils.StringUtil;
import com.welmenix.bocaf.source.view.LoadingDialog;
import com.welmenix.bocaf.source.view.ToastAlone;

import java.util.ArrayList;
import java.util.List;

public class CertificateActivity extends BaseActivity implements OnClickListener{
	/**
	 * Derived from the class's hash code at run time; used when opening ChangeCardListActivity.
	 */
	public static final int REQUEST_CODE = CertificateActivity.class.hashCode();

	private View btn_confirm;
	private TextView tv_jnsg;
	private TextView tv_nrlysg;
	private View v_line_nrly;
	private View v_line_mxg;
	private View ll_card_line;
	private EditText et_name;
	private EditText et_hzhm;
	private EditText et_jyfy;
	private TextView tv_kkzh;
	private Spinner sp_qzlx;
	private TextView tv_sgskzh;
	private TextView tv_hkbz;
	TextView tv_qzf;
	private TextView tv_kye;
	private ImageView imageView_friendly_alert;
	private ConvertLetterTextWatcher convertLetterTextWatcher;
	/**
	 * Each task field keeps the latest instance so that a new request can cancel the one still
	 * running before it starts.
	 */
	private DebitmultiblanceAsyncTask debitmultiblanceAsyncTask;
	/**
	 * Available balance, written only when the first currency entry matches curcdes[0]; it is then
	 * formatted into tv_kye.
	 */
	private String curUserSalmont;
	private CertificateConfirmBean certificateconfirmbean;
	private GSBKAsyncTask gsbkAsyncTask;
	private QueryCardCusInfoTask queryCusCardInfoAsyncTask;
	/**
	 * Phone number read by QueryCardCusInfoTask; it is copied into userBean only just before the
	 * confirm screen opens.
	 */
	private String mobileno;
	/**
	 * Holds only cards whose account number is exactly 19 characters; an empty list makes the card
	 * row open AddCardActivity instead of the card list.
	 */
	private ArrayList<AppFindUserInfoResultBean> debitCardsList;


	private CertificateFeeAdapter spinAdapter;
	ArrayList<CertificateFeeSpinnerBean> csList;
	private QueryEtokenTask queryetokenasynctask;
	
	/**
	 * Request code for the AddCardActivity opened after a 10001 result under request 101; a result
	 * of 0 on it closes this activity.
	 */
	private static final int RESULT_CODE_ADD_NEW_CARD = 4;
	private static final int ALERT_RESULT_CODE_NO_RMB = 2;
	private static final int ALERT_RESULT_CODE_NO_PHONE_NUMBER = 3;

	private String sgmc;
    private TextView tv_sxf;
    /**
     * Fee text that confirm compares with the card balance through getCompareMoney; it is empty
     * until assigned.
     */
    String str_qzf = "";
    /**
     * Visa category code sent in the confirm bean; NRLY() and JN() both reset it to "01" together
     * with spinner position 0.
     */
    String visaRank = "";
	// 获取用户互联默认选中的借记卡或默认借记卡信息
	private AppFindUserInfoResultBean userBean = null;
	private View cur_view;
	/**
	 * Registered in setData and unregistered in onDestroy, so the two calls must stay paired.
	 */
	private BroadcastReceiver receiver = new CertificateFinishReceiver(this);

	@Override
	public void loadXml() {
		cur_view = getLayoutInflater().inflate(R.layout.activity_certificate_fee,
				null);
		setContentView(cur_view);
	}

	@Override
	public void getIntentData(Bundle bundle) {

	}

	@Override
	public void init() {

		certificateconfirmbean = new CertificateConfirmBean();
		v_line_nrly = findViewById(R.id.v_line_nrly);
		v_line_mxg = findViewById(R.id.v_line_mxg);
		btn_confirm = findViewById(R.id.btn_confirm);
		tv_jnsg = (TextView) findViewById(R.id.tv_jnsg);
		tv_nrlysg = (TextView) findViewById(R.id.tv_nrlysg);
		sgmc = "尼日利亚驻华使馆";
		tv_sgskzh = (TextView) findViewById(R.id.tv_sgskzh);
		tv_kkzh = (TextView) findViewById(R.id.tv_kkzh);
		tv_hkbz = (TextView) findViewById(R.id.tv_hkbz);
		tv_qzf = (TextView) findViewById(R.id.tv_qzf);
		sp_qzlx = (Spinner) findViewById(R.id.sp_qzlx);
		tv_sxf = (TextView) findViewById(R.id.tv_sxf);
		imageView_friendly_alert = (ImageView) findViewById(R.id.imageView_friendly_alert);
		ll_card_line = findViewById(R.id.ll_card_line);
		tv_kye = (TextView) findViewById(R.id.tv_kye);
		
		et_name = (EditText) findViewById(R.id.et_name);
		
		et_hzhm = (EditText) findViewById(R.id.et_hzhm);
		et_jyfy = (EditText) findViewById(R.id.et_jyfy);
		debitCardsList = new ArrayList<AppFindUserInfoResultBean>();

		//		给编辑处获得焦点
		et_hzhm.requestFocus();
	}

	@Override
	public void setListener() {
		convertLetterTextWatcher = new ConvertLetterTextWatcher(et_hzhm);
		//大写
		et_hzhm.addTextChangedListener(convertLetterTextWatcher);
		tv_jnsg.setOnClickListener(this);
		tv_nrlysg.setOnClickListener(this);
		btn_confirm.setOnClickListener(this);
		imageView_friendly_alert.setOnClickListener(this);
		ll_card_line.setOnClickListener(this);
	}

	@Override
	public void setData() {
		// The e-token check must succeed before the card, customer-info and balance queries run,
		// because each of those is started by the task before it.
		getTokenAsyncTask();
        sp_qzlx.setOnItemSelectedListener(new CertificateItemSelectedListener(this));		//spinner选中监听事件
		// csList and spinAdapter must exist before NRLY() runs below, because NRLY() clears csList
		// and refreshes the adapter.
		csList = new ArrayList<CertificateFeeSpinnerBean>();
		CertificateFeeSpinnerBean cs = new CertificateFeeSpinnerBean("单次普通",
				"160");
		csList.add(cs);
		spinAdapter = new CertificateFeeAdapter(this, csList);		//选择签证类别
		sp_qzlx.setAdapter(spinAdapter);
		//默认尼日利亚驻华使馆
		NRLY();
		
		
		//姓名
		et_name.setText("");		

		//注册广播接收者
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.welmenix.bocaf.source.activity.CertificateSuccessActivity.BROADCAST_INTENT_ACTION");
		registerReceiver(receiver, filter);
	}
	/**
	 * Saves lmtamt into spUtile only when it is non-empty and differs from the stored value;
	 * GSBKAsyncTask uses the stored value to pick the default card.
	 */
	public static void setUserDefData(AppFindUserInfoResultBean userBean){
		if((userBean != null) && !StringUtil.isNullOrEmpty(userBean.lmtamt) && !userBean.lmtamt.equals(spUtile.getDsqzfLmtamt() ) ){
			spUtile.setDsqzfLmtamt(userBean.lmtamt);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.imageView_friendly_alert:
			//友情提醒
			startFriendlyAlertActivity();
			break;
		case R.id.tv_nrlysg:
			//尼日利亚
			NRLY();
			break;
		case R.id.tv_jnsg:
			JN();
			break;
		case R.id.ll_card_line: //更换借记卡
			startChangeCardOrAddCard();
			break;
		case R.id.btn_confirm:
			// The bean is refilled from the fields on every press, including presses that then
			// fail a check below.
			Intent intent = new Intent(this,
					CerfificateConfirmActivity.class);
			certificateconfirmbean.setName(et_name.getText().toString());
			certificateconfirmbean.setHznum(et_hzhm.getText().toString());
			certificateconfirmbean.setSgmc(sgmc);
			certificateconfirmbean.setSgskzh(tv_sgskzh.getText().toString());
			certificateconfirmbean.setKkzh(tv_kkzh.getText().toString());
			certificateconfirmbean.setHkbz(tv_hkbz.getText().toString());
			certificateconfirmbean.setQzf(tv_qzf.getText().toString());
			certificateconfirmbean.setSxf(tv_sxf.getText().toString());
			certificateconfirmbean.setJyfy(et_jyfy.getText().toString());
			certificateconfirmbean.setEmbassybkSubbank("01");
			certificateconfirmbean.setVisaRank(visaRank);
			//获得焦点
			cur_view.setFocusable(true);
			cur_view.setFocusableInTouchMode(true);
			cur_view.requestFocus();

			//姓名验证
			if (StringUtil.isNullOrEmpty(et_name.getText().toString().trim())) {
				ToastAlone.showToast(mActivity, "姓名不可为空", Toast.LENGTH_LONG);
				return;
			}

			//护照验证
			if (StringUtil.isNullOrEmpty(et_hzhm.getText().toString().trim())) {
				ToastAlone.showToast(mActivity, "请输入正确的护照号码", Toast.LENGTH_LONG);
				return;
			}


			//验证护照规则

			if(!protectionRegex(et_hzhm.getText().toString())){
				ToastAlone.showToast(mActivity, "请输入正确的护照号码", Toast.LENGTH_LONG);
				return;
			}



			//无借记卡金额
			if (StringUtil.isNullOrEmpty(tv_kye.getText().toString().trim())) {
				ToastAlone.showToast(mActivity, "该卡片暂不支持", Toast.LENGTH_LONG);
				return ;
			}
			//借记卡余额不足
			if(BocCommonMethod.getCompareMoney(tv_kye.getText().toString(), 0) < BocCommonMethod.getCompareMoney(str_qzf, 0)){
				ToastAlone.showToast(mActivity, "账户余额不足", Toast.LENGTH_LONG);
				return ;
			}
			intent.putExtra("certificateconfirmbean", certificateconfirmbean);
			userBean.setMobileNo(mobileno);
			
			intent.putExtra("userBean", userBean);
			startActivity(intent);
			break;
		}

	}



	private void startChangeCardOrAddCard() {
		// With at least one 19-character card the user picks from a list, and the result comes
		// back with resultCode CHECKED_CARDLSIT.
		if (debitCardsList.size()>=1) {
			Intent it = new Intent(mActivity,ChangeCardListActivity.class);
			it.putExtra("cardType", "1");
			it.putExtra("userInfoResultBean", userBean);		//跳转到银行卡列表
			startActivityForResult(it, REQUEST_CODE);
		}else{
			//如没有绑卡则跳到添加银行卡
			Intent intent = new Intent(mActivity,AddCardActivity.class);
			// Request code 0 matches no requestCode branch in onActivityResult, so only the
			// branches keyed on the result code alone can react.
			startActivityForResult(intent, 0); //打开添加银行卡
		}
	}
	
	
	/**
	 * matches() needs the whole string to fit: 1 to 32 letters, digits or underscores. "E12345678"
	 * passes, while "E1234-567" or a 33-character value fails.
	 */
	private boolean protectionRegex (String handsetno) {
		String regex = "[A-Za-z0-9_]{1,32}";
		return handsetno.matches(regex);
	}


	private void startFriendlyAlertActivity() {
		Intent it = new Intent(mActivity, FriendlyAlertActivity.class);
		it.putExtra("tag", 16);
		startActivity(it);
		overridePendingTransition(R.anim.zoom_out_enter, R.anim.zoom_out_exit);
	}

	/**
	 * Moves the underline, sets the embassy name and receiving account, and replaces the spinner
	 * with three fee options. Selection and fee text are then reset to the first option.
	 */
	private void JN() {
		v_line_mxg.setVisibility(View.VISIBLE);
		v_line_nrly.setVisibility(View.INVISIBLE);
		sgmc = "加纳驻华使馆";
	    tv_sgskzh.setText("346756010089");

		csList.clear();
		CertificateFeeSpinnerBean cs = new CertificateFeeSpinnerBean("单次普通",
				"360");
		CertificateFeeSpinnerBean cs1 = new CertificateFeeSpinnerBean("单次加急",
				"700");
		// This fee text keeps a thousands comma, unlike the other entries.
		CertificateFeeSpinnerBean cs2 = new CertificateFeeSpinnerBean("半年多次往返",
				"1,400");
		csList.add(cs);
		csList.add(cs1);
		csList.add(cs2);
		spinAdapter.refresh(csList);
		sp_qzlx.setSelection(0);
		//签证类别
		visaRank = "01";
		tv_qzf.setText("360");
	}

	/**
	 * Same steps as JN() but with a single 160 option; setData calls it once the adapter exists.
	 */
	private void NRLY() {
		v_line_mxg.setVisibility(View.INVISIBLE);
		v_line_nrly.setVisibility(View.VISIBLE);	
		sgmc = "尼日利亚驻华使馆";
		tv_sgskzh.setText("323358146559");
		csList.clear();
		CertificateFeeSpinnerBean cs = new CertificateFeeSpinnerBean("单次普通",
				"160");
		csList.add(cs);
		spinAdapter.refresh(csList);	//尼日利亚更新信息
		sp_qzlx.setSelection(0);
		visaRank = "01";
		tv_qzf.setText("160");
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Re-applied on every resume, so the alert icon animation starts again after the user
		// returns to this screen.
		BocCommonMethod.setAlertButtonAnimation(imageView_friendly_alert);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,Intent data) {
		// Result codes 10018 and CHECKED_CARDLSIT are tested first and for any request code; 10018
		// is the value QueryEtokenTask passes to its alert.
		if (resultCode == 10018) {	//跳转到etoken绑定
			ActivityUtils.startNextActivity(mActivity,EtokenBindActivity.class, true);
		}else if(resultCode == ChangeCardListActivity.CHECKED_CARDLSIT){
			try{
				AppFindUserInfoResultBean cardbean = (AppFindUserInfoResultBean) data.getSerializableExtra("userBean");
				// The card is replaced only when the returned lmtamt differs from the current one,
				// so re-picking the same card skips the balance reload.
				if(cardbean != null  && !StringUtil.isNullOrEmpty(userBean.lmtamt) && !userBean.lmtamt.equals(cardbean.lmtamt)){
					userBean = cardbean;
					setUserDefData(userBean);
					// Cards kept by GSBKAsyncTask have 19 characters, so indexes 15 to 18 are the
					// last four; a number ending in 4321 shows 尾号：4321.
					tv_kkzh.setText("尾号："+userBean.getAccno().subSequence(15, 19));
					// Clearing the old balance makes confirm refuse payment until the new query
					// fills the field again.
					tv_kye.setText("");
					//查询余额
					getDebitMultiBlanceData(true, true);
				}
			}catch(Exception e){
				e.printStackTrace();
			}
		}else if(requestCode== 101){
			// 10001 is the value GSBKAsyncTask passes to its no-card alert.
			if(resultCode == 10001){ //跳转添加银行卡
				Intent it = new Intent(mActivity, AddCardActivity.class);
				it.putExtra("activityName", CertificateActivity.class.getName());
				startActivityForResult(it, RESULT_CODE_ADD_NEW_CARD);//打开添加银行卡
			}else if(resultCode == ALERT_RESULT_CODE_NO_RMB){
				// 无人民币时留在当前页面
			}else if(resultCode == ALERT_RESULT_CODE_NO_PHONE_NUMBER){ //没有绑定手机号码，退出。
				finish();
			}else{
				finish();
			}
		}else if(requestCode==RESULT_CODE_ADD_NEW_CARD && resultCode == 0){
			finish();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
	/**
	 * 查询etoken是否绑定的异步线程
	 */
	private void getTokenAsyncTask() {
		// Cancel-then-replace keeps at most one query per task field in flight; getGSBKData,
		// queryCusCardInfo and getDebitMultiBlanceData repeat this pattern.
		if (queryetokenasynctask != null) {
			queryetokenasynctask.cancel(true);
		}
		queryetokenasynctask = new QueryEtokenTask(this, true, true);
		queryetokenasynctask.execute();
	}

	/**
	 * 查询注册用户信息绑定 的异步线程
	 */
	private void getGSBKData() {
		if (gsbkAsyncTask != null) {
			gsbkAsyncTask.cancel(true);
		}
		gsbkAsyncTask = new GSBKAsyncTask(this, true, false);
		gsbkAsyncTask.execute();
	}

	private void queryCusCardInfo(String lmtamt) {
		if (queryCusCardInfoAsyncTask != null) {
			queryCusCardInfoAsyncTask.cancel(true);
		}
		queryCusCardInfoAsyncTask = new QueryCardCusInfoTask(mActivity, true,
				false);
		queryCusCardInfoAsyncTask.execute(lmtamt);
	}

	/**
	 * 卡片余额查询
	 * @param blanceVisibiliy
	 * @param refresh
	 */
	private void getDebitMultiBlanceData(boolean blanceVisibiliy,boolean refresh) {
		// refresh only decides whether the loading dialog appears; the task's onPostExecute
		// dismisses it either way.
		if (refresh) {
			LoadingDialog.progressShow(getApplicationContext());
		}
		if (debitmultiblanceAsyncTask != null) {
			debitmultiblanceAsyncTask.cancel(true);
		}
		debitmultiblanceAsyncTask = new DebitmultiblanceAsyncTask(mActivity,
				true, blanceVisibiliy, refresh);
		debitmultiblanceAsyncTask.execute();
	}

	/**
	 * Loads the bound cards, keeps the 19-character ones, picks userBean and then starts the
	 * customer-info query for that card.
	 */
	public class GSBKAsyncTask extends
			BOCAsyncTask<String, String, AppFindUserListBean> {
		public GSBKAsyncTask(Activity mActivity, boolean isNeedProgigDialog,
				boolean showExeption) {
			super(mActivity, isNeedProgigDialog, showExeption);
		}

		@Override
		protected AppFindUserListBean doInBackground(String... params) {
			AppFindUserListBean appFindUserListBean = null;
			try {
				appFindUserListBean = netLib.appfinduserinfo(false, IApplication.userid, "", "", "","", "1");
				// A non-empty return message counts as an error and goes to reLogin with the
				// message code; a thrown exception becomes the network-error text.
				if (!StringUtil.isNullOrEmpty(appFindUserListBean.getRtnmsg())) {
					exception = appFindUserListBean.getRtnmsg();
					reLogin(appFindUserListBean.getMsgcde(), exception, mActivity);
				}
			} catch (Exception e) {
				exception = getResources().getString(R.string.net_exception);
				e.printStackTrace();
			}
			return appFindUserListBean;
		}

		@Override
		protected void onPostExecute(AppFindUserListBean appFindUserListBean) {
			if (exception != null) {
				// Both the no-record text and code 3800015 lead to the no-card alert carrying
				// 10001; any other error is only shown.
				if ("查询无记录".equals(exception)||(appFindUserListBean!=null&&"3800015".equals(appFindUserListBean.getMsgcde()))) {
					// 查询返回结果为空“无绑定记录”3800015
					alertDialog(
							mActivity,
							false,
							getResources().getString(
									R.string.string_no_bind_debitcard),
							10001, false, false);
				} else {
					showLongText(exception);
				}
				dismissDialog();
			} else if (appFindUserListBean != null && appFindUserListBean.list != null) {
				int len = appFindUserListBean.list.size();

				if (len > 0) {
				for (int i = 0; i < len; i++) {
					AppFindUserInfoResultBean m = appFindUserListBean.list.get(i);
					// The card whose lmtamt equals the stored value becomes userBean; if several
					// cards match, the last one wins.
					if(!StringUtil.isNullOrEmpty(m.accno )&&m.accno.length()==19){	//卡号为19位的借记卡
						//添加借记卡列表
						debitCardsList.add(m);
						if (m != null && m.lmtamt.equals(spUtile.getDsqzfLmtamt())) {
							 userBean = m;
						}
					}
				}
				//判断 defaltCard 为空
				if (userBean==null&&debitCardsList.size()>0) {
					userBean = debitCardsList.get(0);
				}

				if (userBean!=null) {
				tv_kkzh.setText("尾号："+ userBean.getAccno().subSequence(15,19));

					// Stores this card's lmtamt so that the next load picks the same default card.
					setUserDefData(userBean);
				}
				if (debitCardsList!=null&&debitCardsList.size()<=0) {// 查询无结果
					alertDialog(mActivity, false, getResources().getString(
							R.string.string_no_bind_debitcard),
							10001, false, false);
					dismissDialog();
				}else {
					// The card's lmtamt becomes the single parameter of QueryCardCusInfoTask.
					queryCusCardInfo(userBean.getLmtamt());
				}
				}
			} else {
				alertDialog(
						mActivity,
						false,
						getResources().getString(
								R.string.string_no_bind_debitcard),
						10001, false, false);
				dismissDialog();
			}
		}
	}
	
	
	
	// 卡片余额查询
	public class DebitmultiblanceAsyncTask extends BOCAsyncTask<String, String,DebitMutilCurrencyResultBean> {

		public DebitmultiblanceAsyncTask(Activity mActivity,boolean isNeedProgigDialog, boolean blanceVisibility,boolean refresh) {
			// blanceVisibility goes to the base class in the position the other tasks use for
			// showing exceptions.
			super(mActivity, isNeedProgigDialog, blanceVisibility);
		}

		@Override
		protected DebitMutilCurrencyResultBean doInBackground(String... params) {
			DebitMutilCurrencyResultBean debitMutilCurrencyResultBean = null;
			try {
				debitMutilCurrencyResultBean = netLib
						.debitMutilCurrencyQuery(userBean.lmtamt);
				// Code "draneza011" with a message is not treated as an error, so the balance still
				// shows.
				if(!"draneza011".equals(debitMutilCurrencyResultBean.getMsgcde())&&!StringUtil.isNullOrEmpty(debitMutilCurrencyResultBean.getRtnmsg())){
					exception =  debitMutilCurrencyResultBean.getRtnmsg();
					reLogin(debitMutilCurrencyResultBean.getMsgcde(), exception, mActivity);
			}
			} catch (Exception e) {
				exception = getResources().getString(R.string.net_exception);
				e.printStackTrace();
			}
			return debitMutilCurrencyResultBean;
		}

		@Override
		protected void onPostExecute(final DebitMutilCurrencyResultBean resultBean) {
			LoadingDialog.progressDismiss();
			if (exception!= null) {
				showLongText(exception);
			}
			if(resultBean!=null ){
				// Only the first entry of the swapped list is checked; an empty list or a
				// non-matching currency counts as no usable balance.
				List<DebitMutilCurrencyItemBean> list = JieHuiActivity.swap(resultBean.saplist);
				boolean hasRMB = false;
				if (list != null && list.size() > 0) {
					DebitMutilCurrencyItemBean tempbean = list.get(0);
					if (tempbean != null && BocCommonMethod.curcdes[0].equalsIgnoreCase(tempbean.currency)) {
						curUserSalmont = tempbean.avaibalance;
						hasRMB = true;	//人民币
					}
				}	
				//判断是否有人民币
				if (hasRMB) {
				tv_kye.setText(BocCommonMethod.showFormatMoney(curUserSalmont, 3));
				}								
				else{
					tv_kye.setText("");
					// ALERT_RESULT_CODE_NO_RMB is the result that keeps the user on this page
					// under request code 101.
					alertDialog(mActivity, false, getString(R.string.string_current_card_has_no_rmb_warning), ALERT_RESULT_CODE_NO_RMB);							
				}
			}
			if (isShow()) {
				super.onPostExecute(resultBean);
			}
		}
	}
	
	/**
	 * Either stops with an alert, or fills in the name and passport and starts the balance query
	 * without a loading dialog.
	 */
	private class QueryCardCusInfoTask extends
	BOCAsyncTask<String, String, CardCusInfo> {

public QueryCardCusInfoTask(Activity activity,
		boolean isProgressDialogCanceable, boolean isNeedProgressException) {
super(activity, isProgressDialogCanceable, isNeedProgressException);
}

@Override
protected CardCusInfo doInBackground(String... param) {
CardCusInfo cardcusinfo = null;
try {
	cardcusinfo = netLib.querycardindcusinfoResult("",
			param[0]);
	// A null reply is also treated as a network error, so onPostExecute reaches the data branch
	// only with a non-null result.
	if (cardcusinfo == null) {
		exception = getResources().getString(
				R.string.net_exception);
	}else if (!StringUtil.isNullOrEmpty(cardcusinfo.getRtnmsg())) {
		exception = cardcusinfo.getRtnmsg();				

	}
} catch (Exception e) {
	exception = getResources().getString(R.string.net_exception);
	e.printStackTrace();
}
return cardcusinfo;
}

@Override
protected void onPostExecute(CardCusInfo cardcusinfo) {
super.onPostExecute(cardcusinfo);
	if(exception!=null){
		LoadingDialog.progressDismiss();
		showLongText(exception);
		return;
	}else{
		//获得手机号码
		mobileno = cardcusinfo.getMobleno().trim();
		if (StringUtil.isNullOrEmpty(mobileno)) {
			LoadingDialog.progressDismiss();
			alertDialog(mActivity, false, "未绑定手机号", ALERT_RESULT_CODE_NO_PHONE_NUMBER);
		}else{
			et_name.setText(IApplication.username);
			String passType = cardcusinfo.getPasstype();
			// Only ID type "03" pre-fills the passport field; for other types the user types it
			// in.
			if("03".equals(passType)){
				et_hzhm.setText(StringUtil.null2Blank(cardcusinfo.getPassno().trim()));
			}									
			getDebitMultiBlanceData(false, false);
		}
	}	
}

}
	
	@Override
	protected void onDestroy() {
		unregisterReceiver(receiver);
		super.onDestroy();
	}

	/**
	 * Checks the e-token binding. An empty token number or a no-record reply shows the bind alert
	 * with 10018; otherwise the task starts GSBKAsyncTask.
	 */
	private class QueryEtokenTask extends
	BOCAsyncTask<String, String, EtokenSearchResultBean> {

		public QueryEtokenTask(Activity mActivity,
				boolean isProgressDialogCanceable, boolean isNeedProgigException) {
			super(mActivity, isProgressDialogCanceable, isNeedProgigException);
		}

		@Override
		protected EtokenSearchResultBean doInBackground(String... params) {
			EtokenSearchResultBean etokenSearchResultBean = null;
			try {
				etokenSearchResultBean = netLib.queryetoken();
				if (!StringUtil.isNullOrEmpty(etokenSearchResultBean
						.getRtnmsg())) {
					exception = etokenSearchResultBean.getRtnmsg();				
				}
			} catch (Exception e) {
				exception = getResources().getString(R.string.net_exception);
				e.printStackTrace();
			}
			return etokenSearchResultBean;
		}

		@Override
		protected void onPostExecute(
				EtokenSearchResultBean etokenSearchResultBean) {
			if (exception != null) {
				if ("查询无记录".equals(exception)||(etokenSearchResultBean!=null&&"3800015".equals(etokenSearchResultBean.getMsgcde()))) {
					// 查询返回结果为空“无绑定记录”3800015
					alertDialog(
							mActivity,
							false,
							getResources().getString(
									R.string.string_isbind_etoken),
							10018);
				}else{
					// Other errors go to dealMsg with the message code, or with an empty code when
					// no reply came back.
					dealMsg(etokenSearchResultBean!=null?etokenSearchResultBean.getMsgcde():"",exception);
				}
				dismissDialog();
			} else {
				if (StringUtil.isNullOrEmpty(etokenSearchResultBean.etokenno)) {
					alertDialog(
							mActivity,
							false,
							getResources().getString(
									R.string.string_isbind_etoken),
									10018);
					dismissDialog();
				}else {
					//查询注册用户绑定信息
	                getGSBKData();
				}
			}
		}
	}
}
