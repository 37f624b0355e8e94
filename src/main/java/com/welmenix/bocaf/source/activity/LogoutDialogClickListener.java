/*
 * Acts only on the confirm index of the logout ConfigDialog, handing off to the activity's async
 * deletion of user info; any other index does nothing.
 */
package com.welmenix.bocaf.source.activity;

import com.welmenix.bocaf.source.view.ConfigDialog;

class LogoutDialogClickListener implements ConfigDialog.OnDialogClickListener {
	final MineDetailActivity activity;
	LogoutDialogClickListener(MineDetailActivity activity){
		this.activity =activity;
	}
	@Override
	public void onItemClick(int selectIndex) {
		if(selectIndex==ConfigDialog.CONFIG_SUCCESS_CODE){
			// 登出请求须带着会话，本地信息在它完成后清除（DelauthAsyncTask.onPostExecute）
			activity.deleteUserInfoAsyncTask();
		}
	}
}
