/*
 * Builds the app's external files directory path from the Context that BaseSetting.init must have
 * stored before the first call.
 */
package cn.beldelix;

import cn.BaseSetting;

/**
 * 文件路径工具类
 */
public class RXBaseFileUtil {

    /**
     * 应用的外部文件目录（无需存储权限）
     */
    public static String getFilePath() {
        return BaseSetting.getInstance().getContext().getExternalFilesDir(null).getAbsolutePath();
    }
}
