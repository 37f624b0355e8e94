/*
 * Shows one kind of transaction record as a paged list grouped under year headings, where pulling
 * at the bottom loads more. Intent extras choose the category, which picks the adapter, and a
 * title string resource, which picks the request. setData installs the adapter and asks for page
 * one. requestRecordList builds a new async task for each page. doAfterTask reads the total count
 * to advance pageNo or set hasNoNew, converts the response rows into display beans, appends them
 * and drops repeated year headings. Tapping a row opens TransactionDetailActivity with its id and
 * status. init and getIntentData must run before setData, which uses their views and extras.
 */
package com.welmenix.bocaf.source.activity.transactionquery;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.adapter.transaction.TransactionRecordAdapter1;
import com.welmenix.bocaf.source.adapter.transaction.TransactionRecordAdapter2;
import com.welmenix.bocaf.source.adapter.transaction.TransactionRecordAdapter3;
import com.welmenix.bocaf.source.adapter.transaction.TransactionRecordAdapter4;
import com.welmenix.bocaf.source.app.BaseActivity;
import com.welmenix.bocaf.source.app.IApplication;
import com.welmenix.bocaf.source.bean.transaction.BaseTransactionListQueryBean;
import com.welmenix.bocaf.source.bean.transaction.ResponseListBean;
import com.welmenix.bocaf.source.bean.transaction.TransactionCreditBalregainBean;
import com.welmenix.bocaf.source.bean.transaction.TransactionCreditBuyrepayBean;
import com.welmenix.bocaf.source.bean.transaction.TransactionDebitApplyBean;
import com.welmenix.bocaf.source.bean.transaction.TransactionDebitBalregainBean;
import com.welmenix.bocaf.source.bean.transaction.TransactionInternationalNetpostBean;
import com.welmenix.bocaf.source.bean.transaction.TransactionJiangSuBean;
import com.welmenix.bocaf.source.bean.transaction.TransactionListCreditBalregainBean;
import com.welmenix.bocaf.source.bean.transaction.TransactionListCreditBuyrepayBean;
import com.welmenix.bocaf.source.bean.transaction.TransactionListDebitApplyBean;
import com.welmenix.bocaf.source.bean.transaction.TransactionListDebitBalregainBean;
import com.welmenix.bocaf.source.bean.transaction.TransactionListInternationalNetpostBean;
import com.welmenix.bocaf.source.bean.transaction.TransactionListJiangsuBean;
import com.welmenix.bocaf.source.bean.transaction.TransactionListOofBespeakBean;
import com.welmenix.bocaf.source.bean.transaction.TransactionListPredictDepositBean;
import com.welmenix.bocaf.source.bean.transaction.TransactionListQueryModelBean;
import com.welmenix.bocaf.source.bean.transaction.TransactionListReplaceVisacostBean;
import com.welmenix.bocaf.source.bean.transaction.TransactionListSalelimitBean;
import com.welmenix.bocaf.source.bean.transaction.TransactionListSetWarrantGooutBean;
import com.welmenix.bocaf.source.bean.transaction.TransactionOofBespeakBean;
import com.welmenix.bocaf.source.bean.transaction.TransactionPredictDepositBean;
import com.welmenix.bocaf.source.bean.transaction.TransactionQueryModelBean;
import com.welmenix.bocaf.source.bean.transaction.TransactionRecordFirstBean;
import com.welmenix.bocaf.source.bean.transaction.TransactionRecordSecondBean;
import com.welmenix.bocaf.source.bean.transaction.TransactionRecordThirdBean;
import com.welmenix.bocaf.source.bean.transaction.TransactionReplaceVisacostBean;
import com.welmenix.bocaf.source.bean.transaction.TransactionSalelimitBean;
import com.welmenix.bocaf.source.bean.transaction.TransactionSetWarrantGooutBean;
import com.welmenix.bocaf.source.bean.transaction.TransactionZybxBean;
import com.welmenix.bocaf.source.bean.transaction.TransactionZybxListBean;
import com.welmenix.bocaf.source.net.BOCTransactionListAsyncTask;
import com.welmenix.bocaf.source.net.TaskProcess;
import com.welmenix.bocaf.source.utils.BocCommonMethod;
import com.welmenix.bocaf.source.utils.StringUtil;
import com.welmenix.bocaf.source.view.pulltorefresh.PullToRefreshBase;
import com.welmenix.bocaf.source.view.pulltorefresh.PullToRefreshListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 交易记录查询列表
 * 
 *	首先根据标识  whichCategory  判断是哪一个查询类型，设置相应的适配器
 * 
 *	之后根据标题  (currentName)  请求相应的数据
 */
public class TransactionRecordActivity extends BaseActivity implements AdapterView.OnItemClickListener, TaskProcess {
	
	/**
	 * Pull-to-refresh wrapper around a real ListView; that inner list, its adapter and its item
	 * positions are reached through getRefreshableView(). init sets it to pull only from the end
	 * of the list.
	 */
	PullToRefreshListView listView;
	private TextView tvTitle;
	/**
	 * Values 1 to 5 select the adapter in setData and the request family in requestRecordList. 0
	 * is the default when the extra is missing, and it matches no case in either switch.
	 */
	private int whichCategory;    //这个变量代表哪一块查询
	/**
	 * Replaced by requestAsyncTask on every page request, and the previous instance is cancelled
	 * first.
	 */
	private BOCTransactionListAsyncTask bocAsyncTask;
	private TransactionRecordAdapter1 adapter1;		//购汇还款,结汇款,借记卡补办适配器
	/**
	 * Created only for category 2. It receives every second-style response type except the Jiangsu
	 * one, which goes to adapter4.
	 */
	private TransactionRecordAdapter2 adapter2;
	private TransactionRecordAdapter3 adapter3;		//信用卡挂失补办适配器
	private TransactionRecordAdapter4 adapter4;		//江苏适配器
	private RelativeLayout relativeLayout_noresutl;		//无查询结果时显示
	private String startTime;   //开始时间
	private String endTime;		//结束时间
	/**
	 * Category value for the adapter1 list built with -1 as its second argument. requestRecordList
	 * matches the same category with the literal 1, so both must change together.
	 */
	public static final int DIANHUI = 1;
	private SimpleDateFormat format;
	/**
	 * A string resource id, not text. It is shown with setText(int), compared against R.string
	 * constants to pick the request, and forwarded to the detail screen.
	 */
	private int currentName;
	/**
	 * 1-based page index sent with each request. doAfterTask increments it only when the reported
	 * total exceeds pageNo × page size.
	 */
	private int pageNo = 1;		//第几页
	/**
	 * Held as a string because the query bean takes it that way. doAfterTask parses it back to 10
	 * for the paging arithmetic.
	 */
	private String pageSize = "10";		// 每页显示多少条
	/**
	 * Set to true when the server reports no records or the last page has been reached. Nothing in
	 * this class clears it again.
	 */
	boolean hasNoNew = false;

	@Override
	public void loadXml() {
		setContentView(R.layout.activity_transaction_record);
	}

	@Override
	public void getIntentData(Bundle savedInstanceState) {
		// startTime and endTime read below are passed unchanged on every page request, so paging
		// never moves the date range.
		whichCategory = getIntent().getIntExtra("whichCategory", 0);  //根据哪一列进入显示哪一列的交易查询
		currentName = getIntent().getIntExtra("currentName", 0);
		startTime = getIntent().getStringExtra("startTime");    //查询开始时间
		endTime = getIntent().getStringExtra("endTime");		//查询结束时间
	}

	@Override
	public void init() {
		tvTitle = (TextView) findViewById(R.id.tv_transaction_record_title);		//标题		根据   currentName设置
		listView = (PullToRefreshListView) findViewById(R.id.lv_record_detail);
		listView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
		// Used only to stand in for a missing bespeak timestamp in getOofBespeakLists, where only
		// the text before the first "-" and before the first space is read.
		format = new SimpleDateFormat("yyyy-MM-hh");
		relativeLayout_noresutl = (RelativeLayout) findViewById(R.id.relativeLayout_search_no_result);
		// The empty-result panel starts hidden. After each response doAfterTask decides whether to
		// show it instead of the list.
		relativeLayout_noresutl.setVisibility(View.GONE);
	}

	@Override
	public void setListener() {
		listView.setOnItemClickListener(this);
		// onRefreshListener is a field initialized at construction, so it is already non-null when
		// registered here.
		listView.setOnRefreshListener(onRefreshListener);
	}

	@Override
	public void setData() {	
		tvTitle.setText(currentName);
		// Categories 1 and 4 share adapter1 but pass -1 or 4 as its second argument; 2, 3 and 5
		// each get their own adapter. Any other value leaves the list without an adapter.
		switch (whichCategory) {
		case DIANHUI:
			adapter1 = new TransactionRecordAdapter1(this,-1);
			listView.setAdapter(adapter1);
			break;
		case 2:
			adapter2 = new TransactionRecordAdapter2(this);
			listView.setAdapter(adapter2);
			break;
		case 3:
			adapter3 = new TransactionRecordAdapter3(this);
			listView.setAdapter(adapter3);
			break;
		case 4:
			adapter1 = new TransactionRecordAdapter1(this,whichCategory);
			listView.setAdapter(adapter1);
			break;
		case 5:
			adapter4 = new TransactionRecordAdapter4(this);
			listView.setAdapter(adapter4);
			break;
		default:
			break;
		}
		// The selector goes on the inner ListView, so row presses show the transparent drawable.
		listView.getRefreshableView().setSelector(R.drawable.transparent_selector);
		// The first page is requested only after the adapter exists, because doAfterTask appends
		// into the adapter field that matches the response type.
		requestRecordList();
	}

	/**
	 * Given this activity so the listener can reach it when the user pulls from the end.
	 */
	PullToRefreshBase.OnRefreshListener<ListView> onRefreshListener = new TransactionRecordRefreshListener(this);
	
	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		// ListView ... item点击
		// 这个位置取决于 .getRefreshableView() ，而不是 ptrlistview
		Log.e("record onItemClick", "" + arg2);
		Object object = listView.getRefreshableView().getItemAtPosition(arg2);  //得到listView的item的数据   
		// Year-heading entries built by the converters only get a date and never setId. When their
		// id is null, a tap on one falls to the "not clickable" toast below.
		String id = null;		
		String cardNum =null;
		String status = null;
		// Only these three bean types supply an id and status. Jiangsu rows are second-style
		// beans, so the second branch covers them.
		if (object instanceof TransactionRecordFirstBean) {
			TransactionRecordFirstBean firstBean = (TransactionRecordFirstBean) object;
			id = firstBean.getId();
			status = firstBean.getTransStatus();
		} else if (object instanceof TransactionRecordSecondBean) {
			TransactionRecordSecondBean secondBean = (TransactionRecordSecondBean) object;
			id = secondBean.getId();
			status = secondBean.getTransStatus();
		} else if (object instanceof TransactionRecordThirdBean) {
			TransactionRecordThirdBean thirdBean = (TransactionRecordThirdBean) object;
			id = thirdBean.getId();
			status = thirdBean.getTransStatus();
			// The bottom-left string of a third-style bean holds the shortened card number from
			// getCardEndNumber, so only credit-card-loss rows send a card extra.
			cardNum = thirdBean.getBottomLeftStr(); //卡号
		}
		if (null != id) {
			// start TransactionDetailActivity
			Intent intent = new Intent(TransactionRecordActivity.this, TransactionDetailActivity.class);
			intent.putExtra("currentName", currentName);
			intent.putExtra("id", id);
			
			intent.putExtra("status", status);
			if (cardNum != null) {
				intent.putExtra("card", cardNum);
			}

			startActivity(intent);
		} else {
			showShortText("该项不可点击");
		}
	}
	
	/** 根据交易查询类型设置相应请求... */
	final void requestRecordList() {
		// Every call builds a fresh query from the current pageNo, the page size, the fixed date
		// range and IApplication.userid. The category then decides which request code the task is
		// created with.
		BaseTransactionListQueryBean transactionQueryBean = new BaseTransactionListQueryBean();   //bean类
		transactionQueryBean.setPageNo(String.valueOf(pageNo));
		transactionQueryBean.setPageSize(pageSize);
		transactionQueryBean.setStartDate(startTime);
		transactionQueryBean.setEndDate(endTime);
		transactionQueryBean.setUserId(IApplication.userid);
		// Categories 1 and 4 choose by title among the buy-repay, sale-limit and debit-loss codes,
		// and 2 and 5 choose among the rest. Category 3 always uses the credit-card-loss code,
		// whatever the title.
		switch (whichCategory) {
		case 1:
		case 4:
			requestRecordCaseOne();    //请求数据
			break;
		case 2:
		case 5:
			requestRecordCaseTwo();
			break;
		case 3:
			requestAsyncTask(R.string.string_transaction_creditcard_loss);		//发送请求
			break;
		default:
			break;
		}
		// Executes the task made in the switch above with the query bean. For example, with pageNo
		// 2 it sends page "2" of size "10".
		bocAsyncTask.execute(transactionQueryBean);
	}
	/**
	 * 类型 2、5：根据标题创建请求
	 */
	private void requestRecordCaseTwo(){
		// Maps each accepted title id to the request code with the same id. A title not listed
		// here creates no new task.
		switch (currentName) {
		case R.string.string_transaction_currency_carry_permit:
			requestAsyncTask(R.string.string_transaction_currency_carry_permit);
			break;
		case R.string.string_transaction_reservation_deposit:
			requestAsyncTask(R.string.string_transaction_reservation_deposit);
			break;
		case R.string.string_transaction_debitcard_application:
			requestAsyncTask(R.string.string_transaction_debitcard_application);
			break;
		case R.string.string_transaction_currency_appointment:
			requestAsyncTask(R.string.string_transaction_currency_appointment);
			break;
		case R.string.string_transaction_ticket_exchange:
			requestAsyncTask(R.string.string_transaction_ticket_exchange);
			break;
		case R.string.string_transaction_visafee_collection:
			requestAsyncTask(R.string.string_transaction_visafee_collection);
			break;
		case R.string.string_transaction_international_netpost:
			requestAsyncTask(R.string.string_transaction_international_netpost);
			break;
		case R.string.string_transaction_instead_take_cost_jiangsu:
			requestAsyncTask(R.string.string_transaction_instead_take_cost_jiangsu);
			break;
		case R.string.string_transaction_zybx:
			requestAsyncTask(R.string.string_transaction_zybx);
			break;
		default:
			break;
		}
	}
	/**
	 * Any earlier task is cancelled, with interruption allowed, before the replacement is built.
	 * The new task is not started here; requestRecordList executes it. This activity is passed
	 * both as the context and as the TaskProcess that receives doAfterTask or taskError.
	 */
	private void requestAsyncTask(int code){
		if(bocAsyncTask != null){
			bocAsyncTask.cancel(true);
		}
		bocAsyncTask = new BOCTransactionListAsyncTask(this, true, true, code, this);			
	}
	
	/**
	 * 类型 1、4：购汇还款、结汇、借记卡挂失
	 */	
	private void requestRecordCaseOne(){
		// Same mapping as requestRecordCaseTwo, restricted to the three titles used by categories
		// 1 and 4.
		switch (currentName) {
		case R.string.string_transaction_gouhui_repayment:
			requestAsyncTask(R.string.string_transaction_gouhui_repayment);		
			break;
		case R.string.string_transaction_foreign_exchange:
			requestAsyncTask(R.string.string_transaction_foreign_exchange);		
			break;
		case R.string.string_transaction_debitcard_loss:
			requestAsyncTask(R.string.string_transaction_debitcard_loss);		
			break;
		default:
			break;
		}
	}
	
	/**
	 * Receives the task's parsed response. It is cast to ResponseListBean for the code and count
	 * checks, then dispatched on its concrete list type.
	 */
	@Override
	public void doAfterTask(Object result) {
		// Stops the pull indicator first, so it is reset even when the response carries an error
		// code or no rows.
		listView.onRefreshComplete();
		if (result != null) {
			// A non-empty msgcde is read as a server message. Only codes that
			// IApplication.isLoginOut accepts trigger reLogin; any other code leaves the list data
			// untouched.
			if (!StringUtil.isNullOrEmpty(((ResponseListBean) result).getMsgcde())) {
				ResponseListBean resultBean = (ResponseListBean) result;
				if (IApplication.isLoginOut(resultBean.getMsgcde())) {
					// 登陆过期
					reLogin(resultBean.getMsgcde(),resultBean.getRtnmsg() , mActivity);
				}
			} else {
				// getResults holds the total record count as text. "0" or empty means nothing to
				// show, so paging stops and no rows are added.
				if("0".equals(((ResponseListBean) result).getResults()) || StringUtil.isEmpty(((ResponseListBean) result).getResults())){		
						showLongText("记录为空");//0:没有任何记录
						hasNoNew = true;//没有新数据，不再重新掉取数据
				}else {
					int requestCount = Integer.parseInt(pageSize);//每页请求的笔数
				
					// Paging example with a total of 23 and a page size of 10. Page 1 gives 10 <
					// 23, so pageNo becomes 2; page 2 gives 20 < 23, so it becomes 3. Page 3 gives
					// 30 ≥ 23, so hasNoNew is set and pageNo stays 3.
					int loadedCount = pageNo * requestCount;//已加载笔数
					
					int totalCount = 0;
					
					try {
						// A non-numeric count leaves totalCount at 0, which is ≤ loadedCount, so
						// paging stops, yet the rows of this response are still appended below.
						totalCount = Integer.parseInt(((ResponseListBean) result).getResults());   //共有的记录
					}catch(NumberFormatException e){
						e.printStackTrace();
						showLongText("记录为空bugbugbug");
					}					
					if(totalCount <= loadedCount){
						hasNoNew = true;//没有新记录,不再重新掉取数据
					}else {
						// pageNo moves on before this page's rows are added, so it always names
						// the next page to request.
						pageNo++;
					}
				// The response class decides the converter and the adapter. Each branch appends
				// the converted page, then rebuilds the adapter data through a getLatest…CaseLists
				// method, because every page begins with its own year heading. For example, page 1
				// ending in 2015 rows and page 2 starting with a "2015" heading keep only the
				// first heading.
				if(result instanceof TransactionListReplaceVisacostBean){   //签证费
				    List<TransactionRecordSecondBean> secondList = getVisacostLists(((TransactionListReplaceVisacostBean) result).getRows());
				    // adapter2 is created only for category 2, so these branches rely on the
				    // response type matching the category chosen in setData.
				    adapter2.addDataAfter(secondList);
				    adapter2.setdata(getLatestSecondCaseLists(adapter2.getData()));
				    adapter2.notifyDataSetChanged();			    
				}else if(result instanceof TransactionListCreditBalregainBean){  //信用卡挂失补办
					List<TransactionRecordThirdBean> thirdList = getCreditBalregainLists(((TransactionListCreditBalregainBean) result).getRows());
					adapter3.addDataAfter(thirdList);
					adapter3.setdata(getLatestThirdCaseLists(adapter3.getData()));
					adapter3.notifyDataSetChanged();
				}else if(result instanceof TransactionListCreditBuyrepayBean){  //购汇还款
					List<TransactionRecordFirstBean> firstcaseCreditList = getCreditBuyrepayLists(((TransactionListCreditBuyrepayBean)result).getRows());
					adapter1.addDataAfter(firstcaseCreditList);
				    adapter1.setdata(getLatestFirstCaseLists(adapter1.getData()));
				    adapter1.notifyDataSetChanged();
				    
				}else if(result instanceof TransactionListDebitApplyBean){   //借记卡申请
				    List<TransactionRecordSecondBean> secondDibitApply  = getDibitApplyLists(((TransactionListDebitApplyBean) result).getRows());
				    adapter2.addDataAfter(secondDibitApply);
				    adapter2.setdata(getLatestSecondCaseLists(adapter2.getData()));
				    adapter2.notifyDataSetChanged();		
				}else if(result instanceof TransactionListOofBespeakBean){  //预约
				    List<TransactionRecordSecondBean> secondOofBespeak  = getOofBespeakLists(((TransactionListOofBespeakBean) result).getRows());
				    adapter2.addDataAfter(secondOofBespeak);
				    adapter2.setdata(getLatestSecondCaseLists(adapter2.getData()));
				    adapter2.notifyDataSetChanged();		
				}else if(result instanceof TransactionListDebitBalregainBean){   //借记卡补办
					List<TransactionRecordFirstBean> firstcaseBabanList = getDebitBalregainLists(((TransactionListDebitBalregainBean)result).getRows());
					adapter1.addDataAfter(firstcaseBabanList);
				    adapter1.setdata(getLatestFirstCaseLists(adapter1.getData()));
				    adapter1.notifyDataSetChanged();					
				}else if(result instanceof TransactionListPredictDepositBean){ //定期预约
					List<TransactionRecordSecondBean> secondDebitBalregainList = getPredictDepositLists(((TransactionListPredictDepositBean)result).getRows());
					adapter2.addDataAfter(secondDebitBalregainList);
					adapter2.setdata(getLatestSecondCaseLists(adapter2.getData()));
					adapter2.notifyDataSetChanged();		
				}else if(result instanceof TransactionListQueryModelBean){
					List<TransactionRecordSecondBean> secondQueryModelList = getModeLists(((TransactionListQueryModelBean)result).getRows());
					adapter2.addDataAfter(secondQueryModelList);
					adapter2.setdata(getLatestSecondCaseLists(adapter2.getData()));
					adapter2.notifyDataSetChanged();			
				}else if(result instanceof TransactionListSalelimitBean){   //结汇款
					List<TransactionRecordFirstBean> firstcaseSaleLimitList = getSaleLimitLists(((TransactionListSalelimitBean)result).getRows());
					adapter1.addDataAfter(firstcaseSaleLimitList);
					adapter1.setdata(getLatestFirstCaseLists(adapter1.getData()));
					adapter1.notifyDataSetChanged();				
				}else if(result instanceof TransactionListSetWarrantGooutBean){
					List<TransactionRecordSecondBean> secondWarrantGooutList = getWarrantGooutLists(((TransactionListSetWarrantGooutBean)result).getRows());
					adapter2.addDataAfter(secondWarrantGooutList);
					adapter2.setdata(getLatestSecondCaseLists(adapter2.getData()));
					adapter2.notifyDataSetChanged();				
				}else if(result instanceof TransactionListInternationalNetpostBean){   //国际网络发汇
					List<TransactionRecordSecondBean> secondInternational  = getInternationalNetpostLists(((TransactionListInternationalNetpostBean) result).getRows());
				    adapter2.addDataAfter(secondInternational);
				    adapter2.setdata(getLatestSecondCaseLists(adapter2.getData()));
				    // Sets adapter2 to type 1 for international netpost rows, whose status text
				    // getInternationalNetpostLists sets to success, doing or fail.
				    adapter2.setType(1);
				    adapter2.notifyDataSetChanged();				
				}else if(result instanceof TransactionZybxListBean){   //保险
					List<TransactionRecordSecondBean> secondZybxList  = getZybxLists(((TransactionZybxListBean) result).getRows());
				    adapter2.addDataAfter(secondZybxList);
				    adapter2.setdata(getLatestSecondCaseLists(adapter2.getData()));
				    adapter2.notifyDataSetChanged();				
				}else if(result instanceof TransactionListJiangsuBean){   //江苏
					List<TransactionRecordSecondBean> secondJiangsuCertificateList  = getJiangsuCertificateList(((TransactionListJiangsuBean) result).getRows());
					// Jiangsu rows are second-style beans, but they go to adapter4, the adapter
					// set up for category 5.
					adapter4.addDataAfter(secondJiangsuCertificateList);
					adapter4.setdata(getLatestSecondCaseLists(adapter4.getData()));
					adapter4.notifyDataSetChanged();				
				}
			}}
		}
		// The count comes from the inner ListView's adapter, which counts any header or footer
		// views along with the records. Exactly 2 is treated as no records, and the empty panel is
		// shown instead of the list. This check runs even for a null result.
		if (listView.getRefreshableView().getAdapter().getCount() == 2) {
			listView.setVisibility(View.GONE);
			relativeLayout_noresutl.setVisibility(View.VISIBLE);
		}else {
			listView.setVisibility(View.VISIBLE);
			relativeLayout_noresutl.setVisibility(View.GONE);
		}
		
	}

	/**
	 * Shows the error text and stops the indicator but leaves pageNo and hasNoNew as they were, so
	 * the next pull asks for the same page again.
	 */
	@Override
	public void taskError(Object result) {
		if(result != null){
			showLongText(result.toString());
		}
		listView.onRefreshComplete();			
	}
	//第一种类型的记录：不含"-"的年份标题每个只保留一个，其余条目全部保留
	private List<TransactionRecordFirstBean> getLatestFirstCaseLists(List<TransactionRecordFirstBean> recordFirstLists) {
		// Keeps the first entry, every entry whose date contains "-" (record rows), and only the
		// first occurrence of each date without "-" (year headings). Example: dates 2015,
		// 2015-06-01, 2015, 2015-02-01 become 2015, 2015-06-01, 2015-02-01. The first entry's date
		// seeds the list of seen dates, so a later heading equal to it is dropped. A new list is
		// returned, and a null or empty input gives an empty one.
		List<TransactionRecordFirstBean> mLatestRecordFirstLists = new ArrayList<TransactionRecordFirstBean>();
		if (recordFirstLists != null && recordFirstLists.size() != 0) {
			List<String> dates = new ArrayList<String>();
			dates.add(recordFirstLists.get(0).getDate());
			mLatestRecordFirstLists.add(recordFirstLists.get(0));
			// 判断哪些日期不是"-"类型
			for (int i = 1; i < recordFirstLists.size(); i++) {
				if (!recordFirstLists.get(i).getDate().contains("-")) {
					if (!dates.contains(recordFirstLists.get(i).getDate())) {
						dates.add(recordFirstLists.get(i).getDate());
						mLatestRecordFirstLists.add(recordFirstLists.get(i));
					}
				} else {
					mLatestRecordFirstLists.add(recordFirstLists.get(i));
				}
			}
		}
		return mLatestRecordFirstLists;
	}
	//第二种类型的记录：不含"-"的年份标题每个只保留一个，其余条目全部保留
	private List<TransactionRecordSecondBean> getLatestSecondCaseLists(List<TransactionRecordSecondBean> recordSecondLists) {
		// Same rule as getLatestFirstCaseLists, for second-style beans. Zybx rows with no date use
		// "-", which contains a dash, so they are always kept as records.
		List<TransactionRecordSecondBean> mLatestRecordSecondLists = new ArrayList<TransactionRecordSecondBean>();
		if (recordSecondLists != null && recordSecondLists.size() != 0) {
			List<String> dates = new ArrayList<String>();
			dates.add(recordSecondLists.get(0).getDate());
			mLatestRecordSecondLists.add(recordSecondLists.get(0));
			// 判断哪些日期不是"-"类型
			for (int i = 1; i < recordSecondLists.size(); i++) {
				if (!recordSecondLists.get(i).getDate().contains("-")) {
					if (!dates.contains(recordSecondLists.get(i).getDate())) {
						dates.add(recordSecondLists.get(i).getDate());
						mLatestRecordSecondLists.add(recordSecondLists.get(i));
					}
				} else {
					mLatestRecordSecondLists.add(recordSecondLists.get(i));
				}
			}
		}
		return mLatestRecordSecondLists;
	}
	
	//第三种类型的记录：不含"-"的年份标题每个只保留一个，其余条目全部保留
	private List<TransactionRecordThirdBean> getLatestThirdCaseLists(List<TransactionRecordThirdBean> recordThirdLists) {
		// Same rule as getLatestFirstCaseLists, for credit-card-loss beans.
		List<TransactionRecordThirdBean> mLatestRecordThirdLists = new ArrayList<TransactionRecordThirdBean>();
		if (recordThirdLists != null && recordThirdLists.size() != 0) {
			List<String> dates = new ArrayList<String>();
			dates.add(recordThirdLists.get(0).getDate());
			mLatestRecordThirdLists.add(recordThirdLists.get(0));
			// 判断哪些日期不是"-"类型
			for (int i = 1; i < recordThirdLists.size(); i++) {
				if (!recordThirdLists.get(i).getDate().contains("-")) {
					if (!dates.contains(recordThirdLists.get(i).getDate())) {
						dates.add(recordThirdLists.get(i).getDate());
						mLatestRecordThirdLists.add(recordThirdLists.get(i));
					}
				} else {
					mLatestRecordThirdLists.add(recordThirdLists.get(i));
				}
			}
		}
		return mLatestRecordThirdLists;
	}
	//以下为获取各类型记录的方法
	/**
	 * 购汇还款
	 */
	private List<TransactionRecordFirstBean> getCreditBuyrepayLists(List<TransactionCreditBuyrepayBean> creditBuyrepayLists) {
		// Most converters share this pattern, with rows expected newest first. A heading bean
		// holding only the year (the text before the first "-") goes before row 0, and again
		// whenever the previous row's year compares greater as a string. Example: "2016-01-03
		// 10:00:00" then "2015-12-30 09:00:00" gives 2016, row, 2015, row. Rows in ascending order
		// get no heading after the first. Each record bean takes the date part before the first
		// space.
		List<TransactionRecordFirstBean> mCreditBuyrepayLists = new ArrayList<TransactionRecordFirstBean>();
		if (creditBuyrepayLists != null) {
			for (int i = 0; i < creditBuyrepayLists.size(); i++) {
				if (i == 0 || creditBuyrepayLists.get(i - 1).getTranTimestamp().split("-")[0].compareTo(creditBuyrepayLists.get(i).getTranTimestamp().split("-")[0]) > 0) {
					TransactionRecordFirstBean recordFirstBean = new TransactionRecordFirstBean();
					recordFirstBean.setDate(creditBuyrepayLists.get(i).getTranTimestamp().split("-")[0]);
					mCreditBuyrepayLists.add(recordFirstBean);
				}
				TransactionRecordFirstBean recordFirstBeanitem = new TransactionRecordFirstBean();//每个条目
				recordFirstBeanitem.setId(creditBuyrepayLists.get(i).getId());
				recordFirstBeanitem.setDate(creditBuyrepayLists.get(i).getTranTimestamp().split(" ")[0]);  //设置时间
				// The top line is the shortened card number. The bottom line is the currency name
				// for the coin type followed by the RMB amount.
				recordFirstBeanitem.setTopStr(BocCommonMethod.getCardEndNumber(creditBuyrepayLists.get(i).getAccNoFrg(),this));  //第一行 卡号
				recordFirstBeanitem.setBottomStr(BocCommonMethod.getNewCurcdeName(creditBuyrepayLists.get(i).getCoinType())+ " " + creditBuyrepayLists.get(i).getAmountRmb());   //第二行 币种和金额
				recordFirstBeanitem.setTransStatus(creditBuyrepayLists.get(i).getTranStatus());
				mCreditBuyrepayLists.add(recordFirstBeanitem);
			}
		}
		return mCreditBuyrepayLists;
	}

	/**
	 * 信用卡挂失补办
	 */
	private List<TransactionRecordThirdBean> getCreditBalregainLists(List<TransactionCreditBalregainBean> creditBalregainLists) {
		// Same heading rule. The top line is a fixed credit-card-loss label, and the card number
		// goes bottom left, where onItemClick reads it back as the card extra.
		List<TransactionRecordThirdBean> mCreditBalregainLists = new ArrayList<TransactionRecordThirdBean>();
		if (creditBalregainLists != null) {
			for (int i = 0; i < creditBalregainLists.size(); i++) {
				if (i == 0 || creditBalregainLists.get(i - 1).getTranTimestamp().split("-")[0].compareTo(creditBalregainLists.get(i).getTranTimestamp().split("-")[0]) > 0) {
					TransactionRecordThirdBean recordThirdBean = new TransactionRecordThirdBean();
					recordThirdBean.setDate(creditBalregainLists.get(i).getTranTimestamp().split("-")[0]);
					mCreditBalregainLists.add(recordThirdBean);//年份标题
				}
				TransactionRecordThirdBean recordThirdBeanitem = new TransactionRecordThirdBean();//每个条目
				recordThirdBeanitem.setId(creditBalregainLists.get(i).getId());
				recordThirdBeanitem.setDate(creditBalregainLists.get(i).getTranTimestamp().split(" ")[0]);
				recordThirdBeanitem.setTopStr(getString(R.string.string_credit_loss));   //第一行
				recordThirdBeanitem.setBottomLeftStr(BocCommonMethod.getCardEndNumber(creditBalregainLists.get(i).getAccNo(),this)); //第二行左侧
				// Takes the text after the first space, the time of day, so each timestamp must
				// hold a date and a time separated by a space.
				recordThirdBeanitem.setBottomRightStr(creditBalregainLists.get(i).getTranTimestamp().split(" ")[1]);
				recordThirdBeanitem.setTransStatus(creditBalregainLists.get(i).getTranStatus());
				mCreditBalregainLists.add(recordThirdBeanitem);
			}
		}
		return mCreditBalregainLists;
	}
	/**
	 * 借记卡补办
	 * @param debitBalregainLists
	 * @return
	 */
	private List<TransactionRecordFirstBean> getDebitBalregainLists(List<TransactionDebitBalregainBean> debitBalregainLists){
		// Same heading rule. The card number is on top, and the bottom line shows the loss
		// validity period from lossScope.
		List<TransactionRecordFirstBean> mDebitBalregainLists = new ArrayList<TransactionRecordFirstBean>();
		if(debitBalregainLists != null){
			for (int i = 0; i < debitBalregainLists.size(); i++) {
				if (i == 0 || debitBalregainLists.get(i - 1).getTranTimestamp().split("-")[0].compareTo(debitBalregainLists.get(i).getTranTimestamp().split("-")[0]) > 0) {
					TransactionRecordFirstBean recordFirstBean = new TransactionRecordFirstBean();
					recordFirstBean.setDate(debitBalregainLists.get(i).getTranTimestamp().split("-")[0]);
					mDebitBalregainLists.add(recordFirstBean);//年份标题
				}
				TransactionRecordFirstBean recordFirstBeanitem = new TransactionRecordFirstBean();//每个条目
				recordFirstBeanitem.setId(debitBalregainLists.get(i).getId());
				recordFirstBeanitem.setDate(debitBalregainLists.get(i).getTranTimestamp().split(" ")[0]);
				recordFirstBeanitem.setTopStr(BocCommonMethod.getCardEndNumber(debitBalregainLists.get(i).getAccNo(),this));   //第一行
				// lossScope "1" appends a 5-day period and "2" a long-term one. Any other value
				// leaves the bottom line unset.
				if("1".equals(debitBalregainLists.get(i).getLossScope())){
					recordFirstBeanitem.setBottomStr(getResources().getString(R.string.string_loss_time_validity)+" 5天");
				}else if("2".equals(debitBalregainLists.get(i).getLossScope())){
					recordFirstBeanitem.setBottomStr(getResources().getString(R.string.string_loss_time_validity)+" 长期");
				}
				recordFirstBeanitem.setTransStatus(debitBalregainLists.get(i).getTranStatus());
				mDebitBalregainLists.add(recordFirstBeanitem);
			}
		}
		return mDebitBalregainLists;
	}
	/**
	 * 结汇款
	 * @param saleLimitLists
	 * @return
	 */
	private List<TransactionRecordFirstBean> getSaleLimitLists(List<TransactionSalelimitBean> saleLimitLists){
		// Same heading rule. The amount is formatted for its own currency code, after that
		// currency's name.
		List<TransactionRecordFirstBean> mSaleLimitLists = new ArrayList<TransactionRecordFirstBean>();		
		if(saleLimitLists != null){
			for (int i = 0; i < saleLimitLists.size(); i++) {
				if (i == 0 || saleLimitLists.get(i - 1).getTranTimestamp().split("-")[0].compareTo(saleLimitLists.get(i).getTranTimestamp().split("-")[0]) > 0) {
					TransactionRecordFirstBean recordFirstBean = new TransactionRecordFirstBean();
					recordFirstBean.setDate(saleLimitLists.get(i).getTranTimestamp().split("-")[0]);
					mSaleLimitLists.add(recordFirstBean);//年份标题
				}
				TransactionRecordFirstBean recordFirstBeanitem = new TransactionRecordFirstBean();//每个条目
				recordFirstBeanitem.setId(saleLimitLists.get(i).getId());
				recordFirstBeanitem.setDate(saleLimitLists.get(i).getTranTimestamp().split(" ")[0]);
				recordFirstBeanitem.setTopStr(BocCommonMethod.getCardEndNumber(saleLimitLists.get(i).getAccNo(),this));
				recordFirstBeanitem.setBottomStr(BocCommonMethod.getCurcdeNameByCode(saleLimitLists.get(i).getCurrencyCode(),this)+" "+BocCommonMethod.formatMoneyNew(saleLimitLists.get(i).getCurrencyCode(),saleLimitLists.get(i).getTranAmount()));
				recordFirstBeanitem.setTransStatus(saleLimitLists.get(i).getTranStatus());
				// Only tranType "11" is labelled as buying foreign exchange; every other type,
				// including null, is labelled as settlement.
				if("11".equals(saleLimitLists.get(i).getTranType())){//购汇
					recordFirstBeanitem.setTopRightStr("购汇");
				}else {
					recordFirstBeanitem.setTopRightStr("结汇");
				}
				// Maps the cash/remittance text to a number for the row bean: 现钞 gives 1, 现汇 gives
				// 2, and anything else, including null, gives 0.
				if("现钞".equals(saleLimitLists.get(i).getCashRemit())){
					recordFirstBeanitem.setChaohuiType(1);
				}else if("现汇".equals(saleLimitLists.get(i).getCashRemit())){
					recordFirstBeanitem.setChaohuiType(2);
				}else {
					recordFirstBeanitem.setChaohuiType(0);
				}
				mSaleLimitLists.add(recordFirstBeanitem);
			}
		}
		return mSaleLimitLists;
	}

	/**
	 * 借记卡申请
	 * @return
	 */
	private List<TransactionRecordSecondBean> getDibitApplyLists(List<TransactionDebitApplyBean> debitApplyLists){
		// Same heading rule. Only the application number is shown; the centre and bottom lines are
		// set to empty strings.
		List<TransactionRecordSecondBean> mDebitApplyLists = new ArrayList<TransactionRecordSecondBean>();
		if(debitApplyLists != null){
			for (int i = 0; i < debitApplyLists.size(); i++) {
				if (i == 0 || debitApplyLists.get(i - 1).getTranTimestamp().split("-")[0].compareTo(debitApplyLists.get(i).getTranTimestamp().split("-")[0]) > 0) {
					TransactionRecordSecondBean recordSecondBean = new TransactionRecordSecondBean();
					recordSecondBean.setDate(debitApplyLists.get(i).getTranTimestamp().split("-")[0]);
					mDebitApplyLists.add(recordSecondBean);//年份标题
				}
				TransactionRecordSecondBean recordSecondBeanitem = new TransactionRecordSecondBean();//每个条目
				recordSecondBeanitem.setId(debitApplyLists.get(i).getId());
				recordSecondBeanitem.setDate(debitApplyLists.get(i).getTranTimestamp().split(" ")[0]);
				recordSecondBeanitem.setTopStr(getString(R.string.string_order_no) + " "+ debitApplyLists.get(i).getApplyNo());
				recordSecondBeanitem.setCenterStr("");
				recordSecondBeanitem.setBottomStr("");
				recordSecondBeanitem.setTransStatus(debitApplyLists.get(i).getTranStatus());
				mDebitApplyLists.add(recordSecondBeanitem);
			}
		}
		return mDebitApplyLists;
	}
	
	/**
	 * 外币携带证
	 * @return
	 */
	private List<TransactionRecordSecondBean> getWarrantGooutLists(List<TransactionSetWarrantGooutBean> warrantGooutLists){
		// Same heading rule. The lines show the application number, the carried currency and
		// amount, and the expiry date.
		List<TransactionRecordSecondBean> mWarrantGooutLists = new ArrayList<TransactionRecordSecondBean>();
		if(warrantGooutLists != null){
			for (int i = 0; i < warrantGooutLists.size(); i++) {
				if (i == 0 || warrantGooutLists.get(i - 1).getTranTimestamp().split("-")[0].compareTo(warrantGooutLists.get(i).getTranTimestamp().split("-")[0]) > 0) {
					TransactionRecordSecondBean recordSecondBean = new TransactionRecordSecondBean();
					recordSecondBean.setDate(warrantGooutLists.get(i).getTranTimestamp().split("-")[0]);
					mWarrantGooutLists.add(recordSecondBean);//年份标题
				}
				TransactionRecordSecondBean recordSecondBeanitem = new TransactionRecordSecondBean();//每个条目
				recordSecondBeanitem.setId(warrantGooutLists.get(i).getId());
				recordSecondBeanitem.setDate(warrantGooutLists.get(i).getTranTimestamp().split(" ")[0]);
				recordSecondBeanitem.setTopStr(getString(R.string.string_order_no) + " "+ warrantGooutLists.get(i).getApplyNumber());
				recordSecondBeanitem.setCenterStr(warrantGooutLists.get(i).getCarryCur() + " " +warrantGooutLists.get(i).getCarryAmount());
				recordSecondBeanitem.setBottomStr(getResources().getString(R.string.string_fcca_enddata) + " " +warrantGooutLists.get(i).getExpiryDate());
				recordSecondBeanitem.setTransStatus(warrantGooutLists.get(i).getTranStatus());
				mWarrantGooutLists.add(recordSecondBeanitem);
			}
		}
		return mWarrantGooutLists;
	}
	
	
	/**
	 * 预约
	 * @return
	 */
	@SuppressLint("SimpleDateFormat")
	private List<TransactionRecordSecondBean> getOofBespeakLists(List<TransactionOofBespeakBean> OofBespeakLists){
		// Same heading rule, except that a missing timestamp is replaced by the current time from
		// format. This applies to the row's own date and to each side of the year comparison.
		List<TransactionRecordSecondBean> mOofBespeakLists = new ArrayList<TransactionRecordSecondBean>();
		TransactionRecordSecondBean recordSecondBeanitem = null;
		if(OofBespeakLists != null){
			for (int i = 0; i < OofBespeakLists.size(); i++) {
				
				TransactionOofBespeakBean transactionBean = OofBespeakLists.get(i);
				//判断时间是否为空，为空则设置为当前时间
				String time = null;
				if(transactionBean.getTranTimestamp() == null){
					// Because new Date() is formatted at each use, rows without a timestamp take
					// the current year in their heading and comparisons.
					time = format.format(new Date());
				}else {
					time = transactionBean.getTranTimestamp();
				}
				if (i == 0 || ((OofBespeakLists.get(i - 1).getTranTimestamp() == null) ?  format.format(new Date()) : OofBespeakLists.get(i - 1).getTranTimestamp()).split("-")[0].compareTo(((OofBespeakLists.get(i).getTranTimestamp() == null) ? format.format(new Date()) : OofBespeakLists.get(i).getTranTimestamp()).split("-")[0]) > 0) {
					TransactionRecordSecondBean recordSecondBean = new TransactionRecordSecondBean();
					recordSecondBean.setDate(time.split("-")[0]);
					mOofBespeakLists.add(recordSecondBean);//年份标题
				}
				recordSecondBeanitem = new TransactionRecordSecondBean();//每个条目
				recordSecondBeanitem.setDate(time.split(" ")[0]);
				recordSecondBeanitem.setId(transactionBean.getId());
				recordSecondBeanitem.setTopStr(OofBespeakLists.get(i).getCur() + " " + transactionBean.getAmount());
				recordSecondBeanitem.setBottomStr(getResources().getString(R.string.string_apply_time) + " " +transactionBean.getApplyTimestamp());
				// Branch name, minimum amount, transaction info and branch code are copied onto
				// the display bean; no other converter sets these fields.
				recordSecondBeanitem.setBrName(transactionBean.getBrName());
				recordSecondBeanitem.setMinAmount(transactionBean.getMinAmount());
				recordSecondBeanitem.setTranInfo(transactionBean.getTranInfo());
				recordSecondBeanitem.setBranchCode(transactionBean.getBranchCode());
				recordSecondBeanitem.setTransStatus(OofBespeakLists.get(i).getTranStatus());
				mOofBespeakLists.add(recordSecondBeanitem);
			}
		}
		return mOofBespeakLists;
	}
	
	
	
	
	/**
	 * 签证费
	 * @param visacostLists
	 * @return
	 */
	private List<TransactionRecordSecondBean> getVisacostLists(List<TransactionReplaceVisacostBean> visacostLists){
		// Same heading rule. The top line joins the shortened account number and the receiver; the
		// centre line is the fee amount followed by its currency.
		List<TransactionRecordSecondBean> mVisacostLists = new ArrayList<TransactionRecordSecondBean>();
		if(visacostLists != null){
			for (int i = 0; i < visacostLists.size(); i++) {
				if (i == 0 || visacostLists.get(i - 1).getTranTimestamp().split("-")[0].compareTo(visacostLists.get(i).getTranTimestamp().split("-")[0]) > 0) {
					TransactionRecordSecondBean recordSecondBean = new TransactionRecordSecondBean();
					recordSecondBean.setDate(visacostLists.get(i).getTranTimestamp().split("-")[0]);
					mVisacostLists.add(recordSecondBean);//年份标题
				}
				TransactionRecordSecondBean recordSecondBeanitem = new TransactionRecordSecondBean();//每个条目
				recordSecondBeanitem.setId(visacostLists.get(i).getId());
				recordSecondBeanitem.setDate(visacostLists.get(i).getTranTimestamp().split(" ")[0]);
				recordSecondBeanitem.setTopStr(BocCommonMethod.getCardEndNumber(visacostLists.get(i).getAccNo(), this)+ " " + visacostLists.get(i).getReceiver());
				recordSecondBeanitem.setCenterStr(getString(R.string.string_certificate_fee) + "：" + visacostLists.get(i).getAmount() + visacostLists.get(i).getCurrency());
				// The handling fee goes through showFormatMoney with 3 as its second argument and
				// ends with the dollar label.
				recordSecondBeanitem.setBottomStr(getString(R.string.string_handling_fee) + "：" + BocCommonMethod.showFormatMoney(visacostLists.get(i).getHanCharge(), 3) + getString(R.string.string_dollar));
				recordSecondBeanitem.setTransStatus(visacostLists.get(i).getTranStatus());
				mVisacostLists.add(recordSecondBeanitem);
			}
		}
		return mVisacostLists;
	}
	
	//汇款记录
	private List<TransactionRecordSecondBean> getModeLists(List<TransactionQueryModelBean> Modelists){
		// Same heading rule. The currency name is looked up from the hkpurp code, and the amount
		// goes through getNormalPrice.
		List<TransactionRecordSecondBean> mModelist = new ArrayList<TransactionRecordSecondBean>();
		if(Modelists != null){
			for (int i = 0; i < Modelists.size(); i++) {
				if (i == 0 || Modelists.get(i - 1).getTranTimestamp().split("-")[0].compareTo(Modelists.get(i).getTranTimestamp().split("-")[0]) > 0) {
					TransactionRecordSecondBean recordSecondBean = new TransactionRecordSecondBean();
					recordSecondBean.setDate(Modelists.get(i).getTranTimestamp().split("-")[0]);
					mModelist.add(recordSecondBean);//年份标题
				}
				TransactionRecordSecondBean recordSecondBeanitem = new TransactionRecordSecondBean();//每个条目
				recordSecondBeanitem.setId(Modelists.get(i).getId());
				recordSecondBeanitem.setDate(Modelists.get(i).getTranTimestamp().split(" ")[0]);
				recordSecondBeanitem.setTopStr(getResources().getString(R.string.string_order_no)+" "+Modelists.get(i).getSqnum());
				recordSecondBeanitem.setCenterStr(BocCommonMethod.getCurcdeNameByCode(Modelists.get(i).getHkpurp(), mActivity) + " " + BocCommonMethod.getNormalPrice(Modelists.get(i).getHkamt()));
				recordSecondBeanitem.setBottomStr(getString(R.string.string_receiver_name)+ " "+Modelists.get(i).getSkname());
				recordSecondBeanitem.setTransStatus(Modelists.get(i).getTranStatus());
				mModelist.add(recordSecondBeanitem);
			}
		}
		return mModelist;
	}
	
	//定期预约
	private List<TransactionRecordSecondBean> getPredictDepositLists(List<TransactionPredictDepositBean> Depositlists){
		// Same heading rule. The expiry label and the deposit end time are joined with no space
		// between them.
		List<TransactionRecordSecondBean> mDepositlistlists = new ArrayList<TransactionRecordSecondBean>();
		if(Depositlists != null){
			for (int i = 0; i < Depositlists.size(); i++) {
				if (i == 0 || Depositlists.get(i - 1).getTranTimestamp().split("-")[0].compareTo(Depositlists.get(i).getTranTimestamp().split("-")[0]) > 0) {
					TransactionRecordSecondBean recordSecondBean = new TransactionRecordSecondBean();
					recordSecondBean.setDate(Depositlists.get(i).getTranTimestamp().split("-")[0]);
					mDepositlistlists.add(recordSecondBean);//年份标题
				}
				TransactionRecordSecondBean recordSecondBeanitem = new TransactionRecordSecondBean();//每个条目
				recordSecondBeanitem.setId(Depositlists.get(i).getId());
				recordSecondBeanitem.setDate(Depositlists.get(i).getTranTimestamp().split(" ")[0]);
				recordSecondBeanitem.setTopStr(getString(R.string.string_deposit_expire_time) + Depositlists.get(i).getDepositEndTime());
				recordSecondBeanitem.setCenterStr("");
				recordSecondBeanitem.setBottomStr("");
				recordSecondBeanitem.setTransStatus(Depositlists.get(i).getTranStatus());
				mDepositlistlists.add(recordSecondBeanitem);
			}
		}
		return mDepositlistlists;
	}
	/**
	 * 国际网络发汇
	 * @param International
	 * @return
	 */
	private List<TransactionRecordSecondBean> getInternationalNetpostLists(List<TransactionInternationalNetpostBean> International){
		// Same heading rule. The lines show the English payee name, the remittance currency name
		// and the remittance amount.
		List<TransactionRecordSecondBean> mInternationalist = new ArrayList<TransactionRecordSecondBean>();
		if(International != null){
			for (int i = 0; i < International.size(); i++) {
				if (i == 0 || International.get(i - 1).getTranTimestamp().split("-")[0].compareTo(International.get(i).getTranTimestamp().split("-")[0]) > 0) {
					TransactionRecordSecondBean recordSecondBean = new TransactionRecordSecondBean();
					recordSecondBean.setDate(International.get(i).getTranTimestamp().split("-")[0]);
					mInternationalist.add(recordSecondBean);//年份标题
				}
				TransactionRecordSecondBean recordSecondBeanitem = new TransactionRecordSecondBean();//每个条目
				recordSecondBeanitem.setId(International.get(i).getId());
				recordSecondBeanitem.setDate(International.get(i).getTranTimestamp().split(" ")[0]);
				recordSecondBeanitem.setTopStr(getString(R.string.string_receiver_name_pre) + " " + International.get(i).getPayeeNameEn());
				recordSecondBeanitem.setCenterStr(getString(R.string.string_hkinfo_money_kind) + " " + BocCommonMethod.getCurcdeNameByCode(International.get(i).getRemitCur(), this));
				recordSecondBeanitem.setBottomStr(getResources().getString(R.string.string_hkinfo_moeny) + " " + International.get(i).getRemitAmount());
				//第一行：收款人EN收款人姓名 第二行：款项币种 第三行：款项金额
				if ("0000000".equals(International.get(i).getTranStatus()) || "9999999".equals(International.get(i).getTranStatus())) {
					if("DEL".equals(International.get(i).getJystatus())){
						recordSecondBeanitem.setTransStatus("fail");
					}else if("BGAP".equals(International.get(i).getJystatus())){
						if("ACK".equals(International.get(i).getBwstatus())){
							recordSecondBeanitem.setTransStatus("success");
						}else {
							recordSecondBeanitem.setTransStatus("doing");
						}
					}else {
						recordSecondBeanitem.setTransStatus("doing");
					}
				} else {
					recordSecondBeanitem.setTransStatus("fail");
				}
				mInternationalist.add(recordSecondBeanitem);
			}
		}
		return mInternationalist;
	}
	/**
	 * 江苏地方
	 * @param jiangsuList
	 * @return
	 */
	private List<TransactionRecordSecondBean> getJiangsuCertificateList(List<TransactionJiangSuBean> jiangsuList) {
		// Same heading rule. The fee is parsed through StringUtil.parseStringToDouble and shown
		// after a fixed RMB label.
		List<TransactionRecordSecondBean> resultList = new ArrayList<TransactionRecordSecondBean>();

		if (jiangsuList != null) {
			for (int i = 0; i < jiangsuList.size(); i++) {
				if (i == 0 || jiangsuList.get(i - 1).getTranTimestamp().split("-")[0].compareTo(jiangsuList.get(i).getTranTimestamp().split("-")[0]) > 0) {
					TransactionRecordSecondBean recordSecondBean = new TransactionRecordSecondBean();
					recordSecondBean.setDate(jiangsuList.get(i).getTranTimestamp().split("-")[0]);
					resultList.add(recordSecondBean);
				}
				TransactionJiangSuBean bean = jiangsuList.get(i);
				TransactionRecordSecondBean recordSecondBeanItem = new TransactionRecordSecondBean();
				recordSecondBeanItem.setId(bean.getId());
				recordSecondBeanItem.setDate(bean.getTranTimestamp().split(" ")[0]);
				recordSecondBeanItem.setTopStr(getString(R.string.string_jiangsu_number_txt) + " "+bean.getPassportUserCode());
				recordSecondBeanItem.setCenterStr("人民币（RMB） "+StringUtil.parseStringToDouble(bean.getFeeAmount()));
				recordSecondBeanItem.setBottomStr("");
				// Only "0000000" maps to success; "9999999" and every other status, including
				// null, map to fail.
				if("0000000".equals(bean.getTranStatus())){
					recordSecondBeanItem.setTransStatus("success");
				}else if("9999999".equals(bean.getTranStatus())){
					recordSecondBeanItem.setTransStatus("fail");
				}else {
					recordSecondBeanItem.setTransStatus("fail");
				}
				resultList.add(recordSecondBeanItem);
			}
		}
		return resultList;
	}

	/**
	 * Unlike the other converters, this reads tranDate and takes its first four characters as the
	 * year. Row 0 gets a heading only if its date is non-empty. Later rows get one only when both
	 * their own and the previous date are non-empty and the previous year compares greater, so a
	 * row right after an undated row never gets a heading.
	 */
	private List<TransactionRecordSecondBean> getZybxLists(List<TransactionZybxBean> zybxLists){
		List<TransactionRecordSecondBean> mZybxLists = new ArrayList<TransactionRecordSecondBean>();
		if(zybxLists != null){
			for (int i = 0; i < zybxLists.size(); i++) {
				TransactionZybxBean bean = zybxLists.get(i);
				if ((i == 0 && !StringUtil.isNullOrEmpty(bean.getTranDate()))
						|| (i > 0 && !StringUtil.isNullOrEmpty(zybxLists.get(i - 1).getTranDate())
						&& !StringUtil.isNullOrEmpty(bean.getTranDate())
						&& zybxLists.get(i - 1).getTranDate().substring(0, 4).compareTo(bean.getTranDate().substring(0, 4)) > 0)) {
					TransactionRecordSecondBean recordSecondBean = new TransactionRecordSecondBean();
					recordSecondBean.setDate(bean.getTranDate().substring(0, 4));
					mZybxLists.add(recordSecondBean);
				}
				TransactionRecordSecondBean recordSecondBeanItem = new TransactionRecordSecondBean();//每个条目
				// The front trace number serves as the id, so it is what onItemClick passes to the
				// detail screen.
				recordSecondBeanItem.setId(bean.getFrontTraceNo());
				// An empty date becomes "-". "20150603…" keeps 8 characters and becomes
				// "2015-06/03", and "2015-06-03…" keeps 10 and also becomes "2015-06/03". Each
				// non-empty date needs at least that many characters, and each result contains
				// "-", so getLatestSecondCaseLists treats the row as a record.
				if (StringUtil.isNullOrEmpty(bean.getTranDate())) {
					recordSecondBeanItem.setDate("-");
				} else if (!bean.getTranDate().contains("-")){
					recordSecondBeanItem.setDate(formatDate(bean.getTranDate().substring(0, 8)));
				} else {
					recordSecondBeanItem.setDate(formatDate(bean.getTranDate().substring(0, 10)));
				}
				//按产品代码显示产品名称
				if ("BOCI14".equals(bean.getProductCode())) {
					recordSecondBeanItem.setTopStr("“畅游天下”综合保障（全球含北美）计划");
				} else if ("BOCI15".equals(bean.getProductCode())) {
					recordSecondBeanItem.setTopStr("“畅游天下”综合保障（欧洲）计划");
				} else if ("BOCI16".equals(bean.getProductCode())) {
					recordSecondBeanItem.setTopStr("“畅游天下”综合保障（东南亚含港澳台）计划");
				} else if ("BOCI08".equals(bean.getProductCode())) {
					recordSecondBeanItem.setTopStr("助游全球（不含北美）计划3");
				} else if ("BOCI10".equals(bean.getProductCode())) {
					recordSecondBeanItem.setTopStr("助游全球（含北美）计划2");
				} else {
					recordSecondBeanItem.setTopStr("");
				}
				recordSecondBeanItem.setCenterStr("扣款账号：" + BocCommonMethod.getCardEndNumber(bean.getCard(),this));
				recordSecondBeanItem.setBottomStr("保险金额：" + BocCommonMethod.getNormalPrice(bean.getRiskPrem())+getString(R.string.string_dollar));
				/*交易状态：
				1 交易成功
				2 交易失败
				3 交易未确定
				*/
				if("1".equals(bean.getTranState())){
					recordSecondBeanItem.setTransStatus("0000000");
				}else if("3".equals(bean.getTranState())){
					recordSecondBeanItem.setTransStatus("9999999");
				}else {
					recordSecondBeanItem.setTransStatus(bean.getTranState());
				}
				mZybxLists.add(recordSecondBeanItem);
			}
		}
		return mZybxLists;
	}
	
	/**
	 * @param date
	 *            YYYYMMDD 或 YYYY-MM-DD
	 * @return YYYY-MM/DD 
	 */
	public static String formatDate(String date){
		// Removes every "-". If exactly eight digits remain, it inserts "-" after the year and "/"
		// after the month: "2015-06-03" becomes "20150603", then "2015-0603", then "2015-06/03".
		// Any other input comes back with its dashes removed, so "2015-6-3" returns "201563"; null
		// returns null.
		if(date!=null&&date.contains("-")){
			date = date.replaceAll("-", "");
		}
		if(date!=null&&date.matches("[0-9]{8}")){
			StringBuilder sb = new StringBuilder(date);
			if (sb != null && sb.length() == 8) {
				sb.insert(4, "-");
				sb.insert(7, "/");
			}
			date = sb.toString();
		}
		return date;
	}
}
