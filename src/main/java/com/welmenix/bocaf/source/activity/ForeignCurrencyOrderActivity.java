/*
 * Runs the foreign-currency exchange booking form: the user picks a currency, a branch, a date and
 * a time, enters the amount, name and phone, and submits the order. setData fills a gallery from
 * the static currency arrays, preselecting index 2, and starts UserInfoTask for logged-in users to
 * prefill the name and phone. Picker screens return through onActivityResult, which tells them
 * apart mostly by result code. The Next button validates the form and opens the confirm screen.
 * When that screen returns 10011, BillOrderTask submits the order; on success RateQueryTask
 * fetches the rate, adds the converted amount to confirmBean and opens the success screen.
 */
package com.welmenix.bocaf.source.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.adapter.CurrencyAdapter;
import com.welmenix.bocaf.source.app.BaseActivity;
import com.welmenix.bocaf.source.app.IApplication;
import com.welmenix.bocaf.source.bean.BillResultBean;
import com.welmenix.bocaf.source.bean.CurrencyBean;
import com.welmenix.bocaf.source.bean.ForeignCurrencyConfirmBean;
import com.welmenix.bocaf.source.bean.QueryGeoInfoItemResultBean;
import com.welmenix.bocaf.source.bean.QueryOrgInfoBean;
import com.welmenix.bocaf.source.bean.RateCurrencyItemBean;
import com.welmenix.bocaf.source.bean.RateCurrencyResultBean;
import com.welmenix.bocaf.source.bean.UserAdditionalInfoBean;
import com.welmenix.bocaf.source.bean.req.BillOrderNewBean;
import com.welmenix.bocaf.source.bean.req.BillOrderReqItemBean;
import com.welmenix.bocaf.source.net.BOCAsyncTask;
import com.welmenix.bocaf.source.utils.ActivityUtils;
import com.welmenix.bocaf.source.utils.BocCommonMethod;
import com.welmenix.bocaf.source.utils.MoneyKindTextWatcher;
import com.welmenix.bocaf.source.utils.StringUtil;
import com.welmenix.bocaf.source.view.GuidePageView;
import com.welmenix.bocaf.source.view.ToastAlone;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 外币兑换——预约网点页面
 */
@SuppressLint("SimpleDateFormat")
public class ForeignCurrencyOrderActivity extends BaseActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener {

    /**
     * Created in setData and refreshed with notifyDataSetChanged whenever the highlighted currency
     * changes.
     */
    public static CurrencyAdapter adapter;
    private Gallery gallery;
    /**
     * Rebuilt from scratch by each setCurrencyData call, with one bean per index of the three
     * parallel arrays below.
     */
    public static List<CurrencyBean> currencyList;
    private EditText et_money;
    /**
     * Current currency. setCurrencyData sets it to the index-2 bean and onItemClick replaces it.
     * validate, the Next button, the branch picker and both network tasks read it, so it must be
     * non-null before any of them runs.
     */
    public static CurrencyBean preBean;
    /**
     * The branch returned with result 10012. BillOrderTask reads its fields, so an order can only
     * be built after a branch has been chosen.
     */
    public static QueryOrgInfoBean.QueryOrgInfoItemBean queryOrgInfoItemBean;
    /**
     * Static, so init clears it to keep a value from an earlier instance out of this one.
     */
    public static QueryGeoInfoItemResultBean gGeoInfoBean;
    private QueryGeoInfoItemResultBean queryGeoInfoItemBean;

    private TextView tv_wangdian_name, tv_wangdian_addr;
    private EditText et_yuyueren, et_yuyue_tel, et_note;
    private TextView tv_yy_date, tv_yy_time, tv_phone;
    /**
     * Attached to et_money in setListener.
     */
    private MoneyKindTextWatcher moneyKindTextWatcher;
    /**
     * Kept so that a repeated confirm result can cancel the earlier submission before a new one
     * starts.
     */
    private BillOrderTask billOrderAsyncTask;
    private String currencys;
    GuidePageView guidePageView;
    private ImageView iv_guide;
    LinearLayout ll_guide_page;
    ScrollView scrollView;
    private ForeignCurrencyConfirmBean confirmBean;

    /**
     * 网点营业结束时间及可预约天数
     */
    private String busttime;
    /**
     * Set to "32" or "31" when a branch is chosen and passed as the "size" extra to the date
     * picker. While empty, it blocks the date picker.
     */
    private String bookdays;

    /**
     * 预约单号
     */
    private String agreenum;

    /**
     * currencyCNames, currencyENames and currencyDrawables are parallel: the same index describes
     * the same currency in all three. setCurrencyData loops over currencyDrawables.length and
     * indexes the other two, so all three must stay the same length (20 each here).
     */
    public final static String[] currencyCNames = new String[]{"英镑", "港币", "美元", "瑞士法郎", "新加坡元", "瑞典克朗",
            "丹麦克朗", "挪威克朗", "日元", "加拿大元", "澳大利亚元", "欧元", "印尼卢比", "澳门元", "菲律宾比索", "泰国铢", "新西兰元", "韩元",
            "卢布", "新台币"};
    public final static String[] currencyENames = new String[]{"GBP", "HKD", "USD", "CHF", "SGD", "SEK", "DKK", "NOK",
            "JPY", "CAD", "AUD", "EUR", "IDR", "MOP", "PHP", "THB", "NZD", "KRW", "RUB", "TWD"};
    public final static int[] currencyDrawables = new int[]{R.drawable.yb, R.drawable.gb, R.drawable.my,
            R.drawable.rsfl, R.drawable.xjpy, R.drawable.rdkl, R.drawable.dmkl, R.drawable.nwkl, R.drawable.ry,
            R.drawable.jndy, R.drawable.adlyy, R.drawable.oy, R.drawable.ynlb, R.drawable.amy, R.drawable.flbs,
            R.drawable.tgz, R.drawable.xxly, R.drawable.hy, R.drawable.lb, R.drawable.chtw};
    /**
     * -1 means no gallery tap has been handled yet. setSelection(2) in setData does not change it,
     * so the first tap on any position, including 2, is processed.
     */
    private int prePos = -1;

    @Override
    public void loadXml() {
        setContentView(R.layout.activity_foreign_currency_order);
    }

    @Override
    public void getIntentData(Bundle extras) {

    }

    @Override
    public void init() {
        // Cleared on every init because the field is static and outlives activity instances.
        gGeoInfoBean = null;
        gallery = (Gallery) findViewById(R.id.gallery);
        et_money = (EditText) findViewById(R.id.et_money);
        tv_wangdian_name = (TextView) findViewById(R.id.tv_wangdian_name);
        tv_wangdian_addr = (TextView) findViewById(R.id.tv_wangdian_addr);
        tv_yy_date = (TextView) findViewById(R.id.tv_yy_date);
        tv_yy_time = (TextView) findViewById(R.id.tv_yy_time);
        et_yuyueren = (EditText) findViewById(R.id.et_yuyueren);
        et_yuyue_tel = (EditText) findViewById(R.id.et_yuyue_tel);
        iv_guide = (ImageView) findViewById(R.id.imageView_guide);
        ll_guide_page = (LinearLayout) findViewById(R.id.ll_guide_page);
        scrollView = (ScrollView) findViewById(R.id.scrollView);
        tv_phone = (TextView) findViewById(R.id.tv_phone);
        et_note = (EditText) findViewById(R.id.et_note);
        // 指南 登录后首次显示
        if (!TextUtils.isEmpty(IApplication.userid) && !spUtile.isYYWBFirstGuidePage()) {
            ll_guide_page.setVisibility(View.VISIBLE);
            spUtile.setYYWBFirstGuidePage(true);
        } else {
            ll_guide_page.setVisibility(View.GONE);
        }
    }

    @Override
    public void setListener() {
        findViewById(R.id.rl_item1).setOnClickListener(this);
        findViewById(R.id.ll_item2).setOnClickListener(this);
        findViewById(R.id.ll_item3).setOnClickListener(this);
        findViewById(R.id.iv_currency_right_arrow).setOnClickListener(this);
        gallery.setOnItemClickListener(this);
        // Created with et_money so the watcher can act on the amount field as the user types.
        moneyKindTextWatcher = new MoneyKindTextWatcher(mActivity, et_money);
        et_money.addTextChangedListener(moneyKindTextWatcher);
        findViewById(R.id.button_next).setOnClickListener(this);
        iv_guide.setOnClickListener(this);
        ll_guide_page.setOnClickListener(this);
        guidePageView = (GuidePageView) findViewById(R.id.guidepage_view);
        guidePageView.setItemSelectedListener(new ForeignCurrencyOrderItemSelectedListener(this));

    }

    @Override
    public void setData() {
        // Member details are fetched only when a user id exists; the result prefills the booker
        // name and phone.
        if (!TextUtils.isEmpty(IApplication.userid)) {
            // 调用接口获取会员信息
            UserInfoTask infoTask = new UserInfoTask(mActivity);
            infoTask.execute(new String[0]);
        }
        // The adapter must exist before setCurrencyData fills currencyList, because the list is
        // handed to the adapter right after.
        adapter = new CurrencyAdapter(mActivity, 1);
        gallery.setAdapter(adapter);
        setCurrencyData();
        adapter.setData(currencyList);
        // Index 2 matches the bean that setCurrencyData marks as selected, so the centred item and
        // preBean agree. The size check avoids selecting past the end of a short list.
        if (currencyList != null && currencyList.size() > 2) {
            gallery.setSelection(2);
        }
    }

    /**
     * Checks run in a fixed order; the first failure shows its message and returns false. Only the
     * exact text "0" trips the zero-amount check, so an input like "0.00" passes it. The time
     * check passes once a branch is chosen, because the branch result writes the end time into
     * tv_yy_time.
     */
    private boolean validate() {
        boolean flag = false;
        String money = et_money.getText().toString().trim();
        if (preBean == null) {
            ToastAlone.showToast(mActivity, "请选择预约币种", Toast.LENGTH_LONG);
        } else if (TextUtils.isEmpty(money)) {
            ToastAlone.showToast(mActivity, "请输入预约金额", Toast.LENGTH_LONG);
        } else if (TextUtils.isEmpty(tv_wangdian_name.getText().toString().trim())) {
            ToastAlone.showToast(mActivity, "请输入预约网点", Toast.LENGTH_LONG);
        } else if (TextUtils.isEmpty(tv_yy_date.getText().toString().trim())) {
            ToastAlone.showToast(mActivity, "请选择预约日期", Toast.LENGTH_LONG);
        } else if (TextUtils.isEmpty(tv_yy_time.getText().toString().trim())) {
            ToastAlone.showToast(mActivity, "请选择预约时间段", Toast.LENGTH_LONG);
        } else if (TextUtils.isEmpty(et_yuyueren.getText().toString().trim())) {
            ToastAlone.showToast(mActivity, "请输入预约人", Toast.LENGTH_LONG);
        } else if (TextUtils.isEmpty(et_yuyue_tel.getText().toString().trim())) {
            ToastAlone.showToast(mActivity, "请输入预约电话", Toast.LENGTH_LONG);
        } else if (money.length() == 1 && "0".equals(money)) {
            ToastAlone.showToast(mActivity, "预约金额不能为0", Toast.LENGTH_LONG);
        } else if (!BocCommonMethod.validateTelNum(et_yuyue_tel.getText().toString().trim())) {
            showShortText("请输入正确的预约电话");
        } else if (preBean != null && !TextUtils.isEmpty(currencys) && !currencys.contains(preBean.currencyCName)) {
            ToastAlone.showToast(mActivity, "该网点不支持该币种预约，仅支持"
                    + currencys.substring(7, currencys.length()) + "币种预约", Toast.LENGTH_LONG);
        } else {
            flag = true;
        }

        return flag;
    }

    @Override
    public void onClick(View v) {
        Bundle bundle;
        switch (v.getId()) {
            case R.id.iv_currency_right_arrow:
                // The currency picker and the branch picker both use request code 101;
                // onActivityResult separates them by their result codes, 10009 and 10012.
                Intent intent = new Intent(mActivity, ForeignCurrencySelectActivity.class);
                intent.putExtra("preBean", preBean);
                startActivityForResult(intent, 101);
                break;
            case R.id.rl_item1:
                intent = new Intent(mActivity, BocNetStationNewActivity.class);
                // Sends the selected currency code, so this relies on preBean already being set by
                // setCurrencyData.
                intent.putExtra("currencyEName", preBean.currencyEName);
                intent.putExtra("queryGeoInfoItemBean", queryGeoInfoItemBean);
                startActivityForResult(intent, 101);
                break;
            case R.id.ll_item2:
                // bookdays is filled only by a branch result, so an empty value means no branch
                // has been chosen yet.
                if (TextUtils.isEmpty(bookdays)) {
                    ToastAlone.showToast(mActivity, "请先选择预约网点", Toast.LENGTH_LONG);
                    return;
                }
                bundle = new Bundle();
                bundle.putInt("tag", TypeSelectActivity.DATES_TAG);
                try {
                    // If bookdays is not an integer, the exception is printed and "size" is simply
                    // left out of the bundle.
                    bundle.putInt("size", Integer.valueOf(bookdays));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                ActivityUtils.startNextActivity(mActivity, TypeSelectActivity.class, bundle, false,
                        ActivityUtils.MODE_FOR_RESULT, 10016);
                break;
            case R.id.ll_item3:
                if (TextUtils.isEmpty(busttime)) {
                    ToastAlone.showToast(mActivity, "请先选择预约网点", Toast.LENGTH_LONG);
                    return;
                }
                bundle = new Bundle();
                bundle.putInt("tag", TypeSelectActivity.TIMES_TAG);
                // The branch end time is reformatted before being sent. For example, "9:00-15:00"
                // becomes "09001500", while "无" becomes "" because getFormatTime fails on the
                // missing "-" part.
                bundle.putString("time", getFormatTime(busttime));
                ActivityUtils.startNextActivity(mActivity, TypeSelectActivity.class, bundle, false,
                        ActivityUtils.MODE_FOR_RESULT, 10015);
                break;
            case R.id.button_next:
                // confirmBean is kept in a field, not a local variable, because RateQueryTask
                // later adds yrmbMoney to the same object and forwards it to the success screen.
                if (validate()) {
                    bundle = new Bundle();
                    confirmBean = new ForeignCurrencyConfirmBean();
                    confirmBean.money = et_money.getText().toString().trim();
                    confirmBean.moneykind = preBean.currencyCName;
                    confirmBean.date = tv_yy_date.getText().toString().trim();
                    confirmBean.time = tv_yy_time.getText().toString().trim();
                    confirmBean.name = et_yuyueren.getText().toString().trim();
                    confirmBean.phoneNum = et_yuyue_tel.getText().toString().trim();
                    confirmBean.netStation = tv_wangdian_name.getText().toString().trim();
                    confirmBean.netPhone = tv_phone.getText().toString();
                    confirmBean.netAddr = tv_wangdian_addr.getText().toString().trim();
                    confirmBean.remark = et_note.getText().toString();
                    bundle.putSerializable("confirmBean", confirmBean);
                    // The confirm screen is expected to reply with result code 10011, which
                    // triggers the real submission in onActivityResult.
                    ActivityUtils.startNextActivity(mActivity, ForeignCurrencyConfirmActivity.class, bundle, false,
                            ActivityUtils.MODE_FOR_RESULT, 10010);
                }
                break;
            case R.id.imageView_guide:
                // Toggles between INVISIBLE and VISIBLE; any state other than INVISIBLE, GONE
                // included, becomes INVISIBLE.
                if (guidePageView.getVisibility() == View.INVISIBLE) {
                    guidePageView.setVisibility(View.VISIBLE);
                } else {
                    guidePageView.setVisibility(View.INVISIBLE);
                }
                break;
            case R.id.ll_guide_page:
                ll_guide_page.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 10011, 10009 and 10012 are matched on resultCode alone and checked first. The date and
        // time pickers share TypeSelectActivity.RESULT_CODE, so requestCode 10016 or 10015 tells
        // which one replied.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 10011) {
            if (billOrderAsyncTask != null) {
                // Cancels any previous submission so only one BillOrderTask is active per confirm
                // result.
                billOrderAsyncTask.cancel(true);
            }
            billOrderAsyncTask = new BillOrderTask(mActivity);
            billOrderAsyncTask.execute(new String[0]);
        } else if (resultCode == 10009) {
            // A missing "pos" extra defaults to 0, the first currency. The form is then cleared
            // because branch, date and time were picked for the earlier currency.
            prePos = data.getIntExtra("pos", 0);
            gallery.setSelection(prePos);
            adapter.notifyDataSetChanged();
            resetMoneyEditText();
        } else if (requestCode == 10016 && resultCode == TypeSelectActivity.RESULT_CODE) {
            String bookday = data.getStringExtra("name");
            tv_yy_date.setText(bookday);
        } else if (resultCode == 10012) {
            // A null bean leaves every branch-related field unchanged.
            queryOrgInfoItemBean = (QueryOrgInfoBean.QueryOrgInfoItemBean) data.getSerializableExtra("QueryOrgInfoItemBean");
            if (queryOrgInfoItemBean != null) {
                tv_wangdian_name.setText(queryOrgInfoItemBean.brName);
                tv_wangdian_addr.setVisibility(View.VISIBLE);
                tv_wangdian_addr.setText(queryOrgInfoItemBean.address1);
                // An empty branch phone is shown as "无" rather than left blank.
                tv_phone.setText(!TextUtils.isEmpty(queryOrgInfoItemBean.tel) ? queryOrgInfoItemBean.tel : "无");
                busttime = queryOrgInfoItemBean.endTime;
                if (TextUtils.isEmpty(busttime)) {
                    // "无" marks a missing end time; isEnd treats it as "15:00" and getFormatTime
                    // turns it into "".
                    busttime = "无";
                }
                // If the current time is already past the branch end time, bookdays becomes "32";
                // otherwise it is "31". For an end time of 15:00, that gives 32 at 15:01 and 31 at
                // 15:00.
                if (isEnd(busttime)) {
                    bookdays = "32";
                } else {
                    bookdays = "31";
                }
                // Shows the raw end time until the user picks a time slot, which also makes
                // validate's time check pass.
                tv_yy_time.setText(busttime);
            }
        } else if (requestCode == 10015 && resultCode == TypeSelectActivity.RESULT_CODE) {
            String time = data.getStringExtra("name");
            tv_yy_time.setText(time);
        }
    }

    /**
     * 当前时间是否大于预定时间结束点
     *
     * @return
     */
    private boolean isEnd(String busttime) {
        // 无时间轴默认为3点
        if ("无".equals(busttime)) {
            // busttime must be in "H:mm" or "HH:mm" form; any other text makes Integer.parseInt
            // throw.
            busttime = "15:00";
        }
        // 当前时间
        String tempTime = "HH:mm";
        // Reads the device's current clock time, using the default time zone, as 24-hour "HH:mm".
        SimpleDateFormat time = new SimpleDateFormat(tempTime);
        String currentTime = time.format(new Date());
        String[] str = busttime.split(":");
        String[] str2 = currentTime.split(":");
        int shour = Integer.parseInt(str[0]);
        int smin = Integer.parseInt(str[1]);
        int cshour = Integer.parseInt(str2[0]);
        int csmin = Integer.parseInt(str2[1]);
        // The comparison is hour first, then minute, and equality counts as not ended. Against
        // "15:00": 16:05 gives true, 15:01 gives true, 15:00 gives false and 14:59 gives false.
        if (cshour > shour) {
            return true;
        } else if (cshour == shour) {
            if (csmin > smin) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
        // Tapping the currency that is already at prePos does nothing, so a second tap does not
        // wipe the form.
        if (prePos != position) {
            CurrencyBean bean = (CurrencyBean) arg0.getItemAtPosition(position);
            if (bean != null) {
                // Clears the previous bean's flag so that at most one bean is drawn as selected.
                if (preBean != null && preBean.isSelected) {
                    preBean.isSelected = false;
                }
                bean.isSelected = true;
                preBean = bean;
                adapter.notifyDataSetChanged();
                prePos = position;
                // Switching currency clears the amount and the branch, phone, date and time text.
                resetMoneyEditText();
            }
        }
    }

    private void resetMoneyEditText() {
        // busttime, bookdays and queryOrgInfoItemBean are not cleared here, so the date and time
        // pickers still open after a reset.
        et_money.setText("");
        tv_wangdian_name.setText("");
        tv_wangdian_addr.setText("");
        tv_phone.setText("");
        tv_yy_date.setText("");
        tv_yy_time.setText("");
    }

    /**
     * 设置币种维度信息
     */
    public static void setCurrencyData() {
        // Each call replaces the whole static list and also resets preBean to the new index-2
        // bean, dropping any earlier selection.
        currencyList = new ArrayList<CurrencyBean>();
        CurrencyBean bean;
        for (int i = 0; i < currencyDrawables.length; i++) {
            bean = new CurrencyBean();
            bean.currencyCName = currencyCNames[i];
            bean.currencyEName = currencyENames[i];
            bean.currencyDrawableIds = currencyDrawables[i];
            // Index 2 is "美元"/"USD", the default currency, which matches gallery.setSelection(2)
            // in setData.
            if (i == 2) {
                bean.isSelected = true;
                preBean = bean;
            }
            currencyList.add(bean);
        }
    }

    /**
     * Parses a date, a space and a weekday name in the device locale, then outputs eight digits as
     * year, month, day. Unparsable text returns "", and null or empty input is returned as is.
     */
    public static String getFormatDate(String date) {
        if (!TextUtils.isEmpty(date)) {
            try {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd EEE");
                Date parse = sdf.parse(date);
                sdf = new SimpleDateFormat("yyyyMMdd");
                return sdf.format(parse);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            return "";
        }
        return date;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starts the guide-icon animation again on every resume.
        BocCommonMethod.setAlertButtonAnimation(iv_guide);
    }

    /**
     * 设置会员信息到页面
     *
     * @param bean
     */
    private void setUserExtraInfos(UserAdditionalInfoBean bean) {
        // When the member has a name, it is filled in and the field is made non-focusable and
        // non-clickable so it cannot be edited. The phone is always filled from mobileno and stays
        // editable.
        if (!TextUtils.isEmpty(bean.cusname)) {
            et_yuyueren.setFocusable(false);
            et_yuyueren.setClickable(false);
            et_yuyueren.setText(bean.cusname);
        }
        et_yuyue_tel.setText(bean.mobileno);
    }

    /**
     * 处理时间格式
     *
     * @param time
     * @return
     */
    private static String getFormatTime(String time) {
        // Turns "start-end" into four digit pairs. For "9:00-15:00": the start hour "9" is padded
        // to "09", then "00", "15" and "00" are appended, giving "09001500". A start hour of three
        // or more characters is dropped. On any exception the text built so far is returned, which
        // is "" when the "-" part is missing.
        StringBuilder sb = new StringBuilder();
        try {
            // 09:00-15:00
            String[] s = time.split("-");
            // 09:00
            String[] ss = s[0].split(":");
            // 15:00
            String[] ss2 = s[1].split(":");
            // 09
            String str = ss[0];
            if (str.length() == 1) {
                sb.append("0").append(str);
            } else if (str.length() == 2) {
                sb.append(str);
            }
            sb.append(ss[1]).append(ss2[0]);
            sb.append(ss2[1]);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sb.toString();
    }

    /**
     * 用户信息查询 Task
     *
     */
    private class UserInfoTask extends BOCAsyncTask {

        public UserInfoTask(Activity mActivity) {
            super(mActivity);
        }

        @Override
        protected Object doInBackground(Object[] params) {
            // params is cast to String[], so execute must be called with a String array, as
            // setData does.
            return doUserInfo((String[]) params);
        }

        @Override
        protected void onPostExecute(Object result) {
            onPostUserInfo((UserAdditionalInfoBean) result);
        }

        /**
         * A non-empty return message becomes the error text. Any exception, including a null
         * result from useradditionalinfo reaching getRtnmsg, is replaced with the generic
         * network-error string.
         */
        protected UserAdditionalInfoBean doUserInfo(String... params) {
            UserAdditionalInfoBean bean = null;
            try {
                bean = netLib.useradditionalinfo();
                if (!TextUtils.isEmpty(bean.getRtnmsg())) {
                    exception = bean.getRtnmsg();
                }
            } catch (Exception e) {
                exception = getResources().getString(R.string.net_exception);
                e.printStackTrace();
            }
            return bean;
        }

        /**
         * An error message takes precedence over the result. Fields are prefilled only when the
         * returned bean carries a user id.
         */
        protected void onPostUserInfo(UserAdditionalInfoBean bean) {
            super.onPostExecute(bean);
            if (!StringUtil.isNullOrEmpty(exception)) {
                showLongText(exception);
            } else if (bean != null && !TextUtils.isEmpty(bean.userid)) {
                setUserExtraInfos(bean);
            }
        }
    }

    private class BillOrderTask extends BOCAsyncTask {

        public BillOrderTask(Activity mActivity) {
            super(mActivity, true, true);
        }

        @Override
        protected Object doInBackground(Object[] params) {
            // Like UserInfoTask, this expects a String[] argument, which onActivityResult
            // supplies.
            return doBillOrder((String[]) params);
        }

        @Override
        protected void onPostExecute(Object result) {
            onPostBillOrder((BillResultBean) result);
        }

        /**
         * Builds the order from the chosen branch bean and the current form. Commas are removed
         * from the amount, so "1,000.00" is sent as "1000.00". Only the date text before the first
         * space is sent. A null queryOrgInfoItemBean throws inside the try block and ends as the
         * network-error message.
         */
        protected BillResultBean doBillOrder(String... params) {
            BillResultBean bean = null;
            try {
                BillOrderReqItemBean reqItemBean = new BillOrderReqItemBean(queryOrgInfoItemBean.brNo,
                        queryOrgInfoItemBean.queue, queryOrgInfoItemBean.linkman, queryOrgInfoItemBean.phone,
                        queryOrgInfoItemBean.tel, queryOrgInfoItemBean.endTime);
                BillOrderNewBean billOrderBean = new BillOrderNewBean(IApplication.userid, et_yuyue_tel.getText()
                        .toString(), et_yuyueren.getText().toString().trim(), preBean.currencyEName,
                        et_money.getText().toString().replace(",", ""),
                        tv_yy_date.getText().toString().split(" ")[0], et_note.getText().toString(), "2",
                        reqItemBean);
                bean = netLib.billOrder(billOrderBean);
                if (!TextUtils.isEmpty(bean.getRtnmsg())) {
                    exception = bean.getRtnmsg();
                }
                // Any tranStatus other than "0000000" overwrites the return message. "9999999"
                // becomes 交易未明 with the code, "9510003" becomes 交易失败 with the code, and any other
                // value becomes 交易失败, with the code appended only when it is non-empty.
                if (bean != null && !"0000000".equals(bean.tranStatus)) {
                    if ("9999999".equals(bean.tranStatus)) {
                        exception = "交易未明 [ " + bean.tranStatus + " ]";
                    } else if ("9510003".equals(bean.tranStatus)) {
                        exception = "交易失败 [ " + bean.tranStatus + " ]";
                    } else {
                        exception = "交易失败" + (TextUtils.isEmpty(bean.tranStatus) ? "" : (" [ " + bean.tranStatus + " ]"));
                    }
                }
            } catch (Exception e) {
                exception = getResources().getString(R.string.net_exception);
                e.printStackTrace();
            }
            return bean;
        }

        /**
         * On error, the message is shown and the dialog is dismissed here. On success with an id,
         * the booking number is saved and the dialog is left for RateQueryTask's post step to
         * dismiss. A non-null bean without an id shows nothing.
         */
        protected void onPostBillOrder(BillResultBean bean) {
            if (!StringUtil.isNullOrEmpty(exception)) {
                showLongText(exception);
                dismissDialog();
            } else {
                if (bean != null && !TextUtils.isEmpty(bean.id)) {
                    agreenum = bean.id;
                    // The rate lookup runs only after a successful order, because the success
                    // screen needs both the booking number and the converted amount.
                    RateQueryTask rateQueryTask = new RateQueryTask(mActivity);
                    rateQueryTask.execute(new String[0]);
                    return;// 下单成功后获取线上系统汇率
                }
            }
        }
    }

    private class RateQueryTask extends BOCAsyncTask {

        public RateQueryTask(Activity mActivity) {
            super(mActivity, true, false);
        }

        @Override
        protected Object doInBackground(Object[] params) {
            return doRateQuery((String[]) params);
        }

        @Override
        protected void onPostExecute(Object result) {
            onPostRateQuery((RateCurrencyResultBean) result);
        }

        protected RateCurrencyResultBean doRateQuery(String... params) {
            RateCurrencyResultBean bean = null;
            try {
                // Queries the rate for the currency code of the current preBean.
                bean = netLib.searchRete(preBean.currencyEName);
                if (!TextUtils.isEmpty(bean.getRtnmsg())) {
                    exception = bean.getRtnmsg();
                }
            } catch (Exception e) {
                exception = getResources().getString(R.string.net_exception);
                e.printStackTrace();
            }
            return bean;
        }

        /**
         * The dialog is dismissed before any check. The success screen opens only if the first
         * saplist entry's currency code equals the selected one. yrmbMoney is hsalrt divided by
         * 100, times the amount from getCompareMoney, turned into a string. For example, with
         * hsalrt "650" and an amount value of 100, it is 6.5 × 100, giving "650.0". A non-numeric
         * hsalrt is caught, and the screen is not opened.
         */
        protected void onPostRateQuery(RateCurrencyResultBean bean) {
            super.onPostExecute(bean);
            dismissDialog();
            if (!StringUtil.isNullOrEmpty(exception)) {
                showLongText(exception);
            } else if (bean != null && preBean != null) {
                ArrayList<RateCurrencyItemBean> saplist = bean.saplist;
                if (saplist != null && saplist.size() > 0) {
                    RateCurrencyItemBean itemBean = saplist.get(0);
                    if (itemBean != null && itemBean.crrncy != null
                            && itemBean.crrncy.equals(preBean.currencyEName)) {
                        try {
                            Bundle bundle = new Bundle();
                            confirmBean.yrmbMoney = (Double.parseDouble(itemBean.hsalrt) / 100)
                                    * BocCommonMethod.getCompareMoney(et_money.getText().toString().trim(), 0) + "";
                            bundle.putSerializable("confirmBean", confirmBean);
                            bundle.putString("agreenum", agreenum);
                            ActivityUtils.startNextActivity(mActivity, ForeignCurrencySuccessActivity.class, bundle,
                                    true);
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }

                    }
                }
            }
        }
    }
}
