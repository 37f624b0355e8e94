/*
 * Declares the fields of an organisation query response. These are the transaction number, status
 * and result code, the caller's identity details, and a list of branch rows described by the inner
 * QueryOrgInfoItemBean.
 */
package com.welmenix.bocaf.source.bean;

import java.io.Serializable;
import java.util.List;

import org.json.JSONObject;

/**
 * 交易返回信息实体
 */
public class QueryOrgInfoBean extends BaseBean<QueryOrgInfoBean> {

	private static final long serialVersionUID = 1L;

	/**
	 * 交易流水号
	 */
	public String tranNo;
	/**
	 * 交易状态
	 */
	public String tranStatus;
	/**
	 * 0000 交易成功 0001：其他错误[testinformation]
	 */
	public String results;

	public String chnFlg;

	public String chnWay;

	public String  idNo;

	public String idType;

	public String phoneNo;

	public String ptranNo;

	public String ptranTimestamp;

	public String realName;

	/**
	 * Each row describes one branch as a QueryOrgInfoItemBean.
	 */
	public List<QueryOrgInfoItemBean> rows;

	public String tranInfo;

	public String tranTimestamp;

	public String uid;

	public String uname;

	@Override
	public QueryOrgInfoBean parseJSON(JSONObject jsonO) {
		this.setExceptionResult(jsonO);

		return null;
	}

	@Override
	public JSONObject toJSON() {
		return null;
	}

	/**
	 * Being a non-static inner class, each instance keeps a reference to its enclosing
	 * QueryOrgInfoBean. Creating one therefore needs an outer instance, and serializing one also
	 * writes that outer bean.
	 */
	public class QueryOrgInfoItemBean implements Serializable {

		private static final long serialVersionUID = 1L;

		public String address1;
		public String address2;
		public String address3;
		public String branchType;
		public String brName;
		public String brNo;
		public String brPaName;
		public String brPaNo;
		public String centralBranch;
		public String endTime;
		public String linkman;
		public String phone;
		public String queue;
		public String shortName;
		public String tel;

	}

}
