/*
 * Handles the buttons of GouHuiActivity's confirm dialog. Only CONFIG_SUCCESS_CODE moves on to the
 * confirmation screen; any other position just closes the dialog.
 */
package com.welmenix.bocaf.source.activity;

import com.welmenix.bocaf.source.view.ConfigDialog;

class ConfigDialogClickListener implements ConfigDialog.OnDialogClickListener {
    final GouHuiActivity activity;
    final ConfigDialog dialog;

    ConfigDialogClickListener(GouHuiActivity activity, ConfigDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(int position) {
        if (position == ConfigDialog.CONFIG_SUCCESS_CODE) {
            // The dialog is not dismissed on this path.
            activity.startConfirmActivity();
        } else {
            dialog.dismiss();
        }
    }
}
