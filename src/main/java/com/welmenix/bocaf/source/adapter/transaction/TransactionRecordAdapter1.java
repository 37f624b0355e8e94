/*
 * Shows a list of TransactionRecordFirstBean records in which each entry is either a date heading
 * or a repayment record, chosen by whether its date contains a hyphen. Record rows get a status
 * badge and a ring whose color and text come from the status code, plus top, right and bottom
 * texts and an optional marker icon picked by getChaohuiType. whichCategory, fixed at
 * construction, only changes how undefined status codes are shown. setdata replaces the list
 * without refreshing, while addDataAfter appends to whatever list is held and refreshes.
 */
package com.welmenix.bocaf.source.adapter.transaction;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.activity.transactionquery.TransactionQueryActivity;
import com.welmenix.bocaf.source.bean.transaction.TransactionRecordFirstBean;
import com.welmenix.bocaf.source.utils.BocCommonMethod;

import java.util.ArrayList;
import java.util.List;

public class TransactionRecordAdapter1 extends BaseAdapter {

    private List<TransactionRecordFirstBean> details = new ArrayList<>();
    private Context mContext;

    /**
     * Compared only with TransactionQueryActivity.TRANSACTION_FOUR in getView.
     */
    private int whichCategory = -1;

    public TransactionRecordAdapter1(Context context, int whichCategory) {
        mContext = context;
        this.whichCategory = whichCategory;
    }

    /**
     * Stores the list by reference and does not call notifyDataSetChanged, so the new data shows
     * only after the next refresh.
     */
    public void setdata(List<TransactionRecordFirstBean> details) {
        this.details = details;
    }

    /**
     * Appends into the held list itself, which after setdata is the caller's own list.
     */
    public void addDataAfter(List<TransactionRecordFirstBean> list) {
        details.addAll(list);
        notifyDataSetChanged();
    }

    public List<TransactionRecordFirstBean> getData() {
        return details;
    }

    @Override
    public int getCount() {
        return details == null ? 0 : details.size();
    }

    @Override
    public Object getItem(int position) {
        return details == null ? null : details.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Two layouts are used and convertView is never reused, so each call inflates a fresh row.
        // Example: a date of "2020-05" takes this branch, while a date without a hyphen becomes a
        // plain heading row.
        if (details.get(position).getDate().contains("-")) {// 还款记录的布局如果日期是带有年份和月份的格式
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_transaction_record_repayment, null);
            TextView tvYear = (TextView) convertView.findViewById(R.id.tv_year_or_month);
            ImageView ivStatusCircle = (ImageView) convertView.findViewById(R.id.iv_status_circle);
            TextView tvTop = (TextView) convertView.findViewById(R.id.tv_top);
            TextView tvRight = (TextView) convertView.findViewById(R.id.tv_right);
            TextView tvBottom = (TextView) convertView.findViewById(R.id.tv_bottom);
            ImageView ivCredit_accout_number = (ImageView) convertView.findViewById(R.id.tv_bottom_left_img);
            TextView tvStatus = (TextView) convertView.findViewById(R.id.tv_status);

            // Drops the first five characters; for "2020-05" the label becomes "05".
            tvYear.setText(details.get(position).getDate().substring(5));
            String status = details.get(position).getTransStatus();
            GradientDrawable drawableStatus = new GradientDrawable();
            drawableStatus.setShape(GradientDrawable.RECTANGLE);
            // The corner radius here and the stroke width 4 below are pixel values, not dp.
            drawableStatus.setCornerRadius(30);
            GradientDrawable drawableCircle = new GradientDrawable();
            drawableCircle.setShape(GradientDrawable.OVAL);
            drawableCircle.setColor(Color.rgb(255, 254, 252));
            // Checked in order: the success code "0000000" wins first, so the category rule below
            // only affects other codes; "9999999" shows as unknown in every category; anything
            // left over shows as failed.
            if ("0000000".equals(status)) {
                drawableStatus.setColor(Color.rgb(45, 203, 116));
                drawableCircle.setStroke(4, Color.rgb(45, 203, 116));
                tvStatus.setText(mContext.getResources().getString(R.string.string_transaction_success));
            } else if (BocCommonMethod.isUndefinedCode(status) && whichCategory == TransactionQueryActivity.TRANSACTION_FOUR) {
                drawableStatus.setColor(Color.rgb(249, 165, 33));
                drawableCircle.setStroke(4, Color.rgb(249, 165, 33));
                tvStatus.setText(mContext.getResources().getString(R.string.string_transaction_unknown));
            } else if ("9999999".equals(status)) {
                drawableStatus.setColor(Color.rgb(249, 165, 33));
                drawableCircle.setStroke(4, Color.rgb(249, 165, 33));
                tvStatus.setText(mContext.getResources().getString(R.string.string_transaction_unknown));
            } else {
                drawableStatus.setColor(Color.rgb(162, 45, 63));
                drawableCircle.setStroke(4, Color.rgb(162, 45, 63));
                tvStatus.setText(mContext.getResources().getString(R.string.string_transaction_failed));
            }
            ivStatusCircle.setBackgroundDrawable(drawableCircle);
            tvTop.setText(details.get(position).getTopStr());
            tvRight.setText(details.get(position).getTopRightStr());
            tvBottom.setText(details.get(position).getBottomStr());
            // Values 1 and 2 pick one of two marker icons; any other value hides the icon with
            // GONE, so it takes no space.
            if (details.get(position).getChaohuiType() == 1) {
                ivCredit_accout_number.setImageResource(R.drawable.icn_cunkuanzhengming_chao);
                ivCredit_accout_number.setVisibility(View.VISIBLE);
            } else if (details.get(position).getChaohuiType() == 2) {
                ivCredit_accout_number.setImageResource(R.drawable.icn_cunkuanzhengming_hui);
                ivCredit_accout_number.setVisibility(View.VISIBLE);
            } else {
                ivCredit_accout_number.setVisibility(View.GONE);
            }
            tvStatus.setBackgroundDrawable(drawableStatus);
        } else {
            // Heading rows show the date string as is.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_transaction_record, null);
            TextView tvMonth = (TextView) convertView.findViewById(R.id.tv_year_or_month);
            tvMonth.setText(details.get(position).getDate());
        }

        return convertView;
    }

    public class ViewHolder {
        public TextView tvTime;
        public TextView tvCardNumber;
        public TextView tvCardBalance;
        public ImageView ivStatusCircle;
        public TextView tvStatus;
    }

}
