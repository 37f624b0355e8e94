/*
 * An overlay layout that inflates one of two guide layouts, chosen by a styled orientation
 * attribute, and forwards clicks on its two entries to an ItemSelectedListener. The items area's
 * touch listener sets isTouchGuideView when a touch goes down there. When this view's onTouchEvent
 * receives an event without that flag, it turns invisible, and it clears the flag when the gesture
 * ends.
 */
package com.welmenix.bocaf.source.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.bean.ItemSelectedListener;

public class GuidePageView extends LinearLayout implements View.OnClickListener, View.OnTouchListener {
	
	private ItemSelectedListener itemSelectedListener;
	
	/**
	 * Set on ACTION_DOWN over the items layout and cleared when that touch ends, so later
	 * touches elsewhere still hide the overlay.
	 */
	boolean isTouchGuideView = false;
	
	public GuidePageView(Context context) {
		super(context);
		init(context, null);
	}
	
	public GuidePageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	private void init(Context context, AttributeSet attrs) {
		// Built from code without attributes, nothing is inflated and no listeners are attached,
		// so the view stays empty.
		if (attrs != null) {
			TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.GuidePage);
			// Reads index 0 of the GuidePage styleable; the default 0 selects view_guide_page, and
			// any other value selects the left variant.
			int orientation = typedArray.getInt(0, 0);
			typedArray.recycle();
			View navigationView = null;
			if (orientation == 0) {
				navigationView = inflate(getContext(), R.layout.view_guide_page, this);
			} else {
				navigationView = inflate(getContext(), R.layout.view_guide_page_left, this);
			}
			navigationView.findViewById(R.id.linearLayout_friendly_alert).setOnClickListener(this);
			navigationView.findViewById(R.id.linearLayout_use_guide).setOnClickListener(this);
			navigationView.findViewById(R.id.gide_page_items_layout).setOnTouchListener(this);
		}
	}
	
	@Override
	public void onClick(View v) {
		// setItemSelectedListener must have been called before a click, otherwise this throws
		// NullPointerException.
		switch (v.getId()) {
			// 用户备忘
			case R.id.linearLayout_friendly_alert:
				itemSelectedListener.onFriendlyAlertSelected();
				break;
			// 使用帮助	
			case R.id.linearLayout_use_guide:
				itemSelectedListener.onUseGuideSelected();
				break;
			default:
				break;
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent motionEvent) {
		// 未触摸引导项时隐藏
		if (!isTouchGuideView) {
			setVisibility(View.INVISIBLE);
		}
		if (motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
			isTouchGuideView = false;
		}
		// Returning true claims the gesture, so touches on the overlay do not pass through to
		// views behind it.
		return true;
	}

	public void setItemSelectedListener(ItemSelectedListener itemSelectedListener) {
		this.itemSelectedListener = itemSelectedListener;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		if(event.getAction() == MotionEvent.ACTION_DOWN){
			isTouchGuideView = true;
		}
		// Returning false only records the touch and leaves the event to its normal handling.
		return false;
	}
}
