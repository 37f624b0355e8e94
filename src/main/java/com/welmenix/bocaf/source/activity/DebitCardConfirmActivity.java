/*
 * Shows a read-only summary of the DebitcReqBean passed under "debitcABean": the card name, the
 * applicant's full name, ID number, mobile number and chosen services. The two checkboxes hand
 * their state changes to separate listener objects, each given this activity.
 */
package com.welmenix.bocaf.source.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.TextView;

import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.app.BaseActivity;
import com.welmenix.bocaf.source.bean.req.DebitcReqBean;

/**
 * 长城电子借记卡确认页面
 */
public class DebitCardConfirmActivity extends BaseActivity {
	public static final int CONFIRM_REQUEST_CODE = 0x65;
	public static final int CONFIRM_RESULT_CODE = 0x67;

	private TextView tv1;
	private TextView tv2;
	private TextView tv3;
	private TextView tv4;
	private TextView tv5;

	private DebitcReqBean bean;

	@Override
	public void loadXml() {
		setContentView(R.layout.activity_debitcard_confirm);
	}

	@Override
	public void getIntentData(Bundle savedInstanceState) {
		// If the extra is missing, bean stays null and setData leaves every text view as laid out.
		bean = (DebitcReqBean) getIntent().getSerializableExtra("debitcABean");
	}

	@Override
	public void init() {
		tv1 = (TextView) findViewById(R.id.tv1);
		tv2 = (TextView) findViewById(R.id.tv2);
		tv3 = (TextView) findViewById(R.id.tv3);
		tv4 = (TextView) findViewById(R.id.tv4);
		tv5 = (TextView) findViewById(R.id.tv5);
	}

	@Override
	public void setListener() {
		CheckBox confirmCheckBox = (CheckBox) findViewById(R.id.checkBox_confirm);
		confirmCheckBox.setOnCheckedChangeListener(new DebitCardConfirmCheckListener(this));

		CheckBox confirmFinishCheckBox = (CheckBox) findViewById(R.id.checkBox_cancel);
		confirmFinishCheckBox.setOnCheckedChangeListener(new DebitCardConfirmFinishCheckListener(
				this));
	}

	@Override
	public void setData() {
		if (null != bean) {
			tv1.setText("长城电子借记卡");
			// Joins the surname field value and the given-name field value with no separator
			// between them.
			tv2.setText(bean.firstName + bean.lastName);
			tv3.setText(bean.idNo);
			tv4.setText(bean.phoneNo);
			// When services is null or empty, the placeholder "暂未开通" is shown instead.
			if (!TextUtils.isEmpty(bean.services)) {
				tv5.setText(bean.services);
			} else {
				tv5.setText("暂未开通");
			}
		}
	}

}
