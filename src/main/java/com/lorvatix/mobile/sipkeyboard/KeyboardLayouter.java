/*
 * Holds the sizing and view-building steps shared by the soft keyboards. createLayouter picks the
 * subclass by keyboard type, then runs initLayoutParams and scaleLayoutParams. initLayoutParams
 * derives key margins from the subclass's row and column counts, and scaleLayoutParams multiplies
 * the 640×432 design sizes by the screen scale. buildKeyboard later makes a new RelativeLayout
 * with a background view and calls the subclass's createKeys, bindKeyBackgrounds and layoutKeys in
 * that order. The keyboard field must be set before buildKeyboard, since every view reads its
 * drawable from it.
 */
package com.lorvatix.mobile.sipkeyboard;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Rect;
import android.media.AudioManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.lorvatix.mobile.log.MLog;

/**
 * 键盘布局的基类，负责计算布局参数并生成键盘视图。
 */
abstract class KeyboardLayouter {

    /**
     * 将整个键盘考虑为一个整体的布局方法。 生成整个键盘的布局。
     *
     * @return 整个键盘的布局
     */
    final RelativeLayout buildKeyboard() {

        // A new container on each call. The subclass's layoutKeys adds to this field, so it must
        // be set before the subclass steps.
        keyboardLayout = new RelativeLayout(activity);

	    	View bg = new View(activity);
	    	RelativeLayout.LayoutParams local1 = new RelativeLayout.LayoutParams(
	    	    this.keyboardWidth, this.keyboardHeight);
	    	local1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
	    	local1.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
	    	bg.setBackgroundDrawable(this.keyboard
		    .getDrawable("backgroud_keyboard"));
	    	this.keyboardLayout.addView(bg, local1);

        // Order matters: bindKeyBackgrounds reads the buttons createKeys stored, and layoutKeys
        // places rules on their ids.
        createKeys();
        bindKeyBackgrounds();
        layoutKeys();

        return keyboardLayout;
    }

    // Static factory
    /**
     * 根据键盘类型创建布局对象并初始化布局参数。
     *
     * @param activity 键盘所在的Activity
     * @param keyboardType 键盘类型
     * @return 已初始化的布局对象
     */
    static KeyboardLayouter createLayouter(Activity activity,
            SipKeyBoard.SIPKeyboardType keyboardType) {
        KeyboardLayouter keyboardLayouter;
        // Any other type, including null, gets the complete keyboard.
        if (keyboardType == SipKeyBoard.SIPKeyboardType.NUMBER_KEYBOARD) {
            keyboardLayouter = new NumberKeyBoardFactory(activity);
        } else {
            keyboardLayouter = new CompleteKeyboardLayouter(activity);
        }
        // Init must come first: scaling multiplies the margins init computed from the unscaled
        // sizes.
        keyboardLayouter.initLayoutParams();
        keyboardLayouter.scaleLayoutParams();
        return keyboardLayouter;
    }

    // 布局参数

    /**
     * 键盘宽度。
     */
    int keyboardWidth = 640;

    /**
     * 键盘高度。
     */
    int keyboardHeight = 432;

    /**
     * True when the display is wider than tall; it decides which display side sets scale.
     */
    boolean isHorizontal = false;

    /**
     * 屏幕尺寸与键盘原宽度的比例。
     */
    float scale = 1;

    /**
     * 键盘的容器。 它首先被初始化，所有其他布局参数都添加到这个容器中。
     */
    RelativeLayout keyboardLayout;

    int marginVertical;

    int marginHorizontal;

    int keySpacing;

    /**
     * Design height of a number or letter key, 68 px, until scaleLayoutParams multiplies it.
     */
    int baseKeySize = 68;

    int doneKeyWidth;

    /**
     * Holds 68 at construction and is reset from the scaled baseKeySize in scaleLayoutParams.
     */
    int doneKeyHeight = baseKeySize;

    int delKeyWidth;

    int delKeyHeight = baseKeySize;

    /**
     * 特定键盘类型计算的标签文本大小。
     * @see #computeTextSize(int, int, String, float)
     * @see CompleteKeyboardLayouter#scaleLayoutParams()
     */
    int doneTextSize = 1;

    /**
     * 键盘所在的Activity。
     */
    Activity activity;
    /**
     * 显示的视图。
     */
    SipKeyboardView keyboard = null;

    private String labelText;

    private String hintText;

    KeyboardLayouter(Activity activity) {
        this.activity = activity;
    }

    /**
     *
     * @return 屏幕的高度，像素大小
     */
    public final int getDisplayHeight() {
        DisplayMetrics metrics = new DisplayMetrics();
        this.activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return activity.getWindowManager().getDefaultDisplay().getHeight();

    }

    /**
     *
     * @return 屏幕的宽度，像素大小
     */
    public final int getDisplayWidth() {
        DisplayMetrics metrics = new DisplayMetrics();
        this.activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return activity.getWindowManager().getDefaultDisplay().getWidth();
    }

    abstract void createKeys();

    abstract void bindKeyBackgrounds();

    abstract void layoutKeys();

    abstract int getKeyWidth();

    abstract int getKeyColumns();

    abstract int getKeyHeight();

    abstract int getRowCount();

    /**
     * 初始化布局参数。
     * <p>
     * Side effects:
     * <ul>
     * <li>判断是不是横向布局</li>
     * <li>根据键的列数和行数计算按键的水平和垂直边距。</li>
     * </ul>
     * </p>
     */
    void initLayoutParams() {
        // Each key slot gets half its share of the leftover space on either side. With 5 rows of
        // 68 px: (432 - 340) / 5 / 2 = 9 vertically. With 10 columns of 54 px: (640 - 540) / 10 /
        // 2 = 5 horizontally. Integer division truncates at each step.
        this.isHorizontal = (getDisplayHeight() < getDisplayWidth());
        this.marginVertical = ((this.keyboardHeight - getRowCount() * getKeyHeight())
                / getRowCount() / 2);
        this.marginHorizontal = ((this.keyboardWidth - getKeyColumns() * getKeyWidth())
                / getKeyColumns() / 2);
        MLog.traceInfo("[KeyboardLayouter.initKeyBoardLayoutParams]"
            + "isHorizontal: " + isHorizontal
            + " margin_key_vertical: " + marginVertical
            + " margin_key_horiaonal: "  + marginHorizontal);
    }

    /**
     *
     * 按屏幕大小重新计算布局参数。
     */

    protected void scaleLayoutParams() {
        // Scale maps the 640-px design width onto the display width in portrait or the display
        // height in landscape, e.g. 1080 / 640 = 1.6875.
        if (this.isHorizontal) {
            this.scale = (float) getDisplayHeight() / this.keyboardWidth;
        } else {
            this.scale = (float) getDisplayWidth() / this.keyboardWidth;
        }
        // The board then spans the full display width whichever side set scale, while its height
        // only scales.
        this.keyboardWidth = getDisplayWidth();
        // Each *= on an int field narrows the float product by truncation: 68 * 1.6875 = 114.75
        // becomes 114.
        this.baseKeySize *= this.scale;
        this.keyboardHeight *= this.scale;
        this.marginHorizontal *= this.scale;
        this.marginVertical *= this.scale;
        this.doneKeyHeight = this.baseKeySize;
        this.delKeyHeight = this.baseKeySize;
    }

    /**
     * 创建一个基本的用来表示键盘的对象。
     */
    private void createBaseView() {
        // Builds the same container and bottom-left background view that buildKeyboard starts
        // with.
        keyboardLayout = new RelativeLayout(this.activity);
        View localView = new View(this.activity);
        RelativeLayout.LayoutParams localLayoutParams = new RelativeLayout.LayoutParams(
                this.keyboardWidth, this.keyboardHeight);

        localLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

        localLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);

        localView.setBackgroundDrawable(this.keyboard
            .getDrawable("backgroud_keyboard"));
        keyboardLayout.addView(localView, localLayoutParams);
    }

    /**
     * 创建可自动重复的按键。
     *
     * @param context 创建按钮的应用上下文对象
     * @param viewId 按键的ID
     * @param keyBgName 背景名称，如"background_symbol_abc"
     * @return 已设置背景的自动重复按钮
     */
    final AutoRepeatButton
            createActionKey(Context context, int viewId, String keyBgName) {
        AutoRepeatButton localAutoRepeatButton = new AutoRepeatButton(context);
        localAutoRepeatButton.setId(viewId);
        localAutoRepeatButton.setBackgroundDrawable(this.keyboard
                .getDrawable(keyBgName));
        localAutoRepeatButton.setPadding(0, 0, 0, 0);
        return localAutoRepeatButton;
    }
    /**
     * 创建具有特定背景的键。
     * @param context
     * @param viewId
     * @param keyBgName
     * @return 已设置背景的实例
     */
    final ImageButton createImageButton(Context context, int viewId, String keyBgName) {
        ImageButton localImageButton = new ImageButton(context);
        localImageButton.setId(viewId);
        localImageButton.setBackgroundDrawable(keyboard.getDrawable(keyBgName));
        localImageButton.setPadding(0, 0, 0, 0);
        return localImageButton;
    }

    /**
     * 按给定的最大宽高等比缩放图片（取较小比例的一半）并设置到按键上。
     */
    static void setScaledImage(ImageButton keyButton,
                               Bitmap image, float maxWidth, float maxHeight, float forWhat) {
        // The image keeps its aspect ratio and ends at half the size that would just fit the box.
        // A 40×40 image in a 145×114 box gives min(3.625, 2.85) * 0.5 = 1.425, so 57×57. image
        // must be non-null.
        float originWidth = image.getWidth();
        float originHeight = image.getHeight();

        float widthRatio = maxWidth / originWidth;
        float heightRatio = maxHeight / originHeight;

        float whRatio = (widthRatio > heightRatio ? heightRatio : widthRatio) * 0.5F;

        keyButton.setImageBitmap(Bitmap.createScaledBitmap(image,
                (int) (originWidth * whRatio), (int) (whRatio * originHeight), true));
    }

    /**
     * 创建特定的关键，附加字符和背景。
     * @param keyLabel 字符，比如"A"
     * @param id 按键的ID
     * @param keyBackgroundName (Selector)的关键
     * @return 这个键的视图。
     */
    final KeyView createCharKey(char keyLabel, int id, String keyBackgroundName) {

	    	KeyView localKeyView = new KeyView(this.activity);
        localKeyView.setText(String.valueOf(keyLabel));
        localKeyView.setId(id);
        localKeyView.setBackgroundDrawable(keyboard
                .getDrawable(keyBackgroundName));
        return localKeyView;
    }

    /**
     * System key-press effect at 0.3 of full volume.
     */
    private void playClickSound() {
        ((AudioManager) this.activity.getSystemService(Context.AUDIO_SERVICE))
            .playSoundEffect(AudioManager.FX_KEYPRESS_STANDARD, 0.3F);
    }

    /**
     * 计算标签的文本大小。
     * 求出文本在给定边界框内能容纳的最大尺寸。
     *
     * @param boundWidth 文本边界框的宽度
     * @param boundHeight 文本边界框的高度
     * @param text 标签的文本计算的标签字符串
     * @param scale 文本的比例限制边界框的大小
     * @return 标签的文本大小(字体大小)
     */
    final int
        computeTextSize(int boundWidth, int boundHeight, String text, float scale) {
        Display localDisplay = this.activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics localDisplayMetrics = new DisplayMetrics();
        localDisplay.getMetrics(localDisplayMetrics);
        // Used at the end to turn the found pixel size into scaled pixels, the unit
        // TextView.setTextSize(float) takes by default.
        float scalePixel = localDisplayMetrics.scaledDensity;
        Rect area = new Rect();
        Paint paint = new Paint();
        // The search starts at size 3 and grows by 1 until the text's height (-top) or width
        // exceeds the bound divided by scale, or the size passes the bound's height (a font that
        // measures no growth would loop forever). It then steps back once.
        int lo = 3;

        // area starts as an empty Rect, so the first test passes. Size 3 is always measured when
        // boundHeight is at least 3; below that the loop never runs and lo ends at 2. -area.top is
        // used because top is negative above the baseline.
        while(lo <= boundHeight && -area.top <= boundHeight / scale && area.right <= boundWidth / scale){
            paint.setTextSize(lo);
            paint.getTextBounds(text, 0, text.length(), area);
            lo++;
        }
        // If 20 is the first size whose bounds exceed the limit, the loop exits with lo at 21 and
        // this leaves 20.
        lo--;

        // E.g. 20 px at scaledDensity 2.0 gives 10; the cast truncates any fraction.
        return (int) (lo / scalePixel);
    }
}
