/*
 * Shows rates for a single currency. The code comes from the "currencyCode" extra, the currency
 * name is filled in at once, and CurrentRateTask fetches the rate list in the background. The task
 * stores any error text in exception, and onPostExecute then shows that text instead of the rates.
 */
package com.welmenix.bocaf.source.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.app.BaseActivity;
import com.welmenix.bocaf.source.bean.RateCurrencyItemBean;
import com.welmenix.bocaf.source.bean.RateCurrencyResultBean;
import com.welmenix.bocaf.source.net.BOCAsyncTask;
import com.welmenix.bocaf.source.utils.BocCommonMethod;

/**
 * 单一币种的外汇牌价: 按牌价列表中点击的币种代码查询并显示买入、卖出和中间价
 */
public class ForeignExchangeQueryCurrentCurrencyActivity extends BaseActivity {
	private String currencyCode;
	private TextView tv_name, tv_hbuyrt, tv_bbuyrt, tv_hsalrt, tv_bsalrt, tv_mrate;

	@Override
	public void loadXml() {
		setContentView(R.layout.activity_exchange_current_currency);
	}

	@Override
	public void getIntentData(Bundle savedInstanceState) {
		currencyCode = getIntent().getStringExtra("currencyCode");
	}

	@Override
	public void init() {
		tv_name = (TextView) findViewById(R.id.tv_current_currency_name);
		tv_hbuyrt = (TextView) findViewById(R.id.tv_current_hbuyrt);
		tv_bbuyrt = (TextView) findViewById(R.id.tv_current_bbuyrt);
		tv_hsalrt = (TextView) findViewById(R.id.tv_current_hsalrt);
		tv_bsalrt = (TextView) findViewById(R.id.tv_current_bsalrt);
		tv_mrate = (TextView) findViewById(R.id.tv_current_mrate);
	}

	@Override
	public void setListener() {
	}

	@Override
	public void setData() {
		setTitle("外汇牌价");
		// The name is looked up locally, so it shows even when the rate request fails.
		tv_name.setText(BocCommonMethod.getCurcdeNameByCode(currencyCode, mActivity));
		// The task takes no parameters; it reads currencyCode from the enclosing activity.
		new CurrentRateTask().execute(new String[0]);
	}

	class CurrentRateTask extends BOCAsyncTask<String, String, RateCurrencyResultBean> {
		CurrentRateTask() {
			super(ForeignExchangeQueryCurrentCurrencyActivity.this);
		}

		@Override
		protected RateCurrencyResultBean doInBackground(String... params) {
			try {
				RateCurrencyResultBean rs = netLib.searchRete(currencyCode);
				// A null reply and a non-empty return message both count as errors; the server's
				// message text is shown as it is.
				if (rs == null) {
					exception = getResources().getString(R.string.net_exception);
				} else if (!TextUtils.isEmpty(rs.getRtnmsg())) {
					exception = rs.getRtnmsg();
				}
				return rs;
			} catch (Exception e) {
				e.printStackTrace();
				// Any exception is reduced to the generic network message, and null is returned.
				exception = getResources().getString(R.string.net_exception);
				return null;
			}
		}

		@Override
		protected void onPostExecute(RateCurrencyResultBean rs) {
			super.onPostExecute(rs);
			if (exception != null) {
				showLongText(exception);
			} else if (rs != null && rs.saplist != null) {
				// Each matching row is applied in turn, so if several rows carry the code, the
				// last one wins; with no match, the rate fields keep their previous text.
				for (RateCurrencyItemBean item : rs.saplist) {
					if (item.getCrrncy() != null && item.getCrrncy().equals(currencyCode)) {
						tv_hbuyrt.setText(item.getHbuyrt());
						tv_bbuyrt.setText(item.getBbuyrt());
						tv_hsalrt.setText(item.getHsalrt());
						tv_bsalrt.setText(item.getBsalrt());
						tv_mrate.setText(item.getMrate());
					}
				}
			}
		}
	}
}
