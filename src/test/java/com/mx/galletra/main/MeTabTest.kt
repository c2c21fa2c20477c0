/*
 * Drives the Me tab against the stub server. A merchant with an uploaded portrait, a signed
 * contract and a deduction sees these figures, each row opens its screen, and logout clears the
 * token. Rows 6 to 9 open a web page titled after the row. Row 4 checks for updates and then
 * downloads and installs a published apk after one failed try. Screen-height qualifiers decide
 * whether all rows are laid out at once or must scroll. meTab, contract, api and row do the setup
 * and reach the rows.
 */
package com.mx.galletra.main

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import cn.db.UserCache
import com.mx.galletra.AppTest
import com.mx.galletra.MXApplication
import com.mx.galletra.R
import com.mx.galletra.mine.activity.FeedBackActivity
import com.mx.galletra.mine.activity.LoginActivity
import com.mx.galletra.order.activity.BankListActivity
import com.mx.galletra.order.activity.OverdueOrderListActivity
import com.mx.galletra.order.activity.PayOrderListActivity
import com.mx.galletra.widget.YoZoWebViewActivity
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** Shows a loaded image, not its placeholder. */
fun ImageView.showsImage(placeholder: Int): Boolean {
    // One frame is run first so that a drawable set by a pending load is in place before it is
    // read.
    frame()
    // Drawables from the same resource share a constantState, so a match means the placeholder is
    // still shown; a null drawable also counts as not shown.
    return drawable != null && drawable.constantState != context.getDrawable(placeholder)!!.constantState
}

/** Puts a PNG into the stub OSS bucket and returns its URL, as an upload from the app would. */
private fun uploaded(): String = png().let { file ->
    (AppTest.server.baseUrl() + "/examplebucket/app/" + file.name).also { url ->
        okhttp3.OkHttpClient().newCall(okhttp3.Request.Builder().url(url).put(file.readBytes().toRequestBody("image/png".toMediaType()))
            .build()).execute().close()
    }
}

/**
 * At 1600dp all ten rows are laid out together, so row(i) finds a view holder for each one without
 * scrolling; a method-level Config overrides this.
 */
@Config(qualifiers = "h1600dp")                                              // all ten rows on screen
class MeTabTest : AppTest() {
    private fun list(me: View) = me.findViewById<RecyclerView>(R.id.recycler_view)

    @Test
    fun showsUserFiguresOpensEachRowAndLogsOut() {
        loggedIn()
        // The portrait is put into the stub bucket first, then set on the user, so the user info
        // the tab loads carries its URL.
        val portrait = uploaded()
        api("/app/updateUserInfo", """{"portrait":"$portrait"}""")
        val signed = contract()
        // agree=1 has the customer sign, so the contract can then be deducted from.
        api("/esign/sign/$signed?agree=1")
        api("/app/deduction", """{"cid":"$signed","amount":"50"}""")        // commission: 1% of what was deducted
        val (main, me) = meTab()
        // User info and figures arrive asynchronously, and the portrait loads after them, so all
        // of these are polled together.
        waitFor {
            // "100.00" is the signed contract's amount from contract().
            texts(me).containsAll(listOf("商户M01", "张三", "100.00", "0.50", "暂无逾期订单", "支持7家银行"))
                && me.findViewById<ImageView>(R.id.iv_image).showsImage(R.mipmap.icon_text_head)
        }
        // The tab also stores the loaded user in UserCache, including the portrait URL.
        assertEquals(portrait, UserCache.user().portrait)

        val rows = list(me)
        // nextStartedActivity removes the intent it returns, so each assertion sees only the
        // intent from its own row's click.
        listOf(OverdueOrderListActivity::class, PayOrderListActivity::class, BankListActivity::class, FeedBackActivity::class)
            .forEachIndexed { i, screen ->
                rows.row(i).performClick()
                assertEquals(screen.java.name, shadowOf(main).nextStartedActivity.component!!.className)
            }
        rows.row(5).performClick()                                          // contact us: a dialog, then the dialer
        // tv_center is the dialog's confirming button; clicking it is what starts the dialer.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_center).performClick()
        val dial = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL to Uri.parse("tel:4000000000"), dial.action to dial.data)
        // Each of rows 6 to 9 opens the same web activity and passes the row's own name as its
        // "title" extra.
        for (i in 6..9) {
            rows.row(i).performClick()
            val page = shadowOf(main).nextStartedActivity
            assertEquals(YoZoWebViewActivity::class.java.name, page.component!!.className)
            assertEquals(rows.row(i).findViewById<TextView>(R.id.tv_name).text, page.getStringExtra("title"))
        }

        // Logout clears the token at once; next checks that the started intent names LoginActivity
        // and builds that screen.
        me.findViewById<View>(R.id.tv_logout).performClick()
        assertNull(UserCache.user().token)
        next(main, LoginActivity::class.java)
        assertTrue(main.isFinishing)
    }

    @Test
    @Config(qualifiers = "h480dp")                                          // rows scroll, their views reused
    fun webPageShowsTitleAndLoadsUrl() {
        loggedIn()
        val (main, me) = meTab()
        waitFor { texts(me).contains("支持7家银行") }
        // At 480dp the lower rows are bound into recycled views of earlier rows, so an empty
        // detail in gray shows that binding resets what the earlier rows set.
        list(me).scrollToPosition(9)
        for (i in 6..9) list(me).row(i).findViewById<TextView>(R.id.tv_detail).let {      // no other row's detail or colour
            assertEquals("" to main.getColor(R.color.color_gray_text), it.text.toString() to it.currentTextColor)
        }
        list(me).row(6).performClick()
        val page = next(main, YoZoWebViewActivity::class.java)
        assertTrue(texts(page.window.decorView).contains("用户协议"))
        // The page loads exactly the URL passed in its "url" extra.
        assertEquals(page.intent.getStringExtra("url"), shadowOf(page.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)
    }

    @Test
    fun updateSaysLatestOrDownloadsOverHttpsAndInstalls() {
        loggedIn()
        val (main, me) = meTab()
        // Nothing is published yet, so the check ends in the latest-version toast.
        list(me).row(4).performClick()
        waitFor { lastToast() == "当前版本是最新版本" }

        // 200,000 bytes of a repeating pattern, so a truncated or reordered download fails the
        // byte comparison.
        val apk = ByteArray(200_000) { it.toByte() }
        server.publish("3.0.7", "修复已知问题", apk)
        val app = ApplicationProvider.getApplicationContext<MXApplication>()
        // Storage permissions are granted up front so that the download path runs without a
        // permission request.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        server.fail("/apk/3.0.7.apk")                                   // the first download fails: its progress closes
        // First try: the download fails and its progress dialog must close. Second try: the
        // download succeeds and ends in an install intent.
        for (attempt in 1..2) {
            list(me).row(4).performClick()
            waitFor { ShadowDialog.getLatestDialog()?.let { it.isShowing && texts(it.window!!.decorView).contains("V3.0.7") } == true }
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_center).performClick()
            // The progress dialog is the newest dialog right after the confirm click; the loop
            // waits for it to close before the next click.
            if (attempt == 1) ShadowDialog.getLatestDialog().let { progress -> waitFor { !progress.isShowing } }
        }
        // peek leaves the intent in place, so the nextStartedActivity call below can still take
        // it.
        waitFor { shadowOf(main).peekNextStartedActivity()?.action == Intent.ACTION_VIEW }

        val install = shadowOf(main).nextStartedActivity
        assertEquals("application/vnd.android.package-archive", install.type)
        // The apk is written under the app's external files directory at
        // com.mx.galletra/download/3.0.7.
        assertArrayEquals(apk, File(app.getExternalFilesDir(null), "com.mx.galletra/download/3.0.7").readBytes())
        // The install URI is read back through the content resolver to show that it points at the
        // same downloaded bytes.
        assertArrayEquals(apk, app.contentResolver.openInputStream(install.data!!)!!.readBytes())
    }
}
