/*
 * A click handler that closes the given dialog on every tap, whichever view was clicked.
 */
package com.welmenix.bocaf.source.privilege.view;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final DranezaCommDialogTwo dialog;

    DismissClickListener(DranezaCommDialogTwo dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
