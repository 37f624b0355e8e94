/*
 * Lets the user pick a transaction type and a date range, then opens TransactionRecordActivity
 * with that choice. setData builds 13 transaction entries into a Gallery and restores the last
 * selected index. Quick-range buttons open the record screen at once; the search button first
 * validates the two picked dates. The entry list and the current selection are static fields, so
 * TransactionSelectorActivity can read and change them. When that screen returns, onActivityResult
 * moves the gallery to the chosen position. The chosen index is saved through spUtile before
 * leaving, both on navigation and on back, so the next visit starts on the same type.
 */
package com.welmenix.bocaf.source.activity.transactionquery;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.adapter.transaction.TransactionAdapter;
import com.welmenix.bocaf.source.app.BaseActivity;
import com.welmenix.bocaf.source.bean.transaction.TransactionBean;
import com.welmenix.bocaf.source.utils.BocCommonMethod;
import com.welmenix.bocaf.source.utils.DateConvertUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 交易查询
 */
@SuppressLint("SimpleDateFormat")
public class TransactionQueryActivity extends BaseActivity implements View.OnClickListener,
		AdapterView.OnItemClickListener {

	/**
	 * Static and shared with TransactionSelectorActivity, which shows these same bean objects, so
	 * selection flags set on either screen are seen by both; filled in setData.
	 */
	public static List<TransactionBean> listDatas;
	// 第一类别里的交易
	private List<Integer> firstList;
	// 第二类别里的交易
	private List<Integer> secondList;
	// 第三类别里的交易
	private List<Integer> thirdList;
	/**
	 * Built in setData; every selection change calls notifyDataSetChanged on it so the gallery
	 * redraws the beans' selected flags.
	 */
	private TransactionAdapter transAdapter;
	/**
	 * These five values are sent as the "whichCategory" extra by toRecordIntent, one per
	 * transaction group; see that method for which name maps to which.
	 */
	public static int TRANSACTION_ONE = 1;
	public static int TRANSACTION_TWO = 2;
	public static int TRANSACTION_THREE = 3;
	public static int TRANSACTION_FOUR = 4;
	public static int TRANSACTION_FIVE = 5;
	// 滑动的Gallery
	private Gallery galleryTransaction;
	private ImageButton ibMoreTransaction;
	// 单选框按钮
	private Button btnThisWeek, btnThreeMonth, btnSixMonth, btnOneYear, btnSearch;
	private RelativeLayout queryGuide;
	private ImageView ivFriendlyAlert;
	private LinearLayout llTimeStart, llTimeFinish;
	/**
	 * Both are "year-month-day" strings. The date handlers split them on "-" into exactly three
	 * integers, and compareDate and isDiffStartAndEndTime parse them as yyyy-MM-dd.
	 */
	String mStartTime, mEndTime;
	TextView tvTimeStart, tvTimeFinish;
	/**
	 * The bean now marked selected. It is static so TransactionSelectorActivity can swap it
	 * directly; toRecordIntent reads its name to pick the category.
	 */
	public static TransactionBean currentBean;
	/**
	 * Index-aligned with iconArrays: getTransLists pairs entry i of both, so adding a name needs
	 * an icon at the same index.
	 */
	public int[] nameArrays = { R.string.string_transaction_instead_take_cost_jiangsu,
			R.string.string_transaction_international_netpost, R.string.string_transaction_foreign_exchange,
			R.string.string_transaction_gouhui_repayment, R.string.string_transaction_creditcard_loss,
			R.string.string_transaction_debitcard_loss, R.string.string_transaction_currency_carry_permit,
			R.string.string_transaction_debitcard_application, R.string.string_transaction_reservation_deposit,
			R.string.string_transaction_currency_appointment, R.string.string_transaction_ticket_exchange,
			R.string.string_transaction_visafee_collection, R.string.string_transaction_zybx };
	private int iconArrays[] = { R.drawable.deal_14, R.drawable.deal_4, R.drawable.deal_2, R.drawable.deal_3,
			R.drawable.deal_6, R.drawable.deal_5, R.drawable.deal_10, R.drawable.deal_9, R.drawable.deal_8,
			R.drawable.deal_11, R.drawable.deal_7, R.drawable.deal_12, R.drawable.deal_13 };
	/**
	 * Position of currentBean in listDatas. It is restored from spUtile in setData and saved back
	 * before opening records or leaving.
	 */
	private int lastSelectedIndex;

	@Override
	public void loadXml() {
		setContentView(R.layout.activity_transaction_query_main);
	}

	@Override
	public void getIntentData(Bundle bundle) {
	}

	@Override
	public void init() {
		// 控件初始化
		galleryTransaction = (Gallery) findViewById(R.id.gallery_transaction);
		ibMoreTransaction = (ImageButton) findViewById(R.id.ib_more_transaction);
		btnThisWeek = (Button) findViewById(R.id.btn_this_week);
		btnThreeMonth = (Button) findViewById(R.id.btn_recently_three_month);
		btnSixMonth = (Button) findViewById(R.id.btn_recently_six_month);
		btnOneYear = (Button) findViewById(R.id.btn_recently_year);
		llTimeStart = (LinearLayout) findViewById(R.id.ll_time_start);
		llTimeFinish = (LinearLayout) findViewById(R.id.ll_time_finish);
		tvTimeStart = (TextView) findViewById(R.id.tv_time_start);
		tvTimeFinish = (TextView) findViewById(R.id.tv_time_finish);
		btnSearch = (Button) findViewById(R.id.btn_search);
		queryGuide = (RelativeLayout) findViewById(R.id.query_guide);
		ivFriendlyAlert = (ImageView) findViewById(R.id.iv_friendly_alert);
	}

	@Override
	public void setListener() {
		// Every view shares this activity as its listener; onClick tells them apart by comparing
		// the clicked view with each field.
		galleryTransaction.setOnItemClickListener(this);
		ibMoreTransaction.setOnClickListener(this);
		btnThisWeek.setOnClickListener(this);
		btnThreeMonth.setOnClickListener(this);
		btnSixMonth.setOnClickListener(this);
		btnOneYear.setOnClickListener(this);
		llTimeStart.setOnClickListener(this);
		llTimeFinish.setOnClickListener(this);
		btnSearch.setOnClickListener(this);
		queryGuide.setOnClickListener(this);
		ivFriendlyAlert.setOnClickListener(this);
	}

	@Override
	public void setData() {
		// 第一次进入，显示引导界面
		if (!spUtile.isTransaGuidePage()) {
			// The guide is shown once, and the flag is saved right away, so a later visit hides
			// it; the small alert icon can still toggle it.
			queryGuide.setVisibility(View.VISIBLE);
			spUtile.setTransaGuidePage(true);
		} else {
			queryGuide.setVisibility(View.GONE);
		}
		// The end date defaults to BocCommonMethod.getSystemTime(0); the finish-date handler later
		// splits this on "-", so it must keep three dash-separated parts.
		mEndTime = BocCommonMethod.getSystemTime(0);
		// Attached before the data is set, so the gallery is already bound when setData on the
		// adapter fills it.
		transAdapter = new TransactionAdapter(this, 1);
		galleryTransaction.setAdapter(transAdapter);
		listDatas = getTransLists();
		transAdapter.setData(listDatas);
		// The saved index can exceed the list size (for example, if fewer names are configured
		// now), so anything at or past the size falls back to 0 before get() is called.
		lastSelectedIndex = spUtile.getTransactionQueryLastSelectedIndex();
		if (null != listDatas) {
			if (listDatas.size() <= lastSelectedIndex) {
				lastSelectedIndex = 0;
			}
			// Marking the bean selected and storing it as currentBean must happen together,
			// because onItemClick later clears the selection only through currentBean.
			listDatas.get(lastSelectedIndex).setSelected(true);
			currentBean = listDatas.get(lastSelectedIndex);
			galleryTransaction.setSelection(lastSelectedIndex);
		}
		// The start defaults to the first of the current month: the "yyyy-MM" format plus "-01"
		// gives a zero-padded year-month-01 string.
		mStartTime = new SimpleDateFormat("yyyy-MM", Locale.CHINA).format(new Date()) + "-01";
		tvTimeStart.setText(mStartTime);
		tvTimeFinish.setText(mEndTime);
		// The three lists split the 13 names with none left out and none repeated (3, 9 and 1
		// entries). toRecordIntent looks names up here, so a new name needs a place in one list.
		firstList = new ArrayList<Integer>();
		secondList = new ArrayList<Integer>();
		thirdList = new ArrayList<Integer>();
		// First group; foreign exchange in it is further split out as category four.
		firstList.add(R.string.string_transaction_gouhui_repayment);
		firstList.add(R.string.string_transaction_foreign_exchange);
		firstList.add(R.string.string_transaction_debitcard_loss);
		// Second group; the Jiangsu entry in it is further split out as category five.
		secondList.add(R.string.string_transaction_visafee_collection);
		secondList.add(R.string.string_transaction_ticket_exchange);
		secondList.add(R.string.string_transaction_currency_appointment);
		secondList.add(R.string.string_transaction_currency_carry_permit);
		secondList.add(R.string.string_transaction_debitcard_application);
		secondList.add(R.string.string_transaction_reservation_deposit);
		secondList.add(R.string.string_transaction_international_netpost);
		secondList.add(R.string.string_transaction_zybx);
		secondList.add(R.string.string_transaction_instead_take_cost_jiangsu);
		// Third group has only the credit card loss entry, which gives category three.
		thirdList.add(R.string.string_transaction_creditcard_loss);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Resets all four quick-range buttons to the gray pill each time the screen shows, so
		// coming back from the record screen leaves none highlighted.
		btnThisWeek.setBackgroundDrawable(setGradientDraw(Color.rgb(238, 238, 238)));
		btnThreeMonth.setBackgroundDrawable(setGradientDraw(Color.rgb(238, 238, 238)));
		btnSixMonth.setBackgroundDrawable(setGradientDraw(Color.rgb(238, 238, 238)));
		btnOneYear.setBackgroundDrawable(setGradientDraw(Color.rgb(238, 238, 238)));
		btnThisWeek.setTextColor(getResources().getColor(R.color.color_gray_default));
		btnThreeMonth.setTextColor(getResources().getColor(R.color.color_gray_default));
		btnSixMonth.setTextColor(getResources().getColor(R.color.color_gray_default));
		btnOneYear.setTextColor(getResources().getColor(R.color.color_gray_default));
		BocCommonMethod.setAlertButtonAnimation(ivFriendlyAlert);
	}

	// 画圆角矩形
	private GradientDrawable setGradientDraw(int bgColor) {
		// A corner radius of 180 px is larger than half the height of a normal button, so the
		// rectangle draws as a pill with fully round ends.
		GradientDrawable shap = new GradientDrawable();
		shap.setShape(GradientDrawable.RECTANGLE);
		shap.setColor(bgColor);
		shap.setCornerRadius(180);
		return shap;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The tapped bean comes from the static list by position, which matches the gallery order
		// because the adapter was given the same list.
		TransactionBean tempBean = listDatas.get(position);
		// Clears the previous selection first, so only one bean carries the selected flag when the
		// adapter redraws.
		if (null != currentBean && currentBean.isSelected()) {
			currentBean.setSelected(false);
		}
		tempBean.setSelected(true);
		currentBean = tempBean;
		lastSelectedIndex = position;
		transAdapter.notifyDataSetChanged();
	}

	/**
	 * Builds a fresh bean for each entry in nameArrays, reading iconArrays at the same index; 13
	 * names give 13 beans in array order.
	 */
	private List<TransactionBean> getTransLists() {
		List<TransactionBean> transLists = new ArrayList<TransactionBean>();
		for (int i = 0; i < nameArrays.length; i++) {
			TransactionBean transBean = new TransactionBean();
			transBean.setTransDrawableId(iconArrays[i]);
			transBean.setTransName(nameArrays[i]);
			transLists.add(transBean);
		}
		return transLists;
	}

	@Override
	public void onClick(View view) {
		// Request code 1; the result comes back through onActivityResult, which checks only the
		// result code.
		if (view.equals(ibMoreTransaction)) {
			Intent intent = new Intent(this, TransactionSelectorActivity.class);
			startActivityForResult(intent, 1);
		}
		// 本周
		else if (view.equals(btnThisWeek)) {
			// Each quick-range branch highlights its own button with the green pill and white
			// text, grays the other three, then opens records with no date validation.
			btnThisWeek.setBackgroundDrawable(setGradientDraw(Color.rgb(45, 203, 116)));
			btnThreeMonth.setBackgroundDrawable(setGradientDraw(Color.rgb(238, 238, 238)));
			btnSixMonth.setBackgroundDrawable(setGradientDraw(Color.rgb(238, 238, 238)));
			btnOneYear.setBackgroundDrawable(setGradientDraw(Color.rgb(238, 238, 238)));
			btnThisWeek.setTextColor(getResources().getColor(R.color.color_white_selected));
			btnThreeMonth.setTextColor(getResources().getColor(R.color.color_gray_default));
			btnSixMonth.setTextColor(getResources().getColor(R.color.color_gray_default));
			btnOneYear.setTextColor(getResources().getColor(R.color.color_gray_default));
			// The start is DateConvertUtils.getIntervalTime(7) and the end is getSystemTime(0);
			// the branches below differ only by 90, 180 and 365.
			toRecordIntent(DateConvertUtils.getIntervalTime(7), BocCommonMethod.getSystemTime(0));
		}
		// 最近三个月
		else if (view.equals(btnThreeMonth)) {
			btnThisWeek.setBackgroundDrawable(setGradientDraw(Color.rgb(238, 238, 238)));
			btnThreeMonth.setBackgroundDrawable(setGradientDraw(Color.rgb(45, 203, 116)));
			btnSixMonth.setBackgroundDrawable(setGradientDraw(Color.rgb(238, 238, 238)));
			btnOneYear.setBackgroundDrawable(setGradientDraw(Color.rgb(238, 238, 238)));
			btnThreeMonth.setTextColor(getResources().getColor(R.color.color_white_selected));
			btnThisWeek.setTextColor(getResources().getColor(R.color.color_gray_default));
			btnSixMonth.setTextColor(getResources().getColor(R.color.color_gray_default));
			btnOneYear.setTextColor(getResources().getColor(R.color.color_gray_default));
			toRecordIntent(DateConvertUtils.getIntervalTime(90), BocCommonMethod.getSystemTime(0));
		}
		// 最近六个月
		else if (view.equals(btnSixMonth)) {
			btnThisWeek.setBackgroundDrawable(setGradientDraw(Color.rgb(238, 238, 238)));
			btnThreeMonth.setBackgroundDrawable(setGradientDraw(Color.rgb(238, 238, 238)));
			btnSixMonth.setBackgroundDrawable(setGradientDraw(Color.rgb(45, 203, 116)));
			btnOneYear.setBackgroundDrawable(setGradientDraw(Color.rgb(238, 238, 238)));
			btnSixMonth.setTextColor(getResources().getColor(R.color.color_white_selected));
			btnThisWeek.setTextColor(getResources().getColor(R.color.color_gray_default));
			btnThreeMonth.setTextColor(getResources().getColor(R.color.color_gray_default));
			btnOneYear.setTextColor(getResources().getColor(R.color.color_gray_default));
			toRecordIntent(DateConvertUtils.getIntervalTime(180), BocCommonMethod.getSystemTime(0));
		}
		// 最近一年
		else if (view.equals(btnOneYear)) {
			btnThisWeek.setBackgroundDrawable(setGradientDraw(Color.rgb(238, 238, 238)));
			btnThreeMonth.setBackgroundDrawable(setGradientDraw(Color.rgb(238, 238, 238)));
			btnSixMonth.setBackgroundDrawable(setGradientDraw(Color.rgb(238, 238, 238)));
			btnOneYear.setBackgroundDrawable(setGradientDraw(Color.rgb(45, 203, 116)));
			btnOneYear.setTextColor(getResources().getColor(R.color.color_white_selected));
			btnThisWeek.setTextColor(getResources().getColor(R.color.color_gray_default));
			btnThreeMonth.setTextColor(getResources().getColor(R.color.color_gray_default));
			btnSixMonth.setTextColor(getResources().getColor(R.color.color_gray_default));
			toRecordIntent(DateConvertUtils.getIntervalTime(365), BocCommonMethod.getSystemTime(0));
		}
		// 开始时间
		else if (view.equals(llTimeStart)) {
			// mStartTime is split into year, month and day for the picker's starting position; a
			// string without three dash parts would throw here.
			int year = Integer.parseInt(mStartTime.split("-")[0]);
			int month = Integer.parseInt(mStartTime.split("-")[1]);
			int day = Integer.parseInt(mStartTime.split("-")[2]);
			DatePickerDialog dialog = new DatePickerDialog(TransactionQueryActivity.this, new StartDateSetListener(TransactionQueryActivity.this), year,
					month - 1, day);// 注意:month从0开始，所以month-1.
			// The dismiss listener runs on every close, while the date listener runs only when a
			// date is set.
			dialog.setOnDismissListener(new StartDismissListener(TransactionQueryActivity.this));
			dialog.show();

		}
		// 结束时间
		else if (view.equals(llTimeFinish)) {
			// The same parsing as for the start, applied to mEndTime, so the picker opens on the
			// current end date.
			int year = Integer.parseInt(mEndTime.split("-")[0]);
			int month = Integer.parseInt(mEndTime.split("-")[1]);
			int day = Integer.parseInt(mEndTime.split("-")[2]);
			DatePickerDialog dialog = new DatePickerDialog(TransactionQueryActivity.this, new EndDateSetListener(TransactionQueryActivity.this), year, month - 1,
					day);// 注意:month从0开始，所以month-1.
			dialog.setOnDismissListener(new EndDismissListener(TransactionQueryActivity.this));
			dialog.show();
		}
		// 搜索
		else if (view.equals(btnSearch)) {
			// Today as a zero-padded yyyy-MM-dd string, so it parses in the same format as the
			// picked dates.
			Calendar calendar = Calendar.getInstance();
			SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
			String toDay = format.format(calendar.getTime());
			// 开始时间大于当前日期
			if (compareDate(mStartTime, toDay)) {
				// compareDate returns true only when its first date is strictly later, so a start
				// equal to today passes this check.
				showShortText("\u5f00\u59cb\u65f6\u95f4\u4e0d\u80fd\u5927\u4e8e\u5f53\u524d\u65e5\u671f");
			}
			// 结束时间大于当前日期
			else if (compareDate(mEndTime, toDay)) {
				showShortText("\u7ed3\u675f\u65f6\u95f4\u4e0d\u80fd\u5927\u4e8e\u5f53\u524d\u65e5\u671f");
			}
			// 开始时间大于结束时间
			else if (compareDate(mStartTime, mEndTime)) {
				showShortText("\u5f00\u59cb\u65f6\u95f4\u4e0d\u80fd\u5927\u4e8e\u7ed3\u675f\u65e5\u671f");
			}
			// 时间段之差不能超过一年
			else if (!isDiffStartAndEndTime(mStartTime, mEndTime, 1)) {
				// isDiffStartAndEndTime fails when the start is earlier than the end moved back
				// one year, so a span of exactly one year is still allowed.
				showShortText("\u5355\u6b21\u67e5\u8be2\u65f6\u95f4\u6bb5\u9650\u5236\u6700\u591a\u4e3a\u4e00\u5e74");
			}
			// 开始时间和结束时间都须在当前日期两年以内
			else if (!(isDiffStartAndEndTime(mStartTime, toDay, 2) && isDiffStartAndEndTime(mEndTime, toDay, 2))) {
				// Both ends are checked against today moved back two years; either one being older
				// is enough to show the message.
				showShortText("\u53ea\u80fd\u67e5\u8be2\u5f53\u524d\u65e5\u671f\u4e24\u5e74\u4ee5\u5185\u7684\u4ea4\u6613\u8bb0\u5f55");
			} else {
				// Reached only after all five checks pass in order, so the first failing rule
				// decides which message is shown.
				toRecordIntent(mStartTime, mEndTime);
			}
		}
		// 引导页面
		else if (view.equals(queryGuide)) {
			// Tapping anywhere on the guide overlay hides it.
			queryGuide.setVisibility(View.GONE);
		}
		// 小提示
		else if (view.equals(ivFriendlyAlert)) {
			// The alert icon toggles the guide, so it can be shown again after the first visit.
			if (queryGuide.getVisibility() != View.VISIBLE) {
				queryGuide.setVisibility(View.VISIBLE);
			} else {
				queryGuide.setVisibility(View.GONE);
			}
		}
	}

	private void toRecordIntent(String startTime, String endTime) {
		// Saves the index before leaving, so returning to this screen later restores the same
		// transaction type.
		spUtile.setTransactionQueryLastSelectedIndex(lastSelectedIndex);
		Intent intent = new Intent(this, TransactionRecordActivity.class);
		// The name's group picks whichCategory: foreign exchange gives 4, the rest of the first
		// group 1, Jiangsu 5, the rest of the second 2, and the third group 3. A name in none of
		// the lists would leave the extra unset.
		if (firstList.contains(currentBean.getTransName())) {
			if ((R.string.string_transaction_foreign_exchange == currentBean.getTransName())) {
				intent.putExtra("whichCategory", TRANSACTION_FOUR);
			} else {
				intent.putExtra("whichCategory", TRANSACTION_ONE);
			}
		} else if (secondList.contains(currentBean.getTransName())) {
			if (R.string.string_transaction_instead_take_cost_jiangsu == currentBean.getTransName()) {
				intent.putExtra("whichCategory", TRANSACTION_FIVE);
			} else {
				intent.putExtra("whichCategory", TRANSACTION_TWO);
			}
		} else if (thirdList.contains(currentBean.getTransName())) {
			intent.putExtra("whichCategory", TRANSACTION_THREE);
		}
		// The name's string resource id is sent as an int extra, not as the text, along with the
		// raw start and end strings.
		intent.putExtra("currentName", currentBean.getTransName());
		intent.putExtra("startTime", startTime);
		intent.putExtra("endTime", endTime);
		startActivity(intent);
	}

	/**
	 * Returns true only when date1 is strictly after date2; equal days give false.
	 */
	private boolean compareDate(String date1, String date2) {
		// Starts as true, so if either string fails to parse the method reports the first date as
		// later, and the search handler then shows a message.
		boolean is_MinDate = true;
		DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
		try {
			Date dt1 = df.parse(date1);
			Date dt2 = df.parse(date2);
			// Compares milliseconds of midnight on each parsed day, so a time of day never affects
			// the result.
			if (dt1.getTime() <= dt2.getTime()) {
				is_MinDate = false;
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return is_MinDate;
	}

	/**
	 * Returns false when startTime lies more than limit years before endTime. For example, an end
	 * of day D in year Y with limit 1 gives a bound of day D in year Y-1, and any start earlier
	 * than that bound fails.
	 */
	private boolean isDiffStartAndEndTime(String startTime, String endTime, int limit) {
		boolean result = true;
		int year = Integer.parseInt(endTime.split("-")[0]);
		int month = Integer.parseInt(endTime.split("-")[1]);
		int day = Integer.parseInt(endTime.split("-")[2]);
		DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
		Calendar calendar = Calendar.getInstance();
		// Calendar months count from zero, hence month - 1; the time of day stays at now, but
		// formatting to yyyy-MM-dd drops it.
		calendar.set(year, month - 1, day);
		// Calendar.add moves the year back while keeping month and day, and clamps when the day is
		// missing, so day 29 of February goes to day 28.
		calendar.add(Calendar.YEAR, -limit);
		String limitTime = df.format(calendar.getTime());
		try {
			Date dt1 = df.parse(startTime);
			Date dt2 = df.parse(limitTime);
			// Strictly earlier fails, so a start exactly on the bound passes.
			if (dt1.getTime() < dt2.getTime())
				result = false;
		} catch (ParseException e) {
			e.printStackTrace();
			// A start string that does not parse counts as out of range here, which is the
			// opposite of compareDate's default.
			result = false;
		}
		return result;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Reacts only to result code 10215 and reads the chosen position from the "pos" extra,
		// which defaults to 0.
		if (resultCode == 10215) {
			int position = data.getIntExtra("pos", 0);
			// Scrolls the gallery to the position chosen on the selector screen.
			galleryTransaction.setSelection(data.getIntExtra("pos", 0));
			lastSelectedIndex = position;
			// The selector already changed the shared beans' selected flags and currentBean, so a
			// refresh is enough to show the new selection.
			transAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Acts only on the first back press, not on auto-repeats from a held key.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
			// 如果正在显示引导页面
			if (queryGuide.isShown()) {
				queryGuide.setVisibility(View.GONE);
			} else {
				// Saves the index before finishing, the same as before opening records, so a back
				// press also keeps the choice.
				spUtile.setTransactionQueryLastSelectedIndex(lastSelectedIndex);
				finish();
			}
		}
		// Returns false even when it handled the key.
		return false;
	}

}
