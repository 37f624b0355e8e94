package com.welmenix.bocaf.source.ui.bottom;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The main screen's bottom bar of five buttons. Each button's id is its flag: 1 办理, 2 攻略,
 * 4 出国 (the default), 8 资讯, 16 我的. A press checks the button and reports its id.
 */
public class BottomControlPanel extends LinearLayout {

	public interface BottomPanelCallback {
		void onBottomPanelClick(int resId);
	}

	/**
	 * Each value is both the flag reported to the callback and the view id of its button, so the
	 * values must stay distinct and nonzero. setMineImage uses 16 directly, so 16 must stay the id
	 * of 我的.
	 */
	static final int[] IDS = { 1, 2, 4, 8, 16 };
	private static final String[] TITLES = { "办理", "攻略", "出国", "资讯", "我的" };
	private static final int DEFAULT_ID = 4;
	private static final int CHECKED_COLOR = Color.parseColor("#C8102E");
	private static final int NORMAL_COLOR = Color.parseColor("#666666");

	private BottomPanelCallback callback;

	public BottomControlPanel(Context context) {
		super(context);
	}

	public BottomControlPanel(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** Adds the five buttons, once. */
	public void initBottomPanel() {
		// If the first button is already there, the panel was built before; building again would
		// add a second row of five.
		if (findViewById(IDS[0]) != null) {
			return;
		}
		setOrientation(HORIZONTAL);
		for (int i = 0; i < IDS.length; i++) {
			TextView button = new TextView(getContext());
			button.setId(IDS[i]);
			button.setText(TITLES[i]);
			button.setGravity(Gravity.CENTER);
			button.setTextColor(NORMAL_COLOR);
			// Converts 10dp to px, e.g. 30px at density 3.
			int pad = (int) (10 * getResources().getDisplayMetrics().density);
			button.setPadding(0, pad, 0, pad);
			button.setOnClickListener(new ButtonClick());
			// Width 0 with weight 1 gives each of the five buttons an equal share of the bar.
			addView(button, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		}
	}

	public void setBottomCallback(BottomPanelCallback callback) {
		this.callback = callback;
	}

	/** Checks the button with this id and unchecks the others. */
	public void setBtnChecked(int id) {
		for (int i = 0; i < IDS.length; i++) {
			TextView button = (TextView) findViewById(IDS[i]);
			if (button != null) {
				// Only the button with this id is selected; every other button returns to the
				// normal colour. An unknown id unchecks them all.
				button.setSelected(IDS[i] == id);
				button.setTextColor(IDS[i] == id ? CHECKED_COLOR : NORMAL_COLOR);
			}
		}
	}

	public void defaultBtnChecked() {
		setBtnChecked(DEFAULT_ID);
	}

	/** Shows or hides the red new-notice dot on 我的. */
	public void setMineImage(boolean isRed) {
		// 16 is the id of 我的 in IDS.
		TextView mine = (TextView) findViewById(16);
		if (mine == null) {
			return;
		}
		GradientDrawable dot = null;
		if (isRed) {
			int size = (int) (8 * getResources().getDisplayMetrics().density);
			dot = new GradientDrawable();
			dot.setShape(GradientDrawable.OVAL);
			dot.setColor(Color.RED);
			dot.setSize(size, size);
			// setCompoundDrawables draws only drawables with bounds, so the bounds are set here. A
			// null dot removes it.
			dot.setBounds(0, 0, size, size);
		}
		mine.setCompoundDrawables(null, null, dot, null);
	}

	private class ButtonClick implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			// The button is checked before the callback runs, so the callback already sees the new
			// selection.
			setBtnChecked(v.getId());
			if (callback != null) {
				callback.onBottomPanelClick(v.getId());
			}
		}
	}
}
