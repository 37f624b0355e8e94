// Stand-in for the Baidu map SDK (com.baidu.mapapi.map.MapView), whose tiles come from Baidu's
// native engine and servers. This plain layout view keeps its centre, zoom and overlays, draws
// the overlays' markers on a blank map (plate carree at 256 * 2^zoom pixels per 360 degrees),
// passes taps to the overlays and places a popup view above its point.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Point;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;
import java.util.List;

public class MapView extends FrameLayout {

	GeoPoint center = new GeoPoint(0, 0);
	float zoom = 12;
	boolean clickEnabled;
	private boolean builtInZoomControls;
	private final List<Overlay> overlays = new ArrayList<Overlay>();
	private final MapController controller = new MapController(this);
	private View popupView;
	private GeoPoint popupPoint;
	private int popupOffset;

	public MapView(Context context) {
		super(context);
		setWillNotDraw(false);
	}

	public MapView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setWillNotDraw(false);
	}

	public MapController getController() {
		return controller;
	}

	/**
	 * This only stores the flag and no zoom buttons are drawn. Baidu's MapView shows its zoom
	 * controls when this is on.
	 */
	public void setBuiltInZoomControls(boolean on) {
		builtInZoomControls = on;
	}

	public List<Overlay> getOverlays() {
		return overlays;
	}

	public void refresh() {
		invalidate();
	}

	/**
	 * This is empty here, whereas Baidu's MapView pauses its map engine in onPause and resumes it
	 * in onResume.
	 */
	public void onPause() {
	}

	public void onResume() {
	}

	public void destroy() {
		overlays.clear();
		if (popupView != null) {
			removeView(popupView);
			popupView = null;
		}
	}

	public void onSaveInstanceState(Bundle state) {
		state.putInt("mapview.lat", center.getLatitudeE6());
		state.putInt("mapview.lon", center.getLongitudeE6());
		state.putFloat("mapview.zoom", zoom);
	}

	public void onRestoreInstanceState(Bundle state) {
		if (state != null && state.containsKey("mapview.lat")) {
			center = new GeoPoint(state.getInt("mapview.lat"), state.getInt("mapview.lon"));
			zoom = state.getFloat("mapview.zoom", zoom);
			moved();
		}
	}

	void moved() {
		requestLayout();
		invalidate();
	}

	private double pixelsPerDegree() {
		// The scale is the same at every latitude, unlike the Mercator projection of Baidu's map,
		// so north-south screen distances differ from the real view.
		return 256 * Math.pow(2, zoom) / 360.0;
	}

	/** Screen position of a point, relative to this view. */
	public Point toPixels(GeoPoint p) {
		double s = pixelsPerDegree();
		int x = (int) Math.round(getWidth() / 2.0
				+ (p.getLongitudeE6() - center.getLongitudeE6()) / 1E6 * s);
		int y = (int) Math.round(getHeight() / 2.0
				- (p.getLatitudeE6() - center.getLatitudeE6()) / 1E6 * s);
		return new Point(x, y);
	}

	/** The point under a screen position of this view. */
	public GeoPoint fromPixels(int x, int y) {
		double s = pixelsPerDegree();
		double lon = center.getLongitudeE6() / 1E6 + (x - getWidth() / 2.0) / s;
		double lat = center.getLatitudeE6() / 1E6 - (y - getHeight() / 2.0) / s;
		return new GeoPoint((int) Math.round(lat * 1E6), (int) Math.round(lon * 1E6));
	}

	void showPopup(View view, GeoPoint point, int yOffset) {
		if (popupView != null && popupView != view) {
			removeView(popupView);
		}
		if (view.getParent() == null) {
			addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT));
		}
		popupView = view;
		popupPoint = point;
		popupOffset = yOffset;
		moved();
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		if (popupView != null) {
			Point p = toPixels(popupPoint);
			int w = popupView.getMeasuredWidth();
			int h = popupView.getMeasuredHeight();
			int y = p.y - popupOffset - h;
			popupView.layout(p.x - w / 2, y, p.x - w / 2 + w, y + h);
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		for (Overlay overlay : overlays) {
			overlay.draw(canvas, this);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!clickEnabled) {
			return super.onTouchEvent(event);
		}
		if (event.getAction() == MotionEvent.ACTION_UP) {
			GeoPoint point = fromPixels((int) event.getX(), (int) event.getY());
			// The top layer gets the tap first.
			for (int i = overlays.size() - 1; i >= 0; i--) {
				if (overlays.get(i).onTap(point, this)) {
					break;
				}
			}
		}
		return true;
	}
}
