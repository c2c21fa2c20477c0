package com.mx.galletra.esign

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import com.belretra.esignsdk.EsignSdk
import com.belretra.esignsdk.data.AuthEvent
import com.belretra.esignsdk.h5.H5Activity
import com.mx.galletra.AppTest
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The WebView of a page. */
fun webView(a: Activity): WebView {
    // Depth-first search in child order that returns the first WebView found; the !! below fails
    // the test when a page has none.
    fun find(v: View): WebView? = v as? WebView ?: (v as? ViewGroup)?.let { g ->
        (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) }
    }
    return find(a.window.decorView)!!
}

/** The H5 page's client is handed a navigation to [url] and takes it over. */
@Suppress("DEPRECATION")
fun navigate(h5: Activity, url: String) = webView(h5).let { assertTrue(shadowOf(it).webViewClient.shouldOverrideUrlLoading(it, url)) }

class EsignSdkTest : AppTest() {
    @Test
    fun licenceCheckRefuses() {
        val results = mutableListOf<String>()
        val callback = object : EsignSdk.ResultCallback {
            override fun onSuccess() { results += "success" }
            override fun onFail() { results += "fail" }
        }
        // Clearing the singleton makes getInstance build a new instance, so the first check runs
        // before any init in this JVM.
        EsignSdk.sInstance = null
        EsignSdk.getInstance().checkLicense(ApplicationProvider.getApplicationContext(), callback)
        EsignSdk.getInstance().init("key", "secret")
        EsignSdk.getInstance().checkLicense(ApplicationProvider.getApplicationContext(), callback)
        // Asserted right after the calls with no looper run, so both callbacks must already have
        // fired by then.
        assertEquals(listOf("fail", "fail"), results)
    }

    /**
     * Collects events as they are posted; the test's assertions read them directly afterwards.
     */
    class Results {
        val events = mutableListOf<AuthEvent>()
        @Subscribe
        fun on(event: AuthEvent) { events += event }
    }

    @Test
    fun schemeNavigationPostsAuthEventAndCloses() {
        val results = Results()
        // Registered before the page opens so the event is caught, and unregistered afterwards so
        // later tests do not collect it.
        EventBus.getDefault().register(results)
        val h5 = Robolectric.buildActivity(H5Activity::class.java, Intent().putExtra("url", server.baseUrl() + "/esign/face/x"))
            .setup().get()
        assertEquals(server.baseUrl() + "/esign/face/x", shadowOf(webView(h5)).lastLoadedUrl)
        navigate(h5, "esign://facesdk?key=k1&res=success")
        EventBus.getDefault().unregister(results)
        // The query key=k1&res=success is carried as one JSON object with the same keys and values
        // in the same order.
        assertEquals("""{"key":"k1","res":"success"}""", results.events.single().result)
        assertTrue(h5.isFinishing)
    }
}
