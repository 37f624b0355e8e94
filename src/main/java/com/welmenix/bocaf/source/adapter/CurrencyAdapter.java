/*
 * Shows a strip of currency tiles, each with a name, a flag image and a selection mark, taken from
 * CurrencyBean items. The data list starts empty, and setData replaces it whole and redraws. A tag
 * other than -1 sizes each tile for a Gallery; the one-argument constructor passes -1 and keeps
 * the layout's own size. The selection comes from each bean's isSelected flag, so callers change
 * the flags and then redraw to move the mark.
 */
package com.welmenix.bocaf.source.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.TextView;

import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.app.IApplication;
import com.welmenix.bocaf.source.bean.CurrencyBean;

import java.util.ArrayList;
import java.util.List;

public class CurrencyAdapter extends BaseAdapter {
    private Activity mActivity = null;

    private List<CurrencyBean> currencyList = new ArrayList<CurrencyBean>();

    /**
     * The value -1 means no Gallery sizing, and any other value turns it on. It is only ever
     * compared, never otherwise read.
     */
    private int mTag = -1;

    /**
     * Constructor.
     */
    public CurrencyAdapter(Activity activity, int tag) {
        mActivity = activity;
        mTag = tag;
    }
    public CurrencyAdapter(Activity activity) {
        this(activity,-1);
    }
    
    public void setData(List<CurrencyBean> data) {
       currencyList = data;
        notifyDataSetChanged();
    }

    /* (non-Javadoc)
    * @see android.widget.Adapter#getCount()
    */
    @Override
    public int getCount() {
        return currencyList.size();
    }

    /* (non-Javadoc)
     * @see android.widget.Adapter#getItem(int)
     */
    @Override
    public Object getItem(int position) {
        return currencyList.get(position);
    }

    /* (non-Javadoc)
     * @see android.widget.Adapter#getItemId(int)
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /* (non-Javadoc)
     * @see android.widget.Adapter#getView(int, android.view.View, android.view.ViewGroup)
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        CurrencyItemHolder currencyHolder;

        if (convertView == null) {
            convertView = mActivity.getLayoutInflater().inflate(
                    R.layout.item_foreign_currency_image, parent, false);

            if(mTag != -1 ){
                // Width is a third of IApplication.displayWidth less IApplication.margin: a width
                // of 1080 with a margin of 20 gives 1080 / 3 - 20 = 340 pixels. Height wraps the
                // content. This is set only at inflation, so recycled tiles keep it.
                convertView.setLayoutParams(new Gallery. LayoutParams(
                        IApplication.displayWidth / 3 - IApplication.margin,
                        Gallery.LayoutParams.WRAP_CONTENT));
            }
            currencyHolder = new CurrencyItemHolder();

            currencyHolder.nameView = (TextView) convertView.findViewById(R.id.text);
            currencyHolder.flagView = (ImageView) convertView.findViewById(R.id.image);
            currencyHolder.lineView = convertView.findViewById(R.id.line);
            currencyHolder.selectedView = ((ImageView) convertView.findViewById(R.id.image_ok));

            convertView.setTag(currencyHolder);
        } else {

            currencyHolder = (CurrencyItemHolder) convertView.getTag();
        }

        CurrencyBean currencyBean = currencyList.get(position);

        // A null bean leaves the recycled tile showing the previous item's content.
        if (currencyBean != null) {

            currencyHolder.nameView.setText(currencyBean.currencyCName);
            currencyHolder.flagView.setBackgroundResource(currencyBean.currencyDrawableIds);

            // Both branches set the mark and the line colour because a recycled tile may still
            // carry the other state.
            if (currencyBean.isSelected) {
                currencyHolder.selectedView.setVisibility(View.VISIBLE);
                currencyHolder.lineView.setBackgroundColor(mActivity
                        .getResources().getColor(R.color.color_currency_selected));
            } else {
                currencyHolder.selectedView.setVisibility(View.INVISIBLE);
                currencyHolder.lineView.setBackgroundColor(mActivity
                        .getResources().getColor(R.color.color_currency_normal));
            }
        }
        return convertView;
    }

    /**
     * Holds the views of layout file 'item_foreign_currency_image.xml'.
     */
    static class CurrencyItemHolder {
        public TextView nameView;
        public ImageView flagView;
        public View lineView;
        public ImageView selectedView;
    }
}
