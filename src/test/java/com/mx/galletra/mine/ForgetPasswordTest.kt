/*
 * Covers the reset-password screen. A registered merchant resets the password through the captcha,
 * an SMS code and a repeated new password, after which only the new password logs in. Field checks
 * are hit in order, each leaving its toast, and a wrong captcha or a server failure ends in a
 * toast. logsIn checks a login directly over HTTP, apart from the screen.
 */
package com.mx.galletra.mine

import com.mx.galletra.AppTest
import com.mx.galletra.mine.activity.ForgetPasswordActivity
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

class ForgetPasswordTest : AppTest() {
    /**
     * Success is judged by the reply body containing the quoted "0000", as a plain string match.
     */
    private fun logsIn(phone: String, password: String) = okhttp3.OkHttpClient().newCall(okhttp3.Request.Builder()
        .url(server.baseUrl() + "/merchant/loginMerchantUser")
        .post("""{"phone":"$phone","password":"$password"}""".toRequestBody("application/json".toMediaType())).build())
        .execute().use { it.body!!.string().contains("\"0000\"") }

    private fun forget() = Robolectric.buildActivity(ForgetPasswordActivity::class.java).setup().get()

    @Test
    fun resetsSoNewPasswordLogsInAndOldNot() {
        val phone = merchant()
        val a = forget()
        val b = a.getMBinding()
        // The captcha image is in place before its answer is taken from the server by the screen's
        // mKey.
        waitFor { b.ivCode.drawable != null }
        b.inputPhone.editText!!.setText(phone)
        b.etCode.setText(server.captcha(a.field("mKey") as String))
        b.tvGetCode.performClick()
        // The get-code button turns disabled once the SMS request has gone through, which means
        // the server has sent a code.
        waitFor { !b.tvGetCode.isEnabled }
        // Takes a six-digit code that differs from the real SMS: 000000 unless that happens to be
        // the sent code, and 111111 then.
        b.etCodeTwo.setText("000000".takeIf { it != server.lastSms(phone) } ?: "111111")
        b.inputPassword.editText!!.setText("new456")
        // The repeat differs from the new password, so the mismatch check refuses before any
        // request is sent.
        b.inputPasswordAgain.editText!!.setText("new465")
        assertEquals("两次密码输入不一致", toast(b.tvNext))
        b.inputPasswordAgain.editText!!.setText("new456")
        b.tvNext.performClick()
        // The server refuses the wrong SMS code and the screen stays open.
        waitFor { lastToast() == "短信验证码错误" }
        assertFalse(a.isFinishing)
        b.etCodeTwo.setText(server.lastSms(phone))
        b.tvNext.performClick()
        waitFor { a.isFinishing }                        // back to the login screen
        assertEquals("成功", lastToast())
        assertTrue(logsIn(phone, "new456"))
        assertFalse(logsIn(phone, "pass123"))
    }

    @Test
    fun fieldChecksToastAndWrongCaptchaRefused() {
        val a = forget()
        val b = a.getMBinding()
        assertEquals("请输入手机号", toast(b.tvGetCode))
        assertEquals("请输入手机号", toast(b.tvNext))
        b.inputPhone.editText!!.setText("1234")
        assertEquals("请输入正确手机号", toast(b.tvGetCode))
        assertEquals("请输入正确手机号", toast(b.tvNext))
        b.inputPhone.editText!!.setText("13600000000")
        assertEquals("请输入图形验证码", toast(b.tvNext))
        b.etCode.setText("x")
        assertEquals("请输入短信验证码", toast(b.tvNext))
        b.etCodeTwo.setText("123456")
        assertEquals("请输入您的密码", toast(b.tvNext))
        b.inputPassword.editText!!.setText("new456")
        assertEquals("请再次输入您的密码", toast(b.tvNext))
        // The click waits for the captcha key so that the request carries it; "x" is then refused
        // as a wrong captcha.
        waitFor { a.field("mKey") != null }
        b.tvGetCode.performClick()
        waitFor { lastToast() == "图形验证码错误" }
        server.fail("/index/sendRegSms")                            // a server error: a toast, no crash
        b.tvGetCode.performClick()
        waitFor { lastToast() == "网络请求失败" }
    }
}
