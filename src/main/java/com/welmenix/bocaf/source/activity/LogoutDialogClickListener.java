package com.welmenix.bocaf.source.activity;

import com.welmenix.bocaf.source.app.IApplication;
import com.welmenix.bocaf.source.utils.LocusPassWordUtil;
import com.welmenix.bocaf.source.view.ConfigDialog;

class LogoutDialogClickListener implements ConfigDialog.OnDialogClickListener {
	final MineDetailActivity activity;
	LogoutDialogClickListener(MineDetailActivity activity){
		this.activity =activity;
	}
	@Override
	public void onItemClick(int selectIndex) {
		if(selectIndex==ConfigDialog.CONFIG_SUCCESS_CODE){
			activity.deleteUserInfoAsyncTask();
			IApplication.userid = "";
			IApplication.cookie = "";
			IApplication.mineInfo=null;
			LocusPassWordUtil.setAuthState(activity.mActivity, null);
			// 结束推送的服务
			IApplication.stopGoPush();
			activity.finish();
		}
	}
}
