/*
 * Lists the rates for every item of one query in a ListView, headed by the time the screen was
 * built. When the launching intent carries a "data" list, that list is shown as is. Otherwise
 * NewRateQueryTask asks searchRete for the fixed code "000" and shows the whole saplist. setData
 * chooses between the two paths, and it relies on getIntentData having filled list and init having
 * found the ListView.
 */
package com.welmenix.bocaf.source.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.adapter.ExchangeRateAdapter;
import com.welmenix.bocaf.source.app.BaseActivity;
import com.welmenix.bocaf.source.bean.RateCurrencyItemBean;
import com.welmenix.bocaf.source.bean.RateCurrencyResultBean;
import com.welmenix.bocaf.source.net.BOCAsyncTask;
import com.welmenix.bocaf.source.view.LoadingDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class ForeignExchangeQueryNewActivity extends BaseActivity implements OnClickListener
{
    private ListView exchange_listview;
    private ExchangeRateAdapter adapter;
    private static final String currBill = "000";
    private View view;
    private TextView exchange_date;
    private ImageView imageView_gotoCalculate;
    ArrayList<RateCurrencyItemBean> list;

    public void loadXml()
    {
        view = View.inflate(mActivity, R.layout.activity_exchange_new, null);
        setContentView(view);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void getIntentData(Bundle bundle)
    {
        // A missing "data" extra leaves list null, which setData treats as a request to fetch.
        list = (ArrayList<RateCurrencyItemBean>) getIntent().getSerializableExtra("data");
    }

    @SuppressLint("SimpleDateFormat")
    public void init()
    {
        exchange_listview = (ListView) findViewById(R.id.exchange_list);
        exchange_date = (TextView) findViewById(R.id.exchange_date);
        // hh is the 12-hour field and no AM/PM marker is printed, so 14:05 shows as 02:05.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
        Date curDate = new Date(System.currentTimeMillis());// 获取当前时间
        String dateStr = formatter.format(curDate);
        exchange_date.setText(dateStr);
        // setData sets the adapter that is actually displayed, replacing whatever is set here.
        exchange_listview.setAdapter(adapter);
        imageView_gotoCalculate = (ImageView) findViewById(R.id.imageView_gotoCalculate);
    }

    @Override
    public void setListener()
    {
        imageView_gotoCalculate.setOnClickListener(this);
        exchange_listview.setOnItemClickListener(new ExchangeItemClickListener(this));
    }

    @Override
    protected void onResume()
    {
        super.onResume();
    }

    public void setData()
    {
        if (list == null)
        {
            // 异步进行网络请求
            new NewRateQueryTask(mActivity, false, true).execute(new String[0]);
        }
        else
        {
            // notifyDataSetChanged follows setAdapter so the list draws the new items at once.
            adapter = new ExchangeRateAdapter(mActivity, list);
            exchange_listview.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }
    }

    class NewRateQueryTask extends BOCAsyncTask
    {

        public NewRateQueryTask(Activity activity, boolean showProgressDialog, boolean cancelable)
        {
            super(activity, showProgressDialog, cancelable);
        }

        /**
         * Same error rules as the query in ForeignExchangeQueryActivity: a null bean or an
         * exception sets the network error, and a non-empty return message becomes the error text.
         */
        protected RateCurrencyResultBean queryRate(String... params)
        {
            RateCurrencyResultBean resultBean = null;
            try
            {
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
            // Any non-null exception shows its message and leaves the list unchanged. Otherwise
            // the whole saplist replaces list and gets a fresh adapter.
            if (exception != null)
                showLongText(exception);// 提示异常
            else if (result != null)
            {
                list = result.saplist;
                adapter = new ExchangeRateAdapter(mActivity, list);
                exchange_listview.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            }
        }

    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.imageView_gotoCalculate:
                // The calculate button only closes this screen, returning to the previous activity
                // on the back stack.
                finish();
            break;

            default:
            break;
        }
    }

}
