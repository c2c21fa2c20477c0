package com.mx.galletra.main

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import cn.db.UserCache
import com.mx.galletra.AppTest
import com.mx.galletra.R
import com.mx.galletra.main.activity.MainActivity
import com.mx.galletra.main.fragment.HomeFragment
import com.mx.galletra.main.fragment.MeFragment
import com.mx.galletra.order.activity.AuthenticationListActivity
import com.mx.galletra.order.activity.DeductionListActivity
import com.mx.galletra.order.activity.SignListActivity
import com.mx.galletra.order.activity.SignUpActivity
import com.youth.banner.Banner
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.awt.image.BufferedImage
import java.io.File
import java.time.Duration
import javax.imageio.ImageIO

/** A request to the stub server with the cached token, as the app sends it; a GET without [json]. */
fun api(path: String, json: String? = null): String = okhttp3.OkHttpClient().newCall(
    okhttp3.Request.Builder().url(AppTest.server.baseUrl() + path).header("token", UserCache.user().token ?: "").apply {
        if (json != null) post(json.toRequestBody("application/json".toMediaType()))
    }.build()).execute().use { it.body!!.string() }

/** A contract of 100 signed up for a customer (bind code, signing), waiting for the customer's signature. */
fun contract(): String {
    val card = "6222" + (100000000000L..999999999999L).random()
    api("/app/getBingBankCode", """{"bankCardNo":"$card","phone":"13800000001"}""")
    return Regex("\"contractId\":\"(\\w+)").find(api("/app/signingCustomer", """{"bankCardNo":"$card",
        "phone":"13800000001","realName":"李四","idCardNo":"110101199001011234","bankName":"工商银行","amount":"100",
        "periodType":"0","code":"${AppTest.server.lastSms("13800000001")}"}"""))!!.groupValues[1]
}

/** Runs the main looper past one frame, so views lay out and draw. */
fun frame() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))

/** A small PNG file, as the picture picker hands one back. */
fun png(name: String = "pick"): File = File.createTempFile(name, ".png").apply {
    deleteOnExit()
    ImageIO.write(BufferedImage(24, 16, BufferedImage.TYPE_INT_RGB), "png", this)
}

/** The main screen switched to its Me tab, and that tab's view. */
fun AppTest.meTab(): Pair<MainActivity, View> {
    val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    waitFor { main.supportFragmentManager.fragments.any { it is HomeFragment } }
    main.findViewById<View>(R.id.menu_two).performClick()
    val me = { main.supportFragmentManager.fragments.firstOrNull { it is MeFragment && it.isVisible } }
    waitFor { me() != null }
    return main to me()!!.requireView()
}

/** Row [i] of the list (laid out after a frame). */
fun RecyclerView.row(i: Int): View {
    frame()
    return findViewHolderForAdapterPosition(i)!!.itemView
}

class MainScreenTest : AppTest() {
    private fun main() = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { main ->
        waitFor { main.supportFragmentManager.fragments.any { it is HomeFragment && it.isVisible } }
    }

    @Test
    fun loadsUserShowsHomeSwitchesToMeAndLeavesOnSecondBack() {
        val phone = loggedIn()
        server.fail("/merchant/getMerchantUserInfo")              // no user info: a tapped tab has nothing to show
        val failed = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { lastToast() == "操作失败" }
        failed.findViewById<View>(R.id.menu_two).performClick()
        assertTrue(failed.supportFragmentManager.fragments.isEmpty())
        val main = main()
        assertEquals(phone, UserCache.user().phone)
        main.findViewById<View>(R.id.menu_two).performClick()
        waitFor { main.supportFragmentManager.fragments.any { it is MeFragment && it.isVisible } }
        assertFalse(main.supportFragmentManager.fragments.first { it is HomeFragment }.isVisible)

        main.onBackPressed()
        assertEquals(main.getString(R.string.press_twice_exit), lastToast())
        assertFalse(shadowOf(main).isTaskMovedToBack)
        main.onBackPressed()
        assertTrue(shadowOf(main).isTaskMovedToBack)
    }

    @Test
    @Config(qualifiers = "h1000dp")                                          // all four rows on screen
    fun homeShowsCompanyBannersCountsAndOpensEachRow() {
        loggedIn()
        contract()
        contract()
        api("/esign/sign/${contract()}?agree=1")                  // the customer signs one: it is due
        val main = main()
        val root = main.findViewById<View>(R.id.fl_main_container)
        assertTrue(texts(root).contains("商户M01"))
        val banner = root.findViewById<Banner>(R.id.home_banner)
        val list = root.findViewById<RecyclerView>(R.id.recycler_view)
        waitFor { banner.childCount == 2 && texts(list.row(1)).contains("2") && texts(list.row(3)).contains("1") }
        assertTrue(texts(list.row(1)).contains("您有2份合同待签署！"))

        listOf(SignUpActivity::class, SignListActivity::class, AuthenticationListActivity::class, DeductionListActivity::class)
            .forEachIndexed { i, screen ->
                list.row(i).performClick()
                assertEquals(screen.java.name, shadowOf(main).nextStartedActivity.component!!.className)
            }
    }
}
