/*
 * Hosts the app's home screen: a splash overlay with a countdown and skip hint, a bottom tab panel
 * that swaps tab fragments, a version check that can lead to an APK download with a progress
 * dialog, and a gesture-password check when the app returns from the background. Tab switching
 * runs through shared static state (the fragment manager, the pending transaction, the last and
 * target fragments and the current tag), so the static switchFragment works only after onCreate
 * has set fragmentManager and initUI has found bottomPanel. The version check runs as an AsyncTask
 * whose result decides whether the download URL is fetched. Download progress is reported through
 * sendMsg to a Handler field. Background time is recorded when the activity stops or loses focus
 * with no BaseActivity open, and checked on resume and on focus gain.
 */
package com.welmenix.bocaf.source.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.app.BaseActivity;
import com.welmenix.bocaf.source.app.IApplication;
import com.welmenix.bocaf.source.bean.ADVBean;
import com.welmenix.bocaf.source.bean.FindVersionResultBean;
import com.welmenix.bocaf.source.database.ADDao;
import com.welmenix.bocaf.source.fragment.BaseFragment;
import com.welmenix.bocaf.source.fragment.MineFragment;
import com.welmenix.bocaf.source.fragment.MsgMainFragment;
import com.welmenix.bocaf.source.fragment.StrategyFragment;
import com.welmenix.bocaf.source.net.BOCLoadingDialog;
import com.welmenix.bocaf.source.net.BOCNetLib;
import com.welmenix.bocaf.source.service.ClickPullDoorListener;
import com.welmenix.bocaf.source.ui.bottom.BottomControlPanel;
import com.welmenix.bocaf.source.utils.FileUtils;
import com.welmenix.bocaf.source.utils.LocusPassWordUtil;
import com.welmenix.bocaf.source.utils.SharedPreferencesUtil;
import com.welmenix.bocaf.source.utils.StringUtil;
import com.welmenix.bocaf.source.utils.UpdateAppUtils;
import com.welmenix.bocaf.source.view.PullDoorView;
import com.welmenix.bocaf.source.view.UpdateAlertDialog;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Date;

/**
 * APP首页
 *
 */
@SuppressLint("Recycle")
public class MainActivity extends FragmentActivity implements ClickPullDoorListener, BottomControlPanel.BottomPanelCallback {
    /**
     * Two back presses closer together than this many milliseconds exit the app; a slower press
     * only shows the hint toast again.
     */
    private final static int EXIT_APP_INTERVAL = 2000;
    /**
     * Static so the static switchFragment can check a tab button; it stays null until initUI runs.
     */
    static BottomControlPanel bottomPanel = null;
    /**
     * Assigned in onCreate; getFragment and both switchFragment methods fail if they are called
     * before that.
     */
    private static FragmentManager fragmentManager = null;
    /**
     * Each switch begins a new transaction here, and commitTransactions commits it.
     */
    private static FragmentTransaction fragmentTransaction = null;
    public final static String KEY_MINE = "key_mine";
    /**
     * Works as a one-shot flag: when it is non-null, the next resume or window focus gain calls
     * setBackTime and clears it before the lock check.
     */
    public static Activity activity;
    /**
     * Tag of the fragment on screen, updated only after a commit succeeds. Tabs pass string
     * literals, which are interned, so the reference check in onBottomPanelClick skips a click on
     * the tab already shown.
     */
    public static String currFragTag = "";
    /**
     * lastFragment is hidden by the next switch. toFragment is the fragment being shown, and it
     * becomes lastFragment once committed.
     */
    public static Fragment lastFragment, toFragment;
    public static String fromLogin = "";
    private ADVBean bmpLoc;
    /**
     * Starts at 0, so the first back press always satisfies the interval test and shows the toast.
     */
    private long mExitTime;
    /**
     * 启动页自动切换界面 5 秒，并添加隐藏提示语
     */
    PullDoorView ray_splash;
    TextView tv_time;
    private TextView tv_hint;
    // ===================apk下载－begin===================
    public final static int SHOW_DIALOG = 0;
    public final static int DOWNLOADING = 1;
    public final static int DOWNLOAD_SUCCESS = 2;
    public final static int DOWNLOAD_FAIL = -1;
    public final static int FILE_EXIST = 3;
    public final static int CURRENT_NEW = 4;
    /**
     * Reset to null when a VersionCheckTask is built. It becomes non-empty when the check throws,
     * returns null or returns a server message, and any non-empty value stops the update path in
     * onPostExecute.
     */
    private String exception;
    /**
     * Kept so checkVersion can cancel a check still running before it starts another.
     */
    private VersionCheckTask asyncTask;
    FindVersionResultBean retVersionResult;
    /**
     * Set by getInputStream from the response header; HttpURLConnection gives -1 when the server
     * sends no length.
     */
    int apkLength;
    String apkname;
    String downloadUrl;
    // 手机sd卡的路径
    String saveURI = Environment.getExternalStorageDirectory()
            + "/abroadfinancial/chuguotong/";
    private URL url;
    AlertDialog updataAlertdialog;
    BOCLoadingDialog bocDialog;
    String newVContent = "";
    ProgressBar pb;
    TextView tv;

    /**
     * Stays true until the activity first goes to the background with no BaseActivity open; while
     * it is true, isLocked does nothing, so a fresh launch never asks for the gesture.
     */
    private boolean isNew = true;
    int time = 5;
    /**
     * Gets message 0 one second after initUI, and message 1 one second after the splash is pulled.
     */
    Handler mHandler = new SplashCountdownHandler(this);
    UpdateAlertDialog updateDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        fragmentManager = getSupportFragmentManager();
        bmpLoc = new ADDao(this).getBmp("1");

        initUI();
        if (!TextUtils.isEmpty(getIntent().getStringExtra(KEY_MINE))) {
            if (currFragTag != getIntent().getStringExtra(KEY_MINE)) {
                bottomPanel.setBtnChecked(16);
                switchFragment(getIntent().getStringExtra(KEY_MINE));
            }
        } else {
            IApplication.AddActivity(this);
            BaseFragment.mActivity = this;
            setDefaultFirstFragment("出国");
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            if (activity != null) {
                LocusPassWordUtil.setBackTime(this);
                activity = null;
            }
            isLocked();
        } else {
            if (BaseActivity.activitys.size() <= 0) {
                LocusPassWordUtil.setBackTime(this);
                isNew = false;
            }
        }
    }

    /**
     * 继续之前的界面判断之前是否在后台5分钟以上
     */
    private void isLocked() {
        if (!isNew) {
            long s = LocusPassWordUtil.getBackTime(this);
            long now = new Date().getTime();
            // 如果超过5分钟且已开启手势密码并已登录，跳至手势密码界面
            if (now - s > IApplication.LOCKED_TIME
                    && SharedPreferencesUtil.getInstance(this)
                    .getHandPassword() && !isAlertShow()) {
                if (!TextUtils.isEmpty(IApplication.userid)) {
                    Intent locusIntent = new Intent(this,
                            MineGesturePwdActivity.class);
                    locusIntent.putExtra("activityName",
                            "com.welmenix.bocaf.source.activity.MainActivity");
                    locusIntent.putExtra("isReComeIn", true);
                    LocusPassWordUtil.setBackTime(this);
                    startActivity(locusIntent);
                }
            }
        }
    }

    //判断alert页面是否显示
    private boolean isAlertShow() {
        // BaseActivity.activitys holds class names as strings with the newest last. An empty list
        // means no alert, so the result is false.
        String currentActivityName = "";
        if (BaseActivity.activitys.size() > 0) {
            currentActivityName = BaseActivity.activitys.get(BaseActivity.activitys.size() - 1);
            if ("com.welmenix.bocaf.source.activity.AlertActivity".equals(currentActivityName)) {
                return true;
            }
        }
        return false;
    }


    @Override
    protected void onResume() {
        // onWindowFocusChanged may run the same check on one return, so isLocked can be called
        // twice.
        super.onResume();
        if (activity != null) {
            LocusPassWordUtil.setBackTime(this);
            activity = null;
        }
        isLocked();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Records the back time only when no BaseActivity remains open, which also ends the
        // fresh-launch state.
        if (BaseActivity.activitys.size() <= 0) {
            LocusPassWordUtil.setBackTime(this);
            isNew = false;
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
    }


    /**
     * Wires the splash views and the bottom panel, schedules the first countdown message after
     * 1000 ms, and then starts the version check.
     */
    private void initUI() {
        ray_splash = (PullDoorView) findViewById(R.id.ray_splash);
        tv_time = (TextView) findViewById(R.id.tv_time);
        tv_hint = (TextView) findViewById(R.id.tv_hint);
        ray_splash.setClickPullDoorListener(this);
        tv_hint.setOnClickListener(new SplashSkipClickListener(this));


		/* 底部菜单处理 */
        bottomPanel = (BottomControlPanel) findViewById(R.id.bottom_layout);
        if (bottomPanel != null) {
            bottomPanel.initBottomPanel();
            bottomPanel.setBottomCallback(this);
        }

        mHandler.sendEmptyMessageDelayed(0, 1000);

      
        checkVersion();
        
    }

    private void checkVersion() {
        // cancel(true) may interrupt a check still running, so at most one result reaches
        // onPostExecute from the latest task.
        if (asyncTask != null) asyncTask.cancel(true);
        asyncTask = new VersionCheckTask();
        asyncTask.execute();
    }



    /**
     * 获取服务器上最新的版本的下载地址
     */
    public void getTruthDownloadUrl() {
        // Called from VersionCheckTask.onPostExecute once versionCompare reports a newer server
        // version.
        VersionUrlTask urlTask = new VersionUrlTask(this);
        urlTask.execute();
    }

    /**
     * 短Toast
     *
     * @param msg
     */
    public void showShortText(String msg) {
        Toast.makeText(MainActivity.this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 长Toast
     *
     * @param msg
     */
    public void showLongText(String msg) {
        Toast.makeText(MainActivity.this, msg, Toast.LENGTH_LONG).show();
    }


    @Override
    public void onBottomPanelClick(int resId) {
        String tag = "出国";
        switch (resId) {
            case 1:
                tag = "办理";
                break;
            case 2:
                tag = "攻略";
                break;
            case 4:
                tag = "出国";
                break;
            case 8:
                tag = "资讯";
                break;
            case 16:
                tag = "我的";
                break;
        }

        if (currFragTag != tag) {
            switchFragment(tag);
        }
    }


    /**
     * Builds a progress dialog that cannot be dismissed by touch or back; its only button hands
     * the download to StartVersionServiceListener. The dialog is shown before ApkDownloadThread
     * starts, so it exists when the thread reports progress.
     */
    public void startDownload() {
        LayoutInflater inflater = LayoutInflater.from(this);
        LinearLayout layout = (LinearLayout) inflater.inflate(
                R.layout.layout_loadapk, null);
        pb = (ProgressBar) layout.findViewById(R.id.down_pb);
        tv = (TextView) layout.findViewById(R.id.tv);
        updataAlertdialog = new AlertDialog.Builder(this).create();
        updataAlertdialog.setView(layout);
        updataAlertdialog.setTitle("版本更新进度提示");
        updataAlertdialog.setCancelable(false);
        // 点击会在后台下载apk
        updataAlertdialog.setButton("后台下载",
                new StartVersionServiceListener(this));
        updataAlertdialog.setCanceledOnTouchOutside(false);
        updataAlertdialog.show();
        new ApkDownloadThread(this).start();
    }

    /**
     * The string goes under the key "error" only when it is non-null, so the handler must tolerate
     * a message with no data.
     */
    public void sendMsg(int flag, int arg1, String obj) {
        Message msg = new Message();
        msg.what = flag;
        msg.arg1 = arg1;
        if (obj != null) {
            Bundle b = new Bundle();
            b.putString("error", obj);
            msg.setData(b);
        }
        handler.sendMessage(msg);
    }

    /**
     * 获取下载apk
     *
     * @param urlpath
     * @return
     * @throws IOException
     */

    public InputStream getInputStream(String urlpath) throws IOException {
        InputStream is = null;
        try {
            url = new URL(urlpath);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setRequestProperty("Accept-Encoding", "identity");
            conn.connect();
            apkLength = conn.getContentLength();
            is = conn.getInputStream();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return is;
    }
    // ==============apk下载－end============




    // 处理apk下载过程中的消息
    Handler handler = new UpdateMessageHandler(this);

    /**
     * 程序开始，默认进入第一个界面
     *
     * @param frgTag 第一个界面的Tag
     */
    private void setDefaultFirstFragment(String frgTag) {
        // The tab is switched first and the panel's default button checked after it, so the first
        // fragment is added while lastFragment is still null.
        switchFragment(frgTag);
        bottomPanel.defaultBtnChecked();
        BaseFragment.newInstance("攻略");

    }

    /**
     * 提交fragment操作并设置当前主要fragment TransactionCommit
     *
     * @param currFragTag
     */
    private static void commitTransactions(String currFragTag) {
        try {
            if (fragmentTransaction != null && !fragmentTransaction.isEmpty()) {
                fragmentTransaction.commit();
                MainActivity.currFragTag = currFragTag;
                lastFragment = toFragment;
                if (lastFragment instanceof MineFragment)
                    ((MineFragment) lastFragment).getData();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取转换Fragment
     *
     * @param tag
     * @return
     */
    private static BaseFragment getFragment(String tag) {
        // Reuses the fragment the manager holds for this tag, or creates one with
        // BaseFragment.newInstance.
        BaseFragment fragment = (BaseFragment) fragmentManager.findFragmentByTag(tag);
        return fragment == null ? BaseFragment.newInstance(tag) : fragment;
    }

    /**
     * 转换显示当前Fragment
     *
     * @param newTag
     */
    private void switchFragment(String newTag) {
        // Three cases: not yet added with no previous fragment, so only add it; not yet added, so
        // hide the previous one and add; already added, so hide the previous one and show this
        // one.
        fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.next_in,
                R.anim.next_out);

		toFragment = getFragment(newTag);

        if (!toFragment.isAdded()) {
            if (lastFragment == null) {
                fragmentTransaction
                        .add(R.id.fragment_content, toFragment);
            } else {
                fragmentTransaction.hide(lastFragment).add(
                        R.id.fragment_content, toFragment);
            }
        } else {
            fragmentTransaction.hide(lastFragment).show(toFragment);
        }

        commitTransactions(newTag);
    }

    /**
     * 转换显示特定的Fragment
     *
     * @param fragmentTag
     * @param button
     * @param obj_index
     */
    public static void switchFragment(String fragmentTag, int button,
                                      int obj_index) {
        // For the news and strategy tags, obj_index is stored on the fragment, and when its pager
        // exists the page is moved at once; the news fragment also reloads its data.
        bottomPanel.setBtnChecked(button);
        fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.next_in,
                R.anim.next_out);

        if ("资讯".equals(fragmentTag)) {
            MsgMainFragment msgmainFragment = (MsgMainFragment) getFragment(fragmentTag);
            msgmainFragment.obj_index = obj_index;
            if (msgmainFragment.mPager != null) {
                msgmainFragment.mPager.setCurrentItem(obj_index);
                msgmainFragment.updateData();
            }
            toFragment = msgmainFragment;
        } else if ("攻略".equals(fragmentTag)) {
            StrategyFragment strategyFragment = (StrategyFragment) getFragment(fragmentTag);
            strategyFragment.obj_index = obj_index;
            if (StrategyFragment.mActivity != null) {
                if (StrategyFragment.mPager != null) {
                    StrategyFragment.mPager.setCurrentItem(obj_index);
                }
                toFragment = strategyFragment;
            }
        } else {
            toFragment = getFragment(fragmentTag);
        }

        if (!toFragment.isAdded()) {
            if (lastFragment == null) {
                fragmentTransaction
                        .add(R.id.fragment_content, toFragment);
            } else {
                fragmentTransaction.hide(lastFragment).add(
                        R.id.fragment_content, toFragment);
            }
        } else {
            fragmentTransaction.hide(lastFragment).show(toFragment);
        }
        commitTransactions(fragmentTag);
    }

    /**
     * 不保存状态
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }

    /**
     * 返回
     */
    @Override
    @SuppressLint("NewApi")
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean processBackKey = false;
        // Only the first back event counts; held-key repeats go to super. The current fragment
        // handles back first, and if it returns true a back-stack entry is popped. Example: a
        // press at 10000 ms with mExitTime 0 shows the toast and stores 10000; a press at 11500 ms
        // is 1500 apart, within 2000, so the app exits.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            processBackKey = getFragment(currFragTag).onBackPress();

            if (processBackKey) {
                fragmentManager.popBackStack();
            } else {
                if ((System.currentTimeMillis() - mExitTime) > EXIT_APP_INTERVAL) {
                    mExitTime = System.currentTimeMillis();
                    Toast.makeText(getApplicationContext(), "再按一次退出程序",
                            Toast.LENGTH_SHORT).show();
                } else {
                    IApplication.exitApp();
                }
                // Back is always consumed, so the system never finishes the activity on its own.
                processBackKey = true;
            }
        } else {
            processBackKey = super.onKeyDown(keyCode, event);
        }

        return processBackKey;
    }

    /**
     * 恢复状态
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    public void setMineImage(boolean isRed) {
        // The flag is saved before the panel is updated, so it outlives this panel.
        SharedPreferencesUtil.getInstance(this).setHasNewNotice(isRed);
        if (bottomPanel != null) bottomPanel.setMineImage(isRed);
    }

    @Override
    public void onClickPullDoor(int v) {
        // Every id takes the default branch: the splash slides down by the display height over
        // 1000 ms, and message 1 is timed to arrive as the slide ends.
        switch (v) {
            default:
                ray_splash.startBounceAnim(0, IApplication.displayHeight, 1000);
                mHandler.sendEmptyMessageDelayed(1, 1000);
                break;
        }
    }

    @Override
    public Resources getResources() {
        // Every call resets the configuration to defaults, such as a font scale of 1, so the
        // system font size never changes layouts. It is also called from VersionCheckTask's
        // background thread.
        Resources res = super.getResources();
        android.content.res.Configuration config = new android.content.res.Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }

    /**
     * Built on the UI thread, where it creates bocDialog and clears exception. doInBackground
     * calls findVersion, and onPostExecute stores the result and compares versions only when
     * exception is empty and the result is non-null.
     */
    class VersionCheckTask extends AsyncTask<String, Void, FindVersionResultBean> {
        protected BOCNetLib netLib;

        public VersionCheckTask() {
            bocDialog = new BOCLoadingDialog(MainActivity.this);
            netLib = BOCNetLib.getInstance(MainActivity.this);
            exception = null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected FindVersionResultBean doInBackground(String... params) {
            FindVersionResultBean result = null;
            try {
                result = netLib.findVersion();
                if (result == null) {
                    exception = getResources().getString(R.string.net_exception);

                } else if (!TextUtils.isEmpty(result.getRtnmsg())) {
                    exception = result.getRtnmsg();
                }
            } catch (Exception e) {
                exception = getResources().getString(R.string.net_exception);

                e.printStackTrace();
            }

            return result;
        }

        @Override
        protected void onPostExecute(FindVersionResultBean result) {
            super.onPostExecute(result);
            retVersionResult = result;
            if (!StringUtil.isNullOrEmpty(exception)) {
                if (bocDialog != null) {
                }
            } else {
                if (result != null) {
                    PackageManager pm = MainActivity.this.getPackageManager();
                    String appVName = "";
                    try {

                        // A null versionName becomes the string "null" here, not a null value.
                        appVName = "" + pm.getPackageInfo(getPackageName(), PackageManager.GET_ACTIVITIES).versionName;


                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }
                    // A true result is taken to mean an update is available; otherwise the loading
                    // dialog is closed.
                    if (UpdateAppUtils.versionCompare(appVName,
                            result.getVersion())) {
                        getTruthDownloadUrl();

                    } else {
                        if (bocDialog != null) {
                            bocDialog.close();
                        }
                    }
                }
            }

        }

    }

    /**
     * Gives FileUtils a DialogOption callback bound to this activity.
     */
    FileUtils.DialogOption dialogoption = new DownloadProgressListener(this);
}
