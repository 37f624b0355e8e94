/*
 * Converts an amount between local money and one chosen foreign currency, using either cash
 * (xianchao) or remittance (xianhui) rates from a rate list. The list arrives either from
 * RateQueryTask, which setData starts when none is held, or through onActivityResult. initBillData
 * turns the list into the data map and picks the bean for currBill. Touching one of the two amount
 * fields sets isBuy, which decides which field exchange() reads and which one it overwrites.
 * Choosing another currency or rate type clears both fields, and a first-visit guide overlay is
 * shown once, as recorded in stored preferences.
 */
package com.welmenix.bocaf.source.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.app.BaseActivity;
import com.welmenix.bocaf.source.bean.RateCurrencyItemBean;
import com.welmenix.bocaf.source.bean.RateCurrencyResultBean;
import com.welmenix.bocaf.source.net.BOCAsyncTask;
import com.welmenix.bocaf.source.utils.BocCommonMethod;
import com.welmenix.bocaf.source.utils.FormationOrgProductData;
import com.welmenix.bocaf.source.utils.Logger;
import com.welmenix.bocaf.source.utils.MoneyKindTextWatcher;
import com.welmenix.bocaf.source.utils.StringUtil;
import com.welmenix.bocaf.source.view.GuidePageView;
import com.welmenix.bocaf.source.view.LoadingDialog;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;

public class ForeignExchangeCaculateActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Currency code being converted, defaulting to USD when none is passed in; it is the key
     * looked up in data.
     */
    private String currBill;
    private String currBillName;
    private ImageView target_flag;
    private TextView target_bill;
    /**
     * Rate rows as received; null until a query succeeds or a result Intent supplies one, so
     * several click paths check for null before using it.
     */
    private ArrayList<RateCurrencyItemBean> list;
    /**
     * Maps each row's crrncy to its row and is rebuilt by initBillData; when a code repeats, the
     * later row wins.
     */
    private HashMap<String, RateCurrencyItemBean> data;
    /**
     * Row for currBill, or null when the code is not in the map, which makes exchange() show a
     * message and stop.
     */
    private RateCurrencyItemBean bean;
    EditText et_dhje;
    EditText et_cyje;
    /**
     * Index in list of the row whose code is USD, sent to the currency picker as POS; it stays 0
     * if there is no such row, and a picker result overwrites it.
     */
    private int pos;
    private ImageView imageView_gotoList;
    private  RelativeLayout  raly_guide;
    private  ImageView imageView_friendly_alert;
    private View  view;


    @Override
    public void loadXml() {
        // The root view is kept so that init can attach a global layout listener to it.
        view = View.inflate(mActivity,R.layout.activity_foreign_caculate,null);
        setContentView(view);
    }

    @Override
    public void getIntentData(Bundle data) {
        // Extras take precedence; missing ones fall back to the USD pair, so the header and flag
        // always have values.
        currBill = getIntent().getStringExtra("selectBill");
        currBillName = getIntent().getStringExtra("selectBillName");
        if (currBill == null) {
            currBill = "USD";
        }
        if (currBillName == null) {
            currBillName = "美元";
        }
        // The flag resource is resolved here but only applied to target_flag in setData, after the
        // views exist.
        drawable = FormationOrgProductData.getFlagDrawable(currBill);
    }

    private int drawable;

    private LinearLayout ll_et_parent;

    private void initBillData() {
        // With a null list nothing changes, so data keeps its previous value, which may be null.
        if (list != null) {
            data = new HashMap<String, RateCurrencyItemBean>();
            int size = list.size();
            for (int i = 0; i < size; i++) {
                RateCurrencyItemBean item = null;
                item = list.get(i);
                // If USD appears more than once, pos ends at its last index.
                if ("USD".equals(item.getCrrncy())) {
                    pos = i;
                }
                data.put(item.crrncy, item);
            }
            // The lookup runs only after the whole list is mapped, so the row for currBill is
            // found wherever it sits in the list.
            bean = data.get(currBill);
        }
    }

    GuidePageView guideView;
    @Override
    public void init() {
        ll_et_parent = (LinearLayout) findViewById(R.id.ll_et_parent);
        target_flag = (ImageView) findViewById(R.id.target_flag);
        target_bill = (TextView) findViewById(R.id.target_bill);
        tv_xianhui = (TextView) findViewById(R.id.tv_xianhui);
        imageView_gotoList = (ImageView) findViewById(R.id.imageView_gotoList);
        imageView_friendly_alert =(ImageView) findViewById(R.id.imageView_friendly_alert);
        tv_xianchao = (TextView) findViewById(R.id.tv_xianchao);
        et_dhje = (EditText) findViewById(R.id.et_dhje);
        et_cyje = (EditText) findViewById(R.id.et_cyje);
        raly_guide =(RelativeLayout)findViewById(R.id.raly_guide);
        guideView = (GuidePageView)findViewById(R.id.guidepage_view);
        //监听
        final InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Registers a layout listener on the root view and hands it this activity.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ExchangeCalculateLayoutListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        BocCommonMethod.setAlertButtonAnimation(imageView_friendly_alert);
    }
    @Override
    public void setListener() {
        ll_et_parent.setOnClickListener(this);
        tv_xianhui.setOnClickListener(this);
        tv_xianchao.setOnClickListener(this);
        imageView_gotoList.setOnClickListener(this);
        raly_guide.setOnClickListener(this);
        imageView_friendly_alert.setOnClickListener(this);
        //对钞汇币种的钞汇限定
        MoneyKindTextWatcher watcher = new MoneyKindTextWatcher(mActivity, 17, et_cyje);
        et_cyje.addTextChangedListener(watcher);
        et_cyje.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                isBuy = true;
                // Returning false lets the touch reach the EditText, so focus and the keyboard
                // still work; the listener only records which field the user is typing in.
                return false;
            }
        });
        MoneyKindTextWatcher watcher1 = new MoneyKindTextWatcher(mActivity, 17, et_dhje);
        et_dhje.addTextChangedListener(watcher1);
        et_dhje.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                isBuy = false;
                return false;
            }
        });

        //指导页点击监听
        guideView.setItemSelectedListener(new ExchangeCalculateGuideListener(this));
    }

    /**
     * 显示外汇兑换首次指导页面
     */
    final void showGuideView() {
        // Hides the inner guide page and shows the overlay container.
        guideView.setVisibility(View.INVISIBLE);
        raly_guide.setVisibility(View.VISIBLE);
    }


    boolean isFirst = true;
    @Override
    public void setData() {
        target_flag.setImageResource(drawable);
        target_bill.setText(currBillName + "\n" + currBill);
        // The network is queried only when no list has arrived yet; otherwise the map is rebuilt
        // from the list already held.
        if(list==null){
            new RateQueryTask(mActivity, false, true).execute(new String[0]);
        }else{
            initBillData();
        }

        //如果没有第一次进入此页面的状态则显示首次进入指导页面
        if (!spUtile.isWHPJCXFirstGuidePage()) {
            raly_guide.setVisibility(View.VISIBLE);
            spUtile.setWHPJCXFirstGuidePage(true);
        } else {
            raly_guide.setVisibility(View.GONE);
        }
    }

    /**
     * true selects the cash rates (bsalrt/bbuyrt) in exchange(), false the remittance rates
     * (hsalrt/hbuyrt).
     */
    private boolean isXianChao = true;// 是现钞还是现汇
    private TextView tv_xianchao;
    private TextView tv_xianhui;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imageView_friendly_alert:
                //alert点击事件，接收到后切换显示指导页面
                if (guideView.getVisibility() != View.VISIBLE) {
                    guideView.setVisibility(View.VISIBLE);
                }else{
                    guideView.setVisibility(View.INVISIBLE);
                }
                break;
            case R.id.raly_guide:
                raly_guide.setVisibility(View.GONE);
                break;
            case R.id.imageView_gotoList:
                gotoList();
                break;
            case R.id.tv_xianchao:
                isXianChao = true;
                tv_xianchao.setBackgroundResource(R.drawable.exchange_left_select);
                tv_xianhui.setBackgroundResource(R.drawable.exchange_right_unselect);
                // Both fields are cleared because any result shown was computed with the other
                // rate type.
                et_cyje.setText("");
                et_dhje.setText("");
                break;
            case R.id.tv_xianhui:
                isXianChao = false;
                tv_xianhui.setBackgroundResource(R.drawable.exchange_right_select);
                tv_xianchao.setBackgroundResource(R.drawable.exchange_left_unselect);
                et_cyje.setText("");
                et_dhje.setText("");
                break;
            case R.id.ll_et_parent:
                // Without a list the picker would have nothing to show, so the user is told and
                // nothing starts.
                if(list==null){
                    Toast.makeText(mActivity,"当前没有币种",Toast.LENGTH_LONG).show();
                    return;
                }
                Intent intent = new Intent(this, BillExchangeActivity.class);
                intent.putExtra("data", list);
                intent.putExtra("POS", pos);
                // Request code 0 is shared with gotoList, so onActivityResult handles results from
                // both screens the same way.
                startActivityForResult(intent, 0);
                break;
        }
    }

    private void gotoList() {
        Intent intent = new Intent(this, ForeignExchangeQueryNewsActivity.class);
        intent.putExtra("data", list);
        startActivityForResult(intent, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0) {
            if (data != null) {
                // Missing extras fall back to USD here too, and POS falls back to 0.
                currBill = data.getStringExtra("selectBill");
                currBillName = data.getStringExtra("selectBillName");
                pos = data.getIntExtra("POS",0);
                if (currBill == null) {
                    currBill = "USD";
                }
                if (currBillName == null) {
                    currBillName = "美元";
                }
                 // A list returned under "list" is adopted only when none is held yet, and the map
                 // is built from it before the lookup below.
                 if(list==null){
                     list = (ArrayList<RateCurrencyItemBean>)data.getSerializableExtra("list");
                     initBillData();
                 }
                // bean becomes null if the chosen code is not in the map.
                bean = this.data.get(currBill);
                et_cyje.setText("");
                et_dhje.setText("");
                drawable = FormationOrgProductData.getFlagDrawable(currBill);
                target_flag.setImageResource(drawable);
                // Names longer than five characters go on one line with the code in parentheses;
                // shorter ones are split over two lines.
                if (currBillName.length() > 5) {
                    target_bill.setText(currBillName + "(" + currBill + ")");
                } else {
                    target_bill.setText(currBillName + "\n" + currBill);
                }
            }
        }
    }

    /**
     * Set by the touch listeners: true reads et_cyje and writes et_dhje, false works the other way
     * round.
     */
    boolean isBuy = true;// 是否为兑换改变的，是买入，否则为卖出

    final void exchange() {
        // Without a rate row for the current code, nothing is calculated.
        if (bean == null) {
            showLongText("当前币种汇率不存在");
            return;
        }
        String ye = "";
        if (isBuy) {
            ye = et_cyje.getText().toString().trim().replaceAll(",", "");
        } else {
            ye = et_dhje.getText().toString().trim().replaceAll(",", "");
        }
        // The target field is cleared before any check, so even input that fails validation leaves
        // it empty.
        if (isBuy) {
            et_dhje.setText("");
        } else {
            et_cyje.setText("");
        }
        double xianchaoSale;
        double xianchaoBuy;
        double xianhuiSale;
        double xianhuiBuy;

        // 获取汇率表中的数据并且判断是否为空,为空则不计算
        if (TextUtils.isEmpty(bean.getBbuyrt()) || TextUtils.isEmpty(bean.getBsalrt()) || TextUtils.isEmpty(bean.getHbuyrt()) || TextUtils.isEmpty(bean.getHsalrt())) {
            return;
        }
        // 两种一起判断，避免重复判断
        if (TextUtils.isEmpty(et_cyje.getText()) && TextUtils.isEmpty(et_dhje.getText())) {
            return;
        }
        // Only the exact text "0" is caught here; other forms of zero go on to the format check
        // below.
        if ("0".equals(ye)) {
            showShortText("输入金额不可以为0");
            return;
        }
        if (!BocCommonMethod.getMoneyVerifyResult(ye)) {
            showShortText("持有金额格式不正确");
            return;
        }
        // Whole-number input is required for the two currency names checked here, in both
        // directions.
        if ("日元".equals(currBillName) || "韩元".equals(currBillName)) {
            if (ye.contains(".")) {
                showShortText("持有金额只能为整数");
                return;
            }
        }
        // ishz is 1 only for those two currencies when converting from et_cyje, so only that
        // result is cut to a whole number.
        int ishz = 0;
        //决定是否取整
        if ("日元".equals(currBillName) || "韩元".equals(currBillName)) {
            if (isBuy) {
                ishz = 1;
            }
        }
        Logger.d("汇率查询返回的结果为=" + bean.bsalrt + "=xhmc=" + bean.hsalrt + "=xcmr=" + bean.bbuyrt + "=xhmr=" + bean.hbuyrt);

        try {
            // If any rate fails to parse, the calculation stops with the no-trading message.
            xianchaoSale = Double.valueOf(bean.bsalrt);
            xianhuiSale = Double.valueOf(bean.hsalrt);
            xianchaoBuy = Double.valueOf(bean.bbuyrt);
            xianhuiBuy = Double.valueOf(bean.hbuyrt);
        } catch (Exception e) {
            e.printStackTrace();
            showLongText("当前汇率不可进行交易");
            return;
        }

        Logger.d("汇率查询返回的结果转为Double类型结果为=" + xianchaoSale + "=xhmc=" + xianhuiSale + "=xcmr=" + xianchaoBuy + "=xhmr=" + xianhuiBuy);
        Double result = 0.0;

        try {
            Double dye = Double.valueOf(ye);
            Logger.d("持有金额Double类型结果为=" + dye);
            Logger.d("当前是否为现汇按钮=" + isXianChao);
            //现钞卖或者现汇卖
            if (isBuy) {
                if (isXianChao) {
                    if (Double.valueOf(xianchaoSale) > 0) {
                        result = (dye * 100) / Double.valueOf(xianchaoSale);
                    } else {
                        showLongText("当前汇率不可进行交易");
                        return;
                    }
                } else {
                    if (Double.valueOf(xianhuiSale) > 0) {
                        result = (dye * 100) / Double.valueOf(xianhuiSale);
                    } else {
                        showLongText("当前汇率不可进行交易");
                        return;
                    }
                }
            } else {
                //现钞买或者现汇买
                if (isXianChao) {
                    // The source amount is multiplied by the buy rate per 100; for example, 100
                    // with a buy rate of 640 gives 640 * 100 / 100 = 640.0.
                    if (Double.valueOf(xianchaoBuy) > 0) {
                        result = Double.valueOf(xianchaoBuy) * dye / 100;
                    } else {
                        showLongText("当前汇率不可进行交易");
                        return;
                    }
                } else {
                    if (Double.valueOf(xianhuiBuy) > 0) {
                        result = Double.valueOf(xianhuiBuy) * dye / 100;
                    } else {
                        showLongText("当前汇率不可进行交易");
                        return;
                    }
                }
            }
            //如果化成Double类型超出8位数字长度，则需将数据保留两位后转为字符串
            String resultStr = String.valueOf(result);
            BigDecimal bd = new BigDecimal(resultStr);
            if(resultStr.length()>8){
                bd = bd.setScale(2, BigDecimal.ROUND_CEILING);
                resultStr = String.valueOf(bd);
            }

            Logger.d("兑换结果为="+resultStr);


            // The fraction is dropped before formatting; for example, "15384.62" becomes "15384".
            if (ishz == 1) {
                //日元和韩元的结果只取整数部分
                if(resultStr.contains(".")){
                    resultStr = resultStr.substring(0, resultStr.indexOf("."));
                }
                // Only the part of the formatted string before its first dot is written into the
                // target field.
                resultStr = BocCommonMethod.updateBlanceData(resultStr);
                if (isBuy) {
                    et_dhje.setText(resultStr.substring(0, resultStr.indexOf(".")));
                }else{
                    et_cyje.setText(resultStr.substring(0, resultStr.indexOf(".")));
                }
            } else {
                String res;
                if(resultStr.contains(".")){
                    String zhengshu = resultStr.substring(0, resultStr.indexOf("."));
                    zhengshu = BocCommonMethod.updateBlanceData(zhengshu);
                    res = zhengshu.substring(0, zhengshu.indexOf("."));
                    res = res + resultStr.substring(resultStr.indexOf(".")+1);
                }else{
                    String zhengshu = "";
                    res = zhengshu.substring(0, zhengshu.indexOf("."));
                }

                // The whole result string is formatted by updateBlanceData before it is written
                // into the target field.
                if (isBuy) {
                    et_dhje.setText(BocCommonMethod.updateBlanceData(resultStr));
                }else{
                    et_cyje.setText(BocCommonMethod.updateBlanceData(resultStr));
                }
            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Loads the rate list off the UI thread, then either shows an error text or stores the list
     * and rebuilds the map.
     */
    class RateQueryTask extends BOCAsyncTask {

        public RateQueryTask(Activity activity, boolean isProgrssDialog, boolean isCancelable) {
            super(activity, isProgrssDialog, isCancelable);
        }

        protected RateCurrencyResultBean searchRate(String... params) {

            RateCurrencyResultBean entity = null;

            try {
                // A null entity and any thrown exception both produce the net_exception string,
                // and a non-empty rtnmsg on a returned entity is treated as an error too.
                entity = netLib.searchRete("000");

                if (entity == null) {
                    exception = getResources().getString(
                            R.string.net_exception);
                } else {
                    if (!TextUtils.isEmpty(entity.getRtnmsg())) {
                        exception = entity.getRtnmsg();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                exception = getResources().getString(R.string.net_exception);

            }

            return entity;
        }

        @Override
        protected Object doInBackground(Object[] params) {
            // The varargs are cast to String[]; setData passes an empty String array.
            return searchRate((String[]) params);
        }

        @Override
        protected void onPostExecute(Object o) {
            handleResult((RateCurrencyResultBean) o);
        }

        protected void handleResult(RateCurrencyResultBean result) {
            // The base onPostExecute runs first, then the loading dialog is dismissed whatever the
            // outcome.
            super.onPostExecute(result);
            LoadingDialog.progressDismiss();

            // An error message takes priority over a result, so an entity that carries rtnmsg
            // never replaces list.
            if (!StringUtil.isNullOrEmpty(exception)) {
                showLongText(exception);
            } else if (result != null) {

                // saplist becomes the new list, and initBillData then refreshes data, pos and
                // bean.
                list = result.saplist;

                initBillData();
            }
        }
    }
}
