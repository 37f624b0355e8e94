/*
 * Shows the activity's popup centred over tableLayout once the scroll view has been laid out,
 * re-posting itself through mHandler every second until the view exists with a non-zero size.
 */
package com.welmenix.bocaf.source.activity;

import android.view.Gravity;
import android.view.View;

import com.welmenix.bocaf.source.R;

class PopupShowRunnable implements Runnable {

	final StudyAbroadUSActivity activity;

	PopupShowRunnable(StudyAbroadUSActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run()
	{
		View view = activity.findViewById(R.id.scrollView);
		if (view == null || view.getWidth() <= 0 || view.getHeight() <= 0)
		{
			activity.mHandler.postDelayed(this, 1000L);
		}
		else
		{
			activity.pop.showAtLocation(activity.tableLayout, Gravity.CENTER,
					0, 0);
			// Removes any still-pending post of this runnable, so the popup is not shown a second
			// time.
			activity.mHandler.removeCallbacks(this);
		}
	}
}
