/*
 * Drives the SMS step of signing a new card: it asks the server to text a code to the customer's
 * phone, then waits sixty seconds before allowing another request, and finally sends the
 * six-character code the user types for validation. The send, validate and signing calls each run
 * in their own BOCAsyncTask subclass. Each background step sets the shared exception field from a
 * null response, a thrown error or a non-empty rtnmsg, and each post step branches on that field.
 * The click handler and the tasks share the fields userMobilePhoe and sendmsg. After a successful
 * validation, the tag extra decides whether GouHuiActivity or JieHuiActivity is told to reload
 * before this screen closes.
 */
package com.welmenix.bocaf.source.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.app.BaseActivity;
import com.welmenix.bocaf.source.app.IApplication;
import com.welmenix.bocaf.source.bean.CardCusInfo;
import com.welmenix.bocaf.source.bean.ResultOnlyResponse;
import com.welmenix.bocaf.source.bean.req.RegistRequestBean;
import com.welmenix.bocaf.source.bean.req.SendchitReqBean;
import com.welmenix.bocaf.source.net.BOCAsyncTask;
import com.welmenix.bocaf.source.utils.BocCommonMethod;
import com.welmenix.bocaf.source.utils.Logger;
import com.welmenix.bocaf.source.utils.StringUtil;
import com.welmenix.bocaf.source.view.ViewOnClickUtils;

/**
 * 新卡签约短信验证界面
 *
 */
@SuppressLint("HandlerLeak")
public class AddNewCardNoteCodeActivity extends BaseActivity implements View.OnClickListener {


    public static boolean isRegist = false;
    /**
     * Result code passed to setResult on a successful signing, both in the signing task and in
     * onActivityResult, so the caller can tell that outcome apart.
     */
    public static int ADDCARD_NOTECODE_SUCCESS = 256;
    public static final int REQUESTCODE = 1200;
    public static final int RESULTCODE = 1201;
    //短信认证返回结果
    private String sendmsg;

    private Button btn_getmsg, finish_btn;

    //手机号码
    private String userMobilePhoe;

    /**
     * Read from the intent; getMobleMessage takes the name, ID type, ID number and phone from it,
     * so it must be present before the first send request.
     */
    private CardCusInfo cardCusInfo;

    private EditText vercode_edt;

    //短信验证码
    private String msgcode;

    private String lmtamt;

    /**
     * Each task field holds only the latest request of its kind, because the starter methods
     * cancel the old task before replacing it.
     */
    private CheckMobleInfoAsyncTask checkmobleinfoAyncTask;
    //获取短信验证码
    private SendMsgAsyncTask sendmsgAsyncTask;
    //验证短信验证码
    private SendchitAsyncTask sendchitAsyncTask;
    /**
     * Kept in a field so timerCancel can stop the countdown on the back key or on destroy.
     */
    private DownTimer downTimer;

    private String userid;

    /**
     * 1023表示购汇，1025表示结汇
     */
    private int tag;

    private TextView tv_showinfo;

    @Override
    public void loadXml() {
        setContentView(R.layout.activity_addcard_note);
    }

    @Override
    public void getIntentData(Bundle savedInstanceState) {
        lmtamt = getIntent().getStringExtra("lmtamt");
        cardCusInfo = (CardCusInfo) getIntent().getSerializableExtra("cardCusInfo");

        // Defaults to 0 when the extra is missing; with 0, a successful validation only closes
        // this screen and reloads neither trade screen.
        tag = getIntent().getIntExtra("tag", 0);
    }


    @Override
    public void init() {
        finish_btn = (Button) findViewById(R.id.btn_finish);

        btn_getmsg = (Button) findViewById(R.id.btn_getmsg_code);

        vercode_edt = (EditText) findViewById(R.id.edt_vercode);
        tv_showinfo = (TextView) this.findViewById(R.id.tv_showinfo);
        vercode_edt.setTextColor(getResources().getColor(android.R.color.black));

        // Requests the first SMS as soon as the views are bound, so no button press is needed;
        // tv_showinfo is filled in when that response arrives.
        getMobleMessage();
    }

    @Override
    public void setListener() {
        finish_btn.setOnClickListener(this);
        btn_getmsg.setOnClickListener(this);
    }

    @Override
    public void setData() {
        userid = IApplication.userid;
        // The resend button starts disabled. It becomes clickable again only when a send ends with
        // an exception or when the countdown finishes.
        btn_getmsg.setClickable(false);
        //掩码手机号码
        userMobilePhoe = BocCommonMethod.getFormatMobileNo(userMobilePhoe);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_getmsg_code:
                // Ignores rapid repeat taps so two send requests are not fired together.
                if (!ViewOnClickUtils.isFastDoubleClick()) {
                    getMobleMessage();
                }
                break;
            case R.id.btn_finish:

                if (!ViewOnClickUtils.isFastDoubleClick()) {

                    // 判断验证码
                    sendmsg = "0";
                    // The input is trimmed, so "123456 " passes; the code only checks the length,
                    // not that the characters are digits.
                    msgcode = vercode_edt.getText().toString().trim();

                    if (StringUtil.isNullOrEmpty(msgcode)) {
                        showLongText("验证码不能为空");
                        return;
                    }
                    if (6 != msgcode.length()) {
                        showLongText("验证码为六位数字，请重新输入");
                        return;
                    }

                    // sendmsg was set to "0" just above and the length has already been checked,
                    // so any six-character input reaches checkMobleMsgResult and the server
                    // decides whether it is valid.
                    if ("0".equals(sendmsg) && 6 == msgcode.length()) {
                        checkMobleMsgResult();
                    } else {
                        showLongText("验证码错误");
                    }
                }

                break;

            default:
                break;
        }
    }

    private class DownTimer extends CountDownTimer {

        public DownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);

        }

        @Override
        public void onTick(long millisUntilFinished) {
            // The seconds come from integer division of the remaining milliseconds; for example,
            // 45500 ms shows 45.
            btn_getmsg.setText(millisUntilFinished / 1000 + "秒后重新获取");
            btn_getmsg.setBackgroundResource(R.drawable.notebg);
        }

        @Override
        public void onFinish() {
            // Restores the resend label, clickability and background that a successful send had
            // locked.
            btn_getmsg.setText("请重新获取验证码");
            btn_getmsg.setClickable(true);
            btn_getmsg.setBackgroundResource(R.drawable.regist_notebg);
        }
    }

    private void startTimer() {
        // Runs 60 000 ms in 1000 ms ticks. Each call replaces the field with a new timer, so
        // timerCancel stops only the most recent one.
        downTimer = new DownTimer(60 * 1000, 1000);
        downTimer.start();
    }

    private void timerCancel() {
        if (downTimer != null) {
            downTimer.cancel();
        }
    }

    /**
     * 获取短信验证码
     */
    private void getMobleMessage() {
        // Builds the send request with fixed values: an empty cardno and cusid, checkmsg "Y" and
        // msgflag "PD0001".
        SendchitReqBean sendchitReqBean = new SendchitReqBean();
        sendchitReqBean.userid = userid;
        sendchitReqBean.cusname = cardCusInfo.getFirstname();
        sendchitReqBean.cardno = "";
        sendchitReqBean.idtype = cardCusInfo.getPasstype();
        sendchitReqBean.idno = cardCusInfo.getPassno();
        sendchitReqBean.checkmsg = "Y";
        //这里传入的是非掩码的手机号码
        sendchitReqBean.mobleno = userMobilePhoe = cardCusInfo.getMobleno().trim();
        sendchitReqBean.msgflag = "PD0001";
        sendchitReqBean.cusid = "";
        sendMsgResult(sendchitReqBean);
    }

    /**
     * 获取短信验证码
     *
     * @param bean
     */
    private void sendMsgResult(SendchitReqBean bean) {
        // Cancels any earlier send task, so only one send task is held at a time.
        if (sendmsgAsyncTask != null) {
            sendmsgAsyncTask.cancel(true);
        }
        sendmsgAsyncTask = new SendMsgAsyncTask(mActivity, true, true, bean);
        sendmsgAsyncTask.execute();
    }


    private class SendMsgAsyncTask extends BOCAsyncTask {

        private SendchitReqBean sendBean;

        public SendMsgAsyncTask(Activity mActivity, boolean isShowDialog,
                                boolean isCancelTask, SendchitReqBean bean) {
            super(mActivity, isShowDialog, isCancelTask);
            this.sendBean = bean;
        }

        @Override
        protected Object doInBackground(Object[] params) {
            ResultOnlyResponse response;
            try {
                // Only sendBean.mobleno reaches paysendchit; the other fields of the bean are not
                // part of this call.
                response = netLib.paysendchit(sendBean.mobleno, "");
                // exception stays null only when a response arrives with an empty rtnmsg; a thrown
                // error sets the network message and leaves response null.
                if (response == null) {
                    exception = getResources().getString(
                            R.string.net_exception);
                } else if (!StringUtil.isNullOrEmpty(response.getRtnmsg())) {
                    exception = response.getRtnmsg();
                }
            } catch (Exception e) {
                exception = getResources().getString(
                        R.string.net_exception);
                e.printStackTrace();
                response = null;
            }
            return response;
        }

        @Override
        protected void onPostExecute(Object result) {
            showSendMsgResult((ResultOnlyResponse) result);
        }

        protected void showSendMsgResult(ResultOnlyResponse response) {
            super.onPostExecute(response);
            // Masks the raw number stored by getMobleMessage before it is shown in tv_showinfo and
            // in the success toast.
            userMobilePhoe = BocCommonMethod.getFormatMobileNo(userMobilePhoe);
            tv_showinfo.setText(getResources().getString(R.string.string_addcard_second) + userMobilePhoe);

            if (exception != null) {
                alertDialog(mActivity, false, exception, 1025);
                btn_getmsg.setText("请重新获取验证码");
                btn_getmsg.setClickable(true);
                btn_getmsg.setBackgroundResource(R.drawable.regist_notebg);
            } else {
                // Only a result of "0" counts as sent; the button is then locked and the 60-second
                // countdown starts.
                sendmsg = response.getResult();
                if ("0".equals(sendmsg)) {//0：成功
                    Logger.d("获取短信验证码成功");
                    btn_getmsg.setClickable(false);
                    startTimer();
                    showLongText(getResources().getString(
                            R.string.string_sendmsg_success)
                            + userMobilePhoe + ",请查收");
                } else {
                    alertDialog(
                            mActivity,
                            false,
                            getResources().getString(
                                    R.string.string_sendmsg_fail),
                            1025);
                }

            }

        }

    }

    //新卡签约接口
    public void checkmobleinfoResult(RegistRequestBean bean) {
        // Cancels any pending signing task before starting a new one with the given request bean.
        if (checkmobleinfoAyncTask != null) {
            checkmobleinfoAyncTask.cancel(true);
        }
        checkmobleinfoAyncTask = new CheckMobleInfoAsyncTask(mActivity, true,
                true, bean);
        checkmobleinfoAyncTask.execute();
    }

    private class CheckMobleInfoAsyncTask extends BOCAsyncTask {

        private RegistRequestBean registBean;

        public CheckMobleInfoAsyncTask(Activity mActivity, boolean isShowDialog,
                                       boolean isCancelTask, RegistRequestBean bean) {
            super(mActivity, isShowDialog, isCancelTask);
            this.registBean = bean;
        }

        @Override
        protected Object doInBackground(Object[] params) {
            ResultOnlyResponse response;
            try {
                response = netLib.checkmobleinfoResult(registBean);
                if (response == null) {
                    exception = getResources().getString(
                            R.string.net_exception);
                } else if (!StringUtil.isNullOrEmpty(response.getRtnmsg())) {
                    exception = response.getRtnmsg();
                }
            } catch (Exception e) {
                exception = getResources().getString(
                        R.string.net_exception);
                e.printStackTrace();
                response = null;
            }
            return response;
        }

        @Override
        protected void onPostExecute(Object result) {
            showCheckResult((ResultOnlyResponse) result);
        }

        protected void showCheckResult(ResultOnlyResponse response) {
            super.onPostExecute(response);
            // Clears the entered code on failure so the user has to type it again.
            if (exception != null) {
                vercode_edt.setText("");
                alertDialog(mActivity, false, exception, 1025);
            } else {
                // The result is trimmed before the comparison, so " 0" also counts as success.
                if ("0".equals(response.getResult().trim())) {
                    Intent mIntent = new Intent();
                    setResult(ADDCARD_NOTECODE_SUCCESS, mIntent);
                    finish();
                    // Passes 10139, the same code that onActivityResult treats as signing success.
                    alertDialog(mActivity, true,
                            "新卡签约成功", 10139);

                } else {
                    alertDialog(
                            mActivity,
                            false,
                            getResources().getString(R.string.string_addcard_fail), 1025);

                }
            }
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A returned resultCode of 10139 gets the same success result and close as the signing
        // task's success path.
        if (resultCode == 10139) {
            Intent mIntent = new Intent();
            setResult(ADDCARD_NOTECODE_SUCCESS, mIntent);
            mActivity.finish();
        }

    }

    /**
     * 验证短信验证码
     */
    private void checkMobleMsgResult() {
        if (sendchitAsyncTask != null) {
            sendchitAsyncTask.cancel(true);
        }
        // Passes false for the show flag; onPostExecute below reads it back through isShow().
        sendchitAsyncTask = new SendchitAsyncTask(mActivity, msgcode, false, true);
        sendchitAsyncTask.execute();
    }

    public class SendchitAsyncTask extends BOCAsyncTask<String, String, ResultOnlyResponse> {

        String vCode = "";

        public SendchitAsyncTask(Activity context, String vCode, boolean isShow, boolean isCancel) {
            super(context, isShow, isCancel);
            this.vCode = vCode;
        }

        @Override
        protected ResultOnlyResponse doInBackground(String... params) {
            ResultOnlyResponse response = null;
            try {
                response = netLib.messvalidate(vCode);
                // A null response throws here and is caught, so in that case exception ends up as
                // the network error text.
                if (!TextUtils.isEmpty(response.getRtnmsg())) {
                    exception = response.getRtnmsg();
                }
            } catch (Exception e) {
                exception = getResources().getString(R.string.net_exception);
                e.printStackTrace();
            }
            return response;
        }


        @Override//参数为 服务器返回对象
        protected void onPostExecute(ResultOnlyResponse result) {

            // Becomes true only when the server answers with a result other than "0"; only then,
            // and only if isShow() is true, is the base post step run.
            boolean isDialogShow = false;

            // Here exception is checked with isNullOrEmpty, whereas the other two tasks only test
            // it against null.
            if (!StringUtil.isNullOrEmpty(exception)) {
                showLongText(exception);
                dismissDialog();
            } else {
                if ("0".equals(result.getResult())) {
                    // Dereferences the static gouHui or jieHui instance directly, so the matching
                    // screen's static field has to be set at this point.
                    if (tag == 1023) {
                        GouHuiActivity.gouHui.SellLimitBill(true);
                    } else if (tag == 1025) {
                        JieHuiActivity.jieHui.getSettleLimitBillData();
                    }

                    finish();
                } else {
                    showLongText("验证失败，请重新验证");
                    isDialogShow = true;
                }
            }
            if (isDialogShow) {
                if (isShow()) {
                    super.onPostExecute(result);
                }

            }

        }

    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so that its ticks no longer update the button after the activity is
        // destroyed.
        timerCancel();
        super.onDestroy();
    }

    @Override
    public void destroy() {
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back event (repeat count 0) cancels the timer and finishes; the event is
        // still passed on to super.
        if ((keyCode == KeyEvent.KEYCODE_BACK)
                && event.getRepeatCount() == 0) {
            timerCancel();
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    public interface doMainTrade {
        void doMain();
    }
}
