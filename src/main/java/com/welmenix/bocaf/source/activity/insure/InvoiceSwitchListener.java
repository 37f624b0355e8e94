/*
 * Handles the invoice SlideToggle on CBInsureInvoiceActivity by setting its isInvoice flag and
 * showing or hiding the OK button and the invoice form together.
 */
package com.welmenix.bocaf.source.activity.insure;

import android.view.View;

import com.welmenix.bocaf.source.bean.req.BInquiryInvoiceBean;
import com.welmenix.bocaf.source.view.SlideToggle;

class InvoiceSwitchListener implements SlideToggle.OnSwitchStateListener {

    final CBInsureInvoiceActivity activity;

    InvoiceSwitchListener(CBInsureInvoiceActivity cBInsureInvoiceActivity) {
        activity = cBInsureInvoiceActivity;
    }

    @Override
    public void onSwitch(boolean state) {
        if (state) {
            activity.isInvoice = true;
            activity.button_ok.setVisibility(View.VISIBLE);
            activity.linearLayout_invoice.setVisibility(View.VISIBLE);
            // The title field takes focus so that input can start as soon as the form appears.
            activity.editText_title.requestFocus();
        } else {
            // Switching off clears all five input fields and replaces invoiceBean with a new empty
            // one, so nothing typed before the switch was turned off stays in the bean.
            activity.isInvoice = false;
            activity.button_ok.setVisibility(View.GONE);
            activity.linearLayout_invoice.setVisibility(View.GONE);
            activity.editText_title.setText("");
            activity.editText_address.setText("");
            activity.editText_youbian.setText("");
            activity.editText_name.setText("");
            activity.editText_phone.setText("");
            activity.invoiceBean = new BInquiryInvoiceBean();
        }
    }
}
