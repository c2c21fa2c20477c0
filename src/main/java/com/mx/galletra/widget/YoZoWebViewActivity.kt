/*
 * Shows a web page in a full-screen activity. showActivity passes the page address and title as
 * intent extras. initData installs the WebView clients before loading the url extra, so every
 * later navigation goes through the custom client. On destroy, all WebView cookies are removed and
 * synced before the view is torn down.
 */
package com.mx.galletra.widget

import android.content.Context
import android.content.Intent
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient

import cn.draberex.RxBaseActivity

import com.mx.galletra.BuildConfig
import com.mx.galletra.databinding.ActivityWebviewBinding

class YoZoWebViewActivity : RxBaseActivity<ActivityWebviewBinding?>() {
    override fun getViewBinding(savedInstanceState: Bundle?): ActivityWebviewBinding {
        return ActivityWebviewBinding.inflate(layoutInflater)
    }

    override fun initData() {
        initWebView()
        // Both extras come from showActivity. If the url extra is missing, the !! below throws
        // NullPointerException.
        val url = intent.getStringExtra("url")
        val title = intent.getStringExtra("title")
        mBinding.webView.loadUrl(url!!)
        mBinding.rxTitleBar.setText(title)

    }

    override fun initEvent() {
    }

    override fun onDestroy() {
        super.onDestroy()
        // CookieManager is shared across the process, so this clears cookies for every WebView in
        // the app, not just this page.
        CookieSyncManager.createInstance(this)
        val cookieManager = CookieManager.getInstance()
        cookieManager.removeAllCookie()
        CookieSyncManager.getInstance().sync()
        mBinding.webView.webviewCancel()
    }

    private fun initWebView() {
        // Gives the bar 100 steps, the same 0–100 range WebChromeClient reports progress in.
        mBinding.progressHorizontal.setMax(100)
        mBinding.webView.setWebViewClient(object : WebViewClient() {
            override fun onReceivedSslError(
                view: WebView,
                handler: SslErrorHandler,
                error: SslError
            ) {
                // Cancelling rejects the load, so pages with certificate errors are not shown.
                handler.cancel()
            }

            // Loads every clicked link in this same WebView and returns true to consume it, so no
            // external browser opens.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                Log.v("onLoadResource", url)
                mBinding.webView.loadUrl(url)
                return true
            }
        })

        mBinding.webView.setWebChromeClient(object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                super.onProgressChanged(view, newProgress)

            }
        })
        // Remote debugging of the page only in debug builds.
        if (BuildConfig.DEBUG && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WebView.setWebContentsDebuggingEnabled(true)
        }
    }

    companion object {
        // 启动网页
        fun showActivity(context: Context, url: String?, title: String?) {
            // These extra keys must match the ones initData reads.
            val intent = Intent(context, YoZoWebViewActivity::class.java)
            intent.putExtra("url", url)
            intent.putExtra("title", title)
            context.startActivity(intent)
        }
    }
}
