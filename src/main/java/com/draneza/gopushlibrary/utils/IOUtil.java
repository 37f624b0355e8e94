/*
 * Exchanges lines of text on the comet socket: each write is flushed at once, and each read
 * returns one line without its terminator. sendAndGetMessage pairs one write with one read and
 * turns end of stream into EOFException, while getMessage returns null instead.
 */
package com.draneza.gopushlibrary.utils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.EOFException;
import java.io.IOException;

/**
 * comet连接上的读写：消息按原样写出（协议自带\r\n），按行读入
 */
public class IOUtil {

	/** 写出一条消息并读回一行应答；连接已关闭时抛出EOFException */
	public static String sendAndGetMessage(BufferedWriter writer, String msg,
			BufferedReader reader) throws IOException {
		sendMessage(writer, msg);
		String line = reader.readLine();
		if (line == null) {
			throw new EOFException("comet连接已关闭");
		}
		return line;
	}

	/** 读一行，流结束时返回null */
	public static String getMessage(BufferedReader reader) throws IOException {
		return reader.readLine();
	}

	public static void sendMessage(BufferedWriter writer, String msg) throws IOException {
		writer.write(msg);
		writer.flush();
	}
}
