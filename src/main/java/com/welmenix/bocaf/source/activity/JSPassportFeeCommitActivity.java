/*
 * Shows the details of a fee payment passed in through the intent, finds a debit card to pay with
 * and reads its balance, and on commit checks the fee against that balance and a 1000 limit before
 * opening JSPFVerCodeActivity. setData starts UserCardInfoAsyncTask, whose result picks a card
 * into userBean and then starts CurrentCardBalanceAsyncTask, which fills cardBalance. Picking
 * another card in ChangeCardListActivity comes back through onActivityResult, which replaces
 * userBean and reruns only the balance query. checkInfo reads the shared userBean and cardBalance,
 * and cardBalance stays 0 until a balance query succeeds, so a commit before that is refused as
 * insufficient for any positive fee.
 */
package com.welmenix.bocaf.source.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.app.BaseActivity;
import com.welmenix.bocaf.source.app.IApplication;
import com.welmenix.bocaf.source.bean.AppFindUserInfoResultBean;
import com.welmenix.bocaf.source.bean.AppFindUserListBean;
import com.welmenix.bocaf.source.bean.CurrentCardBalanceResultBean;
import com.welmenix.bocaf.source.bean.TradeMsgInfoResultBean;
import com.welmenix.bocaf.source.bean.req.CurrentCardBalanceReqBean;
import com.welmenix.bocaf.source.net.BOCAsyncTask;
import com.welmenix.bocaf.source.utils.BocCommonMethod;
import com.welmenix.bocaf.source.utils.StringUtil;
import com.welmenix.bocaf.source.view.ConfigDialog;
import com.welmenix.bocaf.source.view.ViewOnClickUtils;

import java.util.ArrayList;

/**
 * The activity is its own click listener, and one onClick switch handles all five clickable views.
 */
public class JSPassportFeeCommitActivity extends BaseActivity implements View.OnClickListener{

    private TextView tvNotiNo;
    private TextView tvTransNo;
    private TextView tvName;
    private TextView tvCertiNo;
    private TextView tvFeeItem;
    private TextView tvCard;
    private TextView tvBalance;
    private TextView tvFee;

    private TextView tvSite;

    private Button btnCommit;

    private static String notiNo;
    private static String transNo;
    private static String city;
    private String bgtm;
    private String endtm;
    private static int DECARDREQUESCODE = 1078;

    /**
     * Supplies the shown fields and the fee, and is forwarded as is to the verification-code
     * screen.
     */
    private TradeMsgInfoResultBean msgObj;

    /**
     * Sent as the first argument of the card list query; nothing here changes it from false.
     */
    private boolean isFullNo = false;

    // 查询卡信息
    private UserCardInfoAsyncTask cardInfoTask;
    // 查询当前卡余额
    private CurrentCardBalanceAsyncTask currentCardTask;


    /**
     * Holds only cards whose account number is exactly 19 characters long.
     */
    private ArrayList<AppFindUserInfoResultBean> debitCardsList;//借记卡信息
    private AppFindUserInfoResultBean selDebitCard;//选择的借记卡
    /**
     * Card sequence to preselect; it is set only when the card query gets a parameter, and
     * getCardListData passes none.
     */
    private String lastLmtamt;// 上一次选择卡的序列号
    /**
     * Balance in yuan after the server value is divided by 100; stays 0 until a balance query
     * succeeds.
     */
    private double cardBalance;
    private ImageView iv_guide;
    private ImageView iv_othercard;
    /**
     * Card used for payment; its lmtamt is the card sequence sent in the balance query and to the
     * verification step.
     */
    private AppFindUserInfoResultBean userBean;
    private RelativeLayout relativeLayout11;

    @Override
    public void loadXml() {
        setContentView(R.layout.activity_jspassport_fee_commit);
    }

    @Override
    public void getIntentData(Bundle bundle) {
        // Reads the extras from the activity's own intent, not from the bundle argument; with no
        // extras nothing is assigned.
        Bundle extras = this.getIntent().getExtras();
        if (extras != null) {
            notiNo = extras.getString("noti");
            transNo = extras.getString("trans");
            city = extras.getString("city");
            msgObj = (TradeMsgInfoResultBean) extras.getSerializable("msgObj");
            bgtm= extras.getString("bgtm");
            endtm = extras.getString("endtm");
        }
    }


    @Override
    public void init() {
        tvNotiNo = (TextView) findViewById(R.id.tv_noti_no);
        tvTransNo = (TextView) findViewById(R.id.tv_trans_no);
        tvSite = (TextView) findViewById(R.id.tv_jsboc_site);
        tvName = (TextView) findViewById(R.id.tv_name);
        tvCertiNo = (TextView) findViewById(R.id.tv_certi_no);
        tvFeeItem = (TextView) findViewById(R.id.tv_fee_item);
        tvCard = (TextView) findViewById(R.id.tv_account);
        tvBalance = (TextView) findViewById(R.id.tv_balance);
        tvFee = (TextView) findViewById(R.id.tv_amount);
        iv_guide = (ImageView) findViewById(R.id.iv_tip_guide);
        iv_othercard = (ImageView) findViewById(R.id.iv_select);

        btnCommit = (Button) findViewById(R.id.btn_commit);
        debitCardsList = new ArrayList<AppFindUserInfoResultBean>();
        relativeLayout11 = (RelativeLayout) findViewById(R.id.relativeLayout11);
    }



    @Override
    public void setListener() {
        btnCommit.setOnClickListener(this);
        iv_othercard.setOnClickListener(this);
        tvCard.setOnClickListener(this);
        relativeLayout11.setOnClickListener(this);
        iv_guide.setOnClickListener(this);
    }

    @Override
    public void setData() {
        tvNotiNo.setText(msgObj.userCode);
        tvTransNo.setText(msgObj.addrsPdat);
        tvSite.setText(city);
        // 从网络查询用户卡信息
        getCardListData();
        if (msgObj!=null){
            tvName.setText(StringUtil.getRealName(msgObj.userName));
            tvCertiNo.setText(StringUtil.getCerNo(msgObj.certNo));
            String feeItem = msgObj.remark;
            // The remark is trimmed only when non-empty, so a null remark reaches the label as it
            // is.
            if(!StringUtil.isNullOrEmpty(feeItem)){
                feeItem = feeItem.trim();
            }
            tvFeeItem.setText(feeItem);
            tvFee.setText(msgObj.amount);
        }

        IApplication.addActs(this);
    }


    @Override
    protected void onResume() {
        // The guide button animation is replayed on every resume, not only the first time the
        // screen shows.
        super.onResume();

        //弹出动画
        BocCommonMethod.setAlertButtonAnimation(iv_guide);
    }

    /**
     * 网络查询用户绑定的借记卡信息
     */
    private void getCardListData() {
        // Only the newest card query is kept in cardInfoTask; an older one is cancelled first.
        if (null != cardInfoTask) {
            cardInfoTask.cancel(true);
        }
        cardInfoTask = new UserCardInfoAsyncTask(this.mActivity);
        cardInfoTask.execute();
    }

    /**
     * 网络查询卡余额
     */
    private void getCurrentCardBalance(CurrentCardBalanceReqBean bean, boolean showLoading) {
        // showLoading becomes the task's isAnimation flag: false for the automatic query after the
        // card list, true after the user changes card.
        if (null != currentCardTask) {
            currentCardTask.cancel(true);
        }
        currentCardTask = new CurrentCardBalanceAsyncTask(this, bean, showLoading);
        currentCardTask.execute();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_tip_guide:
                // Opens the tips screen with tag 20 and the bgtm and endtm values from the intent,
                // using a zoom transition.
                Intent intent = new Intent(mActivity, FriendlyAlertActivity.class);
                intent.putExtra("tag", 20);
                intent.putExtra("bgtm", bgtm);
                intent.putExtra("endtm", endtm);
                startActivity(intent);
                overridePendingTransition(R.anim.zoom_out_enter, R.anim.zoom_out_exit);
                break;
            case R.id.iv_select:
            case R.id.relativeLayout11:
            case R.id.tv_account:
                // All three views open the card picker for request 1031, passing the current
                // userBean, which is still null if the card query chose no card.
                Intent intent1 = new Intent(mActivity, ChangeCardListActivity.class);
                intent1.putExtra("cardType","1");
                intent1.putExtra("code", REQUEST_CODE +"");
                intent1.putExtra("isfullno", true);
                 intent1.putExtra("userInfoResultBean", userBean);
                startActivityForResult(intent1, REQUEST_CODE);
                break;
            case R.id.btn_commit:
                // Taps that isFastDoubleClick reports as too quick return without any check.
                if(ViewOnClickUtils.isFastDoubleClick()){
                    return;
                }
                checkInfo();
                break;
            default:
                break;
        }
    }

    /**
     * Parses the fee from the amount label that setData filled from msgObj.amount, so label text
     * that is not a number makes Double.valueOf throw NumberFormatException.
     */
    private void checkInfo(){
        String fee = tvFee.getText().toString();
        double money = Double.valueOf(fee);
        // Balance is checked before the limit: a fee of 1200 with 800 on the card gets the
        // insufficient-balance message, while with 1500 on the card it gets the limit message.
        if(cardBalance<money){
            ConfigDialog dialog = new ConfigDialog(this,"您当前卡内余额不足，请更换卡！","") ;
            dialog.show();
            dialog.setPlaneShow(true);
            dialog.setCancelGone();
            return;
        }
        //单笔超过1000元不予缴费
        if(money>1000.00){
            // The limit is strict, so a fee of exactly 1000.00 passes.
            ConfigDialog dialog = new ConfigDialog(this,"缴费金额超过1000，请至最近网点缴费！","") ;
            dialog.show();
            dialog.setPlaneShow(true);
            dialog.setCancelGone();
            return;
        }
        // Reads userBean.lmtamt, so a card must have been chosen by the card query or the picker
        // before commit.
        Intent intent = new Intent(mActivity,JSPFVerCodeActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("lmtamt", userBean.lmtamt);
        bundle.putString("city", city);
        bundle.putSerializable("msgObj",msgObj);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Request code for the card picker; it is also sent to the picker as the "code" extra in
     * string form.
     */
    private final int REQUEST_CODE = 1031;
    /**
     * 获取选择好的卡，刷新实体类lmtamt，网络请求需要
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a card picked in ChangeCardListActivity for this request is handled; other results
        // go straight to the superclass.
        if (resultCode == ChangeCardListActivity.CHECKED_CARDLSIT && requestCode == REQUEST_CODE) {
        	
        	 // userBean is still null here when the card list query selected no card, so there is
        	 // then no previous lmtamt.
        	 String oldLmtamt = userBean == null ? null : userBean.getLmtamt();
        	 AppFindUserInfoResultBean newUserBean = (AppFindUserInfoResultBean) data.getSerializableExtra("userBean");
        	 // Picking the card already in use does nothing, so no repeated balance query is sent;
        	 // the new card's lmtamt must be non-null or equals throws.
        	 if(newUserBean != null && !newUserBean.getLmtamt().equals(oldLmtamt)){
        		 
        		 userBean = newUserBean;
                 changeCard(userBean);
        	 }
        }
        // The superclass is called in every case, after any card change has been started.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 发送查询当前卡余额请求
     *
     * @param userInfo
     */
    private void changeCard(AppFindUserInfoResultBean userInfo) {
        // Shows the last four characters of the account number, e.g. an account ending in 6789
        // shows as 尾号6789; an account shorter than four characters makes substring throw.
        String accno = userInfo.accno;// 获取卡号
        String temp = accno.substring(accno.length() - 4);
        tvCard.setText("尾号" + temp);

        // 发送查询当前卡余额请求
        CurrentCardBalanceReqBean requestBean = new CurrentCardBalanceReqBean();
        requestBean.setCustNo(IApplication.userid);
        // The card sequence identifies the card in the balance query, with the customer id taken
        // from IApplication.userid.
        requestBean.setCardSeq(userInfo.lmtamt);
        // 不用查询币种
        requestBean.setCurrency("");
        requestBean.setForCurrTran("");
        // Runs with the loading animation, unlike the first query started from the card list.
        getCurrentCardBalance(requestBean, true);
    }



    /**
     * 查询用户的卡信息
     */
    public class UserCardInfoAsyncTask extends
            BOCAsyncTask<String, String, AppFindUserListBean> {

        /**
         * The third argument is the flag the balance task passes as isAnimation.
         */
        public UserCardInfoAsyncTask(Activity act) {
            super(act, false, true);
        }

        @Override
        protected AppFindUserListBean doInBackground(String... params) {
            AppFindUserListBean bean = null;
            // An optional first parameter is stored as lastLmtamt so onPostExecute can preselect
            // that card.
            if (params.length > 0) {
                lastLmtamt = params[0];
            }
            try {
                bean = netLib.appfinduserinfo(isFullNo, IApplication.userid, "", "","", "", "1");
                // A non-empty return message counts as an error: it is kept in exception for
                // onPostExecute and also handed to reLogin with the message code.
                if (bean != null && !TextUtils.isEmpty(bean.getRtnmsg())) {
                    // 抛出错误信息
                    exception = bean.getRtnmsg();
                    reLogin(bean.getMsgcde(), exception, mActivity);
                }
            } catch (Exception e) {
                // 抛出异常为网络异常
                exception = mActivity.getResources().getString(R.string.net_exception);
                // Any thrown exception replaces the message with the network error text, and bean
                // then stays null.
                e.printStackTrace();
            }
            // The bean is returned even when it carries an error message, so its list is still
            // processed.
            return bean;
        }

        @Override
        protected void onPostExecute(AppFindUserListBean bean) {
            if (!StringUtil.isNullOrEmpty(exception)) {
                // The two no-card messages and code 3800015 set the card label to 请选择 without a
                // toast; any other message is shown as a toast.
                if ("暂无卡信息".equals(exception)
                        || "查询无记录".equals(exception)
                        || (null != bean && "3800015".equals(bean.getMsgcde()))) {// 错误信息为暂无卡信息时不报错，设置为请选择
                    tvCard.setText("请选择");
                } else {
                    Toast.makeText(mActivity, exception, Toast.LENGTH_LONG).show();
                }
                // Processing goes on after an error, so a bean carrying both a message and a list
                // still fills in a card.
                dismissDialog();
            }


            if (null != bean
                    && null != bean.list) {
                int size = bean.list.size();
                if (size > 0) {
                    AppFindUserInfoResultBean tempBean = null;
                    for (int i = 0; i < size; i++) {
                        tempBean = bean.list.get(i);
                        // Entries whose account number is empty or not exactly 19 characters are
                        // skipped; only the rest go into debitCardsList and can become userBean.
                        if(!TextUtils.isEmpty(tempBean.accno)&&tempBean.accno.length()==19){
                            debitCardsList.add(tempBean);

                            // A card whose lmtamt matches lastLmtamt is chosen over the default;
                            // with several matches the last one is kept.
                            if (tempBean != null && tempBean.lmtamt != null
                                   && tempBean.lmtamt.equals(lastLmtamt)) {

                                userBean = tempBean;
                            }
                        }else {
                            continue;
                        }
                    }


                    // Without a match the first 19-character card is used, and a userBean already
                    // set before this query is left as it is.
                    if (userBean == null && debitCardsList.size() > 0) {
                        userBean = debitCardsList.get(0);
                    }

                    // With no usable card an alert with the no-bound-debit-card text is shown and
                    // no balance query is made.
                    if (userBean == null) {
                        alertDialog(mActivity, false,mActivity.getResources().getString(R.string.string_no_bind_debitcard), 10000);
                        dismissDialog();
                        return;
                    }

                    if (userBean != null) {
                        // An empty account number stops before the label is set; an empty card
                        // sequence shows the card but sends no balance query.
                        if (StringUtil.isNullOrEmpty(userBean.accno)) {
                            // 卡号为空
                            return;
                        }
                        String accno = userBean.accno;// 获取卡号
                        String temp = accno.substring(accno.length() - 4);
                        tvCard.setText("尾号" + temp);

                        if (StringUtil.isNullOrEmpty(userBean.lmtamt)) {
                            // 卡序列号为空
                            return;
                        }

                        // 发送查询当前卡余额请求
                        CurrentCardBalanceReqBean requestBean = new CurrentCardBalanceReqBean();
                        requestBean.setCustNo(IApplication.userid);
                        requestBean.setCardSeq(userBean.lmtamt);
                        // 不用查询币种
                        requestBean.setCurrency("");
                        requestBean.setForCurrTran("");
                        // This first balance query runs without the loading animation.
                        getCurrentCardBalance(requestBean, false);


                    }

                }

            }
        }
    }



    /**
     * 查询账户余额
     */
    public class CurrentCardBalanceAsyncTask extends BOCAsyncTask<String, String, CurrentCardBalanceResultBean> {

        /**
         * Built by the caller with the customer id and card sequence, and sent as is by
         * doInBackground.
         */
        private CurrentCardBalanceReqBean requestBean;

        public CurrentCardBalanceAsyncTask(Activity act,
                                           CurrentCardBalanceReqBean requestBean, boolean isAnimation) {
            super(act, false, isAnimation);
            this.requestBean = requestBean;

        }

        @Override
        protected CurrentCardBalanceResultBean doInBackground(String... params) {
            CurrentCardBalanceResultBean bean = null;
            try {
                bean = netLib.getCurrentCardBalance(requestBean);

                // Any non-empty response code other than 0000000 is an error with responseMsg as
                // its text, and an empty code counts as success; a null bean throws a
                // NullPointerException here, which the catch turns into the network error text.
                if (!TextUtils.isEmpty(bean.responseCode)
                        && !"0000000".equals(bean.responseCode)) {
                    // 抛出错误信息
                    exception = bean.responseMsg;
                }
            } catch (Exception e) {
                // 抛出异常为网络异常
                exception = mActivity.getResources().getString(R.string.net_exception);
                e.printStackTrace();
            }
            return bean;
        }

        @Override
        protected void onPostExecute(CurrentCardBalanceResultBean bean) {
            // On error only the toast is shown, and cardBalance keeps its previous value.
            if (!StringUtil.isNullOrEmpty(exception)) {

                Toast.makeText(mActivity, exception, Toast.LENGTH_LONG).show();
            } else {
                try {
                    // The server balance is divided by 100, e.g. "12345" becomes 123.45 and shows
                    // as 123.45元; an empty or negative value sets the balance to 0.
                    if(!StringUtil.isNullOrEmpty(bean.balance)&&Double.parseDouble(bean.balance)>=0){
                        cardBalance = Double.parseDouble(bean.balance)/100;
                        tvBalance.setText(cardBalance+"元");
                    }else {
                        cardBalance = 0;
                        tvBalance.setText("0");
                    }
                } catch (Exception e) {
                    // A balance that does not parse as a number lands here, leaving cardBalance
                    // and the label unchanged.
                    e.printStackTrace();
                }
            }
            // The dialog is dismissed on both the error and the success path.
            dismissDialog();
        }
    }
}
