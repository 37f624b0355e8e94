/*
 * Feeds a list of CertificateFeeSpinnerBean items to an AdapterView, showing each item's fee type
 * as the text of one inflated row. The list from the constructor or from refresh is held by
 * reference. refresh swaps in a new list and asks attached views to redraw, and a null list shows
 * as empty.
 */
package com.welmenix.bocaf.source.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.bean.CertificateFeeSpinnerBean;

import java.util.ArrayList;

//证件费用
public class CertificateFeeAdapter  extends BaseAdapter {

	private ArrayList<CertificateFeeSpinnerBean> viewList;  
 	/**
 	 * Scratch slot that each getView call overwrites with the bean being bound; it carries no
 	 * state between calls.
 	 */
 	private CertificateFeeSpinnerBean itembean;

	private LayoutInflater inflater; 
	
	public CertificateFeeAdapter(Context context,ArrayList<CertificateFeeSpinnerBean> viewList){
		this.viewList = viewList;
		this.inflater = LayoutInflater.from(context);
	}
	
	@Override
	public int getCount() {
		return viewList == null? 0 : viewList.size();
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
		FeeTypeHolder feeTypeHolder;
		
		if(convertView == null){
			// A row is inflated only when no recycled view is offered. The holder is kept in the
			// view's tag so later binds skip findViewById.
			convertView = this.inflater.inflate(R.layout.item_fee_item,parent,false);
			feeTypeHolder = new FeeTypeHolder();
			
			feeTypeHolder.typeView = (TextView) convertView.findViewById(R.id.tv_type);
			convertView.setTag(feeTypeHolder);
		} else {
			feeTypeHolder = (FeeTypeHolder) convertView.getTag();
		}
		
		//这里获取数据
		itembean = this.viewList.get(position);
		feeTypeHolder.typeView.setText(itembean.getFee_type());
		
		return convertView;
	}
	
	private static class FeeTypeHolder{
		TextView typeView;
	}
	/**
	 * 刷新数据
	 * @param viewList
	 */
	public void refresh(ArrayList<CertificateFeeSpinnerBean> viewList) {
		this.viewList = viewList;
		//通知更新UI
		this.notifyDataSetChanged();
	}
}
