/*
 * Lists templates by handing each item to a TemplateManageItemView, which also receives the shared
 * item listener and a flag saying whether delete buttons are shown. removeItem deletes a row and
 * updates that flag together before the refresh, so the flag applies to every row on the next
 * bind.
 */
package com.welmenix.bocaf.source.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.welmenix.bocaf.source.bean.TemplateItemListener;
import com.welmenix.bocaf.source.bean.TemplateListItemResultBean;
import com.welmenix.bocaf.source.view.TemplateManageItemView;

import java.util.ArrayList;
import java.util.List;

public class ManageTemplateAdapter extends BaseAdapter {
	private List<TemplateListItemResultBean> data = new ArrayList<TemplateListItemResultBean>();
	private Context mContext;
	private TemplateItemListener listener;
	/**
	 * False until removeItem sets it.
	 */
	private boolean isShowDelBtn;

	public ManageTemplateAdapter(Context context,List<TemplateListItemResultBean> data) {
		this.mContext = context;
		// The caller's list is kept rather than copied, so removeItem also shrinks it.
		this.data = data;
		notifyDataSetChanged();
	}
	
	public void setOnTemplateItemListener(TemplateItemListener listener){
		this.listener = listener;
	}

	public void removeItem(int pos,boolean isShowDelBtn) {
		data.remove(pos);
		this.isShowDelBtn = isShowDelBtn;
		ManageTemplateAdapter.this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public TemplateListItemResultBean getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		if (convertView == null) {
			// The row view builds itself; recycled views are rebound with new data and the current
			// listener on every call.
			convertView = new TemplateManageItemView(mContext);
		}
		((TemplateManageItemView)convertView).setData(data.get(position), position,isShowDelBtn);
		((TemplateManageItemView)convertView).setOnTemplateItemListener(listener);
		return convertView;
	}
}
