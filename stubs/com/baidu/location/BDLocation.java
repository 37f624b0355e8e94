// Stand-in for the Baidu location SDK (com.baidu.location): one location fix.
package com.baidu.location;

public class BDLocation {

	public static final int TypeGpsLocation = 61;
	public static final int TypeNetWorkLocation = 161;

	private final String time;
	private final double latitude;
	private final double longitude;
	private final String city;
	private final String addrStr;
	private final int locType;

	/**
	 * This constructor is package-private here, unlike Baidu's BDLocation, whose public
	 * constructor and setters let callers build fixes.
	 */
	BDLocation(String time, double latitude, double longitude, String city, String addrStr, int locType) {
		this.time = time;
		this.latitude = latitude;
		this.longitude = longitude;
		this.city = city;
		this.addrStr = addrStr;
		this.locType = locType;
	}

	public String getTime() {
		return time;
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public String getCity() {
		return city;
	}

	public String getAddrStr() {
		return addrStr;
	}

	public int getLocType() {
		return locType;
	}
}
