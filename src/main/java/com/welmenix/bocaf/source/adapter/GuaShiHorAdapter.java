/*
 * Shows a user's cards as rows, each with a kind label, the card's end number, an optional alias
 * and a background styled by the account number's length. setData swaps in a new list and
 * setDataAdd appends to the current one, and each then refreshes the view. getView inflates the
 * row once and caches its child views in a GSHorViewHolder tag. It then applies the unselected
 * style through setViewNormalState and fills the text from BocCommonMethod. setViewSelectedState
 * applies the highlighted style, with the orange dashed line and a tick background, to a holder
 * the caller passes in.
 */
package com.welmenix.bocaf.source.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.bean.AppFindUserInfoResultBean;
import com.welmenix.bocaf.source.bean.GSHorViewHolder;
import com.welmenix.bocaf.source.utils.BocCommonMethod;

import java.util.ArrayList;

public class GuaShiHorAdapter extends BaseAdapter {

    private Context mContext = null;
    /**
     * Starts empty, so getCount works before setData is called.
     */
    private ArrayList<AppFindUserInfoResultBean> list = new ArrayList<AppFindUserInfoResultBean>();

    public GuaShiHorAdapter(Context context) {
        mContext = context;
    }

    public void setData(ArrayList<AppFindUserInfoResultBean> listData){
    	// Keeps the caller's list itself, so later setDataAdd calls also add to that list.
    	this.list = listData;
    	notifyDataSetChanged();
    }
    
    public void setDataAdd(ArrayList<AppFindUserInfoResultBean> listData){
    	this.list.addAll(listData);
    	notifyDataSetChanged();
    }
    @Override
	public int getCount() {
		return list.size();
	}
    @Override
	public AppFindUserInfoResultBean getItem(int position) {
		return list.get(position);
	}
    @Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
        GSHorViewHolder holder = null;//存放控件引用的
        if (null == view) {
        	view = View.inflate(mContext, R.layout.item_guashi, null);
            holder = new GSHorViewHolder();
            holder.linearLayout_container = (LinearLayout)view.findViewById(R.id.linearLayout_container);
            holder.textView_card_name = (TextView)view.findViewById(R.id.textView_card_name);
            holder.textView_card_end_num = (TextView)view.findViewById(R.id.textView_card_end_num);
            holder.view_dashes = view.findViewById(R.id.view_dashes);
            holder.textView_card_use = (TextView)view.findViewById(R.id.textView_card_use);
            holder.imageView_card_ok_bg = (ImageView)view.findViewById(R.id.imageView_card_ok_bg);
            view.setTag(holder);
        } else {
            holder = (GSHorViewHolder) view.getTag();
        }
        
        AppFindUserInfoResultBean data = list.get(position);
        String accno = "";
		// A null item leaves the recycled row showing whatever it last displayed.
		if(data!=null){
			accno = data.accno;
			
			setViewNormalState(holder,accno,mContext);
			
			// The card kind is derived from the length of the account number alone.
			String kinds = BocCommonMethod.getCardKind(accno.length(),mContext);
			holder.textView_card_name.setText(kinds);
			String endNumber = BocCommonMethod.getCardEndNumber(accno, mContext);
			holder.textView_card_end_num.setText(endNumber);
			// The alias is shown only when it differs from the account number. An equal alias or a
			// null accno clears the field, so a recycled row does not keep an old alias.
			if(data.accno!=null && !data.accno.equals(data.alias)){
        		holder.textView_card_use.setText(data.alias);
        	}else{
        		holder.textView_card_use.setText("");
        	}
        }
		return view;
	}
	
	/**
	 * 设置未被选中的状态
	 * @param holder
	 * @param accno
	 * @param mContext
	 */
    public void setViewNormalState(GSHorViewHolder holder,String accno,Context mContext){
        // 19-digit numbers get the debit style with a blue line, and 15 or 16 digits get the
        // credit style with a grey line. Any other length keeps the container and name styling
        // from the recycled view, while the end number and alias colours below are always reset.
        if (accno.length()==19) {
        	holder.linearLayout_container.setBackgroundResource(R.drawable.shape_debit_card_drak_bg);
        	holder.textView_card_name.setTextColor(mContext.getResources().getColor(R.color.white));
        	holder.textView_card_name.setBackgroundResource(R.drawable.shape_debit_card_name_dark_bg);
        	holder.view_dashes.setBackgroundResource(R.drawable.line_blue);
		}else if (accno.length()==15 || accno.length()==16) {
			holder.linearLayout_container.setBackgroundResource(R.drawable.shape_credit_card_drak_bg);
			holder.textView_card_name.setTextColor(mContext.getResources().getColor(R.color.color_gs_credit_card_font));
			holder.textView_card_name.setBackgroundResource(R.drawable.shape_credit_card_name_dark_bg);
			holder.view_dashes.setBackgroundResource(R.drawable.line_grey);
		}
        holder.textView_card_end_num.setTextColor(mContext.getResources().getColor(R.color.color_gs_card_end_num_font));
        holder.textView_card_use.setTextColor(mContext.getResources().getColor(R.color.color_gs_card_end_num_font));
    }
    
    /**
     * 设置被选中的状态
     * @param holder
     * @param accno
     * @param mContext
     */
    public void setViewSelectedState(GSHorViewHolder holder,String accno,Context mContext){
    	// Uses the same length rule as setViewNormalState: 19 selects the debit drawables and 15
    	// or 16 selects the credit ones, each with its own tick background. The text colours and
    	// the orange line are set for every length.
    	if (accno.length()==19) {
        	holder.linearLayout_container.setBackgroundResource(R.drawable.shape_debit_card_blight_bg);
        	holder.textView_card_name.setTextColor(mContext.getResources().getColor(R.color.white));
        	holder.textView_card_name.setBackgroundResource(R.drawable.shape_debit_card_name_blight_bg);
        	holder.imageView_card_ok_bg.setBackgroundResource(R.drawable.bg_jjk_ok);
		}else if (accno.length()==15 || accno.length()==16) {
			holder.linearLayout_container.setBackgroundResource(R.drawable.shape_credit_card_blight_bg);
			holder.textView_card_name.setTextColor(mContext.getResources().getColor(R.color.white));
			holder.textView_card_name.setBackgroundResource(R.drawable.shape_credit_card_name_blight_bg);
			holder.imageView_card_ok_bg.setBackgroundResource(R.drawable.bg_xyk_ok);
		}
    	holder.textView_card_end_num.setTextColor(mContext.getResources().getColor(R.color.black));
    	holder.textView_card_use.setTextColor(mContext.getResources().getColor(R.color.black));
        holder.view_dashes.setBackgroundResource(R.drawable.line_orange);
    }
}
