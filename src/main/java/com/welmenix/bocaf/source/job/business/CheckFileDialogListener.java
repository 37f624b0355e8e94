/*
 * Handles the button choice on the declaration prompt shown by BuyAndSellBusiness. Confirming
 * opens CheckFileActivity with the limit result, the business's latest limit request and its
 * customer info. Any other item closes the hosting activity.
 */
package com.welmenix.bocaf.source.job.business;

import android.content.Intent;

import com.welmenix.bocaf.source.activity.CheckFileActivity;
import com.welmenix.bocaf.source.bean.SaleLimitQueryResultBeanNew;
import com.welmenix.bocaf.source.view.ConfigDialog;

class CheckFileDialogListener implements ConfigDialog.OnDialogClickListener {
	final BuyAndSellBusiness business;
	final SaleLimitQueryResultBeanNew queryResult;

	CheckFileDialogListener(BuyAndSellBusiness buyAndSellBusiness,
			SaleLimitQueryResultBeanNew slqrbn) {
		business = buyAndSellBusiness;
		queryResult = slqrbn;
	}

	@Override
	public void onItemClick(int itemId) {
		if (itemId == ConfigDialog.CONFIG_SUCCESS_CODE) {
			Intent intent = new Intent(business.mActivity,
					CheckFileActivity.class);
			intent.putExtra("flag", 0);
			intent.putExtra("content", queryResult);
			// reqBean and cardCusInfo are read from the business at click time, not when the
			// listener was built, so a newer query's values would be sent.
			intent.putExtra("reqBean", business.reqBean);
			intent.putExtra("cardCusInfo",
					business.cardCusInfo);
			// The opened screen reports back to the business's activity under request code 10004.
			business.mActivity.startActivityForResult(intent,
					10004);
		} else {
			business.mActivity.finish();
		}
	}
}
