/*
 * Handles the server's reply to a registration request from the login/register screen. On success
 * it takes the user id and apsid from the activity's stored register response. It saves the user
 * name, cookies and the save-name flag, then opens MainActivity and finishes the screen. On a
 * server error whose code counts as logged out, it stores the user id and runs the additional-info
 * task. Other errors and transport failures show an alert with code 1022. Each callback dismisses
 * the loading dialog.
 */
package com.welmenix.bocaf.source.activity;

import android.content.Intent;

import com.welmenix.bocaf.source.app.BaseActivity;
import com.welmenix.bocaf.source.app.IApplication;
import com.welmenix.bocaf.source.bean.ResultOnlyResponse;
import com.welmenix.bocaf.source.net.login.DranezaHttpResponseHandler;
import com.welmenix.bocaf.source.net.login.ResponseError;
import com.welmenix.bocaf.source.utils.Logger;
import com.welmenix.bocaf.source.utils.StringUtil;
import com.welmenix.bocaf.source.view.LoadingDialog;

import org.apache.http.Header;

/**
 * 注册异步
 *
 */
class RegisterResponseHandler extends DranezaHttpResponseHandler {
    final LoginOrRegisterActivity activity;

    RegisterResponseHandler(LoginOrRegisterActivity activity, Class callBackClass) {
        super(callBackClass);
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String response,
                          Object baseResultBase) {
        // This cast sits outside any try, so a parsed result that is not a ResultOnlyResponse
        // throws ClassCastException here.
        ResultOnlyResponse resultObj = (ResultOnlyResponse) baseResultBase;
        handleRegisterSuccess(statusCode, headers, response, resultObj);
    }

    /**
     * 注册－－＞ 登录
     *
     * @param statusCode
     * @param headers
     * @param response
     * @param resultObj
     */
    public void handleRegisterSuccess(int statusCode, Header[] headers,
                                      String response, ResultOnlyResponse resultObj) {
        try {
            Logger.d("新增用户注册成功服务器返回结果 --->" + response);
            LoadingDialog.progressDismiss();
            // The user id comes from user_id when that is non-empty, otherwise from userid. With
            // no stored response, IApplication.userid keeps its previous value, and that value is
            // still saved as the user name below.
            if (activity.mRegisterResponse != null
                    && !StringUtil.isNullOrEmpty(activity.mRegisterResponse.getUser_id())) {
                IApplication.userid = activity.mRegisterResponse.getUser_id();
            } else if (activity.mRegisterResponse != null) {
                IApplication.userid = activity.mRegisterResponse.getUserid();
            }
            if (activity.mRegisterResponse != null) {
                LoginOrRegisterActivity.spUtile.setApsid(activity.mRegisterResponse.getApsid());
            }
            LoginOrRegisterActivity.spUtile.setUserName(IApplication.userid);

            // Cookies from this response's headers are saved before MainActivity starts.
            BaseActivity.saveCookies(headers);

            LoginOrRegisterActivity.spUtile.setIsSaveUserName("1");

            Intent loginIntent = new Intent(activity.mActivity,
                    MainActivity.class);
            activity.startActivity(loginIntent);
            // Finishing the screen removes it from the back stack, so Back from MainActivity does
            // not return to registration.
            activity.mActivity.finish();
        } catch (Exception e) {
            // Any exception in these steps is printed rather than thrown, which can leave the user
            // on this screen.
            e.printStackTrace();
        }
    }

    @Override
    public void onError(int statusCode, Header[] headers, String response,
                        ResponseError error) {
        LoadingDialog.progressDismiss();
        try {
            Logger.d("Logger", error.getRtnmsg() + " 新增用户注册失败: "
                    + error.getMsgcde());
            // isLoginOut decides from the message code. The user id is saved only when a stored
            // register response exists, but the additional-info task runs either way, with this
            // response's headers.
            if (IApplication.isLoginOut(error.getMsgcde())) {
                if (activity.mRegisterResponse != null) {
                    IApplication.userid = activity.mRegisterResponse.getUserid();
                    LoginOrRegisterActivity.spUtile.setIsSaveUserName("1");
                    LoginOrRegisterActivity.spUtile.setUserName(activity.mRegisterResponse.getUserid());
                }
                activity.new UserAdditionalInfoTask(activity, true, false, headers)
                        .execute(new String[0]);
            } else {
                BaseActivity.alertDialog(activity.mActivity, false, error.getRtnmsg(), 1022);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onFailure(int statusCode, Header[] headers,
                          String responseBody, Throwable error) {
        LoadingDialog.progressDismiss();
        try {
            // getMessage() may be null, in which case the alert gets a null message.
            Logger.d("Logger", "failure 新增用户注册失败: " + error.getMessage());
            BaseActivity.alertDialog(activity.mActivity, false, error.getMessage(), 1022);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
