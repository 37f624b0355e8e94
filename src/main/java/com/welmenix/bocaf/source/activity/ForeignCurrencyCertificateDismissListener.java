/*
 * Whenever the popup window closes, records a back time through LocusPassWordUtil for the foreign
 * currency certificate activity's context.
 */
package com.welmenix.bocaf.source.activity;

import android.widget.PopupWindow;

import com.welmenix.bocaf.source.utils.LocusPassWordUtil;

class ForeignCurrencyCertificateDismissListener implements
		PopupWindow.OnDismissListener {
	final ForeignCurrencyCertificateActivity activity;

	ForeignCurrencyCertificateDismissListener(ForeignCurrencyCertificateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDismiss() {
		LocusPassWordUtil.setBackTime(activity.mActivity);
	}
}
