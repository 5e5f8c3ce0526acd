/*
 * Application base that sets process-wide defaults for SmartRefreshLayout when the class loads and
 * stores the application context in a static field during onCreate. It also offers helpers that a
 * subclass must call itself: MMKV setup, Logger setup and the per-process WebView data directory.
 * getContext returns null until onCreate has run.
 */
package com.ralrotro.library.base;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.multidex.MultiDexApplication;

import com.ralrotro.library.R;
import com.ralrotro.library.utils.MMKVUtil;
import com.ralrotro.library.utils.ScreenFitUtils;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshInitializer;

public class BaseApplication extends MultiDexApplication {

    private static Context mContext;

    static {
        // Runs once when the class loads, before any refresh layout exists, so every layout built
        // afterwards starts with these settings unless it overrides them.
        SmartRefreshLayout.setDefaultRefreshInitializer(new DefaultRefreshInitializer() {
            @Override
            public void initialize(@NonNull Context context, @NonNull RefreshLayout layout) {
                layout.setReboundDuration(1000);
                layout.setFooterHeight(40);
                layout.setHeaderHeight(50);
                layout.setDisableContentWhenLoading(false);
                // A pull that reaches 85% of the header height is enough to trigger the refresh.
                layout.setHeaderTriggerRate(0.85f);
                // With this off, a list shorter than the screen never starts load-more.
                layout.setEnableLoadMoreWhenContentNotFull(false);
            }
        });

        //设置全局样式
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                // The content stays in place while the header is pulled down over it.
                layout.setEnableHeaderTranslationContent(false);
                return new MaterialHeader(context).setColorSchemeResources(R.color.color_0078ff);
            }
        });
        //设置全局样式
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                return new ClassicsFooter(context).setTextSizeTitle(16.0f).setDrawableSize(14.0f);//全局设置指定页脚
            }
        });
    }

    public void initMMKV() {
        MMKVUtil.init(this);
    }

    public void initLogger(boolean isDebug) {
        final PrettyFormatStrategy formatStrategy = PrettyFormatStrategy.newBuilder().tag("Logs =-->")
                .build();
        // isLoggable returns the captured flag for every priority and tag, so passing false
        // silences all output through this adapter.
        Logger.addLogAdapter(new AndroidLogAdapter(formatStrategy) {
            @Override
            public boolean isLoggable(int priority, @Nullable String tag) {
                return isDebug;
            }
        });
    }

    public void setWebProcess(Context context, String webProcessName) {
        // From API 28 a WebView data directory cannot be shared between processes, so every
        // process except the named one gets its own suffix. Example: with webProcessName equal to
        // the main process name, a process named main:push uses the suffix main:push.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
                && !TextUtils.isEmpty(webProcessName)) {

            String processName = getProcessName(context);
            if (!TextUtils.equals(webProcessName, processName)) {
                WebView.setDataDirectorySuffix(processName);
            }
        }
    }

    public String getProcessName(Context context) {
        if (context == null) return null;
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Scans the running app processes for the current pid; returns null when the context is
        // null or no entry matches.
        for (ActivityManager.RunningAppProcessInfo processInfo : manager.getRunningAppProcesses()) {
            if (processInfo.pid == android.os.Process.myPid()) {
                return processInfo.processName;
            }
        }
        return null;
    }

    public static Context getContext() {
        return mContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = getApplicationContext();
        ScreenFitUtils.setDensity(this);
    }
}
