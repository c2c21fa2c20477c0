/*
 * Writes login values by key into one MMKV store with a fixed ID, opened in multi-process mode on
 * each call.
 */
package com.mx.galletra.util;

import com.tencent.mmkv.MMKV;

/**
 * Login values kept in MMKV, like the other caches.
 */
public class SPUtil {

    public final static String PREFS_NAME = "spUtilData";

    private static MMKV mv() {
        return MMKV.mmkvWithID(PREFS_NAME, MMKV.MULTI_PROCESS_MODE);
    }

    public static void putString(String key, String value) {
        mv().encode(key, value);
    }

    public static void putBoolean(String key, boolean value) {
        mv().encode(key, value);
    }
}
