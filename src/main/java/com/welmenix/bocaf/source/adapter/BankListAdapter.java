/*
 * Shows bank branches from a list of BankBean; each row has a name, an address and a distance in
 * kilometres. The row whose branch number matches the branch passed in is marked as selected. Rows
 * are recycled through a ViewHolder kept in the view's tag.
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
import com.welmenix.bocaf.source.bean.BankBean;

import java.util.ArrayList;

public class BankListAdapter extends BaseAdapter {
	
	/** 工作环境 */
	private Context mContext;
	
	/** 銀行数据列表 */
	private ArrayList<BankBean> list;
	
	/** 选中的银行机构 */
	private BankBean selBank;

	/**
	 * 构造方法
	 *
	 */
	public BankListAdapter(Context context,ArrayList<BankBean> listBank,BankBean sel) {
		this.mContext = context;
		this.list = listBank;
		this.selBank = sel;
	}

	@Override
	public int getCount() {
		return (list == null) ? 0 : list.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns null for a null list, and getView then skips binding that row.
		return (list == null) ? null : list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_bank, null);
			holder = new ViewHolder();
			holder.name = (TextView) convertView.findViewById(R.id.tv_name);
			holder.address = (TextView) convertView.findViewById(R.id.tv_address);
			holder.distance = (TextView) convertView.findViewById(R.id.tv_distance);
			holder.selectedIcon = (ImageView) convertView.findViewById(R.id.iv_point_select);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		BankBean bank = (BankBean) getItem(position);
		if(bank != null) {
			holder.name.setText(bank.getBrchname());
			holder.address.setText(bank.getAddr());
			holder.distance.setText(bank.getDistance() + "公里");
			// With no selected branch, the icon keeps whatever state the layout or recycled row
			// had. Otherwise rows are compared by branch number, and a null number on the selected
			// branch hides every icon.
			if(selBank != null) {
				if(selBank.getBrchno() != null && selBank.getBrchno().equals(bank.getBrchno())) {
					holder.selectedIcon.setVisibility(View.VISIBLE);
				}else {
					holder.selectedIcon.setVisibility(View.INVISIBLE);
				}
			}
		}
		return convertView;
	}
	
	class ViewHolder {
		TextView name;
		TextView address;
		TextView distance;
		ImageView selectedIcon;
	}

}
