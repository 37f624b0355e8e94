/*
 * Integer codes for activity request and result exchanges, each an offset from one base value, so
 * they fall in a band starting at 10001. The constants are grouped by feature, not ordered by
 * value, and several neighbouring declarations count down or skip offsets, so check the whole
 * class before choosing a new value.
 */
package com.welmenix.bocaf.source.utils;

public class ResultCode {

	/**
	 * Every other constant is BASECODE plus an offset, so changing this moves all of them
	 * together; for example, CREDITCARD_NO is 10002 only while this is 10000.
	 */
	public static final int BASECODE = 10000;
	/** 普通ERA中的添加新卡 */
	public static final int ERA_ADDCARD_CODE = BASECODE + 1;
	public static final int CREDITCARD_NO = BASECODE + 2;
	public static final int DEBITCARDS_NO = BASECODE + 3;
	/** 境外----境内-----信息验证（大汉查询信息） */

	public static final int JXGH = BASECODE + 4;
	public static final int DHVERREQUESTCODE = BASECODE + 5;
	public static final int DHVERRESULTCODE = BASECODE + 6;

	/** ERA中 密码密码（六位密码不符合要求， 没有添加到哪种账户中） 错误 */
	public static final int PASSWORDERROR = BASECODE + 7;

	/** 从ERA中的 添加新卡，选择币种 */
	public static final int CURRENCY_SELECT_REQUEST_CODE = BASECODE + 8;
	public static final int CURRENCY_SELECT_RESULT_CODE = BASECODE + 9;
	/** 添加终端米柜网,对应的地图显示 */
	public static final int CURRENCY_SUCC_REQUEST_CODE = BASECODE + 10;
	public static final int CURRENCY_SUCC_RESULT_CODE = BASECODE + 11;
	public static final int BOCNET_STATION_RESULT_CODE = BASECODE + 12;
	/** Dhv中的shoukuanfangshoujibianghao 点御苑米柜网查询， */
	public static final int BOCNET_STATION_SELECT_RESULT_CODE = BASECODE + 13;
	/** 境内模板中，查看详情中的3个code码 */
	public static final int TEMPLATE_DETAILS_RESULT_CODE = BASECODE + 14;
	public static final int TYPE_SELECT_TIME_RESULT_CODE = BASECODE + 15;
	public static final int TYPE_SELECT_DATE_RESULT_CODE = BASECODE + 16;
	public static final int JIEHUI_GOUHUI_HUOQI_CODE = BASECODE + 17;
	/** eToken复制成功后的请求码 */
	public static final int ETOEKN_RESULT_CODE = BASECODE + 18;
	public static final int FEEDBACK_RESULT_CODE = BASECODE + 19;
	/**
	 * Value 10021; offset 20 is taken by ETOKEN_SUCC_RESULT_CODE two lines below.
	 */
	public static final int CHARGE_RATE_RESULT_CODE = BASECODE + 21;
	public static final int JIEHUI_GOUHUI_CONCESSION = BASECODE + 22;
	public static final int ETOKEN_SUCC_RESULT_CODE = BASECODE + 20;
	/**
	 * Offset is 3 * 101 = 303, so the value is 10303, far above the other codes.
	 */
	public static final int NO_BINDCARD_RESULT_CODE = BASECODE + 3 * 101;
	/** 添加新卡跳转 */
	public static final int ADD_NEW_CARD_REQUEST = BASECODE + 139;

	/**
	 * Declared out of order: 10100, then 10102, then 10101.
	 */
	public static final int FOREIGNDRAFTTELBANKCODE = BASECODE + 100;
	public static final int FOREIBILLCHECKED = BASECODE + 102;
	public static final int FOREIGNDRAFTNOTES = BASECODE + 101;

	/**
	 * Value 10215, well apart from the 10100 to 10140 group.
	 */
	public static final int TRANSACTION_SELECT_RESULT_CODE = BASECODE + 215;
	// 省
	public static final int PROVINCE_CODE = BASECODE + 110;
	// 市
	public static final int PROVINCE_CITY_CODE = BASECODE + 109;
	/**
	 * PROVINCE_CITY_CODE (10109) and CITY_CODE (10111) sit on either side of PROVINCE_CODE
	 * (10110).
	 */
	public static final int CITY_CODE = BASECODE + 111;
	// 国籍
	public static final int COUNTRY_CODE = BASECODE + 112;
	// 出生日期
	public static final int TBR_BIRTHDAY_CODE = BASECODE + 113;
	// 个人信息核实
	public static final int PERSON_INFO = BASECODE + 114;
	// 校验D卡
	public static final int CBI_CHECKDCARD_CODE = BASECODE + 115;
	// 提交
	public static final int CBI_INFO_TBCODE = BASECODE + 116;
	// 银行验证
	public static final int CBI_INFO_BBCODE = BASECODE + 117;
	public static final int CBI_INFO_LLCODE = BASECODE + 118;
	// 验证码(短信)
	public static final int CBI_INFO_INVOICE = BASECODE + 119;
	public static final int CBI_VERIFICATION_CODE = BASECODE + 120;
	public static final int CBI_INFO_TBSCODE = BASECODE + 121;
	public static final int CBI_INFO_BBSCODE = BASECODE + 122;
	public static final int CBI_INFO_LLSCODE = BASECODE + 123;
	public static final int CBI_INFO_INVOICES = BASECODE + 124;
	public static final int CBI_VERIFICATION_SCODE = BASECODE + 125;
	public static final int PROVINCE_BBCODE = BASECODE + 126;
	public static final int CITY_BBCODE = BASECODE + 127;
	public static final int COUNTRY_BBCODE = BASECODE + 128;
	// 配置请求
	public static final int CBI_NOETOKEN_CODE = BASECODE + 129;
	// 短信验证
	public static final int CBI_SUCCESS1_CODE = BASECODE + 133;
	// 短信验证
	public static final int CBI_SUCCESS2_CODE = BASECODE + 132;
	// 短信验证
	public static final int CBI_SUCCESS3_CODE = BASECODE + 131;
	// 配置请求
	public static final int CBI_SUCCESS4_CODE = BASECODE + 130;
	// 开户信息查看
	public static final int CBI_SUCCESS44_CODE = BASECODE + 134;
	// 请求排队 个人信息核实提交
	public static final int CBI_SUCCESS11_CODE = BASECODE + 135;
	// 开户结果查看 配置请求
	public static final int CBI_SUCCESS22_CODE = BASECODE + 136;
	// 开户 外汇开户
	public static final int CBI_SUCCESS33_CODE = BASECODE + 137;
	// 短信绑卡
	public static final int CBI_NOPHONE_CODE = BASECODE + 138;
	/**
	 * Value 10140 follows ADD_NEW_CARD_REQUEST (10139). Every offset in the class is distinct, and
	 * offsets 23 to 99, 103 to 108, 141 to 214 and 216 to 302 are still unused.
	 */
	public static final int DETELE_TICKET = BASECODE + 140;

}
