/*
 * Static helpers that change an activity's window: a status bar color, dark or light status icons,
 * a transparent bar with content laid out beneath it, or full screen. setTranslucentStatus builds
 * on setStatusBarColor, and setStatusView sizes a placeholder view to the height DisplayUtil
 * reports.
 */
package com.ralrotro.library.utils;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

public class StatusBarUtil {

    public static void setStatusBarColor(Activity activity, int color) {
        Window window = activity.getWindow();
        // Without this flag the window does not draw the status bar background, so the color set
        // next would not show.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    /**
     * dark 为 true 时状态栏文字和图标为深色
     */
    public static boolean setStatusBarDarkTheme(Activity activity, boolean dark) {
        // The light-status-bar flag exists only from API 23, so below that nothing changes and
        // false tells the caller.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return false;
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        // Only this one bit is set or cleared, so every other system UI flag already on the decor
        // view is kept.
        flags = dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decor.setSystemUiVisibility(flags);
        return true;
    }

    /**
     * 沉浸式：内容延伸到状态栏下，状态栏透明
     */
    public static void setTranslucentStatus(Activity activity) {
        Window window = activity.getWindow();
        View decor = window.getDecorView();
        // The existing flags are kept and the layout flags are added, so content is laid out under
        // the bar; the transparent color set next lets it show through.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        setStatusBarColor(activity, Color.TRANSPARENT);
    }

    /**
     * 把占位 View 的高度设为状态栏高度
     */
    public static void setStatusView(Activity activity, View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // The view must already have layout params, so it has to be attached to a parent first.
        params.height = DisplayUtil.getStatusHeight(activity);
        view.setLayoutParams(params);
    }

    /**
     * 全屏，需在 setContentView 之前调用
     */
    public static void setFullScreen(Activity activity) {
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
