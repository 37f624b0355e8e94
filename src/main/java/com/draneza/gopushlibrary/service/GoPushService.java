/*
 * Keeps one push connection alive in a started Android service, through a static GoPushCli that
 * calls back into this service as its Listener. onCreate loads the client config through
 * ClientLoader, builds the client and the package-scoped action strings, and registers a receiver.
 * onStartCommand then decides, from the stored client state and uid, whether to reconnect. A start
 * runs on a background thread held in startThread. onOpen and onClose clear that thread and start
 * or stop a repeating alarm, whose broadcast makes the receiver write "h" through the client's
 * writer. Connectivity broadcasts destroy the connection when the network is lost and restart it
 * when the network returns.
 */
package com.draneza.gopushlibrary.service;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.IBinder;
import android.os.SystemClock;

import com.draneza.gopushlibrary.bean.PushMessage;
import com.draneza.gopushlibrary.bean.PushMessageMap;
import com.draneza.gopushlibrary.client.definition.ClientDefinition;
import com.draneza.gopushlibrary.client.loader.ClientLoader;
import com.draneza.gopushlibrary.listener.Listener;
import com.draneza.gopushlibrary.utils.IOUtil;
import com.draneza.gopushlibrary.utils.Logger;
import com.draneza.gopushlibrary.utils.StrUtils;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GoPushService extends Service implements Listener{
	public static final String TAG = "GoPushService";
	public final String Extra_USERID = "userId";
	/**
	 * Static and shared across the process; each onCreate replaces it with a new client bound to
	 * the new service instance.
	 */
	public static GoPushCli goPushCli;
	/**
	 * Non-null while a start is pending; startGoPush refuses to start again until onOpen or
	 * onClose sets it back to null.
	 */
	public Thread startThread = null;

	public static ClientDefinition clientDef = new ClientDefinition();
	/**
	 * Milliseconds, static, so a value read from config in startHeart stays in effect for later
	 * service instances.
	 */
	private static long HEARTBEAT_INTERVAL = 30 * 1000;	// 默认心跳间隔30秒
	private PendingIntent mPendingIntent;
	private AlarmManager mAlarmManager;
	private MyReceiver myReceiver;
	
	/**
	 * Null until initGoPushCli builds each from the package name; for package "com.example" this
	 * one becomes "com.example.intent.HEARTBEAT".
	 */
	public static String ACTION_HEARTBEAT = null;
	public static String ACTION_START_HEART = null;
	public static String ACTION_STOP_HEART = null;
	public static String ACTION_GET_ONLINE_MSG = null;
	public static String ACTION_GET_OFFLINE_MSG = null;
	public static String ACTION_CLEAR_NOTIFIC_MSG = null;

	public static String ONLINE_Extra = "online_msg";
	public static String OFFLINE_Extra = "offline_msgs";
	
	public NotificationManager mNotificationManager;
	
	@Override
	public IBinder onBind(Intent intent) {
		Logger.e(TAG, "GoPushService==>onBind()");
		return null;
	}
	
	@Override
	public void onRebind(Intent intent) {
		Logger.e(TAG, "GoPushService==>onRebind()");
		super.onRebind(intent);
	}

	@Override
	public void onCreate() {
		Logger.e(TAG, "GoPushService==>onCreate()");
		super.onCreate();
		startThread = null;
		// 初始化设备col
		ClientLoader.initDef(this, clientDef);
		// 初始化goPushCli组件
		initGoPushCli(this);
	}

	@Override
	public boolean onUnbind(Intent intent) {
		Logger.e(TAG, "GoPushService==>onUnbind()");
		return super.onUnbind(intent);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		Logger.e(TAG, "GoPushService==>onStartCommand():startId="+startId);
		onCommand(intent);
		// START_STICKY lets the system recreate the service after it is killed, possibly with a
		// null intent, which onCommand handles by falling back to the stored uid.
		return Service.START_STICKY;
	}

	public void onCommand(Intent intent){
		// 获取当前手机用户状态
		String state = ClientLoader.getClientState(getBaseContext());

		// "-s"表示用户被踢下线
		if("-s".equals(state)){
			Logger.i(TAG, "onStartCommand()==>用户处于被T状态，需要重新登录");
		} else{
			// 此时为正常状态
			String currUid = ClientLoader.getUidKey();
			if (intent != null && intent.hasExtra(Extra_USERID)){
				// 从Bundle中获取当前推送要连接的用户
				String userId = intent.getExtras().getString(Extra_USERID);
				// A different uid goes through updateCfg with reload set, which destroys the
				// current connection and starts a new one.
				if(!currUid.equals(userId)){
					Logger.i(TAG, "onStartCommand()==>UID改变,修改配置并重连。");
					updateCfg(userId, null, null, true);
				}else{
					// Uid相同时，再判断当前推送连接状态
					if(goPushCli.CONN_STATE == goPushCli.DISCONNECT){
						startGoPush();
					} else {
						Logger.i(TAG, "onStartCommand()==>‘"+userId+"’连接中。。。");
					}
				}
			} else {
				Logger.i(TAG, "onStartCommand()==>intent no userId");
				// An empty stored uid, as left by breakSocket, means no connection is attempted.
				if(!StrUtils.StringIsEmpty(currUid)){
					if(goPushCli.CONN_STATE == goPushCli.DISCONNECT){
						Logger.i(TAG, "onStartCommand()==>使用currUid='"+currUid+"'连接");
						startGoPush();
					} else{
						Logger.i(TAG, "onStartCommand()==>‘"+currUid+"’连接中。。。");
					}
				} else{
					Logger.i(TAG, "onStartCommand()==>currUid为空。。。可能已经被踢下线了");
				}
			}
		}
	}
	
	@Override
	public void onDestroy() {
		Logger.e(TAG, "GoPushService==>onDestroy()");
		nullify();
		super.onDestroy();
	}
	
	/**
	 * 初始化推送参数和广播过滤器
	 * @param context
	 */
	public void initGoPushCli(Context context){
		Logger.d(TAG, "初始化GoPushCli组件==>initGoPushCli()");
		// 初始化推送客户端组件
		goPushCli = new GoPushCli(context, this);
		
		// 初始动作定义
		ACTION_START_HEART = context.getPackageName() + ".intent.STARTPUSH";
		ACTION_HEARTBEAT = context.getPackageName() + ".intent.HEARTBEAT";
		ACTION_STOP_HEART = context.getPackageName() + ".intent.STOPPUSH";
		ACTION_GET_ONLINE_MSG = context.getPackageName() + ".intent.GET_ONLINE_MSG";
		ACTION_GET_OFFLINE_MSG = context.getPackageName() + ".intent.GET_OFFLINE_MSG";
		ACTION_CLEAR_NOTIFIC_MSG = context.getPackageName() + ".intent.CLEAR_NOTIFIC_MSG";
		
		// 注册推送广播接收器
		registerMyReceiver(context);
	}

	/**
	 * 开始心跳Timer
	 */
	public void startHeart() {
		// A null alarm manager is the marker for "no heartbeat scheduled"; a second call while one
		// runs only logs.
		if ( mAlarmManager == null ) {
			mAlarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
			// FLAG_UPDATE_CURRENT keeps a single PendingIntent for this action, so stopHeart's
			// cancel matches the scheduled alarm.
			mPendingIntent = PendingIntent.getBroadcast(this,0,new Intent(ACTION_HEARTBEAT),PendingIntent.FLAG_UPDATE_CURRENT);

			// The configured heartbeat is in seconds, so "60" gives 60000 ms; text that is not a
			// number makes parseLong throw.
			if(ClientLoader.getHeartBeat() != null && !ClientLoader.getHeartBeat().equals("")){
				HEARTBEAT_INTERVAL = Long.parseLong(ClientLoader.getHeartBeat()) * 1000;
				Logger.d(TAG,"开启心跳服务==>startHeart()==>心跳间隔>>>"+ClientLoader.getHeartBeat());
			}
			
			long triggerAtTime = SystemClock.elapsedRealtime();
			long triggerAtAddTimer = triggerAtTime + HEARTBEAT_INTERVAL;
			// The first beat fires one interval from now. ELAPSED_REALTIME does not wake a
			// sleeping device, and inexact repeats may be batched by the system.
			mAlarmManager.setInexactRepeating(AlarmManager.ELAPSED_REALTIME, triggerAtAddTimer, HEARTBEAT_INTERVAL, mPendingIntent);
		} else Logger.d(TAG,"开启心跳服务==>心跳进行中...");
	}

	/**
	 * 停止心跳Timer
	 */
	public void stopHeart() {
		if ( mAlarmManager != null ) {
			Logger.d(TAG,"关闭心跳服务==>stopHeart()");
			mAlarmManager.cancel(mPendingIntent);
			// Clearing the manager lets the next startHeart re-read the interval and schedule a
			// new alarm.
			mAlarmManager = null;
		} else Logger.d(TAG,"关闭心跳服务==>心跳关闭中...");
	}

	// 用线程中心启动
	public void startGoPush() {
		if (goPushCli != null) {
			if (startThread == null) {
				Logger.d(TAG,"启动推送==>startThread任务开始");
				startThread = new startThread();
				startThread.start();
			} else Logger.e(TAG,"启动推送==>startThread正在执行中。。。");
		}
	}
	
	// 清空推送资源
	public void nullify(){
		Logger.d(TAG, "注销推送==>nullify()");
		if (goPushCli != null) {
			goPushCli.destory();
			unregisterMyReceiver();
		}
	}
	
	// 启动推送线程
	public class startThread extends Thread{
		@Override
		public void run() {
			// 发现未连接，马上启动。
			if (goPushCli.CONN_STATE == goPushCli.DISCONNECT)
			{
				Logger.e(TAG,"启动推送之前判断，发现未连接，马上开始启动。");
				goPushCli.start(true);
			}
			else Logger.e(TAG,"启动推送之前判断，发现已经连接，取消当次启动。");
		}
	}
	
	// 改变推送配置参数
	public void updateCfg(String currUid, String clientKey,
			String clientSecret, boolean isReloadGoPush){
		
		Logger.d(TAG, "更改当前配置文件的Uid从'"+ClientLoader.getUidKey()+"'==>'"+currUid+"'");
		// The uid is always overwritten; the key and secret only change when the new value is
		// non-empty.
		ClientLoader.setUidKey(this, currUid);
		
		if (!StrUtils.StringIsEmpty(clientKey)) {
			Logger.d(TAG, "更改当前配置文件的key==>'"+clientKey+"'");
			ClientLoader.setClientKey(this, clientKey);
		}

		if (!StrUtils.StringIsEmpty(clientSecret)) {
			Logger.d(TAG, "更改当前配置文件的secret");
			ClientLoader.setClientSecret(this, clientSecret);
		}

		if (this != null && isReloadGoPush) {
			Logger.d(TAG, "重连推送！");
			// The restart is refused if a start thread is still pending from an earlier call.
			goPushCli.destory();
			startGoPush();
		}
	}
	
	public void registerMyReceiver(Context context){
		// Unregistering first means a repeated call replaces the receiver instead of registering a
		// second one, so the branch below is always taken.
		unregisterMyReceiver();
		if(myReceiver == null){
			Logger.d(TAG,"注册广播(心跳，网络监听)");
			
			myReceiver = new MyReceiver();
			
			IntentFilter filter=new IntentFilter();
			filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
			filter.addAction(ACTION_HEARTBEAT); 
			filter.addAction(ACTION_START_HEART); 
			filter.addAction(ACTION_STOP_HEART); 
			context.registerReceiver(myReceiver, filter);
		}
	}
	
	public void unregisterMyReceiver(){
		if(myReceiver != null){
			Logger.i(TAG,"注销广播(心跳，网络监听)");
			unregisterReceiver(myReceiver);
			myReceiver = null;
		}
	}
	
	/**
	 * 网络监听和心跳广播
	 */
	public class MyReceiver extends BroadcastReceiver{
		/**
		 * True when the last connectivity broadcast reported no network at all.
		 */
		boolean newwork;
		/**
		 * Counts connectivity broadcasts. On connect, x=0 skips the restart and sets x=1; a later
		 * loss gives x=2 and a destroy; the next connect sees x=2, restarts, and sets x=3.
		 */
		int x=0;
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if(ConnectivityManager.CONNECTIVITY_ACTION.equals(action)){
				if(intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)){
					if(intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false))
						newwork=true;
					else
						newwork=false;
				}
				if(newwork){
					x++;
					Logger.i(TAG, "网络断开");
					// 对外面的网络监听接口返回网络断开消息
					onNetWotkChange("网络断开", 0);
					//1. 销毁Socket连接
					goPushCli.destory();
				}else
				{
					Logger.i(TAG, "连接到网络");
					if(x!=0)
					{
						// 对外面的网络监听接口返回网络连接消息
						onNetWotkChange("连接到网络", 1);
						// 2. 重新启动Socket连接
						if(goPushCli.CONN_STATE == goPushCli.DISCONNECT){
							// Restarts only if the client is disconnected, so an existing
							// connection is left as it is.
							goPushCli.reStart();
						}
					}
					x++;
				}
			}else if(ACTION_START_HEART.equals(action)){
				Logger.i(TAG, "Start heart");
			}else if(ACTION_HEARTBEAT.equals(action)){
				try {
					// 向服务器发送心跳'h'
					IOUtil.sendMessage(goPushCli.writer, "h");
					Logger.i(TAG, "【发送】=>心跳包'h'");
				} catch (IOException e) {
					Logger.e(TAG, "心跳异常...");
					onError(e, e.getMessage());
					// 如果心跳时出现异常，可能是Socket断开
					if (e instanceof ConnectException || e instanceof SocketException) {
						Logger.e(TAG, "心跳异常，准备重连！");
						if(goPushCli.CONN_STATE == goPushCli.DISCONNECT){
							goPushCli.reStart();
						}
					}
				} catch (NullPointerException e) {
					Logger.e(TAG, "心跳异常..."+e.getMessage());
					onError(e, e.getMessage());
				} catch (Exception e) {
					Logger.e(TAG, "心跳异常..."+e.getMessage());
					onError(e, e.getMessage());
				}
			}else if(ACTION_STOP_HEART.equals(action)){
				Logger.i(TAG, "Stop heart");
			}
		}
	}

	/**
	 * 清除通知栏
	 * @param context
	 */
	public static void clearNofitic(Context context){
		// Sends nothing until initGoPushCli has set the action strings in this process.
		if(ACTION_GET_ONLINE_MSG != null){
			Logger.i(TAG, "onOnlineMessage(.)==>通知客户端需要清理当前通知栏!");
			Intent intent = new Intent();
			intent.setAction(ACTION_CLEAR_NOTIFIC_MSG);
			context.sendBroadcast(intent);
		}
	}
	
	// Listener begin
	@Override
	public void onOpen()
	{
		Logger.i(TAG, "onOpen()");
		Logger.i(TAG, "onOpen()==>startThread的任务完成!");
		// Clearing this ends the guard in startGoPush, so a later start is allowed.
		startThread = null;
		// 启动心跳包
		startHeart();
	}
	
	@Override
	public void onClose()
	{
		Logger.i(TAG, "onClose()");
		startThread = null;
		// 停止心跳包
		stopHeart();
	}

	@Override
	public void onOnlineMessage(PushMessage pushMsg)
	{
		Logger.i(TAG, "onOnlineMessage(.)==>接受在线消息");
		// 对外在线消息包装
		Intent intent = new Intent();
		intent.setAction(ACTION_GET_ONLINE_MSG);
		// Setting the package limits delivery to receivers in this app.
		intent.setPackage(getPackageName());
		intent.putExtra(ONLINE_Extra, pushMsg);
		sendBroadcast(intent);
		
	}
	
	@Override
	public void onOfflineMessage(Map<String, List<PushMessage>> pushMsg)
	{
		Logger.i(TAG, "onOfflineMessage(.)==>接受离线消息");
		// Flattens the map into a list of type and message-list pairs for the intent extra; the
		// cast requires each map value to be an ArrayList, or it throws ClassCastException.
		ArrayList<PushMessageMap> pushMessageMaps = new ArrayList<PushMessageMap>();
		for (Map.Entry<String, List<PushMessage>> item : pushMsg.entrySet()) {
			PushMessageMap pushMessageMap = new PushMessageMap();
			pushMessageMap.type = item.getKey();
			pushMessageMap.pushMessages = (ArrayList<PushMessage>) item.getValue();
			pushMessageMaps.add(pushMessageMap);
		}
		// 对外离线消息包装
		Intent intent = new Intent();
		intent.setAction(ACTION_GET_OFFLINE_MSG);
		intent.setPackage(getPackageName());
		intent.putExtra(OFFLINE_Extra, pushMessageMaps);
		sendBroadcast(intent);
	}

	@Override
	public void onError(Throwable e, String msg){
		Logger.i(TAG, "onError(..)==>连接出错:"+e.getMessage());
	}
	
	@Override
	public void onNetWotkChange(String name, int state)
	{
		Logger.i(TAG, "onNetWotkChange(..)");
	}

	@Override
	public void breakSocket()
	{
		// Clearing the stored uid makes a later onCommand without a userId extra skip connecting,
		// while one with a userId sees a changed uid and reconnects.
		ClientLoader.setUidKey(this, "");
		Logger.e(TAG, "GoPushService==>当前用户已在其他设备上登录。。。推送服务器连接被断开!");
	}
	// Listener end
}
