/*
 * Shows the application number from the DebitcApplyResultBean that the service selection screen
 * passes under "debitcApplyResultBean".
 */
package com.welmenix.bocaf.source.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.app.BaseActivity;
import com.welmenix.bocaf.source.bean.DebitcApplyResultBean;

/***
 * 借记卡服务申请成功界面
 * 
 */
public class DebitcSuccessActivity extends BaseActivity {

	private DebitcApplyResultBean debitcApplyResultBean;

	private TextView tv_ywsq_no;

	@Override
	public void loadXml() {
		setContentView(R.layout.activity_debitc_succ_info);
	}

	/** 获取intent数据 **/
	@Override
	public void getIntentData(Bundle savedInstanceState) {
		debitcApplyResultBean = (DebitcApplyResultBean) getIntent()
				.getSerializableExtra("debitcApplyResultBean");
	}

	@Override
	public void init() {
		tv_ywsq_no = (TextView) findViewById(R.id.tv_ywsq_no);
	}

	@Override
	public void setListener() {

	}

	@Override
	public void setData() {
		// When the extra is missing, the number view keeps its text from the layout.
		if (debitcApplyResultBean != null) {
			tv_ywsq_no.setText(debitcApplyResultBean.applyNo);
		}
	}
}
