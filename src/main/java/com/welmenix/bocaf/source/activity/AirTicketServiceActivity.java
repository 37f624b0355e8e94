/*
 * Hosts a web view whose start page is chosen by the integer "shouldShow" intent extra. For values
 * 1 and 12 it first fetches the user's additional info on a background task, then loads a URL
 * carrying that info as encrypted, URL-encoded JSON. Values 2 to 11 load a fixed address from
 * Constants, and any other value closes the screen. A loading dialog opened in setListener is
 * closed when a page finishes or the fetch reports an error. Pages call back through a JavaScript
 * bridge named "android" to get app info, report a password reset, or step back or close.
 */
package com.welmenix.bocaf.source.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.app.BaseActivity;
import com.welmenix.bocaf.source.app.IApplication;
import com.welmenix.bocaf.source.bean.RegisterRequestH5;
import com.welmenix.bocaf.source.bean.UserAdditionalInfoBean;
import com.welmenix.bocaf.source.net.BOCAsyncTask;
import com.welmenix.bocaf.source.net.BOCLoadingDialog;
import com.welmenix.bocaf.source.net.Constants;
import com.welmenix.bocaf.source.utils.DateConvertUtils;
import com.welmenix.bocaf.source.utils.Logger;
import com.welmenix.bocaf.source.utils.StringUtil;
import com.draneza.crypto.ParamEncryptor;
import com.google.gson.Gson;

import java.net.URLEncoder;

/**
 * 网页加载界面
 * 
 */
public class AirTicketServiceActivity extends BaseActivity {
	private WebView webview;

	private String url;
	/**
	 * Path segment that replaces "##" in Constants.uhouzz_url; it is set to "flights" only when
	 * from is 1, and stays null otherwise.
	 */
	private String type;
	/**
	 * Value of the "shouldShow" extra, 0 when the extra is absent; it picks the page in init and
	 * whether the dialog shows its close control.
	 */
	private int from;
	/**
	 * Set by UserAdditionalInfoTask before doMain runs, because getUrl reads its userid, cusname
	 * and mobileno.
	 */
	private UserAdditionalInfoBean userInfo;
	BOCLoadingDialog dialog;

	@Override
	public void init() {
		webview = (WebView) findViewById(R.id.webview);

		// Values 1 and 12 need user data first, so their page load waits for the task's result;
		// any value outside 1 to 12, including the default 0, dismisses the dialog and finishes.
		if (from == 1) {
			new UserAdditionalInfoTask(AirTicketServiceActivity.this)
					.execute();
		} else if (from == 2) {
			webview.loadUrl(Constants.uhouzz_agreement_url);
			
		} else if (from == 3) {
			webview.loadUrl(Constants.hz_hire_url);
		} else if (from == 4) {
			webview.loadUrl(Constants.credit_card_apply_url);
		} else if (from == 5) {
			webview.loadUrl(Constants.new_east_url);
		} else if (from == 6) {
			webview.loadUrl(Constants.forget_pwd_url);
		} else if (from == 7) {
			webview.loadUrl(Constants.qtcg_url);
		} else if (from == 8) {
			webview.loadUrl(Constants.gjyx_url);
		} else if (from == 9) {
			webview.loadUrl(Constants.hyd_url);
		} else if (from == 10) {
			webview.loadUrl(Constants.zzc_url);
		} else if (from == 11) {
			webview.loadUrl(Constants.myjpyd_url);
		} else if(from == 12) {
			new UserAdditionalInfoTask(AirTicketServiceActivity.this)
			.execute();
		}else {
			if (dialog != null && dialog.isShow()) {
					dialog.close();
			}
			finish();
		}
	}

	/**
	 * Turns on JavaScript, zoom, wide viewport and DOM storage, then attaches the clients and the
	 * bridge; it reads webview, so init must already have assigned it.
	 */
	@SuppressLint("SetJavaScriptEnabled")
	protected void loadWebViewConfig() {


		webview.getSettings().setSaveFormData(true);
		webview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		webview.getSettings().setJavaScriptEnabled(true);
		webview.getSettings().setSupportZoom(true);
		webview.getSettings().setBuiltInZoomControls(true);
		webview.getSettings().setUseWideViewPort(true);
		webview.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
		webview.getSettings().setLoadWithOverviewMode(true);
		webview.getSettings().setAppCacheEnabled(true);
		webview.getSettings().setDomStorageEnabled(true);
		webview.setVerticalScrollBarEnabled(false);
		webview.getSettings().setRenderPriority(
				WebSettings.RenderPriority.HIGH);
		webview.setOnLongClickListener(new AirTicketLongClickListener(this));

		getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
				WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
		// API 19 and later draw the web view on a hardware layer; older versions use a software
		// layer.
		if (Build.VERSION.SDK_INT >= 19) {
			webview.setLayerType(View.LAYER_TYPE_HARDWARE, null);
		} else {
			webview.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		}

		webview.setWebViewClient(new PageWebViewClient());
		webview.setWebChromeClient(new ChromeWebViewClient());

		// Pages reach the @JavascriptInterface methods of this object as window.android.
		webview.addJavascriptInterface(
				new UpdatePwdJavascriptInterface(), "android");
	}

	private class PageWebViewClient extends WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			try {
				Logger.d("MyWebViewClient", "url: " + url);
				// tel: and mailto: links open the dialer or a mail app, and every other link loads
				// in this same web view; returning true marks the load as handled here. If
				// starting an activity throws, for example when no app handles the intent, default
				// handling is used.
				if (url.startsWith("tel:")) {
					startActivity(new Intent(Intent.ACTION_DIAL, Uri
							.parse(url)));
				} else if (url.startsWith("mailto:")) {
					startActivity(new Intent(Intent.ACTION_SENDTO, Uri
							.parse(url)));
				} else {
					webview.loadUrl(url);
				}

				return true;
			} catch (Exception e) {
				e.printStackTrace();
				return super.shouldOverrideUrlLoading(view, url);
			}

		}

		@Override
		public void onReceivedError(WebView view, int errorCode,
				String description, String failingUrl) {
			Logger.e("MyWebViewClient", "failingUrl: " + failingUrl);
			super.onReceivedError(view, errorCode, description,
					failingUrl);
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			// Only the first finished page actually closes the dialog; later pages find it already
			// closed.
			if (dialog.isShow()) {
				dialog.close();
			}
			
			super.onPageFinished(view, url);
		}
	}

	private class ChromeWebViewClient extends WebChromeClient {
		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			super.onProgressChanged(view, newProgress);
		}

		@Override
		public void onReceivedTitle(WebView view, String title) {
			super.onReceivedTitle(view, title);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Reached only from the task's success path, after userInfo is set.
	 */
	private void doMain() {
		url = getUrl();
		Logger.e("URL==============" + url);
		webview.loadUrl(url);
	}

	@Override
	public void loadXml() {
		setContentView(R.layout.activity_common_webview_new);
	}

	@Override
	public void getIntentData(Bundle savedInstanceState) {
		from = getIntent().getIntExtra("shouldShow", 0);
	}

	@Override
	public void setListener() {
		dialog = new BOCLoadingDialog(this);
		// The close control is hidden only when from is 1; for every other value the user can
		// dismiss the dialog.
		if (from != 1) {
			dialog.setCloseVisibility(true);
		} else {
			dialog.setCloseVisibility(false);
		}
		dialog.show();
		loadWebViewConfig();
		webview.setOnTouchListener(new AirTicketTouchListener(this));

	}

	@Override
	public void setData() {
		if (from == 1) {
			type = "flights";
		}

	}

	/**
	 * 用加密后的用户信息拼接要加载的网页地址
	 */
	private String getUrl() {
		// Stays empty if encryption or encoding throws, and the empty string is then returned and
		// loaded.
		String strParams = "";

		String headUri = IApplication.mineInfo.headUri;
		if (!StringUtil.isNullOrEmpty(headUri)) {
			// Each "/" in the avatar path becomes two backslash characters in the JSON text; for
			// example "a/b" becomes a\\b.
			headUri = headUri.replace("/", "\\\\");
		} else {
			headUri = "";
		}

		// The tm field is the current time as a 14-digit yyyyMMddHHmmss value.
		String jsonString = "{\"custid\":\""
				+ userInfo.userid
				+ "\",\"username\":\""
				+ userInfo.cusname
				+ "\",\"mobile\":\""
				+ userInfo.mobileno
				+ "\",\"email\":\"user@mail.example\""
				+ ",\"imageURL\":\""
				+ headUri 
				+ "\",\"tm\":\"" + DateConvertUtils.getDate("yyyyMMddHHmmss") + "\"}";

			try {
				strParams = ParamEncryptor.encrypt(jsonString);
				// The encrypted text is URL-encoded in UTF-8 so it can be appended straight onto
				// the base address.
				strParams = URLEncoder.encode(strParams, "UTF-8");
			} catch (Exception e) {
				e.printStackTrace();
			}

		if (!StringUtil.isNullOrEmpty(strParams)) {
			// For 1 the "##" in the base address is replaced by type, and for 12 the rent base
			// address is used; the encoded parameters are appended to either.
			if (from == 1) {
				strParams = Constants.uhouzz_url.replace("##", type)
						+ strParams;
			} else if (from == 12) {
				strParams = Constants.uhouzz_rent_url + strParams;
			}
			
		}
		return strParams;
	}

	// 查询用户附加信息
	private class UserAdditionalInfoTask extends BOCAsyncTask<String, String, Object> {

		public UserAdditionalInfoTask(Activity activity) {
			super(activity, true, false);
		}

		@Override
		protected UserAdditionalInfoBean doInBackground(String... params) {
			UserAdditionalInfoBean result = null;
			try {
				result = netLib.useradditionalinfo();
				// A non-empty rtnmsg from the server counts as an error, even when the rest of the
				// result is filled.
				if (!TextUtils.isEmpty(result.getRtnmsg())) {
					exception = result.getRtnmsg();
				}
			} catch (Exception e) {
				// Any failure, including a null result that throws on getRtnmsg, sets the generic
				// network-error string instead.
				exception = getResources().getString(R.string.net_exception);
				e.printStackTrace();
			}
			return result;
		}

		@Override
		protected void onPostExecute(Object result) {
			onUserAdditionalInfoResult((UserAdditionalInfoBean) result);
		}

		protected void onUserAdditionalInfoResult(UserAdditionalInfoBean result) {
			// On error the message is shown and the dialog closed, but no page is loaded.
			if (exception != null) {
				showLongText(exception);
				if (dialog.isShow()) {
					dialog.close();
				}
			} else {
				userInfo = result;
				doMain();

			}
		}
	}

	/**
	 * Methods here run when page script calls them, not on the UI thread, which is why exitlogin
	 * posts its web view work to the UI thread.
	 */
	public class UpdatePwdJavascriptInterface {
		public UpdatePwdJavascriptInterface() {
		}

		/**
		 * (3.参数获取)返回APP应有的数据到H5 接口名称：appInfoForGetPwd 参数说明：
		 * RegisterRequestH5
		 */
		@JavascriptInterface
		public String appInfoForGetPwd() {
			// Gives the page a JSON object with the header bar flag "1" and the app version field
			// fixed to "999".
			RegisterRequestH5 registerRequest = new RegisterRequestH5();
			registerRequest.setHasHeaderBar("1");
			registerRequest.setAppVersion("999");
			Logger.d("getPwd", new Gson().toJson(registerRequest));
			return new Gson().toJson(registerRequest);
		}

		/**
		 * (4.密码重置成功) 接口名称：webAppGetPwd
		 */
		@JavascriptInterface
		public void webAppGetPwd(String data) {
			Logger.e(data);
			Toast.makeText(AirTicketServiceActivity.this, "密码重置成功",
					Toast.LENGTH_SHORT).show();
			// Closes this screen once the page reports that the password reset succeeded; data is
			// only logged.
			finish();
		}

		/**
		 * (5.关闭登录页面) 接口名称：exitlogin
		 */
		@JavascriptInterface
		public void exitlogin() {
			// The page calls this on the bridge thread; the web view is used on the UI thread only.
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// Steps back through the page history first, and closes the screen only when
					// there is no earlier page.
					if (webview.canGoBack()) {
						webview.goBack();
					} else {
						finish();
					}
				}
			});

		}
	}
}
