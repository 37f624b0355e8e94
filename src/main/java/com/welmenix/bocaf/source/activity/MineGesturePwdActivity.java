/*
 * Gesture-password lock screen shown before entering the app. loadXml picks the mode: if a "from"
 * extra is present, the app is marked locked and less than LOCKED_TIME has passed since it went to
 * the background, it forwards to MinePushMsgActivity and finishes. Otherwise it loads the lock
 * layout, and init, setListener and setData only do their work in that case, because the views
 * exist only then. Five stored gesture errors raise a dialog. The forgot-password link or a 10007
 * result goes to userLogin, which clears gesture, real-name and push settings and opens
 * LoginOrRegisterActivity.
 */
package com.welmenix.bocaf.source.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.adapter.GridAdapter;
import com.welmenix.bocaf.source.app.BaseActivity;
import com.welmenix.bocaf.source.app.IApplication;
import com.welmenix.bocaf.source.database.MsgDao;
import com.welmenix.bocaf.source.utils.LocusPassWordUtil;
import com.welmenix.bocaf.source.utils.StringUtil;
import com.welmenix.bocaf.source.view.LocusPassWordView;

import java.util.Date;

/**
 * 用户登录 手势密码页面
 */
public class MineGesturePwdActivity extends BaseActivity implements View.OnClickListener{
	/** GridView */
	private GridView showGridView;
	/**忘记密码 */
	private TextView text_findpassword;
	/** 推送来源*/
	String from;
	/** 推送消息ID*/
	private String msgId;
	/**未设置手势*/
	TextView noSetPassword;
	/** 手势密码View*/
	LocusPassWordView lpwv;

	private MsgDao msgDao;
	/** 屏幕宽度 */
	public static int displayWidth;
	public static final  int OAUTHERROR =210;
	/**存储用户*/
    private SharedPreferences sp;
    String defaultPassword="";
    /**手势密码错误次数*/
    int errroNumber=0;
	/** 从哪里来的 */
	String activityName="";
	/** 是否已进入过系统*/
	boolean isReComeIn=false;
	/** GridView 适配器 */
	GridAdapter adapter;
	/** 九宫格各点的状态 */
	String[] gridLists=new String[]{"0","0","0","0","0","0","0","0","0"};
	/**是否显示推送信息界面*/
	private boolean showPushMsg =false;
    @Override
    public void loadXml() {
    	from = getIntent().getStringExtra("from");
    	msgId = getIntent().getStringExtra("msgid");
		long backTime = LocusPassWordUtil.getBackTime(mActivity);
		// Both times are in milliseconds; IApplication.LOCKED_TIME is 300000, which is five minutes.
		long nowTime = new Date().getTime();
    	//判断是否存在推送消息和退到后台的时间小于5分钟
		if(StringUtil.isNullOrEmpty(from) || !IApplication.isLocked ||nowTime-backTime >=IApplication.LOCKED_TIME){
			//无推送直接进入系统
	    	showPushMsg =false;
			// Only this branch loads a layout; showPushMsg tells the later steps whether the views
			// exist.
			setContentView(R.layout.login_locus_activity);
		}else{
			showPushMsg =true;
			//有推送先显示消息，再进入系统
	    	sendToPushAct("");
		}
		displayWidth = IApplication.displayWidth;
	}

	@Override
	public void getIntentData(Bundle bundle) {

	}

	@Override
	public void init() {
    	if(!showPushMsg){
    		lpwv = (LocusPassWordView)this.findViewById(R.id.mLocusPassWordView);
    		lpwv.setFirst(true);
    		noSetPassword=(TextView)this.findViewById(R.id.tvNoSetPassword);
    		showGridView=(GridView)this.findViewById(R.id.showGridView);
    		text_findpassword=(TextView)this.findViewById(R.id.tvForgetPassword);
    		activityName = getIntent().getStringExtra("activityName");
    		//是否重新进入
    		isReComeIn=getIntent().getBooleanExtra("isReComeIn", false);
    		//刷新列表
    		adapter=new GridAdapter(mActivity, gridLists);
    		showGridView.setAdapter(adapter);
    		// Example: a stored error count of 5 gives 5-5=0 and shows the dialog, while a count
    		// of 4 leaves one try.
    		if(((5-LocusPassWordUtil.getErrorTime(mActivity))<=0)){
    			alertDialog(mActivity, false, "您输入手势密码错误已达5次，系统已将手势密码删除，请重新登录",10007);
    		}
    	}
	}

	@Override
	public void setListener() {
    	if(!showPushMsg){
    		lpwv.setOnCompareListener(new GesturePwdCompareListener(this));
    		text_findpassword.setOnClickListener(this);
    	}
	}

	@Override
	public void setData() {
    	if(!showPushMsg){
			// sp is only assigned here, so userLogin, which writes to it, needs the lock-screen
			// path to have run.
			sp =getSharedPreferences("slipswitch", Context.MODE_PRIVATE);
			setTitle("系统登陆");
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,Intent data) {
		// The request code is not checked; any result carrying 10007 sends the user to log in
		// again.
		if(resultCode==10007){
			userLogin();
		}
	}

	/** 点击忘记密码按钮 */
	@Override
	public void onClick(View view) {
		userLogin();
	}

	/** 进入登录页面 */
	private void userLogin() {
		// Keeps the error count in errroNumber before the stored count is reset to 0.
		errroNumber=LocusPassWordUtil.getErrorTime(mActivity);
		LocusPassWordUtil.setErrorTime(mActivity, 0);
		MineSetGesturePwdActivity.isForgetPassword=true;
		IApplication.isSavePassword=false;
		//将手势密码改为false
		sp.edit().putBoolean("state", false).commit();
		//关闭手势密码
		spUtile.setHandPassword(false);
		//清除实名标记
		spUtile.setRealName(false);
		lpwv.clearPassword();
		//停止轮询
		IApplication.stopGoPush();
		//关闭推送
		IApplication.isPushOpen = false;
		LocusPassWordUtil.clearPassWork(mActivity);
		LocusPassWordUtil.setUserData(mActivity);
		Intent intent=new Intent(mActivity, LoginOrRegisterActivity.class);
		intent.putExtra("activityName",activityName);
		intent.putExtra("isForgetPassword",true);
		startActivity(intent);
		overridePendingTransition(R.anim.next_in, R.anim.next_out);
		finish();
	}


	/** 返回键 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true consumes the key, so back cannot dismiss the lock in those cases; in all
		// other cases the base class handles it.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// 已有页面打开或来自首页时屏蔽返回键
			if( (activitys  != null && activitys.size()>0) || "com.welmenix.bocaf.source.activity.MainActivity".equals(activityName)){
				return true;
	        }
		}
		return super.onKeyDown(keyCode, event);
	}

	/** 显示推送消息界面  */
	final void sendToPushAct(String flag) {
		// Finishing here keeps the lock screen from staying on the stack under the message page.
		Intent msgIntent = new Intent(this,MinePushMsgActivity.class);
		msgIntent.putExtra("from", flag);
    	startActivity(msgIntent);
    	finish();
	}
}
