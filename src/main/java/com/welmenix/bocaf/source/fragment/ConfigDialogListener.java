/*
 * Acts on the ConfigDialog result for AbroadFragment. On confirm it deletes the route on the
 * current pager page, then rebuilds the pager with Flag 2. It then calls showRoute(false) if any
 * pages remain and showRoute(true) if none do; cancel does nothing.
 */
package com.welmenix.bocaf.source.fragment;

import com.welmenix.bocaf.source.view.ConfigDialog;

/**
	 * 行程管理列表的对话框点击监听
	 */
class ConfigDialogListener implements ConfigDialog.OnDialogClickListener {

	final AbroadFragment fragment;

	ConfigDialogListener(AbroadFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(int which) {
		if (which == ConfigDialog.CONFIG_SUCCESS_CODE) {// 确认删除当前行程
			// The route is chosen by the pager's current item index, so routeList order must match
			// page order.
			fragment.routeDao.deleteRoute(fragment.routeList.get(fragment.abroad_viewPage.getCurrentItem()).getId());
			fragment.Flag = 2;
			fragment.initViewPager(fragment.Flag);
			if (fragment.pagerAdapter.getCount() > 0) {
				fragment.showRoute(false);
			} else {
				fragment.showRoute(true);
			}

		} else if (which== ConfigDialog.CONFIG_CANCLE_CODE) {// 取消
		}
	}
}
