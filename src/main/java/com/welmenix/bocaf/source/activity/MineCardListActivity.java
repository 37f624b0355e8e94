/*
 * Shows the signed-in user's bank cards in a list and, when a row is tapped, fetches and shows
 * that card's balances inside the row. setData starts a card-list request, and its result fills
 * the adapter, keeps the first card for the guide overlay and shows that guide once. A tap either
 * collapses an open row or starts a debit or credit balance request. Each request kind has one
 * task field, and a new request cancels the previous one of that kind. Both balance tasks turn
 * their replies into the shared blanceList and hand it to the adapter for the row recorded in
 * positon.
 */
package com.welmenix.bocaf.source.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.adapter.CardListAdapter;
import com.welmenix.bocaf.source.app.BaseActivity;
import com.welmenix.bocaf.source.app.IApplication;
import com.welmenix.bocaf.source.bean.AppFindUserInfoResultBean;
import com.welmenix.bocaf.source.bean.AppFindUserListBean;
import com.welmenix.bocaf.source.bean.CardListViewHolder;
import com.welmenix.bocaf.source.bean.CreditBalanceBean;
import com.welmenix.bocaf.source.bean.DebitMutilCurrencyItemBean;
import com.welmenix.bocaf.source.bean.DebitMutilCurrencyResultBean;
import com.welmenix.bocaf.source.net.BOCAsyncTask;
import com.welmenix.bocaf.source.utils.BocCommonMethod;
import com.welmenix.bocaf.source.utils.StringUtil;
import com.welmenix.bocaf.source.view.LoadingDialog;

import java.util.ArrayList;

/**
 * 我的帐户 
 * 卡列表
 */
@SuppressLint("HandlerLeak")
public class MineCardListActivity extends BaseActivity implements View.OnClickListener ,AdapterView.OnItemClickListener{
	
	private Button 			btn_addcard,btn_addnewcard;
	private ImageView       img_list_guide;
	private ListView 	   cardListView;
	private RelativeLayout  btn_ral_addnewcard;
	private RelativeLayout raly_cardguide;
	
	private CardListAdapter cardlistAdapter;
	
	/**
	 * Request code for AddCardActivity, matched again in onActivityResult.
	 */
	private int ADDCARD_REQUEST = 777;
	
	private View footerView;
	
	private String userid;
	/**
	 * Row index of the last tapped card, set before a balance request starts so that either
	 * balance task fills the row that was tapped.
	 */
	private int positon;
	
    /**
     * Cards from the last successful list request; null until one arrives, and onItemClick indexes
     * into it by row position.
     */
    private ArrayList<AppFindUserInfoResultBean> currList;
	/**
	 * First card of currList, the only card whose number and alias the guide overlay shows.
	 */
	private AppFindUserInfoResultBean careListItem; 
	
	/**
	 * Balance rows for the tapped card, rebuilt by whichever balance task finished last.
	 */
	private ArrayList<DebitMutilCurrencyItemBean> blanceList;
	
	private CardListAsyncTask cardListAsyncTask;
	private DebitmultiblanceAsyncTask debitmultiblanceAsyncTask;
	private CreditbalAsyncTask creditbalAsyncTask;
	
	
	
	@Override
	public void loadXml() {
		setContentView(R.layout.activity_user_card_list);
		// The footer is inflated with no parent because the ListView takes it as a footer in init.
		footerView = ((LayoutInflater)this.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.cardlist_footerview, null); 
	}
	
	@Override
	public void getIntentData(Bundle bundle) {
		
	}

	@Override
	public void init() {
		img_list_guide = (ImageView) findViewById(R.id.imageView_cardlist_guide);
		btn_addcard = (Button) findViewById(R.id.btn_addnewcard);
		cardListView = (ListView) findViewById(R.id.listview_addcard);
		btn_ral_addnewcard = (RelativeLayout) findViewById(R.id.ral_addnewcard_button);
		btn_addnewcard = (Button) footerView.findViewById(R.id.addnewcard_footerbutton);
		cardListView.addFooterView(footerView);
		// A fully transparent selector, so pressed rows show no highlight.
		cardListView.setSelector(new ColorDrawable(0x00000000));
		
		raly_cardguide = (RelativeLayout) findViewById(R.id.ray_cardguide);
		
	}

	@Override
	public void setListener() {
		img_list_guide.setOnClickListener(this);
		btn_addcard.setOnClickListener(this);
		btn_ral_addnewcard.setOnClickListener(this);
		btn_addnewcard.setOnClickListener(this);
		cardListView.setOnItemClickListener(this);
		
		raly_cardguide.setOnClickListener(this);
		
	}

	@Override
	public void setData() {
		userid = IApplication.userid;
		cardlistAdapter = new CardListAdapter(mActivity);
		cardListView.setAdapter(cardlistAdapter);
		
		getCardListData();
	}

	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ray_cardguide:
			// Tapping anywhere on the guide overlay dismisses it.
			raly_cardguide.setVisibility(View.GONE);
			break;
		// The header button, the list footer button and the layout button all open the same
		// add-card screen.
		case R.id.btn_addnewcard:
		case R.id.addnewcard_footerbutton:
		case R.id.ral_addnewcard_button:
			startActivityForResult(new Intent(mActivity, AddCardActivity.class), ADDCARD_REQUEST);
			break;
		case R.id.imageView_cardlist_guide:
			showGuideView();		
			break;
		default:
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int positon, long id) {  
		// Rows without a CardListViewHolder tag are ignored before any cast or list lookup.
		if (view.getTag() == null) {
			return;
		}
		this.positon = positon;
		CardListViewHolder  cardViewHolder =(CardListViewHolder) view.getTag();
		// A tap toggles the row: an open balance area is hidden and its inner views removed, while
		// a closed row starts a new balance query.
		if(cardViewHolder.ray_hide.isShown()){
			cardViewHolder.ray_hide.setVisibility(View.GONE);
			cardViewHolder.lay_inner.removeAllViews();
		}else{
			// A 19-character account number selects the multi-currency debit query and any other
			// length the credit query; both are passed the card's getLmtamt() value.
			if (currList.get(positon).getAccno().length() == 19) {
				getDebitMultiBlanceData(currList.get(positon).getLmtamt());
			}else{
				getCreditbalData(currList.get(positon).getLmtamt());
			}
		}
	}
	
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only result code 10001 from the add-card request reloads the list; any other return
		// leaves it as it was.
		if (requestCode == ADDCARD_REQUEST && resultCode == 10001) {
			getCardListData();
		}
	}
	
	private void getCardListData() {
		// The dialog opened here is closed in CardListAsyncTask.onPostExecute.
		LoadingDialog.progressShow(mActivity);
		// Cancelling the running task keeps an older reply from arriving after the new one.
		if (cardListAsyncTask != null) {
			cardListAsyncTask.cancel(true);
		}
		cardListAsyncTask = new CardListAsyncTask(mActivity,true,false);
		cardListAsyncTask.execute();
	}
	
	public class CardListAsyncTask extends BOCAsyncTask<String,String,AppFindUserListBean>{

		public CardListAsyncTask(Activity activity, boolean showProgress,boolean cancelAble) {
			super(activity, showProgress,cancelAble);
		}
		@Override
		protected AppFindUserListBean doInBackground(String... params) {
			AppFindUserListBean appFindUserInfoResultBean = null;
			try {
				// The request sends userid, four empty strings and "1".
				appFindUserInfoResultBean = netLib.appfinduserinfo(
						false, userid, "", "", "", "", "1");
				if (appFindUserInfoResultBean == null) {
					exception = getResources().getString(R.string.net_exception);
				} else {
					// A non-empty return message counts as an error, even when the bean came back.
					if (!TextUtils.isEmpty(appFindUserInfoResultBean.getRtnmsg())) {
						exception = appFindUserInfoResultBean.getRtnmsg();
					}
				}
			} catch (Exception e) {
				exception = getResources().getString(R.string.net_exception);
				e.printStackTrace();
			}
			return appFindUserInfoResultBean;
		}

		@Override
		protected void onPostExecute(AppFindUserListBean result) {
			super.onPostExecute(result);
			LoadingDialog.progressDismiss();
			// On error only the message is shown and the current list stays.
			if (!StringUtil.isNullOrEmpty(exception)) {
				showLongText(exception);
			} else {
				// An empty or missing list changes nothing and shows no message.
				if (result !=null && result.list != null && result.list.size() > 0) {
					currList = result.list;
					cardlistAdapter.intData(currList);
					careListItem = currList.get(0); 
					
					// The guide is shown automatically once: the "CARD_LIST" key is stored after
					// the first time, and later it opens only from the guide image.
					if (spUtile.isContainKey("CARD_LIST") == false) {
						showGuideView();
						spUtile.setString("CARD_LIST", "1");
					}
					
				}
			}
		}
	}
	
	
	private void getDebitMultiBlanceData(String cardNo) {
		if (debitmultiblanceAsyncTask != null) {
			debitmultiblanceAsyncTask.cancel(true);
		}
		debitmultiblanceAsyncTask = new DebitmultiblanceAsyncTask(mActivity,true, true);
		debitmultiblanceAsyncTask.execute(cardNo);
	}
	
	public class DebitmultiblanceAsyncTask extends BOCAsyncTask<String, String,DebitMutilCurrencyResultBean> {

		public DebitmultiblanceAsyncTask(Activity activity, boolean showProgress,boolean cancelAble) {
			super(activity, showProgress,cancelAble);
		}
		@Override
		protected DebitMutilCurrencyResultBean doInBackground(String... params) {
			DebitMutilCurrencyResultBean debitmulrtibean = null;
			try {
				debitmulrtibean = netLib.debitMutilCurrencyQuery(params[0]);
				if (debitmulrtibean == null) {
					exception = getResources().getString(R.string.net_exception);
				} else {
					
					if (!TextUtils.isEmpty(debitmulrtibean.getRtnmsg())) {
						exception = debitmulrtibean.getRtnmsg();
						// Any return message also goes to reLogin together with the message code.
						reLogin(debitmulrtibean.getMsgcde(), exception, mActivity);
					}
				}
			} catch (Exception e) {
				exception = getResources().getString(R.string.net_exception);
				e.printStackTrace();
			}
			return debitmulrtibean;
		}

		@Override
		protected void onPostExecute(DebitMutilCurrencyResultBean result) {
			super.onPostExecute(result);
			// Checks exception for null rather than empty, unlike the card-list task.
			if (exception != null) {
				showLongText(exception);
			} else {
				// The previous list is emptied before the reference is replaced.
				if (blanceList != null && blanceList.size() > 0) {
					blanceList.clear();
				}				
				blanceList = new ArrayList<DebitMutilCurrencyItemBean>();
				
				if(result.saplist !=null && result.saplist.size()>0){	
					//多于两个币种时，将 curcdes[0] 对应的币种与首位交换
					int list_size = result.saplist.size();
					DebitMutilCurrencyItemBean jpyItem = result.saplist.get(0);   //原首位元素
					
					// Only lists of three or more entries are reordered; the first entry whose
					// currency matches curcdes[0] (case is ignored) swaps places with the old
					// first entry. Example: with curcdes[0] equal to X, [A, B, X, C] becomes [X,
					// B, A, C]. With one or two entries the server order is kept.
					if (list_size > 2) {
			    		for (int i = 0; i < result.saplist.size(); i++) {
			    			DebitMutilCurrencyItemBean temp = result.saplist.get(i);
			    			if (BocCommonMethod.curcdes[0].equalsIgnoreCase(temp.currency)) {
								result.saplist.set(0, temp);
								result.saplist.set(i,jpyItem );
								break;
							}
						}
			    	}
				}					
				
				// The server list itself becomes blanceList, so a null saplist leads to the "no
				// balance information" message.
				blanceList = result.saplist;
				if (blanceList != null && blanceList.size() > 0) {
					cardlistAdapter.selectItemCard(positon, blanceList);
					cardlistAdapter.notifyDataSetChanged();
				}else {
					showLongText("暂无余额相关信息，请稍后再试！");
				}
			}
		}
	}
	
	
	private void getCreditbalData(String cardNo) {
		if (creditbalAsyncTask != null) {
			creditbalAsyncTask.cancel(true);
		}
		creditbalAsyncTask = new CreditbalAsyncTask(mActivity,true, true);
		creditbalAsyncTask.execute(cardNo);
	}
	
	public class CreditbalAsyncTask extends BOCAsyncTask<String, String,CreditBalanceBean> {
		
		/**
		 * This constructor ignores its argument and builds the task on the enclosing activity.
		 */
		public CreditbalAsyncTask(Activity activity) {
			super(MineCardListActivity.this);
		}
		
		public CreditbalAsyncTask(Activity activity, boolean showProgress,boolean cancelAble) {
			super(activity, showProgress,cancelAble);
		}
		
		@Override
		protected CreditBalanceBean doInBackground(String... params) {
			CreditBalanceBean creditbalancebean = null;
			try {
				// Unlike the debit query, this one also sends userid, and a return message is not
				// treated as an error here.
				creditbalancebean = netLib.creditblanceQuery(userid,params[0]);
				if (creditbalancebean == null) {
					exception = getResources().getString(R.string.net_exception);
				}
			} catch (Exception e) {
				exception = getResources().getString(R.string.net_exception);
				e.printStackTrace();
			}
			return creditbalancebean;
		}

		@Override
		protected void onPostExecute(CreditBalanceBean result) {
			super.onPostExecute(result);
			if (exception != null) {
				showLongText(exception);
			} else {
				
				// Up to four rows are built in a fixed order, each only when its field is
				// non-empty. Example: a reply with only balance and cash-withdrawal limit set
				// gives two rows, credit card balance then cash limit.
				blanceList = new ArrayList<DebitMutilCurrencyItemBean>();
				
				if (!TextUtils.isEmpty(result.getZtkyed())) {						//总可用额度
					DebitMutilCurrencyItemBean debitMutilCurrencyItemBean=new DebitMutilCurrencyItemBean();
					debitMutilCurrencyItemBean.setCurrency("总可用额度");
					debitMutilCurrencyItemBean.setAvaibalance(result.getZtkyed());	//可用余额
					blanceList.add(debitMutilCurrencyItemBean);
				}
				
				if (!TextUtils.isEmpty(result.getBalance())) {					//信用卡余额
					DebitMutilCurrencyItemBean debitMutilCurrencyItemBean=new DebitMutilCurrencyItemBean();
					debitMutilCurrencyItemBean.setCurrency("信用卡余额");
					debitMutilCurrencyItemBean.setAvaibalance(result.getBalance());//可用余额
					blanceList.add(debitMutilCurrencyItemBean);
				}
				
				if (!TextUtils.isEmpty(result.getKyqxed())) {					// 取现可用额度
					DebitMutilCurrencyItemBean debitMutilCurrencyItemBean=new DebitMutilCurrencyItemBean();
					debitMutilCurrencyItemBean.setCurrency("取现可用额度");
					debitMutilCurrencyItemBean.setAvaibalance(result.getKyqxed());//可用余额
					blanceList.add(debitMutilCurrencyItemBean);
				}
				
				if (!TextUtils.isEmpty(result.getFqkye())) {				// 分期可用额度
					DebitMutilCurrencyItemBean debitMutilCurrencyItemBean=new DebitMutilCurrencyItemBean();
					debitMutilCurrencyItemBean.setCurrency("分期可用额度");
					debitMutilCurrencyItemBean.setAvaibalance(result.getFqkye());//可用余额
					blanceList.add(debitMutilCurrencyItemBean);
				} 
				
				if (blanceList.size() > 0) {
					cardlistAdapter.selectItemCard(positon, blanceList);
					cardlistAdapter.notifyDataSetChanged();
				}else {
					showLongText("暂无余额相关信息，请稍后再试！");
				}
			}
		}
	}
	
	//展现引导界面
	private void showGuideView(){
		try {
			// Does nothing until a card list has arrived, since careListItem is set only with
			// currList.
			if (currList != null && currList.size() >0) {
				raly_cardguide.setVisibility(View.VISIBLE);
				TextView acount_type = (TextView) findViewById(R.id.tv_guide_cardname);		//借记卡/信用卡
				TextView acount_num = (TextView) findViewById(R.id.tv_guide_cardnumber);	//卡号
				TextView acount_alias = (TextView) findViewById(R.id.tv_guide_cardalias);	//别名
				String accno = careListItem.getAccno();										//取得数据
				String alias = careListItem.getAlias();										//获得别名
				acount_type.setText(accno.length() == 19 ? "借记卡" : "信用卡");
				// Shows the last four characters of the account number, e.g. "…1234" from a
				// 19-digit number.
				acount_num.setText(accno.substring(accno.length()-4 ,accno.length()));
				// When the alias equals the account number, the number field is cleared and the
				// alias field is left as it was; otherwise the alias of the first card is shown.
				if (accno != null && accno.equals(alias)) {				//卡 = 别名
					acount_num.setText("");
				}else {
					acount_alias.setText(currList.get(0).getAlias());
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// userid is read again on every resume so later requests use the current signed-in user.
		userid = IApplication.userid;
		BocCommonMethod.setAlertButtonAnimation(img_list_guide);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first back press event finishes, not auto-repeats; the key is still passed on
		// to the superclass.
		if(keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}
	
}
