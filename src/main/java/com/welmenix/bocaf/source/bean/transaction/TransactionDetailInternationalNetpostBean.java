/*
 * Holds the detail of one international remittance record on top of ResponseBean: remitter, amount
 * and currency, payee and payee bank, purpose, and fee data, all as Strings. Most fields are
 * private with getters and setters, but the fee fields discountRate, discountFee and inamt are
 * public and have no accessors, so code reads and writes them directly. getMockData builds a
 * pre-filled instance by assigning fields directly rather than through the setters.
 */
package com.welmenix.bocaf.source.bean.transaction;

public class TransactionDetailInternationalNetpostBean extends ResponseBean {
	private static final long serialVersionUID = -7601309373320691341L;
	private String tranTimestamp;// 交易时间
	private String tranNo;// 流水
	private String accNo;// 卡号
	private String remitNameEn;// 汇款人英文名
	private String remitAddr;// 汇款人地址
	private String remitContact;// 汇款人联系电话
	private String remitZipCode;// 汇款人邮编

	/**
	 * Currency and amount are separate strings, and the amount is never parsed, so "998.38" stays
	 * text and any rounding or formatting is up to the caller.
	 */
	private String remitCur;// 汇款金额币种
	private String remitAmount;// 汇款金额

	private String payeeRegion;// 收款人所在地区
	private String payeeNation;// 收款人国别

	private String cashType;// 汇款钞汇类型

	/**
	 * Bank identifiers are stored exactly as given; no setter checks the length or characters of
	 * swiftCode or dueBankLine.
	 */
	private String swiftCode;// 收款人银行SWIFT代码
	private String dueBankLine;// 收款人开户银行联行号
	private String dueBankName;// 收款人开户银行
	private String dueBankAddr;// 收款人银行地址

	private String payeeAccount;// 收款人账号
	private String payeeContact;// 收款人联系电话
	private String payeeNameEn;// 收款人英文名
	private String payeeAddr;// 收款人联系地址
	private String payeeMsg;// 收款人附言

	private String remitUse;// 收款人用途
	private String remitUseType;// 收款人用途类型

	private String expenseCur;// 费用账号

	// 非重要返回
	public String discountRate;// 手续费信息折扣比例
	/**
	 * discountFee and inamt, like discountRate above, are public fields with no getter or setter;
	 * code reaches them directly, and getMockData leaves all three null.
	 */
	public String discountFee;// 手续费折扣费用
	public String inamt;// 手续费信息,实际应扣收费金额
	/**
	 * srvno, jwstatus and bwstatus are private, unlike the three fields above, so code outside
	 * this class reaches them only through their accessors.
	 */
	private String srvno;// 手续费信息,收费代码
	private String jwstatus;// 手续费信息,交易记帐状态
	private String bwstatus;// 手续费信息,本外币转帐状态

	/**
	 * The accessors for the fee fields come first, ahead of the remitter and payee accessors, and
	 * the tranTimestamp and tranNo pair sits at the end, after getMockData.
	 */
	public String getSrvno() {
		return srvno;
	}

	public void setSrvno(String srvno) {
		this.srvno = srvno;
	}

	public String getJwstatus() {
		return jwstatus;
	}

	public void setJwstatus(String jwstatus) {
		this.jwstatus = jwstatus;
	}

	public String getBwstatus() {
		return bwstatus;
	}

	public void setBwstatus(String bwstatus) {
		this.bwstatus = bwstatus;
	}

	public String getAccNo() {
		return accNo;
	}

	public void setAccNo(String accNo) {
		this.accNo = accNo;
	}

	public String getRemitNameEn() {
		return remitNameEn;
	}

	public void setRemitNameEn(String remitNameEn) {
		this.remitNameEn = remitNameEn;
	}

	public String getRemitAddr() {
		return remitAddr;
	}

	public void setRemitAddr(String remitAddr) {
		this.remitAddr = remitAddr;
	}

	public String getRemitContact() {
		return remitContact;
	}

	public void setRemitContact(String remitContact) {
		this.remitContact = remitContact;
	}

	public String getRemitZipCode() {
		return remitZipCode;
	}

	public void setRemitZipCode(String remitZipCode) {
		this.remitZipCode = remitZipCode;
	}

	public String getRemitCur() {
		return remitCur;
	}

	public void setRemitCur(String remitCur) {
		this.remitCur = remitCur;
	}

	public String getRemitAmount() {
		return remitAmount;
	}

	public void setRemitAmount(String remitAmount) {
		this.remitAmount = remitAmount;
	}

	public String getPayeeRegion() {
		return payeeRegion;
	}

	public void setPayeeRegion(String payeeRegion) {
		this.payeeRegion = payeeRegion;
	}

	public String getPayeeNation() {
		return payeeNation;
	}

	public void setPayeeNation(String payeeNation) {
		this.payeeNation = payeeNation;
	}

	public String getCashType() {
		return cashType;
	}

	public void setCashType(String cashType) {
		this.cashType = cashType;
	}

	public String getSwiftCode() {
		return swiftCode;
	}

	public void setSwiftCode(String swiftCode) {
		this.swiftCode = swiftCode;
	}

	public String getDueBankLine() {
		return dueBankLine;
	}

	public void setDueBankLine(String dueBankLine) {
		this.dueBankLine = dueBankLine;
	}

	public String getDueBankName() {
		return dueBankName;
	}

	public void setDueBankName(String dueBankName) {
		this.dueBankName = dueBankName;
	}

	public String getDueBankAddr() {
		return dueBankAddr;
	}

	public void setDueBankAddr(String dueBankAddr) {
		this.dueBankAddr = dueBankAddr;
	}

	public String getPayeeAccount() {
		return payeeAccount;
	}

	public void setPayeeAccount(String payeeAccount) {
		this.payeeAccount = payeeAccount;
	}

	public String getPayeeContact() {
		return payeeContact;
	}

	public void setPayeeContact(String payeeContact) {
		this.payeeContact = payeeContact;
	}

	public String getPayeeNameEn() {
		return payeeNameEn;
	}

	public void setPayeeNameEn(String payeeNameEn) {
		this.payeeNameEn = payeeNameEn;
	}

	public String getPayeeAddr() {
		return payeeAddr;
	}

	public void setPayeeAddr(String payeeAddr) {
		this.payeeAddr = payeeAddr;
	}

	public String getPayeeMsg() {
		return payeeMsg;
	}

	public void setPayeeMsg(String payeeMsg) {
		this.payeeMsg = payeeMsg;
	}

	/**
	 * remitUse and remitUseType are set independently; the type does not constrain the free-text
	 * use.
	 */
	public String getRemitUse() {
		return remitUse;
	}

	public void setRemitUse(String remitUse) {
		this.remitUse = remitUse;
	}

	public String getRemitUseType() {
		return remitUseType;
	}

	public void setRemitUseType(String remitUseType) {
		this.remitUseType = remitUseType;
	}

	public String getExpenseCur() {
		return expenseCur;
	}

	public void setExpenseCur(String expenseCur) {
		this.expenseCur = expenseCur;
	}

    /**
     * Returns a new instance on each call and assigns fields directly rather than through the
     * setters. tranTimestamp, tranNo and all six fee fields stay null, so code that reads them
     * from this instance must handle null.
     */
    public static TransactionDetailInternationalNetpostBean getMockData() {
    	TransactionDetailInternationalNetpostBean data = new TransactionDetailInternationalNetpostBean();
		data.accNo = "1234567890123";// 卡号
		data.remitNameEn = "李四";// 汇款人英文名
		data.remitAddr = "上海浦东新区";// 汇款人地址
		data.remitContact = "13800000001";// 汇款人联系电话
		data.remitZipCode = "222222";// 汇款人邮编

		// The currency is set as a code string and the amount as decimal text; the two are never
		// checked against each other.
		data.remitCur = "014";// 汇款金额币种
		data.remitAmount = "998.38";// 汇款金额

		data.payeeRegion = "德国";// 收款人所在地区
		data.payeeNation = "中国";// 收款人国别

		data.cashType = "钞户";// 汇款钞汇类型

		data.swiftCode = "9876543245678909875";// 收款人银行SWIFT代码
		data.dueBankLine = "B876567890876";// 收款人开户银行联行号
		data.dueBankName = "中国加拿大支行";// 收款人开户银行
		data.dueBankAddr = "中国上海唐镇";// 收款人银行地址

		data.payeeAccount = "98765456789876";// 收款人账号
		data.payeeContact = "13800000002";// 收款人联系电话
		data.payeeNameEn = "王五";// 收款人英文名
		data.payeeAddr = "浦东";// 收款人联系地址
		data.payeeMsg = "lalala";// 收款人附言

		data.remitUse = "详细说明什么";// 收款人用途
		data.remitUseType = "还账";// 收款人用途类型

		data.expenseCur = "RMB";// 费用账号
		// Inherited ResponseBean state is left as construction made it, since nothing in this
		// method sets it.
		return data;
	}

	/**
	 * The timestamp is kept as text and never parsed here, so its format is whatever the setter
	 * received.
	 */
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
}
