/*
 * Lists bank cards from AppFindUserInfoResultBean items, showing a card-kind label, the last four
 * characters of the account number and the alias when it adds information. setData replaces the
 * list and redraws. getCount reads the list's size directly, so the list must not be null.
 */
package com.welmenix.bocaf.source.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.bean.AppFindUserInfoResultBean;
import com.welmenix.bocaf.source.bean.CardListViewHolder;
import com.welmenix.bocaf.source.utils.StringUtil;

import java.util.ArrayList;

/**
 * 
 * @description：银行卡列表adapter
 */
public class DraftCardListAdapter extends BaseAdapter {

	private ArrayList<AppFindUserInfoResultBean> cardList = new ArrayList<AppFindUserInfoResultBean>();
	private LayoutInflater inflater;

	public DraftCardListAdapter(Activity activity) {
		inflater = LayoutInflater.from(activity);
	}

	public void setData(ArrayList<AppFindUserInfoResultBean> cardList) {
		this.cardList = cardList;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return cardList.size();
	}

	@Override
	public Object getItem(int position) {
		return cardList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CardListViewHolder holder;
		if (convertView == null) {
			convertView = inflater
					.inflate(R.layout.activity_usercard_list_item, parent,
							false);
			holder = new CardListViewHolder();
			holder.tv_naem = (TextView) convertView
					.findViewById(R.id.tv_cardname);
			holder.tv_number = (TextView) convertView
					.findViewById(R.id.tv_cardnumber);
			holder.tv_alias = (TextView) convertView
					.findViewById(R.id.tv_cardalias);
			holder.lay_item = (LinearLayout) convertView
					.findViewById(R.id.lay_carditem);
			// The background is set once at inflation and kept on recycled rows.
			holder.lay_item.setBackgroundResource(R.drawable.cardbg);
			convertView.setTag(holder);
		} else {
			holder = (CardListViewHolder) convertView.getTag();
		}
		AppFindUserInfoResultBean bean = cardList.get(position);
		// A null bean leaves the recycled row's earlier text in place.
		if (bean != null) {
			String cardNum = bean.accno;
			// Length alone picks the label: a 19-character accno is labelled 借记卡, and any other
			// length 信用卡.
			if (cardNum.length() == 19) {
				holder.tv_naem.setText("借记卡");
			} else {
				holder.tv_naem.setText("信用卡");
			}
			// Shows the last four characters, so an accno ending in 1234 displays 1234. accno must
			// be non-null and at least four characters long.
			holder.tv_number.setText(cardNum.substring(cardNum.length() - 4,
					cardNum.length()));

			// The alias is shown only when it is non-empty, differs from the card number, is not
			// 19 characters long and contains no '*'. Otherwise the text is cleared so a recycled
			// row drops the old alias.
			if (!StringUtil.isNullOrEmpty(cardNum)
					&& !cardNum.equals(bean.alias)
					&& !StringUtil.isNullOrEmpty(bean.alias)
					&& bean.alias.length() != 19
					&& !bean.alias.contains("*")) {
				holder.tv_alias.setText(bean.alias);
			} else {
				holder.tv_alias.setText("");
			}
		}

		return convertView;
	}

}
