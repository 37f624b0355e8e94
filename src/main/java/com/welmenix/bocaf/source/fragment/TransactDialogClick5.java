/*
 * On click, sets the TransactFragment's thirdType to 5 and shows the third-party loading dialog
 * for that type.
 */
package com.welmenix.bocaf.source.fragment;

import android.view.View;

final class TransactDialogClick5 implements View.OnClickListener {

    final TransactFragment fragment;

    /** 构造器 */
    TransactDialogClick5(TransactFragment transactFragment) {
    	fragment = transactFragment;
    }

    @Override
    public void onClick(View v) {
        fragment.thirdType = 5;
        fragment.showDialog(fragment.thirdType);
    }
}
