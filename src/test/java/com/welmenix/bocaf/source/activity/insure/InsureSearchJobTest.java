/*
 * Tests the insurance query screen in both of its modes, against two policies it seeds into the
 * shared bank state for zhangsan. The period mode first refuses an end date after today, then
 * lists the records of the last 30 days and opens one record's detail. The trace-number mode,
 * chosen with the code button, shows a failure alert for a quote without a policy number. It shows
 * the result page for a paid policy looked up by its front trace number.
 */
package com.welmenix.bocaf.source.activity.insure;

import static com.welmenix.bocaf.source.activity.ApplySteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.activity.AlertActivity;
import com.welmenix.bocaf.source.activity.MainActivity;
import com.welmenix.bocaf.source.activity.MineSteps;
import com.welmenix.bocaf.source.activity.transactionquery.TransactionDetailActivity;
import com.welmenix.bocaf.source.activity.transactionquery.TransactionRecordActivity;
import com.welmenix.bocaf.source.bean.transaction.TransactionRecordSecondBean;
import com.welmenix.bocaf.source.view.pulltorefresh.PullToRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

import server.BankState;

/** 办理 → 保险 → 查询: by period → the records; by trace number: an unpaid quote → 交易失败, a paid policy → the result page. */
@RunWith(RobolectricTestRunner.class)
public class InsureSearchJobTest {

	@Test
	public void findsAPolicyByTraceNumber() throws Exception {
		MainActivity main = signedInTransact();
		Activity insure = go(main, R.id.tv_zybx);
		assertTrue(insure instanceof CBInsureActivity);
		Activity search = go(insure, R.id.linearLayout_search);
		assertTrue(search instanceof CBInsureSearchActivity);
		// paid is stored under traceNo APFTPAID01 with frontTraceNo FTPAID01; unpaid keeps APNEW01
		// as its traceNo and has no front trace number.
		BankState.Policy paid = policy("FTPAID01", "PL001"), unpaid = policy("APNEW01", null);

		// by period (the default mode): a range past today is refused, the last 30 days open the records
		assertFalse(search.findViewById(R.id.edit_searchid).isShown());
		type(search, R.id.insurea_order_search_start_data_textview, day(-30));
		type(search, R.id.insurea_order_search_end_data_textview, day(1));
		click(search, R.id.btn_chinabankinsurea_search);
		assertEquals("结束日期不能大于当前日期", ShadowToast.getTextOfLatestToast());
		type(search, R.id.insurea_order_search_end_data_textview, day(0));
		Activity records = go(search, R.id.btn_chinabankinsurea_search);
		assertTrue(records instanceof TransactionRecordActivity);
		android.widget.ListView list = ((PullToRefreshListView) records.findViewById(R.id.lv_record_detail)).getRefreshableView();
		// Counts only beans that carry an id, which skips the list's other rows, and keeps the
		// position of the last such row so it can be clicked below.
		int rows = 0, row = 0;
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			Object o = list.getAdapter().getItem(i);
			boolean record = o instanceof TransactionRecordSecondBean && ((TransactionRecordSecondBean) o).getId() != null;
			rows += record ? 1 : 0;
			row = record ? i : row;
		}
		assertEquals(1, rows); // the seeded policy of 3 days ago; the one of 200 days ago is outside
		// its detail shows how it was paid
		list.performItemClick(null, row, row);
		Activity detail = awaitNext();
		assertTrue(detail instanceof TransactionDetailActivity);
		assertEquals("借记卡", MineSteps.detailRow(detail, "缴费方式"));

		// Switches to the trace-number mode before the date and trace number are typed.
		click(search, R.id.insurea_order_search_code_button);
		type(search, R.id.textView_searchdata, new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
		type(search, R.id.edit_searchid, unpaid.traceNo);
		click(search, R.id.btn_chinabankinsurea_search);
		// A failed lookup starts AlertActivity rather than a result screen, so the intent is taken
		// from the application's started-activity queue and its extras are searched for the
		// failure text.
		Intent alert = shadowOf(search.getApplication()).getNextStartedActivity();
		assertEquals(AlertActivity.class.getName(), alert.getComponent().getClassName());
		assertTrue(String.valueOf(alert.getExtras()), alert.getExtras().toString().contains("交易失败"));

		type(search, R.id.edit_searchid, paid.frontTraceNo);
		Activity result = go(search, R.id.btn_chinabankinsurea_search);
		assertTrue(result instanceof CBInsureSearchResultActivity);
		ViewGroup page = (ViewGroup) ((ViewGroup) result.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals("交易成功", ((TextView) page.getChildAt(0)).getText().toString());
	}

	private static String day(int offset) {
		// Shifts the current time by whole days of 86400000 ms and formats it as yyyy-MM-dd, so
		// day(-30) is thirty days ago and day(1) is tomorrow; the long literal keeps offset times
		// one day in long arithmetic.
		return new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + offset * 86400000L));
	}

	/**
	 * Seeds a policy dated today into state().policies, keyed by its traceNo. With a policy
	 * number, trace becomes the front trace number and "AP" plus trace the trace number. With
	 * null, trace is used as the trace number as given and there is no front trace number.
	 */
	private static BankState.Policy policy(String trace, String policyNo) {
		BankState.Policy p = new BankState.Policy();
		p.userid = "zhangsan";
		p.traceNo = policyNo == null ? trace : "AP" + trace;
		p.frontTraceNo = policyNo == null ? null : trace;
		p.policyNo = policyNo;
		p.tranDate = new SimpleDateFormat("yyyyMMdd").format(new Date());
		p.productCode = "BOCI14";
		p.riskPrem = "60.00";
		state().policies.put(p.traceNo, p);
		return p;
	}
}
