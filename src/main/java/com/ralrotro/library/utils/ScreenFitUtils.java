/*
 * Rescales each Activity's display density so that layouts sized in dp fit a 375 dp design width,
 * or a 667 dp height minus the status bar. setDensity must run once from the Application first. It
 * records the system density, scaled density and status bar height, and keeps the scaled density
 * updated when the font size changes. Activities then call setDefault or setOrientation, which
 * overwrite their resources' DisplayMetrics in place.
 */
package com.ralrotro.library.utils;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.res.Configuration;
import android.util.DisplayMetrics;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ScreenFitUtils {

    private final static String WIDTH = "width";
    private final static String HEIGHT = "height";
    /**
     * Filled by setDensity from the Application's resources and read later by every Activity
     * adjustment.
     */
    private static DisplayMetrics appDisplayMetrics;
    /**
     * The system's original density and scaled density, kept so the user's font-size ratio can be
     * reapplied on top of the new density.
     */
    private static float appDensity;
    private static float appScaledDensity;
    private static int barHeight;

    /**
     * In width mode a 1080 px wide screen gives 1080 / 375 = 2.88, densityDpi = (int)(160 × 2.88)
     * = 460. With system density 3 and scaled density 3.45 (font scale 1.15), scaledDensity
     * becomes 3.45 / 3 × 2.88 = 3.312. Any orientation string other than "height" selects width
     * mode.
     */
    private static void setAppOrientation(@Nullable Activity activity, String orientation) {
        // Falls back to the Activity's own metrics when setDensity has not populated them yet.
        if (appDisplayMetrics == null) appDisplayMetrics = activity.getResources().getDisplayMetrics();
        //修改最新的density
        float targetDensity = orientation.equals(HEIGHT) ? (appDisplayMetrics.heightPixels - barHeight) / 667F :
                appDisplayMetrics.widthPixels / 375F;
        // Divides by appDensity, so setDensity must have run first to set it.
        float targetScaledDensity = appScaledDensity / appDensity * targetDensity;
        int targetDensityDpi = (int) (DisplayMetrics.DENSITY_DEFAULT * targetDensity);
        //替换Activity的Metrics
        DisplayMetrics activityDisplayMetrics = activity.getResources().getDisplayMetrics();
        activityDisplayMetrics.density = targetDensity;
        activityDisplayMetrics.scaledDensity = targetScaledDensity;
        activityDisplayMetrics.densityDpi = targetDensityDpi;
    }

    //竖屏时候var修改为WIDTH
    public static void setDefault(Activity activity) {
        setAppOrientation(activity, WIDTH);
    }

    //Application中的方法
    public static void setDensity(@NonNull Application application) {
        appDisplayMetrics = application.getResources().getDisplayMetrics();
        barHeight = DisplayUtil.getStatusHeight(application);
        // appDensity stays 0 until the first successful call, so the original values are captured
        // and the callback registered only once.
        if (appDensity == 0) {
            if (null != appDisplayMetrics) {
                appDensity = appDisplayMetrics.density;
                appScaledDensity = appDisplayMetrics.scaledDensity;
            } else {
                return;
            }
            application.registerComponentCallbacks(new ComponentCallbacks() {
                @Override
                public void onConfigurationChanged(Configuration configuration) {
                    // When the user changes the system font size, the new scaled density is picked
                    // up so the next Activity adjustment keeps that ratio.
                    if (configuration != null && configuration.fontScale > 0) {
                        appScaledDensity = application.getResources().getDisplayMetrics().scaledDensity;
                    }
                }

                @Override
                public void onLowMemory() {

                }
            });
        }
    }

    public static void setOrientation(Activity activity, String Orientation) {
        setAppOrientation(activity, Orientation);
    }
}
