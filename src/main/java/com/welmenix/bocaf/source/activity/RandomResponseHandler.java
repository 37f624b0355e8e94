/*
 * Handles the server reply that carries a random value for FraudVerCodeActivity. On success, the
 * value is Base64-encoded and set as the random key of the secure input field. The field's
 * encrypted random number and encrypted password are stored on the activity, and then Sendchit()
 * is called. Every other outcome closes the loading dialog and shows a message: a null body, input
 * that breaks the rules, a server error or a transport failure.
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

class RandomResponseHandler extends DranezaHttpResponseHandler {
    final FraudVerCodeActivity activity;

    RandomResponseHandler(FraudVerCodeActivity activity, Class responseClass) {
        super(responseClass);
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString, Object object) {
        // The parsed object is cast to RandomResponse, so the handler must be built with that
        // response class.
        handleRandomResponse(statusCode, headers, responseString, (RandomResponse) object);
    }

    public void handleRandomResponse(int statusCode, Header[] headers, String responseString,
                                     RandomResponse response) {
        Logger.d("radom string--->" + responseString);
        if (response != null) {
            try {
                // getBytes uses the platform's default charset before encoding.
                activity.rs = Base64.encodeToString(response.getRandom().getBytes(), Base64.DEFAULT);
                activity.editText_vercode.setRandomKey_S(activity.rs);
                // getValue reads the field encrypted with the key set just above, so
                // setRandomKey_S must come first.
                SipResult result = activity.editText_vercode.getValue();
                activity.rcEncypt = result.getEncryptRandomNum();
                activity.enCode = result.getEncryptPassword();
                activity.Sendchit();
            } catch (CodeException e) {
                activity.showLongText("密码不符合规则");
                LoadingDialog.progressDismiss();
                e.printStackTrace();
            }
        } else {
            LoadingDialog.progressDismiss();
            activity.showLongText("获取随机数失败！");
        }
    }

    @Override
    public void onError(int statusCode, Header[] header, String responseString, ResponseError error) {
        Logger.d("Logger", error.getRtnmsg() + " : " + error.getMsgcde());
        LoadingDialog.progressDismiss();
        // Shows the server message followed by its code in brackets, as "msg [ code ]".
        activity.showLongText(error.getRtnmsg() + " [ " + error.getMsgcde() + " ]");
    }

    @Override
    public void onFailure(int statusCode, Header[] header, String responseString, Throwable throwable) {
        Logger.d("Logger", "failure : " + throwable.getMessage());
        LoadingDialog.progressDismiss();
        activity.showLongText("获取随机数失败！");
    }

}
