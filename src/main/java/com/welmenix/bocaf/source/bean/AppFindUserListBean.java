/*
 * Parses a paged list of a user's cards. Error text in the response takes precedence, then the
 * record count. Only when both checks pass are saplist entries turned into
 * AppFindUserInfoResultBean objects, so list stays null on an error, a zero count or an empty
 * array.
 */
package com.welmenix.bocaf.source.bean;

import android.text.TextUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 用户的所有卡信息
 */
public class AppFindUserListBean extends BaseBean<AppFindUserListBean> {

	private static final long serialVersionUID = -961583813186107720L;

	public String userid;// 用户id 在生物认证中用于token的查询(String)
	public String accno;// 卡号/账号 (String)
	public String pageno;// 页号 (String)
	public String rcdcnt;// 查询结果总数 (String)

	public ArrayList<AppFindUserInfoResultBean> list = null;// 查询信息一览表

	@Override
	public AppFindUserListBean parseJSON(JSONObject jb) {

		/* 绑定乱码错误信息 */
		super.setExceptionResult(jb);
		try {
			this.userid = jb.optString("userid");
			this.accno = jb.optString("accno");
			this.pageno = jb.optString("pageno");
			this.rcdcnt = jb.optString("rcdcnt");
			this.rtnmsg = jb.optString("rtnmsg");
			this.msgcde = jb.optString("msgcde");
			
			if(!TextUtils.isEmpty(this.rtnmsg) || !TextUtils.isEmpty(this.msgcde)){
				// 如果上述返回的溢出不为空，不进行迭代
				setMsgcde(msgcde);
				setRtnmsg(rtnmsg);
				return this;
			}
			
			// 如果条数为0，则直接返回
			if(TextUtils.isEmpty(rcdcnt) || Integer.valueOf(rcdcnt) <= 0){
				setMsgcde("draneza012");
				setRtnmsg("暂无卡信息");
				return this;
			}
			
			JSONArray jsonarr = jb.optJSONArray("saplist");
			if (jsonarr != null && jsonarr.length() > 0) {
				this.list = new ArrayList<AppFindUserInfoResultBean>();
				int length = jsonarr.length();

				for (int j = 0; j < length; j++) {
					// optJSONObject returns null for elements that are not objects, and these are
					// skipped, so list can be shorter than the array.
					JSONObject json = jsonarr.optJSONObject(j);
					if (json != null) {
						AppFindUserInfoResultBean bean = new AppFindUserInfoResultBean();
						this.list.add(bean.parseJSON(json));
					}
				}
			}

		} catch (Exception e) {
			e.printStackTrace();

		}
		return this;
	}

	@Override
	public JSONObject toJSON() {
		return null;
	}

	@Override
	public String toString() {
		return "AppFindUserListBean [userid=" + userid + ", accno=" + accno
				+ ", list=" + list + "]";
	}

}
