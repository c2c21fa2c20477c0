/*
 * Click listener that drops clicks arriving within 1000 ms of the last accepted one.
 */
package cn.beldelix;

import android.view.View;

public abstract class OnMultiClickListener implements View.OnClickListener {
    // 两次点击按钮之间的点击间隔不能少于 1000 毫秒
    private static final int MIN_CLICK_DELAY_TIME = 1000;
    /**
     * Static, so the window is shared by every instance of this class, not tracked per view.
     */
    private static long lastClickTime;

    @Override
    public void onClick(View v) {
        long currentTime = System.currentTimeMillis();

        if ((currentTime - lastClickTime) >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            onMultiClick(v);
        }
    }

    public abstract void onMultiClick(View v);
}
