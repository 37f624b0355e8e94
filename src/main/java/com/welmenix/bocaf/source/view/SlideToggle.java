/*
 * Draws one of the two backgrounds at the top-left with the slider over it, and once images are
 * set it takes its size from the on background. Touches only flip the state, and the state alone
 * picks the background and the slider's side.
 */
package com.welmenix.bocaf.source.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * An on/off switch drawn from three images: the on and off backgrounds and the slider, which
 * rests at the right when on. A tap flips it and tells the listener; setSwitchState does not.
 */
public class SlideToggle extends View {

	public interface OnSwitchStateListener {
		void onSwitch(boolean state);
	}

	private Bitmap onBg, offBg, slider;
	private boolean state;
	private OnSwitchStateListener listener;

	public SlideToggle(Context context) {
		super(context);
	}

	public SlideToggle(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setImageResIDs(int onBgId, int offBgId, int sliderId) {
		// Decodes all three images at once; layout is requested because the measured size comes
		// from the on background.
		onBg = BitmapFactory.decodeResource(getResources(), onBgId);
		offBg = BitmapFactory.decodeResource(getResources(), offBgId);
		slider = BitmapFactory.decodeResource(getResources(), sliderId);
		requestLayout();
		invalidate();
	}

	public void setSwitchState(boolean state) {
		this.state = state;
		invalidate();
	}

	public void setOnSwitchStateListener(OnSwitchStateListener listener) {
		this.listener = listener;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (onBg == null) {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		} else {
			// resolveSize lets the parent's spec cap or override the on background's size.
			setMeasuredDimension(resolveSize(onBg.getWidth(), widthMeasureSpec),
					resolveSize(onBg.getHeight(), heightMeasureSpec));
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		Bitmap bg = state ? onBg : offBg;
		if (bg != null) {
			canvas.drawBitmap(bg, 0, 0, null);
		}
		if (slider != null) {
			// Flush right when on and flush left when off, centred vertically either way.
			float left = state ? getWidth() - slider.getWidth() : 0;
			canvas.drawBitmap(slider, left, (getHeight() - slider.getHeight()) / 2f, null);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// A finger lift anywhere on the view flips the state. Returning true below keeps the
		// gesture coming to this view, so the lift arrives.
		if (event.getAction() == MotionEvent.ACTION_UP) {
			state = !state;
			invalidate();
			if (listener != null) {
				listener.onSwitch(state);
			}
		}
		return true;
	}
}
