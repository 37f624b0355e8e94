/*
 * Launch screen that decides where the app opens. With both "accesstoken" and "refreshtoken"
 * extras, it logs the passed-in user in through AppLoginAsyncTask and on success opens a
 * gesture-password page. Otherwise it saves the screen brightness, clears the user id and
 * refreshes the cached splash advertisement in the background. It then opens the usage-help page
 * on first entry, or posts message 1 to SplashHandler after 2000 ms. The static
 * IApplication.userid carries the login state between these steps and entryHomeActivity.
 */
package com.welmenix.bocaf.source.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.app.BaseActivity;
import com.welmenix.bocaf.source.app.IApplication;
import com.welmenix.bocaf.source.bean.ADVBean;
import com.welmenix.bocaf.source.bean.ResultOnlyResponse;
import com.welmenix.bocaf.source.database.ADDao;
import com.welmenix.bocaf.source.net.BOCAsyncTask;
import com.welmenix.bocaf.source.net.Constants;
import com.welmenix.bocaf.source.utils.LocusPassWordUtil;
import com.welmenix.bocaf.source.utils.Logger;
import com.welmenix.bocaf.source.utils.SharedPreferencesUtil;
import com.welmenix.bocaf.source.utils.StringUtil;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 描述：Splash画面页，检测网络，加载图片
 * <p>
 * 服务请求：查询是否首次登录、是否加载广告；登录APP
 */
public class SplashActivity extends BaseActivity {

    private AppLoginAsyncTask appLoginAsyncTask;

    private ADAsyncTask adAsyncTask;

    /**
     * Becomes true only in setData's token branch, when both tokens are present.
     */
    private boolean isAppToken = false;

    private String token;

    private String refreshtoken;

    String user;

    private Handler mHandler = new SplashHandler(this);

    @Override
    public void loadXml() {
    }

    @Override
    public void getIntentData(Bundle savedInstanceState) {
        token = getIntent().getStringExtra("accesstoken");
        refreshtoken = getIntent().getStringExtra("refreshtoken");
        user = getIntent().getStringExtra("user");
        // A missing user becomes an empty string, so getappLogin stores "" rather than null in
        // IApplication.userid.
        if (StringUtil.isNullOrEmpty(user)) {
            user = "";
        }
        Logger.d("单点登陆传递过来的信息:  user: " + user);
    }

    @Override
    public void init() {

    }

    @Override
    public void setListener() {

    }

    @Override
    public void setData() {
        // Both tokens are required; a single token falls through to the normal start-up path.
        if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(refreshtoken)) {
            isAppToken = true;
            getappLogin();
        } else {
            // 保存加载亮度
            SharedPreferencesUtil.getInstance(mActivity).setScreenBrightness(
                    getWindow().getAttributes().screenBrightness);
            // isAppToken is only set in the other branch, so this check passes here and the user
            // id is always cleared.
            if (!isAppToken) {
                IApplication.userid = "";
            }
            getAD();
            if (spUtile.getFristEntryAppFlag()) {// 进入大类页（标识）
                startActivity(new Intent(this, UseHelpActivity.class));
                overridePendingTransition(R.anim.next_in, R.anim.next_out);
                finish();
            } else {// 直接进入首页
                mHandler.sendEmptyMessageDelayed(1, 2000);
            }
        }
    }

    /**
     * 进入主活动
     */
    final void entryHomeActivity() {
        Intent intent = new Intent();
        if (spUtile.getHandPassword()) {
            // getUserData runs before the user-id check below.
            LocusPassWordUtil.getUserData(mActivity);
            if (!TextUtils.isEmpty(IApplication.userid)) {
                intent.setClass(this, MineGesturePwdActivity.class);
            } else {
                intent.setClass(this, MainActivity.class);
            }
        } else if (!spUtile.getHandPassword()) {
            if (TextUtils.isEmpty(IApplication.userid)) {
                intent.setClass(this, MainActivity.class);
            } else {
                LocusPassWordUtil.setUserData(mActivity);
                intent.setClass(this, MineSetGesturePwdActivity.class);
            }
        } else {
            intent.setClass(this, MainActivity.class);
        }
        startActivity(intent);
        finish();
    }

    /**
     * 广告相关 获取广告資訊
     */
    private void getAD() {
        // Cancels any earlier advertisement task so two refreshes never run at once.
        if (adAsyncTask != null) {
            adAsyncTask.cancel(true);
        }
        // Without a network no task starts, and the cached advertisement is left untouched.
        if (IApplication.isNetworkAvailable(this)) {
            adAsyncTask = new ADAsyncTask(mActivity, false, false);
            adAsyncTask.execute();
        }
    }

    private void getappLogin() {
        // The user id is set before the request; onPostExecute clears it again if login fails.
        IApplication.userid = user;
        if (appLoginAsyncTask != null) {
            appLoginAsyncTask.cancel(true);
        }
        appLoginAsyncTask = new AppLoginAsyncTask(mActivity, true, false);
        appLoginAsyncTask.execute();
    }

    /**
     * 广告线程
     */
    public class ADAsyncTask extends BOCAsyncTask<String, String, ADVBean> {

        public ADAsyncTask(Activity activity, boolean showloading,
                           boolean closeable) {
            super(activity, showloading, closeable);
        }

        /**
         * Returns null when the request throws. It returns the cached bean when the response is
         * null or carries an rtnmsg. When the image URL differs from the cached one, it downloads
         * the image and saves it, and an identical URL reuses the cached bean.
         */
        @Override
        protected ADVBean doInBackground(String... params) {
            ADDao dao = new ADDao(SplashActivity.this);
            ADVBean oldVbean = dao.getBmp("1");
            ADVBean vbean;
            try {
                vbean = netLib.adv("1");
            } catch (Exception e) {
                vbean = null;
                e.printStackTrace();
                return vbean;
            }
            if (vbean == null) {
                return oldVbean;
            } else {

                try {
                    if (!StringUtil.isNullOrEmpty(vbean.getRtnmsg())) {
                        return oldVbean;
                    }

                    // With no cached row (oldVbean null), the fresh bean is returned without
                    // downloading or storing anything.
                    if (vbean != null && oldVbean != null && !StringUtil.isNullOrEmpty(vbean.getImageUrl())) {

                        if (!vbean.getImageUrl().equals(oldVbean.getImageUrl())) {
                            URL url = new URL(Constants.HTTPASR_IMG_URI
                                    + vbean.getImageUrl());
                            HttpURLConnection connection = (HttpURLConnection) url
                                    .openConnection();
                            connection.setConnectTimeout(30000);
                            connection.setRequestMethod("GET");
                            // getInputStream is called before the status check; if it throws, the
                            // catch below returns the fresh bean unsaved.
                            InputStream inputStream = connection
                                    .getInputStream();
                            if (connection.getResponseCode() == 200) {
                                vbean.setIsfullscreen("1");
                                byte[] ins = readStream(inputStream);
                                vbean.setIns(ins);
                                // An empty cached id means no stored row yet, so the bean is
                                // inserted instead of updated.
                                if (!StringUtil.isNullOrEmpty(oldVbean.getId())) {
                                    dao.update(vbean);
                                } else {
                                    dao.insert(vbean);
                                }
                            }
                        } else {
                            vbean = oldVbean;
                        }

                    }
                    return vbean;

                } catch (Exception e) {
                    e.printStackTrace();

                }

                return vbean;
            }
        }

        @Override
        protected void onPostExecute(ADVBean result) {
            super.onPostExecute(result);

        }
    }

    /**
     * Copies the stream into memory in 1024-byte chunks until read returns -1; for example, 2500
     * bytes arrive as 1024, 1024 and 452. The input stream itself is left open.
     */
    public static byte[] readStream(InputStream inputStream) throws Exception {
        ByteArrayOutputStream bout = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int len = 0;
        while ((len = inputStream.read(buffer)) != -1) {
            bout.write(buffer, 0, len);
        }
        bout.close();
        return bout.toByteArray();

    }

    public class AppLoginAsyncTask extends BOCAsyncTask<String, String, ResultOnlyResponse> {

        public AppLoginAsyncTask(Activity activity, boolean showloading,
                                 boolean closeable) {

            // The outer SplashActivity is passed to the base class, not the activity argument.
            super(SplashActivity.this, showloading,
                    closeable);

        }

        @Override
        protected ResultOnlyResponse doInBackground(String... arg0) {

            ResultOnlyResponse result = null;
            try {

                // Success is judged by the rtnmsg text. An empty rtnmsg leaves exception null, and
                // a message without "登录成功" becomes the error and is passed to reLogin.
                result = netLib.appLoginData(user, token, refreshtoken);
                if (result == null) {
                    this.exception = getResources().getString(R.string.net_exception);
                } else if (!TextUtils.isEmpty(result.getRtnmsg())) {
                    if (!result.getRtnmsg().contains("登录成功")) {
                        this.exception = result.getRtnmsg();
                        reLogin(result.getMsgcde(), this.exception, mActivity);
                    }
                }
            } catch (Exception e) {
                this.exception = getResources().getString(R.string.net_exception);
                e.printStackTrace();
            }
            return result;
        }

        @Override
        protected void onPostExecute(ResultOnlyResponse result) {
            super.onPostExecute(result);
            if (!StringUtil.isNullOrEmpty(this.exception)) {
                IApplication.userid = "";
                if (spUtile.getFristEntryAppFlag()) {// 进入大类页（标识）
                    Intent intent = new Intent(SplashActivity.this, UseHelpActivity.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.next_in, R.anim.next_out);
                    finish();
                } else {// 直接进入首页
                    user = "";
                    mHandler.sendEmptyMessageDelayed(1, 2000);
                }
            } else if ("ASR-000000".equals(result.getMsgcde()) && result.getRtnmsg().contains("登录成功")) {
                Logger.d("小应用登陆成功返回的值=" + result.toString() + "userid="
                        + IApplication.userid);

                // Stores the user, saves the user data, and then sends the user to verify an
                // existing gesture password or to set a new one.
                spUtile.setUserName(user);
                IApplication.userid = user;
                Intent intent = new Intent();
                LocusPassWordUtil.setUserData(mActivity);

                if (spUtile.getHandPassword()) {
                    intent.setClass(SplashActivity.this, MineGesturePwdActivity.class);

                } else {
                    intent.setClass(SplashActivity.this, MineSetGesturePwdActivity.class);
                }

                startActivity(intent);
                finish();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back ends the whole process with System.exit(0); returning false leaves every key to the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            System.exit(0);
        }

        return false;
    }

}
