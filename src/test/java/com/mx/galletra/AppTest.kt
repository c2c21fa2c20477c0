package com.mx.galletra

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import cn.db.AppCache
import cn.db.UserCache
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowApplication
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer

/** Base of the app's tests: one stub server for the run, the setting pointed at it, caches cleared. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    companion object {
        val server: StubServer by lazy {
            // Retrofit runs callbacks on the main thread only on Android, which it knows by the VM's name.
            System.getProperty("java.vm.name").let { vm ->
                System.setProperty("java.vm.name", "Dalvik"); retrofit2.Retrofit.Builder(); System.setProperty("java.vm.name", vm)
            }
            StubServer.start(0)
        }
    }

    @Before
    fun startServerAndClearCaches() {
        // Set for each test: a test class with its own shadows runs in another sandbox, with its own server.
        System.setProperty("mx.server", server.baseUrl())
        System.setProperty("javax.net.ssl.trustStore", server.trustStore())
        UserCache.userCacheClear()
        AppCache.appCacheClear()
    }

    @After
    fun stopApp() = stopKoin()

    /** Registers a merchant on the stub server over HTTP as the register screen does, returns its phone. */
    fun merchant(phone: String = "139" + (10000000..99999999).random(), password: String = "pass123"): String {
        val http = okhttp3.OkHttpClient()
        fun post(path: String, json: String) = http.newCall(okhttp3.Request.Builder().url(server.baseUrl() + path)
            .post(json.toRequestBody("application/json".toMediaType())).build()).execute().use { it.body!!.string() }
        val key = http.newCall(okhttp3.Request.Builder().url(server.baseUrl() + "/index/getVerificationCode").build())
            .execute().use { it.header("key")!! }
        post("/app/sendRegSms", """{"phone":"$phone","key":"$key","code":"${server.captcha(key)}"}""")
        post("/app/registeredMerchantUser", """{"phone":"$phone","key":"$key","code":"${server.lastSms(phone)}",
            "password":"$password","password2":"$password","mcode":"M01","realName":"张三","idCardNo":"110101199001011234",
            "email":"a@b.cn"}""")
        return phone
    }

    /** A merchant registered and logged in: its token kept in UserCache as the login screen keeps it. */
    fun loggedIn(): String {
        val phone = merchant()
        val reply = okhttp3.OkHttpClient().newCall(okhttp3.Request.Builder().url(server.baseUrl() + "/merchant/loginMerchantUser")
            .post("""{"phone":"$phone","password":"pass123"}""".toRequestBody("application/json".toMediaType())).build())
            .execute().use { it.body!!.string() }
        UserCache.setToken(Regex("\"token\":\"([^\"]+)").find(reply)!!.groupValues[1])
        return phone
    }

    /** Runs the main looper until [done] holds, while replies arrive on other threads. */
    fun waitFor(seconds: Int = 10, done: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }

    /** The text of the newest toast (RXToastUtil shows its own view). */
    fun lastToast(): String? = ShadowToast.getLatestToast()?.view?.let { texts(it).joinToString() }

    fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }.filter { it.isNotBlank() }

    /** The activity that the given one started last, created and shown. */
    fun <T : Activity> next(from: Activity, cls: Class<T>): T {
        val intent = shadowOf(from).nextStartedActivity
        check(intent.component!!.className == cls.name) { "started ${intent.component}" }
        return Robolectric.buildActivity(cls, intent).setup().get()
    }
}

/** Robolectric ends each test with Application.onTerminate, which no device calls; the app's exits the JVM. */
@Implements(MXApplication::class)
class ShadowMXApplication : ShadowApplication() {
    @Implementation
    protected fun onTerminate() {
    }
}
