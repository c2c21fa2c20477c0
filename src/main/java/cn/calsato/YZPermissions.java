/*
 * Opens the system settings page for this app, where the user can change its permissions by hand.
 */
package cn.calsato;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import java.util.List;

public class YZPermissions {

    /**
     * 跳转到应用设置界面, where the denied permissions can be turned on.
     */
    public static void startPermissionActivity(Activity activity, List<String> permissions) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // ACTION_APPLICATION_DETAILS_SETTINGS shows the app named by a package: uri, here this
        // app's own package.
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }
}
