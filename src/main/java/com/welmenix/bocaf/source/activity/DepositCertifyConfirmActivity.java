/*
 * Shows a read-only confirmation of a deposit certificate request. The English name, copy count
 * and due date come from a PredictDepositBean, and one row per currency comes from a
 * currency-to-amount map; both are read as serializable extras of the starting intent. setData
 * needs the bean, the map and the views found in init to be set first, and it builds the amount
 * rows only when the bean is non-null. Each row is inflated by initSubView, whose title combines a
 * row number, a currency name from getMoneyTypeByKey and a bracketed suffix from getSubTypeString.
 * Two check boxes pass their state changes to separate listener classes that are given this
 * activity.
 */
package com.welmenix.bocaf.source.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.app.BaseActivity;
import com.welmenix.bocaf.source.bean.PredictDepositBean;
import com.welmenix.bocaf.source.utils.BocCommonMethod;
import com.welmenix.bocaf.source.utils.StringUtil;

import java.util.HashMap;

/**
 * <p>
 * Title:存款证明确认 <br/>
 * </p>
 * 
 */
public class DepositCertifyConfirmActivity extends BaseActivity {
    /** PredictDepositBean */
    public static final String INTENT_KEY_PREDICT_DEPOSIT_BEAN = "com.welmenix.bocaf.source.activity.DepositCertifyConfirmActivity.INTENT_KEY_PREDICT_DEPOSIT_BEAN";

    /** 本/外币别及金额 */
    public static final String INTENT_KEY_MONEY_TYPE_AMOUNT = "com.welmenix.bocaf.source.activity.DepositCertifyConfirmActivity.INTENT_KEY_MONEY_TYPE_AMOUNT";

    /** 英文名 */
    private TextView yingwenmingTextView;
    /** 开立份数 */
    private TextView kailifenshuTextView;
    /** 到期日 */
    private TextView daoqiriTextView;
    /** 金额*/
    private LinearLayout jineLayout;
    
    /** PredictDepositBean */
    private PredictDepositBean predictDepositBean;
    /** 本/外币别及金额 */
    private HashMap<String, String> moneyTypeAmount;

    @Override
    public void loadXml() {
        setContentView(R.layout.activity_deposit_certify_confirm);
    }

    @Override
    public void getIntentData(Bundle extras) {
        // Both values are read from getIntent(), not from the extras argument. A missing extra
        // leaves the field null, and setData and addMoneySubView then show nothing for it.
        predictDepositBean = (PredictDepositBean) getIntent().getSerializableExtra(INTENT_KEY_PREDICT_DEPOSIT_BEAN);
        // Keys are a three-character currency prefix, optionally followed by a one-character
        // cash/remit flag, such as USD1. Values are the amount text, shown as given.
        moneyTypeAmount = (HashMap<String, String>) getIntent().getSerializableExtra(INTENT_KEY_MONEY_TYPE_AMOUNT);
    }

    @Override
    public void init() {
        yingwenmingTextView = (TextView) findViewById(R.id.deposit_certify_confirm_yingwenming_textview);
        kailifenshuTextView = (TextView) findViewById(R.id.deposit_certify_confirm_kailifenshu_textview);
        daoqiriTextView = (TextView) findViewById(R.id.deposit_certify_confirm_daoqiri_textview);
        jineLayout = (LinearLayout) findViewById(R.id.deposit_certify_confirm_activity_jine_layout);
    }

    @Override
    public void setListener() {
        // 同意check
        ((CheckBox)findViewById(R.id.checkBox_confirm)).setOnCheckedChangeListener(new DepositCertifyConfirmCheckListener(this));
        // 取消check
        ((CheckBox)findViewById(R.id.checkBox_cancel)).setOnCheckedChangeListener(new DepositCertifyConfirmFinishCheckListener(this));
    
    }

    @Override
    public void setData() {
        if (predictDepositBean != null) {
            // 英文名
            yingwenmingTextView.setText(StringUtil.null2Blank(predictDepositBean.getEnname()));
            // 开立份数
            kailifenshuTextView.setText((StringUtil.isEmpty(predictDepositBean.getNumber()) ? "0" : StringUtil.null2Blank(predictDepositBean.getNumber()) ) + "份");
            // 日期
            String date = predictDepositBean.getDate();
            daoqiriTextView.setText(date == null ? "" : StringUtil.null2Blank(date));
            
            // 金额部分添加View
            addMoneySubView();
            
        }
    }

    /**
     * 金额部分添加View
     */
    private void addMoneySubView() {
        // A null or empty map adds no rows to jineLayout.
        if (moneyTypeAmount == null || moneyTypeAmount.size() == 0) {
            return;
        }
        // This is the running row number. Each added row pre-increments it, so the first row is
        // numbered 1 and the last row's number can be compared with the map size.
        int initOrder = 0;
        // 如果含有人民币
        if(moneyTypeAmount.containsKey("CNY") || moneyTypeAmount.containsKey("CNY0")) {
            // 人民币初始化View
            View subView = initSubView(initOrder+=1, moneyTypeAmount.containsKey("CNY") ? "CNY" : "CNY0");
            // 把View添加到金额部分显示父Layout
            jineLayout.addView(subView);
        }
        // HashMap iteration order is not defined, so the foreign currency rows follow the RMB row
        // in no fixed order.
        for(String key : moneyTypeAmount.keySet()) {
            // The RMB entry was already placed first above. Skipping both RMB keys here keeps it
            // from appearing twice.
            if ("CNY".equals(key) || "CNY0".equals(key)) {
                continue;
            }
            // 外币初始化View
            View subView = initSubView(initOrder+=1, key);
            // 把外币View添加到金额部分显示父Layout
            jineLayout.addView(subView);
        }
    }

    /**
     * 初始化子金额项
     * 
     * @param position 序号
     * @param key key值
     * @return 子金额项View
     */
    private View initSubView(int position, String key) {
        // 左侧标题
        StringBuilder titleStringBuilder = new StringBuilder(getString(R.string.deposit_certify_confirm_activity_jine_text, 
                        position, StringUtil.null2Blank(getMoneyTypeByKey(key))));
        // 子标题
        String subTitle = StringUtil.null2Blank(getSubTypeString(key));
        // Keys with no suffix text, such as a three-letter foreign code without a flag, get no
        // brackets. For example, key USD1 gives the USD title followed by the chao text in
        // brackets.
        if (!StringUtil.isEmpty(subTitle)) {
            titleStringBuilder.append("(");
            titleStringBuilder.append(subTitle);
            titleStringBuilder.append(")");
        }
        // 金额
        String amount = moneyTypeAmount.get(key);
        
        // 初始化金额子项View
        View subView = LayoutInflater.from(this).inflate(R.layout.deposit_certify_confirm_item, null);
        // 左侧标题Textview
        ((TextView)subView.findViewById(R.id.deposit_certify_confirm_item_left_tv)).setText(titleStringBuilder);
        // 右侧金额TextView
        ((TextView)subView.findViewById(R.id.deposit_certify_confirm_item_right_tv)).setText(amount);
        // 如果是最后一个比如 3/3，去掉底部的黑线
        if (position == moneyTypeAmount.size()){
            // Example: a map of CNY, USD1 and EUR2 numbers its rows 1 to 3. Only row 3, whose
            // position equals the size 3, loses its bottom divider.
            subView.findViewById(R.id.deposit_certify_confirm_item_bottom_line).setVisibility(View.GONE);
        }
        return subView;
    }
    
    /**
     * 根据key值获取子标题
     * 
     * @param key key值
     * @return 子标题
     */
    private String getSubTypeString(String key) {
        // The result stays empty for a null or empty key, a three-letter foreign code, or a flag
        // other than 1 or 2.
        String subTypeStr = "";
        // 人民币的key值是CNY0 / CNY
        if (!StringUtil.isEmpty(key) && ("CNY0".equals(key) || "CNY".equals(key))) { 
            subTypeStr = getString(R.string.string_dollar);
        } else if (!StringUtil.isEmpty(key) && key.length() > 3) {
            // 钞汇标志 1：钞 2：汇
            String cashFlag = key.substring(3,4);
            // The flag is the fourth character of the key, so USD2 gives 2 and selects the hui
            // text.
            if ("1".equals(cashFlag)) {
                subTypeStr = getString(R.string.deposit_certify_account_item_chao_text);
            } else if ("2".equals(cashFlag)) {
                subTypeStr = getString(R.string.deposit_certify_account_item_hui_text);
            }
        }
        return subTypeStr;
    }
    
    /**
     * 根据key值获取币种
     * @param key key值
     * @return 币种名称
     */
    private String getMoneyTypeByKey(String key) {
        // This stays null for keys shorter than three characters; initSubView turns that null into
        // a blank name.
        String moneyTypeStr = null;
        // 币种
        if (!StringUtil.isEmpty(key) && key.length() >= 3) {
            moneyTypeStr = key.substring(0, 3);
            // The three-letter prefix, for example USD from USD1, is turned into a display name by
            // BocCommonMethod, using this activity as context.
            moneyTypeStr = BocCommonMethod.getCurcdeNameByCode(moneyTypeStr, this);
        }
        return moneyTypeStr;
    }
}
