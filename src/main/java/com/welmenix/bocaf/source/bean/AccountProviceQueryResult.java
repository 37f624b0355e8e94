package com.welmenix.bocaf.source.bean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 外卡归属省行查询结果
 */
public class AccountProviceQueryResult extends BaseBean<AccountProviceQueryResult>{

	private static final long serialVersionUID = 1L;
	/**账号*/
	public String accNo ;
	/**归属机构*/
	public String branchId;
	/**所在分行*/
	public String bankNo;
	
	@Override
	public AccountProviceQueryResult parseJSON(JSONObject jb) {
		// An error answer binds msgcde and rtnmsg, which the callers check. getString throws on the
		// first missing key; fields after it stay null.
		super.setExceptionResult(jb);
		try {
			accNo = jb.getString("accNo");
			branchId = jb.getString("branchId");
			bankNo = jb.getString("bankNo");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return this;
	}

	@Override
	public JSONObject toJSON() {
		return null;
	}

}
