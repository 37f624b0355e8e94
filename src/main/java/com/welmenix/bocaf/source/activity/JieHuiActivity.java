/*
 * Runs a foreign-exchange settlement screen. The user picks a card, a currency button, a cash or
 * remittance sub-account and a fund source, enters an amount, and then moves to a confirmation
 * screen and a success screen. Data arrives asynchronously from BuyAndSellBusiness through showUI,
 * keyed by integer business types; each callback fills shared fields (userBean, accountResult,
 * saplist, resultBean, dataList, mTag, mFlag, currencyCode) and may start the next request.
 * Choosing a currency runs a switch query; its answer (10012) selects either the concession-rate
 * path or the rate-table and conversion path, which fill the rate and convertible-amount rows.
 * Results from the confirmation screen and the card list return through onActivityResult.
 */
package com.welmenix.bocaf.source.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.adapter.DebitMultiblanceAdapter;
import com.welmenix.bocaf.source.app.BaseActivity;
import com.welmenix.bocaf.source.app.IApplication;
import com.welmenix.bocaf.source.bean.AccountProviceQueryResult;
import com.welmenix.bocaf.source.bean.AppFindUserInfoResultBean;
import com.welmenix.bocaf.source.bean.CardCusInfo;
import com.welmenix.bocaf.source.bean.ConcessionRateResultBean;
import com.welmenix.bocaf.source.bean.DebitMutilCurrencyItemBean;
import com.welmenix.bocaf.source.bean.DollarConvertRespBean;
import com.welmenix.bocaf.source.bean.PreferentialSwitchBean;
import com.welmenix.bocaf.source.bean.RateCurrencyItemBean;
import com.welmenix.bocaf.source.bean.SaleLimitQueryResultBeanNew;
import com.welmenix.bocaf.source.bean.SaleOccLimitQueryResultBean;
import com.welmenix.bocaf.source.bean.SellLimitBillResultBean;
import com.welmenix.bocaf.source.bean.req.ConcessionRateReqBean;
import com.welmenix.bocaf.source.bean.req.DollarConvertReqBean;
import com.welmenix.bocaf.source.bean.req.SaleLimitQueryReqBeanNew;
import com.welmenix.bocaf.source.bean.req.SaleOccLimitQueryReqBean;
import com.welmenix.bocaf.source.bean.req.SellLimitBillReqBean;
import com.welmenix.bocaf.source.job.business.BaseBusiness;
import com.welmenix.bocaf.source.job.business.BuyAndSellBusiness;
import com.welmenix.bocaf.source.utils.ActivityUtils;
import com.welmenix.bocaf.source.utils.BocCommonMethod;
import com.welmenix.bocaf.source.utils.MoneyKindTextWatcher;
import com.welmenix.bocaf.source.utils.StringUtil;
import com.welmenix.bocaf.source.utils.TagProperty;
import com.welmenix.bocaf.source.view.ConfigDialog;
import com.welmenix.bocaf.source.view.GenerateViewUtils;
import com.welmenix.bocaf.source.view.GuidePageView;
import com.welmenix.bocaf.source.view.MarqueeTextView;
import com.welmenix.bocaf.source.view.ViewOnClickUtils;
import com.welmenix.bocaf.source.view.listview_a_z.SourceOrUseModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 结汇页面
 */
public class JieHuiActivity extends BaseActivity implements View.OnClickListener, BaseBusiness.ICallBack
{
    /**
     * textView holds the currency button the user last selected; several methods read its label,
     * so they depend on a currency having been chosen first.
     */
    private TextView textView, tv_confirmation;
    /**
     * Business type passed to BuyAndSellBusiness when it is created in init.
     */
    private final String JIEHUI_TYPE = "01";
    public final static int JHTAG = 1025;// 标识为结汇功能
    /**
     * Index of the highlighted currency button and fund-source button; -1 means none, so no
     * previous button is reset on the first pick.
     */
    private int lastMoneyKindSelectId = -1, lastMoneySourceSelectId = -1;
    private LinearLayout linearLayout_money_kind_click, linearLayout_jh_money_source_click;
    LinearLayout linearLayout_money_kind_visible;
    /**
     * Whether the cash (l) or remittance (r) option is currently selected; the click handlers skip
     * their work when the option is already on.
     */
    private boolean lSelected, rSelected;
    private LinearLayout linearLayout_money_source_visible;
    private TextView textView_jh_kind, textView_jh_money_source, textView_gouhui_used_limit, textView_gouhui_money_until, textView_gouhui_remainder_limit;
    private EditText editText_jh_money_input;
    private Button button_confirm;
    CheckBox checkBox_money_kind;
    private CheckBox checkBox_money_source;
    private BuyAndSellBusiness business;
    /**
     * Generated button lists, indexed by the TagProperty.pos stored on each button, so
     * lastMoney*SelectId values index straight into them.
     */
    private List<MarqueeTextView> moneySourceList, moneyKindLists;
    /**
     * Sub-account list from callback 1005; it is searched by currency and by the last digit of
     * subacctype to find balances and cash or remittance accounts.
     */
    private List<DebitMutilCurrencyItemBean> saplist;
    private List<Integer> currencyList;
    private MoneyKindTextWatcher moneyKindTextWatcher;
    private TextView textView_jh_credit_card, textView_jh_card_end_num, textView_jh_debit_card;
    private LinearLayout dollar_convert;
    private CardCusInfo cardCusInfo;
    private TextView textview_guidepage_money_source;
    private ScrollView scrollView;
    private ListView listView;
    /**
     * currentPaijia and youhui_paijia hold the standard and concession rates shown and passed to
     * the confirmation screen; they are cleared whenever the currency or remit type changes.
     */
    private String currentPaijia, youhui_paijia, account;
    private TextView textview_jiehui_paijia_data, textview_jiehui_paijia_data_youhui, textview_jiehui_dollar_convert, textview_jiehui_dollar_currency;
    private Drawable confirmDrawable;
    private SaleLimitQueryResultBeanNew resultBean;
    /**
     * cashRemit is "01" for cash and "02" for remittance, set by setCheckboxState and sent in the
     * dollar conversion request.
     */
    private String cashRemit, currencyCode, usdPaijia;
    private SaleOccLimitQueryResultBean saleOccLimitQueryResultBean;
    private SellLimitBillResultBean sellLimitBillResultBean;
    private String privilegeAmount, result_limit, slamount, result_paijia;
    private SaleLimitQueryReqBeanNew reqBean;
    private ImageView imageView_chao, imageView_hui;
    /**
     * currencyItemBean is the sub-account in use; cCurrencyItemBean and hCurrencyItemBean are the
     * cash and remittance sub-accounts found for the chosen currency.
     */
    private DebitMutilCurrencyItemBean currencyItemBean, cCurrencyItemBean, hCurrencyItemBean;
    public static final int UN_IDCARD_USER_RESULTCODE = 5001;
    public static final int BOOK_WRITE = 5002;
    RelativeLayout rl_guidepage_is_visible;
    GuidePageView guidePageView;
    /**
     * Number of sub-accounts matching the chosen currency; a value of 1 means only one of cash or
     * remittance exists, so the other option is refused.
     */
    private int mCount;
    private boolean isCharge;
    /**
     * Set when no conversion or rate data came back, so the confirm button skips the comparison
     * against the convertible amount.
     */
    private boolean isDollarNull;
    private ImageView img_guide;
    private AccountProviceQueryResult accountResult;
    private RelativeLayout paijia;
    private LinearLayout youhuipaijia;
    private DebitMultiblanceAdapter adapter;
    public static final int FILE_REQUEST_CODE = 10001;
    private AppFindUserInfoResultBean userBean = null;// 卡片信息
    private ArrayList<AppFindUserInfoResultBean> debitCardsList = new ArrayList<AppFindUserInfoResultBean>();
    /**
     * Rate table from callback 10008, keyed by currency code; once loaded, later conversions reuse
     * it instead of querying again.
     */
    private HashMap<String, RateCurrencyItemBean> dataList;

    /**
     * 传递标识
     */
    private String mTag = "02";

    /**
     * 钞汇标识，作为汇率查询等接口参数
     */
    private final String[] flags = {"-1", "01", "02"};
    /**
     * Starts at "-1", which matches no sub-account digit, so getBalanceText returns "0" until a
     * cash or remittance sub-account has set mFlag to "01" or "02".
     */
    private String mFlag = flags[0];

    private String tradeName = "01";

    public static int REQUEST_CODE = JHTAG;
    public static int RESULT_CODE = 1027;

    /**
     * Static handle to the most recently laid-out instance, set in loadXml.
     */
    public static JieHuiActivity jieHui;

    /**
     * 加载主布局文件
     */
    @Override
    public void loadXml()
    {
        setContentView(R.layout.activity_jiehui);
        // Overwrites the static handle each time a new instance loads its layout.
        jieHui = this;
    }

    /**
     * 获取上一个页面传递的数据
     */
    @Override
    public void getIntentData(Bundle savedInstanceState)
    {
    }

    /**
     * 初始化控件
     */
    @Override
    public void init()
    {
        imageView_chao = (ImageView) findViewById(R.id.imageView_chao);
        imageView_hui = (ImageView) findViewById(R.id.imageView_hui);
        img_guide = (ImageView) findViewById(R.id.imageView_jiehui_guide);
        textView_jh_credit_card = (TextView) findViewById(R.id.textView_jh_credit_card);
        textView_jh_card_end_num = (TextView) findViewById(R.id.textView_jh_card_end_num);
        textView_jh_debit_card = (TextView) findViewById(R.id.textView_jh_debit_card);
        listView = (ListView) findViewById(R.id.listView);
        paijia = (RelativeLayout) findViewById(R.id.paijia);
        youhuipaijia = (LinearLayout) findViewById(R.id.paijia_youhui);
        linearLayout_money_kind_click = (LinearLayout) findViewById(R.id.linearLayout_money_kind_click);
        textView_jh_kind = (TextView) findViewById(R.id.textView_jh_kind);
        checkBox_money_kind = (CheckBox) findViewById(R.id.checkBox_money_kind);
        linearLayout_money_kind_visible = (LinearLayout) findViewById(R.id.linearLayout_money_kind_visible);
        linearLayout_money_source_visible = (LinearLayout) findViewById(R.id.linearLayout_money_source_visible);
        linearLayout_jh_money_source_click = (LinearLayout) findViewById(R.id.linearLayout_jh_money_source_click);
        textView_jh_money_source = (TextView) findViewById(R.id.textView_jh_money_source);
        checkBox_money_source = (CheckBox) findViewById(R.id.checkBox_jh_money_source);
        dollar_convert = (LinearLayout) findViewById(R.id.jiehui_dollar);
        textview_jiehui_dollar_convert = (TextView) findViewById(R.id.textview_jiehui_dollar_convert);
        textview_jiehui_dollar_currency = (TextView) findViewById(R.id.textview_jiehui_dollar_currency);
        tv_confirmation = (TextView) findViewById(R.id.tv_confirmation);
        button_confirm = (Button) findViewById(R.id.button_confirm);
        textView_gouhui_used_limit = (TextView) findViewById(R.id.textView_jh_used_limit);
        textView_gouhui_remainder_limit = (TextView) findViewById(R.id.textView_jh_remainder_limit);
        editText_jh_money_input = (EditText) findViewById(R.id.editText_jh_money);
        textView_gouhui_money_until = (TextView) findViewById(R.id.textView_hui_money_until);
        scrollView = (ScrollView) findViewById(R.id.scrollView);
        rl_guidepage_is_visible = (RelativeLayout) findViewById(R.id.rl_guidepage_is_visible);
        // The guide overlay is shown once per install for a logged-in user; with no user id or the
        // flag already set it stays hidden.
        if (TextUtils.isEmpty(IApplication.userid) || spUtile.isJHFirstGuidePage())
        {
            rl_guidepage_is_visible.setVisibility(View.GONE);
        }
        else
        {
            rl_guidepage_is_visible.setVisibility(View.VISIBLE);
            // The flag is written as soon as the overlay is shown, so it never appears on the next
            // visit.
            spUtile.setJHFirstGuidePage(true);
        }
        textview_guidepage_money_source = (TextView) findViewById(R.id.textview_guidepage_money_source);
        textview_jiehui_paijia_data = (TextView) findViewById(R.id.textview_jiehui_paijia_data);
        textview_jiehui_paijia_data_youhui = (TextView) findViewById(R.id.textview_jiehui_paijia_data_youhui);
        confirmDrawable = getResources().getDrawable(R.drawable.cb_jgh_selected);
        confirmDrawable.setBounds(0, 0, confirmDrawable.getMinimumWidth(), confirmDrawable.getMinimumHeight());
        // The business object is created here but gets its callback only in setData, so no results
        // can be delivered before then.
        business = new BuyAndSellBusiness(mActivity, JIEHUI_TYPE);

    }

    /**
     * 设置监听事件
     */
    @Override
    public void setListener()
    {
        findViewById(R.id.linearLayout_chao).setOnClickListener(this);
        findViewById(R.id.linearLayout_hui).setOnClickListener(this);
        findViewById(R.id.linearLayout_jh_click_bg).setOnClickListener(this);
        img_guide.setOnClickListener(this);
        linearLayout_money_kind_click.setOnClickListener(this);
        linearLayout_jh_money_source_click.setOnClickListener(this);
        button_confirm.setOnClickListener(this);
        rl_guidepage_is_visible.setOnClickListener(this);
        tv_confirmation.setOnClickListener(this);// 告知书或者风险提示函
        // The watcher formats the amount as it is typed and is later told the currency name, so
        // the formatting follows the chosen currency.
        moneyKindTextWatcher = new MoneyKindTextWatcher(mActivity, editText_jh_money_input);
        editText_jh_money_input.addTextChangedListener(moneyKindTextWatcher);
        // Keeps the account ListView scrollable inside the enclosing ScrollView.
        BocCommonMethod.requestDisallowScrollView(listView, scrollView);
        guidePageView = (GuidePageView) findViewById(R.id.guidepage_view);
        // The guide view reports item selection to a separate listener that holds this activity.
        guidePageView.setItemSelectedListener(new JieHuiGuideListener(this));
    }

    /**
     * 设置控件显示的内容
     */
    @Override
    public void setData()
    {
        business.setCallBack(this);
        // With a null card the business loads the default card; the results come back through
        // showUI (1000, 1001, 1004, 1005, 1006, 10055 and others).
        business.preShow(null);
        adapter = new DebitMultiblanceAdapter(mActivity, DebitMultiblanceAdapter.jghTag);
        // The adapter starts empty and is filled when the sub-account list arrives in callback
        // 1005.
        listView.setAdapter(adapter);
    }

    /**
     * 获取结汇额度查询数据
     */
    public void getSettleLimitBillData()
    {
        SaleOccLimitQueryReqBean bean = new SaleOccLimitQueryReqBean();
        bean.userId = IApplication.userid;
        // lmtamt is taken from the current card only when one has been loaded; otherwise it is
        // left unset.
        if (userBean != null)
            bean.lmtamt = userBean.lmtamt;
        String moneyKindName = textView_jh_kind.getText().toString().trim();
        bean.currencyCode = BocCommonMethod.getCurcdeCodeByName(moneyKindName, mActivity);
        bean.cashRemit = mFlag;
        bean.chnWay = "1";
        bean.salefxTxCode = getSourceCodeByName(textView_jh_money_source.getText().toString().trim());
        // Commas are stripped before formatting to two decimals, so "1,234.5" is sent as an amount
        // with two places.
        bean.amtoth = BocCommonMethod.formatMoeny(editText_jh_money_input.getText().toString().replace(",", ""), false, 2);
        business.getSaleOccLimitQuery(bean);
    }

    /**
     * 获取浙江结汇额度查询数据
     */
    public void getZhejiangSettleLimitBillData()
    {
        SellLimitBillReqBean bean = new SellLimitBillReqBean();
        bean.userId = IApplication.userid;
        // Without an account query result the route is sent as an empty string instead of a bank
        // number.
        if (accountResult == null)
        {
            bean.route = "";
        }
        else
        {
            bean.route = accountResult.bankNo;
        }
        if (userBean != null)
            bean.lmtamt = userBean.lmtamt;
        bean.tranType = "B";
        String moneyKindName = textView_jh_kind.getText().toString().trim();
        bean.tranCur = BocCommonMethod.getCurcdeCodeByName(moneyKindName, mActivity);
        bean.flag = mFlag;
        // The fund source label is mapped to its code with the "S" type; unlike
        // getSourceCodeByName, no empty check is made here.
        bean.sourceFunds = SourceOrUseModel.getNumberCodeBySourceName(mActivity, textView_jh_money_source.getText().toString().trim(), "S");
        bean.tranAmount = BocCommonMethod.formatMoeny(editText_jh_money_input.getText().toString().trim(), false, 2);
        business.getZJSellLimitBillData(bean);
    }

    private void getSwitchTab(boolean isShowDialog)
    {
        PreferentialSwitchBean bean = new PreferentialSwitchBean();
        bean.curcode = currencyCode;
        // Takes characters 6 to 9 of the card number as the card bin, so accno must hold at least
        // 10 characters; userBean and accountResult must already be loaded.
        String subStr = userBean.accno.substring(6, 10);
        bean.cardbin = subStr;
        // The switch result arrives as callback 10012, where mTag is set and the next rate request
        // is chosen.
        bean.prvorgid = accountResult.bankNo;
        business.getSwitchTab(bean, isShowDialog);
    }

    /**
     * 获取汇率查询（购买牌价）
     */
    private void getRateQueryData(boolean isShowDialog)
    {
        ConcessionRateReqBean bean = new ConcessionRateReqBean();
        bean.setFlag(mFlag);
        bean.setAccNo(userBean.accno);
        bean.setTranCur(currencyCode);
        bean.setRoute(accountResult.bankNo);
        // mTag "01" (the branch the code marks as Zhejiang) sends transaction type "B"; any other
        // tag sends "S". The answer arrives as callback 10009.
        if ("01".equals(mTag))
            bean.setTranType("B");// 浙江
        else
            bean.setTranType("S");
        business.getZheJiangRateQuery(bean, isShowDialog);
    }

    /**
     * 10008汇率查询接口
     */
    private void getRateQueryData2(boolean isShowDialog)
    {
        // Asks only by currency code; the answer is the rate table delivered as callback 10008.
        business.getRateQuery(currencyCode, isShowDialog);
    }

    /**
     * 获取美元折合人民币
     */
    private void getDollarConvertQuery()
    {
        // Uses the remaining annual USD limit from the limit query (1006) as both the USD and RMB
        // amount, without commas; the answer arrives as callback 10007.
        account = resultBean.annremAmtusd;
        DollarConvertReqBean bean = new DollarConvertReqBean();
        // Requires resultBean and accountResult to be loaded, since their fields are read without
        // null checks.
        bean.annremAmtusd = account.replace(",", "");
        bean.tranType = "01";
        bean.rmbAmt = account.replace(",", "");
        bean.currencyCode = currencyCode;
        bean.cashRemit = cashRemit;
        bean.prvOrgId = accountResult.bankNo;
        bean.orgId = accountResult.branchId;
        business.getDollarConvertQuery(bean, false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent resultIntent)
    {
        // Result codes are checked in order and the first match wins; the super call at the end
        // runs for every code.
        if (resultCode == 10003)
            finish();
            // 更换卡片返回结果
        else if (resultCode == ChangeCardListActivity.CHECKED_CARDLSIT && requestCode == REQUEST_CODE)
        {
            // The old card's limit value is read before the new card is unpacked, so a pick that
            // returns a card with the same lmtamt is ignored and nothing reloads.
            String lmtamt = userBean.getLmtamt();
            AppFindUserInfoResultBean mUserBean = (AppFindUserInfoResultBean) resultIntent.getSerializableExtra("userBean");

            if (mUserBean != null && mUserBean.getLmtamt() != null && !mUserBean.getLmtamt().equals(lmtamt))
            {
                userBean = mUserBean;
                // Everything that depended on the old card (rates, balances, chosen currency,
                // highlighted button) is cleared before reloading for the new card. Clearing
                // lastMoneyKindSelectId lets any currency be picked again, even the same position.
                currencyCode = currentPaijia = youhui_paijia = "";
                textView_gouhui_money_until.setText("");
                lastMoneyKindSelectId = -1;
                youhuipaijia.setVisibility(View.GONE);
                adapter.setData(new ArrayList<DebitMutilCurrencyItemBean>());
                GouHuiActivity.setUserDefData(userBean, textView_jh_credit_card, textView_jh_card_end_num, textView_jh_debit_card, mActivity, JHTAG);
                paijia.setVisibility(View.GONE);
                dollar_convert.setVisibility(View.GONE);
                textView_jh_kind.setText("");
                if (textView != null)
                {
                    textView.setBackgroundResource(R.drawable.shape_gouhui_goubi_kind_n);
                    textView.setTextColor(getResources().getColor(R.color.color_gouhui_goubi_kind_bg));
                }
                business.preShow(userBean);
            }
        }
        else if (resultCode == JGHConfirmActivity.RESULTCODE)
        {
            // After the confirmation screen returns, the limit-bill query matching the current tag
            // runs; its result (10010 or 10011) opens the success screen.
            if ("01".equals(mTag))
                getZhejiangSettleLimitBillData();
            else
                getSettleLimitBillData();
        }
        else if ((resultCode == 10000) && (requestCode != 303))
        {
            // Result 10000 from any other request opens the add-card screen under request code
            // 303; result 10000 coming back from 303 closes this screen.
            Intent intent = new Intent(mActivity, AddCardActivity.class);
            intent.putExtra("code", 303);
            startActivityForResult(intent, 303);
        }
        else if ((resultCode == 10000) && (requestCode == 303))
            finish();
        else if (resultCode == 10303 && requestCode == REQUEST_CODE)
            finish();
        else if (resultCode == 10002)
        {
            // Reopens the card list with the full card number flag and the current card, using the
            // same request code as the card tap, so its result reaches the card-change branch.
            Intent listIntent = new Intent(mActivity, ChangeCardListActivity.class);
            listIntent.putExtra("cardType", "1");
            listIntent.putExtra("code", REQUEST_CODE + "");
            listIntent.putExtra("isfullno", true);
            listIntent.putExtra("userInfoResultBean", userBean);
            startActivityForResult(listIntent, REQUEST_CODE);
        }
        else if (resultCode == 10005)
            business.getAccountQuery(true);
        else if (resultCode == 10111)
            tv_confirmation.setCompoundDrawables(confirmDrawable, null, null, null);
        else if (resultCode == 10112)
            finish();

        // The base class always sees the result as well, after the branches above have run.
        super.onActivityResult(requestCode, resultCode, resultIntent);
    }

    @Override
    public void onClick(View view)
    {
        // Generated buttons carry a TagProperty: tag 11 marks currency buttons and tag 23 marks
        // fund-source buttons, both matching the values passed to GenerateViewUtils in showUI.
        if (view.getTag() instanceof TagProperty)
        {
            final TagProperty tag = (TagProperty) view.getTag();
            // Any other tag value falls through with no action.
            if (tag.tag == 11)
                setMoneyKindSelectBg((MarqueeTextView) view);
            else if (tag.tag == 23)
                setMoneySourceSelectBg((MarqueeTextView) view);
        }
        else switch (view.getId())
        {
            case R.id.button_confirm: // 确定按钮
                // The keyboard is hidden and both option panels are collapsed before validation,
                // so error dialogs are not covered.
                InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                manager.hideSoftInputFromWindow(editText_jh_money_input.getWindowToken(), 0);
                // The amount is read trimmed, with thousands separators removed just below, before
                // it is validated and compared.
                slamount = editText_jh_money_input.getText().toString().trim();
                linearLayout_money_kind_visible.setVisibility(View.GONE);
                linearLayout_money_source_visible.setVisibility(View.GONE);
                String jiehui = textview_jiehui_dollar_convert.getText().toString().trim().replace("", "");
                if (slamount.contains(","))
                    slamount = slamount.replace(",", "");
                // A second tap within the fast-click window is ignored, which prevents opening the
                // confirmation screen twice.
                if (!ViewOnClickUtils.isFastDoubleClick())
                {
                    if (validate())
                    {
                        // A USD amount below 1 is refused with a dialog before any other check;
                        // this comparison uses the currency button's label, so a currency must be
                        // selected.
                        if ("美元".equals(textView.getText()) && (Float.parseFloat(slamount) < 1))
                        {
                            ConfigDialog dialog = new ConfigDialog(this, "输入金额不能少于等值1美元呦[APP]", "");
                            dialog.show();
                            dialog.setPlaneShow(true);
                            dialog.setCancelGone();
                            return;
                        }
                        try
                        {
                            if (currencyItemBean != null)
                            {
                                // The amount must not exceed the convertible amount shown; when no
                                // conversion data came back (isDollarNull) the check is skipped.
                                // Example: amount 300 and shown 500.00 passes, while 600 opens the
                                // limit dialog. If no sub-account is set, nothing happens.
                                if (isDollarNull || (BocCommonMethod.getCompareMoney(slamount, 0) <= BocCommonMethod.getCompareMoney(jiehui, 0)))
                                {
                                    startConfirmActivity();
                                }
                                else
                                {
                                    // Over the limit, the dialog's listener decides what follows;
                                    // it receives this activity and the dialog.
                                    ConfigDialog dialog = new ConfigDialog(this, getString(R.string.string_jiehui_limit), "");
                                    dialog.show();
                                    dialog.setPlaneShow(true);
                                    dialog.setOnDialogClickListener(new JieHuiDialogClickListener(this, dialog));
                                }
                            }
                        }
                        catch (NumberFormatException e)
                        {
                            e.printStackTrace();
                        }
                    }
                }

                break;
            case R.id.linearLayout_money_kind_click:// 点击币种选择界面
                // Rates are cleared each time the currency panel is toggled, so stale values are
                // not sent to confirmation.
                currentPaijia = youhui_paijia = "";
                // The checkbox tracks whether the currency panel is open; opening it closes the
                // source panel, so at most one panel is shown.
                if (!checkBox_money_kind.isChecked())
                {
                    linearLayout_money_kind_visible.setVisibility(View.VISIBLE);
                    checkBox_money_kind.setChecked(true);
                    checkBox_money_source.setChecked(false);
                    linearLayout_money_source_visible.setVisibility(View.GONE);
                }
                else
                {
                    linearLayout_money_kind_visible.setVisibility(View.GONE);
                    checkBox_money_kind.setChecked(false);
                }
                break;
            case R.id.tv_confirmation:
                Intent intent17 = new Intent(this, CheckFileActivity.class);
                intent17.putExtra("flag", 1);
                // The document screen gets the limit result, card customer info and reqBean; these
                // may still be null if their callbacks have not arrived.
                intent17.putExtra("content", resultBean);
                intent17.putExtra("cardCusInfo", cardCusInfo);
                intent17.putExtra("reqBean", reqBean);
                startActivity(intent17);

                break;
            case R.id.rl_guidepage_is_visible:
                rl_guidepage_is_visible.setVisibility(View.GONE);
                break;
            case R.id.linearLayout_chao:
                // With only one sub-account for the currency and that one being remittance (type
                // "2"), cash cannot be chosen and a short alert is shown.
                if (hCurrencyItemBean != null && mCount == 1 && "2".equals(InternationalHchkActivity.getSubacctype(hCurrencyItemBean)))
                {
                    showShortText(R.string.string_gjhchk_chao_alert);
                    return;
                }
                if (!lSelected)
                {
                    // Switching to cash updates mFlag only if a cash sub-account exists; the rates
                    // are then cleared and the switch query reruns for the chosen currency.
                    setCheckboxState(1);
                    // 币种名称（美元、人民币等）
                    if (textView != null)
                    {
                        // Rate refresh runs only when a currency button has been selected;
                        // otherwise only the checkbox images change.
                        currentPaijia = youhui_paijia = "";
                        String moneyKindName = textView.getText().toString().trim();
                        // 币种代码（USD、CNY等）
                        currencyCode = BocCommonMethod.getCurcdeCodeByName(moneyKindName, mActivity);
                        if ("USD".equals(currencyCode))
                            getSwitchTab(true);
                        else
                            getSwitchTab(true);
                    }
                }
                break;
            case R.id.linearLayout_hui:
                // The reverse case: a single cash-only sub-account (type "1") blocks choosing
                // remittance.
                if (cCurrencyItemBean != null && mCount == 1 && "1".equals(InternationalHchkActivity.getSubacctype(cCurrencyItemBean)))
                {
                    showShortText(R.string.string_gjhchk_hui_alert);
                    return;
                }
                if (!rSelected)
                {
                    setCheckboxState(2);
                    if (textView != null)
                    {
                        currentPaijia = youhui_paijia = "";
                        String moneyKindName = textView.getText().toString().trim();
                        currencyCode = BocCommonMethod.getCurcdeCodeByName(moneyKindName, mActivity);
                        if ("USD".equals(currencyCode))
                            getSwitchTab(true);
                        else
                            getSwitchTab(true);
                    }
                }
                break;
            case R.id.imageView_jiehui_guide:
                // The guide view toggles between visible and invisible; onBackPressed also hides
                // it.
                if (guidePageView.getVisibility() == View.INVISIBLE)
                    guidePageView.setVisibility(View.VISIBLE);
                else
                    guidePageView.setVisibility(View.INVISIBLE);
                break;
            case R.id.linearLayout_jh_click_bg:// 点击卡布局
                // The card list opens only when the loaded card list (callback 1001) holds at
                // least one card; otherwise an alert says there is no card to switch to.
                if (debitCardsList.size() >= 1)
                {
                    Intent cardIntent = new Intent(mActivity, com.welmenix.bocaf.source.activity.ChangeCardListActivity.class);
                    cardIntent.putExtra("cardType", "1");
                    cardIntent.putExtra("isfullno", true);
                    cardIntent.putExtra("userInfoResultBean", userBean);
                    startActivityForResult(cardIntent, REQUEST_CODE);
                }
                else
                {
                    alertDialog(mActivity, false, "没有可切换的卡", -1);
                }
                break;
            case R.id.linearLayout_jh_money_source_click:// 点击资金来源布局
                // Mirrors the currency panel: opening the source panel closes the currency panel.
                if (!checkBox_money_source.isChecked())
                {
                    linearLayout_money_source_visible.setVisibility(View.VISIBLE);
                    checkBox_money_source.setChecked(true);
                    checkBox_money_kind.setChecked(false);
                    linearLayout_money_kind_visible.setVisibility(View.GONE);
                }
                else
                {
                    linearLayout_money_source_visible.setVisibility(View.GONE);
                    checkBox_money_source.setChecked(false);
                }
                break;

            default:
                break;
        }
    }

    // 根据屏幕宽度计算控件宽度
    private int getViewWidth()
    {
        // Width for the generated buttons: screen width minus 3.6 margins, truncated. Example:
        // 1080 wide with margin 40 gives 1080 - 144 = 936.
        return (int) ((IApplication.displayWidth - IApplication.margin * 3.6));
    }

    // 校验输入项是否为空
    private boolean validate()
    {
        // 校验币种是否为空
        if (TextUtils.isEmpty(textView_jh_kind.getText().toString().trim()))
        {
            // Checks run in order (currency, fund source, amount, zero) and stop at the first
            // failure with its message.
            showShortText(R.string.string_jh_money_kind_alert);
            return false;
        }
        // 校验资金来源是否为空
        else if (TextUtils.isEmpty(textView_jh_money_source.getText().toString().trim()))
        {
            showShortText(R.string.string_jh_money_source_choose);
            return false;
        }
        else if (TextUtils.isEmpty(slamount))
        {
            showShortText(R.string.string_jh_money_alert);
            return false;
        }
        // 金额不能为0
        if ("0".equals(slamount))
        {
            // Only the exact text "0" is rejected here; an amount such as "0.00" passes this
            // check.
            showShortText(R.string.string_jh_money_not_zero);
            return false;
        }
        return true;
    }

    // 设置币种按钮背景
    private void setMoneyKindSelectBg(TextView textView)
    {
        // Stores the pressed button before any check, so later label reads use it even when the
        // same button is pressed again.
        this.textView = textView;
        try
        {
            int pos = ((TagProperty) textView.getTag()).pos;
            // Pressing the already highlighted button does nothing; onActivityResult resets the
            // index to -1 so the same position can be chosen again after a card change.
            if (lastMoneyKindSelectId != pos)
            {
                // The previous button is reset to its normal look through moneyKindLists, which
                // must match the buttons generated in callback 10055.
                if (lastMoneyKindSelectId >= 0)
                {
                    TextView lastTextView = moneyKindLists.get(lastMoneyKindSelectId);
                    lastTextView.setBackgroundResource(R.drawable.shape_gouhui_goubi_kind_n);
                    lastTextView.setTextColor(getResources().getColor(R.color.color_gouhui_goubi_kind_bg));
                }
                textView.setBackgroundResource(R.drawable.shape_gouhui_goubi_kind_p);
                textView.setTextColor(getResources().getColor(R.color.white));
                textView_jh_kind.setText(textView.getText());
                textView_gouhui_money_until.setText(textView.getText());
                moneyKindTextWatcher.setMoneyKindName(textView.getText().toString().trim());
                lastMoneyKindSelectId = pos;
                linearLayout_money_kind_visible.setVisibility(View.GONE);
                checkBox_money_kind.setChecked(false);
                // Finding sub-accounts must come after the currency label is set, because
                // setCurrencyItemBean reads textView_jh_kind.
                setCurrencyItemBean();
                // Clears the entered amount, since it was formatted for the previous currency.
                editText_jh_money_input.setText("");

                // 币种名称（美元、人民币等）
                String moneyKindName = textView.getText().toString().trim();
                // 币种代码（USD、CNY等）
                currencyCode = BocCommonMethod.getCurcdeCodeByName(moneyKindName, mActivity);
                if ("USD".equals(currencyCode))
                    getSwitchTab(true);
                else
                    getSwitchTab(true);

            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    private void setCurrencyItemBean()
    {
        // An empty subacctype stays empty when no sub-account matches, so the parse below throws,
        // is caught, and leaves the cash and remittance state unchanged.
        String subacctype = "";
        String text = textView_jh_kind.getText().toString().trim();
        if (!TextUtils.isEmpty(text))
        {
            DebitMutilCurrencyItemBean bean;
            // The count restarts for each currency; cCurrencyItemBean and hCurrencyItemBean are
            // only assigned, never cleared, here.
            mCount = 0;
            for (int i = 0; i < saplist.size(); i++)
            {
                bean = saplist.get(i);
                if (bean != null && text.equals(BocCommonMethod.getCurcdeNameByCode(bean.currency, mActivity)))
                {
                    // Only the last character of subacctype is used: "1" is cash and "2" is
                    // remittance. Example: with USD sub-accounts ending "1" then "2", mCount
                    // becomes 2 and the last match selects remittance.
                    subacctype = bean.subacctype.substring(bean.subacctype.length() - 1);
                    mCount++;// 用于判断钞汇和现汇
                    if ("1".equals(subacctype))
                        cCurrencyItemBean = bean;
                    else if ("2".equals(subacctype))
                    {
                        hCurrencyItemBean = bean;
                        // When the second match is remittance, subacctype is already "2", so
                        // remittance ends up selected.
                        if (mCount == 2)
                            subacctype = "2";
                    }

                }
            }
            try
            {
                // Selects cash or remittance from the last matching sub-account's digit; a digit
                // other than 1 or 2 changes nothing.
                setCheckboxState(Integer.parseInt(subacctype));
            }
            catch (NumberFormatException e)
            {
                e.printStackTrace();
            }
        }
    }

    // 现钞 1 现汇 2
    private void setCheckboxState(int i)
    {
        // Only 1 (cash) and 2 (remittance) are handled; any other value leaves every field as it
        // was.
        switch (i)
        {
            case 1:
                imageView_chao.setBackgroundResource(R.drawable.jgh_selected);
                imageView_hui.setBackgroundResource(R.drawable.jgh_normal);
                cashRemit = "01";
                lSelected = true;
                rSelected = false;
                // mFlag and the current sub-account change only when such a sub-account exists, so
                // cashRemit can change while mFlag keeps its old value.
                if (cCurrencyItemBean != null)
                {
                    mFlag = flags[1];
                    currencyItemBean = cCurrencyItemBean;
                }
                break;
            case 2:
                imageView_chao.setBackgroundResource(R.drawable.jgh_normal);
                imageView_hui.setBackgroundResource(R.drawable.jgh_selected);
                cashRemit = "02";
                lSelected = false;
                rSelected = true;
                if (hCurrencyItemBean != null)
                {
                    mFlag = flags[2];
                    currencyItemBean = hCurrencyItemBean;
                }
                break;
        }
    }

    // 设置资金来源按钮背景
    private void setMoneySourceSelectBg(TextView textView)
    {
        // The button's TagProperty.pos is its index in moneySourceList; pressing the highlighted
        // button again does nothing.
        int pos = ((TagProperty) textView.getTag()).pos;
        // Resetting the previous button is wrapped in a try, so a list that no longer holds that
        // index only logs the error and the new choice is still applied.
        if (lastMoneySourceSelectId != pos)
        {
            if (lastMoneySourceSelectId >= 0)
            {
                TextView lastTextView;
                try
                {
                    lastTextView = moneySourceList.get(lastMoneySourceSelectId);
                    lastTextView.setBackgroundResource(R.drawable.shape_gouhui_goubi_kind_n);
                    lastTextView.setTextColor(getResources().getColor(R.color.color_gouhui_goubi_kind_bg));
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
            textView.setBackgroundResource(R.drawable.shape_gouhui_goubi_kind_p);
            textView.setTextColor(getResources().getColor(R.color.white));
            textView_jh_money_source.setText(textView.getText());
            linearLayout_money_source_visible.setVisibility(View.GONE);
            checkBox_money_source.setChecked(false);
            lastMoneySourceSelectId = pos;
        }
    }

    /**
     * 交易成功页面
     */
    private void startSuccessActivity()
    {
        // The success screen gets the occupied-limit result, the rate and remaining limit from
        // callback 10010 or 10011, and the privilege amount set only by 10011.
        Bundle bundle = new Bundle();
        bundle.putSerializable("sellLimitBillResultBean", saleOccLimitQueryResultBean);
        bundle.putString("flag", mFlag);
        bundle.putString("result_limit", result_limit);
        bundle.putString("result_paijia", result_paijia);
        bundle.putString("privilegeAmount", privilegeAmount);
        bundle.putSerializable("userInfoResultBean", userBean);
        bundle.putString("moneyKind", textView_jh_kind.getText().toString());
        bundle.putString("moneyUse", textView_jh_money_source.getText().toString());
        bundle.putString("money", editText_jh_money_input.getText().toString());
        bundle.putInt("tag", JHTAG);
        ActivityUtils.startNextActivity(mActivity, JGHSuccessActivity.class, bundle, true);
    }

    /**
     * 跳到确定结汇信息界面
     */
    final void startConfirmActivity()
    {
        // The amount is passed as typed, with separators, while the rates are the ones last shown;
        // userBean must be loaded because its lmtamt is read.
        Bundle bundle = new Bundle();
        Intent intent = new Intent(mActivity, JGHConfirmActivity.class);
        bundle.putSerializable("userInfoResultBean", userBean);
        bundle.putString("moneyKind", textView_jh_kind.getText().toString());
        bundle.putString("moneyUsedSource", textView_jh_money_source.getText().toString());
        bundle.putString("paijia", currentPaijia);
        bundle.putString("paijia_yh", youhui_paijia);
        bundle.putString("money", editText_jh_money_input.getText().toString());// 金额
        // Started with REQUEST_CODE, so the confirmation screen's RESULTCODE reaches
        // onActivityResult and triggers the limit-bill query.
        bundle.putString("lmtamt", userBean.getLmtamt());
        bundle.putSerializable("cardCusInfo", cardCusInfo);
        bundle.putInt("tag", JHTAG);
        intent.putExtras(bundle);
        startActivityForResult(intent, REQUEST_CODE);
        mActivity.overridePendingTransition(R.anim.zoom_out_enter, R.anim.zoom_out_exit);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Runs the guide button animation each time the screen returns to the foreground.
        BocCommonMethod.setAlertButtonAnimation(img_guide);
    }

    /**
     * 根据资金来源名字获取代码
     */
    private String getSourceCodeByName(String name)
    {
        // An empty or null name yields an empty code instead of a lookup.
        return StringUtil.isNullOrEmpty(name) ? "" : SourceOrUseModel.getNumberCodeBySourceName(mActivity, name, "S");
    }

    /**
     * 交换美元的币种在第一项
     */
    public static List<DebitMutilCurrencyItemBean> swap(ArrayList<DebitMutilCurrencyItemBean> originalList)
    {
        // Reorders the list in place, moving the item whose currency matches curcdes[0] to the
        // front. Null or empty input returns null.
        if (null != originalList && originalList.size() > 0)
        {
            DebitMutilCurrencyItemBean firstItem = originalList.get(0);
            // When the first item already matches, or the list has one item, it is returned
            // unchanged.
            if (!BocCommonMethod.curcdes[0].equalsIgnoreCase(firstItem.currency) && originalList.size() >= 2)
            {
                for (int i = 0; i < originalList.size(); i++)
                {
                    DebitMutilCurrencyItemBean usdTemp = originalList.get(i);
                    String usdCurrency = usdTemp.currency;
                    if (BocCommonMethod.curcdes[0].equalsIgnoreCase(usdCurrency))
                    {
                        // 将美元与第一项交换位置
                        originalList.set(0, usdTemp);
                        // The first matching item trades places with the old first item, and the
                        // search stops. Example: [EUR, JPY, USD] becomes [USD, JPY, EUR]; with no
                        // match the list comes back untouched.
                        originalList.set(i, firstItem);
                        return originalList;
                    }
                }
            }
            else
                return originalList;
        }
        else
            return null;
        return originalList;
    }

    @Override
    public void onBackPressed()
    {
        // The back key first hides the guide view; only when it is not shown does the screen
        // close.
        if (guidePageView.isShown())
        {
            guidePageView.setVisibility(View.INVISIBLE);
        }
        else
            super.onBackPressed();
    }

    /**
     * 显示结汇牌价
     */
    private void setPaijiaData()
    {
        // The balance is read formatted and parsed after removing commas; with no matching
        // sub-account it is "0".
        double balance = Double.parseDouble(getBalanceText(false).replace(",", ""));
        String dollarConvert = "0.00";
        // Clears the no-data flag, since this method has rate data to show.
        isDollarNull = false;
        if ("USD".equals(currencyCode))
        {
            // For USD the convertible amount is the smaller of balance and remaining annual USD
            // limit. Example: balance 500.00 and limit 300.00 shows 300.00. Other currencies show
            // 0.00.
            double dollar = Double.parseDouble(BocCommonMethod.showFormatMoney(resultBean.annremAmtusd, 2).replace(",", ""));
            if (balance < dollar)
                dollarConvert = getBalanceText(false);
            else
                dollarConvert = BocCommonMethod.showFormatMoney(resultBean.annremAmtusd, 2);
        }
        paijia.setVisibility(View.VISIBLE);
        dollar_convert.setVisibility(View.VISIBLE);
        textview_jiehui_paijia_data.setText(usdPaijia);
        textview_jiehui_dollar_convert.setText(dollarConvert);
        // The currency suffix is added only for a real value, and it uses the selected button's
        // label.
        if (!StringUtil.isNullOrEmpty(dollarConvert) && !"--".equals(dollarConvert))
            textview_jiehui_dollar_currency.setText(" " + textView.getText().toString());
    }

    /**
     * 从账户列表中获取余额
     */
    private String getBalanceText(boolean displayDigit)
    {
        // Finds the sub-account whose currency equals currencyCode and whose last subacctype digit
        // equals mFlag as a number ("01" gives 1). With displayDigit true the raw balance is
        // returned, otherwise the formatted one.
        if (saplist != null && saplist.size() != 0)
            for (DebitMutilCurrencyItemBean bean : saplist)
            {
                String subacctype = bean.subacctype.substring(bean.subacctype.length() - 1);// 0,1,2
                // While mFlag is "-1" no digit matches, so "0" is returned; currencyCode must not
                // be null here.
                if (currencyCode.equals(bean.currency) && Integer.valueOf(subacctype) == Integer.valueOf(mFlag))
                    return displayDigit ? bean.balance : BocCommonMethod.showFormatMoney(currencyCode, bean.balance, 3);
            }
        else
            return "0";
        return "0";
    }

    @Override
    public void showUI(int busiType, Object... params)
    {
        // Each case maps one business callback type to the fields or views it fills; unknown types
        // are ignored.
        switch (busiType)
        {
            case 1000:
                cardCusInfo = (CardCusInfo) params[0];
                break;
            case 1001:
                // Stores the default card and the card list that the card tap checks; the card
                // header is filled through GouHuiActivity.
                userBean = (AppFindUserInfoResultBean) params[0];
                debitCardsList = (ArrayList<AppFindUserInfoResultBean>) params[1];
                GouHuiActivity.setUserDefData(userBean, textView_jh_credit_card, textView_jh_card_end_num, textView_jh_debit_card, mActivity, JHTAG);
                break;
            case 1002:
                // When the flag is true a discount dialog is shown; its result code 10005 reruns
                // the account query in onActivityResult.
                isCharge = Boolean.parseBoolean(params[0].toString());
                if (isCharge)
                    customAlertDialog(mActivity, mActivity.getResources().getString(R.string.string_transaction_foreign_exchange), R.drawable.jieshouhui_discount, 10005, false, false);
                break;
            case 1004:
                accountResult = (AccountProviceQueryResult) params[0];
                break;
            case 1005:
                // The sub-account list feeds both the balance list and the cash or remittance
                // lookups.
                saplist = (List<DebitMutilCurrencyItemBean>) params[0];
                adapter.setData(saplist);
                break;
            case 1006:
                resultBean = (SaleLimitQueryResultBeanNew) params[0];
                // Fund-source buttons are built with tag 23 from the customer type and the card
                // customer pass type, so callback 1000 must have arrived first.
                moneySourceList = GenerateViewUtils.generateViews(mActivity, linearLayout_money_source_visible, getViewWidth(), 23, resultBean.custTypeCode, cardCusInfo.getPasstype());// passtype项目
                textView_gouhui_used_limit.setText(BocCommonMethod.showFormatMoney(resultBean.annAmtusd, 2) + "美元");
                textView_gouhui_remainder_limit.setText(BocCommonMethod.getMulitiText(resultBean.annremAmtusd, resultBean.annAmtusd));
                break;
            case 10007:
                DollarConvertRespBean dollarConvertRespBean = (DollarConvertRespBean) params[0];
                // For tag "01" the concession rate query is also started; otherwise the cached
                // rate table is used if present, and its current rate is copied into the response
                // before display.
                if ("01".equals(mTag))
                    getRateQueryData(true);
                else
                {
                    youhuipaijia.setVisibility(View.GONE);
                    // With no rate table yet, one is requested and the table's callback (10008)
                    // fills the rate later.
                    if (dataList == null)
                        getRateQueryData2(true);
                    else
                    {
                        initCurrentPaijia();
                        dollarConvertRespBean.bankexRate = currentPaijia;
                    }
                }
                showPaijia(dollarConvertRespBean);
                break;
            case 10008:
                // Empty parameters mean no rate data: the rate and conversion rows show "--" and
                // isDollarNull lets confirmation skip the amount cap.
                if (params == null || params.length == 0)
                {
                    textview_jiehui_dollar_convert.setText("--");
                    textview_jiehui_dollar_currency.setText("");
                    textview_jiehui_paijia_data.setText("--");
                    isDollarNull = true;
                }
                else
                {
                    dataList = (HashMap<String, RateCurrencyItemBean>) params[0];
                    // The USD buy rate from the table is kept as usdPaijia, so the table must
                    // contain a "USD" entry.
                    usdPaijia = StringUtil.formatRate(dataList.get("USD").getHbuyrt(), "USD");
                    initCurrentPaijia();
                    if ("USD".equals(currencyCode))
                        setPaijiaData();
                    else
                        textview_jiehui_paijia_data.setText(currentPaijia);
                }
                break;
            // 新的浙江汇率查询
            case 10009:
                // This callback closes the business loading dialog before it fills the views.
                business.clossDialog();
                if (params.length == 0)
                {
                    textview_jiehui_paijia_data.setText("--");
                    youhuipaijia.setVisibility(View.GONE);
                    textview_jiehui_paijia_data_youhui.setText("--");
                }
                else
                {
                    ConcessionRateResultBean bean = (ConcessionRateResultBean) params[0];
                    // For USD the standard rate also becomes the USD rate shown with the
                    // convertible amount.
                    if ("USD".equals(currencyCode))
                    {
                        // 美元折算人民币的牌价
                        usdPaijia = StringUtil.formatRate(bean.oRate, currencyCode);
                        setPaijiaData();
                    }
                    // oRate is the standard rate and nRate the concession rate; both are formatted
                    // for the currency and sent to confirmation.
                    currentPaijia = StringUtil.formatRate(bean.oRate, currencyCode);
                    textview_jiehui_paijia_data.setText(currentPaijia);
                    youhui_paijia = StringUtil.formatRate(bean.nRate, currencyCode);
                    youhuipaijia.setVisibility(View.VISIBLE);
                    textview_jiehui_paijia_data_youhui.setText(youhui_paijia);
                }
                break;
            case 10010:
                // Standard limit-bill result: the rate and the remaining USD limit are stored and
                // the success screen opens.
                saleOccLimitQueryResultBean = (SaleOccLimitQueryResultBean) params[0];
                result_paijia = saleOccLimitQueryResultBean.bankexRate;
                result_limit = saleOccLimitQueryResultBean.annremAmtusd;
                startSuccessActivity();
                break;
            case 10011:
                sellLimitBillResultBean = (SellLimitBillResultBean) params[0];
                // The tagged-path result also provides a privilege amount, and its remaining limit
                // comes from remUsd.
                result_paijia = sellLimitBillResultBean.realRate;
                privilegeAmount = sellLimitBillResultBean.privilegeAmount;
                result_limit = sellLimitBillResultBean.remUsd;// 剩余额度
                startSuccessActivity();
                break;
            // 获取转换标识，如果是浙江，则走if内的现有请求，如果不是，则走else内的10008请求
            case 10012:
                // No tag in the answer clears mTag, which sends later callbacks down the non-"01"
                // path: USD uses the rate table and other currencies use the dollar conversion.
                if (params.length == 0)
                {
                    mTag = "";
                    if ("USD".equals(currencyCode))
                        // 走10008请求
                        getRateQueryData2(false);
                    else
                        // 走折算人民币请求
                        getDollarConvertQuery();
                }
                else
                {
                    // With tag "01", USD goes to the concession rate query; other currencies go to
                    // the dollar conversion first, and callback 10007 then runs the rate query.
                    mTag = String.valueOf(params[0]);
                    if ("01".equals(mTag))
                    {
                        if ("USD".equals(currencyCode))
                            getRateQueryData(false);
                        else
                            getDollarConvertQuery();
                    }
                    else
                    {
                        if ("USD".equals(currencyCode))
                            getRateQueryData2(false);
                        else
                            getDollarConvertQuery();
                    }
                }
                break;
            case 10055:
                // Currency buttons are built with tag 11 from the currency list; their positions
                // match moneyKindLists indexes.
                currencyList = (List<Integer>) params[0];
                moneyKindLists = GenerateViewUtils.generateViews(mActivity, linearLayout_money_kind_visible, getViewWidth(), 11, BocCommonMethod.listToSecondDimenArray(currencyList));
                break;
            case 10066:
                tv_confirmation.setVisibility(View.VISIBLE);
                // typeStatus "02" selects the risk-notice wording, anything else the notice
                // wording; the text is shown underlined inside the confirmation line.
                String tipDoc = "02".equals(resultBean.typeStatus) ? "风险提示函" : "告知书";
                tv_confirmation.setText(Html.fromHtml("<font color='#ACACAC'>" + mActivity.getResources().getString(R.string.readed) + "</font>" + "<u><font color='#16a7d3'>"
                        + tipDoc + "</font></u><font color='#ACACAC'>内容</font>"));

                break;
            default:
                break;
        }
    }

    private void initCurrentPaijia()
    {
        // Cash ("01") uses the cash buy rate; any other flag, including the initial "-1", uses the
        // remittance buy rate. dataList must hold an entry for currencyCode.
        if ("01".equals(mFlag))
            currentPaijia = StringUtil.formatRate(dataList.get(currencyCode).getBbuyrt(), currencyCode);
        else
            currentPaijia = StringUtil.formatRate(dataList.get(currencyCode).getHbuyrt(), currencyCode);
    }

    private void showPaijia(DollarConvertRespBean resultBean)
    {
        // The concession row is hidden each time because the conversion response carries only one
        // rate.
        youhuipaijia.setVisibility(View.GONE);
        paijia.setVisibility(View.VISIBLE);
        dollar_convert.setVisibility(View.VISIBLE);
        // A null response leaves the rate and conversion rows as they were, with only their
        // visibility changed.
        if (resultBean != null)
        {
            if (StringUtil.isEmpty(resultBean.bankexRate))
                textview_jiehui_paijia_data.setText("--");
            else
                textview_jiehui_paijia_data.setText(StringUtil.formatRate(resultBean.bankexRate, currencyCode));
            // Missing currency or RMB amounts mark the conversion as absent (isDollarNull), so
            // confirmation will not cap the amount.
            if (StringUtil.isEmpty(resultBean.amtCur) || StringUtil.isEmpty(resultBean.amtRmb))
            {
                textview_jiehui_dollar_convert.setText("--");
                textview_jiehui_dollar_currency.setText("");
                isDollarNull = true;
            }
            else
            {
                isDollarNull = false;
                // The unformatted balance and the response amount are combined by
                // dollarConvertQuery, so the shown figure depends on the current cash or
                // remittance choice through mFlag.
                String balance = getBalanceText(true);
                // 余额自己计算
                String dollarConvert = BocCommonMethod.dollarConvertQuery(currencyCode, balance, resultBean.amtCur, "01");

                textview_jiehui_dollar_convert.setText(dollarConvert);
                if (!StringUtil.isNullOrEmpty(dollarConvert) && !"--".equals(dollarConvert))
                    textview_jiehui_dollar_currency.setText(" " + textView.getText().toString());
            }
        }
    }
}
