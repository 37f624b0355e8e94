/*
 * Lists bank branches near the user's position, lets the user search branches by name, and lets
 * them pick one for a currency order. setData either reuses the location cached in IApplication or
 * starts a Baidu location fix, and either path leads to the nearby query. Results fill the static
 * saplist, which the list adapter reads. A keyboard search replaces saplist with matches and turns
 * on name highlighting, and clearing the box restores the nearby list held in saplistcopy. A
 * tapped branch becomes ForeignCurrencyOrderActivity.gGeoInfoBean, and it or a branch returned by
 * the map screen goes to setResultData.
 */
package com.welmenix.bocaf.source.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.location.LocationClientOption.LocationMode;
import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.app.BaseActivity;
import com.welmenix.bocaf.source.app.IApplication;
import com.welmenix.bocaf.source.bean.CurrencyBean;
import com.welmenix.bocaf.source.bean.LocationBean;
import com.welmenix.bocaf.source.bean.QueryGeoInfoBean;
import com.welmenix.bocaf.source.bean.QueryGeoInfoItemResultBean;
import com.welmenix.bocaf.source.net.BOCAsyncTask;
import com.welmenix.bocaf.source.utils.StringUtil;
import com.welmenix.bocaf.source.view.ToastAlone;

import java.util.ArrayList;
import java.util.List;

/**
 * boc网点列表
 */
public class BocNetStationActivity extends BaseActivity implements
		TextWatcher, View.OnClickListener, OnItemClickListener,
		OnEditorActionListener {

	/** 网点当前列表模式 */
	public static final String CURMODES = "curMode";
	/** 网点搜索列表模式 */
	public static final String SEARCHMODES = "searchMode";
	/** 网点当前列表数据源 */
	public static List<QueryGeoInfoItemResultBean> saplist = new ArrayList<QueryGeoInfoItemResultBean>();
	/**
	 * Static, so it outlives this screen; it is set from the cached location or from each usable
	 * fix, and the nearby query reads it.
	 */
	public static LocationBean locationBean;
	public static LocationClient mLocationClient = null;

	private EditText et_search;
	private ImageView iv_refresh;
	private TextView tv_location;
	private ListView listView;
	private NetStationAdapter adapter;
	public BDLocationListener locationListener = new LocationListener();
	private QueryGeoInfoTask querygeoinfoAsyncTask;
	private QueryGeoInfoPlusTask querygeoinfoplusAsyncTask;
	private Animation animation;
	/**
	 * After a nearby query this points at the same list object as saplist, not a copy. A search
	 * puts a new list in saplist, so this reference stays on the nearby results.
	 */
	public List<QueryGeoInfoItemResultBean> saplistcopy;
	private String filter;
	/**
	 * True only while search results are shown; together with a non-empty filter it turns on name
	 * highlighting.
	 */
	private boolean isNull;
	 /**
	  * Set once search results arrive. It hides the per-row icon and lets the map button pass
	  * selection extras, and onResume clears it only when the search box is empty.
	  */
	 boolean isSearch;

	@Override
	public void loadXml() {
		setContentView(R.layout.activity_boc_net_station);
	}

	@Override
	public void getIntentData(Bundle bundle) {
	}

	@Override
	public void init() {
		listView = (ListView) findViewById(R.id.listView);
		tv_location = (TextView) findViewById(R.id.tv_location);
		iv_refresh = (ImageView) findViewById(R.id.iv_refresh);
		et_search = (EditText) findViewById(R.id.et_search);
	}

	@Override
	public void setListener() {
		iv_refresh.setOnClickListener(this);
		findViewById(R.id.ll_title_map).setOnClickListener(this);// 地图选择网点

		et_search.setOnEditorActionListener(this);
		et_search.addTextChangedListener(this);
		listView.setOnItemClickListener(this);

		// The activity's own afterTextChanged and this separate watcher both receive every text
		// change.
		et_search.addTextChangedListener(new StationSearchTextWatcher(this));
	}

	@Override
	public void setData() {
		// Each visit starts with an empty static list, so rows left in the shared field are not
		// shown.
		saplist = new ArrayList<QueryGeoInfoItemResultBean>();
		IApplication.activities.add(this);
		if (IApplication.locationBean == null) {
			reLocation();
		} else {
			locationBean = IApplication.locationBean;
			setTextLocation(locationBean.addr);
			getGeoInfo();
		}
		adapter = new NetStationAdapter();
		listView.setAdapter(adapter);

	}

	// 显示当前位置
	private void setTextLocation(String address) {
		// When the cached location or the fix carries no address, a failure message is shown
		// instead.
		if (StringUtil.isNullOrEmpty(address))
			tv_location.setText("位置定位失败...");
		else
			tv_location.setText(address);
	}

	// 获取网点信息
	public void getGeoInfo() {
		// Any query still held is cancelled before a new one is started.
		if (querygeoinfoAsyncTask != null)
			querygeoinfoAsyncTask.cancel(true);
		querygeoinfoAsyncTask = new QueryGeoInfoTask(mActivity);
		querygeoinfoAsyncTask.execute();
	}

	/**
	 * 刷新定位
	 */
	private void reLocation() {
		tv_location.setText("正在刷新当前位置,请稍候...");
		// Spins the refresh icon one turn every 700 ms, repeating until the location listener
		// cancels it.
		animation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF,
				0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		animation.setDuration(700);
		animation.setRepeatCount(Animation.INFINITE);
		animation.setInterpolator(new LinearInterpolator());
		iv_refresh.startAnimation(animation);

		// 定位
		mLocationClient = new LocationClient(getApplicationContext());
		if (mLocationClient != null) {
			mLocationClient.registerLocationListener(locationListener);
			LocationClientOption option = new LocationClientOption();
			option.setLocationMode(LocationMode.Hight_Accuracy);// 高精度模式
			option.setCoorType("bd09ll");// 百度坐标

			option.setIsNeedAddress(true); // 是否需要地址和位置描述
			option.setNeedDeviceDirect(true); // 包含手机当前朝向

			mLocationClient.setLocOption(option);
			mLocationClient.start();
			if (mLocationClient != null && mLocationClient.isStarted())
				mLocationClient.requestLocation();
		}
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.iv_refresh:
			reLocation();
			break;
		case R.id.ll_title_map:
			// Request code 101. Extras are added only when search results are showing and the box
			// is not blank: the selected branch with SEARCHMODES if one exists, otherwise just
			// CURMODES.
			intent = new Intent(mActivity, BocNetStationSelectActivity.class);
			// 传递网点信息
			if (isSearch) {
				if (!TextUtils.isEmpty(et_search.getText().toString().trim())) {
					if (ForeignCurrencyOrderActivity.gGeoInfoBean != null) {
						intent.putExtra("queryGeoInfoItemResultBean",
								ForeignCurrencyOrderActivity.gGeoInfoBean);
						intent.putExtra("mode", SEARCHMODES);
					} else
						intent.putExtra("mode", CURMODES);
				}

			}
			startActivityForResult(intent, 101);
			break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (StringUtil.isNullOrEmpty(et_search.getText().toString().trim()))
			isSearch = false;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The map screen signals a chosen branch with result code 10013. The request code is not
		// checked, and a missing mode extra reaches setResultData as null.
		if (resultCode == 10013 && data != null) {
			QueryGeoInfoItemResultBean bean = (QueryGeoInfoItemResultBean) data
					.getSerializableExtra("queryGeoInfoItemResultBean");
			if (bean != null) {
				String mode = data.getStringExtra("mode");
				setResultData(bean, mode);
			}
		}
	}

	private static class ViewHolder {
		ImageView chooseView;
		TextView nameView;
		TextView addrView;
		ImageView zbView;
		TextView distanceView;
	}

	public class NetStationAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			// saplist can be null after a search reply without a list, so null counts as zero
			// rows.
			return saplist == null ? 0 : saplist.size();
		}

		@Override
		public Object getItem(int position) {
			return saplist == null ? Integer.valueOf(0) : saplist.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			ViewHolder holder = null;
			if (convertView == null) {
				convertView = mActivity.getLayoutInflater().inflate(
						R.layout.item_boc_net, parent, false);
				holder = new ViewHolder();
				holder.nameView = (TextView) convertView
						.findViewById(R.id.tv_boc_name);
				holder.addrView = (TextView) convertView
						.findViewById(R.id.tv_boc_addr);
				holder.distanceView = (TextView) convertView
						.findViewById(R.id.tv_boc_distance);
				holder.chooseView = (ImageView) convertView
						.findViewById(R.id.iv_choose);
				holder.zbView = (ImageView) convertView
						.findViewById(R.id.iv_net_zb);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			QueryGeoInfoItemResultBean bean = saplist.get(position);
			if (bean != null) {
				if (!StringUtil.isNullOrEmpty(filter) && isNull) {
					holder.nameView.setText(setTextHignLight(filter,
							bean.brchname));
				} else
					holder.nameView.setText(bean.brchname);
				holder.addrView.setText(bean.addr);
				if (isSearch) {
					holder.zbView.setVisibility(View.GONE);
				} else {
					holder.zbView.setVisibility(View.VISIBLE);
				}

				// Marks the row equal, by the bean's equals, to the branch currently chosen for
				// the order.
				QueryGeoInfoItemResultBean resultBean = ForeignCurrencyOrderActivity.gGeoInfoBean;
				if (resultBean != null && resultBean.equals(bean)) {
					holder.chooseView
							.setBackgroundResource(R.drawable.currency_ok);
				} else {
					holder.chooseView
							.setBackgroundResource(R.drawable.empty);
				}
				holder.distanceView.setText(formatDistance(bean.distance));
			}
			return convertView;
		}
	}

	/** 高亮网点名称中所有与搜索词相同的部分 */
	private SpannableString setTextHignLight(String s, String brchname) {
		// Each pass finds the next match from index, colours it, then jumps past it. For example,
		// s "ab" in "abxab" colours 0–2, then 3–5, and the third search returns -1. The caller
		// passes only a non-empty filter, which the loop needs in order to move forward.
		SpannableString builder = new SpannableString(brchname);
		if (!StringUtil.isNullOrEmpty(brchname) && brchname.contains(s)) {
			int index = 0;// 记住index的位置
			while (true) {
				int start = brchname.indexOf(s, index);
				if (start == -1) {
					return builder;
				}
				index = s.length() + start;
				ForegroundColorSpan contain = new ForegroundColorSpan(
						getResources().getColor(R.color.color_boc_net_lv));
				// 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so the colour does not spread to text
				// inserted at either edge.
				builder.setSpan(contain, start, index, 33);
			}
		}
		return builder;
	}

	/** 转换距离的显示 */
	public static String formatDistance(String distance) {

		String distanceFormat = "";
		// Null, empty or "0" distances give an empty string.
		if (distance != null && !"".equals(distance) && !"0".equals(distance)) {
			int length = distance.length();
			StringBuffer sb = new StringBuffer();
			// Up to three characters are taken as metres, so "850" gives "850m". Longer values are
			// divided by 1000 and cut, not rounded, to one decimal: "1234" becomes 1.234 and then
			// "1.2km", and "12987" gives "12.9km". Text that fails to parse leaves the buffer
			// empty, which returns "".
			if (length <= 3)
				sb.append(distance).append("m");
			else {
				String str;
				try {
					str = String.valueOf(Double.parseDouble(distance) / 1000);
					sb.append(str.substring(0, str.indexOf('.') + 2)).append(
							"km");
				} catch (NumberFormatException e) {
					e.printStackTrace();
				}
			}
			distanceFormat = sb.toString();
		}

		return distanceFormat;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		QueryGeoInfoItemResultBean bean = (QueryGeoInfoItemResultBean) parent
				.getItemAtPosition(position);
		if (bean != null) {
			// The tapped bean becomes the shared selection that getView checks, and it is passed
			// on with an empty mode.
			bean.isSelected = true;
			ForeignCurrencyOrderActivity.gGeoInfoBean = bean;
			setResultData(bean, "");
		}
	}

	private void setResultData(QueryGeoInfoItemResultBean bean, String mode) {
		// An empty name string means none of the branch's codes were found in currencyList, so the
		// branch is rejected with a toast.
		String currencyChina = getCurrency(bean.currency);
		if (StringUtil.isNullOrEmpty(currencyChina)) {
			ToastAlone
					.showToast(mActivity, "该网点不支持外币预约, 请更换网点", Toast.LENGTH_LONG);
		} else {
			ToastAlone.showToast(mActivity, "可预约币种: " + currencyChina,
					Toast.LENGTH_LONG);
			// The result runnable runs 800 ms later on a Handler created on the calling main
			// thread.
			new Handler().postDelayed(new BocNetStationResultRunnable(this, mode,
					currencyChina, bean), 800);
		}
	}

	/** 传入币种代码，获取币种名称 */
	public static String getCurrency(String currency) {
		String currencyName;
		StringBuilder currencyNameBuilder = new StringBuilder();
		if (!StringUtil.isNullOrEmpty(currency)) {
			// Each comma-separated code is looked up in ForeignCurrencyOrderActivity.currencyList,
			// where the first entry with a matching currencyEName supplies its currencyCName and
			// unknown codes are skipped. For example, "USD,XYZ" with only USD listed yields that
			// one name after the trailing comma is removed.
			String[] curency = currency.split(",");

			for (int i = 0; i < curency.length; i++) {
				for (int j = 0; j < ForeignCurrencyOrderActivity.currencyList
						.size(); j++) {
					CurrencyBean bean = ForeignCurrencyOrderActivity.currencyList
							.get(j);
					if (bean != null && curency[i].equals(bean.currencyEName)) {
						currencyNameBuilder.append(bean.currencyCName)
								.append(",");
						break;
					}
				}
			}

			if (currencyNameBuilder.toString().endsWith(","))
				currencyNameBuilder.deleteCharAt(currencyNameBuilder.toString()
						.length() - 1);

			currencyName = currencyNameBuilder.toString();
		} else
			currencyName = "";
		return currencyName;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		// Only the keyboard's search action starts a query, and the keyboard is hidden first.
		// Returning false reports the action as not consumed.
		if (actionId == EditorInfo.IME_ACTION_SEARCH) {
			((InputMethodManager) et_search.getContext().getSystemService(
					Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
					this.getCurrentFocus().getWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS);
			String search = v.getText().toString().trim();
			if (StringUtil.isNullOrEmpty(search)) {
				ToastAlone.showToast(mActivity, "请输入网点名称",
						Toast.LENGTH_LONG).show();
			} else {
				// The trimmed text becomes the filter that both the search task and row
				// highlighting read.
				filter = search.toString();
				if (querygeoinfoplusAsyncTask != null)
					querygeoinfoplusAsyncTask.cancel(true);
				querygeoinfoplusAsyncTask = new QueryGeoInfoPlusTask(mActivity);
				querygeoinfoplusAsyncTask.execute();
			}
		}
		return false;
	}

	/**
	 * 获取网点信息异步任务
	 */
	private class QueryGeoInfoTask extends BOCAsyncTask {

		@Override
		protected Object doInBackground(Object... params) {
			return queryInBackground(); // params: the raw execute() passes an Object[]
		}

		@Override
		protected void onPostExecute(Object result) {
			QueryGeoInfoBean bean = (QueryGeoInfoBean) result;
			showResult(bean);
		}

		public QueryGeoInfoTask(Activity activity) {
			super(activity);
		}

		/**
		 * 线程中执行
		 * 
		 * @param params
		 * @return
		 */
		protected QueryGeoInfoBean queryInBackground(String... params) {

			QueryGeoInfoBean bean = null;
			try {
				bean = netLib.querygeoinfo(locationBean.lontitude,
						locationBean.latitude, "2", "9999");
				// Any reply message counts as an error, even alongside data. A null reply throws
				// on getRtnmsg and so, like any exception, yields the generic network message.
				if (!StringUtil.isNullOrEmpty(bean.getRtnmsg()))
					exception = bean.getRtnmsg();
			} catch (Exception e) {
				exception = getResources().getString(R.string.net_exception);
				e.printStackTrace();
			}
			return bean;
		}

		/** 线程执行后显示结果 */
		protected void showResult(QueryGeoInfoBean bean) {
			super.onPostExecute(bean);
			if (exception != null) {
				showLongText(exception);

			} else {
				if (bean != null && bean.saplist != null) {
					if (saplist == null)
						saplist = new ArrayList<QueryGeoInfoItemResultBean>();
					// Clears and refills whatever list saplist currently refers to, keeping only
					// entries whose ifbustype2 is "1"; while search results are showing, that is
					// the search list.
					saplist.clear();
					List<QueryGeoInfoItemResultBean> list = bean.saplist;

					for (int i = 0; i < list.size(); i++) {
						QueryGeoInfoItemResultBean item = list.get(i);
						if (item != null && "1".equals(item.ifbustype2)) {
							saplist.add(item);
						}

					}
					saplistcopy = saplist;
					adapter.notifyDataSetChanged();
				}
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
		// Only a cleared box acts here: the nearby list comes back and highlighting stops, but
		// isSearch stays true until onResume sees the empty box.
		if (TextUtils.isEmpty(s)) {
			saplist = saplistcopy;
			isNull = false;
			adapter.notifyDataSetChanged();
		}
	}

	/** 定位的监听 ， 1次定位后就停止 */
	public class LocationListener implements BDLocationListener {

		@Override
		public void onReceiveLocation(BDLocation location) {
			// The spin stops on every callback, even one without a usable location.
			if (animation != null)
				animation.cancel();

			if (location != null) {

				// A non-null fix still leaves the client running if the bean is null, and the
				// address line and branch query then wait for a later fix.
				locationBean = IApplication.getLocationBean(location);

				if (locationBean != null) {
					mLocationClient.stop();
					setTextLocation(locationBean.addr);
					getGeoInfo();
				}
			}
		}

		@Override
		public void onReceivePoi(BDLocation poilocation) {

		}
	}

	private class QueryGeoInfoPlusTask extends BOCAsyncTask {

		@Override
		protected Object doInBackground(Object... params) {
			return queryInBackground(); // params: the raw execute() passes an Object[]
		}

		@Override
		protected void onPostExecute(Object result) {
			QueryGeoInfoBean bean = (QueryGeoInfoBean) result;
			showResult(bean);
		}

		public QueryGeoInfoPlusTask(Activity activity) {
			super(activity);
		}

		/**
		 * 线程中执行
		 * 
		 * @param params
		 * @return
		 */
		protected QueryGeoInfoBean queryInBackground(String... params) {

			QueryGeoInfoBean bean = null;
			try {
				bean = netLib.querygeoinfoplus(filter, "50", "1");
				if (!StringUtil.isNullOrEmpty(bean.getRtnmsg()))
					exception = bean.getRtnmsg();
			} catch (Exception e) {
				exception = getResources().getString(R.string.net_exception);
				e.printStackTrace();
			}
			return bean;
		}

		/** 线程执行后显示结果 */
		protected void showResult(QueryGeoInfoBean bean) {
			super.onPostExecute(bean);
			if (exception != null) {
				showLongText(exception);
			} else {
				if (bean != null) {
					// Puts a new list in saplist, so saplistcopy stays on the nearby results.
					// isNull turns on highlighting and isSearch hides the row icons.
					saplist = bean.saplist;
					isNull = true;
					adapter.notifyDataSetChanged();
					isSearch = true;
				}
			}
		}
	}
}
