/*
 * Tests the signing list screen against the test server. Contracts are created straight over HTTP,
 * SignListActivity is built with Robolectric, and each check polls the adapter's data with
 * waitFor. The first test seeds eleven contracts, then covers paging, termination through a row's
 * dialog, the share button's toast, the status tabs, the keyword search and pull-to-refresh. The
 * second covers the empty view and checks that cancelling the dialog terminates nothing.
 */
package com.mx.galletra.order

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import cn.db.UserCache
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.mx.galletra.AppTest
import com.mx.galletra.R
import com.mx.galletra.order.activity.SignListActivity
import com.mx.galletra.order.adapter.SignListAdapter
import com.mx.galletra.widget.SignUpDialog
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Sign list (job 8): status tabs, keyword, paging, refresh, terminate, link sent again. */
class SignListTest : AppTest() {
    /**
     * Drawn once per instance: "6222" plus 15 random digits, 19 in all. JUnit builds a fresh
     * instance for each test, so all contracts within one test share this card and phone.
     */
    private val card = "6222" + (100000000000000L..999999999999999L).random()
    private val phone = "137" + (10000000..99999999).random()

    /**
     * The token header comes from the cached user, so loggedIn() must have run first or the !!
     * throws. The response is closed by use and its body returned as text.
     */
    private fun post(path: String, json: String) = OkHttpClient().newCall(Request.Builder().url(server.baseUrl() + path)
        .header("token", UserCache.user().token!!).post(json.toRequestBody("application/json".toMediaType())).build())
        .execute().use { it.body!!.string() }

    /** A contract signed over HTTP as the sign-up screen sends it; the first one binds the card. */
    private fun contract(name: String) {
        // The signing call below sends, as its code, what server.lastSms gives for this phone
        // after this request.
        post("/app/getBingBankCode", """{"phone":"$phone","bankCardNo":"$card"}""")
        post("/app/signingCustomer", """{"realName":"$name","idCardNo":"110101199001011234","bankCardNo":"$card",
            "phone":"$phone","bankName":"工商银行","amount":100,"periodType":"0","reason":"货款","code":"${server.lastSms(phone)}"}""")
    }

    /**
     * Runs 50 ms of the paused main looper so posted work and layout passes happen; RecyclerView
     * binds rows only on layout.
     */
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

    @Test
    fun pagesFiltersTerminatesResendsAndRefreshes() {
        loggedIn()
        // Ten for 张三 and then one for 王五. The first page holds ten of the eleven, with 王五 on top,
        // and the eleventh comes only with load more.
        repeat(10) { contract("张三") }
        contract("王五")
        val a = Robolectric.buildActivity(SignListActivity::class.java).setup().get()
        val b = a.getMBinding()
        val ad = b.recycleList.adapter as SignListAdapter
        // scrollToPosition takes effect on the next layout, so this settles and polls until a
        // holder for position n exists.
        fun row(n: Int): View {
            b.recycleList.scrollToPosition(n)
            waitFor { settle(); b.recycleList.findViewHolderForAdapterPosition(n) != null }
            return b.recycleList.findViewHolderForAdapterPosition(n)!!.itemView
        }
        waitFor { ad.data.size == 10 }
        assertEquals("王五", ad.data[0].realName)

        // The first scroll to the end loads page two (11 rows); the second finds nothing more, so
        // the status becomes End.
        b.recycleList.scrollToPosition(ad.itemCount - 1)
        waitFor { settle(); ad.data.size == 11 }
        b.recycleList.scrollToPosition(ad.itemCount - 1)
        waitFor { settle(); ad.loadMoreModule.loadMoreStatus == LoadMoreStatus.End }

        // tv_one opens the SignUpDialog and tvLeft confirms. The list then reloads its first ten
        // rows with 王五 at status 121, and the dialog's title changes to 合同已终止.
        row(0).findViewById<View>(R.id.tv_one).performClick()
        (ShadowDialog.getLatestDialog() as SignUpDialog).dialogBinding.tvLeft.performClick()
        waitFor { ad.data.size == 10 && ad.data[0].status == 121 }
        assertEquals("合同已终止", (ShadowDialog.getLatestDialog() as SignUpDialog).dialogBinding.tvTitle.text)
        assertTrue("已终止" in texts(row(0)))

        // tv_three shares. WeChat is not installed under Robolectric, so only the toast appears.
        row(1).findViewById<View>(R.id.tv_three).performClick()
        waitFor { lastToast() == "请先安装微信" }

        // Tab 5 lists only the terminated 王五 and tab 1 only the ten 张三 rows. Tab 0 lists
        // everything, newest first.
        b.tabLayout.getTabAt(5)!!.select()
        waitFor { ad.data.map { it.realName } == listOf("王五") }
        b.tabLayout.getTabAt(1)!!.select()
        waitFor { ad.data.size == 10 && ad.data.all { it.realName == "张三" } }
        b.tabLayout.getTabAt(0)!!.select()
        waitFor { ad.data.size == 10 && ad.data[0].realName == "王五" }
        b.rxSearchInput.getEdit().setText("王五")
        waitFor { ad.data.map { it.realName } == listOf("王五") }

        // Clearing the keyword restores the first page. 赵六 is then signed over HTTP, and the list
        // shows it only after a refresh.
        b.rxSearchInput.getEdit().setText("")
        waitFor { ad.data.size == 10 }
        contract("赵六")
        // Brings position 0 into view so the list can't scroll further up, which the swipe layout
        // needs before it takes over the drag.
        row(0)
        val t = SystemClock.uptimeMillis()
        val h = b.recycleSwipeLayout.height.toFloat()
        // For a height h of 1000, the move of 490 passes the touch slop, so the layout intercepts.
        // The release at 990 is a drag of 980, more than a third (333), so it refreshes.
        for ((action, y) in listOf(MotionEvent.ACTION_DOWN to 10f, MotionEvent.ACTION_MOVE to h / 2, MotionEvent.ACTION_UP to h - 10))
            b.recycleSwipeLayout.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 100f, y, 0))
        waitFor { ad.data.size == 10 && ad.data[0].realName == "赵六" }
    }

    @Test
    fun noContractsShowTheEmptyViewAndCancelKeepsTheContract() {
        loggedIn()
        // A fresh login has no contracts, so the adapter switches to its empty view.
        var a = Robolectric.buildActivity(SignListActivity::class.java).setup().get()
        waitFor { (a.getMBinding().recycleList.adapter as SignListAdapter).isUseEmpty }
        contract("张三")
        // A new activity is built because the first one lists the new contract only after a
        // refresh.
        a = Robolectric.buildActivity(SignListActivity::class.java).setup().get()
        waitFor { settle(); a.getMBinding().recycleList.childCount > 0 }
        a.getMBinding().recycleList.getChildAt(0).findViewById<View>(R.id.tv_one).performClick()
        (ShadowDialog.getLatestDialog() as SignUpDialog).run {
            // tvRight cancels, and the dialog is expected to be gone at once, with no looper run.
            dialogBinding.tvRight.performClick()
            assertFalse(isShowing)
        }
        // Gives any request that the cancel might send time to arrive before the server is asked
        // for status-121 contracts.
        Thread.sleep(300)
        assertTrue(post("/app/getContractList", """{"status":121}""").contains("\"totalCount\":0"))
    }
}
