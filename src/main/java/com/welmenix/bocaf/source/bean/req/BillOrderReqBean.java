/*
 * Flat appointment request whose public string fields have no defaults and hold the branch code
 * and name directly rather than in a nested branch object.
 */
package com.welmenix.bocaf.source.bean.req;

import java.io.Serializable;

public class BillOrderReqBean implements Serializable {
	
	private static final long serialVersionUID = 1L;

    /**预约人*/ 
	public String userName ; 
	
	/**预约手机号*/ 
	public String phoneNo ;
	
	/**金额*/ 
	public String amount ; 
	
	/**币种*/ 
	public String cur ; 
	
	/**预约时间*/ 
	public String applyTimestamp ; 
	
	/**预约类型*/ 
	public String busType ;
	
	/**网点代码*/
	public String webCode;
	
	/**备注*/
	public String reserve1;
	
	/**网点名称*/
	public String webName;

}
