/*
 * Collects a card number and an optional alias, checks them locally, then runs two background
 * tasks in a chain. CheckCardNumTask queries netLib, and only when its result is "0" does its
 * handler start QueryCusCardInfoTask. That task's handler opens AddNewCardNoteCodeActivity when
 * the returned mobile number is non-empty. The cardNumber and cardAlias fields are set in onClick
 * and read later by both task handlers. When the started screen returns, onActivityResult reports
 * ADDCARD_RESULTCODE only on matching codes, but finishes this screen in every case.
 */
package com.welmenix.bocaf.source.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.app.BaseActivity;
import com.welmenix.bocaf.source.app.IApplication;
import com.welmenix.bocaf.source.bean.CardCusInfo;
import com.welmenix.bocaf.source.bean.ResultOnlyResponse;
import com.welmenix.bocaf.source.net.BOCAsyncTask;
import com.welmenix.bocaf.source.view.LoadingDialog;
import com.welmenix.bocaf.source.view.ViewOnClickUtils;

/**
 * 添加卡。
 */
@SuppressLint("HandlerLeak")
public class AddNewCardActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Sent back to the caller when either follow-up screen returns its success code.
     */
    public static int ADDCARD_RESULTCODE = 182;

    /**
     * Kept so that a repeated valid click cancels the previous task before a new one starts.
     */
    private CheckCardNumTask checkcardnumAsyncTask;
    private QueryCusCardInfoTask queryCusCardInfoAsyncTask;
    /**
     * Captured on a valid click and read later by the task handlers, so they use the input as it
     * was at click time rather than the current field text.
     */
    private String cardNumber;
    private String cardAlias;

    /**
     * Request codes matched against requestCode in onActivityResult.
     */
    private int ADDCARD_NOTECODE = 180;
    private int ADDCARD_BANKCODE = 181;

    EditText edt_cardNo;
    private EditText edt_cardAlias;
    private Button next_btn;
    @Override
    public void loadXml() {
        setContentView(R.layout.activity_add_newcard);
    }

    @Override
    public void getIntentData(Bundle savedInstanceState) {

    }

    @Override
    public void init() {
        edt_cardNo = (EditText) findViewById(R.id.et_binding_cardnumber);
        edt_cardNo.setTextColor(getResources().getColor(R.color.black));
        edt_cardAlias = (EditText) findViewById(R.id.edt_binding_alias);
        edt_cardAlias.setTextColor(getResources().getColor(R.color.black));
        next_btn = (Button) findViewById(R.id.button_binding);
    }

    @Override
    public void setListener() {
        // Needs init to have run first, or edt_cardNo is still null here.
        edt_cardNo.addTextChangedListener(textWatcher);
        next_btn.setOnClickListener(this);
    }

    @Override
    public void setData() {

    }

    private TextWatcher textWatcher = new AddNewCardNumberWatcher(this);



    /**
     * 卡别名正则表达式验证规则：字母、数字或汉字，最多5位
     */
    private boolean cardothernameRegex(String str) {

        // The count starts at 0, so an empty alias passes and the alias is optional; a
        // six-character alias such as "abcdef" fails.
        return str.matches("[a-zA-Z0-9\u4e00-\u9fa5]{0,5}");
    }

    /**
     * 判断卡号是否有效
     */
    private boolean isSnRight(String etSn) {
        etSn = etSn.trim();
        // Only the length is checked, not the characters: a 16-character value passes and a
        // 17-character one fails.
        if (etSn.length() != 15 && etSn.length() != 16 && etSn.length() != 19) {
            return false;
        }

        return true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_binding:
                // Ignores the click when isFastDoubleClick reports a rapid repeat, so two checks
                // are not started back to back.
                if (!ViewOnClickUtils.isFastDoubleClick()) {
                    //下一步
                    cardNumber = edt_cardNo.getText().toString().trim()
                            .replaceAll(" ", "");// 空格处理
                    cardAlias = edt_cardAlias.getText().toString().trim();
                    // Every space was already removed from cardNumber, so "6222 0000" is checked
                    // as "62220000".
                    if (TextUtils.isEmpty(cardNumber.toString().trim())) {
                        showLongText(getResources().getString(
                                R.string.cardnumber_isnull));
                    } else if (!isSnRight(cardNumber)) {
                        showLongText(getResources().getString(
                                R.string.hint_carenumber));
                    } else if (!cardothernameRegex(cardAlias)) {
                        showLongText(getResources().getString(
                                R.string.cardalias_show));
                    } else {
                        // The task handlers dismiss this dialog when the chain ends; on the
                        // success path it stays open until QueryCusCardInfoTask returns.
                        LoadingDialog.progressShow(mActivity);
                        checkcardnumber(cardNumber);
                    }
                }
                break;
        }
    }

    /**
     * 检测卡号是否已经被本应用所绑定,异步任务
     */
    private void checkcardnumber(String cardnumber) {

        if (checkcardnumAsyncTask != null)
            checkcardnumAsyncTask.cancel(true);
        checkcardnumAsyncTask = new CheckCardNumTask(mActivity, true, false);
        checkcardnumAsyncTask.execute(new String[]{cardnumber});
    }

    /**
     * 查询网上银行信息
     */
    private void queryCusCardInfo(String cardnumber) {

        if (queryCusCardInfoAsyncTask != null) {
            queryCusCardInfoAsyncTask.cancel(true);
        }
        queryCusCardInfoAsyncTask = new QueryCusCardInfoTask(mActivity, true,
                false);
        queryCusCardInfoAsyncTask.execute(new String[]{cardnumber});
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The Intent carries no extras; only the result code tells the caller that the card was
        // added.
        Intent resultIntent = new Intent();
        if (requestCode == ADDCARD_NOTECODE && resultCode == AddNewCardNoteCodeActivity.ADDCARD_NOTECODE_SUCCESS) {
            setResult(ADDCARD_RESULTCODE, resultIntent);
        } else if (requestCode == ADDCARD_BANKCODE && resultCode == AddNewCardTelBankCodeActivity.ADDCARD_BANKCODE_SUCCESS) {
            setResult(ADDCARD_RESULTCODE, resultIntent);
        }
        // The flag is set and the screen finishes for any request and result code, including a
        // cancel from the next screen.
        IApplication.identification = true;
        mActivity.finish();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 校验卡号是否已被绑定异步任务
     */
    private class CheckCardNumTask extends BOCAsyncTask {
        public CheckCardNumTask(Activity activity, boolean showProgress,
                                boolean cancelable) {
            super(activity, showProgress, cancelable);
        }

        /**
         * Runs on the background thread. It stores a message in exception when the response is
         * null, the call throws, or rtnmsg is non-empty. The handler treats any non-null exception
         * as a failure, even when a response came back.
         */
        protected ResultOnlyResponse checkCardNo(String... values) {
            ResultOnlyResponse response = null;
            try {
                response = netLib.checkcardnoResult(values[0]);
                if (response == null) {
                    exception = getResources().getString(R.string.net_exception);
                    return null;
                }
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
        protected Object doInBackground(Object... params) {
            // A String[] passed to execute becomes the varargs array itself, so this cast holds.
            return checkCardNo((String[]) params);
        }

        protected void handleResult(ResultOnlyResponse res) {
            // Lets the base class run its post-execute step before the handler's own logic.
            super.onPostExecute(res);
            if (exception != null) {
                LoadingDialog.progressDismiss();
                showLongText(exception);
            } else {
                // Only result "0" moves on to the second query and keeps the dialog open; any
                // other value dismisses it and shows string_cardisuser.
                if (res.getResult().equals("0")) {
                    queryCusCardInfo(cardNumber);
                } else {
                    LoadingDialog.progressDismiss();
                    exception = getResources().getString(R.string.string_cardisuser);
                    showLongText(exception);
                }
            }
        }

        @Override
        protected void onPostExecute(Object o) {
            // The cast relies on doInBackground returning either a ResultOnlyResponse or null.
            handleResult((ResultOnlyResponse) o);
        }
    }

    /**
     * 查询网上银行信息
     */
    private class QueryCusCardInfoTask extends BOCAsyncTask {
        public QueryCusCardInfoTask(Activity activity, boolean showProgress,
                                    boolean cancelable) {
            super(activity, showProgress, cancelable);
        }

        protected CardCusInfo queryCardInfo(String... values) {
            CardCusInfo cardCusInfo = null;
            try {
                cardCusInfo = netLib.querycardindcusinfoResult(values[0], "");
                if (cardCusInfo == null) {
                    exception = getResources()
                            .getString(R.string.net_exception);
                    return null;
                }
                if (!TextUtils.isEmpty(cardCusInfo.getRtnmsg())) {
                    exception = cardCusInfo.getRtnmsg();
                }
            } catch (Exception e) {
                exception = getResources().getString(R.string.net_exception);
                e.printStackTrace();
            }
            return cardCusInfo;
        }

        @Override
        protected Object doInBackground(Object... params) {
            return queryCardInfo((String[]) params);
        }

        protected void handleResult(CardCusInfo res) {
            super.onPostExecute(res);
            // Unlike the first task, this dismisses the dialog before checking for errors, because
            // every branch ends the chain here.
            LoadingDialog.progressDismiss();
            if (exception != null) {
                // 查询失败，提示用户具体失败原因
                showLongText(exception);
            } else {
                // A non-empty mobile number opens the note-code screen, passing the card number,
                // the alias and the whole CardCusInfo as extras. Otherwise a fixed short message
                // is shown and this screen stays open.
                if (!TextUtils.isEmpty(res.getMobleno().trim())) {
                    Intent i = new Intent(mActivity,
                            AddNewCardNoteCodeActivity.class);
                    i.putExtra("cardNumber", cardNumber);
                    i.putExtra("cardOtherName", cardAlias);
                    i.putExtra("cardCusInfo", res);
                    startActivityForResult(i, ADDCARD_NOTECODE);
                } else {
                    showShortText("\u60a8\u5c1a\u672a\u5f00\u901a\u7f51\u94f6\uff0c\u8bf7\u524d\u5f80\u67dc\u53f0\u5f00\u901a");
                }
            }

        }

        @Override
        protected void onPostExecute(Object o) {
            // The cast relies on doInBackground returning either a CardCusInfo or null.
            handleResult((CardCusInfo) o);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first press of a held back key finishes with RESULT_CANCELED; the event still
        // goes on to the base handler afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            setResult(RESULT_CANCELED);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
}
