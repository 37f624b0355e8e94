// Stand-in for the Baidu map SDK (com.baidu.mapapi.map.ItemizedOverlay): markers drawn with one
// drawable; a tap on a marker calls onTap(index).
package com.baidu.mapapi.map;

import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;
import java.util.List;

public class ItemizedOverlay<Item extends OverlayItem> extends Overlay {

	private final Drawable marker;
	private final MapView mapView;
	private final List<Item> items = new ArrayList<Item>();

	public ItemizedOverlay(Drawable defaultMarker, MapView mapView) {
		this.marker = defaultMarker;
		this.mapView = mapView;
	}

	public void addItem(Item item) {
		items.add(item);
		mapView.invalidate();
	}

	public Item getItem(int index) {
		return items.get(index);
	}

	protected boolean onTap(int index) {
		return false;
	}

	@Override
	public boolean onTap(GeoPoint point, MapView mapView) {
		Point tap = mapView.toPixels(point);
		// The last drawn marker lies on top, so it is hit first.
		for (int i = items.size() - 1; i >= 0; i--) {
			if (markerBounds(mapView, items.get(i)).contains(tap.x, tap.y)) {
				return onTap(i);
			}
		}
		return false;
	}

	@Override
	void draw(Canvas canvas, MapView mapView) {
		if (marker == null) {
			return;
		}
		for (Item item : items) {
			marker.setBounds(markerBounds(mapView, item));
			marker.draw(canvas);
		}
	}

	/** The marker stands on its point: centred horizontally, bottom edge at the point. */
	private Rect markerBounds(MapView mapView, Item item) {
		Point p = mapView.toPixels(item.getPoint());
		int w = marker == null || marker.getIntrinsicWidth() <= 0 ? 40 : marker.getIntrinsicWidth();
		int h = marker == null || marker.getIntrinsicHeight() <= 0 ? 40 : marker.getIntrinsicHeight();
		return new Rect(p.x - w / 2, p.y - h, p.x + w / 2, p.y);
	}
}
