/*
 * Shows a coupon picked from the list: merchant title, description, validity period, product image
 * and a QR code and barcode of its id, and lets the user delete the coupon or open a tips page.
 * The selected item arrives as the bean_selected extra. setData maps its pmtCode to merchant
 * resources, formats the dates and asks the PrivilegeTicketBusiness made in init to render the
 * images, which return through showUI as 10014. Deletion runs through a confirmation alert,
 * onActivityResult, getDeleteCoupon and finally showUI 10016, which either reports failure or
 * returns to the coupon list.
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
import android.widget.Toast;

import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.app.BaseActivity;
import com.welmenix.bocaf.source.app.IApplication;
import com.welmenix.bocaf.source.bean.privilege.FindCouponListResultItemBean;
import com.welmenix.bocaf.source.job.business.BaseBusiness;
import com.welmenix.bocaf.source.privilege.presenter.PrivilegeTicketBusiness;
import com.welmenix.bocaf.source.view.ViewOnClickUtils;

public class PrivilegeGotDetailActivity extends BaseActivity implements View.OnClickListener,BaseBusiness.ICallBack {

    private ImageView iv_barcode,iv_2qrcode,iv_product;
    private PrivilegeTicketBusiness business;
    private LinearLayout ll_front;
    private ZoomImageView iv_barcode_front;
    private Bitmap bitmapBAR,bitmap2qr;
    private TextView tv_title,tv_content,tv_date;
    private FindCouponListResultItemBean bean_selected;

    private DranezaCommDialogTwo dialogTwo;
    /**
     * Key passed to YhqDetailActivity; it stays null when pmtCode matches none of the four codes.
     */
    private String item = null;
    @Override
    public void loadXml() {
        setContentView(R.layout.activity_privilege_got_detail);
    }

    @Override
    public void getIntentData(Bundle bundle) {
        Intent intent = getIntent();
        Bundle bundle2 = intent.getExtras();
        // Without extras bean_selected stays null, and setData encodes the fallback id with empty
        // texts.
        if (bundle2 != null){
            bean_selected = (FindCouponListResultItemBean) bundle2.getSerializable("bean_selected");
        }
    }
    @Override
    public void init() {
        iv_barcode =(ImageView) findViewById(R.id.iv_barcode);
        iv_2qrcode = (ImageView) findViewById(R.id.iv_2qrcode);
        iv_product = (ImageView) findViewById(R.id.iv_product);
        ll_front = (LinearLayout) findViewById(R.id.ll_front);
        iv_barcode_front =(ZoomImageView) findViewById(R.id.iv_barcode_front);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_content = (TextView) findViewById(R.id.tv_content);
        tv_date = (TextView) findViewById(R.id.tv_date);
        business = new PrivilegeTicketBusiness(mActivity, "");
        business.setCallBack(this);
    }

    @Override
    public void setListener() {
        iv_barcode.setOnClickListener(this);
        iv_2qrcode.setOnClickListener(this);
        findViewById(R.id.tv_delete).setOnClickListener(this);
        findViewById(R.id.tv_tip).setOnClickListener(this);
    }

    @Override
    public void setData() {
        String id = "0000000000000000000";
        StringBuilder builder = new StringBuilder();
        if (bean_selected != null ){
            String name = "";
            int dr = -1;
            String content = "";
            if (PrivilegeTicketBusiness.PMTCODE_SASA.equals(bean_selected.pmtCode)){
                name = getString(R.string.sasa);
                dr = R.drawable.yhq_sasa;
                content = getString(R.string.sasa_content);
                item = "sasa";
            } else if (PrivilegeTicketBusiness.PMTCODE_ISA.equals(bean_selected.pmtCode)){
                name = getString(R.string.isa);
                dr = R.drawable.yhq_isa;
                content = getString(R.string.isa_content);
                item = "isa";
            }else if (PrivilegeTicketBusiness.PMTCODE_TAIZI.equals(bean_selected.pmtCode)){
                name = getString(R.string.taizi);
                dr = R.drawable.yhq_taizi;
                content = getString(R.string.taizi_content);
                item = "taizi";
            }else if (PrivilegeTicketBusiness.PMTCODE_LIUFU.equals(bean_selected.pmtCode)){
                name = getString(R.string.liufu);
                dr = R.drawable.yhq_liufu;
                content = getString(R.string.liufu_content);
                item = "liufu";
            }
            id = bean_selected.couponId;
            tv_title.setText(getString(R.string.ticket_title,name));
            // Dates are read as eight-digit strings laid out year, month, day. Characters 0-3 give
            // the year, getMonthStr gives the month without a leading zero, and characters 6-7
            // give the day, which keeps its leading zero. A string shorter than eight characters
            // makes substring throw.
            tv_date.setText(builder
                    .append(bean_selected.validStartDate.substring(0,4))
                    .append("年")
                    .append(getMonthStr(bean_selected.validStartDate))
                    .append("月")
                    .append(bean_selected.validStartDate.substring(6,8))
                    .append("日至")
                    .append(bean_selected.validEndDate.substring(0,4))
                    .append("年")
                    .append(getMonthStr(bean_selected.validEndDate))
                    .append("月")
                    .append(bean_selected.validEndDate.substring(6,8))
                    .append("日")
                    .toString());
            tv_content.setText(content);
            if (dr != -1){
                iv_product.setBackgroundResource(dr);
            }

        }
        business.getQRCodeAndBarCode(id);
        IApplication.addYhqActs(this);
    }
    /**
     * 将"08"型的数据转成8
     * @param str 日期字符串
     */
    private String getMonthStr(String str){
        // Reads characters 4 and 5: a leading '0' is dropped, so "08" becomes "8", while "11" is
        // kept whole.
        String result = "";
        if ("0".equals(str.substring(4,5))){
            result = str.substring(5,6);
        } else {
            result = str.substring(4, 6);
        }
        return result;
    }

    @Override
    public void onClick(View v) {
        // Rapid repeat taps are ignored before any branch runs.
        if (ViewOnClickUtils.isFastDoubleClick())
            return;
        switch (v.getId()) {
            case R.id.iv_barcode:
                //全屏弹出条码
                if (bitmapBAR == null) {
                    break;
                }
                ll_front.setVisibility(View.VISIBLE);
                Matrix matrix = new Matrix();
                matrix.setRotate(90);
                Bitmap newBM = Bitmap.createBitmap(bitmapBAR, 0, 0,bitmapBAR.getWidth(), bitmapBAR.getHeight(),matrix, true);
                iv_barcode_front.setImageBitmap(newBM);
                break;

            case R.id.tv_delete:
                // 10140 is the value onActivityResult later matches to start the deletion.
                alertDialog(mActivity, true, getString(R.string.is_del_ticket), 10140, true);
                break;
            //跳转到优惠券详情页
            case R.id.tv_tip:
                Intent intent = new Intent(this, YhqDetailActivity.class);
                // item is "sasa", "isa", "taizi" or "liufu", or null when the coupon's code
                // matched none of them.
                intent.putExtra("item",item);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The switch is on resultCode, not requestCode; 10140 and 2 are the codes given to
        // alertDialog for the delete prompt and for the failure notice.
        switch (resultCode) {
            case 10140:
                //删除优惠券
                business.getDeleteCoupon(bean_selected.pmtCode, bean_selected.couponId);
                break;

            case 2:
                finish();
                break;

            default:
                break;
        }
    }

    @Override
    public void showUI(int taskCode, Object... resultObj) {
        switch (taskCode) {
            case 10014://生成二维码
                if(resultObj != null&&resultObj.length == 2){
                    bitmap2qr = (Bitmap)resultObj[0];
                    bitmapBAR= (Bitmap)resultObj[1];
                    iv_barcode.setImageBitmap(bitmapBAR);
                    iv_2qrcode.setImageBitmap(bitmap2qr);
                }
                break;
            case 10016://删除优惠券
                // The business failure path sends 10016 with no values, so an empty array means
                // the delete failed; that alert uses code 2, which onActivityResult turns into
                // finish().
                if (resultObj.length == 0){
                    alertDialog(mActivity, false, getResources().getString(R.string.string_query_fail), 2);
                } else {
                    // On success the loading dialog is closed, the registered coupon pages are
                    // cleared and the list opens.
                    business.clossDialog();
                    Toast.makeText(getApplicationContext(), "成功删除优惠券", Toast.LENGTH_LONG).show();
                    IApplication.removeYhqActs();
                    startActivity(new Intent(this, YhqListShowActivity.class));
                }
                break;

            default:
                break;
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (ll_front.getVisibility() == View.VISIBLE){
                ll_front.setVisibility(View.GONE);
                return false;
            }
        }
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            // Without the overlay, back finishes this page directly instead of opening the list as
            // the success page does.
            this.mActivity.finish();
        }

        return super.onKeyDown(keyCode, event);
    };

}
