/*
 * Persists app-wide settings and a list of remembered phone numbers in one multi-process MMKV
 * store named appCacheData. Each setter loads the whole AppInformation object from its JSON under
 * the appInfo key, changes one field and writes the full JSON back through appCacheUpdate, so a
 * getter reflects the last setter. Phone numbers are kept separately as a JSON map under
 * loginInfo. All static methods use mv, which only the constructor assigns, so getInstance must be
 * called before any of them.
 */
package cn.db;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import cn.db.model.AppInformation;
import cn.beldelix.RXConvertUtil;
import cn.beldelix.RXStringUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.tencent.mmkv.MMKV;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AppCache {

    public final static String appCacheData = "appCacheData";
    public final static String appInfo = "appInfo";

    public final static String loginInfo = "loginInfo";

    /**
     * Shared store handle; it stays null until the first getInstance call, and every static
     * accessor below dereferences it.
     */
    private static MMKV mv;

    private static AppCache mInstance;

    private AppCache() {
        // MULTI_PROCESS_MODE lets other processes of the app open the same appCacheData file.
        mv = MMKV.mmkvWithID(appCacheData, MMKV.MULTI_PROCESS_MODE);
        // Clearing before adding keeps the list at exactly one entry, which getWXKey reads as
        // index 0.
        mWXApiKey.clear();
        mWXApiKey.add(WXReleaseApiKey);
    }

    public static AppCache getInstance() {
        if (mInstance == null) {
            synchronized (UserCache.class) {
                if (mInstance == null) {
                    mInstance = new AppCache();
                }
            }
        }

        return mInstance;
    }

    public final static String WXDebugApiKey = "YOUR_WX_APP_ID";
    public final static String WXReleaseApiKey = "YOUR_WX_APP_ID";
    private static final List<String> mWXApiKey = new ArrayList<>();

    /**
     * 获取微信apiKey
     */
    public static String getWXKey() {
        // Reads index 0 of the list; until getInstance has filled it the list is empty and this
        // throws IndexOutOfBoundsException.
        return mWXApiKey.get(0);
    }


    /**
     * 更新 appCache 数据
     */
    public static void appCacheUpdate(AppInformation appInformation) {
        String json = RXConvertUtil.toJson(appInformation);
        // Overwrites the whole appInfo value, so callers must pass a fully loaded object or every
        // field they did not set goes back to its default.
        mv.encode(appInfo, json);
    }

    /**
     * 清空 appCache 数据
     */
    public static void appCacheClear() {
        // clearAll wipes every key in appCacheData, including the loginInfo phone list, not just
        // appInfo.
        mv.clearAll();
    }

    /**
     * 获取appInfo
     */
    public static AppInformation appInformation() {
        String json = mv.getString(appInfo, null);
        AppInformation appInformation = RXConvertUtil.fromJson(json, AppInformation.class);
        // When fromJson gives null, for example because nothing has been saved yet, a fresh object
        // with null, 0 and false fields is returned, so callers need no null check.
        return (appInformation == null) ? new AppInformation() : appInformation;
    }


    /**
     * 保存登录信息（只保存手机号，不保存密码）
     */
    public static void putUserInfo(String phone, String pwd) {
        Map<String, String> stringMap;
        String loginInfo = mv.decodeString(AppCache.loginInfo);
        if (RXStringUtil.isEmpty(loginInfo)) {
            stringMap = new HashMap<>();
        } else {
            // Parses the stored JSON object back into a map from phone number to empty string.
            stringMap = JSON.parseObject(loginInfo, new TypeReference<HashMap<String, String>>(){});
        }
        // Phone numbers are the map keys, so saving the same number twice keeps one entry: two
        // calls with "a" leave {"a":""}, and getAllUserInfo then returns just ["a"].
        stringMap.put(phone, "");
        mv.encode(AppCache.loginInfo, RXConvertUtil.toJson(stringMap));
    }

    /**
     * 获取所有登录信息
     */
    public static List<String> getAllUserInfo() {
        Map<String, String> stringMap = null;
        String loginInfo = mv.decodeString(AppCache.loginInfo);
        if (!RXStringUtil.isEmpty(loginInfo)) {
            stringMap = JSON.parseObject(loginInfo, new TypeReference<HashMap<String, String>>(){});
        }

        // The list comes back empty, never null, when nothing has been saved.
        List<String> userInfoList = new ArrayList<>();
        if (stringMap != null) {
            Set<Map.Entry<String, String>> infoSet = stringMap.entrySet();
            // HashMap iteration order is unspecified, so the returned numbers need not follow the
            // order they were saved in.
            for (Map.Entry<String, String> entry : infoSet) {
                userInfoList.add(entry.getKey());
            }
        }
        return userInfoList;
    }

    public static void setCheckNetwork(boolean isCheckNetwork) {
        // Read-modify-write on the shared appInfo JSON; the setters below repeat this same pattern
        // for their own field.
        AppInformation appInformation = appInformation();
        appInformation.setCheckNetwork(isCheckNetwork);
        appCacheUpdate(appInformation);
    }

    public static boolean isCheckNetwork() {
        AppInformation appInformation = appInformation();
        return appInformation.isCheckNetwork();
    }

    /**
     * 宽
     */
    public static void setWidth(int width) {
        AppInformation appInformation = appInformation();
        // Width is stored in the field spelled wight.
        appInformation.setWight(width);
        appCacheUpdate(appInformation);
    }

    public static int getWidth() {
        AppInformation appInformation = appInformation();
        return appInformation.getWight();
    }
    /**
     * 高度
     */
    public static void setHeight(int height) {
        AppInformation appInformation = appInformation();
        appInformation.setHeight(height);
        appCacheUpdate(appInformation);
    }
    public static int getHeight() {
        AppInformation appInformation = appInformation();
        return appInformation.getHeight();
    }

    /***
     * 设置apk的大小
     */
    public static void setApkSize(long size) {
        AppInformation appInformation = appInformation();
        appInformation.setApkSize(size);
        appCacheUpdate(appInformation);
    }

    public static long getApkSize() {
        AppInformation appInformation = appInformation();
        return appInformation.getApkSize();
    }

    /**
     * 旧安装包的版本号
     */
    public static void setOldApkVersion(String oldApkVersion) {
        AppInformation appInformation = appInformation();
        appInformation.setOldApkVersion(oldApkVersion);
        appCacheUpdate(appInformation);
    }
    public static String getOldApkVersion() {
        AppInformation appInformation = appInformation();
        return appInformation.getOldApkVersion();
    }

    /**
     * 再次进入app
     */
    public static void setAgainEntryApp(boolean isAgainEntryApp) {
        AppInformation appInformation = appInformation();
        appInformation.setAgainEntryApp(isAgainEntryApp);
        appCacheUpdate(appInformation);
    }

    public static boolean getIsAgainEntryApp() {
        AppInformation appInformation = appInformation();
        return appInformation.isAgainEntryApp();
    }

    public static void setFirstPermission(boolean isFirstPermission) {
        AppInformation appInformation = appInformation();
        appInformation.setFirstPermission(isFirstPermission);
        appCacheUpdate(appInformation);
    }

    public static boolean isFirstPermission() {
        AppInformation appInformation = appInformation();
        return appInformation.isFirstPermission();
    }

    /**
     * 关闭检查升级
     */
    public static void setCloseUpdateApk(boolean isCloseUpdateApk) {
        AppInformation appInformation = appInformation();
        appInformation.setCloseUpdateApk(isCloseUpdateApk);
        appCacheUpdate(appInformation);
    }

    public static boolean getCloseUpdateApk() {
        AppInformation appInformation = appInformation();
        return appInformation.isCloseUpdateApk();
    }

    //将bitmap转化为字符串存储
    public static void setBitmap(Bitmap bitmap) {
        // A null or recycled bitmap is ignored, leaving any previously saved image in place.
        if (bitmap != null && !bitmap.isRecycled()) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            //其中format是压缩格式（JPEG,PNG等），quality是压缩百分比
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
            // Base64.DEFAULT wraps the text into lines; getBitmap decodes with the same flag,
            // which accepts those line breaks.
            String encode = new String(Base64.encode(baos.toByteArray(), Base64.DEFAULT));
            AppInformation appInformation = appInformation();
            appInformation.setBitmap(encode);
            appCacheUpdate(appInformation);
        }
    }

    //将存储的字符串转换为bitmap
    public static Bitmap getBitmap(Bitmap defaultb) {
        AppInformation appInformation = appInformation();
        String bitmap = appInformation.getBitmap();
        // Nothing saved yet: the caller's fallback is handed back without any decoding.
        if (RXStringUtil.isEmpty(bitmap)) {
            return defaultb;
        }
        // Base64.decode throws IllegalArgumentException if the stored text is not valid Base64.
        byte[] bytes = Base64.decode(appInformation.getBitmap().getBytes(), Base64.DEFAULT);
        InputStream is = new ByteArrayInputStream(bytes);
        Bitmap data = BitmapFactory.decodeStream(is);
        // decodeStream returns null for bytes it cannot decode as an image, and in that case the
        // fallback is returned.
        return data != null ? data : defaultb;
    }

    /**
     * Exposes the raw store, which is null until getInstance has run.
     */
    public static MMKV getMv() {
        return mv;
    }
}
