/*
 * Shows deposit accounts in rows that slide open to reveal a delete button, with each
 * DepositCertifyAccountItemView wrapped in a SlideView. The adapter listens to every SlideView it
 * creates. It keeps one row open at a time by closing the earlier open row when another slides.
 * Each bound bean gets a reference to the SlideView now showing it.
 */
package com.welmenix.bocaf.source.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.welmenix.bocaf.source.bean.DepositAccountBean;
import com.welmenix.bocaf.source.view.DepositCertifyAccountItemView;
import com.welmenix.bocaf.source.view.slideListView.depositCertify.SlideView;

import java.util.List;

/**
 * 凭证打印 修改账户列表的adapter
 */
public class DepositCertifyAccountAdapter extends BaseAdapter implements SlideView.OnSlideListener{

	private Activity context;
	List<DepositAccountBean> depositAccounts;
    OnDeleteAccountListener deleteAccountListener;
    /**
     * The last row that reported status 2 to onSlide; it is closed when a different row slides.
     */
    private SlideView mLastSlideViewWithStatusOn;
    public DepositCertifyAccountAdapter(Activity context,OnDeleteAccountListener deleteAccountListener
    		,List<DepositAccountBean> depositAccounts){
        this.context = context;
        this.deleteAccountListener = deleteAccountListener;
        this.depositAccounts = depositAccounts;
    }
	@Override
	public int getCount() {
		return depositAccounts == null ? 0:depositAccounts.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns null instead of throwing when no list is set.
		return depositAccounts == null ? null : depositAccounts.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
    /**
     * 设置删除按钮的监听
     */
    public interface OnDeleteAccountListener{
        void onDeleteAccount();
    }

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SlideView slideView = (SlideView) convertView;
		DepositCertifyAccountItemView itemView;
		if(slideView == null){
			itemView = new DepositCertifyAccountItemView(context);
			
			slideView = new SlideView(context);
			slideView.setContentView(itemView);
			slideView.setOnSlideListener(this);
			slideView.setTag(itemView);
		} else {
			itemView = (DepositCertifyAccountItemView) slideView.getTag();
		}
		itemView.setAccountBean(depositAccounts.get(position));
		// Links the bean to the SlideView currently showing it, so code that holds the bean can
		// reach that row.
		depositAccounts.get(position).slideView=slideView;
		// A recycled row may still be open from its previous item, so each bind starts it closed.
		// It also gets a new delete listener that carries this position.
		slideView.shrink();
		slideView.setDeleteButtonClick(new DeleteAccountClickListener(this, position));//点击删除后
		return slideView;


	}


    @Override
    public void onSlide(View view, int status) {
        // Sliding a different row closes the one opened before. The stored reference is replaced
        // only when status is 2.
        if (mLastSlideViewWithStatusOn != null && mLastSlideViewWithStatusOn != view) {
            mLastSlideViewWithStatusOn.shrink();
        }

        if (status == 2) {
            mLastSlideViewWithStatusOn = (SlideView) view;
        }
    }
	public List<DepositAccountBean> getDepositAccounts() {
		return depositAccounts;
	}

}
