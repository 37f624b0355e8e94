/*
 * Handles a pick in the currency list dialog: writes the chosen name into the selected row and the
 * last row of editItemLayout, converts it to a currency code, then shows or hides the subtype row
 * to match before closing the dialog.
 */
package com.welmenix.bocaf.source.activity;

import android.view.View;
import android.widget.AdapterView;

import com.welmenix.bocaf.source.utils.BocCommonMethod;
import com.welmenix.bocaf.source.view.EditDepositAccountItemView;
import com.welmenix.bocaf.source.view.ListDialog;

class CurrencySelectListener implements AdapterView.OnItemClickListener {
	final AddAccountInfoActivity activity;
	final ListDialog dialog;
	CurrencySelectListener(AddAccountInfoActivity activity, ListDialog dialog){
		this.activity =activity;
		this.dialog =dialog;
	}
	/**
	 * 币种选择
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if (activity.selectItemView != null) {
			activity.selectItemView.setInputText(activity.currencyArray[position]);
			// Assumes the last child of editItemLayout is an EditDepositAccountItemView; its text
			// is emptied whenever the currency changes.
			EditDepositAccountItemView accountmphoneView = (EditDepositAccountItemView) activity.editItemLayout
					.getChildAt(activity.editItemLayout.getChildCount() - 1);
			accountmphoneView
					.setMoneyKindName(activity.currencyArray[position]);
			accountmphoneView.setText("");
			activity.currency = BocCommonMethod.getCurcdeCodeByName(activity.currencyArray[position], activity);
			// With account type 1 and code CNY the subtype row is removed; otherwise it goes back,
			// unchecked, at child index 2. The isSubtypeItemDeleted flag keeps removeView and
			// addView from running twice.
			if (activity.accountType == 1 && "CNY".equals(activity.currency)){
				if (!activity.isSubtypeItemDeleted){
					activity.editItemLayout.removeView(activity.subtypeItemView);
					activity.isSubtypeItemDeleted = true;
				}
			}else{
				if (activity.isSubtypeItemDeleted){
					activity.subtypeItemView.clearChecked();
					activity.editItemLayout.addView(activity.subtypeItemView, 2);
					activity.isSubtypeItemDeleted = false;
				}
			}
		}
		dialog.dismiss();
		
	}
}
