package com.welmenix.bocaf.source.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 文件下载的回调类型 (PdfDownloadListener).
 */
public class DownLoadUtil {

	/** Why a download failed. */
	public enum ErrorCode {
		/** the address can't be reached or answers with an error */
		NETWORK_ERROR,
		/** the file can't be written */
		FILE_ERROR
	}

	public interface OnLoadListener {
		void onStart(long totalSize);

		void onLoading(long loadedSize);

		void onStoped();

		void onCompleted();

		void onError(ErrorCode errorCode);
	}

	/**
	 * Downloads url into file on a new thread, reporting to listener from that thread. Interrupt
	 * the returned thread to stop: the listener then gets onStoped (the partial file is left to it).
	 */
	public static Thread downLoad(final String url, final File file, final OnLoadListener listener) {
		Thread thread = new Thread(new Runnable() {
			@Override
			public void run() {
				HttpURLConnection conn = null;
				try {
					conn = (HttpURLConnection) new URL(url).openConnection();
					conn.setConnectTimeout(15000);
					conn.setReadTimeout(15000);
					// Only 200 counts as success; any other code, 206 included, is reported as
					// NETWORK_ERROR.
					if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
						listener.onError(ErrorCode.NETWORK_ERROR);
						return;
					}
					InputStream in = conn.getInputStream();
					OutputStream out;
					try {
						file.getParentFile().mkdirs();
						out = new FileOutputStream(file);
					} catch (IOException e) {
						in.close();
						listener.onError(ErrorCode.FILE_ERROR);
						return;
					}
					// getContentLength is -1 when the server sends no length, so onStart gets 0
					// for an unknown size.
					listener.onStart(Math.max(0, conn.getContentLength()));
					try {
						byte[] buffer = new byte[8192];
						long loaded = 0;
						int n;
						while ((n = in.read(buffer)) != -1) {
							// The interrupt is checked once per buffer, so a stop waits for the
							// current read, up to the 15 s read timeout.
							if (Thread.currentThread().isInterrupted()) {
								listener.onStoped();
								return;
							}
							try {
								out.write(buffer, 0, n);
							} catch (IOException e) {
								listener.onError(ErrorCode.FILE_ERROR);
								return;
							}
							loaded += n;
							listener.onLoading(loaded);
						}
					} finally {
						// Both streams close on every way out of the loop, including the onStoped
						// and FILE_ERROR returns.
						out.close();
						in.close();
					}
					// This catches an interrupt that came during the last read, so the listener
					// gets onStoped rather than onCompleted.
					if (Thread.currentThread().isInterrupted()) {
						listener.onStoped();
					} else {
						listener.onCompleted();
					}
				} catch (IOException e) {
					// Connect and read failures, read timeouts included, all count as
					// NETWORK_ERROR.
					listener.onError(ErrorCode.NETWORK_ERROR);
				} finally {
					if (conn != null) {
						conn.disconnect();
					}
				}
			}
		});
		thread.start();
		return thread;
	}
}
