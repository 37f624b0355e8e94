/*
 * Parses an overseas remittance amount response into ten amount, rate and code strings from the
 * top level, plus a list of SapListResultBean built from the si1028RespList array.
 */
package com.welmenix.bocaf.source.bean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 境外机构代收电讯款金额查询接口返回bean
 *
 */

public class InternationalNetPostMoneyResultBean extends BaseBean<InternationalNetPostMoneyResultBean> {
	private static final long serialVersionUID = 1L;
	
	public String inamt;//转入人民币金额
	public String outamt;//转出外币金额
	public String rate;//费用
	public String mrate;//中行钞买入价/挂牌价
	public String srvno;//服务类别
	public String ssnum;//顺序号
	public String snum;//笔数
	public String tscode;//交易代码
	public String hkamt;//转入港币金额
	public String count;//数量
	public List<SapListResultBean> sapList;

	@Override
	public InternationalNetPostMoneyResultBean parseJSON(JSONObject obj) {
		super.setExceptionResult(obj);
		inamt = obj.optString("inamt");
		outamt = obj.optString("outamt");
		rate=obj.optString("rate");
		mrate=obj.optString("mrate");
		srvno=obj.optString("srvno");
		ssnum=obj.optString("ssnum");
		snum=obj.optString("snum");
		tscode=obj.optString("tscode");
		hkamt=obj.optString("hkamt");
		count=obj.optString("count");
		// The list field is named sapList but is filled from si1028RespList. When that key is
		// absent, sapList stays null rather than empty, so callers need a null check before
		// iterating. Elements that are not objects are skipped.
		JSONArray array = obj.optJSONArray("si1028RespList");
		if(array!=null){
			sapList=new ArrayList<SapListResultBean>();
			for (int i = 0,len=array.length(); i < len; i++) {
				JSONObject item=array.optJSONObject(i);
				if(item!=null){
					SapListResultBean rateBean=new SapListResultBean();
					sapList.add(rateBean.parseJSON(item));
				}
			}
		}
		return this;
	}

	@Override
	public JSONObject toJSON() {
		return null;
	}
}
