/*
 * Builds a title bar as a FrameLayout holding three TextViews pinned to its start, center and end.
 * The constructor creates them through addText, fills them from the RXTitleNormalBar XML
 * attributes, then gives the back text a click that finishes the host activity. The public setters
 * change the title later or replace the two click listeners.
 */
package cn.zalrefen;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.draberex.base_util.R;
import cn.beldelix.RXScreenTool;
import cn.beldelix.RXStringUtil;

/**
 * 标题栏：左边返回，中间标题，右边文字按钮。
 * XML attributes: rxTitleText (title), rxRightText (right text; none hides it), rxShowBack (false
 * hides back, as on a main-screen tab).
 */
public class RXTitleNormalBar extends FrameLayout {

    private final TextView mLeftBar;
    private final TextView mTitle;
    private final TextView mRightText;

    public RXTitleNormalBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 12dp converted to pixels; it pads all four sides of every child, which also enlarges
        // their touch areas.
        int padding = RXScreenTool.dp2px(context, 12);
        mLeftBar = addText(context, "返回", Gravity.START | Gravity.CENTER_VERTICAL, padding);
        mTitle = addText(context, null, Gravity.CENTER, padding);
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        mRightText = addText(context, null, Gravity.END | Gravity.CENTER_VERTICAL, padding);

        // The TypedArray is recycled once all three attributes are read.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RXTitleNormalBar);
        mTitle.setText(a.getString(R.styleable.RXTitleNormalBar_rxTitleText));
        setRightText(a.getString(R.styleable.RXTitleNormalBar_rxRightText));
        // rxShowBack defaults to true, so back shows unless the attribute says false.
        mLeftBar.setVisibility(a.getBoolean(R.styleable.RXTitleNormalBar_rxShowBack, true) ? View.VISIBLE : View.GONE);
        a.recycle();

        // By default back finishes the host activity; setLeftBarClickListener replaces this.
        mLeftBar.setOnClickListener(v -> ((Activity) getContext()).finish());
    }

    /**
     * Children added later draw over earlier ones where wrap-content widths overlap.
     */
    private TextView addText(Context context, String text, int gravity, int padding) {
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setPadding(padding, padding, padding, padding);
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity));
        return textView;
    }

    /**
     * 标题
     */
    public void setText(String title) {
        mTitle.setText(title);
    }

    /**
     * 右边文字，空则隐藏
     */
    private void setRightText(String text) {
        mRightText.setText(text);
        // Visibility is recomputed on every call, so a later non-empty text shows the button
        // again.
        mRightText.setVisibility(RXStringUtil.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    /**
     * Replaces the default listener, so back then finishes the activity only if the new listener
     * does.
     */
    public void setLeftBarClickListener(View.OnClickListener listener) {
        mLeftBar.setOnClickListener(listener);
    }

    public void setRightTextClickListener(View.OnClickListener listener) {
        mRightText.setOnClickListener(listener);
    }
}
