/*
 * Builds and drives an on-screen keyboard shown in a popup window. createKeyBoardView has a
 * KeyboardLayouter build the key views into one layout, then wires every child to this object's
 * click and long-click handlers. Clicks route by view ID either to actions on the owning
 * SipKeyBoard (delete, done, dismiss) or to mode changes, while character keys go to the
 * keyboard's delegator and, when encryption is on, into the native cryptor. keyboardMode is the
 * shared state: updateKeyLabels recases letter keys, then updateKeyVisibility shows either the
 * letter/number set or the symbol set, and updateShiftImage redraws shift. Keys given
 * popTouchListener preview the pressed key in a small window added through the WindowManager.
 */
package com.lorvatix.mobile.sipkeyboard;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.lorvatix.mobile.log.CodeException;
import com.lorvatix.mobile.log.MLog;
import com.lorvatix.mobile.sipcryptor.JniResult;
import com.lorvatix.mobile.sipcryptor.SipCryptorJni;

import java.io.IOException;
import java.io.InputStream;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

/**
 * 键盘View类。 负责处理键盘上按键的点击事件，以及键盘的模式切换和大小写切换
 */
public final class SipKeyboardView extends PopupWindow implements View.OnClickListener, View.OnLongClickListener {

	/**
	 * Values of keyboardMode; shift toggles between the first two, and only SYMBOLS hides the
	 * letter and number keys.
	 */
	private static final int KEYBOARD_MODE_LOWERCASE = 0;
	private static final int KEYBOARD_MODE_UPPERCASE = 1;
	private static final int KEYBOARD_MODE_SYMBOLS = 2;

	Activity activity;

	SipKeyBoard keyBoard;

	// general properties
	public int keyboardMode = KEYBOARD_MODE_LOWERCASE;
	/**
	 * When true, attachPopTouchListener leaves keys without the preview listener;
	 * createKeyBoardView sets it from the layouter's isHorizontal.
	 */
	boolean keyTouchEnabled = false;
	private int reservedSlot;
	/**
	 * These hold the layouter's display dimensions, not the popup's own size; keyboardHeight is
	 * what popTouchListener measures the preview's distance from the bottom against.
	 */
	private int keyboardWidth;
	int keyboardHeight;

	// map to hold drawables
	private WeakHashMap<String, Drawable> drawableCache = new WeakHashMap<String, Drawable>();

	// list to hold each of the keys
	List<KeyView> randomNumberKeys = new ArrayList<KeyView>();
	/**
	 * Created once by getPopupView; showPopup and hidePopup dereference it without a null check.
	 */
	HalfTextKeyView popupView = null;
	List<KeyView> letterKeys = new ArrayList<KeyView>();
	List<KeyView> symbolKeys = new ArrayList<KeyView>();
	// 乱序参数设置
	public boolean shuffleNumbers = false;
	Button doneButton;
	AutoRepeatButton backspaceButton;
	ImageButton shiftButton;
	Button cancelButton;
	ImageButton closeButton;
	Button symbolSwitchButton;
	AutoRepeatButton deleteButton;
	Button letterSwitchButton;

	public SipKeyboardView() {
	}

	private SipKeyboardView(int width, int height) {
		super(width, height);
	}

	private SipKeyboardView(Context context) {
		super(context);
	}

	private SipKeyboardView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	private SipKeyboardView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	private SipKeyboardView(View contentView) {
		super(contentView);
	}

	private SipKeyboardView(View contentView, int width, int height) {
		super(contentView, width, height);
	}

	private SipKeyboardView(View contentView, int width, int height, boolean focusable) {
		super(contentView, width, height, focusable);
	}

	private void setKeyboardHeight(int keyboardHeight) {
		this.keyboardHeight = keyboardHeight;
	}

	private void setKeyboardWidth(int keyboardWidth) {
		this.keyboardWidth = keyboardWidth;
	}

	private int getKeyboardHeight() {
		return keyboardHeight;
	}

	private int getKeyboardWidth() {
		return keyboardWidth;
	}

	// 创建键盘View
	public static SipKeyboardView createKeyBoardView(Activity activity, SipKeyBoard kb,
			SipKeyBoard.SIPKeyboardType keyboardType) throws CodeException {
		MLog.traceInfo(" SipKeyboardView.createKeyBoardView() called!");
		// The layouter and this view point at each other, and the layouter's later steps read
		// keyboard and keyboardLayout from it, so both are assigned before createKeys runs.
		KeyboardLayouter layouter = KeyboardLayouter.createLayouter(activity, keyboardType);
		// The empty View passed here is replaced by the finished layout at setContentView below.
		SipKeyboardView keyboard = new SipKeyboardView(new View(activity), layouter.keyboardWidth, layouter.keyboardHeight);
		keyboard.keyBoard = kb;
		keyboard.activity = activity;
		layouter.keyboard = keyboard;

		keyboard.setKeyboardWidth(layouter.getDisplayWidth());
		keyboard.setKeyboardHeight(layouter.getDisplayHeight());

		/*
		 * 分别创建每块view.
		 */
		layouter.keyboardLayout = new RelativeLayout(layouter.activity);
		// 键盘背景
		View background = new View(layouter.activity);
		// The background is added first so it is drawn beneath every key, pinned bottom-left at
		// the full keyboard size.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(layouter.keyboardWidth, layouter.keyboardHeight);
		params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		background.setBackgroundDrawable(layouter.keyboard.getDrawable("backgroud_keyboard"));
		layouter.keyboardLayout.addView(background, params);

		layouter.createKeys();
		layouter.bindKeyBackgrounds();
		layouter.layoutKeys();

		keyboard.setContentView(layouter.keyboardLayout);
		// Listeners bind only to views present now, so this has to follow setContentView and the
		// key creation above.
		keyboard.bindClickListeners(keyboard.getContentView());
		// From here on, keys passed to attachPopTouchListener get the preview only when the layout
		// is not horizontal.
		keyboard.setKeyTouchEnabled(layouter.isHorizontal);
		return layouter.keyboard;
	}

	private void setPopupView(HalfTextKeyView popupView) {
		this.popupView = popupView;
	}

	public final void setLetterSwitchButton(Button letterSwitchButton) {
		this.letterSwitchButton = letterSwitchButton;
	}

	public final void setSymbolSwitchButton(Button symbolSwitchButton) {
		this.symbolSwitchButton = symbolSwitchButton;
	}

	public final void setDeleteButton(AutoRepeatButton deleteButton) {
		this.deleteButton = deleteButton;
		// Both repeat-capable delete buttons share deleteListener, so holding either one deletes
		// repeatedly.
		this.deleteButton.listener = deleteListener;
	}

	public final void setDoneButton(Button doneButton) {
		this.doneButton = doneButton;
	}

	public final void setBackspaceButton(AutoRepeatButton backspaceButton) {
		this.backspaceButton = backspaceButton;
		this.backspaceButton.listener = deleteListener;
	}

	public final void setShiftButton(ImageButton shiftButton) {
		this.shiftButton = shiftButton;
	}

	final Drawable getDrawable(String imageName) {
		// Loads each image once per name and reuses it; the cache holds its name keys weakly, so
		// an entry can be dropped and reloaded once nothing else references that name string.
		if (drawableCache.get(imageName) == null) {
			drawableCache.put(imageName, createDrawable(imageName));
		}
		return drawableCache.get(imageName);
	}

	final HalfTextKeyView getPopupView(int popupViewWidth, int popupViewHeight) {
		// Builds the preview view on first call; later calls return the same view and ignore the
		// size arguments.
		if (popupView == null) {
			popupView = new HalfTextKeyView(activity);
			popupView.setKeyWidth(popupViewWidth);
			popupView.setKeyHeight(popupViewHeight);
		}
		return popupView;
	}

	// create drawable object from resource file
	private Drawable createDrawable(String imageName) {
		return new BitmapDrawable(loadPicture(imageName));
	}

	static Bitmap loadPicture(String picName) {
		// Reads /picture/<name>.png from the classpath; a failure to close the stream is only
		// logged and the decoded bitmap is still returned.
		InputStream in = KeyboardLayouter.class.getResourceAsStream("/picture/" + picName + ".png");
		Bitmap bitmap = BitmapFactory.decodeStream(in);
		try {
			in.close();
		} catch (IOException e) {
			MLog.traceError("[KeyBoardFactory:readImageMap]" + "IOException: " + e.getMessage());
		}

		return bitmap;
	}

	// 播放按键音效
	final void playKeySound() {
		AudioManager audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
		audioManager.playSoundEffect(AudioManager.FX_KEYPRESS_STANDARD, 0.3F);
	}

	// 设置按键背景
	public final void setKeyBackgrounds(final View view, final String drawableUpName, final String drawableDownName) {
		view.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {

				// The sound plays on every press once effects are loaded, but backgrounds swap
				// only while keyBoard.finished is true; returning false lets the view's click and
				// long-click handlers still run.
				if ((event.getAction() == MotionEvent.ACTION_DOWN) && (keyBoard.soundEffectsLoaded)) {
					playKeySound();
				}
				if (keyBoard.finished) {
					switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
						view.setBackgroundDrawable(getDrawable(drawableDownName));
						break;
					case MotionEvent.ACTION_UP:
						view.setBackgroundDrawable(getDrawable(drawableUpName));
						break;
					// Cancel restores the up image just as release does, so a cancelled gesture
					// does not leave the key drawn pressed.
					case MotionEvent.ACTION_CANCEL:
						view.setBackgroundDrawable(getDrawable(drawableUpName));
						break;
					}
				}
				return false;
			}
		});
	}

	final void attachPopTouchListener(KeyView key) {
		// While keyTouchEnabled is true the key gets no preview listener at all, so it shows no
		// popup.
		if (!this.keyTouchEnabled) {
			key.setOnTouchListener(popTouchListener);
		}
	}

	// 添加按键弹出界面的监听
	View.OnTouchListener popTouchListener = new View.OnTouchListener() {
		// Remembers the view of the last ACTION_DOWN so an ACTION_UP from a different view does
		// not hide its preview.
		private View pressedKey;

		public boolean onTouch(View v, MotionEvent event) {

			if ((event.getAction() == MotionEvent.ACTION_DOWN) && (keyBoard.soundEffectsLoaded)) {
				playKeySound();
			}

			if (popupView != null && keyBoard.finished) {

				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					pressedKey = v;
					int[] location = new int[2];
					v.getLocationOnScreen(location);
					popupView.setText(((KeyView) v).getText());

					// x and y place the preview's bottom-left corner because showPopup uses
					// BOTTOM|LEFT gravity: x sits half a key left of the key's left edge, and y is
					// the gap between the key's bottom and the display bottom. Example:
					// keyboardHeight 1920 and an 80x100 key at (200, 1500) give x = 200 - 40 - 1 =
					// 159 and y = 1920 - 1500 - 100 = 320.
					int x = location[0] - v.getMeasuredWidth() / 2 - 1;
					int y = getKeyboardHeight() - location[1] - v.getMeasuredHeight();
					// For these three IDs the preview moves a quarter key left (20 px for an 80 px
					// key) and uses the right-side image; for the next three it moves right and
					// uses the left-side image; every other key uses the plain image.
					if (v.getId()== 1000 || v.getId()== 1010  || v.getId() == 1036) {
						
						x -= v.getMeasuredWidth() / 4;
						popupView.setImageDrawable(getDrawable("backgroud_key_pop_right"));
					} else if (v.getId() == 991 || v.getId() == 1001 || v.getId() == 1027) {
						x += v.getMeasuredWidth() / 4;
						popupView.setImageDrawable(getDrawable("backgroud_key_pop_left"));
					} else {
						popupView.setImageDrawable(getDrawable("backgroud_key_pop"));
					}

					showPopup(x, y);
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					if (pressedKey != v) {
						return false;
					}
					hidePopup();
				}
			}
			return false;
		}
	};

	/*
	 * 为view的子View添加点击和长按监听，支持对当前View的递归.
	 */
	private void bindClickListeners(View v) {
		// Recurses depth-first: every descendant of v gets both listeners, but v itself does not.
		if (v == null) {
			return;
		}
		if (v instanceof ViewGroup) {
			ViewGroup vg = (ViewGroup) v;
			for (int i = 0; i < vg.getChildCount(); i++) {
				View child = vg.getChildAt(i);
				child.setOnClickListener(this);
				child.setOnLongClickListener(this);
				bindClickListeners(child);
			}
		}
	}

	@Override
	// 点击事件统一处理
	public final void onClick(View view) {
		MLog.traceInfo("onClick");
		try {
			// Control actions are keyed by view ID; an ID matching none of these and lying outside
			// the key range below does nothing.
			switch (view.getId()) {
			// 删除
			case 100:
			case 121:
				keyBoard.deleteCharacter();
				break;
			// 完成
			case 101:
			case 122:
				if (keyBoard.delegator != null) {
					keyBoard.delegator.onClickDone();
				}
				break;
			case 102:
				keyBoard.dismiss();
				break;
			case 106:
				toggleShift();
				break;
			case 107:
				switchToSymbols();
				break;
			case 120:
				switchToLetters();
				break;
			}
			// Any KeyView with an ID from 991 up to KeyboardResources.maxKeyId is a character key,
			// and its current label, already recased by updateKeyLabels, is the text inserted.
			if (991 <= view.getId() && view.getId() <= KeyboardResources.maxKeyId) {
				if (view instanceof KeyView) {
					String text = ((KeyView) view).getText();
					// As in the done and dismiss paths, a null delegator is checked first, so the
					// character is then not counted.
					if (keyBoard.delegator != null && keyBoard.delegator.onInsertCharacters(text)) {
						// The cryptor receives the character only after the delegator accepts it;
						// a non-zero error code jumps to the catch below, so inputLength is not
						// incremented for that character.
						if (keyBoard.encryptionEnabled) {
							JniResult result = SipCryptorJni.InsertCharacter(keyBoard.cryptor.handle, text);
							if (result.getErrorCode() != 0) {
								throw new CodeException(result.getErrorCode(), "error in SipCryptor.InsertCharacter()");
							}
						}
						keyBoard.inputLength++;
					}
				}
			}
		} catch (CodeException e) {
			MLog.traceInfo("error in SipKeyboardView.onClick() CodeException:" + e.getCode() + ":" + e.getMessage());
		}
	}

	private void toggleShift() {
		// From symbols mode this goes to uppercase, since any mode other than UPPERCASE becomes
		// UPPERCASE.
		if (keyboardMode == KEYBOARD_MODE_UPPERCASE) {
			keyboardMode = KEYBOARD_MODE_LOWERCASE;
		} else {
			keyboardMode = KEYBOARD_MODE_UPPERCASE;
		}
		updateKeyLabels();
	}

	// 更新按键大小写
	public void updateKeyLabels() {
		// In symbols mode neither branch runs, so letter labels keep their last case while hidden.
		for (int i = 0; i < letterKeys.size(); i++) {
			if (keyboardMode == KEYBOARD_MODE_UPPERCASE) {
				letterKeys.get(i).setUppercase(true);
				letterKeys.get(i).setText(letterKeys.get(i).getText().toUpperCase());
			} else if (keyboardMode == KEYBOARD_MODE_LOWERCASE) {
				letterKeys.get(i).setUppercase(false);
				letterKeys.get(i).setText(letterKeys.get(i).getText().toLowerCase());
			}
		}

		// Every mode change ends here, so visibility and the shift image always follow
		// keyboardMode.
		updateKeyVisibility();
		updateShiftImage();
	}

	public final void resetToLowerCase() {
		keyboardMode = KEYBOARD_MODE_LOWERCASE;
		updateKeyLabels();
	}

	private void switchToSymbols() {
		keyboardMode = KEYBOARD_MODE_SYMBOLS;
		updateKeyLabels();
	}

	private void switchToLetters() {
		keyboardMode = KEYBOARD_MODE_LOWERCASE;
		updateKeyLabels();
	}

	// 键盘布局更新处理
	final void updateKeyVisibility() {

		int letterVisibility = View.VISIBLE;
		int symbolVisibility = View.INVISIBLE;
		if (keyboardMode == KEYBOARD_MODE_SYMBOLS) {
			letterVisibility = View.INVISIBLE;
			symbolVisibility = View.VISIBLE;
		}

		// 字符键盘可见性
		for (int i = 0; i < symbolKeys.size(); i++) {
			symbolKeys.get(i).setVisibility(symbolVisibility);
		}

		// 数字键盘可见性设置
		for (int i = 0; i < randomNumberKeys.size(); i++) {
			randomNumberKeys.get(i).setVisibility(letterVisibility);
		}

		// 字母键盘可见性设置
		for (int i = 0; i < letterKeys.size(); i++) {
			letterKeys.get(i).setVisibility(letterVisibility);
		}

		// 控制按钮可见性设置
		doneButton.setVisibility(symbolVisibility);
		symbolSwitchButton.setVisibility(symbolVisibility);
		deleteButton.setVisibility(symbolVisibility);

		shiftButton.setVisibility(letterVisibility);
		backspaceButton.setVisibility(letterVisibility);
		letterSwitchButton.setVisibility(letterVisibility);
		closeButton.setVisibility(letterVisibility);
		cancelButton.setVisibility(letterVisibility);

	}

	// 更新字体大小写图片
	private void updateShiftImage() {
		String shiftImageName;
		// The image is loaded directly rather than through getDrawable, then scaled to the
		// button's layout size with factor 0.5.
		if (keyboardMode == KEYBOARD_MODE_UPPERCASE) {
			shiftImageName = "image_shift_fn";
		} else {
			shiftImageName = "image_shift_fa";
		}
		KeyboardLayouter.setScaledImage(shiftButton, loadPicture(shiftImageName), shiftButton.getLayoutParams().width,
				shiftButton.getLayoutParams().height, 0.5f);
	}

	/*
	 * 数字乱序
	 */
	private static int[] shuffleArray(int[] array) {
		// Swaps each of the first ten slots with a SecureRandom-chosen slot, in place, so the
		// array needs at least ten entries. Example: if ri is 3 when i is 0, {1,2,3,4,...} becomes
		// {4,2,3,1,...}.
		SecureRandom secRand = new SecureRandom();

		for (int i = 0; i < 10; i++) {
			int ri = secRand.nextInt(10);
			int tmp = array[i];
			array[i] = array[ri];
			array[ri] = tmp;
		}

		return array;
	}

	// 数字乱序设置
	private int[] getShuffledNumbers() {
		// Without shuffling the labels run 1 to 9 and then 0.
		int arr[] = { 1, 2, 3, 4, 5, 6, 7, 8, 9, 0 };
		if (shuffleNumbers) {
			arr = shuffleArray(arr);
		}
		return arr;
	}

	/*
	 * Re-generate the labels of the number keys.
	 */
	public final void refreshNumberKeys() {
		// Digits are drawn on the calling thread and labels set on the UI thread; key i gets
		// numbers[i], so at most ten number keys can be labelled.
		final int numbers[] = getShuffledNumbers();

		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				for (int i = 0; i < randomNumberKeys.size(); i++) {
					randomNumberKeys.get(i).setText("" + numbers[i]);
				}
			}
		});
	}

	private boolean isShuffleNumbers() {
		return shuffleNumbers;
	}

	// 设置数字乱序
	public final void setShuffleNumbers(boolean shuffleNumbers) {
		// Assigning the public field alone leaves the labels as they are; this redraws them at
		// once and reshuffles even if already shuffled.
		this.shuffleNumbers = shuffleNumbers;
		refreshNumberKeys();
	}

	@Override
	public final boolean onLongClick(View view) {
		MLog.traceInfo("LongClick");
		// Only the two delete IDs start auto-repeat; returning true consumes the long press, so
		// Android does not also deliver onClick on release.
		if (view instanceof AutoRepeatButton) {
			switch (view.getId()) {
			case 100:
			case 121: {
				AutoRepeatButton bt = (AutoRepeatButton) view;
				bt.startRepeat(100);
				return true;
			}
			}
			return false;
		} else {
			return false;
		}
	}

	AutoRepeatButton.RepeatListener deleteListener = new AutoRepeatButton.RepeatListener() {
		@Override
		public void onRepeat() {
			// Each repeat deletes one character and logs a CodeException rather than throwing it.
			try {
				keyBoard.deleteCharacter();
			} catch (CodeException e) {
				MLog.traceError("setButton_del error: " + e.getMessage());
			}
		}
	};

	private boolean isKeyTouchEnabled() {
		return keyTouchEnabled;
	}

	private void setKeyTouchEnabled(boolean keyTouchEnabled) {
		this.keyTouchEnabled = keyTouchEnabled;
	}

	public final void setCancelButton(Button cancelButton) {
		this.cancelButton = cancelButton;
	}

	public final void setCloseButton(ImageButton closeButton) {
		this.closeButton = closeButton;

	}

	public final ImageButton getCloseButton() {
		return this.closeButton;
	}

	public final Button getDoneButton() {
		return doneButton;
	}

	public final ImageButton getBackspaceButton() {
		return backspaceButton;
	}

	public final ImageButton getShiftButton() {
		return shiftButton;
	}

	public final Button getCancelButton() {
		return this.cancelButton;
	}

	public final Button getLetterSwitchButton() {
		return letterSwitchButton;
	}

	public final Button getSymbolSwitchButton() {
		return symbolSwitchButton;
	}

	public final ImageButton getDeleteButton() {
		return this.deleteButton;
	}

	public final List<KeyView> getRandomNumberKeys() {
		return randomNumberKeys;
	}

	public final List<KeyView> getLetterKeys() {
		return letterKeys;
	}

	public final List<KeyView> getSymbolKeys() {
		return symbolKeys;
	}

	// 显示按键弹出界面
	public final void showPopup(int x, int y) {
		MLog.traceInfo("[SipKeyboardView.addPop]PopImage x: " + x + " y: " + y);
		// The preview is a separate window added straight to the WindowManager; being not
		// touchable and not focusable, it lets touches keep reaching the keys beneath it.
		WindowManager.LayoutParams params = new WindowManager.LayoutParams();
		params.gravity = Gravity.BOTTOM | Gravity.LEFT;
		params.x = x;
		params.y = y;
		params.width = popupView.getKeyWidth();
		params.height = popupView.getKeyHeight();
		params.type = WindowManager.LayoutParams.TYPE_APPLICATION;
		params.flags = WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
				| WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
		params.format = PixelFormat.RGBA_8888;
		// A preview already shown is moved with updateViewLayout, since adding the same view again
		// would fail.
		if (popupView.isShown()) {
			((WindowManager) activity.getSystemService(Context.WINDOW_SERVICE)).updateViewLayout(popupView, params);
		} else {
			((WindowManager) activity.getSystemService(Context.WINDOW_SERVICE)).addView(popupView, params);
		}
	}

	// 移除按键弹出界面
	public final void hidePopup() {
		// removeViewImmediate detaches the preview synchronously; nothing happens if it is not
		// shown.
		if (popupView.isShown()) {
			((WindowManager) activity.getSystemService(Context.WINDOW_SERVICE)).removeViewImmediate(popupView);
		}
	}

	@Override
	public final void dismiss() {
		super.dismiss();
		// The delegator hears of the dismissal only after the window has closed.
		if (keyBoard.delegator != null) {
			keyBoard.delegator.onKeyboardDismiss();
		}
	}

}
