/*
 * Keeps one process-wide list of the activities that callers register, so a single activity or all
 * of them can be finished. Only activities passed to addActivity are tracked.
 */
package com.ralrotro.library.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity 栈管理
 */
public class AppManager {
    /**
     * volatile lets the double-checked locking in getInstance see a fully built instance.
     */
    private static volatile AppManager instance;
    private final List<Activity> activities = new ArrayList<>();

    public static AppManager getInstance() {
        if (instance == null) {
            synchronized (AppManager.class) {
                if (instance == null) {
                    instance = new AppManager();
                }
            }
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    /**
     * 移出栈，未结束的同时结束
     */
    public void finishActivity(Activity activity) {
        activities.remove(activity);
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }

    /**
     * 退出应用：结束所有 Activity（不杀进程）
     */
    public void exitApp() {
        // Loops over a copy, so removals from activities during the loop cannot disturb it. clear
        // then empties the list.
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }
}
