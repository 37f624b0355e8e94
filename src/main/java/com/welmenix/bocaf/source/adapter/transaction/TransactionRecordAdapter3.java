/*
 * Shows TransactionRecordThirdBean records as date headings or as detail rows in the credit_loss
 * layout, chosen by whether the date contains a hyphen. Detail rows get a month label cut from the
 * date, a status badge and ring colored by the status code, and top, bottom-left and bottom-right
 * texts. setdata keeps the caller's list without refreshing; addDataAfter appends to that same
 * list and refreshes.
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
import com.welmenix.bocaf.source.bean.transaction.TransactionRecordThirdBean;

import java.util.ArrayList;
import java.util.List;

public class TransactionRecordAdapter3 extends BaseAdapter {

    private List<TransactionRecordThirdBean> details = new ArrayList<>();
    private Context mContext;

    public TransactionRecordAdapter3(Context context) {
        mContext = context;
    }

    /**
     * No notifyDataSetChanged here, so a list swap shows only after the next refresh.
     */
    public void setdata(List<TransactionRecordThirdBean> details) {
        this.details = details;
    }

    /**
     * Appends into the held list; before setdata that is the adapter's own empty list, after it
     * the caller's list is modified.
     */
    public void addDataAfter(List<TransactionRecordThirdBean> list) {
        details.addAll(list);
        notifyDataSetChanged();
    }

    public List<TransactionRecordThirdBean> getData() {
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
        // Each call inflates a new row and never reuses convertView, as the two row kinds use
        // different layouts.
        if (details.get(position).getDate().contains("-")) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_transaction_record_credit_loss, null);
            TextView tvMonth = (TextView) convertView.findViewById(R.id.tv_year_or_month);
            ImageView ivStatusCircle = (ImageView) convertView.findViewById(R.id.iv_status_circle);
            TextView tvTop = (TextView) convertView.findViewById(R.id.tv_top);
            TextView tvBottomLeft = (TextView) convertView.findViewById(R.id.tv_bottom_left);
            TextView tvBottomRight = (TextView) convertView.findViewById(R.id.tv_bottom_right);
            TextView tvStatus = (TextView) convertView.findViewById(R.id.tv_status);

            // Takes the characters after the fifth, so "2020-05" shows "05"; a date shorter than
            // five characters makes substring throw.
            tvMonth.setText(details.get(position).getDate().substring(5));
            String status = details.get(position).getTransStatus();
            GradientDrawable drawableStatus = new GradientDrawable();
            drawableStatus.setShape(GradientDrawable.RECTANGLE);
            // The radius 30 and the stroke width 4 below are pixel values.
            drawableStatus.setCornerRadius(30);
            GradientDrawable drawableCircle = new GradientDrawable();
            drawableCircle.setShape(GradientDrawable.OVAL);
            drawableCircle.setColor(Color.rgb(255, 254, 252));

            // The literal comes first, so a null status falls to the failed branch without a
            // NullPointerException; only "0000000" and "9999999" map to success and unknown.
            if ("0000000".equals(status)) {
                drawableStatus.setColor(Color.rgb(45, 203, 116));
                tvStatus.setText(mContext.getResources().getString(R.string.string_transaction_success));// 交易成功
                drawableCircle.setStroke(4, Color.rgb(45, 203, 116));
            } else if ("9999999".equals(status)) {
                drawableStatus.setColor(Color.rgb(249, 165, 33));
                drawableCircle.setStroke(4, Color.rgb(249, 165, 33));
                tvStatus.setText(mContext.getResources().getString(R.string.string_transaction_unknown));// 交易未知
            } else {
                drawableStatus.setColor(Color.rgb(162, 45, 63));
                drawableCircle.setStroke(4, Color.rgb(162, 45, 63));
                tvStatus.setText(mContext.getResources().getString(R.string.string_transaction_failed));// 交易失败
            }
            ivStatusCircle.setBackgroundDrawable(drawableCircle);
            tvTop.setText(details.get(position).getTopStr());
            tvBottomLeft.setText(details.get(position).getBottomLeftStr());
            tvBottomRight.setText(details.get(position).getBottomRightStr());
            tvStatus.setBackgroundDrawable(drawableStatus);
        } else {
            // Heading rows put the whole date string in the label.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_transaction_record, null);
            TextView tvMonth = (TextView) convertView.findViewById(R.id.tv_year_or_month);
            tvMonth.setText(details.get(position).getDate());
        }
        return convertView;
    }

}
