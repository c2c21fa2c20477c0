/*
 * Covers the login screen. A correct phone and password store the token and open the main screen,
 * keeping the password and token out of the OKHttp log. The privacy dialog finishes the screen
 * when declined and is remembered once agreed. Field checks toast and send nothing, and the
 * password toggle switches its transformation. A reply with code -1 to a stored token clears it
 * and leads back to login.
 */
package com.mx.galletra.mine

import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import cn.db.AppCache
import cn.db.UserCache
import com.mx.galletra.AppTest
import com.mx.galletra.main.activity.MainActivity
import com.mx.galletra.mine.activity.LoginActivity
import com.mx.galletra.widget.PrivacyDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog

class LoginTest : AppTest() {
    private fun login() = Robolectric.buildActivity(LoginActivity::class.java).setup().get()

    @Test
    fun logsInKeepsTokenAndOpensMain() {
        val phone = merchant()
        // Marks the privacy terms as accepted, so no privacy dialog appears over the form.
        AppCache.setFirstPermission(true)
        val a = login()
        val b = a.getMBinding()
        b.etPhone.setText(phone)
        b.etPassword.setText("pass123")
        // Ticks the agreement; without it the login click stops with a toast.
        b.ivAgree.performClick()
        b.tvNext.performClick()
        // The token is stored only when the asynchronous login reply arrives.
        waitFor { !UserCache.user().token.isNullOrEmpty() }
        // the password sent and the token returned stay out of the log
        assertTrue(ShadowLog.getLogsForTag("OKHttp").none { "pass123" in it.msg || UserCache.user().token!! in it.msg })
        assertEquals(MainActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
        assertTrue(a.isFinishing)
    }

    @Test
    fun privacyDialogDeclineClosesAgreeIsKept() {
        val first = login()
        (ShadowDialog.getLatestDialog() as PrivacyDialog).dialogBinding.tvLeft.performClick()
        assertTrue(first.isFinishing)
        assertFalse(AppCache.isFirstPermission())
        login()
        (ShadowDialog.getLatestDialog() as PrivacyDialog).dialogBinding.tvRight.performClick()
        assertTrue(AppCache.isFirstPermission())
        login()
        // Three screens but only two dialogs: once agreed, the third screen shows none.
        assertEquals(2, ShadowDialog.getShownDialogs().size)
    }

    @Test
    fun checksToastAndSendNothingPasswordShowsAndHides() {
        val phone = merchant()
        AppCache.setFirstPermission(true)
        val a = login()
        val b = a.getMBinding()
        // Clicks and reads the newest toast at once; each check below toasts synchronously, before
        // any request.
        fun toast(): String? = b.tvNext.performClick().let { lastToast() }
        assertEquals("请输入手机号", toast())
        b.etPhone.setText("1234567")
        assertEquals("请输入正确手机号", toast())
        b.etPhone.setText(phone)
        assertEquals("请输入密码", toast())
        b.etPassword.setText("pass123")
        assertEquals("请阅读并同意平台协议及政策", toast())
        // Any request sent by mistake gets time to return and be handled, so the null token shows
        // no login happened.
        Thread.sleep(300)
        shadowOf(a.mainLooper).idle()
        assertNull(UserCache.user().token)
        b.etPassword.setText("wrong")
        b.ivAgree.performClick()
        b.tvNext.performClick()
        // With the agreement ticked, the request goes out and the server refuses the wrong
        // password.
        waitFor { lastToast() == "手机号或密码错误" }
        server.fail("/merchant/loginMerchantUser")                  // a server error: a toast, no crash
        b.tvNext.performClick()
        waitFor { lastToast() == "网络请求失败" }
        // Neither refusal nor failure started any screen.
        assertNull(shadowOf(a).nextStartedActivity)

        assertTrue(b.etPassword.transformationMethod is PasswordTransformationMethod)
        b.ivLookPassword.performClick()
        assertTrue(b.etPassword.transformationMethod is HideReturnsTransformationMethod)
        b.ivLookPassword.performClick()
        assertTrue(b.etPassword.transformationMethod is PasswordTransformationMethod)
    }

    @Test
    fun replyWithCodeMinusOneClearsCacheAndShowsLogin() {
        // The server does not know this token, so the main screen's request is answered with code
        // -1.
        UserCache.setToken("ended")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // That reply clears the cached token, toasts, finishes the main screen and starts login;
        // each step is polled as it arrives.
        waitFor { UserCache.user().token == null }
        waitFor { lastToast() == "登录已失效，请重新登录" }                // the ended token is not shown
        waitFor { main.isFinishing }
        assertEquals(LoginActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }
}
