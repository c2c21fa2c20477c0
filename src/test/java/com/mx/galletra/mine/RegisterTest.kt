/*
 * Tests registration from the register screen through password setting, the H5 face check and a
 * first login, all against the stub server. The helpers share one order: grant permissions, build
 * the screen, wait for the captcha image, then fill every field (captcha answer read from the
 * server by the screen's key, SMS code read after it is sent, two photos uploaded). The other
 * tests check that the code countdown stops touching views once the screen is gone, that a failing
 * face-link request shows a toast, and each field check with its toast in the order the screen
 * applies them.
 */
package com.mx.galletra.mine

import android.Manifest
import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import cn.db.AppCache
import cn.db.UserCache
import com.belretra.esignsdk.h5.H5Activity
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.mx.galletra.AppTest
import com.mx.galletra.esign.navigate
import com.mx.galletra.main.activity.MainActivity
import com.mx.galletra.mine.activity.LoginActivity
import com.mx.galletra.mine.activity.RegisterActivity
import com.mx.galletra.mine.activity.SetPasswordActivity
import com.mx.galletra.mine.model.RegisterData
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.File
import java.time.Duration

/** A private field of a screen, as a person reads it off the screen (the captcha's key, an uploaded photo). */
fun Any.field(name: String): Any? = javaClass.getDeclaredField(name).apply { isAccessible = true }.get(this)

/** Clicks [v] and gives the toast it shows. */
fun AppTest.toast(v: View): String? = v.performClick().let { lastToast() }

class RegisterTest : AppTest() {
    private fun register(): ActivityController<RegisterActivity> {
        // Permissions are granted before the activity is built, so the screen's start-up already
        // finds them held.
        shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).grantPermissions(Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE)
        return Robolectric.buildActivity(RegisterActivity::class.java).setup()
    }

    /** Picks a photo for [slot]: the picker (code 188) hands back one image, which is uploaded. */
    private fun pick(a: RegisterActivity, slot: View, path: String) {
        slot.performClick()
        // Taking the picker intent off the started list leaves nextStartedActivity free for
        // whatever the screen starts after it.
        shadowOf(a).nextStartedActivity
        // A small real .png file gives the upload actual bytes to send.
        val photo = File.createTempFile("card", ".png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        // The result goes straight to the screen's handler with code 188, with no started intent
        // involved.
        shadowOf(a).callOnActivityResult(188, Activity.RESULT_OK, PictureSelector.putIntentResult(arrayListOf(LocalMedia().apply { realPath = photo.path })))
        // The pick counts as done only once the screen's private field named by path is non-null.
        waitFor { a.field(path) != null }
    }

    /** Captcha typed, SMS code asked for and typed, both photos picked, name and ID typed (recognition finds nothing). */
    private fun fill(a: RegisterActivity, phone: String) {
        val b = a.getMBinding()
        b.inputCompany.editText.setText("M01")
        b.inputPhone.editText.setText(phone)
        // The stub server answers the captcha from the key the screen keeps in mKey, so the
        // captcha must already be loaded when fill runs.
        b.etCode.setText(server.captcha(a.field("mKey") as String))
        b.tvGetCode.performClick()
        // A disabled code button shows that the SMS request went through, and only then can the
        // server's last SMS for this phone be read.
        waitFor { !b.tvGetCode.isEnabled }
        b.etCodeTwo.setText(server.lastSms(phone))
        pick(a, b.ivCardOne, "mCardOnePath")
        pick(a, b.ivCardTwo, "mCardTwoPath")
        b.inputName.editText.setText("李四")
        b.inputIdCard.editText.setText("110101199001011234")
    }

    @Test
    fun registersPassesFaceCheckAndLogsIn() {
        // The eight random digits after 137 make an 11-digit phone, e.g. 13712345678, so each run
        // registers a fresh number.
        val phone = "137" + (10000000..99999999).random()
        val reg = register().get()
        // A drawn captcha image means the captcha key has arrived, and fill needs that key.
        waitFor { reg.getMBinding().ivCode.drawable != null }
        fill(reg, phone)
        reg.getMBinding().ivAgree.performClick()
        reg.getMBinding().tvNext.performClick()
        val set = next(reg, SetPasswordActivity::class.java)
        set.getMBinding().etPassword.setText("new789")
        set.getMBinding().etPasswordAgain.setText("new789")
        set.getMBinding().tvNext.performClick()
        // Next on the password screen starts an activity only after its request returns, so the
        // test waits for it before taking the H5 screen.
        waitFor { shadowOf(set).peekNextStartedActivity() != null }
        val h5 = next(set, H5Activity::class.java)
        // The face-check page is fetched from the url extra, and navigate is given the first link
        // ending in success.
        val page = okhttp3.OkHttpClient().newCall(okhttp3.Request.Builder().url(h5.intent.getStringExtra("url")!!).build())
            .execute().use { it.body!!.string() }
        navigate(h5, Regex("href=\"([^\"]+success)\"").find(page)!!.groupValues[1])
        // The password screen is unregistered from EventBus by hand so that no later event in this
        // process reaches it.
        EventBus.getDefault().unregister(set)
        AppCache.setFirstPermission(true)
        val login = next(set, LoginActivity::class.java)
        login.getMBinding().etPhone.setText(phone)
        login.getMBinding().etPassword.setText("new789")
        login.getMBinding().ivAgree.performClick()
        login.getMBinding().tvNext.performClick()
        // A login counts as done once the cached user holds a non-empty token, and the next screen
        // started must be MainActivity.
        waitFor { !UserCache.user().token.isNullOrEmpty() }
        assertEquals(MainActivity::class.java.name, shadowOf(login).nextStartedActivity.component!!.className)
    }

    @Test
    fun countdownEndsWithScreenAndFaceLinkErrorToasts() {
        // The controller is kept, not just the activity, so the screen can be destroyed while its
        // countdown runs.
        val reg = register()
        val b = reg.get().getMBinding()
        waitFor { b.ivCode.drawable != null }
        fill(reg.get(), "137" + (10000000..99999999).random())
        b.ivAgree.performClick()
        b.tvNext.performClick()
        val set = next(reg.get(), SetPasswordActivity::class.java)
        reg.destroy()                                                   // Next closed the screen while its countdown runs
        val label = b.tvGetCode.text.toString()
        // Two seconds of main-looper time pass after destroy, and the button label must not
        // change: no countdown tick reaches the destroyed screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(label, b.tvGetCode.text.toString())
        set.getMBinding().etPassword.setText("new789")
        set.getMBinding().etPasswordAgain.setText("new789")
        server.fail("/app/getEsignFaceUrl")                             // the face link answers a server error: a toast
        set.getMBinding().tvNext.performClick()
        waitFor { lastToast() == "网络请求失败" }
        EventBus.getDefault().unregister(set)
    }

    @Test
    fun fieldChecksToastAndServerRefusals() {
        val a = register().get()
        val b = a.getMBinding()
        assertEquals("请输入手机号", toast(b.tvGetCode))
        b.inputPhone.editText.setText("1234")
        assertEquals("请输入正确手机号", toast(b.tvGetCode))
        b.inputPhone.editText.setText(merchant())
        b.inputCompany.editText.setText("M01")
        b.etCode.setText("wrong")
        // The wrong captcha is sent only once the key has arrived, so the server is the one that
        // refuses it.
        waitFor { a.field("mKey") != null }
        b.tvGetCode.performClick()
        waitFor { lastToast() == "图形验证码错误" }
        assertEquals("请阅读并同意平台协议及政策", toast(b.tvNext))
        b.ivAgree.performClick()
        b.inputCompany.editText.setText("")
        assertEquals("请输入企业码", toast(b.tvNext))
        b.inputCompany.editText.setText("M01")
        assertEquals("请上传身份证正面照片", toast(b.tvNext))
        server.fail("/merchant/getPhotoCardInfo")                   // recognition answers a server error: a toast
        pick(a, b.ivCardOne, "mCardOnePath")
        waitFor { lastToast() == "网络请求失败" }
        // The front photo counts as uploaded even though recognition failed, so the next refusal
        // is about the back photo.
        assertEquals("请上传身份证反面照片", toast(b.tvNext))
        pick(a, b.ivCardTwo, "mCardTwoPath")
        assertEquals("请输入姓名", toast(b.tvNext))
        b.inputName.editText.setText("李四")
        assertEquals("请输入身份证号码", toast(b.tvNext))
        b.inputIdCard.editText.setText("110101199001011234")
        // The phone and captcha checks come after the photo, name and ID checks, so those fields
        // are emptied only once everything before them is valid.
        b.inputPhone.editText.setText("")
        assertEquals("请输入手机号", toast(b.tvNext))
        b.inputPhone.editText.setText("13700000000")
        b.etCode.setText("")
        assertEquals("请输入图形验证码", toast(b.tvNext))
        b.etCode.setText("1234")
        assertEquals("请输入短信验证码", toast(b.tvNext))

        // The password screen is built with its own RegisterData extra, so its checks can be
        // tested without going through registration.
        val set = Robolectric.buildActivity(SetPasswordActivity::class.java, android.content.Intent()
            .putExtra("registerData", RegisterData(mcode = "M01", phone = "13700000000"))).setup().get()
        val s = set.getMBinding()
        assertEquals("请输入密码", toast(s.tvNext))
        s.etPassword.setText("new789")
        assertEquals("请再次输入密码", toast(s.tvNext))
        s.etPasswordAgain.setText("new788")
        s.tvNext.performClick()
        waitFor { lastToast() == "两次密码输入不一致" }
        EventBus.getDefault().unregister(set)
    }
}
