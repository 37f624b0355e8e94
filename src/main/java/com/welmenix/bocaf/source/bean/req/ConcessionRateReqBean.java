package com.welmenix.bocaf.source.bean.req;

/**
 * Concession rate query; tranType "S" or "B" (field names are the request keys).
 */
public class ConcessionRateReqBean {

	private String flag;// 优惠或行内汇率
	private String accNo;// 借记卡账号
	private String tranCur;// 币种
	private String route;// 行号
	/**
	 * Only "S" or "B" are expected. The value is posted as given, with no check here.
	 */
	private String tranType;// 交易类型

	public void setFlag(String flag) {
		this.flag = flag;
	}

	public void setAccNo(String accNo) {
		this.accNo = accNo;
	}

	public void setTranCur(String tranCur) {
		this.tranCur = tranCur;
	}

	public void setRoute(String route) {
		this.route = route;
	}

	public void setTranType(String tranType) {
		this.tranType = tranType;
	}

}
