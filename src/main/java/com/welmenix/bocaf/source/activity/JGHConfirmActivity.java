/*
 * Shows the confirmation screen for a foreign-exchange purchase or borrowing, built from the
 * values the previous screen put in the launching intent, and then runs the anti-fraud check
 * before moving on. setData fills the views found in init with the fields read in getIntentData,
 * so it has to run after both. getCheatingProof starts ProofCheatingAsyncTask, and the codes it
 * gets back decide the next step. One outcome goes to FraudVerCodeActivity, first fetching the
 * mobile number through GetUserTelephoneAsyncTask when the passed-in card info has none. The other
 * finishes the screen with RESULTCODE. cardCusInfo, tag and lmtamt are shared by the tasks and
 * forwarded to the next screen.
 */
package com.welmenix.bocaf.source.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.app.BaseActivity;
import com.welmenix.bocaf.source.bean.AppFindUserInfoResultBean;
import com.welmenix.bocaf.source.bean.CardCusInfo;
import com.welmenix.bocaf.source.bean.CheatProofResultBean;
import com.welmenix.bocaf.source.bean.TestResultBean;
import com.welmenix.bocaf.source.bean.req.CheatProofReqBean;
import com.welmenix.bocaf.source.bean.req.TestBean;
import com.welmenix.bocaf.source.net.BOCAsyncTask;
import com.welmenix.bocaf.source.utils.BocCommonMethod;
import com.welmenix.bocaf.source.utils.StringUtil;

/**
 * FileName : JGHConfirmActivity.java
 * <p/>
 * Function : 借汇/购汇确认页面
 */
public class JGHConfirmActivity extends BaseActivity {
    public static final int REQUESTCODE = 1100;
    /**
     * 防欺诈校验后返回activity时的resultcode
     */
    public static final int RESULTCODE = 1102;

    /******
     * 信用卡
     *******/
    private TextView textView_credit_card;// 信用卡
    private TextView textView_card_end_num;// 信用卡后4位
    private TextView textView_debit_card;// 默认借记卡

    /*******
     * 确认界面的title
     *******/
    private TextView textView_confirm_title;

    /*******
     * 币种名称
     *******/
    private TextView textView_money_kind_name;
    /*******
     * 币种
     *******/
    private TextView textView_money_kind;
    /*******
     * 资金用途/来源名称
     *******/
    private TextView textView_money_used_source_name;
    /*******
     * 资金用途/来源
     *******/
    private TextView textView_money_used_source;
    /****
     * 金额名称
     *******/
    private TextView textView_money_name;
    /*****
     * 金额
     **********/
    private TextView textView_money;
    /****
     * 参考牌价
     **********/
    private TextView textView_paijia;
    /*******
     * 参考牌价名称
     **********/
    private TextView textView_paijia_name;

    /*******
     * 优惠牌价
     *****/
    private TextView textView_paijia_yh;
    /**********
     * 优惠牌价名称
     **************/
    private TextView textView_paijia_name_yh;
    /****
     * 优惠牌价布局
     **********/
    private LinearLayout yh_paijia;

    /***********
     * 币种种类
     **********/
    private String moneyKind;
    /********
     * 资金用途/来源
     *******/
    private String moneyUsedSource;
    /*********
     * 金额
     ****/
    private String money;
    /********
     * 牌价
     ****/
    private String paijia;
    /***********
     * 优惠牌价
     ***********/
    private String paijia_yh;
    /********
     * 标志位
     *****/
    private int tag;

    /*********
     * 用户AppFindUserInfoResultBean
     **********/
    private AppFindUserInfoResultBean userInfoResultBean;

    /**
     * Each task is kept in a field so that starting a new request first cancels the one still
     * referenced; see getCheatingProof and getTelephone.
     */
    private ProofCheatingAsyncTask proofCheatingAsyncTask;
    private GetUserTelephoneAsyncTask getUserTelephoneAsyncTask;

    /**
     * Card and customer info from the intent; it may be null, and goToNoteCodeActivity replaces it
     * with the info it forwards.
     */
    private CardCusInfo cardCusInfo;
    /**
     * Holds the last non-null anti-fraud result, stored in onPostExecute before its codes are
     * read.
     */
    private CheatProofResultBean cheatProofResultBean;

    /*******
     * 额度
     ***************************/
    private String lmtamt;

    @Override
    public void loadXml() {
        setContentView(R.layout.activity_jgh_confirm);

    }

    @Override
    public void getIntentData(Bundle savedInstanceState) {
        // A missing string extra comes back as null; tag defaults to 0, which selects the
        // borrowing labels in setData.
        moneyUsedSource=getIntent().getStringExtra("moneyUsedSource");
        moneyKind=getIntent().getStringExtra("moneyKind");
        money=getIntent().getStringExtra("money");
        
        paijia=getIntent().getStringExtra("paijia");
        paijia_yh=getIntent().getStringExtra("paijia_yh");
        tag=getIntent().getIntExtra("tag",0);
        lmtamt=getIntent().getStringExtra("lmtamt");
        
        // Both casts give null when the extra is absent, and a null cardCusInfo later forces the
        // phone-number lookup.
        cardCusInfo=(CardCusInfo)getIntent().getSerializableExtra("cardCusInfo");
        
        userInfoResultBean=(AppFindUserInfoResultBean)getIntent().getSerializableExtra("userInfoResultBean");
        
    }

    @Override
    public void init() {
        textView_confirm_title=(TextView)findViewById(R.id.textView_confirm_title);
        textView_credit_card=(TextView)findViewById(R.id.textView_credit_card);
        textView_card_end_num=(TextView)findViewById(R.id.textView_card_end_num);
        textView_debit_card=(TextView)findViewById(R.id.textView_debit_card);
        textView_money_kind_name=(TextView)findViewById(R.id.textView_money_kind_name);
        textView_money_kind=(TextView)findViewById(R.id.textView_money_kind);
        textView_money_used_source_name=(TextView)findViewById(R.id.textView_money_source_name);
        textView_money_used_source=(TextView)findViewById(R.id.textView_money_source);
        textView_money_name=(TextView)findViewById(R.id.textView_money_name);
        textView_money=(TextView)findViewById(R.id.textView_money);
        textView_paijia_name=(TextView)findViewById(R.id.textView_paijia_name);
        textView_paijia=(TextView)findViewById(R.id.textView_paijia);
        textView_paijia_name_yh=(TextView)findViewById(R.id.textView_paijia_name_yh);
        textView_paijia_yh=(TextView)findViewById(R.id.textView_paijia_yh);
        yh_paijia=(LinearLayout)findViewById(R.id.yh_paijia);
        
    }

    @Override
    public void setListener() {
        // Confirm and cancel are CheckBoxes, so a tap arrives as a checked-state change rather
        // than a click; each listener receives this activity to act on.
        CheckBox checkBox_confirm = (CheckBox) findViewById(R.id.checkBox_confirm);
        checkBox_confirm.setOnCheckedChangeListener(new JGHConfirmCheckListener(this));

        // 取消按钮
        CheckBox checkBox_cancel = (CheckBox) findViewById(R.id.checkBox_cancel);
        checkBox_cancel.setOnCheckedChangeListener(new JGHConfirmFinishListener(this));
        
    }

    @Override
    public void setData() {
        // 1023 为购汇，否则为借汇
        if (tag==1023) {
            textView_confirm_title.setText(getResources().getString(R.string.string_confirm_gh_title));
            textView_money_kind_name.setText(getResources().getString(R.string.string_gouhui_money_kind));
            textView_money_used_source_name.setText(getResources().getString(R.string.string_gouhui_money_use));
            textView_money_name.setText(getResources().getString(R.string.string_gouhui_money));
            textView_paijia_name.setText(getResources().getString(R.string.cankao_paijia6));
        }else{
            textView_confirm_title.setText(getResources().getString(R.string.string_confirm_jh_title));
            textView_money_kind_name.setText(getResources().getString(R.string.string_jh_money_kind_no_colon));
            textView_money_used_source_name.setText(getResources().getString(R.string.string_jh_money_source));
            textView_money_name.setText(getResources().getString(R.string.string_jh_money));
            // Both branches use the same reference-rate label; only the title and the three field
            // labels differ.
            textView_paijia_name.setText(getResources().getString(R.string.cankao_paijia6));
        }
        // Fills the credit card, its last four digits and the default debit card views from the
        // user info, using the helper on GouHuiActivity.
        GouHuiActivity.setUserDefData(userInfoResultBean, textView_credit_card, textView_card_end_num, textView_debit_card,mActivity);
        textView_money_kind.setText(moneyKind);
        textView_money_used_source.setText(moneyUsedSource);
        // The amount is formatted according to the currency named in moneyKind before it is shown.
        textView_money.setText(BocCommonMethod.inputMoenyFormat(moneyKind, money));
        
        textView_paijia.setText(paijia);
        // A missing preferential rate, or the placeholder "--", hides the whole preferential row;
        // otherwise its label and value are set and the row keeps the visibility from its layout.
        if (StringUtil.isNullOrEmpty(paijia_yh) || "--".equals(paijia_yh)) {
            yh_paijia.setVisibility(View.GONE);
        } else {
            textView_paijia_name_yh.setText(getResources().getString(R.string.youhui_paijia7));
            textView_paijia_yh.setText(paijia_yh);
        }
    }

    /**
     * Cancels any earlier proof task still referenced, then starts a fresh one; switchActivity is
     * passed through to the task's base class.
     */
    final void getCheatingProof(boolean switchActivity) {
        if (null != proofCheatingAsyncTask) {// 如果不为空，则取消
            proofCheatingAsyncTask.cancel(true);
        }
        proofCheatingAsyncTask = new ProofCheatingAsyncTask(mActivity, true, switchActivity);
        proofCheatingAsyncTask.execute();
    }
    
  //获取手机号码
    private void getTelephone(boolean switchActivity){
        if (null != getUserTelephoneAsyncTask) {// 如果不为空，则取消
            getUserTelephoneAsyncTask.cancel(true);
        }
        getUserTelephoneAsyncTask = new GetUserTelephoneAsyncTask(mActivity, true, switchActivity);
        getUserTelephoneAsyncTask.execute();
    }
    
    /**异步防欺诈*/
    public class ProofCheatingAsyncTask extends BOCAsyncTask<CheatProofReqBean, String, CheatProofResultBean> {

        public ProofCheatingAsyncTask(Activity context, boolean showProgressDialog, boolean switchActivity) {
            super(context, true, switchActivity);
        }

        @Override
        protected CheatProofResultBean doInBackground(CheatProofReqBean... cheatProofReqBeans) {
            CheatProofResultBean cheatProofResultBean = null;
            try {
                // A null response makes getRtnmsg throw, and the catch sets the generic
                // network-error text. A non-empty rtnmsg counts as a failure even when a body came
                // back.
                cheatProofResultBean = netLib.proofAboutCheat("01");
                if (!TextUtils.isEmpty(cheatProofResultBean.getRtnmsg()))
                    exception = cheatProofResultBean.getRtnmsg();
            } catch (Exception e) {
                exception = getResources().getString(R.string.net_exception);
                e.printStackTrace();
            }
            return cheatProofResultBean;
        }

        @Override
        protected void onPostExecute(CheatProofResultBean result) {
            super.onPostExecute(result);
            // 判断exption
            if (null != exception) {
                showLongText(exception);
                dismissDialog();
                finish();
            } else {
                if (null != result) {
                	cheatProofResultBean=result;
                    String tradeName = cheatProofResultBean.tradeName;
                    String authCode = cheatProofResultBean.authCode;
                    // Only two code pairs move on: authCode 01 with tradeName 01 leads to code
                    // verification, and 02 with 01 ends with RESULTCODE. Empty codes or any other
                    // pair leave the screen open with no further step.
                    if (!TextUtils.isEmpty(authCode) && !TextUtils.isEmpty(tradeName)) {
                        if (authCode.equals("01") && tradeName.equals("01")) {
                            
                            //取手机号码
                            if (null!=cardCusInfo &&!StringUtil.isNullOrEmpty(cardCusInfo.getMobleno())) {
                                goToNoteCodeActivity(cardCusInfo);
                            }else{
                                getTelephone(true);
                            }
                        } else if (authCode.equals("02") && tradeName.equals("01")) {
                            // Reports RESULTCODE to the activity that started this one for a
                            // result, then closes.
                            setResult(RESULTCODE);
                            finish();
                        }
                    }
                }
            }
        }
    }
    
    /***********
     * 获取用户手机号码
     ************/
    public class GetUserTelephoneAsyncTask extends BOCAsyncTask<String, String, CardCusInfo> {
        public GetUserTelephoneAsyncTask(Activity context, boolean showProgressDialog, boolean switchActivity) {
            super(context, true, switchActivity);
        }

        @Override
        protected CardCusInfo doInBackground(String... arg0) {
            CardCusInfo cusInfo=null;
            try {
                // Queries the customer card info with an empty first argument and the stored
                // lmtamt. As in the proof task, a null reply or a non-empty rtnmsg ends as an
                // error.
                cusInfo = netLib.querycardindcusinfoResult("",lmtamt);
                if (!TextUtils.isEmpty(cusInfo.getRtnmsg()))
                    exception = cusInfo.getRtnmsg();
            } catch (Exception e) {
                exception = getResources().getString(R.string.net_exception);
                e.printStackTrace();
            }
            return cusInfo;
        }

        @Override
        protected void onPostExecute(CardCusInfo result) {
            super.onPostExecute(result);
            // 判断exption
            if (null != exception) {
                // Unlike the proof task, this does not show the server text; any failure gets the
                // fixed duisi_errormsg string.
                showLongText(R.string.duisi_errormsg);
                dismissDialog();
                finish();
            } else {
                // A reply with no mobile number means the user is not yet an online-banking
                // customer and must sign up first, which is shown in an alert. A null reply with
                // no error does nothing.
                if (null!=result&&TextUtils.isEmpty(result.getMobleno())) {
                    alertDialog(mActivity, false, "您当前非网银用户,请先签约网银", -1);
                }else if (null!=result&&!TextUtils.isEmpty(result.getMobleno())) {

                    goToNoteCodeActivity(result);
                }
            }
        }
    }
    
    /*****
     * 跳转到验证码界面
     * @param cusInfo
     ****/
    private void goToNoteCodeActivity(CardCusInfo cusInfo) {
        // The field is updated first so the bundle below carries the info just received.
        this.cardCusInfo = cusInfo;
        Intent intent = new Intent();
        intent.setClass(JGHConfirmActivity.this, FraudVerCodeActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("cardCusInfo", cardCusInfo);
        // The next screen receives the card info, the purchase/borrowing tag and lmtamt; finishing
        // afterwards takes this confirmation screen off the back stack.
        bundle.putInt("tag",tag);
        bundle.putString("lmtamt", lmtamt);
        intent.putExtras(bundle);
        startActivity(intent);
        mActivity.overridePendingTransition(R.anim.zoom_out_enter, R.anim.zoom_out_exit);
        finish();
    }
    
    /**
     * SAP0008错误码调用
     *test****/
    public class TestAsyncTask extends BOCAsyncTask<TestBean, String, TestResultBean> {

        public TestAsyncTask(Activity context, boolean showProgressDialog, boolean switchActivity) {
            super(context, true, switchActivity);
        }

        @Override
        protected TestResultBean doInBackground(TestBean... mTestBean) {
            // Mirrors the proof task against proofAboutCheatTEST, but the result is routed by
            // msgcde instead of by authCode and tradeName.
            TestResultBean cheatProofResultBean = null;
            try {
                cheatProofResultBean = netLib.proofAboutCheatTEST("");
                
                if (!TextUtils.isEmpty(cheatProofResultBean.getRtnmsg())){
                    exception = cheatProofResultBean.getRtnmsg();
                }
            } catch (Exception e) {
                exception = getResources().getString(R.string.net_exception);
                e.printStackTrace();
            }
            return cheatProofResultBean;
        }

        @Override
        protected void onPostExecute(TestResultBean result) {
            super.onPostExecute(result);
            // The dialog is dismissed before branching, and any error text set in doInBackground
            // is not checked here; only the message code decides the next step.
            dismissDialog();
                    if (null != result && !StringUtil.isNullOrEmpty(result.getMsgcde())) {
                        // msgcde sap goes to the phone lookup and sap0008 ends with RESULTCODE;
                        // any other code, or a null result, leaves the screen as it is.
                        if (result.getMsgcde().equals("sap")) {
                            getTelephone(true);
                        }else if (result.getMsgcde().equals("sap0008")) {
                            setResult(RESULTCODE);
                            finish();
                        }
                    } 
        }
    }
    
}
