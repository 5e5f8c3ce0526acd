/*
 * Forwards info, debug, error and JSON log calls unchanged to the Logger library, which formats
 * them and uses args as format arguments.
 */
package com.ralrotro.library.utils;

import com.orhanobut.logger.Logger;

public class LogUtil {

    public static void i(String message, Object... args) {
        Logger.i(message, args);
    }

    public static void d(String message, Object... args) {
        Logger.d(message, args);
    }

    public static void e(String message, Object... args) {
        Logger.e(message, args);
    }

    public static void json(String json) {
        Logger.json(json);
    }
}
