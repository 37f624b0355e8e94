/*
 * Handles the dialog shown by the last-month query task. Confirming opens the transaction record
 * list for the foreign currency carry permit over the bean's start and end timestamps, and
 * cancelling reloads the user info.
 */
package com.welmenix.bocaf.source.activity;

import android.content.Intent;

import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.activity.transactionquery.TransactionQueryActivity;
import com.welmenix.bocaf.source.activity.transactionquery.TransactionRecordActivity;
import com.welmenix.bocaf.source.view.ConfigDialog;

class ForeignCurrencyCertificateLastMonthDialogListener implements ConfigDialog.OnDialogClickListener {
	final ForeignCurrencyCertificateActivity.UserLastMonthAsyncTask task;

	ForeignCurrencyCertificateLastMonthDialogListener(ForeignCurrencyCertificateActivity.UserLastMonthAsyncTask task) {
		this.task = task;
	}

	@Override
	public void onItemClick(int index) {
		// Any index other than success or cancel does nothing.
		if (index == task.activity.configDialog.CONFIG_SUCCESS_CODE) {
			// 跳转到交易明细查询 交易记录列表
			Intent intent = new Intent(task.mActivity, TransactionRecordActivity.class);
			intent.putExtra("whichCategory", TransactionQueryActivity.TRANSACTION_TWO);
			// This value is a string resource id (an int), not the text itself.
			intent.putExtra("currentName", R.string.string_transaction_currency_carry_permit);
			intent.putExtra("startTime", task.activity.foreignLastMonthBean.getStartTimestamp());
			intent.putExtra("endTime", task.activity.foreignLastMonthBean.getEndTimestamp());
			// Started for a result under BACKFROMQUERY, so the activity can react when the record
			// list returns.
			task.activity.startActivityForResult(intent, task.activity.BACKFROMQUERY);

		} else if (index == task.activity.configDialog.CONFIG_CANCLE_CODE) {
			task.activity.getUserInfo(true);
		}
	}
}
