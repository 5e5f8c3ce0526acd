/*
 * Checks text against fixed patterns. Pattern.matches requires the whole input to match, not just
 * a part of it.
 */
package com.ralrotro.library.utils;

import java.util.regex.Pattern;

/**
 * 输入校验，null 一律不通过
 */
public class RegularUtil {
    /** 大陆手机号 */
    private static final String MOBILE_EXACT = "^1[3-9]\\d{9}$";
    /** 同时含字母和数字 */
    private static final String CONTAIN_ALL = "^(?=.*[0-9])(?=.*[A-Za-z]).+$";
    /**
     * The domain needs at least one dot-separated part after its first, so a domain with no dot
     * fails.
     */
    private static final String EMAIL = "^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$";
    /** 18 位身份证（17 位数字加数字或 X），或 15 位 */
    private static final String ID_CARD = "^(\\d{17}[\\dXx]|\\d{15})$";
    /** 真实姓名：至少两个汉字，可含间隔号 */
    private static final String REAL_NAME = "^[\\u4e00-\\u9fa5]+(·[\\u4e00-\\u9fa5]+)*$";

    private static boolean matches(String regex, CharSequence input) {
        return input != null && Pattern.matches(regex, input);
    }

    public static boolean isMobileExact(CharSequence input) {
        return matches(MOBILE_EXACT, input);
    }

    public static boolean isContainAll(String input) {
        return matches(CONTAIN_ALL, input);
    }

    public static boolean isEmail(CharSequence input) {
        return matches(EMAIL, input);
    }

    public static boolean isIDCard(CharSequence input) {
        return matches(ID_CARD, input);
    }

    public static boolean correctName(CharSequence input) {
        // The length check ignores the 间隔号. Two characters pass, one character fails, and a name
        // with a middle dot counts only its characters.
        return matches(REAL_NAME, input) && input.toString().replace("·", "").length() >= 2;
    }
}
