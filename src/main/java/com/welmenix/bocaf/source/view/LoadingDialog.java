/*
 * Shows a modal loading dialog with a message picked at random from six string resources, sized
 * relative to the default display. All state sits in static fields, so callers need no instance
 * and only one dialog is tracked at a time. Any exception while building or showing it is printed
 * and swallowed, not passed to the caller.
 */
package com.welmenix.bocaf.source.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welmenix.bocaf.source.R;

import java.util.Random;

/**
 * Keeps one shared loading dialog in static fields. Each progressShow closes any dialog still
 * showing before replacing the reference, so progressDismiss closes the one that is shown.
 */
public class LoadingDialog {
	public static Activity myActivity;
	public static TextView rocket_text;
	public static View dialogView;
	public static Dialog dialog;
	public static DialogLoadingCircleView circleView;
	public static ImageView frame;
	public static Random rand = new Random();
	private static int[] textIds = { R.string.string_rocket_text_1,
			R.string.string_rocket_text_2, R.string.string_rocket_text_3,
			R.string.string_rocket_text_4, R.string.string_rocket_text_5,
			R.string.string_rocket_text_6 };

	public static void progressShow(Context context) {
		try {
			try {
				progressDismiss();
			} catch (Exception e) {
				e.printStackTrace();
			}
			dialog = new Dialog(context, R.style.loading_dialog);
			dialogView = LinearLayout.inflate(context,
					R.layout.loading_rockets, null);
			// Not cancelable, so the back key cannot close it; only progressDismiss does.
			dialog.setCancelable(false);
			rocket_text = (TextView) dialogView.findViewById(R.id.rocket_text);
			if (rand != null) {
				// nextInt(100) yields 0 to 99, and the remainder by six gives an index from 0 to
				// 5; for example, 47 % 6 = 5 picks the sixth message.
				rocket_text.setText(textIds[rand.nextInt(100) % textIds.length]);
			} else {
				rocket_text.setText(textIds[0]);
			}
			WindowManager wm = (WindowManager) context
					.getSystemService(Context.WINDOW_SERVICE);
			Display display = wm.getDefaultDisplay();
			// For a 1080 by 1920 display this gives 972 by 672 pixels.
			int width = (int) (display.getWidth() * 0.9);
			int height = (int) (display.getHeight() * 0.35);
			RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
					width, height);
			dialog.setContentView(dialogView, lp);
			dialog.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void progressDismiss() {
		// The isShowing check makes repeated calls, or calls before any show, do nothing.
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
	}
}
