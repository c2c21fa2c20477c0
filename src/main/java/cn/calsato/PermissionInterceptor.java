/*
 * Turns the outcome of a permission request into callbacks and user-facing messages. Both entry
 * points first forward the result to the caller's OnPermissionCallback, and only then does the
 * denial path add UI. When permissions are denied for good, a dialog is shown that cannot be
 * cancelled. Its text comes from getPermissionHint, which maps raw permission strings to localized
 * group names. Its only button hands the list to YZPermissions.startPermissionActivity. Any other
 * denial shows a short message through RXToastUtil.
 */
package cn.calsato;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import androidx.appcompat.app.AlertDialog;

import cn.draberex.base_util.R;
import cn.beldelix.RXToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements IPermissionInterceptor and holds no fields, so one instance can serve any number of
 * requests. Every method works only on its arguments.
 */
public final class PermissionInterceptor implements IPermissionInterceptor {

    /**
     * IPermissionInterceptor
     */

    @Override
    public void grantedPermissions(Activity activity, OnPermissionCallback callback, List<String> permissions, boolean all) {
        // 权限回调
        callback.onGranted(permissions, all);
    }

    /**
     * The callback runs before any dialog or toast, so caller logic sees the denial even while the
     * UI is still on screen. The flag never decides between the dialog path and the toast path.
     * The activity must still be usable, because both paths build UI from it and read strings
     * through it.
     */
    @Override
    public void deniedPermissions(Activity activity, OnPermissionCallback callback, List<String> permissions, boolean never) {
        // 权限回调
        callback.onDenied(permissions, never);

        // The early return keeps the toast below from also appearing when the dialog is shown.
        if (never) {
            showPermissionDialog(activity, permissions);
            return;
        }

        // Only a list of exactly one entry, that entry being background location, gets fail_4. For
        // example, [ACCESS_BACKGROUND_LOCATION] gives fail_4, while [CAMERA,
        // ACCESS_BACKGROUND_LOCATION] gives fail_1.
        if (permissions.size() == 1 && "android.permission.ACCESS_BACKGROUND_LOCATION".equals(permissions.get(0))) {
            RXToastUtil.showMessage(activity,activity.getString(R.string.common_permission_fail_4));
        } else {
            RXToastUtil.showMessage(activity,activity.getString(R.string.common_permission_fail_1));
        }
    }

    /**
     * With setCancelable(false) and a single positive button, the user can leave the dialog only
     * through that button. The message is built once, from the denied list, when the dialog is
     * created.
     */
    protected void showPermissionDialog(Activity activity, List<String> permissions) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.common_permission_alert)
                .setCancelable(false)
                .setMessage(getPermissionHint(activity, permissions))
                .setPositiveButton(R.string.common_permission_goto, (dialog, which) -> {
                    // Dismissing before the hand-off keeps the dialog from staying attached to the
                    // activity afterwards.
                    dialog.dismiss();
                    // 跳转到应用设置界面
                    YZPermissions.startPermissionActivity(activity, permissions);
                })
                .show();
    }

    /**
     * Returns fail_2 for a null or empty list. Otherwise each known permission adds a group label,
     * and the labels are formatted into fail_3.
     */
    protected String getPermissionHint(Context context, List<String> permissions) {
        if (permissions == null || permissions.isEmpty()) {
            return context.getString(R.string.common_permission_fail_2);
        }

        // Labels keep the order in which they are first met. Each case checks contains before
        // adding, so several permissions from one group yield a single label.
        List<String> permissionsName = new ArrayList<>();
        for (String permission : permissions) {
            // Permissions without a case fall to default and add nothing. A list made only of such
            // entries ends at the fail_2 branch below.
            switch (permission) {
                case "android.permission.MANAGE_EXTERNAL_STORAGE":
                case "android.permission.READ_EXTERNAL_STORAGE":
                case "android.permission.WRITE_EXTERNAL_STORAGE":
                    String storage = context.getString(R.string.common_permission_storage);
                    if (!permissionsName.contains(storage)) {
                        permissionsName.add(storage);
                    }
                    break;
                case "android.permission.READ_PHONE_STATE":
                case "android.permission.CALL_PHONE":
                case "com.android.voicemail.permission.ADD_VOICEMAIL":
                case "android.permission.USE_SIP":
                case "android.permission.READ_PHONE_NUMBERS":
                case "android.permission.ANSWER_PHONE_CALLS":
                    String phone = context.getString(R.string.common_permission_phone);
                    if (!permissionsName.contains(phone)) {
                        permissionsName.add(phone);
                    }
                    break;
                case "android.permission.CAMERA":
                    String camera = context.getString(R.string.common_permission_camera);
                    if (!permissionsName.contains(camera)) {
                        permissionsName.add(camera);
                    }
                    break;
                case "android.permission.ACCESS_FINE_LOCATION":
                case "android.permission.ACCESS_COARSE_LOCATION":
                case "android.permission.ACCESS_BACKGROUND_LOCATION":
                    String location;
                    // The label depends on the whole list, not on the current entry. If fine or
                    // coarse location is present anywhere, even the background entry maps to the
                    // plain location label. For example, [ACCESS_FINE_LOCATION,
                    // ACCESS_BACKGROUND_LOCATION] gives one location label. Only background
                    // location on its own gets the background label.
                    if (permissions.contains("android.permission.ACCESS_FINE_LOCATION") || permissions.contains("android.permission.ACCESS_COARSE_LOCATION")) {
                        location = context.getString(R.string.common_permission_location);
                    } else {
                        location = context.getString(R.string.common_permission_location_background);
                    }
                    if (!permissionsName.contains(location)) {
                        permissionsName.add(location);
                    }
                    break;
                case "android.permission.RECORD_AUDIO":
                    String microphone = context.getString(R.string.common_permission_microphone);
                    if (!permissionsName.contains(microphone)) {
                        permissionsName.add(microphone);
                    }
                    break;
                case "android.permission.READ_CONTACTS":
                case "android.permission.WRITE_CONTACTS":
                case "android.permission.GET_ACCOUNTS":
                    String contacts = context.getString(R.string.common_permission_contacts);
                    if (!permissionsName.contains(contacts)) {
                        permissionsName.add(contacts);
                    }
                    break;
                case "android.permission.READ_CALENDAR":
                case "android.permission.WRITE_CALENDAR":
                    String calendar = context.getString(R.string.common_permission_calendar);
                    if (!permissionsName.contains(calendar)) {
                        permissionsName.add(calendar);
                    }
                    break;
                case "android.permission.BODY_SENSORS":
                    String sensors = context.getString(R.string.common_permission_sensors);
                    if (!permissionsName.contains(sensors)) {
                        permissionsName.add(sensors);
                    }
                    break;
                case "android.permission.ACTIVITY_RECOGNITION":
                    String activity = context.getString(R.string.common_permission_activity_recognition);
                    if (!permissionsName.contains(activity)) {
                        permissionsName.add(activity);
                    }
                    break;
                case "android.permission.REQUEST_INSTALL_PACKAGES":
                    String appInstall = context.getString(R.string.common_permission_install);
                    if (!permissionsName.contains(appInstall)) {
                        permissionsName.add(appInstall);
                    }
                    break;
                case "android.permission.WRITE_SETTINGS":
                    String setting = context.getString(R.string.common_permission_setting);
                    if (!permissionsName.contains(setting)) {
                        permissionsName.add(setting);
                    }
                    break;
                case "android.permission.SEND_SMS":
                case "android.permission.RECEIVE_SMS":
                case "android.permission.READ_SMS":
                case "android.permission.RECEIVE_MMS":
                case "android.permission.RECEIVE_WAP_PUSH":
                    String sms = context.getString(R.string.common_permission_sms);
                    if (!permissionsName.contains(sms)) {
                        permissionsName.add(sms);
                    }
                    break;
                case "android.permission.READ_CALL_LOG":
                case "android.permission.WRITE_CALL_LOG":
                case "android.permission.PROCESS_OUTGOING_CALLS":
                    String callLog;
                    // From Android Q onward, call-log permissions get their own label. Below Q
                    // they share the phone label, so [READ_PHONE_STATE, READ_CALL_LOG] collapses
                    // to a single phone entry there.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        callLog = context.getString(R.string.common_permission_call_log);
                    } else {
                        callLog = context.getString(R.string.common_permission_phone);
                    }
                    if (!permissionsName.contains(callLog)) {
                        permissionsName.add(callLog);
                    }
                    break;
                case "android.permission.NOTIFICATION_SERVICE":
                    String notification = context.getString(R.string.common_permission_notification);
                    if (!permissionsName.contains(notification)) {
                        permissionsName.add(notification);
                    }
                    break;
                case "android.permission.SYSTEM_ALERT_WINDOW":
                    String window = context.getString(R.string.common_permission_window);
                    if (!permissionsName.contains(window)) {
                        permissionsName.add(window);
                    }
                    break;
                default:
                    break;
            }
        }

        // Labels are joined with "、" and no leading separator. For example, storage and camera
        // become "storage、camera ", trailing space included, and that text is passed as the single
        // format argument of fail_3.
        if (!permissionsName.isEmpty()) {
            StringBuilder builder = new StringBuilder();
            for (String name : permissionsName) {
                if (builder.length() == 0) {
                    builder.append(name);
                } else {
                    builder.append("、").append(name);
                }
            }
            builder.append(" ");
            return context.getString(R.string.common_permission_fail_3,builder.toString());
        } else {
            return context.getString(R.string.common_permission_fail_2);
        }
    }
}
