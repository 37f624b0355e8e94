/*
 * Describes one fee payment made on a customer's behalf to a receiving account. It is stored as
 * string fields whose accessors only store and return values.
 */
package com.welmenix.bocaf.source.bean.transaction;

public class TransactionDetailReplaceVisacostBean extends ResponseBean {
	private static final long serialVersionUID = -1967020131789444447L;
	
	private String tranTimestamp;//交易时间
	private String tranNo;//交易流水号
	private String accNo;//申请账户
	private String receiver;//收款人
	private String receiverAccno;//收款人OCT账户
	/**
	 * Stored beside embassybkSubbankName; the code and its display name are set independently, so
	 * callers must keep them matched.
	 */
	private String embassybkSubbank;//预约使领馆分行
	private String visaRank;//预约账户等级
	/**
	 * Amount and currency are separate strings here, unlike hkamt in the remittance query bean,
	 * and neither is parsed or checked.
	 */
	private String amount;//金额
	private String currency;//汇出币种
	/**
	 * Records which party bears the handling fee, as a text value passed through unchanged.
	 */
	private String hanCharge;//手续费承担方
	
	/**
	 * The postscript and the sub-branch name are null until set; their getters return null, not
	 * empty text.
	 */
	private String postscript;//附言
	private String embassybkSubbankName;//预约使领馆分行名称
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
	public String getAccNo() {
		return accNo;
	}
	public void setAccNo(String accNo) {
		this.accNo = accNo;
	}
	public String getReceiver() {
		return receiver;
	}
	public void setReceiver(String receiver) {
		this.receiver = receiver;
	}
	public String getReceiverAccno() {
		return receiverAccno;
	}
	public void setReceiverAccno(String receiverAccno) {
		this.receiverAccno = receiverAccno;
	}
	public String getEmbassybkSubbank() {
		return embassybkSubbank;
	}
	public void setEmbassybkSubbank(String embassybkSubbank) {
		this.embassybkSubbank = embassybkSubbank;
	}
	public String getVisaRank() {
		return visaRank;
	}
	public void setVisaRank(String visaRank) {
		this.visaRank = visaRank;
	}
	public String getAmount() {
		return amount;
	}
	public void setAmount(String amount) {
		this.amount = amount;
	}
	public String getCurrency() {
		return currency;
	}
	public void setCurrency(String currency) {
		this.currency = currency;
	}
	public String getHanCharge() {
		return hanCharge;
	}
	public void setHanCharge(String hanCharge) {
		this.hanCharge = hanCharge;
	}
	public String getPostscript() {
		return postscript;
	}
	public void setPostscript(String postscript) {
		this.postscript = postscript;
	}
	public String getEmbassybkSubbankName() {
		return embassybkSubbankName;
	}
	public void setEmbassybkSubbankName(String embassybkSubbankName) {
		this.embassybkSubbankName = embassybkSubbankName;
	}
	
}
