/*
 * Opens the detail screen for the tapped row. It passes the row's position as "index" and the
 * adapter's whole result object under "mAboradListBean".
 */
package com.welmenix.bocaf.source.adapter;

import android.content.Intent;
import android.view.View;

import com.welmenix.bocaf.source.activity.MessageDetailNewActivity;

/**
 * Opens the tapped news item of a CommonAdapter in the message detail screen.
 */
class MessageDetailClickListener implements View.OnClickListener {
	final CommonAdapter adapter;
	final int position;

	MessageDetailClickListener(CommonAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.mContext, MessageDetailNewActivity.class);
		intent.putExtra("index", position);
		intent.putExtra("mAboradListBean", adapter.result);
		adapter.mContext.startActivity(intent);
	}
}
