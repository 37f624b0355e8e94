/*
 * Displays a completed fee payment from the TradeMsgInfoResultBean passed as "msgObj", together
 * with the "city" extra. The name and certificate number are formatted through StringUtil before
 * display, and the amount is shown twice. When the screen was opened with extras, back clears the
 * activities registered with IApplication and finishes this one.
 */
package com.welmenix.bocaf.source.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.app.BaseActivity;
import com.welmenix.bocaf.source.app.IApplication;
import com.welmenix.bocaf.source.bean.TradeMsgInfoResultBean;
import com.welmenix.bocaf.source.utils.StringUtil;

public class JSPassportFeeSuccessActivity extends BaseActivity {

    private TextView tvNotiNo;
    private TextView tvTransNo;
    private TextView tvSite;
    /**
     * Static, so the value is shared by every instance and kept after the screen closes until the
     * next launch overwrites it.
     */
    private static String city;
    private TextView tvName;
    private TextView tvCertiNo;
    private TextView tvFeeItem;
    private TextView tvFee;
    private TradeMsgInfoResultBean msgObj;
    private boolean isSuccess;
    private TextView tv_amount_title;

    @Override
    public void loadXml() {
        setContentView(R.layout.activity_jspassport_fee_success);

    }

    @Override
    public void getIntentData(Bundle bundle) {
        Bundle intent = getIntent().getExtras();
        if (intent != null) {
            city = intent.getString("city");
            msgObj = (TradeMsgInfoResultBean) intent.getSerializable("msgObj");
            // Set whenever any extras are present, whatever they contain.
            isSuccess = true;
        }
    }
    @Override
    public void init() {
        tv_amount_title = (TextView) findViewById(R.id.tv_amount_title);

        tvNotiNo = (TextView) findViewById(R.id.tv_noti_no);
        tvTransNo = (TextView) findViewById(R.id.tv_trans_no);
        tvSite = (TextView) findViewById(R.id.tv_jsboc_site);

        tvName = (TextView) findViewById(R.id.tv_name);
        tvCertiNo = (TextView) findViewById(R.id.tv_certi_no);
        tvFeeItem = (TextView) findViewById(R.id.tv_fee_item);
        tvFee = (TextView) findViewById(R.id.tv_amount);

    }

    @Override
    public void setListener() {
    }

    @Override
    public void onBackPressed() {
        // With extras, back calls IApplication.removeActs instead of returning to the screen
        // below.
        if (isSuccess) {
            IApplication.removeActs();
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void setData() {
        // Requires the "msgObj" extra; if it is missing, msgObj is null and these calls throw.
        tvNotiNo.setText(msgObj.userCode);
        tvTransNo.setText(msgObj.addrsPdat);
        tvSite.setText(city);

        tvName.setText(StringUtil.getRealName(msgObj.userName));
        tvCertiNo.setText(StringUtil.getCerNo(msgObj.certNo));
        String remark = msgObj.remark;
        // A null or empty remark leaves the fee item label at its layout default.
        if (!StringUtil.isNullOrEmpty(remark)) {
            tvFeeItem.setText(remark.trim());
        }

        // The amount is shown with the yuan suffix in the detail row and unchanged as the title.
        tvFee.setText(msgObj.amount + "元");
        tv_amount_title.setText(msgObj.amount);
    }
}
