/*
 * On click, sets the TransactFragment's thirdType to 4 and shows the third-party loading dialog
 * for that type.
 */
package com.welmenix.bocaf.source.fragment;

import android.view.View;

final class TransactDialogClick4 implements View.OnClickListener {

    final TransactFragment fragment;

    /** 构造器 */
    TransactDialogClick4(TransactFragment transactFragment) {
    	fragment = transactFragment;
    }

    @Override
    public void onClick(View v) {
        fragment.thirdType = 4;
        fragment.showDialog(fragment.thirdType);
    }
}
