/*
 * Builds rows of currency balances into a LinearLayout in code. addView first drops beans whose
 * currency is not in BocCommonMethod.curcdesCard, then adds one row per bean with the currency
 * name, an optional icon and the formatted available balance. addBlanceView builds plainer rows
 * with no filtering and no icon, and ends each amount with "元". Both methods clear a container
 * that is passed in, and put a dashed divider between rows.
 */
package com.welmenix.bocaf.source.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.text.TextUtils.TruncateAt;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.app.IApplication;
import com.welmenix.bocaf.source.bean.DebitMutilCurrencyItemBean;
import com.welmenix.bocaf.source.utils.BocCommonMethod;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.ListIterator;

/**
 * @ClassName: TrendsAddView
 * @Description: 装置余额的view
 * 
 */
@SuppressLint({ "NewApi", "DefaultLocale" })
public class TrendsAddView {

	/**
	 * 
	 * @Description:总金额view 赋值
	 * @param avabalancebeanList
	 * @param ll_moneyinfo
	 * @param activity
	 * 
	 */
	public static void addView(
			ArrayList<DebitMutilCurrencyItemBean> avabalancebeanList,
			LinearLayout ll_moneyinfo, Activity activity) {
		// Membership is tested on the uppercased currency code; for example, "usd" is looked up as
		// "USD".
		List<String> arrays = Arrays.asList(BocCommonMethod.curcdesCard);
		ListIterator<DebitMutilCurrencyItemBean> subaccountbeanIterator = avabalancebeanList
				.listIterator();
		// Filtering removes entries from the caller's own list through the iterator, which avoids
		// ConcurrentModificationException. Null beans and beans with an empty currency are kept.
		while (subaccountbeanIterator.hasNext()) {
			DebitMutilCurrencyItemBean bean = subaccountbeanIterator.next();
			if (bean != null && !TextUtils.isEmpty(bean.currency)) {
				if (!arrays.contains(bean.currency.toUpperCase())) {
					subaccountbeanIterator.remove();
				}
			}
		}
		if (ll_moneyinfo == null) {
			ll_moneyinfo = new LinearLayout(activity);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			params.setMargins(IApplication.margin / 2, 0,
					IApplication.margin / 2, 0);
			ll_moneyinfo.setLayoutParams(params);
		} else {
			ll_moneyinfo.removeAllViews();
		}
		for (int i = 0; i < avabalancebeanList.size(); i++) {

			DebitMutilCurrencyItemBean bean = avabalancebeanList.get(i);
			// subType is the last character of subacctype; for example, "A01" gives "1".
			// subacctype must be non-null and non-empty, since length 0 makes substring(-1) throw.
			String subType = bean.subacctype.substring(bean.subacctype.length() - 1);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			LinearLayout llMoney = new LinearLayout(activity);
			llMoney.setLayoutParams(params);
			TextView tvMoney = new TextView(activity);
			// Zero width with weights 4 and 5 splits the row's free width about 4:5 between the
			// currency label and the right-hand group.
			LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(
					0, LayoutParams.WRAP_CONTENT, 4);
			params2.setMargins(IApplication.margin, IApplication.margin, 0,
					IApplication.margin / 2);
			tvMoney.setLayoutParams(params2);
			tvMoney.setTextColor(Color.BLACK);
			tvMoney.setTextSize(14);
			tvMoney.setText(BocCommonMethod.getCurcdeResourceCardId(
					bean.currency, activity));
			LinearLayout llmoneys = new LinearLayout(activity);
			LinearLayout.LayoutParams paramsllmoneys = new LinearLayout.LayoutParams(
					0, LayoutParams.WRAP_CONTENT, 5);
			paramsllmoneys.setMargins(0, IApplication.margin / 2, 0,
					IApplication.margin / 2);
			llmoneys.setGravity(Gravity.RIGHT);
			llmoneys.setLayoutParams(paramsllmoneys);

			ImageView logo = new ImageView(activity);
			LinearLayout.LayoutParams paramsLogo = new LinearLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			paramsLogo.setMargins(IApplication.margin / 2,
					IApplication.margin / 2,IApplication.margin,
					IApplication.margin / 2);
			llmoneys.setGravity(Gravity.LEFT);
			logo.setLayoutParams(paramsLogo);

			// The first entry of curcdes gets the empty drawable. Otherwise subType 1 gets bill
			// and 2 gets hui, and any other or non-numeric subType leaves the logo with no
			// background. isNumeric is checked first so that Integer.valueOf never sees a
			// non-digit.
			if (BocCommonMethod.curcdes[0].equals(bean.currency)) {
				logo.setBackgroundResource(R.drawable.empty);
			} else {
				if (BocCommonMethod.isNumeric(subType)&& Integer.valueOf(subType) == 1) {
					logo.setBackgroundResource(R.drawable.bill);
				} else if (BocCommonMethod.isNumeric(subType) && Integer.valueOf(subType) == 2) {
					logo.setBackgroundResource(R.drawable.hui);
				}
			}

			TextView tvmoneys = new TextView(activity);
			LinearLayout.LayoutParams params31 = new LinearLayout.LayoutParams(
					0, LayoutParams.WRAP_CONTENT, 4);
			params31.setMargins(IApplication.margin/2,IApplication.margin/2, IApplication.margin/2, IApplication.margin/2);
			tvmoneys.setGravity(Gravity.RIGHT);
			tvmoneys.setLayoutParams(params31);
			tvmoneys.setSingleLine(true);
			tvmoneys.setEllipsize(TruncateAt.END);
			// Single line, end ellipsis and a 25-em cap keep long amounts on one line.
			tvmoneys.setMaxEms(25);
			tvMoney.setTextSize(14);
			tvmoneys.setTextColor(Color.BLACK);
			tvmoneys.setText(BocCommonMethod.showFormatMoney(bean.currency,
					bean.avaibalance, 3));
			llmoneys.addView(logo);
			llmoneys.addView(tvmoneys);
			llMoney.addView(tvMoney);
			llMoney.addView(llmoneys);
			View line = new View(activity);
			line.setLayoutParams(new LinearLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
			line.setBackgroundResource(R.drawable.xu_line);
			ll_moneyinfo.addView(llMoney);
			// A divider follows every row except the last, so n rows get n - 1 dividers; for
			// example, 3 rows give 2 lines.
			if (i!= avabalancebeanList.size() - 1) {
				ll_moneyinfo.addView(line);
			}
		}
	}

	/**
	 * 
	 * @Description:简单账户余额赋值
	 * @param avabalancebeanList
	 * @param ll_moneyinfo
	 * @param activity
	 * 
	 */
	public static void addBlanceView(
			ArrayList<DebitMutilCurrencyItemBean> avabalancebeanList,
			LinearLayout ll_moneyinfo, Activity activity) {
		// Unlike addView, this method keeps every bean and does not modify the caller's list.
		if (ll_moneyinfo == null) {
			ll_moneyinfo = new LinearLayout(activity);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			params.setMargins(IApplication.margin / 2, 0,
					IApplication.margin / 2, 0);
			ll_moneyinfo.setLayoutParams(params);
		} else {
			ll_moneyinfo.removeAllViews();
		}
		for (int i = 0; i < avabalancebeanList.size(); i++) {

			DebitMutilCurrencyItemBean bean = avabalancebeanList.get(i);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			LinearLayout llMoney = new LinearLayout(activity);
			llMoney.setLayoutParams(params);
			TextView tvMoney = new TextView(activity);
			// The label takes weight 2 with zero width while the amount wraps its content, so the
			// label fills whatever width the amount leaves.
			LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(
					0, LayoutParams.WRAP_CONTENT, 2);
			params2.setMargins(IApplication.margin, IApplication.margin, 0,
					IApplication.margin / 2);
			tvMoney.setLayoutParams(params2);
			tvMoney.setGravity(Gravity.LEFT);
			tvMoney.setTextColor(Color.BLACK);
			tvMoney.setTextSize(14);
			tvMoney.setText(bean.getCurrency());
			TextView tvmoneys = new TextView(activity);
			LinearLayout.LayoutParams params31 = new LinearLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			params31.setMargins(IApplication.margin/2, IApplication.margin/2, IApplication.margin, IApplication.margin/2);
			tvmoneys.setGravity(Gravity.RIGHT);
			tvmoneys.setLayoutParams(params31);
			tvmoneys.setSingleLine(true);
			tvMoney.setTextSize(14);
			tvmoneys.setTextColor(Color.BLACK);
			// Only the row at index 1 gets a prefix: 结余 when avaibalance contains "-", otherwise
			// 透支. avaibalance must be non-null there. Every row ends with two spaces and 元.
			if(i==1){
				StringBuilder  sb= new StringBuilder();
				if (bean.avaibalance.contains("-")) {
					sb.append("结余");
				}else{
					sb.append("透支");
				}
				sb.append(BocCommonMethod.showFormatMoney(bean.avaibalance, 2));
				sb.append("  ");
				sb.append("元");
				tvmoneys.setText(sb.toString());
			}else{
				StringBuilder  sb= new StringBuilder();
				sb.append(BocCommonMethod.showFormatMoney(bean.avaibalance, 2));
				sb.append("  ");
				sb.append("元");
				tvmoneys.setText(sb.toString());
			}
			llMoney.addView(tvMoney);
			llMoney.addView(tvmoneys);
			View line = new View(activity);
			line.setLayoutParams(new LinearLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
			line.setBackgroundResource(R.drawable.xu_line);
			ll_moneyinfo.addView(llMoney);
			// Divider between rows only, none after the last.
			if (i!= avabalancebeanList.size() - 1) {
				ll_moneyinfo.addView(line);
			}
		}
	}

}
