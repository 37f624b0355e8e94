/*
 * Groups advertisement entries with their reported total; list starts empty rather than null.
 */
package com.welmenix.bocaf.source.bean;

import java.util.ArrayList;
import java.util.List;

public class AdvertListResponse {
	/** 查询的广告列表 */
	public List<AdvertResponse> list = new ArrayList<AdvertResponse>();
	/** 广告总数 */
	public String totalSize;

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		for (AdvertResponse advertReponse : list) {
			// Each entry is fenced by ---, so two entries print as ---a------b---totalSize=2.
			sb.append("---").append(advertReponse.toString()).append("---");
		}
		sb.append("totalSize=").append(totalSize);
		return sb.toString();
	}

}
