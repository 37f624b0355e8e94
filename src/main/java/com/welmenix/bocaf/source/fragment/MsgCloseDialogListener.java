/*
 * When the fragment's dialog is closed, cancels the current MessageUtils task, gives the fragment
 * a fresh MessageUtils and dismisses the dialog, then fills the list from the messages
 * fragment.dao holds for the selected city and news class.
 */
package com.welmenix.bocaf.source.fragment;

import com.welmenix.bocaf.source.bean.AboradListBean;
import com.welmenix.bocaf.source.bean.AboradNewsListItemBean;
import com.welmenix.bocaf.source.utils.MessageUtils;
import com.welmenix.bocaf.source.view.RokitDialog;

import java.util.ArrayList;

class MsgCloseDialogListener implements RokitDialog.OnCloseClickListener {
	private final BaseMsgFragment fragment;

	MsgCloseDialogListener(BaseMsgFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void setOnCloseClickListener() {
		fragment.messageUtil.cancelTask(true);
		fragment.messageUtil = new MessageUtils(fragment);
		fragment.mDialog.dismiss();

		ArrayList<AboradNewsListItemBean> newsListItem = fragment.dao
				.getMessageList(fragment.selectedCity,
						fragment.getClassIdByTag(fragment.newType));
		AboradListBean listBean = new AboradListBean();
		// If the dao returns null, an empty AboradListBean is still passed to loadData, with list
		// and totalSize left at their defaults.
		if (newsListItem != null) {
			listBean.list = newsListItem;
			listBean.totalSize = 0 + "";
		}

		fragment.loadData(listBean, fragment.messageUtil.getImageList(listBean));
	}
}
