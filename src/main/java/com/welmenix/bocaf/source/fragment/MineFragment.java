/*
 * Builds the "mine" tab of the main screen. It has a profile header, rows that open account, card,
 * coupon, notice, message, share and about screens, an Etoken bind/unbind row and a version-check
 * row. What it shows comes from static state in IApplication (userid, username, mineInfo,
 * isBindEtoken), which getData and initData read and the inner tasks update. For a logged-in user
 * with no cached username, UserInfoTask runs first and, on success, starts QueryEtokenTask and
 * AvatarTask; otherwise initData starts the later steps directly. The version row runs
 * FindVersionTask, which hands off to getTruthDownloadUrl when the server version compares higher;
 * download progress is reported through handler.
 */
package com.welmenix.bocaf.source.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.activity.AddCardActivity;
import com.welmenix.bocaf.source.activity.AlertActivity;
import com.welmenix.bocaf.source.activity.CertificateActivity;
import com.welmenix.bocaf.source.activity.EtokenBindActivity;
import com.welmenix.bocaf.source.activity.LoginOrRegisterActivity;
import com.welmenix.bocaf.source.activity.MainActivity;
import com.welmenix.bocaf.source.activity.MineAboutUsActivity;
import com.welmenix.bocaf.source.activity.MineCardListActivity;
import com.welmenix.bocaf.source.activity.MineCollectionActivity;
import com.welmenix.bocaf.source.activity.MineDetailActivity;
import com.welmenix.bocaf.source.activity.MineNoticeActivity;
import com.welmenix.bocaf.source.activity.MinePushMsgActivity;
import com.welmenix.bocaf.source.activity.MineSetGesturePwdActivity;
import com.welmenix.bocaf.source.activity.MineShareActivity;
import com.welmenix.bocaf.source.activity.transactionquery.TransactionQueryActivity;
import com.welmenix.bocaf.source.app.IApplication;
import com.welmenix.bocaf.source.bean.FindVersionResultBean;
import com.welmenix.bocaf.source.bean.GetavatarResultBean;
import com.welmenix.bocaf.source.bean.MineInfo;
import com.welmenix.bocaf.source.bean.QueryEtokenBean;
import com.welmenix.bocaf.source.bean.ResultOnlyResponse;
import com.welmenix.bocaf.source.bean.UserAdditionalInfoBean;
import com.welmenix.bocaf.source.bean.req.EtokenUnBindingBean;
import com.welmenix.bocaf.source.database.InfoDao;
import com.welmenix.bocaf.source.database.MsgDao;
import com.welmenix.bocaf.source.net.BOCAsyncTask;
import com.welmenix.bocaf.source.net.BOCLoadingDialog;
import com.welmenix.bocaf.source.net.BOCNetLib;
import com.welmenix.bocaf.source.mvp.view.YhqListShowActivity;
import com.welmenix.bocaf.source.service.VersionService;
import com.welmenix.bocaf.source.utils.FileUtils;
import com.welmenix.bocaf.source.utils.LocusPassWordUtil;
import com.welmenix.bocaf.source.utils.Logger;
import com.welmenix.bocaf.source.utils.SharedPreferencesUtil;
import com.welmenix.bocaf.source.utils.StringUtil;
import com.welmenix.bocaf.source.utils.UpdateAppUtils;
import com.welmenix.bocaf.source.view.ConfigDialog;
import com.welmenix.bocaf.source.view.LoadingDialog;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 我的
 */
public class MineFragment extends BaseFragment implements View.OnClickListener {
    public static boolean isReturnFromRegister = false;

    /**
     * Root view inflated in onCreateView; initViews finds every widget inside it, so it must be
     * set before initViews runs.
     */
    private View mineLayout;

    /*** 我的个人信息 ***/
    private RelativeLayout rlMineInfo;

    /*** 真实姓名 ***/
    private TextView tvRealName;
    /*** 用户名 ***/
    private TextView tvUserName;
    /**
     * Second user-name label, made visible for logged-in users and set to GONE for guests.
     */
    private TextView tvUserNames;
    /*** 头像 ***/
    private ImageView ivUser;

    // 首次进入界面标识
    private boolean isFirst = true;

    /*** 查余额、账户 ***/
    private RelativeLayout rlQuery;

    /*** 卡管理 ***/
    private RelativeLayout rlCardManage;

    /*** 优惠券 ***/
    private RelativeLayout rlYhq;

    /*** 收藏管理 ***/
    private RelativeLayout rlCollect;

    /**
     * Row for the gesture password screen; guests are sent through login first.
     */
    private RelativeLayout rlGesturePwd;

    /*** 动态通知 ***/
    private RelativeLayout rlNotice;

    /*** 分享本应用 ***/
    private RelativeLayout rlShare;

    /*** 帮助中心 ***/
    private RelativeLayout rlHelpCenter;

    /*** 关于我们 ***/
    private RelativeLayout rlAboutUs;

    /*** etoken ***/
    private RelativeLayout rlEtoken;

    /*** 推送消息 **/
    private RelativeLayout rl_pushmsg;

    /**
     * Label on the Etoken row; its text and left icon are switched by bindEtokenView and
     * unbindEtokenView.
     */
    private TextView tvEtoken;

    /**
     * Built in initData with the default icon for empty or failed URIs and with memory and disk
     * caching off. getData passes it to displayImage only after initData has set isFirst to false,
     * so it is built by then.
     */
    private DisplayImageOptions imageLoaderOptions;

    /**
     * Red dot on the notice row, shown or hidden in onResume.
     */
    private ImageView dot_red_unread;

    // 是否跳转到动态通知
    private boolean isToNotice = false;

    UnbindEtokenTask unBindetokenAsyncTask;
    /**
     * Last Etoken query task; queryEtokenAsyncTask cancels it before creating another.
     */
    private QueryEtokenTask etokenAsyncTask;
    //获取个人信息
    private UserInfoTask userInfoAsyncTask;
    //获取头像信息
    private AvatarTask avertaAsyncTask;

    /**
     * Network client the inner tasks reach through MineFragment.this.netLib; set in initData and
     * again in UserInfoTask's constructor.
     */
    private BOCNetLib netLib;

    /**
     * Notice DAO, asked in onResume whether unread notices exist.
     */
    private InfoDao dao;

    /**
     * Unbinding request body: initData sets its user id, and UserInfoTask fills in ID type and
     * number for certified users.
     */
    private EtokenUnBindingBean etokenUnBindBean;
    /**
     * Request code for AlertActivity; onActivityResult reads result code 10001 under it as the
     * start of the real-name certification flow.
     */
    protected static final int REQUEST_CODE_ALERT_ACTIVITY = 6;
    private static final int RESULT_CODE_ADD_NEW_CARD = 5;// 跳转到添加新卡的resultcode

    /**
     * Help-center row label; initData writes the installed versionName into it.
     */
    TextView tv_helpercenter;

    /**
     * Push-message DAO, queried in onResume and closed in onDestroy.
     */
    private MsgDao msgDao;

    /**
     * Red dot on the push-message row.
     */
    private ImageView dot_red_unread_pushmsg;

    /**
     * Confirmation dialog for Etoken unbinding; its clicks go to a MineConfigDialogListener that
     * receives this fragment.
     */
    ConfigDialog configDialog;

    /**
     * Inflates the layout, then binds widgets and click listeners; loading data is left to onStart
     * and getData.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mineLayout = inflater.inflate(R.layout.fragment_bottom_mine, container, false);
        initViews();
        setListener();
        return mineLayout;
    }

    // 上传头像请求码
    private static final int USER_ICON_REQUEST_CODE = 10;

    /**
     * Only finds views and creates the two DAOs; it must run before setListener, which uses each
     * row field.
     */
    private void initViews() {
        rlMineInfo = (RelativeLayout) mineLayout.findViewById(R.id.rl_mineInfo);
        tvRealName = (TextView) mineLayout.findViewById(R.id.tv_realname);
        tvUserName = (TextView) mineLayout.findViewById(R.id.tv_username);
        tvUserNames = (TextView) mineLayout.findViewById(R.id.tv_usernames);
        ivUser = (ImageView) mineLayout.findViewById(R.id.iv_user);

        rlQuery = (RelativeLayout) mineLayout.findViewById(R.id.rl_query);
        rlCardManage = (RelativeLayout) mineLayout.findViewById(R.id.rl_cardManage);
        rlCollect = (RelativeLayout) mineLayout.findViewById(R.id.rl_collect);
        rlGesturePwd = (RelativeLayout) mineLayout.findViewById(R.id.rl_gesturePwd);
        rlEtoken = (RelativeLayout) mineLayout.findViewById(R.id.rl_etoken);
        rlYhq = (RelativeLayout) mineLayout.findViewById(R.id.rl_yhq);
        rlNotice = (RelativeLayout) mineLayout.findViewById(R.id.rl_notice);
        rlShare = (RelativeLayout) mineLayout.findViewById(R.id.rl_share);
        rlHelpCenter = (RelativeLayout) mineLayout.findViewById(R.id.rl_helpcenter);
        rlAboutUs = (RelativeLayout) mineLayout.findViewById(R.id.rl_aboutus);

        tvEtoken = (TextView) mineLayout.findViewById(R.id.tv_etoken);
        tv_helpercenter = (TextView) mineLayout.findViewById(R.id.tv_helpercenter);

        dot_red_unread = (ImageView) mineLayout.findViewById(R.id.dot_red_unread);

        dao = new InfoDao(getActivity());

        msgDao = new MsgDao(getActivity());
        rl_pushmsg = (RelativeLayout) mineLayout.findViewById(R.id.rl_pushmsg);
        dot_red_unread_pushmsg = (ImageView) mineLayout.findViewById(R.id.dot_red_unread_pushmsg);
    }

    /**
     * Every row sends its clicks to onClick, which dispatches on the view id.
     */
    private void setListener() {
        rlMineInfo.setOnClickListener(this);
        rlQuery.setOnClickListener(this);
        rlCardManage.setOnClickListener(this);
        rlCollect.setOnClickListener(this);
        rlGesturePwd.setOnClickListener(this);
        rlEtoken.setOnClickListener(this);
        rlYhq.setOnClickListener(this);
        rlNotice.setOnClickListener(this);
        rlShare.setOnClickListener(this);
        rlHelpCenter.setOnClickListener(this);
        rlAboutUs.setOnClickListener(this);
        rl_pushmsg.setOnClickListener(this);
    }


    @Override
    public void onStart() {
        super.onStart();
        // Loads data only when MainActivity's last shown fragment is this tab, so starting while
        // another tab is active starts no network tasks from here.
        if (MainActivity.lastFragment instanceof MineFragment) {
            getData();
        }
    }

    /**
     * Decides between a full reload and a redraw. Example: on the first call, isFirst is true, so
     * initData runs. On a later call after login has set IApplication.isLogin, initData runs again
     * and the flag is cleared. On a later call as a guest, the header gets the default icon and
     * "游客".
     */
    public void getData() {
        // ivUser stays null until onCreateView has run initViews, so calls made before then do
        // nothing.
        if (ivUser != null) {
            // Both caches are emptied on each call, so displayImage fetches the avatar from
            // headUri again instead of showing an old copy.
            ImageLoader.getInstance().clearDiskCache();
            ImageLoader.getInstance().clearMemoryCache();
            if (isFirst) {
                initData();
            } else {
                // Redraws the cached avatar; a null mineInfo passes a null URI, which
                // imageLoaderOptions turns into the default icon.
                ImageLoader.getInstance().displayImage(IApplication.mineInfo == null ? null : IApplication.mineInfo.headUri, ivUser, imageLoaderOptions);
                // Reloads when a user id exists but no profile is cached, or when the login flag
                // is set. The flag is cleared so the next call only redraws.
                if ((IApplication.mineInfo == null && !TextUtils.isEmpty(IApplication.userid)) || IApplication.isLogin) {
                    initData();
                    IApplication.isLogin = false;
                } else if (TextUtils.isEmpty(IApplication.userid)) {// 游客
                    ivUser.setImageResource(R.drawable.mine_default_icon);
                    tvUserNames.setVisibility(View.GONE);
                    tvRealName.setText("游客");
                }
            }
        }
    }

    /**
     * Rebuilds the display options, network client and unbinding request, then fills the guest
     * header or starts the logged-in chain. With no cached username it runs UserInfoTask. With a
     * username but no headUri it fetches the avatar and then handles Etoken. With both cached it
     * draws the avatar directly and then handles Etoken. Finally it writes the version label.
     */
    public void initData() {
        imageLoaderOptions = new DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.mine_default_icon).showImageOnFail(R.drawable.mine_default_icon).cacheInMemory(false)
                .cacheOnDisk(false).bitmapConfig(Bitmap.Config.ARGB_8888).build();
        netLib = BOCNetLib.getInstance(mActivity);
        // A new request object is made on each call, so ID fields set by an earlier UserInfoTask
        // are lost until it runs again.
        etokenUnBindBean = new EtokenUnBindingBean();
        etokenUnBindBean.setUserid(IApplication.userid);
        // An empty user id means guest; isFirst stays true, so the next getData runs initData
        // again.
        if (TextUtils.isEmpty(IApplication.userid)) {// 游客
            ivUser.setImageResource(R.drawable.mine_default_icon);
            tvUserName.setText("Geust");
            tvRealName.setText("游客");
            tvUserNames.setVisibility(View.GONE);
        } else {
            // Cleared here so later getData calls can take the redraw branch.
            isFirst = false;
            tvRealName.setText("");
            if (IApplication.mineInfo == null) {
                IApplication.mineInfo = new MineInfo();
            }
            // The login id doubles as the profile's username and the header label.
            IApplication.mineInfo.username = IApplication.userid;
            tvUserName.setText(IApplication.userid);
            tvUserNames.setVisibility(View.VISIBLE);

            //获取头像信息
            if (TextUtils.isEmpty(IApplication.username)) {
                // An empty username means the profile has not been loaded; UserInfoTask loads it
                // and then starts the Etoken query and avatar fetch itself.
                getUserInfoAsyncTask();
            } else {
                if (TextUtils.isEmpty(IApplication.mineInfo.headUri)) {
                    tvRealName.setText("" + StringUtil.getRealName(IApplication.username));
                    // With no stored avatar URI, AvatarTask fetches it, saves it in
                    // mineInfo.headUri and displays it.
                    geAvatarAsyncTaskData(mActivity);

                    // A binding already known to the app only redraws the row; otherwise the
                    // server is asked.
                    if (IApplication.isBindEtoken) {
                        unbindEtokenView();
                    } else {
                        queryEtokenAsyncTask();
                    }
                } else {
                    tvRealName.setText("" + StringUtil.getRealName(IApplication.username));
                    ImageLoader.getInstance().displayImage(IApplication.mineInfo.headUri, ivUser, imageLoaderOptions);

                    if (IApplication.isBindEtoken) {
                        unbindEtokenView();
                    } else {
                        queryEtokenAsyncTask();
                    }
                }
            }

        }
        // Any failure reading package info leaves the label empty rather than stopping the screen.
        try {
            tv_helpercenter.setText("当前版本" + getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), PackageManager.GET_ACTIVITIES).versionName);
        } catch (Exception e) {
            tv_helpercenter.setText("");
        }
    }

    /**
     * Each case either builds an intent, started at the end with the slide animation, or handles
     * itself and returns. isToNotice records whether the notice screen was the last one opened,
     * for onResume's dot logic. The collection case leaves it unchanged.
     */
    @Override
    public void onClick(View v) {
        Intent intent = null;
        switch (v.getId()) {
            // 用户信息
            case R.id.rl_mineInfo:
                if (TextUtils.isEmpty(IApplication.userid)) {// 未登录，游客
                    intent = new Intent(getActivity(), LoginOrRegisterActivity.class);
                    intent.putExtra("activityName", MainActivity.class.getName());
                    intent.putExtra("key_mine", "我的");
                    isToNotice = false;
                } else {
                    // Opens the detail screen for a result; onActivityResult puts any bitmap
                    // returned under "data" into the avatar view.
                    startActivityForResult(new Intent(getActivity(), MineDetailActivity.class), USER_ICON_REQUEST_CODE);
                    getActivity().overridePendingTransition(R.anim.next_in, R.anim.next_out);
                    return;
                }
                break;
            // 查余额、账户
            case R.id.rl_query:
                if (TextUtils.isEmpty(IApplication.userid)) {
                    intent = new Intent(getActivity(), LoginOrRegisterActivity.class);
                    intent.putExtra("activityName", TransactionQueryActivity.class.getName());
                } else {
                    intent = new Intent(getActivity(), TransactionQueryActivity.class);
                }
                isToNotice = false;
                break;
            // 卡管理
            case R.id.rl_cardManage:
                if (TextUtils.isEmpty(IApplication.userid)) {
                    intent = new Intent(getActivity(), LoginOrRegisterActivity.class);
                    intent.putExtra("activityName", MineCardListActivity.class.getName());
                } else {
                    intent = new Intent(getActivity(), MineCardListActivity.class);
                }
                isToNotice = false;
                break;
            // 收藏管理
            case R.id.rl_collect:
                intent = new Intent(getActivity(), MineCollectionActivity.class);
                break;
            // Logged-in users open gesture setup with isUpdate true; guests go to login with the
            // gesture screen named as the target.
            case R.id.rl_gesturePwd:
                if (!TextUtils.isEmpty(IApplication.userid)) {
                    intent = new Intent(getActivity(), MineSetGesturePwdActivity.class);
                    intent.putExtra("isUpdate", true);
                } else {
                    intent = new Intent(getActivity(), LoginOrRegisterActivity.class);
                    intent.putExtra("activityName", MineSetGesturePwdActivity.class.getName());
                }
                isToNotice = false;
                break;
            // etoken
            case R.id.rl_etoken:
                if (TextUtils.isEmpty(IApplication.userid)) {
                    intent = new Intent(getActivity(), LoginOrRegisterActivity.class);
                    intent.putExtra("activityName", MainActivity.class.getName());
                } else {
                    // When bound, only the confirmation dialog opens; intent stays null so no
                    // screen starts.
                    if (IApplication.isBindEtoken) {// 解绑
                        showUnbindDialog();
                        intent = null;
                    } else {// 绑定
                        intent = new Intent(getActivity(), EtokenBindActivity.class);
                    }
                }
                isToNotice = false;
                break;
            // 优惠券
            case R.id.rl_yhq:
                Log.d("hj", "点击优惠券");
                if (TextUtils.isEmpty(IApplication.userid)) {
                    intent = new Intent(getActivity(), LoginOrRegisterActivity.class);
                    intent.putExtra("activityName", MainActivity.class.getName());
                } else {
                    // Coupons need the certification state stored by UserInfoTask. Without it
                    // AlertActivity is shown with code 10001, which onActivityResult turns into
                    // the add-card certification flow.
                    if (!LocusPassWordUtil.getAuthState(mActivity)) {
                        alertDialog(mActivity, false, "用户未实名认证，请前往认证", 10001, false, true);
                    } else {
                        intent = new Intent(getActivity(), YhqListShowActivity.class);
                    }
                }
                isToNotice = false;
                break;
            // 动态通知
            case R.id.rl_notice:
                intent = new Intent(getActivity(), MineNoticeActivity.class);
                isToNotice = true;
                break;
            // 推送消息
            case R.id.rl_pushmsg:
                intent = new Intent(getActivity(), MinePushMsgActivity.class);
                isToNotice = false;
                break;
            // 分享本应用
            case R.id.rl_share:
                intent = new Intent(getActivity(), MineShareActivity.class);
                isToNotice = false;
                break;
            // 帮助中心
            case R.id.rl_helpcenter:
                // A running download is only reported; otherwise the version check starts. The
                // case returns, so no intent or animation follows.
                if (VersionService.isDownLoading) {
                    showShortText("正在下载中...");
                } else {
                    getAsyncTaskData();
                }
                isToNotice = false;
                return;
            // 关于我们
            case R.id.rl_aboutus:
                intent = new Intent(getActivity(), MineAboutUsActivity.class);
                isToNotice = false;
                break;
            default:
                break;
        }
        // A null intent means the case showed a dialog or had nothing to open.
        if (intent != null) {
            startActivity(intent);
            getActivity().overridePendingTransition(R.anim.next_in, R.anim.next_out);
        }
    }

    /**
     * 打开 AlertActivity 提示框，结果在 onActivityResult 中处理
     */
    public void alertDialog(Activity context, boolean flag, String msg, int value, boolean isCancel, boolean isCanBack) {
        // Passes the message and flags to AlertActivity and waits for its result under
        // REQUEST_CODE_ALERT_ACTIVITY; value travels as the "code" extra.
        Intent intent = new Intent(context, AlertActivity.class);
        intent.putExtra("flag", flag);
        intent.putExtra("msg", msg);
        intent.putExtra("code", value);
        intent.putExtra("isCancel", isCancel);
        intent.putExtra("isCanBack", isCanBack);
        startActivityForResult(intent, REQUEST_CODE_ALERT_ACTIVITY);
        context.overridePendingTransition(R.anim.zoom_out_enter, R.anim.zoom_out_exit);
    }

    public void showShortText(String text) {
        Toast.makeText(getActivity(), text, Toast.LENGTH_SHORT).show();
    }

    public void showLongText(String text) {
        Toast.makeText(getActivity(), text, Toast.LENGTH_LONG).show();
    }

    private void showUnbindDialog() {
        configDialog = new ConfigDialog(getActivity(), "您确定要解绑Etoken吗", "");
        configDialog.show();
        // The listener gets this fragment so the dialog's confirm choice can reach back into it.
        configDialog.setOnDialogClickListener(new MineConfigDialogListener(this));
    }

    /**
     * 获取用户信息
     */
    private void getUserInfoAsyncTask() {
        // Cancels the earlier task before creating a new one and starting it with no parameters.
        if (userInfoAsyncTask != null) {
            userInfoAsyncTask.cancel(true);
        }
        // Passes true for isShowDialog and false for isCanCancel to BOCAsyncTask.
        userInfoAsyncTask = new UserInfoTask(getActivity(), true, false);
        userInfoAsyncTask.execute(new String[0]);
    }

    /**
     * 查询是否绑定etoken
     */
    private void queryEtokenAsyncTask() {
        if (etokenAsyncTask != null) {
            etokenAsyncTask.cancel(true);
        }
        etokenAsyncTask = new QueryEtokenTask(getActivity(), true, false);
        etokenAsyncTask.execute(new String[0]);
    }

    /**
     * 解绑Etoken
     */
    private void unbindEtokenView() {
        // Shows the unbind action, used when IApplication.isBindEtoken is true.
        tvEtoken.setText(R.string.mine_unbindetoken);
        tvEtoken.setCompoundDrawablesWithIntrinsicBounds(R.drawable.mine_unbind, 0, 0, 0);
    }

    /**
     * 绑定Etoken
     */
    private void bindEtokenView() {
        // Shows the bind action, used when the app holds no binding.
        tvEtoken.setText(R.string.mine_bindetoken);
        tvEtoken.setCompoundDrawablesWithIntrinsicBounds(R.drawable.mine_bind, 0, 0, 0);
    }

    /**
     * Same cancel-then-start pattern as the other task starters, using the activity passed in.
     */
    private void geAvatarAsyncTaskData(Activity activity) {
        if (avertaAsyncTask != null) {
            avertaAsyncTask.cancel(true);
        }
        avertaAsyncTask = new AvatarTask(activity, true, false);
        avertaAsyncTask.execute(new String[0]);
    }

    /**
     * 注销、失效信息弹框
     *
     * @param msgcde
     * @param msg
     */
    public void dealMsg(String msgcde, String msg) {
        // A null msg does nothing. Otherwise it shows the message in AlertActivity without waiting
        // for a result. When IApplication.isLoginOut accepts msgcde, it also clears the session
        // and finishes the host activity.
        if (msg != null) {
            Intent intent = new Intent(getActivity(), AlertActivity.class);
            intent.putExtra("flag", false);
            intent.putExtra("msg", msg);
            intent.putExtra("code", -1);
            intent.putExtra("isCancel", false);
            intent.putExtra("isCanBack", true);
            getActivity().startActivity(intent);
            getActivity().overridePendingTransition(R.anim.next_in, R.anim.next_out);
            //            注销成功
            if (IApplication.isLoginOut(msgcde)) {
                // With cookie and userid cleared, later checks in this screen treat the user as a
                // guest.
                IApplication.cookie = "";
                IApplication.userid = "";
                getActivity().finish();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.e("requestCode=" + requestCode + ",resultCode=" + resultCode);
        switch (requestCode) {
            case REQUEST_CODE_ALERT_ACTIVITY:
                // A cancelled alert is ignored; 10001 matches the value alertDialog sends from the
                // coupon row.
                if (resultCode != Activity.RESULT_CANCELED) {
                    if (resultCode == 10001) {// 实名认证
                        Intent addCardIntent = new Intent(getActivity(), AddCardActivity.class);
                        addCardIntent.putExtra("activityName", CertificateActivity.class.getName());
                        startActivity(addCardIntent);
                    }
                }
                break;
            case USER_ICON_REQUEST_CODE:
                if (resultCode == Activity.RESULT_OK) {
                    Bundle extras = data.getExtras();
                    if (extras != null) {
                        // The bitmap under "data" is set on the view directly, without
                        // ImageLoader.
                        Bitmap photo = extras.getParcelable("data");
                        ivUser.setImageBitmap(photo);
                    }
                }
                break;
        }
    }

    /**
     * Runs on every resume, for example after coming back from the notice screen. It refreshes
     * both red dots, the tab badge on MainActivity and the Etoken row.
     */
    @Override
    public void onResume() {
        super.onResume();

        // The dot test reads as (no unread and just back from notices) or (first entry and no
        // unread). Example: with no unread notice and isToNotice true, the dot is hidden and the
        // stored new-notice flag is cleared; with any unread notice, the dot is shown.
        boolean queryIsNews = dao.hasUnReadNotice();

        //查询最新公告
        if (!queryIsNews && isToNotice || isFirst && !queryIsNews) {
            ((MainActivity) getActivity()).setMineImage(false);
            // Clears the saved new-notice flag once the notice dot is hidden.
            SharedPreferencesUtil.getInstance(getActivity()).setHasNewNotice(false);
            dot_red_unread.setVisibility(View.GONE);
        } else {
            dot_red_unread.setVisibility(View.VISIBLE);
        }

        //查询消息是否有未读
        boolean isnews = msgDao.queryNoReadCount(IApplication.userid);
        // Checks unread push messages for the current user id.
        if (isnews) {
            dot_red_unread_pushmsg.setVisibility(View.VISIBLE);
        } else {
            dot_red_unread_pushmsg.setVisibility(View.GONE);
        }

        // The tab badge is on when either kind of unread item exists.
        if (queryIsNews || isnews) {
            ((MainActivity) getActivity()).setMineImage(true);
        } else {
            ((MainActivity) getActivity()).setMineImage(false);
        }

        // Redraws from the app-wide flag, which the Etoken tasks and unbinding update.
        if (IApplication.isBindEtoken) {
            unbindEtokenView();
        } else {
            bindEtokenView();
        }
    }

    /**
     * Returns false, leaving back-press handling to the caller.
     */
    @Override
    public boolean onBackPress() {
        return false;
    }

    /*******************
     * 升级
     ******************/
    private FindVersionTask asyncTask;
    /**
     * Loading dialog created by FindVersionTask's constructor, shown before the check and closed
     * when the check ends without a newer version.
     */
    BOCLoadingDialog bocDialog;
    /**
     * Error text shared by all the inner tasks. Each background step sets it on a null result, a
     * non-empty server message or an exception, and each result step branches on it.
     * FindVersionTask's constructor resets it to null.
     */
    private String exception;
    Dialog updateDialog;
    String downloadUrl = null;
    String apkname = "";
    /**
     * Target folder under the external storage root, built when the fragment is created.
     */
    String saveURI = Environment.getExternalStorageDirectory() + "/abroadfinancial/chuguotong/";
    String newVContent = "";

    /**
     * Cancels any earlier version check, then runs a new FindVersionTask with no parameters.
     */
    public void getAsyncTaskData() {
        if (asyncTask != null) {
            asyncTask.cancel(true);
        }
        asyncTask = new FindVersionTask();
        asyncTask.execute(new String[0]);
    }

    /**
     * Passes this fragment to VersionCheckTask; FindVersionTask calls it when the server version
     * compares higher.
     */
    public void getTruthDownloadUrl() {
        new VersionCheckTask(this).execute(new Void[0]);
    }

    /**
     * 开线程下载apk
     */
    public void startDownload() {
        // Builds a progress dialog from layout_loadapk and keeps its bar and label in pb and tv.
        // The single button gets a StartVersionServiceClickListener with this fragment. Touching
        // outside the dialog does not close it.
        LinearLayout layout = (LinearLayout) LayoutInflater.from(mActivity).inflate(R.layout.layout_loadapk, null);
        pb = (ProgressBar) layout.findViewById(R.id.down_pb);
        tv = (TextView) layout.findViewById(R.id.tv);
        updataAlertdialog = new AlertDialog.Builder(mActivity).create();
        updataAlertdialog.setView(layout);
        updataAlertdialog.setTitle("版本更新进度提示");
        updataAlertdialog.setButton("后台下载",new StartVersionServiceClickListener(this));
        updataAlertdialog.setCanceledOnTouchOutside(false);
        updataAlertdialog.show();
        // The download thread starts only after pb, tv and the dialog are assigned.
        new ApkDownloadThread(this).start();

    }

    ProgressBar pb;
    TextView tv;
    AlertDialog updataAlertdialog;

    /**
     * Opens an HTTP connection, stores the reported size in apkLength and returns the body stream.
     * Any exception is printed and null is returned, so callers get null rather than an
     * IOException.
     */
    public InputStream getInputStream(String remoteUrl) throws IOException {
        InputStream inStream = null;
        try {
            url = new URL(remoteUrl);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            // Asking for identity encoding keeps the body uncompressed, so getContentLength gives
            // the file's byte size, or -1 when the server sends none.
            conn.setRequestProperty("Accept-Encoding", "identity");
            conn.connect();
            apkLength = conn.getContentLength();
            inStream = conn.getInputStream();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return inStream;
    }

    /**
     * Content length from the last getInputStream call.
     */
    int apkLength;
    private URL url = null;
    /**
     * 0/下载对话框 1/开始下载 2/下载成功 3/文件存在 4/已经是最新版本 -1/下载失败
     */
    public static final int SHOW_DIALOG = 0;
    public static final int DOWNLOADING = 1;
    public static final int DOWNLOAD_SUCCESS = 2;
    public static final int FILE_EXIST = 3;
    public static final int CURRENT_NEW = 4;
    public static final int DOWNLOAD_FAIL = -1;

    /**
     * Version check on a plain AsyncTask. The constructor creates the dialog and clears the shared
     * error, onPreExecute shows the dialog, doInBackground calls findVersion, and onPostExecute
     * compares the result with the installed version.
     */
    class FindVersionTask extends AsyncTask {
        protected BOCNetLib netLib;

        public FindVersionTask() {
            // Runs on the thread that creates the task, here the click handler, so the dialog is
            // built on the UI thread.
            bocDialog = new BOCLoadingDialog(mActivity);
            netLib = BOCNetLib.getInstance(mActivity);
            exception = null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (bocDialog != null) {
                bocDialog.show();
            }
        }

        /**
         * Error rules: a null result sets the net_exception text, a non-empty rtnmsg becomes the
         * error, and any exception sets net_exception. The result is returned either way.
         */
        protected FindVersionResultBean checkVersion(String... params) {
            FindVersionResultBean findVersionResult = null;
            try {
                findVersionResult = netLib.findVersion();
                if (findVersionResult == null) {
                    exception = mActivity.getResources().getString(R.string.net_exception);
                } else if (!TextUtils.isEmpty(findVersionResult.getRtnmsg())) {
                    exception = findVersionResult.getRtnmsg();
                }
            } catch (Exception e) {
                exception = mActivity.getResources().getString(R.string.net_exception);
                e.printStackTrace();
            }
            return findVersionResult;
        }

        @Override
        protected void onPostExecute(Object result) {
            handleVersionResult((FindVersionResultBean) result);
        }

        /**
         * Keeps the result, then closes the dialog and shows a message on error or when the app is
         * current. When versionCompare returns true, the dialog stays open and getTruthDownloadUrl
         * runs.
         */
        protected void handleVersionResult(FindVersionResultBean findVersionResult) {
            super.onPostExecute(findVersionResult);
            // Stored even when the check failed.
            retVersionResult = findVersionResult;
            if (exception != null) {
                if (bocDialog != null) {
                    bocDialog.close();
                }
                showLongText(exception);
            } else if (findVersionResult != null) {
                PackageManager pm = getActivity().getPackageManager();
                String versionName = "";
                try {
                    // Stays empty if the package cannot be found.
                    versionName = "" + pm.getPackageInfo(getActivity().getPackageName(), PackageManager.GET_ACTIVITIES).versionName;
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                boolean isHigh = UpdateAppUtils.versionCompare(versionName, findVersionResult.getVersion());
                if (isHigh) {
                    getTruthDownloadUrl();// 重新获取downreal
                } else {
                    if (bocDialog != null) {
                        bocDialog.close();
                    }
                    showShortText("当前已经是最新版本！");
                }
            }
        }

        @Override
        protected Object doInBackground(Object[] params) {
            return checkVersion((String[]) params);
        }
    }

    /**
     * Handler that receives download status; it gets this fragment so it can update the views.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new UpdateMessageHandler(this);

    /**
     * 通过 handler 发送下载状态消息
     *
     * @param flag  消息类型
     * @param size  附带的数值
     * @param error 错误信息，可为 null
     */
    public void sendMsg(int flag, int size, String error) {// 1/开始下载 2/下载成功 3/文件存在,提示安装 -1/下载失败
        // Packs the status into a Message: what is the flag, arg1 is size, and a non-null error
        // goes into the data bundle under "error". Example: sendMsg(DOWNLOAD_FAIL, 0, "x") gives
        // what -1, arg1 0 and error "x". Handler.sendMessage may be called from the download
        // thread.
        Message msg = new Message();
        msg.what = flag;
        msg.arg1 = size;
        if (error != null) {
            Bundle b = new Bundle();
            b.putString("error", error);
            msg.setData(b);
        }
        handler.sendMessage(msg);

    }

    /**
     * Progress callback of type FileUtils.DialogOption, built with this fragment.
     */
    FileUtils.DialogOption dialogoption = new DownloadProgressListener(this);
    /**
     * Last version-check result, set by FindVersionTask.
     */
    FindVersionResultBean retVersionResult;

    /*******************
     * 升级完成
     ******************/


    class UnbindEtokenTask extends BOCAsyncTask {

        /**
         * Sends etokenUnBindBean to the server in the background and updates the row on success.
         */
        public UnbindEtokenTask(Activity activity, boolean isShowDialog, boolean isCanCancel) {
            super(activity, isShowDialog, isCanCancel);
        }

        @Override
        protected Object doInBackground(Object[] params) {
            ResultOnlyResponse response = unbindEtoken((String[]) params);
            return response;
        }

        @Override
        protected void onPostExecute(Object result) {
            handleUnbindResult((ResultOnlyResponse) result);
        }

        /**
         * Uses the same error rules as the other tasks and writes to the shared exception field.
         */
        protected ResultOnlyResponse unbindEtoken(String... params) {
            ResultOnlyResponse response = null;
            try {
                response = MineFragment.this.netLib.unbindetoken(etokenUnBindBean);
                if (response == null) {
                    exception = mActivity.getResources().getString(R.string.net_exception);
                } else if (!TextUtils.isEmpty(response.getRtnmsg())) {
                    exception = response.getRtnmsg();
                }
            } catch (Exception e) {
                exception = mActivity.getResources().getString(R.string.net_exception);
                e.printStackTrace();
            }
            return response;
        }

        /**
         * Any error only shows a toast and leaves the binding state as it was. Result "0" counts
         * as success: the app flag is cleared and the row switches back to bind.
         */
        protected void handleUnbindResult(ResultOnlyResponse response) {
            super.onPostExecute(response);
            if (!StringUtil.isEmpty(exception)) {
                Toast.makeText(MineFragment.this.getActivity(), exception, Toast.LENGTH_SHORT).show();
            } else if (response != null && "0".equals(response.getResult())) {
                Toast.makeText(MineFragment.this.getActivity(), "Etoken解绑成功", Toast.LENGTH_SHORT).show();
                IApplication.unBindEtoken();
                bindEtokenView();
            }
        }
    }

    /**
     * Asks the server whether the current user has an Etoken and syncs IApplication and the row
     * with the answer.
     */
    class QueryEtokenTask extends BOCAsyncTask {
        public QueryEtokenTask(Activity activity, boolean isShowDialog, boolean isCanCancel) {
            super(activity, isShowDialog, isCanCancel);
        }

        @Override
        protected Object doInBackground(Object[] params) {
            return queryEtoken((String[]) params);
        }

        @Override
        protected void onPostExecute(Object result) {
            handleQueryResult((QueryEtokenBean) result);
        }

        protected QueryEtokenBean queryEtoken(String... params) {
            QueryEtokenBean etokenBean = null;
            try {
                // Queries by the current user id.
                etokenBean = MineFragment.this.netLib.queryetoken(IApplication.userid);
                if (etokenBean == null) {
                    exception = mActivity.getResources().getString(R.string.net_exception);
                } else if (!TextUtils.isEmpty(etokenBean.getRtnmsg())) {
                    exception = etokenBean.getRtnmsg();
                }
            } catch (Exception e) {
                exception = mActivity.getResources().getString(R.string.net_exception);
                e.printStackTrace();
            }
            return etokenBean;
        }

        /**
         * Any error marks the app unbound. Otherwise a non-empty etokenno means bound. Example:
         * etokenno "" leads to IApplication.unBindEtoken and the bind view.
         */
        protected void handleQueryResult(QueryEtokenBean queryEtokenBean) {
            super.onPostExecute(queryEtokenBean);
            if (!StringUtil.isEmpty(exception)) {
                IApplication.unBindEtoken();
                bindEtokenView();
            } else {
                if (!TextUtils.isEmpty(queryEtokenBean.etokenno)) {
                    IApplication.bindEtoken();
                    unbindEtokenView();
                } else {
                    IApplication.unBindEtoken();
                    bindEtokenView();
                }
            }
        }
    }

    /**
     * Fetches the avatar URI. Every failure sets the same fixed message in the shared exception
     * field.
     */
    class AvatarTask extends BOCAsyncTask {


        public AvatarTask(Activity activity, boolean isShowDialog, boolean isCanCancel) {
            super(activity, isShowDialog, isCanCancel);
        }

        @Override
        protected Object doInBackground(Object[] params) {
            return fetchAvatar((String[]) params);
        }

        @Override
        protected void onPostExecute(Object result) {
            showAvatar((GetavatarResultBean) result);
        }

        protected GetavatarResultBean fetchAvatar(String... params) {
            GetavatarResultBean bean = null;
            try {
                // Requests the "middle" size for the current user id, with an empty first
                // argument.
                bean = MineFragment.this.netLib.getavatar("", IApplication.userid, "middle");
                if (bean == null) {
                    exception = "获取用户图像信息失败";
                } else if (!TextUtils.isEmpty(bean.getErrmsg())) {
                    exception = "获取用户图像信息失败";
                } else if (!TextUtils.isEmpty(bean.getErrmsg()) && "1".equals(bean.getErrcode())) {
                    exception = "获取用户图像信息失败";
                }
            } catch (Exception e) {
                exception = "获取用户图像信息失败";
                e.printStackTrace();
            }
            return bean;
        }

        /**
         * Dismisses the static LoadingDialog shown by UserInfoTask, then shows either the error or
         * the new avatar. mineInfo exists here because initData creates it before any avatar
         * fetch.
         */
        protected void showAvatar(GetavatarResultBean avatarResult) {
            super.onPostExecute(avatarResult);
            LoadingDialog.progressDismiss();
            if (exception != null) {
                Toast.makeText(MineFragment.this.getActivity(), exception, Toast.LENGTH_SHORT).show();
            } else {
                IApplication.mineInfo.headUri = avatarResult.getUri();
                ImageLoader.getInstance().displayImage(IApplication.mineInfo.headUri, ivUser, imageLoaderOptions);
            }
        }
    }

    // 用户额外信息，包括手机号、姓名、证件号、认证标志等
    class UserInfoTask extends BOCAsyncTask {

        /**
         * Also refreshes the fragment's netLib and shows the static LoadingDialog. That dialog is
         * dismissed in handleUserInfo on error, or in AvatarTask's showAvatar on the success path.
         */
        public UserInfoTask(Activity activity, boolean isShowDialog, boolean isCanCancel) {
            super(activity, isShowDialog, isCanCancel);
            MineFragment.this.netLib = BOCNetLib.getInstance(activity);
            LoadingDialog.progressShow(activity);
        }

        @Override
        protected Object doInBackground(Object[] params) {
            return fetchUserInfo((String[]) params);
        }

        @Override
        protected void onPostExecute(Object result) {
            handleUserInfo((UserAdditionalInfoBean) result);
        }

        /**
         * Error rules: a null bean sets the net_exception text, a non-empty rtnmsg becomes the
         * error, and any exception sets net_exception.
         */
        protected UserAdditionalInfoBean fetchUserInfo(String... params) {
            UserAdditionalInfoBean bean = null;
            try {
                bean = MineFragment.this.netLib.useradditionalinfo();
                if (bean == null) {
                    exception = mActivity.getResources().getString(R.string.net_exception);
                } else if (!TextUtils.isEmpty(bean.getRtnmsg())) {
                    exception = bean.getRtnmsg();
                }
            } catch (Exception e) {
                exception = mActivity.getResources().getString(R.string.net_exception);
                e.printStackTrace();
            }
            return bean;
        }

        /**
         * On error with a bean, dealMsg shows the message and may end the session according to
         * msgcde; with no bean, a toast is shown. On success it stores the profile and starts the
         * Etoken query and avatar fetch.
         */
        protected void handleUserInfo(UserAdditionalInfoBean userInfoBean) {
            super.onPostExecute(userInfoBean);
            if (exception != null) {
                LoadingDialog.progressDismiss();
                if (userInfoBean != null) {
                    dealMsg(userInfoBean.getMsgcde(), exception);
                } else {
                    Toast.makeText(MineFragment.this.getActivity(), exception, Toast.LENGTH_SHORT).show();
                }
            } else {
                // Saves apsid through BaseFragment's shared preferences helper and keeps the whole
                // bean in IApplication.
                BaseFragment.spUtile.setApsid(userInfoBean.apsid);
                IApplication.userInfoBean = userInfoBean;
                // The name label is set in both branches, but only a non-empty name is saved. With
                // an empty name, username stays empty and the next initData runs this task again.
                if (!TextUtils.isEmpty(userInfoBean.getCusname())) {
                    IApplication.username = userInfoBean.getCusname();
                    IApplication.mineInfo.realName = userInfoBean.getCusname();
                    tvRealName.setText("" + StringUtil.getRealName((userInfoBean.getCusname())));
                    tvUserNames.setVisibility(View.VISIBLE);
                } else {
                    tvUserNames.setVisibility(View.VISIBLE);
                    tvRealName.setText("" + StringUtil.getRealName((userInfoBean.getCusname())));
                }

                // "1" means certified: the phone and ID details are copied into mineInfo and the
                // unbinding request. Any other value stores "未认证".
                if (!StringUtil.isEmpty(userInfoBean.getIsCertificate()) && userInfoBean.getIsCertificate().equals("1")) {
                    IApplication.mineInfo.authSatate = "已认证";
                    if (!StringUtil.isEmpty(userInfoBean.getMobileno())) {
                        IApplication.mineInfo.phone = userInfoBean.getMobileno();
                    }
                    etokenUnBindBean.setPasstype(userInfoBean.getIdtype());
                    etokenUnBindBean.setPassno(userInfoBean.getIdno());
                } else {
                    IApplication.mineInfo.authSatate = "未认证";
                }
                // 存储实名认证信息  1:已认证  其他:未认证
                LocusPassWordUtil.setAuthState(MineFragment.this.getActivity(), userInfoBean.getIsCertificate());
                // 查询是否绑定etoken
                queryEtokenAsyncTask();
                // 获取头像
                geAvatarAsyncTaskData(mActivity);
            }
        }
    }

    /**
     * Closes the message DAO before the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        if (msgDao != null) {
            msgDao.close();
        }
        super.onDestroy();
    }
}
