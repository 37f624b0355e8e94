/*
 * Shows a check-file notice for a customer and, in confirmation mode, requires the user to tick a
 * checkbox before sending a signed confirmation. The intent supplies the flag (1 shows the notice
 * read-only with the box pre-checked and no button; 0 asks for confirmation), the query result
 * whose typeStatus "02" or "03" picks the texts, the original request bean and the card holder's
 * ID details. setData fills in the texts and starts a one-second Timer running
 * CheckFileCountdownTask. Ticking the box enables the confirm button, which runs
 * CheckFileAsyncTask; a successful response sets result 10111 and finishes. While flag is 0, back
 * shows a dialog instead of leaving.
 */
package com.welmenix.bocaf.source.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.app.BaseActivity;
import com.welmenix.bocaf.source.bean.CardCusInfo;
import com.welmenix.bocaf.source.bean.ResultOnlyResponse;
import com.welmenix.bocaf.source.bean.SaleLimitQueryResultBeanNew;
import com.welmenix.bocaf.source.bean.req.SaleLimitQueryReqBeanNew;
import com.welmenix.bocaf.source.net.BOCAsyncTask;
import com.welmenix.bocaf.source.net.BOCNetLib;
import com.welmenix.bocaf.source.utils.DateConvertUtils;
import com.welmenix.bocaf.source.utils.StringUtil;
import com.welmenix.bocaf.source.view.ConfigDialog;

import java.util.Timer;

/**
 * 校验文件确认使用页面
 */

public class CheckFileActivity extends BaseActivity implements View.OnClickListener,
		CompoundButton.OnCheckedChangeListener {

	/** 是否是详情页面 **/
	private int flag;
	/** 响应bean **/
	private SaleLimitQueryResultBeanNew content;
	/** 请求bean **/
	private SaleLimitQueryReqBeanNew reqBean;

	/**
	 * Set to this in loadXml and used as the context for the dialogs and the async task.
	 */
	private Activity mActivity;

	private CardCusInfo cardCusInfo;

	private TextView check_main_name;
	private TextView check_content;
	private TextView file_title;
	private TextView checkfile_title;

	Button confirm_btn;
	CheckBox checkbox;

	private CheckFileAsyncTask checkFileTask;

	/** 网络链接 */
	protected BOCNetLib netLib;

	int count = 10;

	/** 开始 */
	private final int TIMER_START = 1001;

	/** 停止 */
	private final int TIMER_STOP = 1002;

	@Override
	public void loadXml() {
		setContentView(R.layout.activity_checkfile);
		this.mActivity = this;
	}

	@Override
	public void getIntentData(Bundle bundle) {
		// flag defaults to 0, so a missing extra opens the screen in confirmation mode.
		flag = getIntent().getIntExtra("flag", 0);
		reqBean = (SaleLimitQueryReqBeanNew) getIntent().getSerializableExtra(
				"reqBean");
		cardCusInfo = (CardCusInfo) getIntent().getSerializableExtra(
				"cardCusInfo");
		content = (SaleLimitQueryResultBeanNew) getIntent().getSerializableExtra("content");
	}

	@Override
	public void init() {
		netLib = BOCNetLib.getInstance(this);
		confirm_btn = (Button) findViewById(R.id.confirm_btn);
		check_main_name = (TextView) findViewById(R.id.check_main_name);
		checkbox = (CheckBox) findViewById(R.id.checkbox);
		file_title = (TextView) findViewById(R.id.file_title);
		check_content = (TextView) findViewById(R.id.check_content);
		checkfile_title = (TextView) findViewById(R.id.checkfile_title);
		// A flag other than 0 or 1 leaves the checkbox and the button as the layout defines them.
		if (flag == 1) {
			checkbox.setClickable(false);
			checkbox.setFocusable(false);
			checkbox.setChecked(true);
			confirm_btn.setFocusable(false);
			confirm_btn.setVisibility(View.GONE);
		} else if (flag == 0) {
			checkbox.setClickable(true);
			checkbox.setFocusable(true);
			confirm_btn.setFocusable(true);
			confirm_btn.setVisibility(View.VISIBLE);
		}
	}


	@Override
	public void onBackPressed() {
		// In confirmation mode back does not leave directly. A dialog with the type-specific
		// cancel notice is shown, and CheckFileDialogClickListener receives the click. For a
		// typeStatus other than "02" or "03" the dialog text is empty.
		if (flag == 0) {
			String content = "";
			if ("02".equals(this.content.typeStatus)) {
				content = getResources().getString(
						R.string.check_file_cancel_notice,
						getString(R.string.string_check_type_name_02));
			} else if ("03".equals(this.content.typeStatus)) {
				content = getResources().getString(
						R.string.check_file_cancel_notice,
						getString(R.string.string_check_type_name_03));
			}

			ConfigDialog dialog = new ConfigDialog(mActivity, content,
					"确定");
			dialog.show();
			dialog.setPlaneShow(true);
			dialog.setOnDialogClickListener(new CheckFileDialogClickListener(this));
		} else {
			super.onBackPressed();
		}
	}

	@Override
	public void setListener() {
		checkbox.setOnCheckedChangeListener(this);

		confirm_btn.setOnClickListener(this);
		// The button starts disabled; only onCheckedChanged enables it, once the box is ticked.
		confirm_btn.setEnabled(false);
	}

	@Override
	public void setData() {
		// Without the query result or the card info nothing is filled in, and the countdown timer
		// is not started.
		if (content == null || cardCusInfo == null) {
			return;
		}
		String dateRegion, filetiele, sigContent, checktitle;
		sigContent = "";
		checktitle = "";
		filetiele = "";
		if ("02".equals(content.typeStatus)) {
			// 二类校验文件单独处理
			filetiele = getString(R.string.string_checkfile_content_02);
			sigContent = getString(R.string.string_check_type_name_02);
			checktitle = getResources().getString(
					R.string.string_checkfile_check_content_02);
		} else if ("03".equals(content.typeStatus)) {
			// 三类校验文件单独处理
			dateRegion = DateConvertUtils
					.getYearMonthDayDate(this.content.pubDate)
					+ "至"
					+ DateConvertUtils.getYearMonthDayDate(content.endDate);
			filetiele = getString(R.string.string_checkfile_content_03);
			sigContent = getString(R.string.string_check_type_name_03);
			checktitle = getResources().getString(
					R.string.string_checkfile_check_content_03, dateRegion);
		}

		checkfile_title.setText(sigContent);
		file_title.setText(filetiele);

		// 初始化主体文字
		check_main_name.setText(getResources().getString(
				R.string.string_check_main_name, content.custName,
				cardCusInfo.getPassno())
				+ "         "
				+ checktitle + "         特此提示。");
		// 初始化确认校验文件文字信息
		check_content.setText(getResources().getString(
				R.string.string_checkfile_checkbox, sigContent));

		// The timer fires at once and then every 1000 ms. CheckFileCountdownTask receives the timer so it
		// can cancel it.
		Timer timer = new Timer();
		// 每间隔一个时间执行一次
		timer.schedule(new CheckFileCountdownTask(this, timer), 0l, 1000);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.confirm_btn:
			updateCheckFile(true); // 提交
			break;

		default:
			break;
		}
	}

	/**
	 * Cancels any previous submission before starting a new one.
	 */
	private void updateCheckFile(boolean isShowProgress) {
		if (checkFileTask != null) {
			checkFileTask.cancel(true);
		}

		checkFileTask = new CheckFileAsyncTask(mActivity, true, isShowProgress);
		checkFileTask.execute();
	}

	/**
	 * 校验文件修改异步
	 *
	 */
	public class CheckFileAsyncTask extends
			BOCAsyncTask<String, String, ResultOnlyResponse> {
		final CheckFileActivity activity = CheckFileActivity.this;

		public CheckFileAsyncTask(Activity activity,
				boolean showProgressDialog, boolean cancelable) {
			super(activity, showProgressDialog, cancelable);
		}
		@Override
		protected ResultOnlyResponse doInBackground(String... params) {
			ResultOnlyResponse result = null;
			try {
				// A new request is built instead of reusing the reqBean field. ID type, number and
				// country come from cardCusInfo and the name from the query result. The
				// organisation, channel and teller fields are copied from the request bean passed
				// in the intent. The local name shadows the field, which is why the field is
				// reached as CheckFileActivity.this.reqBean.
				SaleLimitQueryReqBeanNew reqBean = new SaleLimitQueryReqBeanNew();
				reqBean.idTypeCode = cardCusInfo.getPasstype();
				reqBean.idCode = cardCusInfo.getPassno();
				reqBean.ctyCode = cardCusInfo.getNational();
				reqBean.personName = CheckFileActivity.this.content.custName;
				reqBean.prvOrgId = CheckFileActivity.this.reqBean.prvOrgId;
				reqBean.orgId = CheckFileActivity.this.reqBean.orgId;
				reqBean.frtemId = CheckFileActivity.this.reqBean.frtemId;
				reqBean.channel = CheckFileActivity.this.reqBean.channel;
				reqBean.tranTeller = CheckFileActivity.this.reqBean.tranTeller;

				result = netLib.signedConfirmation(reqBean);
				// Any non-empty return message is treated as a failure, even when a result object
				// came back.
				if (result != null && !StringUtil.isNullOrEmpty(result.getRtnmsg())) {
					exception = result.getRtnmsg();
				}

			} catch (Exception e) {
				exception = getResources().getString(
						R.string.net_exception);
				e.printStackTrace();
			}
			return result;
		}

		@Override
		protected void onPostExecute(ResultOnlyResponse result) {
			// On failure the dialog has no cancel button and CheckFileDialogListener receives the
			// click. dismissDialog is called explicitly in both outcome branches.
			if (!StringUtil.isNullOrEmpty(exception)) {
				ConfigDialog checkDialog = null;

				// The network error message is shown as it is. A server message is replaced by the
				// type-specific text for "02" or "03". With any other type the server message is
				// shown as it is.
				if (exception.equals(getString(R.string.net_exception))) {
					checkDialog = new ConfigDialog(mActivity, exception,
							"确定");
				} else if ("02".equals(content.typeStatus)) {
					checkDialog = new ConfigDialog(
							mActivity,
							getString(
									R.string.string_checkfile_check,
									getString(R.string.string_check_type_name_02)),
							"确定");
				} else if ("03".equals(content.typeStatus)) {
					checkDialog = new ConfigDialog(
							mActivity,
							getString(
									R.string.string_checkfile_check,
									getString(R.string.string_check_type_name_03)),
							"确定");
				} else {
					checkDialog = new ConfigDialog(mActivity, exception,
							"确定");
				}
				checkDialog.show();
				checkDialog.setCancelGone();
				checkDialog.setPlaneShow(true);

				checkDialog
						.setOnDialogClickListener(new CheckFileDialogListener(this));

				dismissDialog();
			} else if (result != null && "0".equals(result.getResult())) {
				setResult(10111);
				dismissDialog();
				CheckFileActivity.this.finish();
			}

		}

	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Blue marks the enabled state and gray the disabled one; unticking the box disables the
		// button again.
		if (isChecked) {
			confirm_btn.setEnabled(isChecked);
			confirm_btn.setBackgroundResource(R.drawable.btn_blue_shape_selector);
		} else {
			confirm_btn.setEnabled(isChecked);
			confirm_btn.setBackgroundResource(R.drawable.btn_gray_shape_selector);
		}

	}

	Handler handler = new CheckFileHandler(this);
}
