/*
 * Serializes objects to JSON through one shared Gson instance with default settings.
 */
package com.ralrotro.library.utils;

import com.google.gson.Gson;

public class GsonUtil {
    private static final Gson gson = new Gson();

    /**
     * 对象转成 json 字符串
     */
    public static String GsonToString(Object object) {
        return gson.toJson(object);
    }
}
