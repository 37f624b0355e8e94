/*
 * Shows the full set of transactions in a grid, lets the user pick one, and hands the choice back
 * to TransactionQueryActivity. The grid reads TransactionQueryActivity's static listDatas, so it
 * relies on that screen having filled the list first. A tap moves the shared selected flag and the
 * static currentBean directly, redraws the grid, then posts ReturnPositionRunnable with the tapped
 * position after 150 ms.
 */
package com.welmenix.bocaf.source.activity.transactionquery;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.adapter.transaction.TransactionAdapter;
import com.welmenix.bocaf.source.app.BaseActivity;
import com.welmenix.bocaf.source.bean.transaction.TransactionBean;

/**
 * 更多 选取交易 界面
 */
public class TransactionSelectorActivity extends BaseActivity implements AdapterView.OnItemClickListener {

	// 标题
	private TextView tvTitle;
	// 网格布局
	private GridView gvTrans;
	private TransactionAdapter adapter;

	@Override
	public void loadXml() {
		setContentView(R.layout.activity_foreign_currency_select);
	}

	@Override
	public void getIntentData(Bundle bundle) {
	}

	@Override
	public void init() {
		tvTitle = (TextView) findViewById(R.id.tv_title);
		gvTrans = (GridView) findViewById(R.id.gridview);
	}

	@Override
	public void setListener() {
		gvTrans.setOnItemClickListener(this);
	}

	@Override
	public void setData() {
		tvTitle.setText(R.string.string_transaction);
		adapter = new TransactionAdapter(this);
		gvTrans.setAdapter(adapter);
		// This reuses the very beans held by the query screen, so selection flags changed here
		// also show in that screen's gallery.
		adapter.setData(TransactionQueryActivity.listDatas);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		TransactionBean currentTransaction = (TransactionBean) parent.getItemAtPosition(position);
		// Clears the old selection through the shared currentBean, so only one bean stays flagged
		// across both screens.
		if (null != TransactionQueryActivity.currentBean && TransactionQueryActivity.currentBean.isSelected()) {
			TransactionQueryActivity.currentBean.setSelected(false);
		}
		currentTransaction.setSelected(true);
		TransactionQueryActivity.currentBean = currentTransaction;
		// The grid redraws with the new selection first; the 150 ms delay below gives that redraw
		// time to show before ReturnPositionRunnable runs.
		adapter.notifyDataSetChanged();
		new Handler().postDelayed(new ReturnPositionRunnable(this, position), 150);
	}
}
