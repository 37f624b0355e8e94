/*
 * Connects the coupon screen's view to the model. The public request methods forward to a
 * YhqListShowModel and pass the presenter itself as the callback. success and failed then route
 * each result to the matching view method by request code. The casts and view calls in each branch
 * tie 10026 to user info, 10022 to the coupon list and 10016 to deletion.
 */
package com.welmenix.bocaf.source.mvp.presenter;

import android.app.Activity;

import com.welmenix.bocaf.source.bean.privilege.DeleteCouponResultBean;
import com.welmenix.bocaf.source.bean.privilege.FindCouponListReqBean;
import com.welmenix.bocaf.source.bean.privilege.FindCouponListResultBean;
import com.welmenix.bocaf.source.bean.privilege.UserInfoBean;
import com.welmenix.bocaf.source.mvp.model.IYhqListShowModel;
import com.welmenix.bocaf.source.mvp.model.YhqListShowModel;
import com.welmenix.bocaf.source.mvp.view.IYhqListShowView;
import com.welmenix.bocaf.source.net.BOCNewAsyncTask;

/**
 * 我的优惠券Presenter
 */
public class YhqListShowPresenter implements BOCNewAsyncTask.ResponseCallBack {

    // 持有Model层接口
    private IYhqListShowModel iYhqListShowModel;
    private Activity act;
    // 持有View层接口
    private IYhqListShowView iYhqListShowView;

    /**
     * Keeps the activity because every model call below needs it to build its async task.
     */
    public YhqListShowPresenter(Activity act, IYhqListShowView iYhqListShowView) {
        super();
        this.act = act;
        this.iYhqListShowView = iYhqListShowView;
        iYhqListShowModel = new YhqListShowModel();
    }

    /**
     * Leaves act null, so any request made through this presenter passes a null Activity to the
     * model.
     */
    public YhqListShowPresenter(IYhqListShowView iYhqListShowView) {
        super();
        this.iYhqListShowView = iYhqListShowView;
        iYhqListShowModel = new YhqListShowModel();
    }

    public void getUserInfo() {
        iYhqListShowModel.getUserInfo(act, this);
    }

    // 查询优惠券
    public void getCouponList(FindCouponListReqBean regbean) {
        iYhqListShowModel.getCouponList(act, regbean, this);
    }

    // 删除优惠券
    public void deleteCoupon(String couponId, String status) {
        iYhqListShowModel.deleteCoupon(act, couponId, status, this);
    }

    @Override
    public void success(int requestCode, Object... obj) {
        // Results with an empty payload are dropped without notifying the view. Otherwise the
        // first element must be the bean type that matches the request code; any other type throws
        // ClassCastException at the cast.
        if (obj.length > 0) {
            switch (requestCode) {
                case 10026:
                    UserInfoBean userInfoBean = (UserInfoBean) obj[0];
                    iYhqListShowView.getUserInfoSuccess(userInfoBean);
                    break;
                case 10022:
                    FindCouponListResultBean resultBean = (FindCouponListResultBean) obj[0];
                    iYhqListShowView.findCouponListSuccess(resultBean);
                    break;
                case 10016:
                    // 删除优惠券
                    DeleteCouponResultBean dBean = (DeleteCouponResultBean) obj[0];
                    iYhqListShowView.deleteCouponSuccess(dBean);
                    break;
                // Unrecognised request codes are ignored.
                default:
                    break;
            }
        }
    }

    @Override
    public void failed(int requestCode, Object... obj) {
        // The failure payload is not read: each known request gets the same fixed message, and
        // unknown codes are ignored.
        switch (requestCode) {
            case 10026:
                iYhqListShowView.getUserInfoFailed("接口调用失败则无法进行后续交易");
                break;
            case 10022:
                iYhqListShowView.findCouponListFailed("接口调用失败则无法进行后续交易");
                break;
            case 10016:
                iYhqListShowView.deleteCouponFailed("接口调用失败则无法进行后续交易");
                break;
            default:
                break;
        }
    }
}
