package com.welmenix.bocaf.source.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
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
import com.welmenix.bocaf.source.bean.RateCurrencyResultBean;
import com.welmenix.bocaf.source.bean.SaleLimitQueryResultBeanNew;
import com.welmenix.bocaf.source.bean.SaleOccLimitQueryResultBean;
import com.welmenix.bocaf.source.bean.SellLimitBillResultBean;
import com.welmenix.bocaf.source.bean.UserAdditionalInfoBean;
import com.welmenix.bocaf.source.bean.req.ConcessionRateReqBean;
import com.welmenix.bocaf.source.bean.req.DollarConvertReqBean;
import com.welmenix.bocaf.source.bean.req.SaleLimitQueryReqBeanNew;
import com.welmenix.bocaf.source.bean.req.SaleOccLimitQueryReqBean;
import com.welmenix.bocaf.source.bean.req.SellLimitBillReqBean;
import com.welmenix.bocaf.source.job.business.BaseBusiness;
import com.welmenix.bocaf.source.job.business.BuyAndSellBusiness;
import com.welmenix.bocaf.source.net.BOCAsyncTask;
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

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 购汇
 */
public class GouHuiActivity extends BaseActivity implements View.OnClickListener, BaseBusiness.ICallBack {
    /** 购汇tag **/
    public static final int GHTAG = 1023;

    /** 购汇业务类型 **/
    private final String GOUHUI_TYPE = "11";

    /** 当前购汇页面实例 **/
    public static GouHuiActivity gouHui = null;

    /** 购汇线程 **/
    private RateQueryTask rateAsyncTask;
    /**
     * Kept, like rateAsyncTask, so that starting a new preferential-rate query can first cancel
     * one that is still running.
     */
    private ConcessionRateQueryTask conRateAsyncTask;
    // 变量
    /** 币种名称 **/
    private TextView textView;

    /** 币种code **/
    private String currency;

    /**
     * Index into moneyKindLists of the highlighted currency tab, matching TagProperty.pos. -1
     * means no tab is highlighted; changeCard resets it to -1.
     */
    private int lastMoneyKindSelectId = -1;// 上一次点击货币Id

    /**
     * Index into useLists of the highlighted fund-use tab. -1 means none is highlighted;
     * changeCard resets it to -1.
     */
    private int lastMoneyUseSelectId = -1;// 上一次点击资金来源Id

    /**
     * Stored by showUI code 10007. Code 10009 reads bankexRate from it and maxGouhui reads amtCur
     * from it, so the 10007 answer must arrive before the 10009 one.
     */
    private DollarConvertRespBean dollarConvertRes;

    private UserAdditionalInfoBean userInfo;

    /**
     * Stored by showUI code 1006. getDollarConvertQuery reads annremAmtusd from it, code 10066
     * reads typeStatus, and the confirmation-file screen receives it as "content".
     */
    private SaleLimitQueryResultBeanNew limitResult;

    /**
     * Filled only when the currency code is "000", keyed by each item's crrncy, so a repeated code
     * keeps the last item.
     */
    private HashMap<String, RateCurrencyItemBean> dataList;

    /**
     * Stored by showUI code 1004. Its bankNo becomes the route or prvorgid, and an empty string is
     * sent in its place while it is null, except in getDollarConvertQuery, which reads it inside
     * its try block.
     */
    private AccountProviceQueryResult prvResultBean;

    /**
     * Answer of the occupation-limit query (code 10010); it supplies the rate and the remaining
     * limit for the success screen.
     */
    private SaleOccLimitQueryResultBean saleOccLimitQueryResultBean;

    /**
     * Answer of the regional bill request (code 10011); it supplies the rate, the remaining limit
     * and the reduction amount for the success screen.
     */
    private SellLimitBillResultBean sellLimitBillResultBean;

    // 钞汇标志
    private String flag = "02";

    private SaleLimitQueryReqBeanNew reqBean;

    /**
     * Customer ID details stored by showUI code 1000. Code 1006 needs them to build the fund-use
     * tabs, and they are passed to the confirmation and confirmation-file screens.
     */
    private CardCusInfo cardCusInfo;

    /**
     * Result of BocCommonMethod.isAvailableIDType for the customer's ID, set in showUI code 1000.
     */
    private int type; // 证件类型

    /**
     * First value of the 10012 answer as a string. Only "01" switches the regional preferential
     * path on.
     */
    private String mTag;

    // 请求行内和优惠汇率的标志
    private String mFlag = "02";

    // 控件
    /** tab **/
    LinearLayout linearLayout_money_kind;

    private RelativeLayout linearLayout_money_kind_click;

    /**
     * Panel of fund-use tabs. Opening the currency panel hides it, so only one panel is open at a
     * time.
     */
    private LinearLayout linearLayout_money_use;

    private TextView textView_money_kind;

    CheckBox checkBox_money_kind;

    private CheckBox checkBox_money_use;

    private LinearLayout linearLayout_money_use_click;

    /** listview **/
    private ListView listView;

    /** 各種控件 **/
    private ScrollView scrollView;

    private TextView textView_gouhui_credit_card;

    private TextView textView_gouhui_card_end_num;

    private TextView textView_gouhui_debit_card;

    private TextView textView_gouhui_use_jwly;

    private TextView textView_gouhui_used_limit;

    private TextView textView_gouhui_remainder_limit;

    private Button button_gouhui;

    private ImageView img_guide;

    private EditText editText_jh_money_input;

    private TextView textView_input_money_until;

    /**
     * Rate panel. It is shown once any rate is available and hidden again by changeCard.
     */
    private LinearLayout ll_pj;

    private TextView tv_gouhui_ckpj;

    private TextView tv_gouhui_yhpj;

    /**
     * Shows the maximum purchasable amount. The confirm tap compares the entered amount against it
     * unless the text is "--".
     */
    private TextView tv_zdje;

    private RelativeLayout rl_yhpj;

    private RelativeLayout rl_ckpj;

    private RelativeLayout rl_zdje;

    /**
     * Link to the confirmation file. Code 10066 makes it visible, a tap opens CheckFileActivity,
     * and result 10111 gives it the selected check drawable.
     */
    private TextView tv_confirmation;

    private TextView tv_tip;

    /**
     * Limits what can be typed into the amount box. setMoneyKindSelectBg tells it the current
     * currency name.
     */
    private MoneyKindTextWatcher moneyKindTextWatcher;

    /**
     * Currency tabs, rebuilt on setup and after a card change. A tab's list index equals its
     * TagProperty.pos.
     */
    private List<MarqueeTextView> moneyKindLists;

    /**
     * Fund-use tabs. They are built only in showUI code 1006, and only when cardCusInfo has
     * already arrived.
     */
    private List<MarqueeTextView> useLists;

    /**
     * Request code used when opening the card list. setUserDefData also uses it as a tag that
     * chooses the JH limit store.
     */
    public static final int REQUEST_CODE = 1025;

    public static final int RESULT_CODE = 1027;

    /**
     * When a child screen returns this result code, onActivityResult finishes this screen.
     */
    public static final int UN_IDCARD_USER_RESULTCODE = 5001;

    /**
     * Created in init with business type "11". Its callback is set in setData, and all network
     * answers come back through showUI.
     */
    private BuyAndSellBusiness business;

    /**
     * Card currently in use. It is set by showUI code 1001 and replaced when a card with a
     * different lmtamt is chosen in the card list.
     */
    private AppFindUserInfoResultBean userBean = null;

    /**
     * Replaced by showUI code 1001. Tapping the card area opens the card list only when this list
     * has at least one entry.
     */
    private ArrayList<AppFindUserInfoResultBean> debitCardsList = new ArrayList<AppFindUserInfoResultBean>();

    /**
     * Amount text captured on the confirm tap with commas removed. It is parsed by validate, the
     * minimum-dollar check, the max check and the rate tasks.
     */
    private String slamount = "";

    /** 当前用户所选的借记卡账户金额 **/
    private String curUserSalmont = "";

    /**
     * First item of a single-currency rate answer. It is used only when its crrncy equals
     * currency.
     */
    RateCurrencyItemBean rateCurrencyItemBean;

    /**
     * Raw in-house rate from the 10009 answer. It is formatted into cardPrice.
     */
    private String oRate;

    /**
     * Preferential rate from the 10009 answer, formatted in place. maxGouhui divides by it.
     */
    private String s_nRate;

    /**
     * Per-currency balances from showUI code 1005. Its first entry's balance becomes
     * curUserSalmont.
     */
    List<DebitMutilCurrencyItemBean> saplist;

    /**
     * Balance list adapter. It holds no rows until code 1005 supplies data, and changeCard-time
     * code gives it an empty list.
     */
    private DebitMultiblanceAdapter adapter;

    /**
     * Help overlay. The help icon toggles it, and the back key hides it while it is shown.
     */
    GuidePageView guidePageView;

    private ConfigDialog dialog;

    /**
     * Reference rate as last shown. It holds "--" when none is available, and SellLimitBill strips
     * commas from it and parses it.
     */
    private String ckpjStr = "";

    /**
     * Preferential rate as last shown. It is "" when none is available, and it is passed to the
     * confirmation screen as "paijia_yh".
     */
    private String yhpjStr = "";

    /**
     * First-use overlay. It is shown once per stored flag, and tapping it hides it.
     */
    RelativeLayout rl_guidepage_is_visible;

    /**
     * Balance string with plus signs and its last character removed, built in
     * getDollarConvertQuery.
     */
    private String account = "";

    /**
     * Formatted in-house rate, or "--". It is passed to the confirmation screen as "paijia".
     */
    private String cardPrice = "";

    /**
     * Maximum purchasable amount followed by a space and the currency tab label, or "--" when it
     * cannot be worked out.
     */
    private String zdje = "";

    /**
     * Rate shown on the success screen. It is taken from the 10010 or 10011 answer.
     */
    private String result_paijia = "";

    /**
     * Remaining limit shown on the success screen. It is taken from the 10010 or 10011 answer.
     */
    private String result_limit = "";

    /** 成功后减免金额 **/
    private String privilegeAmount = "";

    /**
     * Looked up in init and not used again in this code.
     */
    private TextView textview_guidepage_money_use;

    // 判断是否是浙江地区
    private boolean isCharge = false;

    /**
     * Sets the layout and publishes this instance through the static gouHui field, so other
     * screens can reach the running purchase screen.
     */
    @Override
    public void loadXml() {
        setContentView(R.layout.activity_gouhui);
        gouHui = this;

    }

    /**
     * Reads nothing from the launching bundle; all data comes from the business queries.
     */
    @Override
    public void getIntentData(Bundle bundle) {

    }

    /**
     * Binds the views, decides whether to show the first-use overlay, and creates the business
     * object with type "11". Both setListener and setData use fields set here.
     */
    @Override
    public void init() {
        // 帮助
        img_guide = (ImageView) findViewById(R.id.imageView_gouhui_guide);
        // 卡类型
        textView_gouhui_credit_card = (TextView) findViewById(R.id.textView_gouhui_credit_card);
        // 卡号后四位
        textView_gouhui_card_end_num = (TextView) findViewById(R.id.textView_gouhui_card_end_num);
        // 卡别名
        textView_gouhui_debit_card = (TextView) findViewById(R.id.textView_gouhui_debit_card);
        // 列表控件
        listView = (ListView) findViewById(R.id.listView);
        // 币种
        textView_money_kind = (TextView) findViewById(R.id.textView_gouhui_kind);

        tv_gouhui_ckpj = (TextView) findViewById(R.id.tv_gouhui_ckpj);

        tv_gouhui_yhpj = (TextView) findViewById(R.id.tv_gouhui_yhpj);

        tv_zdje = (TextView) findViewById(R.id.tv_zdje);

        checkBox_money_kind = (CheckBox) findViewById(R.id.checkBox_money_kind);
        linearLayout_money_kind = (LinearLayout) findViewById(R.id.linearLayout_money_kind_visible);

        ll_pj = (LinearLayout) findViewById(R.id.ll_pj);

        linearLayout_money_kind_click = (RelativeLayout) findViewById(R.id.linearLayout_money_kind_click);

        rl_ckpj = (RelativeLayout) findViewById(R.id.rl_ckpj);

        rl_yhpj = (RelativeLayout) findViewById(R.id.rl_yhpj);

        rl_zdje = (RelativeLayout) findViewById(R.id.rl_zdje);
        // 资金来源
        textView_gouhui_use_jwly = (TextView) findViewById(R.id.textView_gouhui_use_jwly);

        tv_confirmation = (TextView) findViewById(R.id.tv_confirmation);

        tv_tip = (TextView) findViewById(R.id.tv_tip);

        checkBox_money_use = (CheckBox) findViewById(R.id.checkBox_money_use);
        linearLayout_money_use = (LinearLayout) findViewById(R.id.linearLayout_money_use);
        linearLayout_money_use_click = (LinearLayout) findViewById(R.id.linearLayout_money_use_click);
        // 累计限额及以使用金额
        textView_gouhui_used_limit = (TextView) findViewById(R.id.textView_jh_used_limit);
        // 剩余限额
        textView_gouhui_remainder_limit = (TextView) findViewById(R.id.textView_jh_remainder_limit);
        // 输入金额
        editText_jh_money_input = (EditText) findViewById(R.id.editText_jh_money_input);
        // 金额单位
        textView_input_money_until = (TextView) findViewById(R.id.textView_jh_money_input_until);
        // 确定按钮
        button_gouhui = (Button) findViewById(R.id.button_confirm);

        scrollView = (ScrollView) findViewById(R.id.scrollView);

        rl_guidepage_is_visible = (RelativeLayout) findViewById(R.id.rl_guidepage_is_visible);

        // The overlay appears only for a logged-in user whose flag is not yet stored. The flag is
        // stored at once, so the overlay shows only on the first such visit.
        if (!StringUtil.isNullOrEmpty(IApplication.userid) && !spUtile.isGHFirstGuidePage()) {
            rl_guidepage_is_visible.setVisibility(View.VISIBLE);
            spUtile.setGHFirstGuidePage(true);
        } else {
            rl_guidepage_is_visible.setVisibility(View.GONE);
        }

        textview_guidepage_money_use = (TextView) findViewById(R.id.textview_guidepage_money_use);

        // 业务
        business = new BuyAndSellBusiness(mActivity, GOUHUI_TYPE);

    }

    @Override
    public void setListener() {
        // 各种监听
        // 帮助
        img_guide.setOnClickListener(this);
        rl_guidepage_is_visible.setOnClickListener(this);
        // 点击查询用户可更换卡列表
        findViewById(R.id.linearLayout_cfca_click_bg).setOnClickListener(this);

        // 选择币种
        linearLayout_money_kind_click.setOnClickListener(this);

        // 选择资金来源
        linearLayout_money_use_click.setOnClickListener(this);
        // 确定
        button_gouhui.setOnClickListener(this);
        // 输入金额限制
        moneyKindTextWatcher = new MoneyKindTextWatcher(mActivity, editText_jh_money_input);
        // The watcher is attached once here. Later it is only told about currency changes, not
        // replaced.
        editText_jh_money_input.addTextChangedListener(moneyKindTextWatcher);

        // Lets the balance list scroll inside the outer ScrollView.
        BocCommonMethod.requestDisallowScrollView(listView, scrollView);

        tv_confirmation.setOnClickListener(this);

        guidePageView = (GuidePageView) findViewById(R.id.guidepage_view);
        // Help-page item selections are handed to GouHuiGuideListener with this activity.
        guidePageView.setItemSelectedListener(new GouHuiGuideListener(this));

    }

    /**
     * Order matters here: the callback is registered before preShow, so the answers from 1000 to
     * 1006 reach showUI. Passing null to preShow loads the default card; a card change passes the
     * chosen bean instead.
     */
    @Override
    public void setData() {
        business.setCallBack(this);
        // 查询卡信息、余额及限额
        business.preShow(null);
        // 生成listview
        adapter = new DebitMultiblanceAdapter(mActivity, DebitMultiblanceAdapter.jghTag);
        // The list stays empty until showUI code 1005 calls adapter.setData.
        listView.setAdapter(adapter);
        // 生成货币kind动态tab
        moneyKindLists = GenerateViewUtils.generateViews(mActivity, linearLayout_money_kind, getViewWidth(), 11);

    }

    /**
     * 购汇限额占用查询
     */
    private void getSellLimitBillData(boolean needDialog) {
        // Builds the occupation-limit query from the live widgets rather than from saved values.
        // The currency tab, the fund-use tab and the amount box must therefore still hold what the
        // user confirmed; the answer comes back as code 10010.
        SaleOccLimitQueryReqBean saleOccLimitQueryReqBean = new SaleOccLimitQueryReqBean();
        saleOccLimitQueryReqBean.userId = IApplication.userid;
        // lmtamt is sent only when a card has been loaded; otherwise the bean keeps its default.
        if (this.userBean != null) {
            saleOccLimitQueryReqBean.lmtamt = this.userBean.lmtamt;// 账户计算自循环限额
        }
        // The displayed currency name is turned back into its code for the request.
        saleOccLimitQueryReqBean.currencyCode = BocCommonMethod.getCurcdeCodeByName(
                textView_money_kind.getText().toString().trim(), mActivity);
        saleOccLimitQueryReqBean.cashRemit = flag;// 钞汇标志
        // The fund-use label is mapped to its code in the "U" namespace through getUseCodeByName.
        saleOccLimitQueryReqBean.purfxtypeCode = getUseCodeByName(textView_gouhui_use_jwly.getText().toString().trim());
        // The amount is sent formatted to 2 decimals by formatMoeny.
        saleOccLimitQueryReqBean.amtoth = BocCommonMethod.formatMoeny(editText_jh_money_input.getText().toString()
                .trim(), false, 2);// 金额
        // Transaction type "B" is fixed for this query.
        saleOccLimitQueryReqBean.transType = "B";
        business.getSaleOccLimitQuery(saleOccLimitQueryReqBean);

    }

    /**
     * 购汇到浙江地区提交交易参数
     */
    public void getZhejiangSettleLimitBillData() {

        // Regional submission, used when isCharge is true; the answer comes back as code 10011. It
        // reads the same live widgets as getSellLimitBillData, plus mFlag and the branch number.
        SellLimitBillReqBean sellLimitBillReqBean = new SellLimitBillReqBean();
        sellLimitBillReqBean.userId = IApplication.userid;
        // The route is an empty string while the branch query (code 1004) has not answered.
        if (prvResultBean == null) {
            sellLimitBillReqBean.route = "";
        } else {
            sellLimitBillReqBean.route = prvResultBean.bankNo;
        }
        if (this.userBean != null) {
            sellLimitBillReqBean.lmtamt = this.userBean.lmtamt;// 账户计算自循环限额
        }
        sellLimitBillReqBean.tranType = "S";
        sellLimitBillReqBean.tranCur = BocCommonMethod.getCurcdeCodeByName(
                textView_money_kind.getText().toString().trim(), mActivity);
        // mFlag keeps its initial "02" throughout this code.
        sellLimitBillReqBean.flag = mFlag;// 请求 行内和优惠的标志
        sellLimitBillReqBean.sourceFunds = getUseCodeByName(textView_gouhui_use_jwly.getText().toString().trim());
        sellLimitBillReqBean.tranAmount = BocCommonMethod.formatMoeny(editText_jh_money_input.getText().toString()
                .trim(), false, 2);
        business.getZJSellLimitBillData(sellLimitBillReqBean);

    }

    /**
     * 获得行内汇率
     */
    public void getRateQueryAsyncTask() {
        // Cancels any earlier rate task first, so only the newest request can update the screen.
        if (null != rateAsyncTask) {
            rateAsyncTask.cancel(true);
        }
        rateAsyncTask = new RateQueryTask(this);
        // The task is started with an empty argument array; it reads currency directly from the
        // activity.
        rateAsyncTask.execute(new String[0]);
    }

    /**
     * 获得优惠汇率查询
     */
    public void getConcessionRateQueryAsyncTask() {
        // Same cancel-then-start rule as getRateQueryAsyncTask, applied to the preferential-rate
        // task.
        if (null != conRateAsyncTask) {
            conRateAsyncTask.cancel(true);
        }
        conRateAsyncTask = new ConcessionRateQueryTask(this);
        conRateAsyncTask.execute(new String[0]);
    }

    /**
     * Queries the preferential rate in the background from flag, userBean.accno, currency and the
     * branch number, then shows oRate and nRate through the two-argument setRatedata.
     */
    class ConcessionRateQueryTask extends BOCAsyncTask {
        public ConcessionRateQueryTask(Activity context) {
            super(context);
        }

        @Override
        protected Object doInBackground(Object[] params) {
            return searchConcessionRate((String[]) params);
        }

        /**
         * Any exception is reported as the net_exception text. A non-empty rtnmsg in the answer is
         * treated as an error message, even when a result bean came back.
         */
        protected ConcessionRateResultBean searchConcessionRate(String... stringUrl) {
            ConcessionRateResultBean result = null;
            try {
                ConcessionRateReqBean concessionRateReqBean = new ConcessionRateReqBean();// 优惠汇率查询参数

                concessionRateReqBean.setFlag(flag);// 是优惠还是行内汇率查询
                // userBean must already be set; if it is not, the resulting exception is caught
                // above and shown as a network error.
                concessionRateReqBean.setAccNo(userBean.accno);// 借记卡账号
                concessionRateReqBean.setTranCur(currency);// 当前币种
                concessionRateReqBean.setRoute(prvResultBean == null ? "" : prvResultBean.bankNo);// 行号
                concessionRateReqBean.setTranType("S");// 交易类型

                result = netLib.searchConcessionRete(concessionRateReqBean);
                if (null != result) {
                    String rtnmsg = result.getRtnmsg();
                    if (!StringUtil.isNullOrEmpty(rtnmsg)) {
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
        protected void onPostExecute(Object obj) {
            ConcessionRateResultBean result = (ConcessionRateResultBean) obj;

            handleConcessionResult(result);
        }

        /**
         * An error shows the message and clears the rates with setRatedata("", ""), which hides
         * the preferential row and sets ckpjStr to "--". On success, both rates are formatted with
         * an empty currency code, and formatting errors are ignored.
         */
        protected void handleConcessionResult(ConcessionRateResultBean resultBean) {
            if (null != exception) {
                showLongText(exception);
                setRatedata("", "");
            } else if (null != resultBean) {
                // 准备需要使用的数据项
                try {
                    String price = StringUtil.formatRate(resultBean.oRate, "");
                    // 数据项填充进控件
                    setRatedata(price, StringUtil.formatRate(resultBean.nRate, ""));
                } catch (Exception e) {

                }
            }
            // The base onPostExecute runs only while isShow() holds.
            if (isShow()) {
                super.onPostExecute(resultBean);
            }
        }
    }

    /**
     * Queries the bank's rates for currency in the background. It either fills the rate view or,
     * for a single currency, checks the RMB balance before submitting.
     */
    class RateQueryTask extends BOCAsyncTask {
        public RateQueryTask(Activity context) {
            super(context);
        }

        @Override
        protected Object doInBackground(Object[] params) {
            return searchRate((String[]) params);
        }

        /**
         * An empty currency skips the network call and returns null, so handleRateResult does
         * nothing besides the base post step.
         */
        protected RateCurrencyResultBean searchRate(String... stringUrl) {
            RateCurrencyResultBean result = null;
            try {
                if (!StringUtil.isNullOrEmpty(currency)) {
                    result = netLib.searchRete(currency);
                } else {
                    result = null;
                }
                if (null != result) {
                    String rtnmsg = result.getRtnmsg();
                    if (!StringUtil.isNullOrEmpty(rtnmsg)) {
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
        protected void onPostExecute(Object obj) {
            RateCurrencyResultBean result = (RateCurrencyResultBean) obj;
            handleRateResult(result);
        }

        /**
         * With currency "000", all returned rates are stored and the selected tab's rate is shown.
         * Otherwise only the first item is used, and only when its crrncy equals currency.
         */
        protected void handleRateResult(RateCurrencyResultBean result) {
            if (null != exception) {
                showLongText(exception);
            } else if (null != result) {
                try {
                    // 准备需要使用的数据项
                    // 接收到"000"，表示所有币种购汇汇率，取得此所有数据，否则只取第一笔
                    List<RateCurrencyItemBean> list = result.saplist;
                    if (null != list && list.size() > 0) {
                        // The rate shown is looked up by the code of the last tapped tab
                        // (textView). When that code is absent, both rates are cleared.
                        if ("000".equals(currency)) {
                            dataList = new HashMap<String, RateCurrencyItemBean>();
                            for (RateCurrencyItemBean item : list) {
                                dataList.put(item.crrncy, item);
                            }
                            RateCurrencyItemBean item = dataList.get(BocCommonMethod.getCurcdeCodeByName(textView
                                    .getText().toString().trim(), mActivity));
                            if (null != item) { // 有数据
                                // 数据项填充进控件
                                setRatedata(StringUtil.getDoubleParse(item.bsalrt, item.crrncy), "");
                            } else { // 数据项为空
                                setRatedata("", "");
                            }

                        } else {
                            // For one currency, the item gives the rate used to estimate the RMB
                            // cost of the purchase.
                            rateCurrencyItemBean = list.get(0);
                            if (rateCurrencyItemBean != null) {
                                if (rateCurrencyItemBean.crrncy.equals(currency)) {
                                    // 用户本币余额
                                    double cbalance = BocCommonMethod.getCompareMoney(curUserSalmont, 1);
                                    // 用户使用的本币数
                                    double cusemoney = Double.parseDouble(rateCurrencyItemBean.hsalrt) / 100
                                            * BocCommonMethod.getCompareMoney(slamount, 0);
                                    // The RMB cost is hsalrt/100 times the amount. For example,
                                    // hsalrt "650.00" and amount 100 give 6.5*100 = 650. With a
                                    // balance of 500 the dialog is shown; otherwise the
                                    // occupation-limit query is sent straight away.
                                    if (cusemoney > cbalance) {
                                        // The dialog is raised with code 10004. When it comes back
                                        // with result 10004, onActivityResult carries on with
                                        // getSellLimitBillData(true).
                                        BaseActivity
                                                .alertDialog(
                                                        mActivity,
                                                        false,
                                                        "您当前账户人民币余额不足,继续购汇请按确认按钮",
                                                        10004, true);
                                    } else {
                                        // 认证成功后购汇交易
                                        getSellLimitBillData(false);
                                    }
                                }
                            }
                        }
                    }
                } catch (NumberFormatException e) {
                    // Only NumberFormatException from parsing the rate or the amounts is caught
                    // here; the screen is left as it was.
                    e.printStackTrace();
                }
            }
            if (isShow()) {
                super.onPostExecute(result);
            }
        }
    }

    /**
     * Branches are tested in order and the first match wins, mostly by resultCode. So a
     * requestCode-10004 answer reaches its own branch only when its resultCode matches none of the
     * earlier ones. super is called in every case.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Result 10003 closes this screen.
        if (10003 == resultCode) {
            finish();
        } else if (UN_IDCARD_USER_RESULTCODE == resultCode) {

            finish();

        } else if (10004 == resultCode) {
            // The user accepted the low-balance warning raised in handleRateResult, so the
            // occupation-limit query is sent.
            getSellLimitBillData(true);

        } else if (resultCode == JGHConfirmActivity.RESULTCODE) {
            // The confirmation screen returned its RESULTCODE. isCharge, set by the 10012 answer,
            // chooses between the regional bill request and SellLimitBill, which ends in
            // getSellLimitBillData.
            if (isCharge) {
                getZhejiangSettleLimitBillData();
            } else {
                SellLimitBill(true);
            }

        } else if (resultCode == ChangeCardListActivity.CHECKED_CARDLSIT) {
            //切换卡
            String oldLimit = userBean.getLmtamt();
            // The chosen card arrives in the "userBean" extra. It counts as a different card only
            // when its lmtamt differs from the current one; otherwise nothing on the screen
            // changes.
            AppFindUserInfoResultBean newUserBean = (AppFindUserInfoResultBean) data.getSerializableExtra("userBean");
            if (newUserBean != null && !newUserBean.getLmtamt().equals(oldLimit)) {
                // The screen is cleared before userBean is replaced. The currency tabs are then
                // rebuilt and preShow reloads card data, limits and balances for the new card.
                changeCard();
                adapter.setData(new ArrayList<DebitMutilCurrencyItemBean>());
                userBean = newUserBean;
                setUserDefData(userBean, textView_gouhui_credit_card, textView_gouhui_card_end_num,
                        textView_gouhui_debit_card, mActivity, GHTAG);
                // The tabs are regenerated because lastMoneyKindSelectId was reset to -1, so the
                // old highlighted tab must not keep its selected style.
                moneyKindLists = GenerateViewUtils.generateViews(mActivity, linearLayout_money_kind, getViewWidth(), 11);
                business.preShow(userBean);
            }
        } else if (resultCode == 10000 && requestCode != 303) {
            // Result 10000 from any request other than 303 opens AddCardActivity with code 303. A
            // second 10000 coming back for request 303 finishes this screen.
            Intent intent = new Intent(mActivity, AddCardActivity.class);
            intent.putExtra("code", 303);
            startActivityForResult(intent, 303);

        } else if (resultCode == 10000 && requestCode == 303) {
            finish();
        } else if (resultCode == 10303 && requestCode == REQUEST_CODE) {
            finish();

        } else if (resultCode == 10002) {
            // Result 10002 reopens the card list with the full card number and the current card,
            // passing "1025" as a string extra.
            Intent intent = new Intent(mActivity, ChangeCardListActivity.class);
            intent.putExtra("cardType", "1");
            intent.putExtra("code", "1025");
            intent.putExtra("isfullno", true);
            intent.putExtra("userInfoResultBean", userBean);
            startActivityForResult(intent, REQUEST_CODE);
        } else if (requestCode == 10004) {
            if (resultCode == 10111) {
                Drawable drawiable = getResources().getDrawable(R.drawable.cb_jgh_selected);
                // setCompoundDrawables draws nothing unless the drawable's bounds are set, so they
                // are set to its minimum size first.
                drawiable.setBounds(0, 0, drawiable.getMinimumWidth(), drawiable.getMinimumHeight());
                tv_confirmation.setCompoundDrawables(drawiable, null, null, null);

            } else if (resultCode == 10112) {
                finish();
            }
        } else if (resultCode == 10022) {
            // Result 10022 reruns the account query through the business object with true.
            business.getAccountQuery(true);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Generated tabs carry a TagProperty and are handled first, by their tag. Every other view is
     * dispatched by its id.
     */
    @Override
    public void onClick(View v) {
        // 根据不同的TAG设置不同的事件
        if (v.getTag() instanceof TagProperty) {
            TagProperty tagProperty = (TagProperty) v.getTag();
            // Tags 25 and 11 match the values passed to GenerateViewUtils.generateViews for the
            // fund-use and currency tabs.
            if (tagProperty.tag == 25) {// 选择资金来源
                setMoneyUseSelectBg((MarqueeTextView) v);
            } else if (tagProperty.tag == 11) {// 选择购汇币种
                setMoneyKindSelectBg((MarqueeTextView) v);
            }
        } else {
            switch (v.getId()) {
                case R.id.imageView_gouhui_guide:
                    // The help page toggles between VISIBLE and INVISIBLE; it never becomes GONE
                    // here.
                    if (guidePageView.getVisibility() == View.INVISIBLE) {
                        guidePageView.setVisibility(View.VISIBLE);
                    } else {
                        guidePageView.setVisibility(View.INVISIBLE);
                    }
                    break;
                // On confirm, the keyboard is hidden, the currency code and comma-free amount are
                // captured, and double taps are ignored. The panels are collapsed, the input is
                // validated, and then the minimum and maximum amount checks run before the
                // confirmation screen opens.
                case R.id.button_confirm:

                    ((InputMethodManager) mActivity.getSystemService(mActivity.INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(editText_jh_money_input.getWindowToken(), 0);

                    currency = BocCommonMethod.getCurcdeCodeByName(textView_money_kind.getText().toString().trim(),
                            mActivity);
                    // 获取编辑文本框中输入的金额
                    slamount = editText_jh_money_input.getText().toString().trim();
                    // Commas are removed so that parsing works; for example "1,000.50" becomes
                    // "1000.50".
                    if (slamount.contains(",")) {
                        slamount = slamount.replace(",", "");
                    }
                    if (!ViewOnClickUtils.isFastDoubleClick()) {
                        linearLayout_money_use.setVisibility(View.GONE);
                        linearLayout_money_kind.setVisibility(View.GONE);
                        if (validate()) {
                            // textView is the last tapped currency tab, and it is set whenever a
                            // currency name is shown, so validate passing means it is not null. An
                            // amount under 1 is rejected only for the tab labelled as US dollars.
                            if (textView.getText().toString().equals("美元") && Float.parseFloat(slamount) < 1) {
                                ConfigDialog dialog = new ConfigDialog(this,
                                        "输入金额不能少于等值1美元哟[APP]", "");
                                dialog.show();
                                dialog.setPlaneShow(true);
                                dialog.setCancelGone();
                            } else {
                                // "--" means no maximum is known, so the check is skipped.
                                // Otherwise an amount above the parsed maximum shows the limit
                                // dialog, and its click handling goes to
                                // ConfigDialogClickListener.
                                if (!"--".equals(tv_zdje.getText().toString())
                                        && Double.parseDouble(slamount) > BocCommonMethod.getLimitWithDouble(tv_zdje
                                        .getText().toString())) {
                                    ConfigDialog dialog = new ConfigDialog(this,
                                            getString(R.string.string_gouhui_limit), "");
                                    dialog.show();
                                    dialog.setPlaneShow(true);
                                    dialog.setOnDialogClickListener(new ConfigDialogClickListener(this, dialog));
                                } else {
                                    startConfirmActivity();
                                }
                            }
                        }
                    }
                    break;
                case R.id.linearLayout_cfca_click_bg:
                    // The card list opens only when showUI code 1001 delivered at least one card.
                    if (debitCardsList.size() >= 1) {
                        // 查询所有可以卡列表
                        Intent intent = new Intent(mActivity, ChangeCardListActivity.class);
                        intent.putExtra("cardType", "1");
                        intent.putExtra("isfullno", true);
                        intent.putExtra("userInfoResultBean", userBean);
                        startActivityForResult(intent, REQUEST_CODE);
                    } else {
                        alertDialog(mActivity, false, "没有可切换的卡", -1);

                    }
                    break;
                case R.id.linearLayout_money_kind_click:// 选择货币种类
                    // Opening the currency panel closes the fund-use panel and unchecks its box;
                    // tapping again only closes the currency panel.
                    if (!checkBox_money_kind.isChecked()) {
                        linearLayout_money_kind.setVisibility(View.VISIBLE);
                        checkBox_money_kind.setChecked(true);
                        checkBox_money_use.setChecked(false);
                        linearLayout_money_use.setVisibility(View.GONE);
                    } else {
                        linearLayout_money_kind.setVisibility(View.GONE);
                        checkBox_money_kind.setChecked(false);
                    }
                    break;
                case R.id.linearLayout_money_use_click:// 选择资金来源
                    // Mirror of the currency panel toggle: opening the fund-use panel closes the
                    // currency panel.
                    if (!checkBox_money_use.isChecked()) {
                        linearLayout_money_use.setVisibility(View.VISIBLE);
                        checkBox_money_use.setChecked(true);
                        checkBox_money_kind.setChecked(false);
                        linearLayout_money_kind.setVisibility(View.GONE);
                    } else {
                        linearLayout_money_use.setVisibility(View.GONE);
                        checkBox_money_use.setChecked(false);
                    }
                    break;

                case R.id.tv_confirmation:
                    // Opens the confirmation file with the customer info, request bean and limit
                    // answer. Its result comes back under request code 10004.
                    Intent intent = new Intent(this, CheckFileActivity.class);
                    intent.putExtra("flag", 1);
                    intent.putExtra("cardCusInfo", cardCusInfo);

                    intent.putExtra("reqBean", reqBean);
                    intent.putExtra("content", limitResult);
                    startActivityForResult(intent, 10004);
                    break;
                case R.id.rl_guidepage_is_visible:
                    rl_guidepage_is_visible.setVisibility(View.GONE);
                    break;

                default:
                    break;
            }
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The help icon animation is restarted on every resume.
        BocCommonMethod.setAlertButtonAnimation(img_guide);
    }

    /**
     * Maps a fund-use label to its numeric code in the "U" namespace.
     */
    private String getUseCodeByName(String source) {
        return SourceOrUseModel.getNumberCodeBySourceName(mActivity, source, "U");
    }

    /** 动态菜单添加获取空间宽度 **/
    private int getViewWidth() {
        // Width left for the tabs, truncated to an int. For example, 1080 - 30*3.6 = 972.
        return (int) (IApplication.displayWidth - IApplication.margin * 3.6);
    }

    /**
     * Checks run in a fixed order, and only the first failing check shows its message. The zero
     * check compares the text exactly to "0", so "0.00" passes here.
     */
    private boolean validate() {
        boolean validateResult = false;

        String moneyKind = textView_money_kind.getText().toString().trim();
        String moneyUse = textView_gouhui_use_jwly.getText().toString().trim();
        if (StringUtil.isNullOrEmpty(moneyKind)) { // 货币
            this.showShortText(R.string.string_gouhui_bz_choose);
        } else if (StringUtil.isNullOrEmpty(moneyUse)) { // 来源
            this.showShortText(R.string.string_gouhui_use_choose);
        } else if (StringUtil.isNullOrEmpty(slamount)) { // 购汇金额
            this.showShortText(R.string.string_gouhui_money_alert);
        } else if (slamount.equals("0")) {
            this.showShortText(R.string.string_gouhui_money_not_zero);
        } else {
            validateResult = true;
        }

        return validateResult;
    }

    /**
     * 执行事件-选择购汇币种
     *
     * @param v 被点击的币种控件
     */
    private void setMoneyKindSelectBg(TextView v) {
        // Tapping a new tab clears any typed amount, moves the highlight, sets the currency code
        // and starts the preferential switch query. Tapping the same tab again only collapses the
        // panel.
        try {
            // 重新赋予选择标志
            textView = v;

            TagProperty tagProperty = ((TagProperty) v.getTag());
            int position = tagProperty.pos;
            // 操作已经选择的背景变量
            if (lastMoneyKindSelectId != position) {
                // The amount is cleared only when a currency was already shown, so an amount typed
                // before the first pick is kept.
                if (!StringUtil.isNullOrEmpty(textView_money_kind.getText().toString().trim())) {
                    // 清空用户已经填写的金额
                    editText_jh_money_input.setText("");
                }

                // Restores the normal background and text colour of the previously highlighted
                // tab.
                if (lastMoneyKindSelectId >= 0) {
                    TextView beforTv = moneyKindLists.get(lastMoneyKindSelectId);
                    beforTv.setBackgroundResource(R.drawable.shape_gouhui_goubi_kind_n);
                    beforTv.setTextColor(getResources().getColor(R.color.color_gouhui_goubi_kind_bg));
                }
                // 改变字体和字的颜色
                v.setBackgroundResource(R.drawable.shape_gouhui_goubi_kind_p);
                v.setTextColor(getResources().getColor(R.color.white));

                // 购汇币种
                textView_money_kind.setText(v.getText().toString().trim());
                textView_input_money_until.setText(v.getText().toString().trim());
                // 购汇币种
                currency = BocCommonMethod.getCurcdeCodeByName(v.getText().toString().trim(), mActivity);
                // Starts the 10012 → 10007 → optional 10009 chain that fills the rate panel for
                // this currency.
                getPreferentialSwitch(); // 发送优惠接口
                // 保存上一行为的位置
                lastMoneyKindSelectId = position;
            }
            // 收起币种
            linearLayout_money_kind.setVisibility(View.GONE);
            checkBox_money_kind.setChecked(false);
            // The watcher is updated on every tap, including a repeat tap on the same tab.
            moneyKindTextWatcher.setMoneyKindName(v.getText().toString().trim());

        } catch (Exception e) {
            // Any failure in this handler is printed, and the screen keeps whatever state it
            // reached.
            e.printStackTrace();
        }
    }

    /**
     * 查询浙江地区优惠汇率开关
     */
    private void getPreferentialSwitch() {
        // The card bin is the four characters at indexes 6 to 9 of the account number, taken only
        // when it has more than 11 characters. For a 19-digit number these are the 7th to 10th
        // digits; otherwise "" is sent.
        String cardNumberPreffix = "";
        PreferentialSwitchBean preferentialswitchbean = new PreferentialSwitchBean();

        if (prvResultBean == null) {
            preferentialswitchbean.prvorgid = "";
        } else {
            preferentialswitchbean.prvorgid = prvResultBean.bankNo;
        }

        if (null != this.userBean) {

            String accno = this.userBean.getAccno();

            if (!StringUtil.isNullOrEmpty(accno) && accno.length() > 11) {
                cardNumberPreffix = accno.substring(6, 10);
            }

        }
        preferentialswitchbean.cardbin = cardNumberPreffix;
        preferentialswitchbean.curcode = currency;
        // The answer comes back as showUI code 10012 and always leads to getDollarConvertQuery.
        business.getPreferentialSwitch(preferentialswitchbean);
    }

    /**
     * Sends the balance, the remaining annual limit and the currency so the server can work out
     * the rate and the convertible amounts. The answer comes back as code 10007, and isCharge is
     * passed along.
     */
    private void getDollarConvertQuery() {
        try {

            account = curUserSalmont.replace("+", "");

            // After plus signs are removed, the last character of the balance text is dropped, and
            // later its commas are dropped too.
            account = account.substring(0, account.length() - 1);

            // Plus signs and commas are stripped from the remaining USD limit given by the 1006
            // answer.
            String annremAmtusd = limitResult.annremAmtusd.replace("+", "");
            DollarConvertReqBean dollarConvertReqBean = new DollarConvertReqBean();
            dollarConvertReqBean.annremAmtusd = annremAmtusd.replace(",", "");
            dollarConvertReqBean.tranType = "02";
            dollarConvertReqBean.rmbAmt = account.replace(",", "");
            dollarConvertReqBean.currencyCode = currency;
            // Transaction type and cash/remit flag are both the fixed value "02" here.
            dollarConvertReqBean.cashRemit = "02";
            dollarConvertReqBean.prvOrgId = prvResultBean.bankNo;
            dollarConvertReqBean.orgId = prvResultBean.branchId;
            business.getDollarConvertQuery(dollarConvertReqBean, isCharge);
        } catch (Exception e) {
            // Any exception, for instance a missing limit or branch answer or an empty balance, is
            // caught. clossDialog is then called so the loading dialog does not stay up.
            business.clossDialog();
            e.printStackTrace();
        }
    }

    /**
     * True for the six currency codes listed. The 10007 failure branch uses it to choose between
     * showing the preferential row as "--" and hiding it.
     */
    private boolean isFavorable() {
        return "USD".equals(currency) || "EUR".equals(currency) || "JPY".equals(currency) || "CAD".equals(currency)
                || "AUD".equals(currency) || "GBP".equals(currency);
    }

    /**
     * 显示参考牌价与优惠牌价
     */
    private void setRatedata(String ckpj, String yhpj) {

        // Two-argument form: an empty or "--" preferential rate hides its row and clears yhpjStr.
        // An empty reference rate sets ckpjStr to "--" but puts the empty text in the view. Unlike
        // the three-argument form, it does not close the loading dialog.
        if (StringUtil.isNullOrEmpty(yhpj) || "--".equals(yhpj)) {

            rl_yhpj.setVisibility(View.GONE);
            tv_gouhui_yhpj.setText("--");
            this.yhpjStr = "";
        } else {
            tv_gouhui_yhpj.setText(yhpj);
            this.yhpjStr = yhpj;
        }

        if (StringUtil.isNullOrEmpty(ckpj)) {
            this.ckpjStr = "--";
        } else {

            ll_pj.setVisibility(View.VISIBLE);
            this.ckpjStr = ckpj;

        }

        // The view shows the text exactly as given, even when ckpjStr was replaced with "--".
        tv_gouhui_ckpj.setText(ckpj);

    }

    /**
     * @param ckpj  参考汇率
     * @param yhpj  优惠汇率
     * @param zdje  最高可购金额
     *
     */
    private void setRatedata(String ckpj, String yhpj, String zdje) {
        // Three-argument form: an empty preferential rate hides the row, while "--" keeps the row
        // visible showing "--" and leaves yhpjStr unchanged. A maximum that is empty or "- -" is
        // shown as "--".
        if (StringUtil.isNullOrEmpty(yhpj)) {
            rl_yhpj.setVisibility(View.GONE);
            this.yhpjStr = "";
        } else if ("--".equals(yhpj)) {
            rl_yhpj.setVisibility(View.VISIBLE);
            tv_gouhui_yhpj.setText("--");
        } else {
            rl_yhpj.setVisibility(View.VISIBLE);
            tv_gouhui_yhpj.setText(yhpj);
            this.yhpjStr = yhpj;
        }

        if (StringUtil.isNullOrEmpty(ckpj)) {
            this.ckpjStr = "--";
        } else {

            ll_pj.setVisibility(View.VISIBLE);
            this.ckpjStr = ckpj;

        }

        if (StringUtil.isNullOrEmpty(zdje) || "- -".equals(zdje)) {

            tv_zdje.setText("--");
        } else {
            tv_zdje.setText(zdje);

        }

        tv_gouhui_ckpj.setText(ckpj);

        // Closes the loading dialog opened for the rate queries; every 10007 and 10009 path ends
        // here.
        business.clossDialog();

    }

    /**
     * 执行事件-选择资金来源
     *
     * @param v 被点击的资金来源控件
     */
    private void setMoneyUseSelectBg(TextView v) {
        // Same highlight pattern as the currency tabs, but without any query. A repeat tap only
        // collapses the panel.
        int position = ((TagProperty) v.getTag()).pos;

        if (lastMoneyUseSelectId != position) {

            // A failure while restoring the old tab is printed and ignored, so the new tab is
            // still highlighted.
            if (lastMoneyUseSelectId > -1) {
                try {
                    TextView beforTv = (TextView) useLists.get(lastMoneyUseSelectId);
                    beforTv.setBackgroundResource(R.drawable.shape_gouhui_goubi_kind_n);
                    beforTv.setTextColor(getResources().getColor(R.color.color_gouhui_goubi_kind_bg));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // 保存上一行为的位置
            lastMoneyUseSelectId = position;

            // 改变字体和字的颜色
            v.setBackgroundResource(R.drawable.shape_gouhui_goubi_kind_p);
            v.setTextColor(getResources().getColor(R.color.white));

            // 资金来源
            textView_gouhui_use_jwly.setText(v.getText());
        }

        // 隐藏
        linearLayout_money_use.setVisibility(View.GONE);
        checkBox_money_use.setChecked(false);
        // Closes any loading dialog still open from the tab setup.
        business.clossDialog();
    }

    /**
     * Hands the submission answer (rate, remaining limit, reduction amount) and the user's choices
     * to JGHSuccessActivity, with true as the last argument to startNextActivity.
     */
    private void startSuccessActivity() {

        Bundle bun = new Bundle();

        bun.putString("result_paijia", result_paijia);

        bun.putString("result_limit", result_limit);

        bun.putString("privilegeAmount", privilegeAmount);
        bun.putSerializable("userInfoResultBean", userBean);
        bun.putString("flag", flag);
        bun.putString("moneyKind", textView_money_kind.getText().toString());
        bun.putString("moneyUse", textView_gouhui_use_jwly.getText().toString());
        bun.putString("money", editText_jh_money_input.getText().toString());

        bun.putInt("tag", GHTAG);

        ActivityUtils.startNextActivity(mActivity, JGHSuccessActivity.class, bun, true);

    }

    /**
     * Opens JGHConfirmActivity with the current card, customer info, choices and rates. Its
     * RESULTCODE brings control back to onActivityResult for submission. userBean must be set,
     * because its lmtamt is read here.
     */
    final void startConfirmActivity() {
        Bundle bun = new Bundle();

        Intent intent = new Intent(mActivity, JGHConfirmActivity.class);

        bun.putSerializable("userInfoResultBean", userBean);
        bun.putSerializable("cardCusInfo", cardCusInfo);

        bun.putString("moneyKind", textView_money_kind.getText().toString());
        bun.putString("moneyUsedSource", textView_gouhui_use_jwly.getText().toString());
        bun.putString("money", editText_jh_money_input.getText().toString());
        bun.putString("paijia", cardPrice);
        bun.putString("paijia_yh", yhpjStr);
        bun.putString("lmtamt", userBean.getLmtamt());
        bun.putInt("tag", GHTAG);

        intent.putExtras(bun);

        startActivityForResult(intent, JGHConfirmActivity.REQUESTCODE);
        // The zoom transition runs after the screen is launched.
        mActivity.overridePendingTransition(R.anim.zoom_out_enter, R.anim.zoom_out_exit);
    }

    /**
     * Overload with tag 0, which shows the card without storing its lmtamt anywhere.
     */
    public static void setUserDefData(AppFindUserInfoResultBean userBean, TextView textView_credit_card,
                                      TextView textView_card_end_num, TextView textView_debit_card, Activity activity) {
        setUserDefData(userBean, textView_credit_card, textView_card_end_num, textView_debit_card, activity, 0);
    }

    /**
     * Resets the selection indices, the currency, amount and fund-use text, and the rate panel.
     * Fields such as currency and isCharge keep their values until the next queries overwrite
     * them.
     */
    private void changeCard() {
        // 切换货币清空汇率
        setRatedata("", "");
        // 操作已经选择的背景变量
        lastMoneyKindSelectId = -1;
        lastMoneyUseSelectId = -1;
        // 货币清空
        textView_money_kind.setText("");
        // 编辑框清空
        editText_jh_money_input.setText("");
        // 金额单位清空
        textView_input_money_until.setText("");
        // 资金来源
        textView_gouhui_use_jwly.setText("");
        // 优惠汇率
        tv_gouhui_yhpj.setText("");
        // 最多可兑
        tv_zdje.setText("");

        // The rate panel stays hidden until a new currency produces a rate.
        ll_pj.setVisibility(View.GONE);

    }

    /**
     * Shows the debit-card label, the last digits of the card number and its alias. When tag is
     * REQUEST_CODE or GHTAG, the card's lmtamt is stored in the JH or GH store, and only if it
     * differs from the stored value.
     */
    public static void setUserDefData(AppFindUserInfoResultBean userBean, TextView textView_credit_card,
                                      TextView textView_card_end_num, TextView textView_debit_card, Activity activity, int tag) {
        if (userBean != null) {
            textView_credit_card.setText(activity.getResources().getString(R.string.string_gsbk_jiejika));
            textView_card_end_num.setText(BocCommonMethod.getCardEndNumber(userBean.accno, activity));
            // The alias is left blank when it is empty, equals the account number, is 19
            // characters long or contains "*".
            if (StringUtil.isNullOrEmpty(userBean.accno) || userBean.accno.equals(userBean.alias)
                    || StringUtil.isNullOrEmpty(userBean.alias) || userBean.alias.length() == 19
                    || userBean.alias.contains("*")) {
                textView_debit_card.setText("");
            } else {
                textView_debit_card.setText(userBean.alias);
            }

            // Tag 0 and any other value store nothing.
            if (tag != 0) {
                if (tag == REQUEST_CODE) {
                    if (!userBean.lmtamt.equals(spUtile.getJHLmtamt())) {
                        spUtile.setJHLmtamt(userBean.lmtamt);
                    }
                } else if (tag == GHTAG) {
                    if (!userBean.lmtamt.equals(spUtile.getGHLmtamt())) {
                        spUtile.setGHLmtamt(userBean.lmtamt);
                    }
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes the help page when it is showing; otherwise the screen closes.
        if (guidePageView.isShown()) {
            guidePageView.setVisibility(View.INVISIBLE);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * The preferential rate takes precedence over the reference rate, and either is divided by
     * 100; for example "651.23" gives 6.5123. Commas are stripped from the stored rate string in
     * place. The method then sends the occupation-limit query.
     */
    public void SellLimitBill(boolean needDialog) {
        double cslv = 0.0;
        // 购汇金额
        double gouhui_baochao = BocCommonMethod.getCompareMoney(slamount, 0);
        // 用户余额
        double userbaochao = BocCommonMethod.getCompareMoney(curUserSalmont, 1);

        if (!StringUtil.isNullOrEmpty(yhpjStr)) {
            yhpjStr = yhpjStr.replace(",", "");
            cslv = Double.parseDouble(yhpjStr) / 100;

        } else if (!StringUtil.isNullOrEmpty(ckpjStr) && !"--".equals(ckpjStr)) {
            // A "--" reference rate is skipped, so unparseable placeholder text never reaches
            // parseDouble.
            ckpjStr = ckpjStr.replace(",", "");
            cslv = Double.parseDouble(ckpjStr) / 100;
        }

        getSellLimitBillData(needDialog);
    }

    /**
     * Receives every business answer by code. Each case casts result[0] to its expected type and
     * updates shared fields that later cases and click handlers depend on.
     */
    @Override
    public void showUI(int code, Object... result) {
        switch (code) {
            case 1000:// 客户证件信息
                // The ID type check is kept in type; cardCusInfo is required later by code 1006.
                cardCusInfo = (CardCusInfo) result[0];
                type = BocCommonMethod.isAvailableIDType(cardCusInfo.getPasstype(), cardCusInfo.getPassno(),
                        cardCusInfo.getNational());
                break;
            case 1001:// 根据userid查询所有卡信息与购汇卡信息
                userBean = (AppFindUserInfoResultBean) result[0];
                // The card list is replaced as a whole, and the default card is shown with its
                // lmtamt stored under GHTAG.
                debitCardsList = (ArrayList<AppFindUserInfoResultBean>) result[1];
                setUserDefData(userBean, textView_gouhui_credit_card, textView_gouhui_card_end_num,
                        textView_gouhui_debit_card, mActivity, GHTAG);

                break;
            case 1004:// 查询账户开户行
                prvResultBean = (AccountProviceQueryResult) result[0];
                break;
            case 1005:// 当前卡的可用余额
                saplist = (List<DebitMutilCurrencyItemBean>) result[0];
                // Only the first balance entry becomes curUserSalmont, so the list must not be
                // empty.
                curUserSalmont = saplist.get(0).balance;
                adapter.setData(saplist);
                break;
            case 1006:// 限额查询
                limitResult = (SaleLimitQueryResultBeanNew) result[0];
                // 允许资金来源
                if (cardCusInfo != null) {
                    // The fund-use tabs depend on the customer type from this answer and the ID
                    // type from code 1000, so they are built only when 1000 has arrived first.
                    useLists = GenerateViewUtils.generateViews(mActivity, linearLayout_money_use, getViewWidth(), 25,
                            limitResult.custTypeCode, cardCusInfo.getPasstype());
                }

                // 累计额度
                if (!StringUtil.isNullOrEmpty(limitResult.annAmtusd)) {
                    // The used annual amount is shown with 2 decimals followed by the US-dollar
                    // label, or "--" when it is missing.
                    textView_gouhui_used_limit.setText(
                            BocCommonMethod.showFormatMoney(limitResult.annAmtusd, 2) + "美元");
                } else {
                    textView_gouhui_used_limit.setText("--");
                }
                // 可用额度
                textView_gouhui_remainder_limit.setText(BocCommonMethod.getMulitiText(limitResult.annremAmtusd,
                        limitResult.annAmtusd));
                break;
            // A non-empty amtRmb means the conversion succeeded. With isCharge the regional rate
            // query is sent (answered by 10009); otherwise the bank rate and maximum amount are
            // shown at once.
            case 10007:// 购汇初始化数据查询
                dollarConvertRes = (DollarConvertRespBean) result[0];
                if (dollarConvertRes != null && !StringUtil.isNullOrEmpty(dollarConvertRes.amtRmb)) {
                    if (isCharge) {
                        ConcessionRateReqBean concessionRateReqBean = new ConcessionRateReqBean();// 优惠汇率查询参数
                        concessionRateReqBean.setFlag(mFlag);// 是优惠还是行内汇率查询
                        concessionRateReqBean.setAccNo(userBean.accno);// 借记卡账号
                        concessionRateReqBean.setTranCur(currency);// 当前币种
                        concessionRateReqBean.setRoute(prvResultBean == null ? "" : prvResultBean.bankNo);// 行号
                        concessionRateReqBean.setTranType("S");// 交易类型
                        business.getZheJiangRateQuery(concessionRateReqBean, false);
                    } else {
                        // 控制浙江地区优惠汇率与行内汇率的变量
                        isCharge = false;
                        // The rate panel is shown before the values are filled in.
                        ll_pj.setVisibility(View.VISIBLE);
                        // 获得行内汇率
                        if (!StringUtil.isNullOrEmpty(dollarConvertRes.bankexRate)) {
                            cardPrice = StringUtil.formatRate(dollarConvertRes.bankexRate, currency);
                        } else {
                            cardPrice = "--";
                        }
                        if (!StringUtil.isNullOrEmpty(dollarConvertRes.amtRmb)
                                && !StringUtil.isNullOrEmpty(dollarConvertRes.amtCur)) {
                            // The maximum is the server's conversion result followed by a space
                            // and the tab label, or "--" when either amount is missing.
                            zdje = BocCommonMethod.dollarConvertQuery(currency, dollarConvertRes.amtRmb,
                                    dollarConvertRes.amtCur, GOUHUI_TYPE) + " " + textView.getText().toString();
                        } else {
                            zdje = "--";
                        }
                        setRatedata(cardPrice, "", zdje);
                    }
                    // Success leaves here; the branch below runs only when the conversion answer
                    // is missing or has no amtRmb.
                    break;
                } else {
                    // Without a conversion, the six listed currencies show "--" in the
                    // preferential row, while other currencies hide that row.
                    if (isFavorable()) {
                        setRatedata("--", "--", "--");
                    } else {
                        setRatedata("--", "", "--");
                    }
                }
                break;
            // Without data, every rate shows "--". Otherwise both rates are formatted, and the
            // maximum comes from maxGouhui, but only when the 10007 answer had a bank rate.
            case 10009: //优惠汇率查询
                if (result.length == 0) {
                    setRatedata("--", "--", "--");
                } else {
                    ConcessionRateResultBean resultBean = (ConcessionRateResultBean) result[0];
                    s_nRate = resultBean.nRate;//优惠汇率
                    oRate = resultBean.oRate;//行内汇率

                    // 准备需要使用的数据项
                    String zdjl = "";
                    if (!StringUtil.isNullOrEmpty(dollarConvertRes.bankexRate)) {
                        cardPrice = StringUtil.formatRate(oRate, currency);
                        s_nRate = StringUtil.formatRate(s_nRate, currency);
                        zdjl = maxGouhui();
                        // The currency label is appended only to a real number, never to "--" or
                        // "".
                        if (!StringUtil.isNullOrEmpty(zdjl) && !"--".equals(zdjl)) {
                            zdjl = zdjl + " " + textView.getText().toString();
                        }
                    } else {
                        cardPrice = "--";
                        s_nRate = "--";
                    }
                    // 将汇率显示到界面
                    ll_pj.setVisibility(View.VISIBLE);

                    setRatedata(cardPrice, s_nRate, zdjl);
                }
                break;
            // Occupation-limit answer: its rate and remaining USD limit go straight to the success
            // screen.
            case 10010:
                saleOccLimitQueryResultBean = (SaleOccLimitQueryResultBean) result[0];
                result_paijia = saleOccLimitQueryResultBean.bankexRate;
                result_limit = saleOccLimitQueryResultBean.annremAmtusd;
                startSuccessActivity();
                break;
            case 10011:
                sellLimitBillResultBean = (SellLimitBillResultBean) result[0];
                result_paijia = sellLimitBillResultBean.bankRate;
                // A non-empty realRate is preferred over bankRate for the success screen.
                if (!StringUtil.isNullOrEmpty(sellLimitBillResultBean.realRate)) {
                    result_paijia = sellLimitBillResultBean.realRate;
                } else {
                    result_paijia = sellLimitBillResultBean.bankRate;
                }
                result_limit = sellLimitBillResultBean.remUsd;
                privilegeAmount = sellLimitBillResultBean.privilegeAmount;
                startSuccessActivity();
                break;
            // An empty answer or any value other than "01" clears isCharge. Every path then calls
            // getDollarConvertQuery, so the rates are always refreshed after a currency change.
            case 10012:// 优惠开关
                if (result.length == 0) {

                    isCharge = false;
                    getDollarConvertQuery();
                    break;
                } else {
                    // String.valueOf turns a null element into the text "null", so mTag itself is
                    // never null.
                    mTag = String.valueOf(result[0]);
                    if (mTag != null && "01".equals(mTag)) {
                        // 判定为浙江地区优惠汇率
                        isCharge = true;
                        getDollarConvertQuery();
                        break;
                    } else {
                        isCharge = false;
                        getDollarConvertQuery();
                    }
                }
                break;
            case 10066:
                String name = "";
                // typeStatus "02" picks one document name and every other value picks the other.
                // The name is shown underlined between grey text.
                if ("02".equals(limitResult.typeStatus)) {
                    name = getString(R.string.string_check_type_name_02);
                } else {
                    name = getString(R.string.string_check_type_name_03);
                }
                tv_confirmation.setVisibility(View.VISIBLE);
                tv_confirmation.setText(Html.fromHtml("<font color='#ACACAC'>" + getResources().getString(R.string.readed)
                        + "</font><u><font color='#16a7d3'>" + name + "</font></u><font color='#ACACAC'>内容</font>"));

                break;

            default:
                break;
        }
    }

    // 最高可购金额：人民币余额*100/优惠汇率，与可兑外币金额取较小值
    private String maxGouhui() {
        // For example, with a balance of 10000.00 and s_nRate 650.00, 10000*100/650 rounds down to
        // 1538.46. If amtCur is 1500.00, the smaller value, 1500.00, is returned.
        String max = "--";
        //汇率
        if (!StringUtil.isNullOrEmpty(s_nRate) && !"--".equals(s_nRate)) {
            // Commas are stripped from the formatted balance so that BigDecimal can parse it.
            String cslve = BocCommonMethod.showFormatMoney("CNY", curUserSalmont, 3)
                    .replace(",", "");
            BigDecimal cslvb = new BigDecimal(cslve);
            BigDecimal slvb = new BigDecimal(s_nRate.replace(",", ""));
            BigDecimal c100 = new BigDecimal(100);
            // Rounding down to 2 decimals keeps the result from exceeding what the balance can
            // pay.
            BigDecimal max1 = cslvb.multiply(c100).divide(slvb, 2, BigDecimal.ROUND_DOWN);


            // amtCur comes from the 10007 answer, which must have arrived before code 10009 calls
            // this method.
            String cslve1 = BocCommonMethod.showFormatMoney(currency, dollarConvertRes.amtCur, 2).replace(",", "");
            BigDecimal sx = new BigDecimal(cslve1);
            // min keeps the tighter of the two limits.
            BigDecimal maxs = max1.min(sx);
            String sees = String.valueOf(maxs);
            max = BocCommonMethod.formatMoneyNew(currency, sees);


        }
        // "--" is returned when there is no usable preferential rate.
        return max;
    }

}
