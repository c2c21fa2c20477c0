/*
 * Small helpers that read the installed version name through the Context kept in BaseSetting, test
 * digit-only number text with regular expressions, and encode a Bitmap as PNG bytes.
 */
package cn.beldelix;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;

import cn.BaseSetting;

import java.io.ByteArrayOutputStream;

public class RXBaseUtil {

    /**
     * 当前安装的版本名；读不到时为空串
     */
    public static String getVersionName() {
        // BaseSetting.init must have run first, or context is null here.
        Context context = BaseSetting.getInstance().getContext();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * 带小数点的数字，如 12.5
     */
    public static boolean isDouble(String str) {
        // Needs digits on both sides of one dot: "12.5" passes, while "12.", ".5" and "-1.5" fail;
        // str must not be null.
        return str.matches("\\d+\\.\\d+");
    }

    /**
     * 整数，如 12
     */
    public static boolean isInteger(String str) {
        return str.matches("\\d+");
    }

    /**
     * 整数或小数
     */
    public static boolean isNumber(String str) {
        // matches() tests the whole text, so "1.2" passes and "1.2.3" fails.
        return str.matches("\\d+(\\.\\d+)?");
    }

    /**
     * Bitmap 转 PNG 字节，needRecycle 为 true 时随后回收 bitmap
     */
    public static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 has no effect.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }
        // The stream already holds the encoded image, so recycling the bitmap above does not
        // change these bytes.
        return output.toByteArray();
    }
}
