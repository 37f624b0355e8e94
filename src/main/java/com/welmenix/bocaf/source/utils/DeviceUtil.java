/*
 * Walks the device's network interfaces in the order the platform lists them and returns the host
 * address of the first IPv4 address that is no loopback.
 */
package com.welmenix.bocaf.source.utils;

import android.content.Context;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

/**
 * 设备信息
 */
public class DeviceUtil {

	/** The first IPv4 address of the device that is no loopback; "" if there is none. */
	public static String getDeviceIP(Context context) {
		try {
			Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
			// getNetworkInterfaces can give null when no interface is found, so the loop checks
			// for it before reading.
			while (interfaces != null && interfaces.hasMoreElements()) {
				Enumeration<InetAddress> addresses = interfaces.nextElement().getInetAddresses();
				while (addresses.hasMoreElements()) {
					InetAddress address = addresses.nextElement();
					if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
						return address.getHostAddress();
					}
				}
			}
		} catch (SocketException e) {
			// A SocketException while listing interfaces falls through to the "" result.
			e.printStackTrace();
		}
		return "";
	}
}
