/*
 * Handles the server reply to the SMS-code registration request of RegistNoteCodeActivity. A reply
 * whose result is "0" closes the login-or-register screen, logs the new user in by setting
 * IApplication.userid, saves cookies and the username, and opens MainActivity. Any other result, a
 * server error or a transport failure dismisses the loading dialog and shows an alert. The error
 * and failure paths also re-enable the get-code button and clear the entered code.
 */
package com.welmenix.bocaf.source.activity;

import android.content.Intent;

import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.app.BaseActivity;
import com.welmenix.bocaf.source.app.IApplication;
import com.welmenix.bocaf.source.bean.ResultOnlyResponse;
import com.welmenix.bocaf.source.net.login.DranezaHttpResponseHandler;
import com.welmenix.bocaf.source.net.login.ResponseError;
import com.welmenix.bocaf.source.utils.Logger;
import com.welmenix.bocaf.source.view.LoadingDialog;

import org.apache.http.Header;

class RegisterNoteCodeResponseHandler extends DranezaHttpResponseHandler {

	final RegistNoteCodeActivity activity;

	RegisterNoteCodeResponseHandler(RegistNoteCodeActivity activity, Class<?> clazz) {
		super(clazz);
		this.activity = activity;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers,
			String responseString, Object response2) {
		// The cast requires response2 to be a ResultOnlyResponse or null. Anything else throws
		// ClassCastException here, before the try in handleRegisterResponse.
		handleRegisterResponse(statusCode, headers, responseString, (ResultOnlyResponse) response2);
	}
	
	public void handleRegisterResponse(int statusCode, Header[] headers,
			String responseString, ResultOnlyResponse response) {
		try {
			// In the check below, a null response is not rejected, so it goes through the success
			// steps.
			Logger.d("新增用户注册成功服务器返回结果 --->" + responseString);
			// Only a result of "0" is a completed registration.
			if (response != null && !"0".equals(response.getResult())) {
				LoadingDialog.progressDismiss();
				BaseActivity.alertDialog(activity.mActivity, false, "注册失败", 1022);
				return;
			}
			// 结束登录注册页面
			if (LoginOrRegisterActivity.myActivity == null) {
				LoginOrRegisterActivity.myActivity = new LoginOrRegisterActivity();
			}
			LoginOrRegisterActivity.myActivity.finish();

			// 关闭等待窗口
			LoadingDialog.progressDismiss();
			// 完成注册后，自动登陆
			IApplication.userid = activity.username;

			//保存session id
			BaseActivity.saveCookies(headers);
			
			//保存用户名，让其记住
			RegistNoteCodeActivity.spUtile.setIsSaveUserName("1");
			// activity.username is the value used for both IApplication.userid and this stored
			// name.
			RegistNoteCodeActivity.spUtile.setUserName(activity.username);
			// 加载主菜单
			Intent mainIntent = new Intent(activity.mActivity, MainActivity.class);
			// MainActivity is started before this screen finishes.
			activity.startActivity(mainIntent);
			activity.mActivity.finish();

		} catch (Exception e) {
			// Any exception in the steps above is only printed, and the user stays on this screen.
			e.printStackTrace();
		}
	}

	@Override
	public void onError(int statusCode, Header[] headers,
			String arg2, ResponseError error2) {
		// 关闭等待窗口
		LoadingDialog.progressDismiss();
		// The dialog is dismissed before the try, so it closes even if error2 is null or a view
		// call throws.
		try {
			Logger.d("Logger", error2.getRtnmsg()
					+ " 新增用户注册失败: " + error2.getMsgcde());
			BaseActivity.alertDialog(activity.mActivity, false, error2.getRtnmsg(), 1022);
			// Puts the code button back into its clickable retry state and clears the typed code.
			// onFailure does the same.
			activity.btn_getmsg.setText("请重新获取验证码");
			activity.btn_getmsg.setClickable(true);
			activity.vercode_edt.setText("");
			activity.btn_getmsg.setBackgroundResource(R.drawable.regist_notebg);
		} catch (Exception e) {
			e.printStackTrace();
		}
	
	}

	@Override
	public void onFailure(int statusCode, Header[] headers,
			String responseString, Throwable t) {
		// 关闭等待窗口
		LoadingDialog.progressDismiss();
		// Same recovery as onError, but the alert shows the throwable's message, which is null for
		// exceptions created without one.
		try {
			Logger.d("Logger", "failure 新增用户注册失败: " + t.getMessage());
			BaseActivity.alertDialog(activity.mActivity, false, t.getMessage(), 1022);
			activity.btn_getmsg.setText("请重新获取验证码");
			activity.btn_getmsg.setClickable(true);
			activity.vercode_edt.setText("");
			activity.btn_getmsg.setBackgroundResource(R.drawable.regist_notebg);
		} catch (Exception e) {
			e.printStackTrace();
		}
	
	}
}
