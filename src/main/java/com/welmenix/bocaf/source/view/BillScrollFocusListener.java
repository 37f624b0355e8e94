/*
 * Focus listener for a BillScrollView field. Gaining focus clears the et_cyje and et_dhje inputs.
 * Losing focus asks the view's keyboard listener, if one is set, to hide the keyboard.
 */
package com.welmenix.bocaf.source.view;

import android.view.View;

import com.welmenix.bocaf.source.utils.Logger;

class BillScrollFocusListener implements View.OnFocusChangeListener{

	final BillScrollView billScrollView;

	BillScrollFocusListener(BillScrollView billScrollView) {
		this.billScrollView = billScrollView;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			Logger.d("此处为得到焦点时的处理内容");
			this.billScrollView.et_cyje.setText("");
			this.billScrollView.et_dhje.setText("");
		} else {
			Logger.d("此处为失去焦点时的处理内容");
			if(this.billScrollView.keyBoradListener!=null){
				this.billScrollView.keyBoradListener.hideKeyBorad();
			}
		}
	}
	
}
