/*
 * Checks connectivity in two ways. isNetConnected asks ConnectivityManager synchronously whether
 * an active network reports itself available. isNetworkOnline runs a single ping on a background
 * thread and posts its exit code to the caller's Handler.
 */
package com.ralrotro.library.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Message;

import com.ralrotro.library.base.BaseApplication;

/***
 * Android 网络判断  获取网络状态
 *
 */
public class NetUtil {
    private static final String TAG = "NetUtil";
    /**
     * 判断当前手机是否有网络
     * false:手机无网络
     * true:手机有网络
     *
     * @param context 上下文对象
     */
    public static boolean isNetConnected(Context context) {
        // A null context falls back to the application context, which is how ResponseUtil calls
        // it.
        if(null == context) context = BaseApplication.getContext();
        boolean ret = false;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network gives null, which is treated as offline; otherwise isAvailable decides
        // the result.
        NetworkInfo info = cm.getActiveNetworkInfo();
        if (info != null) {
            ret = info.isAvailable();
            LogUtil.d("isNetConnected 当前是否有网络：" + info.isAvailable());
        }else{
            LogUtil.d("isNetConnected 当前是否有网络：" + false);
        }
        return ret;
    }


    /**
     * 测试连接www.baidu.com是否有网络
     */
    public static void isNetworkOnline(final Handler h) {
        // Runs on a new thread because waitFor blocks until ping exits.
        new Thread(new Runnable() {
            public void run() {
                final String ping = "ping -c 1 " + "www.baidu.com";
                int ret = -1;
                Runtime r = Runtime.getRuntime();
                // PING的状态
                try {
                    // 执行命令并获取输出
                    Process p = r.exec(ping);
                    // ping's exit code, 0 when a reply came back, is sent as arg1 so the Handler
                    // receives it on its own thread. If exec or waitFor throws, no message is sent
                    // at all.
                    ret = p.waitFor();
                    // closes the process's pipes
                    p.destroy();
                    Message mesg = new Message();
                    mesg.arg1 = ret;
                    h.sendMessage(mesg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

}
