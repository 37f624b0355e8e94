/*
 * Shows one saved remittance template read-only: the serialized template bean from the launching
 * intent is bound onto a fixed set of text views. setData needs the bean from getIntentData and
 * the views found in init, so both must run before it. The payer address may carry its postcode
 * after a "POSTCODE" marker, which is split out before display. The destination area's localized
 * name decides whether the receiver address or the receiving-bank address row is shown.
 */
package com.welmenix.bocaf.source.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.app.BaseActivity;
import com.welmenix.bocaf.source.bean.TemplateDetailsResultBean;
import com.welmenix.bocaf.source.utils.StringUtil;
import com.welmenix.bocaf.source.view.GenerateViewUtils;

/**
 * 汇款模板详情界面
 */
public class TemplateDetailsActivity extends BaseActivity {

    /**
     * Null when the intent carries no "templateItemBean" extra, in which case setData leaves every
     * view untouched.
     */
    private TemplateDetailsResultBean bean;
    
    private TextView tv_title;
    private TextView tv_payment_name;
    private TextView tv_payment_addr;
    private TextView tv_payment_tel;
    private TextView tv_payment_post;
    private TextView tv_rece_name;
    private TextView tv_rece_bank_country_mame;
    private TextView tv_rece_account;
    private TextView tv_rece_addr;
    private TextView tv_rece_bank_name;
    private TextView tv_rece_bank_addr;
    private TextView tv_rece_bank_swift;
    private TextView tv_rece_area;
    private TextView tv_trans_hkuse;
    private TextView tv_trans_payeeMsg;
    private TextView tv_template_modno;
    private TextView tv_template_date;
    private TextView tv_template_name;
    
    @Override
    public void loadXml() {
        setContentView(R.layout.activity_template_item);
    }

    @Override
    public void getIntentData(Bundle bundle) {
        // A missing extra gives null, but an extra of another Serializable type makes this cast
        // throw ClassCastException.
        bean = (TemplateDetailsResultBean) getIntent().getSerializableExtra("templateItemBean");
    }

    @Override
    public void init() {
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_template_modno = (TextView) findViewById(R.id.tv_template_modno);
        tv_template_date = (TextView) findViewById(R.id.tv_template_date);
        tv_template_name = (TextView) findViewById(R.id.tv_template_name);
        tv_payment_name = (TextView) findViewById(R.id.tv_payment_name);
        tv_payment_addr = (TextView) findViewById(R.id.tv_payment_addr);
        tv_payment_post = (TextView) findViewById(R.id.tv_payment_post);
        tv_payment_tel = (TextView) findViewById(R.id.tv_payment_tel);
        tv_rece_area = (TextView) findViewById(R.id.tv_rece_area);
        tv_rece_name = (TextView) findViewById(R.id.tv_rece_name);
        tv_rece_bank_country_mame = (TextView) findViewById(R.id.tv_rece_bank_country_mame);
        tv_rece_account = (TextView) findViewById(R.id.tv_rece_account);
        tv_rece_addr = (TextView) findViewById(R.id.tv_rece_addr);
        tv_rece_bank_name = (TextView) findViewById(R.id.tv_rece_bank_name);
        tv_rece_bank_addr = (TextView) findViewById(R.id.tv_rece_bank_addr);
        tv_rece_bank_swift = (TextView) findViewById(R.id.tv_rece_bank_swift);
        tv_trans_hkuse = (TextView) findViewById(R.id.tv_trans_hkuse);
        tv_trans_payeeMsg = (TextView) findViewById(R.id.tv_trans_payeeMsg);
    }

    @Override
    public void setListener() {
        findViewById(R.id.btn_template).setOnClickListener(new TemplateDetailsCloseListener(this));
    }

    @Override
    public void setData() {
        if(bean!=null){
            tv_title.setText(bean.modname);
            tv_template_modno.setText(bean.modno);
            // Date and time are joined with one space so that "20161222" and "103149" make the
            // 15-character form that getFormatDateTime reformats.
            tv_template_date.setText(getFormatDateTime(bean.newchdate+" "+bean.newchtime));
            tv_template_name.setText(bean.modname);
            tv_payment_name.setText(bean.hkname);
            if(!StringUtil.isNullOrEmpty(bean.hkaddr)){
                if(bean.hkaddr.contains("POSTCODE")){
                    // 地址与邮编以 POSTCODE 拼接，保留结尾的空邮编
                    String[] arr=bean.hkaddr.split("POSTCODE", -1);
                    // The split overwrites the bean's fields, so the post view below shows the
                    // split-off postcode. For example, "12 Main StPOSTCODE2000" gives hkaddr "12
                    // Main St" and post "2000". Without a marker, post keeps the bean's own value.
                    // If the marker appears twice, anything after the second one is dropped.
                    bean.hkaddr=arr[0];
                    bean.post=arr[1];
                }
            }
            tv_payment_addr.setText(bean.hkaddr);
            tv_payment_tel.setText(bean.custelnum);
            // With no area code, the area text and both row visibilities keep their layout
            // defaults.
            if(!TextUtils.isEmpty(bean.aimno)){
                String areaName = GenerateViewUtils.getCountryNameByCode2(bean.aimno,mActivity);
                tv_rece_area.setText(areaName);                
                setReceCountryIsVisable(areaName);
            }
            tv_payment_post.setText(bean.post);
            tv_rece_bank_country_mame.setText(bean.addrname);
            tv_rece_name.setText(bean.skpername);
            tv_rece_addr.setText(bean.skperaddr);
            tv_rece_account.setText(bean.skperaccno);
            tv_rece_bank_swift.setText(bean.skbank);
            tv_rece_bank_name.setText(bean.skbankname);
            tv_rece_bank_addr.setText(bean.skbankaddr);
            // Unknown codes show as an empty string.
            tv_trans_hkuse.setText(TypeSelectActivity.getNameByCode(TypeSelectActivity.GJ_HCHK_TAG, bean.tracode1));
            tv_trans_payeeMsg.setText(bean.remark);
        }
        
    }

    /**
     * Turns "yyyyMMdd HHmmss" into "yyyy-MM-dd HH:mm:ss". Each insert lengthens the string, so
     * later indexes count the dashes and colons already added. "20161222 103149" becomes
     * "2016-1222 103149", then "2016-12-22 103149", then "2016-12-22 10:3149", and finally
     * "2016-12-22 10:31:49". Any length other than 15 is returned unchanged.
     */
    public static String getFormatDateTime(String dateTime){
        // 20161222 103149
        StringBuilder builder =new StringBuilder(dateTime);
        if(!TextUtils.isEmpty(dateTime)&&dateTime.length()==15){
            builder.insert(4, "-").insert(7, "-").insert(13, ":").insert(16, ":");
        }
        return builder.toString();
    }
    
    
    /**
     * 根据选择的地址显示不同的联动 添加国家名称显示判断
     */
    private void setReceCountryIsVisable(String areaName) {
        // Matches against localized string resources, so only those exact names change visibility.
        // Japan hides the receiver address and shows the bank address. Australia, Canada, England
        // and the other country or area entries do the reverse. Any other name leaves both rows as
        // they were.
        if(!TextUtils.isEmpty(areaName)){
            if(areaName.equals(getResources().getString(R.string.string_gjhchk_aozhou))){
                tv_rece_addr.setVisibility(View.VISIBLE);
                setViewIsVisible(false);
            }else if(areaName.equals(getResources().getString(R.string.string_gjhchk_canada))){
                tv_rece_addr.setVisibility(View.VISIBLE);
                setViewIsVisible(false);
            }else if(areaName.equals(getResources().getString(R.string.string_gjhchk_japan))){
                tv_rece_addr.setVisibility(View.GONE);
                setViewIsVisible(true);
            }else if(areaName.equals(getResources().getString(R.string.string_gjhchk_other_country))
                    ||areaName.equals(getResources().getString(R.string.string_gjhchk_other_area))
                    ||areaName.equals(getResources().getString(R.string.string_gjhchk_england))){
                tv_rece_addr.setVisibility(View.VISIBLE);
                setViewIsVisible(false);
            }
            
        }
    }

    /**
     * 设置收款银行地址是否显示
     * 
     * @param isVisible 是否显示
     */
    private void setViewIsVisible(boolean isVisible) {
        // GONE also removes the row's space from the layout, not just its text.
        if (isVisible) {
            tv_rece_bank_addr.setVisibility(View.VISIBLE);
        } else {
            tv_rece_bank_addr.setVisibility(View.GONE);
        }
    }

    
}
