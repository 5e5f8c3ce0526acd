/*
 * Provides pixel and screen helpers built on the application's display metrics. When
 * BaseApplication has no context, they fall back to the system metrics. It also provides helpers
 * that hide the soft keyboard.
 */
package com.ralrotro.library.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.ralrotro.library.base.BaseApplication;

public class DisplayUtil {

    private static DisplayMetrics metrics() {
        Context context = BaseApplication.getContext();
        return (context != null ? context.getResources() : Resources.getSystem()).getDisplayMetrics();
    }

    public static int dp2px(float dp) {
        // Adding 0.5 before truncating rounds the result: 10 dp at density 2.75 is 27.5, which
        // becomes 28.
        return (int) (dp * metrics().density + 0.5f);
    }

    public static int getScreenHeight() {
        return metrics().heightPixels;
    }

    /**
     * 测量 View 的高度（isHeight 为 false 时取宽度）
     */
    public static int getViewHeight(View view, boolean isHeight) {
        // Measures with no size limit, so the result is the size the view wants, not a size a
        // parent would give it.
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(spec, spec);
        return isHeight ? view.getMeasuredHeight() : view.getMeasuredWidth();
    }

    public static int getStatusHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Returns 0 when the platform has no status_bar_height dimension.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static void hideSoftInput(View view) {
        if (view == null) return;
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void hideSoftInput(Activity activity) {
        View view = activity.getCurrentFocus();
        // Falls back to the decor view when nothing has focus, so a window token is still
        // available.
        hideSoftInput(view != null ? view : activity.getWindow().getDecorView());
    }
}
