/*
 * Shows bank branches on a Baidu map and lets the user confirm one for booking. setData reads the
 * current location and calls initOverlay, which decides what to show. In "curMode" with a known
 * location it shows that location; otherwise it shows the branch passed in the intent, or every
 * branch in BocNetStationActivity.saplist. Tapping a marker finds the branch by name, fills the
 * bottom panel and opens a popup at its coordinates. The booking button returns the mode and the
 * selected branch with result code 10013. MapView lifecycle and state calls are forwarded from the
 * activity's own callbacks.
 */
package com.welmenix.bocaf.source.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.MapController;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.OverlayItem;
import com.baidu.mapapi.map.PopupOverlay;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.app.BaseActivity;
import com.welmenix.bocaf.source.app.IApplication;
import com.welmenix.bocaf.source.bean.LocationBean;
import com.welmenix.bocaf.source.bean.QueryGeoInfoItemResultBean;
import com.welmenix.bocaf.source.utils.StringUtil;

/**
 * @ClassName: BocNetStationSelectActivity
 * @Description: 地图网点查询
 */
public class BocNetStationSelectActivity extends BaseActivity implements
		View.OnClickListener {

	class StationOverlay extends ItemizedOverlay<OverlayItem> {
		public StationOverlay(Drawable defaultMarker, MapView mapView) {
			super(defaultMarker, mapView);
		}

		@Override
		protected boolean onTap(int index) {
			// The snippet holds the branch name given when the item was added, and the match is by
			// exact name. If no branch matches, geoBean keeps its previous value.
			String snippet = getItem(index).getSnippet();
			if (!StringUtil.isNullOrEmpty(snippet)) {
				for (int i = 0; i < BocNetStationActivity.saplist.size(); i++) {
					QueryGeoInfoItemResultBean bean = BocNetStationActivity.saplist
							.get(i);
					if (bean != null) {
						if (snippet.equals(bean.brchname)) {
							geoBean = bean;
							break;
						}
					}
				}
			}
			if (geoBean != null) {
				setTextView();
				try {
					// Parsing happens before the popup is built, so a bad coordinate string skips
					// the popup but the bottom panel has already been updated.
					mLat = Double.valueOf(geoBean.latitude);
					mLon = Double.valueOf(geoBean.longitude);
					button.setTextSize(13);
					button.setText("　" + geoBean.brchname + " \r\n"
							+ geoBean.addr);
					// GeoPoint takes microdegrees: a latitude of 39.9 becomes 39900000.
					GeoPoint p = new GeoPoint((int) (mLat * 1E6),
							(int) (mLon * 1E6));
					pop.showPopup(button, p, (int) (4.5 * IApplication.margin));
				} catch (NumberFormatException e) {
					e.printStackTrace();
				}
			}
			return true;
		}

		@Override
		public boolean onTap(GeoPoint pt, MapView mapView) {
			super.onTap(pt, mapView);
			// Returning false leaves a tap on empty map space unconsumed.
			return false;
		}
	}

	private Button button;
	private QueryGeoInfoItemResultBean geoBean;
	private String mode;
	private LocationBean locBean;
	private TextView tv_boc_name, tv_boc_addr, tv_boc_distance;
	private MapView mMapView = null;
	private MapController mMapController = null;
	private BMapManager mBMapMan = null;
	private PopupOverlay pop;
	private LinearLayout ll_bottom;
	private double mLat;
	private double mLon;

	@Override
	public void loadXml() {
		// 在setContentView前初始化BMapManager对象
		mBMapMan = new BMapManager(getApplication());
		mBMapMan.init(null);
		setContentView(R.layout.activity_boc_net_station_select);
	}

	@Override
	public void getIntentData(Bundle savedInstanceState) {
		geoBean = (QueryGeoInfoItemResultBean) getIntent().getSerializableExtra(
				"queryGeoInfoItemResultBean");
		mode = getIntent().getStringExtra("mode");
	}

	@Override
	public void init() {
		tv_boc_name = (TextView) findViewById(R.id.tv_boc_name);
		tv_boc_addr = (TextView) findViewById(R.id.tv_boc_addr);
		tv_boc_distance = (TextView) findViewById(R.id.tv_boc_distance);
		ll_bottom = (LinearLayout) findViewById(R.id.ll_bottom);
	}

	@Override
	public void setListener() {
		findViewById(R.id.ll_title_map).setOnClickListener(this);
		findViewById(R.id.tv_yuyue).setOnClickListener(this);
	}

	@Override
	public void setData() {
		// The location must be read before initOverlay, because both the curMode branch and
		// setMapCenter depend on it.
		locBean = BocNetStationActivity.locationBean;
		if (geoBean != null && !StringUtil.isNullOrEmpty(mode)) {
			setTextView();
		}
		IApplication.activities.add(this);
		mMapView = (MapView) findViewById(R.id.bmapView);
		mMapController = mMapView.getController();
		mMapController.enableClick(true);
		mMapController.setZoom(14);
		mMapView.setBuiltInZoomControls(true);
		initOverlay();
	}

	private void setTextView() {
		if (ll_bottom.getVisibility() == View.GONE) {
			ll_bottom.setVisibility(View.VISIBLE);
		}
		tv_boc_name.setText(geoBean.brchname);
		tv_boc_addr.setText(geoBean.addr);
		tv_boc_distance.setText(BocNetStationActivity.formatDistance(geoBean.distance));
	}

	private void initOverlay() {
		Drawable marker = getResources().getDrawable(R.drawable.nav_turn_via_1);
		StationOverlay stationOverlay = new StationOverlay(marker, mMapView);
		try {
			if ("curMode".equals(mode)
					&& locBean != null) {
				addOverlay(stationOverlay, locBean.latitude, locBean.lontitude,
						"当前位置");
			} else {
				if (geoBean != null) {
					addOverlay(stationOverlay, geoBean.latitude,
							geoBean.longitude, geoBean.brchname);
				} else {
					setMapCenter();
					int i = 0;
					// In list mode, geoBean is overwritten on each pass and ends as the last
					// non-null branch visited.
					while (i < BocNetStationActivity.saplist.size()) {
						geoBean = BocNetStationActivity.saplist.get(i);
						if (geoBean != null) {
							mLat = Double.valueOf(geoBean.latitude);
							mLon = Double.valueOf(geoBean.longitude);
							// Branches with zero or negative latitude or longitude are skipped as
							// unplaceable.
							if (mLat <= 0 || mLon <= 0) {
								i++;
								continue;
							}
							GeoPoint p = new GeoPoint((int) (mLat * 1E6),
									(int) (mLon * 1E6));
							stationOverlay.addItem(new OverlayItem(p, "",
									geoBean.brchname));
						}
						i++;
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Existing overlays are cleared, so only this station overlay is shown.
		mMapView.getOverlays().clear();
		mMapView.getOverlays().add(stationOverlay);
		mMapView.refresh();
		button = new Button(this);
		button.setBackgroundResource(R.drawable.popup);

		// The button and popup are created after the overlay; onTap relies on them existing before
		// the first marker tap.
		pop = new PopupOverlay(mMapView, null);
	}

	private void setMapCenter() {
		if (locBean == null) {
			return;
		}
		try {
			GeoPoint p = new GeoPoint(
					(int) (Double.valueOf(locBean.latitude) * 1E6),
					(int) (Double.valueOf(locBean.lontitude) * 1E6));
			mMapController.setCenter(p);
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
	}

	private void addOverlay(StationOverlay stationOverlay, String latitiude,
			String lontitude, String name) {
		GeoPoint p = new GeoPoint((int) (Double.valueOf(latitiude) * 1E6),
				(int) (Double.valueOf(lontitude) * 1E6));
		// The map is centred on the single marker it adds.
		mMapController.setCenter(p);
		stationOverlay.addItem(new OverlayItem(p, "", name));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_title_map:
			finish();
			break;
		case R.id.tv_yuyue:
			Intent in = new Intent();
			in.putExtra("mode", mode);
			in.putExtra("queryGeoInfoItemResultBean", geoBean);
			setResult(10013, in);
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onPause() {
		mMapView.onPause();
		super.onPause();
	}

	@Override
	protected void onResume() {
		mMapView.onResume();
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		mMapView.destroy();
		super.onDestroy();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		mMapView.onSaveInstanceState(outState);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		mMapView.onRestoreInstanceState(savedInstanceState);
	}
}
