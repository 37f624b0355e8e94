/*
 * Edits invoice details for an insurance order and returns them to the caller as a
 * BInquiryInvoiceBean under "invoiceInfo", with result code 10124. An incoming bean whose invFlag
 * is "1" turns the form on and pre-fills it; otherwise the form and the confirm button start
 * hidden and empty. Switch changes go to an InvoiceSwitchListener that holds this activity.
 * Confirming runs verification, which builds a new bean from the trimmed fields, while pressing
 * back with isInvoice false returns a bean with invFlag "0" and empty fields.
 */
package com.welmenix.bocaf.source.activity.insure;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.app.BaseActivity;
import com.welmenix.bocaf.source.bean.req.BInquiryInvoiceBean;
import com.welmenix.bocaf.source.utils.BocCommonMethod;
import com.welmenix.bocaf.source.view.SlideToggle;
import com.welmenix.bocaf.source.view.ViewOnClickUtils;

public class CBInsureInvoiceActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * True when the invoice form is on; it decides what setData shows and whether back sends a
	 * no-invoice result.
	 */
	boolean isInvoice;
	Button button_ok;
	EditText editText_title, editText_address, editText_youbian, editText_name, editText_phone;
	LinearLayout linearLayout_invoice;
	/**
	 * This initial bean is replaced in getIntentData by the extra, which may be null.
	 */
	BInquiryInvoiceBean invoiceBean = new BInquiryInvoiceBean();
	private SlideToggle slipSwitch;

	/**
	 * Created along with the activity and attached to the switch in setListener.
	 */
	private SlideToggle.OnSwitchStateListener onSwitchListener = new InvoiceSwitchListener(this);

	@Override
	public void loadXml() {
		setContentView(R.layout.activity_chinabankinsurea_invoice);
	}

	@Override
	public void getIntentData(Bundle savedInstanceState) {
		invoiceBean = (BInquiryInvoiceBean) getIntent().getSerializableExtra("invoiceInfo");
		// A null bean, or any invFlag other than "1" (such as "0" or null), means no invoice.
		if (invoiceBean != null && "1".equals(invoiceBean.invFlag)) {
			isInvoice = true;
		} else {
			isInvoice = false;
		}
	}

	@Override
	public void init() {
		button_ok = (Button) findViewById(R.id.button_cbi_invoceok);
		// Hidden by default; setData shows it again when isInvoice is true.
		button_ok.setVisibility(View.GONE);
		editText_title = (EditText) findViewById(R.id.editText_invoice_head);
		editText_address = (EditText) findViewById(R.id.editText_invoice_address);
		editText_youbian = (EditText) findViewById(R.id.editText_invoice_youbian);
		editText_name = (EditText) findViewById(R.id.editText_invoice_name);
		editText_phone = (EditText) findViewById(R.id.editText_invoice_phone);
		linearLayout_invoice = (LinearLayout) findViewById(R.id.linearLayout_invoice_checked);
		linearLayout_invoice.setVisibility(View.GONE);
		slipSwitch = (SlideToggle) findViewById(R.id.slide_invoice);
		slipSwitch.setImageResIDs(R.drawable.open_toggle_bg, R.drawable.clost_toggle_bg,
				R.drawable.del_btn);
	}

	@Override
	public void setListener() {
		button_ok.setOnClickListener(this);
		slipSwitch.setOnSwitchStateListener(onSwitchListener);

	}

	@Override
	public void setData() {

		if (isInvoice) {
			isInvoice = true;
			slipSwitch.setSwitchState(true);
			button_ok.setVisibility(View.VISIBLE);
			linearLayout_invoice.setVisibility(View.VISIBLE);

			// Each field falls back to "" when the bean value is null, so the text "null" never
			// appears.
			if (invoiceBean != null) {
				editText_title.setText(invoiceBean.invTitle == null ? "" : invoiceBean.invTitle);
				editText_address.setText(invoiceBean.invAddr == null ? "" : invoiceBean.invAddr);
				editText_youbian.setText(invoiceBean.invZipCode == null ? ""
						: invoiceBean.invZipCode);
				editText_name.setText(invoiceBean.invName == null ? "" : invoiceBean.invName);
				editText_phone.setText(invoiceBean.invPhone == null ? "" : invoiceBean.invPhone);
			}
		} else {
			isInvoice = false;
			button_ok.setVisibility(View.GONE);
			linearLayout_invoice.setVisibility(View.GONE);
			// In the off state all five fields are cleared.
			editText_title.setText("");
			editText_address.setText("");
			editText_youbian.setText("");
			editText_name.setText("");
			editText_phone.setText("");
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.button_cbi_invoceok:
			// Rapid repeat taps are ignored, so the result is set and finish is called only once
			// per real tap.
			if (!ViewOnClickUtils.isFastDoubleClick()) {
				if (verification()) {
					Intent intent = new Intent();
					intent.putExtra("invoiceInfo", invoiceBean);
					setResult(10124, intent);
					mActivity.finish();
				}
			}

			break;
		default:
			break;
		}
	}

	/**
	 * Checks the fields in a fixed order and stops at the first failure, so only that one message
	 * is shown; for example, an empty title reports the title error even when every other field is
	 * empty too. The zip code must be exactly 6 characters after trimming, so "10000" fails. Name
	 * and phone formats are checked by BocCommonMethod. On success, invoiceBean is replaced by a
	 * new bean with invFlag "1".
	 */
	private boolean verification() {
		String errorMsg = "";
		String title = editText_title.getText().toString().trim();
		String address = editText_address.getText().toString().trim();
		String zipCode = editText_youbian.getText().toString().trim();
		String name = editText_name.getText().toString().trim();
		String phone = editText_phone.getText().toString().trim();

		if (TextUtils.isEmpty(title)) {
			errorMsg = "请输入发票抬头";
		} else if (TextUtils.isEmpty(address)) {
			errorMsg = "请输入发票邮寄地址";
		} else if (TextUtils.isEmpty(zipCode)) {
			errorMsg = "请输入邮编";
		} else if (zipCode.length() != 6) {
			errorMsg = "发票邮寄地址邮编应为6位，请重新输入";
		} else if (TextUtils.isEmpty(name)) {
			errorMsg = "请输入发票收件人姓名";
		} else if (!TextUtils.isEmpty(name) && !BocCommonMethod.cbiUserNameRegex(name)) {
			errorMsg = "请输入正确的发票收件人名称";
		} else if (TextUtils.isEmpty(phone)) {
			errorMsg = "请输入发票收件人联系电话";
		} else if (!TextUtils.isEmpty(phone) && !BocCommonMethod.isMobilePhone18(phone)) {
			errorMsg = "请输入正确的发票收件人联系电话";
		}

		// errorMsg stays empty only when every check has passed.
		if (TextUtils.isEmpty(errorMsg)) {
			invoiceBean = new BInquiryInvoiceBean();
			invoiceBean.invFlag = "1";
			invoiceBean.invTitle = editText_title.getText().toString().trim();
			invoiceBean.invAddr = editText_address.getText().toString().trim();
			invoiceBean.invZipCode = editText_youbian.getText().toString().trim();
			invoiceBean.invName = editText_name.getText().toString().trim();
			invoiceBean.invPhone = editText_phone.getText().toString().trim();
			return true;
		} else {
			showShortText(errorMsg);
			return false;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			// When the invoice is on, back finishes without setting a result on this path.
			if (!isInvoice) {
				invoiceBean = new BInquiryInvoiceBean();
				invoiceBean.invFlag = "0";
				invoiceBean.invTitle = "";
				invoiceBean.invAddr = "";
				invoiceBean.invZipCode = "";
				invoiceBean.invName = "";
				invoiceBean.invPhone = "";
				Intent intent = new Intent();
				intent.putExtra("invoiceInfo", invoiceBean);
				setResult(10124, intent);
			}
			this.mActivity.finish();
		}
		// The default key handling still runs after finish.
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onDestroy() {
		// Drops the bean reference before the activity is destroyed.
		invoiceBean = null;
		super.onDestroy();
	}
}
