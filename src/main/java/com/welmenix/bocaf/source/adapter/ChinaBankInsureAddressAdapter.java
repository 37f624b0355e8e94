/*
 * Shows an array of address strings as a list, one text row each, displaying only the part after
 * the first colon. The adapter stays empty until initData supplies the array, and initData also
 * triggers a redraw.
 */
package com.welmenix.bocaf.source.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welmenix.bocaf.source.R;

/**
 * 
 * @description：保险查询未送达取件地Adapter
 */
public class ChinaBankInsureAddressAdapter extends BaseAdapter{
	
	private LayoutInflater inflater;
	private String[] viewList;
	
	public ChinaBankInsureAddressAdapter(Context context){
		inflater = LayoutInflater.from(context);
	}
	
	public void initData(String[] viewList){
		this.viewList = viewList;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return viewList == null? 0 : viewList.length;
	}

	@Override
	public Object getItem(int position) {
		return viewList[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AddressHolder holder;
		if(convertView == null){
			convertView = inflater.inflate(R.layout.activity_chinabankinsurea_adddress_item, 
					parent, false);
			holder = new AddressHolder();
			holder.addressView = (TextView) convertView.findViewById(R.id.textView_addressName);
			convertView.setTag(holder);
		} else {
			holder = (AddressHolder) convertView.getTag();
		}
		// A failure while binding, such as a null entry, is printed and the row keeps whatever
		// text it already had.
		try{
			String addresString = viewList[position];
			// indexOf returns -1 when there is no colon, so -1 + 1 = 0 and the whole string is
			// shown. For "A:B:C" the shown text is "B:C".
			String name = addresString.substring(addresString.indexOf(":")+1);
			holder.addressView.setText(name);
		}catch(Exception e){
			e.printStackTrace();
		}
		return convertView;
	}
	
	private static class AddressHolder{
		TextView addressView;
	}

}
