/*
 * Drives the screen where a user fills in insurance purchase details: the debit card, cover start
 * and end dates, the named persons and the invoice choice. On start, setData runs a chain of
 * background tasks. The card list is loaded first, then the e-token, then the card holder's
 * details, then the RMB balance. Each task starts the next from its onPostExecute, and the loading
 * dialog stays up until the chain ends or fails. Pressing next validates the form, fills the
 * shared static cbiBean and sends a premium inquiry, whose result opens a confirmation popup.
 * Other screens report back through onActivityResult and the public static fields, which onDestroy
 * resets.
 */
package com.welmenix.bocaf.source.activity.insure;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.activity.AddCardActivity;
import com.welmenix.bocaf.source.activity.ChangeCardListActivity;
import com.welmenix.bocaf.source.activity.EtokenBindActivity;
import com.welmenix.bocaf.source.app.BaseActivity;
import com.welmenix.bocaf.source.app.IApplication;
import com.welmenix.bocaf.source.bean.AppFindUserInfoResultBean;
import com.welmenix.bocaf.source.bean.AppFindUserListBean;
import com.welmenix.bocaf.source.bean.CBInquiryBean;
import com.welmenix.bocaf.source.bean.CardCusInfo;
import com.welmenix.bocaf.source.bean.DebitMutilCurrencyItemBean;
import com.welmenix.bocaf.source.bean.DebitMutilCurrencyResultBean;
import com.welmenix.bocaf.source.bean.EtokenSearchResultBean;
import com.welmenix.bocaf.source.bean.req.BInquiryInvoiceBean;
import com.welmenix.bocaf.source.bean.req.CBInquiryReqBean;
import com.welmenix.bocaf.source.bean.req.CBinsuranceAddBean;
import com.welmenix.bocaf.source.net.BOCAsyncTask;
import com.welmenix.bocaf.source.utils.ActivityUtils;
import com.welmenix.bocaf.source.utils.BocCommonMethod;
import com.welmenix.bocaf.source.utils.Logger;
import com.welmenix.bocaf.source.utils.StringUtil;
import com.welmenix.bocaf.source.view.LoadingDialog;
import com.welmenix.bocaf.source.view.ViewOnClickUtils;

import java.util.ArrayList;

/**
 * 填写投保信息
 */
public class CBInsureInputInfoActivity extends BaseActivity implements
		OnClickListener {

	private View cur_view;
	private Button button_next;
	/**
	 * reqStartData and reqEndData are copied into cbiBean by verification; currStartData must be a
	 * "year-month-day" string before the end-date picker can open.
	 */
	String reqStartData;
	String reqEndData;
	String currStartData;
	private RelativeLayout relativeLayout_card, relativeLayout_starttime,
			relativeLayout_endtime, relativeLayout_toubaoren,
			relativeLayout_beibaoren, relativeLayout_lianxiiren,
			relativeLayout_fapiao;
	private CardListAsyncTask cardAsyncTask;

	TextView textView_blance, textView_starttime, textView_endtiem,
			textView_voince;
	private TextView textView_cardno, textView_tbname, textView_bbname,
			textView_llname;

	/**
	 * The card in use. CardListAsyncTask sets it to the saved preferred card or the first eligible
	 * one, and a pick from ChangeCardListActivity replaces it. Its lmtamt value keys the balance
	 * and customer queries.
	 */
	AppFindUserInfoResultBean currCardInfo;
	/**
	 * Only cards whose account number is exactly 19 characters long, rebuilt from scratch on each
	 * card-list result.
	 */
	private ArrayList<AppFindUserInfoResultBean> currList;
	private DebitmultiblanceAsyncTask debitmultiblanceAsyncTask;
	private EtokenQueryTask etokenAsyncTask;// 查询E动密码

	/**
	 * Static request shared with other screens. setData creates a new one, verification and
	 * CardCusInfoTask fill it, InsuranceQueryTask sends it and onDestroy sets it to null.
	 */
	public static CBInquiryReqBean cbiBean;
	BInquiryInvoiceBean invoiceBean;// 发票信息
	PopupWindow popupWindow;
	// 计算保费
	CBInquiryBean cbInquiryBean;
	/**
	 * Static flags shared with other screens; onDestroy sets isYiZhi back to false and the six
	 * name strings to "".
	 */
	public static boolean isYiZhi = false;
	/**
	 * Problem code read by verification: 0 lets the form pass, and each nonzero code shown there
	 * blocks submission with its own message.
	 */
	public static int infoLose = 0;
	public static String tbdname, tbcname, tbpname, bbdname, bbcname, bbpname;

	/**
	 * tb_adddress is split on ":" and only the part before the first colon is sent, both as
	 * tbaddress to the person-info screen and as zoneNo.
	 */
	private String tb_adddress, tb_productcode;
	String tb_productname;

	private CardCusInfoTask queryCusInfoAsyncTask;

	String userMobilePhone;
	private CardCusInfo cardCusInfo;
	private String userid;
	private InsuranceQueryTask insuranceAsyncTask;
	CBinsuranceAddBean insuranceAddBean;

	/**
	 * Length of the allowed cover window in days, passed to BocCommonMethod.formatDate to get the
	 * latest end date; selectDatShowInfo holds the matching hint text.
	 */
	private int days;
	String selectDatShowInfo;

	/**
	 * Inflates the layout into cur_view and keeps it, because the confirmation popup is later
	 * anchored to this view.
	 */
	@Override
	public void loadXml() {
		cur_view = getLayoutInflater().inflate(
				R.layout.activity_chinabankinsurea_inputinfo, null);
		setContentView(cur_view);
	}

	/**
	 * The extras "tba", "info" and "pcode" become the address, product name and product code.
	 * setData checks the product code, and the person-info launches and verification read the
	 * address.
	 */
	@Override
	public void getIntentData(Bundle bundle) {
		tb_adddress = getIntent().getStringExtra("tba");
		tb_productname = getIntent().getStringExtra("info");
		tb_productcode = getIntent().getStringExtra("pcode");

		Logger.d("tb_adddress=" + tb_adddress + "=tb_productname="
				+ tb_productname + "=tb_productcode=" + tb_productcode);
	}

	@Override
	public void init() {
		relativeLayout_card = (RelativeLayout) findViewById(R.id.relativeLayout_card);
		relativeLayout_starttime = (RelativeLayout) findViewById(R.id.relativeLayout_starttime);
		relativeLayout_endtime = (RelativeLayout) findViewById(R.id.relativeLayout_endtime);
		relativeLayout_toubaoren = (RelativeLayout) findViewById(R.id.relativeLayout_toubaoren);
		relativeLayout_beibaoren = (RelativeLayout) findViewById(R.id.relativeLayout_beibaoren);
		relativeLayout_lianxiiren = (RelativeLayout) findViewById(R.id.relativeLayout_lianxiren);
		relativeLayout_fapiao = (RelativeLayout) findViewById(R.id.relativeLayout_fapiao);

		textView_cardno = (TextView) findViewById(R.id.textView_credit_cardno);
		textView_blance = (TextView) findViewById(R.id.textView_blance);
		textView_starttime = (TextView) findViewById(R.id.textView_starttime);
		textView_endtiem = (TextView) findViewById(R.id.textView_endtime);
		textView_tbname = (TextView) findViewById(R.id.textView_toubaoren_name);
		textView_bbname = (TextView) findViewById(R.id.textView_beibaoren_name);
		textView_llname = (TextView) findViewById(R.id.textView_lianxiren_name);
		textView_voince = (TextView) findViewById(R.id.textView_fapiao);

		button_next = (Button) findViewById(R.id.btn_chinabankinsurea_gobuy);

	}

	@Override
	public void setListener() {
		relativeLayout_card.setOnClickListener(this);
		relativeLayout_starttime.setOnClickListener(this);
		relativeLayout_endtime.setOnClickListener(this);
		relativeLayout_toubaoren.setOnClickListener(this);
		relativeLayout_beibaoren.setOnClickListener(this);
		relativeLayout_lianxiiren.setOnClickListener(this);
		relativeLayout_fapiao.setOnClickListener(this);
		button_next.setOnClickListener(this);
	}

	/**
	 * Registers the activity in IApplication.activities and starts a new cbiBean, so the static
	 * request never keeps values from an earlier instance.
	 */
	@Override
	public void setData() {
		IApplication.activities.add(this);
		cbiBean = new CBInquiryReqBean();
		userid = IApplication.userid;
		// Only products BOCI08 and BOCI10 get a 365-day window; any other code, null included,
		// gets 90 days.
		if ("BOCI08".equals(tb_productcode) || "BOCI10".equals(tb_productcode)) {
			selectDatShowInfo = "结束时间为次日之后365天之内";
			days = 365;
		} else {
			selectDatShowInfo = "结束时间为次日之后90天之内";
			days = 90;
		}

		// The invoice flag defaults to "否", so the invoice check in verification passes even if
		// the invoice screen is never opened.
		textView_voince.setText("否");

		// Starts the load chain: card list, then e-token, then customer info, then balance.
		getCardListData();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_chinabankinsurea_gobuy:

			// isFastDoubleClick filters rapid repeat taps, so a double tap sends one premium
			// inquiry, not two.
			if (!ViewOnClickUtils.isFastDoubleClick()) {
				if (verification()) {
					getInsuranceData();
				}
			}
			break;
		case R.id.relativeLayout_card:
			// The card picker opens only once a card number is shown, which means after the card
			// list has loaded. Request 10115 is matched with
			// ChangeCardListActivity.CHECKED_CARDLSIT in onActivityResult.
			if (!StringUtil
					.isNullOrEmpty(textView_cardno.getText().toString().trim())) {
				Intent intent = new Intent(mActivity,
						ChangeCardListActivity.class);

				intent.putExtra("cardType", "1");
				intent.putExtra("userInfoResultBean", currCardInfo);
				startActivityForResult(intent, 10115);
			}
			break;
		case R.id.relativeLayout_starttime:
			// Changing the start date clears the end date, so an end date picked against an older
			// start must be chosen again.
			textView_endtiem.setText("");
			String tab = "-";
			String currDate = BocCommonMethod.getSystemTime(1);
			
			// The strings from getSystemTime(1) and getSystemTime(365) are split on "-" into year,
			// month and day. They are passed to StartDateSetListener as its lower and upper
			// bounds.
			int y = Integer.valueOf(currDate.split(tab)[0]);
			int m = Integer.valueOf(currDate.split(tab)[1]);
			int d = Integer.valueOf(currDate.split(tab)[2]);

			Logger.d("保障开始时间不得早于当前时间=" + currDate + "==" + y + "==" + m + "==" + d);

			String currDate3 = BocCommonMethod.getSystemTime(365);
			int y3 = Integer.valueOf(currDate3.split(tab)[0]);
			int m3 = Integer.valueOf(currDate3.split(tab)[1]);
			int d3 = Integer.valueOf(currDate3.split(tab)[2]);

			Logger.d("保障开始时间不得晚于一年=" + currDate3 + "==" + y3 + "==" + m3 + "=="
					+ d3);

			// DatePickerDialog takes a zero-based month, so m - 1 is passed: a month part of 3
			// opens the picker on index 2.
			DatePickerDialog dialog = new DatePickerDialog(this,
					new StartDateSetListener(this, y, m, d, y3, m3, d3), y, m - 1, d);

			dialog.setOnDismissListener(new InsureInputDismissListener(this));
			dialog.show();
			break;
		case R.id.relativeLayout_endtime:
			// The end picker needs a start date. Otherwise currStartData may not be set and the
			// split below would fail.
			if (StringUtil.isNullOrEmpty(textView_starttime.getText()
					.toString().trim())) {
				showShortText("请先选择保障开始时间");
			} else {
				String tab1 = "-";
				int y1 = Integer.valueOf(currStartData.split(tab1)[0]);
				int m1 = Integer.valueOf(currStartData.split(tab1)[1]);
				int d1 = Integer.valueOf(currStartData.split(tab1)[2]);

				Logger.d("保障开始时间不得早于保障开始时间=" + currStartData + "==" + y1 + "=="
						+ m1 + "==" + d1);

				// The upper bound is currStartData moved forward by days (90 or 365) through
				// formatDate. The picker opens on the day after the start, d1 + 1.
				String endDate = BocCommonMethod.formatDate(currStartData, days);

				int y2 = Integer.valueOf(endDate.split(tab1)[0]);
				int m2 = Integer.valueOf(endDate.split(tab1)[1]);
				int d2 = Integer.valueOf(endDate.split(tab1)[2]);

				Logger.d("保障结束时间为保障开始时间之后指定的日期=" + endDate + "==" + y2 + "=="
						+ m2 + "==" + d2);

				DatePickerDialog dialog2 = new DatePickerDialog(this,
						new EndDateSetListener(this, y1, m1, d1, y2, m2, d2), y1, m1 - 1, d1+1);

				dialog2.setOnDismissListener(new BackTimeDismissListener(this));
				dialog2.show();
			}
			break;
		case R.id.relativeLayout_toubaoren:
			Intent intent1 = new Intent(mActivity,
					CBInsurePersonInfoActivity.class);
			intent1.putExtra("type", 0);
			// All three person screens use request 10116 and the same tbaddress. Only the "type"
			// extra (0, 1 or 2) tells them apart, and onActivityResult answers all three in one
			// branch.
			intent1.putExtra("tbaddress", tb_adddress.split(":")[0]);
			startActivityForResult(intent1, 10116);
			break;
		case R.id.relativeLayout_beibaoren:
			Intent intent2 = new Intent(mActivity,
					CBInsurePersonInfoActivity.class);
			intent2.putExtra("type", 1);
			intent2.putExtra("tbaddress", tb_adddress.split(":")[0]);
			startActivityForResult(intent2, 10116);
			break;
		case R.id.relativeLayout_lianxiren:
			Intent intent3 = new Intent(mActivity,
					CBInsurePersonInfoActivity.class);
			intent3.putExtra("type", 2);
			intent3.putExtra("tbaddress", tb_adddress.split(":")[0]);
			startActivityForResult(intent3, 10116);
			break;
		case R.id.relativeLayout_fapiao:
			Intent intent4 = new Intent(mActivity,
					CBInsureInvoiceActivity.class);
			// Passes the current invoiceBean, null on first open, so the invoice screen can show
			// the earlier choice; the reply comes back as request 10119.
			intent4.putExtra("invoiceInfo", invoiceBean);
			startActivityForResult(intent4, 10119);

			break;

		}

	}

	/**
	 * Returns true only when every check passes. The displayed fields are checked first, then
	 * infoLose, and the first failing check decides the single message shown.
	 */
	private boolean verification() {
		boolean flag = true;
		String msg = "";

		if (StringUtil
				.isNullOrEmpty(textView_blance.getText().toString().trim())) {
			msg = "当前借记卡无子账户余额不能进行交易";
		} else if (StringUtil.isNullOrEmpty(textView_starttime.getText()
				.toString().trim())) {
			msg = "请选择保障开始日期";
		} else if (StringUtil.isNullOrEmpty(textView_endtiem.getText()
				.toString().trim())) {
			msg = "请选择保障结束日期";
		} else if (StringUtil.isNullOrEmpty(textView_tbname.getText()
				.toString().trim())) {
			msg = "请填写投保人信息";
		} else if (StringUtil.isNullOrEmpty(textView_bbname.getText()
				.toString().trim())) {
			msg = "请输入被保险人姓名";
		} else if (StringUtil.isNullOrEmpty(textView_llname.getText()
				.toString().trim())) {
			msg = "请填写联系人信息";
		} else if (StringUtil.isNullOrEmpty(textView_voince.getText()
				.toString().trim())) {
			msg = "请选择是否需要发票";
		} else if (1 == infoLose) {
			msg = "请输入投保人姓名";
		} else if (2 == infoLose) {
			msg = "请输入正确的投保人姓名";
		} else if (3 == infoLose) {
			msg = "请选择投保人证件类型";
		} else if (4 == infoLose) {
			msg = "请输入投保人证件号码";
		} else if (5 == infoLose) {
			msg = "请输入有效的投保人证件号码";
		} else if (6 == infoLose) {
			msg = "请输入有效的投保人证件号码";
		} else if (7 == infoLose) {
			msg = "请输入投保人手机号码";
		} else if (8 == infoLose) {
			msg = "请输入正确的投保人手机号码";
		} else if (9 == infoLose) {
			msg = "请输入投保人电子邮箱";
		} else if (10 == infoLose) {
			msg = "请输入正确的投保人电子邮箱";
		} else if (11 == infoLose) {
			msg = "邮政编码应为6位，请重新输入";
		} else if (12 == infoLose) {
			msg = "请输入投保人通讯地址邮编";
		} else if (13 == infoLose) {
			msg = "请选择投保人省";
		} else if (14 == infoLose) {
			msg = "请选择投保人市";
		} else if (15 == infoLose) {
			msg = "请选择投保人区/县";
		} else if (16 == infoLose) {
			msg = "请输入投保人通讯地址";
		} else if (17 == infoLose) {
			msg = "请输入被保险人姓名";
		} else if (18 == infoLose) {
			msg = "请输入正确的被保险人姓名";
		} else if (19 == infoLose) {
			msg = "请选择被保险人证件类型";
		} else if (20 == infoLose) {
			msg = "请输入被保险人证件号码";
		} else if (21 == infoLose) {
			msg = "请输入有效的被保险人证件号码";
		} else if (22 == infoLose) {
			msg = "请输入有效的被保险人证件号码";
		} else if (23 == infoLose) {
			msg = "请选择被保险人出生日期";
		} else if (33 == infoLose) {
			msg = "请选择被保险人性别";
		} else if (34 == infoLose) {
			msg = "请选择是否前往欧洲申根国家";
		} else if (24 == infoLose) {
			msg = "请选择被保险人省";
		} else if (25 == infoLose) {
			msg = "请选择被保险人市";
		} else if (26 == infoLose) {
			msg = "请选择被保险人区/县";
		} else if (27 == infoLose) {
			msg = "请输入被保险人通讯地址";
		} else if (28 == infoLose) {
			msg = "请输入联系人姓名";
		} else if (29 == infoLose) {
			msg = "请输入正确的联系人姓名";
		} else if (30 == infoLose) {
			msg = "请输联系人手机号码";
		} else if (31 == infoLose) {
			msg = "请输入正确的联系人手机号码";
		} else if (32 == infoLose) {
			msg = "请输入被保险人姓名拼音";
		}

		// Only a successful check writes to cbiBean, so a failed attempt leaves the request as it
		// was.
		if (!StringUtil.isNullOrEmpty(msg)) {
			showShortText(msg);
			flag = false;
		} else {

			cbiBean.userId = IApplication.userid;
			// accrem takes the selected card's lmtamt. zoneNo keeps only the text before the first
			// ":" of tb_adddress, or the whole string if there is no colon.
			cbiBean.accrem = currCardInfo.lmtamt;
			cbiBean.productCode = tb_productcode;
			cbiBean.startDate = reqStartData;
			cbiBean.endDate = reqEndData;
			cbiBean.zoneNo = tb_adddress.split(":")[0];

		}

		return flag;
	}

	/**
	 * Builds a full-screen confirmation popup that copies the values now shown on this screen,
	 * plus the formatted premium factbl.
	 */
	private PopupWindow makeConfirmWindow(String factbl) {

		View view = getLayoutInflater().inflate(
				R.layout.activity_chinabankinsurea_config, null);
		// The last constructor argument makes the popup focusable. Together with
		// setOutsideTouchable(false), this means only its own buttons, or the cancel listener,
		// close it.
		PopupWindow pw = new PopupWindow(view, LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT, true);
		TextView textView_starttime = (TextView) view
				.findViewById(R.id.textView_cbi_starttime);
		TextView textView_endtiem = (TextView) view
				.findViewById(R.id.textView_cbi_endtime);
		TextView textView_bzmoney = (TextView) view
				.findViewById(R.id.textView_cbi_bzmoney);
		TextView textView_toubaoren = (TextView) view
				.findViewById(R.id.textView_cbi_tbname);
		TextView textView_beibaoren = (TextView) view
				.findViewById(R.id.textView_cbi_bbname);
		TextView textView_lianxiren = (TextView) view
				.findViewById(R.id.textView_cbi_lxname);
		TextView textView_cardno = (TextView) view
				.findViewById(R.id.textView_cbi_accno);
		TextView textView_name = (TextView) view
				.findViewById(R.id.textView_cbi_accname);

		textView_starttime.setText(this.textView_starttime.getText().toString()
				.trim());
		textView_endtiem.setText(this.textView_endtiem.getText().toString()
				.trim());
		textView_bzmoney.setText(factbl);
		textView_toubaoren.setText(textView_tbname.getText().toString()
				.trim());
		textView_beibaoren.setText(textView_bbname.getText().toString()
				.trim());
		textView_lianxiren.setText(textView_llname.getText().toString()
				.trim());
		textView_cardno.setText(this.textView_cardno.getText().toString().trim());
		// The account name appears only once CardCusInfoTask has stored cardCusInfo; otherwise
		// that field is left as the layout defines it.
		if (cardCusInfo != null) {
			textView_name.setText(cardCusInfo.getFirstname());
		}

		pw.setContentView(view);
		pw.setWidth(LayoutParams.MATCH_PARENT);
		// 设置弹出窗体的高
		pw.setHeight(LayoutParams.MATCH_PARENT);

		// 设置弹出窗体可点击
		pw.setTouchable(true);
		// 设置点击窗体外边弹出窗口是否消失
		pw.setOutsideTouchable(false);

		TextView butoon_ok = (TextView) view.findViewById(R.id.button_cbi_ok);
		TextView button_cancle = (TextView) view
				.findViewById(R.id.button_cbi_cancle);

		// The OK listener gets factbl so the payment step uses the premium that was shown; cancel
		// and dismiss get their own listeners.
		butoon_ok.setOnClickListener(new PremiumPayClickListener(this, factbl));
		button_cancle.setOnClickListener(new PopupDismissClickListener(this));

		// 关闭事件
		pw.setOnDismissListener(new InsureInputPopupDismissListener(this));
		return pw;
	}

	/**
	 * Shows the loading dialog that the whole chain shares, and cancels an earlier card-list task
	 * first so only one result arrives.
	 */
	private void getCardListData() {
		LoadingDialog.progressShow(mActivity);
		if (cardAsyncTask != null) {
			cardAsyncTask.cancel(true);
		}
		cardAsyncTask = new CardListAsyncTask(mActivity, true, false);
		cardAsyncTask.execute(new String[0]);
	}

	/**
	 * Shows "尾号" plus the last four characters of the account number; a 19-character number shows
	 * characters 15 to 18. It then queries the balance with the card's lmtamt, and isQueryBlance
	 * is passed on as the task's progress flag.
	 */
	private void setCardData(AppFindUserInfoResultBean data,
			boolean isQueryBlance) {
		if (data != null) {
			textView_cardno.setText("尾号   "
					+ data.getAccno().substring(data.getAccno().length() - 4));
			this.getCreditbalData(data.getLmtamt(), isQueryBlance);
		}
	}

	/**
	 * 查询E动密码
	 */
	private void getEtokenData() {
		// Cancels an earlier e-token task so an old reply can't restart the chain.
		if (etokenAsyncTask != null) {
			etokenAsyncTask.cancel(true);
		}
		etokenAsyncTask = new EtokenQueryTask(mActivity, true, false);
		etokenAsyncTask.execute(new String[0]);
	}

	/**
	 * 查询子账户余额
	 */
	private void getCreditbalData(String currentCreditNumber,
			boolean isQueryBlance) {
		// Cancels any balance query still running, so a quick card switch updates the balance only
		// once.
		if (debitmultiblanceAsyncTask != null) {
			debitmultiblanceAsyncTask.cancel(true);
		}
		debitmultiblanceAsyncTask = new DebitmultiblanceAsyncTask(mActivity,
				true, isQueryBlance);
		debitmultiblanceAsyncTask.execute(currentCreditNumber);
	}

	/**
	 * First link of the chain. It loads the user's cards and picks the current one; the isEtoken
	 * argument is not passed on, and false goes to the base class instead.
	 */
	public class CardListAsyncTask extends
			BOCAsyncTask<String, String, AppFindUserListBean> {

		public CardListAsyncTask(Activity activity, boolean invisibility,
				boolean isEtoken) {
			super(activity, invisibility, false);
		}

		@Override
		protected AppFindUserListBean doInBackground(String... params) {
			AppFindUserListBean bean = null;
			try {
				// A null reply or a non-empty rtnmsg sets exception, and onPostExecute uses that
				// to take the error branch.
				bean = netLib.appfinduserinfo(false, userid, "", "", "", "",
						"1");
				if (bean == null) {
					exception = getResources().getString(R.string.net_exception);
				} else if (!StringUtil.isNullOrEmpty(bean.getRtnmsg())) {
					exception = bean.getRtnmsg();
				}
			} catch (Exception e) {
				exception = getResources().getString(R.string.net_exception);
				e.printStackTrace();
			}
			return bean;
		}

		@Override
		protected void onPostExecute(AppFindUserListBean result) {
			super.onPostExecute(result);
			if (exception != null) {
				LoadingDialog.progressDismiss();
				// "查询无记录" or message code 3800015 means no bound card. The alert uses 10001, and
				// onActivityResult answers that code by opening AddCardActivity.
				if ("查询无记录".equals(exception)
						|| (result != null && "3800015".equals(result
								.getMsgcde()))) {
					BaseActivity.alertDialog(mActivity, false, getResources()
							.getString(R.string.string_no_bind_debitcard),
							10001);
				} else {
					showLongText(exception);
				}
			} else {
				// With an empty or missing list, neither branch runs, and nothing further is
				// shown.
				if (result.list != null && result.list.size() > 0) {
					currList = new ArrayList<AppFindUserInfoResultBean>();
					for (AppFindUserInfoResultBean cardBean : result.list) {
						// Only 19-character account numbers are kept; shorter or longer card
						// numbers are dropped before the default card is picked.
						if (cardBean.getAccno().length() == 19) {
							currList.add(cardBean);
						}
					}

					if (currList.size() > 0) {

						// 优先选中上次使用的卡，否则取第一张
						currCardInfo = currList.get(0);
						// The saved preference from spUtile is compared with each card's lmtamt;
						// the first match wins, and with no match the first card is kept.
						for (int i = 0; i < currList.size(); i++) {
							if (spUtile.getChinaBankinsuredNo().equals(
									currList.get(i).getLmtamt())) {
								currCardInfo = currList.get(i);
								break;
							}
						}
						// The loading dialog stays up here, because the following tasks dismiss
						// it.
						getEtokenData();
					} else {
						LoadingDialog.progressDismiss();
						BaseActivity.alertDialog(mActivity, false,
								"您的账户未绑定借记卡，请先签约新卡",
								10001);
					}
				}
			}
		}
	}

	/**
	 * Second link: checks that an e-token is bound before customer info is fetched.
	 */
	private class EtokenQueryTask extends BOCAsyncTask {

		public EtokenQueryTask(Activity activity, boolean invisibility,
				boolean determinate) {
			super(activity, invisibility, false);
		}

		@Override
		protected Object doInBackground(Object... params) {
			// The raw params array is cast to String[] because this task uses the untyped
			// BOCAsyncTask.
			return queryEtoken((String[]) params);
		}

		@Override
		protected void onPostExecute(Object result) {
			handleEtokenResult((EtokenSearchResultBean) result);
		}

		protected EtokenSearchResultBean queryEtoken(String... params) {
			EtokenSearchResultBean bean = null;
			try {
				bean = netLib.queryetoken();
				if (!StringUtil.isNullOrEmpty(bean.getRtnmsg())) {
					exception = bean.getRtnmsg();
				}
			} catch (Exception e) {
				exception = getResources().getString(R.string.net_exception);
				e.printStackTrace();
			}
			return bean;
		}

		protected void handleEtokenResult(EtokenSearchResultBean response) {

			// A failed query with no record or code 3800015 means no e-token is bound. The alert
			// uses 10018, which onActivityResult answers by opening EtokenBindActivity.
			if (exception != null) {
				// 未绑定e动，提示跳转绑定e动界面
				if (response != null
						&& ("查询无记录".equals(response.getRtnmsg()) || "3800015"
								.equals(response.getMsgcde()))) {
					BaseActivity.alertDialog(mActivity, false, getResources()
							.getString(R.string.string_isbind_etoken),
							10018);
				} else {
					showLongText(exception);
				}
				LoadingDialog.progressDismiss();
			} else {
				// An empty etokenno is handled like an unbound e-token. Only a non-empty one moves
				// on to the customer-info query for the selected card.
				if (!StringUtil.isNullOrEmpty(response.etokenno)) {
					getUserInfoData(currCardInfo.getLmtamt());
				} else {
					LoadingDialog.progressDismiss();
					// 未绑定e动，提示跳转绑定e动界面
					BaseActivity.alertDialog(mActivity, false, getResources()
							.getString(R.string.string_isbind_etoken),
							10018);
				}
			}
		}
	}

	/**
	 * 查询人民币子账户余额
	 */
	public class DebitmultiblanceAsyncTask extends
			BOCAsyncTask<String, String, DebitMutilCurrencyResultBean> {

		public DebitmultiblanceAsyncTask(Activity activity) {
			super(activity);
		}

		/**
		 * The third argument is passed to the base class as the progress flag: false during the
		 * first load and true after a manual card change.
		 */
		public DebitmultiblanceAsyncTask(Activity activity,
				boolean invisibility, boolean showProgress) {
			super(activity, invisibility, showProgress);
		}

		@Override
		protected DebitMutilCurrencyResultBean doInBackground(String... params) {
			DebitMutilCurrencyResultBean result = null;
			try {
				result = netLib.debitMutilCurrencyQuery(params[0]);
				if (result == null) {
					exception = getResources().getString(R.string.net_exception);
				}
			} catch (Exception e) {
				exception = getResources().getString(R.string.net_exception);
				e.printStackTrace();
			}
			return result;
		}

		@Override
		protected void onPostExecute(DebitMutilCurrencyResultBean result) {
			super.onPostExecute(result);
			// Dismisses the shared loading dialog whether or not the balance query failed; this is
			// the end of the normal chain.
			LoadingDialog.progressDismiss();
			if (exception != null) {
				showLongText(exception);
			} else {
				// 处理多账户
				if (result.saplist != null && result.saplist.size() > 0) {
					// The sub-account list is reordered by BocCommonMethod.swap, and only its
					// first entry is checked. The balance is shown only if that entry's currency
					// matches curcdes[0].
					DebitMutilCurrencyItemBean bean = BocCommonMethod
							.swap(result.saplist).get(0);
					if (!StringUtil.isNullOrEmpty(bean.currency)
							&& BocCommonMethod.curcdes[0]
									.equalsIgnoreCase(bean.currency)) {
						// The amount is formatted with showFormatMoney(…, 3), then every "+" and
						// "-" is removed so only the bare figure shows. verification reads this
						// field to tell whether a balance was found.
						textView_blance
								.setText(BocCommonMethod
										.showFormatMoney(
												bean.getAvaibalance(), 3)
										.replace("+", "").replace("-", ""));
					} else {
						// If there is no matching currency or no sub-accounts, the balance stays
						// empty, which blocks submission in verification. Alert code 10003 has no
						// branch in onActivityResult.
						BaseActivity.alertDialog(mActivity, false,
								"当前卡内无人民币账户，请更换卡",
								10003);
					}
				} else {
					BaseActivity.alertDialog(mActivity, false, "当前卡内无人民币账户，请更换卡",
							10003);
				}
			}
		}
	}

	/**
	 * Third link. It fetches the card holder's details for the card's lmtamt, pre-fills the
	 * applicant, then starts the balance query.
	 */
	private class CardCusInfoTask extends BOCAsyncTask {

		public CardCusInfoTask(Activity activity, boolean invisibility,
				boolean isFullScreen) {
			super(activity, invisibility, isFullScreen);
		}

		@Override
		protected Object doInBackground(Object... params) {
			return queryCardCusInfo((String[]) params);
		}

		@Override
		protected void onPostExecute(Object result) {
			showCardCusInfo((CardCusInfo) result);
		}

		protected CardCusInfo queryCardCusInfo(String... params) {
			CardCusInfo bean = null;
			try {

				bean = netLib.querycardindcusinfoResult("", params[0]);
				if (bean == null) {
					exception = getResources().getString(R.string.net_exception);
				} else if (!StringUtil.isNullOrEmpty(bean.getRtnmsg())) {
					exception = bean.getRtnmsg();
				}
			} catch (Exception e) {
				exception = getResources().getString(R.string.net_exception);
				e.printStackTrace();
			}
			return bean;
		}

		protected void showCardCusInfo(CardCusInfo result) {
			// onPostExecute above does not call super, so the base handling is called here before
			// the result is used.
			super.onPostExecute(result);
			LoadingDialog.progressDismiss();

			if (exception != null) {
				showLongText(exception);
			}
			// The card number and balance query run even after an error, so the card stays usable
			// when customer info fails.
			setCardData(currCardInfo, false);
			if (result != null) {
				cardCusInfo = result;
				// A missing mobile number raises alert 10138, and onActivityResult closes this
				// screen on that code. Otherwise the applicant name, ID and phone are copied into
				// cbiBean.
				if (StringUtil.isNullOrEmpty(result.getMobleno())) {
					BaseActivity.alertDialog(mActivity, false, "未绑定手机号",
							10138);
				} else {
					userMobilePhone = result.getMobleno();
					cbiBean.applFamilyName = cardCusInfo.getFirstname();
					textView_tbname.setText(cbiBean.applFamilyName);
					if (!StringUtil.isNullOrEmpty(result.getPasstype())) {
						// ID type and number are copied only for pass types "01" and "03"; any
						// other type leaves them for the person-info screen to fill.
						if ("01".equals(result.getPasstype())
								|| "03".equals(result.getPasstype())) {
							cbiBean.applIdType = result.getPasstype() == null ? ""
									: result.getPasstype();
							cbiBean.applIdNo = result.getPassno() == null ? ""
									: result.getPassno();
						}
					}

					cbiBean.applPhone = result.getMobleno() == null ? ""
							: result.getMobleno();
				}
			}
		}
	}

	/**
	 * Cancels an earlier customer-info task and passes the account key as the only parameter, read
	 * as params[0].
	 */
	private void getUserInfoData(String accnumson) {
		if (queryCusInfoAsyncTask != null) {
			queryCusInfoAsyncTask.cancel(true);
		}
		queryCusInfoAsyncTask = new CardCusInfoTask(mActivity, true, false);
		queryCusInfoAsyncTask.execute(new String[] { accnumson });
	}

	/**
	 * Branches that test only resultCode (10001, 10138, 10018) apply whatever the request was.
	 * This lets alert dialogs and child screens trigger them.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		if (resultCode == 10001) { // 跳转添加卡
			startActivity(new Intent(mActivity, AddCardActivity.class));
		} else if (resultCode == 10138) {
			mActivity.finish();
		} else if (requestCode == 10115
				&& resultCode == ChangeCardListActivity.CHECKED_CARDLSIT) {
			AppFindUserInfoResultBean userBean = (AppFindUserInfoResultBean) data
					.getSerializableExtra("userBean");
			if (userBean != null) {
				// Saves the picked card as the preference even if it is the current one, so the
				// next card-list load selects it first.
				spUtile.setChinaBankinsuredNo(userBean.getLmtamt());

				// Only a different card clears the balance and queries again with the progress
				// flag true. Picking the same card leaves the screen as it is.
				if (!userBean.lmtamt.equals(currCardInfo.lmtamt)) {

					currCardInfo = userBean;
					textView_cardno.setText("尾号   "
							+ currCardInfo.getAccno().substring(
									currCardInfo.getAccno().length() - 4));
					textView_blance.setText("");
					getCreditbalData(currCardInfo.getLmtamt(), true);
				}
			}
		} else if (requestCode == 10116 && resultCode == 10123) {
			// tbname is always copied, even when empty; bbname and llname fall back to "" when
			// missing.
			textView_tbname.setText(data.getStringExtra("tbname"));
			if (!StringUtil.isNullOrEmpty(data.getStringExtra("bbname"))) {
				textView_bbname.setText(data.getStringExtra("bbname"));
			} else {
				textView_bbname.setText("");
			}
			if (!StringUtil.isNullOrEmpty(data.getStringExtra("llname"))) {
				textView_llname.setText(data.getStringExtra("llname"));
			} else {
				textView_llname.setText("");
			}

		} else if (requestCode == 10119 && resultCode == 10124) {
			invoiceBean = (BInquiryInvoiceBean) data
					.getSerializableExtra("invoiceInfo");
			// Only invFlag "1" shows "是"; a null bean or any other flag shows "否".
			if (invoiceBean != null && "1".equals(invoiceBean.invFlag)) {
				textView_voince.setText("是");
			} else {
				textView_voince.setText("否");
			}
		} else if (resultCode == 10018) {
			ActivityUtils.startNextActivity(mActivity,
					EtokenBindActivity.class, true);
		}
	}

	/**
	 * Sends the premium inquiry for the request in cbiBean and opens the confirmation popup with
	 * the returned premium.
	 */
	private class InsuranceQueryTask extends BOCAsyncTask {

		public InsuranceQueryTask(Activity activity, boolean invisibility,
				boolean isFullScreen) {
			super(activity, invisibility, isFullScreen);

			cbiBean.insuFamilyname = cbiBean.insuFamilyname;
		}

		@Override
		protected Object doInBackground(Object... params) {
			return queryInsurance((String[]) params);
		}

		@Override
		protected void onPostExecute(Object result) {
			showInquiryResult((CBInquiryBean) result);
		}

		protected CBInquiryBean queryInsurance(String... params) {
			CBInquiryBean bean = null;
			try {

				// The whole shared static cbiBean is the request; doInBackground ignores its own
				// params.
				bean = netLib.inquiry_query(cbiBean);
				if (!StringUtil.isNullOrEmpty(bean.getRtnmsg())) {
					exception = bean.getRtnmsg();
				}
			} catch (Exception e) {
				// On failure the name is cut at the first space. showInquiryResult cuts it again
				// on every result, and with no space in the name, cutting it more than once
				// changes nothing.
				cbiBean.insuFamilyname = splitStringBySpace(cbiBean.insuFamilyname);
				exception = getResources().getString(R.string.net_exception);
				e.printStackTrace();
			}
			return bean;
		}

		protected void showInquiryResult(CBInquiryBean result) {
			super.onPostExecute(result);
			cbiBean.insuFamilyname = splitStringBySpace(cbiBean.insuFamilyname);
			if (exception != null) {
				showShortText(exception);
			} else {
				if (result != null
						&& !StringUtil.isNullOrEmpty(result.getRiskPrem())) {
					cbInquiryBean = result;

					// Thousands separators are removed before formatting to two places, because
					// showFormatMoney receives the raw amount string.
					String factbl = result.getRiskPrem().replace(",", "");
					factbl = BocCommonMethod.showFormatMoney(factbl, 2);

					// A missing or empty premium opens no popup and shows no message. When a
					// premium is present, the popup is anchored at the centre of cur_view.
					popupWindow = makeConfirmWindow(factbl);
					popupWindow.showAtLocation(cur_view, Gravity.CENTER, 0, 0);
				}
			}
		}

	}

	/**
	 * Cancels an earlier inquiry so only the latest request can open a popup.
	 */
	private void getInsuranceData() {
		if (insuranceAsyncTask != null) {
			insuranceAsyncTask.cancel(true);
		}
		insuranceAsyncTask = new InsuranceQueryTask(mActivity, true, true);
		insuranceAsyncTask.execute(new String[0]);
	}

	// 拆分字符格式
	private String splitStringBySpace(String data) {
		// Returns "" for null or empty input, otherwise the text before the first space: "first
		// second" gives "first".
		if (StringUtil.isNullOrEmpty(data)) {
			return "";
		} else {
			return data.split(" ")[0];
		}
	}

	/**
	 * 按返回键时关闭当前页面
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The first back press finishes the activity, and the event is still passed to the base
		// class.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			mActivity.finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Cancels the running tasks so their callbacks don't touch the closed screen.
	 */
	@Override
	protected void onDestroy() {
		if (cardAsyncTask != null) {
			cardAsyncTask.cancel(true);
		}
		if (etokenAsyncTask != null) {
			etokenAsyncTask.cancel(true);
		}
		if (queryCusInfoAsyncTask != null) {
			queryCusInfoAsyncTask.cancel(true);
		}
		if (insuranceAsyncTask != null) {
			insuranceAsyncTask.cancel(true);
		}
		// The shared statics outlive the activity, so they are cleared here. A later instance
		// starts with infoLose 0, empty names and a new cbiBean from setData.
		cbiBean = null;
		invoiceBean = null;
		cbInquiryBean = null;
		insuranceAddBean = null;

		tbpname = "";
		tbcname = "";
		tbdname = "";
		bbpname = "";
		bbcname = "";
		bbdname = "";
		isYiZhi = false;
		infoLose = 0;
		super.onDestroy();
	}

}
