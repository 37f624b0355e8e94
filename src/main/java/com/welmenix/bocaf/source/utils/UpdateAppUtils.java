package com.welmenix.bocaf.source.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 版本更新: version check, real download address, install.
 */
public class UpdateAppUtils {

	/** Key of the real APK address in the JSON that appurl answers with. */
	private static final String KEY_DOWNLOAD_URL = "downreal";

	/**
	 * true if the server version is higher than the local one, compared part by part as numbers
	 * ("1.10.0" is higher than "1.9.2"; a missing part counts 0). An empty or unreadable server
	 * version is never higher.
	 */
	public static boolean versionCompare(String localVersion, String serverVersion) {
		if (StringUtil.isNullOrEmpty(serverVersion)) {
			return false;
		}
		String[] local = StringUtil.null2Blank(localVersion).trim().split("\\.");
		String[] server = serverVersion.trim().split("\\.");
		try {
			for (int i = 0; i < Math.max(local.length, server.length); i++) {
				// An empty local part (from "" or "1..2") counts 0, but an empty server part
				// throws, which makes the answer false.
				int l = i < local.length && local[i].length() > 0 ? Integer.parseInt(local[i]) : 0;
				int s = i < server.length ? Integer.parseInt(server[i]) : 0;
				// The first differing part decides. "1.2" against "1.2.0" is equal and falls
				// through to false.
				if (s != l) {
					return s > l;
				}
			}
		} catch (NumberFormatException e) {
			return false;
		}
		return false;
	}

	/** Fetches appurl and returns the APK address from its JSON answer; null on any failure. */
	public static String getJsonObject(String url) {
		HttpURLConnection connection = null;
		try {
			connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setConnectTimeout(15000);
			connection.setReadTimeout(15000);
			// Any code other than 200, redirects included, gives null.
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return null;
			}
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[1024];
			int n;
			while ((n = in.read(buffer)) > 0) {
				out.write(buffer, 0, n);
			}
			in.close();
			// optString gives "" for a missing key and the text "null" for a JSON null;
			// isNullOrEmpty turns both into null.
			String downloadUrl = new JSONObject(out.toString("UTF-8")).optString(KEY_DOWNLOAD_URL);
			return StringUtil.isNullOrEmpty(downloadUrl) ? null : downloadUrl;
		} catch (IOException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		} finally {
			if (connection != null) {
				connection.disconnect();
			}
		}
		return null;
	}

	/** Opens the package installer for the APK file. */
	public static void installApk(Context context, File file) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		// The context may not be an Activity, so NEW_TASK is always set.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
		context.startActivity(intent);
	}
}
