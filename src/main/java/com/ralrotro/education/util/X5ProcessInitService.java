/*
 * Calls QbSdk.preInit with the application context as soon as the service is created and leaves
 * both completion callbacks empty, so nothing reacts to the result.
 */
package com.ralrotro.education.util;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.tencent.smtt.sdk.QbSdk;

/**
 * 在webProcess 初始化x5
 */
public class X5ProcessInitService extends Service {
    @Override
    public void onCreate() {
        QbSdk.preInit(getApplicationContext(), new QbSdk.PreInitCallback() {
            @Override
            public void onViewInitFinished(boolean b) {
            }

            @Override
            public void onCoreInitFinished() {

            }
        });
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // No binder is returned, so the service can be started but gives clients nothing to bind
        // to.
        return null;
    }

}
