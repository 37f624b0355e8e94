/*
 * Collects constants for the keyboard views: integer view ids, drawable and picture names, and the
 * characters each key row is built from. Only the public arrays and maxKeyId are visible to other
 * classes. CompleteKeyboardLayouter indexes those arrays with fixed loop counts and tests ids
 * against maxKeyId, so the array lengths and id ranges here must stay in step with its literals.
 */
package com.lorvatix.mobile.sipkeyboard;

/**
 * 键盘布局相关常数。包括ID、图片名称，键盘的字符。
 * 
 */
final class KeyboardResources {
	
    /**
     * The number row gets ids 991–1000, from topRowFirstId 991 to topRowBaseId 1000.
     */
    private static int reservedKeyId = 990;

    // 数字行首ID
    private static int topRowFirstId = reservedKeyId + 1;

    // 数字行末ID
    private static int topRowBaseId = topRowFirstId + 9;

    // 字母第一行
    private static int topRowSecondId = topRowBaseId + 1;

    /**
     * With topRowBaseId at 1000, these run from topRowSecondId 1001 up to topRowTenthId 1009.
     */
    private static int topRowThirdId = topRowBaseId + 2;

    private static int topRowFourthId = topRowBaseId + 3;

    private static int topRowFifthId = topRowBaseId + 4;

    private static int topRowSixthId = topRowBaseId + 5;

    private static int topRowSeventhId = topRowBaseId + 6;

    private static int topRowEighthId = topRowBaseId + 7;

    private static int topRowNinthId = topRowBaseId + 8;

    private static int topRowTenthId = topRowBaseId + 9;

    /**
     * homeRowBaseId is 1010 and homeRowFirstId 1011, the id the layouter gives the first home-row
     * key.
     */
    private static int homeRowBaseId = topRowBaseId + 10;

    // 字母第二行首ID
    private static int homeRowFirstId = homeRowBaseId + 1;

    // 特殊键ID
    private static int spaceKeyId = 108;

    /**
     * These ids and spaceKeyId (108, 106, 120, 121, 122) equal the literals createKeys assigns to
     * those buttons.
     */
    private static int shiftKeyId = 106;

    private static int abcKeyId = 120;

    private static int symbolDelKeyId = 121;

    private static int doneSymbolKeyId = 122;

    private static String picturePathPrefix = "/picture/";

    private static String pngExtension = ".png";

    private static String keyboardBackground = "backgroud_keyboard";

    private static String letterKeyBackground = "backgroud_key_letter";

    /**
     * Pressed names append _pressed to the normal name, the same pairing bindKeyBackgrounds passes
     * to setKeyBackgrounds.
     */
    private static String letterKeyPressedBackground = "backgroud_key_letter_pressed";

    private static String numKeyBackground = "backgroud_key_num";

    private static String numKeyPressedBackground = "backgroud_key_num_pressed";

    private static String popBackground = "backgroud_key_pop";

    private static String popLeftBackground = "backgroud_key_pop_left";

    private static String popRightBackground = "backgroud_key_pop_right";

    private static String doneKeyBackground = "backgroud_key_done";

    private static String doneKeyPressedBackground = "backgroud_key_done_pressed";

    private static String delKeyBackground = "backgroud_key_del";

    private static String delKeyPressedBackground = "backgroud_key_del_pressed";

    private static String delKeyImage = "image_key_del";

    private static String shiftFnImage = "image_shift_fn";

    private static String shiftFaImage = "image_shift_fa";

    private static String symbolKeyBackground = "background_symbol_abc";

    private static String symbolKeyPressedBackground = "background_symbol_abc_pressed";

    private static String symbolKeyBackgroundAlt = "background_symbol_abc";

    private static String symbolKeyPressedBackgroundAlt = "background_symbol_abc_pressed";

    /**
     * Values 1012 through 1026 coincide with the ids the layouter gives home-row keys (1011–1019)
     * and shift-row letters (1020–1026).
     */
    private static int homeRowSecondIdAlt = 1012;

    private static int bottomRowBaseIdAlt = 1013;

    private static int bottomRowBaseIdFlat = 10014;

    private static int homeRowSeventhIdAlt = 1015;

    private static int homeRowEighthIdAlt = 1016;

    private static int homeRowNinthIdAlt = 1017;

    private static int bottomRowAlt = 1018;

    private static int bottomRowAltTwo = 1019;

    private static int bottomRowAltThree = 1020;

    private static int bottomRowAltFour = 1021;

    private static int bottomRowAltFive = 1022;

    private static int bottomRowAltSix = 1023;

    private static int bottomRowAltSeven = 1024;

    private static int bottomRowAltEight = 1025;

    private static int symbolRowAlt = 1026;

    /**
     * First ids of the four symbol rows, the same 1027, 1037, 1046 and 1053 the layouter starts
     * each row with.
     */
    private static int symbolRowAltBase = 1027;

    private static int symbolRowAltSecond = 1037;

    private static int symbolRowAltThird = 1046;

    private static int symbolRowAltFourth = 1053;

    private static int delKeyId = 100;

    private static int doneKeyId = 101;

    private static int numDelKeyId = 102;

    private static int shiftFnKeyId = 105;

    private static int shiftFaKeyId = 106;

    private static int symbolToggleKeyId = 107;

    private static String symbolKeyBackgroundThird = "background_symbol_abc";

    private static String symbolKeyPressedBackgroundThird = "background_symbol_abc_pressed";

    /**
     * Background createLetterKey gives ids from 1027 up to maxKeyId.
     */
    private static String symbolInputBackground = "background_symbol_input";

    private static String symbolInputPressedBackground = "background_symbol_input_pressed";

    private static String symbolDelImage = "image_symbol_del";

    private static String numDelBackground = "background_num_del";

    private static String numDelPressedBackground = "background_num_del_pressed";

    private static String numDelBackgroundAlt = "background_num_del";

    private static String numDelPressedBackgroundAlt = "background_num_del_pressed";

    private static String numDelImage = "image_num_del";

    private static String spaceImage = "image_space";

    private static String spaceBackground = "background_key_space";
    
    /**
     * 
     * 以下键盘为字符键盘
     */
    public static final char[] topRowKeys = { 'q', 'w', 'e', 'r', 't', 'y',
            'u', 'i', 'o', 'p' };

    /**
     * The three letter rows have 10, 9 and 7 characters, matching the layouter's loop counts; a
     * shorter array would throw ArrayIndexOutOfBoundsException there.
     */
    public static final char[] homeRowKeys = { 'a', 's', 'd', 'f', 'g', 'h',
            'j', 'k', 'l' };

    public static final char[] bottomRowKeys = { 'z', 'x', 'c', 'v', 'b', 'n',
        'm' };

    /**
     * Symbol rows have 10, 9, 7 and 6 characters, matching the loop counts and the id blocks
     * 1027–1036, 1037–1045, 1046–1052 and 1053–1058.
     */
    public static final char[] symbolRowKeys1 = { '!', '@', '#', '$', '%', '^',
            '&', '*', '(', ')' };

    public static final char[] symbolRowKeys2 = { '-', '_', '+', '{', '}', '[',
            ']', '<', '>' };

    /**
     * The escapes keep the double quote and the apostrophe as single characters.
     */
    public static final char[] symbolRowKeys3 = { ':', ';', '\"', '\'', ',',
            '.', '?' };

    public static final char[] symbolRowKeys4 = { '=', '/', '\\', '|', '~',
            '`' };
    
    /**
     * Digits 1–9 then 0, laid out as ids 991–1000.
     */
    public static final char[] numberRowKeys = { '1', '2', '3', '4', '5',
    '6', '7', '8', '9','0' };

    /**
     * Upper end of the symbol id range checked in createLetterKey; the highest symbol key id in
     * use is 1058.
     */
    public static final int maxKeyId = 1059;
}
