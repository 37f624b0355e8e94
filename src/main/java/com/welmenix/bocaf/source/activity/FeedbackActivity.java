/*
 * Collects feedback text plus optional name and phone, and submits them. A text watcher keeps a
 * remaining-characters counter beside the input. The send button rejects blank text, then runs
 * AddAdviseTask, which builds the request from the user id, device IP, the text, a timestamp and
 * the contact fields. A successful send shows a dialog with code 10019, and onActivityResult
 * closes the screen when that code returns.
 */
package com.welmenix.bocaf.source.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.app.BaseActivity;
import com.welmenix.bocaf.source.app.IApplication;
import com.welmenix.bocaf.source.bean.AddadviseResultBean;
import com.welmenix.bocaf.source.bean.FeedbackBean;
import com.welmenix.bocaf.source.net.BOCAsyncTask;
import com.welmenix.bocaf.source.utils.DateConvertUtils;
import com.welmenix.bocaf.source.utils.DeviceUtil;
import com.welmenix.bocaf.source.utils.StringUtil;
import com.welmenix.bocaf.source.view.ToastAlone;

/**
 * @Introduction 用户反馈
 */
public class FeedbackActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Character budget for the feedback text, shown to the user as the remaining count.
     */
    private static final int MAX = 400;
    EditText feedback_content;
    TextView input_count_textview;
    private String content;
    private TextView et_name;
    private TextView et_tel;

    @Override
    public void loadXml() {
        setContentView(R.layout.activity_feedback);
    }

    @Override
    public void getIntentData(Bundle savedInstanceState) {

    }

    @Override
    public void init() {
        input_count_textview = (TextView) findViewById(R.id.view_input_text_count_textview);

        feedback_content = (EditText) findViewById(R.id.et_edit_field);
        feedback_content.addTextChangedListener(new FeedbackTextWatcher(this));
        // The counter starts at MAX minus the current length; with an empty field it reads 400.
        input_count_textview.setText(getString(R.string.string_feedback_activity_input_count_showing, MAX - feedback_content.getText().length()));

        et_name = (TextView) findViewById(R.id.et_name);
        et_tel = (TextView) findViewById(R.id.et_tel);
    }

    @Override
    public void setListener() {
        findViewById(R.id.btn_feedback_send).setOnClickListener(this);
    }

    @Override
    public void setData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_feedback_send:
                // Stored in a field so the background task sends the trimmed text as it was when
                // the button was tapped.
                content = feedback_content.getText().toString().trim();
                if (StringUtil.isEmpty(content)) {
                    ToastAlone.showToast(mActivity, "反馈意见不可为空", Toast.LENGTH_LONG);
                    return;
                }

                addadviseAsyncTaskData(mActivity);
                break;
            default:
                break;
        }
    }

    private AddAdviseTask addadviseAsyncTask;

    /**
     * Cancels a submission still in flight before starting a new one, so only the latest request
     * reports back.
     */
    public void addadviseAsyncTaskData(Activity mActivity) {
        if (addadviseAsyncTask != null) {
            addadviseAsyncTask.cancel(true);
        }
        addadviseAsyncTask = new AddAdviseTask(mActivity);
        addadviseAsyncTask.execute(new String[0]);
    }

    class AddAdviseTask extends BOCAsyncTask<String, String, AddadviseResultBean> {
        public AddAdviseTask(Activity mActivity) {
            super(mActivity);
        }

        @Override
        protected AddadviseResultBean doInBackground(String... params) {
            return submitAdvise(params);
        }

        @Override
        protected void onPostExecute(AddadviseResultBean result) {
            handleAdviseResult(result);
        }

        protected AddadviseResultBean submitAdvise(String... params) {
            AddadviseResultBean result = null;
            try {
                FeedbackBean bean = new FeedbackBean();
                bean.loginName = IApplication.userid;// 用户名
                bean.ip = DeviceUtil.getDeviceIP(mActivity);// 输入手机的IP地址
                bean.messageValue = content;// 投诉内容
                bean.inforId = "finance";// 要投诉的服务名
                bean.messageDate = DateConvertUtils.getDateAndMinute();
                bean.messageUsername = et_name.getText().toString().trim();
                bean.messageTel = et_tel.getText().toString().trim();
                result = netLib.addadvise(bean);

                // A non-empty rtnmsg becomes the error; a null result throws on this call and is
                // caught below, which sets the network message.
                exception = StringUtil.isEmpty(result.getRtnmsg()) ? null : result.getRtnmsg();
            } catch (Exception e) {
                exception = mActivity.getResources().getString(R.string.net_exception);
                e.printStackTrace();
            }
            return result;
        }

        protected void handleAdviseResult(AddadviseResultBean result) {
            // Shows the error text on failure; otherwise opens the success dialog with code 10019.
            super.onPostExecute(result);
            if (exception != null) {
                FeedbackActivity.this.showLongText(exception);
            } else {
                alertDialog(mActivity, true, "反馈成功,感谢您的反馈", 10019);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A first back press finishes the screen; the method returns false without calling super
        // for every key.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            mActivity.finish();
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10019 is the code given to the success dialog, so dismissing it ends this screen.
        if (resultCode == 10019) {
            mActivity.finish();
        }
    }
}
