/*
 * Adds headers to every outgoing request before passing it on: the cached user's token when it is
 * non-empty, a fixed channel value, and the device model when present.
 */
package cn.renladex.interceptor;

import android.os.Build;
import android.text.TextUtils;

import cn.db.UserCache;
import cn.beldelix.RXStringUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 写入cookies
 */
public class WriteCookiesInterceptor implements Interceptor {
    private static String TAG = "WriteCookiesInterceptor";

    private final int mIsNeedToken;

    public WriteCookiesInterceptor(int isNeedToken) {
        this.mIsNeedToken = isNeedToken;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();

        // Without a stored token the request goes out with no token header rather than an empty
        // one.
        if (!RXStringUtil.isEmpty(UserCache.user().token)) {
            builder.addHeader("token", UserCache.user().token);
        }

        // addHeader appends, so a request already carrying this name ends up with both values.
        builder.addHeader("moxiao-channel", "ANDROID");

        String deviceName = Build.MODEL;
        if (!TextUtils.isEmpty(deviceName)) {
            builder.addHeader("moxiao-device", deviceName);
        }

        return chain.proceed(builder.build());
    }
}
