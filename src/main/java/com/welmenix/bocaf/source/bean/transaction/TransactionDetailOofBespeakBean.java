/*
 * Holds the detail record of one appointment transaction as plain string fields, with getter and
 * setter pairs that do no validation or conversion, so amounts and timestamps stay in whatever
 * text form the caller stored. Several fields are reachable through two accessor pairs with
 * different names. Both pairs read and write the same field, so a value set through one is
 * returned by the other.
 */
package com.welmenix.bocaf.source.bean.transaction;

public class TransactionDetailOofBespeakBean extends ResponseBean {
	private static final long serialVersionUID = 6686440356275042065L;
	
	private String tranTimestamp;//交易时间
	private String tranNo;//交易流水号
	private String applynumber;//申请编号
	private String realName;//客户姓名
	private String phoneNo;//手机号码
	private String cur_cnm;//账户类型
	private String amount;//申请提取金额
	private String applyTimestamp;//申请时间
	private String brName;//网点名称
	private String tranStatus;//交易状态
	private String brAddress;//网点地址
	private String tel;//联系电话
	private String remark;//备注
	
	public String getTranTimestamp() {
		return tranTimestamp;
	}
	public void setTranTimestamp(String tranTimestamp) {
		this.tranTimestamp = tranTimestamp;
	}
	public String getTranNo() {
		return tranNo;
	}
	public void setTranNo(String tranNo) {
		this.tranNo = tranNo;
	}
	
	/**
	 * Reads the same field as getApplynumber further down; the two names differ only in the case
	 * of one letter, and they always agree because both touch one field.
	 */
	public String getApplyNumber()
	{
		return applynumber;
	}
	
	public void setApplyNumber(String applynumber)
	{
		this.applynumber = applynumber;
	}
	
	/**
	 * Exposes realName under the name userName, so setUserName and setRealName overwrite each
	 * other.
	 */
	public String getUserName()
	{
		return realName;
	}
	
	public void setUserName(String realName)
	{
		this.realName = realName;
	}
	
	public String getPhoneNo()
	{
		return phoneNo;
	}
	
	public void setPhoneNo(String phoneNo)
	{
		this.phoneNo = phoneNo;
	}
	
	/**
	 * Exposes cur_cnm under the name cur; it shares that field with getCur_cnm.
	 */
	public String getCur()
	{
		return cur_cnm;
	}
	
	public void setCur(String cur_cnm)
	{
		this.cur_cnm = cur_cnm;
	}
	
	public String getAmount()
	{
		return amount;
	}
	
	public void setAmount(String amount)
	{
		this.amount = amount;
	}
	
	public String getApplyTimestamp()
	{
		return applyTimestamp;
	}
	
	public void setApplyTimestamp(String applyTimestamp)
	{
		this.applyTimestamp = applyTimestamp;
	}
	
	/**
	 * brName is exposed as webName here and as brName further down, and both pairs share one
	 * field.
	 */
	public String getWebName()
	{
		return brName;
	}
	
	public void setWebName(String brName)
	{
		this.brName = brName;
	}
	
	public String getTranStatus()
	{
		return tranStatus;
	}
	
	public void setTranStatus(String tranStatus)
	{
		this.tranStatus = tranStatus;
	}
	
	/**
	 * The branch address is exposed as reserve1 here and as brAddress further down; setting either
	 * one replaces the value the other returns.
	 */
	public String getReserve1()
	{
		return brAddress;
	}
	
	public void setReserve1(String brAddress)
	{
		this.brAddress = brAddress;
	}
	
	public String getApplynumber() {
		return applynumber;
	}
	public void setApplynumber(String applynumber) {
		this.applynumber = applynumber;
	}
	public String getRealName() {
		return realName;
	}
	public void setRealName(String realName) {
		this.realName = realName;
	}
	public String getCur_cnm() {
		return cur_cnm;
	}
	public void setCur_cnm(String cur_cnm) {
		this.cur_cnm = cur_cnm;
	}
	public String getBrName() {
		return brName;
	}
	public void setBrName(String brName) {
		this.brName = brName;
	}
	public String getBrAddress() {
		return brAddress;
	}
	public void setBrAddress(String brAddress) {
		this.brAddress = brAddress;
	}
	public String getTel() {
		return tel;
	}
	public void setTel(String tel) {
		this.tel = tel;
	}
	public String getRemark() {
		return remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	
}
