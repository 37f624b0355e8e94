/*
 * Shows the booking details from the Serializable extra "confirmBean" in read-only text views.
 * Each of the two check boxes gets its own listener, and those listeners decide what happens next.
 * init must run before setListener, because setListener uses the check boxes that init finds.
 */
package com.welmenix.bocaf.source.activity;

import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.TextView;

import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.app.BaseActivity;
import com.welmenix.bocaf.source.bean.ForeignCurrencyConfirmBean;

/**
 * 外币零钞预约确认: 确认返回 10011 由预约页提交, 取消直接返回
 */
public class ForeignCurrencyConfirmActivity extends BaseActivity {
	private ForeignCurrencyConfirmBean confirmBean;
	private CheckBox cb_confirm;
	private CheckBox cb_cancel;

	@Override
	public void loadXml() {
		setContentView(R.layout.activity_foreign_currency_confirm);
	}

	@Override
	public void getIntentData(Bundle savedInstanceState) {
		// The extra must hold a ForeignCurrencyConfirmBean or be absent; any other type fails this
		// cast.
		confirmBean = (ForeignCurrencyConfirmBean) getIntent().getSerializableExtra("confirmBean");
	}

	@Override
	public void init() {
		cb_confirm = (CheckBox) findViewById(R.id.cb_currency_confirm);
		cb_cancel = (CheckBox) findViewById(R.id.cb_currency_cancel);
	}

	@Override
	public void setListener() {
		cb_confirm.setOnCheckedChangeListener(new ForeignCurrencyConfirmCheckListener(this));
		cb_cancel.setOnCheckedChangeListener(new ForeignCurrencyConfirmFinishCheckListener(this));
	}

	@Override
	public void setData() {
		setTitle("预约确认");
		// With no extra, the labels keep whatever text the layout gives them and the page still
		// opens.
		if (confirmBean != null) {
			setText(R.id.tv_confirm_station, confirmBean.netStation);
			setText(R.id.tv_confirm_addr, confirmBean.netAddr);
			setText(R.id.tv_confirm_net_phone, confirmBean.netPhone);
			setText(R.id.tv_confirm_moneykind, confirmBean.moneykind);
			setText(R.id.tv_confirm_money, confirmBean.money);
			setText(R.id.tv_confirm_date, confirmBean.date);
			setText(R.id.tv_confirm_time, confirmBean.time);
			setText(R.id.tv_confirm_name, confirmBean.name);
			setText(R.id.tv_confirm_phone, confirmBean.phoneNum);
			setText(R.id.tv_confirm_remark, confirmBean.remark);
		}
	}

	/**
	 * Each id must name a TextView in this layout; a missing id gives null, and the setText call
	 * then throws NullPointerException.
	 */
	private void setText(int id, String text) {
		((TextView) findViewById(id)).setText(text);
	}
}
