// Stand-in for the Baidu location SDK (com.baidu.location.LocationClient), which needs Baidu's
// native locator and servers. This device stand-in delivers a network fix taken from system
// properties (bd.location.latitude, .longitude, .city, .addr; default: a place in Beijing) to the
// registered listeners on the main looper: after start() and requestLocation(), then every scan
// span (if 1000 ms or more) until stop().
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class LocationClient {

	private final Handler handler = new Handler(Looper.getMainLooper());
	private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
	private LocationClientOption option = new LocationClientOption();
	private boolean started;

	private final Runnable deliver = new Runnable() {
		@Override
		public void run() {
			if (!started) {
				return;
			}
			BDLocation fix = currentFix();
			for (BDLocationListener l : new ArrayList<BDLocationListener>(listeners)) {
				l.onReceiveLocation(fix);
			}
			if (started && option.scanSpan >= 1000) {
				handler.postDelayed(this, option.scanSpan);
			}
		}
	};

	public LocationClient(Context context) {
	}

	public void registerLocationListener(BDLocationListener listener) {
		if (listener != null && !listeners.contains(listener)) {
			listeners.add(listener);
		}
	}

	public void setLocOption(LocationClientOption option) {
		this.option = option;
	}

	public void start() {
		started = true;
		schedule();
	}

	public void stop() {
		started = false;
		handler.removeCallbacks(deliver);
	}

	public boolean isStarted() {
		return started;
	}

	/** Returns 0 when a fix is on its way, 6 when the client is not started. */
	public int requestLocation() {
		if (!started) {
			return 6;
		}
		schedule();
		return 0;
	}

	private void schedule() {
		handler.removeCallbacks(deliver);
		handler.post(deliver);
	}

	private BDLocation currentFix() {
		double lat = Double.parseDouble(System.getProperty("bd.location.latitude", "39.915119"));
		double lon = Double.parseDouble(System.getProperty("bd.location.longitude", "116.403963"));
		String city = System.getProperty("bd.location.city", "北京市");
		String addr = System.getProperty("bd.location.addr", "北京市东城区东长安街");
		String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
		return new BDLocation(time, lat, lon, city, option.isNeedAddress ? addr : null,
				BDLocation.TypeNetWorkLocation);
	}
}
