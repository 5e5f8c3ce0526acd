/*
 * Shows toasts with a custom layout through one shared instance bound to the application context.
 * Each static call stores the text on that instance and then builds and shows a fresh Toast from
 * layout_toast. Calls from a thread without a Looper are dropped silently. On an instance, create
 * reads msg, so setText must come before create.
 */
package com.ralrotro.library.utils;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.ralrotro.library.R;
import com.ralrotro.library.base.BaseApplication;

/**
 * 土司
 */
public class ToastUtil {
    /**
     * Created on the first static show and then reused, so msg and toast are shared by every call.
     */
    public static ToastUtil td;

    /**
     * Resolves the string resource and goes through showShort, so an empty resource string shows
     * nothing.
     */
    public static void show(int str){
        if (Looper.myLooper() == null) {
            return;
        }
        showShort(BaseApplication.getContext().getString(str));
    }

    /**
     * 长吐司
     *
     * @param toastStr 土司内容
     */
    public static void showLong(String toastStr) {
        if (Looper.myLooper() == null) {
            return;
        }
        // Unlike showShort, this path has no empty-text check, so an empty or null string is still
        // shown.
        if (td == null) {
            td = new ToastUtil(BaseApplication.getContext());
        }
        td.setText(toastStr);
        Toast toast = td.create(true);
        toast.show();
    }

    /**
     * 短吐司
     *
     * @param toastStr 吐司内容
     */
    public static void showShort(String toastStr) {
        if (Looper.myLooper() == null || TextUtils.isEmpty(toastStr)) {
            return;
        }
        if (td == null) {
            td = new ToastUtil(BaseApplication.getContext());
        }
        td.setText(toastStr);
        Toast toast = td.create(false);
        toast.show();
    }

    /**
     * 消息
     */
    private String msg;
    /**
     * toast
     */
    private Toast toast;
    /**
     * 上下文
     */
    private Context context;

    /**
     * @param context 上下文
     */
    public ToastUtil(Context context) {
        this.context = context;
    }

    /**
     * 创建 Toast
     *
     * @param longDuration true 长toast false 短toast
     * @return toast
     */
    public Toast create(boolean longDuration) {
        View inflate = View.inflate(context, R.layout.layout_toast, null);
        TextView toastMsg = inflate.findViewById(R.id.tv_toast_msg);
        toast = new Toast(context);
        toast.setView(inflate);
        //吐司位置
        toast.setGravity(Gravity.BOTTOM, 0, (int) (0.618 * DisplayUtil.getScreenHeight()));
        toast.setDuration(longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        toastMsg.setText(msg);
        return toast;
    }

    /**
     * 设置toast文字
     *
     * @param s 文字内容
     */
    public void setText(String s) {
        msg = s;
    }

    /**
     * 展示
     */
    public void show() {
        // Only shows the Toast made by the last create; before any create it does nothing.
        if (toast != null) {
            toast.show();
        }
    }
}
