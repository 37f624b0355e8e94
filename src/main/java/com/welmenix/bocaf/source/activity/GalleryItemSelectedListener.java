/*
 * Drives the card gallery of GuaShiActivity. When a card is selected, the previously selected card
 * is restored to its normal look, the new one is highlighted and the option panel below is
 * rebuilt. Cards whose account number has 19 characters get a two-choice panel without a postal
 * address. Other cards get a single choice plus the postal address section, whose data is then
 * fetched. preBean and preHolder carry the previous selection from one call to the next.
 */
package com.welmenix.bocaf.source.activity;

import android.view.View;
import android.widget.AdapterView;

import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.bean.AppFindUserInfoResultBean;
import com.welmenix.bocaf.source.bean.GSHorViewHolder;

class GalleryItemSelectedListener implements AdapterView.OnItemSelectedListener {
    final GuaShiActivity activity;

    GalleryItemSelectedListener(GuaShiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        activity.curBean = (AppFindUserInfoResultBean) activity.gallery.getItemAtPosition(position);
        // getItemAtPosition can return null; then nothing changes, preBean included.
        if (activity.curBean != null) {
            activity.curHolder = (GSHorViewHolder) view.getTag();
            // Skipped on the first selection, when there is no previous card to reset.
            if (activity.preBean != null) {
                activity.adapter.setViewNormalState(activity.preHolder, activity.preBean.accno, activity.mActivity);
                activity.preHolder.imageView_card_ok_bg.setBackgroundResource(R.drawable.empty);
            }
            activity.adapter.setViewSelectedState(activity.curHolder, activity.curBean.accno, activity.mActivity);
            // A 19-character accno picks the two-option layout; any other length takes the else
            // branch.
            if (activity.curBean.accno.length() == 19) {
                activity.linearLayout_right_select.setVisibility(View.VISIBLE);
                activity.textView_cb_left.setText(activity.getResources().getString(R.string.string_guashi_type_five_day));
                activity.textView_cb_right.setText(activity.getResources().getString(R.string.string_guashi_type_long_time));
                activity.textView_alert.setText(activity.getResources().getString(R.string.string_guashi_five_day_alert_msg));
                activity.linearLayout_post_addr.setVisibility(View.GONE);
                activity.view_postaddr_top_line.setVisibility(View.VISIBLE);
                activity.imageView_cb_right.setBackgroundResource(R.drawable.bg_gs_cb_normal);
                // Cancels an address load still pending from an earlier card, since this layout
                // hides the address section.
                if (activity.postAddrAsyncTask != null) {
                    activity.postAddrAsyncTask.cancel(true);
                }
            } else {
                activity.linearLayout_right_select.setVisibility(View.INVISIBLE);
                activity.textView_cb_left.setText(activity.getResources().getString(R.string.string_guashi_type_guashi_and_buka));
                activity.textView_alert.setText(activity.getResources().getString(R.string.string_guashi_type_guashi_and_buka_alert_msg));
                activity.linearLayout_post_addr.setVisibility(View.VISIBLE);
                activity.view_postaddr_top_line.setVisibility(View.GONE);
                activity.getPostAddrData(false);
            }
            // Both branches reset the left option to selected and lrTag to 1, so a newly selected
            // card always starts on the left choice.
            activity.imageView_cb_left.setBackgroundResource(R.drawable.bg_gs_cb_selected); // 默认选中
            activity.linearLayout_alert_bg.setBackgroundResource(R.drawable.gs_left_alert);
            activity.lrTag = 1;
            // Saved so the next selection can reset this card's view.
            activity.preBean = activity.curBean;
            activity.preHolder = activity.curHolder;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
