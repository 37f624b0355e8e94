/*
 * Forwards any click on the view it is attached to to
 * AddAccountDebitCardActivity.startAddNewCardScreen, whichever view it is.
 */
package com.welmenix.bocaf.source.activity;

import android.view.View;

class AddCardClickListener implements View.OnClickListener {
    final AddAccountDebitCardActivity activity;

    AddCardClickListener(AddAccountDebitCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startAddNewCardScreen();
    }
}
