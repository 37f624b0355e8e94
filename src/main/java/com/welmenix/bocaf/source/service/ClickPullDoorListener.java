/*
 * A single-method callback that hands one int code to its implementer.
 */
package com.welmenix.bocaf.source.service;

/**
 * 首页闪屏门被点击或滑开时回调.
 */
public interface ClickPullDoorListener {
	void onClickPullDoor(int type);
}
