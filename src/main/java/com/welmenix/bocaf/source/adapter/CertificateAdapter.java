/*
 * Shows CountryBean entries as rows with an icon and a name from the certificate_embassy_item
 * layout, and recycles rows through a ViewHolder in the view's tag. Each bind reads the bill name
 * text and the flag resource from the bean at that position.
 */
package com.welmenix.bocaf.source.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.bean.CountryBean;

import java.util.ArrayList;

public class CertificateAdapter extends BaseAdapter {
	
	/**
	 * Holds only the most recently bound bean; each getView call overwrites it.
	 */
	private CountryBean itembean;
	private LayoutInflater inflater;
	private ArrayList<CountryBean> viewList;

	public CertificateAdapter(Context context,
			ArrayList<CountryBean> list) {
		this.viewList = list;
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return (viewList == null) ? 0 : viewList.size();
	}

	@Override
	public Object getItem(int position) {
		return viewList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.certificate_embassy_item, parent, false);
			holder = new ViewHolder();
			holder.icon = (ImageView) convertView.findViewById(R.id.iv_bill);
			holder.name = (TextView) convertView.findViewById(R.id.tv_bill_name);
			convertView.setTag(holder);
			// The view id is set to the position only when the row is first inflated, so a
			// recycled row keeps the id of the position it was created for.
			convertView.setId(position);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		itembean = viewList.get(position);
		holder.name.setText(itembean.getBillCn());
		holder.icon.setImageResource(itembean.getBillFlag());
		return convertView;
	}
	
	// ViewHolder静态类
   	private static class ViewHolder {
   		ImageView icon;
   		TextView name;
   	}

}
