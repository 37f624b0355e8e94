/*
 * Forwards a click on a dialog button to the supplied DialogInterface listener, passing the dialog
 * and a which-value of 1, or dismisses the dialog when no listener was given.
 */
package com.welmenix.bocaf.source.privilege.view;

import android.content.DialogInterface;
import android.view.View;

class DialogButtonClickListener implements View.OnClickListener {
    final DranezaCommDialogTwo dialog;
    final DialogInterface.OnClickListener listener;

    DialogButtonClickListener(DranezaCommDialogTwo dialog, DialogInterface.OnClickListener listener) {
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (listener == null) {
            dialog.dismiss();
        } else {
            listener.onClick(dialog, 1);
        }
    }
}
