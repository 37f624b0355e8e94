/*
 * Binds a list of TransactionBean items to rows that show a name, an icon and a selected state,
 * for a plain list or a Gallery. setData replaces the list and refreshes. getView inflates
 * item_transaction once per recycled row, caches the row's child views in a ViewHolder stored as
 * the row's tag, then rebinds every field on each call. The tag given to the second constructor is
 * read only at inflation time, to decide whether each new row gets a fixed Gallery width.
 */
package com.welmenix.bocaf.source.adapter.transaction;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.app.IApplication;
import com.welmenix.bocaf.source.bean.transaction.TransactionBean;

import java.util.ArrayList;
import java.util.List;

public class TransactionAdapter extends BaseAdapter {
    private Context mContext;
    private List<TransactionBean> transList = new ArrayList<>();
    private int mTag = -1;

    public TransactionAdapter(Context context) {
        mContext = context;
    }

    /**
     * tag 不为 -1 时，条目宽度按屏幕宽度的三分之一设置
     */
    public TransactionAdapter(Context context, int tag) {
        mContext = context;
        this.mTag = tag;
    }

    /**
     * Keeps the given list by reference, so later changes the caller makes to it show up after the
     * next refresh.
     */
    public void setData(List<TransactionBean> list) {
        this.transList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return transList.size();
    }

    @Override
    public Object getItem(int position) {
        return transList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not follow an item when setData brings a new
        // list.
        return position;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_transaction, null);
            // Worked example: with displayWidth 1080 and margin 30, each row is 1080 / 3 - 30 =
            // 330 pixels wide, with integer division done first. Gallery.LayoutParams is set by
            // hand because inflate gets a null parent and so attaches no layout params of its own.
            if (mTag != -1) {
                convertView.setLayoutParams(new Gallery.LayoutParams(IApplication.displayWidth / 3 - IApplication.margin, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            holder.rlLayout = (RelativeLayout) convertView.findViewById(R.id.rl_trans);
            holder.ivIcon = (ImageView) convertView.findViewById(R.id.iv_icon);
            holder.ivSelected = (ImageView) convertView.findViewById(R.id.iv_selected);
            holder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
            holder.viewLine = convertView.findViewById(R.id.view_line);
            // The holder rides on the view's tag so a recycled convertView can skip the
            // findViewById lookups.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        TransactionBean bean = transList.get(position);
        // A null entry is not bound at all.
        if (bean != null) {
            holder.tvName.setText(bean.getTransName());
            holder.ivIcon.setBackgroundResource(bean.getTransDrawableId());
            // Both branches set all three properties, so a recycled row never carries over the
            // highlight of the item it showed before.
            if (bean.isSelected()) {
                holder.rlLayout.setBackgroundResource(R.color.background_list_back);
                holder.ivSelected.setVisibility(View.VISIBLE);
                holder.viewLine.setVisibility(View.VISIBLE);
            } else {
                holder.rlLayout.setBackgroundResource(R.color.white);
                holder.ivSelected.setVisibility(View.INVISIBLE);
                holder.viewLine.setVisibility(View.INVISIBLE);
            }
        }

        return convertView;
    }

    /**
     * Holds one row's child views between getView calls.
     */
    public class ViewHolder {
        public ImageView ivIcon;
        public ImageView ivSelected;
        public TextView tvName;
        public RelativeLayout rlLayout;
        public View viewLine;
    }
}
