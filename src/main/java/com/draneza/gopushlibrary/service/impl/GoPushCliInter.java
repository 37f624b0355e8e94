package com.draneza.gopushlibrary.service.impl;

/**
 * 推送客户端接口
 */
public interface GoPushCliInter {

	/**
	 * 获取节点、连接、握手并读取离线消息，然后读在线消息
	 *
	 * @param getOnlineDirectly true时在当前线程读在线消息，否则另起线程
	 */
	public void start(boolean getOnlineDirectly);

	/** 发送订阅握手 */
	public void sendHeader() throws Exception;

	/** 逐条读取comet推送的消息 */
	public void crawl() throws Exception;

	/** 释放socket资源 */
	public void destory();
}
