/*
 * Consumes every touch on the view while the activity's dialog reports it is showing, and lets
 * touches pass through otherwise.
 */
package com.welmenix.bocaf.source.activity;

import android.view.MotionEvent;
import android.view.View;

 class AddCardTouchListener implements View.OnTouchListener {
	AddCardActivity activity;
	AddCardTouchListener(AddCardActivity activity) {
		this.activity=activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		boolean showing=activity.dialog.isShow();
		// The View constants only carry the showing flag, so the result equals the dialog's isShow
		// value.
		int visible=View.GONE;
		if(showing){
			visible=View.VISIBLE;
		}else{
			visible=View.GONE;
		}
		return visible==View.VISIBLE;
	}
}
