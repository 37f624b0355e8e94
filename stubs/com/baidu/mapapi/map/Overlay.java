// Stand-in for the Baidu map SDK (com.baidu.mapapi.map.Overlay): a layer of MapView.
package com.baidu.mapapi.map;

import android.graphics.Canvas;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public abstract class Overlay {

	/** Draws the layer over the map. */
	void draw(Canvas canvas, MapView mapView) {
	}

	/** A tap on the map at the given point; true when the layer took it. */
	public boolean onTap(GeoPoint point, MapView mapView) {
		return false;
	}
}
