package cn.calsato;

import android.app.Activity;

import java.util.List;

/**
 * 权限申请结果拦截器
 */
public interface IPermissionInterceptor {

    /**
     * all: every requested permission was granted.
     */
    void grantedPermissions(Activity activity, OnPermissionCallback callback, List<String> permissions, boolean all);

    /**
     * never: at least one was denied for good ("don't ask again").
     */
    void deniedPermissions(Activity activity, OnPermissionCallback callback, List<String> permissions, boolean never);
}
