/*
 * Handles the payment click for an insurance purchase by checking the on-screen account balance
 * against the premium given at construction. If the balance covers the premium, it builds a
 * CBinsuranceAddBean from the shared static cbiBean, the activity's cbInquiryBean and its invoice
 * data. It then dismisses the popup and starts HCHKVerCodeActivity for a result, passing the bean,
 * phone number, product name and limit amount. If the balance is short, it shows a toast and
 * changes nothing.
 */
package com.welmenix.bocaf.source.activity.insure;

import android.content.Intent;
import android.view.View;

import com.welmenix.bocaf.source.activity.HCHKVerCodeActivity;
import com.welmenix.bocaf.source.bean.req.CBinsuranceAddBean;
import com.welmenix.bocaf.source.utils.BocCommonMethod;
import com.welmenix.bocaf.source.utils.Logger;
import com.welmenix.bocaf.source.utils.StringUtil;

import java.math.BigDecimal;

class PremiumPayClickListener implements android.view.View.OnClickListener {

    final CBInsureInputInfoActivity activity;
    /**
     * The premium is kept as a decimal string and parsed with BigDecimal on each click, so it must
     * be plain numeric text with no grouping commas.
     */
    final String premium;

    PremiumPayClickListener(CBInsureInputInfoActivity cBInsureInputInfoActivity, String s) {
        activity = cBInsureInputInfoActivity;
        premium = s;
    }

    public void onClick(View view) {
        // Grouping commas are stripped before parsing, so "1,200.50" becomes 1200.50. Blank or
        // other non-numeric text makes the BigDecimal constructor throw NumberFormatException, and
        // nothing here catches it.
        BigDecimal bigdecimal1 = new BigDecimal(activity.textView_blance.getText().toString().replace(",", ""));
        BigDecimal bigdecimal = new BigDecimal(premium);
        // compareTo ignores scale, so a balance of 1200.50 against a premium of "1200.5" gives 0
        // and the payment goes ahead. Only a negative result means the balance is short.
        int i = bigdecimal1.compareTo(bigdecimal);
        Logger.d((new StringBuilder("账户余额=")).append(bigdecimal1).append("=保费金额=").append(bigdecimal).toString());
        if (i >= 0) {
            // A new request bean is built on every click that passes the balance check, so no
            // values from an earlier attempt carry over. Most fields are copied unchanged from the
            // static cbiBean, which the person-info listeners also write to (insuBirth, sex,
            // isPlainNation).
            activity.insuranceAddBean = new CBinsuranceAddBean();
            activity.insuranceAddBean.userId = CBInsureInputInfoActivity.cbiBean.userId;
            // The card field takes what BocCommonMethod.getCardEndNumber derives from the selected
            // card's accno, not accno itself.
            activity.insuranceAddBean.card = BocCommonMethod.getCardEndNumber(activity.currCardInfo.accno, activity.mActivity);
            activity.insuranceAddBean.accrem = CBInsureInputInfoActivity.cbiBean.accrem;
            activity.insuranceAddBean.arrctry = CBInsureInputInfoActivity.cbiBean.arrctry;
            activity.insuranceAddBean.arrctryName = CBInsureInputInfoActivity.cbiBean.arrctryName;
            activity.insuranceAddBean.productCode = CBInsureInputInfoActivity.cbiBean.productCode;
            activity.insuranceAddBean.startDate = CBInsureInputInfoActivity.cbiBean.startDate;
            activity.insuranceAddBean.endDate = CBInsureInputInfoActivity.cbiBean.endDate;
            activity.insuranceAddBean.zoneNo = CBInsureInputInfoActivity.cbiBean.zoneNo;
            activity.insuranceAddBean.applFamilyName = CBInsureInputInfoActivity.cbiBean.applFamilyName;
            activity.insuranceAddBean.applGivenName = CBInsureInputInfoActivity.cbiBean.applGivenName;
            activity.insuranceAddBean.applIdType = CBInsureInputInfoActivity.cbiBean.applIdType;
            activity.insuranceAddBean.applIdNo = CBInsureInputInfoActivity.cbiBean.applIdNo;
            activity.insuranceAddBean.applPhone = CBInsureInputInfoActivity.cbiBean.applPhone;
            activity.insuranceAddBean.appleMail = CBInsureInputInfoActivity.cbiBean.appleMail;
            activity.insuranceAddBean.applZipCode = CBInsureInputInfoActivity.cbiBean.applZipCode;
            activity.insuranceAddBean.provinceApplAddr = CBInsureInputInfoActivity.cbiBean.provinceApplAddr;
            activity.insuranceAddBean.cityApplAddr = CBInsureInputInfoActivity.cbiBean.cityApplAddr;
            activity.insuranceAddBean.districtApplAddr = CBInsureInputInfoActivity.cbiBean.districtApplAddr;
            activity.insuranceAddBean.applAddr = CBInsureInputInfoActivity.cbiBean.applAddr;
            activity.insuranceAddBean.contLastname = CBInsureInputInfoActivity.cbiBean.contLastname;
            activity.insuranceAddBean.contFirstname = CBInsureInputInfoActivity.cbiBean.contFirstname;
            activity.insuranceAddBean.contPhone = CBInsureInputInfoActivity.cbiBean.contPhone;
            activity.insuranceAddBean.insuFamilyname = CBInsureInputInfoActivity.cbiBean.insuFamilyname;
            activity.insuranceAddBean.insuGivenname = CBInsureInputInfoActivity.cbiBean.insuGivenname;
            activity.insuranceAddBean.insuIdType = CBInsureInputInfoActivity.cbiBean.insuIdType;
            activity.insuranceAddBean.insuIdNo = CBInsureInputInfoActivity.cbiBean.insuIdNo;
            activity.insuranceAddBean.insuBirth = CBInsureInputInfoActivity.cbiBean.insuBirth;
            activity.insuranceAddBean.provinceInsuAddr = CBInsureInputInfoActivity.cbiBean.provinceInsuAddr;
            activity.insuranceAddBean.cityInsuAddr = CBInsureInputInfoActivity.cbiBean.cityInsuAddr;
            activity.insuranceAddBean.districtInsuAddr = CBInsureInputInfoActivity.cbiBean.districtInsuAddr;
            activity.insuranceAddBean.insuAddr = CBInsureInputInfoActivity.cbiBean.insuAddr;
            activity.insuranceAddBean.userNameEn = CBInsureInputInfoActivity.cbiBean.userNameEn;
            activity.insuranceAddBean.sex = CBInsureInputInfoActivity.cbiBean.sex;
            activity.insuranceAddBean.isPlainNation = CBInsureInputInfoActivity.cbiBean.isPlainNation;
            // The premium, trace number and first transaction date come from cbInquiryBean, not
            // from the premium string this listener was given.
            activity.insuranceAddBean.riskPrem = activity.cbInquiryBean.getRiskPrem();
            activity.insuranceAddBean.traceNo = activity.cbInquiryBean.getAppTraceNo();
            activity.insuranceAddBean.tranDate1 = activity.cbInquiryBean.getTranDate1();
            try {
                String text = activity.textView_voince.getText().toString();
                // Invoice details are sent only when the invoice text view reads exactly "是". Null
                // invoice fields become "", and a null flag becomes "0". Any other text sends only
                // invFlag "0".
                if (!StringUtil.isNullOrEmpty(text) && "是".equals(text)) {
                    activity.insuranceAddBean.invFlag = activity.invoiceBean.invFlag == null ? "0" : activity.invoiceBean.invFlag;
                    activity.insuranceAddBean.invTitle = activity.invoiceBean.invTitle == null ? "" : activity.invoiceBean.invTitle;
                    activity.insuranceAddBean.invAddr = activity.invoiceBean.invAddr == null ? "" : activity.invoiceBean.invAddr;
                    activity.insuranceAddBean.invZipCode = activity.invoiceBean.invZipCode == null ? "" : activity.invoiceBean.invZipCode;
                    activity.insuranceAddBean.invName = activity.invoiceBean.invName == null ? "" : activity.invoiceBean.invName;
                    activity.insuranceAddBean.invPhone = activity.invoiceBean.invPhone == null ? "" : activity.invoiceBean.invPhone;
                } else {
                    activity.insuranceAddBean.invFlag = "0";
                }
            } catch (Exception exception) {
                exception.printStackTrace();
                activity.insuranceAddBean.invFlag = "0";
            }
            // The popup is closed before the next screen starts.
            activity.popupWindow.dismiss();
            Intent intent = new Intent(activity.mActivity, HCHKVerCodeActivity.class);
            intent.putExtra("mobileNo", activity.userMobilePhone);
            intent.putExtra("tb_productname", activity.tb_productname);
            intent.putExtra("insuranceAddBean", activity.insuranceAddBean);
            // lmtamt gets cbiBean.accrem, the same value sent as accrem in the request bean.
            intent.putExtra("lmtamt", CBInsureInputInfoActivity.cbiBean.accrem);
            // The result comes back to the activity's onActivityResult with request code 10120,
            // and that handler has to match this code.
            activity.startActivityForResult(intent, 10120);
            return;
        } else {
            activity.showShortText("账户余额不足");
            return;
        }
    }
}
