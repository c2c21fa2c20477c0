package cn.beldelix;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;

import cn.calsato.IPermissionInterceptor;
import cn.calsato.OnPermissionCallback;
import cn.calsato.PermissionInterceptor;

import pub.devrel.easypermissions.EasyPermissions;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for run-time permissions and runs the callback once all are granted. A denial goes through
 * PermissionInterceptor (a toast, or the settings dialog when it is permanent). The answer
 * reaches onRequestPermissionsResult through RxBaseActivity.
 */
public class RXPermissionUtil {

    private static final int REQUEST_CODE = 1024;

    /**
     * The callback of the request waiting for its answer.
     */
    private static Runnable mCallback;

    /**
     * 相机、存储权限
     */
    public static void photoAndCameraRxpermission(Activity activity, Runnable callback) {
        request(activity, callback, Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * 存储权限。Callers pass true for the flag; nothing depends on it.
     */
    public static void readwriteRxpermission(Activity activity, boolean flag, Runnable callback) {
        request(activity, callback,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private static void request(Activity activity, Runnable callback, String... permissions) {
        if (EasyPermissions.hasPermissions(activity, permissions)) {
            callback.run();
            return;
        }
        mCallback = callback;
        ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE);
    }

    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE || mCallback == null) {
            return;
        }
        final Runnable callback = mCallback;
        mCallback = null;
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(permissions[i]);
            } else {
                denied.add(permissions[i]);
            }
        }
        OnPermissionCallback permissionCallback = new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                if (all) {
                    callback.run();
                }
            }

            @Override
            public void onDenied(List<String> permissions, boolean never) {
            }
        };
        IPermissionInterceptor interceptor = new PermissionInterceptor();
        // An empty answer means the request was cancelled, which counts as a denial.
        if (!granted.isEmpty() && denied.isEmpty()) {
            interceptor.grantedPermissions(activity, permissionCallback, granted, true);
        } else {
            interceptor.deniedPermissions(activity, permissionCallback, denied,
                    EasyPermissions.somePermissionPermanentlyDenied(activity, denied));
        }
    }
}
