/*
 * Shrinks a sliding menu's canvas about its centre while the menu opens, growing linearly from
 * three quarters size to full size.
 */
package com.welmenix.bocaf.source.app;

import android.graphics.Canvas;

import com.welmenix.bocaf.source.view.slidingmenu.lib.SlidingMenu;

class CanvasScaleTransformer implements SlidingMenu.CanvasTransformer {
	final BaseFragmentActivity activity;
	CanvasScaleTransformer(BaseFragmentActivity activity) {
		this.activity = activity;
	}
	@Override
	public void transformCanvas(Canvas canvas, float percentOpen) {
		// percentOpen 0 gives 0.75, 0.5 gives 0.875 and 1 gives 1.0.
		float scale = (float) (percentOpen * 0.25 + 0.75);
		canvas.scale(scale, scale, canvas.getWidth() / 2f,
				canvas.getHeight() / 2f);
	}
}
