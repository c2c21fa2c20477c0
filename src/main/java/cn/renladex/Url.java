/*
 * Assembles the base addresses for API and object-storage calls from two-element lists, with the
 * scheme at index 0 and the host at index 1. The static block fills the lists once, when the class
 * loads, before any getter can run. The getters then either join both parts or return the host
 * alone.
 */
package cn.renladex;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the base address used by network calls. The static block fills the lists when the class
 * loads, with the release scheme and hosts; a set mx.server property replaces the API's.
 */
public class Url {
    public final static String RELEASE = "release";
    public final static String DEBUG = "debug";

    public static final String GLOBAL_URL_USER_AGREEMENT ="http://www-beta.sample.example/#/webview/webview_user_agreement";
    public static final String GLOBAL_URL_PRIVACY_URL = "http://www-beta.sample.example/#/webview/webview_privacy";
    public static final String GLOBAL_URL_ABOUT_US = "http://www-beta.sample.example/#/webview/webview_about_us";
    public static final String GLOBAL_URL_FAQ = "http://www-beta.sample.example/#/webview/faq";
    //接口
    private static final String DEBUG_SCHEME = "http://";
    private static final String RELEASE_SCHEME = "https://";
    private static final String DEBUG_BASE_OSS = "bucket.sample.example";
    private static final String RELEASE_BASE_OSS = "bucket.sample.example";
    private static final String DEBUG_BASE = "203.0.113.10:9092";
    private static final String RELEASE_BASE = "api.sample.example";

    /**
     * These lists are written only in the static block. After class load each URL list holds
     * exactly two entries, and mScheme holds one.
     */
    private static final List<String> mUrlBuilder = new ArrayList<>();
    private static final List<String> mUrlOssBuilder= new ArrayList<>();
    private static final List<String> mScheme = new ArrayList<>();

    public static String getUrlBuilder(boolean needScheme) {
        if(needScheme)
        return mUrlBuilder.get(0)+mUrlBuilder.get(1);
        else
        return  mUrlBuilder.get(1);
    }

    public static String getUrlOssBuilder(boolean needScheme) {
        if(needScheme)
            return mUrlOssBuilder.get(0)+mUrlOssBuilder.get(1);
        else
            return  mUrlOssBuilder.get(1);
    }

    /**
     * mScheme is not touched by the mx.server override, so this still returns the release scheme
     * even when the API was pointed at an http server.
     */
    public static String getScheme() {
        return mScheme.get(0) ;
    }

    static {
        mUrlBuilder.clear();
        mScheme.clear() ;

            //主机
            mScheme.add(RELEASE_SCHEME);
            mUrlBuilder.add(RELEASE_SCHEME);
            mUrlBuilder.add(RELEASE_BASE);
        mUrlOssBuilder.add(RELEASE_SCHEME);
        mUrlOssBuilder.add(RELEASE_BASE_OSS);
        // -Dmx.server=http://127.0.0.1:8089 points the API at the stub server (stubs/stubserver).
        String server = System.getProperty("mx.server");
        if (server != null) {
            // set is used rather than add, which keeps the list at size two. With no "//" in the
            // value, indexOf returns -1, so the split falls after the first character.
            mUrlBuilder.set(0, server.substring(0, server.indexOf("//") + 2));
            mUrlBuilder.set(1, server.substring(server.indexOf("//") + 2));
        }
    }
}
