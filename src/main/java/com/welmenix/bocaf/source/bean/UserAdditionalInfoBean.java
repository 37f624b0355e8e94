/*
 * Holds a user's additional profile data: identity, contact and limit fields plus status flags,
 * all as public strings with matching getters and setters. parseJSON only runs the inherited
 * setExceptionResult and returns this, so none of these fields is filled from the JSON here.
 * Values reach them through the setters or by direct field writes. toString lists fifteen of the
 * fields and leaves out the seven declared after country.
 */
package com.welmenix.bocaf.source.bean;

import org.json.JSONObject;

/**
 * 获取用户附加信息
 *
 */
public class UserAdditionalInfoBean extends BaseBean<UserAdditionalInfoBean> {

	private static final long serialVersionUID = 7479380194727902122L;

	/**
	 * Explicit no-argument constructor that only calls the base constructor; every field starts
	 * null.
	 */
	public UserAdditionalInfoBean() {
		super();
	}
	public String userid;          //    c_user_id     用户CDM编号，对应委托人CDM编号
	
	public String apsid;  //      c_aps_id	用户在客户服务系统中的唯一标识
	
	public String email;  //客户邮箱c_cus_email
	
	public String sex;   //客户性别c_cus_sex
	
	public String idtype;
	
	public String idno;
	
	public String cusname;
	
	public String cusid;
	
	public String mobileno;
	
	/**
	 * The five limit fields carry no format or unit in this class; they are stored and returned
	 * exactly as given.
	 */
	public String limit;
	public String limitlow;
	public String limithight;
	public String limitday;
	public String limitmon;
	public String country;    //客户所属国别

	public String salary;     //客户月收入
		
	public String maritalStatus; //婚姻状况 01 ：未婚 02： 已婚 03：其他

	/**
	 * Because the field name itself begins with set, its accessors are named getSetSafeQuestion
	 * and setSetSafeQuestion.
	 */
	public String setSafeQuestion;

	public String certificateGrade;      //'一类卡','二类卡','未认证' 
	
	public String utype;                 //电e会员来源，默认为「空」，非为空时，02 快捷支付，03 手机银行，04 境外，06 微信公众号
	
	public String greeting;             //电e会员账户昵称	 
	
	public String isCertificate;        //国内认证情况 1：已认证   0：未认证

	/**
	 * Each accessor reads or writes the public field directly with no checks, so a setter call and
	 * a direct assignment have the same effect.
	 */
	public String getIsCertificate() {
		return isCertificate;
	}

	public void setIsCertificate(String isCertificate) {
		this.isCertificate = isCertificate;
	}

	public String getGreeting() {
		return greeting;
	}

	public void setGreeting(String greeting) {
		this.greeting = greeting;
	}

	public String getUtype() {
		return utype;
	}

	public void setUtype(String utype) {
		this.utype = utype;
	}

	public String getCertificateGrade() {
		return certificateGrade;
	}

	public void setCertificateGrade(String certificateGrade) {
		this.certificateGrade = certificateGrade;
	}

	public String getSetSafeQuestion() {
		return setSafeQuestion;
	}

	public void setSetSafeQuestion(String setSafeQuestion) {
		this.setSafeQuestion = setSafeQuestion;
	}
	
	public String getMaritalStatus() {
		return maritalStatus;
	}

	public void setMaritalStatus(String maritalStatus) {
		this.maritalStatus = maritalStatus;
	}

	public String getSalary() {
		return salary;
	}

	public void setSalary(String salary) {
		this.salary = salary;
	}

	public String getUserid() {
		return userid;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	public String getApsid() {
		return apsid;
	}

	public void setApsid(String apsid) {
		this.apsid = apsid;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public String getIdtype() {
		return idtype;
	}

	public void setIdtype(String idtype) {
		this.idtype = idtype;
	}

	public String getIdno() {
		return idno;
	}

	public void setIdno(String idno) {
		this.idno = idno;
	}

	public String getCusname() {
		return cusname;
	}

	public void setCusname(String cusname) {
		this.cusname = cusname;
	}

	public String getCusid() {
		return cusid;
	}

	public void setCusid(String cusid) {
		this.cusid = cusid;
	}

	public String getMobileno() {
		return mobileno;
	}

	public void setMobileno(String mobileno) {
		this.mobileno = mobileno;
	}

	public String getLimit() {
		return limit;
	}

	public void setLimit(String limit) {
		this.limit = limit;
	}

	public String getLimitlow() {
		return limitlow;
	}

	public void setLimitlow(String limitlow) {
		this.limitlow = limitlow;
	}

	public String getLimithight() {
		return limithight;
	}

	public void setLimithight(String limithight) {
		this.limithight = limithight;
	}

	public String getLimitday() {
		return limitday;
	}

	public void setLimitday(String limitday) {
		this.limitday = limitday;
	}

	public String getLimitmon() {
		return limitmon;
	}

	public void setLimitmon(String limitmon) {
		this.limitmon = limitmon;
	}

	public String getCountry() {
		return country;
	}

	public void setCountry(String country) {
		this.country = country;
	}
	
	@Override
	public UserAdditionalInfoBean parseJSON(JSONObject jo) {
		// The argument is passed only to the base class; no key of it is read into this object's
		// fields.
		super.setExceptionResult(jo);
		return this;
	}

	@Override
	public JSONObject toJSON() {
		// Returns null, so this bean gives no JSON form.
		return null;
	}

	@Override
	public String toString() {
		// Covers userid through country only. salary, maritalStatus, setSafeQuestion,
		// certificateGrade, utype, greeting and isCertificate never appear, and unlike
		// SettleLimitBillResultBean it does not check msgcde first.
		return "UserAdditionalInfoBean [userid=" + userid + ", apsid=" + apsid
				+ ", email=" + email + ", sex=" + sex + ", idtype=" + idtype
				+ ", idno=" + idno + ", cusname=" + cusname + ", cusid="
				+ cusid + ", mobileno=" + mobileno + ", limit=" + limit
				+ ", limitlow=" + limitlow + ", limithight=" + limithight
				+ ", limitday=" + limitday + ", limitmon=" + limitmon
				+ ", country=" + country + "]";
	}
	
}
