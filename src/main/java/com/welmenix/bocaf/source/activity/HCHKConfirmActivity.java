/*
 * Shows confirmation details read from the serializable "hkInfo" extra and wires the confirm and
 * cancel checkboxes to two listener classes built with this activity. getIntentData must run
 * before setData, which fills the labels only when the extra was present. The two public constants
 * give a request code and a result code for use with this screen.
 */
package com.welmenix.bocaf.source.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.TextView;

import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.app.BaseActivity;
import com.welmenix.bocaf.source.bean.HchkConfirmHKBundleBean;
import com.welmenix.bocaf.source.utils.StringUtil;

public class HCHKConfirmActivity extends BaseActivity {

	public static final int CONFIRM_REQUEST_CODE = 101;
	public static final int CONFIRM_RESULT_CODE = 103;
	private HchkConfirmHKBundleBean hcInfoBean;
	private TextView textView_hchk_cardno, textView_hchk_rece_name,
			textView_hchk_rece_khh, textView_hchk_rece_account,
			textView_hchk_hkmoney, textView_hchk_moneyKind, textView_money_use,
			textView_hchk_sxf, textView_hchk_discount;

	@Override
	public void loadXml() {
		setContentView(R.layout.activity_hchk_confirm);

	}

	@Override
	public void getIntentData(Bundle bundle) {
		hcInfoBean = (HchkConfirmHKBundleBean) getIntent().getSerializableExtra(
				"hkInfo");
	}

	@Override
	public void init() {
		textView_hchk_cardno = (TextView) findViewById(R.id.textView_hchk_cardno);
		textView_hchk_rece_name = (TextView) findViewById(R.id.textView_hchk_rece_name);
		textView_hchk_rece_khh = (TextView) findViewById(R.id.textView_hchk_rece_khh);
		textView_hchk_rece_account = (TextView) findViewById(R.id.textView_hchk_rece_account);
		textView_hchk_hkmoney = (TextView) findViewById(R.id.textView_hchk_hkmoney);
		textView_hchk_moneyKind = (TextView) findViewById(R.id.textView_hchk_moneyKind);
		textView_money_use = (TextView) findViewById(R.id.textView_money_use);
		textView_hchk_sxf = (TextView) findViewById(R.id.textView_hchk_sxf);
		textView_hchk_discount = (TextView) findViewById(R.id.textView_hchk_discount);
	}

	@Override
	public void setListener() {
		CheckBox checkBox_confirm = (CheckBox) findViewById(R.id.checkBox_confirm);
		checkBox_confirm.setOnCheckedChangeListener(new HCHKConfirmCheckListener(HCHKConfirmActivity.this));
		((CheckBox) findViewById(R.id.checkBox_cancel)).setOnCheckedChangeListener(new HCHKConfirmFinishListener(HCHKConfirmActivity.this));
	}

	@Override
	public void setData() {
		if (hcInfoBean != null) {
			// Only the last four characters of accno are shown, so accno must hold at least four
			// characters; for example "6217000012345678" shows as 尾号 5678.
			textView_hchk_cardno.setText("尾号 "
					+ hcInfoBean.accno.substring(hcInfoBean.accno.length() - 4));
			textView_hchk_rece_name.setText(hcInfoBean.receName);
			textView_hchk_rece_khh.setText(hcInfoBean.receOpenAccountAddr);
			textView_hchk_rece_account.setText(hcInfoBean.receAccount);
			textView_hchk_hkmoney.setText(hcInfoBean.hkMoney);
			textView_hchk_moneyKind.setText(hcInfoBean.hkMoneyKind);
			textView_money_use.setText(hcInfoBean.hkUse);
			// The fee label joins the charge amount and its currency kind with one space.
			textView_hchk_sxf.setText(hcInfoBean.charge + " "
					+ hcInfoBean.chargeMoneyKind);
			// The discount label reads 无 when the rate code or rate name is empty, or the name is
			// "100" or "100%". A name of "0" or "0%" reads 全免. Any other name, such as "85", goes
			// through StringUtil.getFormateStr.
			if (TextUtils.isEmpty(hcInfoBean.rateCode)
					|| TextUtils.isEmpty(hcInfoBean.rateName)
					|| "100".equals(hcInfoBean.rateName)
					|| "100%".equals(hcInfoBean.rateName)) {
				textView_hchk_discount.setText("无");
			} else {
				textView_hchk_discount
						.setText("0".equals(hcInfoBean.rateName)
								|| "0%".equals(hcInfoBean.rateName) ? "全免"
								: StringUtil.getFormateStr(hcInfoBean.rateName));
			}

		}

	}

}
