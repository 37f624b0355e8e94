/*
 * Shows a paged, pull-to-refresh list of news items with an optional slideshow header.
 * onCreateView binds the list and header, then hands off to the subclass through showPage.
 * getData, refreshData and loadMoreData set pageNo and the isRefresh/isLoadMore flags, check
 * connectivity and call initData, which builds an AboradReqBean and passes it to MessageUtils.
 * Results come back through loadData, which reads the same flags to decide whether to append rows,
 * replace them or build a new adapter. The totalSize from the last response bounds how far
 * loadMoreData can page.
 */
package com.welmenix.bocaf.source.fragment;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.adapter.CommonAdapter;
import com.welmenix.bocaf.source.app.IApplication;
import com.welmenix.bocaf.source.bean.AboradListBean;
import com.welmenix.bocaf.source.bean.AboradNewsListItemBean;
import com.welmenix.bocaf.source.bean.AboradReqBean;
import com.welmenix.bocaf.source.database.InfoDao;
import com.welmenix.bocaf.source.utils.MessageUtils;
import com.welmenix.bocaf.source.utils.SharedPreferencesUtil;
import com.welmenix.bocaf.source.view.RokitDialog;
import com.welmenix.bocaf.source.view.SlideShowView;
import com.welmenix.bocaf.source.view.ToastAlone;
import com.welmenix.bocaf.source.view.pulltorefresh.PullToRefreshBase;
import com.welmenix.bocaf.source.view.pulltorefresh.PullToRefreshListView;

import java.util.List;

public abstract class BaseMsgFragment extends Fragment{
	protected PullToRefreshListView plvMsg;
	protected CommonAdapter commonAdapter;
	protected MessageUtils messageUtil;
	
	protected ConnectivityManager manager;
	protected NetworkInfo info;
	protected int pageSize = 10;
	/**
	 * One-based page index: getData and refreshData reset it to 1, and only loadMoreData advances
	 * it.
	 */
	protected int pageNo = 1;
	/**
	 * Row count before the last append, kept so the list can scroll to the first new row.
	 */
	protected int flag = 0;
	protected int totalSize;
	/**
	 * Mode of the pending request; loadData reads these flags when the response arrives, so they
	 * must be set before initData runs.
	 */
	protected boolean isLoadMore = false;
	protected boolean isRefresh = false;
	protected List<AboradNewsListItemBean> listItemBean;
	protected SlideShowView slideShowView;
	private LinearLayout message_empty;
	
	protected String selectedCity;
	protected AboradReqBean aboradReqBean;
	
	/**
	 * Tag given to getClassIdByTag; 1 unless a subclass changes it.
	 */
	protected int newType = 1;
	private boolean isConnected;
	
	public Dialog mDialog;
	private RokitDialog rokitDialog;
	InfoDao dao;
	public BaseMsgFragment(){
		super();
	}
	
	/**
	 * Returns a StyAbroadFragment whose arguments carry the tag under "select_tag".
	 */
	public static StyAbroadFragment newInstance(int select_tag){
		StyAbroadFragment strategyFragment = new StyAbroadFragment();
		Bundle bundle = new Bundle();
		bundle.putInt("select_tag", select_tag);
		strategyFragment.setArguments(bundle);
		return strategyFragment;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater,ViewGroup container,Bundle savedInstanceState){
		View v = inflater.inflate(R.layout.fragment_message_content, container, false);
		dao = new InfoDao(getActivity());
		plvMsg = (PullToRefreshListView) v.findViewById(R.id.plv_msg);
		message_empty = (LinearLayout) v.findViewById(R.id.message_empty);
		// Uses the static MsgMainFragment.mActivity, which must already be set when this view is
		// created.
		slideShowView = new SlideShowView(MsgMainFragment.mActivity);
		slideShowView.setPadding(0,0,0,0);
		manager = (ConnectivityManager) MsgMainFragment.mActivity.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Header height is three fifths of the display width, e.g. 1080 gives 648.
		slideShowView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
				IApplication.displayWidth*3/5));
		plvMsg.setMode(PullToRefreshBase.Mode.BOTH);
		slideShowView.setVisibility(View.GONE);
		plvMsg.getRefreshableView().setHeaderDividersEnabled(false); 
		messageUtil = new MessageUtils(this);
		
		// Subclass hook, called only after the list, header, connectivity manager and messageUtil
		// are ready.
		showPage();
	
		return v;
	}
	
	/**
	 * First-page load; clearing both flags sends loadData down its fresh-load branch, which always
	 * builds a new adapter.
	 */
	public void getData(){
		isRefresh = false;
		isLoadMore = false;
		pageNo = 1;
		if(manager == null){
			manager = (ConnectivityManager) MsgMainFragment.mActivity.getSystemService(Context.CONNECTIVITY_SERVICE);
		}
		info = manager.getActiveNetworkInfo();
		if(info!=null&&info.isAvailable()){
			isConnected = true;
		}else{
			isConnected = false;
		}
		initData();
	}	
	
	/**
	 * Applies one response; the list's refresh state is finished first whether or not data
	 * arrived.
	 */
	public void loadData(AboradListBean bean,List<Integer> imgDatas){
		if(plvMsg!=null){
			plvMsg.onRefreshComplete();
			if(bean!=null&&bean.list!=null&&bean.list.size()!=0){
					message_empty.setVisibility(View.GONE);
					// A non-null rtnmsg is shown as the toast in place of the success message.
					if(bean.rtnmsg!=null){
						Toast.makeText(MsgMainFragment.mActivity, bean.rtnmsg, Toast.LENGTH_LONG).show();
					}else{
						if(isRefresh){
							plvMsg.onRefreshComplete();
							Toast.makeText(MsgMainFragment.mActivity, MsgMainFragment.mActivity.getResources().getText(R.string.update_sucess), Toast.LENGTH_LONG).show();
						}else if(isLoadMore){
							Toast.makeText(MsgMainFragment.mActivity, MsgMainFragment.mActivity.getResources().getText(R.string.load_sucess), Toast.LENGTH_LONG).show();
						}
					}
					// totalSize arrives as a string; a non-numeric value throws
					// NumberFormatException here.
					totalSize = Integer.parseInt(bean.totalSize);
					if(imgDatas!=null&&imgDatas.size()>0){
						// The header is rebuilt only on a first load or refresh, and it is
						// detached first if already attached so it is never added twice.
						if(!isLoadMore){
							slideShowView.initData(imgDatas,bean);
							slideShowView.setVisibility(View.VISIBLE);
							if(slideShowView.getParent()!=null){
								plvMsg.getRefreshableView().removeHeaderView(slideShowView);
							}
							plvMsg.getRefreshableView().addHeaderView(slideShowView, null, false);
						}
					}else{
						if(!isLoadMore){
							slideShowView.setVisibility(View.GONE);
						}
					}
					
					
					// Append branch: with 10 rows and 10 more arriving, flag is 10 and the list
					// jumps to row 10, the first new one. It needs listItemBean from an earlier
					// load.
					if(isLoadMore){
						flag = listItemBean.size();
						listItemBean.addAll(bean.list);
						commonAdapter.setmDatas(listItemBean);
						plvMsg.getRefreshableView().setSelection(flag);  
					}else if(isRefresh){
						listItemBean = bean.list;
						if(commonAdapter!=null){
							commonAdapter.setmDatas(listItemBean);
						}else{
							newCommonAdapter(bean);
						}
					}else{
						listItemBean = bean.list;
						newCommonAdapter(bean);
					}
			}else{
				message_empty.setVisibility(View.VISIBLE);
				if(commonAdapter!=null){
					commonAdapter.setmDatas(null);
					commonAdapter.notifyDataSetChanged();
					slideShowView.setVisibility(View.GONE);
				}
				Toast.makeText(MsgMainFragment.mActivity, MsgMainFragment.mActivity.getResources().getText(R.string.load_error), Toast.LENGTH_LONG).show();
			}
		}
	}
	/**
	 * Builds the request from the current pageNo, pageSize, stored city and class id. The tag
	 * argument is true only for refresh or load-more.
	 */
	protected void initData(){
		
		boolean tag = false;
		messageUtil = new MessageUtils(this);
		info = manager.getActiveNetworkInfo();
		if(info!=null&&info.isAvailable()){
			isConnected = true;
		}else{
			isConnected = false;
		}
		aboradReqBean = new AboradReqBean();
		selectedCity = SharedPreferencesUtil.getInstance(MsgMainFragment.mActivity).getCurrentCity();
		aboradReqBean.classid = getClassIdByTag(newType);
		// pagesize is sent as a string and pageno as an int.
		aboradReqBean.pagesize = "" + pageSize;
		aboradReqBean.pageno = pageNo;
		aboradReqBean.bankid = aboradReqBean.getBankidByCityName(selectedCity);
		messageUtil.setBean(aboradReqBean);
		if(isRefresh||isLoadMore){
			tag = true;
		}
		messageUtil.getData(getClassIdByTag(newType), selectedCity, tag, isConnected);
	}

	public abstract void showPage();
	
	/**
	 * Wraps the current listItemBean, so that field must be assigned before this call.
	 */
	public void newCommonAdapter(AboradListBean bean){
		commonAdapter = new CommonAdapter(MsgMainFragment.mActivity, listItemBean, R.layout.item_listview_msglist, bean);
		plvMsg.getRefreshableView().setAdapter(commonAdapter);
		Log.e("!!!!!!!!!!!!!!!!!!!!!", plvMsg.getRefreshableView().getAdapter().getCount() + "");
	}
	
	/**
	 * The dialog is created once and reused; text is reset and show called only when it is not
	 * already showing, so repeated calls do not stack.
	 */
	public void showDialog(){
		if (mDialog == null) {
			rokitDialog = new RokitDialog(MsgMainFragment.mActivity);
			rokitDialog.setOnCloseClickListener(new MsgCloseDialogListener(this));
			mDialog = rokitDialog.createLoadingDialog(null);
		}		
		if (!mDialog.isShowing()) {			
			rokitDialog.resetText();
			mDialog.show();
		}
	}
	/**
	 * After dismissing, stops the dialog's play state; this does nothing if the dialog was never
	 * created or is hidden.
	 */
	public void dismissProgressDialog() {
		if (mDialog != null) {
			if (mDialog.isShowing()) {
				mDialog.dismiss();
				rokitDialog.setPlay(false);
			}
		}		
	}
	/**
	 * Tags 1 to 5 each map to a fixed id string; any other tag yields an empty string.
	 */
	protected String getClassIdByTag(int select_tag){
		String classId = "";
		switch(select_tag){
		case 1:
			classId = "c3461d10-0fc3-472e-80b7-bddbdcb8c0cc";
			break;
		case 2:
			classId = "831a0d48-3ab9-435f-8307-c5ebe0d8fe8a";
			break;
		case 3:
			classId = "e9ee4f1d-210d-45e9-9afb-a3f7f0a3ef44";
			break;
		case 4:
			classId = "b8c643fe-d670-4a6b-bf53-1e71752a2965";
			break;
		case 5:
			classId = "849cb696-2270-4fd3-a746-72c6f3356e32";
			break;
		}
		return classId;
	} 
	/**
	 * Falls back to the stored city before initData has set selectedCity.
	 */
	public String getCityName(){
		return selectedCity==null?SharedPreferencesUtil.getInstance(MsgMainFragment.mActivity).getCurrentCity():selectedCity;
	}
	public List<AboradNewsListItemBean> getResult(){
		return listItemBean;
	}
	/**
	 * With no network, the request is skipped and NetworkUnavailableRunnable is posted to run
	 * after 100 ms; isConnected is left unchanged on that path.
	 */
	public void refreshData(){
		pageNo = 1;
		isRefresh = true;
		isLoadMore = false;
		info = manager.getActiveNetworkInfo();
		if(info==null||!info.isAvailable()){
			plvMsg.postDelayed(new NetworkUnavailableRunnable(this), 100);
		}else{
			isConnected = true;
			initData();
		}
	}
	/**
	 * Stops once pageNo*pageSize reaches totalSize: page 3 of 10 with 25 items gives 30 >= 25, so
	 * NoNewDataRunnable is posted after 1 s; with 35 items, page 4 is requested.
	 */
	public void loadMoreData(){
		info = manager.getActiveNetworkInfo();
		if(info==null||!info.isAvailable()){
			ToastAlone.showToast(getActivity(),"当前无网络",0).show();
			plvMsg.postDelayed(new NetworkUnavailableRetryRunnable(this), 100);
		}else{
			isConnected = true;
			if(pageNo*pageSize>=totalSize){
				plvMsg.postDelayed(new NoNewDataRunnable(this), 1000);
			}else{
				// pageNo is advanced before initData so the request carries the next page.
				pageNo++;
				isLoadMore = true;
				isRefresh = false;
				initData();
			}
		}
	}
}
