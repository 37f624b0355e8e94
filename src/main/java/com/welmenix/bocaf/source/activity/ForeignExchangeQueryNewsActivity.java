/*
 * Shows foreign exchange rates for a list of currencies, taken from the launching intent's "data"
 * extra or, when that is absent, fetched by RateQueryTask through netLib. setData fills the row
 * list and, through prepareBills, builds one rate card per currency whose six TextViews are
 * appended to bills in a fixed order. A Gallery of 1000 items cycling four rate labels acts as an
 * endless page selector. Each selection, by swipe or by the arrow buttons in onClick, reaches
 * updateBills, which shows a three-value window of every card centred on the chosen rate.
 * currentIndex, bills and galleryAdapter are the state these paths share.
 */
package com.welmenix.bocaf.source.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.adapter.ExchangeRateNewAdapter;
import com.welmenix.bocaf.source.app.BaseActivity;
import com.welmenix.bocaf.source.bean.RateCurrencyItemBean;
import com.welmenix.bocaf.source.bean.RateCurrencyResultBean;
import com.welmenix.bocaf.source.net.BOCAsyncTask;
import com.welmenix.bocaf.source.utils.StringUtil;
import com.welmenix.bocaf.source.view.LoadingDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 *  外汇资讯
 */
public class ForeignExchangeQueryNewsActivity extends BaseActivity implements View.OnClickListener {
	private ListView exchange_listview;
	private ExchangeRateNewAdapter adapter;
	private TextView exchange_date;
	private LinearLayout exchange_container;
	private CurrencyGalleryAdapter galleryAdapter;
	/**
	 * Six TextViews per currency, in prepareBills' order: hsalrt copy, bbuyrt, hbuyrt, bsalrt,
	 * hsalrt, bbuyrt copy. updateBills finds each one by idx % 6, so this order must not change.
	 */
	private ArrayList<TextView> bills = new ArrayList<TextView>();
	/** 当前页 */
	int currentIndex = 1;
	ArrayList<RateCurrencyItemBean> list;
	private ImageView imageView_gotoCalculate;
	private static final String currBill = "000";
	private ImageView foreign_left, foreign_right;
	Gallery gallery;
	private Display mDisplay;
	private WindowManager mWindowManager;
	private float textWidth;
	private View view;

	@Override
	public void loadXml() {
		view = View.inflate(mActivity, R.layout.activity_exchange_news, null);
		setContentView(view);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void getIntentData(Bundle intent) {
		list = (ArrayList<RateCurrencyItemBean>) getIntent().getSerializableExtra("data");
	}

	@SuppressLint("SimpleDateFormat")
	@Override
	public void init() {
		exchange_listview = (ListView) findViewById(R.id.exchange_list);
		exchange_date = (TextView) findViewById(R.id.exchange_date);
		gallery = (Gallery) findViewById(R.id.foreign_gallery);
		exchange_date.setText(new SimpleDateFormat("yyyy-MM-dd hh:mm:ss").format(new Date()));
		exchange_container = (LinearLayout) findViewById(R.id.exchange_container);
		exchange_listview.setAdapter(adapter);
		imageView_gotoCalculate = (ImageView) findViewById(R.id.imageView_gotoCalculate);
		foreign_left = (ImageView) findViewById(R.id.foreign_left);
		foreign_right = (ImageView) findViewById(R.id.foreign_righe);

		mWindowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		mDisplay = mWindowManager.getDefaultDisplay();
		float width = mDisplay.getWidth();
		// Each gallery label is sized from this value; for example, a display 1080 px wide gives
		// 240 px before padding.
		textWidth = width / 4.5f;

	}

	@Override
	public void setListener() {
		imageView_gotoCalculate.setOnClickListener(this);
		foreign_left.setOnClickListener(this);
		foreign_right.setOnClickListener(this);
		exchange_listview.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
				// The row id is used as the index into list, so this relies on the adapter's ids
				// matching list positions.
				String currencyCode = list.get((int) id).getCrrncy();
				Intent intent = new Intent(mActivity, ForeignExchangeQueryCurrentCurrencyActivity.class);
				intent.putExtra("currencyCode", currencyCode);
				ForeignExchangeQueryNewsActivity.this.startActivity(intent);
			}

		});
		galleryAdapter = new CurrencyGalleryAdapter();
		gallery.setAdapter(galleryAdapter);
		gallery.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// Keeps the arrow buttons in step with swipes.
				currentIndex = position;
				updateBills(position);
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}

		});
		// Starts near the middle of the 1000 items so the user can scroll either way; 501 % 4 = 1,
		// the second label in textIds.
		gallery.setSelection(501);// 默认显示第一页

	}

	/**
	 * 根据当前选择的页号来更新汇票上的显示
	 */

	final void updateBills(int index) {
		// Page number 0 to 3, matching textIds; for example, gallery position 502 gives 2, the
		// bsalrt column.
		int i = index % textIds.length;
		galleryAdapter.setSelectedIndex(index);
		galleryAdapter.notifyDataSetChanged();
		gallery.setSelection(index);

		// For page p, slot p+1 of each card is highlighted and its two neighbours stay visible.
		// The copies in slots 0 and 5 supply the wrap-around neighbour for pages 0 and 3.
		for (int idx = 0; idx < bills.size(); idx++) {
			TextView tv = bills.get(idx);
			switch (i) {
			case 0:
				// Slot 0 was hidden by the else branch one step earlier, so it is turned back on
				// here to show the hsalrt copy to the left of the highlighted bbuyrt.
				if (idx % 6 == 1) {
					bills.get(idx - 1).setVisibility(View.VISIBLE);
					tv.setVisibility(View.VISIBLE);
					tv.setTextColor(getResources().getColor(R.color.btn_blue_down));
				} else if (idx % 6 == 2) {
					tv.setVisibility(View.VISIBLE);
					tv.setTextColor(getResources().getColor(R.color.color_black80));
				} else {
					tv.setVisibility(View.GONE);
				}
				break;
			case 1:
				if (idx % 6 == 2) {
					// Slot 0 is already hidden by the else branch; this repeats that, so only
					// bbuyrt, hbuyrt and bsalrt show.
					bills.get(idx - 2).setVisibility(View.GONE);
					tv.setVisibility(View.VISIBLE);
					tv.setTextColor(getResources().getColor(R.color.btn_blue_down));
				} else if (idx % 6 == 1 || idx % 6 == 3) {
					tv.setVisibility(View.VISIBLE);
					tv.setTextColor(getResources().getColor(R.color.color_black80));
				} else {
					tv.setVisibility(View.GONE);
				}
				break;
			case 2:
				if (idx % 6 == 3) {
					// Hides the bbuyrt copy in slot 5; the else branch hides it again when the
					// loop reaches it.
					bills.get(idx + 2).setVisibility(View.GONE);
					tv.setVisibility(View.VISIBLE);
					tv.setTextColor(getResources().getColor(R.color.btn_blue_down));
				} else if (idx % 6 == 2 || idx % 6 == 4) {
					tv.setVisibility(View.VISIBLE);
					tv.setTextColor(getResources().getColor(R.color.color_black80));
				} else {
					tv.setVisibility(View.GONE);
				}
				break;
			case 3:
				if (idx % 6 == 4) {
					bills.get(idx + 1).setVisibility(View.VISIBLE);
					tv.setVisibility(View.VISIBLE);
					tv.setTextColor(getResources().getColor(R.color.btn_blue_down));
					// Skips slot 5 so the else branch does not hide the bbuyrt copy just shown to
					// the right of hsalrt.
					idx++;
				} else if (idx % 6 == 3) {
					tv.setVisibility(View.VISIBLE);
					tv.setTextColor(getResources().getColor(R.color.color_black80));
				} else {
					tv.setVisibility(View.GONE);
				}

				break;
			default:
				break;
			}

		}

	}

	/** gallery中各页对应的文本ID */
	private int[] textIds = { R.string.string_whcx_xc_buy, R.string.string_whcx_xh_buy,
			R.string.string_whcx_xc_sale, R.string.string_whcx_xh_sale, };

	private class CurrencyGalleryAdapter extends BaseAdapter {
		/**
		 * Starts equal to the initial selection made in setListener, so item 501 is drawn
		 * highlighted before any selection has been handled.
		 */
		private int selectedIndex = 501;

		public CurrencyGalleryAdapter() {
		}

		public void setSelectedIndex(int selectedIndex) {
			this.selectedIndex = selectedIndex;
		}

		@Override
		public int getCount() {
			// A fixed count rather than four gives the Gallery room to scroll in both directions;
			// position % 4 maps each item back to a label.
			return 1000;
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@SuppressLint("ViewHolder")
		@Override
		public View getView(int position, View view, ViewGroup parent) {
			TextView textView = (TextView) View.inflate(mActivity, R.layout.foreign_textview, null);
			textView.setText(textIds[position % textIds.length]);
			int left = getDimension(R.dimen.exchange_padding_lefts);
			int right = getDimension(R.dimen.exchange_padding_rights);
			textView.setPadding(left, getDimension(R.dimen.exchange_padding_top), right,
					getDimension(R.dimen.exchange_padding_bottom));
			if (position == selectedIndex) {
				textView.setTextColor(getResources().getColor(R.color.btn_blue_down));
			} else {
				textView.setTextColor(getResources().getColor(R.color.text_gray));
			}
			// Item width is textWidth plus half the left padding plus 4 px; for example, 240 +
			// 20/2 + 4 = 254 px with a 20 px left padding.
			double margpadding = (left) / 2.0 + 4.0;
			Gallery.LayoutParams params = new Gallery.LayoutParams((int) (textWidth + margpadding), ViewGroup.LayoutParams.WRAP_CONTENT);
			textView.setLayoutParams(params);
			return textView;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public void setData() {
		// With no list from the intent, the rates are queried; the task's showRates then does the
		// same setup as the else branch.
		if (list == null) {
			// 查询汇率信息
			new RateQueryTask(mActivity, false, true).execute(new String[0]);
		} else {
			adapter = new ExchangeRateNewAdapter(mActivity, list);
			exchange_listview.setAdapter(adapter);
			// 设置listview高度
			setListViewHeight();
			prepareBills();
		}
	}

	/*** 设置listview的高度 */
	private void setListViewHeight() {
		// Measures every row with unspecified specs and adds the dividers between rows, so the
		// ListView is tall enough to show all rows at once. For example, three 100 px rows with 1
		// px dividers give 302 px.
		int height = 0;
		for (int i = 0; i < adapter.getCount(); i++) {
			View listItem = adapter.getView(i, null, exchange_listview);
			listItem.measure(0, 0);
			height += listItem.getMeasuredHeight();
		}
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) exchange_listview.getLayoutParams();
		// The cast requires the ListView's parent to be a LinearLayout.
		params.height = height + ((adapter.getCount() - 1) * exchange_listview.getDividerHeight());
		exchange_listview.setLayoutParams(params);
	}

	private int getDimension(int id) {
		return getResources().getDimensionPixelSize(id);
	}

	class RateQueryTask extends BOCAsyncTask {

		public RateQueryTask(Activity activity, boolean cancelable, boolean isbuilt) {
			super(activity, cancelable, isbuilt);
		}

		/** 汇率查询信息 */
		protected RateCurrencyResultBean queryRates(String... args) {
			// exception is set here and read in showRates. A null result, a non-empty return
			// message or any thrown exception each leaves a text to show instead of the list.
			RateCurrencyResultBean rs = null;
			try {
				rs = ForeignExchangeQueryNewsActivity.this.netLib.searchRete(currBill);
				if (rs == null) {
					exception = getResources().getString(R.string.net_exception);
				} else if (!TextUtils.isEmpty(rs.getRtnmsg())) {
					exception = rs.getRtnmsg();
				}
			} catch (Exception e) {
				e.printStackTrace();
				exception = getResources().getString(R.string.net_exception);
			}
			return rs;
		}

		/** 显示列表 */
		protected void showRates(RateCurrencyResultBean rs) {
			// The base onPostExecute still has to be run from here, because onPostExecute below is
			// overridden to call this method.
			super.onPostExecute(rs);
			LoadingDialog.progressDismiss();
			// An error text takes precedence even when rs is not null, so a result carrying a
			// return message is not listed.
			if (exception != null) {
				showLongText(exception);
			} else if (rs != null) {
				list = rs.saplist;
				adapter = new ExchangeRateNewAdapter(mActivity, list);
				exchange_listview.setAdapter(adapter);

				// 设置listview高度
				setListViewHeight();
				prepareBills();
			}

		}

		@Override
		protected Object doInBackground(Object... params) {
			// execute(new String[0]) passes the String array itself as the varargs array, so this
			// cast holds.
			return queryRates((String[]) params);
		}

		@Override
		protected void onPostExecute(Object res) {
			this.showRates((RateCurrencyResultBean) res);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.imageView_gotoCalculate:
			finish();
			break;
		case R.id.foreign_left:
			// currentIndex starts at 1 and then follows the gallery selection, so an arrow tap
			// steps from the page currently shown, including one reached by swiping.
			currentIndex--;
			if (currentIndex < 0) {
				// 504 % 4 = 0, so the label shown after wrapping is the first one in textIds.
				currentIndex = 504;
			}
			gallery.setSelection(currentIndex);

			break;
		case R.id.foreign_righe:
			currentIndex++;
			if (currentIndex >= 1000) {
				// 501 % 4 = 1, so wrapping lands on the second label in textIds.
				currentIndex = 501;
			}
			gallery.setSelection(currentIndex);
			break;
		}

	}

	/**
	 * 准备汇票
	 **/
	private void prepareBills() {
		if (null == list) {
			return;
		}
		// 汇票和汇票之间的分割线
		LinearLayout.LayoutParams sepParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1);
		sepParams.height = 1;
		int size = list.size();
		// Each call appends cards to the container and views to bills without clearing earlier
		// ones.
		for (int i = 0; i < size; i++) {
			// 准备分隔线
			View seperator = new View(mActivity);
			seperator.setLayoutParams(sepParams);
			seperator.setBackgroundColor(getResources().getColor(R.color.bg_EEEEEE));

			RateCurrencyItemBean rateItem = list.get(i);

			// 准备汇票
			View layout = View.inflate(mActivity, R.layout.bills, null);

			TextView cb1 = (TextView) layout.findViewById(R.id.exchange_bill_xh_sale_1);
			TextView cb2 = (TextView) layout.findViewById(R.id.exchange_bill_xc_buy);
			TextView cb3 = (TextView) layout.findViewById(R.id.exchange_bill_xh_buy);
			TextView cb4 = (TextView) layout.findViewById(R.id.exchange_bill_xc_sale);
			TextView cb5 = (TextView) layout.findViewById(R.id.exchange_bill_xh_sale);
			TextView cb6 = (TextView) layout.findViewById(R.id.exchange_bill_xc_buy_1);
			// cb6 and cb1 repeat bbuyrt and hsalrt so the card can show them at its ends when the
			// window wraps around.
			cb6.setText(StringUtil.getDoubleParse(rateItem.bbuyrt, rateItem.getCrrncy()));

			cb2.setText(StringUtil.getDoubleParse(rateItem.bbuyrt, rateItem.getCrrncy()));
			cb3.setText(StringUtil.getDoubleParse(rateItem.hbuyrt, rateItem.getCrrncy()));
			cb4.setText(StringUtil.getDoubleParse(rateItem.bsalrt, rateItem.getCrrncy()));
			cb5.setText(StringUtil.getDoubleParse(rateItem.hsalrt, rateItem.getCrrncy()));
			cb1.setText(StringUtil.getDoubleParse(rateItem.hsalrt, rateItem.getCrrncy()));

			// Matches page 1 (hbuyrt), the page the gallery first selects.
			cb3.setTextColor(getResources().getColor(R.color.btn_blue_down));
			// These are hidden at first because only pages 0 and 3 show the copies.
			cb6.setVisibility(View.GONE);
			cb1.setVisibility(View.GONE);
			// 初始化汇票文本集合
			bills.add(cb1);
			bills.add(cb2);
			bills.add(cb3);
			bills.add(cb4);
			bills.add(cb5);
			bills.add(cb6);

			// This padding is given in raw pixels rather than as dimension resources.
			layout.setPadding(40, 20, 20, 20);
			exchange_container.addView(layout);
			if (i != size - 1) { // 最后一个汇票不加分割线
				exchange_container.addView(seperator);
			}
		}

	}
}
