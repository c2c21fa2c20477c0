package cn.beldelix;

import android.content.Context;

/**
 *  模块通知(小模块调用App模块方法)
 */

public interface IModulesMessageCallback {
    /**
     * 调App 到登录页面方法
     */
    void onNeedToLogin(Context context);
}
