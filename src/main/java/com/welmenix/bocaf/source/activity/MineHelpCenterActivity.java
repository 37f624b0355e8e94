/*
 * Runs the help-center screen, where four rows either open another screen or start an app version
 * check. The check runs in VersionCheckTask: it asks the server for the latest version, compares
 * it with the installed versionName, and then either reports that the app is current or hands off
 * to getTruthDownloadUrl. VersionCheckTask, getTruthDownloadUrl and the download code share the
 * exception, bocDialog and retVersionResult fields. startDownload shows a progress dialog and
 * starts a download thread. That thread reads through getInputStream, which fills apkLength, and
 * reports back through sendMsg to the handler using the SHOW_DIALOG to FILE_EXIST codes.
 */
package com.welmenix.bocaf.source.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.app.BaseActivity;
import com.welmenix.bocaf.source.bean.FindVersionResultBean;
import com.welmenix.bocaf.source.net.BOCLoadingDialog;
import com.welmenix.bocaf.source.net.BOCNetLib;
import com.welmenix.bocaf.source.net.Constants;
import com.welmenix.bocaf.source.service.VersionService;
import com.welmenix.bocaf.source.utils.FileUtils;
import com.welmenix.bocaf.source.utils.StringUtil;
import com.welmenix.bocaf.source.utils.UpdateAppUtils;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 帮助中心页面
 */
@SuppressLint("HandlerLeak")
public class MineHelpCenterActivity extends BaseActivity implements
		View.OnClickListener {

	/**
	 * Clickable rows found in init; setListener needs init to have run first, or these are still
	 * null.
	 */
	private View  ll_help, ll_update, ll_idea_feedback, ll_msg_center;
	private View cur_view;
	
	private static final int REQUEST_CODE_USE_HELP = 11;

	/**
	 * Intent extra key that marks UseHelpActivity as opened from here; its value is
	 * REQUEST_CODE_USE_HELP.
	 */
	public static final String FROM_HELP_CENTER = "from_help_center";

	@Override
	public void loadXml() {
		cur_view = getLayoutInflater().inflate(R.layout.activity_helpcenter,
				null);
		setContentView(cur_view);
	}

	@Override
	public void getIntentData(Bundle savedInstanceState) {
		
	}

	@Override
	public void init() {
		ll_help = findViewById(R.id.ll_help);
		ll_update = findViewById(R.id.ll_update);
		ll_idea_feedback = findViewById(R.id.ll_idea_feedback);
		ll_msg_center = findViewById(R.id.ll_msg_center);
		// Resets the shared static loading progress to 0 each time this screen is set up.
		Constants.loading_process = 0;
		// Target directory for downloads under external storage; the value ends with a slash so a
		// file name can be added directly.
		saveURI = Environment.getExternalStorageDirectory()
				+ "/abroadfinancial/chuguotong/";
	}

	@Override
	public void setListener() {
		ll_help.setOnClickListener(this);
		ll_update.setOnClickListener(this);
		ll_idea_feedback.setOnClickListener(this);
		ll_msg_center.setOnClickListener(this);
	}

	@Override
	public void setData() {

	}

	@Override
	public void onClick(View v) {
		// Stays null for the update row, so the shared start-and-animate step below only runs for
		// the rows that open a screen.
		Intent it = null;
		switch (v.getId()) {
		case R.id.ll_help:
			it = new Intent(mActivity,UseHelpActivity.class);
			it.putExtra(FROM_HELP_CENTER, REQUEST_CODE_USE_HELP);
			break;
		case R.id.ll_update:
			// A download already running in VersionService blocks a second version check.
			if(VersionService.isDownLoading){
				showShortText("正在下载中...");
			}else{
				getAsyncTaskData();
			}
			break;
		case R.id.ll_idea_feedback:
			it = new Intent(mActivity,FeedbackActivity.class);
			break;
		case R.id.ll_msg_center:
			it = new Intent(mActivity,MineNoticeActivity.class);
			break;
		}
		if(it!=null){
			startActivity(it);
			overridePendingTransition(R.anim.next_in, R.anim.next_out);
		}
	}

	/**
	 * Message codes sent through sendMsg and read by UpdateHandler.
	 */
	public static final int SHOW_DIALOG = 0;
	public static final int DOWNLOADING = 1;
	public static final int DOWNLOAD_SUCCESS = 2;
	public static final int DOWNLOAD_FAIL = -1;
	public static final int FILE_EXIST = 3;
	FindVersionResultBean retVersionResult;

	public void getTruthDownloadUrl() {
		new TruthDownloadUrlTask(this).execute();
	}

	AlertDialog updataAlertdialog;
	ProgressBar pb;
	TextView tv;
	Dialog updateDialog;
	/**
	 * Error text from the most recent version check; null or empty means the check succeeded.
	 */
	private String exception;//异常信息
	String newVContent = "";

	class VersionCheckTask extends AsyncTask<String, Void, FindVersionResultBean> {
		protected BOCNetLib netLib;

		public VersionCheckTask() {
			// Each task builds a new loading dialog and clears the error from any earlier check,
			// so an old message cannot block a new result.
			bocDialog = new BOCLoadingDialog(mActivity);
			netLib = BOCNetLib.getInstance(MineHelpCenterActivity.this.mActivity);
			exception = null;
		}
		
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			if (bocDialog != null) {
				bocDialog.show();
			}
		}

		@Override
		protected FindVersionResultBean doInBackground(String... params) {
			return queryVersion(params);
		}

		@Override
		protected void onPostExecute(FindVersionResultBean result) {
			showVersionResult(result);
		}

		protected FindVersionResultBean queryVersion(String... params){
			FindVersionResultBean result = null;
			try {
				// A null reply is treated as a network error, and so is any non-empty server
				// message; either one stops the update flow in showVersionResult.
				result = netLib.findVersion();
				if(result == null){
					exception = mActivity.getResources().getString(R.string.net_exception);
				}else if(!TextUtils.isEmpty(result.getRtnmsg())){
					exception = result.getRtnmsg();
				}
			} catch (Exception e) {
				exception = mActivity.getResources().getString(R.string.net_exception);
				e.printStackTrace();
			}
			return result;
		}

		protected void showVersionResult(FindVersionResultBean result){
			super.onPostExecute(result);
			retVersionResult = result;
			// On error the loading dialog is closed here, because nothing after this point will
			// close it.
			if(!StringUtil.isNullOrEmpty(exception)) {
				if (bocDialog != null) {
					bocDialog.close();
				}
				showLongText(exception);
				return;
			}
			if (result != null) {
				PackageManager manager = getPackageManager();
				String version = "";
				try {
					// If the package lookup fails, version stays the empty string and is still
					// passed to versionCompare.
					version = "" + manager.getPackageInfo(getPackageName(), 1).versionName;
				} catch (PackageManager.NameNotFoundException e) {
					e.printStackTrace();
				}
				String serverVersion = result.getVersion();

				// A true result starts fetching the real download link, and the loading dialog is
				// left open for that step; a false result closes the dialog and reports that the
				// app is already up to date.
				boolean flag = UpdateAppUtils.versionCompare(version,serverVersion);
				if(flag) {
					getTruthDownloadUrl();// 获取版本更新链接
				}else{
					if (bocDialog != null) {
						bocDialog.close();
					}
					showShortText("当前已经是最新版本！");
				}

			}
		}
	}

	/**
	 * Dialog callbacks and the handler are separate classes that keep a reference to this
	 * activity.
	 */
	FileUtils.DialogOption dialogoption = new DownloadProgressOption(this);
	int apkLength;
	private URL url = null;
	String apkname = "";
	String saveURI = "";
	String downloadUrl = null;
	BOCLoadingDialog bocDialog;

	Handler handler = new UpdateHandler(this);

	public void startDownload() {
		LinearLayout view = (LinearLayout) LayoutInflater.from(mActivity).inflate(R.layout.layout_loadapk, null);
		pb = (ProgressBar) view.findViewById(R.id.down_pb);
		tv = (TextView) view.findViewById(R.id.tv);
		updataAlertdialog = new  AlertDialog.Builder(mActivity).create();
		updataAlertdialog.setView(view);
		updataAlertdialog.setTitle("版本更新进度提示");
		// The button hands the download to StartUpdateServiceListener so it can continue outside
		// this dialog.
		updataAlertdialog.setButton("后台下载",new StartUpdateServiceListener(this));
		updataAlertdialog.setCanceledOnTouchOutside(false);
		// The dialog is shown before the thread starts, so pb and tv are set before any progress
		// message arrives.
		updataAlertdialog.show();
		ApkDownloadThread2 downloader = new ApkDownloadThread2(this);
		downloader.start();
	}

	public InputStream getInputStream(String downloadUrl) throws IOException {
		InputStream inputStream = null;

		try {
				String urlName = downloadUrl;
				url = new URL(urlName);
				HttpURLConnection conn = (HttpURLConnection) url
						.openConnection();
				// Asking for identity encoding keeps the body uncompressed, so getContentLength
				// matches the number of bytes actually read; it is -1 when the server sends no
				// length.
				conn.setRequestProperty("Accept-Encoding", "identity");
				conn.connect();
				apkLength = conn.getContentLength();
				inputStream = conn.getInputStream();
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		return inputStream;
	}

	/**
	 * Packs a what code and arg1 (for example DOWNLOADING with a percent) into a message, and adds
	 * an "error" entry only when error is non-null.
	 */
	public void sendMsg(int message, int arg, String error) {
		Message msg = new Message();
		msg.what = message;
		msg.arg1 = arg;
		if (error != null) {
			Bundle bundle = new Bundle();
			bundle.putString("error", error);
			msg.setData(bundle);
		}
		handler.sendMessage(msg);
	}

	/**
	 * Returns true only when an active network exists, reports itself connected, and is in the
	 * CONNECTED state.
	 */
	public boolean isConnect(Context context) {
		ConnectivityManager connectivity = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (connectivity != null) {
			NetworkInfo info = connectivity.getActiveNetworkInfo();
			if (info != null && info.isConnected()) {
				if (info.getState() == NetworkInfo.State.CONNECTED) {
					return true;
				}
			}
		}
		return false;
	}

	private VersionCheckTask asyncTask;

	/**
	 * 版本更新
	 */
	public void getAsyncTaskData() {
		// Cancels any earlier check before starting a new one, so two replies cannot both reach
		// showVersionResult.
		if (asyncTask != null) {
			asyncTask.cancel(true);
		}
		asyncTask = new VersionCheckTask();
		asyncTask.execute();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back pressed without key repeat closes the screen; super is never called and false is
		// always returned.
		if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& event.getRepeatCount() == 0) {
			finish();
		}
		return false;
	}
}
