package com.welmenix.bocaf.source.adapter;

import android.view.View;

/**
 * The delete button of a slid-open account row: removes that account and tells the screen.
 */
class DeleteAccountClickListener implements View.OnClickListener {
	final DepositCertifyAccountAdapter adapter;
	final int position;

	DeleteAccountClickListener(DepositCertifyAccountAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// The position was fixed when the row was bound. The check stops a stale click from
		// indexing past the shrunk list.
		if (position < adapter.getCount()) {
			adapter.depositAccounts.get(position).slideView.shrink();
			adapter.depositAccounts.remove(position);
			adapter.notifyDataSetChanged();
		}
		// The screen is told even when nothing was removed.
		if (adapter.deleteAccountListener != null) {
			adapter.deleteAccountListener.onDeleteAccount();
		}
	}
}
