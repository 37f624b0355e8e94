/*
 * Lets a signed-in user bind an Etoken by its serial number. setData starts UserInfoTask, and a
 * successful reply fills userInfoBean. The bind button checks the entered serial and that profile,
 * then runs EtokenBindTask, which sends the user id and serial. A "0" result marks the binding in
 * IApplication and shows a success dialog whose code 10020 comes back through onActivityResult to
 * close the screen. Each task writes any error text to the inherited exception field in its
 * background step and reads it in its result step.
 */
package com.welmenix.bocaf.source.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.app.BaseActivity;
import com.welmenix.bocaf.source.app.IApplication;
import com.welmenix.bocaf.source.bean.ResultOnlyResponse;
import com.welmenix.bocaf.source.bean.UserAdditionalInfoBean;
import com.welmenix.bocaf.source.bean.req.EtokenBindingBean;
import com.welmenix.bocaf.source.bean.req.OpenMsgauthBean;
import com.welmenix.bocaf.source.net.BOCAsyncTask;
import com.welmenix.bocaf.source.utils.StringUtil;
import com.welmenix.bocaf.source.view.ViewOnClickUtils;

public class EtokenBindActivity extends BaseActivity implements android.view.View.OnClickListener {

	/** 获取个人资料 **/
	private UserAdditionalInfoBean userInfoBean;
	/** 安全信息验证 **/
	private OpenMsgAuthTask openMsgAuthAsyncTask;
	/** etoken验证 **/
	private EtokenBindTask etokenvalidateAsyncTask;

	private EditText edit_code;

	/**
	 * Trimmed serial captured in onClick and read later by EtokenBindTask on its background
	 * thread.
	 */
	private String etokenno;

	/**
	 * Set to the current instance in init, giving static access to the running screen.
	 */
	public static EtokenBindActivity activity = null;

	@Override
	public void loadXml() {

		setContentView(R.layout.activity_etoken_binding);
	}

	@Override
	public void getIntentData(Bundle savedInstanceState) {

	}

	@Override
	public void init() {

		activity = this;
		edit_code = (EditText) findViewById(R.id.editText_etoken_code);
	}

	@Override
	public void setListener() {
		findViewById(R.id.button_etoken).setOnClickListener(this);
	}

	@Override
	public void setData() {

		new UserInfoTask(mActivity).execute(new String[0]);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.button_etoken: 
			// Ignores taps that follow the previous one too quickly, so one press starts at most
			// one bind.
			if (!ViewOnClickUtils.isFastDoubleClick()) {

				etokenno = edit_code.getText().toString().trim();
				if (TextUtils.isEmpty(etokenno)) {
					showLongText("Etoken序列号不能为空");
					return;
				}

				// All four profile fields must be present; if any is missing the user counts as
				// not verified, and binding stops with a failure dialog.
				if (userInfoBean == null || StringUtil.isNullOrEmpty(userInfoBean.idno)
						|| StringUtil.isNullOrEmpty(userInfoBean.idtype) || StringUtil.isNullOrEmpty(userInfoBean.cusname)
						|| StringUtil.isNullOrEmpty(userInfoBean.cusid)) {
					customAlertDialog(mActivity, "您尚未实名认证，请前去签约新卡！", R.drawable.gsbk_alert_fail, -1, false, false);
					return;
				}
				
				// 1.etoken管理
				if (etokenvalidateAsyncTask != null) {
					// An earlier bind still running is cancelled so only the newest request
					// delivers a result.
					etokenvalidateAsyncTask.cancel(true);
				}

				etokenvalidateAsyncTask = new EtokenBindTask(mActivity);
				etokenvalidateAsyncTask.execute(new String[0]);
			}

			break;

		default:
			break;
		}
	}

	class UserInfoTask extends BOCAsyncTask<String, String, UserAdditionalInfoBean> {

		public UserInfoTask(Activity mActivity) {
			super(mActivity);
		}

		@Override
		protected UserAdditionalInfoBean doInBackground(String... params) {
			return queryUserInfo(params);
		}

		@Override
		protected void onPostExecute(UserAdditionalInfoBean result) {
			handleUserInfo(result);
		}

		/**
		 * Sets exception to the network message when the call returns null or throws, or to the
		 * server's rtnmsg when that is non-empty; the bean is still returned so its message code
		 * can be used afterwards.
		 */
		protected UserAdditionalInfoBean queryUserInfo(String... params) {
			UserAdditionalInfoBean bean = null;
			try {
				bean = netLib.useradditionalinfo();
				if (bean == null) {
					exception = mActivity.getResources().getString(R.string.net_exception);
				} else if (!TextUtils.isEmpty(bean.getRtnmsg())) {
					exception = bean.getRtnmsg();
				}

			} catch (Exception e) {
				exception = mActivity.getResources().getString(R.string.net_exception);
				e.printStackTrace();
			}
			return bean;
		}

		/**
		 * With an error and a bean, dealMsg gets the bean's message code and the text; with an
		 * error and no bean only a short toast appears. Only an error-free result is stored.
		 */
		protected void handleUserInfo(UserAdditionalInfoBean result) {
			super.onPostExecute(result);
			if (exception != null) {
				if (result != null) {
					EtokenBindActivity.this.dealMsg(result.getMsgcde(), exception);
				} else {
					EtokenBindActivity.this.showShortText(exception);
				}
			} else {

				userInfoBean = result;
			}
		}

	}

	private void openmsgauth() {
		
		if (openMsgAuthAsyncTask != null) {
			openMsgAuthAsyncTask.cancel(true);
		}
		openMsgAuthAsyncTask = new OpenMsgAuthTask(mActivity);
		openMsgAuthAsyncTask.execute(new String[0]);
	}

	private class OpenMsgAuthTask extends BOCAsyncTask<String, String, ResultOnlyResponse> {

		@Override
		protected ResultOnlyResponse doInBackground(String... params) {
			return queryOpenMsgAuth(params);
		}

		@Override
		protected void onPostExecute(ResultOnlyResponse result) {
			handleOpenMsgAuthResult(result);
		}

		public OpenMsgAuthTask(Activity mActivity) {
			super(mActivity, true, false);
		}

		/**
		 * Copies customer id, ID number, name, ID type and the global user id into the request
		 * only when the profile is loaded; otherwise the bean is sent unfilled.
		 */
		protected ResultOnlyResponse queryOpenMsgAuth(String... params) {
			ResultOnlyResponse response = null;
			try {
				OpenMsgauthBean bean = new OpenMsgauthBean();
				if (userInfoBean != null) {
					bean.setCusid(userInfoBean.getCusid());
					bean.setPassno(userInfoBean.getIdno());
					bean.setUsername(userInfoBean.getCusname());
					bean.setUserid(IApplication.userid);
					bean.setPasstype(userInfoBean.getIdtype());
				}

				response = netLib.openmsgauth(bean);

				if (response == null) {
					exception = getResources().getString(R.string.net_exception);
				} else if (!TextUtils.isEmpty(response.getRtnmsg())) {
					exception = response.getRtnmsg();
				}

			} catch (Exception e) {
				exception = getResources().getString(R.string.net_exception);
				e.printStackTrace();
			}
			return response;
		}

		/**
		 * Closes the progress dialog, then either shows the error or records the binding and opens
		 * the success dialog with code 10020.
		 */
		protected void handleOpenMsgAuthResult(ResultOnlyResponse result) {
			dismissDialog();
			if (exception != null) {
				EtokenBindActivity.this.showLongText(exception);
			} else {
				IApplication.bindEtoken();
				alertDialog(mActivity, true, "Etoken绑定成功", 10020, false);

			}

		}
	}
	
	/**
	 * etoken绑定
	 */
	private class EtokenBindTask extends BOCAsyncTask<String, String, ResultOnlyResponse> {

		@Override
		protected ResultOnlyResponse doInBackground(String... params) {
			return bindEtokenInBackground(params);
		}

		@Override
		protected void onPostExecute(ResultOnlyResponse result) {
			handleBindResult(result);
		}

		public EtokenBindTask(Activity mActivity) {
			super(mActivity, true, true);
		}

		/**
		 * Carries the global user id and the serial from onClick; onClick has already required
		 * userInfoBean, so the fields get filled.
		 */
		protected ResultOnlyResponse bindEtokenInBackground(String... params) {
			ResultOnlyResponse response = null;
			try {
				EtokenBindingBean bean = new EtokenBindingBean();
				if (userInfoBean != null) {
					bean.setUserid(IApplication.userid);
					bean.setEtokenno(etokenno);
				}

				response = netLib.bindetoken(bean);

				if (response == null) {
					exception = getResources().getString(R.string.net_exception);
				} else if (!TextUtils.isEmpty(response.getRtnmsg())) {
					exception = response.getRtnmsg();
				}

			} catch (Exception e) {
				exception = getResources().getString(R.string.net_exception);
				e.printStackTrace();
			}
			return response;
		}

		/**
		 * Success needs both no error text and a result of "0"; a reply with empty rtnmsg and any
		 * other result only closes the dialog and shows nothing.
		 */
		protected void handleBindResult(ResultOnlyResponse result) {
			dismissDialog();
			if (exception != null) {
				EtokenBindActivity.this.showLongText(exception);
			} else if (result != null && "0".equals(result.getResult())) {

				IApplication.bindEtoken();
				alertDialog(mActivity, true, "Etoken绑定成功", 10020, false);
			}

		}

	}
	
	

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 10020 is the code passed with the success dialog, so a completed binding closes this
		// screen.
		if (resultCode == 10020) {
			finish();
		}
	}

}
