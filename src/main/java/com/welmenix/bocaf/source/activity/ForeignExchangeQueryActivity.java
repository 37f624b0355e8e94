/*
 * Shows the exchange rates of one currency at a time and converts an entered amount between that
 * currency and 人民币. setData builds one BillScrollView page per entry of
 * FormationOrgProductData.getBillList(), plus a horizontal strip of clickable labels, and restores
 * the position that getAsyncTaskData saved through spUtile. getAsyncTaskData runs RateQueryTask,
 * which fetches rates in the background and writes the four quotes into the given page, both as
 * text and as the page's tag. exchangeMoney reads those quotes back from the page, either when
 * called directly or through message 1 on mHandler. lastclickPos, currBill and selCreditCard are
 * shared by all of these, and the query always uses currBill, whatever page it is given.
 */
package com.welmenix.bocaf.source.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.adapter.BaseViewPageAdapter;
import com.welmenix.bocaf.source.app.BaseActivity;
import com.welmenix.bocaf.source.bean.CountryBean;
import com.welmenix.bocaf.source.bean.RateCurrencyItemBean;
import com.welmenix.bocaf.source.bean.RateCurrencyResultBean;
import com.welmenix.bocaf.source.net.BOCAsyncTask;
import com.welmenix.bocaf.source.utils.BocCommonMethod;
import com.welmenix.bocaf.source.utils.FormationOrgProductData;
import com.welmenix.bocaf.source.utils.Logger;
import com.welmenix.bocaf.source.utils.MoneyKindTextWatcher;
import com.welmenix.bocaf.source.utils.StringUtil;
import com.welmenix.bocaf.source.view.BillScrollView;
import com.welmenix.bocaf.source.view.BillScrollView.OnResizeListener;
import com.welmenix.bocaf.source.view.GuidePageView;
import com.welmenix.bocaf.source.view.LoadingDialog;
import com.welmenix.bocaf.source.view.ScrollViewCustom;
import com.welmenix.bocaf.source.view.ScrollViewCustom.OnScrollStopListner;

import java.math.BigDecimal;
import java.util.ArrayList;

/** 外汇牌价查询 */
@SuppressLint("HandlerLeak")
public class ForeignExchangeQueryActivity extends BaseActivity implements OnClickListener
{
    ImageView              iv_right_hidden,iv_left_hidden;
    ScrollViewCustom       hs_bill;
    ViewPager              vp_whcx;
    LinearLayout           ll_bill;
    ImageView              iv_billList;
    private View           raly_guide;
    /**
     * Currency entries, where each index matches the page at the same index in pageViewList and
     * the strip label whose view id is that index.
     */
    ArrayList<CountryBean> billList;
    ArrayList<View>        pageViewList;
    private View           ll_title_sc;
    private View           ll_title_text;
    /**
     * Index of the selected currency in billList and pageViewList. getAsyncTaskData persists it as
     * a string, and loadXml reads it back on the next launch.
     */
    int                    lastclickPos = 0;
    /**
     * English code of the selected currency, which RateQueryTask sends to searchRete.
     */
    String                 currBill;

    /**
     * Width of each currency label in the strip, in pixels, because LayoutParams takes raw pixel
     * sizes.
     */
    int itemWidth = 180;

    /** 显示友情提示引导页面 */
    GuidePageView guideView;

    /** 友情提示图标 */
    private ImageView imageView_friendly_alert;

    public void loadXml()
    {
        setContentView(R.layout.activity_exchange_query);
        String lastSelectIndex = spUtile.getBillCheckIndex();
        // An empty stored index means no earlier query, so position 0 is used. A non-numeric
        // stored value would make Integer.valueOf throw. setData later replaces currBill with the
        // code of billList at lastclickPos in either case.
        if (TextUtils.isEmpty(lastSelectIndex))
        {
            lastSelectIndex = "0";
            currBill = "USD";
        }
        lastclickPos = Integer.valueOf(lastSelectIndex);
        Logger.d("外汇牌价查询币种的历史选择项为="+lastclickPos);
    }

    public void getIntentData(Bundle bundle)
    {

    }

    ExchangeMessageHandler mHandler = new ExchangeMessageHandler();

    /**
     * Only what == 1 has an effect: it reruns the conversion on the page at lastclickPos. The
     * handler is created with the thread that constructs the activity, so it runs there.
     */
    class ExchangeMessageHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                //计算汇率
                case 1:
                    exchangeMoney((BillScrollView)pageViewList.get(lastclickPos));
                    break;

                default:
                    break;
            }
            super.handleMessage(msg);
        }
    }

    /**
     * First rate item of the most recent successful query. exchangeMoney falls back to it when a
     * page has no tag of its own.
     */
    private RateCurrencyItemBean selCreditCard;
    public void init()
    {
        // Container for the currency labels. It is created in code rather than found in the layout
        // and is added to hs_bill in setData.
        ll_bill = new LinearLayout(mActivity);
        raly_guide = findViewById(R.id.raly_guide);
        vp_whcx = (ViewPager) findViewById(R.id.vp_whcx);
        hs_bill = (ScrollViewCustom) findViewById(R.id.hs_bill);
        iv_left_hidden = (ImageView) findViewById(R.id.iv_left_hidden);
        iv_right_hidden = (ImageView) findViewById(R.id.iv_right_hidden);
        iv_left_hidden.setVisibility(View.INVISIBLE);
        iv_billList = (ImageView) findViewById(R.id.iv_billList);
        ll_title_sc = findViewById(R.id.ll_title_sc);
        ll_title_text = findViewById(R.id.ll_title_text);
        imageView_friendly_alert = (ImageView) findViewById(R.id.imageView_friendly_alert);
        guideView = (GuidePageView) findViewById(R.id.guidepage_view);
    }

    private BaseViewPageAdapter viewPageAdapter;

    public void setData()
    {
        billList = FormationOrgProductData.getBillList();
        // lastclickPos must be a valid index into billList here, otherwise get throws.
        currBill = billList.get(lastclickPos).getBillEn();
        pageViewList = new ArrayList<View>();
        // Each page receives the whole list and its own index, and shares one resize listener.
        for (int i = 0; i < billList.size(); i++)
        {
            BillScrollView pageView = (BillScrollView) getLayoutInflater().inflate(R.layout.scrollview_query, null);
            pageView.setExtraDate(billList, i);
            pageView.setOnResizeListener(resizeListener);
            pageViewList.add(pageView);
        }
        LayoutParams layoutParams = new LayoutParams(0, LayoutParams.MATCH_PARENT);
        ll_bill.setLayoutParams(layoutParams);
        ll_bill.setGravity(Gravity.CENTER);
        for (int i = 0; i < billList.size(); i++)
        {
            TextView textView = CreateTextView(i, billList.get(i).getBillCn());
            ll_bill.addView(textView);
        }
        hs_bill.addView(ll_bill);
        // The runnable is queued on hs_bill and runs later, not inside setData.
        hs_bill.post(new InitScrollRunnable(this));
        viewPageAdapter = new BaseViewPageAdapter(pageViewList);
        vp_whcx.setAdapter(viewPageAdapter);
        vp_whcx.setCurrentItem(lastclickPos);
        // A query is started here only for position 0. No query is started here for any other
        // restored position.
        if(lastclickPos==0){
            getAsyncTaskData((BillScrollView) pageViewList.get(lastclickPos));
        }
        // The overlay is shown on the first visit only. The flag is written at once, so the
        // overlay stays hidden on later visits.
        if(!spUtile.isWHPJCXFirstGuidePage()){
            raly_guide.setVisibility(View.VISIBLE);
            spUtile.setWHPJCXFirstGuidePage(true);
        }else{
            raly_guide.setVisibility(View.GONE);
        }
    }

    private OnTouchListener onTouchListener = new ScrollTouchListener(this);
    private OnScrollStopListner MyBillScrollStopListener = new BillScrollStopListener(this);
    private OnPageChangeListener onPageChangeListener = new BillPageChangeListener(this);
    private OnResizeListener resizeListener = new BillResizeListener(this);

    public void setListener()
    {
        hs_bill.setOnTouchListener(onTouchListener);
        iv_billList.setOnClickListener(this);
        imageView_friendly_alert.setOnClickListener(this);
        hs_bill.setOnScrollStopListner(MyBillScrollStopListener);
        vp_whcx.setOnPageChangeListener(onPageChangeListener);
        raly_guide.setOnClickListener(this);
        guideView.setItemSelectedListener(new GuideItemSelectedListener(this));
    }

    @SuppressWarnings("deprecation")
    public void onClick(View v)
    {
        switch (v.getId())
        {
            // 点击下拉箭头,显示币种列表
            case R.id.iv_billList:
                // The arrow turns up and the title switches to its text form. onActivityResult
                // restores both for result codes 0 and 1.
                iv_billList.setImageDrawable(getResources().getDrawable(R.drawable.arrow_up_red));
                ll_title_sc.setVisibility(View.INVISIBLE);
                ll_title_text.setVisibility(View.VISIBLE);
                Intent intentOrgList = new Intent(mActivity, BillExchangeActivity.class);
                intentOrgList.putExtra("POS", lastclickPos);
                startActivityForResult(intentOrgList, 0);
                overridePendingTransition(R.anim.pull_left_in, R.anim.pull_left_out);
                break;
            case R.id.imageView_friendly_alert:
                // 显示/隐藏引导页面
                if (guideView.getVisibility() == View.INVISIBLE)
                    guideView.setVisibility(View.VISIBLE);
                else
                    guideView.setVisibility(View.INVISIBLE);
                break;

            // Tapping anywhere on the overlay dismisses it.
            case R.id.raly_guide:
                raly_guide.setVisibility(View.GONE);
                break;

            default:
                break;
        }
    }

    private TextView CreateTextView(int iControlID, String strName)
    {
        TextView view = new TextView(mActivity);
        LayoutParams parentParams = new LayoutParams(itemWidth, LayoutParams.MATCH_PARENT);
        view.setLayoutParams(parentParams);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(16.0f);
        view.setText(strName);
        // The id is the bill index, so a click handler can map a label back to its page through
        // getId().
        view.setId(iControlID);
        view.setTextColor(getResources().getColor(R.color.black));
        view.setPadding(5, 1, 5, 1);
        view.setOnClickListener(new BillTextClickListener(this));
        return view;
    }

    @SuppressWarnings("deprecation")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent)
    {
        super.onActivityResult(requestCode, resultCode, intent);
        // requestCode is not checked. resultCode 0 only restores the title bar. resultCode 1 also
        // moves the pager to the POS extra and records it, so that case needs an intent carrying
        // POS.
        if (resultCode == 0)
        {
            iv_billList.setImageDrawable(getResources().getDrawable(R.drawable.arrow_down_red));
            ll_title_sc.setVisibility(View.VISIBLE);
            ll_title_text.setVisibility(View.INVISIBLE);
        }
        else if (resultCode == 1)
        {
            iv_billList.setImageDrawable(getResources().getDrawable(R.drawable.arrow_down_red));
            ll_title_sc.setVisibility(View.VISIBLE);
            ll_title_text.setVisibility(View.INVISIBLE);
            int pos = intent.getExtras().getInt("POS");
            // setCurrentItem comes before the assignment, so any page-change listener it calls
            // still sees the old lastclickPos.
            vp_whcx.setCurrentItem(pos);
            lastclickPos = pos;
        }
    }

    private RateQueryTask asyncTask = null;
    public void getAsyncTaskData(View v){
        //异步进行网络请求
        LoadingDialog.progressShow(mActivity);
        // The index is saved before the query, so the next launch restores this position even if
        // the query fails.
        spUtile.setBillCheckIndex(String.valueOf(lastclickPos));
        // Only one query is kept: an earlier pending task is cancelled, so its result does not
        // reach onPostExecute and cannot overwrite a page.
        if (asyncTask != null) asyncTask.cancel(true);
        asyncTask = new RateQueryTask(mActivity, true, false, v);
        // The empty String[] matters, because doInBackground casts its params to String[] and
        // varargs passes this array through as is.
        asyncTask.execute(new String[0]);
    }


    /**
     * exception, inherited from BOCAsyncTask, carries any error text from queryRate in the
     * background to showResult on the main thread.
     */
    class RateQueryTask extends BOCAsyncTask
    {
        private View         billView;

        public RateQueryTask(Activity activity, boolean showProgressDialog, boolean cancelable, View v)
        {
            super(activity, showProgressDialog, cancelable);
            this.billView = v;
        }

        /**
         * A null result or a thrown exception sets the generic network error. A non-empty return
         * message from the server becomes the error text, and the bean is still returned.
         */
        protected RateCurrencyResultBean queryRate(String... params)
        {
            RateCurrencyResultBean resultBean = null;
            try
            {
                // currBill is read when the background work runs, so it must already name the
                // currency of billView.
                resultBean = netLib.searchRete(currBill);
                if (resultBean == null)
                {
                    exception = getResources().getString(R.string.net_exception);
                }
                else if (!TextUtils.isEmpty(resultBean.getRtnmsg()))
                    exception = resultBean.getRtnmsg();
            }
            catch (Exception e)
            {
                e.printStackTrace();
                exception = getResources().getString(R.string.net_exception);
            }
            return resultBean;
        }

        @Override
        protected Object doInBackground(Object[] params)
        {
            return queryRate((String[]) params);

        }

        @Override
        protected void onPostExecute(Object result)
        {
            showResult((RateCurrencyResultBean) result);
        }

        protected void showResult(RateCurrencyResultBean result)
        {
            super.onPostExecute(result);
            LoadingDialog.progressDismiss();
            // An error message takes precedence, and the page's rate fields keep their old values.
            if (!StringUtil.isNullOrEmpty(exception))
                showLongText(exception);
            else if (result != null)
            {
                ArrayList<RateCurrencyItemBean> creditcardList = result.saplist;
                if (creditcardList != null && creditcardList.size() > 0)
                {
                    // Only the first item of saplist is used. The page view keeps it for later
                    // calculations in exchangeMoney.
                    selCreditCard = creditcardList.get(0);
                    RateCurrencyItemBean credit = creditcardList.get(0);
                    // It is keyed by R.id.tv_xhmr, and exchangeMoney reads it back with the same
                    // key.
                    billView.setTag(R.id.tv_xhmr, credit);
                    Logger.d("牌价查询返回的数据="+credit.toString());
                    ((TextView) billView.findViewById(R.id.tv_xhmr)).setText(BocCommonMethod.getForeignNormalPrice(currBill, credit.hbuyrt));
                    ((TextView) billView.findViewById(R.id.tv_xhmc)).setText(BocCommonMethod.getForeignNormalPrice(currBill, credit.hsalrt));
                    ((TextView) billView.findViewById(R.id.tv_xcmr)).setText(BocCommonMethod.getForeignNormalPrice(currBill, credit.bbuyrt));
                    ((TextView) billView.findViewById(R.id.tv_xcmc)).setText(BocCommonMethod.getForeignNormalPrice(currBill, credit.bsalrt));
                }
                // This runs for every result without an error, even when saplist is empty. The
                // stored key makes the guide appear only after the first such query.
                if (!spUtile.isContainKey("WHCX_GRID"))
                {
                    showGuideView();
                    spUtile.setString("WHCX_GRID", "1");
                }
            }
        }

    }

    /**
     * Converts the held amount on page v and writes it into et_dhje, treating quotes as prices per
     * 100 foreign units. Converting from 人民币 divides by a sell rate, and any other held currency
     * is multiplied by a buy rate. isXianhui picks hsalrt/hbuyrt, otherwise bsalrt/bbuyrt.
     */
    public void exchangeMoney(BillScrollView v)
    {
        TextView exArr = (TextView) v.findViewById(R.id.tv_cybz);
        TextView esArr = (TextView) v.findViewById(R.id.tv_dhbz);
        //持有金额
        EditText fis = (EditText) v.findViewById(R.id.et_cyje);
        fis.addTextChangedListener(new MoneyKindTextWatcher(mActivity, 17, fis));
        TextView xhmc = (TextView) v.findViewById(R.id.tv_xhmc);
        TextView xcmc = (TextView) v.findViewById(R.id.tv_xcmc);
        TextView ftc = (TextView) v.findViewById(R.id.et_dhje);
        TextView fhmr = (TextView) v.findViewById(R.id.tv_xhmr);
        TextView fcmr = (TextView) v.findViewById(R.id.tv_xcmr);

        fis.setOnTouchListener(new AmountTouchListener(this, fis));

        // Thousands separators are removed so the text can be parsed, for example "1,000.50"
        // becomes "1000.50".
        String fisStr = fis.getText().toString().trim().replaceAll(",", "");
        String exArrStr = exArr.getText().toString().trim();
        String esArrStr = esArr.getText().toString().trim();
        // The result is cleared first, so every early return and any caught failure leaves it
        // blank.
        ftc.setText("");

        // Missing quotes or an empty amount return silently, with no message.
        if (TextUtils.isEmpty(fcmr.getText()) || TextUtils.isEmpty(xcmc.getText()) || TextUtils.isEmpty(fhmr.getText())
                || TextUtils.isEmpty(xhmc.getText()) || TextUtils.isEmpty(fis.getText())) {
            return;
        }
        // Only the exact text "0" is rejected here, so "0.00" passes this check.
        if ("0".equals(fisStr)) {
            showShortText("输入金额不可以为0");
            return;
        }

        if (!BocCommonMethod.getMoneyVerifyResult(fisStr)) {
            showShortText("持有金额格式不正确");
            return;
        }

        // flagAprilNumber marks that the target is 日元 or 韩元, whose result is shown without
        // decimals. When the held currency is one of these, the input amount must be whole
        // instead.
        boolean flagAprilNumber = false;
        if ("日元".equals(exArrStr) || "韩元".equals(exArrStr))
        {
            if (fisStr.contains("."))
            {
                showShortText("持有金额只能为整数");
                return;
            }
            flagAprilNumber = false;
        }
        else if ("日元".equals(esArrStr) || "韩元".equals(esArrStr))
            flagAprilNumber = true;

        //汇率查询返回的结果
        RateCurrencyItemBean rateBean = (RateCurrencyItemBean) v.getTag(R.id.tv_xhmr);
        // The page tag written by showResult is preferred, and selCreditCard covers a page that
        // has none.
        if (rateBean == null)
            rateBean = selCreditCard;
        Logger.d("汇率查询返回的结果为="+rateBean.bsalrt+"=xhmc="+rateBean.hsalrt+
                "=xcmr="+rateBean.bbuyrt+"=xhmr="+rateBean.hbuyrt);
        //汇率查询返回字符串转换为Double类型
        double xhmcDouble,xhmrDouble,xcmcDouble,xcmrDouble;
        try
        {
            xcmcDouble = Double.valueOf(rateBean.bsalrt);
            xhmcDouble = Double.valueOf(rateBean.hsalrt);
            xcmrDouble = Double.valueOf(rateBean.bbuyrt);
            xhmrDouble = Double.valueOf(rateBean.hbuyrt);
            // Any non-positive or unparsable quote blocks the conversion with the same message.
            if (xcmcDouble <= 0 || xhmcDouble <= 0 || xcmrDouble <= 0 || xhmrDouble <= 0)
            {
                showLongText("当前汇率不可进行交易");
                return;
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
            showLongText("当前汇率不可进行交易");
            return;
        }
        Logger.d("汇率查询返回的结果转为Double类型结果为="+xcmcDouble+"=xhmc="+xhmcDouble+
                "=xcmr="+xcmrDouble+"=xhmr="+xhmrDouble);

        // 持有金额
        double fisDouble;
        try {
            fisDouble = Double.valueOf(fisStr);
            Logger.d("持有金额Double类型结果为="+fisDouble);
            String exchangetResult ;
            Logger.d("当前是否为现汇按钮="+v.isXianhui);
            // Example from 人民币: 1000 with a sell rate of 650 gives 100 * 1000 / 650 =
            // 153.84615384615384.
            if ("人民币".equals(exArr.getText().toString()))
            {
                if (v.isXianhui)
                    exchangetResult = String.valueOf(100 * fisDouble / xhmcDouble);
                else
                    exchangetResult = String.valueOf(100 * fisDouble / xcmcDouble);
            }
            else
            {
                // Example to 人民币: 100 with a buy rate of 640 gives 100 * 640 / 100 = 640.0.
                if (v.isXianhui)
                    exchangetResult = String.valueOf(fisDouble * Double.valueOf(xhmrDouble) / 100);
                else
                    exchangetResult = String.valueOf(fisDouble * Double.valueOf(xcmrDouble) / 100);
            }

            // 结果过长时保留两位小数
            BigDecimal bd1 = new BigDecimal(exchangetResult);
            // Strings longer than 8 characters are rounded up to 2 decimals, so
            // "153.84615384615384" becomes 153.85 while "640.0" is kept. This also turns exponent
            // forms such as "1.23456789E7" into "12345678.90".
            if (exchangetResult.length() > 8)
                exchangetResult = String.valueOf(bd1.setScale(2, BigDecimal.ROUND_CEILING));

            Logger.d("兑换结果为="+exchangetResult);
            if (flagAprilNumber)//没有小数位的单位
            {
                String exchangeFis;
                // Only the integer part is formatted, and everything from the first '.' of the
                // formatted text onward is dropped. For example, 153.85 is shown as the formatted
                // 153.
                if(exchangetResult.contains("."))
                    exchangeFis = BocCommonMethod.updateBlanceData(exchangetResult.substring(0, exchangetResult.indexOf(".")));
                else
                    exchangeFis = BocCommonMethod.updateBlanceData(exchangetResult);

                ftc.setText(exchangeFis.substring(0, exchangeFis.indexOf(".")));
            }
            else
            {
                String exchangeFis;
                // Double's string form always contains '.', and so does the two-decimal BigDecimal
                // form, so this branch is the one taken for finite results.
                if(exchangetResult.contains(".")){
                    String er = exchangetResult.substring(0, exchangetResult.indexOf("."));
                    er = BocCommonMethod.updateBlanceData(er);
                    er = er.substring(0, er.indexOf("."));
                    exchangeFis = er + exchangetResult.substring(exchangetResult.indexOf(".") + 1);
                }
                else
                {
                    String er = "";
                    exchangeFis = er.substring(0, er.indexOf("."));
                }

                // The displayed value is the whole result passed through updateBlanceData,
                // decimals included.
                ftc.setText(BocCommonMethod.updateBlanceData(exchangetResult));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 清空持有金额和兑换结果
     * **/
    final void clearData(BillScrollView v)
    {
        EditText fis = (EditText) v.findViewById(R.id.et_cyje);
        TextView ftc = (TextView) v.findViewById(R.id.et_dhje);
        fis.setText("");
        ftc.setText("");
    }

    final void showGuideView()
    {

        // guideView stays hidden while the tap-to-dismiss overlay raly_guide is shown. The scroll
        // runnable is queued on hs_bill.
        guideView.setVisibility(View.INVISIBLE);
        raly_guide.setVisibility(View.VISIBLE);
        hs_bill.post(new GuideScrollRunnable(this));
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // The alert icon's animation is set again each time the activity comes to the foreground.
        BocCommonMethod.setAlertButtonAnimation(imageView_friendly_alert);
    }

    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Back with no repeat first closes a visible guideView and otherwise finishes. false is
        // returned for every key, so no key is reported as handled.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0)
            if(guideView.isShown())
                guideView.setVisibility(View.INVISIBLE);
            else
                finish();
        return false;
    }
}
