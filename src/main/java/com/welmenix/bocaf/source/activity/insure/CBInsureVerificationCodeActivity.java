/*
 * Insurance application step that sends an SMS code to the phone number from the intent, checks
 * the typed SMS code and a six-character dynamic password, and then submits the CBinsuranceAddBean
 * passed in. setData sends the first SMS when a number is present, and the next button checks
 * input locally before starting a chain. In that chain MessvalidateAsyncTask calls
 * validateEtokenCode and EtokenValidateTask calls getInsuranceAddData, each only from its success
 * branch. Each task type lives in one field, and a running instance is cancelled before a new one
 * starts. A 60-second CountDownTimer keeps the resend button disabled after a successful send, and
 * a successful submission opens CBInsureSuccessActivity and finishes this screen.
 */
package com.welmenix.bocaf.source.activity.insure;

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
import com.welmenix.bocaf.source.bean.CBInquiryAddBean;
import com.welmenix.bocaf.source.bean.ResultOnlyResponse;
import com.welmenix.bocaf.source.bean.req.CBinsuranceAddBean;
import com.welmenix.bocaf.source.net.BOCAsyncTask;
import com.welmenix.bocaf.source.utils.BocCommonMethod;
import com.welmenix.bocaf.source.view.LoadingDialog;
import com.welmenix.bocaf.source.view.ViewOnClickUtils;

/**
 * 财保--保险投保页面
 */
public class CBInsureVerificationCodeActivity extends BaseActivity implements View.OnClickListener {
    private EditText edit_invocecode;
    private EditText edit_code;
    private Button button_code;
    private Button button_next;
    private TextView text_info;
    /**
     * Formatted form of userMobilePhoe from BocCommonMethod.getFormatMobileNo, used only in
     * on-screen text; SendMsgTask sends the raw number.
     */
    private String mobilePhoe;
    private String userMobilePhoe;
    private SendMsgTask paysendchitAsyncTask;
    private CBinsuranceAddBean insuranceAddBean;//投保接口的参数
    /**
     * Replaced on every successful send, so timerCancel can reach only the most recent timer.
     */
    private CodeCountDownTimer downTimer;
    /**
     * Trimmed input captured in onClick; msgcode is read later on the background thread by
     * MessvalidateAsyncTask, so it must be set before that task starts.
     */
    private String msgcode,etokenval;
    private String tb_productname;//产品的名称传过来


    // 短信验证码校验
    private MessvalidateAsyncTask messvalidateAsyncTask;
    // 动态口令
    private EtokenValidateTask etokenvalidateAsyncTask;
    // 投保接口
    private InsuranceAddTask insuranceAddAsyncTask;

    @Override
    public void loadXml() {
        setContentView(R.layout.activity_chinabankinsurea_verificationcode);
    }


    @Override
    public void getIntentData(Bundle savedInstanceState) {
        // Any exception, such as a failed cast of the insuranceAddBean extra, is caught here,
        // leaving the affected fields null.
        try {
            userMobilePhoe = getIntent().getStringExtra("mobilePhone");
            tb_productname = getIntent().getStringExtra("tb_productname");
            insuranceAddBean = (CBinsuranceAddBean)getIntent().getSerializableExtra("insuranceAddBean");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void init() {
        text_info = (TextView) findViewById(R.id.textView_cbiv_info);
        edit_invocecode = (EditText) findViewById(R.id.editText_cbiv_vercode);
        edit_code = (EditText) findViewById(R.id.editText_cbiv_code);
        button_code = (Button) findViewById(R.id.button_cbiv_code);
        button_next = (Button) findViewById(R.id.button_cbiv);
    }

    @Override
    public void setListener() {
        button_code.setOnClickListener(this);
        button_next.setOnClickListener(this);
    }

    @Override
    public void setData() {
        // Adds this screen to the application-wide IApplication.activities list.
        IApplication.activities.add(CBInsureVerificationCodeActivity.this);
        // The resend button stays unclickable until a send fails or the countdown finishes;
        // SendMsgTask and CodeCountDownTimer re-enable it.
        button_code.setClickable(false);

        // With no phone number no SMS is sent, the info text is left as laid out and the resend
        // button stays unclickable.
        if (!TextUtils.isEmpty(userMobilePhoe)) {
            mobilePhoe = BocCommonMethod.getFormatMobileNo(userMobilePhoe);
            text_info.setText(getResources().getString(R.string.string_addcard_second) + mobilePhoe);
            sendMsg();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_cbiv_code:
                // ViewOnClickUtils.isFastDoubleClick drops taps that follow too closely, so one
                // tap starts at most one request.
                if (!ViewOnClickUtils.isFastDoubleClick()) {
                        sendMsg();
                }
                break;

            case R.id.button_cbiv:

                if (!ViewOnClickUtils.isFastDoubleClick()) {
                    // Both values are trimmed, so surrounding spaces neither count toward the six
                    // characters nor reach the server.
                    msgcode = edit_invocecode.getText().toString().trim();
                    etokenval=edit_code.getText().toString().trim();

                    // Checks run in order and stop at the first failure: SMS code empty, SMS code
                    // length, token empty, token length.
                    if (TextUtils.isEmpty(msgcode)) {
                        showLongText("验证码不能为空");
                        return;
                    }

                    // Only the character count is tested here, so any six characters pass on to
                    // the server check.
                    if(6!=msgcode.length()){
                        showLongText("验证码为六位数字，请重新输入");
                        return;
                    }

                    if(TextUtils.isEmpty(etokenval))
                    {
                        showLongText("动态口令不能为空");
                        return;
                    }

                    if(etokenval.length()!=6)
                    {
                        showLongText("请输入正确的6位动态口令");
                        return;
                    }

                    // Starts only the first step; the token check and the submission follow from
                    // the tasks' success branches.
                    validateMsgCode();
                }

                break;
            default:
                break;
        }
    }


    /**
     * 短信验证码的发送
     */
    private void sendMsg() {
        // The progress dialog shown here is dismissed in SendMsgTask.onPostExecute on every
        // branch.
        LoadingDialog.progressShow(mActivity);
        // Cancelling the earlier task keeps two send results from racing to update the resend
        // button.
        if (paysendchitAsyncTask != null) {
            paysendchitAsyncTask.cancel(true);
        }
        paysendchitAsyncTask = new SendMsgTask(mActivity, true, false);
        paysendchitAsyncTask.execute();
    }


    //校验短信验证码
    private void validateMsgCode()
    {
        // This dialog stays visible through the message check and into the token check, since
        // MessvalidateAsyncTask leaves it up on success.
        LoadingDialog.progressShow(mActivity);

        if (messvalidateAsyncTask != null)
        {
            messvalidateAsyncTask.cancel(true);
        }

        messvalidateAsyncTask=new MessvalidateAsyncTask(mActivity,true,false);
        messvalidateAsyncTask.execute();
    }


    //校验动态口令
    private void validateEtokenCode(){
        // No progressShow here because the dialog from validateMsgCode is still showing when this
        // is called.
        if (etokenvalidateAsyncTask != null) {
            etokenvalidateAsyncTask.cancel(true);
        }
        etokenvalidateAsyncTask = new EtokenValidateTask(mActivity, true, false);
        etokenvalidateAsyncTask.execute();
    }


    /**
    * 投保接口
    * */
    private void getInsuranceAddData() {
        // Shown again because EtokenValidateTask dismisses the dialog before calling this.
        LoadingDialog.progressShow(mActivity);
        if (insuranceAddAsyncTask != null) {
            insuranceAddAsyncTask.cancel(true);
        }
        insuranceAddAsyncTask = new InsuranceAddTask(mActivity,true,false);
        insuranceAddAsyncTask.execute();
    }

    //短信发送成功后,激活按钮,并开启计时.计时完成后,重新激活短信重新发生按钮
    private void startTimer() {
        // 60 000 ms in total with a tick every 1 000 ms; onTick shows the whole seconds left.
        downTimer = new CodeCountDownTimer(60 * 1000, 1000);
        downTimer.start();
    }

    /**
     * 取消计时
     */
    private void timerCancel() {
        // The timer exists only after a successful send, so a back press before that finds it
        // null.
        if (downTimer != null) {
            downTimer.cancel();
        }
    }

    /**
     * 短信验证码发生倒计时60秒,防止用户多次点击操作 启动计时器，此方法简单,直接写在里面即可。 启用计时器，保证用户无法再次语重新发送验证码，60
     * 秒后启动
     */
    private class CodeCountDownTimer extends CountDownTimer {
        public CodeCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, e.g. 42 800 ms left shows 42.
            button_code.setText(millisUntilFinished / 1000 + "秒后重新获取");
            button_code.setBackgroundResource(R.drawable.notebg);
        }

        @Override
        public void onFinish() {
            button_code.setText("请重新获取验证码");
            // Unlocking here lets the user request a new code once the 60 seconds are over.
            button_code.setClickable(true);
            //未倒计时背景
            button_code.setBackgroundResource(R.drawable.regist_notebg);
        }
    }

    /**
     * 异步： 重新发送短信验证码
     */
    private class SendMsgTask extends BOCAsyncTask<String, String, ResultOnlyResponse> {

        public SendMsgTask(Activity activity, boolean isShowProgressDialog, boolean canLocatedAtSameTime) {
            // The constructor ignores its two flags and always passes true and false to
            // BOCAsyncTask.
            super(activity, true, false);
        }

        @Override
        protected ResultOnlyResponse doInBackground(String... params) {
            ResultOnlyResponse paysendchit = null;
            try {
                // Sends the raw number from the intent with an empty second argument; exception is
                // the field inherited from BOCAsyncTask, and any non-empty rtnmsg counts as a
                // failure.
                paysendchit = netLib.paysendchit(userMobilePhoe, "");
                if (paysendchit != null && !TextUtils.isEmpty(paysendchit.getRtnmsg())) {
                    exception = paysendchit.getRtnmsg();
                }
            } catch (Exception e) {
                exception = getResources().getString(R.string.net_exception);
                e.printStackTrace();
            }

            return paysendchit;
        }

        @Override
        protected void onPostExecute(ResultOnlyResponse result) {
            super.onPostExecute(result);

            LoadingDialog.progressDismiss();
            // Three outcomes: a set exception is shown and resend is re-enabled; a non-null result
            // with empty msgcde and rtnmsg counts as sent; anything else, including a null result
            // with no exception, re-enables resend and shows the failure alert.
            if (exception != null) {
                showLongText(exception);
                button_code.setText("请重新获取验证码");
                button_code.setClickable(true);
                //未倒计时背景
                button_code.setBackgroundResource(R.drawable.regist_notebg);
            } else if (result != null && TextUtils.isEmpty(result.getMsgcde()) && TextUtils.isEmpty(result.getRtnmsg())) {
                    //短信发送成功，启动倒计时
                    button_code.setClickable(false);
                    // The countdown starts only on this success branch, so a failed send leaves
                    // resend usable at once.
                    startTimer();
                    showLongText(getResources().getString(R.string.string_sendmsg_success) + mobilePhoe + ",请查收");
            } else {
                button_code.setText("请重新获取验证码");
                button_code.setClickable(true);
                //未倒计时背景
                button_code.setBackgroundResource(R.drawable.regist_notebg);

                BaseActivity.alertDialog(mActivity, false, getResources().getString(R.string.string_sendmsg_fail),
                        1025);
            }
        }

    }


    public class MessvalidateAsyncTask extends BOCAsyncTask<String, String, ResultOnlyResponse> {

        public MessvalidateAsyncTask(Activity activity, boolean isShowProgressDialog,boolean canLocatedAtSameTime) {
            super(activity, true, false);
        }

        @Override
        protected ResultOnlyResponse doInBackground(String... params) {
            ResultOnlyResponse response = null;
            try {
                // Uses the msgcode field captured when the next button was tapped.
                response = netLib.messvalidate(msgcode);
                // A null response is turned into the network-error text, so exception is null only
                // when a response arrived with an empty rtnmsg.
                if (response == null) {
                    exception = getResources().getString(R.string.net_exception);
                } else if (!TextUtils.isEmpty(response.getRtnmsg())) {
                    exception = response.getRtnmsg();
                }
            } catch (Exception e) {
                exception = getResources().getString(R.string.net_exception);
                e.printStackTrace();
            }

            return response;
        }

        @Override
        protected void onPostExecute(ResultOnlyResponse result) {
            super.onPostExecute(result);

            // The dialog is dismissed on both failure branches but not on success, where the token
            // check runs under it.
            if (exception != null) {
                LoadingDialog.progressDismiss();

                // Only this branch checks result against null; a null message code does not match.
                if (result != null && ("M485".equals(result.getMsgcde()) || result.getRtnmsg().contains("ETOKEN口令错误"))) {
                    showLongText("短信验证码错误");
                } else {
                    showLongText(exception);
                }
            } else if ("0".equals(result.getResult())) {
                validateEtokenCode();
            } else {
                // A result other than "0" without an error text ends the chain here and shows its
                // rtnmsg.
                LoadingDialog.progressDismiss();
                showLongText(result.getRtnmsg());
            }
        }

    }

    //校验动态口令
    private class EtokenValidateTask extends BOCAsyncTask<String, String, ResultOnlyResponse> {

        public EtokenValidateTask(Activity activity,boolean isShowPorgressDialog,boolean canAtAtSameTime) {
            super(activity, true, false);
        }

        @Override
        protected ResultOnlyResponse doInBackground(String... params) {
            ResultOnlyResponse response = null;

            try {
                if (response == null) {
                    exception = getResources().getString(R.string.net_exception);
                } else if (!TextUtils.isEmpty(response.getRtnmsg())) {
                    exception = response.getRtnmsg();
                }
            } catch (Exception e) {
                exception = getResources().getString(R.string.net_exception);
                e.printStackTrace();
            }

            return response;
        }

        @Override
        protected void onPostExecute(ResultOnlyResponse result) {
            super.onPostExecute(result);

            // Dismissed first on every path; getInsuranceAddData shows the dialog again when it
            // runs.
            LoadingDialog.progressDismiss();

            if (exception != null) {
                //动态口令错误返回M503
                if (result != null && ("M503".equals(result.getMsgcde()) || result.getRtnmsg().contains("记录日志信息失败！"))) {
                    showLongText("动态口令验证失败");
                } else {
                    showLongText(exception);
                }
            } else if (result != null && "0".equals(result.getResult())) {
                //动态口令交易成功
                getInsuranceAddData();
            } else if(result!=null){
                showLongText(result.getRtnmsg());
            }
        }

    }


    /**
     * 投保接口
     * */
    private class InsuranceAddTask extends BOCAsyncTask<String, String, CBInquiryAddBean> {


        public InsuranceAddTask(Activity activity, boolean showProgressDialog, boolean isCanToast) {
            // Unlike the other tasks, showProgressDialog is passed through; the third flag is
            // always false.
            super(activity, showProgressDialog, false);
        }

        @Override
        protected CBInquiryAddBean doInBackground(String... params) {
            CBInquiryAddBean response = null;
            try {
                // Submits the bean from the intent; a null response makes getRtnmsg throw, and the
                // catch turns that into the network-error text.
                response = netLib.insuranceAdd(insuranceAddBean);
                if (!TextUtils.isEmpty(response.getRtnmsg())) {
                    exception = response.getRtnmsg();
                }
            } catch (Exception e) {
                exception = getResources().getString(R.string.net_exception);
                e.printStackTrace();
            }

            return response;
        }

        @Override
        protected void onPostExecute(CBInquiryAddBean result) {

            // All handling, including dismissing the dialog, is done in handleResult.
            handleResult(result);
        }

        protected void handleResult(CBInquiryAddBean response) {
            LoadingDialog.progressDismiss();
            // exception is null only when a response arrived, so response is non-null in the else
            // branch.
            if (exception != null) {
                showShortText(exception);
            } else {
                //校验之后,财保标准,进入投保成功界面

                Intent intent = new Intent(mActivity,CBInsureSuccessActivity.class);
                intent.putExtra("product",tb_productname);//产品名称
                intent.putExtra("tradeDate",response.getTranDate());//交易日期
                intent.putExtra("traceNo",response.getFrontTraceNo());//交易流水
                intent.putExtra("policyNo",response.getPolicyNo());//投保单号
                // Premium is formatted to 2 decimal places; the start and end dates come from the
                // request bean, not the response.
                intent.putExtra("riskPrem", BocCommonMethod.showFormatMoney(insuranceAddBean.riskPrem,2));//保单金额

                intent.putExtra("startDate", insuranceAddBean.startDate);
                intent.putExtra("endDate",insuranceAddBean.endDate);

                // This screen finishes right after starting the success screen, so back from there
                // does not return to code entry.
                startActivityForResult(intent, 10134);
                mActivity.finish();
            }
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back event is handled: the timer is cancelled so its callbacks stop
        // touching the buttons, then the screen finishes; the event still goes on to super.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            timerCancel();
            mActivity.finish();
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
