/*
 * Tests the transaction query reached from the 我的 tab: picking a kind in the selector, searching a
 * range, and opening one record's detail. The static TransactionQueryActivity.currentBean and
 * listDatas hold the picked kind and the kinds on offer, so the tests read them directly. The last
 * test sets mStartTime directly to reach the range checks, then searches an account with no
 * records.
 */
package com.welmenix.bocaf.source.activity.transactionquery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.Gallery;
import android.widget.ListView;

import com.welmenix.bocaf.source.AppRunner;
import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.activity.MainActivity;
import com.welmenix.bocaf.source.activity.MineSteps;
import com.welmenix.bocaf.source.bean.transaction.TransactionRecordFirstBean;
import com.welmenix.bocaf.source.bean.transaction.TransactionRecordSecondBean;
import com.welmenix.bocaf.source.view.pulltorefresh.PullToRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** 我的 → 交易查询 → a kind and a range → the records → one record's detail. */
@RunWith(RobolectricTestRunner.class)
public class TransactionJobTest {

	@Test
	public void foreignExchangeRecordsOfTheYear() throws Exception {
		MainActivity main = MineSteps.signedInMine("zhangsan", "abc12345");
		Activity query = MineSteps.open(main, R.id.rl_query);
		assertTrue(query instanceof TransactionQueryActivity);
		// 更多 → the selector, pick 外汇交易 (third tile)
		TransactionSelectorActivity selector = (TransactionSelectorActivity) MineSteps.open(query, R.id.ib_more_transaction);
		((android.widget.GridView) selector.findViewById(R.id.gridview)).performItemClick(null, 2, 2);
		AppRunner.run(500);
		assertTrue(selector.isFinishing());
		// The selector finished with a result, and returnResult hands it to the query screen as
		// the platform would.
		MineSteps.returnResult(query, selector);
		assertEquals(R.string.string_transaction_foreign_exchange, TransactionQueryActivity.currentBean.getTransName());

		TransactionRecordActivity records = (TransactionRecordActivity) MineSteps.open(query, R.id.btn_recently_year);
		ListView list = ((PullToRefreshListView) records.findViewById(R.id.lv_record_detail)).getRefreshableView();
		// PTR header, then per year a header row and its records: two seeded records this year
		int rows = 0;
		TransactionRecordFirstBean record = null;
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			Object o = list.getAdapter().getItem(i);
			if (o instanceof TransactionRecordFirstBean && ((TransactionRecordFirstBean) o).getId() != null) {
				rows++;
				record = record == null ? (TransactionRecordFirstBean) o : record;
			}
		}
		assertEquals(2, rows);
		// Each seeded foreign-exchange record shows either 结汇 or 购汇 at its top right.
		assertEquals("结汇".equals(record.getTopRightStr()) || "购汇".equals(record.getTopRightStr()), true);
		// Position 1 is a year header row, not a record, so the click only brings up the
		// not-clickable toast.
		list.performItemClick(null, 1, 1);
		assertEquals("该项不可点击", ShadowToast.getTextOfLatestToast());

		int pos = 0;
		// Walks to the adapter position that holds the same bean object as the first record found,
		// because the loop above kept the bean but not its position.
		while (list.getAdapter().getItem(pos) != record) {
			pos++;
		}
		list.performItemClick(null, pos, pos);
		Activity detail = AppRunner.next();
		AppRunner.run(2000);
		assertTrue(detail instanceof TransactionDetailActivity);
		// The detail screen is opened for that record, whose id is passed as the id extra.
		assertEquals(record.getId(), detail.getIntent().getStringExtra("id"));
	}

	@Test
	public void debitCardApplicationDetailShowsTheJob() throws Exception {
		MainActivity main = MineSteps.signedInMine("zhangsan", "abc12345");
		Activity query = MineSteps.open(main, R.id.rl_query);
		TransactionSelectorActivity selector = (TransactionSelectorActivity) MineSteps.open(query, R.id.ib_more_transaction);
		int kind = 0;
		// Finds the kind's index by its name string, so the test does not rely on its tile
		// position.
		while (TransactionQueryActivity.listDatas.get(kind).getTransName() != R.string.string_transaction_debitcard_application) {
			kind++;
		}
		((android.widget.GridView) selector.findViewById(R.id.gridview)).performItemClick(null, kind, kind);
		AppRunner.run(500);
		MineSteps.returnResult(query, selector);

		TransactionRecordActivity records = (TransactionRecordActivity) MineSteps.open(query, R.id.btn_recently_year);
		ListView list = ((PullToRefreshListView) records.findViewById(R.id.lv_record_detail)).getRefreshableView();
		int pos = 0;
		// Skips rows until the first TransactionRecordSecondBean with an id, the first actual
		// record.
		while (!(list.getAdapter().getItem(pos) instanceof TransactionRecordSecondBean)
				|| ((TransactionRecordSecondBean) list.getAdapter().getItem(pos)).getId() == null) {
			pos++;
		}
		list.performItemClick(null, pos, pos);
		Activity detail = AppRunner.next();
		AppRunner.run(2000);
		assertTrue(detail instanceof TransactionDetailActivity);
		assertEquals("工程技术（计算机）人员", MineSteps.detailRow(detail, "职业"));
	}

	@Test
	public void searchRefusesRangesAndEmptyKinds() throws Exception {
		MainActivity main = MineSteps.signedInMine("lisi01", "lisi2016");
		TransactionQueryActivity query = (TransactionQueryActivity) MineSteps.open(main, R.id.rl_query);
		// start after end
		query.mStartTime = "2099-01-01";
		query.findViewById(R.id.btn_search).performClick();
		assertEquals("开始时间不能大于当前日期", ShadowToast.getTextOfLatestToast());
		// A start of 2000-01-01 is more than a year before today, which the one-year limit
		// refuses.
		query.mStartTime = "2000-01-01";
		query.findViewById(R.id.btn_search).performClick();
		assertEquals("单次查询时间段限制最多为一年", ShadowToast.getTextOfLatestToast());
		// lisi01 has no records: an empty answer shows the empty view
		((Gallery) query.findViewById(R.id.gallery_transaction)).performItemClick(null, 0, 0);
		TransactionRecordActivity records = (TransactionRecordActivity) MineSteps.open(query, R.id.btn_this_week);
		assertEquals("记录为空", ShadowToast.getTextOfLatestToast());
		assertEquals(android.view.View.VISIBLE, records.findViewById(R.id.relativeLayout_search_no_result).getVisibility());
		// The records screen set no result, so its code stays 0.
		assertEquals(0, shadowOf(records).getResultCode());
	}
}
