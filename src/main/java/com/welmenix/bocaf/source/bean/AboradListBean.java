package com.welmenix.bocaf.source.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 新闻列表 (filled by Gson from list, totalSize and rtnmsg); pageNo, pageSize and path (category,
 * city, cache name) are set by the app.
 */
public class AboradListBean implements Serializable {

	private static final long serialVersionUID = 1L;

	public List<AboradNewsListItemBean> list;
	/** 新闻总数 */
	public String totalSize;
	public String rtnmsg;
	/**
	 * These stay 0 until the app sets them, because the reply does not fill them.
	 */
	public int pageNo;
	public int pageSize;
	public String[] path;

}
