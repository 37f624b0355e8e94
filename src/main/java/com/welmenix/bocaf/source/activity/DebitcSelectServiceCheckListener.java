/*
 * Keeps the debit card service choices in step with three checkboxes. Each toggle sets a label on
 * the activity and a "1" or "0" flag on the request bean, and the online banking box also shows or
 * hides the online-banking type rows.
 */
package com.welmenix.bocaf.source.activity;

import android.view.View;
import android.widget.CompoundButton;

import com.welmenix.bocaf.source.R;

class DebitcSelectServiceCheckListener implements CompoundButton.OnCheckedChangeListener {
	final DebitcSelectServiceActivity activity;

	DebitcSelectServiceCheckListener(DebitcSelectServiceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Dispatches on the checkbox id; a view with any other id changes nothing.
		switch (buttonView.getId()) {
			case R.id.checkBox_phone_bank:// 手机银行
				if (isChecked == true) {
					// Checking sets the label text and the flag to "1"; unchecking clears the
					// label to an empty string and sets the flag to "0".
					activity.phoneBank = "手机银行";
					activity.debitcReqBean.openMbank = "1";
				} else {
					activity.phoneBank = "";
					activity.debitcReqBean.openMbank = "0";
				}
				break;
			case R.id.checkBox_tel_bank:// 电话银行
				if (isChecked == true) {
					activity.telBank = "电话银行";
					activity.debitcReqBean.openPbank = "1";
				} else {
					activity.telBank = "";
					activity.debitcReqBean.openPbank = "0";
				}
				break;
			case R.id.checkBox_internet_bank:// 网上银行
				if (isChecked == true) {
					activity.internetBank = "网上银行";
					// Online banking also shows the type rows and checks their checkbox.
					// Unchecking hides them with GONE, so they take no space, and unchecks that
					// box.
					activity.linearlayout_wy_type.setVisibility(View.VISIBLE);
					activity.linearlayout_wy_type_container.setVisibility(View.VISIBLE);
					activity.checkBox_wy_type.setChecked(true);
					activity.debitcReqBean.openEbank = "1";
				} else {
					activity.internetBank = "";
					activity.linearlayout_wy_type.setVisibility(View.GONE);
					activity.linearlayout_wy_type_container.setVisibility(View.GONE);
					activity.checkBox_wy_type.setChecked(false);
					activity.debitcReqBean.openEbank = "0";
				}
				break;
		}
	}
}
