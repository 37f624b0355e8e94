package com.welmenix.bocaf.source.bean.req;

/**
 * Sent to add a card to the user's list (field names are the request keys; null fields are not sent).
 */
public class AddNewCardCriteria {

	/**
	 * Every field is a String posted as it is. A setter never called keeps its key out of the
	 * request.
	 */
	private String userid;// 用户id
	private String accno;// 卡号
	private String acctyp;// 卡类型
	private String alias;// 卡别名
	private String trntyp;// 交易类型
	private String lmtamt;// 额度
	/**
	 * BOCRequest.post sends this text unchanged, so its format is the caller's to match.
	 */
	private String etkval;// 帐单日

	public void setUserid(String userid) {
		this.userid = userid;
	}

	public void setAccno(String accno) {
		this.accno = accno;
	}

	public void setAcctyp(String acctyp) {
		this.acctyp = acctyp;
	}

	public void setAlias(String alias) {
		this.alias = alias;
	}

	public void setTrntyp(String trntyp) {
		this.trntyp = trntyp;
	}

	public void setLmtamt(String lmtamt) {
		this.lmtamt = lmtamt;
	}

	public void setEtkval(String etkval) {
		this.etkval = etkval;
	}

}
