/*
 * Declares the callbacks that the host app implements to hear about the push connection. These
 * cover opening, closing, a server-ordered disconnect, online and offline messages, network
 * changes and client-side errors.
 */
package com.draneza.gopushlibrary.listener;

import com.draneza.gopushlibrary.bean.PushMessage;

import java.util.List;
import java.util.Map;

/**
 * 回调接口，让应用程序内部实现
 *
 */
public interface Listener {
	/**
	 * 收到服务端"-s"指令、连接被断开时调用
	 */
	public void breakSocket();

	/**
	 * 推送服务启动，成功时调用
	 */
	public void onOpen();

	/**
	 * 服务器连接异常或手机网络原因导致连接断开
	 */
	public void onClose();

	/**
	 * Called once for each online message whose mid is newer than the stored one.
	 */
	public void onOnlineMessage(PushMessage message);

	/**
	 * Receives offline messages grouped by key, and is called only when the map is non-empty.
	 */
	public void onOfflineMessage(Map<String,List<PushMessage>> messageMap);

	/**
	 * 手机网络状态变化
	 */
	public void onNetWotkChange(String networkInfo, int connBy);
	/**
	 * 客户端异常中断连接
	 */
	public void onError(Throwable e, String errMsg);

}
