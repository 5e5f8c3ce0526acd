/*
 * Wraps the default EventBus instance: registration and removal are guarded by a check, and
 * posting takes either any object or a MessageEvent built from a key and a value.
 */
package com.ralrotro.library.utils;

import com.ralrotro.library.bean.MessageEvent;

import org.greenrobot.eventbus.EventBus;

public class EventBusUtil {
    /**
     * 注册
     */
    public static void registEvent(Object context) {
        // The isRegistered check makes repeated calls harmless, because EventBus rejects
        // registering the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(context)) {
            EventBus.getDefault().register(context);
        }
    }

    /**
     * 解注册
     */
    public static void unregistEvent(Object context) {
        if (EventBus.getDefault().isRegistered(context)) {
            EventBus.getDefault().unregister(context);
        }
    }

    /**
     * 发消息
     */
    public static void postEventMsg(Object context) {
        EventBus.getDefault().post(context);
    }

    /**
     * 发消息
     *
     * @param key 消息键
     * @param object 消息值
     */
    public static void postEventValue(String key, Object object) {
        EventBus.getDefault().post(new MessageEvent(key, object));
    }
}
