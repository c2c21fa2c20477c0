/*
 * Item click listener for BaseQuickAdapter, throttled the same way: a click reaches
 * onMultiItemClick only if at least 1000 ms passed since the last accepted one.
 */
package cn.beldelix;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

public abstract class OnMultiItemClickListener implements OnItemClickListener {
    // 两次点击按钮之间的点击间隔不能少于 1000 毫秒
    private static final int MIN_CLICK_DELAY_TIME = 1000;

    /**
     * Starts at 0, so the first click always passes; static, so shared by every instance of this
     * class.
     */
    private static long lastClickTime;

    public abstract void onMultiItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position);


    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        long currentTime = System.currentTimeMillis();

        if ((currentTime - lastClickTime) >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            onMultiItemClick(adapter, view, position);
        }
    }
}
