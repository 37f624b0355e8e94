/*
 * Holds one advertisement entry taken from the response's info value. That value is read as text
 * and parsed again as a JSON object, whose id, imageUrl, linkedUrl and name fill the bean.
 * isfullscreen and ins are reached only through their setters, and toJSON produces nothing.
 */
package com.welmenix.bocaf.source.bean;

import com.welmenix.bocaf.source.utils.StringUtil;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("serial")
public class ADVBean extends BaseBean<ADVBean> {

	private static final long serialVersionUID = 1377553261954396908L;

	/**
	 * id
	 */
	public String id;
	/*
	 * 是否全屏
	 */
	private String isfullscreen;

	/**
	 * 广告图片地址
	 */
	private String imageUrl;
	/**
	 * 跳转网页地址
	 */
	private String linkedUrl;
	/**
	 * 广告名称
	 */
	public String name;

	private byte[] ins;

	public String getIsfullscreen() {
		return isfullscreen;
	}

	public void setIsfullscreen(String isfullscreen) {
		this.isfullscreen = isfullscreen;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public String getLinkedUrl() {
		return linkedUrl;
	}

	public void setLinkedUrl(String linkedUrl) {
		this.linkedUrl = linkedUrl;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public byte[] getIns() {
		return ins;
	}
	public void setIns(byte[] ins) {
		this.ins = ins;
	}

	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	@Override
	public ADVBean parseJSON(JSONObject jb) {
		/* 绑定乱码错误信息 */
		super.setExceptionResult(jb);
		try {
			// When StringUtil.isNullOrEmpty reports info as empty or missing, the method returns
			// null instead of this, so callers must handle a null bean.
			String body = jb.optString("info");
			if (!StringUtil.isNullOrEmpty(body)) {
				JSONObject jft_batchno = new JSONObject(body);
				this.id = jft_batchno.optString("id");
				this.imageUrl = jft_batchno.optString("imageUrl");
				this.linkedUrl = jft_batchno.optString("linkedUrl");
				this.name = jft_batchno.optString("name");
			} else {
				return null;
			}
		} catch (JSONException e) {
			// Info text that is not a JSON object ends up here; the fields keep their previous
			// values and the bean itself is still returned.
			e.printStackTrace();
		}
		return this;
	}

	@Override
	public JSONObject toJSON() {
		return null;
	}
}
