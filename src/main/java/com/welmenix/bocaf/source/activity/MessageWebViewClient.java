/*
 * Keeps link navigation inside the detail screen's web view and ties page loading to its progress
 * dialog. Links containing "error.html" finish the activity, and other links load in the same
 * view. The dialog opens on the first page start only, guarded by isShow. It closes on every page
 * finish, after which the collection bean is applied to the screen.
 */
package com.welmenix.bocaf.source.activity;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class MessageWebViewClient extends WebViewClient {
    final MessageDetailNewActivity activity;

    MessageWebViewClient(MessageDetailNewActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url.contains("error.html")) {
            activity.mActivity.finish();
        } else {
            activity.webView.loadUrl(url);
        }
        // Returning true tells WebView that the URL was handled here.
        return true;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        if (!activity.isShow) {
            activity.isShow = true;
            activity.dialog.show();
        }

    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        activity.dialog.close();

        activity.setCollectBean(activity.myCollectionBean);
    }

}
