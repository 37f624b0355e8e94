package com.welmenix.bocaf.source.bean.req;

import java.io.Serializable;

/**
 * 借记卡开通请求
 */
public class DebitcReqBean implements Serializable{

	private static final long serialVersionUID = 1L;

	/*账户类型(01 账户 02 卡号)*/
	public String addrType ;
	/*地区号（国别为CHN才必输）*/
	public String area ;
	/*认证方式账户类型（账户类型为01才需要输入)*/
	public String authenType ;
	/*市（如地区号为999或者国别为CHN才必输）*/
	public String city ;
	/*贷记卡开通标识*/
	public String creditCad ;
	/*卡号*/
	public String  pbankType;//标识卡号
	/*账户类型*/
	public String idType ;
	/*卡或者账户*/
	public String idNo ;
	/*英文名姓氏（国别为CHN才必输）*/
	public String firstName ;
	/*港澳台名（国别为CHN才必输）*/
	public String firstpName ;
	/*英文名名称（国别为CHN才必输）*/
	public String lastName ;
	/*港澳台姓（国别为CHN才必输）*/
	public String lastpName ;
	/*国别(CHN为外国永久居民或台港澳居民)*/
	public String nation ;
	/*开通手机银行标识*/
	public String openEbank ;
	/*开通短信标识*/
	public String openMbank ;
	/*开通网上银行标识*/
	public String openPbank ;
	
	/*职业代码（国别为CHN才必输）*/
	public String job ;
	/*联系电话（国别为CHN才必输）*/
	public String phoneNo ;
	/*联系手机（国别为CHN才必输）*/
	public String phoneNum ;
	/*省（地区号不为999并且国别不为CHN才必输）*/
	public String provice ;
	/**
	 * 邮寄区划
	 */
	public String sendDep ;
	/*开通服务类型*/
	public String services ;
	/*年收入（国别为CHN才必输）*/
	public String salary = "0";
	/*邮编*/
	public String zipCde ;
}
