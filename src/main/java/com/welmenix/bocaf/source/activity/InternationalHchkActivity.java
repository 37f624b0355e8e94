/*
 * Runs the form for sending a remittance abroad from a debit card. Opening the screen starts a
 * chain of network tasks, each launched from the previous one's onPostExecute: card list, account,
 * branch, fee concession, online-banking contact, optional e-token check, then multi-currency
 * balances. That chain fills curCard, account, prvResultBean, chargecon, mobileNo and saplist for
 * later steps. The user fills payer, receiver and transaction sections, and some receiver fields
 * are shown or required only for certain regions. The next button validates the form, checks the
 * balance, sends a remittance request and opens a confirm screen, then a verification-code screen.
 * Five side navigation icons follow the scroll position and jump to each section.
 */
package com.welmenix.bocaf.source.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.adapter.DebitMultiblanceAdapter;
import com.welmenix.bocaf.source.app.BaseActivity;
import com.welmenix.bocaf.source.app.IApplication;
import com.welmenix.bocaf.source.bean.AccountProviceQueryResult;
import com.welmenix.bocaf.source.bean.AccountQueryResult;
import com.welmenix.bocaf.source.bean.AppFindUserInfoResultBean;
import com.welmenix.bocaf.source.bean.AppFindUserListBean;
import com.welmenix.bocaf.source.bean.CardCusInfo;
import com.welmenix.bocaf.source.bean.ChargeConcessionsRateBean;
import com.welmenix.bocaf.source.bean.DebitMutilCurrencyItemBean;
import com.welmenix.bocaf.source.bean.DebitMutilCurrencyResultBean;
import com.welmenix.bocaf.source.bean.EtokenSearchResultBean;
import com.welmenix.bocaf.source.bean.FindParameterResultBean;
import com.welmenix.bocaf.source.bean.HchkConfirmHKBundleBean;
import com.welmenix.bocaf.source.bean.RateCurrencyItemBean;
import com.welmenix.bocaf.source.bean.RateCurrencyResultBean;
import com.welmenix.bocaf.source.bean.RemittanceResultBean;
import com.welmenix.bocaf.source.bean.SearchQuotaResultBean;
import com.welmenix.bocaf.source.bean.TemplateDetailsResultBean;
import com.welmenix.bocaf.source.bean.req.RemittanceReqBean;
import com.welmenix.bocaf.source.bean.req.SearchQuotaReqBean;
import com.welmenix.bocaf.source.bean.req.TemplateAddBean;
import com.welmenix.bocaf.source.net.BOCAsyncTask;
import com.welmenix.bocaf.source.utils.ActivityUtils;
import com.welmenix.bocaf.source.utils.BocCommonMethod;
import com.welmenix.bocaf.source.utils.ConvertLetterTextWatcher;
import com.welmenix.bocaf.source.utils.DimensionPixelUtil;
import com.welmenix.bocaf.source.utils.MoneyKindTextWatcher;
import com.welmenix.bocaf.source.utils.StringUtil;
import com.welmenix.bocaf.source.utils.TagProperty;
import com.welmenix.bocaf.source.view.GenerateViewUtils;
import com.welmenix.bocaf.source.view.GuidePageView;
import com.welmenix.bocaf.source.view.MarqueeTextView;
import com.welmenix.bocaf.source.view.ToastAlone;
import com.welmenix.bocaf.source.view.listview_a_z.CountryModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 国际汇出汇款入口页面
 */
@SuppressLint({"DefaultLocale", "HandlerLeak"}) 
public class InternationalHchkActivity extends BaseActivity implements View.OnClickListener, View.OnFocusChangeListener, View.OnTouchListener, ViewTreeObserver.OnGlobalLayoutListener {
	RelativeLayout relativeLayout_guide_page;
	private RelativeLayout relativeLayout_template;
	private ImageView imageView_friendly_alert, imageView_nav1, imageView_nav2, imageView_nav3, imageView_nav4, imageView_nav5,imageView_chao,imageView_hui;
	private ImageView imageView_left_bg1, imageView_left_bg2, imageView_left_bg3, imageView_left_bg4;
	private TextView textView_guidepage_end_num, textView_guidepage_salary, textView_alias, textView_end_num,textView_hk_use,textView_rece_country,textView_area,
	textView_currency,textView_charge_money_kind,tv_limit;
	private ListView listView_balance;
	ScrollView scrollView;
	View scroller;
	GuidePageView guidePageView;
	private EditText edittext_payment_name, edittext_payment_addr, edittext_payment_tele, edittext_rece_name, edittext_rece_account, edittext_rece_addr,
			edittext_rece_tele, edittext_rece_swift_code, edittext_rece_full_name, edittext_rece_bank_addr,edittext_trans_money_alert,
			edittext_payment_mail,edittext_trans_hk_use_detail_alert,edittext_payeeMsg,edittext_rece_bank_number;
	
	private RelativeLayout rl_moneyKind_click,relativelayout_serach_click;
	private CheckBox checkBox_area,checkBox_currency,checkBox_charge_moeny_kind;
	private LinearLayout linearLayout_item1, linearLayout_receiver_addr_container,linearLayout_rece_country_click,linearLayout_receiver_addr,
	linearlayout_receiver_info,linearLayout_payment_info,linearLayout_receiver_bank_number,linearlayout_template_info,linearLayout_moneyKind_container,
	linearLayout_charge_moneyKind_click,linearLayout_receiver_bank_addr,linearLayout_chargemoneyKind_container,  linearLayout_receiver_tele;
	
	// width is two thirds of the screen and sets the width of every generated option row. scrollY1
	// is never assigned here, so it stays 0 and the first icon scrolls to the top.
	private int width, scrollY1;
	// Section scroll offsets, recomputed in onGlobalLayout on every layout pass.
	int scrollY2, scrollY3, scrollY4, scrollY5;
	// Number of sub-accounts in saplist whose currency matches the selected remittance currency.
	// It is set by setCurrencyItemBean and read by the cash/remit clicks.
	private int mCount;
	// Tolerance in pixels around each section offset; onTouch highlights a nav icon only while the
	// scroll position is within this distance.
	private int scrollOffset = IApplication.margin;
	// Which of the two cash/remit boxes is ticked; setCashState keeps them mutually exclusive.
	private boolean lSelected, rSelected;
	private AppFindUserInfoResultBean curCard;
	private int curScrollY;
	int lastY = 0;
	// Message code posted to handler when the finger lifts from the scroll view.
	int what = 12;
	// Alert shown by RateAsyncTask when the converted amount exceeds its threshold.
	private final static String HKMONEYALERT = "单笔超过等值5万美元的跨境汇款需提供相关证明到我行柜台办理";
	// Generated option views for region (tag 13), remittance currency (tag 11) and fee currency
	// (tag 21), indexed by TagProperty.pos.
	private List<MarqueeTextView> countryLists,moneyLists,chargeLists;
	// Currency string-resource ids behind moneyLists and chargeLists, with no duplicates, so list
	// index equals view position.
	private List<Integer> currencyList = new ArrayList<Integer>(), chargeCurrencyList = new ArrayList<Integer>();
	// Static, so the last loaded card list outlives this instance and is visible to other classes.
	public static ArrayList<AppFindUserInfoResultBean> currList;
	private ArrayList<AppFindUserInfoResultBean> debitCardsList = new ArrayList<AppFindUserInfoResultBean>();
	private DebitMultiblanceAdapter avaBalanceAdapter;
	public List<DebitMutilCurrencyItemBean> saplist;
	// slamount is the trimmed amount text captured on the next click, and currency is the currency
	// code last sent to RateAsyncTask.
	private String currency,slamount,mobileNo;
	// hkMoney is the parsed amount that validate and the balance check compare. hbuyrt is the rate
	// from RateAsyncTask divided by 100.
	private double hkMoney,hbuyrt;
	private GetProvinceOrgAsyncTask getProvinceOrgAsyncTask;
	private GetAccountByCardnoAsyncTask getAccountByCardnoAsyncTask;
	private DebitmultiblanceAsyncTask debitmultiblanceAsyncTask;
	private SearchQuotaAsyncTask searchQuotaAsyncTask;
	private RateAsyncTask rateAsyncTask;
	private CardListAsyncTask cardListAsyncTask;
	private AccountProviceQueryResult prvResultBean;
	private String account;
	private FindParameterResultBean findParameterBean;
	private HchkConfirmHKBundleBean hkInfobundleBean;
	// cCurrencyItemBean holds the sub-account whose type ends in "1" and hCurrencyItemBean the one
	// ending in "2". currencyItemBean is whichever of them setCashState picked, and it supplies
	// the balance and currency for the request.
	private DebitMutilCurrencyItemBean cCurrencyItemBean,hCurrencyItemBean,currencyItemBean;
	// Values sent as chflg. Index 0 stays in mFlag until setCashState finds a matching bean, then
	// index 1 is used for cash and index 2 for remit.
	private final String[] flags = { "-1", "01", "02" };
	private String mFlag = flags[0];
	// Trade type passed to the fee-concession query.
	String tradeName = "02";
	// Positions of the highlighted option in each generated list, with -1 meaning none.
	// preSelectedPos is the highlighted nav icon (1 to 5) that resetViewState clears next.
	private int lastCountrySelectId,lastMoneyKindSelectId,lastChargeMoneyKindSelectId,preSelectedPos = 1;
	
	private final static int CARD_LIST_REQUEST_CODE = 103;

	private CountryModel countryModel;
	private ChargeConcessionsRateAsyncTask chargeConcessionsRateAsyncTask;
	private ChargeConcessionsRateBean chargecon=null;

	private MoneyKindTextWatcher moneyKindTextWatcher;
	private TemplateDetailsResultBean originalTemplateBean;
	private RemittanceReqBean remittanceReqBean;
	private TemplateAddBean templateAddBean;
	private String modno;
	private SearchSwiftCodeAsyncTask searchSwiftCodeAsyncTask;
	private String [] hkUses;
	
	// Caches the formatted limit text per currency name, so choosing a currency again skips
	// SearchQuotaAsyncTask.
	private HashMap<String, String> currMap=new HashMap<String, String>();

	/**
	 * 手指抬起后跟踪ScrollView的滚动，停止后同步导航选中状态
	 */
	Handler handler = new InternationalHchkScrollHandler(this);

	@Override
	public void loadXml() {
		setContentView(R.layout.activity_guoji_hchk);
	}

	@Override
	public void getIntentData(Bundle extras) {

	}

	@Override
	public void init() {
		imageView_friendly_alert = (ImageView) findViewById(R.id.imageView_friendly_alert);
		textView_guidepage_end_num = (TextView) findViewById(R.id.textView_guidepage_end_num);
		textView_guidepage_salary = (TextView) findViewById(R.id.textView_guidepage_salary);
		scrollView = (ScrollView) findViewById(R.id.scrollView);
		imageView_nav1 = (ImageView) findViewById(R.id.imageView_nav1);
		imageView_nav2 = (ImageView) findViewById(R.id.imageView_nav2);
		imageView_nav3 = (ImageView) findViewById(R.id.imageView_nav3);
		imageView_nav4 = (ImageView) findViewById(R.id.imageView_nav4);
		imageView_nav5 = (ImageView) findViewById(R.id.imageView_nav5);
		linearLayout_item1 = (LinearLayout) findViewById(R.id.linearLayout_item1);
		textView_end_num = (TextView) findViewById(R.id.textView_end_num);
		textView_alias = (TextView) findViewById(R.id.textView_alias);
		listView_balance = (ListView) findViewById(R.id.listView_balance);
		linearLayout_receiver_addr_container = (LinearLayout)findViewById(R.id.linearLayout_receiver_addr_container);
		imageView_chao = (ImageView)findViewById(R.id.imageView_chao);
		imageView_hui = (ImageView)findViewById(R.id.imageView_hui);
		imageView_left_bg1 = (ImageView)findViewById(R.id.imageView_left_bg1);
		imageView_left_bg2 = (ImageView)findViewById(R.id.imageView_left_bg2);
		imageView_left_bg3 = (ImageView)findViewById(R.id.imageView_left_bg3);
		imageView_left_bg4 = (ImageView)findViewById(R.id.imageView_left_bg4);
		checkBox_currency = (CheckBox)findViewById(R.id.checkBox_currency); 
		linearLayout_moneyKind_container= (LinearLayout) findViewById(R.id.linearLayout_moneyKind_container);
		tv_limit= (TextView) findViewById(R.id.tv_limit);
		textView_currency=(TextView)findViewById(R.id.textView_currency);
		checkBox_area=(CheckBox)findViewById(R.id.checkBox_area);
		textView_area=(TextView)findViewById(R.id.textView_area);
		textView_hk_use=(TextView)findViewById(R.id.textView_hk_use);
		linearLayout_receiver_addr=(LinearLayout)findViewById(R.id.linearLayout_receiver_addr);
		linearLayout_receiver_bank_number=(LinearLayout)findViewById(R.id.linearLayout_receiver_bank_number);
		linearLayout_receiver_tele=(LinearLayout)findViewById(R.id.linearLayout_receiver_tele);
		linearLayout_receiver_bank_addr=(LinearLayout)findViewById(R.id.linearLayout_receiver_bank_addr);
		linearlayout_template_info=(LinearLayout)findViewById(R.id.linearlayout_template_info);
		linearLayout_payment_info=(LinearLayout)findViewById(R.id.linearLayout_payment_info);
		linearlayout_receiver_info=(LinearLayout)findViewById(R.id.linearlayout_receiver_info);
		edittext_payment_name=(EditText)findViewById(R.id.edittext_payment_name);
		edittext_payment_addr=(EditText)findViewById(R.id.edittext_payment_addr);
		edittext_payment_mail=(EditText)findViewById(R.id.edittext_payment_mail);
		edittext_payment_tele=(EditText)findViewById(R.id.edittext_payment_tele_alert);
		textView_rece_country=(TextView)findViewById(R.id.textView_rece_country);
		edittext_rece_name=(EditText)findViewById(R.id.edittext_rece_name);
		edittext_rece_account=(EditText)findViewById(R.id.edittext_rece_account);
		edittext_rece_swift_code=(EditText)findViewById(R.id.edittext_rece_swift_code);
		edittext_rece_full_name=(EditText)findViewById(R.id.edittext_rece_full_name);
		edittext_rece_bank_number=(EditText)findViewById(R.id.edittext_rece_bank_id);
		edittext_rece_tele=(EditText)findViewById(R.id.edittext_rece_tele);
		edittext_rece_addr=(EditText)findViewById(R.id.edittext_rece_addr);
		edittext_rece_bank_addr=(EditText)findViewById(R.id.edittext_rece_bank_addr);
		edittext_trans_money_alert=(EditText)findViewById(R.id.edittext_trans_money_alert);
		edittext_trans_hk_use_detail_alert=(EditText)findViewById(R.id.edittext_trans_hk_use_detail_alert);
		rl_moneyKind_click=(RelativeLayout)findViewById(R.id.rl_moneyKind_click);
		linearLayout_rece_country_click=(LinearLayout)findViewById(R.id.linearLayout_rece_country_click);
		relativeLayout_guide_page=(RelativeLayout)findViewById(R.id.relativeLayout_guide_page);
		// The guide overlay appears only once per install for a logged-in user: with no userid, or
		// with the flag already set, it stays hidden; otherwise it is shown and the flag is stored
		// so later openings skip it.
		if (TextUtils.isEmpty(IApplication.userid) || spUtile.isHCHKFirstGuidePage()) {
			relativeLayout_guide_page.setVisibility(View.GONE);
		}else{
			relativeLayout_guide_page.setVisibility(View.VISIBLE);
			spUtile.setHCHKFirstGuidePage(true);
		}
		relativeLayout_template=(RelativeLayout)findViewById(R.id.relativeLayout_template);
		relativelayout_serach_click=(RelativeLayout)findViewById(R.id.relativelayout_serach_click);
		linearLayout_charge_moneyKind_click=(LinearLayout)findViewById(R.id.linearLayout_charge_moneyKind_click);
		linearLayout_chargemoneyKind_container=(LinearLayout)findViewById(R.id.linearLayout_chargemoneyKind_container);
		textView_charge_money_kind=(TextView)findViewById(R.id.textView_charge_money_kind);
		checkBox_charge_moeny_kind=(CheckBox)findViewById(R.id.checkBox_charge_moeny_kind);
		edittext_payeeMsg=(EditText)findViewById(R.id.edittext_payeeMsg);
		
		
		
		// Every free-text field gets a ConvertLetterTextWatcher, the same treatment for payer and
		// receiver inputs.
		edittext_payment_name.addTextChangedListener(new ConvertLetterTextWatcher(edittext_payment_name));
		edittext_payment_addr.addTextChangedListener(new ConvertLetterTextWatcher(edittext_payment_addr));
		edittext_payment_mail.addTextChangedListener(new ConvertLetterTextWatcher(edittext_payment_mail));
		edittext_payment_tele.addTextChangedListener(new ConvertLetterTextWatcher(edittext_payment_tele));
		
		edittext_rece_name.addTextChangedListener(new ConvertLetterTextWatcher(edittext_rece_name));
		edittext_rece_account.addTextChangedListener(new ConvertLetterTextWatcher(edittext_rece_account));
		edittext_rece_swift_code.addTextChangedListener(new ConvertLetterTextWatcher(edittext_rece_swift_code));
		edittext_rece_full_name.addTextChangedListener(new ConvertLetterTextWatcher(edittext_rece_full_name));
		edittext_rece_bank_number.addTextChangedListener(new ConvertLetterTextWatcher(edittext_rece_bank_number));
		edittext_rece_tele.addTextChangedListener(new ConvertLetterTextWatcher(edittext_rece_tele));
		edittext_rece_addr.addTextChangedListener(new ConvertLetterTextWatcher(edittext_rece_addr));
		edittext_rece_bank_addr.addTextChangedListener(new ConvertLetterTextWatcher(edittext_rece_bank_addr));
		edittext_payeeMsg.addTextChangedListener(new ConvertLetterTextWatcher(edittext_payeeMsg));
		
		BocCommonMethod.requestDisallowScrollView(listView_balance, scrollView);
		
	}

	@Override
	public void setListener() {
		// Registers onGlobalLayout, which keeps the section offsets for the nav icons up to date
		// as panels expand or collapse.
		scrollView.getViewTreeObserver().addOnGlobalLayoutListener(this);
		imageView_friendly_alert.setOnClickListener(this);
		imageView_nav1.setOnClickListener(this);
		imageView_nav2.setOnClickListener(this);
		imageView_nav3.setOnClickListener(this);
		imageView_nav4.setOnClickListener(this);
		imageView_nav5.setOnClickListener(this);
		findViewById(R.id.linearLayout_change_card).setOnClickListener(this);
		findViewById(R.id.button_next).setOnClickListener(this);
		linearLayout_rece_country_click.setOnClickListener(this);
		findViewById(R.id.linearLayout_chao).setOnClickListener(this);
		findViewById(R.id.linearLayout_hui).setOnClickListener(this);
		rl_moneyKind_click.setOnClickListener(this);
		findViewById(R.id.linearLayout_hk_use_click).setOnClickListener(this);
		// Each focused input shows a tip toast through showToast; the hint text can depend on the
		// chosen region.
		edittext_payment_name.setOnFocusChangeListener(this);
		edittext_payment_addr.setOnFocusChangeListener(this);
		edittext_rece_account.setOnFocusChangeListener(this);
		edittext_rece_addr.setOnFocusChangeListener(this);
		edittext_rece_tele.setOnFocusChangeListener(this);
		edittext_rece_swift_code.setOnFocusChangeListener(this);
		edittext_rece_full_name.setOnFocusChangeListener(this);
		edittext_rece_bank_addr.setOnFocusChangeListener(this);
		edittext_rece_bank_number.setOnFocusChangeListener(this);
		edittext_payeeMsg.setOnFocusChangeListener(this);
		edittext_trans_money_alert.setOnFocusChangeListener(this);
		findViewById(R.id.edittext_trans_hk_use_detail_alert).setOnFocusChangeListener(this);
		relativeLayout_guide_page.setOnClickListener(this);
		findViewById(R.id.linearLayout_select_country).setOnClickListener(this);
		scrollView.setOnTouchListener(this);
		// The watcher is kept in a field so setMoneySelectState can tell it the currency name
		// whenever the currency changes.
		moneyKindTextWatcher = new MoneyKindTextWatcher(mActivity,edittext_trans_money_alert);
		edittext_trans_money_alert.addTextChangedListener(moneyKindTextWatcher);
		edittext_trans_money_alert.setOnClickListener(this);
		guidePageView = (GuidePageView) findViewById(R.id.guidepage_view);
		// Choices made on the guide page are handled by InternationalHchkGuideListener, which
		// receives this activity.
		guidePageView.setItemSelectedListener(new InternationalHchkGuideListener(this));
		relativelayout_serach_click.setOnClickListener(this);
		findViewById(R.id.iv_swifecode).setOnClickListener(this);
		linearLayout_charge_moneyKind_click.setOnClickListener(this);
		linearlayout_template_info.setOnClickListener(this);
		
	}

	@Override
	public void setData() {
		IApplication.activities.add(this);
		// Starts the card, account, branch, fee, contact and balance chain. Its callbacks run
		// later on the main thread, so the adapter and width assigned below are ready before
		// balances arrive.
		getCardListData(true);
		avaBalanceAdapter = new DebitMultiblanceAdapter(mActivity, DebitMultiblanceAdapter.internationalTag);
		listView_balance.setAdapter(avaBalanceAdapter);
		hkInfobundleBean = new HchkConfirmHKBundleBean();
		width = IApplication.displayWidth * 2 / 3;
		// Builds the region options as tag-13 views inside the region container, which stays
		// collapsed until its header is tapped.
		countryLists = GenerateViewUtils.generateViews(mActivity, linearLayout_receiver_addr_container, width, 13);
		
	}

	@Override
	public void onClick(View v) {
		// Generated option views carry a TagProperty and are dispatched by tag before the id
		// switch: 13 is a region, 11 a remittance currency and 21 a fee currency.
		if (v.getTag() instanceof TagProperty) {
			TagProperty tp = (TagProperty) v.getTag();
			if (tp.tag == 13) {
				setCountrySelectState((MarqueeTextView) v);
			}else if (tp.tag == 11) {
				setMoneySelectState((MarqueeTextView) v);
			}else if(tp.tag==21){
				setChargeMoneySelectState((MarqueeTextView) v);
			}
		} else {
			switch (v.getId()) {
			case R.id.imageView_friendly_alert:// 导航提示
				if (guidePageView.getVisibility() == View.INVISIBLE) {
					guidePageView.setVisibility(View.VISIBLE);
				}else{
					guidePageView.setVisibility(View.INVISIBLE);
				}
				break;
			case R.id.button_next: {// 下一步
				// slamount and hkMoney must be set before validate, because validate checks both
				// the empty text and the parsed value.
				slamount=edittext_trans_money_alert.getText().toString().trim();
				hkMoney= BocCommonMethod.getCompareMoney(slamount,0);
				if (validate()){
					try {
						// With currencyItemBean null, a form that passes validation sends nothing
						// and shows no message.
						if (currencyItemBean != null) {
							//用户汇款金额大于当前币种余额，返回提示
							if(hkMoney > BocCommonMethod.getCompareMoney(currencyItemBean.avaibalance,1)){
								alertDialog(mActivity,false,"汇款金额不能大于当前币种下余额", -1);
							}
							//汇款金额不大于当前币种余额，call接口
							else {
								executeRemittance(true);
							}
						}
					} catch (NumberFormatException e) {
						e.printStackTrace();
					}
					
				}
				break;
			}
			case R.id.imageView_nav1:// 导航1
				// Each icon scrolls to its section offset and animates its highlight from 0.3 up
				// to 1.2 scale.
				scrollView.smoothScrollTo(0, scrollY1);
				setNav1Selected(0.3f);
				break;
			case R.id.imageView_nav2:// 导航2
				scrollView.smoothScrollTo(0, scrollY2);
				setNav2Selected(0.3f);
				break;
			case R.id.imageView_nav3:// 导航3
				scrollView.smoothScrollTo(0, scrollY3);
				setNav3Selected(0.3f);
				break;
			case R.id.imageView_nav4:// 导航4
				scrollView.smoothScrollTo(0, scrollY4);
				setNav4Selected(0.3f);
				break;
			case R.id.imageView_nav5:// 导航5
				scrollView.smoothScrollTo(0, scrollY5);
				setNav5Selected(0.3f);
				break;
			case R.id.linearLayout_change_card: {// 更换卡
				
				// Card and template pickers open only after the start-up chain has chosen curCard.
				// Their results come back in onActivityResult under CARD_LIST_REQUEST_CODE and
				// result code 10014.
				if (curCard != null) {
					Intent intent = new Intent(mActivity, ChangeCardListActivity.class);
					intent.putExtra("cardType", "1");
					intent.putExtra("isfullno", true);
					intent.putExtra("userInfoResultBean", curCard);
					startActivityForResult(intent, CARD_LIST_REQUEST_CODE);
				}
				break;
			}
			case R.id.linearlayout_template_info: {// 更换模板
				if (curCard != null) {
					Intent intent = new Intent(mActivity, ManageTemplateActivity.class);
					intent.putExtra("stacount", 1);
					startActivityForResult(intent, 101);
				}
				break;
			}
			case R.id.linearLayout_rece_country_click://收款人资料点击
				setViewChildItemIsShow(checkBox_area, linearLayout_receiver_addr_container);
				break;
			case R.id.linearLayout_select_country://点击下拉框
				Intent intent=new Intent(mActivity, CountryActivity.class);
				intent.putExtra("limit", "limit");
				startActivityForResult(intent, CountryActivity.COUNTRY_REQUEST_CODE);
				overridePendingTransition(R.anim.home_loc_enter, 0);
				break;
			case R.id.edittext_rece_swift_code://SWIFT CODE
				showLongText(R.string.string_gjhchk_rece_swift_alert);
				break;
			case R.id.iv_swifecode://SWIFT CODE搜索
				// An empty SWIFT field gives a toast and no search. A valid code shows the
				// searching overlay, cancels any running search and starts a new
				// SearchSwiftCodeAsyncTask.
				if(TextUtils.isEmpty(edittext_rece_swift_code.getText().toString().trim())){
					ToastAlone.showToast(mActivity, R.string.string_gjhchk_search_swift_code_alert,Toast.LENGTH_LONG);
					return;
				}
				if(validateSwiftCode(edittext_rece_swift_code)){
					relativelayout_serach_click.setVisibility(View.VISIBLE);
					if(null != searchSwiftCodeAsyncTask){
						searchSwiftCodeAsyncTask.cancel(true);
					}
					searchSwiftCodeAsyncTask =new SearchSwiftCodeAsyncTask(mActivity);
					searchSwiftCodeAsyncTask.execute();
				}
				break;
			case R.id.rl_moneyKind_click://币种点击
				// Opening the currency panel resets the fee currency text to RMB and collapses the
				// fee panel, so the two panels are never open together. The limit line is hidden
				// until a currency is chosen again.
				if (!checkBox_currency.isChecked()) {
					checkBox_currency.setChecked(true);
					linearLayout_moneyKind_container.setVisibility(View.VISIBLE);
					textView_charge_money_kind.setText("人民币");
					checkBox_charge_moeny_kind.setChecked(false);
					linearLayout_chargemoneyKind_container.setVisibility(View.GONE);
					tv_limit.setVisibility(View.GONE);
				} else {
					checkBox_currency.setChecked(false);
					linearLayout_moneyKind_container.setVisibility(View.GONE);
					tv_limit.setVisibility(View.GONE);
				}
				break;
			case R.id.linearLayout_chao:// 钞
				// && binds tighter than ||, so the tap is ignored when cash is already ticked, or
				// when type "2" is the only sub-account for this currency. Otherwise cash is
				// selected.
				if (hCurrencyItemBean != null && (mCount==1 && getSubacctype(hCurrencyItemBean).equals("2")) || lSelected) {
					
				}else{
					setCashState(1);
				}
				break;
			case R.id.linearLayout_hui:// 汇
				// Mirror of the cash case: the tap is ignored when remit is already ticked, or
				// when type "1" is the only sub-account for this currency.
				if (cCurrencyItemBean != null && (mCount==1 && getSubacctype(cCurrencyItemBean).equals("1"))|| rSelected) {
					
				}else{
					setCashState(2);
				}
				break;
			case R.id.linearLayout_charge_moneyKind_click:
				if (!checkBox_charge_moeny_kind.isChecked()) {
					checkBox_charge_moeny_kind.setChecked(true);
					linearLayout_chargemoneyKind_container.setVisibility(View.VISIBLE);
					//每次展开手续费币种都更新一次
					setChargeCurrencyList(getHKCurrency());
					checkBox_currency.setChecked(false);
					linearLayout_moneyKind_container.setVisibility(View.GONE);
				} else {
					checkBox_charge_moeny_kind.setChecked(false);
					linearLayout_chargemoneyKind_container.setVisibility(View.GONE);
				}
				break;
			case R.id.linearLayout_hk_use_click://交易用途 
				Bundle bundle=new Bundle();
				bundle.putInt("tag", TypeSelectActivity.GJ_HCHK_TAG);
				// TypeSelectActivity returns "code:name" under the name extra; onActivityResult
				// splits it into hkUses.
				ActivityUtils.startNextActivity(mActivity, TypeSelectActivity.class, bundle, false,ActivityUtils.MODE_FOR_RESULT, TypeSelectActivity.REQUEST_CODE);
				break;
			case R.id.relativeLayout_guide_page:
				relativeLayout_guide_page.setVisibility(View.GONE);
				break;
			// Tapping the searching overlay hides it. The case then falls into default, which only
			// breaks.
			case R.id.relativelayout_serach_click:{
				relativelayout_serach_click.setVisibility(View.GONE);
			}
			
			default:
				break;
			}
		}
	}
	
	// Returns the last character of a sub-account type, which setCurrencyItemBean and the
	// cash/remit clicks treat as "1" or "2". For example, "CNY0" gives "0".
	public static String getSubacctype(DebitMutilCurrencyItemBean currdBean) {
		String type=currdBean.subacctype.substring(currdBean.subacctype.length()-1);
		return type;
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		BocCommonMethod.setAlertButtonAnimation(imageView_friendly_alert);
		// Resetting to -1 makes the next tap in any option list count as a new choice rather than
		// a repeat tap that closes the panel.
		lastMoneyKindSelectId = -1;
		lastChargeMoneyKindSelectId = -1;
		lastCountrySelectId = -1;
		
	}
	
	/**
	 * 校验
	 * @return
	 */
	private boolean validate() {
		// Checks fields in a fixed order and stops at the first failure, showing one message and
		// returning false. Emptiness checks come first, then Chinese-character checks, then format
		// checks for postcode, phone, SWIFT and region-specific lengths.
		boolean bool;
		String area=textView_area.getText().toString().trim();
		String paymentName=edittext_payment_name.getText().toString().trim();
		String payAddr=edittext_payment_addr.getText().toString().trim();
		String receName=edittext_rece_name.getText().toString().trim();
		String receAddr=edittext_rece_addr.getText().toString().trim();
		String paymentMail=edittext_payment_mail.getText().toString().trim();
		String receBankAddr=edittext_rece_bank_addr.getText().toString().trim();
		String receAccount=edittext_rece_account.getText().toString().trim();
		// Region rules taken from the chain below: Japan needs a receiver phone and bank address,
		// Canada needs a receiver address, and Canada and Australia need a bank number.
		if (TextUtils.isEmpty(paymentName)) {
			showShortText(R.string.string_gjhchk_payment_name_alert);
			bool = false;
		} else if (TextUtils.isEmpty(payAddr)) {
			showShortText(R.string.string_gjhchk_payment_addr_alert);
			bool = false;
		} else if(TextUtils.isEmpty(paymentMail)){
			showShortText(R.string.string_gjhchk_payment_postcode_alert);
			bool = false;
		} else if (TextUtils.isEmpty(edittext_payment_tele.getText().toString().trim())) {
			showShortText(R.string.string_gjhchk_payment_tele_alert);
			bool = false;
		}else if(TextUtils.isEmpty(area)){
			showShortText(R.string.string_gjhchk_receiver_addr);
			bool = false;
		}else if(TextUtils.isEmpty(textView_rece_country.getText().toString().trim())){
			showShortText(R.string.string_gjhchk_receiver_country);
			bool = false;
		} else if (TextUtils.isEmpty(receName)) {
			showShortText(R.string.string_gjhchk_receiver_alert);
			bool = false;
		} else if(area.equals(getResources().getString(R.string.string_gjhchk_japan)) && TextUtils.isEmpty(edittext_rece_tele.getText().toString().trim())){
			showShortText(R.string.string_gjhchk_receiver_tele_alert);
			bool = false;
		} else if(area.equals(getResources().getString(R.string.string_gjhchk_canada))&& TextUtils.isEmpty(getReceAddr())){
			showShortText(R.string.string_gjhchk_receiver_address_alert);
			bool = false;
		} else if(TextUtils.isEmpty(receAccount)){
			showShortText(R.string.string_gjhchk_receiver_account_alert);
			bool = false;
		} else if(TextUtils.isEmpty(edittext_rece_swift_code.getText().toString().trim())){
			showShortText(R.string.string_gjhchk_receiver_bank_swift_code_alert);
			bool = false;
		} else if(TextUtils.isEmpty(edittext_rece_full_name.getText().toString().trim())){
			showShortText(R.string.string_gjhchk_receiver_full_name_alert);
			bool = false;
		} else if((area.equals(getResources().getString(R.string.string_gjhchk_canada)) || area.equals(getResources().getString(R.string.string_gjhchk_aozhou)))
				&& TextUtils.isEmpty(edittext_rece_bank_number.getText().toString().trim())){
			showShortText(R.string.string_gjhchk_receiver_bank_number_alert);
			bool = false;
		} else if(area.equals(getResources().getString(R.string.string_gjhchk_japan)) && TextUtils.isEmpty(receBankAddr)){
			showShortText(R.string.string_gjhchk_receiver_bank_addr_alert);
			bool = false;
		}else if(TextUtils.isEmpty(getHKCurrency())){
			showShortText(R.string.string_gjhchk_trans_hkbz_alert);
			bool = false;
		}else if(TextUtils.isEmpty(slamount)){
			showShortText(R.string.string_gjhchk_trans_money_alert);
			bool = false;
		}else if(hkMoney <= 0){
			showShortText(R.string.string_gjhchk_trans_money_value_alert);
			bool = false;
		} else if(TextUtils.isEmpty(textView_hk_use.getText().toString().trim())){
			showShortText(R.string.string_gjhchk_trans_hk_use_alert);
			bool = false;
		}else if(TextUtils.isEmpty(edittext_trans_hk_use_detail_alert.getText().toString().trim())){
			showShortText(R.string.string_gjhchk_trans_hk_use_detail_alert);
			bool = false;
		}else if(TextUtils.isEmpty(textView_charge_money_kind.getText().toString().trim())){
			showShortText("请选择手续费币种");
			bool = false;
		}else if(TextUtils.isEmpty(edittext_payeeMsg.getText().toString().trim())){
			showShortText("收款人留言不能为空");
			bool = false;
		}else if(!validateCChar(edittext_payeeMsg.getText().toString().trim())){
			showShortText("收款人留言不能输入中文");
			bool = false;
		}else if(!validateCChar(paymentName)){
			showShortText("请输入正确的付款人姓名");
			bool = false;
		}else if(!validateCChar(payAddr)){
			showShortText("请输入正确的付款人地址");
			bool = false;
		}else if(!validateCChar(receName)){
			showShortText("请输入正确的收款人姓名");
			bool = false;
		}else if(area.equals(getResources().getString(R.string.string_gjhchk_canada))&&!validateCChar(receAddr)){
			showShortText("请输入正确的收款人地址");
			bool = false;
		}else if(!validateCChar(receAccount)){
			showShortText("请输入正确的收款人账号");
			bool = false;
		}else if(!validateCChar(edittext_rece_full_name.getText().toString().trim())){
			showShortText("请输入正确的收款人银行全称");
			bool = false;
		} else {
			if(paymentMail.length()<1){
				showShortText(R.string.string_gjhchk_input_postcode_alert);
				bool = false;
			} else if (!BocCommonMethod.validateTelNum(edittext_payment_tele.getText().toString().trim())) {
				showShortText(R.string.string_gjhchk_input_phone_payment_alert);
				bool = false;
			} else if(!validateSwiftCode(edittext_rece_swift_code)){
				bool = false;
			} else if(area.equals(getResources().getString(GenerateViewUtils.countrys[1][1])) && !BocCommonMethod.validateTelNum(edittext_rece_tele.getText().toString().trim())){
				showShortText(R.string.string_gjhchk_input_phone_rece_alert);
				bool = false;
			} else{
				// Regions are matched against entries of GenerateViewUtils.countrys. The
				// countrys[0][1] region needs exactly a 12-character account and an 11-character
				// bank number. The countrys[0][0] region needs an 8-character bank number.
				String number=edittext_rece_bank_number.getText().toString().trim();
				if (area.equals(getResources().getString(GenerateViewUtils.countrys[0][1]))) {
					if(receAccount.length()!=12){
						showShortText("请输入正确的收款人账号 ");
						return false;
					}
					// This branch returns directly, so two messages are queued back to back.
					if(number.length()!=11){
						showShortText("请输入正确的收款行行号 ");
						showShortText(R.string.string_gjhchk_input_rece_bank_number_alert);
						return false;
					}
				}
				if(area.equals(getResources().getString(GenerateViewUtils.countrys[0][0])) && number.length()!=8){
					showShortText(R.string.string_gjhchk_input_rece_bank_number_alert);
					bool = false;
				} else if(area.equals(getResources().getString(R.string.string_gjhchk_japan)) && !TextUtils.isEmpty(receBankAddr)
						&& !validateCChar(receBankAddr)){
					showShortText("请输入正确的收款银行地址");
					bool = false;
				} else{
					bool=true;
				}
			}
		}
		return bool;
	}
	
	// Tests one character at a time against the U+4E00 to U+9FA5 range and stops at the first hit,
	// then inverts the result. "ABC 12" returns true, "A中B" returns false, and empty or null
	// returns false because the initial false is kept.
	private static boolean validateCChar(String code) {
		boolean bool = false;
        if (!TextUtils.isEmpty(code)) { 
            Pattern p = Pattern.compile("[\u4E00-\u9FA5]+"); 
            for (int i = 0; i < code.length(); i++) {
                Matcher m = p.matcher(code.substring(i, i+1)); 
                bool = m.matches();
                if (bool) {
                    break;
                }
            }
            if (bool) {
                bool = false;
            }else{
            	bool = true;
            }
        } 
		return bool;
    } 
	
	/**
	 * 校验swiftCode
	 * @param edittext_rece_swiftcode
	 * @return
	 */
	private boolean validateSwiftCode(EditText edittext_rece_swiftcode) {
		// matches() must cover the whole string with one alternative, so only exactly 8 or exactly
		// 11 letters or digits pass. Characters 5 and 6 are then checked against the listed
		// two-letter codes, case-insensitively.
		boolean bool;
		String swiftCode=edittext_rece_swiftcode.getText().toString().trim();
		Pattern p = Pattern.compile("^[A-Za-z0-9]{8}|[A-Za-z0-9]{11}$");  
		Matcher m =p.matcher(swiftCode);  
		if (m.matches()){
			// Safe to take because both accepted lengths exceed 6. For "ABCDCNXX" this gives "CN"
			// and the code is rejected.
			String str = swiftCode.substring(4, 6);
			if (str.equalsIgnoreCase("CN")) { // 大小写均可
				showShortText("SWIFT代码第5、6位不能为CN");
				bool = false;
			} else if (str.equalsIgnoreCase("IR") || str.equalsIgnoreCase("SY")
					|| str.equalsIgnoreCase("SD") || str.equalsIgnoreCase("CU")
					|| str.equalsIgnoreCase("KP")) {
				showLongText("我行电子银行渠道不支持向此收款银行进行汇款，请至我行网点柜台咨询，感谢您的使用。");
				bool = false;
			} else {
				bool = true;
			}
		} else {
			showShortText(R.string.string_gjhchk_input_swift_alert);
			bool = false;
		}
		return bool;
	}
	

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Confirmation goes on to the verification-code screen only when CardCusInfoAsyncTask has
		// already stored a mobile number.
		if (requestCode == HCHKConfirmActivity.CONFIRM_REQUEST_CODE && resultCode == HCHKConfirmActivity.CONFIRM_RESULT_CODE) {
			if (!TextUtils.isEmpty(mobileNo)) {
				startVerCodeActivity();
			} else {
				ToastAlone.showToast(mActivity, "您当前非网银用户,请先签约网银", Toast.LENGTH_LONG);
			}
		} else if (requestCode == CARD_LIST_REQUEST_CODE && resultCode == ChangeCardListActivity.CHECKED_CARDLSIT) {
			// Choosing another card clears the currency and amount, then reruns the chain from the
			// account query for the new curCard.
			curCard = (AppFindUserInfoResultBean) data.getSerializableExtra("userBean");
			if (curCard != null) {
				clearCurrencyTransMoney();
				getAccountData(true);
			}
		} else if (requestCode == CountryActivity.COUNTRY_REQUEST_CODE && resultCode == CountryActivity.COUNTRY_RESULT_CODE) {
			countryModel = (CountryModel) data.getSerializableExtra("sortModel");
			if(countryModel != null){
				textView_rece_country.setText(countryModel.countryName);
			}
		}else if(requestCode == TypeSelectActivity.REQUEST_CODE && resultCode == TypeSelectActivity.RESULT_CODE){
			String useName=data.getStringExtra("name");
			int tag=data.getIntExtra("tag", -1);
			if (tag==TypeSelectActivity.GJ_HCHK_TAG) {
				// hkUses[0] is the purpose code and hkUses[1] the display name, from a "code:name"
				// string such as "121010:GOODS" giving code "121010".
				hkUses=useName.split(":");
				setHKUseTextView(hkUses[1]);
			}
		}else if (requestCode==SearchSwiftActivity.REQUEST_CODE&&resultCode==SearchSwiftActivity.RESULT_CODE) {
			findParameterBean = (FindParameterResultBean) data.getSerializableExtra("findParameter");
			if(findParameterBean!=null){
				if(!TextUtils.isEmpty(findParameterBean.fullname)){
					edittext_rece_full_name.setText(findParameterBean.fullname);
				}
				if(!TextUtils.isEmpty(findParameterBean.busadd)){
					edittext_rece_bank_addr.setText(findParameterBean.busadd);
				}
			}
		} else if (resultCode == 10001 && requestCode != 303) {// 添加借记卡
			startActivityForResult(new Intent(mActivity, AddCardActivity.class), 303);

		} else if (resultCode == 10001 && requestCode == 303) {
			finish();

		} else if(resultCode == 10014 && data != null){
			originalTemplateBean = (TemplateDetailsResultBean) data.getSerializableExtra("templateDetailsBean");
			if (originalTemplateBean != null) {
				// Templates store address and postcode together, split on "POSTCODE". "1 MAIN
				// STPOSTCODE100000" becomes hkaddr "1 MAIN ST" and post "100000".
				if (!StringUtil.isNullOrEmpty(originalTemplateBean.hkaddr) && originalTemplateBean.hkaddr.contains("POSTCODE")) {
					String[] add=originalTemplateBean.hkaddr.split("POSTCODE");
					originalTemplateBean.hkaddr = add[0];
					originalTemplateBean.post = add[1];
				}
				// modno is kept so the verification screen receives the template number along with
				// the request.
				modno=originalTemplateBean.modno;
				clearCurrencyTransMoney();
				setTemplateData(originalTemplateBean);
			}
		}else if(resultCode==10018){
			ActivityUtils.startNextActivity(mActivity, EtokenBindActivity.class,true);
			
		} else if (resultCode == 10021) {
			// Result 10021 reloads the card list and restarts the whole start-up chain.
			getCardListData(true);
		}
	}
	

	private void setHKUseTextView(String useName) {
		if (!TextUtils.isEmpty(useName)) {
			// Names longer than 9 characters are left-aligned; shorter ones keep the layout's
			// gravity.
			if (useName.length()>9) {
				textView_hk_use.setGravity(Gravity.LEFT);
			}
			textView_hk_use.setText(useName);
		}
	}

	private void setCountrySelectState(MarqueeTextView view) {
		try {
			int pos = ((TagProperty) view.getTag()).pos;
			// Tapping the highlighted region again only collapses the panel. A new region moves
			// the highlight, collapses the panel and shows or hides the region-specific fields.
			if (lastCountrySelectId == pos) {
				linearLayout_receiver_addr_container.setVisibility(View.GONE);
				checkBox_area.setChecked(false);
			} else {
				if (lastCountrySelectId >= 0) {
					TextView last_tv = countryLists.get(lastCountrySelectId);
					last_tv.setBackgroundResource(R.drawable.shape_gouhui_goubi_kind_n);
					last_tv.setTextColor(getResources().getColor(R.color.color_gouhui_goubi_kind_bg));
				}
				view.setBackgroundResource(R.drawable.shape_gouhui_goubi_kind_p);
				view.setTextColor(getResources().getColor(R.color.white));
				lastCountrySelectId = pos;
				linearLayout_receiver_addr_container.setVisibility(View.GONE);
				checkBox_area.setChecked(false);
				setReceCountryIsVisable(view.getText().toString());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	// Shows or hides receiver address, bank number, phone and bank address rows by region.
	// Australia and Canada show address and bank number; Japan shows phone and bank address only;
	// the other three listed regions show address only. Any other name only updates the text.
	private void setReceCountryIsVisable(String name) {
		if (!TextUtils.isEmpty(name)) {
			textView_area.setText(name);
			if (name.equals(getResources().getString(R.string.string_gjhchk_aozhou))) {
				linearLayout_receiver_addr.setVisibility(View.VISIBLE);
				linearLayout_receiver_bank_number.setVisibility(View.VISIBLE);
				setViewIsVisible(false);
			}else if (name.equals(getResources().getString(R.string.string_gjhchk_canada))) {
				linearLayout_receiver_addr.setVisibility(View.VISIBLE);
				linearLayout_receiver_bank_number.setVisibility(View.VISIBLE);
				setViewIsVisible(false);
				
			}else if (name.equals(getResources().getString(R.string.string_gjhchk_japan))) {
				linearLayout_receiver_addr.setVisibility(View.GONE);
				linearLayout_receiver_bank_number.setVisibility(View.GONE);
				setViewIsVisible(true);
				
			}else if (name.equals(getResources().getString(R.string.string_gjhchk_other_country))
					|| name.equals(getResources().getString(R.string.string_gjhchk_other_area))
					|| name.equals(getResources().getString(R.string.string_gjhchk_england))) {
				linearLayout_receiver_addr.setVisibility(View.VISIBLE);
				linearLayout_receiver_bank_number.setVisibility(View.GONE);
				setViewIsVisible(false);
			}
		} 
	}

	private void setViewIsVisible(boolean b) {
	if (b) {
		linearLayout_receiver_tele.setVisibility(View.VISIBLE);
		linearLayout_receiver_bank_addr.setVisibility(View.VISIBLE);
	}else{
		linearLayout_receiver_tele.setVisibility(View.GONE);
		linearLayout_receiver_bank_addr.setVisibility(View.GONE);
	}
	}

	private void setMoneySelectState(MarqueeTextView view) {
		try {
			int pos = ((TagProperty) view.getTag()).pos;
			// Tapping the highlighted currency again collapses the panel and shows the limit line
			// again.
			if (lastMoneyKindSelectId == pos) {
				linearLayout_moneyKind_container.setVisibility(View.GONE);
				checkBox_currency.setChecked(false);
				tv_limit.setVisibility(View.VISIBLE);
			} else {
				if (lastMoneyKindSelectId >= 0) {
					TextView last_tv = moneyLists.get(lastMoneyKindSelectId);
					last_tv.setBackgroundResource(R.drawable.shape_gouhui_goubi_kind_n);
					last_tv.setTextColor(getResources().getColor(R.color.color_gouhui_goubi_kind_bg));
				}
				view.setBackgroundResource(R.drawable.shape_gouhui_goubi_kind_p);
				view.setTextColor(getResources().getColor(R.color.white));
				textView_currency.setText(view.getText().toString().trim());
				lastMoneyKindSelectId = pos;
				linearLayout_moneyKind_container.setVisibility(View.GONE);
				checkBox_currency.setChecked(false);
				// The amount is cleared after the watcher learns the new currency, so input
				// already typed cannot carry over to a currency with other formatting.
				moneyKindTextWatcher.setMoneyKindName(view.getText().toString().trim());
				edittext_trans_money_alert.setText("");
				// Limits come from currMap when cached; otherwise SearchQuotaAsyncTask fetches the
				// limit and fills the cache.
				if (!currMap.containsKey(getHKCurrency())||StringUtil.isNullOrEmpty(currMap.get(getHKCurrency()))) {
					getSearchQuota();
				}else{
					ViewGroup.LayoutParams params = rl_moneyKind_click.getLayoutParams();
					// The row is enlarged to 70dp so the limit line fits below the currency name.
					params.height =DimensionPixelUtil.dip2px(this, 70);
					rl_moneyKind_click.setLayoutParams(params);
					tv_limit.setVisibility(View.VISIBLE);
					tv_limit.setText(String.format(getResources().getString(R.string.string_gjhchk_limit), currMap.get(getHKCurrency())+" "+getHKCurrency()));
					
				}
				// Chooses cash or remit for the new currency from the account's sub-accounts, with
				// no forced type.
				setCurrencyItemBean("");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	// Used before a card or template change, so no amount or limit from the earlier context
	// remains.
	private void clearCurrencyTransMoney(){
		textView_currency.setText("");
		tv_limit.setText("");
		tv_limit.setVisibility(View.GONE);
		edittext_trans_money_alert.setText("");
	}
	
	//手续费币种列表
	public void setChargeCurrencyList(String currencyName){
		// RMB is always first. A foreign currency is added second when it maps to a resource id;
		// CNY itself maps to the same id and is not duplicated. The highlight index resets because
		// the views are regenerated.
		chargeCurrencyList.clear();
		//默认显示人民币
		chargeCurrencyList.add(R.string.string_gouhui_bz_cny);
		//若当前币种为外币，则同时显示该外币
		int curcdeResourceId = BocCommonMethod.getCurcdeResourceIdByName(currencyName,mActivity);
		if(curcdeResourceId > 0 && !chargeCurrencyList.contains(curcdeResourceId)){
			chargeCurrencyList.add(curcdeResourceId);
		}
		chargeLists =GenerateViewUtils.generateViews(mActivity, linearLayout_chargemoneyKind_container,
				width, 21, BocCommonMethod.listToSecondDimenArray(chargeCurrencyList));
		lastChargeMoneyKindSelectId = -1;
	}
	
	private void setChargeMoneySelectState(MarqueeTextView view){
		try {
			int pos = ((TagProperty) view.getTag()).pos;
			// Same toggle behaviour as the other option lists, writing the choice to the
			// fee-currency text that getFkpur and getSubacctype read.
			if (lastChargeMoneyKindSelectId == pos) {
				linearLayout_chargemoneyKind_container.setVisibility(View.GONE);
				checkBox_charge_moeny_kind.setChecked(false);
			} else {
				if (lastChargeMoneyKindSelectId >= 0) {
					TextView last_tv = chargeLists.get(lastChargeMoneyKindSelectId);
					last_tv.setBackgroundResource(R.drawable.shape_gouhui_goubi_kind_n);
					last_tv.setTextColor(getResources().getColor(R.color.color_gouhui_goubi_kind_bg));
				}
				view.setBackgroundResource(R.drawable.shape_gouhui_goubi_kind_p);
				view.setTextColor(getResources().getColor(R.color.white));
				textView_charge_money_kind.setText(view.getText().toString().trim());
				lastChargeMoneyKindSelectId = pos;
				linearLayout_chargemoneyKind_container.setVisibility(View.GONE);
				checkBox_charge_moeny_kind.setChecked(false);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 设置当前汇款币种钞汇信息
	 * 
	 * @param numStr
	 *            指定的钞汇类型，为空时按账户情况选择
	 */
	private void setCurrencyItemBean(String numStr) {
		// Walks saplist for sub-accounts whose currency name equals the selected one and counts
		// them in mCount. A type ending "1" goes to cCurrencyItemBean and "2" to
		// hCurrencyItemBean. A numeric numStr overrides the type. With both present and no
		// override, cash ("1") wins whatever the list order. With no match cashType stays "",
		// parseInt throws, and the cash/remit state is left as it was.
		String cashType = "";
		String name=getHKCurrency();
		if (!TextUtils.isEmpty(name)) {
			mCount = 0;
			if (saplist != null) {
				for (int i = 0; i < saplist.size(); i++) {
					DebitMutilCurrencyItemBean currencyBean = saplist.get(i);
					if (currencyBean != null
							&& name.equals(BocCommonMethod.getCurcdeNameByCode(currencyBean.currency,mActivity))) {
						cashType = currencyBean.subacctype.substring(currencyBean.subacctype.length() - 1);
						mCount++;
						if (!TextUtils.isEmpty(numStr) && BocCommonMethod.isNumeric(numStr)) {
							cashType = String.valueOf(Integer.parseInt(numStr));
						}
						if ("1".equals(cashType)) {
							cCurrencyItemBean = currencyBean;
						} else if ("2".equals(cashType)) {
							hCurrencyItemBean = currencyBean;
							// 钞、汇账户都存在时，默认选钞
							if (TextUtils.isEmpty(numStr) && mCount == 2) {
								cashType = "1";
							}
						}
					}
				}
				try {
					// Integer.parseInt turns an override such as "02" into 2, the same as "2".
					setCashState(Integer.parseInt(cashType));
				} catch (NumberFormatException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * 汇款账户钞汇标识选择状态
	 * 
	 * @param type
	 */
	private void setCashState(int type) {
		// Only a non-null bean for the chosen type updates mFlag and currencyItemBean; the tick
		// marks change in every case.
		switch (type) {
		case 1:// 钞
			imageView_chao.setBackgroundResource(R.drawable.bg_gs_cb_selected);
			imageView_hui.setBackgroundResource(R.drawable.bg_gs_cb_normal);
			lSelected = true;
			rSelected = false;
			if (cCurrencyItemBean != null) {
				mFlag = flags[1];
				currencyItemBean = cCurrencyItemBean;
			}
			break;
		case 2:// 汇
			imageView_chao.setBackgroundResource(R.drawable.bg_gs_cb_normal);
			imageView_hui.setBackgroundResource(R.drawable.bg_gs_cb_selected);
			lSelected = false;
			rSelected = true;
			if (hCurrencyItemBean != null) {
				mFlag = flags[2];
				currencyItemBean = hCurrencyItemBean;
			}
			break;
		default:
			break;
		}
	}
	
	private void getRateAsyncTask(String name) {
		// The currency code is kept in a field so RateAsyncTask can check that the returned rate
		// belongs to it.
		currency = BocCommonMethod.getCurcdeCodeByName(name,mActivity);
		if (rateAsyncTask != null) {
			rateAsyncTask.cancel(true);
		}
		rateAsyncTask = new RateAsyncTask(this);
		rateAsyncTask.execute(currency);
	}

	// The five setNavXSelected methods share one pattern: clear the previous icon, highlight this
	// one, and animate only when scale is positive. onTouch passes -1 to change the highlight
	// without animation.
	final void setNav5Selected(float scale) {
		resetViewState(preSelectedPos);
		imageView_left_bg4.setVisibility(View.VISIBLE);
		imageView_nav5.setBackgroundResource(R.drawable.hchk_trans_selected);
		if (scale > 0) {
			setViewAnimation(imageView_nav5, scale);
		}
		preSelectedPos = 5;
	}

	final void setNav4Selected(float scale) {
		resetViewState(preSelectedPos);
		imageView_left_bg3.setVisibility(View.VISIBLE);
		imageView_nav4.setBackgroundResource(R.drawable.hchk_rece_selected);
		if (scale > 0) {
			setViewAnimation(imageView_nav4, scale);
		}
		preSelectedPos = 4;
	}

	final void setNav3Selected(float scale) {
		resetViewState(preSelectedPos);
		imageView_left_bg2.setVisibility(View.VISIBLE);
		imageView_nav3.setBackgroundResource(R.drawable.hchk_pay_selected);
		if (scale > 0) {
			setViewAnimation(imageView_nav3, scale);
		}
		preSelectedPos = 3;
	}

	final void setNav2Selected(float scale) {
		resetViewState(preSelectedPos);
		imageView_left_bg1.setVisibility(View.VISIBLE);
		imageView_nav2.setBackgroundResource(R.drawable.hchk_template_selected);
		if (scale > 0) {
			setViewAnimation(imageView_nav2, scale);
		}
		preSelectedPos = 2;
	}

	final void setNav1Selected(float scale) {
		resetViewState(preSelectedPos);
		imageView_nav1.setBackgroundResource(R.drawable.hchk_card_selected);
		if (scale > 0) {
			setViewAnimation(imageView_nav1, scale);
		}
		preSelectedPos = 1;
	}

	// Restores the normal image of the previously selected icon. Icons 2 to 5 also hide their left
	// background bar; icon 1 has none.
	private void resetViewState(int preSelectedPos) {
		switch (preSelectedPos) {
		case 1:
			imageView_nav1.setBackgroundResource(R.drawable.hchk_card_normal);
			break;
		case 2:
			imageView_nav2.setBackgroundResource(R.drawable.hchk_template_normal);
			imageView_left_bg1.setVisibility(View.INVISIBLE);
			break;
		case 3:
			imageView_nav3.setBackgroundResource(R.drawable.hchk_pay_normal);
			imageView_left_bg2.setVisibility(View.INVISIBLE);
			break;
		case 4:
			imageView_nav4.setBackgroundResource(R.drawable.hchk_rece_normal);
			imageView_left_bg3.setVisibility(View.INVISIBLE);
			break;
		case 5:
			imageView_nav5.setBackgroundResource(R.drawable.hchk_trans_normal);
			imageView_left_bg4.setVisibility(View.INVISIBLE);
			break;
		default:
			break;
		}
	}

	// Toggles a checkbox and its panel together, so the checkbox always reflects whether the panel
	// is open.
	public static void setViewChildItemIsShow(CheckBox check, LinearLayout child) {
		if (!check.isChecked()) {
			check.setChecked(true);
			child.setVisibility(View.VISIBLE);
		} else {
			check.setChecked(false);
			child.setVisibility(View.GONE);
		}
	}

	private void setViewAnimation(View view, float scale) {
		// Scales from the given factor to 1.2 about the view centre over 350 ms; the view returns
		// to its normal size when the animation ends.
		ScaleAnimation anim = new ScaleAnimation(scale, 1.2f, scale, 1.2f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		anim.setDuration(350);
		view.startAnimation(anim);
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		showToast(v, hasFocus);
	}

	private void showToast(View v, boolean hasFocus) {
		// Only gaining focus shows a tip. Fields whose tip depends on region show nothing when the
		// region does not match, because id stays -1.
		int id = -1;
		if (hasFocus) {
			String area=textView_area.getText().toString().trim();
			switch (v.getId()) {
			case R.id.edittext_payment_name:// 付款人
				id = R.string.string_gjhchk_hkr_name_alert;
				break;
			case R.id.edittext_payment_addr:// 付款人地址
				id = R.string.string_gjhchk_hkr_addr_alert;
				break;
			case R.id.edittext_rece_account:// 账号
				if (area.equals(getResources().getString(R.string.string_gjhchk_other_country)) 
						|| area.equals(getResources().getString(R.string.string_gjhchk_england))
						|| area.equals(getResources().getString(R.string.string_gjhchk_other_area))) {
					id = R.string.string_gjhchk_om_rece_account_alert;
				} else if (area.equals(getResources().getString(R.string.string_gjhchk_canada))) {
					id = R.string.string_gjhchk_canada_rece_account_alert;
				} 
				break;
			case R.id.edittext_rece_addr:// 收款人地址
				if (!area.equals(getResources().getString(R.string.string_gjhchk_japan))) {
					id = R.string.string_gjhchk_canada_rece_addr_alert;
				}
				break;
			case R.id.edittext_rece_tele:// 收款人电话
				id = R.string.string_gjhchk_japan_rece_tel_alert;
				break;
			case R.id.edittext_rece_swift_code:// swift code
				id = R.string.string_gjhchk_rece_swift_alert;
				break;
			case R.id.edittext_rece_full_name:// 收款人银行全称
				id = R.string.string_gjhchk_rece_bank_full_name_alert;
				break;
			case R.id.edittext_rece_bank_addr:// 收款人银行地址
				id = R.string.string_gjhchk_japan_rece_bank_addr_alert;
				break;
			case R.id.edittext_rece_bank_id:// 收款人银行行号
				if(area.equals(getResources().getString(R.string.string_gjhchk_canada))){
					id = R.string.string_gjhchk_canada_rece_bank_number_alert;
				} else if(area.equals(getResources().getString(R.string.string_gjhchk_aozhou))){
					id = R.string.string_gjhchk_oz_rece_bank_number_alert;
				}
				break;
			case R.id.edittext_trans_money_alert:// 汇款金额
				id = R.string.string_gjhchk_trans_alert;
				break;
			case R.id.edittext_payeeMsg:// 收款人留言
				id = R.string.string_gjhchk_payeeMsg_alert;
				break;
			case R.id.edittext_trans_hk_use_detail_alert:// 汇款附言
				id = R.string.string_gjhchk_hk_use_detail_alert;
				break;
			default:
				break;
			}
			if (id != -1) {
				ToastAlone.makeText(mActivity, getResources().getString(id), Toast.LENGTH_LONG).show();
			}
		}
	}

	/**
	 * 额度查询
	 */
	private void getSearchQuota() {
		// Any earlier limit query is cancelled first, so only the latest currency choice writes to
		// tv_limit and currMap.
		if (searchQuotaAsyncTask != null) {
			searchQuotaAsyncTask.cancel(true);
		}
		searchQuotaAsyncTask = new SearchQuotaAsyncTask(mActivity);
		searchQuotaAsyncTask.execute();
	}

	/**
	 * 收费优惠查询
	 * @param cancelable 是否可以取消
	 */
	private void getChargeConcessionsRateData(boolean cancelable) {
		if (chargeConcessionsRateAsyncTask != null) {
			chargeConcessionsRateAsyncTask.cancel(true);
		}
		chargeConcessionsRateAsyncTask = new ChargeConcessionsRateAsyncTask(mActivity, true, cancelable);
		chargeConcessionsRateAsyncTask.execute();
	}

	/**
	 * 卡列表查询
	 * @param cancelable 是否可以取消
	 */
	private void getCardListData(Boolean cancelable) {
		// The cancel-then-create pattern, used by every loader here, keeps at most one running
		// task per kind.
		if (cardListAsyncTask != null) {
			cardListAsyncTask.cancel(true);
		}
		cardListAsyncTask = new CardListAsyncTask(mActivity, cancelable);
		cardListAsyncTask.execute();
	}

	/**
	 * 多币种余额查询
	 * @param showDialog
	 * @param cancelable 是否可以取消
	 */
	private void getDebitMultiBlanceData(String lmtamt, boolean showDialog, boolean cancelable) {
		if (debitmultiblanceAsyncTask != null) {
			debitmultiblanceAsyncTask.cancel(true);
		}
		debitmultiblanceAsyncTask = new DebitmultiblanceAsyncTask(mActivity, showDialog, cancelable);
		debitmultiblanceAsyncTask.execute(lmtamt);
	}

	/**
	 * 根据卡号查询账户信息
	 * @param cancelable 是否为可取的Dialog
	 */
	private void getAccountData(boolean cancelable) {
		if (getAccountByCardnoAsyncTask != null) {
			getAccountByCardnoAsyncTask.cancel(true);
		}
		getAccountByCardnoAsyncTask = new GetAccountByCardnoAsyncTask(mActivity, true, cancelable);
		getAccountByCardnoAsyncTask.execute();
	}
	
	/**
	 * 根据账号获取开户行机构名称查询
	 * @param cancelable 是否为可取的Dialog
	 */
	private void getProvinceData(boolean cancelable) {
		if(getProvinceOrgAsyncTask != null){
			getProvinceOrgAsyncTask.cancel(true);
		}
				
		getProvinceOrgAsyncTask = new GetProvinceOrgAsyncTask(mActivity, true, cancelable);
		getProvinceOrgAsyncTask.execute();
	}

	/**
	 * 卡列表查询 异步请求类
	 */
	public class CardListAsyncTask extends BOCAsyncTask<String, String, AppFindUserListBean> {
		public CardListAsyncTask(Activity activity, Boolean cancelable) {
			// The card list shows no progress dialog of its own; later steps in the chain show
			// theirs.
			super(activity, false, cancelable);
		}

		@Override
		protected AppFindUserListBean doInBackground(String... params) {
			AppFindUserListBean resultBean = null;
			try {
				resultBean = netLib.appfinduserinfo(true, IApplication.userid, "", "", "", "", "1");
				// A non-empty rtnmsg marks a server error. It is stored in exception, handed to
				// reLogin with the message code, and shown in onPostExecute. A thrown exception,
				// such as a null result, becomes the network-error text.
				if (!TextUtils.isEmpty(resultBean.getRtnmsg())) {
					exception = resultBean.getRtnmsg();
					reLogin(resultBean.getMsgcde(), exception , mActivity);
				}
			} catch (Exception e) {
				exception = getResources().getString(R.string.net_exception);
				e.printStackTrace();
			}
			return resultBean;
		}

		@Override
		protected void onPostExecute(AppFindUserListBean listResultBean) {
			if (!StringUtil.isNullOrEmpty(exception)) {
				// "查询无记录" or code 3800015 means no card is bound and opens a dialog carrying
				// 10001; onActivityResult turns 10001 into the add-card flow.
				if (exception.equals("查询无记录") || (listResultBean != null && "3800015".equals(listResultBean.getMsgcde())) ) {
					BaseActivity.alertDialog(mActivity, false, getResources().getString(R.string.string_no_bind_debitcard), 10001);
				} else {
					showLongText(exception);
				}
				dismissDialog();
			}else{
				if (listResultBean.list != null && listResultBean.list.size() > 0) {
					currList = listResultBean.list;
					for (int i = 0; i < currList.size(); i++) {
						AppFindUserInfoResultBean bean = listResultBean.list.get(i);
						// Only 19-character account numbers are kept. The card whose lmtamt
						// matches the one stored by setCardData is preferred; otherwise the first
						// kept card is used.
						if(!TextUtils.isEmpty(bean.accno)&&bean.accno.length()==19){
							debitCardsList.add(bean);
							if (bean != null && bean.lmtamt!=null&&bean.lmtamt.equals(spUtile.getDHLmtamt())) {
								curCard=bean;
							}
						}
					}
					if (curCard==null&&debitCardsList.size()>0) {
						curCard=debitCardsList.get(0);
					}
					if(curCard != null){
						// Continues the chain: account query, then branch, fee concession, contact
						// info and balances.
						getAccountData(false);
					}else{
						BaseActivity.alertDialog(mActivity, false, getResources().getString(R.string.string_no_bind_debitcard), 10001);
						dismissDialog();
					}
				} 
			}
		}
	}

	/**
	 * 多币种余额查询 异步请求类
	 */
	public class DebitmultiblanceAsyncTask extends BOCAsyncTask<String, String, DebitMutilCurrencyResultBean> {
		public DebitmultiblanceAsyncTask(Activity activity, boolean showDialog, boolean cancelable) {
			super(activity, showDialog, cancelable);
		}

		@Override
		protected DebitMutilCurrencyResultBean doInBackground(String... params) {
			DebitMutilCurrencyResultBean resultBean = null;
			try {
				resultBean = netLib.debitMutilCurrencyQuery(params[0]);
				if (!TextUtils.isEmpty(resultBean.getRtnmsg())) {
					exception = resultBean.getRtnmsg();
					reLogin(resultBean.getMsgcde(), exception , mActivity);
				}
			} catch (Exception e) {
				exception = getResources().getString(R.string.net_exception);
				e.printStackTrace();
			}
			return resultBean;
		}

		@Override
		protected void onPostExecute(DebitMutilCurrencyResultBean resultBean) {
			super.onPostExecute(resultBean);

			if (!StringUtil.isNullOrEmpty(exception)) {
				showLongText(exception);
			}
			int templateMaginIndex = 1;
			try {
				if (resultBean!=null) {
					// Balances come from JieHuiActivity.swap. Old currency views are removed
					// before regenerating, so repeated loads after a card change do not pile up
					// options.
					saplist = JieHuiActivity.swap(resultBean.saplist);
					if (saplist != null) {
						avaBalanceAdapter.setData(saplist);
						currencyList.clear();
						if (null != moneyLists) {
							moneyLists.clear();
							linearLayout_moneyKind_container.removeAllViews();
						}
						// 生成币种选择列表
						for (int j = 0; j < saplist.size(); j++) {
							DebitMutilCurrencyItemBean currBean = saplist.get(j);
							if (currBean != null) {
								int curcdeResourceId = BocCommonMethod.getCurcdeResourceId(currBean.currency,mActivity);
								// Each currency is added once, and only when
								// existsCurrency_dianhui accepts its resource id.
								if(!currencyList.contains(curcdeResourceId)&& BocCommonMethod.existsCurrency_dianhui(curcdeResourceId)){
									currencyList.add(curcdeResourceId);
								}
							}
						}
						if (currencyList.size() > 0) {
							moneyLists = GenerateViewUtils.generateViews(mActivity, linearLayout_moneyKind_container,
									width, 11, BocCommonMethod.listToSecondDimenArray(currencyList));
						} else {
							BaseActivity.alertDialog(mActivity, false, "该卡外币账户余额不足,请更换账户", -1);
						}
						// templateMaginIndex is 1 without balances and 3 with them;
						// setListViewLayoutParams returns the list height, which places the
						// template guide.
						templateMaginIndex = 3;
					} else {
						avaBalanceAdapter.reset();
						BaseActivity.alertDialog(mActivity, false,"该卡外币账户余额不足，请更换账户", -1);
					}
					//设置余额列表布局，并据其高度放置模板指南
					double fl = BocCommonMethod.setListViewLayoutParams(listView_balance, templateMaginIndex, true, 0, 0, 12.0, 12.0);
					setTemplateGuidePage(fl);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	}
	
	/**
	 * 根据账号获取开户行机构名称异步查询
	 */
	public class GetProvinceOrgAsyncTask extends BOCAsyncTask<String, String, AccountProviceQueryResult>{

		public GetProvinceOrgAsyncTask(Activity activity, boolean showDialog,
				boolean cancelable) {
			// The showDialog argument is ignored here, and true is always passed up.
			super(activity, true, cancelable);
		}

		@Override
		protected AccountProviceQueryResult doInBackground(String... params) {
			AccountProviceQueryResult resultBean = null;
			try {
				resultBean = netLib.accountProviceQuery(StringUtil.addZeroPre(account, 17));
				if (!StringUtil.isNullOrEmpty(resultBean.getRtnmsg())) {
					exception = resultBean.getRtnmsg();
					reLogin(resultBean.getMsgcde(), exception , mActivity);
				}
			} catch (Exception e) {
				exception = getResources().getString(R.string.net_exception);
				e.printStackTrace();
			}
			return resultBean;
		}
		
		@Override
		protected void onPostExecute(AccountProviceQueryResult result) {
			// Any error shows a fixed branch-error message rather than the server text, and ends
			// the chain.
			if (exception != null) {
				showLongText(R.string.string_provice_error);
				dismissDialog();
			}else if (result!=null) {
				prvResultBean=result;
				// The bank number in prvResultBean is the input for the fee-concession query that
				// follows.
				getChargeConcessionsRateData(false);
			}else{
				dismissDialog();
				showLongText(exception);
			}
		}
	}
	
	/**
	 * 收费优惠查询 异步请求类
	 */
	public class ChargeConcessionsRateAsyncTask extends BOCAsyncTask<String, String, ChargeConcessionsRateBean> {
		public ChargeConcessionsRateAsyncTask(Activity activity, boolean showDialog, boolean cancelable) {
			super(activity, showDialog, cancelable);
		}

		@Override
		protected ChargeConcessionsRateBean doInBackground(String... params) {
			super.doInBackground(params);
			try {
				// The result is written straight into the chargecon field; executeRemittance and
				// RemittanceAsyncTask later read its rateCode and rateName.
				chargecon = netLib.chargeconcessionsrate(tradeName, prvResultBean.bankNo);
				if (!TextUtils.isEmpty(chargecon.getRtnmsg())) {
					exception = chargecon.getRtnmsg();
					reLogin(chargecon.getMsgcde(), exception , mActivity);
				}

			} catch (Exception e) {
				exception = getResources().getString(R.string.net_exception);
				e.printStackTrace();
			}
			return chargecon;
		}

		@Override
		protected void onPostExecute(ChargeConcessionsRateBean chargecon) {
			if (!TextUtils.isEmpty(exception)) {
				dismissDialog();
				showLongText(exception);
			} else if (chargecon != null) {
				// Next step: check that the card holder has online banking and a mobile number.
				new CardCusInfoAsyncTask(mActivity).execute();
			}
		}
	}
	
	/**
	 * 渠道检索是否已签约网银 异步请求
	 */
	private class CardCusInfoAsyncTask extends BOCAsyncTask<String, String, CardCusInfo> {
		public CardCusInfoAsyncTask(Activity activity) {
			super(activity, true, false);
		}

		@Override
		protected CardCusInfo doInBackground(String... params) {
			CardCusInfo cardResultBean = null;
			try {
				cardResultBean = netLib.querycardindcusinfoResult("",
						curCard.lmtamt);
				if (cardResultBean == null) {
					exception = getResources().getString(R.string.net_exception);
				} else if (!TextUtils.isEmpty(cardResultBean.getRtnmsg())) {
					exception = cardResultBean.getRtnmsg();
					reLogin(cardResultBean.getMsgcde(), exception , mActivity);
				}

			} catch (Exception e) {
				exception = getResources().getString(R.string.net_exception);
				e.printStackTrace();
			}
			return cardResultBean;
		}

		@Override
		protected void onPostExecute(CardCusInfo resultBean) {
			if (!StringUtil.isNullOrEmpty(exception)) {
				showLongText(exception);
				dismissDialog();
			} else if (resultBean != null) {
				// mobileNo is needed later for the verification screen. Without it the chain stops
				// with a dialog, and onActivityResult refuses confirmation.
				mobileNo = resultBean.getMobleno();
				if (TextUtils.isEmpty(mobileNo)) {
					dismissDialog();
					BaseActivity.alertDialog(mActivity, false,"您当前非网银用户,请先签约网银", -1);
				} else {
					// Only card type "01" continues. A known e-token binding skips the e-token
					// query and loads balances at once.
					if ("01".equals(resultBean.getCardtype())) {
						if (IApplication.isBindEtoken) {
							setCardData(curCard, true, false);
						} else {
							// 查看E令绑定情况
							new EtokenSearchAsyncTask(mActivity).execute();
						}
					}else {
						dismissDialog();
						BaseActivity.alertDialog(mActivity, false, getResources().getString(R.string.un_idcard_user), -1);
					}

				}
			}
		}
	}
	
	/**
	 * 查看E令 异步请求类
	 */
	private class EtokenSearchAsyncTask extends BOCAsyncTask<String, String, EtokenSearchResultBean> {

		public EtokenSearchAsyncTask(Activity activity) {
			super(activity, true, false);
		}

		@Override
		protected EtokenSearchResultBean doInBackground(String... params) {
			EtokenSearchResultBean resultBean = null;
			try {
				resultBean = netLib.queryetoken();
				if (!TextUtils.isEmpty(resultBean.getRtnmsg())) {
					exception = resultBean.getRtnmsg();
					reLogin(resultBean.getMsgcde(), exception , mActivity);
				}

			} catch (Exception e) {
				exception = getResources().getString(R.string.net_exception);
				e.printStackTrace();
			}
			return resultBean;
		}

		@Override
		protected void onPostExecute(EtokenSearchResultBean resultBean) {
			if (!StringUtil.isNullOrEmpty(exception)) {
				// No e-token record, or an empty etokenno, opens a dialog with 10018;
				// onActivityResult turns that into EtokenBindActivity.
				if (exception.equals("查询无记录") || (resultBean != null && "3800015".equals(resultBean.getMsgcde())) ) {
					BaseActivity.alertDialog(mActivity, false, getResources().getString(R.string.string_isbind_etoken), 10018);
				} else {
					showLongText(exception);
				}
				dismissDialog();
			} else if (!TextUtils.isEmpty(resultBean.etokenno)) {
				setCardData(curCard, true, false);
			} else {
				BaseActivity.alertDialog(mActivity, false, getResources().getString(R.string.string_isbind_etoken),
						10018);
				dismissDialog();
			}
		}
	}

	/**
	 * 根据卡号查询账户信息 异步请求
	 */
	public class GetAccountByCardnoAsyncTask extends BOCAsyncTask<String, String, AccountQueryResult> {

		public GetAccountByCardnoAsyncTask(Activity activity, boolean showDialog, boolean cancelable) {
			super(activity, true, cancelable);
		}

		@Override
		protected AccountQueryResult doInBackground(String... params) {
			AccountQueryResult resultBean = null;
			try {
				// Queries by curCard.accno; the returned accNo is stored in account for the branch
				// query.
				resultBean = netLib.accountQuery(curCard.accno);
				if (!StringUtil.isNullOrEmpty(resultBean.getRtnmsg())) {
					exception = resultBean.getRtnmsg();
					reLogin(resultBean.getMsgcde(), exception , mActivity);
				}
			} catch (Exception e) {
				exception = getResources().getString(R.string.net_exception);
				e.printStackTrace();
			}
			return resultBean;
		}

		@Override
		protected void onPostExecute(AccountQueryResult resultBean) {
			if (exception != null) {
				showLongText(R.string.string_account_error);
				dismissDialog();
			} else if (resultBean != null && !StringUtil.isNullOrEmpty(resultBean.accNo)) {
				account = resultBean.accNo;
				getProvinceData(false);
			} else {
				dismissDialog();
				showLongText(exception);
			}
		}
	}

	/**
	 * 填充个人借记卡信息
	 * 
	 * @param bean
	 *            卡信息
	 * @param showDialog
	 *            显示进度
	 * @param cancelable
	 *            是否可以取消
	 */
	private void setCardData(AppFindUserInfoResultBean bean, boolean showDialog, boolean cancelable) {

		if (bean != null) {
			// Shows the last four characters of the card number, on the form and on the guide
			// page.
			textView_end_num.setText(String.format(getResources().getString(R.string.string_gjhchk_end_number),
					bean.accno.substring(bean.accno.length() - 4)));
			textView_guidepage_end_num.setText(textView_end_num.getText());
			// The alias is hidden when it is empty, equals the card number, is 19 characters long
			// or contains "*"; otherwise it is shown.
			if(StringUtil.isNullOrEmpty(bean.accno) || bean.accno.equals(bean.alias) || StringUtil.isNullOrEmpty(bean.alias) 
					|| bean.alias.length() == 19||bean.alias.contains("*")){
				textView_alias.setText("");
			} else {
				textView_alias.setText(bean.alias);
			}
			textView_guidepage_salary.setText(textView_alias.getText());
			// The chosen card's lmtamt is saved, so CardListAsyncTask picks the same card next
			// time.
			if (bean.lmtamt != null && !bean.lmtamt.equals(spUtile.getDHLmtamt())){
				spUtile.setDHLmtamt(bean.lmtamt);
			}
			getDebitMultiBlanceData(bean.lmtamt, showDialog, cancelable);
		}
	}

	/**
	 * 为模板指南获得基础的Margin Top的值
	 * 
	 * @param defTopMargin
	 *            ListView在所有动画结束后的高度值
	 */
	private void setTemplateGuidePage(double defTopMargin) {
		// Sizes are multiples of IApplication.margin. With margin 20 the guide is a 104 px square,
		// 135 px from the left, and 17 px plus the list height below the account block.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int) (IApplication.margin * 5.2),
				(int) (IApplication.margin * 5.2));
		params.leftMargin = (int) (IApplication.margin * 6.75);
		// 设置模板的TopMargin值 = listView高度 + 指示文本高度
		params.topMargin = (int) (IApplication.margin * 0.85 + defTopMargin);
		params.addRule(RelativeLayout.BELOW, R.id.relativeLayout_account);
		relativeLayout_template.setLayoutParams(params);
		relativeLayout_template.setVisibility(View.VISIBLE);
	}
	
	/**
	 * 汇款异步请求类
	 *
	 */
	public class RemittanceAsyncTask extends BOCAsyncTask<RemittanceReqBean, String, RemittanceResultBean> {
		public RemittanceAsyncTask(Activity activity, boolean showDialog, boolean cancelable) {
			super(activity, showDialog, cancelable);
		}

		@Override
		protected RemittanceResultBean doInBackground(RemittanceReqBean... params) {
			RemittanceResultBean resultBean = null;
			try {
				// The request is read from the field set by executeRemittance just before execute,
				// not from params.
				if (remittanceReqBean != null) {
					resultBean = netLib.remittance(remittanceReqBean);
				} else {
					resultBean = null;
				}
				// The confirm bundle is filled only when the response has sapList. The fee is
				// formatted with the fee currency code and the returned totamt, and the rate
				// fields come from chargecon.
				if (resultBean != null && resultBean.sapList != null) {
					if (curCard != null) {
						hkInfobundleBean.accno = curCard.accno;
					}
					hkInfobundleBean.receName = getReceName();
					hkInfobundleBean.receOpenAccountAddr = edittext_rece_full_name.getText().toString().trim();
					hkInfobundleBean.receAccount = edittext_rece_account.getText().toString().trim();
					hkInfobundleBean.hkMoney = BocCommonMethod.inputMoenyFormat(getHKCurrency(), edittext_trans_money_alert.getText().toString().trim());
					hkInfobundleBean.hkMoneyKind = getHKCurrency();
					hkInfobundleBean.hkUse = textView_hk_use.getText().toString().trim();
					hkInfobundleBean.charge = BocCommonMethod.showFormatMoney(getFkpur(), resultBean.totamt, 3);
					hkInfobundleBean.paymentName = getPaymentName();
					hkInfobundleBean.dueBankLine = edittext_rece_bank_number.getText().toString().trim();
					hkInfobundleBean.dueBankAddr = edittext_rece_bank_addr.getText().toString().trim();
					hkInfobundleBean.remitUse = edittext_trans_hk_use_detail_alert.getText().toString().trim();
					hkInfobundleBean.remitUseType = getRemitUseTypeCode();
					hkInfobundleBean.remitContact = edittext_payment_tele.getText().toString().trim();
					hkInfobundleBean.remitZipCode = edittext_payment_mail.getText().toString().trim();
					hkInfobundleBean.payeeContact = edittext_rece_tele.getText().toString().trim();
					hkInfobundleBean.payeeMsg = edittext_payeeMsg.getText().toString().trim();
					hkInfobundleBean.chargeMoneyKind = textView_charge_money_kind.getText().toString().trim();
					hkInfobundleBean.payeeNation = getPayeeNationCode();
					hkInfobundleBean.rateName = chargecon.rateName;
					hkInfobundleBean.rateCode = chargecon.rateCode;
				}
				if (resultBean != null && !TextUtils.isEmpty(resultBean.getRtnmsg())) {
					exception = resultBean.getRtnmsg();
					reLogin(resultBean.getMsgcde(), exception , mActivity);
				}

			} catch (Exception e) {
				exception = getResources().getString(R.string.net_exception);
				e.printStackTrace();
			}
			return resultBean;
		}

		@Override
		protected void onPostExecute(RemittanceResultBean resultBean) {
			super.onPostExecute(resultBean);
			if (!StringUtil.isNullOrEmpty(exception)) {
				showLongText(exception);
			} else if (resultBean != null && resultBean.sapList != null) {
				Intent intent1 = new Intent(mActivity, HCHKConfirmActivity.class);
				intent1.putExtra("hkInfo", hkInfobundleBean);
				startActivityForResult(intent1, HCHKConfirmActivity.CONFIRM_REQUEST_CODE);
				mActivity.overridePendingTransition(R.anim.zoom_out_enter, R.anim.zoom_out_exit);
			}
		}
	}
	
	private String getReceName() {
		// Names are sent upper-cased, matching the form's ConvertLetterTextWatcher inputs.
		return edittext_rece_name.getText().toString().trim().toUpperCase();
	}
	
	private String getPaymentName(){
		return edittext_payment_name.getText().toString().trim().toUpperCase();
	}
	
	private String getSubacctype() {
		// An RMB fee uses sub-account type "CNY0" and currency "CNY"; any other fee currency uses
		// the chosen sub-account's own type and currency.
		return textView_charge_money_kind.getText().toString().trim().equals("人民币")? "CNY0" : currencyItemBean.subacctype;
	}
	private String getFkpur() {
		return "人民币".equals(textView_charge_money_kind.getText().toString().trim())? "CNY" : currencyItemBean.currency;
	}
	private String getHKCurrency() {
		return textView_currency.getText().toString().trim();
	}

	private String getPayeeNationCode() {
		// A country picked in CountryActivity supplies its 3-letter code directly. Otherwise, as
		// after loading a template, the code is looked up by the displayed name.
		return countryModel != null? countryModel.country3Code: getCountryCodeByName(mActivity, textView_rece_country.getText().toString().trim());
	}
	
	//根据国家名称获取三位代码
		public static String getCountryCodeByName(Activity activity, String countryName) {
			// Each R.array.countrys entry is split on ":"; field 2 is compared with the name and
			// field 1 is returned. For an entry "X:ABC:Name", "Name" gives "ABC". No match, or
			// empty input, gives "".
			String countryCode = "";
			if (!TextUtils.isEmpty(countryName)) {
				String[] countryCodeArray = activity.getResources().getStringArray(R.array.countrys);
				try {
					for (int i = 0; i < countryCodeArray.length; i++) {
						String[] code = countryCodeArray[i].split(":");
						if(countryName.equals(code[2])){
							countryCode = code[1];
							break;
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			return countryCode;
		}

	/**
	 * view在全局布局完成之后回调该方法
	 */
	@Override
	public void onGlobalLayout() {
		// Offsets add up section heights. With item1 at 400 px and margin 20, scrollY2 is 540; a
		// 200 px template block makes scrollY3 740, and so on.
		scrollY2 = linearLayout_item1.getHeight() + IApplication.margin * 7;
		scrollY3 = scrollY2 + linearlayout_template_info.getHeight();
		scrollY4 = scrollY3 + linearLayout_payment_info.getHeight();
		scrollY5 = scrollY4 + linearlayout_receiver_info.getHeight();
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (v.getId() == R.id.scrollView) {
			curScrollY = v.getScrollY();
			switch (event.getAction()) {
			case MotionEvent.ACTION_UP:
				// The delayed message lets handler follow the fling after the finger lifts and set
				// the nav icon once scrolling stops.
				handler.sendMessageDelayed(handler.obtainMessage(what, v), 5);
				break;
			case MotionEvent.ACTION_MOVE:
				// Highlights the section whose offset is within scrollOffset of the current scroll
				// position. With offset 20 and scrollY2 at 540, nav 2 lights for 520 to 560. The
				// last section accepts four times the offset above its start.
				if ((scrollY1 - scrollOffset <= curScrollY) && (scrollY1 + scrollOffset >= curScrollY)) {
					setNav1Selected(-1.0f);

				} else if ((scrollY2 - scrollOffset <= curScrollY) && (scrollY2 + scrollOffset >= curScrollY)) {
					setNav2Selected(-1.0f);

				} else if ((scrollY3 - scrollOffset <= curScrollY) && (scrollY3 + scrollOffset >= curScrollY)) {
					setNav3Selected(-1.0f);

				} else if ((scrollY4 - scrollOffset <= curScrollY) && (scrollY4 + scrollOffset >= curScrollY)) {
					setNav4Selected(-1.0f);

				} else if ((scrollY5 - (scrollOffset * 4) <= curScrollY) && (scrollY5 + scrollOffset >= curScrollY)) {
					setNav5Selected(-1.0f);
				}
				break;
			default:
				break;
			}
		}
		// Returning false lets the ScrollView handle the touch and scroll normally.
		return false;
	}
	
	/**
	 * 添加模板
	 */
	private void addTemplate() {
		// Builds the template from the current form, so it is rebuilt just before verification,
		// when the inputs have already been validated.
		templateAddBean = new TemplateAddBean();
		templateAddBean.userid=IApplication.userid;
		if (curCard != null) {
			templateAddBean.accrem=curCard.lmtamt;
		}
		templateAddBean.currency=BocCommonMethod.getCurcdeCodeByName(getHKCurrency(),mActivity);
		templateAddBean.aimno=GenerateViewUtils.getCodeByCountryName(textView_area.getText().toString().trim(), mActivity);
		// 付款人信息
		templateAddBean.hkname=getPaymentName();
		templateAddBean.hkaddr=edittext_payment_addr.getText().toString().trim();
		
		templateAddBean.organno="";
		
		// 收款人信息
		templateAddBean.skbank=getSwifitCode();
		templateAddBean.skbankname=edittext_rece_full_name.getText().toString().trim();
		templateAddBean.skbankaddr=edittext_rece_bank_addr.getText().toString().trim();
		// Fixed values for account type, charge option and a flag of "0". addrcode is set only
		// when a country was picked in CountryActivity.
		templateAddBean.skperacctype="A";
		templateAddBean.skperaccno=edittext_rece_account.getText().toString().trim();
		templateAddBean.skpername=getReceName();
		templateAddBean.skperaddr=getReceAddr();
		templateAddBean.remark=edittext_payeeMsg.getText().toString().trim();
		
		// 交易信息
			// 汇款用途代码
		templateAddBean.tracode1=getRemitUseTypeCode();
			// 付款人电话
		templateAddBean.custelnum=edittext_payment_tele.getText().toString().trim();
		// 例如:SHA
		templateAddBean.cdfy="SHA";
		templateAddBean.addrname=textView_rece_country.getText().toString().trim();
		if (countryModel!=null) {
			templateAddBean.addrcode=countryModel.country4Code;
		}
		templateAddBean.isremod="0";
		templateAddBean.custname=templateAddBean.hkname;
	}
	private String getReceAddr() {
		return edittext_rece_addr.getText().toString().trim().toUpperCase();
	}

	private String getRemitUseTypeCode() {
		// hkUses holds the code from the last purpose picker. When it is absent, as after a
		// template fills the text, the code is found from the displayed name.
		return hkUses!=null&&hkUses.length>1?hkUses[0]: TypeSelectActivity.getCodeByName(TypeSelectActivity.GJ_HCHK_TAG, textView_hk_use.getText().toString().trim());
	}
	
	private String getSwifitCode() {
		String swift=edittext_rece_swift_code.getText().toString().trim();
		 // An 8-character SWIFT code is padded with "XXX" to 11 characters, and the result is
		 // upper-cased: "abcdefgh" becomes "ABCDEFGHXXX".
		 if (swift.length()==8) {
			swift=swift+"XXX";
		}
		return swift.toUpperCase();
	}

	private void setTemplateData(TemplateDetailsResultBean origBean) {
		if (origBean != null) {
			// The template's aimno is mapped back to a region name. The region fields are updated
			// and the list highlight index is synced to that region.
			String area=GenerateViewUtils.getCountryNameByCode2(origBean.aimno, mActivity);
			if (!TextUtils.isEmpty(area)) {
				setReceCountryIsVisable(area);
				textView_area.setText(area);
				int position=GenerateViewUtils.getPosByCountryName(area,mActivity);
				if (position!=-1) {
					lastCountrySelectId=position;
				}
			}
			//付款人信息
			edittext_payment_name.setText(origBean.hkname);
			edittext_payment_addr.setText(origBean.hkaddr);
			edittext_payment_mail.setText(origBean.post);
			edittext_payment_tele.setText(origBean.custelnum);
			
			//收款人信息
			edittext_rece_name.setText(origBean.skpername);
			edittext_rece_addr.setText(origBean.skperaddr);
			edittext_rece_account.setText(origBean.skperaccno);
			edittext_rece_swift_code.setText(origBean.skbank);
			edittext_rece_full_name.setText(origBean.skbankname);
			edittext_rece_bank_addr.setText(origBean.skbankaddr==null?"":origBean.skbankaddr);
			textView_rece_country.setText(origBean.addrname);
			// Re-selects cash or remit for whatever currency is still shown. Callers clear the
			// currency first, so with an empty name this does nothing.
			setCurrencyItemBean("");
			edittext_payeeMsg.setText(origBean.remark);
			//交易用途
			
			setHKUseTextView(TypeSelectActivity.getNameByCode(TypeSelectActivity.GJ_HCHK_TAG, origBean.tracode1));
			edittext_trans_hk_use_detail_alert.setText(origBean.traremak1==null?"":origBean.traremak1);
			edittext_rece_bank_number.setText(origBean.skbankcode==null?"":origBean.skbankcode);
		}
	}
	private class RateAsyncTask extends
			BOCAsyncTask<String, String, RateCurrencyResultBean> {
		public RateAsyncTask(Activity activity) {
			super(activity);
		}

		@Override
		protected RateCurrencyResultBean doInBackground(String... params) {
			RateCurrencyResultBean resultBean = null;
			try {
				resultBean = netLib.searchRete(params[0]);
				if (!TextUtils.isEmpty(resultBean.getRtnmsg())) {
					exception = resultBean.getRtnmsg();
					reLogin(resultBean.getMsgcde(), exception, mActivity);
				}
			} catch (Exception e) {
				exception = getResources().getString(R.string.net_exception);
				e.printStackTrace();
			}
			return resultBean;
		}

		@Override
		protected void onPostExecute(RateCurrencyResultBean resultBean) {
			if (!StringUtil.isNullOrEmpty(exception)) {
				showLongText(exception);
				dismissDialog();
			} else if (resultBean != null) {
				try {
					ArrayList<RateCurrencyItemBean> beanList = resultBean.saplist;
					if (beanList != null && beanList.size() > 0) {
						RateCurrencyItemBean rateBean = beanList.get(0);
						if (rateBean != null && rateBean.crrncy != null&& rateBean.crrncy.equals(currency)) {
							// The rate field is divided by 100 and multiplied by hkMoney. With
							// "650" and 50000 the product is 325000, over 315000, so the alert
							// shows; 40000 gives 260000 and the remittance is sent.
							hbuyrt = Double.parseDouble(rateBean.hsalrt) / 100;
							if (hbuyrt * hkMoney > 315000) {
								BaseActivity.alertDialog(mActivity, false,HKMONEYALERT, -1);
							} else {
								executeRemittance(false);
							}
						}
					}
				} catch (NumberFormatException e) {
					e.printStackTrace();
					dismissDialog();
				}
			}
		}
	}
	
	//显示完整swiftCode
	private class SearchSwiftCodeAsyncTask extends
	BOCAsyncTask<String, String, FindParameterResultBean> {
	public SearchSwiftCodeAsyncTask(Activity activity) {
		super(activity);
	}
	@Override
	protected FindParameterResultBean doInBackground(String... params) {
		FindParameterResultBean resultBean = null;
		try {
			// The looked-up code is padded to 11 characters by getSwifitCode, and the second
			// argument is a single space.
			resultBean = netLib.findparameter(getSwifitCode()," ");
			if (!TextUtils.isEmpty(resultBean.getRtnmsg())) {
				exception = resultBean.getRtnmsg();
				reLogin(resultBean.getMsgcde(), exception , mActivity);
			}
		} catch (Exception e) {
			exception = getResources().getString(R.string.net_exception);
			e.printStackTrace();
		}
		return resultBean;
	}
	@Override
	protected void onPostExecute(FindParameterResultBean result) {
		super.onPostExecute(result);
		if (!StringUtil.isNullOrEmpty(exception)) {
			showLongText(exception);
		} else if (result != null) {
			// The searching overlay is hidden and SearchSwiftActivity gets the result and the
			// typed code. Its choice returns through onActivityResult and fills the bank name and
			// address.
			relativelayout_serach_click.setVisibility(View.GONE);
			Bundle bundle=new Bundle();
			bundle.putSerializable("findParameter", result);
			bundle.putSerializable("swiftCode", edittext_rece_swift_code.getText().toString().trim().toUpperCase());
			ActivityUtils.startNextActivity(mActivity, SearchSwiftActivity.class, bundle, false,ActivityUtils.MODE_FOR_RESULT,SearchSwiftActivity.REQUEST_CODE);
		}
	}
}
	private class  SearchQuotaAsyncTask extends BOCAsyncTask<String, String, SearchQuotaResultBean>{

		public SearchQuotaAsyncTask(Activity activity) {
			super(activity,true,true);
		}

		@Override
		protected SearchQuotaResultBean doInBackground(String... params) {
			SearchQuotaResultBean resultBean = null;
			try {
				// Queries the limit for curCard and the selected currency code with a fixed "111"
				// argument.
				SearchQuotaReqBean req=new SearchQuotaReqBean(curCard.lmtamt,BocCommonMethod.getCurcdeCodeByName(getHKCurrency(),mActivity),"111");
				resultBean = netLib.SearchQuota(req);
				if (resultBean == null) {
					exception = getResources().getString(R.string.net_exception);
				} else if (!TextUtils.isEmpty(resultBean.getRtnmsg())) {
					exception = resultBean.getRtnmsg();
					reLogin(resultBean.getMsgcde(), exception , mActivity);
				}

			} catch (Exception e) {
				exception = getResources().getString(R.string.net_exception);
				e.printStackTrace();
			}
			return resultBean;
		}
		@Override
		protected void onPostExecute(SearchQuotaResultBean result) {
			if (!StringUtil.isNullOrEmpty(exception)) {
				showLongText(exception);
				dismissDialog();
			} else if (result != null) {
				dismissDialog();
				ViewGroup.LayoutParams params = rl_moneyKind_click.getLayoutParams();
				params.height =DimensionPixelUtil.dip2px(InternationalHchkActivity.this, 70);
				rl_moneyKind_click.setLayoutParams(params);
				tv_limit.setVisibility(View.VISIBLE);
				tv_limit.setText(String.format(getResources().getString(R.string.string_gjhchk_limit), BocCommonMethod.showFormatMoney(getHKCurrency(), result.totalAmt3, 3)+" "+getHKCurrency()));
				// The formatted totalAmt3 is cached under the currency name, so
				// setMoneySelectState can show it later without a query.
				currMap.put(getHKCurrency(), "" + BocCommonMethod.showFormatMoney(getHKCurrency(), result.totalAmt3, 3));
			}
		}

	}

	@Override
	public void onBackPressed() {
		// Back first closes the guide panel if it is showing, and only then leaves the screen.
		if(guidePageView.isShown()){
			guidePageView.setVisibility(View.INVISIBLE);
		}else {
			super.onBackPressed();
		}
	}

	// Rebuilds templateAddBean from the form, then passes the phone, the confirm bundle, the
	// request, the template, modno and the original template to HCHKVerCodeActivity. It reads
	// remittanceReqBean, so executeRemittance must have run first.
	public void startVerCodeActivity() {
		addTemplate();
		Intent intent1 = new Intent(mActivity, HCHKVerCodeActivity.class);
		intent1.putExtra("mobileNo", mobileNo);
		intent1.putExtra("hkInfobundleBean", hkInfobundleBean);
		intent1.putExtra("reqBean", remittanceReqBean);
		intent1.putExtra("templateAddBean", templateAddBean);
		intent1.putExtra("modno", modno);
		intent1.putExtra("lmtamt", remittanceReqBean.accrem);
		intent1.putExtra("originalTemplateBean", originalTemplateBean);
		startActivity(intent1);
		overridePendingTransition(R.anim.zoom_out_enter, R.anim.zoom_out_exit);
	}
	// Performs the same steps as startVerCodeActivity.
	public void startTestActivity() {
		addTemplate();
		Intent intent1 = new Intent(mActivity, HCHKVerCodeActivity.class);
		intent1.putExtra("mobileNo", mobileNo);
		intent1.putExtra("hkInfobundleBean", hkInfobundleBean);
		intent1.putExtra("reqBean", remittanceReqBean);
		intent1.putExtra("templateAddBean", templateAddBean);
		intent1.putExtra("modno", modno);
		intent1.putExtra("lmtamt", remittanceReqBean.accrem);
		intent1.putExtra("originalTemplateBean", originalTemplateBean);
		startActivity(intent1);
		overridePendingTransition(R.anim.zoom_out_enter, R.anim.zoom_out_exit);
	}
	// Creates a fresh request from the form. Card fields are set only when curCard exists, and
	// currency fields only when a sub-account was chosen. chflg comes from mFlag and yhtable from
	// chargecon's rate code, or "" without one. RemittanceAsyncTask reads this field in the
	// background.
	private void executeRemittance(boolean cancelable) {
 		remittanceReqBean = new RemittanceReqBean();
		remittanceReqBean.userid=IApplication.userid;
		if (curCard != null) {
			remittanceReqBean.accrem = curCard.lmtamt;
			remittanceReqBean.card="";
		}
		remittanceReqBean.hkname = getPaymentName();
		remittanceReqBean.hkadd = edittext_payment_addr.getText().toString().trim();
		remittanceReqBean.hkamt = BocCommonMethod.formatMoeny(edittext_trans_money_alert.getText().toString().trim(),true, 3);
		if (currencyItemBean != null) {
			remittanceReqBean.hkpurp = currencyItemBean.currency;
			remittanceReqBean.fkpur = getFkpur();
			remittanceReqBean.subtype = getSubacctype();
		}
		remittanceReqBean.nation = GenerateViewUtils.getCodeByCountryName(textView_area.getText().toString().trim(), mActivity);
		remittanceReqBean.chflg = mFlag;
		remittanceReqBean.bic = getSwifitCode();
		remittanceReqBean.bankname = edittext_rece_full_name.getText().toString().trim();
		remittanceReqBean.sknumber = edittext_rece_account.getText().toString().trim();
		remittanceReqBean.skname = getReceName();
		remittanceReqBean.skadd = getReceAddr();
		remittanceReqBean.tscode = "";
		if (chargecon != null && !TextUtils.isEmpty(chargecon.rateCode)) {
			remittanceReqBean.yhtable = chargecon.rateCode;
		} else {
			remittanceReqBean.yhtable = "";
		}
		new RemittanceAsyncTask(mActivity, true, cancelable).execute();
	}
}
