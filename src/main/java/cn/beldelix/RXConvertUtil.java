/*
 * Converts OkHttp responses, response bodies and strings into objects with fastjson, returning raw
 * bytes when byte[] is requested. The stream-reading overloads swallow IOException and return
 * null; the Class-typed String overload also returns null for empty input or any parse error,
 * while the Type-typed one lets exceptions propagate. toJson serializes with fastjson.
 */
package cn.beldelix;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.Response;
import okhttp3.ResponseBody;

public class RXConvertUtil {
    public static <T> T fromJson(Response json, Type type) throws JsonIOException, JsonSyntaxException {
        T t = null;
        try {
            // Reading bytes() consumes the OkHttp body, so a response can be converted only once;
            // a null body gives null.
            if (json.body() != null) {
                // Only a Type whose string form is exactly "byte[]" takes the raw-bytes path;
                // anything else is parsed as JSON.
                if (type.toString().equals("byte[]")) {
                    t = (T) json.body().bytes();
                } else {
                    // Bytes are decoded with the platform default charset before parsing.
                    t = JSON.parseObject(new String(json.body().bytes()), type);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return t;
    }

    public static <T> T fromJson(ResponseBody json, Class<T> type) throws JsonIOException, JsonSyntaxException {
        T t = null;
        try {
            if (json != null) {
                if (type == byte[].class) {
                    t = (T) json.bytes();
                } else {
                    t = JSON.parseObject(new String(json.bytes()), type);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return t;
    }

    public static <T> T fromJson(Response json, Class<T> type) throws JsonIOException, JsonSyntaxException {
        T t = null;
        try {
            if (json.body() != null) {
                if (type == byte[].class) {
                    t = (T) json.body().bytes();
                } else {
                    t = JSON.parseObject(new String(json.body().bytes()), type);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return t;
    }

    public static <T> T fromJson(String json, Class<T> type) throws JsonIOException, JsonSyntaxException {
        T t = null;
        try {
            // Input that RXStringUtil.isEmpty accepts is not parsed, and null is returned.
            if (!RXStringUtil.isEmpty(json)) {
                t = JSON.parseObject(json, type);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.v("YZConvertUtil", e.getMessage());
        }
        return t;
    }

    public static <T> T fromJson(String json, Type type) throws JsonIOException, JsonSyntaxException {
        return JSON.parseObject(json, type);
    }

    public static String toJson(Object src) {
        return JSON.toJSONString(src);
    }
}
