/*
 * Handles the server's one-time random during login. The random is Base64-encoded and handed to
 * the shared password box. The box's encrypted password and encrypted random are then sent to the
 * token endpoint through startDranezaOauth on the login that made this request, together with the
 * random id and the consumer key and secret. When the random is missing, the password box is
 * absent or reading it throws, the dialog is closed and a toast shown. When the token request is
 * started, the dialog stays open for the next handler.
 */
package com.welmenix.bocaf.source.net.login;

import android.util.Base64;
import android.widget.Toast;

import cfca.mobile.sip.SipResult;

import com.welmenix.bocaf.source.bean.RandomResponse;
import com.welmenix.bocaf.source.net.Constants;
import com.welmenix.bocaf.source.utils.Logger;
import com.welmenix.bocaf.source.view.LoadingDialog;
import com.welmenix.bocaf.source.view.ToastAlone;
import com.lorvatix.mobile.log.CodeException;

import org.apache.http.Header;

/**
 * 
 * Description: 获取随机数Handler
 *
 *
 */
class RandomNumberHandler extends DranezaHttpResponseHandler {

	/**
	 * Kept so the success path can read login.name and call startDranezaOauth on the same login that
	 * made the request.
	 */
	final DranezaLogin login;

	RandomNumberHandler(DranezaLogin mLogin, Class clazz) {
		super(clazz);
		this.login = mLogin;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers,
			String responseString, Object responseBean) {
		handleRandomResponse(statusCode, headers, responseString,
				(RandomResponse) responseBean);
	}

	public void handleRandomResponse(int statusCode, Header[] headers,
			String res, RandomResponse randomResp) {
		Logger.d("radom string--->" + res);

		if (randomResp == null || !(randomResp instanceof RandomResponse)) {
			LoadingDialog.progressDismiss();
			ToastAlone.showToast(DranezaLogin.mContext, "网络异常", Toast.LENGTH_LONG)
					.show();
			return;
		}

		// Stays null if getValue throws, which skips the token request below.
		SipResult result = null;
		// 对随机数进行base64编码
		final String random_S = Base64.encodeToString(randomResp.getRandom()
				.getBytes(), Base64.DEFAULT);
		final String randomid = randomResp.getRandomid();// 获取交易标识码

		Logger.d("random_S--->" + random_S);
		Logger.d("randomId--->" + randomid);
		if (DranezaLogin.sipBox != null) {
			// The random is set before getValue, so the values read next come after this request's
			// random has been supplied; Base64.DEFAULT output ends with a newline.
			DranezaLogin.sipBox.setRandomKey_S(random_S);
			try {
				result = DranezaLogin.sipBox.getValue();
			} catch (CodeException e) {
				ToastAlone.showToast(DranezaLogin.mContext, "获取随机数失败！",
						Toast.LENGTH_LONG).show();
				result = null;
				LoadingDialog.progressDismiss();
			}

			// A null result means the catch above already reported the failure, so nothing further
			// happens.
			if (result != null) {
				login.startDranezaOauth(login.name, result.getEncryptPassword(),
						result.getEncryptRandomNum(), randomid,
						Constants.CONSUMER_KEY, Constants.CONSUMER_SECRET,
						Constants.urlOauthToken);
			}

		} else {
			// With no password box there is nothing to encrypt, so the login stops here.
			LoadingDialog.progressDismiss();
			ToastAlone.showToast(DranezaLogin.mContext, "密码输入不正确",
					Toast.LENGTH_LONG).show();
		}
	}

	@Override
	public void onError(int statusCode, Header[] headers,
			String responseString, ResponseError error) {
		LoadingDialog.progressDismiss();
		// Same message format as the token handler: return message, then the code in brackets.
		String str = error.getRtnmsg() + " [ " + error.getMsgcde() + " ]";
		Logger.d("Logger", error.getRtnmsg() + " : " + error.getMsgcde());
		ToastAlone.showToast(DranezaLogin.mContext, str, Toast.LENGTH_LONG)
				.show();
	}

	@Override
	public void onFailure(int statusCode, Header[] headers,
			String responseString, Throwable e) {
		LoadingDialog.progressDismiss();
		// Logs the throwable's message, then shows the same random-fetch failure text as the
		// password-box error.
		Logger.d("Logger", "failure : " + e.getMessage());
		ToastAlone.showToast(DranezaLogin.mContext, "获取随机数失败！", Toast.LENGTH_LONG)
				.show();
	}
}
