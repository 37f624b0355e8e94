/*
 * Returns the chosen destination name and the activity's mTag to the caller under RESULT_CODE,
 * then closes the selection screen. The adapter view and position are captured when the runnable
 * is built.
 */
package com.welmenix.bocaf.source.activity;

import android.content.Intent;
import android.widget.AdapterView;

class DestinationSelectItemRunnable implements Runnable {

	final DestinationSelectActivity activity;
	final AdapterView adapterView;
	final int position;

	DestinationSelectItemRunnable(DestinationSelectActivity activity,
			AdapterView adapterView, int position) {
		this.activity = activity;
		this.adapterView = adapterView;
		this.position = position;
	}

	@Override
	public void run() {
		Intent intent = new Intent();
		// The item at this position must be a String, or the cast throws ClassCastException.
		intent.putExtra("name", (String) adapterView.getItemAtPosition(position));
		intent.putExtra("tag", activity.mTag);
		activity.setResult(DestinationSelectActivity.RESULT_CODE, intent);
		activity.finish();
	}
}
