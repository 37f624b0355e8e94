/*
 * Picks one item to show from three Intent extras and displays it in a WebView. getIntentData
 * builds a MyCollectionBean from a news item or an advert when no favourite was passed. setData
 * then either loads an advert link, shows article HTML cached in InfoDao, or fetches news or
 * advert details with a background task. PDF links that reach onDownloadStart are recorded and
 * passed to the handler; tapping the PDF title starts a download thread, and gotoPDF opens the
 * result. Sharing uses the system chooser and reports the outcome to ShareResultListener as 200,
 * 40000 or -1.
 */
package com.welmenix.bocaf.source.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.artifex.mupdfdemo.ReadPDFActivity;
import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.app.BaseActivity;
import com.welmenix.bocaf.source.bean.AboradListBean;
import com.welmenix.bocaf.source.bean.AboradNewsDetailBean;
import com.welmenix.bocaf.source.bean.AboradNewsListItemBean;
import com.welmenix.bocaf.source.bean.AdvertResponse;
import com.welmenix.bocaf.source.bean.AdvertisingInfoBean;
import com.welmenix.bocaf.source.bean.MyCollectionBean;
import com.welmenix.bocaf.source.database.InfoDao;
import com.welmenix.bocaf.source.net.BOCAsyncTask;
import com.welmenix.bocaf.source.net.BOCLoadingDialog;
import com.welmenix.bocaf.source.net.Constants;
import com.welmenix.bocaf.source.utils.BocCommonMethod;
import com.welmenix.bocaf.source.utils.DownLoadUtil;
import com.welmenix.bocaf.source.view.ButtomBarView;

import java.io.File;

/**
 * 资讯详情: a news item (index + mAboradListBean), an advert (mAdvertResponse) or a favourite
 * (myCollectionBean) shown in a WebView, with PDF download, favourite and share.
 */
public class MessageDetailNewActivity extends BaseActivity implements View.OnClickListener,
        DownloadListener {

    /**
     * Request code that onActivityResult matches to route the chooser result.
     */
    private static final int REQUEST_SHARE = 201;
    // Status codes that ShareResultListener reads: 200 shared, 40000 cancelled, others failed.
    private static final int SHARE_OK = 200;
    private static final int SHARE_CANCEL = 40000;
    /**
     * Sent when no app can take the share Intent.
     */
    private static final int SHARE_FAILED = -1;

    /**
     * Category and type values stored in favourites; setData compares the category with ADVERT to
     * pick the advert path.
     */
    private static final String NEWS = "资讯";
    private static final String ADVERT = "广告";

    WebView webView;
    boolean isShow = false;
    BOCLoadingDialog dialog;
    MyCollectionBean myCollectionBean;
    /**
     * onDownloadStart sends message 1200 here rather than changing the PDF views itself.
     */
    Handler handler = new PdfDownloadHandler(this);

    // PDF bar: ll_pdf holds the title (tap to download) and ll_down (progress)
    LinearLayout ll_pdf, ll_down;
    TextView tv_pdf_title, tv_progress;
    ProgressBar pb_down;
    String fileName;
    /**
     * Target of the current download: set in startDownload and opened by gotoPDF.
     */
    File file;
    long totalSize;
    /**
     * Set to true by stopDownload and to false by startDownload.
     */
    boolean isStopped;
    private String pdfUrl;
    /**
     * Holds at most one download: stopDownload interrupts and forgets it, and gotoPDF clears it
     * once the download has finished.
     */
    private Thread downloadThread;

    private ButtomBarView btm_barview;
    private InfoDao dao;
    private AboradNewsListItemBean itemBean;
    private AdvertResponse mAdvertResponse;
    private String title = "";
    private String shareText = "";
    /**
     * a() with no arguments is called before each share attempt, and a(null, code, null) receives
     * the outcome.
     */
    private ShareResultListener shareListener = new ShareResultListener(this);

    @Override
    public void loadXml() {
        setContentView(R.layout.activity_message_detail_new);
    }

    @Override
    public void getIntentData(Bundle savedInstanceState) {
        AboradListBean mAboradListBean = (AboradListBean) getIntent().getSerializableExtra("mAboradListBean");
        int index = getIntent().getIntExtra("index", 0);
        // The index is checked against the list size, so an index past the end leaves itemBean
        // null instead of throwing.
        if (mAboradListBean != null && mAboradListBean.list != null && mAboradListBean.list.size() > index) {
            itemBean = mAboradListBean.list.get(index);
        }
        mAdvertResponse = (AdvertResponse) getIntent().getSerializableExtra("mAdvertResponse");
        myCollectionBean = (MyCollectionBean) getIntent().getSerializableExtra("myCollectionBean");

        // A favourite passed in the extras takes priority; otherwise a news item is used ahead of
        // an advert when both extras are present.
        if (myCollectionBean == null && itemBean != null) {
            // A news favourite's id is the list path with element 2 replaced by the news id.
            String[] path = mAboradListBean.path == null ? new String[3] : mAboradListBean.path.clone();
            path[2] = itemBean.id;
            myCollectionBean = new MyCollectionBean(TextUtils.join(File.separator, path), itemBean.name,
                    NEWS, "", NEWS, "");
        } else if (myCollectionBean == null && mAdvertResponse != null) {
            // An advert favourite uses the advert id as its page id and keeps the link as
            // linkedUrl; setData uses that link to decide how to load it.
            myCollectionBean = new MyCollectionBean(mAdvertResponse.id, mAdvertResponse.name, ADVERT, "",
                    ADVERT, mAdvertResponse.linkedUrl);
        }
        // When no bean could be built, title stays empty and setData shows nothing.
        if (myCollectionBean != null) {
            title = myCollectionBean.getTitle();
        }
    }

    @Override
    public void init() {
        dao = new InfoDao(mActivity);
        dialog = new BOCLoadingDialog(mActivity);
        dialog.setCloseVisibility(true);
        btm_barview = (ButtomBarView) findViewById(R.id.ray_newsInfo);
        btm_barview.init(mActivity, false);
        webView = (WebView) findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new MessageWebViewClient(this));
        webView.setDownloadListener(this);
        ll_pdf = (LinearLayout) findViewById(R.id.ll_pdf);
        ll_down = (LinearLayout) findViewById(R.id.ll_down);
        tv_pdf_title = (TextView) findViewById(R.id.tv_pdf_title);
        tv_progress = (TextView) findViewById(R.id.tv_progress);
        pb_down = (ProgressBar) findViewById(R.id.pb_down);
    }

    @Override
    public void setListener() {
        tv_pdf_title.setOnClickListener(this);
        findViewById(R.id.tv_pdf_close).setOnClickListener(this);
        findViewById(R.id.tv_share).setOnClickListener(this);
    }

    @Override
    public void setData() {
        // Nothing to show: the WebView stays blank.
        if (myCollectionBean == null) {
            return;
        }
        setCollectBean(myCollectionBean);
        if (ADVERT.equals(myCollectionBean.getCategory())) {
            String link = myCollectionBean.getLinkedUrl();
            if (!TextUtils.isEmpty(link)) {
                // A relative link is made absolute before loading, and the share text becomes the
                // title followed by the link.
                link = toServerUrl(link);
                shareText = title + " " + link;
                webView.loadUrl(link);
            } else {
                // An advert without a link is fetched by its id and shown as an article.
                new AdvertTask(mActivity).execute(myCollectionBean.getPage_id());
            }
        } else {
            // A favourite opened on its own has no itemBean, so the news id is read back from its
            // page id.
            String newsId = itemBean != null ? itemBean.id : newsIdOf(myCollectionBean.getPage_id());
            // 先读数据库缓存，没有再请求网络
            AboradNewsDetailBean info = dao.getMessage(newsId);
            // A cached row without content counts as missing and is fetched again.
            if (info != null && !TextUtils.isEmpty(info.content)) {
                showArticle(info.name, info.imageUrl, info.content);
            } else {
                new NewsDetailTask(mActivity).execute(newsId);
            }
        }
    }

    /** Element 2 of a news favourite's id is the news id. */
    private String newsIdOf(String pageId) {
        // split takes a regex, and "/" has no special meaning in one. Example: "a/b/9" gives "9";
        // an id with fewer than three parts is returned whole.
        String[] path = pageId.split(File.separator);
        return path.length > 2 ? path[2] : pageId;
    }

    /** Server answers name links and images relative to the server. */
    private String toServerUrl(String url) {
        // Example: "/img/a.png" and "img/a.png" both become SERVER + "/img/a.png"; http and https
        // links are kept as they are.
        return URLUtil.isNetworkUrl(url) ? url : Constants.SERVER + (url.startsWith("/") ? "" : "/") + url;
    }

    private void showArticle(String name, String imageUrl, String content) {
        // A blank name keeps the title taken from the favourite.
        if (!TextUtils.isEmpty(name)) {
            title = name;
        }
        shareText = title + "\n" + BocCommonMethod.splitAndFilterString(content);
        StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width\"></head><body>");
        // The title is HTML-escaped, but content is inserted as given.
        html.append("<h3>").append(TextUtils.htmlEncode(title)).append("</h3>");
        if (!TextUtils.isEmpty(imageUrl)) {
            // a news image may already be cached as a local file (MessageImageCacheThread)
            String src = new File(imageUrl).exists() ? Uri.fromFile(new File(imageUrl)).toString()
                    : Constants.HTTPASR_IMG_URI + imageUrl;
            html.append("<img style=\"max-width:100%\" src=\"").append(src).append("\"/>");
        }
        html.append(content == null ? "" : content).append("</body></html>");
        // The base URL SERVER + "/" lets relative links and images inside content resolve against
        // the server.
        webView.loadDataWithBaseURL(Constants.SERVER + "/", html.toString(), "text/html", "utf-8", null);
    }

    void setCollectBean(MyCollectionBean bean) {
        if (bean != null) {
            btm_barview.setCollectBean(bean);
        }
    }

    /** 文章中的PDF链接: show its name in the PDF bar; a tap on the name downloads it. */
    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
                                long contentLength) {
        String name = URLUtil.guessFileName(url, contentDisposition, mimetype);
        // Only PDFs are offered: either the MIME type must be application/pdf or the guessed file
        // name must end in .pdf; other downloads are ignored.
        if (!"application/pdf".equals(mimetype) && !name.toLowerCase().endsWith(".pdf")) {
            return;
        }
        // Any running download is stopped first, so the new link replaces it.
        stopDownload();
        pdfUrl = url;
        fileName = name;
        handler.sendEmptyMessage(1200);
    }

    private void startDownload() {
        // Uses the app-specific external directory, or internal files when that is unavailable;
        // the file goes in a pdf subfolder.
        File dir = getExternalFilesDir(null);
        if (dir == null) {
            dir = getFilesDir();
        }
        file = new File(new File(dir, "pdf"), fileName);
        isStopped = false;
        tv_progress.setText("0.00%");
        pb_down.setProgress(0);
        tv_pdf_title.setVisibility(View.GONE);
        ll_down.setVisibility(View.VISIBLE);
        // The returned thread is kept so that stopDownload can interrupt it.
        downloadThread = DownLoadUtil.downLoad(pdfUrl, file, new PdfDownloadListener(this));
    }

    private void stopDownload() {
        // The flag is set before the interrupt, so it is already true when the thread reacts.
        isStopped = true;
        if (downloadThread != null) {
            downloadThread.interrupt();
            downloadThread = null;
        }
    }

    /** 下载完成，打开PDF */
    void gotoPDF() {
        // Cleared first, so a later stopDownload does not interrupt a thread that has already
        // finished.
        downloadThread = null;
        ll_down.setVisibility(View.GONE);
        tv_pdf_title.setVisibility(View.VISIBLE);
        // The explicit class sends the file to the bundled PDF reader rather than to any viewer on
        // the device.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.fromFile(file), mActivity, ReadPDFActivity.class);
        intent.putExtra("isStopped", false);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_pdf_title:
                startDownload();
                break;
            case R.id.tv_pdf_close:
                stopDownload();
                // Closing cancels any download and hides the whole PDF bar.
                ll_pdf.setVisibility(View.GONE);
                break;
            case R.id.tv_share:
                share();
                break;
            default:
                break;
        }
    }

    /** 分享: Android's share chooser; the result goes to ShareResultListener. */
    private void share() {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, title);
        send.putExtra(Intent.EXTRA_TEXT, shareText);
        shareListener.a();
        try {
            startActivityForResult(Intent.createChooser(send, "分享到"), REQUEST_SHARE);
        } catch (ActivityNotFoundException e) {
            // With no app to take the Intent, the failure code is sent at once and no activity
            // result follows.
            shareListener.a(null, SHARE_FAILED, null);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SHARE) {
            // Chooser results map to shared or cancelled only: RESULT_OK gives 200, and any other
            // code gives 40000.
            shareListener.a(null, resultCode == RESULT_OK ? SHARE_OK : SHARE_CANCEL, null);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first walks the WebView's history; the activity handles the key only when no
        // history is left.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Stops the download thread and the bottom bar before the activity is destroyed.
        stopDownload();
        btm_barview.stop();
        super.onDestroy();
    }

    /** 获取新闻详情 */
    private class NewsDetailTask extends BOCAsyncTask<String, String, AboradNewsDetailBean> {

        NewsDetailTask(Activity context) {
            super(context);
        }

        @Override
        protected AboradNewsDetailBean doInBackground(String... params) {
            AboradNewsDetailBean newsDetail = null;
            try {
                // params[0] is the news id chosen in setData.
                newsDetail = netLib.getNewsDetail(params[0]);
                if (newsDetail == null) {
                    exception = getResources().getString(R.string.net_exception);
                } else if (!TextUtils.isEmpty(newsDetail.getRtnmsg())) {
                    exception = newsDetail.getRtnmsg();
                }
            } catch (Exception e) {
                exception = getResources().getString(R.string.net_exception);
                e.printStackTrace();
            }
            return newsDetail;
        }

        @Override
        protected void onPostExecute(AboradNewsDetailBean result) {
            super.onPostExecute(result);
            // In the else branch, result is non-null, because doInBackground sets exception
            // whenever the reply is null.
            if (exception != null) {
                showLongText(exception);
            } else {
                // The reply is cached in InfoDao, so the next visit for this id is served by the
                // database check in setData.
                dao.updateMessage(result);
                showArticle(result.name, result.imageUrl, result.content);
            }
        }
    }

    /** 获取广告详情 (an advert with no link) */
    private class AdvertTask extends BOCAsyncTask<String, String, AdvertisingInfoBean> {

        AdvertTask(Activity context) {
            super(context);
        }

        @Override
        protected AdvertisingInfoBean doInBackground(String... params) {
            AdvertisingInfoBean advert = null;
            try {
                // params[0] is the favourite's page id, which for adverts is the advert id.
                advert = netLib.advertising(params[0]);
                if (advert == null) {
                    exception = getResources().getString(R.string.net_exception);
                } else if (!TextUtils.isEmpty(advert.getRtnmsg())) {
                    exception = advert.getRtnmsg();
                }
            } catch (Exception e) {
                exception = getResources().getString(R.string.net_exception);
                e.printStackTrace();
            }
            return advert;
        }

        @Override
        protected void onPostExecute(AdvertisingInfoBean result) {
            super.onPostExecute(result);
            // As with news, result is non-null whenever exception is null.
            if (exception != null) {
                showLongText(exception);
            } else {
                // The advert is rendered by the same HTML builder as news, but it is not cached.
                showArticle(result.getName(), result.getImageUrl(), result.getContent());
            }
        }
    }
}
