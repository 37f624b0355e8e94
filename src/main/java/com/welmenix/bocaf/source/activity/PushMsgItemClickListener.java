/*
 * Opens a tapped push message in ShowMessageActivity, passing the whole PushMessage under msg with
 * the type pushmsg.
 */
package com.welmenix.bocaf.source.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.welmenix.bocaf.source.R;
import com.draneza.gopushlibrary.bean.PushMessage;

class PushMsgItemClickListener implements AdapterView.OnItemClickListener {
	final MinePushMsgActivity activity;

	PushMsgItemClickListener(MinePushMsgActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		PushMessage msg = activity.list.get(position);
		// The read flag is set to the string "1" and written through msgDao before the message is
		// handed on, so the stored copy is marked read too.
		msg.isRead = "1";
		activity.msgDao.update(msg);
		Intent intent = new Intent(activity.mContext, ShowMessageActivity.class);
		intent.putExtra("msg", msg);
		intent.putExtra("type", "pushmsg");
		activity.startActivity(intent);
		activity.overridePendingTransition(R.anim.next_in, R.anim.next_out);
	}
}
