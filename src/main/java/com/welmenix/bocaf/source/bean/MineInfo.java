/*
 * Serializable user profile holder; every field starts as an empty string, so a fresh instance has
 * no null fields.
 */
package com.welmenix.bocaf.source.bean;

import java.io.Serializable;

public class MineInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	public String realName = ""; // 用户真实姓名

	public String username = ""; // 用户名

	public String phone = ""; // 用户绑定账号的手机号

	public String authSatate = ""; // 认证状态

	public String headUri = ""; // 头像的uri.

}
