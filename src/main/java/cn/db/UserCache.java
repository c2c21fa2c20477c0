/*
 * Keeps the signed-in user's UserModel as one JSON string under userInfo in a multi-process MMKV
 * store named userCacheData. Setters load the model, change one field and write it back whole
 * through userCacheUpdate. getInstance must run first, because it is the only place mv is
 * assigned.
 */
package cn.db;

import cn.db.model.UserModel;
import cn.beldelix.RXConvertUtil;
import cn.beldelix.RXStringUtil;

import com.tencent.mmkv.MMKV;

public class UserCache {

    public final static String PREFS_NAME = "userCacheData";
    private final static String USER_KEY = "userInfo";

    private static MMKV mv;

    private static UserCache mInstance;

    private UserCache() {
        mv = MMKV.mmkvWithID(PREFS_NAME, MMKV.MULTI_PROCESS_MODE);
    }

    public static UserCache getInstance() {
        if (mInstance == null) {
            synchronized (UserCache.class) {
                if (mInstance == null) {
                    mInstance = new UserCache();
                }
            }
        }
        return mInstance;
    }

    /**
     * 更新 userCache 数据
     */
    public static void userCacheUpdate(UserModel user) {
        String json = RXConvertUtil.toJson(user);
        mv.encode(USER_KEY, json);
    }

    /**
     * 清空 userCache 数据
     */
    public static void userCacheClear() {
        // clearAll drops every key in userCacheData, so user() afterwards returns a fresh model.
        mv.clearAll();
    }

    /**
     * 获取userInfo
     */
    public static UserModel user() {
        String json = mv.getString(USER_KEY, null);
        UserModel user = RXConvertUtil.fromJson(json, UserModel.class);
        // With no stored model the caller gets a fresh UserModel, not null.
        return (user == null) ? new UserModel() : user;
    }

    /**
     * 设置token
     */
    public static void setToken(String token) {
        // Nothing is written when RXStringUtil.isNotEmpty(token, true) is false, so the stored
        // token is kept.
        if (!RXStringUtil.isNotEmpty(token, true)) return;
        UserModel user = user();
        user.token = token;
        userCacheUpdate(user);
    }

    /**
     * 设置个人头像
     */
    public static void setPortrait(String portrait) {
        // Same guard as setToken: a rejected value leaves the saved portrait unchanged.
        if (!RXStringUtil.isNotEmpty(portrait, true)) return;
        UserModel user = user();
        user.portrait = portrait;
        userCacheUpdate(user);
    }
}
