/*
 * Shows bill entries from a list of CountryBean as rows with an icon and a name, and highlights
 * rows whose positions appear in selPos. selPos holds positions as decimal strings and is read on
 * every bind. The caller can therefore change it and refresh the list to move the highlight.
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

/**
 *	账单管理小适配器
 *
 */
public class BillOrderAdapter extends BaseAdapter {
	
	/**
	 * Holds only the bean of the last bound row; each getView call overwrites it.
	 */
	private CountryBean itembean;
	private LayoutInflater inflater;
	private ArrayList<CountryBean> viewList;
	private ArrayList<String> selPos;

	public BillOrderAdapter(Context context,
			ArrayList<CountryBean> list,ArrayList<String> selPos) {
		this.viewList = list;
		this.inflater = LayoutInflater.from(context);
		this.selPos = selPos;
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
			convertView = inflater.inflate(R.layout.xcyy_bill_item, parent, false);
			holder = new ViewHolder();
			holder.icon = (ImageView) convertView.findViewById(R.id.iv_bill);
			holder.name = (TextView) convertView.findViewById(R.id.tv_bill_name);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// The selection state and the view id follow the position on every bind, also for a
		// recycled row.
		boolean flag = false;
		// Scans selPos in order. Each entry must parse as an integer, or parseInt throws
		// NumberFormatException. For example, selPos ["0","3"] highlights positions 0 and 3.
		if(selPos.size() > 0) {
			for(int i=0;i<selPos.size();i++) {
				if(Integer.parseInt(selPos.get(i)) == position) {
					flag = true;
					break;
				}
			}
		}
		if(flag) {
			// 账单选中状态改变
			convertView.findViewById(R.id.v_selector).setBackgroundResource(R.color.color_whcx_text);
			convertView.findViewById(R.id.iv_bill_selector).setVisibility(View.VISIBLE);
		} else {
			convertView.findViewById(R.id.v_selector).setBackgroundResource(R.color.color_blackcd);
			convertView.findViewById(R.id.iv_bill_selector).setVisibility(View.INVISIBLE);
		}
		convertView.setId(position);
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
