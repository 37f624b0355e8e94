/*
 * Handles two GoPushService broadcasts: one online message, or a list of offline message groups.
 * Each message is marked unread with isRead "0" and stored through MsgDao, then announced by one
 * notification. A DAO is opened for each broadcast and closed in finally. notify picks the screen
 * to open: the gesture unlock screen when a gesture password is stored, otherwise the push message
 * list, passing from and msgid either way.
 */
package com.welmenix.bocaf.source.broad;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.draneza.gopushlibrary.bean.PushMessage;
import com.draneza.gopushlibrary.bean.PushMessageMap;
import com.draneza.gopushlibrary.service.GoPushService;
import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.activity.MineGesturePwdActivity;
import com.welmenix.bocaf.source.activity.MinePushMsgActivity;
import com.welmenix.bocaf.source.app.IApplication;
import com.welmenix.bocaf.source.database.MsgDao;
import com.welmenix.bocaf.source.utils.LocusPassWordUtil;
import com.welmenix.bocaf.source.utils.StringUtil;

import java.util.ArrayList;

/**
 * 推送消息: 收下 GoPushService 的在线/离线消息广播, 存入 MsgDao (未读), 并发通知;
 * 点通知进推送消息列表 (设了手势密码时先经手势解锁, 带 from).
 */
public class PushMsgReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		// An Intent with no action can match neither branch, so the method returns before a DAO is
		// opened.
		if (action == null) {
			return;
		}
		MsgDao dao = new MsgDao(context);
		try {
			// endsWith matches the suffix whatever package prefix the action carries.
			if (action.endsWith(".intent.GET_ONLINE_MSG")) {
				PushMessage msg = (PushMessage) intent.getSerializableExtra(GoPushService.ONLINE_Extra);
				if (msg != null) {
					msg.isRead = "0";
					dao.insert(msg, String.valueOf(msg.mid), String.valueOf(msg.mtype));
					notify(context, msg.msg, "online", String.valueOf(msg.mid));
				}
			} else if (action.endsWith(".intent.GET_OFFLINE_MSG")) {
				@SuppressWarnings("unchecked")
				ArrayList<PushMessageMap> maps = (ArrayList<PushMessageMap>) intent
						.getSerializableExtra(GoPushService.OFFLINE_Extra);
				int count = 0;
				String last = null;
				// A null extra becomes an empty list, so the loop runs zero times and no
				// notification follows.
				for (PushMessageMap map : maps == null ? new ArrayList<PushMessageMap>() : maps) {
					if (map.pushMessages == null || map.pushMessages.isEmpty()) {
						continue;
					}
					String[] ids = new String[map.pushMessages.size()];
					for (int i = 0; i < ids.length; i++) {
						PushMessage m = map.pushMessages.get(i);
						m.isRead = "0";
						ids[i] = String.valueOf(m.mid);
						// Overwritten for each message, so it ends as the text of the last message
						// in the last non-empty group.
						last = m.msg;
					}
					dao.insert(map.pushMessages, ids, map.type);
					count += ids.length;
				}
				if (count > 0) {
					// Example: groups of 2 and 1 messages give count 3 and the text 您有3条新消息, while
					// a single message shows its own text.
					notify(context, count == 1 ? last : "您有" + count + "条新消息", "offline", null);
				}
			}
		} finally {
			dao.close();
		}
	}

	private void notify(Context context, String text, String from, String msgId) {
		boolean gesture = !StringUtil.isNullOrEmpty(LocusPassWordUtil.getPassword(context));
		Intent open = new Intent(context, gesture ? MineGesturePwdActivity.class : MinePushMsgActivity.class);
		open.putExtra("from", from);
		open.putExtra("msgid", msgId);
		open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// Request code 0 with FLAG_UPDATE_CURRENT: each new notification reuses one PendingIntent
		// and replaces its extras with the latest from and msgid.
		PendingIntent pi = PendingIntent.getActivity(context, 0, open,
				PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		@SuppressWarnings("deprecation")
		Notification n = new Notification.Builder(context).setSmallIcon(R.drawable.mine_default_icon)
				.setContentTitle(context.getString(R.string.mine_notice_push)).setContentText(text)
				.setContentIntent(pi).setAutoCancel(true).build();
		// Every push uses id 1, so a newer notification replaces the one still shown.
		IApplication.getNfcManager(context).notify(1, n);
	}
}
