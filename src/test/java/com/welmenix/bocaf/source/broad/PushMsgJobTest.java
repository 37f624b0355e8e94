/*
 * Sends the push service's online and offline broadcasts to the app for zhangsan and checks what
 * the receiving side did. It expects unread messages in MsgDao, one posted notification, and both
 * messages listed under 我的 → 推送消息, where a tap opens ShowMessageActivity. The user name is set in
 * SharedPreferencesUtil before the broadcasts are sent.
 */
package com.welmenix.bocaf.source.broad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.ListView;

import com.draneza.gopushlibrary.bean.PushMessage;
import com.draneza.gopushlibrary.bean.PushMessageMap;
import com.draneza.gopushlibrary.service.GoPushService;
import com.welmenix.bocaf.source.AppRunner;
import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.activity.MainActivity;
import com.welmenix.bocaf.source.activity.MinePushMsgActivity;
import com.welmenix.bocaf.source.activity.MineSteps;
import com.welmenix.bocaf.source.activity.ShowMessageActivity;
import com.welmenix.bocaf.source.database.MsgDao;
import com.welmenix.bocaf.source.utils.SharedPreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/** The push service's broadcasts are stored and notified; 我的 → 推送消息 lists them → ShowMessage. */
@RunWith(RobolectricTestRunner.class)
public class PushMsgJobTest {

	@Test
	public void onlineAndOfflineMessagesAreListed() throws Exception {
		MainActivity main = MineSteps.signedInMine("zhangsan", "abc12345");
		Context app = RuntimeEnvironment.getApplication();
		SharedPreferencesUtil.getInstance(app).setUserName("zhangsan");
		String pkg = app.getPackageName();

		// The action is prefixed with the package name and the intent is limited to the package,
		// so only this app's receivers get it.
		Intent online = new Intent(pkg + ".intent.GET_ONLINE_MSG").setPackage(pkg);
		online.putExtra(GoPushService.ONLINE_Extra, new PushMessage("您的购汇交易已成功", 9001, 1));
		app.sendBroadcast(online);
		// The offline broadcast carries a list of maps, each with a type and its messages; here it
		// is one map of type 2 holding one message.
		PushMessageMap map = new PushMessageMap();
		map.type = "2";
		map.pushMessages = new ArrayList<PushMessage>();
		map.pushMessages.add(new PushMessage("系统维护通知", 9002, 2));
		ArrayList<PushMessageMap> maps = new ArrayList<PushMessageMap>();
		maps.add(map);
		app.sendBroadcast(new Intent(pkg + ".intent.GET_OFFLINE_MSG").setPackage(pkg)
				.putExtra(GoPushService.OFFLINE_Extra, maps));
		// Lets the receivers run before the database and the notifications are checked.
		AppRunner.run(300);

		MsgDao dao = new MsgDao(app);
		assertTrue(dao.queryNoReadCount("zhangsan"));
		NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		// Two messages arrived, yet a single notification is expected.
		assertEquals(1, shadowOf(nm).size());

		MinePushMsgActivity list = (MinePushMsgActivity) MineSteps.open(main, R.id.rl_pushmsg);
		ListView lv = (ListView) list.findViewById(R.id.lv_messages);
		// One online and one offline message, so the list holds two rows.
		assertEquals(2, lv.getAdapter().getCount());
		lv.performItemClick(null, 0, 0);
		Activity show = AppRunner.next();
		assertTrue(show instanceof ShowMessageActivity);
		dao.close();
	}
}
