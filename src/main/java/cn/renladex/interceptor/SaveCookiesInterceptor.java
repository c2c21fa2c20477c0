/*
 * Passes the request on, then, when the response carries at least three Set-Cookie headers, merges
 * their semicolon-separated parts into one string with duplicates removed. The response is
 * returned unchanged.
 */
package cn.renladex.interceptor;

import java.io.IOException;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class SaveCookiesInterceptor implements Interceptor {

    private static String TAG = "SaveCookiesInterceptor";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        if (!response.headers("set-cookie").isEmpty()) {
            List<String> cookies = response.headers("set-cookie");
            if (cookies.size() >= 3) {
                encodeCookie(request, cookies);
            }
        }
        return response;
    }

    /**
     * 对Cookie的拼接,处理存在性
     */
    private String encodeCookie(Request request, List<String> cookies) {
        // Each part is appended once in first-seen order, so "a=1; Path=/" and "b=2; Path=/" yield
        // "a=1; Path=/;b=2". Parts are compared exactly, leading spaces included.
        StringBuilder sbCookie = new StringBuilder();
        Set<String> set = new HashSet<>();
        for (String cookie : cookies) {
            String[] arr = cookie.split(";");
            for (String s : arr) {
                //除去重复的字符串
                if (!set.contains(s)) {
                    sbCookie.append(s).append(";");
                    set.add(s);
                }
            }
        }

        //去除最后一个;
        int lastIndex = sbCookie.lastIndexOf(";");
        // Drops the trailing ';' that the loop leaves after the last part.
        if (sbCookie.length() - 1 == lastIndex) {
            sbCookie.deleteCharAt(lastIndex);
        }

        return sbCookie.toString();
    }
}
