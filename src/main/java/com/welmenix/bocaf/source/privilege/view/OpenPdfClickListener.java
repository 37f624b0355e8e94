/*
 * When clicked, opens the PDF reader screen from the detail activity, passing that activity's
 * current item string and an isStopped extra of false.
 */
package com.welmenix.bocaf.source.privilege.view;

import android.content.Intent;
import android.view.View;

import com.artifex.mupdfdemo.ReadPDFActivity;

class OpenPdfClickListener implements View.OnClickListener {
    final YhqDetailActivity activity;
    OpenPdfClickListener(YhqDetailActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity.mActivity, ReadPDFActivity.class);
        intent.putExtra("isStopped", false);
        intent.putExtra("item", activity.item);
        activity.startActivity(intent);
    }
}
