/*
 * A single-method callback that delivers a new count as one int.
 */
package com.welmenix.bocaf.source.service;

/**
 * 刷新消息条数.
 */
public interface RefreshMsgCountListener {
	void onRefreshMsgCount(int count);
}
