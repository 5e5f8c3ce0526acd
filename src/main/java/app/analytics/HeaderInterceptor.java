/*
 * Adds headers to every request passing through an OkHttp chain: the stored user token as
 * Authorization, a User-Agent built from fixed app values plus the device's Android release, maker
 * and build id, and a platform marker.
 */
package app.analytics;

import android.os.Build;

import androidx.annotation.NonNull;

import com.ralrotro.library.utils.MMKVUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class HeaderInterceptor implements Interceptor {
    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        // header() replaces any existing value; the token is read on each request, so a newly
        // stored token applies to the next call, and an empty string is sent when none is stored.
        return chain.proceed(chain.request().newBuilder()
                .header("Authorization", (String) MMKVUtil.getInstance().decode("sp_user_token", ""))
                .header("User-Agent", String.format("%s/%s_%s (Linux; Android %s; %s Build/%s)", "5C", "1.3.4", "release", Build.VERSION.RELEASE, Build.MANUFACTURER, Build.ID))
                .header("source-platform", "android")
                .build());
    }
}
