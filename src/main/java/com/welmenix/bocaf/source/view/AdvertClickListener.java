/*
 * Forwards a tap on a slideshow advert to the owning SlideShowView, passing the advert id captured
 * at construction so each listener reports its own advert.
 */
package com.welmenix.bocaf.source.view;

import android.view.View;

import com.welmenix.bocaf.source.bean.AdvertResponse;

class AdvertClickListener implements View.OnClickListener {
	final SlideShowView slideShowView;
	final AdvertResponse advert;

	AdvertClickListener (SlideShowView slideShowView, AdvertResponse advert){
		this.slideShowView = slideShowView;
		this.advert = advert;
	}

	@Override
	public void onClick(View v) {
		slideShowView.setItemClick(advert.id);
	}
}
