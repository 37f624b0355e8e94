/*
 * Builds the online-transactions screen. onCreateView inflates the layout and wires each entry's
 * click handler: fourteen entries go to this fragment's onClick, and nine get their own listener
 * objects. onClick maps the tapped view id to a target activity. Entries that need a signed-in
 * user open LoginOrRegisterActivity instead when userid is empty, passing the target's class name
 * as "activityName". userid is copied from IApplication.userid when the view is built and again on
 * each onResume, so a login made elsewhere takes effect on return.
 */
package com.welmenix.bocaf.source.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.activity.AirTicketServiceActivity;
import com.welmenix.bocaf.source.activity.CertificateActivity;
import com.welmenix.bocaf.source.activity.DebitCActivity;
import com.welmenix.bocaf.source.activity.ExchangRepayActivity;
import com.welmenix.bocaf.source.activity.ForeignCurrencyCertificateActivity;
import com.welmenix.bocaf.source.activity.ForeignCurrencyOrderActivity;
import com.welmenix.bocaf.source.activity.ForeignDraftActivity;
import com.welmenix.bocaf.source.activity.ForeignExchangeCaculateActivity;
import com.welmenix.bocaf.source.activity.GouHuiActivity;
import com.welmenix.bocaf.source.activity.GuaShiActivity;
import com.welmenix.bocaf.source.activity.InternationalHchkActivity;
import com.welmenix.bocaf.source.activity.JSPassportFeeQueryActivity;
import com.welmenix.bocaf.source.activity.JieHuiActivity;
import com.welmenix.bocaf.source.activity.LoginOrRegisterActivity;
import com.welmenix.bocaf.source.activity.insure.CBInsureActivity;
import com.welmenix.bocaf.source.app.IApplication;
import com.welmenix.bocaf.source.net.BOCLoadingDialogForThirdService;
import com.welmenix.bocaf.source.net.BOCNetLib;

public class TransactFragment extends BaseFragment implements
        View.OnClickListener {
	
	private View transactLayout;
	
	/**
	 * Replaced by each showDialog call, so only the most recently shown dialog is referenced.
	 */
	private BOCLoadingDialogForThirdService dialog;
	
	/**
	 * Cleared at the start of every onClick. It stays null when the tapped id has no case, and
	 * then nothing is started.
	 */
	private Intent intent;
	
    /** 第三方类型 */
    int thirdType;
    
    private BOCNetLib netLib;
    
    /*登录id存储*/

	String userid;
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	// mActivity is the static activity reference from BaseFragment, which the click listener
    	// classes also use to start activities.
    	netLib = BOCNetLib.getInstance(mActivity);
	}

	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
    Bundle savedInstanceState){
		
		// attachToRoot is false because the fragment returns this view and the framework attaches
		// it to the container.
		transactLayout=inflater.inflate(R.layout.activity_online_deal_new, container, false);
		
		// setListener depends on transactLayout being inflated. setData fills userid before any
		// click can reach onClick.
		init();
		setListener();
		setData();
		
		return transactLayout;
	}

	private void init() {
	
	}

	private void setListener() {
		// These fourteen views route to onClick below. Each id needs a case there, or a tap on it
		// does nothing.
		transactLayout.findViewById(R.id.tv_dh).setOnClickListener(this);
		transactLayout.findViewById(R.id.tv_grjh).setOnClickListener(this);
		transactLayout.findViewById(R.id.tv_grgh).setOnClickListener(this);
		transactLayout.findViewById(R.id.tv_ghhk).setOnClickListener(this);
		transactLayout.findViewById(R.id.tv_whpjcx).setOnClickListener(this);
		transactLayout.findViewById(R.id.tv_yywblc).setOnClickListener(this);
		transactLayout.findViewById(R.id.tv_wbxdz).setOnClickListener(this);
		transactLayout.findViewById(R.id.tv_zybx).setOnClickListener(this);
		transactLayout.findViewById(R.id.tv_jjkgs).setOnClickListener(this);
		transactLayout.findViewById(R.id.tv_ph).setOnClickListener(this);
		transactLayout.findViewById(R.id.tv_creditcard).setOnClickListener(this);
		transactLayout.findViewById(R.id.tv_jspassport).setOnClickListener(this);
		transactLayout.findViewById(R.id.tv_jjksq).setOnClickListener(this);
		transactLayout.findViewById(R.id.tv_dsqzf).setOnClickListener(this);
		
		// The remaining nine views get dedicated listeners. AirTicketClick5, 7 and 8 open the
		// air-ticket screen with shouldShow 5, 7 and 8. TransactDialogClick4 and 5 set thirdType
		// and call showDialog.
		transactLayout.findViewById(R.id.uhouzz_txt)
        .setOnClickListener(new TransactThirdType1ClickListener(this));
        transactLayout.findViewById(R.id.hwzf_txt)
        .setOnClickListener(new TransactThirdType6ClickListener(this));
        transactLayout.findViewById(R.id.hz_txt)
        .setOnClickListener(new TransactThirdType2ClickListener(this));
        transactLayout.findViewById(R.id.hyd_txt)
        .setOnClickListener(new TransactThirdType3ClickListener(this));
        transactLayout.findViewById(R.id.zzc_txt)
        .setOnClickListener(new TransactDialogClick4( this));
        transactLayout.findViewById(R.id.myjpyd_txt)
        .setOnClickListener(new TransactDialogClick5( this));
        transactLayout.findViewById(R.id.east_txt)
        .setOnClickListener(new AirTicketClick5(this));
        transactLayout.findViewById(R.id.qtcg_txt)
        .setOnClickListener(new AirTicketClick7(this));
        transactLayout.findViewById(R.id.gjyx_txt)
        .setOnClickListener(new AirTicketClick8(this));
    		
			}
	    
	/**
	 * Package-private so the TransactDialogClick listeners can call it. Each call creates a new
	 * BOCLoadingDialogForThirdService for the given type, shows it and overwrites the dialog
	 * field.
	 */
	final void showDialog(int thirdType) {
		dialog =new BOCLoadingDialogForThirdService(getActivity(), thirdType);
		dialog.show();
		
	}
	
	private void setData() {
		
		// First copy of the signed-in id, taken while the view is created.
		userid=IApplication.userid;
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Re-read on every resume so that a sign-in completed in LoginOrRegisterActivity is seen
		// on return. Without it, login-gated entries would keep routing to the login screen.
		userid=IApplication.userid;
	}

	@Override
	public boolean onBackPress() {
		return false;
	}

	

	@Override
	public void onClick(View v) {
		intent = null;
		switch (v.getId()) {
		case R.id.tv_dh:
			// TextUtils.isEmpty treats both null and "" as signed out. In that case the login
			// screen receives the intended target's class name under "activityName".
			if (TextUtils.isEmpty(userid)) {
				intent = new Intent(mActivity, LoginOrRegisterActivity.class);
				intent.putExtra("activityName", InternationalHchkActivity.class.getName());
			}else {
				intent = new Intent(mActivity, InternationalHchkActivity.class);
			}
			break;
		case R.id.tv_grjh://境内个人结汇申请
			if (TextUtils.isEmpty(userid)) {
				intent = new Intent(mActivity, LoginOrRegisterActivity.class);
				intent.putExtra("activityName", JieHuiActivity.class.getName());
			}else {
				intent = new Intent(mActivity, JieHuiActivity.class);
			}
			break;
		case R.id.tv_grgh://境内个人购汇申请
			if (TextUtils.isEmpty(userid)) {
				intent = new Intent(mActivity, LoginOrRegisterActivity.class);
				intent.putExtra("activityName", GouHuiActivity.class.getName());
			}else {
				intent = new Intent(mActivity, GouHuiActivity.class);
			}
			break;
		case R.id.tv_ghhk://个人贷款购汇还款申请
			if (TextUtils.isEmpty(userid)) {
				intent = new Intent(mActivity, LoginOrRegisterActivity.class);
				intent.putExtra("activityName", ExchangRepayActivity.class.getName());
			}else {
				intent = new Intent(mActivity, ExchangRepayActivity.class);
			}
			break;
		// The exchange-rate query opens without a login check.
		case R.id.tv_whpjcx://外汇牌价查询
			intent = new Intent(mActivity, ForeignExchangeCaculateActivity.class);
			break;
		case R.id.tv_yywblc://预约外币兑换
			if (TextUtils.isEmpty(userid)) {
				intent = new Intent(mActivity, LoginOrRegisterActivity.class);
				intent.putExtra("activityName", ForeignCurrencyOrderActivity.class.getName());
			}else {
				intent = new Intent(mActivity, ForeignCurrencyOrderActivity.class);
			}
			break;
		// The debit card application also opens without a login check.
		case R.id.tv_jjksq://借记卡申请
			intent = new Intent(mActivity,
					DebitCActivity.class);
			break;
		case R.id.tv_ph:
			if (TextUtils.isEmpty(userid)) {
				intent = new Intent(mActivity, LoginOrRegisterActivity.class);
				intent.putExtra("activityName", ForeignDraftActivity.class.getName());
			}else {	
				intent = new Intent(mActivity,
					ForeignDraftActivity.class);
			}
			break;
		case R.id.tv_wbxdz:
			if (TextUtils.isEmpty(userid)) {
				intent = new Intent(mActivity, LoginOrRegisterActivity.class);
				intent.putExtra("activityName", ForeignCurrencyCertificateActivity.class.getName());
			}else {
				intent = new Intent(mActivity, ForeignCurrencyCertificateActivity.class);
			}
			break;
		case R.id.tv_zybx://保险
			if (TextUtils.isEmpty(userid)) {
				intent = new Intent(mActivity, LoginOrRegisterActivity.class);
				intent.putExtra("activityName", CBInsureActivity.class.getName());
			}else {
				intent = new Intent(mActivity, CBInsureActivity.class);
			}
			break;
		case R.id.tv_dsqzf:
			if (TextUtils.isEmpty(userid)) {
				intent = new Intent(mActivity, LoginOrRegisterActivity.class);
				intent.putExtra("activityName", CertificateActivity.class.getName());
			}else {
				intent = new Intent(mActivity,
						CertificateActivity.class);
			}
			break;
		case R.id.tv_jjkgs://挂失
			if (TextUtils.isEmpty(userid)) {
				intent = new Intent(mActivity, LoginOrRegisterActivity.class);
				intent.putExtra("activityName", GuaShiActivity.class.getName());
			}else {
				intent = new Intent(mActivity,
						GuaShiActivity.class);
			}
			break;
		// Opens AirTicketServiceActivity with shouldShow 4 and no login check, alongside the codes
		// 5, 7 and 8 set by the AirTicketClick listeners.
		case R.id.tv_creditcard://机场服务
			intent = new Intent(mActivity,
					AirTicketServiceActivity.class);
			intent.putExtra("shouldShow",4);			
			break;
		case R.id.tv_jspassport:
			if (TextUtils.isEmpty(userid)) {
				intent = new Intent(mActivity, LoginOrRegisterActivity.class);
				intent.putExtra("activityName", JSPassportFeeQueryActivity.class.getName());
			}else {
				intent = new Intent(mActivity,
						JSPassportFeeQueryActivity.class);
			}
			break;	
		}
		// The transition override runs after startActivity, so it applies to the launch just made.
		if (intent != null) {
			startActivity(intent);
			getActivity().overridePendingTransition(R.anim.next_in, R.anim.next_out);
		}
	}
	
}
