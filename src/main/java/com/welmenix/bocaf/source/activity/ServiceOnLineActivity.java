/*
 * Hosts the online customer-service page in a WebView. init shows a closable loading dialog,
 * configures the WebView, loads Constants.service_on_line_url and attaches a touch listener.
 * PageLoadClient keeps every link inside this WebView and closes the dialog when a page finishes.
 * The back key walks the WebView history before it leaves the screen.
 */
package com.welmenix.bocaf.source.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.app.BaseActivity;
import com.welmenix.bocaf.source.net.BOCLoadingDialog;
import com.welmenix.bocaf.source.net.Constants;
import com.welmenix.bocaf.source.utils.Logger;

/**
 * 描述：   在线客服 功能：客户服务（精选）-->在线客服
 * <p>
 * 服务请求：加载在线客服URL;
 * <p>
 * 页面组成：WebView
 */
public class ServiceOnLineActivity extends BaseActivity{

    BOCLoadingDialog dialog;

    private String url;

    private WebView webview;

    @Override
    public void init() {
        findViewById(R.id.title).setVisibility(View.GONE);
        webview = (WebView) findViewById(R.id.webview);
        // The dialog is shown before loading starts and is dismissed only by
        // PageLoadClient.onPageFinished.
        dialog = new BOCLoadingDialog(this);
        dialog.setCloseVisibility(true);
        dialog.show();
        ((TextView) findViewById(R.id.title)).setText(R.string.abroad_serviceol);
        // Configuration must come before loadUrl so that JavaScript and the custom client already
        // apply to the first page.
        loadWebViewConfig();
        url = Constants.service_on_line_url;
        Logger.e("URL==============" + url);
        webview.loadUrl(url);
        webview.setOnTouchListener(new ServiceOnTouchListener(this));
    }

    @SuppressLint("SetJavaScriptEnabled")
    protected void loadWebViewConfig() {
        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setSaveFormData(true);
        webview.getSettings().setBuiltInZoomControls(true);
        webview.setWebViewClient(new PageLoadClient());
    }

    /**
     * Routes navigation back into the same WebView and ends the loading dialog once a page has
     * loaded.
     */
    private class PageLoadClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Logger.d("MyWebViewClient", "url: " + url);
            webview.loadUrl(url);
            return true;

        }

        @Override
        public void onPageFinished(WebView view, String url) {
            dialog.close();
            super.onPageFinished(view, url);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && webview.canGoBack()) {
            webview.goBack();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void loadXml() {
        setContentView(R.layout.activity_common_webview_new);
    }

    @Override
    public void getIntentData(Bundle savedInstanceState) {
    }

    @Override
    public void setListener() {
    }

    @Override
    public void setData() {
    }


}
