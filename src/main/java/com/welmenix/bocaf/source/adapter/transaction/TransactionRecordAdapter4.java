/*
 * Shows TransactionRecordSecondBean records as date headings or as detail rows in the
 * visafee_collection layout; a detail row is any entry whose date contains a hyphen. Status maps
 * to two outcomes only: the code "0000000" or the word "success" shows success in green, and every
 * other value shows failed. Part of the top text is drawn at a fixed pixel size. The list is held
 * by reference: setdata and clearData leave refreshing to the caller, while addDataAfter appends
 * and refreshes.
 */
package com.welmenix.bocaf.source.adapter.transaction;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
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

public class TransactionRecordAdapter4 extends BaseAdapter {


    private List<TransactionRecordSecondBean> details = new ArrayList<>();
    private Context mContext;
    private int type = 0;


    public TransactionRecordAdapter4(Context context) {
        mContext = context;
    }

    /**
     * Keeps the caller's list by reference without calling notifyDataSetChanged.
     */
    public void setdata(List<TransactionRecordSecondBean> details) {
        this.details = details;
    }

    /**
     * Appends into the held list, so the list passed to setdata grows too.
     */
    public void addDataAfter(List<TransactionRecordSecondBean> list) {
        details.addAll(list);
        notifyDataSetChanged();
    }

    public List<TransactionRecordSecondBean> getData() {
        return details;
    }

    /**
     * Clears the shared list in place, with no refresh.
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
        // A new row is inflated on every call and convertView is not reused. The date "-" also
        // passes this test.
        if (details.get(position).getDate().contains("-")) {

            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_transaction_record_visafee_collection, null);
            TextView tvMonth = (TextView) convertView.findViewById(R.id.tv_year_or_month);

            ImageView ivStatusCircle = (ImageView) convertView.findViewById(R.id.iv_status_circle);
            TextView tvTop = (TextView) convertView.findViewById(R.id.tv_top);
            TextView tvCenter = (TextView) convertView.findViewById(R.id.tv_center);
            TextView tvBottom = (TextView) convertView.findViewById(R.id.tv_bottom);
            TextView tvStatus = (TextView) convertView.findViewById(R.id.tv_status);

            // Skips substring(5), which would throw on the one-character date "-"; otherwise
            // "2020-05" shows "05".
            if ("-".equals(details.get(position).getDate())) {
                tvMonth.setText("");
            } else {
                tvMonth.setText(details.get(position).getDate().substring(5));
            }
            String status = details.get(position).getTransStatus();
            GradientDrawable drawableStatus = new GradientDrawable();
            drawableStatus.setShape(GradientDrawable.RECTANGLE);
            drawableStatus.setCornerRadius(30);
            GradientDrawable drawableCircle = new GradientDrawable();
            drawableCircle.setShape(GradientDrawable.OVAL);
            drawableCircle.setColor(Color.rgb(255, 254, 252));

            // Both status vocabularies are accepted here, unlike TransactionRecordAdapter2, which
            // picks one by type. There is no unknown state, so "9999999", "doing" and a null
            // status all show as failed.
            if ("0000000".equals(status) || "success".equals(status)) {
                drawableStatus.setColor(Color.rgb(45, 203, 116));
                tvStatus.setText(mContext.getResources().getString(R.string.string_transaction_success));
                drawableCircle.setStroke(4, Color.rgb(45, 203, 116));
            } else {
                drawableStatus.setColor(Color.rgb(162, 45, 63));
                drawableCircle.setStroke(4, Color.rgb(162, 45, 63));
                tvStatus.setText(mContext.getResources().getString(R.string.string_transaction_failed));
            }

            ivStatusCircle.setBackgroundDrawable(drawableCircle);

            String topStr = details.get(position).getTopStr();
            // Example: for a 10-character top text, indices 7 to 9 get size 40 in pixels, because
            // AbsoluteSizeSpan is built without the dip flag; a text of 7 characters or fewer is
            // set plain. SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from widening over text inserted
            // at its ends.
            if (topStr.length() > 7) {
                // 第 7 个字符之后的部分使用固定字号
                SpannableString sp = new SpannableString(topStr);
                sp.setSpan(new AbsoluteSizeSpan(40), 7, sp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvTop.setText(sp);
            } else {
                tvTop.setText(topStr);
            }
            // Null or empty center text hides the view; freshly inflated rows start from the
            // layout's visibility.
            if (TextUtils.isEmpty(details.get(position).getCenterStr())) {
                tvCenter.setVisibility(View.GONE);
            } else {
                tvCenter.setText(details.get(position).getCenterStr());
            }
            tvBottom.setText(details.get(position).getBottomStr());
            tvStatus.setBackgroundDrawable(drawableStatus);
        } else {
            // Heading rows show the date string unchanged.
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
