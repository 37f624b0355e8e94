/*
 * Lets the user look up insurance orders in one of two modes on a single screen: by a date range,
 * or by one trade date plus a trace number. setSearchView switches between the modes, clears all
 * input and sets isSearchByCode. That flag decides which checks verification runs and where the
 * search button leads. verification copies the view text into the fields that both result paths
 * read, so it has to run first. A date-range search that passes the checks opens the transaction
 * record list with the two dates. A trace search runs StatusQueryAsyncTask in the background and
 * branches on the status it returns.
 */
package com.welmenix.bocaf.source.activity.insure;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.activity.transactionquery.TransactionQueryActivity;
import com.welmenix.bocaf.source.activity.transactionquery.TransactionRecordActivity;
import com.welmenix.bocaf.source.app.BaseActivity;
import com.welmenix.bocaf.source.bean.CBIStateInquiryBean;
import com.welmenix.bocaf.source.net.BOCAsyncTask;
import com.welmenix.bocaf.source.utils.StringUtil;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 
 * @Description: 中银保险订单查询页面
 * 
 */
@SuppressLint("SimpleDateFormat")
public class CBInsureSearchActivity extends BaseActivity implements
		View.OnClickListener {
	private Button searchDataButton, searchCodeButton, button_search;

	private LinearLayout searchDataLayout, searchCodeLayout;

	private RelativeLayout relativeLayout_data, relativeLayout_start_data,
			relativeLayout_end_data;

	private TextView textView_data, textView_start_data, textView_end_data;

	private EditText editText_searchid;

	// 是否点击按流水查询的标志
	private boolean isSearchByCode = false;

	/**
	 * Kept so that starting a new status query cancels any one still pending, leaving at most one
	 * in flight from this screen.
	 */
	private StatusQueryAsyncTask statusQueryAsyncTask;

	// 接口传参
	private String tranDate1, traceNo, startDate, endDate;

	@Override
	public void loadXml() {
		setContentView(R.layout.activity_chinabankinsurea_ordersearch);
	}

	@Override
	public void getIntentData(Bundle bundle) {

	}

	@Override
	public void init() {
		searchDataButton = (Button) findViewById(R.id.insurea_order_search_data_button);
		searchCodeButton = (Button) findViewById(R.id.insurea_order_search_code_button);
		searchDataLayout = (LinearLayout) findViewById(R.id.insurea_order_search_by_data_layout);
		searchCodeLayout = (LinearLayout) findViewById(R.id.insurea_order_search_by_code_layout);
		relativeLayout_start_data = (RelativeLayout) findViewById(R.id.insurea_order_search_start_data_layout);
		relativeLayout_end_data = (RelativeLayout) findViewById(R.id.insurea_order_search_end_data_layout);
		textView_start_data = (TextView) findViewById(R.id.insurea_order_search_start_data_textview);
		textView_end_data = (TextView) findViewById(R.id.insurea_order_search_end_data_textview);
		relativeLayout_data = (RelativeLayout) findViewById(R.id.relativeLayout_searchdata);
		textView_data = (TextView) findViewById(R.id.textView_searchdata);
		editText_searchid = (EditText) findViewById(R.id.edit_searchid);
		button_search = (Button) findViewById(R.id.btn_chinabankinsurea_search);
	}

	@Override
	public void setListener() {
		relativeLayout_data.setOnClickListener(this);
		button_search.setOnClickListener(this);
		relativeLayout_start_data.setOnClickListener(this);
		relativeLayout_end_data.setOnClickListener(this);
		searchDataButton.setOnClickListener(this);
		searchCodeButton.setOnClickListener(this);
	}

	@Override
	public void setData() {
		searchDataButton.setSelected(true);
		searchCodeButton.setSelected(false);
		
		searchDataButton.setTextColor(getResources().getColor(R.color.white));
		searchCodeButton.setTextColor(getResources().getColor(R.color.black));
		
		searchDataLayout.setVisibility(View.VISIBLE);
		searchCodeLayout.setVisibility(View.GONE);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.insurea_order_search_data_button:
			// 点击按时段查询的Button
			setSearchView(false);
			break;
		case R.id.insurea_order_search_code_button:
			// 点击按流水查询的Button
			setSearchView(true);
			break;
		case R.id.insurea_order_search_start_data_layout:
			selectDataWithTextView(textView_start_data);
			break;
		case R.id.insurea_order_search_end_data_layout:
			selectDataWithTextView(textView_end_data);
			break;
		case R.id.relativeLayout_searchdata:
			selectDataWithTextView(textView_data);
			break;
		case R.id.btn_chinabankinsurea_search:
			// verification must come first: it fills tranDate1/traceNo or startDate/endDate, which
			// the two branches below consume.
			if (verification()) {
				if (isSearchByCode) {
					// 调用状态查询接口
					getStatusQueryData();
				} else {
					toRecordIntent(startDate, endDate);
				}
			}
			break;
		default:
			break;
		}
	}
	
	private void setSearchView(boolean flag) {
		// Tapping the mode that is already active does nothing, so its typed input survives. Only
		// a real switch wipes the fields of both modes.
		if (this.isSearchByCode != flag) { // 当前状态与点击状态不同，则执行
			this.isSearchByCode = flag;

			// 将之前输入恢复成未输入状态
			textView_data.setText("");
			editText_searchid.setText("");
			editText_searchid.clearFocus();
			textView_start_data.setText("");
			textView_end_data.setText("");

			searchDataButton.setSelected(!flag);
			searchCodeButton.setSelected(flag);
			
			if (flag) {
				searchDataButton.setTextColor(getResources().getColor(R.color.black));
				searchCodeButton.setTextColor(getResources().getColor(R.color.white));
				searchDataLayout.setVisibility(View.GONE);
				searchCodeLayout.setVisibility(View.VISIBLE);
			} else {
				searchDataButton.setTextColor(getResources().getColor(R.color.white));
				searchCodeButton.setTextColor(getResources().getColor(R.color.black));
				searchDataLayout.setVisibility(View.VISIBLE);
				searchCodeLayout.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * 
	 * @Title: verification
	 * @Description: 页面交易校验
	 * @return boolean
	 */
	private boolean verification() {
		// Stays false on every rejection path and whenever anything below throws. For example, a
		// date text not in yyyy-MM-dd form makes Integer.parseInt fail inside
		// isDiffStartAndEndTime, and the catch then returns false.
		boolean flag = false;

		try {
			if (isSearchByCode) {
				// 是流水交易
				tranDate1 = textView_data.getText().toString();
				traceNo = editText_searchid.getText().toString();

				if (StringUtil.isNullOrEmpty(tranDate1)) {
					showShortText(getResources().getString(
							R.string.string_chinabankinsurea_search_data_hint));
				} else if (StringUtil.isNullOrEmpty(traceNo)) {
					showShortText(getResources()
							.getString(
									R.string.string_chinabankinsurea_search_id_hint));
				} else {
					flag = true;
				}
			} else {
				// 是时段查询
				startDate = textView_start_data.getText().toString();
				endDate = textView_end_data.getText().toString();

				if (StringUtil.isEmpty(startDate)) {
					showShortText("请选择起始日期");
				} else if (StringUtil.isEmpty(endDate)) {
					showShortText("请选择结束日期");
				} else {
					// Today is turned into a yyyy-MM-dd string so that it goes through the same
					// parsing as the picked dates and is compared at day granularity.
					Calendar cal = Calendar.getInstance();
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                    String currentDate = formatter.format(cal.getTime());
                 // 起始日期大于当前日期，提示日期不合法  
					if(compareDate(startDate, currentDate)){ 
						showShortText("起始日期不能大于结束日期");
						return flag;
					}
					// 结束日期大于当前日期  
					if(compareDate(endDate, currentDate)){ 
						showShortText("结束日期不能大于当前日期");
						return flag;
					}
					// 起始日期大于结束日期  
					if(compareDate(startDate, endDate)){ 
						showShortText("起始日期不能大于结束日期");
						return flag;
					}
					// 起始日期与结束日期差值不能大于1年  
					if(!isDiffStartAndEndTime(startDate, endDate, 1)){
						showShortText("单次查询时间段限制最多为一年");
						return flag;
					}
					// 起始日期和结束日期不能早于当前日期的前2年
					if(!isDiffStartAndEndTime(startDate, currentDate, 2) || !isDiffStartAndEndTime(endDate, currentDate, 2)){
						showShortText("只能查询当前日期两年以内的交易记录");
						return flag;
					}
					flag = true;
				}

			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return flag;
	}

	/**
	 * 
	 * @Title: toRecordIntent
	 * @Description: 跳转到订单列表页面
	 * @param startTime
	 * @param endTime
	 * @return void
	 */
	private void toRecordIntent(String startTime, String endTime) {
		// The currentName extra carries a string resource id (an int), not the text itself. The
		// receiving page has to read it as an int.
		Intent intent = new Intent(this, TransactionRecordActivity.class);
		intent.putExtra("whichCategory",
				TransactionQueryActivity.TRANSACTION_TWO);
		intent.putExtra("currentName", R.string.string_transaction_zybx);
		intent.putExtra("startTime", startTime);
		intent.putExtra("endTime", endTime);
		startActivity(intent);
	}

	/**
	 * 
	 * @Description: 保险状态查询接口
	 */
	private void getStatusQueryData() {
		// Cancelling first means a slow earlier reply cannot land after a newer query has started.
		if (statusQueryAsyncTask != null) {
			statusQueryAsyncTask.cancel(true);
		}
		statusQueryAsyncTask = new StatusQueryAsyncTask(this, true, true);
		statusQueryAsyncTask.execute();
	}

	public class StatusQueryAsyncTask extends
			BOCAsyncTask<String, String, CBIStateInquiryBean> {

		public StatusQueryAsyncTask(Activity activity, boolean showProgress,
				boolean showExceptionDetail) {
			super(activity, showProgress, showExceptionDetail);
		}

		@Override
		protected CBIStateInquiryBean doInBackground(String... arg0) {
			// The bean is returned even when exception is set. onPostExecute checks exception
			// before anything else, so any reply carrying a non-empty rtnmsg is shown as an error
			// and never reaches the status branch.
			CBIStateInquiryBean bean = null;
			try {
				// tranDate1 is "yyyy-MM-dd" from the picker, and the hyphens are stripped, so
				// "Y-03-07" is sent as "Y0307". Both fields were set by verification on the main
				// thread before this task started.
				bean = netLib.statusQuery(
						tranDate1.replace("-", ""),
						traceNo);
				if (bean == null) {
					exception = getResources().getString(R.string.net_exception);
				} else {
					if (!StringUtil.isNullOrEmpty(bean.getRtnmsg())) {
						exception = bean.getRtnmsg();
						// The reply's message code and text are handed to reLogin, which runs on
						// this background thread with the calling activity.
						reLogin(bean.getMsgcde(), exception, mActivity);
					}
				}
			} catch (Exception e) {
				exception = getResources().getString(R.string.net_exception);
				e.printStackTrace();
			}
			return bean;
		}

		@Override
		protected void onPostExecute(CBIStateInquiryBean result) {
			super.onPostExecute(result);
			if (exception != null) {
				BaseActivity.alertDialog(mActivity, false, exception,
						10002);
			} else {
				// A reply with a null or empty status shows nothing at all. Only a non-empty
				// status reaches the branches below.
				if (result != null && !StringUtil.isNullOrEmpty(result.status)) {
					if ("1".equals(result.status)) {
						// Status "1" opens the result page and finishes this search screen. "2"
						// and "3" show a dialog with code 10001, and any other value shows a
						// toast.
						Intent intent1 = new Intent(mActivity,CBInsureSearchResultActivity.class);
						startActivity(intent1);
						mActivity.finish();
					} else if ("2".equals(result.status)) {
						BaseActivity.alertDialog(mActivity, false, "交易失败",
								10001, true, true);
					} else if ("3".equals(result.status)) {
						BaseActivity.alertDialog(mActivity, false, "交易未明",
								10001, true, true);
					} else {
						showLongText("查询失败");
					}
				}
			}
		}

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first back event is acted on, ignoring auto-repeats. super.onKeyDown still runs
		// afterwards for every key.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			mActivity.finish();
		}
		return super.onKeyDown(keyCode, event);
	}
	
	 /** 
     * 比较两个日期大小 
     *  
     * @param DATE1 :第一个日期
     * @param DATE2 :第二个日期
     * @return false:DATE1小于等于DATE2, true:DATE1大于DATE2或解析失败 
     */
    private boolean compareDate(String DATE1, String DATE2)  
    {  
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd");  
        try  
        {  
            // Both strings must match yyyy-MM-dd. On a ParseException the method falls through to
            // the final true, which every caller in verification treats as a rejection.
            Date dt1 = df.parse(DATE1);  
            Date dt2 = df.parse(DATE2);  
            // Equal dates return false, so a date equal to today or to the other bound is
            // accepted.
            if (dt1.getTime() > dt2.getTime())  
            {  
                return true;  
            }  
            else if (dt1.getTime() <= dt2.getTime())  
            {  
                return false;  
            }  
        }   
        catch (ParseException exception)   
        {  
            exception.printStackTrace();  
        }  
        return true;  
    }  
      
    /** 
     * 用于计算两个日期差值是否在所给的年份差值以内 
     * @param startTime 
     * @param endTime 
     * @param year 传递比较的年份差值 
     * @return true:差值不超过所给年份, false:超过所给年份或解析失败 
     */  
    private boolean isDiffStartAndEndTime(String startTime, String endTime, int year){
    	boolean isDiff = true;
    	// 将结束日期拆分为年月日
    	int year_int = Integer.parseInt(endTime.split("-")[0]);
    	int month_int = Integer.parseInt(endTime.split("-")[1]);
    	int day_int = Integer.parseInt(endTime.split("-")[2]);
    	
    	SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    	Calendar c = Calendar.getInstance();
    	// Calendar months are zero-based, so 1 is subtracted. The time of day is left at the
    	// current clock time.
    	c.set(year_int, month_int - 1, day_int);
        // 结束日期往前推所给年份  
    	c.add(Calendar.YEAR, year * -1);   
        Date y = c.getTime();   
        // Formatting and reparsing drops the time of day carried over from Calendar.getInstance,
        // so both dates compare at midnight.
        String year_before = sdf.format(y); 
        
        try  
        {  
            Date start = sdf.parse(startTime);
            Date year_befor = sdf.parse(year_before);
            // A start exactly on the boundary date counts as inside the allowed span.
            if (start.getTime() >= year_befor.getTime()) 
            {  
                isDiff = true;  
            }  
            else if (start.getTime() < year_befor.getTime())  
            {  
                isDiff = false;  
            }  
        }  
        catch (ParseException exception)   
        {  
            exception.printStackTrace();  
            return false;  
        }  
        return isDiff;  
    }  
}
