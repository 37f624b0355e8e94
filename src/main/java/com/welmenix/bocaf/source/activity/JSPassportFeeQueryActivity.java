/*
 * Lets a real-name-verified user enter a fee notice number and a transaction number, pick a bank
 * site, and look up the matching fee. setData builds a tappable hint line and, for verified users,
 * starts TradeTimeAsyncTask, which saves the trade window into bgtm/endtm and warns when the
 * current time falls outside it. The query button checks the inputs, fills the shared reqBean and
 * runs TradeMsgAsyncTask. A result with a positive amount is handed, with the inputs and trade
 * times, to JSPassportFeeCommitActivity. The chosen site comes back through onActivityResult.
 */
package com.welmenix.bocaf.source.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.app.BaseActivity;
import com.welmenix.bocaf.source.app.IApplication;
import com.welmenix.bocaf.source.bean.FindTradeTimeResultBean;
import com.welmenix.bocaf.source.bean.TradeMsgInfoResultBean;
import com.welmenix.bocaf.source.bean.req.TradeMsgReqBean;
import com.welmenix.bocaf.source.net.BOCAsyncTask;
import com.welmenix.bocaf.source.utils.BocCommonMethod;
import com.welmenix.bocaf.source.utils.DateConvertUtils;
import com.welmenix.bocaf.source.utils.LocusPassWordUtil;
import com.welmenix.bocaf.source.utils.StringUtil;
import com.welmenix.bocaf.source.view.ViewOnClickUtils;

public class JSPassportFeeQueryActivity extends BaseActivity implements View.OnClickListener {

    private Button btnQuery;
    private EditText etFeeNotiNo;
    private EditText etFeeTransNo;
    private RelativeLayout rlSelectSite;
    private TextView tvSelectSite;
    private ImageView iv_guide;

    private TradeMsgInfoResultBean msgResult; // 缴费信息结果返回bean
    /**
     * Created once in init and reused: checkInfo overwrites its three fields before each query,
     * and TradeMsgAsyncTask reads them on its background thread.
     */
    private TradeMsgReqBean reqBean;
    /**
     * Holds the latest query task so that queryTradeMsg can cancel it before starting another.
     */
    private TradeMsgAsyncTask tradeMsgTask;

    private FindTradeTimeResultBean findTradeTimeResultBean;
    private TradeTimeAsyncTask tradeTimeAsyncTask;
    private Context mContext;
    private TextView call_no_txt;

    // 温馨提示
    private View tipView;
    /**
     * Trade window start and end as returned by the server, expected as "HH:mm". They stay null
     * until the trade-time query succeeds and are forwarded to the guide and commit screens.
     */
    private String bgtm;
    private String endtm;

    @Override
    public void loadXml() {
        setContentView(R.layout.activity_jspassport_fee);
    }

    @Override
    public void getIntentData(Bundle bundle) {
    }

    @Override
    public void init() {
        mContext = this;
        etFeeNotiNo = (EditText) findViewById(R.id.et_fee_notifi_no);
        etFeeTransNo = (EditText) findViewById(R.id.et_fee_trans_no);
        rlSelectSite = (RelativeLayout) findViewById(R.id.rl_select_site);
        tvSelectSite = (TextView) findViewById(R.id.tv_hint);
        btnQuery = (Button) findViewById(R.id.btn_query);
        iv_guide = (ImageView) findViewById(R.id.iv_tip_guide);
        tipView = findViewById(R.id.help_view);

        reqBean = new TradeMsgReqBean();
        call_no_txt = (TextView) findViewById(R.id.call_no_txt);
    }

    @Override
    public void setListener() {
        rlSelectSite.setOnClickListener(this);
        btnQuery.setOnClickListener(this);
        iv_guide.setOnClickListener(this);
    }

    @Override
    public void setData() {
        // 将文字按关键字变色
        SpannableString spanableInfo = new SpannableString(getString(R.string.string_fee_txt));
        // Characters 0 to 9 stay black and the rest from index 10 is styled as a link, so the
        // string resource must be longer than 10 characters or setSpan throws.
        spanableInfo.setSpan(new ForegroundColorSpan(Color.BLACK), 0, 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanableInfo.setSpan(new ForegroundColorSpan(R.color.foreground_0785be), 10, spanableInfo.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanableInfo.setSpan(new UnderlineSpan(), 10, spanableInfo.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The dial span only receives taps because LinkMovementMethod is set on the TextView just
        // below.
        spanableInfo.setSpan(new JSPassportFeeDialSpan(this), 10, spanableInfo.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        call_no_txt.setText(spanableInfo);
        call_no_txt.setMovementMethod(LinkMovementMethod.getInstance());
        // An unverified user gets dialog code 5 and the trade-time check is never started, so bgtm
        // and endtm stay null.
        if (!LocusPassWordUtil.getAuthState(this)) {// 如果没有实名
            alertDialog(mActivity, true, "当前用户未实名.", 5);
        } else {// 如果已实名
            checkTradeTime();
        }
        // Registers this screen with IApplication; the success screen calls
        // IApplication.removeActs when the user leaves it.
        IApplication.addActs(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts the guide icon's animation on every resume, including the return from another
        // screen.
        BocCommonMethod.setAlertButtonAnimation(iv_guide);
    }

    /**
     * 校验交易时间
     */
    private void checkTradeTime() {
        // Cancelling the previous task with interruption keeps at most one trade-time request
        // running when setData runs again.
        if (tradeTimeAsyncTask != null) {
            tradeTimeAsyncTask.cancel(true);
        }
        tradeTimeAsyncTask = new TradeTimeAsyncTask(mActivity);
        tradeTimeAsyncTask.execute();
    }

    /**
     * 不在交易时间的alertMessage
     */
    private String judgeNotice(String msgcde) {
        String returnMsg = "";
        // Maps the server's return code to a notice string; any other code falls back to the same
        // message as GAEA.90000.
        if ("GAEA.20000".equals(msgcde)) {
            returnMsg = getString(R.string.string_jiangsu_gaea2);
        } else if ("GAEA.30000".equals(msgcde)) {
            returnMsg = getString(R.string.string_jiangsu_gaea3);
        } else if ("GAEA.40000".equals(msgcde)) {
            returnMsg = getString(R.string.string_jiangsu_gaea4);
        } else if ("GAEA.90000".equals(msgcde)) {
            returnMsg = getString(R.string.string_jiangsu_gaea9);
        } else if ("GAEA.50000".equals(msgcde)) {
            returnMsg = getString(R.string.string_jiangsu_gaea5);
        } else {
            returnMsg = getString(R.string.string_jiangsu_gaea9);
        }
        return returnMsg;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // 弹出Alert
            case R.id.iv_tip_guide:
                Intent intent = new Intent(mActivity, FriendlyAlertActivity.class);
                // The guide screen gets tag 20 and the trade window, which is null if the
                // trade-time check has not finished or failed.
                intent.putExtra("tag", 20);
                intent.putExtra("bgtm", bgtm);
                intent.putExtra("endtm", endtm);
                startActivity(intent);
                overridePendingTransition(R.anim.zoom_out_enter, R.anim.zoom_out_exit);
                break;
            case R.id.rl_select_site:// 选择银行网点
                // Only this screen is started for a result; onActivityResult reads the outcome
                // from resultCode alone.
                startActivityForResult(new Intent(this, JSBocSiteActivity.class), 0);
                break;
            case R.id.btn_query: // 查询当前缴费信息
                // Rapid repeat taps are dropped so one tap starts at most one query.
                if (!ViewOnClickUtils.isFastDoubleClick()) {
                    checkInfo();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 校验输入的信息
     */
    private void checkInfo() {
        // Only the character count is checked: the notice number needs at least 15 and the
        // transaction number at least 3. The first failing check shows a toast and stops.
        if (etFeeNotiNo.length() < 15) {
            Toast.makeText(getApplicationContext(), "缴费单号输入不正确，请重新输入！", Toast.LENGTH_SHORT).show();
        } else if (etFeeTransNo.length() < 3) {
            Toast.makeText(getApplicationContext(), "收费交易号输入不正确，请重新输入！", Toast.LENGTH_SHORT).show();
        } else if ("".equals(tvSelectSite.getText())) {
            Toast.makeText(getApplicationContext(), "请选择银行网点！", Toast.LENGTH_SHORT).show();
        } else {
            reqBean.userCode = etFeeNotiNo.getText().toString();
            reqBean.addrsPdat = etFeeTransNo.getText().toString();

            // The displayed city name is converted to an area code, with mode 1, for the request.
            reqBean.psvrCode = StringUtil.getAreaCodeByCityName(mContext, tvSelectSite.getText().toString(), 1);

            queryTradeMsg();
        }
    }

    /**
     * 查询交易详情
     */
    private void queryTradeMsg() {
        if (tradeMsgTask != null) {
            tradeMsgTask.cancel(true);
        }
        tradeMsgTask = new TradeMsgAsyncTask(this);
        tradeMsgTask.execute();
    }

    /**
     * Returns true only for a parsable number above zero: "12.50" gives true, while "0", "-3",
     * "abc" and null give false.
     */
    private static boolean isPositiveAmount(String amount) {
        if (amount == null) {
            return false;
        }
        try {
            return Double.parseDouble(amount) > 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public class TradeTimeAsyncTask extends BOCAsyncTask<String, String, FindTradeTimeResultBean> {

        public TradeTimeAsyncTask(Activity act) {
            super(act, false, true);
        }

        @Override
        protected FindTradeTimeResultBean doInBackground(String... params) {
            FindTradeTimeResultBean bean = null;
            try {
                // The request uses the fixed argument "14". A non-empty rtnmsg counts as an error:
                // it becomes the message to show, and reLogin receives the message code.
                bean = netLib.findTradeTime("14");
                if (bean != null && !TextUtils.isEmpty(bean.getRtnmsg())) {
                    exception = bean.getRtnmsg();
                    reLogin(bean.getMsgcde(), exception, this.mActivity);
                }
            } catch (Exception e) {
                // Any thrown exception replaces the message with the network-error text and leaves
                // the result null.
                exception = getResources().getString(R.string.net_exception);
                e.printStackTrace();
            }
            return bean;
        }

        @Override
        protected void onPostExecute(FindTradeTimeResultBean result) {
            super.onPostExecute(result);
            // An error takes precedence over the result and is shown as a dialog with code 5.
            if (null != exception) {
                alertDialog(mActivity, false, exception, 5);
            } else {
                if (null != result) {
                    findTradeTimeResultBean = result;
                    // An empty message code means the call succeeded. Any other code is turned
                    // into a notice by judgeNotice.
                    if (StringUtil.isNullOrEmpty(result.getMsgcde())) {
                        try {
                            bgtm = result.getTradeStartTime();
                            endtm = result.getTradeEndTime();

                            if (bgtm.contains(":") && endtm.contains(":")) {
                                // Removing colons turns times into comparable integers, and both
                                // bounds are inclusive. For example, "08:30" gives 830 and "17:00"
                                // gives 1700. A current time of "12:05" gives 1205, which is
                                // inside the window. "18:10" gives 1810, which is above 1700 and
                                // triggers the dialog.
                                int bgtm2 = Integer.parseInt(bgtm.replace(":", ""));
                                int endtm2 = Integer.parseInt(endtm.replace(":", ""));
                                int curtm = Integer.parseInt(DateConvertUtils.getTimeWithHourMinute().replace(":", ""));
                                if (curtm < bgtm2 || curtm > endtm2) {
                                    alertDialog(mActivity, false, "当前非交易时间.", 5);
                                }
                            }

                        } catch (Exception e) {
                            // A null time or non-numeric part throws and is swallowed here, so no
                            // out-of-hours warning appears.
                            e.printStackTrace();
                        }
                        // msgCde为null,没有返回码
                    } else {
                        String judgeMessage = judgeNotice(result.getMsgcde());
                        alertDialog(mActivity, false, judgeMessage, 5);
                    }
                }
            }
        }
    }

    public class TradeMsgAsyncTask extends BOCAsyncTask<String, String, TradeMsgInfoResultBean> {

        public TradeMsgAsyncTask(Activity act) {
            super(act, false, true);
        }

        @Override
        protected TradeMsgInfoResultBean doInBackground(String... params) {
            TradeMsgInfoResultBean bean = null;
            try {
                // Sends the reqBean that checkInfo filled on the UI thread just before starting
                // this task.
                bean = netLib.getTradeMsg(reqBean);
                if (bean != null && !TextUtils.isEmpty(bean.getRtnmsg())) {
                    exception = bean.getRtnmsg();
                    reLogin(bean.getMsgcde(), exception, this.mActivity);
                }
            } catch (Exception e) {
                exception = getResources().getString(R.string.net_exception);
                e.printStackTrace();
            }
            return bean;
        }

        @Override
        protected void onPostExecute(TradeMsgInfoResultBean result) {
            super.onPostExecute(result);
            if (null != exception) {
                // Query errors appear as a short toast, unlike trade-time errors, which open a
                // dialog.
                Toast.makeText(mActivity, exception, Toast.LENGTH_SHORT).show();
            } else {
                // 查询到的交易详情
                if (result != null && isPositiveAmount(result.amount)) {
                    Intent intent = new Intent(JSPassportFeeQueryActivity.this, JSPassportFeeCommitActivity.class);
                    Bundle bundle = new Bundle();
                    // The trimmed inputs, the whole result bean and the trade window travel under
                    // the keys "noti", "trans", "city", "msgObj", "bgtm" and "endtm".
                    bundle.putString("noti", etFeeNotiNo.getText().toString().trim());
                    bundle.putString("trans", etFeeTransNo.getText().toString().trim());
                    bundle.putString("city", tvSelectSite.getText().toString().trim());
                    bundle.putSerializable("msgObj", result);
                    bundle.putString("bgtm", bgtm);
                    bundle.putString("endtm", endtm);
                    intent.putExtras(bundle);
                    JSPassportFeeQueryActivity.this.startActivity(intent);
                } else {// 没有查到交易详情
                    alertDialog(mActivity, "未查到当前缴费单信息，请核实后重新输入");
                }
            }
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // RESULT_OK from the site picker must carry an extras bundle with "name", which fills the
        // site label. Result code 5 closes this screen, and 10001 opens AddCardActivity.
        switch (resultCode) {
            case Activity.RESULT_OK:
                Bundle bundle = data.getExtras();
                String name = bundle.getString("name");
                tvSelectSite.setText(name);
                break;
            case 5:
                finish();
                break;
            case 10001:
                startActivity(new Intent(mActivity, AddCardActivity.class));
                break;
            default:
                break;
        }
    }
}
