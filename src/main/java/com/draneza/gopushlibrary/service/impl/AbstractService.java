/*
 * Opens the comet socket, reads messages pushed over it, and fetches messages that were missed
 * while offline over HTTP. initSocket must run first: it connects, builds the UTF-8 reader and
 * writer that the subclass's sendHeader and crawl use, clears isDesotry and sends the handshake.
 * getOnlineMsg then blocks in crawl; if crawl throws, it reports through listener and releases the
 * socket. getOfflineMessage works only from the settings in GoPushService.clientDef and does not
 * touch the socket.
 */
package com.draneza.gopushlibrary.service.impl;

import com.draneza.gopushlibrary.bean.PushMessage;
import com.draneza.gopushlibrary.client.definition.ClientDefinition;
import com.draneza.gopushlibrary.client.loader.ClientLoader;
import com.draneza.gopushlibrary.listener.Listener;
import com.draneza.gopushlibrary.service.GoPushService;
import com.draneza.gopushlibrary.utils.HttpUtils;
import com.draneza.gopushlibrary.utils.Logger;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 推送客户端的连接部分：comet socket、在线消息读取和离线消息获取
 */
public abstract class AbstractService implements GoPushCliInter {
	private static final String TAG = "GoPush_AbstractService";
	/**
	 * Connect timeout for the comet socket in milliseconds: 10 * 1000 is ten seconds.
	 */
	private static final int CONNECT_TIME_OUT = 10 * 1000;

	protected Listener listener;
	protected Socket socket;
	/** GoPushService用它发送心跳 */
	public BufferedWriter writer;
	protected BufferedReader reader;
	/** 已从节点服务取得comet地址 */
	protected boolean isGetNode;
	/** socket已释放 */
	protected boolean isDesotry;

	/**
	 * 连接comet节点并发送订阅握手
	 *
	 * @param hostPort {host, port}
	 */
	protected void initSocket(String[] hostPort) throws Exception {
		socket = new Socket();
		// hostPort[1] must be a decimal port; a non-number throws NumberFormatException out of
		// initSocket, as does a refused or timed-out connect.
		socket.connect(new InetSocketAddress(hostPort[0], Integer.parseInt(hostPort[1])),
				CONNECT_TIME_OUT);
		// The streams are assigned and the flag cleared before sendHeader, which is called last so
		// the handshake goes out on a connected socket with its reader and writer ready.
		reader = new BufferedReader(new InputStreamReader(socket.getInputStream(), "UTF-8"));
		writer = new BufferedWriter(new OutputStreamWriter(socket.getOutputStream(), "UTF-8"));
		isDesotry = false;
		sendHeader();
	}

	/**
	 * 读在线消息直到连接结束；订阅被拒或被踢时报错并释放连接
	 */
	protected void getOnlineMsg() {
		try {
			// Only a thrown exception leads to the error report and destory; if crawl returns
			// normally, neither happens here.
			crawl();
		} catch (Exception e) {
			Logger.e(TAG, "在线消息读取结束: " + e.getMessage());
			listener.onError(e, e.getMessage());
			destory();
		}
	}

	/**
	 * 从节点服务取mid之后的离线消息，按消息类型分组；
	 * 应答为{"ret":0,"data":{"<mtype>":[{"msg":..,"mid":..,"mtype":..},..]}}。
	 * 各类型消息共用一个递增的mid，但ClientLoader按类型存入mid、pmid或gid，
	 * 所以以三者中最大者为已收到的最后一条。
	 * 取到后把本地mid更新为其中最大的mid，失败时报错并返回null。
	 */
	protected Map<String, List<PushMessage>> getOfflineMessage() {
		try {
			ClientDefinition cd = GoPushService.clientDef;
			// Example: mid 40, pmid 52 and gid 7 give lastMid 52, so the request asks only for
			// messages after 52.
			long lastMid = Math.max(cd.getMid(), Math.max(cd.getPmid(), cd.getGid()));
			String url = HttpUtils.getURL("http", cd.getHost(), cd.getPort(), "/msg/get",
					"k", cd.getKey(), "m", lastMid);
			// post throws IOException on a network failure or a non-200 reply, caught below; the
			// body must be a JSON object with a ret field.
			JSONObject json = new JSONObject(HttpUtils.post(url, null, cd));
			int ret = json.getInt("ret");
			if (ret != 0) {
				throw new Exception("获取离线消息时返回码错误: " + ret);
			}
			JSONObject data = json.getJSONObject("data");
			Map<String, List<PushMessage>> result = new HashMap<String, List<PushMessage>>();
			Gson gson = new Gson();
			long maxMid = lastMid;
			Iterator<String> types = data.keys();
			while (types.hasNext()) {
				String type = types.next();
				JSONArray array = data.getJSONArray(type);
				ArrayList<PushMessage> list = new ArrayList<PushMessage>();
				for (int i = 0; i < array.length(); i++) {
					PushMessage message = gson.fromJson(array.getJSONObject(i).toString(),
							PushMessage.class);
					// Messages at or below lastMid are dropped, so any the server sends again are
					// not delivered twice. Example: ids 50, 53 and 55 with lastMid 52 keep 53 and
					// 55, and maxMid becomes 55.
					if (message.mid > lastMid) {
						list.add(message);
						maxMid = Math.max(maxMid, message.mid);
					}
				}
				// Types whose messages were all old are left out, so an empty map means nothing
				// new.
				if (!list.isEmpty()) {
					result.put(type, list);
				}
			}
			// This compares with mid alone, so even with no new messages, a larger pmid or gid
			// makes maxMid exceed mid and it is written. Which id the 0 argument selects is
			// decided by ClientLoader.updateProperty.
			if (maxMid > cd.getMid()) {
				ClientLoader.updateProperty(maxMid + "", 0, cd);
			}
			return result;
		} catch (IOException e) {
			listener.onError(e, "获取离线消息时网络失败");
		} catch (JSONException e) {
			listener.onError(e, "获取离线消息时json解析失败");
		} catch (Exception e) {
			listener.onError(e, e.getMessage());
		}
		// Every failure is reported through listener and ends here, so callers must tell null
		// (failed) apart from an empty map (nothing new).
		return null;
	}
}
