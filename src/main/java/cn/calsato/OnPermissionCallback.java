/*
 * Callback that is handed to an IPermissionInterceptor along with the granted or denied permission
 * list.
 */
package cn.calsato;

import java.util.List;

/**
 * 权限申请结果回调
 */
public interface OnPermissionCallback {

    void onGranted(List<String> permissions, boolean all);

    void onDenied(List<String> permissions, boolean never);
}
