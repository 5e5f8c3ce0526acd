/*
 * Static helpers that filter a string down to Chinese ideographs and ASCII letters and digits, and
 * that test an EditText, a String or a List for emptiness. Each emptiness check catches any
 * exception it hits and answers true, so a failure reads as empty.
 */
package com.ralrotro.library.utils;

import android.text.TextUtils;
import android.widget.EditText;

import java.util.List;

/**
 * 字符串工具
 */

public class StringUtil {
    /**
     * Keeps only characters in U+4E00..U+9FA5, '0'-'9', 'A'-'Z' and 'a'-'z', in their order. For
     * example, "a-1 中!" gives "a1中". Null or "" input returns null, not an empty string.
     */
    public static String filterCharToNormal(String str) {
        StringBuilder stringBuilder=new StringBuilder();
        if (TextUtils.isEmpty(str)){
            return null;
        }
        int length = str.length();
        for (int i=0;i<length;i++){
            char c = str.charAt(i);
            if ((c >= 0x4e00 && c <= 0x9fa5)
                    || (c >= '0' && c <= '9')
                    || (c >= 'A' && c <= 'Z')
                    || (c >= 'a' && c <= 'z')) {
                stringBuilder.append(c);
            }
        }
        return stringBuilder.toString();
    }

    /**
     * edittext 是否为空
     *
     * @param editText 输入框
     * @return true 为空
     */
    public static boolean isEditEmpty(EditText editText) {
        try {
            if (editText == null) {
                return true;
            }
            // The text is trimmed first, so an input holding only spaces counts as empty.
            if (editText.getText().toString().trim().length() > 0) {
                return false;
            }
        } catch (Exception ignored) {
        }
        return true;
    }

    /**
     * 字符串是否为空
     */
    public static boolean isStrEmpty(String str) {
        try {
            // A string of only whitespace counts as empty, and so does the literal text "null" in
            // any letter case, so "NULL" returns true.
            if (str == null || str.length() <= 0 || "".equals(str.trim())) {
                return true;
            }
            return "null".equalsIgnoreCase(str);
        } catch (Exception ignored) {
        }
        return true;
    }

    /**
     * 判断 List 是否为空
     */
    public static boolean isListEmpty(List list) {
        try {
            if (list == null || list.isEmpty() || list.size() <= 0) {
                return true;
            }
            // A non-empty list still counts as empty when its toString() returns "null" in any
            // letter case.
            return "null".equalsIgnoreCase(list.toString());
        } catch (Exception e) {
            return true;
        }
    }
}
