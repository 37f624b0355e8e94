/*
 * Schedules, as a single process-wide instance, a repeating wakeup alarm every 30 seconds. The
 * alarm broadcasts GoPushManage.ACTION_CHECK_SERVICE to GoPushReceiver. The alarm can be started
 * and cancelled through the same PendingIntent.
 */
package com.draneza.gopushlibrary.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import com.draneza.gopushlibrary.utils.Logger;

/**
 * 后台Service自启动checkReceiver定时器
 */
public class MyAlarmManager {
	/**
	 * Repeat interval in milliseconds.
	 */
	private final int timer = 30*1000;
	private AlarmManager checkAManager;
	private static MyAlarmManager instance = null;
	private static final String TAG = "GoPush_MyAlarmManager";
	private PendingIntent checkPIntent;
	private Intent checkIntent;

	/**
	 * 构造方法初始化参数
	 * 
	 * @param context 上下文对象
	 */
	private MyAlarmManager(Context context) {
		checkAManager = (AlarmManager) context
				.getSystemService(Context.ALARM_SERVICE);
		checkIntent = new Intent(context, GoPushReceiver.class);
		checkIntent.setAction(GoPushManage.ACTION_CHECK_SERVICE);
		// Request code 0 and flags 0 give the same PendingIntent on each lookup, so cancel matches
		// the alarm set by chekcAlarmService.
		checkPIntent = PendingIntent.getBroadcast(context, 0, checkIntent, 0);
	}

	/**
	 * 获取当前对象 保证只存在一个检测服务是否开启的对象
	 * @param context 上下文对象
	 * @return 返回当前MyAlarmManager的对象
	 */
	public static synchronized MyAlarmManager getInstance(Context context) {
		// Only the context from the first call is used; later contexts are ignored.
		if (instance == null) {
			instance = new MyAlarmManager(context);
		} else {
			Logger.i(TAG, "MyAlarmManager单例已存在");
		}
		return instance;
	}

	/**
	 * 开始定时检查服务是否启动(执行AlrmManager中的定时任务)
	 */
	public void chekcAlarmService() {
		long startTime = SystemClock.elapsedRealtime();
		Logger.i(TAG, "startAManager==>打开定时检查服务启动的任务。");
		// Fires at once, then every 30 s, waking the device; calling again with the same
		// PendingIntent replaces the earlier schedule.
		checkAManager.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP,
				startTime, timer, checkPIntent);
	}

	/**
	 * 注销定时任务(定时检查服务是否启动的任务)
	 */
	public void cancleAlarmService() {
		// Any existing object has set instance, so this check only guards the static field.
		if(instance!=null){
			Logger.i(TAG, "startAManager==>取消定时检查服务启动的任务。");
			checkAManager.cancel(checkPIntent);
		}
	}
}
