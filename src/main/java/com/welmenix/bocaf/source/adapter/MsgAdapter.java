/*
 * Lists messages of one of two kinds, chosen by the type passed at construction. Type 1 expects
 * NoticeOneResultBean entries and hides the date, while other types expect PushMessage entries and
 * show a formatted date. Unread entries get the title_bg colour and read ones get grey. Each item
 * is cast from the raw list, so the list's contents must match the type.
 */
package com.welmenix.bocaf.source.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.bean.NoticeOneResultBean;
import com.welmenix.bocaf.source.utils.DateConvertUtils;
import com.draneza.gopushlibrary.bean.PushMessage;

import java.util.ArrayList;

/**
 * 消息适配器
 *
 */
public class MsgAdapter extends BaseAdapter {
	private ArrayList viewList;
	private int type;

	private Context context;
	private LayoutInflater inflater;

	public MsgAdapter(Context context, ArrayList viewList,int type) {
		this.viewList = viewList;
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.type = type;
	}

	@Override
	public int getCount() {
		return viewList == null ? 0 : viewList.size();
	}

	@Override
	public Object getItem(int position) {
		return viewList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public ArrayList getList() {
		return viewList;
	}

	/**
	 * Replaces the list without calling notifyDataSetChanged, so the caller must trigger the
	 * refresh.
	 */
	public void setList(ArrayList viewList) {
		this.viewList = viewList;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MsgHolder holder = null;
		if (convertView == null) {
			holder = new MsgHolder();
			convertView = inflater.inflate(R.layout.item_messagecenter, parent,
					false);
			holder.titleText = (TextView) convertView.findViewById(R.id.tv_title);
			holder.dateText = (TextView) convertView.findViewById(R.id.tv_date);
			// Visibility is set only at inflation, which holds because the type is fixed for the
			// adapter's life. Any type other than 1 or 2 leaves the layout's own visibility.
			if(type==1){
				holder.dateText.setVisibility(View.GONE);
			}else if(type==2){
				holder.dateText.setVisibility(View.VISIBLE);
			}
			convertView.setTag(holder);
		} else {
			holder = (MsgHolder) convertView.getTag();
		}
		
		if(type==1){
			NoticeOneResultBean bean = (NoticeOneResultBean) viewList.get(position);
			// A status of 0 marks an unread notice.
			if(bean.status == 0){
				holder.titleText.setTextColor(context.getResources().getColor(R.color.title_bg));
			}else{
				holder.titleText.setTextColor(context.getResources().getColor(R.color.text_gray));
			}
			holder.titleText.setText(bean.getName());
		}else{
			PushMessage bean = (PushMessage) viewList.get(position);
			// For push messages, the string "0" marks an unread message, and a null isRead counts
			// as read.
			if("0".equals(bean.isRead)){
				holder.titleText.setTextColor(context.getResources().getColor(R.color.title_bg));
			}else{
				holder.titleText.setTextColor(context.getResources().getColor(R.color.text_gray));
			}
			holder.titleText.setText(bean.msg);
			// gid is passed to the date formatter as a millisecond value.
			holder.dateText.setText(DateConvertUtils.getYearMonthDayByMillisWithLine(bean.gid));
		}
		
		return convertView;
	}
	
	private static class MsgHolder{
		TextView titleText;
		TextView dateText;
	}
}
