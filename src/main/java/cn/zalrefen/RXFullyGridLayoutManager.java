package cn.zalrefen;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Grid layout manager for a RecyclerView that shows all its rows (wrap_content height, e.g. inside
 * a scroll view); GridLayoutManager measures that case itself.
 */
public class RXFullyGridLayoutManager extends GridLayoutManager {

    public RXFullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }
}
