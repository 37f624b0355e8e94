/*
 * Shows the details of a certificate request so the user can confirm them before the
 * verification-code step. getIntentData reads the request bean and user bean from the intent
 * extras, init binds the views, and setData copies the bean's fields into them. onClick either
 * forwards both beans and the user's mobile number to CertificateVerCodeActivity or just closes.
 * setData and onClick depend on getIntentData and init having run first.
 */
package com.welmenix.bocaf.source.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.app.BaseActivity;
import com.welmenix.bocaf.source.bean.AppFindUserInfoResultBean;
import com.welmenix.bocaf.source.bean.CertificateConfirmBean;
import com.welmenix.bocaf.source.bean.CertificateFeeBean;

/**
 * Confirmation screen for a certificate request: shows the fields of the CertificateConfirmBean
 * passed in, then either forwards to CertificateVerCodeActivity or closes.
 */
public class CerfificateConfirmActivity extends BaseActivity implements
		View.OnClickListener {

	private TextView tv_sgmc;
	private TextView tv_sgskzh;
	private TextView tv_hzh;
	private TextView tv_kkzh;
	private TextView tv_hkbz;
	private TextView tv_qzf;
	private TextView tv_sxf;
	private CertificateConfirmBean certificateconfirmbean;
	private AppFindUserInfoResultBean userBean = null;
	
	/**
	 * Both check boxes act only as buttons, and their checked state is never read.
	 */
	private CheckBox tv_confirm;
	private CheckBox tv_reset;
	
	private String userid;
	private CertificateFeeBean cfBean;

	

	@Override
	public void loadXml() {
		setContentView(R.layout.activity_certificate_confirm);
	}

	@Override
	public void getIntentData(Bundle savedInstanceState) {
		// 将绑定的用户信息对象传递到当前页面
		certificateconfirmbean = (CertificateConfirmBean) getIntent()
				.getExtras().get("certificateconfirmbean");
		// A missing certificateconfirmbean extra makes setData fail, and a missing userBean makes
		// the confirm click fail when getMobileNo is called.
		userBean = (AppFindUserInfoResultBean) getIntent().getExtras().get("userBean");
	}

	@Override
	public void init() {
		
		tv_sgmc = (TextView) findViewById(R.id.tv_sgmc);
		tv_sgskzh = (TextView) findViewById(R.id.tv_sgskzh);
		tv_hzh = (TextView) findViewById(R.id.tv_hzh);
		tv_kkzh = (TextView) findViewById(R.id.tv_kkzh);
		tv_hkbz = (TextView) findViewById(R.id.tv_hkbz);
		tv_qzf = (TextView) findViewById(R.id.tv_qzf);
		tv_sxf = (TextView) findViewById(R.id.tv_sxf);
		tv_confirm = (CheckBox) findViewById(R.id.tv_confirm);
		tv_reset = (CheckBox) findViewById(R.id.tv_reset);

		
	}

	@Override
	public void setListener() {
		tv_confirm.setOnClickListener(this);
		tv_reset.setOnClickListener(this);

	}

	@Override
	public void setData() {
		
		tv_sgmc.setText(certificateconfirmbean.getSgmc());
		tv_sgskzh.setText(certificateconfirmbean.getSgskzh());
		tv_hzh.setText(certificateconfirmbean.getHznum());
		
		tv_kkzh.setText(certificateconfirmbean.getKkzh());
		tv_hkbz.setText(certificateconfirmbean.getHkbz());
		tv_qzf.setText(certificateconfirmbean.getQzf());
		tv_sxf.setText(certificateconfirmbean.getSxf());
		
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_confirm:
			Intent intent = new Intent(this, CertificateVerCodeActivity.class);
			// Writes the displayed fee and account text back into the bean, so the next screen
			// receives exactly what was shown here.
			certificateconfirmbean.setQzf(tv_qzf.getText().toString());
			certificateconfirmbean.setSgskzh(tv_sgskzh.getText().toString());
			intent.putExtra("certificateconfirmbean", certificateconfirmbean);
			intent.putExtra("userBean", userBean);
			intent.putExtra("mobileNo", userBean.getMobileNo());
			startActivity(intent);
			// Finishing removes this screen from the back stack, so Back from the verification
			// screen skips the confirmation.
			finish();
			break;
			
		// Cancel closes the screen without passing anything back.
		case R.id.tv_reset:
			finish();
			break;
			
		default:
			break;
		}
	}
}
