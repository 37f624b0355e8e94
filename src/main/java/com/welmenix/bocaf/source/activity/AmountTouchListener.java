/*
 * Empties the given amount field whenever it is touched.
 */
package com.welmenix.bocaf.source.activity;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

class AmountTouchListener implements View.OnTouchListener {
    final ForeignExchangeQueryActivity activity;
    final EditText editText;

    AmountTouchListener(final ForeignExchangeQueryActivity activity, final EditText editText) {
        this.activity = activity;
        this.editText = editText;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // Runs on every touch event, so down, move and up each clear the text.
        editText.setText("");
        // Returning false leaves the event unconsumed, so the EditText still handles the touch
        // itself.
        return false;
    }
}
