/*
 * Builds a numeric keypad of three columns and four rows on top of KeyboardLayouter.
 * scaleLayoutParams sizes the keys. createKeys makes the backspace button and a "完成" (done) button
 * stored in the keyboard's letterSwitchButton slot, and bindKeyBackgrounds gives both their normal
 * and pressed backgrounds. layoutKeys adds every key to keyboardLayout with RelativeLayout rules
 * that name key ids: the bottom row is backspace, 0 and done, with digits stacked above it in rows
 * 7-8-9, 4-5-6 and 1-2-3.
 */
package com.lorvatix.mobile.sipkeyboard;

import android.app.Activity;
import android.graphics.Color;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.lorvatix.mobile.log.MLog;

import java.util.ArrayList;
import java.util.List;

public final class NumberKeyBoardFactory extends KeyboardLayouter {

	/** 数字键盘按键宽度 */
	private int keyWidth = 188;

	/** 数字键盘列数 */
	private int columnCount = 3;

	/** 数字键盘行数 */
	private int rowCount = 4;

	/** 数字键盘按键列表 */
	private List<KeyView> keys = new ArrayList<KeyView>();

	/**
	 * The backspace and done keys start out as wide as a digit key, so the bottom row lines up
	 * with the three columns above it.
	 */
	@Override
	final void initLayoutParams() {
		super.initLayoutParams();
		doneKeyWidth = keyWidth;
		delKeyWidth = doneKeyWidth;
	}

	protected final void scaleLayoutParams() {
		super.scaleLayoutParams();

		// Compound assignment keeps keyWidth an int by narrowing the product; with a scale of 0.5,
		// 188 becomes 94, and the bottom keys then copy that width.
		keyWidth *= scale;
		delKeyWidth = keyWidth;
		doneKeyWidth = keyWidth;

		// The bottom keys share the digit key height as it stands after super.scaleLayoutParams
		// has run.
		doneKeyHeight = baseKeySize;
		delKeyHeight = baseKeySize;

		computeTextSize(keyWidth, baseKeySize, "9", 3.4f);

		doneTextSize = computeTextSize(doneKeyWidth, doneKeyHeight, "完成",
				2.3f);
	}

	NumberKeyBoardFactory(Activity context) {
		super(context);
		baseKeySize = 86;

	}

	public final int getKeyWidth() {
		return keyWidth;
	}

	public final int getKeyColumns() {
		return columnCount;
	}

	public final int getKeyHeight() {
		return baseKeySize;
	}

	final int getRowCount() {
		return rowCount;
	}

	final void createKeys() {

		// The 100 passed here is the id that the zero key's RIGHT_OF rule names in layoutKeys.
		AutoRepeatButton deleteButton = createActionKey(activity,
				100,
				"background_num_del");

		setScaledImage(
				deleteButton,
				keyboard
						.loadPicture("image_num_del"),
				delKeyWidth, delKeyHeight, 0.50F);

		keyboard
				.setBackspaceButton(deleteButton);

		Button btn = new Button(activity);
		btn.setTextSize(doneTextSize);
		btn.setText("完成");

		btn.setId(101);
		btn.setTextColor(Color.WHITE);

		btn.setBackgroundDrawable(keyboard
				.getDrawable("background_num_del"));
		btn.setPadding(0, 0, 0, 0);

		keyboard.letterSwitchButton = btn;
	}

	final void bindKeyBackgrounds() {
		keyboard.setKeyBackgrounds(
				keyboard.letterSwitchButton,
				"background_num_del", "background_num_del_pressed");

		keyboard.setKeyBackgrounds(
				keyboard.getBackspaceButton(), "background_num_del",
				"background_num_del_pressed");
	}

	/**
	 * Every key, backspace and done included, gets the same digit size and margins.
	 */
	private RelativeLayout.LayoutParams createKeyParams() {
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				keyWidth, baseKeySize);
		params.setMargins(marginHorizontal, marginVertical, marginHorizontal,
				marginVertical);
		return params;
	}

	/**
	 * Besides creating the view, sets its normal and pressed backgrounds and appends it to the
	 * keyboard's randomNumberKeys list.
	 */
	private KeyView createKey(char charcter, int id) {
		KeyView keyView = super.createCharKey(charcter, id,
				"backgroud_key_num");
		keyboard.setKeyBackgrounds(keyView, "backgroud_key_num", "backgroud_key_num_pressed");
		keyboard.randomNumberKeys.add(keyView);
		return keyView;
	}

	private void layoutNumberKeys() {
		RelativeLayout.LayoutParams deleteParams = createKeyParams();
		deleteParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		deleteParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		keyboardLayout.addView(keyboard.getBackspaceButton(), deleteParams);

		KeyView zeroKey = createKey('0', 991);
		RelativeLayout.LayoutParams zeroParams = createKeyParams();
		zeroParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		zeroParams.addRule(RelativeLayout.RIGHT_OF, 100);
		keys.add(zeroKey);
		keyboardLayout.addView(zeroKey, zeroParams);

		RelativeLayout.LayoutParams doneParams = createKeyParams();
		doneParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		doneParams.addRule(RelativeLayout.RIGHT_OF, 991);
		keyboardLayout
				.addView(keyboard.letterSwitchButton, doneParams);

		for (int index = 1; index < 10; index++) {
			// key ids: '0' is 991, digits 1..9 are 992..1000
			int position = 991 + index;
			KeyView keyView = createKey((char) (48 + index), position);
			RelativeLayout.LayoutParams layoutParams = createKeyParams();

			// the lowest digit row sits above the '0' key
			int alignID = index + columnCount > 9 ? 0 : index + columnCount;

			layoutParams.addRule(RelativeLayout.ABOVE, 991 + alignID);
			if (index % columnCount == 1)
				layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			else
				layoutParams.addRule(RelativeLayout.RIGHT_OF, position - 1);
			keys.add(keyView);
			keyboardLayout.addView(keyView, layoutParams);
		}

	}

	/**
	 * Relies on createKeys having already set the backspace and done buttons, since both are added
	 * here.
	 */
	final void layoutKeys() {
		MLog.traceInfo(" NumberKeyBoardFactory.layoutKeys()  called!");
		RelativeLayout.LayoutParams deleteParams = createKeyParams();
		deleteParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		deleteParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		keyboardLayout.addView(keyboard.getBackspaceButton(), deleteParams);

		KeyView zeroKey = createKey('0', 991);
		RelativeLayout.LayoutParams zeroParams = createKeyParams();
		zeroParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		zeroParams.addRule(RelativeLayout.RIGHT_OF, 100);
		keys.add(zeroKey);
		keyboardLayout.addView(zeroKey, zeroParams);

		RelativeLayout.LayoutParams doneParams = createKeyParams();
		doneParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		doneParams.addRule(RelativeLayout.RIGHT_OF, 991);
		keyboardLayout
				.addView(keyboard.letterSwitchButton, doneParams);

		for (int index = 1; index < 10; index++) {
			// key ids: '0' is 991, digits 1..9 are 992..1000
			int position = 991 + index;
			// Index 1 gives id 992 and character '1' (48 + 1); index 7 gives id 998 and character
			// '7'.
			KeyView keyView = createKey((char) (48 + index), position);
			RelativeLayout.LayoutParams layoutParams = createKeyParams();

			// the lowest digit row sits above the '0' key
			int alignID = index + columnCount > 9 ? 0 : index + columnCount;

			// Each digit sits above the key three ids higher, so '1' (992) is above '4' (995); for
			// 7, 8 and 9, index + 3 exceeds 9, so alignID is 0 and they sit above the zero key
			// (991).
			layoutParams.addRule(RelativeLayout.ABOVE, 991 + alignID);
			// Indexes 1, 4 and 7 start a row at the left edge; the others sit right of the
			// previous digit's id.
			if (index % columnCount == 1)
				layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			else
				layoutParams.addRule(RelativeLayout.RIGHT_OF, position - 1);
			keys.add(keyView);
			keyboardLayout.addView(keyView, layoutParams);
		}
	}
}
