/*
 * Shows a coupon that was just obtained: its merchant name and logo plus a QR code and barcode of
 * the coupon id, with the barcode viewable full screen. The coupon's pmtCode and result bean
 * arrive as intent extras. setData matches pmtCode against the PrivilegeTicketBusiness codes and
 * asks the business object, created in init with this activity as its callback, to render the
 * images. The bitmaps return through showUI under code 10014 and are kept for the full-screen
 * view. Back first closes that overlay, then opens the coupon list.
 */
package com.welmenix.bocaf.source.privilege.view;

import com.welmenix.bocaf.source.mvp.view.YhqListShowActivity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.app.BaseActivity;
import com.welmenix.bocaf.source.app.IApplication;
import com.welmenix.bocaf.source.bean.privilege.GetCouponResultBean;
import com.welmenix.bocaf.source.job.business.BaseBusiness;
import com.welmenix.bocaf.source.privilege.presenter.PrivilegeTicketBusiness;
import com.welmenix.bocaf.source.utils.Logger;

public class PrivilegeGetSuccActivity extends BaseActivity implements View.OnClickListener,BaseBusiness.ICallBack {

    private ImageView iv_icon,iv_barcode,iv_2qrcode;
    private PrivilegeTicketBusiness ticketBusiness;
    private LinearLayout ll_front;
    private ZoomImageView iv_barcode_front,iv_2qrcode_front;
    private Bitmap bitmapBAR,bitmap2qr;
    private TextView tv_name;

    private GetCouponResultBean couponResultBean;

    private String pmtCode;
    private boolean isSuccess;
    @Override
    public void loadXml() {
        setContentView(R.layout.activity_privilege_get_succ);
    }

    @Override
    public void getIntentData(Bundle bundle) {
        Intent intent = getIntent();
        if (intent != null){
            pmtCode = intent.getStringExtra("pmtCode");
            couponResultBean = (GetCouponResultBean) intent.getSerializableExtra("itembean");
            // isSuccess turns true whenever an intent exists, whether or not the extras are
            // present.
            isSuccess = true;
        }
        // Logs couponResultBean.couponId, or null when the "itembean" extra is missing.
        Logger.d("pmtCode--->>" + pmtCode + "\ncouponResultBean.couponId--->>" + (couponResultBean == null ? null : couponResultBean.couponId));
    }
    @Override
    public void init() {
        iv_icon =(ImageView) findViewById(R.id.iv_icon);
        iv_barcode =(ImageView) findViewById(R.id.iv_barcode);
        iv_2qrcode = (ImageView) findViewById(R.id.iv_2qrcode);
        tv_name = (TextView) findViewById(R.id.tv_name);
        ll_front = (LinearLayout) findViewById(R.id.ll_front);
        iv_barcode_front =(ZoomImageView) findViewById(R.id.iv_barcode_front);
        iv_2qrcode_front =(ZoomImageView) findViewById(R.id.iv_2qrcode_front);
        // setData calls getQRCodeAndBarCode on this object, so it must be created and given its
        // callback before then.
        ticketBusiness = new PrivilegeTicketBusiness(mActivity, "");
        ticketBusiness.setCallBack(this);
    }

    @Override
    public void setListener() {
        iv_barcode.setOnClickListener(this);
        iv_2qrcode.setOnClickListener(this);
        iv_barcode_front.setOnClickListener(this);
    }

    @Override
    public void setData() {
        // Fallback id encoded when no coupon bean arrived; otherwise couponId replaces it.
        String id = "0000000000000000000";
        if (couponResultBean != null ){
            String name = "";
            // -1 marks a pmtCode matching none of the four codes: the name stays empty and iv_icon
            // keeps its layout background.
            int dr = -1;
            if (PrivilegeTicketBusiness.PMTCODE_SASA.equals(pmtCode)){
                name = getString(R.string.sasa);
                dr = R.drawable.yhq_sasa_logo_red;
            } else if (PrivilegeTicketBusiness.PMTCODE_ISA.equals(pmtCode)){
                name = getString(R.string.isa);
                dr = R.drawable.yhq_isa_logo;
            } else if (PrivilegeTicketBusiness.PMTCODE_TAIZI.equals(pmtCode)){
                name = getString(R.string.taizi);
                dr = R.drawable.yhq_taizi_logo;
            } else if (PrivilegeTicketBusiness.PMTCODE_LIUFU.equals(pmtCode)){
                name = getString(R.string.liufu);
                dr = R.drawable.yhq_liufu_logo;
            }
            id = couponResultBean.couponId;
            tv_name.setText(getString(R.string.get_ticket_succ_name,name));
            if (dr != -1){
                iv_icon.setBackgroundResource(dr);
            }

        }
        // The business object calls showUI(10014) directly before this returns, unless the id
        // holds characters in the CJK range or an exception is thrown.
        ticketBusiness.getQRCodeAndBarCode(id);
        // Registered with IApplication so the back handler's removeYhqActs call can clear this
        // page along with the others before opening the list.
        IApplication.addYhqActs(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_barcode:
                //全屏弹出条码
                if (bitmapBAR == null) {
                    break;
                }
                ll_front.setVisibility(View.VISIBLE);
                Matrix matrix = new Matrix();
                matrix.setRotate(90);
                // bitmapBAR stays null until the 10014 result arrives, so a tap before then
                // does nothing; the barcode is turned 90 degrees to fill the full-screen overlay.
                Bitmap newBM = Bitmap.createBitmap(bitmapBAR, 0, 0,bitmapBAR.getWidth(), bitmapBAR.getHeight(),matrix, true);
                iv_barcode_front.setImageBitmap(newBM);

                break;

            // Taps on iv_2qrcode and iv_barcode_front land here and do nothing.
            default:
                break;
        }
    }
    @Override
    public void showUI(int taskCode, Object... resultObj) {
        switch (taskCode) {
            case 10014://生成二维码
                // Only a two-value result is accepted; bitmapBAR can still be null when the id was
                // empty, leaving iv_barcode blank.
                if(resultObj != null&&resultObj.length == 2){
                    bitmap2qr = (Bitmap)resultObj[0];
                    bitmapBAR= (Bitmap)resultObj[1];
                    iv_barcode.setImageBitmap(bitmapBAR);
                    iv_2qrcode.setImageBitmap(bitmap2qr);
                }
                break;

            default:
                break;
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            // With the overlay open, back only hides it and returns before the list jump and
            // super.onKeyDown, so the page stays.
            if (ll_front.getVisibility() == View.VISIBLE){
                ll_front.setVisibility(View.GONE);
                return false;
            }
        }
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            //跳转到优惠券列表
            IApplication.removeYhqActs();
            startActivity(new Intent(this, YhqListShowActivity.class));
        }

        return super.onKeyDown(keyCode, event);
    };

}
