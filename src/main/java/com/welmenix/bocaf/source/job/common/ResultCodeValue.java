/*
 * Integer codes that the query tasks hand to alertDialog alongside a message, one for each way a
 * check can end; EXIT_CURRENT_ACTIVITY is -1 and the others are distinct values from 10000 to
 * 10005.
 */
package com.welmenix.bocaf.source.job.common;

public class ResultCodeValue
{
	/**
	 * 启动复杂登录界面，直接跳转到亮法页面
	 */
	public static final int REQUEST_CODE_ALERT_ACTIVITY = 10001;

	/**
	 * 启动困惑登录流程，直接跳转到对应的页面信息
	 */
	public static final int JIEHUI_GOUHUI_HUOQI_CODE = 10002;

	/**
	 * 通过启动器记得退出当前activity绑定手机界面
	 */
	public static final int EXIT_CURRENT_ACTIVITY = -1;

	/**
	 * 浙江分行零钱管家绑定借记卡界面返回的resultCode
	 */
	public static final int ERA_ADDCARD_CODE = 10000;

	/**
	 * 显示非身份证件类型用户界面返回的结果码
	 */
	public static final int UN_IDCARD_USER_RESULTCODE = 10003;

	/**
	 * 上传文件使用的参数
	 */
	public static final int FILE_REQUEST_CODE = 10004;

	/**
	 * 结汇购汇优惠券逻辑跳转页面判断
	 */
	public static final int JIEHUI_GOUHUI_CONCESSION = 10005;

}
