/*
 * Shows the detail of a notice or advertisement, or the text of a push message. setData picks the
 * source. With a "focusId" extra it looks the notice up through InfoDao, and on a miss it runs
 * NoticeDetailTask to fetch it from the network. Either way setAdavertisingData fills the title,
 * content and image. Without focusId, a PushMessage whose gid parses to a positive number is shown
 * with a date derived from that gid. The isLocal flag records whether the notice came from the
 * local store, which decides how its image URL is read.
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
import com.welmenix.bocaf.source.bean.NoticeDetailInfoResultBean;
import com.welmenix.bocaf.source.bean.NoticeDetailResultBean;
import com.welmenix.bocaf.source.database.InfoDao;
import com.welmenix.bocaf.source.database.MsgDao;
import com.welmenix.bocaf.source.net.BOCAsyncTask;
import com.welmenix.bocaf.source.net.BOCNetLib;
import com.welmenix.bocaf.source.utils.BocCommonMethod;
import com.welmenix.bocaf.source.utils.DateConvertUtils;
import com.welmenix.bocaf.source.utils.Logger;
import com.welmenix.bocaf.source.utils.StringUtil;
import com.draneza.gopushlibrary.bean.PushMessage;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

/**
 * 消息通知、广告详细页面
 *
 */
public class ShowMessageActivity extends BaseActivity implements View.OnClickListener {

    private Activity mContext;

    private TextView tv_title;

    ImageView img_pic;

    private TextView tv_date;

    private TextView tv_content;
    private String focusId;

    private NoticeDetailResultBean bean;

    /**
     * Set to true only when the notice came from the local database; getImageUrl is then treated
     * as a file path.
     */
    private boolean isLocal = false;

    /**
     * Disk-cached display options with a corner radius of 5, built in setData.
     */
    private DisplayImageOptions options;

    InfoDao dao;

    private MsgDao msgDao;

    private PushMessage pm;

    private NoticeDetailTask asyncTask;

    Handler handler = new ShowMessageHandler(this);

    @Override
    public void loadXml() {
        setContentView(R.layout.activity_show_message);
    }

    @Override
    public void getIntentData(Bundle savedInstanceState) {

    }

    @Override
    public void init() {

        mContext = this;

        tv_title = (TextView) findViewById(R.id.tv_title);
        img_pic = (ImageView) findViewById(R.id.imageView_pic);
        img_pic.setVisibility(View.GONE);
        tv_date = (TextView) findViewById(R.id.tv_date);
        tv_content = (TextView) findViewById(R.id.tv_content);
        // The extras are read here, in init, rather than in getIntentData.
        focusId = getIntent().getStringExtra("focusId");
        pm = (PushMessage) getIntent().getSerializableExtra("msg");
        dao = new InfoDao(this);
        msgDao = new MsgDao(this);

    }

    @Override
    public void setListener() {

    }

    @Override
    public void setData() {

        options = new DisplayImageOptions.Builder().cacheOnDisc().displayer(new RoundedBitmapDisplayer(5)).build();

        // focusId takes precedence, so the push message is ignored whenever a focusId is present.
        if (focusId != null) {

            bean = dao.queryNotice(focusId);
            // Notices show no date; only the push-message branch fills tv_date.
            tv_date.setVisibility(View.GONE);
            if (bean == null) {
                getAsyncTaskData(mContext);
            } else {
                isLocal = true;
                setAdavertisingData(bean);
            }
        } else if (pm != null && !StringUtil.isNullOrEmpty(pm.gid) && Long.parseLong(pm.gid) > 0) {
            tv_title.setText(R.string.mine_notice_push);
            img_pic.setVisibility(View.GONE);
            tv_date.setText(DateConvertUtils.getYearMonthDayByMillis(pm.gid));
            tv_content.setText(pm.msg);
        }

    }

    @Override
    public void onClick(View v) {

    }

    /**
     * 获取广告数据
     */
    public void getAsyncTaskData(Activity activity) {
        // Any earlier fetch is cancelled so only one request is in flight at a time.
        if (asyncTask != null) {
            asyncTask.cancel(true);
        }
        asyncTask = new NoticeDetailTask(activity, focusId);
        // The empty argument array is enough, because fetchNoticeDetail uses the focusId given to
        // the constructor.
        asyncTask.execute(new String[0]);
    }

    /**
     * Fetches one notice detail through BOCNetLib in the background and renders it on completion.
     * Failures are reported through the inherited exception field.
     */
    class NoticeDetailTask extends BOCAsyncTask {
        private Activity activity;
        protected BOCNetLib netLib;
        private String focusId;

        @Override
        protected Object doInBackground(Object[] params) {
            return fetchNoticeDetail((String[]) params);
        }

        @Override
        protected void onPostExecute(Object result) {
            handleNoticeResult((NoticeDetailInfoResultBean) result);
        }

        public NoticeDetailTask(Activity activity, String focusId) {
            super(activity);
            this.activity = activity;
            this.netLib = BOCNetLib.getInstance(activity);
            this.focusId = focusId;
        }

        /**
         * When the server sends no info, its rtnmsg becomes the error. A null result makes
         * getInfo() throw; that is caught and turned into the generic network-error string, and
         * null is returned.
         */
        protected NoticeDetailInfoResultBean fetchNoticeDetail(String... arg0) {
            NoticeDetailInfoResultBean result = null;
            try {
                result = netLib.noticedetail(focusId);
                if (result.getInfo() == null) {
                    this.exception = result.getRtnmsg();
                }
            } catch (Exception e) {
                this.exception = activity.getResources().getString(R.string.net_exception);
                e.printStackTrace();
            }

            return result;
        }

        /**
         * An error message takes priority and is shown as a toast. Otherwise a non-null result is
         * rendered, and any exception during rendering is only printed.
         */
        protected void handleNoticeResult(NoticeDetailInfoResultBean result) {
            super.onPostExecute(result);
            Logger.d("NoticeDetailInfoResultBean---result-->" + result);

            if (this.exception != null) {
                showLongText(this.exception);

            } else if (result != null) {

                try {
                    setAdavertisingData(result.getInfo());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 载入广告数据
     *
     * @param result 广告详情
     */
    private void setAdavertisingData(NoticeDetailResultBean result) {

        tv_title.setText(result.getName());
        tv_content.setText(BocCommonMethod.splitAndFilterString(result.getContent()));

        if (!TextUtils.isEmpty(result.getImageUrl())) {
            img_pic.setVisibility(View.VISIBLE);

            if(isLocal){
                // decodeFile returns null when the file is missing, which leaves the image view
                // empty.
                img_pic.setImageBitmap(BitmapFactory.decodeFile(result.getImageUrl()));
            }else{
                new ImageCacheThread(ShowMessageActivity.this,result).start();
            }
        } else {
            dao.updateNotice(result, "notice");
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back-key event finishes the screen; auto-repeat events are ignored.
        // Returning false for every key leaves other keys to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            mActivity.finish();
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (msgDao != null) {
            msgDao.close();
        }
    }


}
