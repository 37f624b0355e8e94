/*
 * Sends the tapped currency back to the calling screen as result code 0, then closes the list.
 */
package com.welmenix.bocaf.source.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class ExchangeItemClickListener implements AdapterView.OnItemClickListener {
    final ForeignExchangeQueryNewActivity activity;

    ExchangeItemClickListener(ForeignExchangeQueryNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View view, int pos, long arg3) {
        Intent intent = new Intent(activity,
                ForeignExchangeCaculateActivity.class);
        // With no list loaded, falls back to USD and 美元, and pos is not read.
        intent.putExtra("selectBill", activity.list == null ? "USD" : activity.list.get(pos).getCrrncy());
        intent.putExtra("selectBillName", activity.list == null ? "美元" : activity.list.get(pos).crrncyname);
        // The whole list goes back too; it is null when none was loaded.
        intent.putExtra("list", activity.list);
        activity.setResult(0, intent);
        activity.finish();
    }
}
