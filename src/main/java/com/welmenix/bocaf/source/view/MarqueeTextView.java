package com.welmenix.bocaf.source.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A one-line TextView whose too-long text scrolls as a marquee without needing focus.
 */
public class MarqueeTextView extends TextView {

	public MarqueeTextView(Context context) {
		super(context);
		init();
	}

	public MarqueeTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		setSingleLine(true);
		setEllipsize(TextUtils.TruncateAt.MARQUEE);
		// A repeat limit of -1 makes the marquee scroll without end instead of stopping after a
		// few passes.
		setMarqueeRepeatLimit(-1);
	}

	@Override
	public boolean isFocused() {
		// the marquee runs only for a focused view
		return true;
	}
}
