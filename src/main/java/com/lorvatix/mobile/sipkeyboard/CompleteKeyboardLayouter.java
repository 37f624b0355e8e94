/*
 * Builds the full soft keyboard: a number row, three letter rows, a bottom bar and four symbol
 * rows, all as fixed-id views in one RelativeLayout. KeyboardLayouter.createLayouter runs
 * initLayoutParams and then scaleLayoutParams. These turn design sizes for a 640×432 board into
 * screen pixels before any view exists. Later buildKeyboard calls createKeys, bindKeyBackgrounds
 * and layoutKeys in that order. createKeys stores the special buttons on the shared
 * SipKeyboardView. layoutKeys chains RIGHT_OF, BELOW and ALIGN_BOTTOM rules on the view ids, so
 * ids in the creation code, the layout code and KeyboardResources must agree.
 */
package com.lorvatix.mobile.sipkeyboard;

import android.app.Activity;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.lorvatix.mobile.log.MLog;

/**
 * Field values are set for the 640×432 design board. initLayoutParams derives gaps from them, and
 * scaleLayoutParams then multiplies them by scale. Each compound assignment truncates the float
 * product back to int.
 */
public final class CompleteKeyboardLayouter extends KeyboardLayouter {

    // 键盘参数初始化 见函数initLayoutParams()
	
	// 以下参数为绝对像素大小
	private int keyWidth = 54;

	private int keyColumns = 10;

	/**
	 * Twice the design key width, 108 px before scaling; Float.valueOf(...).intValue() just yields
	 * that int product.
	 */
	private int popupWidth = Float.valueOf(keyWidth * 2).intValue();

	/**
	 * Integer math gives 108 * 3 / 2 = 162 px before scaling.
	 */
	private int popupHeight = (popupWidth * 3 / 2);

	// 符号区使用的参数
	private int keyMarginHorizontal;
	
	// 键盘左侧与顶部的边距
    private int marginLeft = 0;

    private int marginTop = 0;
    
    /**
     * Subclass field initializers run after the superclass fields are set, so this reads
     * baseKeySize as 68. scaleLayoutParams reassigns it from the scaled baseKeySize, because the
     * copy would otherwise stay at 68.
     */
    private int shiftKeyHeight = baseKeySize;

    private int symbolToggleHeight = baseKeySize;

	/**
	 * The five rows are numbers, three letter rows and the bottom bar. The count feeds the base
	 * class's vertical margin through getRowCount and the marginTop centring.
	 */
	private int rowCount = 5;// 键盘一共有5行

	/**
	 * Four symbol rows; letterRowTop and keyMarginKeyHeight subtract four letterKeyHeight rows
	 * from the board height.
	 */
	private int spacerCount = 4;// 符号区的行数

	/**
	 * Design width of the space-image key on the bottom row, between the 118-px cancel and
	 * done-text keys.
	 */
	private int spaceKeyWidth = 374;

	private int spaceKeyHeight = baseKeySize;

	private int letterKeyWidth = keyWidth;

	/**
	 * Symbol keys are 10 px taller than the base key: 78 px before scaling.
	 */
	private int letterKeyHeight = baseKeySize + 10;

	private int letterRowTop;// 在符号键布局中表示第一行的位置

	/**
	 * Zero until initLayoutParams copies symbolToggleWidth (118) into it; the symbol delete and
	 * done widths are copied from this one.
	 */
	private int abcKeyWidth;

	private int doneSymbolWidth;

	private int symbolDelWidth;

	private int shiftKeyWidth;

	private int symbolToggleWidth;

	/**
	 * Holds 78 at construction; scaleLayoutParams reassigns all three of these heights from the
	 * scaled letterKeyHeight.
	 */
	private int abcKeyHeight = letterKeyHeight;

	private int doneSymbolHeight = letterKeyHeight;

	private int symbolDelHeight = letterKeyHeight;

	private int keyMarginKeyHeight;// 符号键布局中的行间距


	/**
	 * Package-private: instances come from KeyboardLayouter.createLayouter, which also runs both
	 * parameter passes.
	 */
	CompleteKeyboardLayouter(Activity activity) {
        super(activity);
	}

	/**
	 * 初始化键盘布局参数，为准备就绪的参数在初始化后做相应运算
	 * 
	 */
	@Override
	final void initLayoutParams() {
		// The base pass must run first. It sets marginHorizontal and marginVertical through this
		// class's getters, which still return the unscaled 54-px width and 68-px height.
		super.initLayoutParams();
		doneKeyWidth = 118;
		delKeyWidth = 86;
		shiftKeyWidth = delKeyWidth;
		symbolToggleWidth = doneKeyWidth;

		// The symbol area keeps its own copy of the horizontal gap: 5 px with design sizes, from
		// (640 - 10*54) / 10 / 2.
		keyMarginHorizontal = this.marginHorizontal;
		abcKeyWidth = symbolToggleWidth;
		doneSymbolWidth = abcKeyWidth;
		// With design sizes the row gap computed next is (432 - 9 - 78*4) / 7 = 111 / 7 = 15 px,
		// where 9 is marginVertical from the base pass.
		symbolDelWidth = abcKeyWidth;

		// 符号区剩余高度分为7份作为行间距
		keyMarginKeyHeight = (keyboardHeight - this.marginVertical - letterKeyHeight
				* spacerCount)
				/ 7;
	}

	/**
	 * Creates the eight special buttons and stores them on keyboard. Their ids (100, 101, 106,
	 * 107, 108, 120, 121, 122) are the anchors layoutKeys refers to, so this must run before
	 * layoutKeys, as buildKeyboard does. keyboard must already be assigned, because each button
	 * reads its drawable from it, and doneTextSize must already be computed by scaleLayoutParams.
	 */
	@Override
	final void createKeys() {
		ImageButton imageButton;
		AutoRepeatButton actionButton;
		Button button;

        // Auto-repeating backspace for the letter area, with its icon fitted into delKeyWidth ×
        // delKeyHeight.
        actionButton = createActionKey(activity, 100, "backgroud_key_del");
        setScaledImage(actionButton, SipKeyboardView.loadPicture("image_key_del"), delKeyWidth,
				delKeyHeight, 0.5F);
		this.keyboard.setBackspaceButton(actionButton);

		//数字转字母按钮
        button = new Button(activity);
        button.setTextSize(doneTextSize);
        button.setText("完成");
        button.setId(101);
        // -1 is 0xFFFFFFFF, opaque white.
        button.setTextColor(-1);
        button.setBackgroundDrawable(this.keyboard.getDrawable("backgroud_key_done"));
        button.setPadding(0, 0, 0, 0);

        this.keyboard.letterSwitchButton = button;

		// Id 106 anchors the whole shift row: its letters and backspace sit RIGHT_OF this key and
		// use ALIGN_BOTTOM against it.
		imageButton = new ImageButton(activity);
		imageButton.setId(106);
		imageButton.setBackgroundDrawable(this.keyboard.getDrawable("backgroud_key_del"));
		imageButton.setPadding(0, 0, 0, 0);
		setScaledImage(imageButton, SipKeyboardView.loadPicture("image_shift_fa"), shiftKeyWidth, shiftKeyHeight,
				0.5F);
        this.keyboard.shiftButton = imageButton;

        // The id 108 button with the space icon is kept as closeButton; it sits between ids 107
        // and 101 on the bottom bar.
        imageButton = new ImageButton(activity);
        imageButton.setId(108);
        imageButton.setBackgroundDrawable(this.keyboard.getDrawable("background_key_space"));
        imageButton.setPadding(0, 0, 0, 0);
        setScaledImage(imageButton, SipKeyboardView.loadPicture("image_space"), spaceKeyWidth,
                spaceKeyHeight, 0.5F);
        this.keyboard.closeButton = imageButton;

		// Id 107, kept as cancelButton, is the bottom-left key of the letter area and the anchor
		// the space key is placed right of.
		button = new Button(activity);
		button.setTextSize(doneTextSize);
        button.setText("#+=");
        button.setId(107);
        button.setTextColor(-1);
		button.setBackgroundDrawable(this.keyboard.getDrawable("backgroud_key_done"));
		button.setPadding(0, 0, 0, 0);

		this.keyboard.cancelButton = button;
		 
        // Id 120 is the bottom-left key of the symbol area; the fourth symbol row chains off it.
        button = new Button(activity);
        button.setTextSize(doneTextSize);
        button.setText("abc");
        button.setId(120);
        button.setTextColor(-1);
        button.setBackgroundDrawable(this.keyboard.getDrawable("background_symbol_abc"));
        button.setPadding(0, 0, 0, 0);
        this.keyboard.symbolSwitchButton = button;

		// Symbol-area delete, id 121, placed after the third symbol row. Its listener is set here
		// to keyboard.deleteListener.
		actionButton = createActionKey(activity, 121, "background_symbol_abc");
		setScaledImage(actionButton, SipKeyboardView.loadPicture("image_symbol_del"),
				symbolDelWidth, symbolDelHeight, 0.5F);
        this.keyboard.deleteButton = actionButton;
        this.keyboard.deleteButton.listener = this.keyboard.deleteListener;

        // Id 122 ends the fourth symbol row, placed RIGHT_OF key 1058.
        button = new Button(activity);
        button.setTextSize(doneTextSize);
        button.setText("完成");
        button.setId(122);
        button.setTextColor(-1);
        button.setBackgroundDrawable(this.keyboard.getDrawable("background_symbol_abc"));
        button.setPadding(0, 0, 0, 0);
        this.keyboard.doneButton = button;
	}

	/**
	 * Pairs each stored button with the background name createKeys gave it and that name's
	 * _pressed variant. It runs after createKeys because it reads the buttons from keyboard.
	 */
	@Override
	final void bindKeyBackgrounds() {
        keyboard.setKeyBackgrounds(this.keyboard.backspaceButton, "backgroud_key_del",
                "backgroud_key_del_pressed");
        keyboard.setKeyBackgrounds(this.keyboard.shiftButton, "backgroud_key_del",
                "backgroud_key_del_pressed");
        keyboard.setKeyBackgrounds(this.keyboard.letterSwitchButton, "backgroud_key_done",
                "backgroud_key_done_pressed");
        keyboard.setKeyBackgrounds(this.keyboard.cancelButton, "backgroud_key_done",
                "backgroud_key_done_pressed");
        keyboard.setKeyBackgrounds(this.keyboard.symbolSwitchButton, "background_symbol_abc",
                "background_symbol_abc_pressed");
        keyboard.setKeyBackgrounds(this.keyboard.doneButton, "background_symbol_abc",
                "background_symbol_abc_pressed");
        keyboard.setKeyBackgrounds(this.keyboard.deleteButton, "background_symbol_abc",
                "background_symbol_abc_pressed");
	}

	/**
     * 键盘在尺寸改变后重新计算布局的参数。
     */
	@Override
	protected final void scaleLayoutParams() {
		// The base pass first computes scale and rescales baseKeySize, keyboardHeight and the
		// margins; everything below uses those values. For a 1080-px-wide portrait screen, scale
		// is 1.6875, baseKeySize becomes 114, keyboardHeight 729, marginHorizontal 8 and
		// marginVertical 15. Each *= below truncates: keyWidth 54 → 91, popupWidth 108 → 182,
		// popupHeight 162 → 273.
		super.scaleLayoutParams();
		//以下参数为绝对像素

		// 字母区的区域
		this.popupWidth *= this.scale;
		this.popupHeight *= this.scale;
		this.keyWidth *= this.scale;
		this.doneKeyWidth *= this.scale;
		this.delKeyWidth *= this.scale;
		// These widths are copied rather than multiplied again, so they stay equal to the scaled
		// del and done widths.
		this.shiftKeyWidth = this.delKeyWidth;
		this.symbolToggleWidth = this.doneKeyWidth;
		this.spaceKeyWidth *= this.scale;
		// These heights are reassigned from the scaled baseKeySize, not multiplied, because their
		// initializers captured the unscaled 68.
		this.shiftKeyHeight = this.baseKeySize;
		this.symbolToggleHeight = this.baseKeySize;
		this.spaceKeyHeight = this.baseKeySize;

		// 符号区的区域
		this.letterKeyWidth *= this.scale;
		// abcKeyWidth holds 118 from initLayoutParams, so it scales to the same value as
		// doneKeyWidth (199 in the 1.6875 example).
		this.abcKeyWidth *= this.scale;
		this.doneSymbolWidth = this.abcKeyWidth;
		this.symbolDelWidth = this.abcKeyWidth;
		this.letterKeyHeight *= this.scale;
		this.abcKeyHeight = this.letterKeyHeight;
		this.doneSymbolHeight = this.letterKeyHeight;
		this.symbolDelHeight = this.letterKeyHeight;

		// 通用间距
		this.keyMarginHorizontal *= this.scale;
		this.keyMarginKeyHeight *= this.scale;
		// Centres ten key slots, each keyWidth plus two gaps, and adds one gap. In the example:
		// (1080 - 91*10 - 8*10*2) / 2 + 8 = 5 + 8 = 13.
		this.marginLeft = (this.keyboardWidth - this.keyWidth
				* this.keyColumns - this.marginHorizontal
				* this.keyColumns * 2)
				/ 2 + this.marginHorizontal;
        // Centres five rows of baseKeySize plus two vertical gaps each: (729 - 5*(114 + 30)) / 2 +
        // 15 = 4 + 15 = 19 in the example.
        this.marginTop = (this.keyboardHeight - this.rowCount
            * (this.baseKeySize + this.marginVertical * 2)) / 2
            + this.marginVertical;
		// Top margin of the first symbol row, leaving room below for four symbol rows and six row
		// gaps above the bottom margin. In the example, keyMarginKeyHeight 15 scales to 25 and
		// letterKeyHeight to 131: 729 - 15 - 131*4 - 25*7 + 25 = 40.
		this.letterRowTop = (this.keyboardHeight - this.marginVertical
				- this.letterKeyHeight * this.spacerCount - this.keyMarginKeyHeight
				* 7 + this.keyMarginKeyHeight);
		computeTextSize(this.keyWidth, this.baseKeySize, "W", 1.8F);
		// Label size fitted to the scaled done key; createKeys reads doneTextSize for every text
		// button.
		this.doneTextSize = computeTextSize(this.doneKeyWidth, this.doneKeyHeight, "完成", 1.5F);

		MLog.traceInfo("[CompleteKeyboardLayouter.scaleLayoutParams]margin_key_left: " + this.marginLeft + " margin_key_top: "
				+ this.marginTop);
	}

	/**
	 * 第一行按键
	 */
	private void layoutTopRow() {
		KeyView childKeyView;
		RelativeLayout.LayoutParams localLayoutParams;
		char[] arrayOfChar = KeyboardResources.topRowKeys;
		// Ids 1001–1010; the count must match topRowKeys' length (10) or indexing fails. The first
		// key sits BELOW number key 991, and the rest chain RIGHT_OF their predecessor and share
		// key 1001's bottom edge.
		for (int i = 0; i < 10; i++) {
            childKeyView = createLetterKey(arrayOfChar[i], 1001 + i);
			localLayoutParams = new RelativeLayout.LayoutParams(this.keyWidth,
					this.baseKeySize);
			if (i == 0) {
				localLayoutParams.setMargins(this.marginLeft, this.marginVertical,
						this.marginHorizontal, this.marginVertical);
				localLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
				localLayoutParams.addRule(RelativeLayout.BELOW, 991);
			} else {
				localLayoutParams.setMargins(this.marginHorizontal,
						this.marginVertical, this.marginHorizontal, 0);
				localLayoutParams.addRule(RelativeLayout.RIGHT_OF, 1001 + i - 1);
				localLayoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, 1001);
			}
			keyboardLayout.addView(childKeyView, localLayoutParams);
			// Letter keys collect in keyboard.letterKeys in row order, left to right.
			this.keyboard.letterKeys.add(childKeyView);
		}
    }

	/**
	 * 第二行按键
	 */

	private void layoutHomeRow() {
		KeyView localKeyView;
		RelativeLayout.LayoutParams localLayoutParams;
		char[] arrayOfChar = KeyboardResources.homeRowKeys;
		// Nine keys, ids 1011–1019. The first is shifted right by half a key width, 13 + 91/2 = 58
		// px in the example, and sits BELOW 1001.
		for (int i = 0; i < 9; i++) {
            localKeyView = createLetterKey(arrayOfChar[i], 1011 + i);
			localLayoutParams = new RelativeLayout.LayoutParams(this.keyWidth,
					this.baseKeySize);
			if (i == 0) {
				localLayoutParams.setMargins(this.marginLeft + this.keyWidth / 2,
						this.marginVertical, this.marginHorizontal, this.marginVertical);
				localLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
				localLayoutParams.addRule(RelativeLayout.BELOW, 1001);
			} else {
				localLayoutParams.setMargins(this.marginHorizontal,
						this.marginVertical, this.marginHorizontal, 0);
				localLayoutParams.addRule(RelativeLayout.RIGHT_OF, 1011 + i - 1);
				localLayoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, 1011);
			}
			keyboardLayout.addView(localKeyView, localLayoutParams);
			this.keyboard.letterKeys.add(localKeyView);
		}
	}

	/**
	 * shift等按键所在行
	 */

	private void layoutShiftRow() {
		KeyView localKeyView;
		RelativeLayout.LayoutParams localLayoutParams;
		// Shift (106) starts the third row at the left margin, BELOW home key 1011.
		localLayoutParams = new RelativeLayout.LayoutParams(this.shiftKeyWidth,
				this.shiftKeyHeight);
		localLayoutParams.setMargins(this.marginLeft, this.marginVertical,
				this.marginHorizontal, this.marginVertical);
		localLayoutParams.addRule(RelativeLayout.BELOW, 1011);
		localLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		keyboardLayout.addView(keyboard.shiftButton, localLayoutParams);

		char[] arrayOfChar = KeyboardResources.bottomRowKeys;
		// Seven letters, ids 1020–1026, chained right of shift and bottom-aligned with it.
		for (int i = 0; i < 7; i++) {
            localKeyView = createLetterKey(arrayOfChar[i], 1020 + i);
			localLayoutParams = new RelativeLayout.LayoutParams(this.keyWidth,
					this.baseKeySize);
			localLayoutParams.setMargins(this.marginHorizontal,
					this.marginVertical, this.marginHorizontal, 0);
			localLayoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, 106);
			if (i == 0) {
				localLayoutParams.addRule(RelativeLayout.RIGHT_OF, 106);
			} else {
				localLayoutParams.addRule(RelativeLayout.RIGHT_OF, 1020 + i - 1);
			}
			keyboardLayout.addView(localKeyView, localLayoutParams);
			this.keyboard.letterKeys.add(localKeyView);
		}

		// Backspace follows letter 1026; its right margin is marginLeft, the same as the row's
		// left inset.
		localLayoutParams = new RelativeLayout.LayoutParams(this.delKeyWidth,
				this.delKeyHeight);
		localLayoutParams.addRule(RelativeLayout.RIGHT_OF, 1026);
		localLayoutParams.setMargins(this.marginHorizontal, this.marginVertical,
				this.marginLeft, 0);
		localLayoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, 106);
		keyboardLayout.addView(keyboard.backspaceButton, localLayoutParams);
	}

	/**
	 * 底部第一行
	 */
	private void layoutBottomKeys() {
		// Places cancel (107), space (108) and the done-text key (101) along the parent bottom,
		// left to right, with the same rules layoutKeys applies inline.
		RelativeLayout.LayoutParams localLayoutParams = new RelativeLayout.LayoutParams(
				this.symbolToggleWidth, this.symbolToggleHeight);
		localLayoutParams.setMargins(this.marginLeft, this.marginVertical,
				this.marginHorizontal, this.marginVertical);
		localLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		localLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		keyboardLayout.addView(keyboard.cancelButton, localLayoutParams);
		localLayoutParams = new RelativeLayout.LayoutParams(this.spaceKeyWidth,
				this.spaceKeyHeight);
		localLayoutParams.setMargins(this.marginHorizontal, this.marginVertical,
				this.marginHorizontal, this.marginVertical);
		localLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		localLayoutParams.addRule(RelativeLayout.RIGHT_OF, 107);
		keyboardLayout.addView(keyboard.closeButton, localLayoutParams);
		localLayoutParams = new RelativeLayout.LayoutParams(this.doneKeyWidth,
				this.doneKeyHeight);
		localLayoutParams.setMargins(this.marginHorizontal, this.marginVertical,
				this.marginHorizontal, this.marginVertical);
		localLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		localLayoutParams.addRule(RelativeLayout.RIGHT_OF, 108);
		keyboardLayout.addView(keyboard.letterSwitchButton, localLayoutParams);
	}

	/**
	 * 最上方的十个数字行
	 */

	private void layoutLetterRows() {
		KeyView localKeyView;
		RelativeLayout.LayoutParams localLayoutParams;
		char[] arrayOfChar = KeyboardResources.numberRowKeys;
		// Number keys 991–1000 along the parent top with top margin marginTop; the first key's
		// margins are replaced so it starts at marginLeft.
		for (int i = 0; i < 10; i++) {
            localKeyView = createLetterKey(arrayOfChar[i], 991 + i);
			localLayoutParams = new RelativeLayout.LayoutParams(this.keyWidth,
					this.baseKeySize);
			localLayoutParams.setMargins(this.marginHorizontal,
					this.marginTop, this.marginHorizontal,
					this.marginVertical);
			localLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			if (i == 0) {
				localLayoutParams.setMargins(this.marginLeft,
						this.marginTop, this.marginHorizontal,
						this.marginVertical);
				localLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			} else {
				localLayoutParams.addRule(RelativeLayout.RIGHT_OF, 991 + i - 1);
			}
			this.keyboard.randomNumberKeys.add(localKeyView);
			keyboardLayout.addView(localKeyView, localLayoutParams);
		}
	}

	/**
	 * 符号区第一行按键
	 */

	private void layoutSymbolRow1() {
		KeyView localKeyView;
		RelativeLayout.LayoutParams localLayoutParams;
		char[] arrayOfChar = KeyboardResources.symbolRowKeys1;
		// Ids 1027–1036 at the parent top with top margin letterRowTop. These ids lie in
		// 1027..maxKeyId, so createLetterKey gives them the symbol-input background.
		for (int i = 0; i < 10; i++) {
            localKeyView = createLetterKey(arrayOfChar[i], 1027 + i);
			localLayoutParams = new RelativeLayout.LayoutParams(
					this.letterKeyWidth, this.letterKeyHeight);
			localLayoutParams.setMargins(this.keyMarginHorizontal, this.letterRowTop,
					this.keyMarginHorizontal, this.keyMarginKeyHeight);
			localLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			if (i == 0) {
				localLayoutParams.setMargins(this.marginLeft, this.letterRowTop,
						this.keyMarginHorizontal, this.keyMarginKeyHeight);
				localLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			} else {
				localLayoutParams.addRule(RelativeLayout.RIGHT_OF, 1027 + i - 1);
			}
			this.keyboard.symbolKeys.add(localKeyView);
			keyboardLayout.addView(localKeyView, localLayoutParams);
		}
	}

	/**
	 * 符号区第二行按键
	 */
	private void layoutSymbolRow2() {
		KeyView localKeyView;
		RelativeLayout.LayoutParams localLayoutParams;
		char[] arrayOfChar = KeyboardResources.symbolRowKeys2;
		// Nine keys, ids 1037–1045. The first is shifted half a symbol key right and placed BELOW
		// 1027; the rest align their bottoms with 1037.
		for (int i = 0; i < 9; i++) {
            localKeyView = createLetterKey(arrayOfChar[i], 1037 + i);
			localLayoutParams = new RelativeLayout.LayoutParams(
					this.letterKeyWidth, this.letterKeyHeight);
			if (i == 0) {
				localLayoutParams
						.setMargins(this.marginLeft + this.letterKeyWidth / 2,
								this.keyMarginKeyHeight, this.keyMarginHorizontal,
								this.keyMarginKeyHeight);
				localLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
				localLayoutParams.addRule(RelativeLayout.BELOW, 1027);
			} else {
				localLayoutParams.setMargins(this.keyMarginHorizontal,
						this.keyMarginKeyHeight, this.keyMarginHorizontal, 0);
				localLayoutParams.addRule(RelativeLayout.RIGHT_OF, 1037 + i - 1);
				localLayoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, 1037);
			}
			this.keyboard.symbolKeys.add(localKeyView);
			keyboardLayout.addView(localKeyView, localLayoutParams);
		}
	}

	/**
	 * 分号所在行
	 */
	private void layoutSymbolRow3() {
		KeyView localKeyView;
		RelativeLayout.LayoutParams localLayoutParams;
		char[] arrayOfChar = KeyboardResources.symbolRowKeys3;
		// Seven keys, ids 1046–1052, below row 1037; the symbol delete key (121) then follows key
		// 1052.
		for (int i = 0; i < 7; i++) {
            localKeyView = createLetterKey(arrayOfChar[i], 1046 + i);
			localLayoutParams = new RelativeLayout.LayoutParams(
					this.letterKeyWidth, this.letterKeyHeight);
			if (i == 0) {
				localLayoutParams
						.setMargins(this.marginLeft + this.letterKeyWidth / 2,
								this.keyMarginKeyHeight, this.keyMarginHorizontal,
								this.keyMarginKeyHeight);
				localLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
				localLayoutParams.addRule(RelativeLayout.BELOW, 1037);
			} else {
				localLayoutParams.setMargins(this.keyMarginHorizontal,
						this.keyMarginKeyHeight, this.keyMarginHorizontal, 0);
				localLayoutParams.addRule(RelativeLayout.RIGHT_OF, 1046 + i - 1);
				localLayoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, 1046);
			}
			this.keyboard.symbolKeys.add(localKeyView);
			keyboardLayout.addView(localKeyView, localLayoutParams);
		}

		localLayoutParams = new RelativeLayout.LayoutParams(this.symbolDelWidth,
				this.symbolDelHeight);
		localLayoutParams.setMargins(this.keyMarginHorizontal,
				this.keyMarginKeyHeight, this.keyMarginHorizontal, 0);
		localLayoutParams.addRule(RelativeLayout.RIGHT_OF, 1052);
		localLayoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, 1046);
		keyboardLayout.addView(keyboard.deleteButton, localLayoutParams);
	}

	/**
	 * 最后一行按键
	 */

	private void layoutSymbolRow4() {
		KeyView localKeyView;
		RelativeLayout.LayoutParams localLayoutParams;
		// The fourth symbol row hangs from the parent bottom: abc (120) at the left, six keys
		// 1053–1058 right of it, then done (122) right of 1058.
		localLayoutParams = new RelativeLayout.LayoutParams(this.abcKeyWidth,
				this.abcKeyHeight);
		localLayoutParams.setMargins(this.marginLeft, this.keyMarginKeyHeight,
				this.keyMarginHorizontal, this.marginVertical);
		localLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		localLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		keyboardLayout.addView(keyboard.symbolSwitchButton, localLayoutParams);
		char[] arrayOfChar = KeyboardResources.symbolRowKeys4;
		for (int i = 0; i < 6; i++) {
            localKeyView = createLetterKey(arrayOfChar[i], 1053 + i);
			localLayoutParams = new RelativeLayout.LayoutParams(
					this.letterKeyWidth, this.letterKeyHeight);
			localLayoutParams.setMargins(this.keyMarginHorizontal,
					this.keyMarginKeyHeight, this.keyMarginHorizontal,
					this.marginVertical);
			if (i == 0) {
				localLayoutParams
						.addRule(RelativeLayout.RIGHT_OF, 120);
			} else {
				localLayoutParams.addRule(RelativeLayout.RIGHT_OF, 1053 + i - 1);
			}
			localLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			this.keyboard.symbolKeys.add(localKeyView);
			keyboardLayout.addView(localKeyView, localLayoutParams);
		}
		localLayoutParams = new RelativeLayout.LayoutParams(
				this.doneSymbolWidth, this.doneSymbolHeight);
		localLayoutParams.setMargins(this.keyMarginHorizontal,
				this.keyMarginKeyHeight, this.keyMarginHorizontal,
				this.marginVertical);
		localLayoutParams.addRule(RelativeLayout.RIGHT_OF, 1058);
		localLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		keyboardLayout.addView(this.keyboard.doneButton, localLayoutParams);
	}

	/**
	 * Called by buildKeyboard after createKeys, so every special button already exists. It adds
	 * the number row, the three letter rows, the letter bottom bar and the four symbol rows to one
	 * RelativeLayout. It then sets up the popup view and calls keyboard.updateKeyVisibility().
	 */
	@Override
	final void layoutKeys() {

	    	MLog.traceInfo(" CompleteKeyBoardFactory.layoutKeys()  called!");
	    
        KeyView childKeyView;
        RelativeLayout.LayoutParams localLayoutParams;

        // 最上方的10个数字
        char[] arrayOfChar2 = KeyboardResources.numberRowKeys;
        // Ids 991–1000 along the parent top. layoutTopRow places its first key BELOW 991, so that
        // id must stay in this range.
        for (int i = 0; i < 10; i++) {

            childKeyView = createLetterKey(
                arrayOfChar2[i],
                991 + i);

            localLayoutParams = new RelativeLayout.LayoutParams(this.keyWidth,
                    this.baseKeySize);
            // Margins set here apply to keys 2–10; the first key's margins are replaced so it
            // starts at marginLeft.
            localLayoutParams.setMargins(this.marginHorizontal,
                    this.marginTop, this.marginHorizontal,
                    this.marginVertical);

            localLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            if (i == 0) {
                localLayoutParams.setMargins(this.marginLeft,
                        this.marginTop, this.marginHorizontal,
                        this.marginVertical);
                localLayoutParams
                        .addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            } else {
                localLayoutParams
                        .addRule(
                                RelativeLayout.RIGHT_OF,
                            991 + i - 1);
            }
            keyboard.randomNumberKeys.add(childKeyView);
            keyboardLayout.addView(childKeyView, localLayoutParams);
        }

		/** 第一行按键 */
		layoutTopRow();

		/** 第二行按键 */
		layoutHomeRow();

		/** 第三行按键 */
		layoutShiftRow();

		/** symbolToggle 从左侧 */
		localLayoutParams = new RelativeLayout.LayoutParams(
				this.symbolToggleWidth, this.symbolToggleHeight);
		// Letter bottom bar: cancel at the bottom-left, space RIGHT_OF it (107), done-text key
		// RIGHT_OF space (108).
		localLayoutParams.setMargins(this.marginLeft, this.marginVertical,
				this.marginHorizontal, this.marginVertical);
		localLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		localLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		keyboardLayout.addView(keyboard.cancelButton, localLayoutParams);

		// 空格
		localLayoutParams = new RelativeLayout.LayoutParams(this.spaceKeyWidth,
				this.spaceKeyHeight);
		localLayoutParams.setMargins(this.marginHorizontal, this.marginVertical,
				this.marginHorizontal, this.marginVertical);
		localLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		localLayoutParams.addRule(RelativeLayout.RIGHT_OF, 107);
		keyboardLayout.addView(keyboard.closeButton, localLayoutParams);

		//完成按键
		localLayoutParams = new RelativeLayout.LayoutParams(this.doneKeyWidth,
				this.doneKeyHeight);
		localLayoutParams.setMargins(this.marginHorizontal, this.marginVertical,
				this.marginHorizontal, this.marginVertical);
		localLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		localLayoutParams.addRule(RelativeLayout.RIGHT_OF, 108);
		keyboardLayout.addView(keyboard.letterSwitchButton, localLayoutParams);

		/** 符号区第一行 */
		layoutSymbolRow1();

		/** 符号区第二行 */
		layoutSymbolRow2();

		/** 分号所在行 */
		layoutSymbolRow3();

		layoutSymbolRow4();

        	SipKeyboardView localKeyboardView = keyboard;
        	int i = popupWidth;
        	int j = popupHeight;
        	// The popup view lives on keyboard and is made only once. A later layout pass keeps
        	// the existing view and the size it was given first.
        	if(localKeyboardView.popupView == null){
        	    localKeyboardView.popupView = new HalfTextKeyView(localKeyboardView.activity);
                localKeyboardView.popupView.setKeyWidth(i);
                localKeyboardView.popupView.setKeyHeight(j);
        	}
        	HalfTextKeyView localKeyView = localKeyboardView.popupView;

		this.keyboard.updateKeyVisibility();
	}

	@Override
	public final int getKeyWidth() {
		// Read by the base initLayoutParams before scaling, when it is still 54.
		return this.keyWidth;
	}

	@Override
	public final int getKeyColumns() {
		return keyColumns;
	}
	
	@Override
	public final int getKeyHeight() {
		// Number and letter key height, not the taller letterKeyHeight used by symbol keys.
		return baseKeySize;
	}

	@Override
	public final int getRowCount() {
		return this.rowCount;
	}
	
	/**
	 * Ids from 1027 up to KeyboardResources.maxKeyId (1059) get the symbol-input background, and
	 * lower ids (991–1026) get the letter background. When keyboard.keyTouchEnabled is false,
	 * every key made here also gets keyboard.popTouchListener.
	 */
	private KeyView createLetterKey(char charAt, int i) {

	    	KeyView keyView;
        if(i >= 1027 &&  i <= KeyboardResources.maxKeyId){
            keyView = super.createCharKey(charAt, i, "background_symbol_input");
        }else{
            keyView = super.createCharKey(charAt, i, "backgroud_key_letter");
        }
		if (!this.keyboard.keyTouchEnabled) {
		    	keyView.setOnTouchListener(this.keyboard.popTouchListener);
		}
		return keyView;
	}
}
