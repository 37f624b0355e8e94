/*
 * Shows the notice list. setData first reads notices stored by InfoDao and only fetches from the
 * server when that read returns null. The server fetch runs in NoticeAsyncTask. Its reply replaces
 * the list and builds a new MsgAdapter in mode 1. onResume only redraws an adapter that already
 * exists.
 */
package com.welmenix.bocaf.source.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ListView;

import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.adapter.MsgAdapter;
import com.welmenix.bocaf.source.app.BaseActivity;
import com.welmenix.bocaf.source.bean.NoticeOneResultBean;
import com.welmenix.bocaf.source.bean.NoticeResultBean;
import com.welmenix.bocaf.source.database.InfoDao;
import com.welmenix.bocaf.source.net.BOCAsyncTask;
import com.welmenix.bocaf.source.net.BOCNetLib;
import com.welmenix.bocaf.source.utils.Logger;

import java.util.ArrayList;

/**
 * 我的消息列表
 */
public class MineNoticeActivity extends BaseActivity{
	private MsgAdapter adpater;
	Activity mContext;
	ArrayList<NoticeOneResultBean> list;
	private NoticeAsyncTask asyncTask;
	
	private ListView lv_messages;
	private InfoDao dao;
	@Override
	public void loadXml() {
		setContentView(R.layout.activity_messagecenter);
	}

	@Override
	public void getIntentData(Bundle savedInstanceState) {

	}

	@Override
	public void init() {
		mContext = this;
		dao = new InfoDao(this);
		lv_messages = (ListView) findViewById(R.id.lv_messages);
		// Item clicks go to NoticeItemClickListener, which keeps a reference to this activity.
		lv_messages.setOnItemClickListener(new NoticeItemClickListener(this));
	}

	@Override
	public void setListener() {
		
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Before the first adapter is built there is nothing to refresh.
		if(adpater != null){
			adpater.notifyDataSetChanged();
		}
	}

	@Override
	public void setData() {
		list = dao.queryNotices();
		// Only a null result triggers the network fetch; an empty stored list is shown as an empty
		// list.
		if(list == null){
			getAsyncTaskData(mContext);
		} else {
			adpater = new MsgAdapter(mContext, list, 1);
			lv_messages.setAdapter(adpater);
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& event.getRepeatCount() == 0) {
			mActivity.finish();
		}
		return false;
	}
	
	/**
	 * 历史消息
	 * @param context
	 */
	public void getAsyncTaskData(Activity context) {
		// A previous fetch is cancelled first, so only the newest reply updates the list.
		if (asyncTask != null) {
			asyncTask.cancel(true);
		}
		asyncTask = new NoticeAsyncTask(context, true);
		asyncTask.execute();
	}
	
	public class NoticeAsyncTask extends
			BOCAsyncTask<String, String, NoticeResultBean> {

		private Activity m_activity;
		protected BOCNetLib netLib;

		public NoticeAsyncTask(Activity context, boolean show) {
			super(context);
			this.m_activity = context;
			netLib = BOCNetLib.getInstance(context);
			// The show flag is passed on to BOCAsyncTask.
			setShow(show);
		}

		@Override
		protected NoticeResultBean doInBackground(String... params) {
			NoticeResultBean noticeResultBean = null;
			try {
				noticeResultBean = netLib.notice("1", "1000");
				// The server message is stored as the error even on success; onPostExecute only
				// shows the list when this message is null.
				exception = noticeResultBean.getRtnmsg();
			} catch (Exception e) {
				// Any failure in the call or while reading its message becomes the generic network
				// error text.
				exception = m_activity.getResources().getString(
						R.string.net_exception);
				e.printStackTrace();
			}
			return noticeResultBean;
		}

		@Override
		protected void onPostExecute(NoticeResultBean result) {
			super.onPostExecute(result);
			Logger.d("NoticeResultBean---result-->" + result);
			// A non-null error is shown and the old list is left on screen.
			if(exception!=null){
				MineNoticeActivity.this.showLongText(exception);
				return;
			}
			if(result!=null){
				list = result.getList();
				adpater = new MsgAdapter(MineNoticeActivity.this.mContext, list, 1);
				lv_messages.setAdapter(adpater);
			}
		}
	}
}
