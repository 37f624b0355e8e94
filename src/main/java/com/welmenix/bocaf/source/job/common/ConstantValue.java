package com.welmenix.bocaf.source.job.common;

/**
 * Request identifiers passed as the first argument of the task callbacks so one listener can tell
 * which query finished. Values must stay distinct; note the jump from four-digit to five-digit
 * codes after SALELIMITQUERY_MONEY, so numeric order does not follow declaration meaning.
 */
public class ConstantValue
{

	/**
	 * 获取电话弹窗
	 */
	public static final int GETUSERTELEPHONE = 1000;

	/**
	 * 获取用户卡片
	 */
	public static final int USERCARDINFO = 1001;

	/**
	 * 一本通账户查询 6_其他
	 */
	public static final int CURRENTONEQUERY = 1002;

	/**
	 * 找回密码，老用户签约&保管箱账户查询 1_找回密码
	 */
	public static final int ACCOUNTQUERY = 1003;

	/**
	 * 根据账号查询省份 6_其他
	 */
	public static final int ACCOUNTPROVICEQUERY = 1004;

	/**
	 * 外币多账号查询 4_外币查询
	 */
	public static final int DEBITMULTIBLANCE_SHOW_CURRENCY = 1005;

	/**
	 * 外币多账号上限查询
	 */
	public static final int SALELIMITQUERY_MONEY = 1006;

	/**
	 * 外币兑换查询 5_外币买卖
	 */
	public static final int DOLLARCONVERTQUERY = 10007;

	/** 外币汇率 4_外币查询 */
	public static final int RATEQUERY = 10008;
	/**
	 * 浙江人民币汇率查询
	 */
	public static final int ZHEJIANG_RATEQUERY = 10009;

	/**
	 * 芳华之旅直接支付使用，购汇前的参数查询 5_外币买卖
	 */
	public static final int SETTLELIMITBILL = 10010;

	/**
	 * 浙江 芳华之旅直接支付使用，购汇前的参数查询 5_外币买卖
	 */
	public static final int SETTLELIMITBILL_ZHEJIANG = 10011;

	/**
	 * 芳华之旅直接支付，代补器是否优惠查询 5_外币买卖
	 */
	public static final int PREFERENTIAL_SWITCH = 10012;

	/**
	 * 二维码购汇
	 */
	public static final int QRCODE = 10014;

	/**
	 * 删除优惠券
	 */
	public static final int DELETECOUPON = 10016;

	/**
	 * 获取优惠券
	 */
	public static final int GETCOUPON = 10018;

	/**
	 * 更新优惠券
	 */
	public static final int UPDATECOUPON = 10020;

	/**
	 * 已领取优惠券
	 */
	public static final int FINDCOUPONLIST = 10022;

	/**
	 * 问卷调查判断用户信息
	 */
	public static final int QUERYUSERINFO = 10026;

	/**
	 * 外币多账号查询
	 */
	public static final int DEBITMULTIBLANCE = 10055;

	/**
	 * 结汇购汇登陆成功后的返回
	 */
	public static final int DEBITMULTIBLANCE_GOUHUI = 10056;

	/**
	 * 香宾买卖外币停售查询 5_外币买卖
	 */
	public static final int SALELIMITQUERY = 10066;
}
