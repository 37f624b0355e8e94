/*
 * Carries the filter and paging values for an article request: a category id taken from the class
 * id constants, a page number, a page size kept as text, and a branch id looked up in the
 * name-to-id table bankIds.
 */
package com.welmenix.bocaf.source.bean;

import java.io.Serializable;

/**
 * 境外汇款—动态文章请求bean
 */
public class AboradReqBean implements Serializable {

	private static final long serialVersionUID = 5679598557782892222L;
	/**金融快讯*/
	public static final String GJSL_CLASSID = "831a0d48-3ab9-435f-8307-c5ebe0d8fe8a";
	/**外盘跟踪*/
	public static final String WPGZ_CLASSID = "e9ee4f1d-210d-45e9-9afb-a3f7f0a3ef44";
	public static final String LHRS_CLASSID = "b8c643fe-d670-4a6b-bf53-1e71752a2965";
	/**出国旅行*/
	public static final String CGLX_CLASSID = "c3461d10-0fc3-472e-80b7-bddbdcb8c0cc";
	/**移民投资*/
	public static final String YMTZ_CLASSID = "849cb696-2270-4fd3-a746-72c6f3356e32";
	public static String[] bankIds = {"全国-00001","北京市-00002","天津市-00003","河北省-00004","山西省-00005",
		"内蒙古自治区-00006","辽宁省-00007","吉林省-00008","黑龙江省-00009","上海市-00010","江苏省-00011","浙江省-00012",
		"安徽省-00013","福建省-00014","江西省-00015","山东省-00016","河南省-00017","湖北省-00018","湖南省-00019","广东省-00020",
		"广西壮族自治区-00021","海南省-00022","四川省-00023","贵州省-00024","云南省-00025","西藏自治区-00026","陕西省-00027",
		"甘肃省-00028","青海省-00029","宁夏回族自治区-00030","新疆维吾尔自治区-00031","重庆市-00032","深圳市-00033",
		"宁波-10001","苏州-10002"};
	
	/**分类id*/
	public String classid;
	/**页码*/
	public int pageno;
	/**每页显示的文章数量*/
	public String pagesize="4";
	/**网点id*/
	public String bankid="00001";
	/**
	 * 根据城市获取bankid
	 */
	public String getBankidByCityName(String cityname){
		// Takes the first bankIds entry, in order, whose text contains cityname, so "苏州" yields
		// "10002" and "北京" yields "00002"; the id is also stored in bankid, and with no match the
		// previous bankid is returned. cityname must not be null, or contains throws.
		for(int i=0;i<bankIds.length;i++){
			if(bankIds[i].contains(cityname)){
				String[] i_id = bankIds[i].split("-");
				bankid=i_id[1];
				break;
			}
		}
		return bankid;
	}
}
