/*
 * Holds the detail of one debit-side application on top of ResponseBean: applicant names and their
 * pinyin, contact and address data, job and income, channel opt-ins, account use and fee options,
 * and visa and residence data, all as Strings with plain getters and setters. No setter checks,
 * trims or links fields, so keeping a choice consistent with its note is left to the caller.
 */
package com.welmenix.bocaf.source.bean.transaction;

public class TransactionDetailDebitApplyBean extends ResponseBean {
	private static final long serialVersionUID = -934589060005346787L;
	private String tranTimestamp;// 交易时间
	private String tranNo;// 流水
	/**
	 * The names are four independent strings; nothing here builds a full name, so the caller
	 * decides how to combine and order them.
	 */
	private String firstName;// 名
	private String lastName;// 姓
	private String firstpName;// 名拼音
	private String lastpName;// 姓拼音
	/**
	 * Phone number and postal code are text, so leading zeros survive; a code such as "010000"
	 * keeps all six digits.
	 */
	private String phoneNum;// 手机号码
	private String zipCde;// 邮政编码（中行地址）
	private String sendDep;// 配卡所属机构
	/**
	 * addrType and address are independent fields; changing the type neither clears nor reformats
	 * the detailed address.
	 */
	private String addrType;// 账单/邮寄地址
	private String address;// 详细地址
	private String job;// 职务
	/**
	 * Monthly income is a String; a caller comparing incomes must parse it, and any non-numeric
	 * text is accepted unchanged.
	 */
	private String salary;// 月收入
	/**
	 * The three opt-in flags are Strings, not booleans, so any value passes through unchanged,
	 * including null when a flag was never set.
	 */
	private String openEbank;// 是否开通网银
	private String openMbank;// 是否开通手机银行
	private String openPbank;// 是否开通电话银行
	/**
	 * applyNo, authenType and nation carry no comment and are stored like the other fields, with
	 * no format check.
	 */
	private String applyNo;
	private String authenType;
	private String nation;
	/**
	 * The issuing place is split across four numbered fields, certAddr1 to certAddr4; address1 to
	 * address4 below likewise come in four numbered parts, and each part has its own accessor
	 * pair.
	 */
	private String certAddr1;// 证件签发地1
	private String certAddr2;// 证件签发地2
	private String certAddr3;// 证件签发地3
	private String certAddr4;// 证件签发地4
	private String address1;

	private String address2;
	private String address3;
	private String address4;
	/**
	 * Industry and its subtype are independent; setting a new workofIndus leaves workofIndusnt as
	 * it was.
	 */
	private String workofIndus;// 所属行业

	private String workofIndusnt;// 所属行业子类
	private String workofName;// 任职单位名称
	/**
	 * Each choice field here pairs with a note field for its "other" option (accUse with
	 * accUseNote, bocCardType with bocCardTypeNote); changing the choice does not clear the note.
	 */
	private String accUse;// 账户用途
	private String accUseNote;// 账户用途中的其他
	private String payingNote;// 工资卡还款说明

	private String bocCardType;// 账户货币类型
	private String bocCardTypeNote;// 账户货币类型中的其他
	/**
	 * The two fee-reduction options and their supplementary note are three separate strings, each
	 * set on its own.
	 */
	private String bocLosePosPay;// 中行减免功能POS签购
	private String bocLoseAtmtra;// 中行减免功能ATM转账
	private String bocLoserecNote;// 中行减免功能补充说明

	/**
	 * bocSubCard is a single String flag with no paired note field.
	 */
	private String bocSubCard;// 中行是否附属我行卡活期账户

	/**
	 * Birth country, visa type and visa end date are plain text; visaEndDate is never parsed, so
	 * any date format passes through as set.
	 */
	private String country;// 出生国家和地区
	private String visaType;// 签证类型
	private String visaEndDate;// 签证到期日期

	/**
	 * accCause pairs with accCauseNote for its explanation, in the same choice-plus-note pattern
	 * as accUse.
	 */
	private String accCause;// 无住宅地址原因
	private String accCauseNote;// 无住宅地址原因说明

	/**
	 * The accessors follow the field order above, and each one reads or writes only its own field.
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

	public String getFirstName() {
		return firstName;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public String getLastName() {
		return lastName;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public String getFirstpName() {
		return firstpName;
	}

	public void setFirstpName(String firstpName) {
		this.firstpName = firstpName;
	}

	public String getLastpName() {
		return lastpName;
	}

	public void setLastpName(String lastpName) {
		this.lastpName = lastpName;
	}

	public String getPhoneNum() {
		return phoneNum;
	}

	public void setPhoneNum(String phoneNum) {
		this.phoneNum = phoneNum;
	}

	public String getZipCde() {
		return zipCde;
	}

	public void setZipCde(String zipCde) {
		this.zipCde = zipCde;
	}

	public String getSendDep() {
		return sendDep;
	}

	public void setSendDep(String sendDep) {
		this.sendDep = sendDep;
	}

	public String getAddrType() {
		return addrType;
	}

	public void setAddrType(String addrType) {
		this.addrType = addrType;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getJob() {
		return job;
	}

	public void setJob(String job) {
		this.job = job;
	}

	public String getSalary() {
		return salary;
	}

	public void setSalary(String salary) {
		this.salary = salary;
	}

	public String getOpenEbank() {
		return openEbank;
	}

	public void setOpenEbank(String openEbank) {
		this.openEbank = openEbank;
	}

	public String getOpenMbank() {
		return openMbank;
	}

	public void setOpenMbank(String openMbank) {
		this.openMbank = openMbank;
	}

	public String getOpenPbank() {
		return openPbank;
	}

	public void setOpenPbank(String openPbank) {
		this.openPbank = openPbank;
	}

	public String getApplyNo() {
		return applyNo;
	}

	public void setApplyNo(String applyNo) {
		this.applyNo = applyNo;
	}

	public String getAuthenType() {
		return authenType;
	}

	public void setAuthenType(String authenType) {
		this.authenType = authenType;
	}

	public String getNation() {
		return nation;
	}

	public void setNation(String nation) {
		this.nation = nation;
	}

	public String getCertAddr1() {
		return certAddr1;
	}

	public void setCertAddr1(String certAddr1) {
		this.certAddr1 = certAddr1;
	}

	public String getCertAddr2() {
		return certAddr2;
	}

	public void setCertAddr2(String certAddr2) {
		this.certAddr2 = certAddr2;
	}

	public String getCertAddr3() {
		return certAddr3;
	}

	public void setCertAddr3(String certAddr3) {
		this.certAddr3 = certAddr3;
	}

	public String getCertAddr4() {
		return certAddr4;
	}

	public void setCertAddr4(String certAddr4) {
		this.certAddr4 = certAddr4;
	}

	public String getAddress1() {
		return address1;
	}

	public void setAddress1(String address1) {
		this.address1 = address1;
	}

	public String getAddress2() {
		return address2;
	}

	public void setAddress2(String address2) {
		this.address2 = address2;
	}

	public String getAddress3() {
		return address3;
	}

	public void setAddress3(String address3) {
		this.address3 = address3;
	}

	public String getAddress4() {
		return address4;
	}

	public void setAddress4(String address4) {
		this.address4 = address4;
	}

	public String getWorkofIndus() {
		return workofIndus;
	}

	public void setWorkofIndus(String workofIndus) {
		this.workofIndus = workofIndus;
	}

	public String getWorkofIndusnt() {
		return workofIndusnt;
	}

	public void setWorkofIndusnt(String workofIndusnt) {
		this.workofIndusnt = workofIndusnt;
	}

	public String getWorkofName() {
		return workofName;
	}

	public void setWorkofName(String workofName) {
		this.workofName = workofName;
	}

	public String getAccUse() {
		return accUse;
	}

	public void setAccUse(String accUse) {
		this.accUse = accUse;
	}

	public String getAccUseNote() {
		return accUseNote;
	}

	public void setAccUseNote(String accUseNote) {
		this.accUseNote = accUseNote;
	}

	public String getPayingNote() {
		return payingNote;
	}

	public void setPayingNote(String payingNote) {
		this.payingNote = payingNote;
	}

	public String getBocCardType() {
		return bocCardType;
	}

	public void setBocCardType(String bocCardType) {
		this.bocCardType = bocCardType;
	}

	public String getBocCardTypeNote() {
		return bocCardTypeNote;
	}

	public void setBocCardTypeNote(String bocCardTypeNote) {
		this.bocCardTypeNote = bocCardTypeNote;
	}

	public String getBocLosePosPay() {
		return bocLosePosPay;
	}

	public void setBocLosePosPay(String bocLosePosPay) {
		this.bocLosePosPay = bocLosePosPay;
	}

	public String getBocLoseAtmtra() {
		return bocLoseAtmtra;
	}

	public void setBocLoseAtmtra(String bocLoseAtmtra) {
		this.bocLoseAtmtra = bocLoseAtmtra;
	}

	public String getBocLoserecNote() {
		return bocLoserecNote;
	}

	public void setBocLoserecNote(String bocLoserecNote) {
		this.bocLoserecNote = bocLoserecNote;
	}

	public String getBocSubCard() {
		return bocSubCard;
	}

	public void setBocSubCard(String bocSubCard) {
		this.bocSubCard = bocSubCard;
	}

	public String getCountry() {
		return country;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	public String getVisaType() {
		return visaType;
	}

	public void setVisaType(String visaType) {
		this.visaType = visaType;
	}

	public String getVisaEndDate() {
		return visaEndDate;
	}

	public void setVisaEndDate(String visaEndDate) {
		this.visaEndDate = visaEndDate;
	}

	public String getAccCause() {
		return accCause;
	}

	public void setAccCause(String accCause) {
		this.accCause = accCause;
	}

	public String getAccCauseNote() {
		return accCauseNote;
	}

	/**
	 * Like every setter in this class, it stores the reference it is given, null included.
	 */
	public void setAccCauseNote(String accCauseNote) {
		this.accCauseNote = accCauseNote;
	}

}
