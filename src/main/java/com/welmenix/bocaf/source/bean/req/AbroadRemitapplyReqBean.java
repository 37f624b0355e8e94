package com.welmenix.bocaf.source.bean.req;

import java.io.Serializable;

/**
 * Request for a cross-border remittance. All fields default to "", so unset values go out as empty
 * strings.
 */
public class AbroadRemitapplyReqBean implements Serializable {

	private static final long serialVersionUID = 3647341522746998750L;// 序列化ID

	/**
	 * This is a formatted string holding the draw details, not a numeric amount.
	 */
	public String lmtamt = "";// 支取内容格式化字符串
	public String accNo = "";// 转出账号
	public String alias = "";// 别名
	
	/**【汇款人信息】**/
	public String hkname ="";//汇款人名称
	public String remitMameEn ="";//汇款人英文名称
	public String hkadd ="";        // 汇款人地址   
	public String hkacct ="";       // 汇款人账号   
	public String hkmob ="";        // 汇款人手机号 
	public String hkpurp ="";       // 汇款用途    
	/**
	 * The amount is kept as a string, and the bean does no parsing or range check on it.
	 */
	public String hkamt ="";        // 汇款金额    
	public String sknation ="";     // 收款国家    
	public String sknation1 ="";    // 收款地区    
	public String countryName ="";  // 国家中文名  
	public String swiftCode ="";    // SWIFT CODE  
	public String skbankName ="";   // 收款行名称  
	public String skbankAdd ="";    // 收款行地址  
	public String skaccNo ="";      // 收款账号  
	public String skname ="";       // 收款人姓名  	
	public String skadd ="";        // 收款人地址  
	public String remitUseType ="";// 用途类型码  
	public String remitUse ="";     // 用途描述    
	public String hkmsg ="";        // 附言        
	public String skmob ="";        // 收款人手机号 

}
