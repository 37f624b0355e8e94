/*
 * Swallows touches on the air-ticket view while the activity's dialog is showing, and passes them
 * on otherwise.
 */
package com.welmenix.bocaf.source.activity;

import android.view.MotionEvent;
import android.view.View;

class AirTicketTouchListener implements View.OnTouchListener {
	AirTicketServiceActivity activity;
	AirTicketTouchListener(AirTicketServiceActivity activity) {
		this.activity=activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		boolean showing=activity.dialog.isShow();
		// GONE and VISIBLE only mirror isShow here, so the method returns true exactly when the
		// dialog shows.
		int visible=View.GONE;
		if(showing){
			visible=View.VISIBLE;
		}else{
			visible=View.GONE;
		}
		return visible==View.VISIBLE;
	}
	
}
