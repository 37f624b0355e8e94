/*
 * Shows one news article, taken either from a list passed in (mAboradListBean plus index) or from
 * a saved collection entry whose page_id is a separator-joined path. The article id sits in slot 2
 * of that path. setData first looks the article up in the InfoDao database and otherwise fetches
 * it with NewsDetailAsyncTask; when a fetch fails, the last serialized copy on disk is shown
 * instead. setNewsData fills the views, hands the text to the bottom bar and rewrites the
 * serialized cache each time.
 */
package com.welmenix.bocaf.source.activity;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.app.BaseActivity;
import com.welmenix.bocaf.source.bean.AboradListBean;
import com.welmenix.bocaf.source.bean.AboradNewsDetailBean;
import com.welmenix.bocaf.source.bean.AboradNewsListItemBean;
import com.welmenix.bocaf.source.bean.MyCollectionBean;
import com.welmenix.bocaf.source.database.InfoDao;
import com.welmenix.bocaf.source.net.BOCAsyncTask;
import com.welmenix.bocaf.source.utils.BocCommonMethod;
import com.welmenix.bocaf.source.utils.SerializableUtils;
import com.welmenix.bocaf.source.view.ButtomBarView;

import java.io.File;

/**
 * 新闻详情界面
 */
public class MessageDetailActivity extends BaseActivity {

    private TextView tv_title;
    private TextView tv_content;
    ImageView iv_img;

    private ButtomBarView btm_barview;
    private AboradListBean mAboradListBean;
    private int index;
    private AboradNewsListItemBean itemBean;

    InfoDao dao;

    private MyCollectionBean myCollectionBean;
    private String category = "News"; //收藏的分类
    private String outline = "资讯"; //收藏的内容

    Handler handler = new MessageImageHandler(this);

    @Override
    public void loadXml() {
        setContentView(R.layout.activity_aboadnewinfo);
    }

    @Override
    public void getIntentData(Bundle bundle) {
        mAboradListBean = (AboradListBean) getIntent().getSerializableExtra("mAboradListBean");
        index = getIntent().getIntExtra("index", 0);
        // itemBean is set only when index falls inside the list; otherwise it stays null and the
        // collection entry must supply the id.
        if (mAboradListBean != null && mAboradListBean.list.size() > index) {
            itemBean = mAboradListBean.list.get(index);
        }

        myCollectionBean = (MyCollectionBean) getIntent().getSerializableExtra("myCollectionBean");

        if (myCollectionBean == null && itemBean != null && mAboradListBean != null) {
            // pathTmp refers to the list bean's own array, so writing slot 2 also changes
            // mAboradListBean.path.
            String[] pathTmp = mAboradListBean.path;
            pathTmp[2] = itemBean.id;
            String str = getCollectionIdByArray(pathTmp);
            // A collection entry is built only when the caller passed none; a myCollectionBean
            // received from the caller is kept as it is.
            myCollectionBean = new MyCollectionBean(str, itemBean.name, outline, "", category, "");
        }
    }

    //把数组变成以"/"拼接的字符串
    private String getCollectionIdByArray(String[] array) {
        if (array == null) return "";
        StringBuilder sb = new StringBuilder();
        // The separator goes only between elements: {"a","b","c"} gives "a/b/c" where
        // File.separator is "/". A null array gives an empty string.
        for (int i = 0; i < array.length; i++) {
            sb.append(array[i]);
            if (i != array.length - 1) sb.append(File.separator);
        }
        return sb.toString();
    }

    //把字符串变成String数组
    private String[] getPathFromArrayString(String str) {
        // Reverses getCollectionIdByArray; split treats the separator as a regular expression and
        // drops trailing empty strings.
        return str.split(File.separator);
    }

    @Override
    public void init() {
        dao = new InfoDao(mActivity);
        btm_barview = (ButtomBarView) findViewById(R.id.ray_newsInfo);
        btm_barview.init(mActivity, true);
        iv_img = (ImageView) findViewById(R.id.iv_img);
        tv_title = (TextView) findViewById(R.id.tv_title);
        if (itemBean != null) tv_title.setText(itemBean.name);
        tv_content = (TextView) findViewById(R.id.tv_content);
    }

    @Override
    public void setListener() {

    }

    /**
     * The lookup id comes from itemBean when present, or else from slot 2 of the collection
     * entry's page_id, so at least one of them must be set before this runs.
     */
    @Override
    public void setData() {
        //1.如果数据库内有则加载数据库里的，
        AboradNewsDetailBean info = dao.getMessage(itemBean != null ? itemBean.id
                : getPathFromArrayString(myCollectionBean.page_id)[2]);
        // The bar gets the content view now, while it is still empty, and again after setNewsData
        // fills it.
        if (tv_content != null) btm_barview.setContentText(tv_content);
        if (myCollectionBean != null) {
            btm_barview.setCollectBean(myCollectionBean);
        }
        if (info != null) {
            setNewsData(info);
        } else {   //2.如果没有则去网络请求
            new NewsDetailAsyncTask(mActivity).execute();
        }

    }


    private void setNewsData(AboradNewsDetailBean newsDetail) {
        // A non-empty imageUrl is used as a local file path: a missing file is handled on a
        // background thread, and an existing one is decoded straight into the view.
        if (!TextUtils.isEmpty(newsDetail.getImageUrl())) {
            iv_img.setVisibility(View.VISIBLE);
            if (!new File(newsDetail.getImageUrl()).exists()) {
                MessageImageCacheThread thread = new MessageImageCacheThread(this, newsDetail);
                thread.start();
            } else {
                iv_img.setImageBitmap(BitmapFactory.decodeFile(newsDetail.imageUrl));
            }
        } else {
            // Only articles without an image are written back to the database from here.
            iv_img.setVisibility(View.GONE);
            //保存到数据库
            dao.updateMessage(newsDetail);
        }
        tv_content.setText(BocCommonMethod.splitAndFilterString(newsDetail.content));
        //设置给底部分享按钮内容
        btm_barview.setContentText(tv_content);
        // Every displayed article, whether from the database or the network, is also serialized so
        // that a later failed fetch can fall back to it.
        setNewsList2Cache(newsDetail);
    }


    private AboradNewsDetailBean getDetailFromCache() {
        Object object = SerializableUtils.readObject(mActivity,
                SerializableUtils.getCacheFileAbsolutePath(getDetailPath()).toString());
        // instanceof also rejects null, so an unreadable or foreign cache file yields null.
        if (object != null && object instanceof AboradNewsDetailBean) {
            return (AboradNewsDetailBean) object;
        } else {
            return null;
        }
    }

    //把获取到的新闻存到缓存中
    private void setNewsList2Cache(AboradNewsDetailBean abroadListBean) {
        SerializableUtils.writeObject(mActivity, getDetailPath(), abroadListBean);
    }

    //设置缓存路径
    private String[] getDetailPath() {
        String[] path = null;
        // The list bean's path takes priority over the collection entry, and its slot 2 is
        // overwritten in place with the article id. Null is returned when neither is present.
        if (mAboradListBean != null) {
            path = mAboradListBean.path;
            if (itemBean != null) {
                path[2] = itemBean.id;
            }
        }else if (myCollectionBean != null) {
            path = getPathFromArrayString(myCollectionBean.page_id);
        }
        return path;
    }

    /*点击详情返回页面*/
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the Back key stops the bottom bar and closes the screen, once on release.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                btm_barview.stop();
                finish();
            }
            // Returning true for the down event too keeps the default back handling from also
            // running.
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * 获取新闻详情
     */
    public class NewsDetailAsyncTask extends BOCAsyncTask<String, String, AboradNewsDetailBean> {

        public NewsDetailAsyncTask(Activity context) {
            // The context parameter is ignored; the task is always bound to this activity.
            super(MessageDetailActivity.this);
        }

        @Override
        protected AboradNewsDetailBean doInBackground(String... params) {

            AboradNewsDetailBean newsDetail = null;
            try {

                if (itemBean != null) {
                    newsDetail = netLib.getNewsDetail(itemBean.id);
                } else if (myCollectionBean != null) {
                    String[] path=getPathFromArrayString(myCollectionBean.page_id);
                    newsDetail = netLib.getNewsDetail(path[2]);
                }
                // 出现异常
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
            //出现了异常，使用缓存
            if (exception != null) {
                showLongText(exception);
                result = getDetailFromCache();
            }
            if (result != null) {
                setNewsData(result);
            }
        }
    }
}
