/*
 * Lists bank branches for a currency passed in by the previous screen, fetched a page at a time,
 * and returns the one the user taps. init sets the default filter to the located city, and setData
 * runs a QueryOrgInfoTask that queries by filter, curCode and pageNumber. The task's result is
 * appended to saplist, which NetStationAdapter renders directly, so saplist is shared state
 * between the task, the adapter and the click handler. A search action from the keyboard replaces
 * the filter, resets paging and clears the list before fetching again. A tap sends the chosen
 * branch back through setResult and closes the screen.
 */
package com.welmenix.bocaf.source.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.app.BaseActivity;
import com.welmenix.bocaf.source.app.IApplication;
import com.welmenix.bocaf.source.bean.CurrencyBean;
import com.welmenix.bocaf.source.bean.QueryOrgInfoBean;
import com.welmenix.bocaf.source.net.BOCAsyncTask;
import com.welmenix.bocaf.source.view.pulltorefresh.PullToRefreshBase;
import com.welmenix.bocaf.source.view.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName: BocNetStationNewActivity
 * @Description: 中银网点查询列表
 */
public class BocNetStationNewActivity extends BaseActivity implements
		TextWatcher, AdapterView.OnItemClickListener, TextView.OnEditorActionListener {

	private static class ItemViewHolder {
		TextView nameView;
		TextView addrView;
		TextView distanceView;
		ImageView chooseIcon;
		ImageView zbIcon;
	}

	public class NetStationAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			// A null list counts as empty, so the list view shows no rows.
			return saplist == null ? 0 : saplist.size();
		}

		@Override
		public Object getItem(int position) {
			return saplist == null ? 0 : saplist.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ItemViewHolder holder = null;
			if (convertView == null) {
				convertView = mActivity.getLayoutInflater().inflate(
						R.layout.item_boc_net, parent, false);
				holder = new ItemViewHolder();
				holder.nameView = (TextView) convertView
						.findViewById(R.id.tv_boc_name);
				holder.addrView = (TextView) convertView
						.findViewById(R.id.tv_boc_addr);
				holder.distanceView = (TextView) convertView
						.findViewById(R.id.tv_boc_distance);
				holder.chooseIcon = (ImageView) convertView
						.findViewById(R.id.iv_choose);
				holder.zbIcon = (ImageView) convertView
						.findViewById(R.id.iv_net_zb);
				convertView.setTag(holder);
			} else {
				holder = (ItemViewHolder) convertView.getTag();
			}
			// Only name and address are bound; the distance view and the two icons keep whatever
			// the inflated or recycled row already shows.
			QueryOrgInfoBean.QueryOrgInfoItemBean bean = saplist.get(position);
			if (bean != null) {
				holder.addrView.setText(bean.address1);
				holder.nameView.setText(bean.brName);
			}
			return convertView;
		}
	}

	private class QueryOrgInfoTask extends BOCAsyncTask {

		@Override
		protected Object doInBackground(Object[] parameters) {
			return fetchOrgInfo((String[]) parameters);
		}

		@Override
		protected void onPostExecute(Object result) {
			applyResult((QueryOrgInfoBean) result);
		}

		public QueryOrgInfoTask(Activity activity) {
			super(activity);
		}

		/**
		 * Runs off the UI thread and reads the activity's filter, curCode and pageNumber at call
		 * time, so changes made before execute are the ones sent. A non-empty return message or
		 * any thrown exception is stored in exception, which applyResult checks before touching
		 * the data.
		 */
		protected QueryOrgInfoBean fetchOrgInfo(String... urls) {
			QueryOrgInfoBean bean = null;
			try {
				bean = netLib.queryOrgInfo(filter, curCode, pageNumber + "",
						PAGESIZE_STR);
				if (!TextUtils.isEmpty(bean.getRtnmsg())) {
					exception = bean.getRtnmsg();
				}
			} catch (Exception e) {
				exception = getResources().getString(R.string.net_exception);
				e.printStackTrace();
			}
			return bean;
		}

		/**
		 * On success it appends the new rows, or adopts bean.rows as the list when saplist is
		 * empty, then reparses total from bean.results. It scrolls to the old size so the first
		 * new row comes into view: with 20 rows loaded and 20 more arriving, the selection moves
		 * to index 20.
		 */
		protected void applyResult(QueryOrgInfoBean bean) {
			super.onPostExecute(bean);
			listView.onRefreshComplete();
			if (exception != null) {
				showLongText(exception);
			} else {
				int o = saplist == null ? 0 : saplist.size();
				if (bean != null) {
					if (saplist != null && saplist.size() > 0) {
						saplist.addAll(bean.rows);
					} else {
						saplist = bean.rows;
					}
					// Integer.valueOf throws NumberFormatException if results is not a decimal
					// integer.
					total = Integer.valueOf(bean.results).intValue();
					adapter.notifyDataSetChanged();
					listView.getRefreshableView().setSelection(o);
				}
			}
		}

	}

	private static final String PAGESIZE_STR = "20";

	/**
	 * Parsed from PAGESIZE_STR so the numeric page size and the size sent in the query stay the
	 * same, 20.
	 */
	static final int PAGESIZE = Integer.valueOf(PAGESIZE_STR).intValue();

	boolean isSearch;

	PullToRefreshListView listView;

	int pageNumber = 1;

	/**
	 * The rows backing the adapter. It is cleared on a new search and grows with each page loaded.
	 */
	private List<QueryOrgInfoBean.QueryOrgInfoItemBean> saplist = new ArrayList<QueryOrgInfoBean.QueryOrgInfoItemBean>();

	int total;

	private QueryOrgInfoTask queryOryInfoAsyncTask;

	private NetStationAdapter adapter;
	private EditText et_search;
	private String curCode;// 上个界面传过来的当前货币

	private CurrencyBean prebean;

	/**
	 * Sent as the query filter; an empty string is used when no city is known.
	 */
	private String filter = "";

	@Override
	public void loadXml() {
		setContentView(R.layout.activity_boc_net_station);
	}

	@Override
	public void getIntentData(Bundle savedInstanceState) {
		curCode = getIntent().getStringExtra("currencyEName");
	}

	@Override
	public void init() {
		listView = (PullToRefreshListView) findViewById(R.id.listView);
		et_search=(EditText) findViewById(R.id.et_search);
		adapter = new NetStationAdapter();
		listView.getRefreshableView().setAdapter(adapter);
		// Pull-up only, so the gesture loads more rows at the end of the list rather than
		// refreshing from the top.
		listView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
		if(IApplication.locationBean!=null){
			// An empty or null city leaves the filter as the empty string.
			filter=TextUtils.isEmpty(IApplication.locationBean.city)?"":IApplication.locationBean.city;
		}
	}

	@Override
	public void setListener() {
		et_search.setOnEditorActionListener(this);
		et_search.addTextChangedListener(this);
		listView.getRefreshableView().setOnItemClickListener(this);
		listView.setOnRefreshListener2(new BocNetStationRefreshListener(this));
		et_search.addTextChangedListener(new SearchTextWatcher(this));
	}

	final void loadMore() {
		 setData();
	}

	@Override
	public void setData() {
		// A new task is created for every call, so each page request runs in its own task
		// instance.
		queryOryInfoAsyncTask = new QueryOrgInfoTask(BocNetStationNewActivity.this);
		queryOryInfoAsyncTask.execute(new String[0]);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (saplist != null) {
			// The clicked position is reduced by one to index saplist, so position 1 selects the
			// first branch.
			QueryOrgInfoBean.QueryOrgInfoItemBean bean = saplist.get(position - 1);
			if (bean != null) {
				Intent intent = new Intent();
				intent.putExtra("QueryOrgInfoItemBean", bean);
				// Result code 10012 carries the chosen QueryOrgInfoItemBean under the key
				// QueryOrgInfoItemBean.
				setResult(10012, intent);
				finish();
			}
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public void afterTextChanged(Editable s) {

	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {	
		 // Only the keyboard's search action triggers a query; other editor actions do nothing
		 // here.
		 if(actionId == EditorInfo.IME_ACTION_SEARCH){
			InputMethodManager imm = (InputMethodManager) et_search.getContext()
					.getSystemService(Context.INPUT_METHOD_SERVICE);    	
	        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
	        
			// The trimmed text becomes the new filter. Page 1 and an emptied list make the results
			// replace the old ones instead of appending to them.
			filter = v.getText().toString().trim().toString();
			pageNumber = 1;
			if (saplist != null) {
				saplist.clear();
			}
			setData();
		}
		// Returning false leaves the event unconsumed, so the editor's default handling still
		// runs.
		return false;
	}

}
