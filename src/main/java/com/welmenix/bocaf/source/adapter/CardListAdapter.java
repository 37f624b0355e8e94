/*
 * Lists the user's bound cards from AppFindUserInfoResultBean, showing the card type, the last
 * four digits, the alias and an unbind button on each row. selectItemCard marks only the card at
 * the given position as selected and stores the balance list. getView then opens that card's
 * balance area and fills it through TrendsAddView, while other rows hide and clear theirs. The
 * caller loads data with intData; selectItemCard itself does not notify the list.
 */
package com.welmenix.bocaf.source.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.bean.AppFindUserInfoResultBean;
import com.welmenix.bocaf.source.bean.CardListViewHolder;
import com.welmenix.bocaf.source.bean.DebitMutilCurrencyItemBean;
import com.welmenix.bocaf.source.view.TrendsAddView;

import java.util.ArrayList;

public class CardListAdapter extends BaseAdapter {

	private ArrayList<AppFindUserInfoResultBean> currList;

	/**
	 * Balances of the selected card, set by selectItemCard and passed to TrendsAddView when that
	 * card's row is bound.
	 */
	private ArrayList<DebitMutilCurrencyItemBean> blanceList;

	private LayoutInflater inflater;

	Activity myActivity;

	public CardListAdapter(Activity myActivity) {
		inflater = LayoutInflater.from(myActivity);
		this.myActivity = myActivity;
	}

	public void intData(ArrayList<AppFindUserInfoResultBean> currList) {
		this.currList = currList;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return currList == null ? 0 : currList.size();
	}

	@Override
	public Object getItem(int position) {
		return currList == null ? null : currList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CardListViewHolder holder = new CardListViewHolder();
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.activity_user_card_list_item, parent, false);
			holder = new CardListViewHolder();
			holder.tv_naem = (TextView) convertView.findViewById(R.id.tv_cardname);
			holder.tv_number = (TextView) convertView.findViewById(R.id.tv_cardnumber);
			holder.tv_alias = (TextView) convertView.findViewById(R.id.tv_cardalias);
			holder.lay_item = (LinearLayout) convertView.findViewById(R.id.lay_carditem);
			holder.ray_hide = (RelativeLayout) convertView.findViewById(R.id.lay_blance);
			holder.lay_inner = (LinearLayout) convertView.findViewById(R.id.innerray_blance);
			holder.btn_unbind = (Button) convertView.findViewById(R.id.btn_unbind);
			convertView.setTag(holder);
		} else {
			holder = (CardListViewHolder) convertView.getTag();
		}

		AppFindUserInfoResultBean itembean = currList.get(position);
		String accno = itembean.getAccno();
		String alias = itembean.getAlias();
		// An alias equal to the account number is shown as empty, and so is a null alias.
		if (alias != null)
			if (alias.equals(accno))
				alias = "";
		try {
			// The label depends on the account number's length: 19 characters gives the debit-card
			// label 借记卡, and any other length gives the credit-card label 信用卡.
			if (itembean.getAccno().length() == 19)
				holder.tv_naem.setText("借记卡");
			else
				holder.tv_naem.setText("信用卡");
			if (itembean.isSelected()) {
				holder.ray_hide.setVisibility(RelativeLayout.VISIBLE);
				// 当卡处于选中状态时
				if (itembean.getAccno().length() == 19)
					TrendsAddView.addView(blanceList, holder.lay_inner, myActivity);
				else
					TrendsAddView.addBlanceView(blanceList, holder.lay_inner, myActivity);
			} else {
				holder.ray_hide.setVisibility(RelativeLayout.GONE);
				holder.lay_inner.removeAllViews();
			}
			// Shows the last four characters. A shorter or null account number throws; the catch
			// below prints the exception and leaves the row partly bound.
			holder.tv_number.setText(accno.substring(accno.length() - 4, accno.length()));
			holder.tv_alias.setText(null == alias ? "" : alias);
			holder.btn_unbind.setOnClickListener(new UnbindClickListener(this));
		} catch (Exception e) {
			e.printStackTrace();
		}

		return convertView;
	}

	public void reoveItem(int index) {
		currList.remove(index);
	}

	public void selectItemCard(int position, ArrayList<DebitMutilCurrencyItemBean> list) {
		blanceList = list;

		for (int i = 0; i < currList.size(); i++) {
			AppFindUserInfoResultBean itembean = currList.get(i);
			itembean.setAccno(itembean.getAccno());
			itembean.setAlias(itembean.getAlias());
			if (position == i)
				itembean.setSelected(true);
			else
				itembean.setSelected(false);
		}
	}

}
