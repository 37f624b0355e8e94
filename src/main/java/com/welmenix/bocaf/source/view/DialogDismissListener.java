/*
 * When the list dialog's popup window is dismissed, calls LocusPassWordUtil.setBackTime with the
 * activity the dialog holds.
 */
package com.welmenix.bocaf.source.view;

import android.widget.PopupWindow;

import com.welmenix.bocaf.source.utils.LocusPassWordUtil;

class DialogDismissListener implements PopupWindow.OnDismissListener {
	final ListDialog listDialog;

	DialogDismissListener (ListDialog listDialog){
		this.listDialog = listDialog;
	}

	@Override
	public void onDismiss() {
		LocusPassWordUtil.setBackTime(listDialog.mActivity);
	}
}
