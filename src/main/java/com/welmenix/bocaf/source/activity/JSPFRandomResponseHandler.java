/*
 * Handles the reply to a random-number request for JSPFVerCodeActivity. A non-null response is
 * Base64-encoded into rs and set as etCode's random key. The field's SipResult then supplies
 * rcEncypt and enCode before Sendchit is called. Every error, failure or null branch dismisses the
 * LoadingDialog and shows a message instead.
 */
package com.welmenix.bocaf.source.activity;

import android.util.Base64;

import cfca.mobile.sip.SipResult;

import com.welmenix.bocaf.source.bean.RandomResponse;
import com.welmenix.bocaf.source.net.login.DranezaHttpResponseHandler;
import com.welmenix.bocaf.source.net.login.ResponseError;
import com.welmenix.bocaf.source.utils.Logger;
import com.welmenix.bocaf.source.view.LoadingDialog;
import com.lorvatix.mobile.log.CodeException;

import org.apache.http.Header;

class JSPFRandomResponseHandler extends DranezaHttpResponseHandler {
	final JSPFVerCodeActivity activity;

	JSPFRandomResponseHandler(JSPFVerCodeActivity jSPFVerCodeActivity, Class class1) {
		// The class is handed to DranezaHttpResponseHandler; onSuccess casts what it delivers to
		// RandomResponse, so the class passed here must match.
		super(class1);
		activity = jSPFVerCodeActivity;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers,
			String responseString, Object response) {
		handleRandomResponse(statusCode, headers, responseString, (RandomResponse) response);
	}

	public void handleRandomResponse(int statusCode, Header[] headers,
			String responseString, RandomResponse radom) {
		Logger.d("radom string--->" + responseString);
		if (null != radom) {
			try {
				// Order matters: the key is set on etCode before getValue, so the encrypted values
				// read next come after this random has been set.
				activity.rs = Base64.encodeToString(radom.getRandom().getBytes(),
						Base64.DEFAULT);
				activity.etCode.setRandomKey_S(activity.rs);
				SipResult result = activity.etCode.getValue();
				activity.rcEncypt = result.getEncryptRandomNum();
				activity.enCode = result.getEncryptPassword();
				activity.Sendchit();
			} catch (CodeException e) {
				activity.showLongText("密码不符合规则");
				LoadingDialog.progressDismiss();
				e.printStackTrace();
			}
		} else {
			// The loading dialog is dismissed on this path as well.
			LoadingDialog.progressDismiss();
			activity.showLongText("获取随机数失败！");
		}
	}

	@Override
	public void onError(int statusCode, Header[] headers, String responseString,
			ResponseError error) {
		// Server-side error: message text and code are shown together as "text [ code ]".
		Logger.d("Logger", error.getRtnmsg() + " : " + error.getMsgcde());
		LoadingDialog.progressDismiss();
		activity.showLongText(error.getRtnmsg() + " [ " + error.getMsgcde() + " ]");
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
		Logger.d("Logger", "failure : " + throwable.getMessage());
		LoadingDialog.progressDismiss();
		activity.showLongText("获取随机数失败！");

	}
}
