package com.welmenix.bocaf.source.bean;

/**
 * 界面点击item时调用的接口.
 */
public interface ItemSelectedListener {
	/**
	 * 选择了使用指南的时候触发的事件
	 */
	void onUseGuideSelected();

	/**
	 * 选择了友情提示的时候触发的事件
	 */
	void onFriendlyAlertSelected();
}
