/*
 * Click listener for one pager page. It stores the adapter and a position, and on each click reads
 * the advert at that position from the pager view's adv.list and passes it to setItemClick.
 */
package com.welmenix.bocaf.source.view;

import android.view.View;

/**
 * @ClassName: AdvertPagerClickListener
 * @Description: 点击事件的监听  辅助视图类，方便使用
 * 
 */
class AdvertPagerClickListener implements View.OnClickListener {

	final AbroadPagerView.AdvertPagerAdapter pagerItem;

	final int position;

	AdvertPagerClickListener(AbroadPagerView.AdvertPagerAdapter pagerItem, int position) {
		this.pagerItem = pagerItem;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		pagerItem.pagerView.setItemClick(pagerItem.pagerView.adv.list.get(position));
	}

}
