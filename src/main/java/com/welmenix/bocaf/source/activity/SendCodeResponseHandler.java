/*
 * Handles the reply to the SMS verification-code request of RegistNoteCodeActivity. A result of
 * "0" confirms the send with a toast naming the phone number and starts the activity's countdown
 * timer. Any other result, a server error or a transport failure shows an alert and puts the
 * get-code button back into its clickable retry state. Each handler first dismisses the loading
 * dialog.
 */
package com.welmenix.bocaf.source.activity;

import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.app.BaseActivity;
import com.welmenix.bocaf.source.bean.ResultOnlyResponse;
import com.welmenix.bocaf.source.net.login.DranezaHttpResponseHandler;
import com.welmenix.bocaf.source.net.login.ResponseError;
import com.welmenix.bocaf.source.utils.Logger;
import com.welmenix.bocaf.source.view.LoadingDialog;

import org.apache.http.Header;

class SendCodeResponseHandler extends DranezaHttpResponseHandler {

	final RegistNoteCodeActivity activity;

	SendCodeResponseHandler(RegistNoteCodeActivity activity, Class<?> clazz) {
		super( clazz);
		this.activity = activity;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers,
			String responseString, Object response2) {
		handleSendCodeResponse(statusCode, headers, responseString, (ResultOnlyResponse) response2);
	}
	
	public void handleSendCodeResponse(int statusCode, Header[] headers,
			String responseString, ResultOnlyResponse response) {
		// Dismissed before the try, so the dialog closes even when response is null and getResult
		// throws.
		LoadingDialog.progressDismiss();
		try {
			// A null response throws NullPointerException here. It is caught below, neither branch
			// runs, and the button keeps its current state.
			if ("0".equals(response.getResult())) {
				Logger.d("获取短信验证码成功");
				activity.showShortText(activity.getResources().getString(R.string.string_addcard_second)+activity.mobilephone+",请注意查收");

				// On this branch the button keeps whatever state it had when the request was sent.
				activity.startTimer();

			} else {
				
				Logger.d("短信验证码获取失败，请重试");
				BaseActivity.alertDialog(activity.mActivity, false, activity.getResources().getString(R.string.string_sendmsg_fail), 1022);
				// Same three-step button reset as onError and onFailure: retry text, clickable
				// again, and the regist_notebg background.
				activity.btn_getmsg.setText("请重新获取验证码");
				activity.btn_getmsg.setClickable(true);
				activity.btn_getmsg.setBackgroundResource(R.drawable.regist_notebg);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void onError(int statusCode, Header[] headers,
			String arg2, ResponseError error2) {
		LoadingDialog.progressDismiss();
		try {
			Logger.d("Logger", error2.getRtnmsg()
					+ " 短信验证码获取失败: " + error2.getMsgcde());
			// Shows the server's return message; the log line above also records its message code.
			BaseActivity.alertDialog(activity.mActivity, false, error2.getRtnmsg(), 1022);
			activity.btn_getmsg.setText("请重新获取验证码");
			activity.btn_getmsg.setClickable(true);
			activity.btn_getmsg.setBackgroundResource(R.drawable.regist_notebg);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onFailure(int statusCode, Header[] headers,
			String responseString, Throwable t) {
		LoadingDialog.progressDismiss();
		try {
			Logger.d("Logger", "failure 短信验证码获取失败: " + t.getMessage());
			// The alert text is the throwable's message, which is null for exceptions created
			// without one.
			BaseActivity.alertDialog(activity.mActivity, false, t.getMessage(), 1022);
			activity.btn_getmsg.setText("请重新获取验证码");
			activity.btn_getmsg.setClickable(true);
			activity.btn_getmsg.setBackgroundResource(R.drawable.regist_notebg);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
