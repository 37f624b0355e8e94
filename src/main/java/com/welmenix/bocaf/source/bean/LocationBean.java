/*
 * Serializable record of a location: time, latitude, lontitude, address and city, all kept as
 * strings, with a toString that lists each one.
 */
package com.welmenix.bocaf.source.bean;

import java.io.Serializable;

public class LocationBean implements Serializable {

	private static final long serialVersionUID = 1L;

	public String time; // 时间
	public String latitude; // 纬度
	public String lontitude; // 经度
	public String addr; // 地址
	public String city; // 城市

	@Override
	public String toString() {
		return "LocationBean [time=" + time + ", latitude=" + latitude + ", lontitude=" + lontitude + ", addr=" + addr
				+ ", city=" + city + "]";
	}
}
