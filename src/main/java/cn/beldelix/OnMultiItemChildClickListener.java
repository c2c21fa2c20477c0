/*
 * Item-child click listener for BaseQuickAdapter that forwards a click only if 1000 ms have passed
 * since the last forwarded one.
 */
package cn.beldelix;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

public abstract class OnMultiItemChildClickListener implements OnItemChildClickListener {

    private final static int MIN_CLICK_DELAY_TIME = 1000;
    private static long lastClickTime;

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        long curClickTime = System.currentTimeMillis();
        // With a click accepted at 5000 ms, one at 5400 is dropped and one at 6000 passes, since
        // 6000 - 5000 = 1000.
        if ((curClickTime - lastClickTime) >= MIN_CLICK_DELAY_TIME) {
            // 超过点击间隔后再将lastClickTime重置为当前点击时间
            lastClickTime = curClickTime;
            onMultiChildItemClick(adapter, view, position);
        }
    }

    public abstract void onMultiChildItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position);

}
