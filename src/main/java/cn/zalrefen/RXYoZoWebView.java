package cn.zalrefen;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * 网页控件
 */
public class RXYoZoWebView extends WebView {

    public RXYoZoWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Stops loading and frees the WebView; call it when the page closes.
     */
    public void webviewCancel() {
        stopLoading();
        destroy();
    }
}
