package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Set;

/**
 * Plain stand-in for the push SDK's entry point (the push service can't be had here). It keeps
 * the members the app calls: init only records the context, the badge is a number kept here, and
 * an alias request is accepted at once (code 0) and reported back on the main thread, as the real
 * service reports a successful registration.
 */
public class JPushInterface {
    private static Context context;
    private static int badgeNumber;

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context appContext) {
        context = appContext.getApplicationContext();
    }

    public static void setBadgeNumber(Context appContext, int number) {
        badgeNumber = number;
    }

    public static void setAliasAndTags(Context appContext, String alias, Set<String> tags,
                                       TagAliasCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback != null) {
                callback.gotResult(0, alias, tags);
            }
        });
    }
}
