/*
 * Serializable message record whose fields Gson maps to JSON keys of the same names.
 */
package com.draneza.gopushlibrary.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * @ClassName: PushMessage
 * @Description: 消息推送 - java bean
 */
public class PushMessage implements Serializable {

	/** 组ID */
	@SerializedName("gid")
	public String gid;
	/** 消息内容 */
	@SerializedName("msg")
	public String msg;
	/** 消息ID */
	@SerializedName("mid")
	public long mid;
	/** 消息类型 */
	@SerializedName("mtype")
	public int mtype;
	/** 用户ID */
	@SerializedName("userId")
	public String userId;
	/** 是否已读 */
	@SerializedName("isRead")
	public String isRead;
	
	/**
	 * Fills only msg, mid and mtype, so gid, userId and isRead remain null.
	 */
	public PushMessage(String msg, long mid, int mtype) {
		super();
		this.msg = msg;
		this.mid = mid;
		this.mtype = mtype;
	}
	/**
	 * Gson uses this no-argument constructor when building instances.
	 */
	public PushMessage() {
		super();
	}
}
