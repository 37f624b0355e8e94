/*
 * Binds a list of RateCurrencyItemBean entries to rows that show a flag image and a country label,
 * both looked up from the item's currency value through FormationOrgProductData. getView inflates
 * a row only when no recycled view is offered and caches its two child views in a holder stored as
 * the view tag. It then rebinds the text and the flag on every call. getDoubleParse formats a
 * numeric string to two decimal places by working on the text.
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
 * 汇率适配器
 *
 */
public class ExchangeRateNewAdapter extends BaseAdapter {

	private Context context;
	private List<RateCurrencyItemBean> list;

	public ExchangeRateNewAdapter(Context context, List<RateCurrencyItemBean> list) {
		super();
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		// A null list reports zero rows, so the list view can be built before data arrives;
		// getItem and getView still index the list directly.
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
		ExchangeRateHolder holder = null;
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.item_exchange_rate_new, null);
			holder = new ExchangeRateHolder();
			holder.flagImage = (ImageView) convertView.findViewById(R.id.exchange_flag);
			holder.billTypeText = (TextView) convertView.findViewById(R.id.exchange_bill_type);
			// The size is set only when the row is inflated, and recycled rows keep it.
			holder.billTypeText.setTextSize(13f);//设置国家的文字字号
			convertView.setTag(holder);
		} else {
			holder = (ExchangeRateHolder) convertView.getTag();
		}
		// The padding is in pixels and is applied again on every bind.
		convertView.setPadding(10, 20, 10, 20);
		int flag = 0;
		RateCurrencyItemBean data = list.get(position);
		// Names longer than five characters put the code in parentheses on the same line, while
		// shorter names put it on a second line; for example, a six-character name gives
		// "country(code)".
		if (data.crrncyname.length()>5) {
			holder.billTypeText.setText(FormationOrgProductData.getCountryName(data.crrncy)+"("+data.getCrrncy()+")");
		}else {
			holder.billTypeText.setText(FormationOrgProductData.getCountryName(data.crrncy)+"\n"+data.getCrrncy());
		}
		holder.flagImage.setVisibility(View.VISIBLE);
		flag = FormationOrgProductData.getFlagDrawable(data.getCrrncy());
		
		holder.flagImage.setImageResource(flag);
		return convertView;
	}

	private class ExchangeRateHolder {
		public ImageView  flagImage;
		public TextView billTypeText;
	}
	
	/**
	 * Pads or cuts the text to two decimals: "12" becomes "12.00", "12.3" becomes "12.30", and
	 * "12.3456" drops 4-2 trailing characters to give "12.34". Empty or null input returns "".
	 */
	private String getDoubleParse(String str){
		String string = "";
		if (TextUtils.isEmpty(str)) {
			string = "";
		}else {
			if (str.contains(".")) {
				// Replacing the dot with a colon lets split work on a plain character instead of
				// the regex dot.
				String ss = str.replace('.', ':');
				String[] split = ss.split(":");
				if (split[1]==null) {
					string = str+"00";
				}else if (split[1].length()>=2) {
					 string = str.substring(0, str.length()-(split[1].length()-2));
				}else if (split[1].length()==1) {
					string = str+"0";
				}
			}else {
				string = str+".00";
			}
		}
		return string;
	}
}
