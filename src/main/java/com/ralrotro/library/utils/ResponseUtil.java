/*
 * Turns network exceptions into user-facing text. It classifies them as unknown host, connect or
 * socket timeout, or other, and either returns the text or shows it as a toast through ToastUtil.
 */
package com.ralrotro.library.utils;

import android.text.TextUtils;

import com.ralrotro.library.R;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.apache.http.conn.ConnectTimeoutException;

public class ResponseUtil {

    /**
     * 网络不可用
     */
    public static boolean isNetException(Exception e) {
        if (e != null) {
            // Reports a network problem for an unknown host, or whenever the device currently has
            // no usable network, whatever the exception type. A null exception returns false.
            if (e instanceof UnknownHostException || !NetUtil.isNetConnected(null)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 错误提示信息
     */
    public static void setExceptionMsg(Exception e) {
    }

    /**
     * Returns an empty string for null, and for an unrecognised exception its own message, which
     * may be null.
     */
    public static String getErrorMsg(Exception e) {
        String text = "";
        if (e != null) {
            if (e instanceof UnknownHostException) {
                text = "当前网络不可用，请检查网络设置";
            } else if (e instanceof ConnectTimeoutException || e instanceof SocketTimeoutException) {
                text = "网络连接超时，请稍后再试";
            } else {
                text = e.getMessage();
            }
        }
        return text;
    }


    /**
     * The throwable's type takes precedence: host and timeout errors show fixed string resources
     * and ignore errMsg. Otherwise a non-empty errMsg is shown, or failing that the throwable's
     * own message. With a null throwable and an empty errMsg nothing is shown.
     */
    public static void setThrowableMsg(Throwable t, String errMsg) {
        if (t!= null) {
            if (t instanceof UnknownHostException) {
                ToastUtil.show(R.string.Throwable_UnknownHost);
            } else if (t instanceof ConnectTimeoutException|| t instanceof SocketTimeoutException) {
                ToastUtil.show(R.string.Throwable_Timeout);
            } else if(!TextUtils.isEmpty(errMsg)){
                    ToastUtil.showShort(errMsg);
            } else{
                ToastUtil.showShort(t.getMessage());

            }
        } else {
            if (!TextUtils.isEmpty(errMsg)) {
                ToastUtil.showShort(errMsg);
            }
        }

    }
}
