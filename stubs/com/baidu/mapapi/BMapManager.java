// Stand-in for the Baidu map SDK (com.baidu.mapapi.BMapManager), which loads Baidu's native map
// engine. Here there is no engine to load; the map views draw themselves.
package com.baidu.mapapi;

import android.content.Context;

public class BMapManager {

	private boolean initialized;

	public BMapManager(Context context) {
	}

	/** The SDK takes an MKGeneralListener for key and network errors; none occur here. */
	public boolean init(Object generalListener) {
		initialized = true;
		return initialized;
	}
}
