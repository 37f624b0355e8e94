/*
 * Consumes every long click by returning true, so the view treats the long press as handled.
 */
package com.welmenix.bocaf.source.activity;

import android.view.View;

class AirTicketLongClickListener implements View.OnLongClickListener {
	AirTicketServiceActivity activity;
	AirTicketLongClickListener(AirTicketServiceActivity activity) {
		this.activity=activity;
	}

	@Override
	public boolean onLongClick(View v) {
		return true;
	}
	
}
