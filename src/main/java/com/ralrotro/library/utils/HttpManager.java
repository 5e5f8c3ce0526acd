/*
 * Builds one shared Retrofit instance on an OkHttp client with 20-second timeouts, an optional
 * caller-supplied interceptor and a body-level logging interceptor, then hands out service proxies
 * from it. setHttpManager must run before the first getInstance, because the constructor reads the
 * static base URL and interceptor only once. Later calls to setHttpManager do not change the
 * existing instance.
 */
package com.ralrotro.library.utils;

import java.util.concurrent.TimeUnit;

import okhttp3.logging.HttpLoggingInterceptor;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class HttpManager {

    /**
     * Marked volatile so that the double-checked lock in getInstance publishes a fully built
     * instance to other threads.
     */
    private static volatile HttpManager INSTANCE;
    private Retrofit mRetrofit;
    private static final int TIMES = 20;
    private OkHttpClient mOkHttpClient;
    private static String baseUrl;
    private static Interceptor interceptor;

    private HttpManager() {
        initHttpManager();
    }

    private void initHttpManager() {
        mOkHttpClient = new OkHttpClient();
        OkHttpClient.Builder builder = mOkHttpClient.newBuilder();
        // 超时与重试设置
        TimeUnit unit = TimeUnit.SECONDS;
        builder.connectTimeout(TIMES, unit);
        builder.readTimeout(TIMES, unit);
        builder.writeTimeout(TIMES, unit);
        builder.retryOnConnectionFailure(true);
        // The caller's interceptor is added before the logging one, so logging sees requests after
        // that interceptor has changed them.
        if (interceptor != null) {
            builder.addInterceptor(interceptor);
        }
        addLoggingInterceptor(builder);
        mRetrofit = new Retrofit.Builder().baseUrl(baseUrl)//可以接收字符串
                .client(builder.build())//可以配置okhttpclient
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())//rxjava配置
                .build();
    }


    private void addLoggingInterceptor(OkHttpClient.Builder builder) {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                logd("HttpLogs =-->", message);

            }
        });
        // BODY level passes request and response headers and bodies to logd.
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        builder.addInterceptor(interceptor);
    }

    /**
     * 获取单例
     */
    public static HttpManager getInstance() {
        if (INSTANCE == null) {
            synchronized (HttpManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new HttpManager();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * 处理超长日志，按 5KB 分段截去
     */
    public static void logd(String tag, String logMessage) {
        if (tag == null || tag.length() == 0 ||
                logMessage == null || logMessage.length() == 0)
            return;
        if (logMessage.length() > 5 * 1024) {
            while (logMessage.length() > 5 * 1024) {
                // Each pass removes every occurrence of the leading 5120 characters and repeats
                // until at most 5120 remain. Messages of 5120 characters or fewer pass through
                // unchanged.
                logMessage = logMessage.replace(logMessage.substring(0, 5 * 1024), "");
            }
        }
    }

    /**
     * 设置 baseUrl 与拦截器
     */
    public static void setHttpManager(String mBaseUrl, Interceptor mInterceptor) {
        baseUrl = mBaseUrl;
        interceptor = mInterceptor;
    }

    /**
     * 组装接口 - 泛型
     */
    public <T> T getService(Class<T> tClass) {
        // The class must be an interface, which Retrofit implements as a proxy using the Gson
        // converter and the RxJava3 call adapter configured above.
        return mRetrofit.create(tClass);
    }


}
