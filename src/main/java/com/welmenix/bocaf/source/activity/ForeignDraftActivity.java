/*
 * Drives the screen for applying for a foreign-currency draft. setData loads the user's card list
 * and keeps only 19-digit accounts. It restores the card chosen last time, then queries that
 * card's per-currency balances, and a successful balance query in turn fetches the user's mobile
 * number. Balance currencies become tappable currency buttons, while country and purpose come back
 * from child screens through onActivityResult. Next validates every field into a request bean and
 * shows a confirmation popup; confirming sends the application and opens the success screen once
 * an application number returns.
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
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.adapter.DebitMultiblanceAdapter;
import com.welmenix.bocaf.source.app.BaseActivity;
import com.welmenix.bocaf.source.app.IApplication;
import com.welmenix.bocaf.source.bean.AbroadRemitapplyBean;
import com.welmenix.bocaf.source.bean.AppFindUserInfoResultBean;
import com.welmenix.bocaf.source.bean.AppFindUserListBean;
import com.welmenix.bocaf.source.bean.DebitMutilCurrencyItemBean;
import com.welmenix.bocaf.source.bean.DebitMutilCurrencyResultBean;
import com.welmenix.bocaf.source.bean.UserAdditionalInfoBean;
import com.welmenix.bocaf.source.bean.req.AbroadRemitapplyReqBean;
import com.welmenix.bocaf.source.net.BOCAsyncTask;
import com.welmenix.bocaf.source.utils.ActivityUtils;
import com.welmenix.bocaf.source.utils.BocCommonMethod;
import com.welmenix.bocaf.source.utils.Logger;
import com.welmenix.bocaf.source.utils.MoneyKindTextWatcher;
import com.welmenix.bocaf.source.utils.StringUtil;
import com.welmenix.bocaf.source.utils.TagProperty;
import com.welmenix.bocaf.source.view.GenerateViewUtils;
import com.welmenix.bocaf.source.view.GuidePageView;
import com.welmenix.bocaf.source.view.LoadingDialog;
import com.welmenix.bocaf.source.view.MarqueeTextView;
import com.welmenix.bocaf.source.view.ViewOnClickUtils;
import com.welmenix.bocaf.source.view.listview_a_z.CountryModel;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * @Description: 外币汇票页面
 */
@SuppressLint("HandlerLeak")
public class ForeignDraftActivity extends BaseActivity implements
		View.OnClickListener {
	/**
	 * Full-screen guide overlay, made visible on the first visit only and hidden again by tapping
	 * it.
	 */
	private RelativeLayout ray_guide_view;
	GuidePageView guidePageView;
	private ImageView img_sqhp_help;
	/*
	 * 切换卡
	 */
	private LinearLayout raly_checkcard;
	/*
	 * 关联卡卡号
	 */
	private TextView cardnumber;
	/*
	 * 关联卡别名
	 */
	private TextView cardalias;
	/*
	 * 可用余额列表
	 */
	private LinearLayout lay_blance;
	private ListView listView_bleanc;
	private View viewBlance;
	
	

	

	// 请求码
	private int CARDLISTCODE = 1081;
	/**
	 * Only CARDLISTCODE and COUNTRYCHECKCODE are used as request codes. ADDDECCARDCODE and
	 * CHECKCARDCODE are handed to BaseActivity.alertDialog and matched against resultCode in
	 * onActivityResult.
	 */
	private int COUNTRYCHECKCODE = 1083;
	private int CHECKCARDCODE = 1084;
	private int ADDDECCARDCODE = 1070;
	/*
	 * 滚动布局最外层
	 */
	private ScrollView scrollView;
	/*
	 * 申请外币汇票信息
	 */
	private EditText edit_hphk_username, edit_hphk_address, edit_hphk_phone,
			edit_hpsk_username, edit_hpsk_address, edit_hpsk_phone,
			edit_hpsk_swificode;
	/*
	 * 汇票用途布局
	 */
	private RelativeLayout ray_hpjy_yongtu;
	/*
	 * 汇票金额布局
	 */
	private EditText edit_hpjy_money, edit_hpjy_yongtuinfo;
	/*
	 * 余额布局，容器，对钩
	 */
	private LinearLayout bill_container;
	/**
	 * Ticking it shows the generated currency buttons, and choosing a currency unticks it again.
	 */
	private CheckBox checkBox_bill;
	/*
	 * 选择国家
	 */
	private RelativeLayout raly_country;
	private Button btn_country;
	private TextView textView_country;
	/**
	 * Set only from the country screen's result; verifData reads its country3Code once the country
	 * text is non-empty, and that text is filled together with this field.
	 */
	private CountryModel sortModel;
	/*
	 * 用途按钮
	 */
	private Button btn_yongtu;
	/*
	 * 弹出确认项
	 */
	private PopupWindow popupWindow;
	/*
	 * 下一步按钮
	 */
	private Button btn_next;

	// 当前用户Id
	private String userid;
	// 获取卡列表的异步请求
	private CardListAsyncTask cardListAsyncTask;
	// 当前卡
	private AppFindUserInfoResultBean currcard;
	// 当前布局

	private View cur_view;
	// 借记卡集合
	private ArrayList<AppFindUserInfoResultBean> currList = new ArrayList<AppFindUserInfoResultBean>();
	// 可用余额集合
	private ArrayList<DebitMutilCurrencyItemBean> blanceList = new ArrayList<DebitMutilCurrencyItemBean>();
	/**
	 * Each request task is kept in a field so a new request can cancel the previous one of the
	 * same kind before starting.
	 */
	private DebitmultiblanceAsyncTask debitmultiblanceAsyncTask;
	/*
	 * 可用余额适配器
	 */
	private DebitMultiblanceAdapter avaBalanceAdapter;
	// 币种图片资源id
	private List<Integer> currencyList = new ArrayList<Integer>();
	/*
	 * 用户信息异步请求
	 */
	private UserAdditionalInfoAsyncTask userInoAsyncTask;
	/*
	 * 用途的编号
	 */
	private String hpjy_tycode;
	/*
	 * 用途数组
	 */
	private String[] hkUses;
	/*
	 * 向服务器请求的数据实体，支持序列化
	 */
	private AbroadRemitapplyReqBean abroadremitapplyReqInfo;
	
	/* 选择的汇票币种 */
	private TextView textview_bill, hpjy_bill_until;
	/*
	 * 币种码
	 */
	private String hkpurp;
	// 保存所有的MarqueeTextView
	private List<MarqueeTextView> billLists;
	// 当前点击的手动选择的币种的index
	private int curclickPos = 0;
	/**
	 * 汇票用途
	 */
	private TextView textview_yongtu;

	/**
	 * Reads abroadremitapplyReqInfo, so verifData must have filled it before this task runs.
	 */
	private AbroadremitapplyAsyncTask abroadremitapplyAsyncTask;

	/**
	 * Created with the amount field in init; the selected currency name is pushed to it later in
	 * setMoneySelectState.
	 */
	private MoneyKindTextWatcher moneyKindTextWatcher;// 金额输入监听

	@Override
	public void loadXml() {
		// The inflated root is kept because the confirmation popup is shown anchored to it.
		cur_view = getLayoutInflater().inflate(R.layout.activity_foreigndraft,
				null);
		setContentView(cur_view);
	}

	@Override
	public void getIntentData(Bundle savedInstanceState) {

	}

	@Override
	public void init() {
		img_sqhp_help = (ImageView) findViewById(R.id.imageView_fda_guide);
		// 顶部切换卡显示
		raly_checkcard = (LinearLayout) findViewById(R.id.ray_hp_checkcard);
		// 汇款到国家选择
		raly_country = (RelativeLayout) findViewById(R.id.relativeLayout_hphk_country);
		// 汇票用途
		ray_hpjy_yongtu = (RelativeLayout) findViewById(R.id.ray_hpjy_yongtu);
		// 余额
		lay_blance = (LinearLayout) findViewById(R.id.lay_foreign_blance);
		// The balance list stays hidden until a balance query returns at least one currency.
		lay_blance.setVisibility(View.GONE);
		listView_bleanc = (ListView) findViewById(R.id.listView_cfcc_balance);
		// 显示卡的别名与卡后4位
		cardnumber = (TextView) findViewById(R.id.tv_hp_cardno);
		cardalias = (TextView) findViewById(R.id.tv_hp_cardalias);
		// 余额布局显示币种
		bill_container = (LinearLayout) findViewById(R.id.linearLayout_bill_container);
		textview_bill = (TextView) findViewById(R.id.text_hpjy_bill);
		hpjy_bill_until = (TextView) findViewById(R.id.tv_hpjy_bill_until);
		textview_yongtu = (TextView) findViewById(R.id.tv_hpjy_yongtu);
		// 选择国家
		textView_country = (TextView) findViewById(R.id.edt_hphk_country);
		// 输入 汇款人姓名
		edit_hphk_username = (EditText) findViewById(R.id.edt_hphk_username);
		// 输入 汇款人地址
		edit_hphk_address = (EditText) findViewById(R.id.edt_hphk_address);
		// 输入 汇款人手机
		edit_hphk_phone = (EditText) findViewById(R.id.edt_hphk_phone);

		edit_hpsk_swificode = (EditText) findViewById(R.id.edt_hpsk_swificode);
		// 输入 收款人姓名
		edit_hpsk_username = (EditText) findViewById(R.id.edt_hpsk_username);
		// 输入 收款人地址
		edit_hpsk_address = (EditText) findViewById(R.id.edt_hpsk_address);
		// 输入 收款人手机
		edit_hpsk_phone = (EditText) findViewById(R.id.edt_hpsk_phone);
		// 输入 汇票金额
		edit_hpjy_money = (EditText) findViewById(R.id.edt_hpjy_bill_money);
		// Long-click is disabled, so the copy/paste menu cannot put text into the amount field.
		edit_hpjy_money.setLongClickable(false);
		moneyKindTextWatcher = new MoneyKindTextWatcher(mActivity,
				5, edit_hpjy_money);
		edit_hpjy_money.addTextChangedListener(moneyKindTextWatcher);
		// 输入汇款用途信息
		edit_hpjy_yongtuinfo = (EditText) findViewById(R.id.editText_hpjy_yongtu_info);
		btn_country = (Button) findViewById(R.id.btn_hphk_country);
		// 分割线的显隐
		viewBlance = findViewById(R.id.view_blance);
		// Divider above the currency buttons; it is shown and hidden together with bill_container.
		viewBlance.setVisibility(View.GONE);
		checkBox_bill = (CheckBox) findViewById(R.id.checkbox_bill_right);
		// 用途选择按钮
		btn_yongtu = (Button) findViewById(R.id.btn_hpjy_yongtu);
		// 下一步
		btn_next = (Button) findViewById(R.id.button_hp_next);
		scrollView = (ScrollView) findViewById(R.id.scrollView_sqhp);
		ray_guide_view = (RelativeLayout) findViewById(R.id.ray_sqhp_guide);
		guidePageView = (GuidePageView) findViewById(R.id.guidepage_sqhp_view);
	}

	@Override
	public void setListener() {
		img_sqhp_help.setOnClickListener(this);
		raly_checkcard.setOnClickListener(this);
		raly_country.setOnClickListener(this);
		ray_hpjy_yongtu.setOnClickListener(this);
		ray_guide_view.setOnClickListener(this);
		btn_country.setOnClickListener(this);
		checkBox_bill.setOnClickListener(this);
		btn_yongtu.setOnClickListener(this);
		btn_next.setOnClickListener(this);
		// The listener gets a reference to this activity so that it can act on the screen from
		// guide-page events.
		guidePageView.setItemSelectedListener(new ForeignDraftItemSelectedListener(
				this));
	}

	@Override
	public void setData() {
		userid = IApplication.userid;
		// Inherited width is the row width later passed to GenerateViewUtils.generateViews for the
		// currency buttons; for example, a 1080-pixel display gives 1080 * 2 / 3 = 720.
		width = IApplication.displayWidth * 2 / 3;
		// The preference key acts as a first-visit flag. Once it is written, the overlay is not
		// shown automatically again.
		if (!spUtile.isContainKey("WAIBI_HUIPIAO")) {
			ray_guide_view.setVisibility(View.VISIBLE);
			spUtile.setString("WAIBI_HUIPIAO", "1");
		}
		// Starts the chain card list, then balances, then user info. The loading dialog opened
		// there is closed by whichever task ends the chain.
		getCardListData();
	}

	@Override
	public void onClick(View v) {
		// Generated currency buttons carry a TagProperty whose tag is 11, the value passed to
		// generateViews. The early return keeps them out of the id switch below.
		if (v.getTag() instanceof TagProperty) {
			// 可用余额
			int tag = ((TagProperty) v.getTag()).tag;
			if (tag == 11) {// 余额选择
				setMoneySelectState((MarqueeTextView) v);
			}
			return;
		}
		switch (v.getId()) {
		case R.id.ray_hp_checkcard:// 切换卡
			// currList is filled only by CardListAsyncTask with 19-digit cards, so it is empty
			// until that request succeeds.
			if (currList == null || currList.size() < 1) {
				showLongText("当前没有可切换的卡");
				return;
			}
			Intent changeCardIntent = new Intent(mActivity,
					ChangeCardListActivity.class);
			// cardType "1" and the current card go to the chooser, which returns its choice under
			// "userBean" with CHECKED_CARDLSIT.
			changeCardIntent.putExtra("cardType", "1");
			changeCardIntent.putExtra("userInfoResultBean", currcard);
			startActivityForResult(changeCardIntent, CARDLISTCODE);
			break;
		case R.id.imageView_fda_guide: {
			guidePageView.setVisibility(View.VISIBLE);
		}
			break;
		case R.id.btn_hphk_country:
		case R.id.relativeLayout_hphk_country:// 汇款国家
			Intent intent = new Intent(mActivity, CountryActivity.class);
			startActivityForResult(intent, COUNTRYCHECKCODE);
			overridePendingTransition(R.anim.home_loc_enter, 0);
			break;
		case R.id.checkbox_bill_right: // 选择汇票币种
			// isChecked already holds the new state after the click. Opening the panel clears the
			// amount because its currency is about to change.
			if (checkBox_bill.isChecked()) {
				if (currencyList.size() > 0) {
					edit_hpjy_money.setText("");
					viewBlance.setVisibility(View.VISIBLE);
					bill_container.setVisibility(View.VISIBLE);
					checkBox_bill.setChecked(true);
				} else {
					showShortText("暂无余额相关信息");
				}
			} else {
				viewBlance.setVisibility(View.GONE);
				bill_container.setVisibility(View.GONE);
				checkBox_bill.setChecked(false);
			}
			break;
		case R.id.btn_hpjy_yongtu:
		case R.id.ray_hpjy_yongtu://汇票用途
			Bundle bundle = new Bundle();
			bundle.putInt("tag", TypeSelectActivity.DRAFT_TAG);
			ActivityUtils.startNextActivity(mActivity,
					TypeSelectActivity.class, bundle, false, ActivityUtils.MODE_FOR_RESULT, TypeSelectActivity.REQUEST_CODE);
			break;
		case R.id.button_hp_next: // 下一步跳转到确认
			// Ignores a second tap that comes in quickly, so two popups or requests cannot stack
			// up.
			if (ViewOnClickUtils.isFastDoubleClick()) {
				return;
			}
			
			// A new popup is built for each attempt, so it shows the values just validated.
			if(verifData()){
				popupWindow = makeConfirmWindow();
				popupWindow.showAtLocation(cur_view,
						Gravity.CENTER, 0, 0);
			}
			break;
		case R.id.ray_sqhp_guide: // 点击引导图隐藏掉
			ray_guide_view.setVisibility(View.GONE);
			break;
		// The popup's confirm and cancel views use this same listener, wired up in
		// makeConfirmWindow.
		case R.id.tv_hp_confirm: // 弹框确认
			popupWindow.dismiss();
			getAbroadremitapplyData();
			break;
		case R.id.tv_hp_reset: // 弹出取消
			popupWindow.dismiss();
			break;

		default:
			break;
		}
	}

	/**
	 * Shows the loading dialog. CardListAsyncTask dismisses it on failure or when no card exists;
	 * otherwise the balance task dismisses it.
	 */
	private void getCardListData() {
		LoadingDialog.progressShow(mActivity);
		if (cardListAsyncTask != null)
			cardListAsyncTask.cancel(true);
		cardListAsyncTask =  new CardListAsyncTask(this, true, false);
		cardListAsyncTask.execute();
		
	}

	/**
	 * @param lmtamt
	 *            借贷卡编号
	 */
	private void getDebitMultiBlanceData(String lmtamt,boolean showProgress) {
		// lmtamt is the card field used to identify the card in every request.
		if (debitmultiblanceAsyncTask != null)
			debitmultiblanceAsyncTask.cancel(true);
		debitmultiblanceAsyncTask = new DebitmultiblanceAsyncTask(mActivity,
				true,showProgress);
		debitmultiblanceAsyncTask.execute(lmtamt);
	}

	/**
	 * 获取补充手机号信息
	 */
	private void getUserInfoData() {
		if (userInoAsyncTask != null)
			userInoAsyncTask.cancel(true);
		userInoAsyncTask = new UserAdditionalInfoAsyncTask(mActivity, true,
				false);
		userInoAsyncTask.execute();
	}

	/**
	 * Builds a full-screen, focusable popup that echoes the validated input for a last check.
	 * currcard must be set, since its account number is read for the last-four display.
	 */
	private PopupWindow makeConfirmWindow() {
		View layout = getLayoutInflater().inflate(
				R.layout.activity_foreigndraft_config, null);
		PopupWindow popWindow = new PopupWindow(layout,
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, true);

		// 确认
		final TextView tv_confirm = (TextView) layout
				.findViewById(R.id.tv_hp_confirm);
		final TextView tv_reset = (TextView) layout
				.findViewById(R.id.tv_hp_reset);
		
		TextView tv_huipiao_acc = (TextView) layout
				.findViewById(R.id.tv_huipiao_acc);
		TextView tv_hpconfig_forname = (TextView) layout
				.findViewById(R.id.tv_hpconfig_forname);
		TextView tv_shoukuan_name = (TextView) layout
				.findViewById(R.id.tv_shoukuan_name);
		TextView tv_hpconfig_bill = (TextView) layout
				.findViewById(R.id.tv_hpconfig_bill);
		TextView tv_hpconfig_money = (TextView) layout
				.findViewById(R.id.tv_hpconfig_money);
		TextView tv_hpconfig_yongtu = (TextView) layout
				.findViewById(R.id.tv_hpconfig_yongtu);
		TextView tv_hpconfig_country = (TextView) layout
				.findViewById(R.id.tv_hpconfig_country);
		TextView tv_hpconfig_address = (TextView) layout
				.findViewById(R.id.tv_hpconfig_address);
		TextView tv_hpconfig_phone = (TextView) layout
				.findViewById(R.id.tv_hpconfig_phone);
		// 赋值汇款账号
		tv_huipiao_acc.setText(currcard.getAccno().substring(
				currcard.getAccno().length() - 4));
		tv_hpconfig_forname.setText(edit_hphk_username.getText().toString()
				.trim());
		tv_shoukuan_name.setText(edit_hpsk_username.getText().toString().trim());
		tv_hpconfig_bill.setText(textview_bill.getText().toString().trim());
		tv_hpconfig_money.setText(edit_hpjy_money.getText().toString().trim());
		tv_hpconfig_yongtu
				.setText(textview_yongtu.getText().toString().trim());
		tv_hpconfig_country.setText(textView_country.getText().toString()
				.trim());
		tv_hpconfig_address.setText(edit_hpsk_address.getText().toString()
				.trim());
		tv_hpconfig_phone.setText(edit_hpsk_phone.getText().toString().trim());
		popWindow.setContentView(layout);
		popWindow.setWidth(LayoutParams.MATCH_PARENT);
		popWindow.setHeight(LayoutParams.MATCH_PARENT);
		popWindow.setTouchable(true);
		popWindow.setOutsideTouchable(false);

		tv_confirm.setOnClickListener(this);
		tv_reset.setOnClickListener(this);
		// The dismiss listener receives this activity so that it can react on the screen whenever
		// the popup closes.
		popWindow.setOnDismissListener(new ConfirmWindowDismissListener(this));
		return popWindow;
	}

	/**
	 * 校验数据
	 */
	private boolean verifData() {
		// Holds the first failing rule's text; an empty value after the chain means the input
		// passed.
		String message  = null;
		// 输入框
		final String username = edit_hphk_username.getText().toString().trim();
		final String address = edit_hphk_address.getText().toString().trim();
		final String phone = edit_hphk_phone.getText().toString().trim();
		final String country = textView_country.getText().toString().trim();
		final String usernameks = edit_hpsk_username.getText().toString()
				.trim();
		final String addressks = edit_hpsk_address.getText().toString().trim();
		final String phoneks = edit_hpsk_phone.getText().toString().trim();
		String swift= edit_hpsk_swificode.getText().toString().trim();
		final String bill = textview_bill.getText().toString().trim();
		final String money = edit_hpjy_money.getText().toString().trim();
		final String yongtu = textview_yongtu.getText().toString().trim();
		final String yongtuinfo = edit_hpjy_yongtuinfo.getText().toString()
				.trim();
		// The else-if chain stops at the first problem, so only one message is shown per tap,
		// checked in on-screen order from remitter to payee to draft.
		if(TextUtils.isEmpty(username)){
			message = getResources().getString(R.string.string_hphk_username_hintinput);
		}else if(!usernameRegex(username, true)){
			message = "请输入正确的汇款人姓名";
		}else if (TextUtils.isEmpty(address)) {
			message = getResources().getString(
					R.string.string_hphk_address_hintinput);
		} else if (!TextUtils.isEmpty(address)&&!BocCommonMethod.regexAddress(address, 104) ) {
			message = "请输入正确的汇款人地址(不大于104位)";
		}  else if (TextUtils.isEmpty(phone)) {
			message = getResources().getString(
					R.string.string_hphk_phone_hintinput);
		}else if (TextUtils.isEmpty(country)) {
			message = getResources().getString(
					R.string.string_hpsk_country_hintinput);
		}else if(TextUtils.isEmpty(usernameks)){
			message = getResources().getString(R.string.string_hpsk_username_hintinput);
		}else if(!usernameRegex(usernameks, false)){
			message = "请输入正确的收款人姓名";
		}else if (!TextUtils.isEmpty(addressks)&&!BocCommonMethod.regexAddress(addressks, 78)) {
			message = "请输入正确的收款人地址(不大于78位)";
		}else if(!TextUtils.isEmpty(swift)&&!validateSwiftCode(swift)){
			message = "请输入正确的收款人银行SWIFT代码";
		}else if(TextUtils.isEmpty(bill)){
			message = getResources().getString(R.string.string_hpjy_hintbill);
		}else if(TextUtils.isEmpty(money) ){
			message = getResources().getString(R.string.string_hpjy_hintmoney);
		} else if (!TextUtils.isEmpty(money)&&Double.valueOf(money.replace(",", ""))<=0) {
			message = "汇票金额金额不能为0";
		} else if (TextUtils.isEmpty(yongtu)) {
			message = getResources().getString(R.string.string_hpjy_hintyongtu);
		}else if(TextUtils.isEmpty(yongtuinfo)){
			message ="请输入汇票用途详细说明";
		}else if(!TextUtils.isEmpty(yongtuinfo)&&!BocCommonMethod.regexAddress(yongtuinfo, 50)){
			message ="请输入正确的汇票用途详细说明(不大于50位)";
		}
		// The request bean is built only after the whole chain passes, and it is stored in a field
		// for AbroadremitapplyAsyncTask to send.
		if(TextUtils.isEmpty(message) ){
			abroadremitapplyReqInfo = new AbroadRemitapplyReqBean();
			
			abroadremitapplyReqInfo.lmtamt=currcard.getLmtamt();//卡号
			
			abroadremitapplyReqInfo.remitMameEn=username;//汇款人姓名
			abroadremitapplyReqInfo.hkadd=address;//汇款人地址
			abroadremitapplyReqInfo.hkmob=phone;//汇款人手机号
			// hkpurp comes from the currency chosen in setMoneySelectState or auto-selected after
			// the balance query.
			abroadremitapplyReqInfo.hkpurp=hkpurp;//汇款币种
			abroadremitapplyReqInfo.hkamt= BocCommonMethod.formatMoeny(money, true, 3);//汇票金额
			abroadremitapplyReqInfo.sknation=sortModel.country3Code;//收款国家码
			// No bank name is collected on this screen, so an empty string is sent.
			abroadremitapplyReqInfo.skbankName="";//收款人银行
			abroadremitapplyReqInfo.skname=usernameks;//收款人姓名
			abroadremitapplyReqInfo.skadd=addressks;//收款人地址
			abroadremitapplyReqInfo.skmob=phoneks;//收款人电话
			abroadremitapplyReqInfo.swiftCode=swift;//收款人银行swift代码
			abroadremitapplyReqInfo.remitUseType=hpjy_tycode;//汇票用途编号
			abroadremitapplyReqInfo.remitUse=yongtuinfo;//汇票详细用途说明
			return true;
		}else{
			showLongText(message);
			return false;
		}
	}
	
	/** 申请外币汇票 */
	private void getAbroadremitapplyData() {
		// Only the newest application request is kept running.
		if (abroadremitapplyAsyncTask != null) {
			abroadremitapplyAsyncTask.cancel(true);
		}
		abroadremitapplyAsyncTask = new AbroadremitapplyAsyncTask(mActivity,
				true, true);
		abroadremitapplyAsyncTask.execute();
	}

	
	/**
	 * 选择币种
	 */
	private void setMoneySelectState(MarqueeTextView view) {
		// Removes the highlight from the button at curclickPos and highlights the tapped one. It
		// copies the tapped text into both currency labels, looks up the currency code, closes the
		// panel and passes the name to the amount watcher. Any exception is printed and ignored.
		try {
			TagProperty property = (TagProperty) view.getTag();
			int pos = property.pos;
			// curclickPos is reset to 0 each time the buttons are regenerated, so on the first
			// pick the first button is the one set back to the normal style.
			if (curclickPos >= 0) {
				TextView text = billLists.get(curclickPos);
				text.setBackgroundResource(R.drawable.shape_gouhui_goubi_kind_n);
				text.setTextColor(getResources().getColor(
						R.color.color_gouhui_goubi_kind_bg));
			}
			view.setBackgroundResource(R.drawable.shape_gouhui_goubi_kind_p);
			view.setTextColor(getResources().getColor(R.color.white));
			textview_bill.setText(view.getText().toString().trim());
			hpjy_bill_until.setText(view.getText().toString().trim());
			curclickPos = pos;
			checkBox_bill.setChecked(false);
			hkpurp = BocCommonMethod.getCurcdeCodeByName(textview_bill.getText()
					.toString().trim(), mActivity);
			bill_container.setVisibility(View.GONE);
			viewBlance.setVisibility(View.GONE);
			moneyKindTextWatcher.setMoneyKindName(view.getText().toString()
					.trim());// 输入框监听
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A card comes back from the chooser. Only a card with a different lmtamt resets the
		// balances, currency and amount and reloads, this time with a progress dialog.
		if (requestCode == CARDLISTCODE
				&& resultCode == ChangeCardListActivity.CHECKED_CARDLSIT) {
			try {
				AppFindUserInfoResultBean item = (AppFindUserInfoResultBean) data
						.getSerializableExtra("userBean");
				Logger.d("在卡列表中选择卡后跳回的卡为=" + item.getAccno());
				if (item != null && currcard.lmtamt != null) {
					if (!currcard.lmtamt.equals(item.lmtamt)) { // 切换过不同卡
						currcard = item;
						blanceList.clear();
						if (avaBalanceAdapter != null)
							avaBalanceAdapter.notifyDataSetChanged();
						lay_blance.setVisibility(View.GONE);
						textview_bill.setText("");
						edit_hpjy_money.setText("");
						hpjy_bill_until.setText("");
						setcardData(currcard,true);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (requestCode == TypeSelectActivity.REQUEST_CODE && resultCode == TypeSelectActivity.RESULT_CODE) {// 汇票用途
			// The purpose screen returns "code:label". For "01:Tuition", hpjy_tycode becomes "01"
			// and the label shows "Tuition".
			String content = data.getStringExtra("name");
			if (data.getIntExtra("tag", -1) == TypeSelectActivity.DRAFT_TAG) {
				hkUses = content.split(":");
				setHKUseTextView(hkUses[1]);// 显示用途
				hpjy_tycode = hkUses[0];// 用途编号
			}
		} else if (requestCode == COUNTRYCHECKCODE
				&& resultCode == CountryActivity.COUNTRY_RESULT_CODE) {// 选择国家
			sortModel = (CountryModel) data.getSerializableExtra("sortModel");
			textView_country.setText(sortModel.countryName);
		} else if (resultCode == ADDDECCARDCODE) { // 无借记卡时去签约
			startActivity(new Intent(mActivity, AddCardActivity.class));
		} else if (resultCode == CHECKCARDCODE) {// 提示币种相关信息
			Intent changeCardIntent = new Intent(mActivity,
					ChangeCardListActivity.class);
			changeCardIntent.putExtra("cardType", "1");
			changeCardIntent.putExtra("userInfoResultBean", currcard);
			startActivityForResult(changeCardIntent, CARDLISTCODE);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * @param bean
	 *            当前选择的卡
	 */
	private void setcardData(AppFindUserInfoResultBean bean,boolean showProgress) {
		spUtile.setSQPHDebdNo(bean.getLmtamt());
		cardnumber.setText(bean.getAccno().substring(
				bean.getAccno().length() - 4, bean.getAccno().length()));
		if (bean.getAlias() != null && bean.getAlias().equals(bean.getAccno())) {
			cardalias.setText("");
		} else {
			cardalias.setText(bean.getAlias());
		}
		getDebitMultiBlanceData(bean.getLmtamt(),showProgress);
	}

	/**
	 * Fetches the user's extra profile data to prefill the remitter phone. Its own cancel argument
	 * is ignored, and false is always passed to the base class.
	 */
	class UserAdditionalInfoAsyncTask extends
			BOCAsyncTask<String, String, UserAdditionalInfoBean> {

		public UserAdditionalInfoAsyncTask(Activity mActivity,
				boolean isShowDiolog, boolean cancel) {
			super(mActivity, isShowDiolog, false);
		}

		protected UserAdditionalInfoBean doInBackground(String... params) {
			UserAdditionalInfoBean objRes = null;
			try {
				objRes = netLib.useradditionalinfo();
				// A non-empty rtnmsg is treated as an error. A null result throws here and falls
				// into the catch, which reports a network error.
				this.exception = objRes.getRtnmsg();
			} catch (Exception e) {
				this.exception = mActivity.getResources().getString(
						R.string.net_exception);
				e.printStackTrace();
			}
			return objRes;
		}

		protected void onPostExecute(final UserAdditionalInfoBean result) {
			LoadingDialog.progressDismiss();
			super.onPostExecute(result);
			if (!StringUtil.isNullOrEmpty(exception)) {
				showShortText(exception);
			} else {
				// The phone field is filled only when the server returned a mobile number, so an
				// empty value leaves any user input unchanged.
				if (result != null && !TextUtils.isEmpty(result.getMobileno())) {
					edit_hphk_phone.setText(result.getMobileno());
				}
			}
		}
	}

	/**
	 * 查询汇票币种信息
	 * 
	 */
	public class DebitmultiblanceAsyncTask
			extends
			BOCAsyncTask<String, String, DebitMutilCurrencyResultBean> {

		public DebitmultiblanceAsyncTask(Activity activity,
				boolean isShowDiolog, boolean cancel) {
			super(activity, isShowDiolog, cancel);
		}

		@Override
		protected DebitMutilCurrencyResultBean doInBackground(
				String... params) {
			// The request takes the card lmtamt as its only parameter. A null result or a
			// non-empty rtnmsg is stored as the error, and msgcde is passed to reLogin.
			DebitMutilCurrencyResultBean obj = null;
			try {
				obj = netLib.debitMutilCurrencyQuery(params[0]);
				if (obj == null) {
					this.exception = getResources().getString(
							R.string.net_exception);
				} else if (!TextUtils.isEmpty(obj.getRtnmsg())) {
					this.exception = obj.getRtnmsg();
					reLogin(obj.getMsgcde(), this.exception, mActivity);
				}
			} catch (Exception e) {
				this.exception = getResources().getString(
						R.string.net_exception);
				e.printStackTrace();
			}
			return obj;
		}

		@Override
		protected void onPostExecute(DebitMutilCurrencyResultBean result) {
			LoadingDialog.progressDismiss();
			super.onPostExecute(result);
			// On error the chain stops here, so the user-info lookup does not run.
			if (!StringUtil.isNullOrEmpty(exception)) {
				showLongText(exception);
				return;
			}else{
				// The phone prefill is requested only after balances load successfully.
				getUserInfoData();
				blanceList = new ArrayList<DebitMutilCurrencyItemBean>();
				try {
					// 将首个币种与curcdes[0]对应的币种交换位置
					DebitMutilCurrencyItemBean itemSwap = result.saplist.get(0);
					for (int i = 0; i < result.saplist.size(); i++) {
						DebitMutilCurrencyItemBean item =result.saplist.get(i);
						if (BocCommonMethod.curcdes[0].equalsIgnoreCase(item.currency)) {
							result.saplist.set(0, item);
							result.saplist.set(i, itemSwap);
							break;
						}
					}
					blanceList = result.saplist;
					if (blanceList.size() > 0) {
						avaBalanceAdapter = new DebitMultiblanceAdapter(mActivity,
								DebitMultiblanceAdapter.foreignDraftTag);
						lay_blance.setVisibility(View.VISIBLE);
						avaBalanceAdapter.setData(blanceList);
						listView_bleanc.setAdapter(avaBalanceAdapter);
						BocCommonMethod
								.setListViewHeightBasedOnChildren(listView_bleanc);
						// Builds a deduplicated list of currency icon resource ids, keeping only
						// those existsCurrency accepts; its size decides whether the checkbox can
						// open the panel.
						currencyList.clear();
						for (int i = 0; i < blanceList.size(); i++) {
							DebitMutilCurrencyItemBean item = blanceList
									.get(i);
							if (item != null) {
								int resourcecurcdeId = BocCommonMethod
										.getCurcdeResourceId(item.currency,mActivity);
								if (!currencyList.contains(resourcecurcdeId)
										&& BocCommonMethod
												.existsCurrency(resourcecurcdeId)) {
									currencyList.add(resourcecurcdeId);
								}
							}
						}
						
						// A single balance entry that is CNY means there is no foreign currency.
						// The dialog's CHECKCARDCODE result reopens the card chooser, and the
						// buttons are not generated.
						if (blanceList.size() <= 1
							&& "CNY".equals(blanceList.get(0)
									.getCurrency())) {
						BaseActivity.alertDialog(mActivity,false,"您当前的借记卡内无外币", CHECKCARDCODE);
						return;
					}
					// 生成汇票币种
					billLists = GenerateViewUtils.generateViews(mActivity,
							bill_container, width, 11,
							BocCommonMethod.listToSecondDimenArray(currencyList));
					curclickPos = 0;
					// When only one currency exists it is selected at once, filling both labels
					// and hkpurp without a tap.
					if (billLists.size() == 1) {
						textview_bill.setText(billLists.get(0).getText()
								.toString());
						hpjy_bill_until.setText(billLists.get(0).getText()
								.toString());
						hkpurp = BocCommonMethod.getCurcdeCodeByName(
								textview_bill.getText().toString().trim(),mActivity);
						}
					} else {
						lay_blance.setVisibility(View.GONE);
						showLongText("您当前的借记卡内无外币");
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Loads the user's card list, keeps 19-digit accounts in currList and picks the current card.
	 */
	public class CardListAsyncTask extends
			BOCAsyncTask<String, String, AppFindUserListBean> {

		public CardListAsyncTask(Activity activity, boolean isShowDiolog,
				boolean cancel) {
			super(activity, isShowDiolog, cancel);
		}

		@Override
		protected AppFindUserListBean doInBackground(String... params) {
			AppFindUserListBean obj = null;
			try {
				// The trailing "1" and empty filters are passed as they stand; the shown code only
				// reads list, rtnmsg and msgcde from the reply.
				obj = netLib.appfinduserinfo(false, userid, "", "", "", "", "1");
				if (obj == null) {
					this.exception = getResources().getString(
							R.string.net_exception);
				} else if (!TextUtils.isEmpty(obj.getRtnmsg())) {
					this.exception = obj.getRtnmsg();
					reLogin(obj.getMsgcde(), this.exception, mActivity);
				}
			} catch (Exception e) {
				this.exception = getResources().getString(
						R.string.net_exception);
				e.printStackTrace();
			}
			return obj;
		}

		@Override
		protected void onPostExecute(AppFindUserListBean result) {
			super.onPostExecute(result);
			if (!StringUtil.isNullOrEmpty(exception)) {
				LoadingDialog.progressDismiss();
				// Either "查询无记录" or msgcde "3800015" counts as having no bound debit card. The
				// dialog returns ADDDECCARDCODE, which opens the add-card screen.
				if (exception.equals("查询无记录")
						|| (result != null && "3800015"
								.equals(result.getMsgcde()))) {
					BaseActivity.alertDialog(mActivity, false, getResources()
							.getString(R.string.string_no_bind_debitcard),
							ADDDECCARDCODE);
				} else {
					showLongText(exception);
				}
				return;
			} if(result!=null){
				try {
					if (result.list != null && result.list.size() > 0) {
					// 过滤19位卡号的卡
					currList = new ArrayList<AppFindUserInfoResultBean>();
					for (int i = 0; i < result.list.size(); i++) {
						AppFindUserInfoResultBean prebean = result.list
								.get(i);
						// Cards whose account number is not exactly 19 characters are dropped.
						if (prebean.accno.length() == 19) {
							currList.add(prebean);
						}
					}
				}
				if (currList.size() > 0) {
					// 切换至上次选择的卡
					for (AppFindUserInfoResultBean cardinfo : currList) {
						// Reselects the card whose lmtamt was saved by setcardData on an earlier
						// visit; with no match the first card is used.
						if (spUtile.getSQPHDebdNo().equals(cardinfo.lmtamt)) {
							currcard = cardinfo;
							break;
						}
					}
					if (currcard == null) {
						currcard = currList.get(0);
					}
					// No second progress dialog is opened because the one from getCardListData is
					// still showing until the balance task closes it.
					setcardData(currcard,false);
				} else {
					LoadingDialog.progressDismiss();
					BaseActivity.alertDialog(mActivity, false,
							"您当前账户无借记卡，请签约新卡", ADDDECCARDCODE);
				}
				}catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}
	

	/**
	 * Labels longer than 9 characters are left-aligned; shorter ones keep the layout's gravity. An
	 * empty name changes nothing.
	 */
	private void setHKUseTextView(String hkUsename) {
		if (!TextUtils.isEmpty(hkUsename)) {
			if (hkUsename.length() > 9) {
				textview_yongtu.setGravity(Gravity.LEFT);
			}
			textview_yongtu.setText(hkUsename);
		}
	}
	
	
	/**
	 * Checks the code against the letter-and-digit pattern. It then rejects codes whose fifth and
	 * sixth characters, taken by substring(4, 6), are "CN"; for "ABCDCNXX" that pair is "CN", so
	 * it fails. Each failure shows its own toast and returns false.
	 */
	private boolean validateSwiftCode(String swift){
		boolean pass= false;
		Pattern p=Pattern.compile("^[A-Za-z0-9]{8}|[A-Za-z0-9]{11}$");
		Matcher m=p.matcher(swift);
		if(!m.matches()){
			showShortText(R.string.string_gjhchk_input_swift_alert);
		}else{
			String countycode = swift.substring(4, 6);
			if("CN".equals(countycode)){
				showShortText("SWIFT代码第5、6位不能为CN");
			}else{
				pass= true;
			}
		}
		return pass;
	}
	
	/** 申请外币汇票 */
	public class AbroadremitapplyAsyncTask extends
			BOCAsyncTask<String, String, AbroadRemitapplyBean> {

		public AbroadremitapplyAsyncTask(Activity activity, boolean isShowDiolog,
				boolean cancel) {
			super(activity, isShowDiolog, cancel);
		}

		@Override
		protected AbroadRemitapplyBean doInBackground(String... params) {
			AbroadRemitapplyBean obj = null;
			try {
				// Sends the bean built by verifData; a null reply or a non-empty rtnmsg becomes
				// the error.
				obj = netLib.getAbroadremitapply(abroadremitapplyReqInfo);
				if (obj == null) {
					this.exception = getResources().getString(R.string.net_exception);
				} else if (!TextUtils.isEmpty(obj.getRtnmsg())) {// 请求成功，返回错误
					this.exception = obj.getRtnmsg();
					reLogin(obj.getMsgcde(), this.exception, mActivity);
				}
			} catch (Exception e) {
				this.exception = getResources().getString(R.string.net_exception);
				e.printStackTrace();
			}
			return obj;
		}

		@Override
		protected void onPostExecute(final AbroadRemitapplyBean result) {
			super.onPostExecute(result);
			LoadingDialog.progressDismiss();
			if (!StringUtil.isNullOrEmpty(exception)) {
				// Server or network errors are shown in a dialog, and the user stays on the form.
				alertDialog(mActivity, exception);
			} else if (result != null
					&& !TextUtils.isEmpty(result.getSqnum())) {
				// On success the application number goes to the success screen with type "fda",
				// and this screen finishes so Back does not return to the submitted form.
				Intent intent = new Intent(mActivity, ForeignDraftSuccessActivity.class);
				intent.putExtra("type", "fda");
				intent.putExtra("applyNumber",
						result.getSqnum());
				startActivity(intent);
				mActivity.finish();
			}
		}
	}
	
	/**
	 * Scrolls to the top, hides the guide page view and shows the overlay again.
	 */
	final void showGuideView() {
		scrollView.scrollTo(0, 0);
		guidePageView.setVisibility(View.INVISIBLE);
		ray_guide_view.setVisibility(View.VISIBLE);
	}
	/**
	 * @param username
	 *            姓名
	 * @param type
	 *            true 汇款人姓名 false 收款人姓名
	 */
	private boolean usernameRegex(String username, boolean type) {
		String regex = null;
		if (type) {
			regex = "[A-Za-z0-9 ():',./?+]{0,60}";
		} else {
			regex = "[A-Za-z0-9 ():',./?+]{0,70}";
		}
		Pattern pattern = Pattern.compile(regex);
		return pattern.matcher(username).matches();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The help icon's animation is applied again on every resume.
		BocCommonMethod.setAlertButtonAnimation(img_sqhp_help);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The first Back press finishes the screen, and the event is still passed to the base
		// class.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
