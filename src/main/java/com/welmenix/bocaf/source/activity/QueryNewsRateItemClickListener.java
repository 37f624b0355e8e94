/*
 * Sends the tapped rate row back to the calling screen as result code 0, then closes. The result
 * intent names ForeignExchangeCaculateActivity and carries the currency code, its name and the
 * whole list.
 */
package com.welmenix.bocaf.source.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class QueryNewsRateItemClickListener implements AdapterView.OnItemClickListener {
    final ForeignExchangeQueryNewsActivity activity;

    QueryNewsRateItemClickListener(ForeignExchangeQueryNewsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View view, int pos, long arg3) {
        Intent intent = new Intent(activity,
                ForeignExchangeCaculateActivity.class);
        // Without a list, the result falls back to USD and 美元, and the list extra is null.
        intent.putExtra("selectBill", activity.list == null ? "USD" : activity.list.get(pos).getCrrncy());
        intent.putExtra("selectBillName", activity.list == null ? "美元" : activity.list.get(pos).crrncyname);
        intent.putExtra("list", activity.list);
        activity.setResult(0, intent);
        activity.finish();
    }
}
