/*
 * Click listener tied to one advert: a click on its view passes that advert to the owning
 * AbroadPagerView's setItemClick, so all advert clicks are handled in one place.
 */
package com.welmenix.bocaf.source.view;

import android.view.View;

import com.welmenix.bocaf.source.bean.AdvertResponse;

/**
 * @ClassName: AdvertItemClickListener
 * @Description: 广告条目的点击事件，交给AbroadPagerView统一处理
 * 
 */
class AdvertItemClickListener implements View.OnClickListener {

	final AbroadPagerView view;

	final AdvertResponse advert;

	AdvertItemClickListener(AbroadPagerView pagerView, final AdvertResponse advert) {
		this.view = pagerView;
		this.advert = advert;
	}

	@Override
	public void onClick(View v) {
		view.setItemClick(advert);
	}

}
