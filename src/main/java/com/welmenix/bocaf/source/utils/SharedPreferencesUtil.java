/*
 * Persists app settings, guide-page flags, login details, card numbers, limit strings and tokens
 * in one private SharedPreferences file through a lazily created singleton. The constructor stores
 * the preferences handle and a single Editor in static fields, so every later call shares both.
 * Each reader goes straight to the preferences with a per-key default. Each setter queues a change
 * on the shared editor and commits it at once, a synchronous write to storage. clearItem removes a
 * fixed group of login, guide-page and card keys in one commit.
 */
package com.welmenix.bocaf.source.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.Serializable;

/**
 * 信息存储类
 */
public class SharedPreferencesUtil implements Serializable {
	/**
	 * Fixed version number for Java serialization; the class declares no instance fields, so a
	 * serialized instance carries none of the stored values.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * 信息存储文件标识
	 */
	private static final String sharedPreferencesInfo = "abroadfinancial";
	/**
	 * 登录成功后的用户名信息
	 */
	private static final String USERNAME = "USER_NAME";

	/**
	 * Key for the customer name written by setCusname; unlike USERNAME it is not among the keys
	 * clearItem removes.
	 */
	private static final String CUSNAME = "CUS_NAME";

	// 实名认证标识
	private static final String ISREALNAME = "isRealName";
	/**
	 * 是否保存用户名标识
	 */
	private static final String ISSAVE = "IS_SAVE";
	/**
	 * 是否显示账单自动刷新
	 */
	private static final String BILLCHECKINDEX = "BILLCHECKINDEX";

	/**
	 * 交易查询是否显示引导动画
	 */
	private static final String TRANSA_SEARCH = "TRANSA_SEARCH_CODE";

	/**
	 * 美元大额度消费用户对应关系银行卡存储表征
	 **/
	private static final String SQPHDEBDNO = "SQPHDEBD_NO";

	/**
	 * 出国留学专区，引导页 ---出国留学
	 **/
	public static final String CGLXGUIDEPAGE = "CGLX_IS_FIRST";
	/**
	 * 全球财富管理，引导页 ---国航知音
	 **/
	private static final String GHGUIDEPAGE = "GH_IS_FIRST";
	/**
	 * 出国留学专区，引导页 ---缴费提醒
	 **/
	private static final String JHGUIDEPAGE = "JH_IS_FIRST";
	/**
	 * 外汇理财,引导页 ---国际逊利
	 **/
	public static final String GJSLGUIDEPAGE = "GJSL_IS_FIRST";
	/**
	 * 外汇理财,引导页 ---外汇挂钩结构性存款
	 **/
	public static final String WPGZGUIDEPAGE = "WPGZ_IS_FIRST";
	/**
	 * 外汇理财,引导页 ---留汇人士
	 **/
	public static final String LHRSGUIDEPAGE = "LHRS_IS_FIRST";
	/**
	 * 外汇理财,引导页 ---贵金属物理存取
	 **/
	public static final String TZYMGUIDEPAGE = "TZYM_IS_FIRST";

	/**
	 * 盈亏播报，引导页信息标识
	 **/
	private static final String YYWBGUIDEPAGE = "YYWB_IS_FIRST";

	/**
	 * 外汇牌价查询，引导页信息标识
	 **/
	private static final String WHPJCXGUIDEPAGE = "WHPJCX_IS_FIRST";

	/**
	 * 外币实时报价，引导页信息标识
	 **/
	private static final String HCHKGUIDEPAGE = "HCHK_GUIDE_PAGE";
	/**
	 * 出国留学专区 缴费提醒，限额字段 标识
	 **/
	private static final String jh_lmtamt = "jh_lmtamt";
	/**
	 * 全球财富管理 国航知音，限额字段标识
	 **/
	private static final String gh_lmtamt = "gh_lmtamt";
	/**
	 * 缴费信息查询标识的字段
	 **/
	private static final String dh_lmtamt = "dh_lmtamt";
	/**
	 * 国际教育互动云服务预约 限额字段标识
	 **/
	private static final String gs_lmtamt = "gs_lmtamt";
	/**
	 * 代扣社区费缴费限额
	 **/
	private static final String dsqzf_lmtamt = "dsqzf_lmtamt";

	/**
	 * 结售汇交易查询界面，标识存储表征
	 **/
	private static final String GSGUIDEPAGE = "GS_GUIDE_PAGE";
	/**
	 * 国航知音 G1卡信用卡卡号
	 **/
	private static final String GHHK_CREDITCARD = "GHHK_CREDITCARD_NO";
	/**
	 * 国航知音 G1卡借记卡卡号
	 **/
	private static final String GHHK_DEBITCARD = "GHHK_DEBITCARD_NO";
	/**
	 * 美元大额度消费用户对应关系借记卡账号
	 **/
	private static final String SQPH_DEBITCARD = "SQPH_DEBITCARD_NO";

	/***
	 * 是否设置手工密码 true为已设置 false为未设置
	 ***/
	private static final String HAND_PASSWORD = "false";

	/**
	 * 中银保险 信用卡卡号
	 **/
	private static final String CHINABANKINSURE_CREDIT = "CHINABANKINSURE_CREDIT_NO";

	/**
	 * 账户存款证明 ，账号
	 **/
	private static final String DEPOSIT_CERTIFY_ZHANGHAO = "DEPOSIT_CERTIFY_ZHANGHAO";
	/**
	 * 账户存款证明 ，册号
	 **/
	private static final String DEPOSIT_CERTIFY_CEHAO = "DEPOSIT_CERTIFY_CEHAO";
	/**
	 * 账户存款证明 ，序号
	 **/
	private static final String DEPOSIT_CERTIFY_XUHAO = "DEPOSIT_CERTIFY_XUHAO";
	/**
	 * 账户存款证明 ，暂时止付账户
	 **/
	private static final String DEPOSIT_CERTIFY_ZHANGHAO_HUOQI = "DEPOSIT_CERTIFY_ZHANGHAO_HUOQI";
	/**
	 * 账户存款证明 ，三个超回额
	 **/
	private static final String DEPOSIT_CERTIFY_CHAOHUI = "DEPOSIT_CERTIFY_CHAOHUI";

	/**
	 * 当前所在城市地理位置
	 **/
	private static final String curLoc = "cityName";

	/** 当前所在城市地理位置 **/
	private static final String currentCity = "currentCity";

	/**
	 * 交易查询上一次查询的时候选中的tabIndex
	 */
	private static final String TRANSACTION_QUERY_LAST_SELECTED_INDEX = "TRANSACTION_QUERY_LAST_SELECTED_INDEX";

	/**
	 * SharedPreferences 文件的指针
	 */
	private static SharedPreferences saveInfo;
	/**
	 * Editor对象
	 */
	private static SharedPreferences.Editor saveEditor;
	/**
	 * 关于字体大小的设置
	 */
	private static final String fontSize = "fontsize";
	/**
	 * 关于亮度大小的设置
	 */
	private static final String screenBrightness = "screenBrightness";
	/**
	 * 关于seekbar进度的设置
	 */
	private static final String seekbarProgress = "seekbarProgress";

	/**
	 * Key for the int read by getFontSizeBg and written by setFontSizebg; with nothing saved it
	 * reads 0.
	 */
	private static final String fontSizebg = "fontSizebg";

	/**
	 * 是否首次进入APP
	 **/
	private static final String KEY_IS_FIRST_ENTRY_APP = "is_first_entry";
	/**
	 * 网银助手排列的界面表征
	 **/
	private static final String GRID_SORT = "grid_sort";
	/**
	 * 是否有最新消息通知
	 */
	private static final String HAS_NEW_NOTICE = "has_new_notice";

	/**
	 * 当前选中的消息类别
	 */
	private static final String MESSAGE_CATEGORY = "message_category";


	/**
	 * 访问令牌
	 */
	private static final String ACCESS_TOKEN = "access_token";

	/**
	 * 给request header中需要添加的apsId
	 */
	private static final String APSID = "apsid";

	/**
	 * 构造函数
	 */
	private SharedPreferencesUtil(Context context) {
		// FIXME 后期涉及到敏感数据需要加密保存以便避免被截。
		saveInfo = context.getSharedPreferences(sharedPreferencesInfo, Context.MODE_PRIVATE);
		// 打开编辑模式(仅供写入操作)
		saveEditor = saveInfo.edit();
	}

	//单例对象，volatile保证对象在创建时 不会发生指令重排
	private static volatile SharedPreferencesUtil sharedPreferencesUtil;

	public static SharedPreferencesUtil getInstance(Context context) {
		// Double-checked locking: the unsynchronized null test keeps later calls lock-free, and
		// the second test inside the lock stops two threads that both saw null from each building
		// an instance. Only the context from the very first call is used; later arguments are
		// ignored, and a null context fails in the constructor only on that first call.
		if (sharedPreferencesUtil == null) {
			synchronized (SharedPreferencesUtil.class) {   //只在第一次调用时锁住
				if (sharedPreferencesUtil == null) {
					// The field is volatile, so a thread that reads it without the lock sees the
					// finished object, with saveInfo and saveEditor already assigned by the
					// constructor.
					sharedPreferencesUtil = new SharedPreferencesUtil(context);
				}
			}
		}
		return sharedPreferencesUtil;
	}


	/**
	 * 提供属性判断接口
	 * 
	 * @param key 参数属性
	 * @return boolean值
	 */
	public boolean isContainKey(String key) {
		boolean flag = false;

		// contains reports presence regardless of the value's type, so a key written by putBoolean
		// or putInt also counts as present.
		flag = saveInfo.contains(key);
		return flag;
	}

	/**
	 * 从SharedPreferences中读取key对应的valu值
	 * 
	 * @param key 查询的key
	 * @return 返回查询到的值
	 */
	public String getString(String key) {
		String value = "";
		// An absent key yields an empty string, so a missing entry and a stored empty string look
		// the same here; isContainKey tells them apart. A non-string value under the key makes
		// getString throw ClassCastException.
		value = saveInfo.getString(key, "");
		return value;
	}
	/**
	 * 从SharedPreferences中读取key对应的valu值
	 * 
	 * @param key 查询的key
	 * @param defaultvalue 查询不到则返回默认值
	 * @return 返回查询到的值
	 */
	public String getString(String key,String defaultvalue) {
		String value = "";
		// Same lookup as the one-argument form, but the caller picks the fallback, which may be
		// null.
		value = saveInfo.getString(key, defaultvalue);
		return value;
	}

	/**
	 * 更新文件中保存的键值对
	 * 
	 * @param key 键值对的key
	 * @param value 键值对的value
	 * @return 存储的键值对存储是否成功 
	 */
	public boolean setString(String key, String value) {
		boolean result = false;
		// 如果包含key，则先移除原值
		if(saveInfo.contains(key)){
			// The remove and the put are queued on the same editor, and the put for the same key
			// comes later, so the commit stores the new value.
			saveEditor.remove(key);
		}
		saveEditor.putString(key, value);
		// commit writes synchronously and returns false if the write failed; unlike the other
		// setters, this method passes that result back. Because the editor is shared, a change
		// another thread queued on it in between is written by this commit too.
		result = saveEditor.commit();
		return result;
	}

	/**
	 * 清除保存的用户名、引导页标识及卡号等信息
	 * 
	 * @return 清除数据是否成功
	 */
	public boolean clearItem() {
		boolean result = false;
		// Only these 15 keys are cleared. The customer name, access token, apsid, font and
		// brightness settings, the remaining guide-page flags, the limit strings and the insurance
		// and deposit entries all survive.
		saveEditor.remove(USERNAME);
		saveEditor.remove(ISSAVE);

		saveEditor.remove(HCHKGUIDEPAGE);
		saveEditor.remove(GHGUIDEPAGE);
		saveEditor.remove(JHGUIDEPAGE);
		saveEditor.remove(CGLXGUIDEPAGE);
		saveEditor.remove(GJSLGUIDEPAGE);
		saveEditor.remove(WPGZGUIDEPAGE);

		saveEditor.remove(LHRSGUIDEPAGE);
		saveEditor.remove(TZYMGUIDEPAGE);

		saveEditor.remove(BILLCHECKINDEX);
		saveEditor.remove(GHHK_CREDITCARD);
		saveEditor.remove(GHHK_DEBITCARD);
		saveEditor.remove(SQPH_DEBITCARD);
		saveEditor.remove(SQPHDEBDNO);

		// One commit applies all the removals together; its result is the method's return value.
		result = saveEditor.commit();
		return result;
	}

	/**
	 * 获取网站字体大小的管理器
	 * 
	 * @return 返回字体大小索引值
	 */
	public int getFontSize() {

		// Returns the int last passed to setFontSize, or 0 when none was saved.
		return saveInfo.getInt(fontSize, 0);
	}

	/**
	 * 保存字体大小的设置
	 * 
	 * @param index 所选字体大小的索引值
	 */
	public void setFontSize(int index) {
		saveEditor.putInt(fontSize, index);
		// commit blocks the calling thread until the file is written; its success flag is dropped,
		// as in every setter below.
		saveEditor.commit();
	}

	/**
	 * 获取屏幕亮度
	 * 
	 * @return 返回屏幕亮度
	 */
	public float getScreenBrightness() {

		// With nothing saved this reads 0.0f. The stored float is whatever setScreenBrightness
		// last received, with no range check.
		return saveInfo.getFloat(screenBrightness, 0);
	}

	/**
	 * 保存屏幕亮度
	 *
	 * @param index 所选亮度大小的索引值
	 */
	public void setScreenBrightness(float index) {
		saveEditor.putFloat(screenBrightness, index);
		saveEditor.commit();
	}

	/**
	 * 获取seekbarprogress的设置大小
	 * 
	 * @return 返回seekbarprogress的大小
	 */
	public float getSeekbarProgress() {

		// Stored under its own key, independent of the brightness value, and also 0.0f when
		// absent.
		return saveInfo.getFloat(seekbarProgress, 0);
	}

	/**
	 * 保存seekbarprogress的设置
	 * 
	 * @param index 所选seekbarprogress的索引值
	 */
	public void setSeekbarProgress(float index) {
		saveEditor.putFloat(seekbarProgress, index);
		saveEditor.commit();
	}

	/**
	 * 获取网站字体背景的管理器
	 * 
	 * @return 返回字体背景索引值
	 */
	public int getFontSizeBg() {

		// Returns 0 until setFontSizebg stores a value.
		return saveInfo.getInt(fontSizebg, 0);
	}

	/**
	 * 保存字体背景的设置
	 * 
	 * @param index 所选字体背景的索引值
	 */
	public void setFontSizebg(int index) {
		saveEditor.putInt(fontSizebg, index);
		saveEditor.commit();
	}

	/**
	 * 获取定位到的城市
	 */
	public String getCurLocation() {

		// A non-null fallback is passed, and putString with null removes the key, so this never
		// returns null.
		return saveInfo.getString(curLoc, "全国-00001");
	}

	/**
	 * 设置定位到城市
	 * 
	 * @param index 所选定位到城市
	 */
	public void setCurLocation(String index) {
		// Passing null removes the entry, so the next getCurLocation returns the fallback string.
		saveEditor.putString(curLoc, index);
		saveEditor.commit();
	}

	/**
	 * 获取用户手动选择的城市
	 */
	public String getCurrentCity() {

		// Kept under a separate key from the located city, with its own fallback, so a manual
		// choice and the located city do not overwrite each other.
		return saveInfo.getString(currentCity, "全国");
	}

	/**
	 * 设置用户手动选择的城市
	 *
	 * @param str 所选定位到城市
	 */
	public void setCurrentCity(String str) {
		saveEditor.putString(currentCity, str);
		saveEditor.commit();
	}

	/**
	 * 用于获取国航知音，限额字段
	 */
	public String getGHLmtamt() {
		// Unlike most getters here, the limit getters fall back to null, so callers must handle a
		// missing limit before using the string.
		return saveInfo.getString(gh_lmtamt, null);
	}

	/**
	 * 用于设置国航知音，限额字段
	 */
	public void setGHLmtamt(String str) {
		saveEditor.putString(gh_lmtamt, str);
		saveEditor.commit();
	}

	/**
	 * 用于获取出国留学 缴费提醒，限额字段
	 */
	public String getJHLmtamt() {
		// Null when no limit has been saved, as with getGHLmtamt.
		return saveInfo.getString(jh_lmtamt, null);
	}

	/**
	 * 用于设置出国留学 缴费提醒，限额字段
	 */
	public void setJHLmtamt(String str) {
		saveEditor.putString(jh_lmtamt, str);
		saveEditor.commit();
	}


	/**
	 * 获取登录界面用户名
	 * 
	 * @return 返回用户名
	 */
	public String getUserName() {
		// Empty string when absent; clearItem removes this key.
		return saveInfo.getString(USERNAME, "");
	}

	/**
	 * 设置登录界面用户名
	 * 
	 * @param str 用户名
	 */
	public void setUserName(String str) {
		saveEditor.putString(USERNAME, str);
		saveEditor.commit();
	}

	/**
	 * 保存用户中文名称
	 * @param str
	 */
	public void setCusname(String str) {
		saveEditor.putString(CUSNAME, str);
		saveEditor.commit();
	}

	/**
	 * 获取用户中文名称
	 */
	public String getCusname() {
		// Empty string when absent; this key survives clearItem.
		return saveInfo.getString(CUSNAME, "");
	}

	/**
	 * 查看本地是否有保存用户名
	 * 
	 * @return 本地是否保存过用户用户名
	 */
	public String getIsSaveUserName() {
		// The flag is kept as text rather than a boolean, so callers compare strings. An empty
		// result means it was never set or was cleared by clearItem.
		return saveInfo.getString(ISSAVE, "");
	}

	/**
	 * 设置用户是否点击登录界面保存用户名
	 * 
	 * @param str 是否保存用户名
	 */
	public void setIsSaveUserName(String str) {
		saveEditor.putString(ISSAVE, str);
		saveEditor.commit();
	}

	/**
	 * 获取账单是否显示刷新
	 * 
	 * @return 返回是否需要自动刷新
	 */
	public String getBillCheckIndex() {
		// Also a text flag, empty when unset; clearItem removes it.
		return saveInfo.getString(BILLCHECKINDEX, "");
	}

	/**
	 * 设置账单是否显示刷新
	 * 
	 * @param str 是否需要刷新
	 */
	public void setBillCheckIndex(String str) {
		saveEditor.putString(BILLCHECKINDEX, str);
		saveEditor.commit();
	}
	/**
	 * 保存结售汇交易查询引导页的标识
	 */
	public void setGSFirstGuidePage(boolean flag) {
		saveEditor.putBoolean(GSGUIDEPAGE, flag);
		saveEditor.commit();
	}

	/**
	 * 是否显示 结售汇交易查询引导页
	 * 
	 * @return 是否显示结售汇交易查询 false true
	 */
	public boolean isGSFirstGuidePage() {
		// Each guide-page reader falls back to false, so an unset flag reads the same as one saved
		// as false. This key is not cleared by clearItem.
		return saveInfo.getBoolean(GSGUIDEPAGE, false);
	}

	/**
	 * 保存外币查询引导页标识
	 * 
	 * @param flag 是否首次进入外币查询 false true
	 */
	public void setHCHKFirstGuidePage(boolean flag) {
		saveEditor.putBoolean(HCHKGUIDEPAGE, flag);
		saveEditor.commit();
	}

	/**
	 * 是否首次进入外币查询判断
	 * 
	 * @return 是否首次进入外币查询 false true
	 */
	public boolean isHCHKFirstGuidePage() {
		// The HCHK flag is among the keys clearItem removes, so after clearItem this reads false
		// again.
		return saveInfo.getBoolean(HCHKGUIDEPAGE, false);
	}

	/**
	 * 保存国航知音引导页标识
	 * 
	 * @param flag 是否首次进入国航知音 false true
	 */
	public void setGHFirstGuidePage(boolean flag) {
		saveEditor.putBoolean(GHGUIDEPAGE, flag);
		saveEditor.commit();
	}

	/**
	 * 是否首次进入国航知音
	 * 
	 * @return 是否首次进入国航知音 false true
	 */
	public boolean isGHFirstGuidePage() {
		// Reset to false by clearItem, like the HCHK flag.
		return saveInfo.getBoolean(GHGUIDEPAGE, false);
	}

	/**
	 * 保存境外缴费提醒引导页标识
	 * 
	 * @param flag 是否首次进入境外缴费提醒 false true
	 */
	public void setJHFirstGuidePage(boolean flag) {
		saveEditor.putBoolean(JHGUIDEPAGE, flag);
		saveEditor.commit();
	}

	/**
	 * 是否首次进入境外缴费提醒
	 * 
	 * @return 是否首次进入境外缴费提醒 false true
	 */
	public boolean isJHFirstGuidePage() {
		// Reset to false by clearItem as well.
		return saveInfo.getBoolean(JHGUIDEPAGE, false);
	}

	/**
	 * 保存交易查询引导页标识
	 * 
	 * @param flag 是否首次进入交易查询 false true
	 */
	public void setTransaGuidePage(boolean flag) {
		saveEditor.putBoolean(TRANSA_SEARCH, flag);
		saveEditor.commit();
	}

	/**
	 * 是否首次进入交易查询
	 * 
	 * @return 是否首次进入交易查询 false true
	 */
	public boolean isTransaGuidePage() {
		// Not among the keys clearItem removes, so it keeps its value across a clear.
		return saveInfo.getBoolean(TRANSA_SEARCH, false);
	}

	/**
	 * 保存 留学与移民、外汇理财 引导页标识
	 * 
	 * @param key 引导页标识的key
	 * @param flag 首次进入相关页面false true
	 */
	public void setNewsFirstGuidePage(String key, boolean flag) {
		// Any key is accepted without checking. The five public constants CGLXGUIDEPAGE,
		// GJSLGUIDEPAGE, WPGZGUIDEPAGE, LHRSGUIDEPAGE and TZYMGUIDEPAGE are keys of this kind, and
		// clearItem removes all five.
		saveEditor.putBoolean(key, flag);
		saveEditor.commit();
	}

	/**
	 * 是否首次进入相关界面
	 *
	 * @return 是否首次进相关界面 false true
	 */
	public boolean isNewsFirstGuidePage(String key) {
		// An absent key reads false. A key holding a non-boolean value makes getBoolean throw
		// ClassCastException.
		return saveInfo.getBoolean(key, false);
	}

	/**
	 * 暂存国航知音信用卡卡号
	 * 
	 * @param str 要保存的参数
	 */
	public void setGhhkCredNo(String str) {
		saveEditor.putString(GHHK_CREDITCARD, str);
		saveEditor.commit();
	}

	/**
	 * 获取国航知音信用卡卡号保存信息
	 * 
	 * @return 返回查询到的值
	 */
	public String getGhhkCredNo() {
		// Empty string when absent; clearItem removes this key.
		return saveInfo.getString(GHHK_CREDITCARD, "");
	}

	/**
	 * 暂存国航知音借记卡卡号
	 * 
	 * @param str 要保存的参数
	 */
	public void setGhhkDebdNo(String str) {
		saveEditor.putString(GHHK_DEBITCARD, str);
		saveEditor.commit();
	}

	/**
	 * 获取国航知音借记卡卡号保存信息
	 * 
	 * @return 返回查询到的值
	 */
	public String getGhhkDebdNo() {
		// Empty string when absent; also removed by clearItem.
		return saveInfo.getString(GHHK_DEBITCARD, "");
	}

	/**
	 * 美元大额度消费申请 用户对应关系借记卡标识 暂存对应的银行卡
	 */
	public void setSQPHDebdNo(String str) {
		saveEditor.putString(SQPH_DEBITCARD, str);
		saveEditor.commit();
	}

	/**
	 * 获取美元大额度消费申请 借记卡卡号保存信息
	 * 
	 * @return 返回查询到的值
	 */
	public String getSQPHDebdNo() {
		// Reads SQPH_DEBITCARD, a different key from SQPHDEBDNO, although clearItem removes both.
		return saveInfo.getString(SQPH_DEBITCARD, "");
	}
	/**
	 * 保存是否已设置手工密码
	 * 
	 * @param flag 是否已设置手工密码 false true
	 */
	public void setHandPassword(boolean flag) {
		saveEditor.putBoolean(HAND_PASSWORD, flag);
		saveEditor.commit();
	}

	/**
	 * 查询是否已设置手工密码
	 * 
	 * @return 是否已设置手工密码 false true
	 */
	public Boolean getHandPassword() {
		// The primitive result is auto-boxed, so the returned Boolean is never null.
		return saveInfo.getBoolean(HAND_PASSWORD, false);
	}

	/**
	 * 用于获取境外缴费查询，限额字段
	 */
	public String getDHLmtamt() {
		// Null when nothing saved, like the other limit getters.
		return saveInfo.getString(dh_lmtamt, null);
	}

	/**
	 * 用于设置境外缴费查询，限额字段
	 */
	public void setDHLmtamt(String str) {
		saveEditor.putString(dh_lmtamt, str);
		saveEditor.commit();
	}

	/**
	 * 用于获取国际教育互动云服务预约 限额字段
	 */
	public String getGSLmtamt() {
		// Null when nothing saved.
		return saveInfo.getString(gs_lmtamt, null);
	}

	/**
	 * 用于设置国际教育互动云服务预约，限额字段
	 */
	public void setGSLmtamt(String str) {
		saveEditor.putString(gs_lmtamt, str);
		saveEditor.commit();
	}

	/**
	 * 用于获取代扣社区费的交费限额
     */
	public String getDsqzfLmtamt() {
		// Null when nothing saved; clearItem leaves this key in place.
		return saveInfo.getString(dsqzf_lmtamt, null);
	}

	/**
	 * 用于设置代扣社区费缴费限额信息
	 * @param str
     */
	public void setDsqzfLmtamt(String str) {
		saveEditor.putString(dsqzf_lmtamt, str);
		saveEditor.commit();
	}

	/**
	 * 中银保险 信用卡卡号标识 暂存对应的银行卡
	 */
	public void setChinaBankinsuredNo(String str) {
		saveEditor.putString(CHINABANKINSURE_CREDIT, str);
		saveEditor.commit();
	}

	/**
	 * 获取中银保险 信用卡号保存信息
	 * 
	 * @return 返回查询到的值
	 */
	public String getChinaBankinsuredNo() {
		// Empty string when absent; clearItem does not remove this key.
		return saveInfo.getString(CHINABANKINSURE_CREDIT, "");
	}

	/**
	 * 获取账户存款证明查询，账号保存信息
	 */
	public boolean getDepositCertifyAccountNum() {
		// The flag is stored as text. Boolean.valueOf gives true only for a case-insensitive
		// "true", so the fallback "0" and any other text read false. Example:
		// setDepositCertifyAccountNum(true) stores "true" and this then returns true.
		return Boolean.valueOf(saveInfo.getString(DEPOSIT_CERTIFY_ZHANGHAO, "0"));
	}

	/**
	 * 获取账户存款证明查询，册号保存信息
	 */
	public boolean getDepositCertifyVolumeNum() {
		// Same text-to-boolean parsing as getDepositCertifyAccountNum; an unset key reads false.
		return Boolean.valueOf(saveInfo.getString(DEPOSIT_CERTIFY_CEHAO, "0"));
	}

	/**
	 * 获取账户存款证明查询，序号保存信息
	 */
	public boolean getDepositCertifySerialNum() {
		// Same parsing; false unless "true" was stored.
		return Boolean.valueOf(saveInfo.getString(DEPOSIT_CERTIFY_XUHAO, "0"));
	}

	/**
	 * 设置账户存款证明查询，账号保存信息
	 * 
	 */
	public void setDepositCertifyAccountNum(boolean str) {
		// String.valueOf turns the boolean into "true" or "false", which the matching getter
		// parses back.
		saveEditor.putString(DEPOSIT_CERTIFY_ZHANGHAO, String.valueOf(str));
		saveEditor.commit();
	}

	/**
	 * 设置账户存款证明查询，册号保存信息
	 */

	public void setDepositCertifyVolumeNum(boolean str) {
		// Stored as text for the parsing getter.
		saveEditor.putString(DEPOSIT_CERTIFY_CEHAO, String.valueOf(str));
		saveEditor.commit();
	}

	/**
	 * 设置账户存款证明查询，序号保存信息
	 */
	public void setDepositCertifySerialNum(boolean str) {
		saveEditor.putString(DEPOSIT_CERTIFY_XUHAO, String.valueOf(str));
		saveEditor.commit();
	}

	/**
	 * 获取账户存款证明查询，暂停止付账户标识保存信息
	 */
	public boolean getDepositCertifyAccountNumHuoqi() {
		// False unless "true" was stored under this key.
		return Boolean.valueOf(saveInfo.getString(DEPOSIT_CERTIFY_ZHANGHAO_HUOQI, "0"));
	}

	/**
	 * 设置账户存款证明查询，暂停止付账户标识保存信息
	 */
	public void setDepositCertifyAccountNumHuoqi(boolean str) {
		saveEditor.putString(DEPOSIT_CERTIFY_ZHANGHAO_HUOQI, String.valueOf(str));
		saveEditor.commit();
	}

	/**
	 * 获取账户存款证明查询，三个超回额标识保存信息
	 */
	public boolean getDepositCertifyAccountChaoHui() {
		// Same text parsing; false when unset.
		return Boolean.valueOf(saveInfo.getString(DEPOSIT_CERTIFY_CHAOHUI, "0"));
	}

	/**
	 * 设置账户存款证明查询，三个超回额标识保存信息
	 */
	public void setDepositCertifyAccountChaoHui(boolean str) {
		saveEditor.putString(DEPOSIT_CERTIFY_CHAOHUI, String.valueOf(str));
		saveEditor.commit();
	}

	/**
	 * 获取交易查询上一次查询时候点击的tabindex
	 */
	public int getTransactionQueryLastSelectedIndex() {
		// 0 when nothing was remembered. The stored int is returned as is, without checking it
		// against any tab count.
		return saveInfo.getInt(TRANSACTION_QUERY_LAST_SELECTED_INDEX, 0);
	}

	/**
	 * 保存交易查询上一次查询时候点击的tabindex
	 */
	public void setTransactionQueryLastSelectedIndex(int index) {
		saveEditor.putInt(TRANSACTION_QUERY_LAST_SELECTED_INDEX, index);
		saveEditor.commit();
	}

	/**
	 * 保存盈亏播报引导页标识
	 *
	 * @param flag 是否首次进入盈亏播报 false true
	 */
	public void setYYWBFirstGuidePage(boolean flag) {
		saveEditor.putBoolean(YYWBGUIDEPAGE, flag);
		saveEditor.commit();
	}

	/**
	 * 是否首次盈亏播报
	 * 
	 * @return 是否首次进入盈亏播报 false true
	 */
	public boolean isYYWBFirstGuidePage() {
		// Not cleared by clearItem, so once saved the flag persists across that reset.
		return saveInfo.getBoolean(YYWBGUIDEPAGE, false);
	}

	/**
	 * 保存外汇牌价查询引导页标识
	 *
	 * @param flag 是否首次进入外汇牌价查询 false true
	 */
	public void setWHPJCXFirstGuidePage(boolean flag) {
		saveEditor.putBoolean(WHPJCXGUIDEPAGE, flag);
		saveEditor.commit();
	}

	/**
	 * 是否首次进入外汇牌价查询
	 *
	 * @return 是否首次进入外汇牌价查询 false true
	 */
	public boolean isWHPJCXFirstGuidePage() {
		// Falls back to false and is also untouched by clearItem.
		return saveInfo.getBoolean(WHPJCXGUIDEPAGE, false);
	}

	/**
	 * 是否是首次进入APP  限定KEY
	 *
	* */
	public void setFristEntryAppFlag(boolean flag) {
		saveEditor.putBoolean(KEY_IS_FIRST_ENTRY_APP, flag);
		saveEditor.commit();
	}

	/**
	 * 获取是否首次进入APP   默认为true
	 */
	public boolean getFristEntryAppFlag() {
		// Falls back to true, unlike the guide-page flags, so with no saved value it reads true
		// until false is stored.
		return saveInfo.getBoolean(KEY_IS_FIRST_ENTRY_APP, true);
	}

	/**
	 * 获取网银助手收藏栏目
	 */
	public String getGridSort() {
		// Null when nothing saved, so callers must handle an absent arrangement.
		return saveInfo.getString(GRID_SORT, null);
	}

	/**
	 * 设置网银助手收藏栏目
	 */
	public void setGridSort(String str) {
		saveEditor.putString(GRID_SORT, str);
		saveEditor.commit();
	}


	/**
	 * 是否有最新通知
	 */
	public boolean getHasNewNotice() {
		// False until setHasNewNotice(true) is stored.
		return saveInfo.getBoolean(HAS_NEW_NOTICE, false);
	}

	/**
	 * 设置是否有最新通知
	 */
	public void setHasNewNotice(boolean hasNewNotice) {
		saveEditor.putBoolean(HAS_NEW_NOTICE, hasNewNotice);
		saveEditor.commit();
	}

	/**
	 * 当前选中的消息类别
	 */
	public void setMessageCategory(String str) {
		saveEditor.putString(MESSAGE_CATEGORY, str);
		saveEditor.commit();
	}

	public String getMessageCategory() {
		// Falls back to a fixed category string when none is saved, so it is never null.
		return saveInfo.getString(MESSAGE_CATEGORY, "留学");
	}

	public void setAccessToken(String str) {
		// Stored under its own key; clearItem does not remove it, so it outlives that clear.
		saveEditor.putString(ACCESS_TOKEN, str);
		saveEditor.commit();
	}

	public String getAccessToken() {
		// Empty string when no token was saved.
		return saveInfo.getString(ACCESS_TOKEN, "");
	}

	public boolean getRealName() {
		// False when the flag was never set.
		return saveInfo.getBoolean(ISREALNAME, false);
	}

	public void setRealName(boolean real) {
		saveEditor.putBoolean(ISREALNAME, real);
		saveEditor.commit();
	}

	public String getApsid() {
		// Empty string when no apsid was saved.
		return saveInfo.getString(APSID, "");
	}

	public void setApsid(String key) {
		// The parameter named key is the apsid value itself, stored under APSID.
		saveEditor.putString(APSID, key);
		saveEditor.commit();
	}

}
