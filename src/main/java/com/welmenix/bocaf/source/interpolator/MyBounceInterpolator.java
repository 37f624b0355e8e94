/*
 * Bounce interpolator that adds no behaviour of its own: construction and every interpolation
 * value are passed straight through to BounceInterpolator.
 */
package com.welmenix.bocaf.source.interpolator;

import android.view.animation.BounceInterpolator;

public class MyBounceInterpolator extends BounceInterpolator {

	public MyBounceInterpolator() {
		super();
	}

	/*
	 * @see android.view.animation.BounceInterpolator#getInterpolation(float)
	 */
	@Override
	public float getInterpolation(float input) {
		return super.getInterpolation(input);
	}

}
