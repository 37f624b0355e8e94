/*
 * Runs a foreign-exchange repayment screen that moves money from a debit card to a credit card,
 * then submits the repayment. Control runs as a chain of background tasks: setData loads the card
 * list, CardListAsyncTask picks a credit and a debit card and starts the credit query, and
 * setCreditCardData fills the credit details and, unless the card shows a nonzero "-" balance,
 * starts the debit query for a CNY balance. The buy button checks the amount in verification and
 * shows a confirm popup. Confirming runs the fraud check, which either opens code verification or
 * submits BuyrepayAsyncTask using initData. The selected cards, the query results, amount,
 * maxInputMoney and isClient are fields shared by these callbacks, and each step reads what an
 * earlier one wrote.
 */
package com.welmenix.bocaf.source.activity;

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
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.app.BaseActivity;
import com.welmenix.bocaf.source.app.IApplication;
import com.welmenix.bocaf.source.bean.AppFindUserInfoResultBean;
import com.welmenix.bocaf.source.bean.AppFindUserListBean;
import com.welmenix.bocaf.source.bean.CardCusInfo;
import com.welmenix.bocaf.source.bean.CheatProofResultBean;
import com.welmenix.bocaf.source.bean.CreditghhkResultBean;
import com.welmenix.bocaf.source.bean.CreditghhkqueryResultBean;
import com.welmenix.bocaf.source.bean.DebitMutilCurrencyItemBean;
import com.welmenix.bocaf.source.bean.DebitMutilCurrencyResultBean;
import com.welmenix.bocaf.source.bean.req.CreditBuyRepay;
import com.welmenix.bocaf.source.net.BOCAsyncTask;
import com.welmenix.bocaf.source.utils.BocCommonMethod;
import com.welmenix.bocaf.source.utils.Logger;
import com.welmenix.bocaf.source.utils.MoneyKindTextWatcher;
import com.welmenix.bocaf.source.utils.StringUtil;
import com.welmenix.bocaf.source.view.GuidePageView;
import com.welmenix.bocaf.source.view.LoadingDialog;
import com.welmenix.bocaf.source.view.ViewOnClickUtils;

import java.util.ArrayList;

/**
 * Registers itself as the click listener for every tappable view and both popup buttons, so all
 * taps go through onClick's switch on view id.
 */
public class ExchangRepayActivity extends BaseActivity implements View.OnClickListener {

	/*检测防欺诈插件*/
	private CheatProofAsyncTask authCodeAsyncTask;
	/*查询电子渠道人员信息*/
	private QueryCardCusInfoAsyncTask queryCusCardInfoAsyncTask;
	/* 银行卡列表查询 */
	private CardListAsyncTask asyncTask;
	/**
	 * Filled by CardListAsyncTask: an account number of exactly 19 characters goes to
	 * debitCardsList, and any other length goes to crediCardsList.
	 */
	private ArrayList<AppFindUserInfoResultBean> crediCardsList, debitCardsList;
	/**
	 * Null until the card list callback or a card picker result sets them. The background queries
	 * read lmtamt from these, so each query is only started after the matching field has been
	 * assigned.
	 */
	private AppFindUserInfoResultBean selCreditCard, selDebitCard;
	private TextView txt_cardName, txt_cardNo, txt_until, txt_currBalance,
			txt_rate, txt_repayamount, txt_debtamount, txt_minmount,
			txt_duedate, txt_creditNo, txt_balance;
	/**
	 * Reused for every screen this activity launches: the pickers, the add-card screen and the
	 * success screen.
	 */
	private Intent intent;
	/* 信息查询页面popwindow **/
	private PopupWindow popupWindow;
	/**
	 * Root view of the screen, kept so the confirm popup can be anchored to it.
	 */
	private View cur_view;
	/* 弹出框请求码 **/
	private static int DECARDREQUESCODE = 1078, CEREQUESCODE = 1079;
	public static int ERA_ADDNEWCARD = 1080;
	/*信用卡余额查询*/
	private CreditbuyrepayqueryAsyncTask creaditCardAsyncTask;
	/*申请购汇还款*/
	private BuyrepayAsyncTask buyrepayAsyncTask;
	/*借记卡多角币种余额查询*/
	private DebitmultiblanceAsyncTask debitmultiAsyncTask;
	
	/** 是否是本行 */
	private boolean isClient=true;
	/**错误信息*/
	private String errorMsg = "";

	/**
	 * Last successful credit query result. initData reads coinType and transRate from it, and the
	 * success screen reads transRate and lastHuanKuanDate.
	 */
	private CreditghhkqueryResultBean cruBuyrepay;
	private DebitMutilCurrencyResultBean curDebitMutil;
	/**购汇还款余额选择按钮*/
	private Button btn_ghhk, btn_blance, btn_othercard, btn_blanceshow,
			btn_otherbalance;
	/**购汇货款余额 其他金额选择区*/
	private LinearLayout lay_ghhkcred, ray_ghhkblance_other;
	/**购汇还款借贷币选择区*/
	private RelativeLayout ray_ghhkdec, lay_hkje, raly_cardguide;
	/**显示隐藏按钮 0为隐藏,1为展开*/
	private int btn_ghhk_state = 0;
	/**输入框最大输入值*/
	private String maxInputMoney;
	/**信用卡当前余额*/
	private String maxMoney;
	/**最上方帮助按钮*/
	private ImageView img_help;
	/**还款额度类型数值 0 其它金额 1全额*/
	private String repaymentType = "1";
	/**其他金额TextView*/
	private TextView textview_other;
	/**金额输入框*/
	private EditText edt_blance;
	/**
	 * amount is the amount text as shown, commas included. It is set from maxMoney on the
	 * full-amount path and from the field text in verification. currUntil is the currency name
	 * shown for the credit card.
	 */
	private String currUntil, amount;

	private ScrollView scrollview_repayment;
	private MoneyKindTextWatcher moneyKindTextWatcher;

	GuidePageView guidePageView;

	/**用户标识*/
	private String userid;

	/**最后一次点击金额按钮*/
	private View lastClickView;

	/**
	 * Shows the loading dialog before the chain starts. Later callbacks dismiss it on their
	 * failure or alert paths, and the debit callback dismisses it in every case. Any earlier list
	 * task is cancelled so only one result fills the lists.
	 */
	private void getCreditCardData() {
		LoadingDialog.progressShow(mActivity);
		if (asyncTask != null) {
			asyncTask.cancel(true);
		}
		asyncTask = new CardListAsyncTask(mActivity, true, false);
		asyncTask.execute();
	}

	@Override
	public void loadXml() {
		// Kept in cur_view as well as set as content, because the popup is shown at this view.
		cur_view = getLayoutInflater().inflate(
				R.layout.activity_exchange_repayment, null);
		setContentView(cur_view);
	}

	@Override
	public void getIntentData(Bundle bundle) {

	}

	@Override
	public void init() {
		// The success callback later finishes and clears IApplication.currentActivity when it
		// closes the verification screen.
		IApplication.currentActivity = this;
		scrollview_repayment = (ScrollView) findViewById(R.id.scrollview_repayment_content);
		img_help = (ImageView) findViewById(R.id.imageView_era_guide);
		lay_ghhkcred = (LinearLayout) findViewById(R.id.lay_gouhui);
		ray_ghhkdec = (RelativeLayout) findViewById(R.id.lay_gouhui_dec);
		ray_ghhkblance_other = (LinearLayout) findViewById(R.id.lay_gouhui5);

		txt_cardNo = (TextView) findViewById(R.id.tv_cardno);
		txt_cardName = (TextView) findViewById(R.id.tv_cardname);
		txt_until = (TextView) findViewById(R.id.tv_until_value);
		txt_currBalance = (TextView) findViewById(R.id.tv_curr_balance);
		txt_rate = (TextView) findViewById(R.id.tv_rate_value);
		txt_repayamount = (TextView) findViewById(R.id.tv_repayamount);
		txt_debtamount = (TextView) findViewById(R.id.tv_debtamount);
		txt_minmount = (TextView) findViewById(R.id.tv_minmount);
		txt_duedate = (TextView) findViewById(R.id.tv_duedate);
		txt_creditNo = (TextView) findViewById(R.id.tv_creditno);
		txt_balance = (TextView) findViewById(R.id.tv_balance);
		lay_hkje = (RelativeLayout) findViewById(R.id.lay_hkje);
		textview_other = (TextView) findViewById(R.id.textview_otherje);
		textview_other.setText("全额");

		edt_blance = (EditText) findViewById(R.id.edt_blance);
		// The amount field starts locked because the full-amount choice is the default. Only the
		// other-amount button unlocks it.
		setEditTextState(false);
		// 小数点点击监听
		moneyKindTextWatcher = new MoneyKindTextWatcher(mActivity, 17,
				edt_blance);
		edt_blance.addTextChangedListener(moneyKindTextWatcher);

		btn_ghhk = (Button) findViewById(R.id.btn_gobuy);
		btn_blance = (Button) findViewById(R.id.btn_blances);
		btn_othercard = (Button) findViewById(R.id.btn_ghhk_right);
		btn_blanceshow = (Button) findViewById(R.id.btn_ghhkye_right);
		btn_otherbalance = (Button) findViewById(R.id.btn_otherbalance);
		raly_cardguide = (RelativeLayout) findViewById(R.id.ray_cardguide);
		guidePageView = (GuidePageView) findViewById(R.id.guidepage_ghhk_view);
		
	}

	/**
	 * @Description:设置文本框是否可输入或点击
	 * @param blnt
	 */
	private void setEditTextState(boolean blnt) {
		edt_blance.setFocusable(blnt);
		edt_blance.setFocusableInTouchMode(blnt);
		edt_blance.requestFocus();
	}

	@Override
	public void setListener() {
		img_help.setOnClickListener(this);
		lay_ghhkcred.setOnClickListener(this);
		ray_ghhkdec.setOnClickListener(this);
		btn_blance.setOnClickListener(this);
		btn_othercard.setOnClickListener(this);
		ray_ghhkblance_other.setOnClickListener(this);
		btn_ghhk.setOnClickListener(this);
		btn_blanceshow.setOnClickListener(this);
		btn_otherbalance.setOnClickListener(this);
		lay_hkje.setOnClickListener(this);
		raly_cardguide.setOnClickListener(this);
		guidePageView.setItemSelectedListener(new ExchangRepayItemSelectedListener(this));
	}

	/**
	 * The lists must exist before the card list callback adds to them, and userid must be copied
	 * before the queries read it. That is why both come before getCreditCardData.
	 */
	@Override
	public void setData() {
		crediCardsList = new ArrayList<AppFindUserInfoResultBean>();
		debitCardsList = new ArrayList<AppFindUserInfoResultBean>();
		btn_blanceshow.setSelected(false);
		userid = IApplication.userid;
		getCreditCardData();
	}

	/**
	 * @Description:查询信用卡历史多货币余额
	 * @param isSwap是否是切换
	 */
	private void getCreditMultiBlanceData(boolean isSwap) {
		if (creaditCardAsyncTask != null) {
			creaditCardAsyncTask.cancel(true);
		}
		creaditCardAsyncTask = new CreditbuyrepayqueryAsyncTask(mActivity,
				true, isSwap);
		creaditCardAsyncTask.execute();
	}

	/**
	 * Same pattern as the credit query: at most one debit balance task runs at a time. A new
	 * request cancels the old one.
	 */
	private void getDebitCardBlanceData(boolean isSwap) {
		if (debitmultiAsyncTask != null) {
			debitmultiAsyncTask.cancel(true);
		}
		debitmultiAsyncTask = new DebitmultiblanceAsyncTask(mActivity, true,
				isSwap);
		debitmultiAsyncTask.execute();
	}
	
	/**
	 * Runs the final submission. The fraud check callback calls it when no code verification is
	 * required.
	 */
	public void requestBuyrepayData(Activity activity){
		if (buyrepayAsyncTask != null) {
			buyrepayAsyncTask.cancel(true);
		}
		buyrepayAsyncTask = new BuyrepayAsyncTask(activity);
		buyrepayAsyncTask.execute();
	}

	/**
	 * Started only from the popup's confirm button, after verification has already passed.
	 */
	private void preventFraud(){
		if(authCodeAsyncTask != null){
			authCodeAsyncTask.cancel(true);
		}
		authCodeAsyncTask = new CheatProofAsyncTask(this);
		authCodeAsyncTask.execute();
	}
	
	/**
	 * @Description:设置金额区域
	 * @param v
	 */
	private void setBlanceEdit(View v) {
		edt_blance.setTextColor(getResources()
				.getColor(R.color.color_ghhk_blance));
		v.setBackgroundResource(R.drawable.btn_repay_down);
		if (lastClickView == null) {
			v.setBackgroundResource(R.drawable.btn_repay_down);
		} else if (lastClickView != v) {
			v.setBackgroundResource(R.drawable.btn_repay_down);
			lastClickView.setBackgroundResource(R.drawable.btn_repay);
		}
		lastClickView = v;
		switch (v.getId()) {
		case R.id.btn_blances:
			textview_other.setText("全额");
			repaymentType = "1";
			edt_blance.setText(BocCommonMethod.updateBlanceData(maxMoney));
			amount = maxMoney;
			setEditTextState(false);
			break;
		case R.id.btn_otherbalance:
			textview_other.setText("其它金额");
			repaymentType = "0";
			edt_blance.setText("");
			setEditTextState(true);
			break;
		default:
			break;
		}
		ray_ghhkblance_other.setVisibility(View.GONE);
		btn_blanceshow.setBackgroundResource(R.drawable.guhk_up);
		btn_blanceshow.setSelected(true);
	}

	

	/**
	 * @Description:初始化信用卡数据
	 */
	private void setCreditCardData(CreditghhkqueryResultBean btr) {
		try {
			if (btr != null) {
				// 设置初始值
				edt_blance.setText("");
				edt_blance.setTextColor(getResources().getColor(
						R.color.color_ghhk_blance));
				setEditTextState(false);
				currUntil = BocCommonMethod.getNewCurcdeName(btr.coinType);
				txt_until.setText(currUntil);
				String currBalance = "";
				if (!StringUtil.isNullOrEmpty(btr.currentMoney)
						&& btr.currentMoney.contains("-")) {
					currBalance = "结余";
				} else {
					currBalance = "透支";
				}
				// 信用卡当前余额
				String tmp_bal = BocCommonMethod.getAbsBlance(btr.currentMoney);
				String tmp_repayamount = BocCommonMethod
						.getAbsBlance(btr.rmbAmount);
				String tmp_debtamount = BocCommonMethod
						.getAbsBlance(btr.nonRmbAmount);
				String tmp_minmount = BocCommonMethod
						.getAbsBlance(btr.minAmount);

				Logger.d("=tmp_repayamount=" + tmp_repayamount
						+ "=tmp_debtamount=" + tmp_debtamount + "=tmp_minmount="
						+ tmp_minmount);
				maxMoney = tmp_bal;

				txt_rate.setText(BocCommonMethod.getRate(btr.transRate));
				txt_currBalance.setText(currBalance
						+ BocCommonMethod.updateBlanceData(tmp_bal));
				txt_repayamount.setText(BocCommonMethod
						.updateBlanceData(tmp_repayamount));
				txt_debtamount.setText(BocCommonMethod
						.updateBlanceData(tmp_debtamount));
				txt_minmount
						.setText(BocCommonMethod.updateBlanceData(tmp_minmount));
				txt_duedate.setText(btr.lastHuanKuanDate);

				// Marks the full-amount button as the active choice without changing its
				// background, so the next setBlanceEdit resets the right button.
				lastClickView = btn_blance;
				edt_blance
						.setText(BocCommonMethod.updateBlanceData(maxMoney));
				amount = maxMoney;
				setEditTextState(false);

				// For example, currentMoney "-50.00" with a tmp_bal other than "0.00" or "-0.00"
				// stops the chain here. It shows alert code 10002, whose result reopens the credit
				// picker. All other cases go on to the debit balance query.
				if (!StringUtil.isNullOrEmpty(btr.currentMoney)
						&& btr.currentMoney.contains("-") && !"0.00".equals(tmp_bal)
						&& !"-0.00".equals(tmp_bal)) {
					LoadingDialog.progressDismiss();
					this.alertDialog(mActivity, false, "您当前账户没有欠款请更换其它还款账户", 10002);
				}else{
					getDebitCardBlanceData(false);
				}
			} else {
				// A null result reaches this point only if the credit query returned null without
				// setting exception.
				showShortText("信用卡余额查询失败");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * @Description:显示引导界面
	 */
	final void showGuideView() {
		scrollview_repayment.scrollTo(0, 0);
		guidePageView.setVisibility(View.INVISIBLE);
		raly_cardguide.setVisibility(View.VISIBLE);
		TextView gudieca = (TextView) findViewById(R.id.text_ghhkguide_cardno);
		String cardno;
		try {
			cardno = StringUtil.isNullOrEmpty(selDebitCard.accno) ? null
					: selDebitCard.accno.substring(15);
		} catch (Exception e) {
			e.printStackTrace();
			cardno = null;
		}

		gudieca.setText(cardno == null ? "" : ("尾号 :" + cardno));
	}
	
	/**
	 * Cancels any earlier customer-info lookup before starting a new one for the selected credit
	 * card.
	 */
	private void getQueryCusCardInfoAsyncTask(){
		if(queryCusCardInfoAsyncTask!=null){
			queryCusCardInfoAsyncTask.cancel(true);
		}
		queryCusCardInfoAsyncTask = new QueryCardCusInfoAsyncTask(mActivity);
		queryCusCardInfoAsyncTask.execute();
	}

	/**
	 * @Description:弹出框显示界面
	 */
	private PopupWindow makeConfirmWindow() {

		View contentView = getLayoutInflater().inflate(
				R.layout.activity_repay_confirm, null);
		PopupWindow popWindow = new PopupWindow(contentView,
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT, true);
		TextView tv_cardno = (TextView) contentView.findViewById(R.id.tv_cardno);
		TextView tv_alias = (TextView) contentView.findViewById(R.id.tv_alias);
		TextView tv_repynum = (TextView) contentView.findViewById(R.id.tv_repy_num);
		TextView tv_ammount = (TextView) contentView.findViewById(R.id.tv_ammount);
		tv_cardno.setText("尾号 " + selCreditCard.accno.substring(12));
		if (!StringUtil.isNullOrEmpty(selCreditCard.alias)
				&& selCreditCard.alias.equals(selCreditCard.accno))
			tv_alias.setText("");
		else
			tv_alias.setText(selCreditCard.alias);
		tv_repynum.setText(selDebitCard.accno.substring(15));
		tv_ammount.setText(BocCommonMethod.formatBlance(amount, false));

		popWindow.setContentView(contentView);
		popWindow.setWidth(LayoutParams.FILL_PARENT);
		popWindow.setHeight(LayoutParams.FILL_PARENT);

		popWindow.setTouchable(true);
		popWindow.setOutsideTouchable(false);
		TextView tv_confirm = (TextView) contentView.findViewById(R.id.tv_confirm);
		TextView tv_reset = (TextView) contentView.findViewById(R.id.tv_reset);
		tv_confirm.setOnClickListener(this);
		tv_reset.setOnClickListener(this);
		popWindow.setOnDismissListener(new ExchangRepayDismissListener(this));
		return popWindow;
	}

	/**
	 * @Description:控件点击事件
	 * @param v
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_confirm:
			popupWindow.dismiss();
			this.preventFraud();// 进行防欺诈校验
			break;
		case R.id.tv_reset:
			popupWindow.dismiss();
			break;
		case R.id.imageView_era_guide:
			if (guidePageView.getVisibility() == View.INVISIBLE) {
				guidePageView.setVisibility(View.VISIBLE);
			} else {
				guidePageView.setVisibility(View.INVISIBLE);
			}
			break;
		case R.id.lay_gouhui:
			// The picker opens only when the list has cards. It receives the current selection,
			// and its result comes back with CEREQUESCODE.
			if (crediCardsList.size() < 1) {
				showLongText("没有可切换的卡");
				return;
			} else {
				intent = new Intent(mActivity, ChangeCardListActivity.class);
				intent.putExtra("cardType", "2");
				intent.putExtra("userInfoResultBean", selCreditCard);
				startActivityForResult(intent, CEREQUESCODE);
			}
			break;
		case R.id.lay_gouhui_dec:
			if (debitCardsList.size() < 1) {
				showLongText("没有可切换的卡");
				return;
			} else {
				intent = new Intent(mActivity, ChangeCardListActivity.class);
				intent.putExtra("cardType", "1");
				intent.putExtra("userInfoResultBean", selDebitCard);
				startActivityForResult(intent, DECARDREQUESCODE);
			}
			break;
		case R.id.lay_hkje: // 还款金额布局
		case R.id.btn_ghhkye_right:
			// Toggles the amount choice area. btn_ghhk_state records 1 for open and 0 for closed,
			// and the arrow background and selected flag follow.
			if (ray_ghhkblance_other.getVisibility() == View.GONE) {
				btn_blanceshow.setBackgroundResource(R.drawable.guhk_up);
				ray_ghhkblance_other.setVisibility(View.VISIBLE);
				btn_blanceshow.setSelected(false);
				btn_ghhk_state = 1;
			} else if (ray_ghhkblance_other.getVisibility() == View.VISIBLE) {
				btn_blanceshow.setBackgroundResource(R.drawable.guhk_down);
				ray_ghhkblance_other.setVisibility(View.GONE);
				btn_blanceshow.setSelected(true);
				btn_ghhk_state = 0;
			}
			break;
		case R.id.btn_blances: // 全额
			setBlanceEdit(btn_blance);
			break;
		case R.id.btn_otherbalance: // 其它金额
			setBlanceEdit(btn_otherbalance);
			break;
		case R.id.btn_gobuy: // 购汇
			// Ignores rapid repeat taps, and shows the popup only after verification returns true.
			// popupWindow is replaced each time, and the confirm and success paths dismiss it.
			if (!ViewOnClickUtils.isFastDoubleClick()&&verification()) {
				popupWindow = makeConfirmWindow();
				popupWindow.showAtLocation(cur_view, Gravity.CENTER, 0, 0);
			}
			break;
		case R.id.ray_cardguide:
			raly_cardguide.setVisibility(View.GONE);
			break;
		default:
			break;
		}
	}

	/*
	 * 交易限额验证
	 */
	private boolean verification() {
		try {
			amount = edt_blance.getText().toString();
			maxInputMoney = edt_blance.getText().toString().replace(",", "");
			String balanceText = txt_balance.getText().toString()
					.replace(",", "");
			// 空值按0处理，由下方分支给出提示
			double money = StringUtil.isNullOrEmpty(maxInputMoney) ? 0
					: Double.valueOf(maxInputMoney);
			double balance = StringUtil.isNullOrEmpty(balanceText) ? 0
					: Double.valueOf(balanceText);
			if(!isClient){
				if (!StringUtil.isEmpty(errorMsg)) {
					showShortText(errorMsg);
				}
			}else if (StringUtil.isNullOrEmpty(maxInputMoney)) {
				showShortText("请输入还款金额");
			} else if (money > balance) {
				showShortText("还款账户余额不足");
			} else if (selCreditCard==null) {
				showShortText("请先绑定信用卡");
			} else {
				return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}
	

	/**
	 * @Description:处理切换卡片及提示框的返回结果
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == CEREQUESCODE
				&& resultCode == ChangeCardListActivity.CHECKED_CARDLSIT) {
			try {
				selCreditCard = (AppFindUserInfoResultBean) data
						.getSerializableExtra("userBean");
				if (selCreditCard != null) {
					txt_cardNo.setText("尾号 "
							+ selCreditCard.accno.substring(12));
					if (!StringUtil.isNullOrEmpty(selCreditCard.alias)
							&& selCreditCard.alias
									.equals(selCreditCard.accno))
						txt_cardName.setText("");
					else
						txt_cardName.setText(selCreditCard.alias);
					getCreditMultiBlanceData(true);
					spUtile.setGhhkCredNo(selCreditCard.getLmtamt());
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (requestCode == DECARDREQUESCODE
				&& resultCode == ChangeCardListActivity.CHECKED_CARDLSIT) {
			try {
				selDebitCard = (AppFindUserInfoResultBean) data
						.getSerializableExtra("userBean");
				if (selDebitCard != null) {
					txt_creditNo.setText("尾号："
							+ selDebitCard.accno.substring(15));
					getDebitCardBlanceData(true);
					spUtile.setGhhkDebdNo(selDebitCard.getLmtamt());
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if(resultCode == 10001){
			startActivity(new Intent(mActivity,AddCardActivity.class));  
		} else if(resultCode == 10002){//提示信用卡无欠款，重新选择信用卡
			intent = new Intent(mActivity, ChangeCardListActivity.class);
			intent.putExtra("cardType", "2");
			intent.putExtra("userInfoResultBean", selCreditCard);
			startActivityForResult(intent, CEREQUESCODE);
		}else if(resultCode == 10003){//提示所选择借记卡不能做外币资金交易
				intent = new Intent(mActivity, ChangeCardListActivity.class);
				intent.putExtra("cardType", "1");
				intent.putExtra("userInfoResultBean", selDebitCard);
				startActivityForResult(intent, DECARDREQUESCODE);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Clears only the credit detail labels. The debit balance and the amount field are left as
	 * they were.
	 */
	private void clearData() {
		txt_until.setText("");
		txt_rate.setText("");
		txt_currBalance.setText("");
		txt_repayamount.setText("");
		txt_debtamount.setText("");
		txt_minmount.setText("");
		txt_duedate.setText("");
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		BocCommonMethod.setAlertButtonAnimation(img_help);
	}
	

	/**
	 * Back with no repeat first hides a visible guide page, and otherwise closes the screen. The
	 * method returns false and never calls super.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			if(guidePageView.isShown()){
				guidePageView.setVisibility(View.INVISIBLE);
			} else {
				finish();
			}
		}
		return false;
	}
	
	/*购汇还款查询*/
	public class CreditbuyrepayqueryAsyncTask extends
			BOCAsyncTask<String, String, CreditghhkqueryResultBean> {
		public CreditbuyrepayqueryAsyncTask(Activity activity,boolean show, boolean cancel) {
			super(ExchangRepayActivity.this,show,cancel);
		}

		@Override
		protected CreditghhkqueryResultBean doInBackground(String... params) {
			CreditghhkqueryResultBean btresult = null;
			try {
				btresult = netLib.creditghhkquery(userid, selCreditCard.lmtamt);
				if (btresult == null) {
					exception = getResources().getString(R.string.net_exception);
				}else{
					if (!StringUtil.isNullOrEmpty(btresult.getRtnmsg())) {
						exception = btresult.getRtnmsg();
						reLogin(btresult.getMsgcde(),exception,mActivity);
					}
				}
			} catch (Exception e) {
				exception=getResources().getString(R.string.net_exception);
				e.printStackTrace();
			}
			return btresult;
		}

		@Override
		protected void onPostExecute(CreditghhkqueryResultBean btresult) {
			super.onPostExecute(btresult);
			// 更新界面
			if (exception != null) {
				isClient = false;
				LoadingDialog.progressDismiss();
				clearData();
				showShortText(exception);
			} else {
				cruBuyrepay = btresult;
				setCreditCardData(cruBuyrepay);
			}
		}
	}

	/*块记卡余额查询*/
	public class DebitmultiblanceAsyncTask extends
			BOCAsyncTask<String, String, DebitMutilCurrencyResultBean> {

		public DebitmultiblanceAsyncTask(Activity activity,boolean show, boolean cancel) {
			super(ExchangRepayActivity.this,show,cancel);
		}

		@Override
		protected DebitMutilCurrencyResultBean doInBackground(String... params) {
			DebitMutilCurrencyResultBean btr = null;
			try {
				btr = netLib
						.debitMutilCurrencyQuery(selDebitCard.lmtamt);
				if (btr == null) {
					exception = getResources().getString(R.string.net_exception);
					// errorMsg is set alongside exception so verification can show the reason
					// later. A thrown exception only sets exception.
					errorMsg = exception;
				} else {
					if (!StringUtil.isNullOrEmpty(btr.getRtnmsg())) {
						errorMsg = btr.getRtnmsg();
						exception = btr.getRtnmsg();
						reLogin(btr.getMsgcde(),exception,mActivity);
					}
				}
			} catch (Exception e) {
				exception=getResources().getString(R.string.net_exception);
				e.printStackTrace();
			}
			return btr;
		}

		@Override
		protected void onPostExecute(DebitMutilCurrencyResultBean result) {
			super.onPostExecute(result);
			LoadingDialog.progressDismiss();
			if (exception != null) {
				isClient = false;
				txt_balance.setText("");
				showShortText(exception);
			} else {
				curDebitMutil = result;
				if (curDebitMutil != null && curDebitMutil.getSplist() != null) {
					String curBalance = "";
					for (DebitMutilCurrencyItemBean bean : curDebitMutil
							.getSplist()) {
						if ("CNY".equals(bean.getCurrency())) {
							//还要根据小数位来设置余额
							curBalance = BocCommonMethod.showFormatMoney(bean.getBalance(),3);
							break;
						}
					}
					if(!StringUtil.isNullOrEmpty(curBalance)){
						isClient = true;
						maxInputMoney = curBalance;
						txt_balance.setText(curBalance);
					}else{
						isClient = false;
						txt_balance.setText("");
						alertDialog(mActivity,false,"当前借记卡不能做交易请更换其他借记卡",10003);
					}
				} else {
					isClient = false;
					txt_balance.setText("");
					showShortText("借记卡余额查询失败");
				}
			}
		}

	}

	/**
	 * Loads every bound card and splits the cards by account number length. It then selects the
	 * cards remembered through spUtile and starts the credit query, which continues the chain.
	 */
	public class CardListAsyncTask extends
			BOCAsyncTask<String, String, AppFindUserListBean> {
		public CardListAsyncTask(Activity activity, boolean showProgress,
				boolean cancelAble) {
			super(ExchangRepayActivity.this, showProgress, cancelAble);
		}

		@Override
		protected AppFindUserListBean doInBackground(String... params) {
			AppFindUserListBean btr = null;
			try {
				btr = netLib.appfinduserinfo(false, userid, "", "", "", "","1");
				if (btr == null) {
					exception=getResources().getString(R.string.net_exception);
				}else{
					if (!StringUtil.isNullOrEmpty(btr.getRtnmsg())) {
						exception = btr.getRtnmsg();
						reLogin(btr.getMsgcde(),exception,mActivity);
					}
				}

			} catch (Exception e) {
				exception=getResources().getString(R.string.net_exception);
				e.printStackTrace();
			}
			return btr;
		}

		@Override
		protected void onPostExecute(AppFindUserListBean list) {
			super.onPostExecute(list);
		
			if (exception != null) {
				isClient = false;
				LoadingDialog.progressDismiss();
				showShortText(exception);
			} else {
				for (AppFindUserInfoResultBean bean : list.list) {
					if (bean.accno.length() == 19) {
						debitCardsList.add(bean);
					} else {
						crediCardsList.add(bean);
					}
				}
				if (crediCardsList != null && crediCardsList.size() > 0) {
					// Selects the card whose lmtamt matches the stored value. Each non-matching
					// card before it resets the choice to the first card, so with no match the
					// first card stays selected. For example, a match on the third card sets the
					// first card twice and then the third card.
					for (AppFindUserInfoResultBean item : crediCardsList) {
						if (spUtile.getGhhkCredNo().equals(item.lmtamt)) {
							selCreditCard = item;
							break;
						} else {
							selCreditCard = crediCardsList.get(0);
						}
					}
					txt_cardNo.setText("尾号 "
							+ selCreditCard.accno.substring(12));
					if (StringUtil.isNullOrEmpty(selCreditCard.alias)
							|| selCreditCard.alias
									.equals(selCreditCard.accno))
						txt_cardName.setText("");
					else
						txt_cardName.setText(selCreditCard.alias);
					// This only starts a task. selDebitCard is still assigned further down in this
					// same callback, before the debit query that follows the credit reply can run.
					getCreditMultiBlanceData(false);
				} else {
					LoadingDialog.progressDismiss();
					alertDialog(mActivity,false,"当前还未绑定信用卡,立即绑卡",10001);
				}

				if (debitCardsList != null && debitCardsList.size() > 0) {
					for (AppFindUserInfoResultBean item : debitCardsList) {
						if (spUtile.getGhhkDebdNo().equals(item.lmtamt)) {
							selDebitCard = item;
							break;
						} else {
							selDebitCard = debitCardsList.get(0);
						}
					}
					txt_creditNo.setText("尾号："
							+ selDebitCard.accno.substring(15));
				}else{
					LoadingDialog.progressDismiss();
					alertDialog(mActivity,false,"当前还未绑定借记卡,立即绑卡",10001);
				}
				// The card guide appears only once, because the GHHK_GRID key is written right
				// after the guide is first shown.
				if (!spUtile.isContainKey("GHHK_GRID")) {
					showGuideView();
					spUtile.setString("GHHK_GRID", "1");
				}
			}
			
		}
	}
	
	/**
	 * @Description: 查询银行系统内电子渠道个人用户的客户信息
	 */
	private class QueryCardCusInfoAsyncTask extends BOCAsyncTask<String, Void, CardCusInfo>{

		public QueryCardCusInfoAsyncTask(Activity activity) {
			super(activity);
		}
		@Override
		protected CardCusInfo doInBackground(String... params) {
			CardCusInfo result = null;
			try {
				result = netLib.querycardindcusinfoResult("",selCreditCard.lmtamt);//信用卡账号
				if(result == null){
					exception=getResources().getString(R.string.net_exception);
				}else{
					if(!TextUtils.isEmpty(result .getRtnmsg())){
						exception = result.getRtnmsg();
					}
				}
			} catch (Exception e) {
				exception=getResources().getString(R.string.net_exception);
				e.printStackTrace();
			}
			return result;
		}
		@Override
		protected void onPostExecute(CardCusInfo result) {
			dismissDialog();
			if(!StringUtil.isNullOrEmpty(exception)){
				showLongText(exception);
			}else{
				if(result!=null){
					String mobNo = result.getMobleno();
					if(TextUtils.isEmpty(mobNo)){
						alertDialog(mActivity,false,"您当前非网银用户,请先签约网银",-1);
					}else{
						Intent intent = new Intent(mActivity,FraudVerCodeActivity.class);
						intent.putExtra("mobileNo", mobNo);
						intent.putExtra("lmtamt", selCreditCard.lmtamt);
						intent.putExtra("tag", 2003);
						startActivity(intent);
					}
				}
			}
		}
	}
	
	/**
	 * @Description:接口名称:防欺诈信息检测
	 * 
	 */
	class CheatProofAsyncTask extends BOCAsyncTask<String, Void, CheatProofResultBean> {

		public CheatProofAsyncTask(Activity activity) {
			super(activity);
		}

		@Override
		protected CheatProofResultBean doInBackground(
				String... params) {
			CheatProofResultBean result = null;
			try {
				result = netLib.proofAboutCheat("03");//购汇还款交易
				if(result != null){
					if(!TextUtils.isEmpty(result.getRtnmsg())){
						exception = result.getRtnmsg();
					}
				}
			} catch (Exception e) {
				exception = getResources().getString(R.string.net_exception);
				e.printStackTrace();
			}
			return result;
		}

		@Override
		protected void onPostExecute(CheatProofResultBean result) {
			super.onPostExecute(result);
			if (!StringUtil.isNullOrEmpty(exception)) {
				showLongText(exception);
			} else {
				if (result != null) {
					if("01".equals(result.authCode)){
						getQueryCusCardInfoAsyncTask();
					}else{
						requestBuyrepayData(ExchangRepayActivity.this);
					}
				}
			}
		}
	} 

	/**
	 * Submits the request built by initData. On success it opens the success screen with the card,
	 * amount, rate and due date, and dismisses the popup. If the code verification screen is still
	 * open, it finishes that screen and IApplication.currentActivity and clears both statics
	 * before closing itself.
	 */
	public class BuyrepayAsyncTask extends BOCAsyncTask<String, String, CreditghhkResultBean> {

		public BuyrepayAsyncTask(Activity activity) {
			super(activity);
		}

		@Override
		protected CreditghhkResultBean doInBackground(String... params) {
			CreditghhkResultBean btresult = null;
			try {
				CreditBuyRepay data = initData();
				btresult = netLib.creditghhk(data);
				if (btresult == null) {
					exception = getResources().getString(R.string.net_exception);
				}else{
					if (!StringUtil.isNullOrEmpty(btresult.getRtnmsg())) {
						exception = btresult.getRtnmsg();
						reLogin(btresult.getMsgcde(),exception,mActivity);
					}
				}
			} catch (Exception e) {
				exception=getResources().getString(R.string.net_exception);
				e.printStackTrace();
			}
			return btresult;
		}

		@Override
		protected void onPostExecute(CreditghhkResultBean btresult) {
			super.onPostExecute(btresult);
			// 更新界面
			if (exception != null) {
				showShortText(exception);
				dismissDialog();
			} else {
				if(btresult!=null){
					intent = new Intent(mActivity,
							ExchangRepaySuccessActivity.class);
					intent.putExtra("accno", selCreditCard.accno);
					intent.putExtra("lmtamt", selCreditCard.lmtamt);
					intent.putExtra("amount", amount);
					intent.putExtra("expdate", selCreditCard.getTime());
					intent.putExtra("currency", "1");
					intent.putExtra("alias", selCreditCard.alias);
					intent.putExtra("rate", cruBuyrepay.transRate);
					intent.putExtra("balance", btresult.adiamount);
					intent.putExtra("duedate", cruBuyrepay.lastHuanKuanDate);
					popupWindow.dismiss();
					startActivity(intent);
					if (FraudVerCodeActivity.activity != null) {
						FraudVerCodeActivity.activity.finish();
						IApplication.currentActivity.finish();
						FraudVerCodeActivity.activity = null;
						IApplication.currentActivity = null;
					}
					finish();
				}
			}
		}

	}

	/**
	 * 获取完成交易所需数据
	 */
	private CreditBuyRepay initData() {
		CreditBuyRepay data = new CreditBuyRepay();
		data.setLmtamtRmb(selDebitCard.lmtamt);
		data.setLmtamtFrg(selCreditCard.lmtamt);
		if ("027".equals(cruBuyrepay.coinType)
				|| "088".equals(cruBuyrepay.coinType)) {
			data.setAmountRmb(BocCommonMethod.formatBlance(amount, false));
			data.setAmountRmb2Frg(BocCommonMethod.formatNumber(maxInputMoney,
					cruBuyrepay.transRate, true));
		} else {
			data.setAmountRmb(BocCommonMethod.formatBlance(amount, false));
			data.setAmountRmb2Frg(BocCommonMethod.formatNumber(maxInputMoney,
					cruBuyrepay.transRate, false));
		}
		data.setRate(BocCommonMethod.requestRateData(cruBuyrepay.transRate));
		data.setExpdate("    ");
		data.setCoinType(cruBuyrepay.coinType);
		data.setCoinType2("001");
		data.setRepaymentType(repaymentType);
		return data;
	}
}
