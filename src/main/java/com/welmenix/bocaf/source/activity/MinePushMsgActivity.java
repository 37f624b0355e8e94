/*
 * Shows the current user's push messages, stored by MsgDao, in a swipe list where an item can be
 * deleted. init creates the DAO and the swipe menu. setListener loads the rows and attaches the
 * click handler, and it relies on init having run first. onResume reloads from the DAO while an
 * adapter exists, deleteItem removes a row from both the DAO and the adapter, and onDestroy closes
 * the DAO. onBackPressed decides between going to MainActivity and a normal back press.
 */
package com.welmenix.bocaf.source.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.adapter.MsgAdapter;
import com.welmenix.bocaf.source.app.BaseActivity;
import com.welmenix.bocaf.source.app.IApplication;
import com.welmenix.bocaf.source.database.MsgDao;
import com.welmenix.bocaf.source.utils.LocusPassWordUtil;
import com.welmenix.bocaf.source.utils.StringUtil;
import com.welmenix.bocaf.source.view.swipemenulistview.SwipeMenuListView;
import com.draneza.gopushlibrary.bean.PushMessage;

import java.util.ArrayList;

/**
 * 
 * 公告消息列表
 */
public class MinePushMsgActivity extends BaseActivity{
	private MsgAdapter adpater;
	Activity mContext;
	ArrayList<PushMessage> list;
	private String from;
	
	private SwipeMenuListView lv_messages;
	MsgDao msgDao;
	@Override
	public void loadXml() {
		setContentView(R.layout.activity_messagecenter);
	}

	@Override
	public void getIntentData(Bundle savedInstanceState) {
		// A value of "offline" for from makes the back press open MainActivity.
		from = getIntent().getStringExtra("from");
	}

	@Override
	public void init() {
		mContext = this;
		msgDao = new MsgDao(this);
		TextView tv_feedback = (TextView) findViewById(R.id.tv_feedback);
		tv_feedback.setText(R.string.mine_notice_push);
		
		lv_messages = (SwipeMenuListView) findViewById(R.id.lv_messages);
 
        // 初始化滑动菜单
        initMenuListView();
        // Calls cancelAll once each time this screen is set up.
        IApplication.getNfcManager(mContext).cancelAll();
	}

	@Override
	public void setListener() {
		// Loads user data when no user id is set, so the query below is not run with an empty id.
		if(StringUtil.isNullOrEmpty(IApplication.userid)){
			LocusPassWordUtil.getUserData(this);
		}
		
		list = msgDao.queryAllByUser(IApplication.userid);
		// With no rows, no adapter is built; onResume then skips reloading, and the list stays
		// empty until the screen is created again.
		if(list==null||list.size()==0){
			Toast.makeText(mContext, R.string.mine_notice_push_empty, Toast.LENGTH_SHORT).show();
		}else{
			adpater = new MsgAdapter(mContext, list, 2);
			lv_messages.setAdapter(adpater);
		}
		lv_messages.setOnItemClickListener(new PushMsgItemClickListener(this));
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		if(adpater != null){
			// Reloads from the DAO so deletions or new messages since the last visit show up.
			list = msgDao.queryAllByUser(IApplication.userid);
			adpater.setList(list);
			adpater.notifyDataSetChanged();
		}
	}
	
	@Override
	public void onBackPressed() {
		// Logs the entire acts list on each pass, so a list of 3 entries is logged 3 times.
		for(int i=0;i<IApplication.acts.size();i++){
			Log.i("showmsg","IApplication.acts_"+i+":"+IApplication.acts.toString());
			Log.i("showmsg","t_f:"+IApplication.acts.contains("com.welmenix.bocaf.source.activity.SplashActivity"));
		}
		//是否从其他页面进入消息推送列表页面  条件
		if((!IApplication.acts.contains("com.welmenix.bocaf.source.activity.SplashActivity")
				&& !IApplication.acts.contains("com.welmenix.bocaf.source.activity.UseHelpActivity")
				&& IApplication.isOuterToMsgPushList) //其他窗口
				|| "offline".equals(from)){//离线状态
		    startActivity(new Intent(this,MainActivity.class));
		    finish();
		}else{
			 super.onBackPressed();
		}
	    // The flag is cleared whichever branch ran, so it only affects a single back press.
	    IApplication.isOuterToMsgPushList = false;
	}
	
	@Override
	public void setData() {
		
	}
	
    /**
     * 初始化菜单列表
     */
    private void initMenuListView() {

        // 创建左滑菜单
    	PushMsgSwipeMenuCreator creator = new PushMsgSwipeMenuCreator(this);
 
        // 设置菜单创建器
        lv_messages.setMenuCreator(creator);
        // Swipe-menu clicks go to PushMsgMenuItemClickListener, which keeps a reference to this
        // activity.
        lv_messages.setOnMenuItemClickListener(new PushMsgMenuItemClickListener(this));
         
    }
    
    /**
     * Clamps position into the list range before deleting; for example, 5 with 3 rows becomes 2,
     * and -1 becomes 0.
     */
    final void deleteItem(int position) {
    	if(position >= adpater.getList().size()){
    		position = adpater.getList().size()-1;
    	}
    	if(position < 0){
    		position = 0;
    	}
    	PushMessage msg = (PushMessage) adpater.getList().get(position);
    	// The message is deleted from storage by its mid first, then removed from the adapter's
    	// list so the screen matches storage.
    	msgDao.delete(msg.mid);
    	adpater.getList().remove(position);
    	adpater.notifyDataSetChanged();
	}
    
    @Override
	protected void onDestroy() {
		super.onDestroy();
		// msgDao is only set in init, so it may still be null here.
		if(msgDao != null){
			msgDao.close();
		}
	}
}
