/*
 * Returns a chosen type to the caller of TypeSelectActivity. It reads the item at the stored
 * position, sends it as "name" with the activity's mTag as "tag" under RESULT_CODE, and then
 * finishes the activity.
 */
package com.welmenix.bocaf.source.activity;

import android.content.Intent;
import android.widget.AdapterView;

class TypeSelectItemRunnable implements Runnable {

	final TypeSelectActivity activity;
	final AdapterView view;
	final int position;

	TypeSelectItemRunnable(TypeSelectActivity activity, AdapterView view, int position) {
		this.activity = activity;
		this.view = view;
		this.position = position;
	}

	@Override
	public void run() {
		Intent intent = new Intent();
		intent.putExtra("name",
				(String) view.getItemAtPosition(position));
		intent.putExtra("tag", activity.mTag);
		activity.setResult(TypeSelectActivity.RESULT_CODE, intent);
		activity.finish();
	}
}
