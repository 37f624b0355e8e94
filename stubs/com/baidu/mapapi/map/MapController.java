// Stand-in for the Baidu map SDK (com.baidu.mapapi.map.MapController): moves and zooms a MapView.
package com.baidu.mapapi.map;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class MapController {

	private final MapView mapView;

	MapController(MapView mapView) {
		this.mapView = mapView;
	}

	/** Whether taps reach the overlays. */
	public void enableClick(boolean enable) {
		mapView.clickEnabled = enable;
	}

	public void setZoom(float zoom) {
		mapView.zoom = Math.max(3, Math.min(19, zoom));
		mapView.moved();
	}

	public void setCenter(GeoPoint point) {
		mapView.center = point;
		mapView.moved();
	}
}
