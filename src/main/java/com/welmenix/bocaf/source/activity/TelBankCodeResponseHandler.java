/*
 * Handles the reply to the phone-banking password check of RegistTelBankCodeActivity. A result of
 * "0" goes on to registration through activity.doRegister. Any other result, a server error or a
 * transport failure dismisses the loading dialog and shows the same fixed failure toast.
 */
package com.welmenix.bocaf.source.activity;

import com.welmenix.bocaf.source.bean.ResultOnlyResponse;
import com.welmenix.bocaf.source.net.login.DranezaHttpResponseHandler;
import com.welmenix.bocaf.source.net.login.ResponseError;
import com.welmenix.bocaf.source.utils.Logger;
import com.welmenix.bocaf.source.view.LoadingDialog;

import org.apache.http.Header;

class TelBankCodeResponseHandler extends DranezaHttpResponseHandler {

	final RegistTelBankCodeActivity activity;

	TelBankCodeResponseHandler(RegistTelBankCodeActivity activity, Class<?> clazz) {
		super(clazz);
		this.activity = activity;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers,
			String responseString, Object response2) {
		handleTelBankVerifyResponse(statusCode, headers, responseString, (ResultOnlyResponse) response2);
	}
	
	public void handleTelBankVerifyResponse(int statusCode, Header[] headers,
			String responseString, ResultOnlyResponse response) {
		// response must not be null. The loading dialog is left open on this branch; only the
		// failure paths dismiss it.
		if ("0".equals(response.getResult())) {
			Logger.d("电话银行验密成功！");
			activity.doRegister();
		} else {
			LoadingDialog.progressDismiss();
			activity.showLongText("电话银行验密失败！");
			Logger.d("电话银行验密失败，请重试！");
		}
	}

	@Override
	public void onError(int statusCode, Header[] headers,
			String arg2, ResponseError error2) {
		Logger.d("Logger", error2.getRtnmsg()
				+ " 电话银行验密失败: " + error2.getMsgcde());
		LoadingDialog.progressDismiss();
		
		// The server's message is only logged; the user sees the fixed failure text.
		activity.showLongText("电话银行验密失败！");
	
	}

	@Override
	public void onFailure(int statusCode, Header[] headers,
			String responseString, Throwable e) {
		Logger.d("Logger", "failure 电话银行验密失败: " + e.getMessage());
		LoadingDialog.progressDismiss();

		activity.showLongText("电话银行验密失败！");
	
	}
}
