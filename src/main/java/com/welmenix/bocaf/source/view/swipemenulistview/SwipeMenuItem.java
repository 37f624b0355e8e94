package com.welmenix.bocaf.source.view.swipemenulistview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

/**
 * One button of a swipe menu: title, its size and colour, background and width in pixels.
 */
public class SwipeMenuItem {

	private final Context context;
	String title;
	int titleSize = 15;
	int titleColor = Color.WHITE;
	Drawable background;
	int width;

	public SwipeMenuItem(Context context) {
		this.context = context;
	}

	/** @param resId a colour or drawable resource */
	public void setBackground(int resId) {
		background = context.getResources().getDrawable(resId);
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	/** @param size in sp */
	public void setTitleSize(int size) {
		titleSize = size;
	}

	public void setTitleColor(int color) {
		titleColor = color;
	}
}
