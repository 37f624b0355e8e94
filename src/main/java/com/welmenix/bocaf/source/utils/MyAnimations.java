/*
 * Slides the ImageButton children of a ViewGroup into and out of place, one after another, using
 * each button's right and bottom margins as its travel distance plus shared static offsets. Both
 * start methods give each child the same start delay. The out method also attaches a listener to
 * each button, then starts a thread that runs DelayedMessageSender with the caller's handler.
 * initOffset zeroes the offsets that later calls read.
 */
package com.welmenix.bocaf.source.utils;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.MarginLayoutParams;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageButton;

import com.welmenix.bocaf.source.interpolator.MyAnimationListener;

public class MyAnimations {
	/**
	 * Offsets are shared by all calls and read on every animation; once initOffset sets them to 0,
	 * they stay 0.
	 */
	private static int xOffset = 15;
	private static int yOffset = -13;
	static int counter = 0;

	public static void initOffset(Context context) {
		xOffset = 0;
		yOffset = 0;
	}

	public static Animation getRotateAnimation(float fromDegrees,
			float toDegrees, int durationMillis) {
		// Pivot is the view's centre, so the view spins in place; fill-after keeps the final
		// angle.
		RotateAnimation rotate = new RotateAnimation(fromDegrees, toDegrees,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		rotate.setDuration(durationMillis);
		rotate.setFillAfter(true);
		return rotate;
	}

	public static void startAnimationsIn(ViewGroup viewgroup, int duration) {
		for (int i = 0; i < viewgroup.getChildCount(); i++) {
			// Every child must be an ImageButton with MarginLayoutParams, or the cast throws
			// ClassCastException.
			ImageButton ib = (ImageButton) viewgroup.getChildAt(i);
			ib.setVisibility(View.VISIBLE);
			MarginLayoutParams params = (MarginLayoutParams) ib
					.getLayoutParams();
			// Starts displaced by (rightMargin, bottomMargin + yOffset + 30) and ends at the
			// laid-out position.
			TranslateAnimation anim = new TranslateAnimation(params.rightMargin,
					0, params.bottomMargin + yOffset + 30, 0);
			anim.setFillAfter(true);
			anim.setDuration(duration);
			// Later children start sooner: with 4 children, i=0 waits 4*300/3 = 400 ms and i=3
			// waits 100 ms.
			anim.setStartOffset((viewgroup.getChildCount() - i) * 300
					/ (viewgroup.getChildCount() - 1));
			anim.setInterpolator(new LinearInterpolator());
			ib.startAnimation(anim);
		}
	}

	public static void startAnimationsOut(ViewGroup viewgroup, int duration,
			Handler handler) {
		for (int i = 0; i < viewgroup.getChildCount(); i++) {
			ImageButton ib = (ImageButton) viewgroup.getChildAt(i);
			MarginLayoutParams params = (MarginLayoutParams) ib
					.getLayoutParams();
			// Moves outward from the laid-out position: with the default xOffset 15, a rightMargin
			// of 100 gives dx 85.
			TranslateAnimation anim = new TranslateAnimation(0,
					params.rightMargin - xOffset, 0,
					params.bottomMargin + yOffset + 120);
			anim.setFillAfter(true);
			anim.setDuration(duration);
			anim.setStartOffset((viewgroup.getChildCount() - i) * 300
					/ (viewgroup.getChildCount() - 1));
			anim.setInterpolator(new LinearInterpolator());
			anim.setAnimationListener(new MyAnimationListener(ib));
			ib.startAnimation(anim);

		}
		// The sender thread starts right after the animations are scheduled and does not wait for
		// them to finish.
		DelayedMessageSender sender = new DelayedMessageSender(handler);
		Thread senderThread = new Thread(sender);
		senderThread.start();
	}
}
