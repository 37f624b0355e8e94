package com.welmenix.bocaf.source.adapter;

import android.content.Context;

import com.welmenix.bocaf.source.bean.CountryBean;
import com.welmenix.bocaf.source.bean.RateCurrencyItemBean;
import com.welmenix.bocaf.source.utils.FormationOrgProductData;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The bill grid of the exchange calculator: one cell per quoted currency, drawn from the bill
 * of that currency code (or its name and flag when no bill has that code), the last chosen one
 * marked.
 */
public class WaihuiChaXunNewAdapter extends BillOrderAdapter {

	public WaihuiChaXunNewAdapter(Context context, ArrayList<RateCurrencyItemBean> list,
			HashMap<String, CountryBean> bills, int lastclick) {
		super(context, billsOf(list, bills), WaihuiChaXunAdapter.selected(lastclick));
	}

	private static ArrayList<CountryBean> billsOf(ArrayList<RateCurrencyItemBean> list,
			HashMap<String, CountryBean> bills) {
		ArrayList<CountryBean> result = new ArrayList<CountryBean>();
		// A null list gives an empty grid.
		if (list != null) {
			for (RateCurrencyItemBean item : list) {
				// bills must not be null. Its keys are currency codes, the same as getCrrncy.
				CountryBean bean = bills.get(item.getCrrncy());
				if (bean == null) {
					// Built from the quote's own code, name and flag, so every quote gets a cell
					// and grid positions match list indexes for lastclick.
					bean = new CountryBean();
					bean.setBillEn(item.getCrrncy());
					bean.setBillCn(item.crrncyname);
					bean.setBillFlag(FormationOrgProductData.getFlagDrawable(item.getCrrncy()));
				}
				result.add(bean);
			}
		}
		return result;
	}
}
