package cn.beldelix;

import android.os.Parcelable;

import com.tencent.mmkv.MMKV;

import java.util.Collections;
import java.util.Set;

/**
 * MMKV 帮助类
 */
public class SpUtils {


    /**
     * 保存对象
     *
     * @param mm    MMKV 对象
     * @param key   key 名
     * @param value 值
     */
    public static void encode(MMKV mm, String key, Object value) {
        if (value instanceof String) {
            mm.encode(key, (String) value);
        } else if (value instanceof Integer) {
            mm.encode(key, (Integer) value);
        } else if (value instanceof Boolean) {
            mm.encode(key, (Boolean) value);
        } else if (value instanceof Float) {
            mm.encode(key, (Float) value);
        } else if (value instanceof Long) {
            mm.encode(key, (Long) value);
        } else if (value instanceof Double) {
            mm.encode(key, (Double) value);
        } else if (value instanceof byte[]) {
            mm.encode(key, (byte[]) value);
        } else {
            mm.encode(key, value.toString());
        }
    }

    /**
     * @param mm    MMKV 对象
     * @param key   key 名
     * @param value 值
     */
    public static void encodeSet(MMKV mm, String key, Set<String> value) {
        mm.encode(key, value);
    }

    /**
     * @param mm    MMKV 对象
     * @param key   key 名
     * @param value 值
     */
    public static void encodeParcelable(MMKV mm, String key, Parcelable value) {
        mm.encode(key, value);
    }

    /**
     * 获取Int值
     *
     * @param mm  MMKV 对象
     * @param key key 名
     */
    public static Integer decodeInt(MMKV mm, String key) {

        return mm.decodeInt(key, 0);
    }

    /**
     * 获取Double值
     *
     * @param mm  MMKV 对象
     * @param key key 名
     */
    public static Double decodeDouble(MMKV mm, String key) {

        return mm.decodeDouble(key, 0);
    }

    /**
     * 获取 long值
     *
     * @param mm  MMKV 对象
     * @param key key 名
     * @return 0 空为0
     */
    public static Long decodeLong(MMKV mm, String key) {

        return mm.decodeLong(key, 0);
    }

    /**
     * 获取 long值
     *
     * @param mm         MMKV 对象
     * @param key        key 名
     * @param defaultVal 默认值
     */
    public static Long decodeLong(MMKV mm, String key, long defaultVal) {

        return mm.decodeLong(key, defaultVal);
    }

    /**
     * 获取boolean值
     *
     * @param mm  MMKV 对象
     * @param key key 名
     */
    public static Boolean decodeBoolean(MMKV mm, String key) {

        return mm.decodeBool(key, false);
    }

    /**
     * 获取float值
     *
     * @param mm  MMKV 对象
     * @param key key 名
     */
    public static Float decodeFloat(MMKV mm, String key) {

        return mm.decodeFloat(key, 0.0f);
    }

    public static byte[] decodeBytes(MMKV mm, String key) {

        return mm.decodeBytes(key);
    }

    /**
     * 获取 string 值
     *
     * @param mm  MMKV 对象
     * @param key key 名
     */
    public static String decodeString(MMKV mm, String key) {

        return mm.decodeString(key, "");
    }

    /**
     * @param mm  MMKV 对象
     * @param key key 名
     */
    public static Set<String> decodeStringSet(MMKV mm, String key) {

        return mm.decodeStringSet(key, Collections.emptySet());
    }

    /**
     * @param mm  MMKV 对象
     * @param key key 名
     * @param tClass 保存时的类型
     */
    public static <T extends Parcelable> T decodeParcelable(MMKV mm, String key, Class<T> tClass) {
        return mm.decodeParcelable(key, tClass);
    }

    /**
     * 根据 key 移除数据
     *
     * @param mm  MMKV 对象
     * @param key key 名
     */
    public static void removeKey(MMKV mm, String key) {
        mm.removeValueForKey(key);
    }
}
