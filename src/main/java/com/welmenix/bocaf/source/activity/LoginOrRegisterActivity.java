/*
 * Drives a sign-in and sign-up screen built on a two-page ViewPager: page 0 is a native login form
 * and page 1 is a WebView that loads the registration page. Login input is checked by
 * checkedLoginData and then passed, together with the secure SipBox password field, to
 * OAuthService.authorize. UserAdditionalInfoTask, when run, saves the returned profile in
 * IApplication globals and opens MainActivity. Registration results come back through the
 * "android" JavaScript bridge: getdata stores a state and a token, and determine acts on them. On
 * success, token2cookie parses the token and runs Token2CookieTask before the screen closes. The
 * page listener, the WebView client and the tasks share isComplete, curItem, isClicked and
 * spUtile.
 */
package com.welmenix.bocaf.source.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.content.ActivityNotFoundException;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cfca.mobile.sip.CFCASipDelegator;
import cfca.mobile.sip.SipBox;

import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.adapter.BaseViewPageAdapter;
import com.welmenix.bocaf.source.app.BaseActivity;
import com.welmenix.bocaf.source.app.IApplication;
import com.welmenix.bocaf.source.bean.RegisterResponse;
import com.welmenix.bocaf.source.bean.ResultOnlyResponse;
import com.welmenix.bocaf.source.bean.Token2CookieCriteria;
import com.welmenix.bocaf.source.bean.UserAdditionalInfoBean;
import com.welmenix.bocaf.source.fragment.MineFragment;
import com.welmenix.bocaf.source.net.BOCAsyncTask;
import com.welmenix.bocaf.source.net.BOCLoadingDialog;
import com.welmenix.bocaf.source.net.BOCNetLib;
import com.welmenix.bocaf.source.net.Constants;
import com.welmenix.bocaf.source.net.basichttpclient.HttpRequestException;
import com.welmenix.bocaf.source.net.login.DranezaHttpResponseHandler;
import com.welmenix.bocaf.source.net.login.OAuthService;
import com.welmenix.bocaf.source.utils.LocusPassWordUtil;
import com.welmenix.bocaf.source.utils.Logger;
import com.welmenix.bocaf.source.utils.StringUtil;
import com.welmenix.bocaf.source.view.LoadingDialog;
import com.welmenix.bocaf.source.view.ViewOnClickUtils;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.apache.http.Header;
import org.json.JSONException;

/**
 * @Description: 登录注册
 */
public class LoginOrRegisterActivity extends BaseActivity implements ViewPager.OnPageChangeListener, View.OnClickListener, CFCASipDelegator {
    /**
     * Window in milliseconds for the double-press-back exit in onKeyDown: a second press within
     * 2000 ms of the first one exits.
     */
    private final static int EXIT_APP_INTERVAL = 2000;
    public static final int LOGIN_REQUEST_CODE = 101;
    public static final int LOGIN_RESULT_CODE = 102;
    /**
     * Static handle to the running instance, set in loadXml, so that other classes can reach this
     * screen.
     */
    public static Activity myActivity;
    private Button btn_fresh;
    private Button btn_login;
    private Button btn_next;
    private EditText cardalias_edt;
    EditText cardnumber_edt;
    private SipBox confirmpassword_edt;
    BOCLoadingDialog dialog;
    ProgressBar fresh_pb;
    private ImageView imageView;
    private ImageView img_inner;
    /**
     * True once a registration-host URL has been loaded through the WebView client; while it is
     * false, selecting page 1 shows the refresh button and the loading dialog.
     */
    private boolean isComplete;
    private View loginView;
    private TextView login_text;
    String loginpassword;
    private SipBox loginpassword_sipBox;
    private String loginusername;
    private EditText loginusername_edt;
    private ViewPager loginviPager;
    private long mExitTime;
    RegisterResponse mRegisterResponse;
    /**
     * Registration state parsed from the page's getdata call; it stays 0 until a numeric state
     * arrives, so determine then takes its failure branch.
     */
    private int mRegisterState;
    /**
     * Raw JSON token string from the registration page, later parsed by token2cookie into a
     * RegisterResponse.
     */
    private String mToken;
    private NetworkInfo netWorkInfo;
    private SipBox password_edt;
    private ProgressBar pb;
    private RelativeLayout ray_saveusername;
    private View registView;
    private View registWebview;
    private TextView regist_text;
    private TextView txt_forget;
    private EditText username_edt;
    private ArrayList<View> viewList;
    private BaseViewPageAdapter viewPageAdapter;
    private WebView webview;
    String activityName = "MoreInfoActivity";
    private boolean isForgetPassword = false;
    private String TAG = "regist--------------------------------";
    /**
     * Ensures that the cookie handler navigates and finishes this screen at most once, even if it
     * runs more than once.
     */
    private boolean isClicked = false;
    private Handler handler = new Handler();
    /**
     * Index of the last selected page, -1 until onPageSelected runs; onPageFinished checks it so
     * the refresh progress only shows while the registration page is on screen.
     */
    private int curItem = -1;

    @Override
    public void loadXml() {
        setContentView(R.layout.activity_login_regist);
        // Kept static here so that the instance can be reached from outside before init builds the
        // views.
        myActivity = this;
    }

    @Override
    public void getIntentData(Bundle savedInstanceState) {
        // Can be null when the launching intent has no such extra, which replaces the
        // "MoreInfoActivity" default; the value is forwarded to MineSetGesturePwdActivity after
        // registration.
        activityName = getIntent().getStringExtra("activityName");
        isForgetPassword = getIntent().getBooleanExtra("isForgetPassword", false);
    }


    @Override
    public void init() {
        LayoutInflater inflater = (LayoutInflater) this.getSystemService("layout_inflater");
        loginviPager = (ViewPager) findViewById(R.id.vp_view_pager);
        btn_fresh = (Button) findViewById(R.id.btn_fresh);
        isComplete = false;
        fresh_pb = (ProgressBar) findViewById(R.id.fresh_pb);
        dialog = new BOCLoadingDialog(this);
        dialog.setCloseVisibility(true);

        // Needed by getWebViewContent, which loadWebViewConfig calls further down this method, so
        // it must be set before that call.
        manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        loginView = inflater.inflate(R.layout.activity_login, null);
        registView = inflater.inflate(R.layout.activity_regist, null);
        // The three pages are inflated detached, with a null parent, because the ViewPager adapter
        // attaches them later. registView is not put in the pager, but its fields are still read
        // and cleared.
        registWebview = inflater.inflate(R.layout.activity_common_webview, null);
        pb = (ProgressBar) registWebview.findViewById(R.id.pb);
        pb.setVisibility(View.GONE);
        webview = (WebView) registWebview.findViewById(R.id.webview);
        // Runs only after webview is found, because it configures that view and starts the first
        // registration load.
        loadWebViewConfig();
        login_text = (TextView) findViewById(R.id.tv_login);
        regist_text = (TextView) findViewById(R.id.tv_regist);
        imageView = (ImageView) findViewById(R.id.v_login_line);
        btn_login = (Button) loginView.findViewById(R.id.btn_login);
        btn_next = (Button) registView.findViewById(R.id.button_next);
        loginusername_edt = (EditText) loginView.findViewById(R.id.editText_loginuser_name);
        loginusername_edt.setTextColor(getResources().getColor(android.R.color.black));
        img_inner = (ImageView) loginView.findViewById(R.id.img_savename);
        ray_saveusername = (RelativeLayout) loginView.findViewById(R.id.ral_savename);
        txt_forget = (TextView) loginView.findViewById(R.id.txt_forget);
        txt_forget.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        txt_forget.getPaint().setAntiAlias(true);
        loginpassword_sipBox = (SipBox) loginView.findViewById(R.id.editText_loginpassword);
        // Every password SipBox goes through initSipBox, so they all share the same length limits,
        // key and delegate.
        initSipBox(loginpassword_sipBox);
        this.username_edt = ((EditText) this.registView.findViewById(R.id.edt_username));
        this.username_edt.setTextColor(getResources().getColor(android.R.color.black));
        this.password_edt = ((SipBox) this.registView.findViewById(R.id.edt_password));
        initSipBox(this.password_edt);
        this.confirmpassword_edt = ((SipBox) this.registView.findViewById(R.id.et_confirmpassword));
        initSipBox(this.confirmpassword_edt);
        this.cardnumber_edt = ((EditText) this.registView.findViewById(R.id.et_cardnumber));
        this.cardnumber_edt.setTextColor(getResources().getColor(android.R.color.black));
        this.cardalias_edt = ((EditText) this.registView.findViewById(R.id.edt_alias));
        this.cardalias_edt.setTextColor(getResources().getColor(android.R.color.black));
    }

    @SuppressLint({"SetJavaScriptEnabled"})
    protected void loadWebViewConfig() {
        this.webview.getSettings().setJavaScriptEnabled(true);
        this.webview.getSettings().setSaveFormData(true);
        this.webview.getSettings().setBuiltInZoomControls(true);
        webview.setWebViewClient(new RegisterWebViewClient());
        // Exposes RegisterJavascriptInterface to page scripts as window.android, which is how
        // determine and getdata are reached.
        this.webview.addJavascriptInterface(new RegisterJavascriptInterface(), "android");
        getWebViewContent();
        Logger.d("注册URL---》", Constants.registUrl + Constants.CONSUMER_KEY);
        // Touch handling for the registration page is delegated to a separate listener that holds
        // this activity.
        webview.setOnTouchListener(new LoginOrRegisterTouchListener(this));
    }

    @Override
    public void setListener() {
        login_text.setOnClickListener(this);
        regist_text.setOnClickListener(this);
        btn_login.setOnClickListener(this);
        ray_saveusername.setOnClickListener(this);
        btn_next.setOnClickListener(this);
        loginviPager.setOnPageChangeListener(this);
        cardnumber_edt.addTextChangedListener(textWatcher);
        btn_fresh.setOnClickListener(this);
        txt_forget.setOnClickListener(this);
    }

    @Override
    public void setData() {
        // The flag is stored as the string "0" or "1"; any value other than "0", including an
        // unset one, counts as saving and refills the stored name.
        if ("0".equals(spUtile.getIsSaveUserName())) {
            saveUserName(false);
        } else {
            saveUserName(true);
            loginusername_edt.setText(spUtile.getUserName() == null ? "" : spUtile.getUserName());
        }
        // Only the login page and the registration WebView are paged, so page index 0 is login and
        // 1 is registration throughout this class.
        viewList = new ArrayList<View>();
        viewList.add(loginView);
        viewList.add(registWebview);
        viewPageAdapter = new BaseViewPageAdapter(viewList);
        loginviPager.setAdapter(viewPageAdapter);
        loginviPager.setCurrentItem(0);
        // Opening in forget-password mode clears the global user id, so no earlier session id
        // stays in use.
        if (isForgetPassword) {
            IApplication.userid = "";
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_fresh:
                // The dialog is closed later by onPageFinished, or by getWebViewContent when there
                // is no network.
                dialog.show();
                getWebViewContent();
                break;
            case R.id.txt_forget:
                Intent intent = new Intent();
                intent.setClass(mActivity, AirTicketServiceActivity.class);
                // The value 6 is passed on as the "shouldShow" extra to AirTicketServiceActivity;
                // this class does not read it back.
                intent.putExtra("shouldShow", 6);
                overridePendingTransition(R.anim.next_in, R.anim.next_out);
                startActivity(intent);
                break;
            case R.id.ral_savename://保存用户名
                // The selected flag is the inverse of the saved state, because saveUserName sets
                // selected=false when saving. A selected layout therefore means "not saving", and
                // the click switches it to saving, and the reverse.
                if (ray_saveusername.isSelected()) {
                    saveUserName(true);
                } else {
                    saveUserName(false);
                }
                break;
            case R.id.btn_login:
                // The secure keyboard is hidden before validation, so any toast or next screen is
                // not covered by it.
                loginpassword_sipBox.hideSecurityKeyBoard();
                // Repeated taps within ViewOnClickUtils' fast-click window are ignored, so only
                // one authorize request starts per burst.
                if (!ViewOnClickUtils.isFastDoubleClick()) {
                    if (checkedLoginData()) {
                        // checkedLoginData has just filled loginusername and loginpassword, which
                        // this call sends.
                        dranezaLogin();
                    }
                }
                break;
            case R.id.tv_login:
                // Switching tabs wipes every form field, including the secure password boxes.
                cleanViewData();
                setTextColo(true);
                loginviPager.setCurrentItem(0);
                break;
            case R.id.tv_regist:
                cleanViewData();
                setTextColo(false);
                loginviPager.setCurrentItem(1);
                break;
            default:
                break;
        }
    }

    private void saveUserName(boolean isSave) {
        if (isSave) {
            ray_saveusername.setBackgroundResource(R.drawable.login_sebg);
            img_inner.setBackgroundResource(R.drawable.login_insebg);
            spUtile.setIsSaveUserName("1");
            // Selected is set to the opposite of isSave, which is the inverted state that onClick
            // tests to toggle.
            ray_saveusername.setSelected(false);
        } else {
            ray_saveusername.setBackgroundResource(R.drawable.login_nobg);
            img_inner.setBackgroundResource(R.drawable.login_inbg);
            spUtile.setIsSaveUserName("0");
            ray_saveusername.setSelected(true);
        }
    }

    final void dranezaLogin() {
        // The SipBox itself is passed along with the plain password string, so the authorize call
        // can read its encrypted output as well.
        new OAuthService().authorize(mActivity, loginusername, loginpassword, loginpassword_sipBox, new LoginOrRegisterOauthListener(this));
    }

    private void setTextColo(boolean isLogin) {
        if (isLogin) {
            imageView.setBackgroundDrawable(getResources().getDrawable(R.drawable.collection_line));
            login_text.setTextColor(getResources().getColor(R.color.color_home_city_select));
            regist_text.setTextColor(getResources().getColor(R.color.color_c));
        } else {
            imageView.setBackgroundDrawable(getResources().getDrawable(R.drawable.collection_line2));
            login_text.setTextColor(getResources().getColor(R.color.color_c));
            regist_text.setTextColor(getResources().getColor(R.color.color_home_city_select));
        }
    }

    Runnable runnable = new LoginOrRegisterLoginRunnable(this);

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    @Override
    public void onPageSelected(int index) {
        // Saved for onPageFinished, which shows the refresh progress only while page 1 is current.
        curItem = index;
        switch (index) {
            case 0:
                setTextColo(true);
                btn_fresh.setVisibility(View.GONE);
                fresh_pb.setVisibility(View.GONE);
                dialog.close();
                break;
            case 1:
                setTextColo(false);
                // Until a registration URL has loaded, page 1 offers the refresh button and shows
                // the loading dialog, which page 0 closes again.
                if (!isComplete) {
                    btn_fresh.setVisibility(View.VISIBLE);
                    fresh_pb.setVisibility(View.GONE);
                    dialog.show();
                }
                break;
            default:
                break;
        }
    }

    private void initSipBox(SipBox sipBoc) {
        sipBoc.setKeyBoardType(0);
        sipBoc.setSipDelegator(this);
        sipBoc.setTextColor(getResources().getColor(android.R.color.black));
        // These limits of 6 to 15 characters match the pattern checked by pwdRegex.
        sipBoc.setPasswordMinLength(6);
        sipBoc.setPasswordMaxLength(15);
        // Uses the shared random key and password pattern from IApplication, so all boxes encrypt
        // and validate in the same way.
        sipBoc.setRandomKey_S(IApplication.randomKey_S);
        sipBoc.setOutputValueType(2);
        sipBoc.setPasswordRegularExpression(IApplication.passwordRegularExpression);
        sipBoc.hideSecurityKeyBoard();
    }


    /**
     * @Description: 检查登陆输入项是否合法性
     */
    final boolean checkedLoginData() {

        // Only the first failing rule sets the message. A missing network overrides any earlier
        // message. This also fills loginusername and loginpassword, which dranezaLogin sends.
        boolean isTrue = false;
        String toastMessage = "";

        // The username is trimmed before checking, so "  user01 " is checked and sent as "user01".
        this.loginusername = loginusername_edt.getText().toString().trim();
        this.loginpassword = loginpassword_sipBox.getText().toString().trim();
        if (TextUtils.isEmpty(loginusername)) {
            toastMessage = getString(R.string.usernaem_isnull);
        } else if (this.loginusername.length() < 6) {
            toastMessage = getString(R.string.username_show);
        } else if (!usernameRegex(loginusername)) {
            toastMessage = getResources().getString(R.string.username_show);
        } else if (TextUtils.isEmpty(loginpassword)) {
            toastMessage = getString(R.string.password_isnull);
        } else if (this.loginpassword.length() < 6) {
            toastMessage = getString(R.string.confirmpassword_show);
        } else if (!pwdRegex(loginpassword)) {
            toastMessage = getResources().getString(R.string.password_show);
        }
        // The network check runs even after an input error, so the user sees the network message
        // in place of the input one.
        if (!IApplication.isNetworkAvailable(mActivity)) {
            toastMessage = getString(R.string.string_network_not_use);
        }
        if (TextUtils.isEmpty(toastMessage)) {
            isTrue = true;
        } else {
            Toast toast = Toast.makeText(this, toastMessage, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
        return isTrue;
    }

    /**
     * 用户名正则表达式
     */
    private boolean usernameRegex(String str) {
        // The pattern allows 6 to 100 characters from letters, digits, underscore, @ and dot, all
        // of which must match. "user_01" passes, "user 01" fails on the space, and "ab" fails on
        // length.
        String regex = "[A-Za-z0-9_@.]{6,100}";
        return str.matches(regex);
    }

    /**
     * 密码正则表达式
     */
    private boolean pwdRegex(String str) {
        // Any 6 to 15 characters except line terminators are allowed, so a 16-character password
        // fails.
        String regex = ".{6,15}";
        return str.matches(regex);
    }

    @Override
    public void afterClickDown(SipBox view) {
        view.hideSecurityKeyBoard();
    }

    @Override
    public void beforeKeyboardShow(SipBox sipBox, int keyboard) {
        int[] locations = new int[2];
        sipBox.getLocationOnScreen(locations);
        int y = locations[1];
        int heightHiding = getWindowHeight() - y - sipBox.getHeight();

    }

    @Override
    public void afterKeyboardHidden(SipBox sipBox, int keyboard) {
    }

    /**
     * Loads the signed-in user's extra profile in the background, then either reports the error or
     * fills the globals and opens MainActivity.
     */
    class UserAdditionalInfoTask extends BOCAsyncTask<String, String, UserAdditionalInfoBean> {
        private Header[] headers;

        public UserAdditionalInfoTask(Activity activity, boolean dimiss, boolean cancelable, Header[] headers) {
            super(activity, dimiss, cancelable);
            this.headers = headers;
            // Sets the activity's shared netLib, which loadUserInfo then uses on the background
            // thread.
            LoginOrRegisterActivity.this.netLib = BOCNetLib.getInstance(activity);
            // The progress indicator appears as soon as the task is built; both branches of
            // handleUserInfo dismiss it.
            LoadingDialog.progressShow(activity);
        }

        @Override
        protected UserAdditionalInfoBean doInBackground(String... params) {
            return loadUserInfo(params);
        }

        /**
         * Errors are reported through the inherited exception field, not by returning null: a null
         * bean or a thrown error sets a network message.
         */
        protected UserAdditionalInfoBean loadUserInfo(String... values) {
            UserAdditionalInfoBean additionalInfoBean = null;
            try {
                additionalInfoBean = LoginOrRegisterActivity.this.netLib.useradditionalinfo();
                if (additionalInfoBean == null) {
                    exception = mActivity.getResources().getString(R.string.net_exception);
                } else if (!TextUtils.isEmpty(additionalInfoBean.getRtnmsg())) {
                    exception = additionalInfoBean.getRtnmsg();
                }
            } catch (Exception e) {
                exception = mActivity.getResources().getString(R.string.net_exception);
                e.printStackTrace();
            }

            return additionalInfoBean;
        }

        @Override
        protected void onPostExecute(UserAdditionalInfoBean result) {
            handleUserInfo(result);
        }

        /**
         * An empty exception field means success, and only in that case is result known to be
         * non-null.
         */
        protected void handleUserInfo(final UserAdditionalInfoBean result) {
            super.onPostExecute(result);

            if (!StringUtil.isNullOrEmpty(exception)) {
                LoadingDialog.progressDismiss();
                // When a bean exists, its message code and the text go to dealMsg; with no bean,
                // only a toast can be shown.
                if (result != null) {
                    LoginOrRegisterActivity.this.dealMsg(result.getMsgcde(),exception);
                } else {
                    Toast.makeText(LoginOrRegisterActivity.this, exception, Toast.LENGTH_SHORT).show();
                }

            } else {
                // The apsid is kept in stored settings, and the whole bean becomes the global user
                // profile.
                LoginOrRegisterActivity.spUtile.setApsid(result.getApsid());
                IApplication.userInfoBean = result;
                if (!TextUtils.isEmpty(result.getCusname())) {
                    IApplication.username = result.getCusname();
                    IApplication.mineInfo.realName = result.getCusname();
                }
                // Only the exact value "1" marks the user as certified, and only a certified
                // user's mobile number is copied; any other value, or none, shows uncertified.
                if (!StringUtil.isEmpty(result.getIsCertificate()) && result.getIsCertificate().equals("1")) {
                    IApplication.mineInfo.authSatate = "已认证";
                    if (!StringUtil.isEmpty(result.getMobileno())) {
                        IApplication.mineInfo.phone = result.getMobileno();
                    }
                } else {
                    IApplication.mineInfo.authSatate = "未认证";
                }
                LocusPassWordUtil.setAuthState(mActivity,result.getIsCertificate());
                LoadingDialog.progressDismiss();
                // Success replaces this screen with MainActivity.
                Intent intent = new Intent(mActivity, MainActivity.class);
                LoginOrRegisterActivity.this.startActivity(intent);
                mActivity.finish();
            }

        }
    }

    /**
     * Clears the login password and every registration field, so no input carries over when
     * switching tabs.
     */
    private void cleanViewData() {
        this.loginpassword_sipBox.clearText();
        this.password_edt.clearText();
        this.confirmpassword_edt.clearText();
        this.username_edt.setText("");
        this.cardnumber_edt.setText("");
        this.cardalias_edt.setText("");
    }


    private TextWatcher textWatcher = new CardNumberTextWatcher(this);

    /**
     * Does nothing when no token has arrived from the registration page.
     */
    public void token2cookie() {
        if (!TextUtils.isEmpty(mToken)) {
            // Gson throws if mToken is not valid JSON; a JSON null literal gives null, which the
            // check below handles.
            mRegisterResponse = new Gson().fromJson(mToken, RegisterResponse.class);
            final Token2CookieCriteria criteria = new Token2CookieCriteria();
            if (mRegisterResponse == null) {
                return;
            }
            // The server may send the id as user_id or as userid; user_id wins when it is
            // non-empty. For {"userid":"42"}, the id sent is "42".
            if (StringUtil.isNullOrEmpty(mRegisterResponse.getUser_id())) {
                criteria.user_id = mRegisterResponse.getUserid();
            } else {
                criteria.user_id = mRegisterResponse.getUser_id();
            }
            criteria.client_id = Constants.CONSUMER_KEY;
            criteria.access_token = mRegisterResponse.getAccess_token();
            criteria.refresh_token = mRegisterResponse.getRefresh_token();
            new Token2CookieTask().execute(criteria);
        }
    }

    private DranezaHttpResponseHandler<ResultOnlyResponse> requestCookieHandler = new RegisterResponseHandler(this, ResultOnlyResponse.class);

    /**
     * Sends the registration tokens to netLib.appLoginData in the background, then saves the
     * session and leaves the screen.
     */
    class Token2CookieTask extends AsyncTask<Token2CookieCriteria, String, ResultOnlyResponse> {

        @Override
        protected ResultOnlyResponse doInBackground(Token2CookieCriteria... params) {
            return requestCookie(params);
        }

        @Override
        protected void onPostExecute(ResultOnlyResponse result) {
            handleCookieResponse(result);
        }

        /**
         * Runs even when requestCookie returned null, so the screen is left whether or not the
         * exchange succeeded.
         */
        protected void handleCookieResponse(ResultOnlyResponse result) {
            super.onPostExecute(result);
            // The global user id and access token are updated only when user_id is present; a
            // response that has only userid leaves the earlier IApplication.userid in place.
            if (mRegisterResponse != null && !StringUtil.isNullOrEmpty(mRegisterResponse.getUser_id())) {
                IApplication.userid = mRegisterResponse.getUser_id();
                spUtile.setAccessToken(mRegisterResponse.getAccess_token());
            }

            // Turns on username saving and stores the current global user id as the remembered
            // name.
            spUtile.setIsSaveUserName("1");
            spUtile.setUserName(IApplication.userid);
            MineFragment.isReturnFromRegister = true;
            if (!isClicked) {
                isClicked = true;
                // With no gesture password set, the user is sent to set one and activityName is
                // passed on. Otherwise the stored user data is set, and an open MineFragment is
                // reloaded.
                if (!spUtile.getHandPassword()) {
                    Intent intent = new Intent(mActivity, MineSetGesturePwdActivity.class);
                    intent.putExtra("activityName", activityName);
                    startActivity(intent);
                } else {
                    LocusPassWordUtil.setUserData(mActivity);
                    if (MainActivity.lastFragment != null && MainActivity.lastFragment instanceof MineFragment) {
                        IApplication.username = "";
                        final MineFragment fragment = (MineFragment) MainActivity.lastFragment;
                        fragment.initData();
                    }
                }
                mActivity.finish();

            }
        }

        /**
         * Only HttpRequestException and JSONException are caught here; in both cases null is
         * returned.
         */
        protected ResultOnlyResponse requestCookie(Token2CookieCriteria... criteria) {
            Token2CookieCriteria criteria2 = criteria[0];
            ResultOnlyResponse result = null;

            try {
                result = netLib.appLoginData(criteria2.user_id, criteria2.access_token, criteria2.refresh_token);
            } catch (HttpRequestException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return result;
        }
    }


    /**
     * Methods called from the registration page's JavaScript as window.android.getdata and
     * window.android.determine. getdata must run first so that determine sees the state.
     */
    public class RegisterJavascriptInterface {
        @JavascriptInterface
        public void determine() {
            Logger.d(TAG, "determine");//  1. 注册成功  3.获取token调用接口失败&&跳转失败
            // State 1 means success and starts the token exchange. State 3 closes quietly, state 2
            // does nothing, and any other value, including the initial 0, shows a failure toast.
            if (mRegisterState == 1) {
                showShortText("注册成功");
                token2cookie();
            } else if (mRegisterState == 3) {
// arg:3.获取token调用接口失败&&跳转失败,  处理：不显示错误信息，关闭页面
                Logger.d("RegisterInterface getTokenError");
                finish();
            } else if (mRegisterState == 2) {
            } else {
                showShortText("注册失败");
            }
        }

        @JavascriptInterface
        public void getdata(String state, String token) {
            Logger.d(TAG, "state: " + state);
            try {
                // The state is trimmed before parsing, so " 1 " gives 1. A non-numeric or null
                // state is caught and leaves mRegisterState as it was, while the token is still
                // stored.
                mRegisterState = Integer.valueOf(state.trim());
            } catch (Exception e) {
                e.printStackTrace();
            }
            mToken = token;
        }
    }

    /**
     * Keeps registration-host pages inside the WebView, sends other URLs to external apps, and
     * handles the "newtab:" links made by the script injected in onPageFinished.
     */
    class RegisterWebViewClient extends WebViewClient {

        private RegisterWebViewClient() {
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // The bridge is added again before each navigation, so the next page also has
            // window.android.
            webview.addJavascriptInterface(new RegisterJavascriptInterface(), "android");
            Logger.d(TAG, "url: " + url);
            // "newtab:" links come from links that opened a new window, which the injected script
            // rewrites. They are not loaded; the page is marked incomplete and the refresh button
            // is shown instead.
            if (url.startsWith("newtab:")) {
                btn_fresh.setVisibility(View.VISIBLE);
                fresh_pb.setVisibility(View.GONE);
                isComplete = false;
            } else if (!isRegistHost(url)) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            } else {
                btn_fresh.setVisibility(View.GONE);
                isComplete = true;
                webview.loadUrl(url);
            }
            // Always returns true, so the WebView never navigates on its own; only the loadUrl
            // call in the branch above loads a page.
            return true;
        }

        private boolean isRegistHost(String url) {
            String host = Uri.parse(url).getHost();
            String registHost = Uri.parse(Constants.registUrl).getHost();
            // Hosts are compared without case, so "Reg.Example.com" matches "reg.example.com"; a
            // null host never matches.
            return host != null && host.equalsIgnoreCase(registHost);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            dialog.close();
            // The refresh progress appears only after a registration URL has loaded and while page
            // 1 is on screen; the runnable posted below hides it 2000 ms later.
            if (isComplete && curItem == 1) {
                fresh_pb.setVisibility(View.VISIBLE);
            }
            handler.postDelayed(new HideFreshProgressRunnable(LoginOrRegisterActivity.this), 2000);
            // Rewrites each link that has target="_blank" to open in the same frame, with its href
            // prefixed by "newtab:", so that shouldOverrideUrlLoading can catch it.
            view.loadUrl("javascript: var allLinks = document.getElementsByTagName('a'); if(allLinks){var i;for(i=0;i<allLinks.length;i++){var link=allLinks[i];var target=link.getAttribute('target');if(target&&target=='_blank'){link.setAttribute('target','_self');link.href='newtab:'+link.href;}}}");
            super.onPageFinished(view, url);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private ConnectivityManager manager;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key first walks back the registration WebView's history, whichever page is
        // showing.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webview.canGoBack()) {
            webview.goBack();// 返回前一个页面
            return true;
        }

        // 从手势密码优化之找回密码点击返回返回登录界面的时候
        if (keyCode == KeyEvent.KEYCODE_BACK && MineSetGesturePwdActivity.isForgetPassword) {
            // First press: the time is recorded and a hint is shown. A second press within 2000 ms
            // exits; for example, presses at 10000 and 11500 are 1500 ms apart, so the screen
            // exits.
            if ((System.currentTimeMillis() - mExitTime) > EXIT_APP_INTERVAL) {
                mExitTime = System.currentTimeMillis();
                Toast.makeText(getApplicationContext(), "再按一次退出登录", Toast.LENGTH_SHORT).show();

                return true;
            } else {
                // On exit, the session id is cleared, an open MineFragment is reloaded and the
                // forget-password flag is reset, so the next back press acts normally.
                IApplication.userid = "";
                if (MainActivity.lastFragment != null && MainActivity.lastFragment instanceof MineFragment) {
                    final MineFragment fragment = (MineFragment) MainActivity.lastFragment;
                    fragment.initData();
                }
                MineSetGesturePwdActivity.isForgetPassword = false;
                finish();
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * 顶级窗口的高度
     */
    @SuppressWarnings("deprecation")
    private int getWindowHeight() {
        // Returns the default display's height in pixels from Display.getHeight.
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        return getWindowManager().getDefaultDisplay().getHeight();
    }

    public void getWebViewContent() {
        netWorkInfo = manager.getActiveNetworkInfo();
        // The registration page is loaded only when an active network is available; the URL is
        // registUrl with CONSUMER_KEY appended.
        if (netWorkInfo != null && netWorkInfo.isAvailable()) {
            webview.loadUrl(Constants.registUrl + Constants.CONSUMER_KEY);
        } else {
            // Without a network, a loading dialog that is showing is closed, because
            // onPageFinished will not run to close it.
            if (dialog != null && dialog.isShow()) {
                dialog.close();
            }
            showLongText("当前网络不可用，请检查网络");
        }
    }

}
