/*
 * Opens a tapped notice in ShowMessageActivity, passing its id as focusId and the type notice.
 */
package com.welmenix.bocaf.source.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.welmenix.bocaf.source.R;

class NoticeItemClickListener implements AdapterView.OnItemClickListener {
	final MineNoticeActivity activity;
	NoticeItemClickListener(MineNoticeActivity activity){
		this.activity =activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Status 1 marks the entry read in the in-memory list only; nothing is saved here.
		activity.list.get(position).status = 1;
		Intent intent = new Intent(activity.mContext, ShowMessageActivity.class);
		intent.putExtra("focusId", activity.list.get(position).getId());
		intent.putExtra("type", "notice");
		activity.startActivity(intent);
		activity.overridePendingTransition(R.anim.next_in, R.anim.next_out);
	}
}
