/*
 * Finishes a login once the token request answers. Every outcome first closes the loading dialog.
 * Then either the user id is stored and the parsed response is handed to the shared login
 * listener, or a long toast is shown. Response headers are saved as cookies before the body is
 * checked, so cookies are kept even when the login is refused. Context and listener come from
 * static fields of DranezaLogin, and the user id goes into IApplication.userid.
 */
package com.welmenix.bocaf.source.net.login;

import android.widget.Toast;

import com.welmenix.bocaf.source.app.IApplication;
import com.welmenix.bocaf.source.bean.OAuthResponseInfo;
import com.welmenix.bocaf.source.utils.Logger;
import com.welmenix.bocaf.source.utils.StringUtil;
import com.welmenix.bocaf.source.view.LoadingDialog;
import com.welmenix.bocaf.source.view.ToastAlone;

import org.apache.http.Header;

/**
 * 
 * Description: 获取oauth的token后的回调
 *
 *
 */
class OAuthResponseHandler extends DranezaHttpResponseHandler {

	final DranezaLogin login;

	OAuthResponseHandler(DranezaLogin mLogin, Class clazz) {
		super(clazz);
		this.login = mLogin;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers,
			String responseString, Object responseBean) {
		handleOAuthResponse(statusCode, headers, responseString,
				(OAuthResponseInfo) responseBean);
	}

	public void handleOAuthResponse(int statusCode, Header[] headers,
			String res, OAuthResponseInfo oauth) {

		LoadingDialog.progressDismiss();
		DranezaLogin.saveCookies(headers);
		// A response without a user id counts as a failed login; when oauth itself is null, the
		// toast shows the generic wrong name or password message.
		if (oauth == null || !(oauth instanceof OAuthResponseInfo)
				|| StringUtil.isNullOrEmpty(oauth.getUser_id())) {
			ToastAlone.showToast(DranezaLogin.mContext,
					oauth == null ? "用户名或密码错误！" : oauth.getRtnmsg(),
					Toast.LENGTH_LONG).show();
			return;
		}
		// The user id is stored globally before the listener runs, so code reached from onComplete
		// can already read it.
		IApplication.userid = oauth.getUser_id();
		DranezaLogin.mListener.onComplete(oauth);
	}

	@Override
	public void onError(int statusCode, Header[] headers,
			String responseString, ResponseError error) {
		LoadingDialog.progressDismiss();
		// Server errors are shown as the return message followed by its code in brackets; for
		// example, message "X" with code "12" shows "X [ 12 ]".
		String str = error.getRtnmsg() + " [ " + error.getMsgcde() + " ]";
		Logger.d("Logger", error.getRtnmsg() + " : " + error.getMsgcde());
		ToastAlone.showToast(DranezaLogin.mContext, str, Toast.LENGTH_LONG)
				.show();
	}

	@Override
	public void onFailure(int statusCode, Header[] headers,
			String responseString, Throwable e) {
		LoadingDialog.progressDismiss();
		// Transport failures show the same wrong-credentials text as an empty login response,
		// whatever the throwable was.
		ToastAlone.showToast(DranezaLogin.mContext, "用户名或密码错误！", Toast.LENGTH_LONG)
				.show();
	}
}
