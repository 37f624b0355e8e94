/*
 * Turns dp, sp or any TypedValue unit into whole pixels using the display metrics of the given
 * context.
 */
package com.welmenix.bocaf.source.utils;

import android.content.Context;
import android.util.TypedValue;

/**
 * dp/sp 与像素换算
 */
public class DimensionPixelUtil {

	public static int dip2px(Context context, float dp) {
		// Adding 0.5f before the int cast rounds positive results half up, e.g. 3dp at density 1.5
		// gives 4.5 + 0.5 = 5.
		return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	/** value in the TypedValue unit given, in whole pixels */
	public static int getDimensionPixelSize(int unit, float value, Context context) {
		return (int) (TypedValue.applyDimension(unit, value, context.getResources().getDisplayMetrics()) + 0.5f);
	}

	/**
	 * scaledDensity also follows the user's font size setting.
	 */
	public static int sp2px(Context context, float sp) {
		return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
	}
}
