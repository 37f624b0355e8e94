/*
 * Defers a call to showListDialog on the activity reached through the AddAccountInfoActivity
 * item-click listener that created this runnable.
 */
package com.welmenix.bocaf.source.activity;

class ShowListDialogRunnable implements Runnable {

	final AddAccountInfoActivity.AccountItemClickListener owner;

	ShowListDialogRunnable(AddAccountInfoActivity.AccountItemClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.activity.showListDialog();
	}

}
