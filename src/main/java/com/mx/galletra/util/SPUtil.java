package com.mx.galletra.util;

import com.tencent.mmkv.MMKV;

/**
 * Login values kept in MMKV, like the other caches.
 */
public class SPUtil {

    public final static String PREFS_NAME = "spUtilData";

    private static MMKV mv() {
        // 2 = MMKV multi-process mode
        return MMKV.mmkvWithID(PREFS_NAME, 2);
    }

    public static void putString(String key, String value) {
        mv().encode(key, value);
    }

    public static void putBoolean(String key, boolean value) {
        mv().encode(key, value);
    }
}
