/*
 * Holds one push client's settings: the node server's host and port, the subscription key, the
 * heartbeat interval and the highest message ids seen so far. Most fields only have getters, but
 * mid, pmid and gid also have setters, so the latest ids can be stored after messages arrive.
 */
package com.draneza.gopushlibrary.client.definition;

/**
 * 推送客户端配置；ClientLoader按字段名从client_config.properties反射填入，字段名须与配置键名一致
 */
public class ClientDefinition {
	/** 节点服务地址 */
	private String host;
	/** 节点服务端口 */
	private int port;
	/** 用户订阅key(Uid) */
	private String key;
	/** 心跳间隔(秒) */
	private int heartbeat;
	private String clientKey;
	private String clientSecret;
	/** 已收到的最大私信消息ID */
	private long mid;
	/** 已收到的最大公共消息ID */
	private long pmid;
	/** 组消息ID */
	private long gid;

	public String getHost() {
		return host;
	}

	public int getPort() {
		return port;
	}

	public String getKey() {
		return key;
	}

	public int getHeartbeat() {
		return heartbeat;
	}

	public String getClientKey() {
		return clientKey;
	}

	public long getMid() {
		return mid;
	}

	public void setMid(long mid) {
		this.mid = mid;
	}

	public long getPmid() {
		return pmid;
	}

	public long getGid() {
		return gid;
	}

	public void setPmid(long pmid) {
		this.pmid = pmid;
	}

	public void setGid(long gid) {
		this.gid = gid;
	}
}
