/*
 * Fetches exchange rates for a currency code and hands them to the callback as a map keyed by
 * currency. doInBackground defaults the code to "000" when no parameter is given and stores any
 * server message or thrown error in exception. onPostExecute always runs the parent's handling
 * first, then toasts errors and calls failed, or builds the map from saplist.
 */
package com.welmenix.bocaf.source.job.inter;

import android.app.Activity;
import android.widget.Toast;

import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.bean.RateCurrencyItemBean;
import com.welmenix.bocaf.source.bean.RateCurrencyResultBean;
import com.welmenix.bocaf.source.job.common.ConstantValue;
import com.welmenix.bocaf.source.net.BOCNewAsyncTask;
import com.welmenix.bocaf.source.utils.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;

/** 外汇汇率查询 */
public class RateQueryAsyncTask extends
        BOCNewAsyncTask<String, String, RateCurrencyResultBean> {

    public RateQueryAsyncTask(Activity activity, boolean isDialog,
            boolean backRefresh, ResponseCallBack responseCallBack) {
        super(activity, isDialog, backRefresh);
        // The callback is assigned to the field directly instead of through setCallBack.
        this.callBack = responseCallBack;
    }

    @Override
    protected RateCurrencyResultBean doInBackground(String... params) {
        RateCurrencyResultBean result = null;
        String currencyStr = "000";
        if (params != null && params.length > 0) {
            currencyStr = params[0];
        }
        try {
            result = netLib.searchRete(currencyStr);
            if (result != null && !StringUtil.isNullOrEmpty(result.getRtnmsg())) {
                exception = result.getRtnmsg();
                //判断是否需要重新登陆
                reLogin(result.getMsgcde(), exception, mActivity);
            }
        } catch (Exception e) {
            e.printStackTrace();
            exception = mActivity.getResources().getString(R.string.net_exception);
        }
        return result;
    }

    @Override
    protected void onPostExecute(RateCurrencyResultBean result) {
        super.onPostExecute(result);
        // The error check comes after super.onPostExecute, so the parent's handling runs even on
        // failure.
        if (!StringUtil.isNullOrEmpty(exception)) {
            Toast.makeText(mActivity, exception, Toast.LENGTH_LONG).show();
            if (callBack != null) {
                callBack.failed(ConstantValue.RATEQUERY);
            }
            return;
        }
        if (result != null) {
            ArrayList<RateCurrencyItemBean> bean_saplist = result.saplist;
            // A null or empty saplist calls neither success nor failed.
            if (bean_saplist != null && bean_saplist.size() > 0) {
                HashMap<String, RateCurrencyItemBean> saplistmap = new HashMap<String, RateCurrencyItemBean>();
                // Items sharing a currency code collapse to one entry; the later item replaces the
                // earlier.
                for (RateCurrencyItemBean rateItemBean : bean_saplist) {
                    saplistmap.put(rateItemBean.getCrrncy(), rateItemBean);
                }
                if (callBack != null) {
                    callBack.success(ConstantValue.RATEQUERY, saplistmap);
                }
            }
        }
    }
}
