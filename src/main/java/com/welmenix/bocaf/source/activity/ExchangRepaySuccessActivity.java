/*
 * Shows the outcome of a credit card repayment made by currency exchange. Card number, alias, rate
 * and amount come from the launching intent's extras. setData queries the repayment status for the
 * global user id and the "lmtamt" extra, then fills the labels from the reply and those extras. On
 * a query error, and on a successful reply, the result panel slides into view.
 */
package com.welmenix.bocaf.source.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.app.BaseActivity;
import com.welmenix.bocaf.source.app.IApplication;
import com.welmenix.bocaf.source.bean.CreditghhkqueryResultBean;
import com.welmenix.bocaf.source.net.BOCAsyncTask;
import com.welmenix.bocaf.source.utils.BocCommonMethod;
import com.welmenix.bocaf.source.utils.Logger;

public class ExchangRepaySuccessActivity extends BaseActivity {

	private CreditbuyrepayqueryAsyncTask creaditCardAsyncTask;
	private TextView text_cardNo;
	private TextView text_cardName;
	private String userid;
	private TextView text_huilv;
	private LinearLayout lay_anim;
	private TextView text_until;
	private TextView text_currBalance;
	private TextView text_repayamount;
	private TextView text_debtamount;
	private TextView text_duedate;
	private TextView text_hksuccess;
	/**
	 * Extras from the launching intent, read in getIntentData before setData and the task use
	 * them.
	 */
	private Bundle bundle;
	@Override
	public void loadXml() {
		setContentView(R.layout.activity_ghhk_success);
	}

	@Override
	public void getIntentData(Bundle savedInstanceState) {
		bundle = getIntent().getExtras();
	}

	@Override
	public void init() {
		text_cardNo = (TextView) findViewById(R.id.text_careno);
		text_cardName = (TextView) findViewById(R.id.text_carename);
		text_until = (TextView) findViewById(R.id.text_until_value);
		text_currBalance = (TextView) findViewById(R.id.tv_currbalance_value);
		text_repayamount = (TextView) findViewById(R.id.tv_repayamount_value);
		text_debtamount = (TextView) findViewById(R.id.tv_debtamount_value);
		text_duedate = (TextView) findViewById(R.id.tv_duedate_value);
		text_hksuccess = (TextView) findViewById(R.id.tv_hksuccess_value);
		text_huilv = (TextView) findViewById(R.id.text_huilv_value);
		lay_anim = (LinearLayout) findViewById(R.id.linearLayout_anim);
		// Hidden until setAnim reveals it after the query finishes.
		lay_anim.setVisibility(View.GONE);
	}

	@Override
	public void setListener() {

	}

	@Override
	public void setData() {

		userid = IApplication.userid;

		// Cancels a query left from an earlier setData call before starting a fresh one.
		if (creaditCardAsyncTask != null) {
			creaditCardAsyncTask.cancel(true);
		}
		creaditCardAsyncTask = new CreditbuyrepayqueryAsyncTask(ExchangRepaySuccessActivity.this);
		creaditCardAsyncTask.execute(new String[0]);
	}

	public class CreditbuyrepayqueryAsyncTask extends BOCAsyncTask<String, String, CreditghhkqueryResultBean> {

		public CreditbuyrepayqueryAsyncTask(ExchangRepaySuccessActivity exchangRepaySuccessActivity) {
			super(ExchangRepaySuccessActivity.this);
		}

		@Override
		protected com.welmenix.bocaf.source.bean.CreditghhkqueryResultBean doInBackground(String... params) {

			// A null reply or a thrown exception sets the generic network message; a non-empty
			// rtnmsg becomes the message instead.
			CreditghhkqueryResultBean result = null;
			try {
				result = netLib.creditghhkquery(userid,bundle.getString("lmtamt"));
				if (result == null) {
					exception = getResources().getString(R.string.net_exception);
				} else if (!TextUtils.isEmpty(result.getRtnmsg())) {
					exception = result.getRtnmsg();
				}
			} catch (Exception e) {
				exception = getResources().getString(R.string.net_exception);
				e.printStackTrace();
			}
			return result;
		}

		@Override
		protected void onPostExecute(CreditghhkqueryResultBean result) {
			super.onPostExecute(result);
			// On error the text is shown and the panel still animates; with neither an error nor a
			// result nothing changes.
			if (exception != null) {
				showShortText(exception);
				setAnim();
			} else if (result != null) {
				Logger.d("creditghhk->" + result);
				// Drops the first 12 characters of the account number; for a 16-digit number this
				// leaves the last four digits.
				text_cardNo.setText("尾号 " + bundle.getString("accno").substring(12));
				// An alias equal to the account number means no separate name, so the label is
				// cleared.
				if(bundle.getString("alias").equals(bundle.getString("accno"))){
					text_cardName.setText("");
				}else{
					text_cardName.setText(bundle.getString("alias"));
				}
				String jiu = "";
				// A balance containing "-" is labelled 结余; anything else, including an empty
				// value, is labelled 透支.
				if(!TextUtils.isEmpty(result.currentMoney)&&result.currentMoney.contains("-")){
					jiu = "结余";
				}else{
					jiu = "透支";
				}
				text_currBalance.setText(jiu+BocCommonMethod.updateBlanceData(result.currentMoney));
				text_debtamount.setText(BocCommonMethod.getAbsBlance(result.nonRmbAmount));
				text_hksuccess.setText(BocCommonMethod.getAbsBlance(result.rmbAmount));
				text_until.setText(BocCommonMethod.getNewCurcdeName(result.coinType));
				text_huilv.setText(BocCommonMethod.getRate(bundle.getString("rate")));
				text_repayamount.setText(BocCommonMethod.formatBlance(bundle.getString("amount"),false));
				text_duedate.setText(result.lastHuanKuanDate);
				setAnim();
			}
		}

	}

	private void setAnim() {
		lay_anim.setVisibility(View.VISIBLE);

		// Starts 29 times IApplication.margin above the resting position and slides to it over
		// 3000 ms; fillAfter keeps the panel at its final spot.
		TranslateAnimation animation = new TranslateAnimation(0,0,0-IApplication.margin*29,0);
		animation.setDuration(3000);
		animation.setFillAfter(true);
		lay_anim.startAnimation(animation);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// A first back press (repeat count 0) finishes the screen; the event is still passed to
		// the superclass.
		if(keyCode == KeyEvent.KEYCODE_BACK&& event.getRepeatCount() == 0){
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}
}
