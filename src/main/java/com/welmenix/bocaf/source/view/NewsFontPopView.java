/*
 * Builds a reading-settings panel with four font-size choices and a screen-brightness seek bar,
 * inflated into this layout. On construction, init() inflates the layout, wires the four row
 * clicks and the seek bar listener, then loads the saved brightness and seek bar progress from
 * SharedPreferencesUtil. A font click highlights one icon and resizes the TextView passed to
 * setTextView(), which must be set first or clicks only change the icons. stop() writes the chosen
 * size tag, the applied size, the brightness and the progress back to preferences; it is meant to
 * be called when the panel is done.
 */
package com.welmenix.bocaf.source.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.welmenix.bocaf.source.R;
import com.welmenix.bocaf.source.utils.DimensionPixelUtil;
import com.welmenix.bocaf.source.utils.SharedPreferencesUtil;

/**
 * Clicks arrive through onClick(), which is registered on the four row containers rather than on
 * the icon views.
 */
public class NewsFontPopView extends LinearLayout implements View.OnClickListener {
	/**
	 * Size tags stored in tag and fontSizeTag; the same values are persisted by stop() through
	 * setFontSizebg().
	 */
	public static final int SMALL = 1;
	public static final int MIDDLE = 2;
	public static final int BIG = 3;
	public static final int SUPERBIG = 4;
	private View rootView;
	private SeekBar sb_bglight;
	private ImageView btn_font_small, btn_font_middle, btn_font_big,
			btn_font_superbig;
	private TextView textView;
	Activity mActivity;
	/** 文字大小标志 */
	private int tag = -1;
	/**
	 * Base size for the middle option; the other options are offsets from it: 12, 17, 22 and 27
	 * for small, middle, big and superbig.
	 */
	private int fontSize = 17;
	/** 存储设置文字大小的值 */
	private int fontSizeTag = -1;
	private SharedPreferencesUtil spUtile;
	// 默认亮度
	private static final float defLight = 30.0f;
	WindowManager.LayoutParams lp;
	float brightness;// 亮度
	float seekbarProgress;

	public NewsFontPopView(Context context) {
		super(context);
		// The cast requires an Activity context, since the window attributes are read from it
		// later; any other Context throws ClassCastException here.
		mActivity = (Activity) context;
		init();
	}

	public NewsFontPopView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mActivity = (Activity) context;
		init();
	}

	private void init() {
		rootView = LayoutInflater.from(mActivity).inflate(
				R.layout.news_font_popview, this);
		sb_bglight = (SeekBar) rootView.findViewById(R.id.sb_bglight);
		rootView.findViewById(R.id.ll_font_small).setOnClickListener(this);
		rootView.findViewById(R.id.ll_font_middle).setOnClickListener(this);
		rootView.findViewById(R.id.ll_font_big).setOnClickListener(this);
		rootView.findViewById(R.id.ll_font_superbig).setOnClickListener(this);
		btn_font_small = (ImageView) rootView
				.findViewById(R.id.btn_font_small);
		btn_font_middle = (ImageView) rootView
				.findViewById(R.id.btn_font_middle);
		btn_font_big = (ImageView) rootView.findViewById(R.id.btn_font_big);
		btn_font_superbig = (ImageView) rootView
				.findViewById(R.id.btn_font_superbig);
		setListener();
		// setData() must run after sb_bglight is found, because initScreenBlight() sets its
		// progress.
		setData();
	}

	private void setListener() {
		sb_bglight
				.setOnSeekBarChangeListener(new BrightnessSeekBarListener(
						NewsFontPopView.this));
	}

	/**
	 * 初始化，得到亮度和滑动条的值
	 */
	private void setData() {
		spUtile = SharedPreferencesUtil.getInstance(mActivity);
		// 得到亮度
		initScreenBlight();
	}

	/**
	 * 初始化得到屏幕亮度等信息
	 */
	private void initScreenBlight() {
		lp = mActivity.getWindow().getAttributes();
		// 得到亮度
		brightness = spUtile.getScreenBrightness();
		// Only a positive stored brightness is copied into the window attributes, so zero or a
		// negative value leaves the current window brightness in place.
		if (brightness > 0) {
			lp.screenBrightness = brightness;
		}
		seekbarProgress = spUtile.getSeekbarProgress();
		// A stored progress of 30 is shown as 0 on the bar; any other positive value, such as 55,
		// is used directly, and zero or less leaves the bar untouched.
		if (seekbarProgress == 30) {// 默认值的时候传0
			sb_bglight.setProgress(0);
		} else if (seekbarProgress > 0) {
			sb_bglight.setProgress((int) seekbarProgress);
		}
	}

	public void setTextView(TextView textView) {
		this.textView = textView;
	}

	/**
	 * Stays 0 until a size is applied to a TextView, so stop() saves no size if the user never
	 * picked one.
	 */
	private int updatedFontSize;

	/**
	 * 设置字体大小
	 * 
	 * @param size
	 */
	public void setFontSize(int size) {
		try {
			if (textView != null) {
				// The size is converted with COMPLEX_UNIT_PX through DimensionPixelUtil before
				// being passed to setTextSize.
				textView.setTextSize(DimensionPixelUtil
						.getDimensionPixelSize(TypedValue.COMPLEX_UNIT_PX,
								size, mActivity));
				updatedFontSize = size;
			}
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
	}

	public SeekBar getSeekBar() {
		return sb_bglight;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_font_small:
			setFontClickedBackground(SMALL);
			setFontSize(fontSize - 5);
			break;

		case R.id.ll_font_middle:
			setFontClickedBackground(MIDDLE);
			setFontSize(fontSize);
			break;

		case R.id.ll_font_big:
			setFontClickedBackground(BIG);
			setFontSize(fontSize + 5);
			break;

		case R.id.ll_font_superbig:
			setFontClickedBackground(SUPERBIG);
			setFontSize(fontSize + 10);
			break;

		default:
			break;
		}
	}

	private void setFontClickedBackground(int tag) {
		// Repeating the current choice does nothing; since tag starts at -1, the first click
		// always redraws.
		if (this.tag != tag) {
			// All four icons are reset before one is highlighted, so only one icon is ever shown
			// as selected.
			resetView();
			setFontFirstBackground(tag);
			this.tag = tag;
		}
	}

	/**
	 * 选择的字体大小标志
	 * 
	 * @param tag
	 */
	public void setFontFirstBackground(int tag) {
		switch (tag) {
		case NewsFontPopView.SMALL:
			btn_font_small.setBackgroundResource(R.drawable.font_small_select);
			this.fontSizeTag = SMALL;
			break;

		case NewsFontPopView.MIDDLE:
			btn_font_middle
					.setBackgroundResource(R.drawable.font_middle_select);
			this.fontSizeTag = MIDDLE;
			break;

		case NewsFontPopView.BIG:
			btn_font_big.setBackgroundResource(R.drawable.font_big_select);
			this.fontSizeTag = BIG;
			break;

		case NewsFontPopView.SUPERBIG:
			btn_font_superbig
					.setBackgroundResource(R.drawable.font_superbig_select);
			this.fontSizeTag = SUPERBIG;
			break;

		default:
			break;
		}
	}

	private void resetView() {
		btn_font_small.setBackgroundResource(R.drawable.font_small_normal);
		btn_font_middle.setBackgroundResource(R.drawable.font_middle_normal);
		btn_font_big.setBackgroundResource(R.drawable.font_big_normal);
		btn_font_superbig
				.setBackgroundResource(R.drawable.font_superbig_normal);
	}

	public void stop() {
		// Each value is saved only when positive, so fields left at their initial -1 or 0 keep
		// whatever is already stored.
		if (fontSizeTag > 0) {
			spUtile.setFontSizebg(this.fontSizeTag);
		}
		if (updatedFontSize > 0) {
			spUtile.setFontSize(updatedFontSize);
		}
		// 修改过值再去存，保证进去时是默认的值
		if (brightness > 0) {
			spUtile.setScreenBrightness(brightness);
		}
		if (seekbarProgress > 0) {
			spUtile.setSeekbarProgress(seekbarProgress);
		}
	}

}
