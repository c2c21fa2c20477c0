/*
 * On a login-required callback, the cached user is cleared, the login screen is started, and every
 * activity tracked by the activity utility is finished.
 */
package com.mx.galletra.util;

import android.content.Context;
import android.content.Intent;

import cn.db.UserCache;
import cn.beldelix.IModulesMessageCallback;
import cn.beldelix.RXActivityUtil;

import com.mx.galletra.mine.activity.LoginActivity;

public class ModulesMessageImpl implements IModulesMessageCallback {
    @Override
    public void onNeedToLogin(Context context) {
        UserCache.userCacheClear();
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.setClass(context, LoginActivity.class);
        // Login becomes the root of a fresh task, so Back cannot return to the old screens.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        RXActivityUtil.finishAllActivity();
    }
}
