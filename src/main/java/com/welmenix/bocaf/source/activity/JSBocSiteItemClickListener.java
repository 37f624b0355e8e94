/*
 * Picking a city row highlights its tv_city text. It then returns the city name from jsCity at the
 * same position to the calling screen as the "name" extra with RESULT_OK, and closes the screen.
 */
package com.welmenix.bocaf.source.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.welmenix.bocaf.source.R;

class JSBocSiteItemClickListener implements AdapterView.OnItemClickListener {
	final JSBocSiteActivity activity;

	JSBocSiteItemClickListener(JSBocSiteActivity jSBocSiteActivity) {
		activity = jSBocSiteActivity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		TextView tv = (TextView) view.findViewById(R.id.tv_city);
		tv.setFocusable(true);
		tv.setFocusableInTouchMode(true);
		tv.setBackgroundColor(activity.getResources().getColor(
				R.color.select_city));
		Intent intent = new Intent(activity, JSPassportFeeQueryActivity.class);
		// position indexes jsCity directly, so the array must match the list's adapter in order
		// and length.
		intent.putExtra("name", activity.jsCity[position]);
		activity.setResult(Activity.RESULT_OK, intent);
		activity.finish();
	}

}
