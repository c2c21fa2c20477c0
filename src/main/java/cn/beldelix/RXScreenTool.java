/*
 * Converts dp values to pixels for the current display.
 */
package cn.beldelix;

import android.content.Context;

/**
 * 屏幕尺寸工具类
 */
public class RXScreenTool {

    public static int dp2px(Context context, int dp) {
        // Adding 0.5 before the cast rounds to nearest: 3 dp at density 1.5 is 4.5, giving 5.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
