/*
 * Shows one row of exchange rates per RateCurrencyItemBean: the currency name and code, three rate
 * columns, and a flag found by code through FormationOrgProductData. getDoubleParse pads or cuts
 * each rate string to two decimal places before display. The list is held by reference from the
 * constructor, and a null list shows as empty.
 */
package com.welmenix.bocaf.source.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.bean.RateCurrencyItemBean;
import com.welmenix.bocaf.source.utils.FormationOrgProductData;

import java.util.List;

/**
 * 
 * @description：外汇实时牌价主页面adapter
 */
public class ExchangeRateAdapter extends BaseAdapter {
	private List<RateCurrencyItemBean> list;
	private Context context;

	public ExchangeRateAdapter(Context context, List<RateCurrencyItemBean> list) {
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		return list == null ? 0 : list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ExchangeRateHolder holder;
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.item_exchange_rate,
					null);
			holder = new ExchangeRateHolder();
			holder.flagView = (ImageView) convertView
					.findViewById(R.id.exchange_flag);
			holder.billTypeView = (TextView) convertView
					.findViewById(R.id.exchange_bill_type);
			holder.xcBuyView = (TextView) convertView
					.findViewById(R.id.exchange_bill_xc_buy);
			holder.xhBuyView = (TextView) convertView
					.findViewById(R.id.exchange_bill_xh_buy);
			holder.xcSaleView = (TextView) convertView
					.findViewById(R.id.exchange_bill_xc_sale);

			// Text sizes are fixed at 13 on inflation, and recycled rows keep them.
			holder.billTypeView.setTextSize(13);
			holder.xcBuyView.setTextSize(13);
			holder.xhBuyView.setTextSize(13);
			holder.xcSaleView.setTextSize(13);
			convertView.setTag(holder);
		} else {
			holder = (ExchangeRateHolder) convertView.getTag();
		}
		RateCurrencyItemBean bean = list.get(position);
		// bbuyrt, hbuyrt and bsalrt feed the xcBuy, xhBuy and xcSale columns respectively.
		holder.xcBuyView.setText(getDoubleParse(bean.getBbuyrt()));
		holder.billTypeView.setText(bean.crrncyname + "\n" + bean.getCrrncy());
		holder.xhBuyView.setText(getDoubleParse(bean.getHbuyrt()));
		holder.xcSaleView.setText(getDoubleParse(bean.getBsalrt()));
		holder.flagView.setVisibility(View.VISIBLE);
		int flagDrawable = FormationOrgProductData.getFlagDrawable(bean
				.getCrrncy());
		holder.flagView.setImageResource(flagDrawable);

		return convertView;
	}

	/**
	 * 默认保留两位小数，其余值不足两位，补0
	 */
	private String getDoubleParse(String value) {
		// Null or empty input yields an empty string.
		String result = "";
		if (TextUtils.isEmpty(value)) {
			result = "";
		} else {
			if (value.contains(".")) {
				// '.' is swapped for ':' before splitting because split takes a regex, in which
				// '.' matches any character.
				String[] str = value.replace('.', ':').split(":");
				if (str[1] == null) {
					result = value + "00";
				} else if (str[1].length() >= 2) {
					// Longer fractions are cut, not rounded. "6.1289" has a four-digit fraction,
					// so 4 - 2 = 2 characters are dropped, giving "6.12"; exactly two digits stay
					// as they are.
					result = value.substring(0,
							(value.length() - (str[1].length() - 2)));
				} else if (str[1].length() == 1) {
					// A one-digit fraction gets a trailing zero, so "6.5" becomes "6.50".
					result = value + "0";
				}
			} else {
				// A value with no point gets ".00" appended, so "6" becomes "6.00".
				result = value + ".00";
			}
		}
		return result;
	}

	private class ExchangeRateHolder {
		public ImageView flagView;
		public TextView billTypeView;
		public TextView xcBuyView;
		public TextView xhBuyView;
		public TextView xcSaleView;
	}
}
