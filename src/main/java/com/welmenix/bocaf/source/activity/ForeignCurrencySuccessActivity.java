/*
 * Shows the confirmation text after a foreign-currency small-note booking succeeds, built from a
 * ForeignCurrencyConfirmBean and an agreement number read from the launching Intent. getIntentData
 * stores both, init finds the single TextView, and setData builds one HTML string from the bean's
 * fields. setData needs init to have run first, because it writes to tv_yy_info. The booking date
 * goes through getFormatDate and the amount through a two-decimal formatting step before reaching
 * the text.
 */
package com.welmenix.bocaf.source.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;

import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.app.BaseActivity;
import com.welmenix.bocaf.source.bean.ForeignCurrencyConfirmBean;
import com.welmenix.bocaf.source.utils.BocCommonMethod;

import java.util.Locale;

/**
 * 外币零钞预约成功
 */
public class ForeignCurrencySuccessActivity extends BaseActivity {
	private ForeignCurrencyConfirmBean confirmBean;
	/**
	 * Read from the "agreenum" extra; may be null if the extra is missing.
	 */
	private String agreenum;
	private TextView tv_yy_info;
	@Override
	public void loadXml() {
		setContentView(R.layout.activity_currency_succ_info);
	}

	@Override
	public void getIntentData(Bundle savedInstanceState) {
		confirmBean = (ForeignCurrencyConfirmBean) getIntent().getSerializableExtra("confirmBean");
		agreenum = getIntent().getStringExtra("agreenum");
	}
	

	@Override
	public void init() {
		tv_yy_info = (TextView) findViewById(R.id.tv_yy_info);
	}

	@Override
	public void setListener() {
	}

	@SuppressLint("DefaultLocale")
	@Override
	public void setData() {
		if(!TextUtils.isEmpty(agreenum)){
			
		}

		if(confirmBean != null){
			// Stays empty if yrmbMoney is null or not numeric, and that empty string is what
			// reaches formatMoneyNew.
			String un = "";
			try {
				double u = Double.parseDouble(confirmBean.yrmbMoney);
				// Locale.CHINA keeps the dot as decimal separator, so a yrmbMoney of "1234.5"
				// becomes "1234.50".
				un = String.format(Locale.CHINA, "%.2f", u);
			} catch (Exception e) {
				e.printStackTrace();
			}
			tv_yy_info.setText(Html.fromHtml("尊敬的用户，您已成功预约<font color='#f18eb9'>"
					+ confirmBean.netStation
					+ "</font>外币零钞业务，预约网点地址<font color='#f18eb9'>"
					+ confirmBean.netAddr
					+ "</font>，预约网点电话<font color='#f18eb9'>"
					+ (TextUtils.isEmpty(confirmBean.netPhone)?"无":confirmBean.netPhone)
					+ "</font>，"
					+ "预约币种为<font color='#f18eb9'>"
					+ confirmBean.moneykind
					+ "</font>，"
					+ "预约金额为<font color='#f18eb9'>"
					+ confirmBean.money
					+ confirmBean.moneykind
					+ "</font>，"
					+ "约合人民币<font color='#f18eb9'>"
					+ BocCommonMethod.formatMoneyNew(BocCommonMethod.getCurcdeCodeByName(confirmBean.moneykind, this), un)
					+ "元</font>，"
					+ "请您在<font color='#f18eb9'>"
					+ getFormatDate(confirmBean.date)
					+ " "+(!TextUtils.isEmpty(confirmBean.time) && !"无".equals(confirmBean.time)?confirmBean.time:"")+"</font>"+(!TextUtils.isEmpty(confirmBean.time) && !"无".equals(confirmBean.time)?"之前":"")
					+ "携带本人有效证件至网点办理该业务，过时请重新申请。"));
		}
	}
	
	/**
	 * Turns a dash-separated date into "M月D日", taking the second field and the part of the third
	 * before any space: "X-07-15 10:00" gives "07月15日". A null date yields "". A value with only
	 * two fields throws after "07月" is appended, so the partial text is returned.
	 */
	private static String getFormatDate(String date){
		StringBuffer sb = new StringBuffer();
		try {
			String[] a = date.split("-");
			sb.append(a[1]).append("月").append(a[2].split(" ")[0]).append("日");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return sb.toString();
	}
}
