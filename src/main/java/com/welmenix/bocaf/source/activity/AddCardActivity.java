/*
 * Shows the add-card web page in a WebView, built from a base URL, the user id and the stored
 * access token. init sets up the WebView, its JavaScript bridge named "android" and a touch
 * listener. setListener creates the loading dialog, then loads the page if a network is available;
 * otherwise it shows the title bar with its refresh button. The page reports through the bridge,
 * which forwards message codes to an AddCardHandler. Back-key handling depends on the "code" extra
 * from the caller.
 */
package com.welmenix.bocaf.source.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.app.BaseActivity;
import com.welmenix.bocaf.source.app.IApplication;
import com.welmenix.bocaf.source.net.BOCLoadingDialog;
import com.welmenix.bocaf.source.net.Constants;
import com.welmenix.bocaf.source.utils.Logger;

public class AddCardActivity extends BaseActivity implements View.OnClickListener {

	private RelativeLayout titleLayout;
	private WebView webview;
	private Button btn_fresh;
	private TextView title;
	private ProgressBar pb;

	public static final String ACCESS_TOKEN = "accessToken";
	private String url;

	private ConnectivityManager manager;
	private NetworkInfo netWorkInfo;

	/**
	 * Read from the "code" extra, and -1 when absent; the values 1000, 303 and -1 change how the
	 * back key is handled.
	 */
	private int code;// 调用的Activity的code码

	private String accesstoken = "";
	BOCLoadingDialog dialog;

	public static int ADDCARD_RESULTCODE = 182;

	public static final int RESULT_CODE_BIND_SUCCESS = 1;
	int mState;

	@Override
	public void init() {

		webview = (WebView) findViewById(R.id.webview);
		pb = (ProgressBar) findViewById(R.id.pb);
		pb.setVisibility(View.GONE);
		loadWebViewConfig();
		accesstoken = spUtile.getAccessToken();

		webview.addJavascriptInterface(new AddCardJavascriptInterface(), "android");
		// The token is appended as a query parameter. This URL is also the origin that links must
		// match to stay inside the WebView.
		url = Constants.urlAddNewCard + IApplication.userid + "&accesstoken=" + accesstoken;
		Logger.e("URL==============" + Constants.urlAddNewCard + IApplication.userid);
		code = getIntent().getIntExtra("code", -1);
		manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

		// 触屏监听
		webview.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {

				switch (event.getAction()) {
				case MotionEvent.ACTION_MOVE:
					// While the page is loading, a finger move shows the loading dialog, and at
					// progress 100 it closes it. The dialog is only created in setListener, so it
					// must exist before any touch. Returning false lets the WebView handle the
					// touch as well.
					if (webview.getProgress() < 100) {
						if (!dialog.isShow()) {
							dialog.show();
						}
					} else {
						if (dialog.isShow()) {
							dialog.close();
						}
					}
					break;
				default:
					break;
				}
				return false;

			}
		});

		titleLayout = (RelativeLayout) findViewById(R.id.titleLayout);
		title = (TextView) titleLayout.findViewById(R.id.title);
		title.setText(R.string.string_addcard);
		btn_fresh = (Button) titleLayout.findViewById(R.id.btn_fresh);

	}

	@SuppressLint("SetJavaScriptEnabled")
	protected void loadWebViewConfig() {
		// 设置WebView属性，能够执行Javascript脚本
		webview.getSettings().setJavaScriptEnabled(true);
		// 保存表单数据
		webview.getSettings().setSaveFormData(true);
		// 是否可以缩放
		webview.getSettings().setBuiltInZoomControls(true);
		webview.setWebViewClient(new CardWebViewClient());
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.btn_fresh:
			// Refresh reloads the original URL only when a network is active; otherwise it keeps
			// the title bar visible and closes any showing dialog.
			netWorkInfo = manager.getActiveNetworkInfo();
			if (netWorkInfo != null && netWorkInfo.isAvailable()) {
				dialog.show();
				webview.loadUrl(url);
			} else {
				titleLayout.setVisibility(View.VISIBLE);
				showLongText("当前网络不可用，请检查网络");
				if (dialog.isShow()) {
					dialog.close();
				}
			}
			break;

		default:
			break;
		}
	}

	public class AddCardJavascriptInterface {

		/**
		 * Page JavaScript calls this off the main thread, so it only stores the parsed state and
		 * sends message 2 to mHandler. A non-numeric state throws NumberFormatException.
		 */
		@JavascriptInterface
		public void bindCardDone(String state) {
			mState = Integer.valueOf(state.trim());
			mHandler.sendEmptyMessage(2);
		}

		@JavascriptInterface
		public void exitBindCard() {
			mHandler.sendEmptyMessage(1);
		}

	}

	/**
	 * Created during construction on the main thread, so its messages run on the main looper.
	 */
	Handler mHandler = new AddCardHandler(this);

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// With code 1000, back opens EtokenBindActivity and closes this page. Otherwise code 303
		// sets result 10001 and code -1 calls finish. In those cases the WebView still steps back
		// through its history if it can, and falls back to default handling if not.
		if (keyCode == KeyEvent.KEYCODE_BACK && code == 1000) {
			startActivity(new Intent(mActivity, EtokenBindActivity.class));
			finish();
		} else {
			if (keyCode == KeyEvent.KEYCODE_BACK && code == 303) {
				setResult(10001);
			} else if (keyCode == KeyEvent.KEYCODE_BACK && code == -1) {
				finish();
			}
			if (webview.canGoBack()) {

				webview.goBack();

			} else {

				return super.onKeyDown(keyCode, event);

			}
		}
		return true;
	}

	@Override
	public void loadXml() {
		setContentView(R.layout.activity_common_webview_new);
	}

	@Override
	public void getIntentData(Bundle extras) {
	}

	@Override
	public void setListener() {

		btn_fresh.setOnClickListener(this);
		dialog = new BOCLoadingDialog(this);
		dialog.setCloseVisibility(true);

		// Shown before the network check, so with no network the dialog stays open until the user
		// closes it.
		dialog.show();
		netWorkInfo = manager.getActiveNetworkInfo();
		if (netWorkInfo != null && netWorkInfo.isAvailable()) {
			webview.loadUrl(url);

		} else {
			titleLayout.setVisibility(View.VISIBLE);
			showLongText("当前网络不可用，请检查网络");
		}
	}

	@Override
	public void setData() {
	}

	private class CardWebViewClient extends WebViewClient {

		@Override
		public boolean shouldOverrideUrlLoading(final WebView view, String url) {

			Logger.d("MyWebViewClient", "url: " + url);
			// Links to another origin go to an external app through ACTION_VIEW, and having no app
			// to handle one is only logged. The WebView loads neither kind by default.
			if (!isAddCardOrigin(url)) {
				try {
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
				} catch (Exception e) {
					Logger.d("MyWebViewClient", "cannot open url: " + url);
				}
				return true;
			}
			webview.loadUrl(url);
			titleLayout.setVisibility(View.GONE);
			return true;

		}

		private boolean isAddCardOrigin(String target) {
			Uri base = Uri.parse(AddCardActivity.this.url);
			Uri uri = Uri.parse(target);
			// Same origin needs equal scheme and host, ignoring case, and an equal port. getPort
			// gives -1 when no port is written, so the same host with no port and with an explicit
			// 443 counts as different.
			return base.getScheme() != null && base.getHost() != null
					&& base.getScheme().equalsIgnoreCase(uri.getScheme())
					&& base.getHost().equalsIgnoreCase(uri.getHost())
					&& base.getPort() == uri.getPort();
		}

		@Override
		public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

			// Errors bring the title bar back so the refresh button can be reached.
			titleLayout.setVisibility(View.VISIBLE);
			super.onReceivedError(view, errorCode, description, failingUrl);

		}

		@Override
		public void onPageFinished(WebView view, String url) {
			// Each finished page load closes the loading dialog.
			dialog.close();
			super.onPageFinished(view, url);
		}

	}

}
