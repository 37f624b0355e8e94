/*
 * Shows a paged list of the user's templates and lets them open or delete one. setData binds the
 * adapter, puts the list in pull-from-end mode and starts the first TemplateListTask, and each
 * later pull appends the next page until noRecord is set. Tapping an item stores its modno and
 * runs TemplateDetailsTask, which opens TemplateDetailsActivity for a result. A 10014 result from
 * that screen is passed back to this screen's caller with the fetched details. Deletion goes
 * through the confirm dialog, and RemoveTemplateTask reads the shared modno and pos fields to
 * remove the row on success.
 */
package com.welmenix.bocaf.source.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.adapter.ManageTemplateAdapter;
import com.welmenix.bocaf.source.app.BaseActivity;
import com.welmenix.bocaf.source.bean.ResultOnlyResponse;
import com.welmenix.bocaf.source.bean.TemplateDetailsResultBean;
import com.welmenix.bocaf.source.bean.TemplateItemListener;
import com.welmenix.bocaf.source.bean.TemplateListItemResultBean;
import com.welmenix.bocaf.source.bean.TemplateListResultBean;
import com.welmenix.bocaf.source.net.BOCAsyncTask;
import com.welmenix.bocaf.source.utils.StringUtil;
import com.welmenix.bocaf.source.view.ConfigDialog;
import com.welmenix.bocaf.source.view.ToastAlone;
import com.welmenix.bocaf.source.view.pulltorefresh.PullToRefreshBase;
import com.welmenix.bocaf.source.view.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的模板界面
 */
public class ManageTemplateActivity extends BaseActivity implements TemplateItemListener, PullToRefreshBase.OnRefreshListener<ListView> {

    @Override
    public void loadXml() {
        setContentView(R.layout.activity_template_manage);
    }

    @Override
    public void getIntentData(Bundle bundle) {
        // Paging offset sent as the start position of the first list request; it is 0 when the
        // caller passes none.
        stacount = getIntent().getIntExtra("stacount", 0);
    }

    @Override
    public void init() {
        listView = (PullToRefreshListView) findViewById(R.id.listview);
    }

    @Override
    public void setListener() {
        listView.setOnRefreshListener(this);
    }

    @Override
    public void setData() {
        adapter = new ManageTemplateAdapter(mActivity, data);
        adapter.setOnTemplateItemListener(this);
        listView.setAdapter(adapter);
        // Only a pull at the end of the list triggers onRefresh, so a refresh loads more items
        // rather than reloading the list.
        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        getTempateLists();
        // The dialog is built once and reused for every delete; onDeleteItem only swaps its click
        // listener.
        config = new ConfigDialog(mActivity, "确定删除该模板?",
                "");
    }

    private void getTempateLists() {
        // 如果请求不为null
        if (templateListAsyncTask != null) {
            // Only one list request is kept alive: a pending one is cancelled before a new one
            // starts, because both would read the same stacount.
            templateListAsyncTask.cancel(true);
        }
        // 初始化请求
        templateListAsyncTask = new TemplateListTask(mActivity);
        templateListAsyncTask.execute();
    }

    private void getTempateDetails() {
        // 如果请求不为null
        if (templateDetailsAsyncTask != null) {
            // Likewise only the latest details request is kept, and it reads whatever modno holds
            // when it runs.
            templateDetailsAsyncTask.cancel(true);
        }
        // 初始化请求
        templateDetailsAsyncTask = new TemplateDetailsTask(mActivity);
        templateDetailsAsyncTask.execute();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A 10014 result from the started activity is relayed: the details saved by
        // TemplateDetailsTask go back to this screen's caller under the same code, and this screen
        // closes. Other result codes are ignored.
        if (resultCode == 10014) {
            Intent it = new Intent();
            it.putExtra("templateDetailsBean", templateDetailsBean);
            setResult(10014, it);
            finish();
        }
    }

    @Override
    public void onDetailsItem(int pos) {
        TemplateListItemResultBean item = data.get(pos);
        // An item without a modno cannot be looked up, so an error text is shown instead of
        // sending a request.
        if (item == null || StringUtil.isNullOrEmpty(item.modno)) {
            showShortText(getResources().getString(R.string.error_template));
        } else {
            // modno is a shared field that the background task reads later, so it must be set
            // before the task starts.
            modno = item.modno;
            getTempateDetails();
        }
    }

    @Override
    public void onDeleteItem(final int pos) {
        if (config != null) {
            config.show();
            // The listener is replaced on every call so that the confirmation applies to the
            // position just tapped.
            config.setOnDialogClickListener(new TemplateItemClickListener(ManageTemplateActivity.this, pos));
        }
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        // Once noRecord is set, no more requests are made; the runnable is posted after 250 ms
        // instead of calling the server.
        if (noRecord) {
            listView.postDelayed(new NoNewRecordRunnable(ManageTemplateActivity.this), 250);
        } else {
            getTempateLists();
        }
    }

    private ConfigDialog config;
    private ManageTemplateAdapter adapter;
    List<TemplateListItemResultBean> data = new ArrayList<TemplateListItemResultBean>();
    PullToRefreshListView listView;
    private boolean noRecord;
    // 当前stacount：开始位置
    private int stacount;
    // 请求数据
    private TemplateListTask templateListAsyncTask;
    private TemplateDetailsTask templateDetailsAsyncTask;
    String modno;
    private TemplateDetailsResultBean templateDetailsBean;
    int pos;

    private class TemplateListTask extends BOCAsyncTask<String, String, TemplateListResultBean> {

        public TemplateListTask(Activity context) {
            super(context);
        }

        @Override
        protected TemplateListResultBean doInBackground(String... params) {
            TemplateListResultBean bean = null;
            try {
                // stacount goes out as a string, for example "0" on the first call.
                bean = netLib.getTemplateList(String.valueOf(stacount));
                // 出现异常
                if (!TextUtils.isEmpty(bean.getRtnmsg())) {
                    exception = bean.getRtnmsg();
                }
            } catch (Exception e) {
                exception = getResources().getString(R.string.net_exception);
                e.printStackTrace();
            }
            return bean;
        }

        @Override
        protected void onPostExecute(TemplateListResultBean result) {
            // The refresh indicator is stopped first, whatever the outcome.
            listView.onRefreshComplete();
            super.onPostExecute(result);
            if (!StringUtil.isNullOrEmpty(exception)) {
                // A response with message code 93S0012 shows the empty-list layout instead of a
                // toast with the message.
                if (result != null && "93S0012".equals(result.getMsgcde())) {
                    findViewById(R.id.no_record_layout).setVisibility(View.VISIBLE);
                } else {
                    showLongText(exception);
                }
                // Any error ends paging, so later pulls only post the runnable.
                noRecord = true;
            } else if (result != null && result.saplist != null
                    && result.saplist.size() > 0) {
                data.addAll(result.saplist);
                // 为下次请求更新stacount值
                stacount = data.size() + 1;
                adapter.notifyDataSetChanged();

                // An isend value of "N" also sets noRecord, so no page is requested after this
                // one.
                if ("N".equals(result.isend))
                    noRecord = true;
            }
        }
    }

    private class TemplateDetailsTask extends BOCAsyncTask<String, String, TemplateDetailsResultBean> {

        public TemplateDetailsTask(Activity context) {
            super(context);
        }

        @Override
        protected TemplateDetailsResultBean doInBackground(String... params) {
            TemplateDetailsResultBean bean = null;
            try {
                bean = netLib.getTemplateDetails(modno, "0");
                // 出现异常
                if (!TextUtils.isEmpty(bean.getRtnmsg())) {
                    exception = bean.getRtnmsg();
                }
            } catch (Exception e) {
                exception = getResources().getString(R.string.net_exception);
                e.printStackTrace();
            }
            return bean;
        }

        @Override
        protected void onPostExecute(TemplateDetailsResultBean result) {
            super.onPostExecute(result);
            if (!StringUtil.isNullOrEmpty(exception)) {
                showLongText(exception);
            } else {
                // The details screen opens only when the response has a non-empty modno. A blank
                // name is replaced with a default label before it is passed on.
                if (result != null && !TextUtils.isEmpty(result.modno)) {
                    Intent it = new Intent(mActivity, TemplateDetailsActivity.class);
                    if (StringUtil.isNullOrEmpty(result.modname)) {
                        result.modname = "无模版名";
                    }
                    it.putExtra("templateItemBean", result);
                    // Kept so that onActivityResult can hand it back if the details screen ends
                    // with code 10014.
                    templateDetailsBean = result;
                    startActivityForResult(it, 101);
                }
            }
        }
    }

    class RemoveTemplateTask extends BOCAsyncTask<String, String, ResultOnlyResponse> {

        public RemoveTemplateTask(Activity context) {
            super(context);
        }

        @Override
        protected ResultOnlyResponse doInBackground(String... params) {
            ResultOnlyResponse result = null;
            try {
                // With no modno, no request is made and result stays null, so onPostExecute
                // neither shows a toast nor removes anything.
                if (!TextUtils.isEmpty(modno)) {
                    result = netLib.removeTemplateByModno(modno);
                }
                // 出现异常
                if (result != null && !TextUtils.isEmpty(result.getRtnmsg())) {
                    exception = result.getRtnmsg();
                }
            } catch (Exception e) {
                exception = getResources().getString(R.string.net_exception);
                e.printStackTrace();
            }
            return result;
        }

        @Override
        protected void onPostExecute(ResultOnlyResponse result) {
            super.onPostExecute(result);
            if (!StringUtil.isNullOrEmpty(exception)) {
                showLongText(exception);
            } else {
                // 交易成功
                if (result != null && "0".equals(result.getResult())) {
                    ToastAlone.showToast(mActivity, "模板删除成功", Toast.LENGTH_LONG);
                    // pos is the activity field, not a parameter, so it must hold the row being
                    // deleted when this runs.
                    ManageTemplateActivity.this.adapter.removeItem(pos, false);
                }
            }
        }
    }
}
