/*
 * Exposes the app-facing control of push: start, resume, stop and the logging switch. It is a
 * process-wide singleton whose first getInstance call builds three broadcast action names by
 * prefixing the package name. Each operation updates the stored client state or the alarm through
 * ClientLoader and MyAlarmManager, then sends an explicit broadcast to GoPushReceiver, which
 * starts or stops GoPushService.
 */
package com.draneza.gopushlibrary.service;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

import com.draneza.gopushlibrary.client.loader.ClientLoader;
import com.draneza.gopushlibrary.utils.Constant;
import com.draneza.gopushlibrary.utils.Logger;

/**
 * 消息推送接口管理类
 *
 */
public class GoPushManage {
	private static final String TAG = "GoPushManage";
	public static Context context;
	public static GoPushManage goPushManage = null;
	public ServiceConnection connection;
	private Intent startIntent;
	private Intent stopIntent;
	/**
	 * These action strings stay null until the first getInstance call, and GoPushReceiver compares
	 * incoming actions against them.
	 */
	public static String ACTION_START_SERVICE = null;
	public static String ACTION_CHECK_SERVICE = null;
	public static String ACTION_STOP_SERVICE = null;

	/**
	 * Later calls return the existing instance and ignore their context argument.
	 */
	public static synchronized GoPushManage getInstance(Context context) {
		if (goPushManage == null) {
			goPushManage = new GoPushManage(context);
		} else {
			Logger.i(TAG, "goPushManage单例已存在");
		}
		return goPushManage;
	}

	private GoPushManage(Context context) {
		GoPushManage.context = context;
		ACTION_START_SERVICE = context.getPackageName() + "." + Constant.ALARM_START_ACTION;
		ACTION_CHECK_SERVICE = context.getPackageName() + "." + Constant.ALARM_CHECK_ACTION;
		ACTION_STOP_SERVICE = context.getPackageName() + "." + Constant.ALARM_STOP_ACTION;
	}

	/**
	 * 初始化发起推送
	 *
	 * @param userId 服务接收userId
	 */
	public void startPushService(String userId) {
		// Clears any stored "-s" state left by a server-ordered disconnect before resuming.
		ClientLoader.writeClientState(context, "");
		resumePushService(userId);
	}

	/**
	 * 服务恢复
	 */
	public void resumePushService(String userId) {
		// Runs the alarm check first, then broadcasts the start action. The userId rides as an
		// extra, which GoPushReceiver copies into the service intent.
		MyAlarmManager.getInstance(context).chekcAlarmService();
		// 重新开启长连接服务
		startIntent = new Intent(context, GoPushReceiver.class);
		startIntent.setAction(ACTION_START_SERVICE);
		startIntent.putExtra("userId", userId);
		context.sendBroadcast(startIntent);
	}

	/**
	 * 停止推送服务
	 */
	public void stopPushService() {
		// Clears the stored state and cancels the alarm before asking the receiver to stop the
		// service.
		ClientLoader.writeClientState(context, "");
		MyAlarmManager.getInstance(context).cancleAlarmService();
		stopIntent = new Intent(context, GoPushReceiver.class);
		stopIntent.setAction(ACTION_STOP_SERVICE);
		context.sendBroadcast(stopIntent);
	}

	/**
	 * 设置debugger开关
	 */
	public void setDebugMode(boolean showDebug) {
		if (showDebug) {
			Logger.sIsLogEnabled = true;
		} else {
			Logger.sIsLogEnabled = false;
		}
	}
}
