package com.ralrotro.library.utils;

import logger.Logger;

public class LogUtil {

    /**
     * Each method passes its arguments unchanged to Logger.
     */
    public static void i(String message, Object... args) {
        Logger.info(message, args);
    }

    public static void d(String message, Object... args) {
        Logger.debug(message, args);
    }

    public static void e(String message, Object... args) {
        Logger.error(message, args);
    }

    public static void json(String json) {
        Logger.json(json);
    }
}
