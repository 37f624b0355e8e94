/*
 * Renders a grid of image cells from a string array. A cell's background shows one drawable when
 * its entry is "0" and another for any other value. The ImageView itself is stored as the tag of
 * the inflated cell, so recycling needs no holder class.
 */
package com.welmenix.bocaf.source.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.welmenix.bocaf.source.R;

public class GridAdapter extends BaseAdapter {

    private Context mContext;
    private LayoutInflater mInflater;
    private String[] gridList;

    public GridAdapter(Context context, String[] gridList) {
        mContext = context;
        this.gridList = gridList;
        mInflater = LayoutInflater.from(mContext);
    }

    public int getCount() {
        return gridList.length;
    }

    public Object getItem(int i) {
        return i;
    }

    public long getItemId(int i) {
        return i;
    }

    public View getView(int i, View view, ViewGroup viewgroup) {
    	ImageView imageView;
        if(view==null){
        	view = mInflater.inflate( R.layout.locus_gridview_image, null);
        	imageView = (ImageView)view.findViewById(R.id.imageView_grid);
        	view.setTag(imageView);
        }else{
        	imageView = (ImageView)view.getTag();
        }
        // Comparing on the literal keeps a null entry from throwing; such an entry falls into the
        // else branch.
        if("0".equals(gridList[i])){
        	imageView.setBackgroundResource(R.drawable.grid_imit_new);
        }else{
        	imageView.setBackgroundResource(R.drawable.grid_checked_new);
        }
        return view;
    }

}
