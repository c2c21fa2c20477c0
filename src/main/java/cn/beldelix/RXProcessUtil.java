package cn.beldelix;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

/**
 * 进程工具类
 */
public class RXProcessUtil {

    /**
     * The name of the process this code runs in, or null when it is not listed.
     */
    public static String getCurrentProcessName(Context context) {
        int pid = Process.myPid();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
            if (info.pid == pid) {
                return info.processName;
            }
        }
        return null;
    }
}
