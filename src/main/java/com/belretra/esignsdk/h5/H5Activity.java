/*
 * Hosts a web page in a layout built in code and turns navigation to either of two URL prefixes
 * into a result event. onCreate registers with EventBus, builds the bar and WebView, and loads the
 * page. The back text and system back both go through onBackPressed, which walks the page history
 * first. The close text and a CloseEvent both finish the activity. onDestroy undoes the
 * registration and frees the WebView, so each created instance is registered for exactly its
 * lifetime.
 */
package com.belretra.esignsdk.h5;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belretra.esignsdk.EsignSdk;
import com.belretra.esignsdk.data.AuthEvent;
import com.belretra.esignsdk.data.CloseEvent;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The H5 page that EsignSdk.startH5Activity opens: a title bar (back, title, close) sized from
 * EsignSdk's settings (0 keeps a default) above a WebView that loads the "url" extra.
 * When the page navigates to EsignSdk's real-name or sign scheme, the query parameters of that URL
 * become the JSON of an AuthEvent posted on the default EventBus, and the page is closed through
 * finishH5Activity, i.e. by the CloseEvent it also closes on.
 */
public class H5Activity extends Activity {

    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration must pair with the unregister in onDestroy, or the bus keeps this finished
        // activity reachable.
        EventBus.getDefault().register(this);
        EsignSdk sdk = EsignSdk.getInstance();

        // A setting of 0 or less falls back to the literal, e.g. getBackIconSize() 0 gives 24sp.
        TextView back = barText("<", orDefault(sdk.getBackIconSize(), 24));
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routed through onBackPressed so the arrow steps back in the page history before
                // leaving.
                onBackPressed();
            }
        });
        TextView title = barText(sdk.getTitle(), orDefault(sdk.getTitleSize(), 18));
        TextView close = barText("关闭", orDefault(sdk.getCloseSize(), 14));
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Close finishes at once, skipping any page history.
                finish();
            }
        });
        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.addView(back);
        // Width 0 with weight 1 lets the title take all space left between back and close.
        bar.addView(title, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(close);

        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The prefixes are read from EsignSdk on each navigation, so a later change of
                // scheme applies to an open page.
                if (url.startsWith(EsignSdk.getInstance().getRealScheme()) || url.startsWith(EsignSdk.getInstance().getSignScheme())) {
                    Uri uri = Uri.parse(url);
                    JsonObject result = new JsonObject();
                    // Each query name becomes one JSON string property, e.g. ?key=a&res=success
                    // gives {"key":"a","res":"success"}.
                    for (String name : uri.getQueryParameterNames()) {
                        result.addProperty(name, uri.getQueryParameter(name));
                    }
                    // The event is posted before the page is closed, so subscribers get the result
                    // first.
                    EventBus.getDefault().post(new AuthEvent(result.toString()));
                    EsignSdk.getInstance().finishH5Activity();
                    // true stops the WebView from loading the scheme URL itself.
                    return true;
                }
                // Any other URL loads in this WebView instead of an outside browser.
                return false;
            }
        });
        // The face check in the page uses the camera that SetPasswordActivity asked for.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onPermissionRequest(PermissionRequest request) {
                request.grant(request.getResources());
            }
        });

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        // Bar height in dp, e.g. getTitleHeight() 0 gives 48dp.
        root.addView(bar, LinearLayout.LayoutParams.MATCH_PARENT, dp(orDefault(sdk.getTitleHeight(), 48)));
        // Height 0 with weight 1 gives the WebView all height below the bar.
        root.addView(webView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);

        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * MAIN delivery makes finish run on the UI thread whatever thread posted the CloseEvent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClose(CloseEvent event) {
        finish();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        // Destroyed after unregistering and before super.onDestroy, while the activity still
        // exists.
        webView.destroy();
        super.onDestroy();
    }

    private TextView barText(String text, int sizeSp) {
        TextView view = new TextView(this);
        view.setText(text);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        view.setGravity(Gravity.CENTER);
        view.setPadding(dp(12), 0, dp(12), 0);
        return view;
    }

    private static int orDefault(int value, int defaultValue) {
        return value > 0 ? value : defaultValue;
    }

    /**
     * Rounded to whole pixels, e.g. 12dp at density 2.0 gives 24px.
     */
    private int dp(int value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics()));
    }
}
