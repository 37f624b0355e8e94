/*
 * Shows TransactionRecordSecondBean records as either date headings or detail rows with a colored
 * status badge and ring, and top, optional center and bottom texts. A date containing a hyphen
 * marks a detail row; any other date is rendered as a heading. The type field, set through
 * setType, chooses which of two status vocabularies getView reads. The list is held by reference:
 * setdata and clearData change it without refreshing, while addDataAfter appends and refreshes.
 */
package com.welmenix.bocaf.source.adapter.transaction;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.bean.transaction.TransactionRecordSecondBean;

import java.util.ArrayList;
import java.util.List;

public class TransactionRecordAdapter2 extends BaseAdapter {


    private List<TransactionRecordSecondBean> details = new ArrayList<>();
    private Context mContext;
    //1 时交易状态为 success / doing / fail，其他时为状态码
    private int type = 0;


    public TransactionRecordAdapter2(Context context) {
        mContext = context;
    }

    /**
     * Stores the list by reference and does not call notifyDataSetChanged, so a swap shows only
     * after the next refresh.
     */
    public void setdata(List<TransactionRecordSecondBean> details) {
        this.details = details;
    }

    /**
     * Appends into the held list, so the list the caller passed to setdata grows too.
     */
    public void addDataAfter(List<TransactionRecordSecondBean> list) {
        details.addAll(list);
        notifyDataSetChanged();
    }

    public List<TransactionRecordSecondBean> getData() {
        return details;
    }

    /**
     * Empties the held list in place, which is also the list last given to setdata, and does not
     * refresh the view.
     */
    public void clearData() {
        details.clear();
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

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A date of exactly "-" also contains a hyphen, so it gets a detail row with a blank month
        // label. convertView is never reused, so each call inflates a new row.
        if (details.get(position).getDate().contains("-")) {

            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_transaction_record_visafee_collection, null);
            TextView tvMonth = (TextView) convertView.findViewById(R.id.tv_year_or_month);

            ImageView ivStatusCircle = (ImageView) convertView.findViewById(R.id.iv_status_circle);
            TextView tvTop = (TextView) convertView.findViewById(R.id.tv_top);
            TextView tvCenter = (TextView) convertView.findViewById(R.id.tv_center);
            TextView tvBottom = (TextView) convertView.findViewById(R.id.tv_bottom);
            TextView tvStatus = (TextView) convertView.findViewById(R.id.tv_status);

            // Guards the substring below, since "-".substring(5) would throw
            // StringIndexOutOfBoundsException. For "2020-05" the label becomes "05".
            if ("-".equals(details.get(position).getDate())) {
                tvMonth.setText("");
            } else {
                tvMonth.setText(details.get(position).getDate().substring(5));
            }
            String status = details.get(position).getTransStatus();
            GradientDrawable drawableStatus = new GradientDrawable();
            drawableStatus.setShape(GradientDrawable.RECTANGLE);
            // The radius 30 and the stroke width 4 below are pixel values.
            drawableStatus.setCornerRadius(30);
            GradientDrawable drawableCircle = new GradientDrawable();
            drawableCircle.setShape(GradientDrawable.OVAL);
            drawableCircle.setColor(Color.rgb(255, 254, 252));

            // Reads type through getType, so the value in effect is whatever setType last stored;
            // the default 0 selects the status-code branch.
            if (getType() == 1) {
                if ("success".equals(status)) {
                    drawableStatus.setColor(Color.rgb(45, 203, 116));
                    tvStatus.setText(mContext.getResources().getString(R.string.string_transaction_success));
                    drawableCircle.setStroke(4, Color.rgb(45, 203, 116));
                } else if ("doing".equals(status)) {
                    drawableStatus.setColor(Color.rgb(249, 165, 33));
                    drawableCircle.setStroke(4, Color.rgb(249, 165, 33));
                    // Unlike the other labels, this one is a hardcoded string rather than a string
                    // resource.
                    tvStatus.setText("银行处理中");
                } else if ("fail".equals(status)) {
                    drawableStatus.setColor(Color.rgb(162, 45, 63));
                    drawableCircle.setStroke(4, Color.rgb(162, 45, 63));
                    tvStatus.setText(mContext.getResources().getString(R.string.string_transaction_failed));
                }
            } else {
                // Here too the literal is compared against the status, so a null status shows as
                // failed.
                if ("0000000".equals(status)) {
                    drawableStatus.setColor(Color.rgb(45, 203, 116));
                    tvStatus.setText(mContext.getResources().getString(R.string.string_transaction_success));
                    drawableCircle.setStroke(4, Color.rgb(45, 203, 116));
                } else if ("9999999".equals(status)) {
                    drawableStatus.setColor(Color.rgb(249, 165, 33));
                    drawableCircle.setStroke(4, Color.rgb(249, 165, 33));
                    tvStatus.setText(mContext.getResources().getString(R.string.string_transaction_unknown));
                } else {
                    drawableStatus.setColor(Color.rgb(162, 45, 63));
                    drawableCircle.setStroke(4, Color.rgb(162, 45, 63));
                    tvStatus.setText(mContext.getResources().getString(R.string.string_transaction_failed));
                }
            }
            ivStatusCircle.setBackgroundDrawable(drawableCircle);
            tvTop.setText(details.get(position).getTopStr());
            // Null or empty center text hides the view with GONE; since each row is freshly
            // inflated, the view starts from its layout's visibility and is only ever hidden here.
            if (TextUtils.isEmpty(details.get(position).getCenterStr())) {
                tvCenter.setVisibility(View.GONE);
            } else {
                tvCenter.setText(details.get(position).getCenterStr());
            }
            tvBottom.setText(details.get(position).getBottomStr());
            tvStatus.setBackgroundDrawable(drawableStatus);
        } else {
            // Heading rows show the date unchanged.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_transaction_record, null);
            TextView tvTime = (TextView) convertView.findViewById(R.id.tv_year_or_month);
            tvTime.setText(details.get(position).getDate());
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
