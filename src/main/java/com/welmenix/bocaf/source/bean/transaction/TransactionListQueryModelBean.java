/*
 * Extends ResponseListBean with a rows list of TransactionQueryModelBean entries, plus flat
 * single-record fields that reuse the row field names. The flat fields and the rows are
 * independent: nothing here copies values between them, so a caller fills and reads each side on
 * its own. Every value, including amounts and timestamps, stays a raw string with no parsing or
 * checks.
 */
package com.welmenix.bocaf.source.bean.transaction;

import java.util.List;

public class TransactionListQueryModelBean extends ResponseListBean {

	// "rows": [ { "tranNo": "TRN1608010003", // 交易编号 "tranStatus": "0",
	// // 交易状态 "id": "64620433602",
	// "tranTimestamp": "20160801085539.912611",
	// "hkpurp": "CEK", "hkamt": "899.9900", "sqnum":
	// "CCQ20160801000106" } ]

	private static final long serialVersionUID = 1L;
	/**
	 * Stored and returned by reference, and null until setRows is called.
	 */
	private List<TransactionQueryModelBean> rows;
	private String id;
	private String skname;
	private String hkpurp;
	private String hkamt;
	private String sqnum;
	private String tranStatus;
	private String tranTimestamp;
	/**
	 * tranNo has no counterpart field in TransactionQueryModelBean.
	 */
	private String tranNo;

	public List<TransactionQueryModelBean> getRows() {
		return rows;
	}

	public void setRows(List<TransactionQueryModelBean> rows) {
		this.rows = rows;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getSkname() {
		return skname;
	}

	public void setSkname(String skname) {
		this.skname = skname;
	}

	public String getHkpurp() {
		return hkpurp;
	}

	public void setHkpurp(String hkpurp) {
		this.hkpurp = hkpurp;
	}

	public String getHkamt() {
		return hkamt;
	}

	public void setHkamt(String hkamt) {
		this.hkamt = hkamt;
	}

	public String getSqnum() {
		return sqnum;
	}

	public void setSqnum(String sqnum) {
		this.sqnum = sqnum;
	}

	public String getTranStatus() {
		return tranStatus;
	}

	public void setTranStatus(String tranStatus) {
		this.tranStatus = tranStatus;
	}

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

	public static long getSerialversionuid() {
		return serialVersionUID;
	}

}
