/*
 * Runs the coupon screens' server requests and builds coupon code images, reporting every outcome
 * through the inherited callBack.showUI with an integer task code. Each request method cancels any
 * earlier task of its own kind, starts a fresh one with this object as its ResponseCallBack, and
 * records it in task so clossDialog can close that task's dialog. Server replies come back through
 * success and failed, which cast the payload according to the task code and forward it.
 * getQRCodeAndBarCode works locally, rendering a QR code and a barcode for a coupon id and handing
 * both bitmaps back under code 10014.
 */
package com.welmenix.bocaf.source.privilege.presenter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.widget.Toast;

import com.welmenix.bocaf.source.bean.AppFindUserInfoResultBean;
import com.welmenix.bocaf.source.bean.CardCusInfo;
import com.welmenix.bocaf.source.bean.DollarConvertRespBean;
import com.welmenix.bocaf.source.bean.privilege.DeleteCouponResultBean;
import com.welmenix.bocaf.source.bean.privilege.FindCouponListReqBean;
import com.welmenix.bocaf.source.bean.privilege.FindCouponListResultBean;
import com.welmenix.bocaf.source.bean.privilege.GetCouponResultBean;
import com.welmenix.bocaf.source.bean.privilege.UserInfoBean;
import com.welmenix.bocaf.source.job.business.BaseBusiness;
import com.welmenix.bocaf.source.job.inter.UserCardInfoAsyncTask;
import com.welmenix.bocaf.source.net.BOCNewAsyncTask;
import com.welmenix.bocaf.source.net.Constants;
import com.welmenix.bocaf.source.net.Environment;
import com.welmenix.bocaf.source.privilege.module.DeleteCouponAsyncTask;
import com.welmenix.bocaf.source.privilege.module.FindCouponListAsyncTask;
import com.welmenix.bocaf.source.privilege.module.GetCouponAsyncTask;
import com.welmenix.bocaf.source.privilege.module.QueryUserInfoAsyncTask;
import com.welmenix.bocaf.source.privilege.module.UpdateCouponInfoAsyncTask;
import com.welmenix.bocaf.source.utils.BitmapMatrixUtil;

import java.util.ArrayList;

public class PrivilegeTicketBusiness extends BaseBusiness implements BOCNewAsyncTask.ResponseCallBack {


    private String type;

    private FindCouponListResultBean findCouponListResultBean;
    private final static String JHCODE = "01";
    /** 获取用户信息 */
    private AppFindUserInfoResultBean userBean;
    /** 获取借记卡列表 */
    private ArrayList<AppFindUserInfoResultBean> debitCardsList;
    /** 获取用户信息(个人信息) */
    private UserInfoBean userInfoBean;
    private UserCardInfoAsyncTask userCardInfoAsyncTask;
    private QueryUserInfoAsyncTask queryUserInfoAsyncTask;
    private DeleteCouponAsyncTask deleteCouponAsyncTask;
    private GetCouponAsyncTask getCouponAsyncTask;
    private FindCouponListAsyncTask findCouponListAsyncTask;
    private UpdateCouponInfoAsyncTask updateCouponInfoAsyncTask;
    /** 卡资料 */
    private CardCusInfo cardCusInfo;
    /**
     * Most recently started task of any kind; every request method overwrites it, so clossDialog
     * only reaches the dialog of the last request started, even while an earlier task of another
     * kind is still running.
     */
    private BOCNewAsyncTask task;

    // 商户优惠券编码
    public static String PMTCODE_SASA = "";
    /***************************************
     * 优惠券类型
     ***************************************/
    // 商户优惠券编码
    public static String PMTCODE_ISA = "";
    // 商户优惠券编码
    public static String PMTCODE_LIUFU = "";
    // 商户优惠券编码
    public static String PMTCODE_TAIZI = "";

    public PrivilegeTicketBusiness(Activity activity, String type) {
        super(activity);
        this.type = type;
    }

    // 优惠券代码在类加载时设定：券列表在任何实例之前就用它们比对
    static {
        // Constants.ENVIRONMENT picks one of two code sets; any environment other than
        // Environment.PRO takes the else set.
        if(Constants.ENVIRONMENT == Environment.PRO){
            PMTCODE_SASA = "160624100010";
            PMTCODE_ISA= "160624100012";
            PMTCODE_LIUFU = "160624100009";
            PMTCODE_TAIZI = "160624100011";
        }else{
            PMTCODE_SASA = "160628100051";
            PMTCODE_ISA= "160628100052";
            PMTCODE_LIUFU = "160628100053";
            PMTCODE_TAIZI = "160628100054";
        }
    }

    /**
     * 获取用户卡信息
     */
    public void getUserCardInfo() {
        // Any earlier user-card task started from this object is cancelled before it is replaced;
        // every request method below repeats this cancel, create, record, execute pattern.
        if (userCardInfoAsyncTask != null) {
            userCardInfoAsyncTask.cancel(true);
        }
        // The task gets this object as its response callback, so its reply lands in success or
        // failed below.
        task = userCardInfoAsyncTask = new UserCardInfoAsyncTask(mActivity, true, true, this);
        userCardInfoAsyncTask.execute();
    }

    /**
     * 获取用户信息
     */
    public void getUserInfo() {
        if (queryUserInfoAsyncTask != null) {
            queryUserInfoAsyncTask.cancel(true);
        }
        task = queryUserInfoAsyncTask = new QueryUserInfoAsyncTask(mActivity, true, true, this);
        queryUserInfoAsyncTask.execute();
    }

    /**
     * 删除优惠券
     */
    public void getDeleteCoupon(String pmtCode, String couponId) {
        if (deleteCouponAsyncTask != null) {
            deleteCouponAsyncTask.cancel(true);
        }
        task = deleteCouponAsyncTask = new DeleteCouponAsyncTask(mActivity, true, true, this);
        // pmtCode and couponId reach the task in that order.
        deleteCouponAsyncTask.execute(pmtCode, couponId);
    }

    /**
     * 获取优惠券
     */
    public void GetCoupon(String pmtCode) {
        if (getCouponAsyncTask != null) {
            getCouponAsyncTask.cancel(true);
        }
        task = getCouponAsyncTask = new GetCouponAsyncTask(mActivity, true, true, this);
        getCouponAsyncTask.execute(pmtCode);
    }

    /**
     * 优惠券列表查询
     */
    public void findCouponList(FindCouponListReqBean reqBean) {
        if (findCouponListAsyncTask != null) {
            findCouponListAsyncTask.cancel(true);
        }
        task = findCouponListAsyncTask = new FindCouponListAsyncTask(mActivity, true, true, this);
        findCouponListAsyncTask.execute(reqBean);
    }

    /**
     * 生成二维条形码
     */
    public void getQRCodeAndBarCode(String id){
        Bitmap bitmap2qr = null;
        Bitmap bitmapBAR = null;
        // Saved file names are the id with suffix _1 for the barcode and _2 for the QR code, so id
        // "ABC" gives "ABC_1" and "ABC_2".
        String barName = id + "_" + 1;
        String qrName =  id + "_" + 2;
        //生成二维码
        int screenWidth = mActivity.getResources().getDisplayMetrics().widthPixels;// 获取屏幕宽度
        // The QR side is the screen width less 100 pixels; a 1080-pixel-wide screen gives 980.
        int cc = screenWidth-100;
        try {
            bitmap2qr = BitmapMatrixUtil.createQRCode(id, cc, mActivity);
            BitmapMatrixUtil.saveImageToSdcard(bitmap2qr, qrName);
            // The QR code is already built and saved when this scan runs; any character from
            // U+4E00 up to, but not including, U+9EAF shows a toast and returns, so no barcode is
            // made and showUI is not called.
            for(int i = 0,size = id.length() ; i < size ; i++){
                char c = id.charAt(i);
                if (c >= 0x4E00 &&  c < 0x9EAF){
                    Toast.makeText(mActivity, "生成条形码的时刻不能是中文", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            // An empty id skips the barcode, leaving bitmapBAR null in the 10014 result.
            if (id != null && !"".equals(id)) {
                bitmapBAR = BitmapMatrixUtil.CreateOneDCode(id,mActivity);
                BitmapMatrixUtil.saveImageToSdcard(bitmapBAR, barName);
            }
            // Both bitmaps are always passed, QR first, so receivers get exactly two values.
            callBack.showUI(10014, bitmap2qr,bitmapBAR);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 关闭加载对话框
     */
    public void clossDialog() {
        // Before the first request task is still null, and nothing happens.
        if (task !=null){
            task.dismissDialog();
        }
    }

    /** 访问服务器成功 */
    @SuppressWarnings("unchecked")
    @Override
    public void success(int taskCode, Object... resultObj) {
        // An empty result array produces no callback at all.
        if (resultObj.length > 0){
            switch (taskCode) {
                case 1001:// 获取用户信息
                    userBean = (AppFindUserInfoResultBean) resultObj[0];
                    // Code 1001 expects a second value holding the debit card list, kept next to
                    // userBean.
                    debitCardsList = (ArrayList<AppFindUserInfoResultBean>) resultObj[1];
                    callBack.showUI(1001, userBean, debitCardsList);
                    break;
                case 10026:// 获取用户信息详情
                    userInfoBean = (UserInfoBean) resultObj[0];
                    callBack.showUI(10026, userInfoBean);
                    break;
                case 10016://删除优惠券
                    DeleteCouponResultBean deleteCouponResultBean = (DeleteCouponResultBean) resultObj[0];
                    callBack.showUI(10016,deleteCouponResultBean);
                    break;
                case 10018://获取优惠券
                    GetCouponResultBean getCouponResultBean =  (GetCouponResultBean) resultObj[0];
                    callBack.showUI(10018,getCouponResultBean);
                    break;
                case 10022://优惠券列表
                    findCouponListResultBean = (FindCouponListResultBean) resultObj[0];
                    callBack.showUI(10022,findCouponListResultBean);
                    break;
                // Codes not listed here are ignored.
                default:
                    break;
            }
        }

    }

    /** 访问服务器失败 */
    @Override
    public void failed(int taskCode, Object... resultObj) {
        // Failures are forwarded with no payload, which lets receivers tell them from successes by
        // the empty argument list; 10007 instead gets a freshly made DollarConvertRespBean.
        // Unlisted codes, 1001 among them, produce no callback.
        switch (taskCode) {
            case 10007:
                callBack.showUI(10007, new DollarConvertRespBean());
                break;
            case 10008:
                callBack.showUI(10008);
                break;
            case 10009:
                callBack.showUI(10009);
                break;
            case 10012:
                callBack.showUI(10012);
                break;
            case 10026:// 获取用户信息详情
                callBack.showUI(10026);
                break;
            case 10016://删除优惠券
                callBack.showUI(10016);
                break;
            case 10018://获取优惠券
                callBack.showUI(10018);
                break;
            case 10022://优惠券列表
                callBack.showUI(10022);
                break;
            default:
                break;
        }

    }

}
