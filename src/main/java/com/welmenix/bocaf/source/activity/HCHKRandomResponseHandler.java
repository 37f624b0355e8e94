/*
 * Handles the reply to a random-number request for HCHKVerCodeActivity. On success it
 * Base64-encodes the returned random and installs it as the verification-code field's key. It then
 * stores the encrypted random and encrypted input from the field's SipResult on the activity and
 * calls Sendchit. Every other branch dismisses the shared LoadingDialog and shows a message, so
 * the spinner is closed on every outcome that does not reach Sendchit.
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

class HCHKRandomResponseHandler extends DranezaHttpResponseHandler {
	final HCHKVerCodeActivity activity;

	HCHKRandomResponseHandler(HCHKVerCodeActivity hCHKVerCodeActivity, Class class1) {
		// The class goes to DranezaHttpResponseHandler, and onSuccess casts the object it delivers
		// to RandomResponse, so callers must pass a class matching that cast.
		super(class1);
		activity = hCHKVerCodeActivity;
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
				// The key is installed on the field before getValue is called, so the SipResult
				// read next comes after this server random has been set.
				activity.rs = Base64.encodeToString(radom.getRandom().getBytes(),
						Base64.DEFAULT);
				activity.editText_vercode.setRandomKey_S(activity.rs);
				SipResult result = activity.editText_vercode.getValue();
				activity.rcEncypt = result.getEncryptRandomNum();
				activity.enCode = result.getEncryptPassword();
				activity.Sendchit();
			} catch (CodeException e) {
				activity.showLongText("密码不符合规则");
				// This error path dismisses the loading dialog, as does the null response path.
				LoadingDialog.progressDismiss();
				e.printStackTrace();
			}
		} else {
			LoadingDialog.progressDismiss();
			activity.showLongText("获取随机数失败！");
		}
	}

	@Override
	public void onError(int statusCode, Header[] headers, String responseString,
			ResponseError error) {
		// Server-side error: the message text and code are shown together, e.g. "text [ code ]".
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
