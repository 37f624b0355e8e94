/*
 * Lists per-currency account balances from DebitMutilCurrencyItemBean items, showing the currency
 * name, a formatted available balance and an icon chosen from the sub-account type. setData
 * filters the given list in place, keeping only currencies in the whitelist that mTag picks, then
 * redraws. mTag also picks the row layout and the value colour, and for jghTag it adds alternating
 * row shades. The adapter reports at least three rows, and positions past the data get a freshly
 * inflated, unbound row.
 */
package com.welmenix.bocaf.source.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.bean.DebitMutilCurrencyItemBean;
import com.welmenix.bocaf.source.utils.BocCommonMethod;
import com.welmenix.bocaf.source.utils.StringUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.ListIterator;

/**
 * 国内理财多币种 和 活期通多币种 adapter
 */
@SuppressLint("DefaultLocale")
public class DebitMultiblanceAdapter extends BaseAdapter {
    private Activity mActivity = null;

    private List<DebitMutilCurrencyItemBean> data = new ArrayList<DebitMutilCurrencyItemBean>();

    /**
     * Set at construction and compared with the static tag constants to choose the currency
     * whitelist, the row layout and the row styling. A value that matches none falls back to the
     * default list and the item_jgh_succ layout.
     */
    public int mTag; // 初始化时,tag赋值,根据不同值到不同的页面
    /**
     * These are the tag values callers pass in. foreignDraftTag affects only the layout choice,
     * and jghSuccTag affects only the whitelist.
     */
    public static int internationalTag = 11;
    public static int foreignDraftTag = 12;
    public static int jghTag = 13;
    public static int jghSuccTag = 15;
    
    
    /**
     * These whitelists hold upper-case codes. currencyFilter upper-cases each bean's code before
     * the lookup, so the data may use any case.
     */
    public static final String[] currencys = { "USD", "GBP", "EUR", "HKD","JPY",
                                    "CAD", "CHF", "SGD", "AUD", "CNY", };
	public static final String[] currencys_jgh = {
                                	"USD", "GBP", "EUR", "HKD","JPY",
                                	"CAD", "CHF", "SGD", "AUD", "CNY",
                                	"NZD", "NOK", "DKK", "SEK", "MOP",
                                	"RUB", "ZAR", "THB", "PHP", "KRW"
	                          };
    // 点汇通币种
	public final static String[] currencys_dianhui = {
                                  	"USD", "GBP", "EUR", "HKD","JPY",
                                  	"CAD", "CHF", "SGD", "AUD", "CNY",
        							"NZD", "NOK", "DKK", "SEK", "MOP",
        						 	"THB", "KRW" };

    /**
     * Holds the whitelist chosen by the last currencyFilter run. Arrays.asList gives a fixed-size
     * view of the shared static array.
     */
    private List<String> currencyList;

    /**
     * Constructor.
     */
    public DebitMultiblanceAdapter(Activity activity, int tag) {
        mActivity = activity;
        mTag = tag;
    }

    public void setData(List<DebitMutilCurrencyItemBean> data) {
        this.data = data;
        // Filtering changes the caller's list, which is stored by reference and pruned through its
        // iterator, so the list passed in must support removal.
        currencyFilter(this.data);
        notifyDataSetChanged();
    }

    private void currencyFilter(List<DebitMutilCurrencyItemBean> list) {
    	
        if (mTag == internationalTag) {
        	currencyList = Arrays.asList(currencys_dianhui);
        } else if(mTag == jghTag || mTag == jghSuccTag ){
        	
        	currencyList = Arrays.asList(currencys_jgh);
        }else {
		  currencyList = Arrays.asList(currencys);
        }
        // Only beans with a non-empty code outside the whitelist are removed; null beans and beans
        // with an empty code are kept. With the default list, "nzd" becomes "NZD" and is dropped,
        // while "usd" stays.
        ListIterator<DebitMutilCurrencyItemBean> iterator = list.listIterator();
        while (iterator.hasNext()) {
            DebitMutilCurrencyItemBean bean = iterator.next();
            if ((bean != null) && !TextUtils.isEmpty(bean.currency)) {
                if (!currencyList.contains(bean.currency.toUpperCase())) {
                    iterator.remove();
                }
            }
        }
    }

    public void reset() {
        // Empties, in place, the list last passed to setData.
        data.clear();
        notifyDataSetChanged();
    }

    /*
     * (non-Javadoc)
     * @see android.widget.Adapter#getCount()
     */
    @Override
    public int getCount() {

        // Pads the count to at least three rows: two beans give 3, five beans give 5, and a null
        // list gives 0.
        return data == null ? 0 : (data.size() >= 3 ? data.size() : 3);
    }

    /*
     * (non-Javadoc)
     * @see android.widget.Adapter#getItem(int)
     */
    @Override
    public DebitMutilCurrencyItemBean getItem(int position) {
        return data.get(position);
    }

    /*
     * (non-Javadoc)
     * @see android.widget.Adapter#getItemId(int)
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /*
     * (non-Javadoc)
     * @see android.widget.Adapter#getView(int, android.view.View, android.view.ViewGroup)
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        BalanceItemHolder balanceItemHolder;
        if (convertView == null) {
            balanceItemHolder = new BalanceItemHolder();
            convertView = initHoder(balanceItemHolder);

        } else {

            balanceItemHolder = (BalanceItemHolder) convertView.getTag();
        }

        if (mTag == jghTag) {
            // Alternates the green channel by row parity. Even rows get rgb(22, 178, 211), and odd
            // rows get 178 - 7*3 = 157, which is rgb(22, 157, 211).
            int colorIndex = position % 2 == 0 ? 0 : 3;
            balanceItemHolder.backgroundLayout.setBackgroundColor(Color.rgb(22, 178-7*colorIndex, 211));
        }

        DebitMutilCurrencyItemBean currencyBean = null;

        // A position past the data is a padding row. It gets a newly inflated view in place of the
        // recycled one, so no earlier content shows, and initHoder leaves its icon empty.
        if (data.size() > position) {

            currencyBean = data.get(position);
        } else {

            balanceItemHolder = new BalanceItemHolder();
            convertView = initHoder(balanceItemHolder);
        }

        if (currencyBean != null) {
            balanceItemHolder.nameView.setText(BocCommonMethod.getCurcdeNameByCode(
                    currencyBean.currency, mActivity));

            balanceItemHolder.valueView.setText(BocCommonMethod.showFormatMoney(
                    currencyBean.currency, currencyBean.avaibalance, 3));
            if(!StringUtil.isNullOrEmpty(currencyBean.subacctype)){
            	// Only the last character of subacctype picks the icon: a numeric 1 shows bill and
            	// a numeric 2 shows hui. Any other value leaves the icon as it was. If the
            	// currency equals the first code in BocCommonMethod.curcdes, the empty icon wins
            	// over both.
            	String subType = currencyBean.subacctype.substring(currencyBean.subacctype.length() - 1);
				if (currencyBean.currency != null
						&& currencyBean.currency.equals(BocCommonMethod.curcdes[0])) {
					balanceItemHolder.iconView.setBackgroundResource(R.drawable.empty);
				} else if (BocCommonMethod.isNumeric(subType)
						&& Integer.valueOf(subType).intValue() == 1) {
					balanceItemHolder.iconView.setBackgroundResource(R.drawable.bill);

				} else if (BocCommonMethod.isNumeric(subType)
						&& Integer.valueOf(subType).intValue() == 2) {
					balanceItemHolder.iconView.setBackgroundResource(R.drawable.hui);
				}
            }else{
				balanceItemHolder.iconView.setBackgroundResource(R.drawable.empty);

            }
            
        }


        return convertView;
    }

    /**
     * Inflates the layout for mTag and fills the holder. jghTag uses item_gouhui and records its
     * background layout, internationalTag and foreignDraftTag use item_hchk_ava_balance, and every
     * other tag uses item_jgh_succ. Each layout must contain the name, value and icon ids looked
     * up here. The icon starts empty, and the holder goes into the tag for reuse.
     */
    private View initHoder(BalanceItemHolder balanceItemHolder) {

        View convertView;
        if(mTag == jghTag){
            convertView = View.inflate(mActivity, R.layout.item_gouhui ,null);
            balanceItemHolder.backgroundLayout = (LinearLayout) convertView
                            .findViewById(R.id.linearLayout_gouhui_bg);
        }else if(mTag == internationalTag || mTag == foreignDraftTag){
            convertView = View.inflate(mActivity, R.layout.item_hchk_ava_balance ,null);
        }else{
            convertView = View.inflate(mActivity, R.layout.item_jgh_succ ,null);
        }

        balanceItemHolder.nameView = (TextView) convertView
                .findViewById(R.id.textView_balance_name);

        balanceItemHolder.valueView = (TextView) convertView
                .findViewById(R.id.textView_balance_value);
        balanceItemHolder.iconView = (ImageView) convertView.findViewById(
				R.id.imageView_g_or_h);
        if(mTag == jghTag){
            balanceItemHolder.valueView.setTextColor(mActivity.getResources()
                            .getColor(R.color.debitmulti_color));
        }
        balanceItemHolder.iconView.setBackgroundResource(R.drawable.empty);
        convertView.setTag(balanceItemHolder);
        return convertView;
    }

    /**
     * Holds the views of a balance item layout.
     */
    static class BalanceItemHolder {
        TextView nameView;

        TextView valueView;
        ImageView iconView;
        /**
         * Set only for jghTag rows and null otherwise; it is read only when mTag is jghTag.
         */
        LinearLayout backgroundLayout;

    }
}
