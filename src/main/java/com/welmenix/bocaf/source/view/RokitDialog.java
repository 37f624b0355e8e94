/*
 * Builds a loading dialog with a rocket layout, a random line of text and a close button. A
 * RokitDialog instance acts as a builder: createLoadingDialog() returns a new Dialog styled with
 * loading_dialog, and that returned dialog is the one to show. The close button forwards to the
 * OnCloseClickListener held in the field, so the listener may be set before or after building the
 * dialog. resetText() depends on rocket_text, which exists only after createLoadingDialog() has
 * run.
 */
package com.welmenix.bocaf.source.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.welmenix.bocaf.source.R;

import java.util.Random;

public class RokitDialog extends Dialog {

	private WindowManager mWindowManager;
	private Display mDisplay;
	private Context context;
	private ImageView rocket;
	private TextView rocket_text;
	private ImageView rocket_close;
	private boolean play = true;
	/**
	 * The six candidate messages; resetText() picks one by index.
	 */
	private int[] textIds = new int[] { R.string.string_rocket_text_1, R.string.string_rocket_text_2,
			R.string.string_rocket_text_3, R.string.string_rocket_text_4, R.string.string_rocket_text_5,
			R.string.string_rocket_text_6 };
	private Random rand = new Random();
	OnCloseClickListener listener;

	public RokitDialog(Context cont) {
		super(cont);
		mWindowManager = (WindowManager) cont.getSystemService(Context.WINDOW_SERVICE);
		mDisplay = mWindowManager.getDefaultDisplay();
		this.context = cont;
	}

	public Dialog createLoadingDialog(String string) {

		LayoutInflater inflater = LayoutInflater.from(context);
		View v = inflater.inflate(R.layout.loading_rockets, null);

		rocket_text = (TextView) v.findViewById(R.id.rocket_text);
		rocket_close = (ImageView) v.findViewById(R.id.rokit_close);
		rocket_close.setVisibility(View.VISIBLE);
		Dialog loadingDialog = new Dialog(context, R.style.loading_dialog);

		rocket_close.setOnClickListener(new CloseClickListener());

		// The size is written into this dialog's window attributes and then passed as the content
		// layout params of the new dialog; on a 1080 by 1920 display that gives 972 by 672 pixels.
		WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
		layoutParams.width = (int) (mDisplay.getWidth() * 0.9);
		layoutParams.height = (int) (mDisplay.getHeight() * 0.35);

		 // Back and outside touches cannot dismiss it, so the close button is the way out.
		 loadingDialog.setCancelable(false);

		loadingDialog.setContentView(v, layoutParams);

		resetText();
		return loadingDialog;

	}

	public void setPlay(boolean bool) {
		this.play = bool;
	}

	public void setOnCloseClickListener(OnCloseClickListener closeClickListener) {
		listener = closeClickListener;
	}

	/**
	 * 关闭按钮监听器
	 */
	private class CloseClickListener implements View.OnClickListener {

		@Override
		public void onClick(View view) {
			if (listener != null) {
				listener.setOnCloseClickListener();
			}

		}
	}

	/**
	 * 关闭按钮的点击事件
	 *
	 */
	public interface OnCloseClickListener {
		/**
		 * Called when the close icon is tapped; the dialog itself is not dismissed here, so the
		 * implementer decides what happens.
		 */
		public void setOnCloseClickListener();
	}

	public void resetText() {
		if (rand != null) {
			// nextInt(100) yields 0 to 99, reduced modulo 6; for example 83 gives index 5, the
			// sixth message.
			int position = rand.nextInt(100);
			rocket_text.setText(textIds[position % textIds.length]);
		} else {
			rocket_text.setText(textIds[0]);
		}
	}

}
