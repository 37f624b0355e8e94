/*
 * Handles the reply to the registration request of RegistTelBankCodeActivity. A result of "0", or
 * a null response, closes the login-or-register screen, sets IApplication.userid, saves cookies
 * and the username, and opens MainActivity. A non-"0" result, a server error or a transport
 * failure shows a long toast instead. Each handler dismisses the loading dialog.
 */
package com.welmenix.bocaf.source.activity;

import android.content.Intent;

import com.welmenix.bocaf.source.app.BaseActivity;
import com.welmenix.bocaf.source.app.IApplication;
import com.welmenix.bocaf.source.bean.ResultOnlyResponse;
import com.welmenix.bocaf.source.net.login.DranezaHttpResponseHandler;
import com.welmenix.bocaf.source.net.login.ResponseError;
import com.welmenix.bocaf.source.utils.Logger;
import com.welmenix.bocaf.source.view.LoadingDialog;

import org.apache.http.Header;

class RegisterTelBankResponseHandler extends DranezaHttpResponseHandler {

	final RegistTelBankCodeActivity activity;

	RegisterTelBankResponseHandler(RegistTelBankCodeActivity activity, Class<?> clazz) {
		super(clazz);
		this.activity = activity;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers,
			String responseString, Object response2) {
		// The cast requires response2 to be a ResultOnlyResponse or null. Nothing in this class is
		// wrapped in try, so exceptions from the cast or the steps below reach the caller.
		handleNewUserRegisterResponse(statusCode, headers, responseString, (ResultOnlyResponse) response2);
	}
	
	public void handleNewUserRegisterResponse(int statusCode, Header[] headers,
			String responseString, ResultOnlyResponse response) {
		Logger.d("新增用户注册成功服务器返回结果 --->" + responseString);

		// 关闭等待窗口
		LoadingDialog.progressDismiss();
		// Only a result of "0" is a completed registration.
		if (response != null && !"0".equals(response.getResult())) {
			// Reports the failure with a toast and stays on this screen, leaving the entered
			// values as they are.
			activity.showLongText("注册失败");
			return;
		}
		// 完成注册后，自动登陆
		if (LoginOrRegisterActivity.myActivity == null) {
			LoginOrRegisterActivity.myActivity = new LoginOrRegisterActivity();
		}
		LoginOrRegisterActivity.myActivity.finish();
		// userid is set from activity.username, which is also the name stored below.
		IApplication.userid = activity.username;

		//保存session id
		BaseActivity.saveCookies(headers);
		
		//保存用户名，让其记住
		RegistTelBankCodeActivity.spUtile.setIsSaveUserName("1");
		RegistTelBankCodeActivity.spUtile.setUserName(activity.username);
		// 加载主菜单
		Intent mainIntent = new Intent(activity.mActivity, MainActivity.class);
		activity.startActivity(mainIntent);
		activity.mActivity.finish();
	}

	@Override
	public void onError(int statusCode, Header[] headers,
			String arg2, ResponseError error2) {
		// The server's return message is logged together with its message code, then shown to the
		// user unchanged.
		Logger.d("Logger", error2.getRtnmsg()
				+ " 新增用户注册失败: " + error2.getMsgcde());
		// 关闭等待窗口
		LoadingDialog.progressDismiss();

		activity.showLongText(error2.getRtnmsg());
	
	}

	@Override
	public void onFailure(int statusCode, Header[] headers,
			String responseString, Throwable e) {
		Logger.d("Logger", "failure 新增用户注册失败: " + e.getMessage());
		// 关闭等待窗口
		LoadingDialog.progressDismiss();
		
		// Shows the throwable's own message, which is null for exceptions created without one.
		activity.showLongText(e.getMessage());
	
	}
}
