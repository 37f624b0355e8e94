// Stand-in for the Baidu map SDK (com.baidu.mapapi.map.PopupOverlay): shows one view above a point
// of the map.
package com.baidu.mapapi.map;

import android.view.View;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class PopupOverlay {

	private final MapView mapView;

	/** The SDK takes a PopupClickListener; callers pass null. */
	public PopupOverlay(MapView mapView, Object popupClickListener) {
		this.mapView = mapView;
	}

	/** Shows the view with its bottom edge yOffset pixels above the point. */
	public void showPopup(View view, GeoPoint point, int yOffset) {
		mapView.showPopup(view, point, yOffset);
	}
}
