/*
 * Reaches the push node service over HTTP. It provides a connectivity check, a URL builder that
 * appends URL-encoded query pairs, and a POST that returns the reply body as UTF-8 text. getURL
 * and post are used together, as in AbstractService, where the query carries the parameters and
 * the form body may be empty.
 */
package com.draneza.gopushlibrary.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.draneza.gopushlibrary.client.definition.ClientDefinition;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * 推送节点服务的HTTP访问
 */
public class HttpUtils {
	/**
	 * Used by post for both the connect and the read timeout, in milliseconds: ten seconds each.
	 */
	private static final int TIME_OUT = 10 * 1000;

	/** 当前是否有已连接的网络 */
	public static boolean isHaveInternet(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// getSystemService may give null for this service; that is treated as having no network.
		if (cm == null) {
			return false;
		}
		NetworkInfo info = cm.getActiveNetworkInfo();
		// getActiveNetworkInfo is null when no network is active, which also counts as offline.
		return info != null && info.isConnected();
	}

	/**
	 * 拼URL，params为参数名和值交替，如getURL("http", "127.0.0.1", 18091, "/server/get", "k", key)
	 * 得到http://127.0.0.1:18091/server/get?k=key，值经URL编码
	 */
	public static String getURL(String scheme, String host, int port, String path,
			Object... params) {
		StringBuilder url = new StringBuilder();
		url.append(scheme).append("://").append(host).append(':').append(port).append(path);
		try {
			// Pairs are read only while a value follows its name, so a trailing odd name is
			// dropped: ("k", "a", "m") gives ?k=a. Names are appended as given; only values are
			// URL-encoded.
			for (int i = 0; i + 1 < params.length; i += 2) {
				url.append(i == 0 ? '?' : '&').append(params[i]).append('=')
						.append(URLEncoder.encode(String.valueOf(params[i + 1]), "UTF-8"));
			}
		} catch (UnsupportedEncodingException e) {
			// UTF-8 is a charset every Java platform must support, so this path is not expected to
			// run.
			throw new IllegalStateException(e);
		}
		return url.toString();
	}

	/**
	 * POST表单参数（可为null）并返回应答正文；非200应答抛出IOException。
	 * 节点服务只认URL中的参数，cd为调用方的配置，这里不需要其中的字段。
	 */
	public static String post(String url, Map<String, String> params, ClientDefinition cd)
			throws IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		try {
			conn.setConnectTimeout(TIME_OUT);
			conn.setReadTimeout(TIME_OUT);
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			StringBuilder body = new StringBuilder();
			// With null params the body stays empty and a zero-length POST is sent.
			if (params != null) {
				for (Map.Entry<String, String> entry : params.entrySet()) {
					if (body.length() > 0) {
						body.append('&');
					}
					body.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
							.append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
				}
			}
			OutputStream out = conn.getOutputStream();
			out.write(body.toString().getBytes("UTF-8"));
			out.close();
			int code = conn.getResponseCode();
			// Any status other than 200, including other 2xx codes, throws before the body is
			// read.
			if (code != HttpURLConnection.HTTP_OK) {
				throw new IOException("HTTP " + code + ": " + url);
			}
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			byte[] buf = new byte[1024];
			int len;
			// Reads in 1 KB chunks until end of stream, then decodes the whole body at once, so a
			// multi-byte character split across two chunks is still decoded correctly.
			while ((len = in.read(buf)) != -1) {
				bytes.write(buf, 0, len);
			}
			in.close();
			return bytes.toString("UTF-8");
		} finally {
			// Runs on success and on every exception, including the non-200 throw above.
			conn.disconnect();
		}
	}
}
