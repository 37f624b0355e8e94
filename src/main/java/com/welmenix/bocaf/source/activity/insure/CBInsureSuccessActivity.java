/*
 * Shows the details of a completed insurance transaction. getIntentData reads seven string extras
 * and init binds the text views. setData writes the extras into those views, formats the two dates
 * through BocCommonMethod, adds this activity to the shared IApplication.activities list and
 * starts a slide-in animation. setData relies on both the strings and the views being filled
 * beforehand. Pressing back calls IApplication.destoryActivity instead of only finishing this
 * page.
 */
package com.welmenix.bocaf.source.activity.insure;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.app.BaseActivity;
import com.welmenix.bocaf.source.app.IApplication;
import com.welmenix.bocaf.source.utils.BocCommonMethod;

/**
 * 
 * @Description: 交易成功页面
 * 
 */
public class CBInsureSuccessActivity extends BaseActivity {

	private TextView text_cbi_name,// 产品名称
			text_cbi_data,// 交易时间
			text_cbi_id,// 流水号
			text_cbi_orderid,// 保单号
			text_cbi_money,// 支付金额
			text_cbi_startdata,// 生效时间
			text_cbi_enddata;// 结束时间
	private LinearLayout lay_anim;

	private String product, // 产品名称
			tradeDate, // 交易时间
			traceNo, // 流水号
			policyNo, // 保单号
			riskPrem, // 支付金额
			startDate, // 生效时间
			endDate;// 结束时间

	@Override
	public void loadXml() {
		setContentView(R.layout.activity_chinabankinsurea_success);
	}

	@Override
	public void getIntentData(Bundle bundle) {

		// A missing extra leaves the matching field null. Nothing here supplies a default.
		product = getIntent().getStringExtra("product");
		tradeDate = getIntent().getStringExtra("tradeDate");
		traceNo = getIntent().getStringExtra("traceNo");
		policyNo = getIntent().getStringExtra("policyNo");
		riskPrem = getIntent().getStringExtra("riskPrem");
		startDate = getIntent().getStringExtra("startDate");
		endDate = getIntent().getStringExtra("endDate");

	}

	@Override
	public void init() {
		text_cbi_name = (TextView) findViewById(R.id.textView_cbi_pname);
		text_cbi_data = (TextView) findViewById(R.id.textView_cbi_date);
		text_cbi_id = (TextView) findViewById(R.id.textView_cbi_id);
		text_cbi_orderid = (TextView) findViewById(R.id.textView_cbi_orderid);
		text_cbi_money = (TextView) findViewById(R.id.textView_cbi_money);
		text_cbi_startdata = (TextView) findViewById(R.id.textView_cbi_starttime);
		text_cbi_enddata = (TextView) findViewById(R.id.textView_cbi_endtime);
		lay_anim = (LinearLayout) findViewById(R.id.linearLayout_cbi_anim);
		// Kept hidden until setAnim makes it visible, so the block never shows at its resting
		// place before the slide starts.
		lay_anim.setVisibility(View.GONE);

	}

	@Override
	public void setListener() {

	}

	@Override
	public void setData() {
		// The list is reached through the class, so it is static and outlives this instance.
		IApplication.activities.add(this);
		// 保险产品名称
		text_cbi_name.setText(product);
		// 交易时间
		text_cbi_data.setText(tradeDate);
		// 流水号
		text_cbi_id.setText(traceNo);
		// 保单号
		text_cbi_orderid.setText(policyNo);
		// 支付金额
		text_cbi_money.setText(riskPrem);
		// 生效时间
		text_cbi_startdata.setText(BocCommonMethod.getFormaterDate(startDate));
		// 结束时间
		text_cbi_enddata.setText(BocCommonMethod.getFormaterDate(endDate));

		setAnim();

	}

	/**
	 * 
	 * @Title: setAnim
	 * @Description: 动画
	 * @return void
	 */
	private void setAnim() {
		lay_anim.setVisibility(View.VISIBLE);
		// Absolute pixel offsets: the block starts 29 margin units above its place and 0 px
		// across, then moves to 10 px left at its own height over 3000 ms. setFillAfter keeps that
		// final offset on screen.
		TranslateAnimation anim = new TranslateAnimation(0, -10,
				-IApplication.margin * 29, 0);
		anim.setDuration(3000);
		anim.setFillAfter(true);
		lay_anim.startAnimation(anim);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			// The first back press goes to IApplication.destoryActivity, and super.onKeyDown then
			// still handles the key.
			IApplication.destoryActivity();
		}
		return super.onKeyDown(keyCode, event);
	}

}
