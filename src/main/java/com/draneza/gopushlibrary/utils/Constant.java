package com.draneza.gopushlibrary.utils;

/**
 * 推送库常量：GoPushManage在前面加上"包名."作为广播动作
 */
public class Constant {
	/** 开启推送服务 */
	public static final String ALARM_START_ACTION = "gopush.ALARM_START";
	/** 定时检查推送服务 */
	public static final String ALARM_CHECK_ACTION = "gopush.ALARM_CHECK";
	/** 关闭推送服务 */
	public static final String ALARM_STOP_ACTION = "gopush.ALARM_STOP";
}
