/*
 * When a currency in the gallery is selected, colours its label, stores its index in currentIndex
 * and calls updateBills to refresh the rest of the screen for it.
 */
package com.welmenix.bocaf.source.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.welmenix.bocaf.source.R;

class QueryNewsGalleryListener implements AdapterView.OnItemSelectedListener {
    final ForeignExchangeQueryNewsActivity activity;

    QueryNewsGalleryListener(ForeignExchangeQueryNewsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view,
                               int position, long id) {
        // getChildAt indexes only the views currently attached and can return null; the null check
        // then just skips the colouring.
        TextView tv = (TextView) activity.gallery.getChildAt(position);
        if (tv != null) {
            tv.setTextColor(activity.getResources().getColor(R.color.btn_blue_down));
        }
        activity.currentIndex = position;
        //选中某条数据后更新其它数据
        activity.updateBills(position);
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
