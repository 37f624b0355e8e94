/*
 * Close action for ButtomBarView: it hides rl_newsinfo and newsFontPopView, then calls the bar's
 * resetView.
 */
package com.welmenix.bocaf.source.view;

import android.view.View;

class ButtomBarCloseListener implements View.OnClickListener {

	final ButtomBarView buttomBarView;

	ButtomBarCloseListener(ButtomBarView buttomBarView) {
		this.buttomBarView = buttomBarView;
	}

	@Override
	public void onClick(View v) {
		this.buttomBarView.rl_newsinfo.setVisibility(View.GONE);
		this.buttomBarView.newsFontPopView.setVisibility(View.GONE);
		this.buttomBarView.resetView();
	}
}
