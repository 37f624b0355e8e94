/*
 * Handles the removal confirmation dialog for a template. Only when the dialog reports the success
 * code does it record the position and the bean's modno on the activity and start
 * RemoveTemplateTask; any other code does nothing.
 */
package com.welmenix.bocaf.source.activity;

import com.welmenix.bocaf.source.bean.TemplateListItemResultBean;
import com.welmenix.bocaf.source.view.ConfigDialog;

/**
 * 模板点击
 */
class TemplateItemClickListener implements ConfigDialog.OnDialogClickListener {

    TemplateItemClickListener(ManageTemplateActivity activity, int pos) {
        this.activity = activity;
        this.position = pos;
    }

    final ManageTemplateActivity activity;
    final int position;

    @Override
    public void onItemClick(int confirmType) {
        if (confirmType == ConfigDialog.CONFIG_SUCCESS_CODE) {
            // The position was fixed when the dialog was built, and a null entry there skips the
            // removal.
            TemplateListItemResultBean bean = activity.data.get(position);
            if (bean != null) {
                activity.pos = position;
                activity.modno = bean.modno;
                activity.new RemoveTemplateTask(activity.mActivity).execute(new String[0]);
            }
        }
    }

}
