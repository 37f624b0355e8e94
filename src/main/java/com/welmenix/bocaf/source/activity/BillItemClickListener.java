/*
 * Sends the tapped bill back to the calling screen as result code 10102, with the list entry and
 * its position. It then highlights the row and closes the picker.
 */
package com.welmenix.bocaf.source.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.welmenix.bocaf.source.R;

import java.io.Serializable;

class BillItemClickListener implements AdapterView.OnItemClickListener {
    final ForeignDraftBillCheckActivity activity;

    BillItemClickListener(ForeignDraftBillCheckActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View child, int position, long id) {
        Intent intent = new Intent(activity.mActivity, ForeignExchangeCaculateActivity.class);
        // The list element is cast to Serializable, so every item in billList must implement it or
        // the click throws ClassCastException.
        intent.putExtra("countryBean", (Serializable) activity.billList.get(position));
        intent.putExtra("POS", position);
        activity.setResult(10102, intent);
        child.findViewById(R.id.v_selector)
                .setBackgroundColor(activity.getResources().getColor(R.color.color_whcx_text));
        activity.lastclick = position;
        activity.finish();
    }
}
