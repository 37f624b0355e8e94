package com.welmenix.bocaf.source.bean;

import org.json.JSONObject;

/**
 * Reply to the version check (filled by Gson, so the fields carry the JSON key names).
 */
public class FindVersionResultBean extends BaseBean<FindVersionResultBean> {

	private static final long serialVersionUID = 1L;

	private String version;// 最新版本号
	private String appurl;// 下载地址
	private String need_update;// "1" 强制更新
	private String new_function;// 新功能说明

	public String getVersion() {
		return version;
	}

	/**
	 * Not the APK itself: TruthDownloadUrlTask fetches the actual download URL from it.
	 */
	public String getAppurl() {
		return appurl;
	}

	/**
	 * Check with "1".equals(...) so that a missing value reads as not forced.
	 */
	public String getNeed_update() {
		return need_update;
	}

	public String getNew_function() {
		return new_function;
	}

	@Override
	public FindVersionResultBean parseJSON(JSONObject json) {
		return super.setFieldValue(this, json);
	}

	@Override
	public JSONObject toJSON() {
		return null;
	}

}
