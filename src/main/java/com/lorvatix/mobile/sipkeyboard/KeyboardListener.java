package com.lorvatix.mobile.sipkeyboard;

/**
 * <p>
 * 键盘消息接口。
 * </p>
 */
public interface KeyboardListener {
    /**
     * 当键盘关闭时此方法会被调用.
     */
    void onKeyboardDismiss();

    /**
     * 当字母确定键/符号区确定键按下时此方法会被调用.
     */
    void onClickDone();

    /**
     * 当键盘输入字符时被调用.
     *
     * @param characters 输入字符的字符串
     * @return True:该次输入生效； False:该次输入不生效。
     */
    boolean onInsertCharacters(String characters);

    /**
     * 当点击退格键时此方法会被调用.
     *
     * @return True:该次输入生效； False:该次输入不生效。
     */
    boolean onDeleteCharacters();
}
