/*
 * An image button that calls a RepeatListener again and again while it is held. startRepeat posts
 * repeatRunnable on a Handler made at construction. Each run calls onRepeat and reposts itself
 * after repeatDelay ms for as long as repeating stays true. A touch or trackball up or cancel, or
 * releasing DPAD center or Enter, calls stopRepeat, which clears the flag and drops the pending
 * post. setListener must come before startRepeat, because without a listener nothing is scheduled.
 */
package com.lorvatix.mobile.sipkeyboard;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.ImageButton;

public final class AutoRepeatButton extends ImageButton {
	private int touchState;

	public AutoRepeatButton(Context context) {
		super(context);
	}

	private AutoRepeatButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	private AutoRepeatButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public final boolean onTouchEvent(MotionEvent event) {
		handleTouch(event);
		return super.onTouchEvent(event);
	}

	public final boolean onTrackballEvent(MotionEvent event) {
		handleTouch(event);
		return super.onTouchEvent(event);
	}

	public final boolean onKeyUp(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER
				|| keyCode == KeyEvent.KEYCODE_ENTER)
			stopRepeat();
		return super.onKeyUp(keyCode, event);
	}

	private void handleTouch(MotionEvent motionevent) {
		if (motionevent.getAction() == MotionEvent.ACTION_CANCEL
				|| motionevent.getAction() == MotionEvent.ACTION_UP)
			stopRepeat();
	}

	public final void setListener(RepeatListener repeatlistener) {
		listener = repeatlistener;
	}

	Handler mHandler;
	int repeatDelay;
	RepeatListener listener;
	boolean repeating;

	private void stopRepeat() {
		repeating = false;
		// Clearing the flag and removing the queued callback together end the chain of reposts.
		mHandler.removeCallbacks(repeatRunnable);
	}

	/**
	 * delay is both the wait before the first onRepeat and the gap between later ones:
	 * startRepeat(100) fires at 100 ms, 200 ms, 300 ms and so on until stopRepeat.
	 */
	public final void startRepeat(int delay) {
		if (listener != null) {
			repeating = true;
			repeatDelay = delay;
			mHandler.postDelayed(repeatRunnable, delay);
		}
	}

	private void startDefaultRepeat() {
		startRepeat(1000);
	}

	{
		mHandler = new Handler();

		repeatDelay = 1000;

	}

	private final Runnable repeatRunnable = new Runnable() {
		public final void run() {
			if (repeating) {
				listener.onRepeat();
				mHandler.postDelayed(this, repeatDelay);
			}
		}
	};

	public interface RepeatListener {
		void onRepeat();
	}
}
