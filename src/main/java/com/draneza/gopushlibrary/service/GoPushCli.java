/*
 * Keeps one client connection to a comet push node. start asks an HTTP endpoint for a node's host
 * and port, opens the socket, reports onOpen, then delivers any offline messages. After that,
 * online reading begins either on the caller's thread or on a new thread. crawl reads the socket
 * line by line, turning heartbeats, messages and error lines into listener calls. Network, socket
 * and JSON failures go through destory and then reStart, which reconnects only while CONN_STATE is
 * DISCONNECT. The node address, key, heartbeat and last mid all come from the shared
 * GoPushService.clientDef.
 */
package com.draneza.gopushlibrary.service;

import android.content.Context;

import com.draneza.gopushlibrary.bean.PushMessage;
import com.draneza.gopushlibrary.client.loader.ClientLoader;
import com.draneza.gopushlibrary.listener.Listener;
import com.draneza.gopushlibrary.service.impl.AbstractService;
import com.draneza.gopushlibrary.service.impl.GoPushCliInter;
import com.draneza.gopushlibrary.utils.HttpUtils;
import com.draneza.gopushlibrary.utils.IOUtil;
import com.draneza.gopushlibrary.utils.Logger;

import java.io.IOException;
import java.net.SocketException;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The listener and isDesotry fields, socket, reader, writer and initSocket are inherited from
 * AbstractService.
 */
public class GoPushCli extends AbstractService implements GoPushCliInter {

    private final String TAG = "GoPushCli";
    /**
     * 连接状态
     */
    public int CONNECT = 1;
    /**
     * 断开连接状态
     */
    public int DISCONNECT = 0;
    /**
     * 当前连接状态
     */
    public int CONN_STATE = DISCONNECT;
    private Context mContext;

    /**
     * The listener must be non-null, because every path in start, crawl and destory calls it
     * without a check.
     */
    public GoPushCli(Context context, Listener listener) {
        this.listener = listener;
        this.mContext = context;
    }

    @Override
    public void start(boolean getOnlineDirectly) {
        // When no network is found, only onError fires: CONN_STATE stays unchanged and no socket
        // is opened.
        if (!HttpUtils.isHaveInternet(mContext)) {
            listener.onError(new Exception("无网络!"), "找不到可用网络！");
        } else {
            try {
                Logger.i(TAG,
                        "Host:Port---" + GoPushService.clientDef.getHost() + ":" + GoPushService.clientDef.getPort());
                // The query carries k set to the key and p set to 2, and the returned "host:port"
                // pair is split into the array passed to initSocket.
                initSocket(getNodeHostAndPort(HttpUtils
                        .getURL("http", GoPushService.clientDef.getHost(), GoPushService.clientDef.getPort(),
                                "/server/get", "k", GoPushService.clientDef.getKey(), "p", 2)));
                listener.onOpen();
                // CONN_STATE is set only after initSocket and onOpen succeed, so reStart can still
                // tell that a half-open attempt failed.
                CONN_STATE = CONNECT;

                Logger.e(TAG,"getOfflineMessage-----");
                /**
                 * get offline messages from comet server
                 */
                Map<String, List<PushMessage>> offLineMsgMap = getOfflineMessage();
                if (offLineMsgMap != null && offLineMsgMap.size() > 0) {
                    listener.onOfflineMessage(offLineMsgMap);
                }
            } catch (Exception e) {
                // Any failure in connecting or fetching offline messages ends start here, so no
                // online reading is begun.
                listener.onError(e, e.getMessage());
                destory();
                return;
            }

            // With true, the caller's thread blocks in getOnlineMsg; reStart uses this on its own
            // thread. With false, reading moves to a new thread so start returns.
            if (getOnlineDirectly) {
                if (!socket.isClosed()) {
                    getOnlineMsg();
                }
            } else {
                new Thread() {
                    public void run() {
                        if (socket.isClosed() == false) {
                            getOnlineMsg();
                        }
                    }
                }.start();
            }
        }
    }

    /**
     * Redis协议规范 <br>
     * 获取在线数据会发送如下四个字段
     * <li>sub
     * <li>key
     * <li>timeout(心跳间隔)
     * <li>clientKey
     *
     * @throws Exception
     */
    @Override
    public void sendHeader() throws Exception {
        String timeOut = GoPushService.clientDef.getHeartbeat() + "";
        // Builds a Redis-protocol array of four bulk strings: sub, key, heartbeat and clientKey.
        // Each is prefixed by $ and its character count. For example, key "abc" and heartbeat 30
        // give "$3\r\nabc\r\n$2\r\n30\r\n" for those two fields.
        String sendMsg = "*4\r\n" + "$3\r\nsub\r\n" + "$" + GoPushService.clientDef.getKey().length()
                + "\r\n" + GoPushService.clientDef.getKey() + "\r\n" + "$" + timeOut.length() + "\r\n"
                + timeOut + "\r\n" + "$" + GoPushService.clientDef.getClientKey().length() + "\r\n"
                + GoPushService.clientDef.getClientKey() + "\r\n";

        String message = IOUtil.sendAndGetMessage(writer, sendMsg, reader);
        // A reply starting with "+" accepts the subscription. A reply starting with "-" is a
        // server error, and anything else is rejected as unknown.
        if (message.startsWith("+")) {
        } else if (message.startsWith("-")) {
            throw new Exception("消息推送comet节点握手协议错误: " + message);
        } else {
            throw new IllegalArgumentException("消息推送无法识别comet返回协议: " + message);
        }
    }

    private String[] getNodeHostAndPort(String urlString) throws Exception {
        try {
            JSONObject json = new JSONObject(HttpUtils.post(urlString, null, GoPushService.clientDef));
            // A reply such as {"ret":0,"data":{"server":"h:6969"}} yields ["h","6969"]. Any ret
            // other than 0 aborts with that code.
            int ret = json.getInt("ret");
            if (ret != 0) {
                throw new Exception("获取消息推送come连接节点时返回码错误: " + ret);
            }
            JSONObject jsonObject = json.getJSONObject("data");
            String server = jsonObject.getString("server");
            String[] result = server.split(":");
            // isGetNode is set only after the whole reply has parsed.
            isGetNode = true;// 获取节点成功
            return result;

        } catch (IOException e) {
            throw new Exception("获取消息推送comet连接节点信息时网络失败", e);
        } catch (JSONException e) {
            throw new Exception("获取消息推送comet连接节点信息时json解析失败", e);
        }
    }

    /**
     * 监控comet服务器返回的消息，一条一条消息返回
     *
     * @throws Exception
     */
    @Override
    public void crawl() throws Exception {
        try {
            while (!socket.isClosed()) {
                String line = IOUtil.getMessage(reader);
                // A null line ends crawl without a reconnect.
                if (line == null) {
                    return;
                }
                Logger.d(TAG, "line = " + line);
                if (line.startsWith("+")) {
                    Logger.i(TAG, "【接收】=>心跳返回'+'");
                } else if (line.startsWith("$")) {
                    String jsString = IOUtil.getMessage(reader);
                    JSONObject json = new JSONObject(jsString);
                    PushMessage messageDO = new PushMessage(json.getString("msg"),
                            json.getLong("mid"), json.getInt("mtype"));
                    // Skips messages already seen. With a stored mid of 5, incoming mids 5 and 6
                    // mean 5 is dropped, while 6 is stored, persisted and then delivered.
                    if (messageDO.mid > GoPushService.clientDef.getMid()) {// 只处理mid大于本地已保存mid的消息
                        GoPushService.clientDef.setMid(messageDO.mid);
                        // 更新本地保存的mid
                        ClientLoader.updateProperty(messageDO.mid + "", messageDO.mtype,
                                GoPushService.clientDef);
                        if (messageDO != null) {
                            listener.onOnlineMessage(messageDO);
                        }
                    }
                } else if (line.startsWith("-")) {
                    // A "-s" order also cancels the alarm and persists the "-s" state. Every "-"
                    // line then throws a plain Exception, which none of the catches below handle,
                    // so it propagates to the caller without a reconnect.
                    if (line.startsWith("-s")) {
                        listener.breakSocket();
                        MyAlarmManager.getInstance(mContext).cancleAlarmService();
                        ClientLoader.writeClientState(mContext, "-s");
                    }
                    throw new Exception("消息推送comet节点订阅协议错误: " + line);
                } else if (line.equals("messagenull")) {
                    destory();
                    reStart();
                    break;
                }
            }
        } catch (SocketException e) {
            if (!socket.isClosed()) {
                Logger.i(TAG, "获取消息推送comet节点订阅数据网络数据失败...正准备重连");
                destory();
                reStart();
            }
        } catch (IOException e) {
            Logger.i(TAG, "获取消息推送comet节点订阅数据网络数据失败...正准备重连");
            destory();
            reStart();
        } catch (JSONException e) {
            Logger.i(TAG, "解析消息推送comet节点订阅返回JSON时失败...正准备重连");
            destory();
            reStart();
        }
    }

    public void reStart() {
        new Thread() {
            public void run() {
                try {
                    // The check runs on the new thread. A start that has already set CONNECT makes
                    // this call do nothing.
                    if (CONN_STATE == DISCONNECT) {
                        Logger.i(TAG, "正在重新连接...");
                        GoPushCli.this.start(true);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();

    }

    /**
     * 释放socket资源
     */
    @Override
    public void destory() {
        // onClose and the DISCONNECT state happen on every call. Only the socket close is guarded
        // by isDesotry, so it is skipped once the flag has been set.
        listener.onClose();
        CONN_STATE = DISCONNECT;
        if (isDesotry) {
            return;
        }
        isDesotry = true;
        if (socket == null || socket.isClosed() || !socket.isConnected()) {
            return;
        }
        try {
            socket.close();
            Logger.d(TAG, "socket连接已关闭");
        } catch (IOException e) {
            listener.onError(e, e.getMessage());
        }

    }

}
