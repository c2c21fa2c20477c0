/*
 * Stand-in for the e-sign licence library (sdk.core.license), which no registry here serves.
 * Replaces sdk.core.license.util.DeviceInfoUtil: the device description sent with a licence
 * check.
 */
package sdk.core.license.util;

import android.content.Context;
import android.os.Build;

public class DeviceInfoUtil {

    /** Maker, model and Android version, e.g. "Google Pixel 7 Android 14". */
    public static String getDeviceInfo(Context context) {
        return Build.MANUFACTURER + " " + Build.MODEL + " Android " + Build.VERSION.RELEASE;
    }
}
