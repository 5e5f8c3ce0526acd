package com.ralrotro.library.utils;

import com.ralrotro.library.bean.MessageEvent;

import e2.c_2;

public class EventBusUtil {
    /**
     * 注册
     */
    public static void registEvent(Object context) {
        // Registration depends on the result of this check, so repeated calls with the same object
        // go through the same test first.
        if (!c_2.c().j(context)) {
            c_2.c().p(context);
        }
    }

    /**
     * 解注册
     */
    public static void unregistEvent(Object context) {
        if (c_2.c().j(context)) {
            c_2.c().r(context);
        }
    }

    /**
     * 发消息
     */
    public static void postEventMsg(Object context) {
        c_2.c().l(context);
    }

    /**
     * 发消息
     *
     * @param key 消息键
     * @param object 消息值
     */
    public static void postEventValue(String key, Object object) {
        // Key and value travel together in one MessageEvent.
        c_2.c().l(new MessageEvent(key, object));
    }
}
