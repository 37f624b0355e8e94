/*
 * Shows the result screen after a successful foreign-exchange purchase or borrowing, using the
 * amount, rate and flags passed in the launching intent's extras. getIntentData fills the fields
 * that setData then formats. Tag 1023 picks the purchase labels, flag picks the cash or spot
 * label, and the rate, the dollar balance and the optional discount are formatted for display.
 * setData also starts DebitmultiblanceAsyncTask, which loads the account's currency balances,
 * moves the default sub-account of the traded currency to the second list position and binds the
 * list through DebitMultiblanceAdapter. The more row gets a JGHSuccessToggleListener and is hidden
 * when the account holds at most one currency.
 */
package com.welmenix.bocaf.source.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.adapter.DebitMultiblanceAdapter;
import com.welmenix.bocaf.source.app.BaseActivity;
import com.welmenix.bocaf.source.bean.AppFindUserInfoResultBean;
import com.welmenix.bocaf.source.bean.DebitMutilCurrencyItemBean;
import com.welmenix.bocaf.source.bean.DebitMutilCurrencyResultBean;
import com.welmenix.bocaf.source.net.BOCAsyncTask;
import com.welmenix.bocaf.source.utils.BocCommonMethod;
import com.welmenix.bocaf.source.utils.StringUtil;

import java.util.List;

/**
 * FileName : JGHSuccessActivity.java
 * 
 * 
 * Function : 借汇/购汇成功页面
 */
public class JGHSuccessActivity extends BaseActivity {

    /******
     * 信用卡
     *******/
    private TextView textView_credit_card;// 信用卡

    /******
     * 信用卡后4位
     *******/
    private TextView textView_card_end_num;

    /******
     * 默认借记卡
     *******/
    private TextView textView_debit_card;// 默认借记卡

    /******
     * 优惠金额布局
     *******/

    private LinearLayout linearlayout_privilege;

    /******
     * 账户标题
     *******/
    private TextView textView_account;

    /*******
     * 更多按钮
     *******/
    private LinearLayout linearLayout_more;

    /*******
     * 折叠展开按钮
     *******/
    CheckBox checkBox;

    /**
     * Shows the currency balances; its height is set from its items after the adapter is filled.
     */
    ListView listView;

    /*******
     * 币种
     *******/
    private TextView textView_money_kind;
    /*******
     * 币种名称
     *******/
    private TextView textView_money_kind_name;
    /*******
     * 资金用途/来源名称
     *******/
    private TextView textView_money_used_or_source_name;
    /*******
     * 资金用途/来源
     *******/
    private TextView textView_money_used_or_source;
    
    /*******
     * 金额名称
     *******/
    private TextView textView_moeny_name;
    /*******
     * 金额
     *******/
    private TextView textView_money;
    /*******
     * 成交汇率
     *******/
    private TextView textview_transaction;
    /**********
     * 优惠金额
     *****/
    private TextView textview_privilege;

    /***
     * 现汇，现钞
     **************/
    private TextView textView_jgh_c_or_b;

    /***
     * 余额
     ***/
    private TextView textView_balance;

    /********
     * 标志位，1023 为购汇，否则为借汇
     */
    private int tag;


    /**
     * 币种种类
     **********/
    private String moneyKind;
    /********
     * 资金用途/来源
     *******/
    private String moneyUse;
    /*********
     * 金额
     ****/
    private String money;

    /**********
     * 标题
     ******/
    private TextView textView_title;

    /**
     * Created in the task's onPostExecute, so it stays null until the balance query returns a
     * result.
     */
    private DebitMultiblanceAdapter adapter;
    /**
     * Balance items after JieHuiActivity.swap, reordered so that the matching default account sits
     * at index 1.
     */
    private List<DebitMutilCurrencyItemBean> saplist;

    /**
     * 01 means cash and 02 means spot; any other value, including null from a missing key, leaves
     * the cash/spot label unchanged.
     */
    private String flag = "";
    private String bankRate;
    /**
     * Built in setData as the formatted limit followed by the two-character suffix 美元.
     */
    private String balance;
    private String result_paijia;
    private String result_limit;
    private String privilegeAmount;
    
    /********** 用户数据 **************/
    private AppFindUserInfoResultBean userBean;

    @Override
    public void loadXml() {
        setContentView(R.layout.activity_jgh_success);

    }

    @Override
    public void getIntentData(Bundle savedInstanceState) {
        // A null extras bundle makes the first getString throw, and the catch only logs it. Every
        // field then keeps its default, and flag stays empty.
        Bundle bundle = this.getIntent().getExtras();
        try {
            flag = bundle.getString("flag");// 01.现钞 02.现汇
            userBean = (AppFindUserInfoResultBean)bundle.getSerializable("userInfoResultBean");
            moneyKind = bundle.getString("moneyKind");
            moneyUse = bundle.getString("moneyUse");
            money = bundle.getString("money");
            // tag is 0 when absent, which selects the borrowing labels below.
            tag = bundle.getInt("tag");
            result_paijia = bundle.getString("result_paijia");
            privilegeAmount = bundle.getString("privilegeAmount");
            result_limit = bundle.getString("result_limit");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void init() {
        textView_title=(TextView)findViewById(R.id.textView_title);
        
        textView_account = (TextView) findViewById(R.id.textView_account);
        textView_credit_card = (TextView) findViewById(R.id.textView_credit_card);
        textView_card_end_num = (TextView) findViewById(R.id.textView_card_end_num);
        textView_debit_card = (TextView) findViewById(R.id.textView_debit_card);

        linearLayout_more = (LinearLayout) findViewById(R.id.linearLayout_more);
        checkBox = (CheckBox) findViewById(R.id.checkBox);// 折叠展开按钮
        textView_money_kind_name = (TextView) findViewById(R.id.textView_money_kind_name);
        textView_money_kind = (TextView) findViewById(R.id.textView_money_kind);
        textView_jgh_c_or_b = (TextView) findViewById(R.id.textView_jgh_c_or_b);
        textView_money_used_or_source_name = (TextView) findViewById(R.id.textView_money_used_or_source_name);
        textView_money_used_or_source = (TextView) findViewById(R.id.textView_money_used_or_source);
        textView_moeny_name = (TextView) findViewById(R.id.textView_moeny_name);
        textView_money = (TextView) findViewById(R.id.textView_money);
        textview_transaction = (TextView) findViewById(R.id.textview_transaction);
        textview_privilege = (TextView) findViewById(R.id.textview_privilege);
        textView_balance = (TextView) findViewById(R.id.textView_balance);
        listView = (ListView) findViewById(R.id.listView);
        
        linearlayout_privilege=(LinearLayout)findViewById(R.id.linearlayout_privilege);
    }

    @Override
    public void setListener() {
        linearLayout_more.setOnClickListener(new JGHSuccessToggleListener(this));
    }

    @Override
    public void setData() {
        // 借汇成功币种信息
        new DebitmultiblanceAsyncTask(mActivity).execute();
        
        // The balance query started just above runs in the background, and its result touches only
        // the list and the more row, so these labels can be set in the meantime.
        if(tag==1023){
            //购汇值的更改
            textView_title.setText(getResources().getString(R.string.string_gouhui_succ_title));
            textView_account.setText(getResources().getString(R.string.string_gouhui_succ_account));
            textView_money_kind_name.setText(getResources().getString(R.string.string_gouhui_money_kind));
            textView_money_used_or_source_name.setText(getResources().getString(R.string.string_gouhui_money_use));
            textView_moeny_name.setText(getResources().getString(R.string.string_gouhui_money));
        }else{
        //借汇值的更改
        textView_title.setText(getResources().getString(R.string.string_jh_succ_title));
        textView_account.setText(getResources().getString(R.string.string_jh_account));
        textView_money_kind_name.setText(getResources().getString(R.string.string_jh_money_kind_no_colon));
        textView_money_used_or_source_name.setText(getResources().getString(R.string.string_jh_money_source));
        textView_moeny_name.setText(getResources().getString(R.string.string_jh_money));
        }
        // 设置现汇、现钞
        if ("02".equals(flag)) {
            textView_jgh_c_or_b.setText("现汇");
        } else if ("01".equals(flag)) {
            textView_jgh_c_or_b.setText("现钞");
        }

        // 设置用户卡信息
        GouHuiActivity.setUserDefData(userBean, textView_credit_card, textView_card_end_num, textView_debit_card,mActivity);
        // 设置数据
        // 设置币种
        textView_money_kind.setText(moneyKind);
        // 设置资金用途/来源
        textView_money_used_or_source.setText(moneyUse);

        // 设置金额
        money = BocCommonMethod.inputMoenyFormat(moneyKind, money);
        // money is overwritten with its formatted form, so the raw value is no longer held after
        // this point.
        textView_money.setText(money);
        // 设置成交汇率
        bankRate = StringUtil.formatRate(result_paijia, BocCommonMethod.getCurcdeCodeByName(moneyKind, this));
        // The balance is always labelled in US dollars whatever currency was traded, with
        // result_limit passed to stringFormat with 2.
        balance = BocCommonMethod.stringFormat(result_limit, 2) + "美元";
        //不为空时才显示
        if (StringUtil.isNullOrEmpty(privilegeAmount)) {
            linearlayout_privilege.setVisibility(View.GONE);
        } else {
            // The discount is formatted by moneyKind like the main amount, and the row is made
            // visible explicitly.
            privilegeAmount=BocCommonMethod.inputMoenyFormat(moneyKind, privilegeAmount);
            linearlayout_privilege.setVisibility(View.VISIBLE);
            textview_privilege.setText(privilegeAmount);
        }
        
        textview_transaction.setText(bankRate);
        // The styled range runs from index 0 to length()-2, which is everything before the
        // two-character 美元 suffix; for "100.00美元", length 8, that is the six characters "100.00".
        textView_balance.setText(BocCommonMethod.getSpannableStringWithFontSize(
                getResources().getColor(R.color.color_gh_font), 0, balance.length() - 2, balance, true, mActivity));

    }

    /**************
     * 查询借汇币种返回体
     ***********************/
    public class DebitmultiblanceAsyncTask extends BOCAsyncTask<String, String, DebitMutilCurrencyResultBean> {

        public DebitmultiblanceAsyncTask(Activity context) {
            super(context);
        }

        @Override
        protected DebitMutilCurrencyResultBean doInBackground(String... pStrings) {
            DebitMutilCurrencyResultBean accountResultBeans = null;
            try {
                // Without user info no query is made and null is returned with no error, so
                // onPostExecute does nothing.
                if(userBean !=null){
                accountResultBeans = netLib.debitMutilCurrencyQuery(userBean.lmtamt);
                
                // A non-empty rtnmsg becomes the error text and is passed to reLogin along with
                // the message code; a thrown exception instead gives the generic network-error
                // text.
                if (accountResultBeans != null && !TextUtils.isEmpty(accountResultBeans.getRtnmsg())) {
                    exception = accountResultBeans.getRtnmsg();
                    reLogin(accountResultBeans.getMsgcde(), exception, mActivity);
                }}
            } catch (Exception e) {
                exception = getResources().getString(R.string.net_exception);
                e.printStackTrace();
            }
            return accountResultBeans;
        }

        @Override
        protected void onPostExecute(DebitMutilCurrencyResultBean result) {
            super.onPostExecute(result);
            // Any error text is shown as a long toast, and the list is left unbound.
            if (!StringUtil.isNullOrEmpty(exception)) {
                showLongText(exception);
            } else {
                if (result != null) {
                    try {
                        saplist = JieHuiActivity.swap(result.saplist);
                        if (saplist != null && saplist.size() > 1) {// 说明当前账户存在至少2中币种，则允许点击更多按钮产生交互
                            // Remembers the current second item so it can take the place of the
                            // matched one.
                            DebitMutilCurrencyItemBean onlyCurrencyItemBeans = saplist.get(1);// 要转换的bean
                            for (int i = 0; i < saplist.size(); i++) {
                                DebitMutilCurrencyItemBean currencyItemBean = saplist.get(i);// 记得转换为汉字名称
                                if (currencyItemBean != null
                                        && BocCommonMethod.getCurcdeNameByCode(currencyItemBean.currency, mActivity)
                                                .equalsIgnoreCase(moneyKind)) {// 如果借汇币种等于用户卡内币种
                                    // A match needs the item's currency name, looked up from its
                                    // code, to equal moneyKind ignoring case, and its subacctype
                                    // to end in 2; only the first such item is moved.
                                    if (!TextUtils.isEmpty(currencyItemBean.subacctype)
                                            && "2".equals(currencyItemBean.subacctype.substring(
                                                    currencyItemBean.subacctype.length() - 1))) {// 用户的默认卡币种
                                        // Swaps the match into index 1. For example, with items A,
                                        // B, C and a match at index 2 the list becomes A, C, B,
                                        // while a match already at index 1 leaves the order
                                        // unchanged.
                                        saplist.set(1, currencyItemBean);// 替换第二个为默认币种
                                        saplist.set(i, onlyCurrencyItemBeans);// 再把第二个替换到当前的币种
                                        break;
                                    }

                                }
                            }

                        } else {// 如果集合小于2个，则说明没有其他的币种账户 隐藏更多按钮，界面上就显示一个币种了
                            linearLayout_more.setVisibility(View.GONE);
                        }
                        // 设置适配器
                        adapter = new DebitMultiblanceAdapter(mActivity, DebitMultiblanceAdapter.jghSuccTag);
                        listView.setAdapter(adapter);
                        if (saplist != null) {
                            // 设置数据
                            adapter.setData(saplist);
                        }
                        // 根据数据设置listview的实际高度
                        BocCommonMethod.setListViewLayoutParams(listView,
                                2, true, 0.0, 1.1, 1.1, 1.1);

                    } catch (Exception e) {
                        // Any exception while reordering or binding is only logged, and the steps
                        // after it in this block are skipped.
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
