/*
 * Lets the user pick the services for a debit card application and an online banking edition, then
 * submits the application. The chosen edition code goes into debitcReqBean.pbankType, and the
 * "next" button joins the selected service texts into debitcReqBean.services. It then opens
 * DebitCardConfirmActivity for a result. Only a CONFIRM_RESULT_CODE reply starts
 * DebitcApplyAsyncTask. When that task returns a non-empty pbankType, it closes the registered
 * activities and opens DebitcSuccessActivity with the response.
 */
package com.welmenix.bocaf.source.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.app.BaseActivity;
import com.welmenix.bocaf.source.app.IApplication;
import com.welmenix.bocaf.source.bean.DebitcApplyResultBean;
import com.welmenix.bocaf.source.bean.req.DebitcReqBean;
import com.welmenix.bocaf.source.net.BOCAsyncTask;
import com.welmenix.bocaf.source.utils.ActivityUtils;

/***
 * 借记卡之选择服务界面
 * 
 */
public class DebitcSelectServiceActivity extends BaseActivity implements
		View.OnClickListener {

	/**
	 * The container holds the three edition rows. It is shown or hidden from the checkbox row, and
	 * collapsed again whenever an edition is picked.
	 */
	LinearLayout linearlayout_wy_type_container, linearlayout_wy_type;

	private TextView textview_wy_type;
	/**
	 * Selection marks for the three editions; setViewState keeps exactly one visible by tracking
	 * curSelectImageView.
	 */
	private ImageView image_select1, image_select2, image_select3;

	/**
	 * Mirrors whether the edition container is expanded; it is always toggled together with that
	 * container.
	 */
	CheckBox checkBox_wy_type;

	/** 借记卡申请提交 **/
	private DebitcApplyAsyncTask debitApplyAsyncTask;

	// 借记卡申请界面传递过来的数据
	DebitcReqBean debitcReqBean;

	// 手机银行
	String phoneBank;

	// 电话银行
	String telBank;
	// 网上银行
	String internetBank;

	private CheckBox checkBox_phone_bank;
	private CheckBox checkBox_tel_bank;
	private CheckBox checkBox_internet_bank;
	/**
	 * Starts as image_select1 in setData, matching the default edition code "1".
	 */
	private ImageView curSelectImageView;

	@Override
	public void loadXml() {
		setContentView(R.layout.activity_debitc_select_services);
	}

	/** 获取intent数据 **/
	@Override
	public void getIntentData(Bundle savedInstanceState) {
		debitcReqBean = (DebitcReqBean) getIntent().getSerializableExtra(
				"debitcABean");
	}

	@Override
	public void init() {
		checkBox_phone_bank = (CheckBox) findViewById(R.id.checkBox_phone_bank);
		checkBox_tel_bank = (CheckBox) findViewById(R.id.checkBox_tel_bank);
		checkBox_internet_bank = (CheckBox) findViewById(R.id.checkBox_internet_bank);
		checkBox_wy_type = (CheckBox) findViewById(R.id.checkBox_wy_type);
		textview_wy_type = (TextView) findViewById(R.id.textview_wy_type);

		image_select1 = (ImageView) findViewById(R.id.image_select1);
		image_select2 = (ImageView) findViewById(R.id.image_select2);
		image_select3 = (ImageView) findViewById(R.id.image_select3);
		linearlayout_wy_type = (LinearLayout) findViewById(R.id.linearlayout_wy_type);
		linearlayout_wy_type_container = (LinearLayout) findViewById(R.id.linearlayout_wy_type_container);

	}

	@Override
	public void setListener() {

		linearlayout_wy_type.setOnClickListener(this);

		checkBox_phone_bank.setOnCheckedChangeListener(checkedChangeListener);
		checkBox_tel_bank.setOnCheckedChangeListener(checkedChangeListener);
		checkBox_internet_bank
				.setOnCheckedChangeListener(checkedChangeListener);

		findViewById(R.id.rl_select1).setOnClickListener(this);
		findViewById(R.id.rl_select2).setOnClickListener(this);
		findViewById(R.id.rl_select3).setOnClickListener(this);

		findViewById(R.id.button_next).setOnClickListener(this);
		findViewById(R.id.linearlayout_cb_wy_type).setOnClickListener(this);

	}

	@Override
	public void setData() {
		IApplication.activities.add(this);

		curSelectImageView = image_select1;
		if (debitcReqBean != null) {
			// Defaults the edition to "1" so the request has a type even if the picker is never
			// opened.
			debitcReqBean.pbankType = "1";
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.button_next:
			// 下一步
			Bundle bundle = new Bundle();
			if (debitcReqBean != null) {
				// Joins the non-empty service texts. For example, phone "A", no telephone banking,
				// internet "C" and edition label "查询版" give "A, C查询版".
				StringBuilder sb = new StringBuilder();
				if (!TextUtils.isEmpty(phoneBank)) {
					sb.append(phoneBank);
				}
				if (!TextUtils.isEmpty(telBank)) {
					// A separator is written only when an earlier item was appended, so the text
					// never starts with a comma.
					if (!TextUtils.isEmpty(phoneBank)) {
						sb.append(", ");
					}
					sb.append(telBank);
				}
				if (!TextUtils.isEmpty(internetBank)) {
					if (!TextUtils.isEmpty(telBank)
							|| !TextUtils.isEmpty(phoneBank)) {
						sb.append(", ");
					}
					// The edition label is appended straight after the internet banking text, with
					// no separator.
					sb.append(internetBank).append(
							textview_wy_type.getText().toString());
				}
				debitcReqBean.services = sb.toString();
				bundle.putSerializable("debitcABean", debitcReqBean);
			}
			// Opens the confirm screen with CONFIRM_REQUEST_CODE; the bundle is empty when there
			// is no request bean.
			ActivityUtils.startNextActivity(mActivity,
					DebitCardConfirmActivity.class, bundle, false, ActivityUtils.MODE_FOR_RESULT, DebitCardConfirmActivity.CONFIRM_REQUEST_CODE);
			break;
		case R.id.linearlayout_cb_wy_type:
			// 网银的类型选择
			if (checkBox_wy_type.isChecked()) {
				linearlayout_wy_type_container.setVisibility(View.GONE);
				checkBox_wy_type.setChecked(false);
			} else {
				checkBox_wy_type.setChecked(true);
				linearlayout_wy_type_container.setVisibility(View.VISIBLE);
			}
			break;
		case R.id.rl_select1:
			// 查询版
			debitcReqBean.pbankType = "1";
			setViewState(image_select1);
			textview_wy_type.setText("查询版");
			break;
		case R.id.rl_select2:
			// 理财版
			debitcReqBean.pbankType = "2";
			setViewState(image_select2);
			textview_wy_type.setText("理财版");
			break;
		case R.id.rl_select3:
			// 贵宾版
			debitcReqBean.pbankType = "3";
			setViewState(image_select3);
			textview_wy_type.setText("贵宾版");
			break;

		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any other result, such as the user leaving the confirm screen, submits nothing.
		if (requestCode == DebitCardConfirmActivity.CONFIRM_REQUEST_CODE && resultCode == DebitCardConfirmActivity.CONFIRM_RESULT_CODE) {
			// Cancels an earlier submission so only one application request is in flight.
			if (debitApplyAsyncTask != null) {
				debitApplyAsyncTask.cancel(true);
			}
			debitApplyAsyncTask = new DebitcApplyAsyncTask(
					DebitcSelectServiceActivity.this);
			debitApplyAsyncTask.execute();
		}
	}

	/**
	 * Hides the previous mark, shows the new one, collapses and unchecks the edition picker, then
	 * records the new mark as current.
	 */
	private void setViewState(ImageView imageView) {
		if (curSelectImageView != null) {
			curSelectImageView.setVisibility(View.INVISIBLE);
		}
		imageView.setVisibility(View.VISIBLE);

		linearlayout_wy_type_container.setVisibility(View.GONE);
		checkBox_wy_type.setChecked(false);
		curSelectImageView = imageView;
	}

	/**
	 * As a field initializer this runs at construction, so the listener exists before setListener
	 * attaches it to the three checkboxes.
	 */
	private CompoundButton.OnCheckedChangeListener checkedChangeListener = new DebitcSelectServiceCheckListener(
			this);

	/**
	 * 借记卡申请提交 Task
	 */
	private class DebitcApplyAsyncTask
			extends
			BOCAsyncTask<String, String, DebitcApplyResultBean> {

		public DebitcApplyAsyncTask(Activity activity) {
			super(activity);
		}

		@Override
		protected DebitcApplyResultBean doInBackground(String... params) {
			DebitcApplyResultBean response = null;
			try {
				response = netLib.cardapplybookReq(debitcReqBean);
				// A non-empty rtnmsg is treated as an error and shown instead of navigating.
				if (!TextUtils.isEmpty(response.getRtnmsg())) {
					exception = response.getRtnmsg();
				}
			}
			catch (Exception e) {
				exception = getResources().getString(R.string.net_exception);
				e.printStackTrace();
			}
			return response;
		}

		@Override
		protected void onPostExecute(DebitcApplyResultBean response) {
			super.onPostExecute(response);
			// Success is judged only by a non-empty pbankType in the reply; the registered
			// activities are closed before the success screen starts.
			if (exception != null) {
				showLongText(exception);
			}
			else if (response != null
					&& !TextUtils.isEmpty(response.pbankType)) {
				IApplication.destoryActivity();

				Bundle bundle = new Bundle();
				bundle.putSerializable("debitcApplyResultBean", response);
				ActivityUtils.startNextActivity(mActivity,
						DebitcSuccessActivity.class, bundle, true);
			}
		}

	}
}
