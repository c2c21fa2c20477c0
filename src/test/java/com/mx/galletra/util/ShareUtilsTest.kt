/*
 * Checks ShareUtils' chat and moments shares through the InstalledWeChat shadow of WXAPIFactory.
 * With sent unset, the real factory answers, no WeChat is found under Robolectric, and each share
 * toasts 请先安装微信. With sent set, the proxy API reports WeChat installed and keeps each request, and
 * the test reads them back in call order.
 */
package com.mx.galletra.util

import android.app.Activity
import android.content.Context
import android.graphics.BitmapFactory
import com.mx.galletra.AppTest
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers.ClassParameter
import java.lang.reflect.Proxy

/** WeChat share (job 21): the toast with no WeChat here, and the message handed to an installed one. */
class ShareUtilsTest : AppTest() {
    /**
     * A fresh activity for each share call.
     */
    private fun activity() = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun withoutWeChatBothSharesToast() {
        ShareUtils.weChatShare(activity(), "http://s/1", "请签署")
        assertEquals("请先安装微信", lastToast())
        // Cleared so the second check sees only the moments share's toast.
        ShadowToast.reset()
        ShareUtils.weChatMomentShare(activity(), "http://s/1", "合同")
        assertEquals("请先安装微信", lastToast())
    }

    @Test
    fun buildsTheWebPageMessageForAChatAndForMoments() {
        val sent = mutableListOf<BaseReq>()
        // Set only around the two calls, and unset in finally, because the shadow is static and
        // applies to every test.
        InstalledWeChat.sent = sent
        try {
            ShareUtils.weChatShare(activity(), "http://s/1", "请签署")
            ShareUtils.weChatMomentShare(activity(), "http://s/2", "合同")
        } finally {
            InstalledWeChat.sent = null
        }
        (sent.removeAt(0) as SendMessageToWX.Req).run {
            assertEquals(SendMessageToWX.Req.WXSceneSession, scene)
            assertTrue(transaction.startsWith("webpage"))
            // The chat message takes its title from 示例应用 and its description from the text;
            // moments use the text for both.
            assertEquals(listOf("示例应用", "请签署", "http://s/1"),
                listOf(message.title, message.description, (message.mediaObject as WXWebpageObject).webpageUrl))
            // The thumbnail bytes must decode to a 150 × 150 bitmap.
            val thumb = BitmapFactory.decodeByteArray(message.thumbData, 0, message.thumbData.size)
            assertEquals(listOf(150, 150), listOf(thumb.width, thumb.height))
        }
        (sent.removeAt(0) as SendMessageToWX.Req).run {
            assertEquals(SendMessageToWX.Req.WXSceneTimeline, scene)
            assertEquals(listOf("合同", "合同", "http://s/2"),
                listOf(message.title, message.description, (message.mediaObject as WXWebpageObject).webpageUrl))
            assertTrue(message.thumbData.isNotEmpty())
        }
        // With WeChat present, neither share toasts.
        assertNull(lastToast())
    }
}

/**
 * WeChat taken as installed while [sent] is set (robolectric.properties lists this shadow, so no test
 * needs a sandbox of its own): the API handed out keeps each request sent. Unset, the SDK answers.
 */
@Implements(WXAPIFactory::class)
class InstalledWeChat {
    companion object {
        var sent: MutableList<BaseReq>? = null

        @JvmStatic
        @Implementation
        fun createWXAPI(context: Context, appId: String): IWXAPI = sent?.let { sent ->
            Proxy.newProxyInstance(IWXAPI::class.java.classLoader, arrayOf(IWXAPI::class.java)) { _, m, args ->
                when (m.name) {
                    "sendReq" -> sent.add(args[0] as BaseReq)
                    "isWXAppInstalled", "registerApp" -> true
                    else -> null
                }
            } as IWXAPI
        } ?: Shadow.directlyOn(WXAPIFactory::class.java, "createWXAPI",
            ClassParameter.from(Context::class.java, context), ClassParameter.from(String::class.java, appId))
    }
}
